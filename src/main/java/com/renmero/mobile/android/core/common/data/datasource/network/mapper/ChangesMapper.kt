package com.renmero.mobile.android.core.common.data.datasource.network.mapper

import com.renmero.mobile.android.core.common.data.datasource.network.dto.giftcards.GiftCardChangeDto
import com.renmero.mobile.android.lib.giftcards.domain.model.CardRestriction
import javax.inject.Inject

/** Maps the gift card changes of a response to card restrictions, one to one, in order. */
class ChangesMapper @Inject constructor() {

    fun mapAll(changes: List<GiftCardChangeDto>): List<CardRestriction> =
        changes.map { CardRestriction(type = it.type, lastFourDigits = it.lastFourDigits) }
}
