// Stand-in for the licence library's allow callback that hands on to the default start callbacks.
package com.github.javiersantos.piracychecker;

import com.github.javiersantos.piracychecker.callbacks.AllowCallback;

public class PiracyChecker$callback$1 implements AllowCallback {
    private final PiracyChecker$start$1 start;

    public PiracyChecker$callback$1(PiracyChecker$start$1 start) {
        this.start = start;
    }

    @Override
    public void a() {
        start.allow();
    }
}
