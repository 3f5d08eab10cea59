/*
 * Loads the address carried as the starting intent's data into a WebView built in code, which is
 * the activity's whole content view.
 */
package com.lanlevio.cas.dictionary.chemical.formulas;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

/**
 * Shows one formula page; MainActivity starts it with the page's address as the intent's data.
 */
public class html extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        WebView page = new WebView(this);
        setContentView(page);
        page.loadUrl(getIntent().getDataString());
    }
}
