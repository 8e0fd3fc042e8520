/*
 * Hilt module in the singleton component that binds four lib.giftcards interfaces to feature
 * implementations. Dagger resolves each implementation from its own injectable constructor or
 * binding, and callers see only the interface.
 */
package com.renmero.mobile.android.feature.giftcards.di;

import com.renmero.mobile.android.feature.giftcards.domain.usecase.GiftCardFundingUseCase;
import com.renmero.mobile.android.feature.giftcards.domain.usecase.RemoveGiftCardUseCaseImpl;
import com.renmero.mobile.android.feature.giftcards.ui.mapper.GiftCardUiMapper;
import com.renmero.mobile.android.lib.giftcards.domain.usecase.RefreshGiftCard;
import com.renmero.mobile.android.lib.giftcards.domain.usecase.RemoveGiftCard;
import com.renmero.mobile.android.lib.giftcards.ui.mapper.GiftCardMapper;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public abstract class GiftCardsBindingsModule {
    @Binds
    public abstract RefreshGiftCard bindRefreshGiftCard(RemoveGiftCardUseCaseImpl impl);

    @Binds
    public abstract RemoveGiftCard bindRemoveGiftCard(GiftCardFundingUseCase impl);

    /**
     * The single mapper and the list mapper below are bound to different classes, GiftCardUiMapper
     * and GiftCardsUiMapper, whose names differ by one letter.
     */
    @Binds
    public abstract GiftCardMapper bindGiftCardMapper(GiftCardUiMapper impl);

    /**
     * dagger.Binds is the same annotation as the imported Binds; only the spelling is fully
     * qualified.
     */
    @dagger.Binds
    public abstract com.renmero.mobile.android.lib.giftcards.ui.mapper.GiftCardListMapper bindGiftCardListMapper(com.renmero.mobile.android.feature.giftcards.ui.mapper.GiftCardsUiMapper impl);
}
