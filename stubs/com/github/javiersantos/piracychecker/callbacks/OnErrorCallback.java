// Stand-in for the licence library's callback run when the check cannot be completed.
package com.github.javiersantos.piracychecker.callbacks;

import com.github.javiersantos.piracychecker.enums.PiracyCheckerError;

public interface OnErrorCallback {
    void a(PiracyCheckerError error);
}
