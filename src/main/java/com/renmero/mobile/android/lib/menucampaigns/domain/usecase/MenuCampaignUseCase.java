/*
 * Suspend-style execute with no inputs; the Continuation receives its untyped result.
 */
package com.renmero.mobile.android.lib.menucampaigns.domain.usecase;

import kotlin.coroutines.Continuation;

public interface MenuCampaignUseCase {
    Object execute(Continuation continuation);
}
