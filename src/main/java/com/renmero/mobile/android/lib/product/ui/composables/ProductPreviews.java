/*
 * Sample data for previewing product cards: constants for badges, tags and shelf-life text,
 * builders for a full and a basic ProductItem with their ProductUIModel, and two ProductViewMapper
 * stubs. createProductCardState combines createProductWithPrice, createPromotionsState and
 * createAlternativesState with a fixed title, rating, details and paddings.
 * createBasicProductCardState builds a sparser card from createProduct. Both mappers ignore every
 * flag passed to map and return one of these two cards, keyed only by an id read from the input
 * item. The static final fields productTags and shelfLifeInfo are reused by reference in every
 * full card.
 */
package com.renmero.mobile.android.lib.product.ui.composables;

import com.renmero.mobile.android.core.common.domain.model.BasketInfo;
import com.renmero.mobile.android.core.common.domain.model.CarrierInfo;
import com.renmero.mobile.android.core.common.domain.model.ContentSource;
import com.renmero.mobile.android.core.common.domain.model.EquivalentPrice;
import com.renmero.mobile.android.core.common.domain.model.PromotionType;
import com.renmero.mobile.android.core.common.domain.model.ItemPromotion;
import com.renmero.mobile.android.core.common.domain.model.UnitPrice;
import com.renmero.mobile.android.core.common.domain.model.ItemKind;
import com.renmero.mobile.android.core.common.domain.model.Price;
import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.common.domain.model.PromotedCampaign;
import com.renmero.mobile.android.core.common.domain.model.ReferencePriceType;
import com.renmero.mobile.android.core.common.domain.model.FeaturedProductCampaign;
import com.renmero.mobile.android.core.common.domain.model.GuaranteedLife;
import com.renmero.mobile.android.core.common.domain.model.product.ReferencePrice;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.lib.product.ProductResourceIds;
import com.renmero.mobile.android.lib.product.card.ui.controls.ProductCardAddButtonKt;
import com.renmero.mobile.android.lib.product.card.ui.info.ProductCardPricesKt;
import com.renmero.mobile.android.lib.product.common.ui.RatingBadgeState;
import com.renmero.mobile.android.lib.product.domain.model.FontSize;
import com.renmero.mobile.android.lib.product.domain.model.GuaranteedLifeInfo;
import com.renmero.mobile.android.lib.product.domain.model.LegalInfo;
import com.renmero.mobile.android.lib.product.domain.model.LifestyleInfo;
import com.renmero.mobile.android.lib.product.domain.model.ProductPaddingSize;
import com.renmero.mobile.android.lib.product.ui.model.AddToBasketNotificationModel;
import com.renmero.mobile.android.lib.product.ui.model.CardPaddings;
import com.renmero.mobile.android.lib.product.ui.model.CardContainer;
import com.renmero.mobile.android.lib.product.ui.model.CardContainerLeft;
import com.renmero.mobile.android.lib.product.ui.model.CardContainerRight;
import com.renmero.mobile.android.lib.product.ui.model.ProductDetails;
import com.renmero.mobile.android.lib.product.ui.model.ProductImageUIModel;
import com.renmero.mobile.android.lib.product.ui.model.ProductPromotionItemUIModel;
import com.renmero.mobile.android.lib.product.ui.model.ProductPromotionUIModel;
import com.renmero.mobile.android.lib.product.ui.model.ProductRatingBadgeAndBoughtDateUIModel;
import com.renmero.mobile.android.lib.product.ui.model.TopIconsUIModel;
import com.renmero.mobile.android.lib.product.ui.model.ProductUIModel;
import com.renmero.mobile.android.lib.product.ui.model.ProductUnitPriceUIModel;
import com.renmero.mobile.android.lib.product.ui.model.ProductAlternativeUIModel;
import com.renmero.mobile.android.lib.product.ui.model.ProductButtonsUIModel;
import com.renmero.mobile.android.lib.product.ui.model.ProductCardPriorityBadge;
import com.renmero.mobile.android.lib.product.ui.model.ProductPriceUIModel;
import com.renmero.mobile.android.lib.product.ui.model.ProductTitleUIModel;
import com.renmero.mobile.android.lib.product.ui.model.PromotionPresentationMode;
import com.renmero.mobile.android.lib.product.ui.ProductViewMapper;
import com.renmero.mobile.android.lib.product.ui.view.AlternativesMode;
import com.renmero.mobile.android.salt.components.badge.BadgeStyle;

import java.time.OffsetDateTime;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import org.joda.money.CurrencyUnit;
import org.joda.money.Money;

/**
 * The class is abstract and holds only static members, so it cannot itself be instantiated;
 * callers use its fields and methods directly.
 */
public abstract class ProductPreviews {

    /**
     * Default id that createProductCardStateDefault substitutes when bit 0 of its mask is set. The
     * builders' parameter of the same name shadows this field, so inside them productId means the
     * argument.
     */
    public static final String productId = "103128859";
    public static final ProductCardPriorityBadge depositPromotionBadge = new ProductCardPriorityBadge("Deposit £0.15", "Deposit £0.15", BadgeStyle.Promotion);
    public static final ProductCardPriorityBadge outOfStockBadge = new ProductCardPriorityBadge("Out of stock", "Out of stock", BadgeStyle.Secondary);
    /**
     * Put into every card from createProductCardState. The item from createProductWithPrice
     * separately carries a 10-day GuaranteedLife, and nothing ties the two together.
     */
    public static final GuaranteedLifeInfo shelfLifeInfo = new GuaranteedLifeInfo("3 d+", "3 days product life guaranteed");
    /**
     * Four tags, kept in this order, each pairing a drawable id from ProductResourceIds with a
     * label. The ids are not listed in the order their names suggest.
     */
    public static final List<LifestyleInfo> productTags = CollectionsKt.listOf(new LifestyleInfo(ProductResourceIds.thirdDrawableId, "organic"), new LifestyleInfo(ProductResourceIds.fourthDrawableId, "vegetarian"), new LifestyleInfo(ProductResourceIds.firstDrawableId, "frozen"), new LifestyleInfo(ProductResourceIds.secondDrawableId, "microwavable"));
    public static final LegalInfo nutriScoreBadge = new LegalInfo("https://images.example/images-v3/439caf8d-c672-4596-b3c3-9d3bde5c980b/4ef8ef36-ea95-42d2-99b4-ee4872192c79/108x108.jpg", "Nutri-score A", false);
    /**
     * Preview stub: mapTitle and mapBadge return null, and mapPrice returns a placeholder image
     * model. map discards all its flags and the separator and rebuilds the full card.
     */
    public static final ProductViewMapper cardMapper = new ProductViewMapper() {
        @Override
        public String mapTitle(ProductItem model) {
            return null;
        }

        @Override
        public AddToBasketNotificationModel mapBadge(ProductItem model) {
            return null;
        }

        @Override
        public ProductImageUIModel mapPrice(ProductItem model) {
            // Placeholder with the literal "imageUrl" and 100, whereas both card builders use a
            // null url and 136.
            return new ProductImageUIModel("imageUrl", null, 100, false, null, false);
        }

        @Override
        public ProductUIModel map(ProductItem model, boolean canSwapProduct, boolean canEnableRecipeCardAbTestV2, Boolean isInBudget, boolean useLegacyPrice, boolean useCaloriesPerProductItem, String alternativeSeparator) {
            // Only the product id comes from the input model. The card's ProductItem is a fresh
            // createProductWithPrice, so the model's other fields do not appear in the card.
            return ProductPreviews.createProductCardState(model.getProductId());
        }
    };
    /**
     * Same stubs as cardMapper except map, which builds the basic card instead of the full one.
     */
    public static final ProductViewMapper unavailableCardMapper = new ProductViewMapper() {
        @Override
        public String mapTitle(ProductItem model) {
            return null;
        }

        @Override
        public AddToBasketNotificationModel mapBadge(ProductItem model) {
            return null;
        }

        @Override
        public ProductImageUIModel mapPrice(ProductItem model) {
            return new ProductImageUIModel("imageUrl", null, 100, false, null, false);
        }

        @Override
        public ProductUIModel map(ProductItem model, boolean canSwapProduct, boolean canEnableRecipeCardAbTestV2, Boolean isInBudget, boolean useLegacyPrice, boolean useCaloriesPerProductItem, String alternativeSeparator) {
            // Keys the basic card by getRetailerProductId rather than getProductId, so that value
            // becomes the product id of the card's ProductItem.
            return ProductPreviews.createBasicProductCardState(model.getRetailerProductId());
        }
    };

    /**
     * Returns the shared cardMapper field, so every caller gets the same instance.
     */
    public static final ProductViewMapper getCardMapper() {
        return cardMapper;
    }

    // Uses the default product id when bit 0 of the mask is set.
    public static ProductUIModel createProductCardStateDefault(String id, int mask, Object unused) {
        // Example: mask 1 or 3 ignores id and uses the productId field; mask 0 or 2 passes id
        // through unchanged, even if it is null.
        return createProductCardState((mask & 1) != 0 ? productId : id);
    }

    /**
     * Builds the full preview card: the priced item for the given id, a fixed title, the first
     * four top-icon flags on, one combo promotion, a 3.5 rating with a count text, small-font
     * origin details, preview prices, the default buttons, and the shared productTags and
     * shelfLifeInfo.
     */
    public static final ProductUIModel createProductCardState(String productId) {
        ProductItem productItemCreateProductWithPrice = createProductWithPrice(productId);
        ProductTitleUIModel productTitleUIModel = new ProductTitleUIModel("Alpro Long Life Soya Unsweetened Milk Alternative", null);
        TopIconsUIModel productTopIcons = new TopIconsUIModel(true, true, true, true, false, ResourceIds.topIconsResId, false);
        ProductPromotionUIModel productPromotionUIModelCreatePromotionsState = createPromotionsState();
        ProductCardPriorityBadge productCardPriorityBadge = new ProductCardPriorityBadge(null, "", BadgeStyle.Secondary);
        FontSize fontSize = FontSize.Small;
        ProductDetails productDetails = new ProductDetails("United Kingdom", "Country of origin: United Kingdom", fontSize);
        ProductRatingBadgeAndBoughtDateUIModel productRatingBadgeAndBoughtDateUIModel = new ProductRatingBadgeAndBoughtDateUIModel("Bought 08/06/2023", new RatingBadgeState(3.5f, "(255)", ""), true);
        ProductImageUIModel productImageUIModel = new ProductImageUIModel(null, null, 136, false, null, false);
        ProductPriceUIModel productPriceUIModelCreatePreviewPrices = ProductCardPricesKt.createPreviewPrices();
        ProductAlternativeUIModel productAlternativeUIModelCreateAlternativesState = createAlternativesState();
        ProductButtonsUIModel productButtonsUIModel = ProductCardAddButtonKt.defaultButtonsUIModel();
        CardContainer productCardContainer = new CardContainer(new CardPaddings(null, null, null, null));
        // The left container leaves its fourth padding null, while the right one sets all four to
        // SmallPadding and the outer CardContainer sets none.
        CardContainerLeft productCardContainerLeft = new CardContainerLeft(new CardPaddings(ProductPaddingSize.SmallPadding, ProductPaddingSize.SmallPadding, ProductPaddingSize.SmallPadding, null));
        CardContainerRight productCardContainerRight = new CardContainerRight(new CardPaddings(ProductPaddingSize.SmallPadding, ProductPaddingSize.SmallPadding, ProductPaddingSize.SmallPadding, ProductPaddingSize.SmallPadding), false);
        // Arguments are positional, so reordering ProductUIModel's constructor parameters would
        // shift same-typed values, such as these nulls and false flags, without a compile error.
        return new ProductUIModel(productItemCreateProductWithPrice, productTitleUIModel, productPromotionUIModelCreatePromotionsState, productImageUIModel, productTopIcons, productButtonsUIModel, productPriceUIModelCreatePreviewPrices, productRatingBadgeAndBoughtDateUIModel, productDetails, null, productAlternativeUIModelCreateAlternativesState, productCardPriorityBadge, productCardContainer, productCardContainerLeft, productCardContainerRight, null, productTags, shelfLifeInfo, false, null, false, false);
    }

    /**
     * Full item behind the rich card: a Price of 2.3 and 2.4 GBP with a unit-price text, a 2.2
     * reference price, one combo ItemPromotion, a 10-day GuaranteedLife, weighed-item carrier
     * text, a campaign and a parsed timestamp. Null or empty arguments leave those fields absent.
     */
    public static final ProductItem createProductWithPrice(String productId) {
        // Money.of throws ArithmeticException when an amount has more decimal places than the
        // currency allows (two for GBP), so 2.305 here would fail when the builder runs.
        return new ProductItem("5d4c116c-667e-4887-bb97-418a74d3bd21", productId, null, "Alpro Long Life Soya Unsweetened Milk Alternative", "1L", true, new Price(null, new UnitPrice("£0.13 per 100ml", "£0.13 per 100ml"), null, null, Objects.requireNonNull(Money.of(CurrencyUnit.GBP, 2.3d)), Objects.requireNonNull(Money.of(CurrencyUnit.GBP, 2.4d))), new ReferencePrice(Objects.requireNonNull(Money.of(CurrencyUnit.GBP, 2.2d)), ReferencePriceType.DEFAULT), null, false, false, false, CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, "Alpro", null, true, CollectionsKt.listOf("bea4eaca-b4da-47e5-84e9-005eb80505da"), new GuaranteedLife(10, GuaranteedLife.TimeUnit.DAY), true, BasketInfo.Companion.empty(), false, CollectionsKt.listOf(new ItemPromotion("promotion-id", "Combo - breakfast for £2.50", PromotionType.OFFER, ItemKind.DEFAULT, "retailer-promotion-id", null, false, null, true, false, false, null, null)), Money.of(CurrencyUnit.GBP, 1.0d), null, OffsetDateTime.parse("2023-06-08T10:15:30.00Z"), null, false, null, 0, false, new CarrierInfo("Weighed item:", "the price for this item can vary based on how much it weighs. At the checkout, we add the typical price but you will be charged for the weight of the item we deliver.", "Weight range: 0.8KG - 0.999KG"), "United Kingdom", CollectionsKt.emptyList(), 0, new FeaturedProductCampaign(new PromotedCampaign("570", "promotion-campaign-text"), null, ContentSource.UNKNOWN, null), null, CollectionsKt.emptyList(), null, false, null, CollectionsKt.emptyList(), null, null, null, null, SetsKt.emptySet(), null, CollectionsKt.emptyList(), null, true, true, true);
    }

    /**
     * Leaner twin of createProductWithPrice with the same ids, names, size and Price. The sixth
     * flag is false, and the reference price, guaranteed life, promotions, campaign, carrier info,
     * origin and timestamp are all null or empty.
     */
    public static final ProductItem createProduct(String productId) {
        return new ProductItem("5d4c116c-667e-4887-bb97-418a74d3bd21", productId, null, "Alpro Long Life Soya Unsweetened Milk Alternative", "1L", false, new Price(null, new UnitPrice("£0.13 per 100ml", "£0.13 per 100ml"), null, null, Objects.requireNonNull(Money.of(CurrencyUnit.GBP, 2.3d)), Objects.requireNonNull(Money.of(CurrencyUnit.GBP, 2.4d))), null, null, false, false, false, CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, "Alpro", null, true, CollectionsKt.listOf("bea4eaca-b4da-47e5-84e9-005eb80505da"), null, true, BasketInfo.Companion.empty(), false, CollectionsKt.emptyList(), null, null, null, null, false, null, 0, false, null, null, CollectionsKt.emptyList(), 0, null, null, CollectionsKt.emptyList(), null, false, null, CollectionsKt.emptyList(), null, null, null, null, SetsKt.emptySet(), null, CollectionsKt.emptyList(), null, true, true, true);
    }

    /**
     * All five boolean flags are false, unlike the four true ones in createProductCardState; the
     * resource id is the same.
     */
    public static final TopIconsUIModel createDefaultItemState() {
        return new TopIconsUIModel(false, false, false, false, false, ResourceIds.topIconsResId, false);
    }

    /**
     * Alternatives flag off, SHOW_ALTERNATIVES mode and an empty string; both card builders use
     * this.
     */
    public static final ProductAlternativeUIModel createAlternativesState() {
        return new ProductAlternativeUIModel(false, AlternativesMode.SHOW_ALTERNATIVES, "");
    }

    public static final ProductPromotionUIModel createPromotionsState() {
        // One combo promotion, matching the text and ids of the ItemPromotion inside
        // createProductWithPrice.
        return new ProductPromotionUIModel(CollectionsKt.listOf(createComboPromotion()), 2, 1, null, null);
    }

    /**
     * This ItemPromotion repeats, field for field, the one inside createProductWithPrice. Editing
     * one without the other lets the card's promotion row and its item drift apart.
     */
    public static final ProductPromotionItemUIModel createComboPromotion() {
        return new ProductPromotionItemUIModel("Combo - breakfast for £2.50", new ItemPromotion("promotion-id", "Combo - breakfast for £2.50", PromotionType.OFFER, ItemKind.DEFAULT, "retailer-promotion-id", null, false, null, true, false, false, null, null), new PromotionPresentationMode.Default(PromotionType.OFFER.getIconRes()), FontSize.Medium);
    }

    /**
     * Differs from createComboPromotion in its id, its text and an EquivalentPrice. Worked
     * numbers: two for £5.00 gives the £2.50 per item shown.
     */
    public static final ProductPromotionItemUIModel createBuyTwoPromotion() {
        return new ProductPromotionItemUIModel("Buy 2 for £5.00", new ItemPromotion("promotion-id-equiv", "Buy 2 for £5.00", PromotionType.OFFER, ItemKind.DEFAULT, "retailer-promotion-id", null, false, null, true, false, false, new EquivalentPrice("(£2.50 per item)", "£5.00"), null), new PromotionPresentationMode.Default(PromotionType.OFFER.getIconRes()), FontSize.Medium);
    }

    /**
     * Sparse card for unavailableCardMapper. It has no promotions, outer container or shelf-life
     * info, an empty tag list, a 0.0 rating with empty texts and its flag false, and all top-icon
     * flags off.
     */
    public static final ProductUIModel createBasicProductCardState(String productId) {
        ProductItem productItemCreateProduct = createProduct(productId);
        // The title comes from a second createProduct call built from the same literals, so its
        // description matches the item above.
        ProductTitleUIModel productTitleUIModel = new ProductTitleUIModel(createProduct(productId).getDescription(), null);
        TopIconsUIModel productTopIconsCreateDefaultItemState = createDefaultItemState();
        ProductCardPriorityBadge productCardPriorityBadge = new ProductCardPriorityBadge(null, "", BadgeStyle.Secondary);
        ProductRatingBadgeAndBoughtDateUIModel productRatingBadgeAndBoughtDateUIModel = new ProductRatingBadgeAndBoughtDateUIModel(null, new RatingBadgeState(0.0f, "", ""), false);
        List emptyTags = CollectionsKt.emptyList();
        // The price strings are fixed text, not derived from the item's amounts.
        return new ProductUIModel(productItemCreateProduct, productTitleUIModel, null, new ProductImageUIModel(null, null, 136, false, null, false), productTopIconsCreateDefaultItemState, ProductCardAddButtonKt.defaultButtonsUIModel(), new ProductPriceUIModel(null, "£3.75", null, null, false, false, new ProductUnitPriceUIModel("(£1.75 per item)", ""), "100 ml", null, null, FontSize.XLarge, FontSize.Medium, FontSize.Medium, FontSize.Medium, FontSize.Medium, null, false, null, null, null), productRatingBadgeAndBoughtDateUIModel, null, null, createAlternativesState(), productCardPriorityBadge, null, new CardContainerLeft(new CardPaddings(ProductPaddingSize.SmallPadding, ProductPaddingSize.SmallPadding, ProductPaddingSize.SmallPadding, null)), new CardContainerRight(new CardPaddings(ProductPaddingSize.SmallPadding, ProductPaddingSize.SmallPadding, ProductPaddingSize.SmallPadding, ProductPaddingSize.SmallPadding), false), null, emptyTags, null, false, null, false, false);
    }
}
