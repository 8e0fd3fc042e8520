package com.renmero.mobile.android.lib.slot;

public abstract class SlotResourceIds {
    /**
     * Public and non-final, so any code may reassign this static value.
     */
    public static int titleResId = 2131951627;
}
