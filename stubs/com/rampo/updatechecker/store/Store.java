/*
 * Stand-in for the UpdateChecker library's Store, which no registry serves: the one store that
 * MainActivity names, with the address of its app pages.
 */
package com.rampo.updatechecker.store;

public enum Store {
    GOOGLE_PLAY("https://play.google.com/store/apps/details?id=");

    /** The page address before the package name. */
    public final String pagePrefix;

    Store(String pagePrefix) {
        this.pagePrefix = pagePrefix;
    }
}
