package com.renmero.mobile.android.feature.updatepayment.data.mapper;

import com.renmero.mobile.android.core.common.domain.model.payments.CardType;

import kotlin.text.StringsKt;

public abstract class CardTypeMapperKt {
    /**
     * Tried in the listed order against each type's value, and the first match wins. Null or no
     * match gives NOT_RECOGNISED, so order matters if two values could both match.
     */
    public static final CardType parseCardType(String cardType) {
        CardType candidate;
        return cardType == null ? CardType.NOT_RECOGNISED
                : StringsKt.equals(cardType, (candidate = CardType.VISA).getValue(), true) ? candidate
                : StringsKt.equals(cardType, (candidate = CardType.VISA_DEBIT).getValue(), true) ? candidate
                : StringsKt.equals(cardType, (candidate = CardType.MASTERCARD).getValue(), true) ? candidate
                : StringsKt.equals(cardType, (candidate = CardType.AMEX).getValue(), true) ? candidate
                : StringsKt.equals(cardType, (candidate = CardType.CARTE_BANCAIRE).getValue(), true) ? candidate
                : StringsKt.equals(cardType, (candidate = CardType.MADA).getValue(), true) ? candidate
                : StringsKt.equals(cardType, (candidate = CardType.JCB).getValue(), true) ? candidate
                : CardType.NOT_RECOGNISED;
    }
}
