package com.renmero.mobile.android.lib.slot.datetime;

/**
 * How an exact slot date and time is worded.
 */
public enum DateFormatMode {
    None,
    BookedRegular,
    BookedShort,
    NextAvailableRegular,
    NextAvailableShort,
    Past,
    PastWithNoTimeWindow
}
