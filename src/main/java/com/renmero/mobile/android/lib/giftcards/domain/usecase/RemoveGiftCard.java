/*
 * Removes one gift card, identified by UUID and card number, as a suspending call.
 */
package com.renmero.mobile.android.lib.giftcards.domain.usecase;

import java.util.UUID;

import kotlin.coroutines.Continuation;

public interface RemoveGiftCard {
    Object removeGiftCard(UUID uuid, String cardNumber, Continuation continuation);
}
