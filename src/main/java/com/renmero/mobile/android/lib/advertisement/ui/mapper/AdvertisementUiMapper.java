/*
 * Converts a domain ProductsAdBanner into a ProductsAdBannerComparisonData UI model. Scalar fields
 * are passed through as they are, and the banner's images are rebuilt one by one as
 * BannerImageComparisonData. toUiModel only delegates to mapToUiModel, so both return the same
 * result.
 */
package com.renmero.mobile.android.lib.advertisement.ui.mapper;

import com.renmero.mobile.android.lib.advertisement.domain.model.ProductsAdBanner;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class AdvertisementUiMapper {
    public static final ProductsAdBannerComparisonData toUiModel(ProductsAdBanner productsAdBanner) {
        return mapToUiModel(productsAdBanner);
    }

    public static final ProductsAdBannerComparisonData mapToUiModel(ProductsAdBanner productsAdBanner) {
        String id = productsAdBanner.getId();
        String imageUrl = productsAdBanner.getImageUrl();
        String analyticsName = productsAdBanner.getAnalyticsName();
        String name = productsAdBanner.getName();
        List<ProductsAdBanner.BannerImage> images = productsAdBanner.getImages();
        // The list is presized to the image count, and an empty image list yields an empty list.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(images, 10));
        for (ProductsAdBanner.BannerImage bannerImage : images) {
            // Each image keeps its url, resolution, safe area and alt text, so the output holds
            // one entry per input image, in input order.
            arrayList.add(new BannerImageComparisonData(bannerImage.getUrl(), bannerImage.getResolution(), bannerImage.getSafeArea(), bannerImage.getAltText()));
        }
        return new ProductsAdBannerComparisonData(id, imageUrl, analyticsName, name, arrayList, productsAdBanner.getLayoutType(), productsAdBanner.getAnalyticsInfo(), productsAdBanner.getProductIds(), productsAdBanner.getFormat(), productsAdBanner.getPosition(), productsAdBanner.getAlignment(), productsAdBanner.getAction());
    }
}
