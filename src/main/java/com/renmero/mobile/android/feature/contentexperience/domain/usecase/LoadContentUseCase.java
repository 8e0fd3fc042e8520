/*
 * Implements the library's GetByIdUseCase as a suspending call. It asks the repository to load
 * content for the given id and reports completion as Unit.
 */
package com.renmero.mobile.android.feature.contentexperience.domain.usecase;

import com.renmero.mobile.android.lib.contentexperience.domain.ContentExperienceRepository;
import com.renmero.mobile.android.lib.contentexperience.domain.usecase.GetByIdUseCase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class LoadContentUseCase implements GetByIdUseCase {
    public final ContentExperienceRepository repository;

    public LoadContentUseCase(ContentExperienceRepository repository) {
        this.repository = repository;
    }

    @Override
    public Object execute(String id, Continuation continuation) {
        Object result = repository.loadContent(id, continuation);
        // Returning the suspension marker unchanged keeps the caller suspended until loadContent
        // resumes the continuation; Unit would end the call too early.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
