/*
 * Contract for rendering a DeliveryOptionsModal together with a callback, two actions, a composer
 * and an int flag argument.
 */
package com.renmero.mobile.android.lib.slot.ui.launcher;

import androidx.compose.runtime.r;

import com.renmero.mobile.android.lib.slot.ui.model.DeliveryOptionsModal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface LauncherContent {
    void LauncherContent(DeliveryOptionsModal deliveryOptionsModal, Function1 callback, Function0 firstAction, Function0 secondAction, r composer, int scopes);
}
