/*
 * Content entry for instant shop, keyed by a UUID, plus composer and changed-flag arguments.
 */
package com.renmero.mobile.android.lib.instantshop.ui;

import androidx.compose.runtime.r;

import java.util.UUID;

public interface InstantShopScreen {
    void Content(UUID uuid, r composer, int changed);
}
