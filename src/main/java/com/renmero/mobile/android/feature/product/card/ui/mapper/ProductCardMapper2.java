/*
 * Turns a ProductItem domain record into the ProductUIModel that a product card renders, shaped by
 * an optional display config of type Product read from productStateProvider. The entry point map
 * calls the builders in a fixed sequence and packs every sub-model into one ProductUIModel, and
 * several builders are also usable on their own. Each builder reads the config again through
 * getProductState and falls back to built-in defaults when the config, or the part it needs, is
 * null. The class keeps no mutable state of its own: it combines injected mappers, feature flags,
 * login preferences and Android string and drawable resources.
 */
package com.renmero.mobile.android.feature.product.card.ui.mapper;

import android.content.Context;

import app.core.si;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences;
import com.renmero.mobile.android.core.common.domain.model.GuaranteedLife;
import com.renmero.mobile.android.core.common.domain.model.IconAttribute;
import com.renmero.mobile.android.core.common.domain.model.ItemKind;
import com.renmero.mobile.android.core.common.domain.model.ItemPromotion;
import com.renmero.mobile.android.core.common.domain.model.MissedPromotionCounter;
import com.renmero.mobile.android.core.common.domain.model.MissedPromotionData;
import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.common.domain.model.PromotionType;
import com.renmero.mobile.android.core.common.domain.model.Regular;
import com.renmero.mobile.android.core.common.domain.model.TimeRestriction;
import com.renmero.mobile.android.core.common.domain.model.product.ProductRatingSummary;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.core.ui.salt.legacy.progressstepper.StepperSize;
import com.renmero.mobile.android.core.util.DateTimeFormatter2;
import com.renmero.mobile.android.core.util.IconNameMapper;
import com.renmero.mobile.android.lib.product.common.ui.RatingBadgeState;
import com.renmero.mobile.android.lib.product.domain.model.FontSize;
import com.renmero.mobile.android.lib.product.domain.model.FooterConfigs;
import com.renmero.mobile.android.lib.product.domain.model.GuaranteedLifeInfo;
import com.renmero.mobile.android.lib.product.domain.model.LegalInfo;
import com.renmero.mobile.android.lib.product.domain.model.LifestyleInfo;
import com.renmero.mobile.android.lib.product.domain.model.Product;
import com.renmero.mobile.android.lib.product.domain.model.ProductCardControlsContainer;
import com.renmero.mobile.android.lib.product.domain.model.ProductAmount;
import com.renmero.mobile.android.lib.product.domain.model.ProductCardContainer;
import com.renmero.mobile.android.lib.product.domain.model.ProductCardPaddings;
import com.renmero.mobile.android.lib.product.domain.model.ProductHeaderContainer;
import com.renmero.mobile.android.lib.product.domain.model.ProductPaddingSize;
import com.renmero.mobile.android.lib.product.domain.model.ProductSize;
import com.renmero.mobile.android.lib.product.domain.model.ProductTitleConfigs;
import com.renmero.mobile.android.lib.product.domain.model.PromotionConfigs;
import com.renmero.mobile.android.lib.product.domain.model.TopIconsVisibility;
import com.renmero.mobile.android.lib.product.domain.usecase.FlowSupplier;
import com.renmero.mobile.android.lib.product.ui.mapper.AvailabilityMapper;
import com.renmero.mobile.android.lib.product.ui.mapper.DurationFormatter;
import com.renmero.mobile.android.lib.product.ui.mapper.LegalInfoMapper;
import com.renmero.mobile.android.lib.product.ui.mapper.NamesSummaryMapper;
import com.renmero.mobile.android.lib.product.ui.mapper.ProductPriceMapper;
import com.renmero.mobile.android.lib.product.ui.model.AddToBasketNotificationModel;
import com.renmero.mobile.android.lib.product.ui.model.CardContainer;
import com.renmero.mobile.android.lib.product.ui.model.CardContainerLeft;
import com.renmero.mobile.android.lib.product.ui.model.CardContainerRight;
import com.renmero.mobile.android.lib.product.ui.model.CardPaddings;
import com.renmero.mobile.android.lib.product.ui.model.ProductAlternativeUIModel;
import com.renmero.mobile.android.lib.product.ui.model.ProductButtonsUIModel;
import com.renmero.mobile.android.lib.product.ui.model.ProductCardPriorityBadge;
import com.renmero.mobile.android.lib.product.ui.model.ProductCounterUIModel;
import com.renmero.mobile.android.lib.product.ui.model.ProductDetails;
import com.renmero.mobile.android.lib.product.ui.model.ProductImageUIModel;
import com.renmero.mobile.android.lib.product.ui.model.ProductPriceUIModel;
import com.renmero.mobile.android.lib.product.ui.model.ProductPromotionItemUIModel;
import com.renmero.mobile.android.lib.product.ui.model.ProductPromotionUIModel;
import com.renmero.mobile.android.lib.product.ui.model.ProductRatingBadgeAndBoughtDateUIModel;
import com.renmero.mobile.android.lib.product.ui.model.ProductTaxCodesUIModel;
import com.renmero.mobile.android.lib.product.ui.model.ProductTitleUIModel;
import com.renmero.mobile.android.lib.product.ui.model.ProductUIModel;
import com.renmero.mobile.android.lib.product.ui.model.PromotionPresentationMode;
import com.renmero.mobile.android.lib.product.ui.model.TopIconsUIModel;
import com.renmero.mobile.android.lib.product.ui.view.AlternativesMode;
import com.renmero.mobile.android.lib.product.ui.ProductViewMapper;
import com.renmero.mobile.android.lib.quickadd.domain.usecase.IsQuickAddEnabled;
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class ProductCardMapper2 implements ProductViewMapper {
    /**
     * Application context, as the constructor qualifier requires; used for string lookups,
     * drawable identifiers, the package name and the font scale.
     */
    public final Context context;
    /**
     * Formats the delivery window times in mapTitle and the last-bought date in
     * formatLastBoughtDate.
     */
    public final DateTimeFormatter2 dateFormatter;
    /**
     * Queried for HIDE_COUPONS, TERTIARY_FEATURED_BADGE and REGULARS each time the matching
     * builder runs, not once at construction.
     */
    public final IsFeatureEnabledUseCase featureFlagChecker;

    /**
     * Used only in map, to turn the item's product icons into the card's LegalInfo.
     */
    public final LegalInfoMapper promotionMapper;

    /**
     * Turns the tax code list into its display text in buildAlternatives.
     */
    public final NamesSummaryMapper alternativesMapper;

    /**
     * Supplies the availability value for the counter model in buildPriceSection.
     */
    public final AvailabilityMapper stockMapper;

    /**
     * Its logged-in state is passed to the buttons model in buildPriceSection.
     */
    public final AuthPreferences preferences;

    /**
     * Source of the optional display config; read only through getProductState.
     */
    public final FlowSupplier productStateProvider;

    /**
     * Third and last condition of shouldShowQuickAdd, checked after purchasability and the
     * caller's flag.
     */
    public final IsQuickAddEnabled quickAddUseCase;

    /**
     * Builds the price card model in map from the item, the forced-label and hidden-promotion
     * flags and the favorite quantity.
     */
    public final ProductCardStateMapper labelMapper;

    /**
     * Builds the priority price badge in map.
     */
    public final ProductPriceMapper productMapper;

    /**
     * Builds the image model in mapPrice, given the config's quantity setting.
     */
    public final ProductCardMapper badgeMapper;

    /**
     * Hilt supplies every collaborator; the constructor only stores them, so creating the mapper
     * does no lookups or flag checks.
     */
    @Inject
    public ProductCardMapper2(
            @dagger.hilt.android.qualifiers.ApplicationContext Context context,
            DateTimeFormatter2 dateFormatter,
            IsFeatureEnabledUseCase featureFlagChecker,
            LegalInfoMapper promotionMapper,
            NamesSummaryMapper alternativesMapper,
            AvailabilityMapper stockMapper,
            AuthPreferences preferences,
            FlowSupplier productStateProvider,
            IsQuickAddEnabled quickAddUseCase,
            ProductCardStateMapper labelMapper,
            ProductPriceMapper productMapper,
            ProductCardMapper badgeMapper) {

        this.context = context;
        this.dateFormatter = dateFormatter;
        this.featureFlagChecker = featureFlagChecker;
        this.promotionMapper = promotionMapper;
        this.alternativesMapper = alternativesMapper;
        this.stockMapper = stockMapper;
        this.preferences = preferences;
        this.productStateProvider = productStateProvider;
        this.quickAddUseCase = quickAddUseCase;
        this.labelMapper = labelMapper;
        this.productMapper = productMapper;
        this.badgeMapper = badgeMapper;
    }

    /**
     * Rating and date are visible without a product config; with one, its bottom attributes' tags
     * flag decides.
     */
    public final ProductRatingBadgeAndBoughtDateUIModel buildDeliveryInfo(ProductItem productItem) {

        // Null when there is no last-bought date or the item is unavailable in the catalog.
        String deliveryText = formatLastBoughtDate(productItem);

        // Null for a favorite that has a last-bought date, for a catalog-unavailable item and for
        // an item without a rating summary.
        RatingBadgeState ratingBadgeUi = buildPriceInfo(productItem);

        Product productState = getProductState();
        ProductAmount displayConfig;

        final boolean showRatingOrDate;
        // The inline assignment keeps the amount part for the tags read while null-checking it; a
        // config whose amount part is null also counts as visible.
        if (productState != null && (displayConfig = productState.getAmount()) != null) {
            showRatingOrDate = displayConfig.getTags();
        } else {
            showRatingOrDate = true;
        }

        return new ProductRatingBadgeAndBoughtDateUIModel(deliveryText, ratingBadgeUi, showRatingOrDate);
    }

    /**
     * Builds the rating badge from the item's rating summary. A favorite with a purchase date or a
     * catalog-unavailable item returns null before the summary is read, so such cards never show a
     * rating.
     */
    public final RatingBadgeState buildPriceInfo(ProductItem productItem) {

        if ((productItem.getLastBoughtDate() != null && productItem.isFavorite()) || productItem.isUnavailableInCatalog()) {
            return null;
        }

        ProductRatingSummary ratingSummary = productItem.getProductRatingSummary();
        if (ratingSummary != null) {
            // The raw float feeds the badge value, while String.valueOf turns the same rating into
            // text for the description, so 4.5 becomes "4.5".
            float rating = ratingSummary.getOverallRating();

            // Counts above 999 are shown capped
            String numberRatings = ratingSummary.getCount() > 999
                    ? context.getString(ResourceIds.ratingCountCapped, 999)
                    : context.getString(ResourceIds.ratingCount, ratingSummary.getCount());

            // The description takes the uncapped count, so a count of 1500 shows as 999 in the
            // count string through ratingCountCapped but as 1500 here.
            String formattedRatingRes = context.getString(
                    ResourceIds.ratingDescription,
                    String.valueOf(ratingSummary.getOverallRating()),
                    ratingSummary.getCount()
            );

            return new RatingBadgeState(rating, numberRatings, formattedRatingRes);
        }

        // An item that passed the checks above but has no rating summary also gets no badge.
        return null;
    }

    /**
     * The checks are ordered: not being in the current catalog wins over being unavailable, which
     * wins over a blurred image. An item that passes all three gets null, meaning no message, and
     * the result feeds the counter model in buildPriceSection.
     */
    public final String getUnavailableMessage(ProductItem productItem) {
        String result = null;
        if (!productItem.getInCurrentCatalog()) {
            result = context.getString(ResourceIds.notInCurrentCatalog);
        }
        else if (!productItem.isAvailable()) {
            result = context.getString(ResourceIds.unavailable);
        }
        else if (productItem.isBlurredImage()) {
            result = context.getString(ResourceIds.blurredImageMessage);
        }

        return result;
    }

    /**
     * Shorthand for resource strings that take no format arguments.
     */
    public final String getString(int textRes) {
        return this.context.getString(textRes);
    }

    /**
     * Returns the tax codes model only when a config exists, it sets a tax code font size and the
     * item has at least one tax code; any other case gives null.
     */
    public final ProductTaxCodesUIModel buildAlternatives(ProductItem productItem) {

        Product productState = getProductState();

        if (productState != null) {
            FontSize taxCodesFontSize = productState.getVatFontSize();
            if (taxCodesFontSize != null) {
                List<String> taxCodes = productItem.getTaxCodes();
                ProductTaxCodesUIModel taxCodesModel = new ProductTaxCodesUIModel(
                        taxCodes,
                        alternativesMapper.formatNames(taxCodes),
                        taxCodesFontSize
                );
                // The model is built before the emptiness test, so formatNames also runs for an
                // empty list and its result is then dropped.
                return taxCodes.isEmpty() ? null : taxCodesModel;
            }
        }

        return null;

    }

    /**
     * Builds the title model from the item description and the config's category title settings.
     */
    public final ProductTitleUIModel buildGridConfig(ProductItem productItem) {

        Product productState = getProductState();

            ProductTitleConfigs titleConfigs = ( productState == null ) ? null : productState.getCategoryConfigs();

            // Default title config whose first value is 3 when the system font scale exceeds 1.0
            // and 2 otherwise; a scale of 1.3 gives 3, and exactly 1.0 gives 2.
            if (titleConfigs == null) {
                titleConfigs = new ProductTitleConfigs(
                        context.getResources().getConfiguration().fontScale > 1.0F ? 3 : 2,
                        null
                );
            }

        return new ProductTitleUIModel(
                productItem.getDescription(),
                titleConfigs
        );
    }

    /**
     * Any positive alternatives count is true; zero or a negative count means there are none.
     */
    public final boolean hasAlternatives(ProductItem productItem){
        return (productItem.getNumberOfAlternatives() > 0);
    }

    /**
     * Highlighted only when the item is featured or cross-sell and the config's flags allow the
     * featured label; with no config or no flags part the label is allowed. map and
     * buildBadgeStates both call this, so the two always agree.
     */
    public final boolean isHighlightEnabled(ProductItem productItem){
        boolean hasFeaturedOrCrossSell = productItem.isFeatured() || productItem.getCrossSell() ;
        Product productState = getProductState();
        TopIconsVisibility topIconsVisibility;
        boolean isTopIconVissible;
        if (productState != null && (topIconsVisibility = productState.getFlags()) != null) {
            isTopIconVissible = topIconsVisibility.getShowFeaturedLabel();
        } else {
            isTopIconVissible = true;
        }

        return hasFeaturedOrCrossSell && isTopIconVissible;

    }

    /**
     * All three conditions must hold. The use case is invoked last, so Java's short-circuit skips
     * it when the item is not purchasable or the caller disallows quick add.
     */
    public final boolean shouldShowQuickAdd(ProductItem productItem, boolean allowQuickAdd ){
        return  productItem.isPurchasable() && allowQuickAdd && quickAddUseCase.invoke();
    }

    /**
     * Returns null when the caller hides promotions. Otherwise promotions pass through coupon
     * visibility, payment grouping, the show filter and item mapping in that order, and the model
     * always carries the config's label count and both font sizes, even with an empty item list.
     */
    public final ProductPromotionUIModel buildPromotions(ProductItem productItem, boolean hidePromotions){
        if (hidePromotions) return null;

        Product productState = getProductState();
        PromotionConfigs config = (productState != null) ? productState.getPackaging() : null;
        if (config == null) {
            // Fallback promotion config used when the product state or its promotion config is missing. Both
            // getMaxQuantity and buildPromotionItem read from it.
            config = new PromotionConfigs(2, 1, true, FontSize.Medium, false, null);
        }

        PromotionConfigs gridConfig = config;
        int maxQuantity = getMaxQuantity(productItem, gridConfig);

        List<ProductPromotionItemUIModel> buildPromotionItems = new ArrayList<>();
        // Coupon visibility runs first: with HIDE_COUPONS off it sets show to true on every
        // promotion before grouping, and grouping then collapses several payment promotions into
        // one.
        List<ItemPromotion> groupPromotions = groupPromotions( applyCouponVisibility(productItem.getPromotions()) );
        for (ItemPromotion promotion : groupPromotions) {
            // Promotions whose show is false are skipped; buildPromotionItem always returns a new
            // model, so the null check only catches the skipped ones.
            ProductPromotionItemUIModel promotionItem = promotion.getShow()
                    ? buildPromotionItem(promotion, gridConfig, productItem.isSelected(), productItem.getProductId())
                    : null;

            if (promotionItem != null) {
                buildPromotionItems.add(promotionItem);
            }
        }

        return  new ProductPromotionUIModel(
                buildPromotionItems,
                maxQuantity,
                gridConfig.getLabels(),
                gridConfig.getFontSize(),
                gridConfig.getPricingFontSize()
        );

    }

    /**
     * An item that is unavailable in the catalog is still not treated as unavailable while it is
     * in the basket, that is while its basket quantity is above zero.
     */
    public final boolean isUnavailable(ProductItem productItem){
        return  productItem.isUnavailableInCatalog() && (productItem.getBasketInfo().getItemQuantity() == 0);
    }

    public final boolean isRestricted(ProductItem productItem){
        return productItem.getHasRestriction();
    }

    /**
     * A checkout time restriction message wins and is shown as a warning. Only without it does a
     * free gift promotion give an info notice with the freeGiftInfo text; with neither the result
     * is null.
     */
    @Override
    public AddToBasketNotificationModel mapBadge(ProductItem productItem) {
        String message;

        message = productItem.getCheckoutTimeRestrictionMessage();
        if (message != null) {
            return new AddToBasketNotificationModel(
                    message,
                    NotificationStatus.WARNING
            );
        }
        else if (productItem.hasFreeGiftPromotion()) {
            return new AddToBasketNotificationModel(
                    getString(ResourceIds.freeGiftInfo),
                    NotificationStatus.INFO
            );
        }
        return null;
    }

    /**
     * A ready delivery restriction message takes priority. Otherwise a time restriction is shown
     * as its from and to times inside the deliveryTimeRestriction string, and with neither the
     * result is null. The result becomes the counter model's title in buildPriceSection.
     */
    @Override
    public String mapTitle(ProductItem productItem) {
        TimeRestriction timeRestriction;
        String message;

        message = productItem.getDeliveryTimeRestrictionMessage();
        if (message != null) {
            return message;
        }

        timeRestriction = productItem.getTimeRestriction();
        if (timeRestriction == null) {
            return null;
        }

        Object[] args = {
                dateFormatter.formatTime(timeRestriction.getDeliverableFrom()),
                dateFormatter.formatTime(timeRestriction.getDeliverableTo())
        };

        return context.getString(ResourceIds.deliveryTimeRestriction, args);
    }

    /**
     * Delegates to badgeMapper, passing the config's quantity setting, or null when there is no
     * config.
     */
    @Override
    public ProductImageUIModel mapPrice(ProductItem productItem) {
        Product productState = getProductState();
        return badgeMapper.map(productItem, productState != null ? productState.getProductQuantity() : null);
    }

    /**
     * Each builder is called once here. The order matters where one value feeds another:
     * isHighlighted must be known before isNew, and isNew before buildBadgeStates. The original
     * item is passed on alongside all sub-models.
     */
    @Override
    public ProductUIModel map(
            ProductItem item,
            boolean enableQuickAdd ,
            boolean forceLabel,
            Boolean hideHighlight,
            boolean hidePromotions,
            boolean showNewLabel,
            String favoriteQuantity
    ) {
        ProductPriceUIModel priceCard;
        LegalInfo statusInfo;
        ProductRatingBadgeAndBoughtDateUIModel rating;

        ProductDetails infoBanner;
        ProductPromotionUIModel promotions;
        boolean isHighlighted;
        boolean isNew;
        ProductTitleUIModel titleModel;
        ProductImageUIModel titleInfo;
        TopIconsUIModel iconsState;
        ProductButtonsUIModel actionButton;
        ProductCardPriorityBadge priceModel;
        ProductTaxCodesUIModel alternativesModel;
        ProductAlternativeUIModel alternativeModel;
        CardContainer priceStyle;
        CardContainerLeft offerStyle;
        CardContainerRight tileStyle;
        List<LifestyleInfo> badgeIcons;
        GuaranteedLifeInfo guaranteedLife;
        boolean notInCatalog;
        AddToBasketNotificationModel notification;
        boolean shouldBlur;

        priceCard = labelMapper.buildCardModel(
                item,
                forceLabel,
                hidePromotions,
                favoriteQuantity
        );

        // The inline assignment keeps the mapped LegalInfo. A non-null one is copied with its
        // image and text kept and its third value set to whether the item is available in the
        // catalog; a null one stays null.
        statusInfo = (statusInfo = promotionMapper.mapLegalInfo(item.getProductIcons())) != null
                ? statusInfo.copy(statusInfo.getImageUrl(), statusInfo.getText(), !item.isUnavailableInCatalog())
                : null;

        rating = buildDeliveryInfo(item);

        infoBanner = buildInfoBanner(item);

        promotions = buildPromotions(item, hidePromotions);

        isHighlighted = isHighlightEnabled(item);
        // The new label needs a new item, the caller's permission and no highlight, so the
        // featured label always takes precedence over the new label on the same card.
        isNew = item.isNew() && !isHighlighted && showNewLabel;

        titleModel = buildGridConfig(item);

        titleInfo = mapPrice(item);

        // Gets the computed isNew rather than the item's raw flag, so the icons model matches the
        // label decision above.
        iconsState = buildBadgeStates(item, isNew);

        actionButton = buildPriceSection(item, enableQuickAdd);

        priceModel = productMapper.toPriceBadge(item);

        alternativesModel = buildAlternatives(item);

        alternativeModel = buildAlternativeModel(item);

        priceStyle = buildPriceStyle();

        offerStyle = buildOfferStyle();

        // The caller's hideHighlight is passed as buildTileStyle's forceHighlight and, when
        // non-null, becomes the highlighted flag itself regardless of basket quantity.
        tileStyle = buildTileStyle(item.getBasketInfo().getItemQuantity() > 0, hideHighlight);

        badgeIcons = buildBadgeIcons(item);

        guaranteedLife = buildGuaranteedLife(item);

        notInCatalog = !item.getInCurrentCatalog();

        notification = mapBadge(item);

        shouldBlur = item.isFullyVisible();

        return new ProductUIModel(
                item,
                titleModel,
                promotions,
                titleInfo,
                iconsState,
                actionButton,
                priceCard,
                rating,
                infoBanner,
                alternativesModel,
                alternativeModel,
                priceModel,
                priceStyle,
                offerStyle,
                tileStyle,
                statusInfo,
                badgeIcons,
                guaranteedLife,
                notInCatalog,
                notification,
                isNew,
                shouldBlur
        );
    }

    /**
     * Returns 1 for an item that is both available and in the current catalog and 2 for every
     * other item; the value goes into the counter model.
     */
    public final int getCardType(ProductItem productItem) {
        if (productItem.isAvailable() && productItem.getInCurrentCatalog()) {
            return 1;
        }
        return 2;
    }

    /**
     * Splits promotions into payment and other types in one pass, keeping their relative order
     * within each part.
     */
    public final List<ItemPromotion> groupPromotions(List<ItemPromotion> promotions) {
        ArrayList<ItemPromotion> paymentMatches = new ArrayList<>();
        ArrayList<ItemPromotion> otherMatches = new ArrayList<>();
        for (ItemPromotion promotion : promotions) {
            if (promotion.getPromotionType() == PromotionType.PAYMENT_PROMOTION) {
                paymentMatches.add(promotion);
                continue;
            }
            otherMatches.add(promotion);
        }
        Pair<List<ItemPromotion>, List<ItemPromotion>> groupedPromotions = new Pair<>(paymentMatches, otherMatches);
        List<ItemPromotion> paymentsPromotions = groupedPromotions.component1();
        List<ItemPromotion> otherPromotions = groupedPromotions.component2();
        // Several payment promotions are merged into the first one with a shared title
        if (paymentsPromotions.size() > 1) {
            final ItemPromotion pp = CollectionsKt.first(paymentsPromotions);
            // The result is the first payment promotion, given the shared paymentPromotions title,
            // marked aggregated and with its image URL cleared, followed by every non-payment
            // promotion; the other payment promotions are dropped. For example, [P1, O1, P2]
            // becomes [P1 merged, O1].
            return CollectionsKt.plus(
                    CollectionsKt.listOf(pp.copy(pp.getPromotionId(), getString(ResourceIds.paymentPromotions), pp.getPromotionType(), pp.getPresentationMode(), pp.getRetailerPromotionId(), pp.getLongDescription(), pp.getLimitReached(), pp.getMissedPromotionData(), pp.getShow(), pp.isAppliedPromotion(), true, pp.getEquivalentPrice(), null)),
                    otherPromotions);
        }
        // With zero or one payment promotion the input list is returned as it is, so its original
        // order is kept.
        return promotions;
    }

    /**
     * The unavailable flag follows isUnavailable, so an item still in the basket is not marked
     * unavailable even when it is gone from the catalog.
     */
    public final ProductAlternativeUIModel buildAlternativeModel(ProductItem productItem) {
        AlternativesMode alternativesMode = getAlternativesMode(productItem);
        return new ProductAlternativeUIModel(isUnavailable(productItem), alternativesMode, getAlternativesLabel(alternativesMode));
    }

    /**
     * Each known mode maps to its label string; any other mode reaches the default branch, which
     * returns null.
     */
    public final String getAlternativesLabel(AlternativesMode alternativesMode){
        switch (alternativesMode){
            case SHOW_ALTERNATIVES: return getString(ResourceIds.showAlternatives);

            case NO_ALTERNATIVES: return getString(ResourceIds.noAlternatives);

            default:{
                si.a();
            return null;
            }

        }
    }

    /**
     * Same condition as card type 1; buildPriceSection combines it with the restriction flag for
     * the counter model.
     */
    public final boolean  isSponsored(ProductItem productItem){
        return productItem.isAvailable() && productItem.getInCurrentCatalog() ;
    }

    /**
     * With exactly one promotion and expand (showImage) enabled, the limit is labels times
     * description lines. For example, 2 and 1 give 2. Otherwise it is description lines alone. The
     * count is taken from the raw promotions list, before coupon handling, grouping or show
     * filtering.
     */
    public final int getMaxQuantity(ProductItem productItem, PromotionConfigs gridConfig){
        return ( (productItem.getPromotions().size() == 1 && gridConfig.getShowImage()) ) ? (gridConfig.getLabels() * gridConfig.getShortDescriptionLines() ) : gridConfig.getShortDescriptionLines() ;

    }

    /**
     * With HIDE_COUPONS disabled every promotion is copied with show forced to true and all other
     * values kept, so none is filtered out later. With the flag enabled the list is returned as is
     * and each promotion's own show value decides.
     */
    public final List<ItemPromotion> applyCouponVisibility(List<ItemPromotion> couponsList) {
        if (!featureFlagChecker.isEnabled(FeatureFlag.HIDE_COUPONS)) {
            // Capacity matches the input list size.
            ArrayList<ItemPromotion> updatedPromotions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(couponsList, 10));
            for (ItemPromotion promotion : couponsList) {
                updatedPromotions.add(promotion.copy(promotion.getPromotionId(), promotion.getDescription(), promotion.getPromotionType(), promotion.getPresentationMode(), promotion.getRetailerPromotionId(), promotion.getLongDescription(), promotion.getLimitReached(), promotion.getMissedPromotionData(), true, promotion.isAppliedPromotion(), promotion.getAggregated(), promotion.getEquivalentPrice(), promotion.getPromotionImageUrl()));
            }
            return updatedPromotions;
        }
        return couponsList;
    }

    public final AlternativesMode getAlternativesMode(ProductItem productItem){
        if (!hasAlternatives(productItem)){
            return AlternativesMode.NO_ALTERNATIVES;
        }
        return AlternativesMode.SHOW_ALTERNATIVES;
    }

    /**
     * Builds the buttons model from the config's control size, which is null without a config or
     * controls part, a counter model from the item and its basket info, the quick-add decision and
     * the logged-in state.
     */
    public final ProductButtonsUIModel buildPriceSection(ProductItem item, boolean enableQuickAdd) {
        Product productState = getProductState();
        ProductCardControlsContainer container;
        ProductSize size;
        if (productState != null && (container = productState.getProductSpecial()) != null) {
            size = container.getSize();
        } else {
            size = null;
        }

        // The counter's second value is true only for an available, in-catalog item without a
        // restriction, while its title and message come from mapTitle and getUnavailableMessage.
        return new ProductButtonsUIModel(
                size,
                new ProductCounterUIModel(
                        this.mapTitle(item),
                        this.isSponsored(item) && !this.isRestricted(item),
                        this.getUnavailableMessage(item),
                        this.getCardType(item),
                        item.getBasketInfo().getItemQuantity(),
                        item.getBasketInfo().getMaxQuantityReached(),
                        this.stockMapper.getAvailability(item)
                ),
                this.shouldShowQuickAdd(item, enableQuickAdd),
                this.preferences.isLoggedIn()
        );
    }

    /**
     * Unlike the offer and tile styles, no default paddings apply here: with no config, container
     * or paddings object every side is null.
     */
    public final CardContainer buildPriceStyle() {
        Product productState = this.getProductState();
        ProductCardContainer div = productState == null ? null
                : productState.getProductCardContainer();

        ProductCardPaddings paddings;
        ProductPaddingSize top = div != null && (paddings = div.getPaddings()) != null ? paddings.getTop() : null;
        ProductPaddingSize bottom = div != null && (paddings = div.getPaddings()) != null ? paddings.getBottom() : null;
        ProductPaddingSize left = div != null && (paddings = div.getPaddings()) != null ? paddings.getLeft() : null;
        ProductPaddingSize right = null;
        if (div != null) {
            paddings = div.getPaddings();
            if (paddings != null) {
                right = paddings.getRight();
            }
        }

        return new CardContainer(
                new CardPaddings(top, bottom, left, right)
        );
    }

    /**
     * Same rule as the tile style: defaults only when the header container has no paddings. The
     * default right side is null.
     */
    public final CardContainerLeft buildOfferStyle() {
        Product productState = this.getProductState();
        ProductHeaderContainer div = productState == null ? null
                : productState.getProductChargesDetails();

        CardPaddings paddings;
        // Only a non-null paddings object counts as configured, and its null sides stay null
        // instead of taking defaults. The defaults are extra-small top and left and small bottom,
        // in the top, bottom, left, right order used in buildPriceStyle.
        if ((div != null ? div.getPaddings() : null) == null) {
            paddings = new CardPaddings(
                    ProductPaddingSize.XSmallPadding,
                    ProductPaddingSize.SmallPadding,
                    ProductPaddingSize.XSmallPadding,
                    null
            );
        } else {
            ProductCardPaddings configured = div.getPaddings();
            paddings = new CardPaddings(
                    configured != null ? configured.getTop() : null,
                    configured != null ? configured.getBottom() : null,
                    configured != null ? configured.getLeft() : null,
                    configured != null ? configured.getRight() : null
            );
        }

        return new CardContainerLeft(paddings);
    }

    /**
     * A non-null forceHighlight is used as the highlighted flag as it is, ignoring quantity and
     * config. Otherwise the card is highlighted only with units in the basket, and by default when
     * no footer config exists. With units and no config the result is true; with a footer config
     * whose in-basket background is off it is false.
     */
    public final CardContainerRight buildTileStyle(boolean hasUnits, Boolean forceHighlight) {
        Product productState = this.getProductState();
        FooterConfigs div = productState == null ? null
                : productState.getItemPromotionLabel();

        boolean highlighted = forceHighlight != null
                ? forceHighlight.booleanValue()
                : hasUnits && (div == null || div.getBackgroundVisibility());

        CardPaddings paddings;
        // The default is small padding on all four sides; a configured paddings object is used
        // side by side, null sides included.
        if ((div != null ? div.getPaddings() : null) == null) {
            paddings = new CardPaddings(
                    ProductPaddingSize.SmallPadding,
                    ProductPaddingSize.SmallPadding,
                    ProductPaddingSize.SmallPadding,
                    ProductPaddingSize.SmallPadding
            );
        } else {
            ProductCardPaddings configured = div.getPaddings();
            paddings = new CardPaddings(
                    configured != null ? configured.getTop() : null,
                    configured != null ? configured.getBottom() : null,
                    configured != null ? configured.getLeft() : null,
                    configured != null ? configured.getRight() : null
            );
        }

        return new CardContainerRight(paddings, highlighted);
    }

    /**
     * Returns null when the item has no country of origin, or when the config or its country font
     * size is absent. Otherwise the banner holds the raw country and the formatted countryOfOrigin
     * string.
     */
    public final ProductDetails buildInfoBanner(ProductItem input) {
        String country = input.getCountryOfOrigin();
        FontSize size;

        if (country == null) return null;
        Product product = getProductState();
        if (product == null || (size = product.getCountryOfOriginFontSize()) == null) {
            return null;
        }
        // Objects.requireNonNull throws a NullPointerException if getString returns null, so the
        // banner never holds a null text.
        return new ProductDetails(
                country,
                Objects.requireNonNull(context.getString(ResourceIds.countryOfOrigin, country)),
                size
        );
    }

    /**
     * Each call invokes the supplier again and casts its current value to Product, so a single map
     * call reads it many times. A null value means no display config, and each builder then uses
     * its defaults.
     */
    public final Product getProductState() {
        return (Product) productStateProvider.invoke().getValue();
    }

    /**
     * The content-dependent label needed a campaign source that is not available; the built
     * ContentSource carries no availability, so the card keeps its default featured label.
     */
    public final int getFeaturedLabelRes(ProductItem productItem) {
        return ResourceIds.featuredLabel;
    }

    /**
     * Null without a guaranteed life; otherwise a plain and a plural duration text are both
     * formatted from the same value by the shared DurationFormatter instance.
     */
    public final GuaranteedLifeInfo buildGuaranteedLife(ProductItem productItem) {
        GuaranteedLife guaranteedLife = productItem.getGuaranteedProductLife();
        if (guaranteedLife != null) {
            DurationFormatter formatter = DurationFormatter.INSTANCE;
            return new GuaranteedLifeInfo(formatter.formatDuration(this.context, guaranteedLife),
                    formatter.formatPluralDuration(this.context, guaranteedLife));
        }
        return null;
    }

    /**
     * Formats the date in the past-short style with absolute time mode into the lastBought string.
     * An item unavailable in the catalog gets null even when a date is known.
     */
    public final String formatLastBoughtDate(ProductItem productItem) {
        OffsetDateTime lastBoughtDate = productItem.getLastBoughtDate();
        if (lastBoughtDate != null && !productItem.isUnavailableInCatalog()) {
            Object[] args = {dateFormatter.formatDate(lastBoughtDate,
                    DateTimeFormatter2.FormatStyle.PAST_SHORT, DateTimeFormatter2.TimeMode.ABSOLUTE)};
            return context.getString(ResourceIds.lastBought, args);
        }
        return null;
    }

    /**
     * The limit defaults to 4 without a product config; with one, its bottom attributes' amount is
     * the limit. It is applied after unresolved icons are removed, so with 6 attributes, 2
     * unresolved and a limit of 4, the result holds 4 icons.
     */
    public final List<LifestyleInfo> buildBadgeIcons(ProductItem productItem){
        Product productState = getProductState();
        ProductAmount productDisplayConfig;
        Integer configuredMax;
        int maxAlternatives;
        if (productState != null && (productDisplayConfig = productState.getAmount()) != null
                && (configuredMax = productDisplayConfig.getAmount()) != null) {
            // A configured amount is used as given; Kotlin's take gives an empty list for 0 and
            // throws IllegalArgumentException for a negative count.
            maxAlternatives = configuredMax;
        } else {
            maxAlternatives = 4;
        }

        List<IconAttribute> iconAttributes = productItem.getIconAttributes();
        ArrayList<LifestyleInfo> iconModel = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iconAttributes, 10));
        for (IconAttribute attribute : iconAttributes) {
            // getIdentifier looks up the drawable by name at runtime in the app package and
            // returns 0 when no drawable of that name exists; the filter below relies on that 0.
            iconModel.add(new LifestyleInfo(context.getResources()
                    .getIdentifier(IconNameMapper.toIconResourceName(attribute.getIcon()), "drawable", context.getPackageName()),
                    attribute.getLabel()));
        }

        // Icons without a matching drawable are dropped
        Collection<LifestyleInfo> resolvedIcons = new ArrayList<>();
        Iterator<LifestyleInfo> iterator = iconModel.iterator();
        while (iterator.hasNext()) {
            LifestyleInfo info = iterator.next();
            if (info.getIconResId() != 0) {
                resolvedIcons.add(info);
            }
        }

        return CollectionsKt.take(resolvedIcons, maxAlternatives);
    }

    /**
     * Each top icon needs its item condition and, when the config has flags, the matching
     * visibility flag; absent flags allow every icon. The regular icon also needs the REGULARS
     * feature flag and an active regular.
     */
    public final TopIconsUIModel buildBadgeStates(ProductItem productItem, boolean isNew){

        boolean isHighlightEnabled = isHighlightEnabled(productItem);
        int  featuredLabelRes = getFeaturedLabelRes(productItem);
        // The tertiary featured flag is placed into the model unchanged.
        boolean  isTertiatyFeaturedEnabled  = featureFlagChecker.isEnabled(FeatureFlag.TERTIARY_FEATURED_BADGE);
        Product productState = getProductState();
        TopIconsVisibility topIconsVisibility = productState == null ? null : productState.getFlags();
        boolean  shouldShowFavouriteIcon = productItem.isFavorite() && (topIconsVisibility == null || topIconsVisibility.getShowFavoriteIcon() );
        boolean  shouldShowListIcon = productItem.isInList() && (topIconsVisibility == null || topIconsVisibility.getShowListIcon() );

        Regular regular;
        // Short-circuiting keeps getRegular from being read when REGULARS is off, and the inline
        // assignment lets the null check and isActive share one read.
        boolean  shouldShowRegularIcon = featureFlagChecker.isEnabled(FeatureFlag.REGULARS) && (regular = productItem.getRegular()) != null && regular.isActive()   && (topIconsVisibility == null || topIconsVisibility.getShowRegularIcon() );

        return  new TopIconsUIModel(

                isHighlightEnabled,
                shouldShowFavouriteIcon,
                shouldShowListIcon,
                shouldShowRegularIcon,
                isNew,
                featuredLabelRes,
                isTertiatyFeaturedEnabled
        );

    }

    /**
     * Mode precedence is applied, then progression, then coupon, then the style-based modes. A
     * promotion that is both applied and missed always shows as Promotional.
     */
    public final ProductPromotionItemUIModel buildPromotionItem(ItemPromotion promotion, PromotionConfigs cfg, boolean isProductSelected, String id) {
        PromotionPresentationMode mode;
        MissedPromotionData missed;

        missed = promotion.getMissedPromotionData();
        if (promotion.isAppliedPromotion()) {
            mode = PromotionPresentationMode.Promotional.INSTANCE;
        } else if (missed != null && isProductSelected && cfg.getShortDescriptionLines() > 1) {
            Integer icon = promotion.getPromotionType().getIconRes();
            StepperSize stepperSize = StepperSize.SizeS.INSTANCE;
            // The current quantity comes from the missed data itself, not from the matching
            // counter.
            int currentQuantity = missed.getCurrentQuantity();
            MissedPromotionCounter matchingCounter = null;
            // The first counter whose product ids contain this product's id gives the required
            // quantity; with no match the requirement falls back to 1.
            for (MissedPromotionCounter counter : missed.getCounters()) {
                if (counter.getProductIds().contains(id)) {
                    matchingCounter = counter;
                    break;
                }
            }
            int requiredQuantity = matchingCounter != null ? matchingCounter.getRequiredProductQuantity() : 1;
            mode = new PromotionPresentationMode.Progression(icon, stepperSize, currentQuantity, requiredQuantity);
        } else {
            // Coupons always get Coupon. Otherwise, mute-style promotions show Muted when the
            // config shows icons and Blank elsewhere. All other promotions show Default when it
            // shows icons and Hidden elsewhere.
            mode = promotion.getPromotionType() == PromotionType.COUPON ? PromotionPresentationMode.Coupon.INSTANCE
                    : promotion.getPresentationMode() == ItemKind.MUTE_STYLE ? cfg.getShowIcon()
                    ? new PromotionPresentationMode.Muted(promotion.getPromotionType().getIconRes()) : PromotionPresentationMode.Blank.INSTANCE
                    : cfg.getShowIcon() ? new PromotionPresentationMode.Default(promotion.getPromotionType().getIconRes())
                    : PromotionPresentationMode.Hidden.INSTANCE;
        }

        // The display text is the promotion's description, which for a merged payment promotion is
        // the shared title set in groupPromotions.
        return new ProductPromotionItemUIModel(
                promotion.getDescription(),
                promotion,
                mode,
                cfg.getFontSize()
        );
    }

}
