/*
 * Declares one Kotlin suspend-style submission: a Continuation last and an Object result.
 */
package com.renmero.mobile.android.lib.promoselector.ui;

import java.util.List;
import java.util.UUID;

import kotlin.coroutines.Continuation;

public interface PromotionSubmitter {
    Object submitPromotions(UUID uuid, List list, String str, boolean flag, Continuation continuation);
}
