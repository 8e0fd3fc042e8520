/*
 * Implements the AddGiftCard use case as a plain pass-through: the cart id, card number and PIN
 * reach GiftCardRepository.addGiftCard unchanged, with no checks here.
 */
package com.renmero.mobile.android.feature.giftcards.domain.usecase;

import com.renmero.mobile.android.feature.giftcards.data.GiftCardRepository;
import com.renmero.mobile.android.lib.giftcards.domain.usecase.AddGiftCard;

import java.util.UUID;

import kotlin.coroutines.Continuation;

public final class ClaimGiftCardUseCaseImpl implements AddGiftCard {
    public final GiftCardRepository repository;

    @javax.inject.Inject
    public ClaimGiftCardUseCaseImpl(GiftCardRepository repository) {
        repository.getClass();
        this.repository = repository;
    }

    @Override
    public Object addGiftCard(UUID cartId, String cardNumber, String pin, Continuation continuation) {
        // Returns whatever the repository returns, which under the Continuation convention may be
        // a suspension marker rather than the result.
        return this.repository.addGiftCard(cartId, cardNumber, pin, continuation);
    }
}
