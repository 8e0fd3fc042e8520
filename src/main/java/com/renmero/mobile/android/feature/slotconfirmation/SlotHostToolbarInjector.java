/*
 * Assigns the toolbar binder into a SlotHostActivity field, as a field injection step done from
 * outside the activity.
 */
package com.renmero.mobile.android.feature.slotconfirmation;

import com.renmero.mobile.android.core.common.toolbar.ToolbarWithActionBinder;

public abstract class SlotHostToolbarInjector {
    public static void injectToolbar(SlotHostActivity instance, ToolbarWithActionBinder toolbarBinder) {
        instance.toolbarBinder = toolbarBinder;
    }
}
