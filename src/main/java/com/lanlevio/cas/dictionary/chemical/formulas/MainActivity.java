/*
 * Main screen: a toolbar with a navigation drawer over a fixed list of 66 chemistry formula
 * titles, where tapping a title opens a bundled HTML page. onCreate wires everything in one pass:
 * it runs the update check, installs the toolbar, links the drawer toggle, registers the menu
 * listener, and finally fills the list and attaches its click handler. A tap on row n hands the
 * html activity an asset URI ending in (n+1).html, so the title array order and the numbered asset
 * files must stay aligned. The drawer items start share, feedback, store-rating and developer-page
 * intents. The back key is replaced by a rating prompt that closes the activity from either
 * button.
 */
package com.lanlevio.cas.dictionary.chemical.formulas;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.rampo.updatechecker.UpdateChecker;
import com.rampo.updatechecker.store.Store;

/**
 * Implements the navigation listener itself, so drawer menu taps arrive in
 * onNavigationItemSelected on this same instance rather than in a separate handler object.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    public static boolean mTwoPane;

    private Toolbar toolbar;
    private ArrayAdapter<String> listAdapter;
    private DrawerLayout mDrawer;
    private ActionBarDrawerToggle drawerToggle;
    private NavigationView nvDrawer;
    Intent intent;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);

        // The checker is built with this activity first, then the static setStore and start calls
        // follow in that order, with Google Play named as the store to query.
        new UpdateChecker(this);
        UpdateChecker.setStore(Store.GOOGLE_PLAY);

        UpdateChecker.start();

        // The toolbar must be installed as the action bar before the toggle below is built,
        // because the toggle draws its menu icon in this toolbar.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layoutmac);
        // The toggle ties the drawer to the toolbar button; the two string resources are the
        // accessibility descriptions announced when the drawer opens and closes.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        // syncState comes after the listener is registered so the icon matches the drawer's
        // current open or closed state, including when the activity is recreated from the bundle.
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_viewmac);
        // Marks the home entry as checked so the menu shows this screen as the current one on
        // first display.
        navigationView.setCheckedItem(R.id.nav_camera);

        // Without this registration, drawer taps would highlight items but start nothing and never
        // close the drawer.
        navigationView.setNavigationItemSelectedListener(this);

        ListView itemList = findViewById(R.id.listView);

        // Titles in display order: index i appears at list position i and maps to asset (i+1).html
        // in the click switch, so inserting, removing or reordering a title shifts which page
        // every later row opens. The trailing comma after the last title is legal Java and adds no
        // element; the array holds exactly 66 titles, positions 0 to 65, one for each switch case.
        String[] listViewAdapterContent = {"Activation Energy Formula", "Atomic Mass Formula", "Avogadro’s Law Formula", "Binding Energy Formula",
                "Boiling Point Formula", "Bond Order Formula", "Boyle’s Law Formula", "Charles Law Formula","Chemical Formula","Chemical Reaction Formula"
                ,"Combined Gas Law Formula","Condensed Structural Formula"
                ,"Dalton’s Law Formula","Degree of Unsaturation Formula","Density of Gas Formula","Diffusion Formula","Diffusion Coefficient","Dilution Formula"
                ,"Electron Dot Formula","Empirical Formula","Enthalpy Formula","Entropy Formula"
                ,"Equilibrium Constant Formula","Gas Pressure Formula","Gay Lussac’s Law Formula"
                ,"Gibbs Free Energy Formula","Grams to Moles Formula","Henry’s Law Formula","Ideal Gas Law Formula","Internal Energy Formula","Ionic Compound Formula"
                ,"Ionic Strength Formula","Ionization Energy Formula","Limiting Reactant Formula","Mass Percent Formula","Molality Formula","Molar Mass Formula"
                ,"Molar Volume Formula","Molarity Formula","Mole Fraction Formula","Molecular Formula","Molecular Weight Formula","Moles to Grams Formula"
                ,"Net Ionic Formula","Normality Formula","Number of Moles Formula","Osmotic Pressure Formula","Partial Pressure Formula","Partition Coefficient Formula"
                ,"Percent by Volume Formula","Percent by Weight Formula","pH Formula","Photosynthesis Formula","Radioactive Half-Life Formula",
                "Rate of Decay Formula","Rydberg Formula","Sensible Heat Formula","Solubility Formula","Specific Heat Capacity Formula",
                "Stoichiometry Formula","STP Formula","Theoretical Yield Formula","Thermodynamics Formulas","Titration Formula","Vapor Pressure Formula","Toluene Formula",};

        // simple_list_item_1, with text1 as the TextView id, renders each string as a single line
        // of text; the adapter reads straight from the array, so the array order is the row order.
        listAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, android.R.id.text1, listViewAdapterContent);
        itemList.setAdapter(listAdapter);
        itemList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                // A fresh intent is built on each tap; the html activity receives the page to show
                // only through the intent's data URI, with no extras.
                Intent intent = new Intent(getApplicationContext(), html.class);
                // Each case sets an asset URI for page (position+1).html: position 0, Activation
                // Energy, gives 1.html, and position 65, Toluene, gives 66.html. The switch has no
                // default, so a position without a case would start the activity with no data set.
                switch (position) {

                    case 0:
                        intent.setData(Uri.parse("file:///android_asset/1.html"));
                        break;

                    case 1:
                        intent.setData(Uri.parse("file:///android_asset/2.html"));
                        break;

                    case 2:
                        intent.setData(Uri.parse("file:///android_asset/3.html"));
                        break;

                    case 3:
                        intent.setData(Uri.parse("file:///android_asset/4.html"));
                        break;

                    case 4:
                        intent.setData(Uri.parse("file:///android_asset/5.html"));
                        break;

                    case 5:
                        intent.setData(Uri.parse("file:///android_asset/6.html"));
                        break;

                    case 6:
                        intent.setData(Uri.parse("file:///android_asset/7.html"));
                        break;

                    case 7:
                        intent.setData(Uri.parse("file:///android_asset/8.html"));
                        break;

                    case 8:
                        intent.setData(Uri.parse("file:///android_asset/9.html"));
                        break;

                    case 9:
                        intent.setData(Uri.parse("file:///android_asset/10.html"));
                        break;

                    case 10:
                        intent.setData(Uri.parse("file:///android_asset/11.html"));
                        break;
                    case 11:
                        intent.setData(Uri.parse("file:///android_asset/12.html"));
                        break;
                    case 12:
                        intent.setData(Uri.parse("file:///android_asset/13.html"));
                        break;
                    case 13:
                        intent.setData(Uri.parse("file:///android_asset/14.html"));
                        break;
                    case 14:
                        intent.setData(Uri.parse("file:///android_asset/15.html"));
                        break;
                    case 15:
                        intent.setData(Uri.parse("file:///android_asset/16.html"));
                        break;
                    case 16:
                        intent.setData(Uri.parse("file:///android_asset/17.html"));
                        break;
                    case 17:
                        intent.setData(Uri.parse("file:///android_asset/18.html"));
                        break;
                    case 18:
                        intent.setData(Uri.parse("file:///android_asset/19.html"));
                        break;
                    case 19:
                        intent.setData(Uri.parse("file:///android_asset/20.html"));
                        break;
                    case 20:
                        intent.setData(Uri.parse("file:///android_asset/21.html"));
                        break;
                    case 21:
                        intent.setData(Uri.parse("file:///android_asset/22.html"));
                        break;
                    case 22:
                        intent.setData(Uri.parse("file:///android_asset/23.html"));
                        break;
                    case 23:
                        intent.setData(Uri.parse("file:///android_asset/24.html"));
                        break;
                    case 24:
                        intent.setData(Uri.parse("file:///android_asset/25.html"));
                        break;
                    case 25:
                        intent.setData(Uri.parse("file:///android_asset/26.html"));
                        break;
                    case 26:
                        intent.setData(Uri.parse("file:///android_asset/27.html"));
                        break;
                    case 27:
                        intent.setData(Uri.parse("file:///android_asset/28.html"));
                        break;
                    case 28:
                        intent.setData(Uri.parse("file:///android_asset/29.html"));
                        break;
                    case 29:
                        intent.setData(Uri.parse("file:///android_asset/30.html"));
                        break;
                    case 30:
                        intent.setData(Uri.parse("file:///android_asset/31.html"));
                        break;
                    case 31:
                        intent.setData(Uri.parse("file:///android_asset/32.html"));
                        break;
                    case 32:
                        intent.setData(Uri.parse("file:///android_asset/33.html"));
                        break;
                    case 33:
                        intent.setData(Uri.parse("file:///android_asset/34.html"));
                        break;

                    // From here the cases are spaced with blank lines, but the rule is unchanged:
                    // case k loads page k+1.
                    case 34:
                        intent.setData(Uri.parse("file:///android_asset/35.html"));
                        break;


                    case 35:
                        intent.setData(Uri.parse("file:///android_asset/36.html"));
                        break;


                    case 36:
                        intent.setData(Uri.parse("file:///android_asset/37.html"));
                        break;


                    case 37:
                        intent.setData(Uri.parse("file:///android_asset/38.html"));
                        break;


                    case 38:
                        intent.setData(Uri.parse("file:///android_asset/39.html"));
                        break;


                    case 39:
                        intent.setData(Uri.parse("file:///android_asset/40.html"));
                        break;


                    case 40:
                        intent.setData(Uri.parse("file:///android_asset/41.html"));
                        break;
                    case 41:
                        intent.setData(Uri.parse("file:///android_asset/42.html"));
                        break;


                    case 42:
                        intent.setData(Uri.parse("file:///android_asset/43.html"));
                        break;


                    case 43:
                        intent.setData(Uri.parse("file:///android_asset/44.html"));
                        break;


                    case 44:
                        intent.setData(Uri.parse("file:///android_asset/45.html"));
                        break;


                    case 45:
                        intent.setData(Uri.parse("file:///android_asset/46.html"));
                        break;


                    case 46:
                        intent.setData(Uri.parse("file:///android_asset/47.html"));
                        break;


                    case 47:
                        intent.setData(Uri.parse("file:///android_asset/48.html"));
                        break;


                    case 48:
                        intent.setData(Uri.parse("file:///android_asset/49.html"));
                        break;


                    case 49:
                        intent.setData(Uri.parse("file:///android_asset/50.html"));
                        break;


                    case 50:
                        intent.setData(Uri.parse("file:///android_asset/51.html"));
                        break;


                    case 51:
                        intent.setData(Uri.parse("file:///android_asset/52.html"));
                        break;


                    case 52:
                        intent.setData(Uri.parse("file:///android_asset/53.html"));
                        break;


                    case 53:
                        intent.setData(Uri.parse("file:///android_asset/54.html"));
                        break;


                    case 54:
                        intent.setData(Uri.parse("file:///android_asset/55.html"));
                        break;


                    case 55:
                        intent.setData(Uri.parse("file:///android_asset/56.html"));
                        break;


                    case 56:
                        intent.setData(Uri.parse("file:///android_asset/57.html"));
                        break;

                    case 57:
                        intent.setData(Uri.parse("file:///android_asset/58.html"));
                        break;


                    case 58:
                        intent.setData(Uri.parse("file:///android_asset/59.html"));
                        break;


                    case 59:
                        intent.setData(Uri.parse("file:///android_asset/60.html"));
                        break;


                    case 60:
                        intent.setData(Uri.parse("file:///android_asset/61.html"));
                        break;


                    case 61:
                        intent.setData(Uri.parse("file:///android_asset/62.html"));
                        break;


                    case 62:
                        intent.setData(Uri.parse("file:///android_asset/63.html"));
                        break;


                    case 63:
                        intent.setData(Uri.parse("file:///android_asset/64.html"));
                        break;


                    case 64:
                        intent.setData(Uri.parse("file:///android_asset/65.html"));
                        break;


                    // The last row, Toluene Formula, is the 66th title, so it maps to the
                    // highest-numbered page.
                    case 65:
                        intent.setData(Uri.parse("file:///android_asset/66.html"));
                        break;

                }
                // The launch follows the switch, so each case only picks the page and none of them
                // starts the activity on its own.
                startActivity(intent);
            }
        });
    }


    /**
     * Dispatches on the menu item's id, and each branch starts its own intent. The drawer is then
     * closed for every id, matched or not, and true is returned so the tapped item is shown as
     * selected.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        getSupportFragmentManager();
        if (id == R.id.nav_camera) {

            // Starts MainActivity anew with no intent flags, so a new screen is stacked on the
            // current one unless its launch mode is set otherwise.
            startActivity(new Intent(this, MainActivity.class));

        } else if (id == R.id.nav_share) {
            // ACTION_SEND with type text/plain shares the store listing link built from the
            // package name; the chooser lists every app able to receive plain text.
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareBodyText = "https://play.google.com/store/apps/details?id=" + "com.lanlevio.cas.dictionary.chemical.formulas";
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject here");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBodyText);
            startActivity(Intent.createChooser(sharingIntent, "Shearing Option"));
        } else if (id == R.id.nav_send) {
            Intent feedbackEmail = new Intent(Intent.ACTION_SEND);
            feedbackEmail.setType("text/email");
            // EXTRA_EMAIL takes a String array, so the single recipient address is wrapped in a
            // one-element array; the subject is fixed.
            feedbackEmail.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
            feedbackEmail.putExtra(Intent.EXTRA_SUBJECT, "Feedback For Chemical Formula");
            startActivity(Intent.createChooser(feedbackEmail, "Send Feedback:"));

        } else if (id == R.id.nav_rate) {

            // The market scheme is tried first and only a store app handles it. If none is
            // installed, startActivity throws ActivityNotFoundException, and the catch opens the
            // same listing over http in a browser.
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }

        } else if (id == R.id.nav_more) {


            // Opens the developer's store page through whatever app handles the https link; unlike
            // the rate branch, it has no catch for a missing handler.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));

        }


        // The drawer is looked up again by id because onCreate kept it only in a local variable;
        // closing toward START hides it after any selection.
        DrawerLayout drawer = findViewById(R.id.drawer_layoutmac);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Replaces the default back behavior, and super is never called, so pressing back always shows
     * this prompt instead of leaving directly.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("Review");
        alert.setMessage("If you enjoy using this app, would you mind taking a moment to rate it? It won't take more than a minute. Thanks for your support!");
        // Rate Us is placed on the negative button and Later on the positive one; both end with
        // finish, so either choice closes the activity.
        alert.setNegativeButton("Rate Us", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Uses the same market-first, http-fallback sequence as the rate item in the
                // drawer, catching ActivityNotFoundException when no store app is present.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                dialog.dismiss();
                // finish runs after the store intent has started, so this screen is not shown
                // again when the user comes back from the store.
                finish();
            }
        });
        alert.setPositiveButton("Later", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        alert.create();
        // If the dialog is cancelled by back or an outside tap, neither listener runs and the
        // activity stays open.
        alert.show();
    }


}
