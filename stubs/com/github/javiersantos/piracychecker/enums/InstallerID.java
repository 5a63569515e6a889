// Stand-in for the licence library's installer IDs: o holds the store's installer package names joined by "|".
package com.github.javiersantos.piracychecker.enums;

public enum InstallerID {
    GOOGLE_PLAY("com.android.vending|com.google.android.feedback");

    public final String o;

    InstallerID(String packageNames) {
        this.o = packageNames;
    }
}
