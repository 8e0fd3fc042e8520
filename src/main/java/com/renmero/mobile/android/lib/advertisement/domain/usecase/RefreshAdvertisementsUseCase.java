/*
 * Starts a repository refresh from a coroutine and adds no logic of its own.
 */
package com.renmero.mobile.android.lib.advertisement.domain.usecase;

import androidx.annotation.NonNull;

import com.renmero.mobile.android.lib.advertisement.domain.AdvertisementRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class RefreshAdvertisementsUseCase {

    @NonNull
    public final AdvertisementRepository repository;

    @javax.inject.Inject
    public RefreshAdvertisementsUseCase(@NonNull AdvertisementRepository repository) {
        this.repository = repository;
    }

    /**
     * The COROUTINE_SUSPENDED marker is returned unchanged when the repository suspends, so the
     * caller resumes once the refresh finishes; a synchronous completion yields Unit whatever the
     * repository returned.
     */
    public final Object refresh(Continuation<? super Unit> continuation) {
        Object result = repository.refresh(continuation);
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        return result == suspended ? result : Unit.INSTANCE;
    }
}
