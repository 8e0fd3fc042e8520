/*
 * Picks one image per ad banner by its width-to-height ratio and turns each banner that has a
 * match into a BannerViewState. mapBanners keeps input order and asks findPreferredImage for a 4:1
 * image on LIHP and LOHP placements and a 6:1 image on the others. Banners without a match are
 * left out. If a nonempty list ends up with no view states, a Timber warning lists the placement
 * and the banner ids.
 */
package com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal;

import com.renmero.mobile.android.core.common.domain.model.ContentSource;
import com.renmero.mobile.android.lib.advertisement.domain.model.AdPlacement;
import com.renmero.mobile.android.lib.advertisement.domain.model.ProductsAdBanner;
import com.renmero.mobile.android.lib.advertisement.ui.banner.BannerViewState;
import com.renmero.mobile.android.lib.advertisement.ui.model.BannerImageItem;
import com.renmero.mobile.android.lib.advertisement.ui.model.BannerSize;
import com.renmero.mobile.android.lib.advertisement.util.WebpUrlBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import timber.log.Timber;

public final class HorizontalBannersRegularMapper implements BannerMapper {

    public final AdPlacement bannerLocation;

    public final List<ProductsAdBanner> banners;

    public HorizontalBannersRegularMapper(List<ProductsAdBanner> list, AdPlacement adPlacement) {
        this.banners = list;
        this.bannerLocation = adPlacement;
    }

    /**
     * Returns the first image whose truncated quotient width / height equals 4, or null. Example:
     * 1600x400 and 1900x400 match, while 1590x400 gives 3. Heights must be nonzero, since integer
     * division by zero throws.
     */
    private final ProductsAdBanner.BannerImage findFourToOneImage(List<ProductsAdBanner.BannerImage> list) {
        Object next;
        Iterator<ProductsAdBanner.BannerImage> it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            ProductsAdBanner.BannerImage bannerImage = (ProductsAdBanner.BannerImage) next;
            if (bannerImage.getResolution().getWidth() / bannerImage.getResolution().getHeight() == 4) {
                break;
            }
        }
        return (ProductsAdBanner.BannerImage) next;
    }

    /**
     * Here LIHP and LOHP take the 4:1 image and every other placement takes 6:1.
     */
    private final ProductsAdBanner.BannerImage findPreferredImage(List<ProductsAdBanner.BannerImage> images) {
        switch (this.bannerLocation) {
            case LIHP:
            case LOHP:
                return findFourToOneImage(images);
            default:
                return findSixToOneImage(images);
        }
    }

    /**
     * Same first-match scan with quotient 6: 1800x300 and 2000x300 match, while 1790x300 gives 5
     * and is skipped.
     */
    public final ProductsAdBanner.BannerImage findSixToOneImage(List<ProductsAdBanner.BannerImage> list) {
        Object next;
        Iterator<ProductsAdBanner.BannerImage> it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            ProductsAdBanner.BannerImage bannerImage = (ProductsAdBanner.BannerImage) next;
            if (bannerImage.getResolution().getWidth() / bannerImage.getResolution().getHeight() == 6) {
                break;
            }
        }
        return (ProductsAdBanner.BannerImage) next;
    }

    @Override
    public List<BannerViewState> mapBanners(WebpUrlBuilder webpUrlBuilder) {
        List<ProductsAdBanner> list = this.banners;
        ArrayList arrayList = new ArrayList();
        for (ProductsAdBanner productsAdBanner : list) {
            ProductsAdBanner.BannerImage bannerImageFindPreferredImage = findPreferredImage(productsAdBanner.getImages());
            // CONTENTFUL banners have their URL rewritten by appendWebpFormat, and others keep the
            // URL as given. The resolution becomes the BannerSize, and the same alt text feeds
            // both the image item and the view state.
            BannerViewState bannerViewState = bannerImageFindPreferredImage != null ? new BannerViewState(productsAdBanner, new BannerImageItem(productsAdBanner.getAnalyticsInfo() == ContentSource.CONTENTFUL ? webpUrlBuilder.appendWebpFormat(bannerImageFindPreferredImage.getUrl()) : bannerImageFindPreferredImage.getUrl(), null, new BannerSize(bannerImageFindPreferredImage.getResolution().getWidth(), bannerImageFindPreferredImage.getResolution().getHeight()), bannerImageFindPreferredImage.getTrackId(), bannerImageFindPreferredImage.getAltText()), bannerImageFindPreferredImage.getAltText()) : null;
            if (bannerViewState != null) {
                arrayList.add(bannerViewState);
            }
        }
        // No warning for empty input. The warning appears only when banners existed and every one
        // lacked a matching ratio.
        if (arrayList.isEmpty() && (!this.banners.isEmpty())) {
            Timber.Forest forest = Timber.Forest;
            AdPlacement adPlacement = this.bannerLocation;
            List<ProductsAdBanner> list2 = this.banners;
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
            Iterator<ProductsAdBanner> it = list2.iterator();
            while (it.hasNext()) {
                arrayList2.add(it.next().getId());
            }
            forest.w("HorizontalBannersRegular: all banners discarded (no matching image ratio) for bannerLocation=" + adPlacement + ", bannerIds=" + arrayList2);
        }
        return arrayList;
    }
}
