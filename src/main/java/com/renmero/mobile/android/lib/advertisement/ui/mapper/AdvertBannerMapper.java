/*
 * Turns advert domain models into BannerImageItem values for the UI. toBannerUiModel picks the
 * first landscape image of an ImageAdvertBanner and uses its own resolution as the size. mapBanner
 * picks one ProductsAdBanner image by grid position and ad placement. All of its finders except
 * the in-grid one read the current window size class from windowSizeProvider. mapBanner then
 * copies the chosen image with a BannerImageSize from resolveBannerImageSize and, for Contentful
 * content, rewrites the URL through contentfulUrlResolver.
 */
package com.renmero.mobile.android.lib.advertisement.ui.mapper;

import app.core.si;

import com.renmero.mobile.android.core.common.domain.model.ContentSource;
import com.renmero.mobile.android.core.common.domain.model.bannerimage.BannerImageSize;
import com.renmero.mobile.android.core.common.ui.WindowSizeClassProvider;
import com.renmero.mobile.android.lib.advertisement.domain.model.AdPlacement2;
import com.renmero.mobile.android.lib.advertisement.domain.model.AdPlacement;
import com.renmero.mobile.android.lib.advertisement.domain.model.ImageAdvertBanner;
import com.renmero.mobile.android.lib.advertisement.domain.model.ProductsAdBanner;
import com.renmero.mobile.android.lib.advertisement.ui.model.BannerImageItem;
import com.renmero.mobile.android.lib.advertisement.ui.model.BannerSize;
import com.renmero.mobile.android.lib.advertisement.util.WebpUrlBuilder;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;
import kotlin.collections.CollectionsKt;

public final class AdvertBannerMapper {
    /**
     * Combines the $stable values of the two injected types.
     */
    public static final int $stable = WebpUrlBuilder.$stable | WindowSizeClassProvider.$stable;
    public final WindowSizeClassProvider windowSizeProvider;
    /**
     * mapBanner uses this only when the content source is CONTENTFUL.
     */
    public final WebpUrlBuilder contentfulUrlResolver;

    @Inject
    public AdvertBannerMapper(WindowSizeClassProvider windowSizeProvider, WebpUrlBuilder contentfulUrlResolver) {
        this.windowSizeProvider = windowSizeProvider;
        this.contentfulUrlResolver = contentfulUrlResolver;
    }

    /**
     * Scans the images in list order and stops at the first whose width is strictly greater than
     * its height. A square image such as 600x600 or a portrait image is skipped, and an empty
     * list, or one with no landscape image, returns null.
     */
    public final BannerImageItem toBannerUiModel(ImageAdvertBanner banner) {
        Object result;
        Iterator it = ((Iterable) banner.getImages()).iterator();
        while (true) {
            if (!it.hasNext()) {
                result = null;
                break;
            }
            Object element = it.next();
            ImageAdvertBanner.Image image = (ImageAdvertBanner.Image) element;
            if (image.getResolution().getWidth() > image.getResolution().getHeight()) {
                result = element;
                break;
            }
        }
        ImageAdvertBanner.Image landscapeOriginal = (ImageAdvertBanner.Image) result;
        if (landscapeOriginal != null) {
            String url = landscapeOriginal.getUrl();
            String altText = landscapeOriginal.getAltText();
            String trackId = landscapeOriginal.getTrackId();
            BannerSize size = new BannerSize(landscapeOriginal.getResolution().getWidth(), landscapeOriginal.getResolution().getHeight());
            // The second argument is null here, whereas mapBanner passes the image's safe area.
            return new BannerImageItem(url, null, size, trackId, altText);
        }
        return null;
    }

    public final BannerImageItem mapBanner(List<ProductsAdBanner.BannerImage> bannerImages, AdPlacement2 gridPosition, AdPlacement adPlacement, ContentSource contentSource) {
        ProductsAdBanner.BannerImage bannerImage;
        // The cases below are tested in order and the first match wins. For example, ABOVE_GRID
        // with LIHP takes the feature finder even though isCoverBanner is also true.
        boolean isInGridBanner = gridPosition == AdPlacement2.WITHIN_GRID;
        boolean isHomeContext = adPlacement == AdPlacement.LIHP || adPlacement == AdPlacement.LOHP;
        boolean isCoverBanner = gridPosition == AdPlacement2.ABOVE_GRID;
        boolean isOnGridBanner = isCoverBanner || gridPosition == AdPlacement2.BELOW_GRID;
        if (isHomeContext && gridPosition == AdPlacement2.ABOVE_GRID) {
            bannerImage = findFeatureBannerAd(bannerImages);
        } else if (isInGridBanner) {
            // The in-grid case ignores window size and placement and takes the first image, or
            // null for an empty list.
            bannerImage = findFirstBannerAd(bannerImages);
        } else if (isCoverBanner && adPlacement == AdPlacement.FAVOURITE) {
            bannerImage = findMainBannerAd(bannerImages);
        } else if (isOnGridBanner && (adPlacement == AdPlacement.PRODUCT_DETAILS || adPlacement == AdPlacement.SLOT_BOOKING)) {
            // Reached only for ABOVE_GRID or BELOW_GRID; ABOVE_GRID with FAVOURITE has already
            // been taken by the branch above.
            bannerImage = findProductDetailsBannerAd(bannerImages);
        } else {
            // Every other combination lands here, for example BELOW_GRID with LIHP or with
            // FAVOURITE, or a grid position other than the three named above.
            bannerImage = findCoverBannerAd(bannerImages);
        }
        if (bannerImage != null) {
            // The copy keeps the url, resolution, alt text and track id and puts the resolved size
            // in third place; for the product-details and cover cases that size is null.
            ProductsAdBanner.BannerImage sizedImage = bannerImage.copy(bannerImage.getUrl(), bannerImage.getResolution(), resolveBannerImageSize(gridPosition, adPlacement), bannerImage.getAltText(), bannerImage.getTrackId());
            if (sizedImage != null) {
                // Only CONTENTFUL sources get appendWebpFormat. BannerSize comes from the image's
                // resolution, not from the resolved BannerImageSize, which the item does not
                // receive.
                return new BannerImageItem((contentSource == ContentSource.CONTENTFUL ? this.contentfulUrlResolver.appendWebpFormat(sizedImage.getUrl()) : sizedImage.getUrl()), sizedImage.getSafeArea(), new BannerSize(sizedImage.getResolution().getWidth(), sizedImage.getResolution().getHeight()), sizedImage.getTrackId(), sizedImage.getAltText());
            }
            return null;
        }
        return null;
    }

    /**
     * Mirrors the first three branches of mapBanner, and every other case returns null. Example:
     * LOHP with ABOVE_GRID on a MEDIUM window gives 1728x900, and WITHIN_GRID gives 640x480
     * whatever the window.
     */
    public final BannerImageSize resolveBannerImageSize(AdPlacement2 gridPosition, AdPlacement adPlacement) {
        boolean isInGridBanner = gridPosition == AdPlacement2.WITHIN_GRID;
        boolean isHomeContext = adPlacement == AdPlacement.LIHP || adPlacement == AdPlacement.LOHP;
        boolean isCoverBanner = gridPosition == AdPlacement2.ABOVE_GRID;
        if (isHomeContext && isCoverBanner) {
            return getWideBannerImageSize();
        }
        if (isInGridBanner) {
            return getDefaultBannerImageSize();
        }
        if (isCoverBanner && adPlacement == AdPlacement.FAVOURITE) {
            return getBannerImageSize();
        }
        return null;
    }

    /**
     * Used for in-grid banners; list order alone decides which image is taken.
     */
    public final ProductsAdBanner.BannerImage findFirstBannerAd(List<ProductsAdBanner.BannerImage> bannerImages) {
        return CollectionsKt.firstOrNull(bannerImages);
    }

    // Each finder returns the first image whose width falls in the range for the current window size.
    public final ProductsAdBanner.BannerImage findProductDetailsBannerAd(List<ProductsAdBanner.BannerImage> bannerImages) {
        // Compact takes widths 0 to 656 and medium 657 to 1344. Every other size class, so both
        // EXPANDED and IMMENSE, takes widths of 1345 and above. A negative width matches no case,
        // and when nothing matches the method returns null.
        Object obj = null;
        switch (this.windowSizeProvider.getWindowSizeClass().getWindowSize()) {
            case COMPACT:
                for (Object element : bannerImages) {
                    ProductsAdBanner.BannerImage image = (ProductsAdBanner.BannerImage) element;
                    if (image.getResolution().getWidth() >= 0 && image.getResolution().getWidth() < 657) {
                        obj = element;
                        break;
                    }
                }
                return (ProductsAdBanner.BannerImage) obj;
            case MEDIUM:
                for (Object element : bannerImages) {
                    ProductsAdBanner.BannerImage image = (ProductsAdBanner.BannerImage) element;
                    if (image.getResolution().getWidth() >= 657 && image.getResolution().getWidth() < 1345) {
                        obj = element;
                        break;
                    }
                }
                return (ProductsAdBanner.BannerImage) obj;
            default:
                for (Object element : bannerImages) {
                    ProductsAdBanner.BannerImage image = (ProductsAdBanner.BannerImage) element;
                    if (image.getResolution().getWidth() > 1344) {
                        obj = element;
                        break;
                    }
                }
                return (ProductsAdBanner.BannerImage) obj;
        }
    }

    /**
     * Same scheme with compact 0 to 1152, medium 1153 to 1536 and every other size class 1537 and
     * above. For example, an image 1200 wide is picked only on a MEDIUM window.
     */
    public final ProductsAdBanner.BannerImage findCoverBannerAd(List<ProductsAdBanner.BannerImage> bannerImages) {
        Object obj = null;
        switch (this.windowSizeProvider.getWindowSizeClass().getWindowSize()) {
            case COMPACT:
                for (Object element : bannerImages) {
                    ProductsAdBanner.BannerImage image = (ProductsAdBanner.BannerImage) element;
                    if (image.getResolution().getWidth() >= 0 && image.getResolution().getWidth() < 1153) {
                        obj = element;
                        break;
                    }
                }
                return (ProductsAdBanner.BannerImage) obj;
            case MEDIUM:
                for (Object element : bannerImages) {
                    ProductsAdBanner.BannerImage image = (ProductsAdBanner.BannerImage) element;
                    if (image.getResolution().getWidth() >= 1153 && image.getResolution().getWidth() < 1537) {
                        obj = element;
                        break;
                    }
                }
                return (ProductsAdBanner.BannerImage) obj;
            default:
                for (Object element : bannerImages) {
                    ProductsAdBanner.BannerImage image = (ProductsAdBanner.BannerImage) element;
                    if (image.getResolution().getWidth() > 1536) {
                        obj = element;
                        break;
                    }
                }
                return (ProductsAdBanner.BannerImage) obj;
        }
    }

    /**
     * Width ranges: compact 0 to 1725, medium 1726 to 2301, expanded 2302 to 2973, immense 2974
     * and above.
     */
    public final ProductsAdBanner.BannerImage findFeatureBannerAd(List<ProductsAdBanner.BannerImage> bannerImages) {
        // Each named size class scans the whole list and returns the first fit, or null. A size
        // class other than the four named goes to si.a() and the method returns null.
        Object obj = null;
        switch (this.windowSizeProvider.getWindowSizeClass().getWindowSize()) {
            case COMPACT:
                for (Object element : bannerImages) {
                    ProductsAdBanner.BannerImage image = (ProductsAdBanner.BannerImage) element;
                    if (image.getResolution().getWidth() >= 0 && image.getResolution().getWidth() < 1726) {
                        obj = element;
                        break;
                    }
                }
                return (ProductsAdBanner.BannerImage) obj;
            case MEDIUM:
                for (Object element : bannerImages) {
                    ProductsAdBanner.BannerImage image = (ProductsAdBanner.BannerImage) element;
                    if (image.getResolution().getWidth() >= 1726 && image.getResolution().getWidth() < 2302) {
                        obj = element;
                        break;
                    }
                }
                return (ProductsAdBanner.BannerImage) obj;
            case EXPANDED:
                for (Object element : bannerImages) {
                    ProductsAdBanner.BannerImage image = (ProductsAdBanner.BannerImage) element;
                    if (image.getResolution().getWidth() >= 2302 && image.getResolution().getWidth() < 2974) {
                        obj = element;
                        break;
                    }
                }
                return (ProductsAdBanner.BannerImage) obj;
            case IMMENSE:
                for (Object element : bannerImages) {
                    ProductsAdBanner.BannerImage image = (ProductsAdBanner.BannerImage) element;
                    if (image.getResolution().getWidth() >= 2974) {
                        obj = element;
                        break;
                    }
                }
                return (ProductsAdBanner.BannerImage) obj;
            default:
                si.a();
                return null;
        }
    }

    /**
     * Uses the same four ranges as findFeatureBannerAd; mapBanner calls it only for ABOVE_GRID
     * with FAVOURITE.
     */
    public final ProductsAdBanner.BannerImage findMainBannerAd(List<ProductsAdBanner.BannerImage> bannerImages) {
        Object obj = null;
        switch (this.windowSizeProvider.getWindowSizeClass().getWindowSize()) {
            case COMPACT:
                for (Object element : bannerImages) {
                    ProductsAdBanner.BannerImage image = (ProductsAdBanner.BannerImage) element;
                    if (image.getResolution().getWidth() >= 0 && image.getResolution().getWidth() < 1726) {
                        obj = element;
                        break;
                    }
                }
                return (ProductsAdBanner.BannerImage) obj;
            case MEDIUM:
                for (Object element : bannerImages) {
                    ProductsAdBanner.BannerImage image = (ProductsAdBanner.BannerImage) element;
                    if (image.getResolution().getWidth() >= 1726 && image.getResolution().getWidth() < 2302) {
                        obj = element;
                        break;
                    }
                }
                return (ProductsAdBanner.BannerImage) obj;
            case EXPANDED:
                for (Object element : bannerImages) {
                    ProductsAdBanner.BannerImage image = (ProductsAdBanner.BannerImage) element;
                    if (image.getResolution().getWidth() >= 2302 && image.getResolution().getWidth() < 2974) {
                        obj = element;
                        break;
                    }
                }
                return (ProductsAdBanner.BannerImage) obj;
            case IMMENSE:
                for (Object element : bannerImages) {
                    ProductsAdBanner.BannerImage image = (ProductsAdBanner.BannerImage) element;
                    if (image.getResolution().getWidth() >= 2974) {
                        obj = element;
                        break;
                    }
                }
                return (ProductsAdBanner.BannerImage) obj;
            default:
                si.a();
                return null;
        }
    }

    /**
     * The height is 270 for every named size class. Each width falls inside that class's range in
     * findMainBannerAd: 960 is below 1726, 1728 lies in 1726 to 2301, 2304 in 2302 to 2973, and
     * 2976 is at least 2974.
     */
    public final BannerImageSize getBannerImageSize() {
        switch (this.windowSizeProvider.getWindowSizeClass().getWindowSize()) {
            case COMPACT:
                return new BannerImageSize(960, 270);
            case MEDIUM:
                return new BannerImageSize(1728, 270);
            case EXPANDED:
                return new BannerImageSize(2304, 270);
            case IMMENSE:
                return new BannerImageSize(2976, 270);
            default:
                si.a();
                return null;
        }
    }

    /**
     * Compact is 960x600, and the other three classes share a height of 900 with the same widths
     * as getBannerImageSize.
     */
    public final BannerImageSize getWideBannerImageSize() {
        switch (this.windowSizeProvider.getWindowSizeClass().getWindowSize()) {
            case COMPACT:
                return new BannerImageSize(960, 600);
            case MEDIUM:
                return new BannerImageSize(1728, 900);
            case EXPANDED:
                return new BannerImageSize(2304, 900);
            case IMMENSE:
                return new BannerImageSize(2976, 900);
            default:
                si.a();
                return null;
        }
    }

    /**
     * A fixed 640x480, used for in-grid banners whatever the window size.
     */
    public final BannerImageSize getDefaultBannerImageSize() {
        return new BannerImageSize(640, 480);
    }
}
