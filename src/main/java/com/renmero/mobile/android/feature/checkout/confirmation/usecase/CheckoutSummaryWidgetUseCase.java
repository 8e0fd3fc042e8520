/*
 * Builds summary widget content for a completed checkout by feeding fields of CheckoutResultArgs,
 * feature flag states and config into createSummary from BaseSummaryUseCase. Flags are queried
 * through IsFeatureEnabledUseCase on every build, so each result reflects the flag values returned
 * at that moment. Loyalty earnings are formatted first and passed near the end of the argument
 * list. Several arguments are fixed literals, so only the listed flags, the config banner and the
 * state vary the output.
 */
package com.renmero.mobile.android.feature.checkout.confirmation.usecase;

import javax.inject.Inject;
import com.renmero.mobile.android.core.common.datamodel.loyalty.Loyalty;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.core.util.Logs;
import com.renmero.mobile.android.feature.checkout.confirmation.ui.model.CheckoutResultArgs;
import com.renmero.mobile.android.lib.config.model.ConfigModel;
import com.renmero.mobile.android.lib.loyalty.domain.usecase.EarningsSummaryFormatter;
import com.renmero.mobile.android.lib.summarywidget.mapper.SummaryWidgetMapper;
import com.renmero.mobile.android.lib.summarywidget.model.SummaryModelFactory;
import com.renmero.mobile.android.lib.summarywidget.model.SummarySmallOrderChargeData;
import com.renmero.mobile.android.lib.summarywidget.model.SummaryWidgetContent;
import com.renmero.mobile.android.lib.summarywidget.usecase.BaseSummaryUseCase;

import java.util.List;

public final class CheckoutSummaryWidgetUseCase extends BaseSummaryUseCase {

    /**
     * Bitwise OR of the base class's BASE_FLAGS and EarningsSummaryFormatter.$stable.
     */
    public static final int SUMMARY_FLAGS = BaseSummaryUseCase.BASE_FLAGS | EarningsSummaryFormatter.$stable;

    public final IsFeatureEnabledUseCase featureFlags;
    public final ConfigModel config;
    public final EarningsSummaryFormatter loyaltyUseCase;

    @Inject
    public CheckoutSummaryWidgetUseCase(
            IsFeatureEnabledUseCase featureFlags,
            ConfigModel config,
            EarningsSummaryFormatter loyaltyUseCase,
            SummaryWidgetMapper summaryWidgetMapper,
            SummaryModelFactory summaryModelFactory
    ) {
        super(summaryWidgetMapper, summaryModelFactory);
        this.featureFlags = featureFlags;
        this.config = config;
        this.loyaltyUseCase = loyaltyUseCase;
    }

    public SummaryWidgetContent buildSummaryWidget(
            CheckoutResultArgs state
    ) {
        Logs.logBreadcrumb(timber.log.Timber.Forest, "checkout: getting summary widget content from result");

        Loyalty loyalty = state.getLoyalty();
        // formatEarnings receives null when the state has no loyalty or the loyalty has no
        // earnings.
        var loyaltyEarnings = loyaltyUseCase.formatEarnings(loyalty != null ? loyalty.getEarnings() : null);

        // Argument order must match createSummary exactly; the per-group summaries, summary,
        // payment split and payment lists are passed as raw List. The config's saving info banner
        // goes through nonEmptyOrNull together with the SAVING_INFO_BANNER flag. Payment info
        // combines the LOYALTY_PAYMENT, PAYMENT_CHECKS_REARCHITECTURE and GIFT_CARDS_DEV flags
        // with the payment methods and aggregated payments.
        return createSummary(
                state.getTotalPrice().getMoney(),
                state.getItemPriceAfterPromos(),
                (List) state.getSummaryPerGroup(),
                (List) state.getSummary(),
                (List) state.getPaymentSplit(),
                state.getTotalPrice().getTaxation(),
                state.getTaxDetails(),
                false,
                false,
                featureFlags.isEnabled(FeatureFlag.TAX_NOTES),
                featureFlags.isEnabled(FeatureFlag.SUB_TOTALS),
                nonEmptyOrNull(
                        featureFlags.isEnabled(FeatureFlag.SAVING_INFO_BANNER),
                        config.getSavingInfoBanner()
                ),
                buildPaymentInfo(
                        featureFlags.isEnabled(FeatureFlag.LOYALTY_PAYMENT),
                        featureFlags.isEnabled(FeatureFlag.PAYMENT_CHECKS_REARCHITECTURE),
                        (List) state.getPaymentMethods(),
                        (List) state.getAggregatedPayments(),
                        featureFlags.isEnabled(FeatureFlag.GIFT_CARDS_DEV)
                ),
                false,
                new SummarySmallOrderChargeData(true, false, null),
                false,
                null,
                loyaltyEarnings,
                false
        );
    }
}
