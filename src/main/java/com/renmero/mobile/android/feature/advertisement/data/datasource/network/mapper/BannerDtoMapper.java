/*
 * Converts banner segment ids between three wrappers: the network BannerSegmentDto, the domain
 * AdvertSegmentId and the feature PopupAdvertData.AdvertSegmentIdData. Single-item converters copy
 * just the id. DTO-to-feature and feature-to-DTO conversions go through the domain type in
 * between. Each list converter maps elements in order and turns a null list into an empty one, so
 * callers never receive null.
 */
package com.renmero.mobile.android.feature.advertisement.data.datasource.network.mapper;

import com.renmero.mobile.android.core.common.data.datasource.network.dto.banner.BannerSegmentDto;
import com.renmero.mobile.android.feature.advertisement.domain.PopupAdvertData;
import com.renmero.mobile.android.lib.advertisement.domain.model.AdvertSegmentId;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import kotlin.collections.CollectionsKt;

public final class BannerDtoMapper {
    @Inject
    public BannerDtoMapper() {
    }

    /**
     * A constant 0 that AdvertBannerMapper and DatastoreAdvertMapper re-export as their own
     * DEFAULT_VALUE.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Wraps the DTO's id unchanged. A null DTO throws NullPointerException.
     */
    public final AdvertSegmentId toDomainBanner(BannerSegmentDto bannerSegmentDto) {
        return new AdvertSegmentId(bannerSegmentDto.getId());
    }

    public final List<AdvertSegmentId> toDomainBanners(List<BannerSegmentDto> list) {
        ArrayList<AdvertSegmentId> arrayList;
        if (list != null) {
            List<BannerSegmentDto> list2 = list;
            // collectionSizeOrDefault returns the size of any Collection, so the list is presized
            // exactly: 3 segments give capacity 3. The 10 applies only to non-collection
            // iterables.
            arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list2, 10));
            for (BannerSegmentDto bannerSegmentDto : list2) {
                arrayList.add(toDomainBanner(bannerSegmentDto));
            }
        } else {
            arrayList = null;
        }
        // arrayList is null only when the input list was null, and that case maps to an empty list
        // rather than null.
        return arrayList == null ? CollectionsKt.emptyList() : arrayList;
    }

    public final PopupAdvertData.AdvertSegmentIdData toFeatureBanner(BannerSegmentDto bannerSegmentDto) {
        // Goes from DTO to domain to feature, so both hops carry the same segment id.
        return toFeatureBannerModel(toDomainBanner(bannerSegmentDto));
    }

    public final List<PopupAdvertData.AdvertSegmentIdData> toFeatureBanners(List<BannerSegmentDto> list) {
        ArrayList<PopupAdvertData.AdvertSegmentIdData> arrayList;
        if (list != null) {
            List<BannerSegmentDto> list2 = list;
            arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list2, 10));
            for (BannerSegmentDto bannerSegmentDto : list2) {
                arrayList.add(toFeatureBanner(bannerSegmentDto));
            }
        } else {
            arrayList = null;
        }
        return arrayList == null ? CollectionsKt.emptyList() : arrayList;
    }

    public final PopupAdvertData.AdvertSegmentIdData toFeatureBannerModel(AdvertSegmentId advertSegmentId) {
        return new PopupAdvertData.AdvertSegmentIdData(advertSegmentId.getSegmentId());
    }

    public final List<PopupAdvertData.AdvertSegmentIdData> toFeatureBannerModels(List<AdvertSegmentId> list) {
        ArrayList<PopupAdvertData.AdvertSegmentIdData> arrayList;
        if (list != null) {
            List<AdvertSegmentId> list2 = list;
            arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list2, 10));
            for (AdvertSegmentId advertSegmentId : list2) {
                arrayList.add(toFeatureBannerModel(advertSegmentId));
            }
        } else {
            arrayList = null;
        }
        return arrayList == null ? CollectionsKt.emptyList() : arrayList;
    }

    public final BannerSegmentDto toDtoBanner(PopupAdvertData.AdvertSegmentIdData advertSegmentIdData) {
        // Goes from feature to domain to DTO, the reverse of toFeatureBanner.
        return toDtoFromDomain(toDomainFromFeature(advertSegmentIdData));
    }

    /**
     * Used by AdvertBannerMapper.toDtoAdvert. A null segment list comes back empty, so a round
     * trip through the DTO replaces null with an empty list.
     */
    public final List<BannerSegmentDto> toDtoBanners(List<PopupAdvertData.AdvertSegmentIdData> list) {
        ArrayList<BannerSegmentDto> arrayList;
        if (list != null) {
            List<PopupAdvertData.AdvertSegmentIdData> list2 = list;
            arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list2, 10));
            for (PopupAdvertData.AdvertSegmentIdData advertSegmentIdData : list2) {
                arrayList.add(toDtoBanner(advertSegmentIdData));
            }
        } else {
            arrayList = null;
        }
        return arrayList == null ? CollectionsKt.emptyList() : arrayList;
    }

    public final AdvertSegmentId toDomainFromFeature(PopupAdvertData.AdvertSegmentIdData advertSegmentIdData) {
        return new AdvertSegmentId(advertSegmentIdData.getSegmentId());
    }

    public final List<AdvertSegmentId> toDomainFromFeatures(List<PopupAdvertData.AdvertSegmentIdData> list) {
        ArrayList<AdvertSegmentId> arrayList;
        if (list != null) {
            List<PopupAdvertData.AdvertSegmentIdData> list2 = list;
            arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list2, 10));
            for (PopupAdvertData.AdvertSegmentIdData advertSegmentIdData : list2) {
                arrayList.add(toDomainFromFeature(advertSegmentIdData));
            }
        } else {
            arrayList = null;
        }
        return arrayList == null ? CollectionsKt.emptyList() : arrayList;
    }

    /**
     * Only the segment id is carried into the DTO.
     */
    public final BannerSegmentDto toDtoFromDomain(AdvertSegmentId advertSegmentId) {
        return new BannerSegmentDto(advertSegmentId.getSegmentId());
    }
}
