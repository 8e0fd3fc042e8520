package com.renmero.mobile.android.salt;

public abstract class SaltDrawableIds {
    /**
     * These fields are numbered by position, not by meaning. SaltAccordionRowKt reads drawableRes1
     * as the row chevron, so renumbering changes that icon. All of them are non-final and can be
     * reassigned.
     */
    public static int drawableRes1 = R.drawable.salt_generic_chevron_sharp;

    public static int drawableRes2 = R.drawable.salt_ic_battery_full;

    public static int drawableRes3 = R.drawable.salt_ic_battery_mid;

    public static int drawableRes4 = R.drawable.salt_ic_battery_off;

    public static int drawableRes5 = R.drawable.salt_ic_data;

    public static int drawableRes6 = R.drawable.salt_ic_extra_data;

    public static int drawableRes7 = R.drawable.salt_ic_minutes;

    public static int drawableRes8 = R.drawable.salt_ic_rollover;

    public static int drawableRes9 = R.drawable.salt_ic_share;

    public static int drawableRes10 = R.drawable.salt_tick_small;

    public static int drawableRes11 = R.drawable.salt_notification_android;

    public static int drawableRes12 = R.drawable.salt_notification_ios;

    public static int drawableRes13 = R.drawable.salt_notification_iphone;

    /** The trailing chevron of a clickable card. */
    public static int clickIndicator = R.drawable.salt_generic_chevron_sharp;

    /** The expandable box's chevron (points down; turned 180 degrees while expanded). */
    public static int chevron = R.drawable.ic_chevron_down;

    /** The alert banner's type icons. */
    public static int icError = R.drawable.salt_ic_error;

    public static int icSuccess = R.drawable.salt_ic_success;

    public static int icInfo = R.drawable.salt_ic_info;

    public static int icWarning = R.drawable.salt_ic_warning;

    /** The notification card's close button icon. */
    public static int icClose = R.drawable.salt_ic_close;

    /** The text field's clear button icon (the close cross). */
    public static int ic_ds_remove = R.drawable.salt_ic_close;

    /** The checkbox's state icons. */
    public static int checkboxChecked = R.drawable.salt_checkbox_checked;

    public static int checkboxIndeterminate = R.drawable.salt_checkbox_indeterminate;

    public static int checkboxError = R.drawable.salt_checkbox_error;

    public static int checkboxUnchecked = R.drawable.salt_checkbox_unchecked;
}
