package com.renmero.mobile.android.lib.slot;

public abstract class SlotResourceIds {
    /**
     * Public and non-final, so any code may reassign this static value.
     */
    public static int titleResId = 2131951627;

    /** The map style of the click-and-collect map (an empty style: the map's own look). */
    public static int mapStyle = R.raw.map_style;
}
