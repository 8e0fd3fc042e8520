/*
 * Builds the content description text for a product card from a ProductUIModel by appending model
 * text and Context-resolved resource strings to one StringBuilder in a fixed order. Closely
 * related facts are joined with ", " and new segments start with ". ". Promotions are described by
 * getPromotionsContentDescription, which keeps the first getNumberOfPromotionsToDisplay items and
 * turns each into a sentence through getPromotionItemContentDescription. The methods are static
 * and keep no state, so output depends only on the model and the Context's resources.
 */
package com.renmero.mobile.android.lib.product.ui.model;

import android.content.Context;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.ui.CounterState;
import com.renmero.mobile.android.lib.product.common.ui.RatingBadgeState;
import com.renmero.mobile.android.lib.product.domain.model.GuaranteedLifeInfo;
import com.renmero.mobile.android.lib.product.domain.model.LifestyleInfo;
import com.renmero.mobile.android.lib.product.domain.model.PriceFormat;

import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public abstract class ProductDescriptions {
    /**
     * Adapter used as the joinToString transform; it only swaps the argument order for
     * getPromotionItemContentDescription.
     */
    public static CharSequence getPromotionsContentDescription$lambda$0(Context context, ProductPromotionItemUIModel productPromotionItemUIModel) {
        return getPromotionItemContentDescription(productPromotionItemUIModel, context);
    }

    /**
     * The title always opens the text and the unit price segment is always present; every other
     * segment is added only when its source is set. Reordering the blocks below reorders the
     * output.
     */
    public static final String getContentDescription(ProductUIModel productUIModel, Context context) {
        PriceFormat format;
        StringBuilder sb = new StringBuilder();
        sb.append(productUIModel.getTitleUIModel().getTitle());
        // An empty price string adds nothing, so no stray comma appears.
        if (productUIModel.getPrice().getPrice().length() > 0) {
            sb.append(", " + productUIModel.getPrice().getPrice());
        }
        // The check reads the counter model's basket quantity, while the number inserted comes
        // from the product's basket info.
        if (productUIModel.getButtonsUIModel().getCounterUIModel().getBasketQuantity() > 0) {
            String string = context.getString(ResourceIds.quantity_in_basket, Integer.valueOf(productUIModel.getProduct().getBasketInfo().getItemQuantity()));
            sb.append(", " + string);
        }
        // Added unconditionally, even when the unit price string is empty.
        String string2 = context.getString(ResourceIds.unit_price, productUIModel.getPrice().getUnitPrice().getPrice());
        sb.append(". " + string2);
        String priceLabel = productUIModel.getPrice().getOldPrice();
        if (priceLabel != null) {
            ProductOriginalPriceUIModel originalPrice2 = productUIModel.getPrice().getOriginalPriceUIModel();
            // price_label_text is chosen only when an original price model exists and its format
            // is PriceFormat.TEXT. A null model, a null format or any other format falls back to
            // price_label.
            if (originalPrice2 == null || (format = originalPrice2.getFormat()) == null || format != PriceFormat.TEXT) {
                sb.append(", " + context.getString(ResourceIds.price_label, priceLabel));
            } else {
                sb.append(", " + context.getString(ResourceIds.price_label_text, priceLabel));
            }
        }
        ProductTaxCodesUIModel taxCodesUIModel = productUIModel.getTaxCodesUIModel();
        if (taxCodesUIModel != null) {
            String contentDescription = taxCodesUIModel.getContentDescription();
            // Null, empty or whitespace-only tax text is skipped.
            if (contentDescription != null && !StringsKt.isBlank(contentDescription)) {
                sb.append(", ".concat(contentDescription));
            }
        }
        String priceSuffix = productUIModel.getPrice().getGrossPrice();
        if (priceSuffix != null) {
            sb.append(", ".concat(priceSuffix));
        }
        ProductPromotionUIModel promotionUIModel = productUIModel.getPromotionUIModel();
        // A null promotion model or an empty list adds no promotions segment.
        Collection promotions = promotionUIModel != null ? promotionUIModel.getPromotions() : null;
        if (promotions != null && !promotions.isEmpty()) {
            sb.append(". ");
            sb.append(getPromotionsContentDescription(productUIModel.getPromotionUIModel(), context));
        }
        // Skipped when the label is null or its text is blank.
        if (productUIModel.getPrice().getPriceInfoLabel() != null && !StringsKt.isBlank(productUIModel.getPrice().getPriceInfoLabel().getText())) {
            sb.append(", " + productUIModel.getPrice().getPriceInfoLabel().getText());
        }
        if (productUIModel.getPrice().getShowTypicallyLabel()) {
            String string3 = context.getString(ResourceIds.typicallyLabel);
            sb.append(", " + string3);
        }
        if (productUIModel.getTopIcons().getShowFeaturedBadge()) {
            sb.append(". " + context.getString(productUIModel.getTopIcons().getFeaturedBadgeText()));
        }
        if (productUIModel.getLegalBadge() != null) {
            sb.append(". " + productUIModel.getLegalBadge().getText());
        }
        // Each of these four flags adds its own fixed resource string, in the order favourite,
        // list, regulars, new.
        if (productUIModel.getTopIcons().isFavourite()) {
            sb.append(". " + context.getString(ResourceIds.second_badge));
        }
        if (productUIModel.getTopIcons().isInList()) {
            String string4 = context.getString(ResourceIds.third_badge);
            sb.append(". " + string4);
        }
        if (productUIModel.getTopIcons().isInRegulars()) {
            String string5 = context.getString(ResourceIds.fourth_badge);
            sb.append(". " + string5);
        }
        if (productUIModel.getTopIcons().isNewProduct()) {
            String string6 = context.getString(ResourceIds.fifth_badge);
            sb.append(". " + string6);
        }
        ProductDetails countryOfOrigin = productUIModel.getCountryOfOrigin();
        if (countryOfOrigin != null) {
            sb.append(". " + countryOfOrigin.getDescription());
        }
        if (productUIModel.getPriorityBadge().getText() != null && productUIModel.getPriorityBadge().getText().length() > 0) {
            sb.append(". " + productUIModel.getPriorityBadge().getText());
        }
        GuaranteedLifeInfo guaranteedLifeBadge = productUIModel.getGuaranteedLifeBadge();
        if (guaranteedLifeBadge != null && guaranteedLifeBadge.getDescription() != null) {
            sb.append(". " + guaranteedLifeBadge.getDescription());
        }
        // One segment per lifestyle icon in list order; an empty list adds nothing.
        Iterator it = productUIModel.getLifeStyleIcons().iterator();
        while (it.hasNext()) {
            sb.append(". " + ((LifestyleInfo) it.next()).getDescription());
        }
        RatingBadgeState ratingBadge = productUIModel.getRatingBadgeAndBoughtDateUIModel().getRatingBadgeState();
        // A last bought date wins over the rating: with a date set and a rating of 4.5, only the
        // date is added. With no date, a rating of exactly 0.0f adds no_rating after ", " instead
        // of the badge's own description.
        if (productUIModel.getRatingBadgeAndBoughtDateUIModel().getLastBoughtDate() != null) {
            sb.append(". " + productUIModel.getRatingBadgeAndBoughtDateUIModel().getLastBoughtDate());
        } else if (ratingBadge != null) {
            if (ratingBadge.getRating() == 0.0f) {
                String string7 = context.getString(ResourceIds.no_rating);
                sb.append(", " + string7);
            } else {
                sb.append(". " + ratingBadge.getContentDescription());
            }
        }
        CounterState counterState2 = productUIModel.getButtonsUIModel().getCounterUIModel().getCounterState();
        // Each restriction state is checked separately, but the counter state holds one value, so
        // at most one of these four blocks adds text.
        if (counterState2 != null && counterState2 == CounterState.TimeRestricted) {
            sb.append(". " + productUIModel.getButtonsUIModel().getCounterUIModel().getTimeRestrictedToastText());
        }
        CounterState counterState3 = productUIModel.getButtonsUIModel().getCounterUIModel().getCounterState();
        if (counterState3 != null && counterState3 == CounterState.AgeRestricted) {
            String string8 = context.getString(ResourceIds.age_restricted);
            sb.append(". " + string8);
        }
        if (productUIModel.getButtonsUIModel().getCounterUIModel().getCounterState() == CounterState.NotAvailable) {
            sb.append(". " + context.getString(ResourceIds.not_available));
        }
        if (productUIModel.getButtonsUIModel().getCounterUIModel().getCounterState() == CounterState.OutOfStock) {
            String string9 = context.getString(ResourceIds.out_of_stock);
            sb.append(". " + string9);
            // no_alternatives follows out_of_stock only when the alternative count is exactly 0.
            if (productUIModel.getProduct().getNumberOfAlternatives() == 0) {
                sb.append(". ");
                sb.append(context.getString(ResourceIds.no_alternatives));
            }
        }
        return sb.toString();
    }

    /**
     * take keeps at most getNumberOfPromotionsToDisplay items, or all of them if the list is
     * shorter, and a negative count makes take throw. With limit -1, joinToString never truncates,
     * so the "..." marker is not emitted. Example: promotions A, B, C with 2 to display give the
     * descriptions of A and B joined by ", ".
     */
    public static final String getPromotionsContentDescription(ProductPromotionUIModel productPromotionUIModel, Context context) {
        return CollectionsKt.joinToString(CollectionsKt.take(productPromotionUIModel.getPromotions(), productPromotionUIModel.getNumberOfPromotionsToDisplay()), ", ", "", "", -1, "...", item -> getPromotionsContentDescription$lambda$0(context, (ProductPromotionItemUIModel) item));
    }

    /**
     * Only Progression mode varies the text. A currentStep equal to numberOfSteps gives
     * promotion_completed, and a positive step below that gives promotion_in_progress with both
     * counts, e.g. step 2 of 3. A zero or negative step uses plain promotion. Equality is tested
     * first, so 0 of 0 reads as completed, and a step above the total reads as in progress.
     */
    public static final String getPromotionItemContentDescription(ProductPromotionItemUIModel productPromotionItemUIModel, Context context) {
        String description;
        PromotionPresentationMode presentationMode = productPromotionItemUIModel.getPresentationMode();
        if (presentationMode instanceof PromotionPresentationMode.Progression) {
            PromotionPresentationMode.Progression progression = (PromotionPresentationMode.Progression) presentationMode;
            if (progression.getCurrentStep() == progression.getNumberOfSteps()) {
                description = context.getString(ResourceIds.promotion_completed, productPromotionItemUIModel.getDescription());
            } else if (progression.getCurrentStep() > 0) {
                description = context.getString(ResourceIds.promotion_in_progress, productPromotionItemUIModel.getDescription(), Integer.valueOf(progression.getCurrentStep()), Integer.valueOf(progression.getNumberOfSteps()));
            } else {
                description = context.getString(ResourceIds.promotion, productPromotionItemUIModel.getDescription());
            }
        } else {
            description = context.getString(ResourceIds.promotion, productPromotionItemUIModel.getDescription());
        }
        return description;
    }
}
