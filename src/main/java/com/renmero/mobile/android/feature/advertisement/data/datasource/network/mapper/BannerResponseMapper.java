/*
 * Maps collection-card and recipe banner DTOs into CollectionBanner and RecipeBanner
 * advertisements. Fields the DTOs lack are filled with empty strings, nulls, ContentSource.UNKNOWN
 * and empty lists. Both image mappers pass the DTO's url through stripSizePlaceholders, so domain
 * images hold urls without the width and height template parameters. The class keeps no state
 * between calls.
 */
package com.renmero.mobile.android.feature.advertisement.data.datasource.network.mapper;

import com.renmero.mobile.android.core.common.domain.model.ContentSource;
import com.renmero.mobile.android.feature.advertisement.data.datasource.network.dto.response.adverts.banners.CollectionCardBannerDto;
import com.renmero.mobile.android.feature.advertisement.data.datasource.network.dto.response.adverts.banners.RecipeBannerDto;
import com.renmero.mobile.android.lib.advertisement.domain.model.AdFormat;
import com.renmero.mobile.android.lib.advertisement.domain.model.AdPlacement;
import com.renmero.mobile.android.lib.advertisement.domain.model.AdPlacement2;
import com.renmero.mobile.android.lib.advertisement.domain.model.Advertisement;
import com.renmero.mobile.android.lib.advertisement.domain.model.CollectionBanner;
import com.renmero.mobile.android.lib.advertisement.domain.model.RecipeBanner;

import javax.inject.Inject;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class BannerResponseMapper {
    @Inject
    public BannerResponseMapper() {
    }


    // Drops the width and height placeholders and tidies the query string left behind.
    public final String stripSizePlaceholders(String url) {
        // Four case-sensitive replacements run in this order: remove w={width}, collapse ?& to ?,
        // remove h={height}, then collapse again. Example: img?w={width}&h={height} becomes
        // img?&h={height}, then img?h={height}, then img?, and the last step finds nothing to
        // collapse.
        return StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(url, "w={width}", "", false),
                "?&", "?", false), "h={height}", "", false), "?&", "?", false);
    }

    public final Advertisement mapBanner(CollectionCardBannerDto bannerResponse, AdPlacement placement,
            String layoutType, Integer size) {
        // The AdPlacement is passed on as given here, whereas mapTile converts it to AdPlacement2.
        return new CollectionBanner(bannerResponse.getCollectionId(), bannerResponse.getTitle(),
                mapBannerImage(bannerResponse.getImage()), "", null, placement, AdFormat.Companion.get(layoutType),
                ContentSource.UNKNOWN, CollectionsKt.emptyList(), size, null);
    }

    public final CollectionBanner.BannerImage mapBannerImage(CollectionCardBannerDto.BannerImageDto imageDto) {
        return new CollectionBanner.BannerImage(stripSizePlaceholders(imageDto.getUrl()), imageDto.getAltText());
    }

    public final Advertisement mapTile(RecipeBannerDto tileResponse, AdPlacement placement, String layoutType,
            Integer size) {
        // A null placement stays null; otherwise it is converted to AdPlacement2 through its
        // string value. Servings come from mapTileLink and may be null.
        return new RecipeBanner(tileResponse.getRecipeId(), tileResponse.getTitle(),
                tileResponse.getTotalTimeMinutes(), mapTileImage(tileResponse.getImage()),
                mapTileLink(tileResponse.getServings()), "", null, placement == null ? null : AdPlacement2.fromValue(placement.getValue()), AdFormat.Companion.get(layoutType),
                ContentSource.UNKNOWN, CollectionsKt.emptyList(), size, null);
    }

    public final RecipeBanner.RecipesImage mapTileImage(RecipeBannerDto.BannerImageDto imageDto) {
        return new RecipeBanner.RecipesImage(stripSizePlaceholders(imageDto.getUrl()), imageDto.getAltText());
    }

    /**
     * Returns null when the DTO has no servings block, and otherwise wraps its number.
     */
    public final RecipeBanner.Servings mapTileLink(RecipeBannerDto.ServingsDto servingsDto) {
        if (servingsDto != null) {
            return new RecipeBanner.Servings(servingsDto.getNumber());
        }
        return null;
    }
}
