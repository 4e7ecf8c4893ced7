package com.raldanex.zjck;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
