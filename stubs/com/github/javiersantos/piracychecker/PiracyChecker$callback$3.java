// Stand-in for the licence library's error callback that hands on to the default start callbacks.
package com.github.javiersantos.piracychecker;

import com.github.javiersantos.piracychecker.callbacks.OnErrorCallback;
import com.github.javiersantos.piracychecker.enums.PiracyCheckerError;

public class PiracyChecker$callback$3 implements OnErrorCallback {
    private final PiracyChecker$start$1 start;

    public PiracyChecker$callback$3(PiracyChecker$start$1 start) {
        this.start = start;
    }

    @Override
    public void a(PiracyCheckerError error) {
        start.onError(error);
    }
}
