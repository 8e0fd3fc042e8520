/*
 * Implements the library LoadContentUseCase as a suspending call. It forwards contentId and status
 * to the repository's renameItem and drops that method's own result.
 */
package com.renmero.mobile.android.feature.contentexperience.domain.usecase;

import com.renmero.mobile.android.lib.contentexperience.domain.ContentExperienceRepository;
import com.renmero.mobile.android.lib.contentexperience.domain.usecase.LoadContentUseCase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class DeleteContentUseCase implements LoadContentUseCase {
    public final ContentExperienceRepository repository;

    public DeleteContentUseCase(ContentExperienceRepository repository) {
        this.repository = repository;
    }

    @Override
    public Object execute(String contentId, String status, Continuation continuation) {
        Object result = repository.renameItem(contentId, status, continuation);
        // A suspended renameItem must return the marker so the caller waits for the resume;
        // otherwise the call has finished and Unit is the result.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
