// Stand-in for the licence library's callback run when the check passes.
package com.github.javiersantos.piracychecker.callbacks;

public interface AllowCallback {
    void a();
}
