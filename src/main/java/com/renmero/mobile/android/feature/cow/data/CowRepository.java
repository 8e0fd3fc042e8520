package com.renmero.mobile.android.feature.cow.data;

import com.renmero.mobile.android.feature.cow.data.dto.FreeGiftUpdateDto;

import java.util.UUID;

import kotlin.coroutines.Continuation;

/**
 * Each operation takes a Continuation and may return the coroutine suspension marker instead of a
 * result.
 */
public interface CowRepository {

    Object fetchCow(Continuation continuation);

    Object updateCow(UUID uuid, FreeGiftUpdateDto upsertFreeGift, Continuation continuation);

    Object createCow(UUID uuid, FreeGiftUpdateDto delete, Continuation continuation);

    Object deleteCow(Continuation continuation);
}
