/*
 * Compose rendering contract for the mini address screen that takes a Modifier, an analytics
 * PageId, an event callback and the Compose parameters.
 */
package com.renmero.mobile.android.lib.address.dds.mini.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.renmero.mobile.android.core.analytics.PageId;

import kotlin.jvm.functions.Function1;

public interface MiniAddressScreen {
    void render(Modifier modifier, PageId pageId, Function1 onEvent, Composer composer, int changed);
}
