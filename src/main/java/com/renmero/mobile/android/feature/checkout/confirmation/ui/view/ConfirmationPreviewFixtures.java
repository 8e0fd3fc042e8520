/*
 * Builds one fixed set of checkout-confirmation screen data, all inside a static initializer, for
 * previews to read. Three advertising banners, each with three image sizes, are wrapped into one
 * horizontal banner state. The price summary is built twice: once as raw money amounts and once as
 * formatted display lines. Order items, delivery details and payment methods are then gathered
 * into a Success state, and a second Success is copied from the first with items-left data added.
 * The block must run in its written order, because banners feeds confirmationModel and
 * confirmationModel feeds updatedModel.
 */
package com.renmero.mobile.android.feature.checkout.confirmation.ui.view;

import com.renmero.mobile.android.core.common.domain.model.ContentSource;
import com.renmero.mobile.android.core.common.domain.model.SummaryItem;
import com.renmero.mobile.android.core.common.domain.model.payments.MonetaryCheckoutAdjustment;
import com.renmero.mobile.android.feature.checkout.confirmation.ui.model.ConfirmationState.Success;
import com.renmero.mobile.android.feature.checkout.confirmation.ui.model.ItemsLeftData;
import com.renmero.mobile.android.lib.advertisement.domain.model.AdFormat;
import com.renmero.mobile.android.lib.advertisement.domain.model.AdPlacement;
import com.renmero.mobile.android.lib.advertisement.domain.model.AdPlacement2;
import com.renmero.mobile.android.lib.advertisement.domain.model.AdTarget;
import com.renmero.mobile.android.lib.advertisement.domain.model.ProductsAdBanner;
import com.renmero.mobile.android.lib.advertisement.domain.model.ProductsAdBanner.BannerImage;
import com.renmero.mobile.android.lib.advertisement.domain.model.ProductsAdBanner.BannerResolution;
import com.renmero.mobile.android.lib.advertisement.domain.model.SearchType;
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.HorizontalBannerCarouselState;
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.HorizontalBannerState;
import com.renmero.mobile.android.lib.payment.ui.PaymentItem;
import com.renmero.mobile.android.lib.payment.ui.PaymentMethodsUiModel;
import com.renmero.mobile.android.lib.slot.ui.model.DeliveryDetailsUiModel;
import com.renmero.mobile.android.lib.slot.ui.model.DeliveryInfoUiModel;
import com.renmero.mobile.android.lib.summarywidget.model.AmountData;
import com.renmero.mobile.android.lib.summarywidget.model.LabelData;
import com.renmero.mobile.android.lib.summarywidget.model.SingleContent;
import com.renmero.mobile.android.lib.summarywidget.model.SummaryLineUI;
import com.renmero.mobile.android.lib.summarywidget.model.SummaryWidgetContent;
import com.renmero.mobile.android.lib.summarywidget.model.BasketTotalPrice;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.joda.money.CurrencyUnit;
import org.joda.money.Money;

/**
 * Holds no instance state; every value lives in static fields that are set once, when the class is
 * initialized.
 */
public final class ConfirmationPreviewFixtures {

    /**
     * Static initializers run in source order, so INSTANCE is constructed before the static block
     * below assigns the models; the implicit constructor reads none of them, so that order does no
     * harm.
     */
    public static final ConfirmationPreviewFixtures INSTANCE = new ConfirmationPreviewFixtures();

    /**
     * Base confirmation state: the shared banners value, a summary netting to £75.50, six order
     * items, one delivery address and two payment methods.
     */
    public static final Success confirmationModel;

    /**
     * Built from confirmationModel, so it can only be assigned after that field; Java rejects
     * reading a blank static final through its simple name before it is definitely assigned.
     */
    public static final Success updatedModel;

    /**
     * Three banners at placement ORDER_CONFIRMATION; this same reference is also passed into
     * confirmationModel, so the standalone banner state and the confirmation state hold identical
     * ads.
     */
    public static final HorizontalBannerState banners;

    static {
        // Each banner carries three image variants at 2880x360, 2880x480 and 1920x480, aspect
        // ratios 8:1, 6:1 and 4:1; the third constructor argument is null in every image in this
        // file.
        BannerImage bannerImage = new BannerImage(
                "https://images.ctfassets.net/o8lnes0lmtki/fuDTn2VW1J5zTVC6fFEJE/c2b91302dee95c1f3f1d393e8d4e92f7/Banner.png",
                new BannerResolution(2880, 360),
                null,
                "altText1",
                "trackID1"
        );

        // Differs from bannerImage only in URL, a height of 480 instead of 360, alt text and track
        // id.
        BannerImage bannerImage2 = new BannerImage(
                "https://images.ctfassets.net/o8lnes0lmtki/6SQdfu6UKH1cDrER9DTvpg/cc7c02d27b763d2e71a48352869abcd3/Banner_Medium.png",
                new BannerResolution(2880, 480),
                null,
                "altText2",
                "trackID2"
        );

        BannerImage bannerImage3 = new BannerImage(
                "https://images.ctfassets.net/o8lnes0lmtki/7vq0YzA28DWLe4WqCworKU/4fc921fa6c4f83c331257645d5956125/Small_Banner.jpg",
                new BannerResolution(1920, 480),
                null,
                "altText3",
                "trackID3"
        );

        // First banner: images one to three, a SLOT_BOOKING target, an empty segment id list and
        // the integer 2, which the second and third banners set to 4 and 5.
        ProductsAdBanner firstProductsAdBanner = new ProductsAdBanner(
                "5X6HdcbQ7gUlJq6RdrFIJ",
                "moduleItemId",
                "test",
                "Sample EN Order Confirmation",
                CollectionsKt.listOf(bannerImage, bannerImage2, bannerImage3),
                AdPlacement2.BELOW_GRID,
                ContentSource.CONTENTFUL,
                CollectionsKt.emptyList(),
                AdFormat.HORIZONTAL,
                2,
                null,
                new AdTarget("exampleapp://delivery", CollectionsKt.emptyList(), SearchType.SLOT_BOOKING),
                "placementTrackId"
        );

        // The second and third banners reuse the first banner's alt texts and track ids, so those
        // strings do not tell the three banners' images apart; the image URLs and banner ids do.
        BannerImage bannerImage4 = new BannerImage(
                "https://images.ctfassets.net/o8lnes0lmtki/2noDhA3VHrtQT9jrxqyWTJ/4d99dcb5553098c96c4fcdc05447e1e7/2880x360-4.png",
                new BannerResolution(2880, 360),
                null,
                "altText1",
                "trackID1"
        );

        BannerImage bannerImage5 = new BannerImage(
                "https://images.ctfassets.net/o8lnes0lmtki/5yxLQZ3tqA9fia5vq8zGZR/f488fc3d880069a81adccfa44e5cd583/2880x480-4.png",
                new BannerResolution(2880, 480),
                null,
                "altText2",
                "trackID2"
        );

        BannerImage bannerImage6 = new BannerImage(
                "https://images.ctfassets.net/o8lnes0lmtki/3gLQD4b0T25UnK1oIDfRr1/6ee6f878f6be0f5442b27f29b82ceff4/1920_x_480_4.jpg_text_1920_x_480_position_4",
                new BannerResolution(1920, 480),
                null,
                "altText3",
                "trackID3"
        );

        // Same shape as the first banner, with its own three images and an ORDERS target instead
        // of SLOT_BOOKING.
        ProductsAdBanner secondAdBanner = new ProductsAdBanner(
                "6ocnPn9pFvbxfZQFssuP2S",
                "moduleItemId",
                "image 3",
                "Order confirmation - 4",
                CollectionsKt.listOf(bannerImage4, bannerImage5, bannerImage6),
                AdPlacement2.BELOW_GRID,
                ContentSource.CONTENTFUL,
                CollectionsKt.emptyList(),
                AdFormat.HORIZONTAL,
                4,
                null,
                new AdTarget("exampleapp://orders", CollectionsKt.emptyList(), SearchType.ORDERS),
                "placementTrackId"
        );

        BannerImage bannerImage7 = new BannerImage(
                "https://images.ctfassets.net/o8lnes0lmtki/5pJlIUXpMYzwUVpODzCzAz/2db45ff63b609ae0c898adcbee5aadd8/2880x360-5.png",
                new BannerResolution(2880, 360),
                null,
                "altText1",
                "trackID1"
        );

        BannerImage bannerImage8 = new BannerImage(
                "https://images.ctfassets.net/o8lnes0lmtki/Uf6wApfu6ly4Syi91YYQo/81dc752969344e033923d8274b51cc23/2880x480-5.png",
                new BannerResolution(2880, 480),
                null,
                "altText2",
                "trackID2"
        );

        BannerImage bannerImage9 = new BannerImage(
                "https://images.ctfassets.net/o8lnes0lmtki/5tc79GY8lG5f7AzVGChuSS/2969c1b10ef72460bda4ee18d879adf9/1920x480-5.png",
                new BannerResolution(1920, 480),
                null,
                "altText3",
                "trackID3"
        );

        // The only banner here with a non-empty segment id list, holding one AdvertSegmentId; its
        // target is a CATEGORY search whose link carries a tags query.
        ProductsAdBanner thirdAdBanner = new ProductsAdBanner(
                "11CwSYsB76cxxhAFVlPmXR",
                "moduleItemId",
                "Position 5",
                "Order confirmation - 5",
                CollectionsKt.listOf(bannerImage7, bannerImage8, bannerImage9),
                AdPlacement2.BELOW_GRID,
                ContentSource.CONTENTFUL,
                CollectionsKt.listOf(new com.renmero.mobile.android.lib.advertisement.domain.model.AdvertSegmentId("19629c4a-99ae-4b29-83c7-e223a7739074")),
                AdFormat.HORIZONTAL,
                5,
                null,
                new AdTarget("exampleapp://browse?tags=f9a61cbd-dbb6-466f-8c9c-c8d241d6e4a0", CollectionsKt.emptyList(), SearchType.CATEGORY),
                "placementTrackId"
        );

        // Listed as first, second, third, and handed to the banner state in that order.
        List adsList = CollectionsKt.listOf(firstProductsAdBanner, secondAdBanner, thirdAdBanner);
        AdPlacement placementType = AdPlacement.ORDER_CONFIRMATION;
        HorizontalBannerCarouselState carouselState = new HorizontalBannerCarouselState(2, false);

        // Assigned before confirmationModel is built, because that constructor call reads banners.
        banners = new HorizontalBannerState(adsList, placementType, carouselState);

        // Its total string, £75.50, matches the BasketTotalPrice below and the net of the summary
        // items, so the header and the summary agree.
        com.renmero.mobile.android.lib.checkout.ui.model.CheckoutDetails checkoutDetails = new com.renmero.mobile.android.lib.checkout.ui.model.CheckoutDetails(
                "£75.50",
                com.renmero.mobile.android.core.common.domain.Taxation.TAX_INCLUDED,
                "1,057 Loyalty points earned",
                false,
                null
        );

        // Amounts are positive for both kinds: charges give 94.71 + 0.50 + 5.00 = 100.21 and
        // savings give 19.21 + 3.00 + 2.00 + 0.50 = 24.71, so subtracting the Saving rows yields
        // 100.21 - 24.71 = 75.50, the total used elsewhere in this file.
        SummaryItem summaryItem1 = new SummaryItem("35 items", null, Money.of(CurrencyUnit.GBP, 94.71), SummaryItem.ChargeType.Charge, SummaryItem.ChargeKind.Items);
        SummaryItem summaryItem2 = new SummaryItem("Savings", null, Money.of(CurrencyUnit.GBP, 19.21), SummaryItem.ChargeType.Saving, SummaryItem.ChargeKind.Savings);
        SummaryItem summaryItem3 = new SummaryItem("£3 discount if you spend £35", null, Money.of(CurrencyUnit.GBP, 3.00), SummaryItem.ChargeType.Saving, SummaryItem.ChargeKind.Promotions);
        SummaryItem summaryItem4 = new SummaryItem("£2 discount if you spend £25", null, Money.of(CurrencyUnit.GBP, 2.00), SummaryItem.ChargeType.Saving, SummaryItem.ChargeKind.Promotions);
        SummaryItem summaryItem5 = new SummaryItem("Preparation cost", null, Money.of(CurrencyUnit.GBP, 0.50), SummaryItem.ChargeType.Charge, SummaryItem.ChargeKind.PreparationCost);
        SummaryItem summaryItem6 = new SummaryItem("Delivery", null, Money.of(CurrencyUnit.GBP, 5.00), SummaryItem.ChargeType.Charge, SummaryItem.ChargeKind.Delivery);
        // Uses ChargeKind.Delivery like the delivery charge above, so kind alone does not separate
        // the charge from its discount; ChargeType does.
        SummaryItem summaryItem7 = new SummaryItem("Delivery discount 10%", null, Money.of(CurrencyUnit.GBP, 0.50), SummaryItem.ChargeType.Saving, SummaryItem.ChargeKind.Delivery);

        // Seven items in display order; this list goes into Success as the summary details, while
        // the formatted copies below go into the summary widget.
        List summaryItemList = CollectionsKt.listOf(summaryItem1, summaryItem2, summaryItem3, summaryItem4, summaryItem5, summaryItem6, summaryItem7);

        // Must stay equal to the net of the summary items and to the checkout details total;
        // changing one amount without the others leaves the preview inconsistent.
        BasketTotalPrice totalPrice = new BasketTotalPrice("£75.50", null, Money.of(CurrencyUnit.GBP, 75.50), BasketTotalPrice.Type.Total);

        // These display lines mirror summaryItem1 to summaryItem7 one for one, with the same
        // labels and kinds and amounts pre-formatted as strings; Saving rows get a leading minus
        // and false in AmountData, Charge rows true.
        LabelData charge1 = new LabelData("35 items", null, false);
        AmountData amount1 = new AmountData("£94.71", true);
        SummaryLineUI charge1SummaryLine = new SummaryLineUI(charge1, amount1, null, SummaryItem.ChargeKind.Items);

        LabelData charge2 = new LabelData("Savings", null, false);
        AmountData amount2 = new AmountData("-£19.21", false);
        SummaryLineUI charge2SummaryLine = new SummaryLineUI(charge2, amount2, null, SummaryItem.ChargeKind.Savings);

        LabelData charge3 = new LabelData("£3 discount if you spend £35", null, false);
        AmountData amount3 = new AmountData("-£3.00", false);
        SummaryLineUI charge3SummaryLine = new SummaryLineUI(charge3, amount3, null, SummaryItem.ChargeKind.Promotions);

        LabelData charge4 = new LabelData("£2 discount if you spend £25", null, false);
        AmountData amount4 = new AmountData("-£2.00", false);
        SummaryLineUI charge4SummaryLine = new SummaryLineUI(charge4, amount4, null, SummaryItem.ChargeKind.Promotions);

        LabelData charge5 = new LabelData("Preparation cost", null, false);
        AmountData amount5 = new AmountData("£0.50", true);
        SummaryLineUI charge5SummaryLine = new SummaryLineUI(charge5, amount5, null, SummaryItem.ChargeKind.PreparationCost);

        LabelData charge6 = new LabelData("Delivery", null, false);
        AmountData amount6 = new AmountData("£5.00", true);
        SummaryLineUI charge6SummaryLine = new SummaryLineUI(charge6, amount6, null, SummaryItem.ChargeKind.Delivery);

        LabelData charge7 = new LabelData("Delivery discount 10%", null, false);
        AmountData amount7 = new AmountData("-£0.50", false);
        SummaryLineUI charge7SummaryLine = new SummaryLineUI(charge7, amount7, null, SummaryItem.ChargeKind.Delivery);

        // Seven lines in the same order as summaryItemList; the three empty lists after them leave
        // the other sections of this content empty.
        List primaryLines = CollectionsKt.listOf(charge1SummaryLine, charge2SummaryLine, charge3SummaryLine, charge4SummaryLine, charge5SummaryLine, charge6SummaryLine, charge7SummaryLine);
        SingleContent content = new SingleContent(
                primaryLines,
                CollectionsKt.emptyList(),
                CollectionsKt.emptyList(),
                CollectionsKt.emptyList()
        );

        // Combines the total with the single content block; every other argument is an empty list,
        // false or null, so only the total and these primary lines carry data.
        SummaryWidgetContent summaryWidgetContent = new SummaryWidgetContent(
                totalPrice,
                CollectionsKt.emptyList(),
                CollectionsKt.emptyList(),
                null,
                CollectionsKt.emptyList(),
                false,
                false,
                null,
                null,
                content,
                null,
                null,
                null
        );

        // Quantities 7, 13, 1, 1, 12 and 1 add to 35, matching the "35 items" summary label; ids
        // run "1" to "6" and both trailing flags are false for every item.
        List orderItems = CollectionsKt.listOf(
                new com.renmero.mobile.android.core.ui.orderitems.OrderItemUiModel("1", "Horlicks Traditional Malted Milk Light Refill", 7, "https://images.shop.example/v2/images/92cd9039-354b-47dd-82c1-f48739dde317?format=webp&width=120&height=120", false, false),
                new com.renmero.mobile.android.core.ui.orderitems.OrderItemUiModel("2", "Listerine Coolmint Mouthwash", 13, "https://images.shop.example/v2/images/5a9da3bc-916b-4b6b-afe2-e79c2b6774d7?format=webp&width=120&height=120", false, false),
                new com.renmero.mobile.android.core.ui.orderitems.OrderItemUiModel("3", "Doritos Cool Sour Cream & Chive Dip!", 1, "https://images.shop.example/v2/images/81680094-202a-41d5-a7db-783937f498ad?format=webp&width=120&height=120", false, false),
                new com.renmero.mobile.android.core.ui.orderitems.OrderItemUiModel("4", "Purina One Senior Cat Chicken and Wholegrain", 1, "https://images.shop.example/v2/images/f72ffad2-1690-4d42-95e1-6d1d9224c962?format=webp&width=120&height=120", false, false),
                new com.renmero.mobile.android.core.ui.orderitems.OrderItemUiModel("5", "Mission Deli Wholemeal Wraps", 12, "https://images.shop.example/v2/images/c2f243cd-556a-412a-98e6-43310d12b97e?format=webp&width=120&height=120", false, false),
                new com.renmero.mobile.android.core.ui.orderitems.OrderItemUiModel("6", "Colman's Seafood Sauce", 1, "https://images.shop.example/v2/images/94ac630b-cc9c-4096-86ec-6f513fd95a18?format=webp&width=120&height=120", false, false)
        );

        // All six items sit in a single group.
        List groups = CollectionsKt.listOf(new com.renmero.mobile.android.core.ui.orderitems.OrderItemsPerGroupUiModel("", orderItems));
        com.renmero.mobile.android.core.ui.orderitems.OrderItemsUiModel itemsUiModel = new com.renmero.mobile.android.core.ui.orderitems.OrderItemsUiModel(
                "Default home delivery", groups, true, true, false, false, null, null
        );

        // Uses a resource id from the core module; the details are nested inside deliveryInfo
        // rather than passed to Success directly.
        DeliveryDetailsUiModel deliveryDetails = new DeliveryDetailsUiModel("Drop off option", "Entry instruction", "Delivery asset", com.renmero.mobile.android.core.ResourceIds.deliveryDetailsResource, "Additional information", "Delivery details button");
        DeliveryInfoUiModel deliveryInfo = new DeliveryInfoUiModel("Delivery Title", "1234 Street, City, Country", null, "Delivery Subtitle", "Change Delivery", "Collection instructions", null, deliveryDetails, null, null, false);

        // Two payment entries, in this order: a card item carrying a refund adjustment and a
        // loyalty item.
        PaymentMethodsUiModel payments = new PaymentMethodsUiModel(CollectionsKt.listOf(
                new PaymentItem.MonetaryItem("Visa ending in 1234", "Visa ending in 1234", com.renmero.mobile.android.core.DrawableIds.paymentCardResource, com.renmero.mobile.android.core.ResourceIds.paymentMethodResource, new MonetaryCheckoutAdjustment("Cash to be refunded: £1.50", "Refund will be processed within 14 business days")),
                new PaymentItem.LoyaltyItem("Loyalty points 500")
        ));

        // Arguments are positional and must follow the Success constructor order; the fifth slot,
        // tax details, and the eighth, items-left data, are null here, and the eighth is the slot
        // updatedModel fills.
        confirmationModel = new Success(
                "Thu 20 Feb 01:00 CET",
                "1347451728697",
                checkoutDetails,
                summaryItemList,
                null,
                summaryWidgetContent,
                itemsUiModel,
                null,
                deliveryInfo,
                null,
                "Age restriction",
                true,
                true,
                false,
                false,
                null,
                null,
                banners,
                payments,
                null,
                null,
                null,
                null
        );

        // Copy of the confirmation model with only the items-left data set
        updatedModel = confirmationModel.copy(
                confirmationModel.getEditOrderCutOut(),
                confirmationModel.getOrderReference(),
                confirmationModel.getCheckoutDetails(),
                confirmationModel.getSummaryDetails(),
                confirmationModel.getTaxDetails(),
                confirmationModel.getSummary(),
                confirmationModel.getOrderItemsUiModel(),
                new ItemsLeftData(3, "$20.00"),
                confirmationModel.getDeliveryInfo(),
                confirmationModel.getFulfillmentState(),
                confirmationModel.getAgeRestrictionLabel(),
                confirmationModel.getShouldShowOrderReference(),
                confirmationModel.getShouldShowEditOrder(),
                confirmationModel.getShouldShowPendingPayment(),
                confirmationModel.isSeasonalSlot(),
                confirmationModel.getOrderNotEditableAlert(),
                confirmationModel.getBillingAddressUI(),
                confirmationModel.getHorizontalBannerState(),
                confirmationModel.getPaymentMethods(),
                confirmationModel.getEditOrderDialogUiModel(),
                confirmationModel.getContentBlockUiModel(),
                confirmationModel.getRoktPlacementModel(),
                confirmationModel.getGiftCards()
        );
    }

    /**
     * Instance accessor that returns the static field, so a caller holding INSTANCE gets the same
     * object as a direct static read; updatedModel and banners have no getter here and are read as
     * fields.
     */
    public final Success getConfirmationModel() {
        return confirmationModel;
    }
}
