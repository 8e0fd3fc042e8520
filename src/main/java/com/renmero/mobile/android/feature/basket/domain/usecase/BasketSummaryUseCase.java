/*
 * Turns a cart checkout group into summary widget content through the base class's
 * createSummary$default. buildSummary always takes the total from selectBasketTotal and passes the
 * group and cart summaries unchanged. buildSummaryDetailed does this only for online orders.
 * Otherwise it uses the final price and filters every summary list through resolveItems. Both
 * methods convert each per-group summary with toCheckoutItem and format loyalty earnings with
 * resolveLoyaltyNumber. Feature flags and the loyalty check are read anew on every build.
 */
package com.renmero.mobile.android.feature.basket.domain.usecase;

import javax.inject.Inject;
import com.renmero.mobile.android.core.common.datamodel.loyalty.Loyalty;
import com.renmero.mobile.android.core.common.domain.model.basket.GroupTotals;
import com.renmero.mobile.android.core.common.domain.model.basket.Totals;
import com.renmero.mobile.android.core.common.domain.model.checkout.SummaryPerGroup;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.core.util.CartItemPartitions;
import com.renmero.mobile.android.lib.basket.data.mapper.BasketIdMapper;
import com.renmero.mobile.android.lib.config.model.ConfigModel;
import com.renmero.mobile.android.lib.loyalty.domain.usecase.EarningsSummaryFormatter;
import com.renmero.mobile.android.lib.loyalty.domain.usecase.IsLoyaltyUserCheck;
import com.renmero.mobile.android.lib.summarywidget.mapper.SummaryWidgetMapper;
import com.renmero.mobile.android.lib.summarywidget.model.SummaryModelFactory;
import com.renmero.mobile.android.lib.summarywidget.model.SummarySmallOrderChargeData;
import com.renmero.mobile.android.lib.summarywidget.model.SummaryWidgetContent;
import com.renmero.mobile.android.lib.summarywidget.usecase.BaseSummaryUseCase;
import com.renmero.mobile.android.lib.summarywidget.usecase.SummaryBuilder;
import com.renmero.mobile.core.basket.domain.model.Cart;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class BasketSummaryUseCase extends BaseSummaryUseCase implements SummaryBuilder {
    /**
     * Bitwise OR of the base class flags and the earnings formatter's stable flag.
     */
    public static final int SUMMARY_MASK = BaseSummaryUseCase.BASE_FLAGS | EarningsSummaryFormatter.$stable;
    public final IsFeatureEnabledUseCase featureFlags;
    public final IsLoyaltyUserCheck loyaltyEnabledCheck;
    public final BasketIdMapper checkoutMessageMapper;
    public final ConfigModel configProvider;
    public final EarningsSummaryFormatter loyaltyUseCase;

    @Inject
    public BasketSummaryUseCase(IsFeatureEnabledUseCase isFeatureEnabled, IsLoyaltyUserCheck isLoyaltyUserCheck, BasketIdMapper smallOrderMessageHelper, ConfigModel config, EarningsSummaryFormatter earningsSummaryFormatter, SummaryWidgetMapper summaryWidgetMapper, SummaryModelFactory summaryModelFactory) {
        super(summaryWidgetMapper, summaryModelFactory);
        this.featureFlags = isFeatureEnabled;
        this.loyaltyEnabledCheck = isLoyaltyUserCheck;
        this.checkoutMessageMapper = smallOrderMessageHelper;
        this.configProvider = config;
        this.loyaltyUseCase = earningsSummaryFormatter;
    }

    /**
     * Online orders get the same list instance back. Other orders keep only the first part of
     * partitionCartItems, split according to the virtual-cart tax flag.
     */
    public static final List resolveItems(List items, boolean isOnlineOrder, boolean useVirtualCartTaxCalculations) {
        if (isOnlineOrder) {
            return items;
        }
        return (List) CartItemPartitions.partitionCartItems(items, useVirtualCartTaxCalculations).getFirst();
    }

    /**
     * Passes the cart summary and payment split through unchanged. It sets the argument after the
     * small-order data to false. It also reads the TAX_NOTES and SUB_TOTALS flags, which the
     * detailed builder does not.
     */
    @Override
    @NotNull
    public SummaryWidgetContent buildSummary(@NotNull Cart.CheckoutGroup summary, boolean showButtons, boolean isVirtualCart) {
        // The total depends on whether the user is a loyalty user, on the totals, and on the two
        // rearchitecture flags.
        org.joda.money.Money basketTotal = selectBasketTotal(
                loyaltyEnabledCheck.invoke(),
                summary.getTotals(),
                featureFlags.isEnabled(FeatureFlag.CHECKOUT_SUMMARY_REARCHITECTURE),
                featureFlags.isEnabled(FeatureFlag.PAYMENT_CHECKS_REARCHITECTURE));
        org.joda.money.Money itemPriceAfterPromos = summary.getTotals().getItemPriceAfterPromos();
        List summariesPerGroup = summary.getSummariesPerGroup();
        // A null list of per-group summaries becomes an empty list, so the loop is skipped and no
        // checkout groups are sent.
        Iterable groups = summariesPerGroup == null ? CollectionsKt.emptyList() : summariesPerGroup;
        ArrayList checkoutGroups = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(groups, 10));
        for (com.renmero.mobile.core.basket.domain.model.SummaryPerGroup group : (Iterable<com.renmero.mobile.core.basket.domain.model.SummaryPerGroup>) groups) {
            checkoutGroups.add(toCheckoutItem(group));
        }
        // the mask marks the arguments that keep their default values
        return BaseSummaryUseCase.createSummary$default(
                this,
                basketTotal,
                itemPriceAfterPromos,
                checkoutGroups,
                (List) summary.getSummary(),
                (List) summary.getPaymentSplit(),
                summary.getTotals().getTaxation(),
                createBasketTaxes(summary.getTotals(), (List) summary.getTaxes()),
                showButtons,
                isVirtualCart,
                featureFlags.isEnabled(FeatureFlag.TAX_NOTES),
                featureFlags.isEnabled(FeatureFlag.SUB_TOTALS),
                nonEmptyOrNull(
                    featureFlags.isEnabled(FeatureFlag.SAVING_INFO_BANNER),
                    configProvider.getSavingsInfoUrl()
                )
                ,
                null,
                featureFlags.isEnabled(FeatureFlag.SMALL_ORDER_CHARGE_FOR_CART),
                new SummarySmallOrderChargeData(
                    false,
                    true,
                    checkoutMessageMapper.getSummaryText(summary.getSmallOrderCharge())
                ),
                false,
                null,
                resolveLoyaltyNumber(summary),
                false,
                364544,
                null
        );
    }

    /**
     * Differs from buildSummary in several ways. It passes the virtual-cart tax and hidden-tax
     * flags through. It filters summaries with resolveItems. It chooses the composable-view flag
     * by isSplitPayment: SPLIT_SINGLE when true and SPLIT_MULTIPLE when false.
     */
    @Override
    @NotNull
    public SummaryWidgetContent buildSummaryDetailed(@NotNull Cart.CheckoutGroup cart, boolean showButtons, boolean isVirtualCart, boolean isOnlineOrder, boolean useVirtualCartTaxCalculations, boolean hideIncludedTaxes, boolean isSplitPayment) {
        // For example, when isOnlineOrder is false the total is the cart's final price, and
        // neither the loyalty check nor the two rearchitecture flags are consulted.
        org.joda.money.Money basketTotal = isOnlineOrder ?
                        selectBasketTotal(
                        loyaltyEnabledCheck.invoke(),
                        cart.getTotals(),
                        featureFlags.isEnabled(FeatureFlag.CHECKOUT_SUMMARY_REARCHITECTURE),
                        featureFlags.isEnabled(FeatureFlag.PAYMENT_CHECKS_REARCHITECTURE))
                        : cart.getTotals().getFinalPrice();
        org.joda.money.Money itemPriceAfterPromos = cart.getTotals().getItemPriceAfterPromos();
        List summariesPerGroup = cart.getSummariesPerGroup();
        Iterable groups = summariesPerGroup == null ? CollectionsKt.emptyList() : summariesPerGroup;
        ArrayList checkoutGroups = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(groups, 10));
        // resolveItems runs once per group here and once more for the cart-level summary, always
        // with the same two flags.
        for (com.renmero.mobile.core.basket.domain.model.SummaryPerGroup group : (Iterable<com.renmero.mobile.core.basket.domain.model.SummaryPerGroup>) groups) {
            // only the summary of the group is replaced
            checkoutGroups.add(toCheckoutItem(group.copy(
                    group.getGroupName(),
                    group.getTotals(),
                    resolveItems(group.getSummary(), isOnlineOrder, useVirtualCartTaxCalculations),
                    group.getTaxDetails()
            )));
        }
        // the mask marks the arguments that keep their default values
        return BaseSummaryUseCase.createSummary$default(
                this,
                basketTotal,
                itemPriceAfterPromos,
                checkoutGroups,
                resolveItems(cart.getSummary(), isOnlineOrder, useVirtualCartTaxCalculations)
                ,
                (List) cart.getPaymentSplit(),
                cart.getTotals().getTaxation(),
                createBasketTaxes(cart.getTotals(), (List) cart.getTaxes()),
                useVirtualCartTaxCalculations,
                hideIncludedTaxes,
                showButtons,
                isVirtualCart,
                nonEmptyOrNull(
                    featureFlags.isEnabled(FeatureFlag.SAVING_INFO_BANNER),
                    configProvider.getSavingsInfoUrl()
                ),
                null,
                featureFlags.isEnabled(FeatureFlag.SMALL_ORDER_CHARGE_FOR_CART),
                new SummarySmallOrderChargeData(false, true, checkoutMessageMapper.getSummaryText(cart.getSmallOrderCharge())),
                featureFlags.isEnabled(isSplitPayment ?
                        FeatureFlag.COMPOSABLE_SUMMARY_VIEW_ON_BASKET_SPLIT_SINGLE :
                        FeatureFlag.COMPOSABLE_SUMMARY_VIEW_ON_BASKET_SPLIT_MULTIPLE
                ),
                null,
                resolveLoyaltyNumber(cart),
                false,
                331776,
                null
        );
    }

    public final String resolveLoyaltyNumber(Cart.CheckoutGroup cart) {
        Loyalty loyalty = cart.getLoyalty();
        // Passes null to formatEarnings when the cart has no loyalty data and returns whatever the
        // formatter produces.
        return loyaltyUseCase.formatEarnings(loyalty != null ? loyalty.getEarnings() : null);
    }

    public final SummaryPerGroup toCheckoutItem(com.renmero.mobile.core.basket.domain.model.SummaryPerGroup group) {
        Totals totals = group.getTotals();
        // Only the final price, the price after promotions and the taxation are kept from the
        // totals. If the group has no totals, GroupTotals is null.
        return new SummaryPerGroup(group.getGroupName(), totals != null ? new GroupTotals(totals.getFinalPrice(), totals.getItemPriceAfterPromos(), totals.getTaxation()) : null, (List) group.getSummary(), group.getTaxDetails());
    }
}
