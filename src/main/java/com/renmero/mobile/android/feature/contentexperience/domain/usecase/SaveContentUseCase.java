/*
 * Implements UpdateItemsUseCase by forwarding an id and a raw item list to the repository's
 * updateItems as a suspending call. Completion is reported as Unit.
 */
package com.renmero.mobile.android.feature.contentexperience.domain.usecase;

import com.renmero.mobile.android.lib.contentexperience.domain.ContentExperienceRepository;
import com.renmero.mobile.android.lib.contentexperience.domain.usecase.UpdateItemsUseCase;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class SaveContentUseCase implements UpdateItemsUseCase {
    public final ContentExperienceRepository repository;

    public SaveContentUseCase(ContentExperienceRepository repository) {
        this.repository = repository;
    }

    @Override
    public Object execute(String id, List items, Continuation continuation) {
        Object result = repository.updateItems(id, items, continuation);
        // The marker must pass through; returning Unit instead would let the caller carry on
        // before updateItems has finished.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
