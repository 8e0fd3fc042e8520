/*
 * Holds two non-final static int values named for banner height and width.
 */
package com.renmero.mobile.android.lib.advertisement;

public abstract class AdvertisementDimens {
    public static int BANNER_HEIGHT = 2131165423;
    public static int BANNER_WIDTH = 2131166554;
}
