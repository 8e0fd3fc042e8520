/*
 * Implements the RefreshGiftCard use case by forwarding the cart id and card number to
 * GiftCardRepository.reuseGiftCard; no PIN is passed and nothing is checked here.
 */
package com.renmero.mobile.android.feature.giftcards.domain.usecase;

import com.renmero.mobile.android.feature.giftcards.data.GiftCardRepository;
import com.renmero.mobile.android.lib.giftcards.domain.usecase.RefreshGiftCard;

import java.util.UUID;

import kotlin.coroutines.Continuation;

import javax.inject.Inject;

public final class RemoveGiftCardUseCaseImpl implements RefreshGiftCard {
    public final GiftCardRepository repository;

    @Inject
    public RemoveGiftCardUseCaseImpl(GiftCardRepository repository) {
        repository.getClass();
        this.repository = repository;
    }

    @Override
    public Object refreshGiftCard(UUID cartId, String cardNumber, Continuation continuation) {
        // The Continuation is passed through unchanged, so the repository handles suspension and
        // resumption.
        return this.repository.reuseGiftCard(cartId, cardNumber, continuation);
    }
}
