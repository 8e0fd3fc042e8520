/*
 * No-argument suspend-style load whose untyped result arrives via the Continuation.
 */
package com.renmero.mobile.android.lib.menucampaigns.domain;

import kotlin.coroutines.Continuation;

public interface MenuCampaignSource {
    Object load(Continuation continuation);
}
