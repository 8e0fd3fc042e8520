/*
 * Builds the two summary widgets for an order details screen from an OrderDetails2. The main
 * summary comes from the base class helper, fed with order totals, per-group and order-level rows
 * and payment data. Several feature flags shape it, and one flag also removes savings rows through
 * OrderDetailsMappers. A second widget shows an item count, or empty text when the order has no
 * mixed substitution case.
 */
package com.renmero.mobile.android.feature.orderdetails.usecase;

import android.content.res.Resources;

import com.renmero.mobile.android.core.StyleIds;
import com.renmero.mobile.android.core.common.domain.model.SummaryItem;
import com.renmero.mobile.android.core.common.domain.model.checkout.SummaryPerGroup;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.lib.loyalty.domain.usecase.EarningsSummaryFormatter;
import com.renmero.mobile.android.lib.order.details.domain.model.OrderDetails2;
import com.renmero.mobile.android.lib.order.details.domain.model.OrderItem;
import com.renmero.mobile.android.lib.summarywidget.mapper.SummaryWidgetMapper;
import com.renmero.mobile.android.lib.summarywidget.model.BasketTotalPrice;
import com.renmero.mobile.android.lib.summarywidget.model.SummaryModelFactory;
import com.renmero.mobile.android.lib.summarywidget.model.SummarySmallOrderChargeData;
import com.renmero.mobile.android.lib.summarywidget.model.SummaryWidgetContent;
import com.renmero.mobile.android.lib.summarywidget.usecase.BaseSummaryUseCase;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;

import org.jetbrains.annotations.NotNull;

public final class OrderDetailsSummaryUseCase extends BaseSummaryUseCase {
    /**
     * Read on every getSummaryPair call, so flag changes take effect on the next summary build.
     */
    public final IsFeatureEnabledUseCase featureFlags;
    public final Resources resources;
    /**
     * Turns the order's loyalty earnings into the text passed to the summary.
     */
    public final EarningsSummaryFormatter loyaltyUseCase;

    @javax.inject.Inject
    public OrderDetailsSummaryUseCase(@NotNull IsFeatureEnabledUseCase featureFlags, @NotNull Resources resources, @NotNull EarningsSummaryFormatter loyaltyUseCase, @NotNull SummaryWidgetMapper summaryMapper, @NotNull SummaryModelFactory summaryModelFactory) {
        super(summaryMapper, summaryModelFactory);
        this.featureFlags = featureFlags;
        this.resources = resources;
        this.loyaltyUseCase = loyaltyUseCase;
    }

    /**
     * Returns the full summary first. The second item is an item-count summary only when some item
     * has both a substituted and a missing quantity; otherwise it is an empty summary.
     */
    @NotNull
    public final Pair<SummaryWidgetContent, SummaryWidgetContent> getSummaryPair(@NotNull OrderDetails2 orderDetails) {
        SummaryWidgetContent summary;
        OrderDetails2.OrderLoyaltyInfo loyaltyInfo = orderDetails.getLoyaltyInfo();
        // A missing loyalty block passes null to the formatter instead of failing.
        final String formatEarnings = this.loyaltyUseCase.formatEarnings(loyaltyInfo != null ? loyaltyInfo.getEarnings() : null);
        // One flag drives two things: removing savings rows from groups and items, and, negated,
        // the later boolean argument near the end of the call.
        final boolean isEnabled = this.featureFlags.isEnabled(FeatureFlag.ONLINE_RECEIPT_PROMOTIONS_HIDDEN);
        // The order-level rows use the placed order's price after promotions as the Items amount,
        // while each group uses its own totals.
        final SummaryWidgetContent summaryInput = BaseSummaryUseCase.createSummary$default(this, orderDetails.getPlacedOrder().getTotalValue().getMoney(), orderDetails.getPlacedOrder().getItemPriceAfterPromos(), OrderDetailsMappers.processBaskets((List<SummaryPerGroup>) orderDetails.getSummaryPerGroups(), isEnabled), OrderDetailsMappers.processItems((List<SummaryItem>) orderDetails.getOrderSummary(), isEnabled, orderDetails.getPlacedOrder().getItemPriceAfterPromos()), (List<SummaryItem>) orderDetails.getPaymentSplit(), orderDetails.getPlacedOrder().getTotalValue().getTaxation(), orderDetails.getTaxDetails(), false, false, this.featureFlags.isEnabled(FeatureFlag.TAX_NOTES), this.featureFlags.isEnabled(FeatureFlag.SUB_TOTALS), null, buildPaymentInfo(this.featureFlags.isEnabled(FeatureFlag.LOYALTY_PAYMENT), this.featureFlags.isEnabled(FeatureFlag.PAYMENT_CHECKS_REARCHITECTURE), orderDetails.getPlacedOrder().getPaymentMethods(), orderDetails.getPlacedOrder().getAggregatedPayments(), this.featureFlags.isEnabled(FeatureFlag.GIFT_CARDS_DEV)), false, new SummarySmallOrderChargeData(true, false, null), false, null, formatEarnings, !isEnabled, 100352, null);
        Iterable<OrderItem> items = orderDetails.getItems();
        // An empty Collection skips the loop; other Iterables are walked even when empty.
        if (!(items instanceof Collection) || !((Collection) items).isEmpty()) {
            Iterator<OrderItem> iterator = items.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                OrderItem next = iterator.next();
                // The search stops at the first item with both substituted and missing quantities
                // above zero. An item with 2 substituted and 0 missing does not qualify.
                if (next.getSubstitutedQuantity() > 0 && next.getMissingQuantity() > 0) {
                    summary = getItemsSummary(orderDetails);
                    return TuplesKt.to(summaryInput, summary);
                }
            }
        }
        // Reached when no item qualifies, including when there are no items at all.
        summary = getEmptySummary();
        return TuplesKt.to(summaryInput, summary);
    }

    /**
     * An empty-text Custom item gives the second slot a value that is never null.
     */
    public final SummaryWidgetContent getEmptySummary() {
        return createTextItem$default(this, "", null, BasketTotalPrice.Type.Custom, 2, null);
    }

    /**
     * Sums the base, substituted, missing and returned quantities over all items. For example, 2 + 3 + 1 +
     * 0 gives 6.
     */
    public final SummaryWidgetContent getItemsSummary(OrderDetails2 orderDetails) {
        Iterable<OrderItem> items = orderDetails.getItems();
        int count = 0;
        for (OrderItem item : items) {
            count += item.getBaseQuantity() + item.getSubstitutedQuantity() + item.getMissingQuantity() + item.getReturnedQuantity();
        }
        // The plural form is chosen from the total count, which is also the formatted argument;
        // with no items the count is 0.
        String text = this.resources.getQuantityString(StyleIds.itemCount, count, Integer.valueOf(count));
        return createTextItem$default(this, text, null, BasketTotalPrice.Type.Custom, 2, null);
    }
}
