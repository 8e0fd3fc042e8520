/*
 * Implements LoadPageUseCase by forwarding a content id, a page id and an int progress to the
 * repository's saveProgress as a suspending call. Completion is reported as Unit. Progress is
 * passed on without range checks.
 */
package com.renmero.mobile.android.feature.contentexperience.domain.usecase;

import com.renmero.mobile.android.lib.contentexperience.domain.ContentExperienceRepository;
import com.renmero.mobile.android.lib.contentexperience.domain.usecase.LoadPageUseCase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class UpdateContentStatusUseCase implements LoadPageUseCase {
    public final ContentExperienceRepository repository;

    public UpdateContentStatusUseCase(ContentExperienceRepository repository) {
        this.repository = repository;
    }

    @Override
    public Object execute(String contentId, String pageId, int progress, Continuation continuation) {
        Object result = repository.saveProgress(contentId, pageId, progress, continuation);
        // The marker is returned as is while saveProgress suspends; only an immediate finish is
        // turned into Unit.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
