/*
 * Builds a product card's image model. The image size comes from the quantity settings or from a
 * dimension resource, the first image id becomes a sized URL through the injected UrlBuilder, and
 * products with BLURRED_IMAGE visibility get a placeholder drawable instead of a shown image.
 */
package com.renmero.mobile.android.feature.product.card.ui.mapper;

import android.content.Context;
import android.content.res.Resources;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.common.domain.model.RestrictedVisibility;
import com.renmero.mobile.android.core.util.ViewUtils;
import com.renmero.mobile.android.lib.common.network.UrlBuilder;
import com.renmero.mobile.android.lib.product.domain.model.ProductCardPaddings;
import com.renmero.mobile.android.lib.product.domain.model.ProductQuantity;
import com.renmero.mobile.android.lib.product.ui.model.CardPaddings;
import com.renmero.mobile.android.lib.product.ui.model.ProductImageUIModel;

import dagger.hilt.android.qualifiers.ApplicationContext;
import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;
import javax.inject.Inject;

public final class ProductCardMapperImpl implements ProductCardMapper {

    public final Context context;
    public final UrlBuilder networkConfig;

    @Inject
    public ProductCardMapperImpl(@ApplicationContext Context context, UrlBuilder networkConfig) {
        this.context = context;
        this.networkConfig = networkConfig;
    }

    @Override
    public ProductImageUIModel map(ProductItem product, ProductQuantity productQuantity) {
        // A null productQuantity, or one without an image width, falls back to the resource size,
        // so size is never null below.
        Integer imageSize = productQuantity != null ? productQuantity.getImageWidth() : null;
        int size = imageSize != null
                ? imageSize
                : getDefaultImageSize();

        // Only BLURRED_IMAGE hides the image; the placeholder drawable is set exactly when it does
        // and is null otherwise.
        boolean hideImage = product.getRestrictedVisibility() == RestrictedVisibility.BLURRED_IMAGE;
        // An empty image id list gives a null URL rather than an error.
        String itemImageId = CollectionsKt.firstOrNull(product.getImageIds());
        // The URL is requested at the pixel size ViewUtils.dpToPx derives from size, while the
        // model below keeps size unconverted.
        String mainProductImageUrl = itemImageId != null
                ? networkConfig.buildUrl(itemImageId, ViewUtils.dpToPx(context, size))
                : null;

        return new ProductImageUIModel(
                mainProductImageUrl,
                mapPrice(productQuantity != null ? productQuantity.getPaddings() : null),
                size,
                hideImage,
                hideImage ? Integer.valueOf(DrawableIds.blurredImagePlaceholder) : null,
                product.isFullyVisible());
    }

    // Default image size in dp, taken from the dimension resource.
    public final int getDefaultImageSize() {
        Resources res = context.getResources();
        // getDimension returns pixels, so dividing by density turns the value back into dp before
        // rounding; 300 px at density 2.0 gives 150.
        return MathKt.roundToInt(res.getDimension(DimenIds.productCardImageSize) / res.getDisplayMetrics().density);
    }

    /**
     * Copies the four paddings in top, bottom, left, right order; a null input yields paddings
     * that are all null.
     */
    public final CardPaddings mapPrice(ProductCardPaddings productCardPaddings) {
        return new CardPaddings(
                productCardPaddings != null ? productCardPaddings.getTop() : null,
                productCardPaddings != null ? productCardPaddings.getBottom() : null,
                productCardPaddings != null ? productCardPaddings.getLeft() : null,
                productCardPaddings != null ? productCardPaddings.getRight() : null);
    }
}
