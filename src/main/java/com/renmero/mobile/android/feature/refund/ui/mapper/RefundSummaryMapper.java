/*
 * Turns refund summary data into summary widget content: a total price block, one line per product
 * and, when the subtotal flag is on, a subtotal section. Two feature flags choose net or gross
 * product prices and whether subtotals appear. Those flags and the subtotal title are each read
 * lazily once per mapper and then reused. buildSummary is the entry point. mapItems and
 * buildSummaryItems build their lines through buildItemWithDefaults$default, which resets selected
 * arguments before delegating to buildItem.
 */
package com.renmero.mobile.android.feature.refund.ui.mapper;

import android.content.res.Resources;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter;
import com.renmero.mobile.android.core.common.domain.model.SummaryItem;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.core.util.PriceFormatter;
import com.renmero.mobile.android.feature.refund.domain.model.RefundSubtotalItem;
import com.renmero.mobile.android.feature.refund.domain.model.RefundSummaryData;
import com.renmero.mobile.android.feature.refund.domain.model.RefundSummaryProduct;
import com.renmero.mobile.android.lib.summarywidget.model.AmountData;
import com.renmero.mobile.android.lib.summarywidget.model.BasketTotalPrice;
import com.renmero.mobile.android.lib.summarywidget.model.LabelData;
import com.renmero.mobile.android.lib.summarywidget.model.SingleContent;
import com.renmero.mobile.android.lib.summarywidget.model.SummaryLineUI;
import com.renmero.mobile.android.lib.summarywidget.model.SummaryWidgetContent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import org.joda.money.Money;

public final class RefundSummaryMapper {

    public final IsFeatureEnabledUseCase featureFlags;

    public final Resources resources;

    public final MoneyFormatter dataModel;

    public final PriceFormatter textUtils;

    /**
     * Kotlin lazy values: each is computed on first use and cached, so this instance does not see
     * flag or resource changes after that.
     */
    public final Lazy title$delegate;

    public final Lazy netGrossEnabled$delegate;

    public final Lazy subtotalEnabled$delegate;

    @javax.inject.Inject
    public RefundSummaryMapper(final IsFeatureEnabledUseCase featureFlags,
                               final Resources resources,
                               final MoneyFormatter dataModel,
                               final PriceFormatter textUtils) {
        featureFlags.getClass();
        resources.getClass();
        dataModel.getClass();
        textUtils.getClass();
        this.featureFlags = featureFlags;
        this.resources = resources;
        this.dataModel = dataModel;
        this.textUtils = textUtils;
        // The lambdas only capture this; no resource or flag is read until the matching getter
        // first runs.
        this.title$delegate = LazyKt.lazy(() -> readTitle(this));
        this.netGrossEnabled$delegate = LazyKt.lazy(() -> readNetGrossFlag(this));
        this.subtotalEnabled$delegate = LazyKt.lazy(() -> readSubtotalFlag(this));
    }

    /**
     * Bit 4 of mask clears the label and bit 8 forces a non-bold line. Other bits are ignored, so
     * text and price always pass through. Mask 12 applies both resets, while mask 8 keeps the
     * label. The last parameter is not used.
     */
    public static SummaryLineUI buildItemWithDefaults$default(RefundSummaryMapper mapper,
                                                              String text,
                                                              Money price,
                                                              CharSequence label,
                                                              boolean isBold,
                                                              int mask,
                                                              Object unused) {
        if ((mask & 4) != 0) {
            label = null;
        }
        if ((mask & 8) != 0) {
            isBold = false;
        }
        return mapper.buildItem(text, price, label, isBold);
    }

    public static String readTitle(RefundSummaryMapper mapper) {
        return mapper.resources.getString(ResourceIds.refund_summary_subtotal_title);
    }

    public static boolean readNetGrossFlag(RefundSummaryMapper mapper) {
        return mapper.featureFlags.isEnabled(FeatureFlag.SELF_SERVICE_REFUNDS_NETGROSS);
    }

    public static boolean readSubtotalFlag(RefundSummaryMapper mapper) {
        return mapper.featureFlags.isEnabled(FeatureFlag.SELF_SERVICE_REFUNDS_SUBTOTAL);
    }

    public final SummaryLineUI buildItem(String text, Money price, CharSequence label, boolean isBold) {
        LabelData labels = new LabelData(text, label, isBold);
        // A missing price becomes an empty amount string, so the line is built with "" rather than
        // null.
        String amount = (price != null) ? this.dataModel.formatMoneyAsDecimal(price) : null;
        if (amount == null) {
            amount = "";
        }
        AmountData amounts = new AmountData(amount, true);
        return new SummaryLineUI(labels, amounts, null, SummaryItem.ChargeKind.Items);
    }

    public final String getTitle() {
        return (String) this.title$delegate.getValue();
    }

    public final boolean isNetGrossEnabled() {
        return ((Boolean) this.netGrossEnabled$delegate.getValue()).booleanValue();
    }

    public final boolean isSubtotalEnabled() {
        return ((Boolean) this.subtotalEnabled$delegate.getValue()).booleanValue();
    }

    public final SummaryWidgetContent buildSummary(RefundSummaryData data) {
        data.getClass();

        // The headline always uses the gross total, whatever the net/gross flag says; a null gross
        // gives an empty price text.
        Money totalGross = data.getTotalPrice().getGross();
        String priceText = (totalGross != null) ? this.dataModel.formatMoneyAsDecimal(totalGross) : null;
        if (priceText == null) {
            priceText = "";
        }
        // The label beside the total is chosen by the net/gross flag.
        CharSequence taxIncludedLabel = this.textUtils.taxIncludedLabel(isNetGrossEnabled());
        BasketTotalPrice.Type kind = BasketTotalPrice.Type.Refund;
        BasketTotalPrice basketTotalPrice = new BasketTotalPrice(priceText, taxIncludedLabel, null, kind);

        List summaryItems = mapItems(data.getProducts());

        // Subtotal lines are added only when the subtotal flag is on; the other sections stay
        // empty lists.
        SingleContent basketContent = new SingleContent(summaryItems, CollectionsKt.emptyList(),
                isSubtotalEnabled() ? buildSummaryItems(data.getTotalPrice().getNet(), data.getSubtotalBreakdown()) : CollectionsKt.emptyList(), CollectionsKt.emptyList());

        return new SummaryWidgetContent(basketTotalPrice, CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, CollectionsKt.emptyList(), false, false,
                null, null, basketContent, null, null, null);
    }

    public final List mapItems(List products) {
        Iterable<RefundSummaryProduct> iterable = products;
        // Presized to the list's size, or to 10 when the iterable is not a collection.
        Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));

        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            RefundSummaryProduct product = (RefundSummaryProduct) iterator.next();
            String productName = product.getProductName();
            CharSequence taxExcludedLabel = this.textUtils.taxExcludedLabel(isNetGrossEnabled());
            // With the net/gross flag on, each product shows its net price, otherwise its gross
            // price. The tax-excluded label for the same flag is attached either way.
            Money priceAmount = isNetGrossEnabled() ? product.getPrice().getNet() : product.getPrice().getGross();

            // Mask 8 keeps the label and leaves the line not bold.
            destination.add(buildItemWithDefaults$default(this, productName, priceAmount,
                 taxExcludedLabel, false, 8, null));
        }

        return (List) destination;
    }

    public final List buildSummaryItems(Money netTotal, List subtotalBreakdown) {
        // Heading line: the lazily read subtotal title with the net total, bold, with the
        // tax-excluded label for the enabled case.
        SummaryLineUI heading = buildItem(getTitle(), netTotal,
                this.textUtils.taxExcludedLabel(true), true);

        Iterable<RefundSubtotalItem> subtotalItems = (Iterable<RefundSubtotalItem>) subtotalBreakdown;
        Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(subtotalItems, 10));

        Iterator iterator = subtotalItems.iterator();
        while (iterator.hasNext()) {
            RefundSubtotalItem item = (RefundSubtotalItem) iterator.next();
            // Mask 12 drops the label and bold, so breakdown rows carry only a name and an amount.
            destination.add(RefundSummaryMapper.buildItemWithDefaults$default(this, item.getName(),
                    item.getAmount(), null, false, 12, null));
        }

        // The heading always comes first. For example, a two-item breakdown yields three lines,
        // and an empty breakdown yields just the heading.
        return CollectionsKt.plus((Collection) CollectionsKt.listOf(heading), (List) destination);
    }
}
