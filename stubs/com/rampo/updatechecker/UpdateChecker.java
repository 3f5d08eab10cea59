/*
 * Stand-in for the UpdateChecker library, which no registry serves: only what MainActivity calls.
 * start() reads the store's page for the app off the UI thread, takes the version in the element
 * with itemprop="softwareVersion", and when it is newer than the installed versionName shows a
 * dialog with a button to the store page. The system property updatechecker.store replaces the
 * address before the package name, so that a run can point the check at a page on this machine.
 */
package com.rampo.updatechecker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.rampo.updatechecker.store.Store;

import org.jsoup.Jsoup;

public class UpdateChecker {

    private static Activity activity;
    private static Store store;

    public UpdateChecker(Activity activity) {
        UpdateChecker.activity = activity;
    }

    public static void setStore(Store store) {
        UpdateChecker.store = store;
    }

    public static void start() {
        final Activity activity = UpdateChecker.activity;
        final String page = System.getProperty("updatechecker.store", store.pagePrefix) + activity.getPackageName();
        Thread check = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String installed = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
                    String found = Jsoup.connect(page).get().select("[itemprop=softwareVersion]").first().text();
                    if (isNewer(found, installed)) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showUpdate(activity, page);
                            }
                        });
                    }
                } catch (Exception e) {
                    // No answer, or no version on the page: the user is told nothing.
                }
            }
        });
        check.setDaemon(true);
        check.start();
    }

    /** Compares dotted versions part by part; a missing part counts as 0. */
    static boolean isNewer(String found, String installed) {
        String[] a = found.split("\\."), b = installed.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0, y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    private static void showUpdate(final Activity activity, final String page) {
        new AlertDialog.Builder(activity)
                .setTitle("Update available")
                .setMessage("A newer version of this app is in the store.")
                .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(page)));
                    }
                })
                .setNegativeButton("Later", null)
                .show();
    }
}
