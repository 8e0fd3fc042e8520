/*
 * Static sample data for previewing the basket split and summary UI. It covers summary lines, a
 * payment summary widget with its header, a product card, an empty order item and a shipping
 * group's checkout data. Values are fixed literals, and money amounts are joda-money Money in EUR
 * or GBP, so previews render the same each time. The overloads that take an int mask and an Object
 * replace selected parameters with defaults before calling the plain versions.
 */
package com.renmero.mobile.android.feature.basket.ui.split;

import com.renmero.mobile.android.core.common.domain.Taxation;
import com.renmero.mobile.android.core.common.domain.model.SummaryItem;
import com.renmero.mobile.android.core.common.domain.model.TaxationMoney;
import com.renmero.mobile.android.core.ui.orderitems.OrderItemUiModel;
import com.renmero.mobile.android.core.util.PrefixedCharSequence;
import com.renmero.mobile.android.feature.basket.ui.split.model.CheckoutUiData;
import com.renmero.mobile.android.lib.product.ui.composables.ProductPreviews;
import com.renmero.mobile.android.lib.product.ui.model.ProductAlternativeUIModel;
import com.renmero.mobile.android.lib.product.ui.model.ProductUIModel;
import com.renmero.mobile.android.lib.product.ui.view.AlternativesMode;
import com.renmero.mobile.android.lib.summarywidget.model.AmountData;
import com.renmero.mobile.android.lib.summarywidget.model.BasketTotalPrice;
import com.renmero.mobile.android.lib.summarywidget.model.LabelData;
import com.renmero.mobile.android.lib.summarywidget.model.SummaryLineUI;
import com.renmero.mobile.android.lib.summarywidget.model.SummaryWidgetContent;
import com.renmero.mobile.core.basket.domain.model.ShippingGroupData;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import org.joda.money.CurrencyUnit;

public abstract class BasketSplitPreviewData {
    /**
     * Five summary lines labelled 1, 2, 3, 5 and 6, mixing lines with and without a note, long
     * labels and signed or unsigned amounts. The amounts are already formatted strings with the
     * euro sign, not Money values.
     */
    public static List createSummaryItemsPreview() {
        return CollectionsKt.listOf(new SummaryLineUI[]{new SummaryLineUI(new LabelData(
                "1. Example label",
                "(extra note)",
                true
        ),
                new AmountData(
                        "+357.74€",
                        true
                ),
                null,
                null,
                12, null
        ),
                new SummaryLineUI(new LabelData("2. Example label", null, false, 6, null),
                new AmountData("-357.74€", false),
                null,
                null,
                        12, null),
                new SummaryLineUI(new LabelData("3. Example label", null, false, 6, null),
                new AmountData("-357.74€", false, 2, null),
                null,
                null,
                        12, null),
                new SummaryLineUI(new LabelData("5. Extra long label with super extra long text", null, false, 6, null),
                new AmountData("357.74€", false, 2, null),
                null,
                null,
                        12, null),
                new SummaryLineUI(new LabelData("6. Extra long label with super extra long text",
                "(and note)",
                false,
                4,
                null),
                new AmountData("357.74€", false, 2, null),
                null,
                null,
                        12, null)
        });
    }

    /**
     * Builds the widget from createSummaryHeaderPreview and five SummaryItems that reuse the
     * labels of createSummaryItemsPreview. Every item is EUR 357.74 of kind Items. The second item
     * is a Saving and the rest are Charges. Only the loyalty earnings message comes from the
     * caller; the remaining slots get fixed null or false values.
     */
    public static SummaryWidgetContent createPaymentSummaryPreview(
            String totalTitle,
            String loyaltyEarningsMessage
    ) {
        // Money.of with a double goes through BigDecimal and throws ArithmeticException if the
        // value needs more decimals than the currency allows. 357.74 fits the two decimals of EUR.
        return new SummaryWidgetContent(
                createSummaryHeaderPreview(totalTitle),
                CollectionsKt.listOf(new SummaryItem[]{
                        new SummaryItem(
                                "1. Example label", "(extra note)",
                                Objects.requireNonNull(org.joda.money.Money.of(CurrencyUnit.EUR, 357.74)),
                                SummaryItem.ChargeType.Charge,
                                SummaryItem.ChargeKind.Items
                        ),
                        new SummaryItem(
                                "2. Example label", null,
                                Objects.requireNonNull(org.joda.money.Money.of(CurrencyUnit.EUR, 357.74)),
                                SummaryItem.ChargeType.Saving,
                                SummaryItem.ChargeKind.Items
                        ),
                        new SummaryItem(
                                "3. Example label", null,
                                Objects.requireNonNull(org.joda.money.Money.of(CurrencyUnit.EUR, 357.74)),
                                SummaryItem.ChargeType.Charge,
                                SummaryItem.ChargeKind.Items
                        ),
                        new SummaryItem(
                                "5. Extra long label with super extra long text", null,
                                Objects.requireNonNull(org.joda.money.Money.of(CurrencyUnit.EUR, 357.74)),
                                SummaryItem.ChargeType.Charge,
                                SummaryItem.ChargeKind.Items
                        ),
                        new SummaryItem(
                                "6. Extra long label with super extra long text",
                                "(and note)",
                                Objects.requireNonNull(org.joda.money.Money.of(CurrencyUnit.EUR, 357.74)),
                                SummaryItem.ChargeType.Charge,
                                SummaryItem.ChargeKind.Items
                        )
                }),
                null,
                null,
                null,
                false,
                false,
                null,
                null, null,
                null,
                null, loyaltyEarningsMessage, 4092, null);
    }

    /**
     * Bit 2 of the mask drops the caller's loyalty message. For example, a mask of 2 renders with
     * a null message, while 0 keeps the given one.
     */
    public static SummaryWidgetContent createPaymentSummaryPreview(String totalTitle, String loyaltyEarningsMessage, int i, Object object) {
        if ((i & 2) != 0) {
            loyaltyEarningsMessage = null;
        }
        return createPaymentSummaryPreview(totalTitle, loyaltyEarningsMessage);
    }

    /**
     * Header with the caller's title and a PrefixedCharSequence holding a short and a long
     * excluded-charges text.
     */
    public static BasketTotalPrice createSummaryHeaderPreview(String totalTitle) {
        return new BasketTotalPrice(
                totalTitle,
                new PrefixedCharSequence("(excl. additional charges)", "(excluding additional charges)"),
                null,
                null,
                12
                , null
        );
    }

    /**
     * Starts from the shared product card preview and copies it with a new alternatives model set
     * to NO_ALTERNATIVES, labelled to match.
     */
    public static ProductUIModel createProductItemPreview(String productId) {
        ProductUIModel productUIModel = ProductPreviews.createProductCardState(productId);
        return ProductUIModel.copy(
                productUIModel,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                new ProductAlternativeUIModel(
                        true,
                        AlternativesMode.NO_ALTERNATIVES,
                        "NO ALTERNATIVES"),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                false,
                false,
                4193279,
                null
        );
    }

    /**
     * Bit 1 of the mask swaps the given id for the fixed sample id. For example, a mask of 1
     * ignores str, while 0 passes str through.
     */
    public static ProductUIModel createProductItemPreview(String str, int i, Object object) {
        if ((i & 1) != 0) {
            str = "103128859";
        }
        return createProductItemPreview(str);
    }

    /**
     * Order item with blank strings, a zero count field and both flags false, for previewing the
     * empty state.
     */
    public static final OrderItemUiModel createEmptyOrderItemPreview() {
        return new OrderItemUiModel("", "", 0,
        "", false, false, 48, null);
    }

    /**
     * Checkout data for a shipping group of the given type with no order items. Both price fields
     * are GBP 1 tax-excluded, and the last value is GBP 0.
     */
    public static final CheckoutUiData createShippingGroupPreview(String groupType) {
        List orderItems = CollectionsKt.emptyList();
        TaxationMoney totalCompletePrice = new TaxationMoney(
                Objects.requireNonNull(org.joda.money.Money.of(CurrencyUnit.GBP, BigDecimal.ONE)),
                Taxation.TAX_EXCLUDED
        );

        TaxationMoney totalPrice = new TaxationMoney(
                Objects.requireNonNull(org.joda.money.Money.of(CurrencyUnit.GBP, BigDecimal.ONE)),
                Taxation.TAX_EXCLUDED
        );

        return new CheckoutUiData(
                orderItems,
                totalCompletePrice,
                totalPrice,
                false,
                new ShippingGroupData(
                        groupType,
                        ""
                ),
                false,
                org.joda.money.Money.of(CurrencyUnit.GBP, 0.0)
        );
    }
}
