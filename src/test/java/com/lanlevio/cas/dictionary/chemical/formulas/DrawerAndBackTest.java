/*
 * Robolectric tests of MainActivity's navigation drawer and back button. Each drawer item is fired
 * through the menu, and the intent the activity then starts is read back from its shadow and
 * checked field by field. Back must raise a review dialog whose two buttons both end the activity,
 * one of them after opening the store.
 */
package com.lanlevio.cas.dictionary.chemical.formulas;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DrawerAndBackTest {

    private static final String PACKAGE = "com.lanlevio.cas.dictionary.chemical.formulas";
    /**
     * Host and path shared by the share text and the rate fallback page; each use adds its own
     * scheme.
     */
    private static final String STORE_PAGE = "play.google.com/store/apps/details?id=" + PACKAGE;

    /**
     * JUnit makes a new instance for each test, so each test gets a fresh activity already taken
     * through create, start and resume.
     */
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Fires a drawer item as a tap would and returns the next intent the activity started, or null
     * if none; each call takes that intent off the shadow's queue.
     */
    private Intent select(int item) {
        ((NavigationView) main.findViewById(R.id.nav_viewmac)).getMenu().performIdentifierAction(item, 0);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void drawerItemsStartTheirScreensAndCloseTheDrawer() {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layoutmac);
        // Passing false skips the opening animation, so the drawer is open at once.
        drawer.openDrawer(GravityCompat.START, false);
        assertEquals(MainActivity.class.getName(), select(R.id.nav_camera).getComponent().getClassName());
        View decor = main.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // Thirty frames of 20 ms advance the main looper by 600 ms, and each draw lets the
        // drawer's settling step run, so the close animation can finish before the check below.
        for (int frame = 0; frame < 30; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            decor.draw(canvas);
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        Intent share = select(R.id.nav_share);
        // Share wraps its send intent in a chooser, and the inner intent travels in EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals("Shearing Option", share.getStringExtra(Intent.EXTRA_TITLE));
        Intent shared = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("text/plain", shared.getType());
        assertEquals("https://" + STORE_PAGE, shared.getStringExtra(Intent.EXTRA_TEXT));

        Intent feedback = select(R.id.nav_send).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, feedback.getAction());
        assertArrayEquals(new String[]{"feedback@mail.example"}, feedback.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Feedback For Chemical Formula", feedback.getStringExtra(Intent.EXTRA_SUBJECT));

        assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio", select(R.id.nav_more).getDataString());
    }

    @Test
    public void rateOpensTheStoreAppOrElseTheStorePage() {
        // Activity checks are off by default, so the market link is started even though nothing
        // handles it.
        assertEquals("market://details?id=" + PACKAGE, select(R.id.nav_rate).getDataString());

        Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + STORE_PAGE));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(page, browser);
        // With checks on, startActivity throws for an intent nothing resolves; only the http page
        // has a handler, so the market intent fails and the activity is expected to fall back to
        // that page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertEquals(page.getData(), select(R.id.nav_rate).getData());
    }

    /**
     * Presses back and returns the dialog it raised; getLatestDialog holds the newest dialog in
     * the process, so the given activity must be the last to show one.
     */
    private AlertDialog review(MainActivity activity) {
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void backAsksForAReviewThenFinishes() {
        AlertDialog dialog = review(main);
        assertEquals("Review", ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Dialog button clicks reach their listener through a message on the main looper, so
        // idling runs it before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
        assertNull(shadowOf(main).getNextStartedActivity());

        // A second activity is needed because the first has finished; its dialog becomes the
        // latest one.
        MainActivity rating = Robolectric.buildActivity(MainActivity.class).setup().get();
        review(rating).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=" + PACKAGE, shadowOf(rating).getNextStartedActivity().getDataString());
        assertTrue(rating.isFinishing());
    }
}
