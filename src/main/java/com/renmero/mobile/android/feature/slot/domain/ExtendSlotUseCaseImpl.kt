package com.renmero.mobile.android.feature.slot.domain

import javax.inject.Inject

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.slot.data.SlotApi
import com.renmero.mobile.android.lib.slot.domain.ExtendSlotUseCase
import io.reactivex.Completable
import kotlinx.coroutines.rx2.rxCompletable

/**
 * Extends the booked slot's reservation through the slot API's extend call. The Completable
 * completes when the call succeeds and fails with the call's error otherwise.
 */
internal class ExtendSlotUseCaseImpl @Inject constructor(private val api: SlotApi) : ExtendSlotUseCase {

    override fun invoke(): Completable = rxCompletable {
        val result = api.extend()
        if (result is Result.Failure) throw result.error
    }
}
