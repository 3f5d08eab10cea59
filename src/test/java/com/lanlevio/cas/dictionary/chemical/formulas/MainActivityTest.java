/*
 * Checks MainActivity's first screen after launch: the title list's size and its two ends, the
 * checked drawer item, and the toolbar serving as the support action bar.
 */
package com.lanlevio.cas.dictionary.chemical.formulas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.NavigationView;
import android.support.v7.widget.Toolbar;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void launchShowsTheTitlesWithHomeCheckedUnderTheToolbar() {
        ListAdapter titles = ((ListView) activity.findViewById(R.id.listView)).getAdapter();
        // With 66 titles, positions run from 0 to 65, the two ends checked below.
        assertEquals(66, titles.getCount());
        assertEquals("Activation Energy Formula", titles.getItem(0));
        assertEquals("Toluene Formula", titles.getItem(65));
        NavigationView drawer = activity.findViewById(R.id.nav_viewmac);
        assertTrue(drawer.getMenu().findItem(R.id.nav_camera).isChecked());
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Setting the action bar title and reading it back from the toolbar shows that this
        // toolbar is the one installed as the support action bar.
        activity.getSupportActionBar().setTitle("Shown by the toolbar");
        assertEquals("Shown by the toolbar", toolbar.getTitle());
        assertNotNull(toolbar.getNavigationIcon());
    }
}
