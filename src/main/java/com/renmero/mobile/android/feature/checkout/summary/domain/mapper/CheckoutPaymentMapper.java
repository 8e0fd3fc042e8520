/*
 * Converts payment-selector network DTOs into domain models. mapCheckoutPromo copies the two ids
 * of a selected group. mapPromoSelector builds the full selector by running each group through the
 * promo repository, mapping the wallet info through the wallet mapper and normalizing the
 * cash-on-delivery warning.
 */
package com.renmero.mobile.android.feature.checkout.summary.domain.mapper;

import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentMethodGroup;
import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentMethodGroupV2Dto;
import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentSelectorInfo;
import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentSelectorInfoDto;
import com.renmero.mobile.android.core.common.domain.model.wallet.Wallet;
import com.renmero.mobile.android.lib.checkout.data.SelectedPaymentMethodGroupDto;
import com.renmero.mobile.android.lib.checkout.mapper.CheckoutPromoMapper;
import com.renmero.mobile.android.lib.checkout.model.SelectedPaymentMethodGroup;
import com.renmero.mobile.android.lib.payment.mapper.WalletMapper;
import com.renmero.mobile.android.lib.paymentselector.data.PromoRepository;

import java.util.ArrayList;

import kotlin.text.StringsKt;
import javax.inject.Inject;

/**
 * Maps network payment selector data to its domain models.
 */
public final class CheckoutPaymentMapper implements CheckoutPromoMapper {
    public static final int paymentMapperId = WalletMapper.$stable;

    public final WalletMapper promoMapper;
    public final PromoRepository paymentSelectorMapper;

    @Inject
    public CheckoutPaymentMapper(WalletMapper promoMapper, PromoRepository paymentSelectorMapper) {
        this.promoMapper = promoMapper;
        this.paymentSelectorMapper = paymentSelectorMapper;
    }

    @Override
    public SelectedPaymentMethodGroup mapCheckoutPromo(SelectedPaymentMethodGroupDto group) {
        // Copies the group id and the financing provider id as they are.
        return new SelectedPaymentMethodGroup(group.getPaymentMethodGroupId(), group.getFinancingProviderId());
    }

    @Override
    public PaymentSelectorInfo mapPromoSelector(PaymentSelectorInfoDto info) {
        ArrayList<PaymentMethodGroup> groups = new ArrayList<>();
        // Each group is resolved with the shared view-all URL. Groups that resolve to null are
        // dropped, so the result keeps input order but may be shorter: for example, three DTOs
        // with one unresolved give two groups.
        for (PaymentMethodGroupV2Dto group : info.getPaymentMethodGroups()) {
            PaymentMethodGroup paymentMethodGroup = paymentSelectorMapper.getPromo(group, info.getViewAllPaymentMethodsUrl());
            if (paymentMethodGroup != null) groups.add(paymentMethodGroup);
        }

        // The wallet is mapped regardless of isWalletDisplayable; that flag is only passed along.
        Wallet wallet = promoMapper.mapWallet(info.getWalletInfo());
        String viewAllPaymentMethodsUrl = info.getViewAllPaymentMethodsUrl();
        boolean isWalletDisplayable = info.isWalletDisplayable();

        String cashOnDeliveryWarning = info.getCashOnDeliveryWarning();
        // Blank warnings (empty or whitespace only, e.g. "  ") become null, so consumers need only
        // a null check; non-blank text is kept untrimmed.
        if (cashOnDeliveryWarning != null && StringsKt.isBlank(cashOnDeliveryWarning)) cashOnDeliveryWarning = null;

        return new PaymentSelectorInfo(
                groups,
                wallet,
                viewAllPaymentMethodsUrl,
                isWalletDisplayable,
                cashOnDeliveryWarning
        );
    }
}
