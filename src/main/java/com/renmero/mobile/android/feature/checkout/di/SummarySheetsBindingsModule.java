/*
 * Every method is a plain @Binds alias in the singleton component; there are no map or set
 * contributions. Implementations are drawn from the gift card, voucher, common formatter, address,
 * loyalty and promotion selector features. A second binding of any of these interfaces elsewhere
 * in the same component would fail graph building as a duplicate.
 */
package com.renmero.mobile.android.feature.checkout.di;

import com.renmero.mobile.android.feature.giftcards.domain.usecase.ClaimGiftCardUseCaseImpl;
import com.renmero.mobile.android.feature.giftcards.ui.config.GiftCardsUiConfigImpl;
import com.renmero.mobile.android.feature.giftcards.ui.validation.GiftCardCodeValidator;
import com.renmero.mobile.android.feature.voucher.domain.usecase.ApplyVoucherUseCase;
import com.renmero.mobile.android.lib.giftcards.domain.usecase.AddGiftCard;
import com.renmero.mobile.android.lib.giftcards.ui.GiftCardFormState;
import com.renmero.mobile.android.lib.giftcards.ui.validation.GiftCardValidator;
import com.renmero.mobile.android.lib.voucher.domain.VoucherApplyRepository;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * The checkout summary's add-gift-card and add-voucher sheets (AddGiftCardViewModel, VoucherViewModel) and the summary screen's
 * own fields (CheckoutSummaryFragment): each interface to its one built implementer.
 */
@Module
@InstallIn(SingletonComponent.class)
public abstract class SummarySheetsBindingsModule {
    /**
     * Callers of AddGiftCard receive ClaimGiftCardUseCaseImpl. Its constructor dependencies must
     * be resolvable from the singleton component.
     */
    @Binds
    public abstract AddGiftCard bindAddGiftCard(ClaimGiftCardUseCaseImpl impl);

    @Binds
    public abstract GiftCardValidator bindGiftCardValidator(GiftCardCodeValidator impl);

    /**
     * GiftCardFormState is served by the gift card UI config implementation.
     */
    @Binds
    public abstract GiftCardFormState bindGiftCardFormState(GiftCardsUiConfigImpl impl);

    /**
     * The voucher repository interface is satisfied by ApplyVoucherUseCase.
     */
    @Binds
    public abstract VoucherApplyRepository bindVoucherApplyRepository(ApplyVoucherUseCase impl);

    /**
     * The core InstalmentFormatter interface and the feature InstalmentFormatter class share a
     * simple name, so both are written fully qualified.
     */
    @Binds
    public abstract com.renmero.mobile.android.core.common.domain.model.instalments.InstalmentFormatter bindInstalmentFormatter(com.renmero.mobile.android.feature.common.formatters.InstalmentFormatter impl);

    /**
     * NumberFormatter resolves to PercentFormatter, so every NumberFormatter injection gets
     * percent formatting.
     */
    @Binds
    public abstract com.renmero.mobile.android.lib.common.formatters.NumberFormatter bindNumberFormatter(com.renmero.mobile.android.feature.common.formatters.PercentFormatter impl);

    /**
     * AddressDialogNavigator is served by BillingAddressNavigator.
     */
    @Binds
    public abstract com.renmero.mobile.android.lib.address.navigation.AddressDialogNavigator bindAddressDialogNavigator(com.renmero.mobile.android.feature.address.navigation.BillingAddressNavigator impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.loyalty.ui.LoyaltyDialogNavigator bindLoyaltyDialogNavigator(com.renmero.mobile.android.feature.loyaltypayment.ui.LoyaltyPaymentDialogLauncher impl);

    /**
     * Loyalty dialog launching and loyalty result handling are split across two interfaces with
     * separate implementers.
     */
    @Binds
    public abstract com.renmero.mobile.android.lib.loyalty.ui.LoyaltyResultNavigator bindLoyaltyResultNavigator(com.renmero.mobile.android.feature.checkout.ui.loyalty.RedeemLoyaltyResultHandler impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.promoselector.ui.PromotionSelectorViewModelFactory bindPromotionSelectorViewModelFactory(com.renmero.mobile.android.feature.promoselector.di.PromoSelectorViewModelFactory impl);

    /**
     * VoucherListContent resolves to the add-voucher bottom sheet provider.
     */
    @Binds
    public abstract com.renmero.mobile.android.lib.voucher.ui.VoucherListContent bindVoucherListContent(com.renmero.mobile.android.feature.voucher.ui.AddVoucherModalBottomSheetProvider impl);
}
