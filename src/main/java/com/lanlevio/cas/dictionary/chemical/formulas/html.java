package com.lanlevio.cas.dictionary.chemical.formulas;

import android.support.v7.app.AppCompatActivity;

/**
 * Shows one formula page; MainActivity starts it with the page's address as the intent's data.
 */
public class html extends AppCompatActivity {
}
