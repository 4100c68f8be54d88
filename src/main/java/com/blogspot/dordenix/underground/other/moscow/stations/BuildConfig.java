package com.blogspot.dordenix.underground.other.moscow.stations;

public final class BuildConfig {
    public final static boolean DEBUG = Boolean.parseBoolean("false");
}
