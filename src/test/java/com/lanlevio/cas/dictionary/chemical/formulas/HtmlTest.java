/*
 * Follows a list tap to the rendered page: the tap's intent is captured, fed to a new html
 * activity, and the asset it names is matched against the tapped title.
 */
package com.lanlevio.cas.dictionary.chemical.formulas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class HtmlTest {

    @Test
    public void tappingATitleOpensItsOwnPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = main.findViewById(R.id.listView);
        // Position 50 is the 51st title; pages are expected to be named by one-based position, so
        // it maps to 51.html.
        list.performItemClick(null, 50, 50);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(html.class.getName(), started.getComponent().getClassName());
        assertEquals("file:///android_asset/51.html", started.getDataString());

        html page = Robolectric.buildActivity(html.class, started).setup().get();
        WebView view = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(started.getDataString(), shadowOf(view).getLastLoadedUrl());
        try (InputStream asset = page.getAssets().open("51.html")) {
            // The \A delimiter makes Scanner return the whole asset as one token.
            assertTrue(new Scanner(asset).useDelimiter("\\A").next().contains("<h1>" + list.getItemAtPosition(50) + "</h1>"));
        }
    }
}
