/*
 * Exposes one suspending operation, selectPromotions, which takes a UUID and a list and resumes
 * through the Continuation passed last.
 */
package com.renmero.mobile.android.lib.promoselector.domain;

import java.util.List;
import java.util.UUID;

import kotlin.coroutines.Continuation;

/**
 * Manager for the promotion selection.
 */
public interface PromotionSelectionRepository {

    Object selectPromotions(UUID id, List collection, Continuation continuation);
}
