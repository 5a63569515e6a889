// Stand-in for the licence library's default start callbacks: a failed check or an error shows the
// error as a Toast and finishes the checker's Activity; a passed check does nothing.
package com.github.javiersantos.piracychecker;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.github.javiersantos.piracychecker.enums.PiracyCheckerError;
import com.github.javiersantos.piracychecker.enums.PirateApp;

public class PiracyChecker$start$1 {
    private final PiracyChecker checker;

    public PiracyChecker$start$1(PiracyChecker checker) {
        this.checker = checker;
    }

    public void allow() {
    }

    public void doNotAllow(PiracyCheckerError error, PirateApp app) {
        stop(error);
    }

    public void onError(PiracyCheckerError error) {
        stop(error);
    }

    private void stop(PiracyCheckerError error) {
        Context context = checker.n;
        if (context == null) {
            return;
        }
        Toast.makeText(context, error.toString(), Toast.LENGTH_LONG).show();
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
