/*
 * Implements FetchItemsUseCase by passing the given list to the repository's syncItems as a
 * suspending call. The raw List leaves element types unchecked here.
 */
package com.renmero.mobile.android.feature.contentexperience.domain.usecase;

import com.renmero.mobile.android.lib.contentexperience.domain.ContentExperienceRepository;
import com.renmero.mobile.android.lib.contentexperience.domain.usecase.FetchItemsUseCase;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class SubmitContentListUseCase implements FetchItemsUseCase {
    public final ContentExperienceRepository repository;

    public SubmitContentListUseCase(ContentExperienceRepository repository) {
        this.repository = repository;
    }

    @Override
    public Object execute(List items, Continuation continuation) {
        Object result = repository.syncItems(items, continuation);
        // Suspension marker goes back unchanged so the caller waits; an immediate finish becomes
        // Unit.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
