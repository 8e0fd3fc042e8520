/*
 * Turns summary input into the display models the summary widget renders: total lines, charge
 * lines, tax blocks and whole SummaryWidgetContent objects. createCheckoutItem and createOrderItem
 * take a prepared SummaryData and build its total line with createTotalLine. createCheckoutItem
 * also builds a grouped layout (buildSummary → mapCheckouts → createOrderSummary) or a single
 * layout (buildSummaryGroup). Every charge line goes through filterSmallOrderCharge and then
 * decorateSmallOrderCharge. Tax blocks come from mapDiscountTotals and payment lines from
 * mapOrderCharges. The factory holds only its injected formatters and Resources, which are set
 * once in the constructor, so calls share no mutable state and can run in any order.
 */
package com.renmero.mobile.android.lib.summarywidget.model;

import javax.inject.Inject;
import android.content.res.Resources;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter;
import com.renmero.mobile.android.core.common.domain.Taxation;
import com.renmero.mobile.android.core.common.domain.model.SummaryItem;
import com.renmero.mobile.android.core.common.domain.model.Tax;
import com.renmero.mobile.android.core.common.domain.model.TaxDetails;
import com.renmero.mobile.android.core.common.domain.model.basket.GroupTotals;
import com.renmero.mobile.android.core.common.domain.model.checkout.SummaryPerGroup;
import com.renmero.mobile.android.core.util.PrefixedCharSequence;
import com.renmero.mobile.android.core.util.PriceFormatter;
import com.renmero.mobile.android.lib.summarywidget.datamodel.SummaryAmountFormatter;
import com.renmero.mobile.android.lib.summarywidget.widget.SummaryFormatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

public final class SummaryModelFactory {

    /**
     * OR-ed into BaseSummaryUseCase.BASE_FLAGS and OrderSummaryUseCase.ORDER_FLAGS.
     */
    public static final int MODEL_FLAGS = 8;

    /**
     * Supplies the tax label on total lines and the tax-excluded note that withTextLabel puts on
     * tax blocks.
     */
    public final PriceFormatter textFormatter;
    /**
     * Formats the amount text of every charge, payment, header and tax line.
     */
    public final SummaryAmountFormatter amountFormatter;
    /**
     * Produces the label text of each individual tax line in mapDiscountTotals.
     */
    public final SummaryFormatter widgetMapper;
    public final MoneyFormatter moneyFormatter;
    /**
     * Source of the subtotal prefix, subtotal text, subtotal header and small order charge info
     * strings.
     */
    public final Resources resources;

    @Inject
    public SummaryModelFactory(PriceFormatter textFormatter,
                               SummaryAmountFormatter amountFormatter,
                               SummaryFormatter widgetMapper,
                               MoneyFormatter moneyFormatter,
                               Resources resources) {
        this.textFormatter = textFormatter;
        this.amountFormatter = amountFormatter;
        this.widgetMapper = widgetMapper;
        this.moneyFormatter = moneyFormatter;
        this.resources = resources;
    }

    /**
     * Builds the headline price row. The amount text is the decimal-formatted total, and its type
     * is Subtotal when isSubtotal is set, otherwise Total. The details text depends on the two
     * display flags; itemPriceAfterPromos is passed through unchanged.
     */
    public final BasketTotalPrice createTotalLine(org.joda.money.Money total, org.joda.money.Money itemPriceAfterPromos,
                                                  Taxation taxation, boolean isSubtotal, boolean showSubtotals,
                                                  boolean showTaxationLabels) {
        // A null total, or a formatter that returns null, leaves the amount as an empty string
        // instead of failing.
        String formattedTotal = "";
        if (total != null) {
            String formatted = moneyFormatter.formatMoneyAsDecimal(total);
            if (formatted != null) {
                formattedTotal = formatted;
            }
        }

        // Subtotals are shown without tax labels, so the details are the subtotal prefix and text
        // for a subtotal and nothing for a total. For example, showTaxationLabels=false,
        // showSubtotals=true and isSubtotal=false gives a Total row with null details.
        if (!showTaxationLabels && showSubtotals) {
            PrefixedCharSequence details = isSubtotal ? new PrefixedCharSequence(
                Objects.requireNonNull(resources.getString(ResourceIds.subtotalPrefix)),
                Objects.requireNonNull(resources.getString(ResourceIds.subtotalText))
            ) : null;
            BasketTotalPrice.Type totalType = isSubtotal
                ? BasketTotalPrice.Type.Subtotal
                : BasketTotalPrice.Type.Total;
            return new BasketTotalPrice(formattedTotal, details, itemPriceAfterPromos, totalType);
        }

        // Every other flag combination takes its details from the tax label formatter, which is
        // told whether taxation labels are shown.
        CharSequence taxLabel = textFormatter.formatTaxLabel(showTaxationLabels, taxation);
        BasketTotalPrice.Type totalType = isSubtotal
            ? BasketTotalPrice.Type.Subtotal
            : BasketTotalPrice.Type.Total;
        return new BasketTotalPrice(formattedTotal, taxLabel, itemPriceAfterPromos, totalType);
    }

    /**
     * Builds one checkout group: its name, its filtered and decorated charge lines, its tax block
     * (empty unless taxation labels are shown and tax details exist) and an optional group total.
     */
    public final SummaryGroupUI createOrderSummary(
        SummaryPerGroup checkout,
        boolean isFinalPriceSubtotal,
        boolean shouldSplit,
        boolean showTaxationLabels,
        SummarySmallOrderChargeData smallOrderChargeData,
        boolean showGroupTotals
    ) {
        String groupName = checkout.getGroupName();
        List<SummaryLineUI> summaryLines = mapChargeItems(
            checkout.getSummary(),
            shouldSplit,
            smallOrderChargeData
        );
        List<SummaryLineUI> discountTotal = mapDiscountTotals(
            showTaxationLabels,
            checkout.getTaxDetails()
        );

        BasketTotalPrice groupTotal = null;

        // Without showGroupTotals the group total stays null.
        if (showGroupTotals) {
            GroupTotals totals = checkout.getTotals();
            org.joda.money.Money total;
            // In subtotal mode the group shows the item price after promos instead of the final
            // price. Missing totals give a null amount, which createTotalLine renders as an empty
            // string.
            if (isFinalPriceSubtotal) {
                total = totals != null ? totals.getItemPriceAfterPromos() : null;
            } else {
                total = totals != null ? totals.getFinalPrice() : null;
            }
            // shouldSplit is passed as createTotalLine's showSubtotals, so the subtotal-prefix
            // branch there depends on splitting.
            groupTotal = createTotalLine(
                total,
                checkout.getTotals() != null ? checkout.getTotals().getItemPriceAfterPromos() : null,
                checkout.getTotals() != null ? checkout.getTotals().getTaxation() : null,
                isFinalPriceSubtotal,
                shouldSplit,
                showTaxationLabels
            );
        }

        return new SummaryGroupUI(
            groupName,
            summaryLines,
            discountTotal,
            groupTotal
        );
    }

    /**
     * Grouped layout: one SummaryGroupUI per checkout plus the payment split lines. The summary's
     * showSubtotals flag acts as shouldSplit for every group.
     */
    public final GroupedSummary buildSummary(SummaryData summary) {
        List<SummaryLineUI> paymentLines = mapOrderCharges(summary.getPaymentSplit());
        List<SummaryGroupUI> groups = mapCheckouts(
            summary.getCheckouts(),
            summary.isFinalPriceSubtotal(),
            summary.getShowSubtotals(),
            summary.getShowTaxationLabels(),
            summary.getSmallOrderChargeData(),
            summary.getShowGroupTotals()
        );
        return new GroupedSummary(groups, paymentLines);
    }

    public final List<SummaryGroupUI> mapCheckouts(
        List<SummaryPerGroup> checkouts,
        boolean isFinalPriceSubtotal,
        boolean shouldSplit,
        boolean showTaxationLabels,
        SummarySmallOrderChargeData smallOrderChargeData,
        boolean showGroupTotals
    ) {
        // collectionSizeOrDefault sizes the list to the checkout count because a List is a
        // Collection. Groups keep the input order.
        ArrayList<SummaryGroupUI> groups = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(checkouts, 10));
        for (SummaryPerGroup checkout : checkouts) {
            groups.add(createOrderSummary(
                checkout,
                isFinalPriceSubtotal,
                shouldSplit,
                showTaxationLabels,
                smallOrderChargeData,
                showGroupTotals
            ));
        }
        return groups;
    }

    /**
     * Payment lines are never headers or small-order-charge lines: they have no icon and no
     * subtype. Their AmountData flag is always true, whereas mapChargeItems sets it only for
     * ChargeType.Charge.
     */
    public final List<SummaryLineUI> mapOrderCharges(List<SummaryItem> charges) {
        ArrayList<SummaryLineUI> lines = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(charges, 10));
        for (SummaryItem it : charges) {
            lines.add(new SummaryLineUI(
                new LabelData(
                    it.getTitle(),
                    it.getNote(),
                    false
                ),
                new AmountData(SummaryAmountFormatter.formatAmount$default(amountFormatter, it, false, 2, null)
                    .toString(),
                    true
                ),
                null,
                null
            ));
        }
        return lines;
    }

    /**
     * A content item that only carries a title as a Total row and the given payment summary. All
     * lists are empty, every flag is false and the summary group is an empty SingleContent.
     */
    public final SummaryWidgetContent createTitleItem(String title, SummaryPayment summaryPayment) {
        return new SummaryWidgetContent(
            new BasketTotalPrice(title, null, null, BasketTotalPrice.Type.Total),
            CollectionsKt.emptyList(),
            CollectionsKt.emptyList(),
            null,
            CollectionsKt.emptyList(),
            false,
            false,
            null,
            summaryPayment,
            new SingleContent(),
            null,
            null,
            null
        );
    }

    /**
     * Like createTitleItem but with details text and a caller-chosen row type, and without any
     * payment summary.
     */
    public final SummaryWidgetContent createTextItem(String title, CharSequence details,
                                                     BasketTotalPrice.Type type) {
        return new SummaryWidgetContent(
            new BasketTotalPrice(title, details, null, type),
            CollectionsKt.emptyList(),
            CollectionsKt.emptyList(),
            null,
            CollectionsKt.emptyList(),
            false,
            false,
            null,
            null,
            new SingleContent(),
            null,
            null,
            null
        );
    }

    /**
     * Maps each item to a line that keeps its charge kind as the subtype, so that small order
     * charges can be recognised. Lines dropped by filterSmallOrderCharge are left out, and the
     * survivors keep their input order.
     */
    public final List<SummaryLineUI> mapChargeItems(List<SummaryItem> summary,
                                                    boolean shouldSplit,
                                                    SummarySmallOrderChargeData smallOrderChargeData) {
        ArrayList<SummaryLineUI> arrayList = new ArrayList<>();
        for (SummaryItem item : summary) {
            SummaryLineUI summaryLine = null;
            SummaryLineUI filterSmallOrderCharge = filterSmallOrderCharge(new SummaryLineUI(new LabelData(
                item.getTitle(),
                item.getNote(),
                false
            ), new AmountData(SummaryAmountFormatter.formatAmount$default(amountFormatter, item, false, 2, null)
                .toString(), item.getChargeType() == SummaryItem.ChargeType.Charge), null, item.getChargeKind()),
                shouldSplit, smallOrderChargeData);
            // Only lines that survive the filter are decorated. summaryLine stays null exactly
            // when the filter dropped the line.
            if (filterSmallOrderCharge != null) {
                summaryLine = decorateSmallOrderCharge(filterSmallOrderCharge, smallOrderChargeData);
            }
            if (summaryLine != null) {
                arrayList.add(summaryLine);
            }
        }
        return arrayList;
    }

    /**
     * Builds the secondary block: a subtotal header showing total, followed by the filtered and
     * decorated item lines. Unlike mapChargeItems, amounts here go through formatAmount(it, true).
     */
    public final List<SummaryLineUI> mapItemsWithHeader(org.joda.money.Money total,
                                                        List<SummaryItem> items,
                                                        boolean shouldSplit,
                                                        SummarySmallOrderChargeData smallOrderChargeData) {
        // An empty item list yields no header at all. If every item is filtered out, however, the
        // header is still returned on its own.
        if (items.isEmpty()) {
            return CollectionsKt.emptyList();
        }

        Collection<SummaryLineUI> header = CollectionsKt.listOf(
            new SummaryLineUI(
                new LabelData(
                    Objects.requireNonNull(resources.getString(ResourceIds.subtotalHeader)),
                    null,
                    true
                ),
                new AmountData(amountFormatter.formatMoney(total)
                    .toString(),
                    true
                ),
                null,
                null
            )
        );
        Collection<SummaryLineUI> lines = new ArrayList<>();
        for (SummaryItem it : items) {
            SummaryLineUI filterSmallOrderCharge = filterSmallOrderCharge(new SummaryLineUI(new LabelData(
                it.getTitle(),
                it.getNote(),
                false
            ), new AmountData(amountFormatter.formatAmount(it, true)
                .toString(), it.getChargeType() == SummaryItem.ChargeType.Charge), null, it.getChargeKind()),
                shouldSplit, smallOrderChargeData);

            SummaryLineUI summaryLine;
            if (filterSmallOrderCharge != null) {
                summaryLine = decorateSmallOrderCharge(filterSmallOrderCharge, smallOrderChargeData);
            } else {
                summaryLine = null;
            }
            if (summaryLine != null) {
                lines.add(summaryLine);
            }
        }
        // The header always comes first, ahead of the item lines.
        return CollectionsKt.plus(header, lines);
    }

    /**
     * Single layout: primary lines, a secondary block headed by itemPriceAfterPromos, a tax block
     * and payment lines. They are passed to SingleContent in the order primary, tax, secondary,
     * payment, which differs from the order they are built in.
     */
    public final SingleContent buildSummaryGroup(SummaryData summary) {
        List<SummaryLineUI> primaryLines = mapChargeItems(
            summary.getPrimarySummaryLines(),
            summary.getShowSubtotals(),
            summary.getSmallOrderChargeData()
        );
        List<SummaryLineUI> secondaryLines = mapItemsWithHeader(
            summary.getItemPriceAfterPromos(),
            summary.getSecondarySummaryLines(),
            summary.getShowSubtotals(),
            summary.getSmallOrderChargeData()
        );
        List<SummaryLineUI> taxLines = mapDiscountTotals(
            summary.getShowTaxationLabels(),
            summary.getTaxDetails()
        );
        List<SummaryLineUI> paymentLines = mapOrderCharges(
            summary.getPaymentSplit()
        );
        return new SingleContent(primaryLines, taxLines, secondaryLines, paymentLines);
    }

    /**
     * Returns the tax block: a subtotal header carrying the tax-excluded note and the subtotal
     * amount, then one line per tax. It is empty unless showTaxationLabels is true and taxDetails
     * is non-null.
     */
    public final List<SummaryLineUI> mapDiscountTotals(boolean showTaxationLabels, TaxDetails taxDetails) {
        if (showTaxationLabels && taxDetails != null) {
            // Any note already on taxDetails is replaced here, so the header always shows the
            // tax-excluded label.
            TaxDetails labelledTaxDetails = withTextLabel(taxDetails);

            Collection<SummaryLineUI> header = CollectionsKt.listOf(
                new SummaryLineUI(
                    new LabelData(
                        Objects.requireNonNull(resources.getString(ResourceIds.subtotalHeader)),
                        labelledTaxDetails.getNote(),
                        true
                    ),
                    new AmountData(amountFormatter.formatMoney(labelledTaxDetails.getSubTotal()).toString(), true),
                    null,
                    null
                )
            );
            List<Tax> taxes = labelledTaxDetails.getTaxes();
            Collection<SummaryLineUI> taxLines = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(taxes, 10));
            for (Tax tax : taxes) {
                taxLines.add(new SummaryLineUI(
                    new LabelData(
                        widgetMapper.format(tax),
                        null,
                        false
                    ),
                    new AmountData(amountFormatter.formatMoney(tax.getAmount())
                        .toString(),
                        true
                    ),
                    null,
                    null
                ));
            }
            return CollectionsKt.plus(header, taxLines);
        }
        return CollectionsKt.emptyList();
    }

    /**
     * Chooses the grouped layout when the summary has grouped lines, otherwise the single layout,
     * and places it in the summaryGroup slot. The flat list fields stay empty and the
     * showSubtotals slot is false, because the lines live inside the group.
     */
    public final SummaryWidgetContent createCheckoutItem(SummaryData summary) {
        Expandable summaryGroup = summary.getHasGroupedSummaryLines() ? buildSummary(summary) : buildSummaryGroup(summary);
        return new SummaryWidgetContent(
            createTotalLine(
                summary.getFinalPrice(),
                summary.getItemPriceAfterPromos(),
                summary.getTaxation(),
                summary.isFinalPriceSubtotal(),
                summary.getShowSubtotals(),
                summary.getShowTaxationLabels()
            ),
            CollectionsKt.emptyList(),
            CollectionsKt.emptyList(),
            null,
            CollectionsKt.emptyList(),
            false,
            summary.isEligibleForQuickAdd(),
            summary.getSavingsInfoUrl(),
            summary.getOrderDeltas(),
            summaryGroup,
            summary.getSmallOrderChargeData() == null || !summary.getShowSubtotals()
                ? null
                : summary.getSmallOrderChargeData().getBottomComponentMessage(),
            summary.getSavingByPaymentMethod(),
            summary.getLoyaltyEarningsMessage()
        );
    }

    /**
     * Unlike createCheckoutItem, this puts the raw summary item lists, the relabelled tax details
     * and the showSubtotals flag straight into the content. The group slot gets an empty
     * SingleContent, and no saving by payment method is passed.
     */
    public final SummaryWidgetContent createOrderItem(SummaryData summary) {
        return new SummaryWidgetContent(
            createTotalLine(
                summary.getFinalPrice(),
                summary.getItemPriceAfterPromos(),
                summary.getTaxation(),
                summary.isFinalPriceSubtotal(),
                summary.getShowSubtotals(),
                summary.getShowTaxationLabels()
            ),
            summary.getPrimarySummaryLines(),
            summary.getPaymentSplit(),
            summary.getTaxDetails() == null ? null : withTextLabel(summary.getTaxDetails()),
            summary.getSecondarySummaryLines(),
            summary.getShowSubtotals(),
            summary.isEligibleForQuickAdd(),
            summary.getSavingsInfoUrl(),
            summary.getOrderDeltas(),
            new SingleContent(),
            summary.getSmallOrderChargeData() == null || !summary.getShowSubtotals()
                ? null
                : summary.getSmallOrderChargeData().getBottomComponentMessage(),
            null,
            summary.getLoyaltyEarningsMessage()
        );
    }

    // Drops the small order charge line when subtotals are split, unless it should always be shown.
    public final SummaryLineUI filterSmallOrderCharge(SummaryLineUI it, boolean shouldSplit, SummarySmallOrderChargeData smallOrderChargeData) {
        // A line is dropped only when all of these hold: it is a small order charge, shouldSplit
        // is true, and the data is missing or not set to show the line independently. For example,
        // shouldSplit=true with null data drops the line, while shouldSplit=false always keeps it.
        if (it.getSubtype() == SummaryItem.ChargeKind.SmallOrderCharge &&
            ((smallOrderChargeData == null || !smallOrderChargeData.getShowLineItemIndependentOfSubtotals()) && shouldSplit)) {
            return null;
        }
        return it;
    }

    public final TaxDetails withTextLabel(TaxDetails taxDetails) {
        // Keeps the subtotal and the taxes and sets the note to the tax-excluded label.
        return taxDetails.copy(taxDetails.getSubTotal(), textFormatter.taxExcludedLabel(true), taxDetails.getTaxes());
    }

    /**
     * Adds the info icon with the small order charge info text only to small-order-charge lines,
     * and only when the data is present and asks for an icon. All other lines are returned
     * unchanged.
     */
    public final SummaryLineUI decorateSmallOrderCharge(SummaryLineUI it, SummarySmallOrderChargeData smallOrderChargeData) {
        if (it.getSubtype() == SummaryItem.ChargeKind.SmallOrderCharge && smallOrderChargeData != null) {
            if (smallOrderChargeData.getShowIconForLineItem()) {
                return it.copy(it.getLabel(), it.getAmount(),
                    new IconData(DrawableIds.infoIcon, resources.getString(ResourceIds.smallOrderChargeInfo)),
                    it.getSubtype());
            }
        }
        return it;
    }
}
