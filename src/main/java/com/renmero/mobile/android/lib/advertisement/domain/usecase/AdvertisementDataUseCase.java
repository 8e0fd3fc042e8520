/*
 * Exposes the repository's data flow and forwards the report that a popup banner was shown; it
 * keeps no state beyond the repository reference.
 */
package com.renmero.mobile.android.lib.advertisement.domain.usecase;

import androidx.annotation.NonNull;

import com.renmero.mobile.android.lib.advertisement.domain.AdvertisementRepository;
import com.renmero.mobile.android.lib.advertisement.ui.banner.popup.PopupAdvertBannerState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;

public final class AdvertisementDataUseCase {

    @NonNull
    public final AdvertisementRepository repository;

    @javax.inject.Inject
    public AdvertisementDataUseCase(@NonNull AdvertisementRepository repository) {
        this.repository = repository;
    }

    public final Flow observeData() {
        return repository.getData();
    }

    /**
     * Follows the Kotlin suspend calling convention: if the repository call suspends, the
     * COROUTINE_SUSPENDED marker must reach the caller untouched so the coroutine resumes later;
     * otherwise the repository's own result is dropped and Unit is returned.
     */
    public final Object markPopupShown(PopupAdvertBannerState popupAdvertBannerState, Continuation<? super Unit> continuation) {
        Object result = repository.showPopup(popupAdvertBannerState, continuation);
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        return result == suspended ? result : Unit.INSTANCE;
    }
}
