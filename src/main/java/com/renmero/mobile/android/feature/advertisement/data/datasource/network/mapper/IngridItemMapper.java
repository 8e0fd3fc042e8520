/*
 * Turns one decoded in-grid image advert item into an ImageAdvertBanner with the image-advert
 * format, a typed target and one image entry per DTO image. Null text fields inside each image are
 * replaced by empty strings, so no domain image gets a null alt text or track id.
 */
package com.renmero.mobile.android.feature.advertisement.data.datasource.network.mapper;

import com.renmero.mobile.android.core.common.data.datasource.network.dto.banner.BannerImageDto;
import com.renmero.mobile.android.core.common.data.datasource.network.dto.banner.BannerTarget;
import com.renmero.mobile.android.core.common.domain.model.ContentSource;
import com.renmero.mobile.android.feature.advertisement.data.datasource.network.dto.response.ingridmodule.items.ImageAdvertDto;
import com.renmero.mobile.android.lib.advertisement.domain.model.AdFormat;
import com.renmero.mobile.android.lib.advertisement.domain.model.AdTarget;
import com.renmero.mobile.android.lib.advertisement.domain.model.ImageAdvertBanner;
import com.renmero.mobile.android.lib.advertisement.domain.model.SearchType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;
import kotlin.collections.CollectionsKt;

public final class IngridItemMapper {
    @Inject
    public IngridItemMapper() {
    }

    public final ImageAdvertBanner map(ImageAdvertDto item) {
        String moduleItemId = item.getModuleItemId();
        String placementTrackId = item.getPlacementTrackId();
        // The module item id is read twice and passed as both the first and the third constructor
        // argument.
        String moduleItemId2 = item.getModuleItemId();
        String name = item.getName();
        String altText = item.getAltText();
        ContentSource contentSource = ContentSource.Companion.fromValue(item.getContentSource());
        BannerTarget target = item.getTarget();
        // Stays null when the item has no target. Otherwise, null target values become an empty
        // list and the type string is parsed by SearchType.
        AdTarget adTarget = null;
        if (target != null) {
            String link = target.getLink();
            List<String> values = target.getValues();
            if (values == null) {
                values = CollectionsKt.emptyList();
            }
            adTarget = new AdTarget(link, values, SearchType.Companion.fromValue(target.getType()));
        }
        AdFormat adFormat = AdFormat.IMAGE_ADVERT;
        Iterable iterable = (List) item.getImages();
        // Capacity equals the image count, because the images value is a List.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            BannerImageDto bannerImageDto = (BannerImageDto) it.next();
            String url = bannerImageDto.getUrl();
            String imageAltText = bannerImageDto.getAltText();
            String str = "";
            if (imageAltText == null) {
                imageAltText = "";
            }
            // A missing track id falls back to the empty string held in str, so null becomes "".
            String imageTitle = bannerImageDto.getTrackId();
            if (imageTitle != null) {
                str = imageTitle;
            }
            // Each image needs a non-null resolution. Width and height are copied directly.
            ImageAdvertBanner.Image.Resolution resolution = new ImageAdvertBanner.Image.Resolution(bannerImageDto.getResolution().getWidth(), bannerImageDto.getResolution().getHeight());
            // The constructor order is URL, resolution, track id, alt text, so the track id goes
            // third.
            arrayList.add(new ImageAdvertBanner.Image(url, resolution, str, imageAltText));
        }
        return new ImageAdvertBanner(moduleItemId, placementTrackId, moduleItemId2, contentSource, name, altText, adTarget, adFormat, arrayList);
    }
}
