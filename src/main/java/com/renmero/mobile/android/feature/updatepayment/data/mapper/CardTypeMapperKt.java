package com.renmero.mobile.android.feature.updatepayment.data.mapper;

import com.renmero.mobile.android.core.common.domain.model.payments.CardType;

import kotlin.text.v;

public abstract class CardTypeMapperKt {
    /**
     * Tried in the listed order against each type's value, and the first match wins. Null or no
     * match gives NOT_RECOGNISED, so order matters if two values could both match.
     */
    public static final CardType parseCardType(String cardType) {
        CardType candidate;
        return cardType == null ? CardType.NOT_RECOGNISED
                : v.L(cardType, (candidate = CardType.VISA).getValue(), true) ? candidate
                : v.L(cardType, (candidate = CardType.VISA_DEBIT).getValue(), true) ? candidate
                : v.L(cardType, (candidate = CardType.MASTERCARD).getValue(), true) ? candidate
                : v.L(cardType, (candidate = CardType.AMEX).getValue(), true) ? candidate
                : v.L(cardType, (candidate = CardType.CARTE_BANCAIRE).getValue(), true) ? candidate
                : v.L(cardType, (candidate = CardType.MADA).getValue(), true) ? candidate
                : v.L(cardType, (candidate = CardType.JCB).getValue(), true) ? candidate
                : CardType.NOT_RECOGNISED;
    }
}
