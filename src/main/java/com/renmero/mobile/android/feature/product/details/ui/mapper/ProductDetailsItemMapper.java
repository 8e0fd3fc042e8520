/*
 * Turns a ProductDetailsViewState into the ordered list of ProductDetailsItem entries for the
 * product details screen. Each entry is kept only when its ProductDetailsUiConfiguration switch is
 * on and its data is present. mapProductDetails drives the process and, when success data exists,
 * calls buildPriceItem for the image carousel and buildInfoItems for the entries grouped inside
 * MainContentItem. Each list is built with a Kotlin list builder, so the order of the add calls is
 * the order of the result.
 */
package com.renmero.mobile.android.feature.product.details.ui.mapper;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.analytics.events.ScreenSection;
import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences;
import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.common.domain.model.product.ProductRatingSummary;
import com.renmero.mobile.android.feature.product.details.domain.model.ProductSection;
import com.renmero.mobile.android.feature.product.details.ui.data.ProductDetailsSuccessUIData;
import com.renmero.mobile.android.feature.product.details.ui.data.ProductDetailsUiConfiguration;
import com.renmero.mobile.android.feature.product.details.ui.data.ProductDetailsViewState;
import com.renmero.mobile.android.feature.product.details.ui.data.item.AdditionalProductsCarouselItem;
import com.renmero.mobile.android.feature.product.details.ui.data.item.ContentBlockItem;
import com.renmero.mobile.android.feature.product.details.ui.data.item.HorizontalBannerItem;
import com.renmero.mobile.android.feature.product.details.ui.data.item.ImageCarouselItem;
import com.renmero.mobile.android.feature.product.details.ui.data.item.LargerImagesItem;
import com.renmero.mobile.android.feature.product.details.ui.data.item.MainContentItem;
import com.renmero.mobile.android.feature.product.details.ui.data.item.PharmacyBadgeItem;
import com.renmero.mobile.android.feature.product.details.ui.data.item.ProductDetailsItem;
import com.renmero.mobile.android.feature.product.details.ui.data.item.RatingsAndReviewsItem;
import com.renmero.mobile.android.feature.product.details.ui.data.item.SectionItem;
import com.renmero.mobile.android.feature.product.details.ui.data.item.SectionsAccordionItem;
import com.renmero.mobile.android.feature.product.details.ui.data.item.infoitem.ActionButtonsInfoItem;
import com.renmero.mobile.android.feature.product.details.ui.data.item.infoitem.BrandFilterInfoItem;
import com.renmero.mobile.android.feature.product.details.ui.data.item.infoitem.DescriptionInfoItem;
import com.renmero.mobile.android.feature.product.details.ui.data.item.infoitem.InfoItem;
import com.renmero.mobile.android.feature.product.details.ui.data.item.infoitem.LifeStyleIconsItem;
import com.renmero.mobile.android.feature.product.details.ui.data.item.infoitem.PromotionsInfoItem;
import com.renmero.mobile.android.lib.advertisement.domain.model.AdPlacement;

import java.util.List;
import java.util.UUID;

import kotlin.collections.CollectionsKt;

public final class ProductDetailsItemMapper {
    /**
     * Read only through isLoggedIn, to decide whether action buttons are offered.
     */
    public final AuthPreferences preferences;

    @javax.inject.Inject
    public ProductDetailsItemMapper(AuthPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Returns an ImageCarouselItem with the images and the new-product flag. It returns null when
     * the carousel is switched off or the product has no images; images is set to null in both
     * cases, so a single check decides the result.
     */
    public final ImageCarouselItem buildPriceItem(ProductItem product, ProductDetailsUiConfiguration uiConfig) {
        List images = product.getImages();
        if (!uiConfig.getShowImageCarousel() || images.isEmpty()) {
            images = null;
        }
        if (images != null) {
            return new ImageCarouselItem(images, product.isNew());
        }
        return null;
    }

    /**
     * Appends at most five info items in a fixed order: description, action buttons, promotions,
     * lifestyle icons and brand filter. For example, with every switch on, a logged-out user, no
     * promotions, no icon attributes, one certification label and a non-empty brand, the result is
     * [DescriptionInfoItem, LifeStyleIconsItem, BrandFilterInfoItem].
     */
    public final List<InfoItem> buildInfoItems(ProductDetailsSuccessUIData success, boolean isRegularEnabled, boolean isCompactShoppingToolsEnabled, UUID pageViewId, List certificationLabels, ProductDetailsUiConfiguration uiConfig) {
        List infoItems = CollectionsKt.createListBuilder();
        // The description entry depends only on its switch; unlike the later entries, it has no
        // data check.
        if (uiConfig.getShowDescription()) {
            infoItems.add(new DescriptionInfoItem(success.getDescriptionState()));
        }
        if (uiConfig.getShowActionButtons() && this.preferences.isLoggedIn()) {
            infoItems.add(new ActionButtonsInfoItem(success.getItem(), isRegularEnabled, isCompactShoppingToolsEnabled));
        }
        if (uiConfig.getShowPromotions() && !success.getPromotions().isEmpty()) {
            infoItems.add(new PromotionsInfoItem(success.getPromotions(), success.getItem(), pageViewId));
        }
        // Lifestyle icons need either icon attributes or certification labels, and both lists are
        // passed even when one of them is empty.
        if (uiConfig.getShowLifeStyle() && (!success.getItem().getIconAttributes().isEmpty() || !certificationLabels.isEmpty())) {
            infoItems.add(new LifeStyleIconsItem(success.getItem().getIconAttributes(), certificationLabels));
        }
        // An empty brand string is skipped, so BrandFilterInfoItem only receives a non-empty brand
        // here.
        if (uiConfig.getShowBrandFiltered() && success.getItem().getBrand().length() > 0) {
            infoItems.add(new BrandFilterInfoItem(success.getItem().getBrand()));
        }
        return CollectionsKt.build(infoItems);
    }

    /**
     * Produces the screen's entries top to bottom. The content block and the top banner can appear
     * on their own, while everything from MainContentItem onward requires success data. With null
     * success data the result holds at most those two entries, and with every switch off it is
     * empty.
     */
    public final List<ProductDetailsItem> mapProductDetails(ProductDetailsViewState state, ProductDetailsUiConfiguration uiConfig) {
        int index;
        List items = CollectionsKt.createListBuilder();
        if (uiConfig.getShowContentBlock() && state.getContentBlockUiModel() != null) {
            items.add(new ContentBlockItem(state.getContentBlockUiModel()));
        }
        if (uiConfig.getShowTopBanner() && state.getTopBannerState() != null) {
            // The two banner entries differ in AdPlacement and in their string id: ABOVE_GRID
            // here, BELOW_GRID further down.
            items.add(new HorizontalBannerItem(state.getTopBannerState(), AdPlacement.ABOVE_GRID, "product_details_above_grid_banner"));
        }
        ProductDetailsSuccessUIData successData = state.getSuccessData();
        if (successData != null) {
            // MainContentItem is added whenever success data exists, even if buildPriceItem
            // returns null and buildInfoItems returns an empty list.
            items.add(new MainContentItem(buildPriceItem(successData.getItem(), uiConfig), buildInfoItems(successData, state.isRegularEnabled(), state.isCompactShoppingToolsEnabled(), state.getPageViewId(), state.getCertificationLabels(), uiConfig)));
            if (uiConfig.getShowRelatedProducts() && !successData.getRelatedProductsUiModels().isEmpty()) {
                // Related and similar products share AdditionalProductsCarouselItem and are told
                // apart by their title resource and ScreenSection.
                items.add(new AdditionalProductsCarouselItem(successData.getRelatedProductsUiModels(), ResourceIds.relatedProductsTitle, ScreenSection.RELATED));
            }
            if (uiConfig.getShowLagerImages() && !successData.getDetailedImages().isEmpty()) {
                items.add(new LargerImagesItem(successData.getDetailedImages()));
            }
            if (uiConfig.getShowDetailsSection() && !successData.getSections().isEmpty()) {
                // The accordion flag chooses between one SectionsAccordionItem holding all the
                // sections and one SectionItem per section; both receive the inline-images flag.
                if (state.isSectionsAccordionEnabled()) {
                    items.add(new SectionsAccordionItem(successData.getSections(), state.isSectionInlineImagesEnabled()));
                } else {
                    index = 0;
                    for (ProductSection productSection : successData.getSections()) {
                        int nextIndex = index + 1;
                        // index only goes negative after passing Integer.MAX_VALUE, which is when
                        // throwIndexOverflow is called. For sections [A, B, C] the entries are
                        // SectionItem(0, A), SectionItem(1, B) and SectionItem(2, C).
                        if (index < 0) {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                        }
                        items.add(new SectionItem(index, productSection, state.isSectionInlineImagesEnabled()));
                        index = nextIndex;
                    }
                }
            }
            if (uiConfig.getShowSimilarProducts() && !successData.getSimilarProductsUiModels().isEmpty()) {
                items.add(new AdditionalProductsCarouselItem(successData.getSimilarProductsUiModels(), ResourceIds.similarProductsTitle, ScreenSection.SIMILAR));
            }
            if (uiConfig.getShowBottomBanner() && state.getBottomBannerState() != null) {
                items.add(new HorizontalBannerItem(state.getBottomBannerState(), AdPlacement.BELOW_GRID, "product_details_below_grid_banner"));
            }
            // Ratings need both the switch and a non-null rating summary on the product.
            if (uiConfig.getShowRatingsSummary()) {
                ProductRatingSummary productRatingSummary = successData.getItem().getProductRatingSummary();
                if (productRatingSummary != null) {
                    items.add(new RatingsAndReviewsItem(productRatingSummary, state.getPageViewId()));
                }
            }
            if (uiConfig.getShowPharmacyBadge() && state.getShowPharmacyBadge()) {
                // PharmacyBadgeItem is a shared instance, added only when both the configuration
                // and the view state ask for it.
                items.add(PharmacyBadgeItem.INSTANCE);
            }
        }
        return CollectionsKt.build(items);
    }
}
