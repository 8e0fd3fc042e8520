/*
 * Wraps the injected config so the checkout summary can build an external wallet entry, combining
 * the config's logo URLs with the caller's flag for digital payment.
 */
package com.renmero.mobile.android.feature.checkout.ui.mapper;

import com.renmero.mobile.android.feature.checkout.ui.summary.model.PaymentUIVariant;
import com.renmero.mobile.android.lib.config.model.ConfigModel;
import javax.inject.Inject;

public final class PaymentSummaryMapper {
    public static final int $stable;
    public final ConfigModel config;

    static {
        $stable = 8;
    }

    @Inject
    public PaymentSummaryMapper(ConfigModel config) {
        this.config = config;
    }

    public final PaymentUIVariant.ExternalWalletUI toSummaryItem(boolean isDigitalPaymentAvailable) {
        return new PaymentUIVariant.ExternalWalletUI(config.getLogoUrls(), isDigitalPaymentAvailable);
    }
}
