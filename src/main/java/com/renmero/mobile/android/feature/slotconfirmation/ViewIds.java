/*
 * Exposes the content and toolbar view ids of the slot host layout from R.
 */
package com.renmero.mobile.android.feature.slotconfirmation;

public abstract class ViewIds {
    public static int contentViewId = R.id.slotHostContent;
    public static int toolbarViewId = R.id.slotHostToolbar;
}
