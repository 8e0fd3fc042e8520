/*
 * Adds a gift card by number and pin under a UUID, as a suspending call.
 */
package com.renmero.mobile.android.lib.giftcards.domain.usecase;

import java.util.UUID;

import kotlin.coroutines.Continuation;

public interface AddGiftCard {
    Object addGiftCard(UUID uuid, String cardNumber, String pin, Continuation continuation);
}
