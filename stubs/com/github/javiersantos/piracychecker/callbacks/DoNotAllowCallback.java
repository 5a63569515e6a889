// Stand-in for the licence library's callback run when the check fails.
package com.github.javiersantos.piracychecker.callbacks;

import com.github.javiersantos.piracychecker.enums.PiracyCheckerError;
import com.github.javiersantos.piracychecker.enums.PirateApp;

public interface DoNotAllowCallback {
    void a(PiracyCheckerError error, PirateApp app);
}
