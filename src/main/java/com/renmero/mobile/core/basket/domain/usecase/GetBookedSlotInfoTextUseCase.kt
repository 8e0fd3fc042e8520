/*
 * Contract that turns a fulfillment's booked slot into display text, delivered as an RxJava
 * Observable stream.
 */
package com.renmero.mobile.core.basket.domain.usecase

import com.renmero.mobile.android.core.common.domain.model.basket.Fulfillment
import io.reactivex.Observable

interface GetBookedSlotInfoTextUseCase {

    fun getBookedSlotInfoText(fulfillment: Fulfillment): Observable<CharSequence>
}
