/*
 * Declares a composable placeholder for regulars that offers a retry callback.
 */
package com.renmero.mobile.android.lib.regulars;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface RegularsPlaceholder {

    void showPlaceholder(Function0<Unit> onRetry, Composer composer, int changed);
}
