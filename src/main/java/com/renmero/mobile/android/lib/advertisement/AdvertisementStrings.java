package com.renmero.mobile.android.lib.advertisement;

/**
 * Holds ids as plain int fields; no instance is ever needed.
 */
public abstract class AdvertisementStrings {
    public static int AD_LABEL = 2131951630;
}
