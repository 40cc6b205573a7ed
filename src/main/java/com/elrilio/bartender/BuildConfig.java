package com.elrilio.bartender;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
