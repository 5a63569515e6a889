// Stand-in for the licence library's PiracyChecker: holds the settings and callbacks the caller's
// installer check uses, and reports its result to them.
package com.github.javiersantos.piracychecker;

import android.content.Context;

import com.github.javiersantos.piracychecker.callbacks.AllowCallback;
import com.github.javiersantos.piracychecker.callbacks.DoNotAllowCallback;
import com.github.javiersantos.piracychecker.callbacks.OnErrorCallback;
import com.github.javiersantos.piracychecker.enums.Display;
import com.github.javiersantos.piracychecker.enums.InstallerID;
import com.github.javiersantos.piracychecker.enums.PiracyCheckerError;

import java.util.ArrayList;
import java.util.List;

public class PiracyChecker {
    public Display a;
    public boolean e;
    public boolean f;
    public final List<InstallerID> h = new ArrayList<>();
    public AllowCallback j;
    public DoNotAllowCallback k;
    public OnErrorCallback l;
    public PiracyCheckerDialog m;
    public Context n;

    public PiracyChecker(Context context) {
        this.n = context;
    }

    // Drops the callbacks, so nothing is reported after the owner is destroyed.
    public void a() {
        j = null;
        k = null;
        l = null;
    }

    public void b(boolean valid) {
        if (valid) {
            if (j != null) {
                j.a();
            }
        } else if (k != null) {
            k.a(PiracyCheckerError.INVALID_INSTALLER_ID, null);
        }
    }
}
