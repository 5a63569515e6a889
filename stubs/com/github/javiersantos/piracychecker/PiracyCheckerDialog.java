// Stand-in for the licence library's failure dialog: the installer check here never shows one,
// so there is nothing to dismiss.
package com.github.javiersantos.piracychecker;

public class PiracyCheckerDialog {
    public void Q0(boolean allowStateLoss, boolean fromOnDismiss) {
    }
}
