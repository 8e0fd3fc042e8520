/*
 * Same parameters as ContentExperienceRepository.updateItems: an item id and a raw List.
 */
package com.renmero.mobile.android.lib.contentexperience.domain.usecase;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface UpdateItemsUseCase {
    Object execute(String itemId, List items, Continuation continuation);
}
