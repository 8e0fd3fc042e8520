/*
 * An empty-dispose s0 returned by fullScreenDialogWindow$lambda$4; disposing it leaves the bar
 * appearance as set.
 */
package com.renmero.mobile.android.core.ui.dialog;

import androidx.compose.runtime.s0;

public final class WindowInsetsEffect implements s0 {
    @Override
    public void dispose() {
    }
}
