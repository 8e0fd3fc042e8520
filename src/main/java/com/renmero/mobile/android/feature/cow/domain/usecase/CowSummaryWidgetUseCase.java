/*
 * Builds summary widget content for a cart checkout walk by feeding its totals, taxes, summary
 * lines, payment split, per-group summaries and loyalty earnings into the base class's summary
 * builder. Feature flags and app config decide which optional parts appear: tax notes, sub-totals,
 * the saving-info banner link and the small-order charge. The injected mapper and factory go to
 * the base class, and the loyalty check and earnings formatter run on each build.
 */
package com.renmero.mobile.android.feature.cow.domain.usecase;

import javax.inject.Inject;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.core.util.Logs;
import com.renmero.mobile.android.feature.cow.domain.model.CartCheckoutWalk;
import com.renmero.mobile.android.lib.config.model.ConfigModel;
import com.renmero.mobile.android.lib.loyalty.domain.usecase.EarningsSummaryFormatter;
import com.renmero.mobile.android.lib.loyalty.domain.usecase.IsLoyaltyUserCheck;
import com.renmero.mobile.android.lib.summarywidget.mapper.SummaryWidgetMapper;
import com.renmero.mobile.android.lib.summarywidget.model.SummaryModelFactory;
import com.renmero.mobile.android.lib.summarywidget.model.SummarySmallOrderChargeData;
import com.renmero.mobile.android.lib.summarywidget.model.SummaryWidgetContent;
import com.renmero.mobile.android.lib.summarywidget.usecase.BaseSummaryUseCase;

import java.util.List;

import timber.log.Timber;

public final class CowSummaryWidgetUseCase extends BaseSummaryUseCase {

    public final ConfigModel appConfig;

    public final IsFeatureEnabledUseCase featureFlags;

    public final IsLoyaltyUserCheck loyaltyUseCase;

    public final EarningsSummaryFormatter loyaltyRewardsUseCase;
    public static final int flags;
    static {
        flags = BaseSummaryUseCase.BASE_FLAGS;
    }

    @Inject
    public CowSummaryWidgetUseCase(IsFeatureEnabledUseCase featureFlags, IsLoyaltyUserCheck loyaltyUseCase, ConfigModel appConfig, EarningsSummaryFormatter loyaltyRewardsUseCase, SummaryWidgetMapper summaryWidgetMapper, SummaryModelFactory summaryModelFactory) {
        super(summaryWidgetMapper, summaryModelFactory);
        this.featureFlags = featureFlags;
        this.loyaltyUseCase = loyaltyUseCase;
        this.appConfig = appConfig;
        this.loyaltyRewardsUseCase = loyaltyRewardsUseCase;
    }

    /**
     * Flags are read on every build, so the widget follows the current flag state; the two
     * rearchitecture flags only steer which basket total selectBasketTotal returns, together with
     * the loyalty check and the totals.
     */
    public final SummaryWidgetContent buildSummaryWidget(CartCheckoutWalk cartCheckoutWalk) {
        Logs.logBreadcrumb(Timber.Forest, "cow: building summary widget content");
        // The banner URL is passed only when SAVING_INFO_BANNER is on. Mask 364544 sets bits 12,
        // 15, 16 and 18, so the null after the banner URL, the false and null after
        // SummarySmallOrderChargeData, and the last false all take the method's defaults; the true
        // and false before the tax-notes flag are used as written.
        return BaseSummaryUseCase.createSummary$default(this, selectBasketTotal(this.loyaltyUseCase.invoke(), cartCheckoutWalk.getTotals(), this.featureFlags.isEnabled(FeatureFlag.CHECKOUT_SUMMARY_REARCHITECTURE), this.featureFlags.isEnabled(FeatureFlag.PAYMENT_CHECKS_REARCHITECTURE)), cartCheckoutWalk.getTotals().getItemPriceAfterPromos(), (List) cartCheckoutWalk.getSummaryPerGroups(), (List) cartCheckoutWalk.getSummary(), (List) cartCheckoutWalk.getPaymentSplit(), cartCheckoutWalk.getTotals().getTaxation(), createBasketTaxes(cartCheckoutWalk.getTotals(), (List) cartCheckoutWalk.getTaxes()), true, false, this.featureFlags.isEnabled(FeatureFlag.TAX_NOTES), this.featureFlags.isEnabled(FeatureFlag.SUB_TOTALS), nonEmptyOrNull(this.featureFlags.isEnabled(FeatureFlag.SAVING_INFO_BANNER), this.appConfig.getSavingInfoBannerUrl()), null, this.featureFlags.isEnabled(FeatureFlag.SMALL_ORDER_CHARGE_FOR_CART), new SummarySmallOrderChargeData(true, true, null), false, null, this.loyaltyRewardsUseCase.formatEarnings(cartCheckoutWalk.getLoyalty().getEarnings()), false, 364544, null);
    }
}
