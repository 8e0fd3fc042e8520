package com.renmero.mobile.android.lib.slot.datetime;

/**
 * How an estimated slot time is shown: as fixed times or relative to now.
 */
public enum DisplayMode {
    Fixed,
    Relative
}
