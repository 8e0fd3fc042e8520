package com.renmero.mobile.android.feature.updatepayment.data.mapper;

import com.renmero.mobile.android.core.common.domain.model.payments.CardType;

import kotlin.text.StringsKt;

public abstract class CardTypeMapperKt {
    /**
     * Tried in the listed order against each type's name, and the first match wins. Null or no
     * match gives NOT_RECOGNISED, so order matters if two values could both match.
     */
    public static final CardType parseCardType(String cardType) {
        CardType candidate;
        return cardType == null ? CardType.NOT_RECOGNISED
                : StringsKt.equals(cardType, (candidate = CardType.VISA).name(), true) ? candidate
                : StringsKt.equals(cardType, (candidate = CardType.VISA_DEBIT).name(), true) ? candidate
                : StringsKt.equals(cardType, (candidate = CardType.MASTERCARD).name(), true) ? candidate
                : StringsKt.equals(cardType, (candidate = CardType.AMEX).name(), true) ? candidate
                : StringsKt.equals(cardType, (candidate = CardType.CARTE_BANCAIRE).name(), true) ? candidate
                : StringsKt.equals(cardType, (candidate = CardType.MADA).name(), true) ? candidate
                : StringsKt.equals(cardType, (candidate = CardType.JCB).name(), true) ? candidate
                : CardType.NOT_RECOGNISED;
    }
}
