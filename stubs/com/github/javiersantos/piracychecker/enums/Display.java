// Stand-in for the licence library's display modes (com.github.javiersantos.piracychecker).
package com.github.javiersantos.piracychecker.enums;

public enum Display {
    ACTIVITY
}
