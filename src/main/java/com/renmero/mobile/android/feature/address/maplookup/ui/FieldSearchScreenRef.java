package com.renmero.mobile.android.feature.address.maplookup.ui;

public abstract class FieldSearchScreenRef {
    /** Fully qualified class name, held as a string. */
    public static String screenClassName = "com.renmero.mobile.android.feature.address.maplookup.ui.a2";
}
