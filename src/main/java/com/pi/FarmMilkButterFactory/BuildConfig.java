package com.pi.FarmMilkButterFactory;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
