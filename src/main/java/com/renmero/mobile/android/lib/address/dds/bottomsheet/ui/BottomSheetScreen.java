/*
 * Compose rendering contract for a bottom sheet that takes a culture state, an action callback, a
 * result callback, the Composer and the changed flags.
 */
package com.renmero.mobile.android.lib.address.dds.bottomsheet.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface BottomSheetScreen {
    void render(
          BottomSheetState.Culture culture,
          Function0 onAction,
          Function1 onResult,
          Composer composer,
          int changed);
}
