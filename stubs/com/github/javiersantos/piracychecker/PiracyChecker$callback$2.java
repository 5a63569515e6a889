// Stand-in for the licence library's do-not-allow callback that hands on to the default start callbacks.
package com.github.javiersantos.piracychecker;

import com.github.javiersantos.piracychecker.callbacks.DoNotAllowCallback;
import com.github.javiersantos.piracychecker.enums.PiracyCheckerError;
import com.github.javiersantos.piracychecker.enums.PirateApp;

public class PiracyChecker$callback$2 implements DoNotAllowCallback {
    private final PiracyChecker$start$1 start;

    public PiracyChecker$callback$2(PiracyChecker$start$1 start) {
        this.start = start;
    }

    @Override
    public void a(PiracyCheckerError error, PirateApp app) {
        start.doNotAllow(error, app);
    }
}
