/*
 * Builds fixed sample receipt models: a plain price tag, a discounted price tag, a promotion and a
 * base product. withPromotion builds a variant of any given product that carries the discounted
 * tag and a one-item promotion list. Every function makes new objects on each call and keeps no
 * shared state.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.components;

import com.renmero.mobile.android.core.StringIds;
import com.renmero.mobile.android.core.common.domain.model.ItemKind;
import com.renmero.mobile.android.core.common.domain.model.UnitPrice;
import com.renmero.mobile.android.core.util.PrefixedCharSequence;
import com.renmero.mobile.android.feature.orderdetails.composedui.model.ItemStatus;
import com.renmero.mobile.android.feature.orderdetails.composedui.model.ReceiptPricesUIModel;
import com.renmero.mobile.android.feature.orderdetails.composedui.model.ReceiptProductUIModel;
import com.renmero.mobile.android.feature.orderdetails.composedui.model.ReceiptPromotionUIModel;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class OrderDetailsPreviewDataKt {
    /**
     * The int 12 sets bits 2 and 3, which are the zero-based positions of the two null arguments.
     */
    public static final ReceiptPricesUIModel samplePriceTag() {
        return new ReceiptPricesUIModel(StringIds.priceTagLabel, "£0.10", null, null, 12, null);
    }

    /**
     * The int 4 sets only bit 2, the position of the single null argument; the original price
     * string sits at position 3.
     */
    public static final ReceiptPricesUIModel sampleDiscountPriceTag() {
        return new ReceiptPricesUIModel(StringIds.discountPriceTagLabel, "£1.00", null, "£3.20", 4, null);
    }

    /**
     * The int 8 sets only bit 3, the position of the null argument that follows ItemKind.DEFAULT.
     */
    public static final ReceiptPromotionUIModel samplePromotion() {
        return new ReceiptPromotionUIModel("Promotion 5% off", "Accessibility text: Promotion 5% off", ItemKind.DEFAULT, null, 8, null);
    }

    /**
     * 520159 equals 2^19 − 1 with bits 5 and 12 cleared. After the receiver, those are the
     * positions of the only two values supplied, the discount tag and the promotion list; the
     * other 17 slots pass null, 0 or false.
     */
    public static final ReceiptProductUIModel withPromotion(ReceiptProductUIModel receiptProductUIModel) {
        ReceiptProductUIModel receiptProductUIModel2 = receiptProductUIModel;
        List promotions = CollectionsKt.listOf(samplePromotion());
        return ReceiptProductUIModel.copyWithDefaults$default(receiptProductUIModel2, null, null, null, null, null, sampleDiscountPriceTag(), 0, null, null, null, null, null, promotions, null, null, null, null, false, false, 520159, null);
    }

    /**
     * 106496 = 65536 + 32768 + 8192, which sets bits 13, 15 and 16, three of the null positions.
     * The nulls at positions 10 and 11 are not among its bits. The product starts with an empty
     * promotion list, which withPromotion can replace.
     */
    public static final ReceiptProductUIModel sampleProduct() {
        ItemStatus.Delivered delivered = ItemStatus.Delivered.INSTANCE;
        ReceiptPricesUIModel samplePriceTag = samplePriceTag();
        UnitPrice unitPrice = new UnitPrice("£1.75 per item", "");
        List promotions = CollectionsKt.emptyList();
        return new ReceiptProductUIModel("product-id", "retailer-product-id", delivered, "Product title", "Product title", samplePriceTag, 1, "1kg", unitPrice, "£0.10 per item", null, null, promotions, null, new PrefixedCharSequence("EXP 30/06/24", "Expires on 30 June 2024"), null, null, false, false, 106496, null);
    }
}
