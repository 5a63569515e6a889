// Stand-in for the licence library's check errors; toString gives the readable message.
package com.github.javiersantos.piracychecker.enums;

public enum PiracyCheckerError {
    INVALID_INSTALLER_ID("This app was not installed from an allowed store");

    private final String message;

    PiracyCheckerError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
