/*
 * Compose rendering contract for the simple address screen that takes a Modifier, an analytics
 * PageId and the Compose parameters.
 */
package com.renmero.mobile.android.lib.address.dds.simple.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.renmero.mobile.android.core.analytics.PageId;

public interface SimpleAddressScreen {
    void render(Modifier modifier, PageId pageId, Composer composer, int changed);
}
