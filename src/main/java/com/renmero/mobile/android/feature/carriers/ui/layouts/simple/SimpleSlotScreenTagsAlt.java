/*
 * Holds the same class-name string as SimpleSlotScreenTags in its own mutable static field.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.simple;

public abstract class SimpleSlotScreenTagsAlt {

    public static String screenClassName = "com.renmero.mobile.android.feature.carriers.ui.layouts.simple.r";
}
