/*
 * Builds AdvertisingBanners from a batch advert response, taking the randomize flag and banners
 * from AdvertResponseMapper and the in-grid modules from IngridModuleMapper.
 */
package com.renmero.mobile.android.feature.advertisement.data.datasource.network.mapper;

import com.renmero.mobile.android.feature.advertisement.data.datasource.network.dto.response.AdvertBatchResponseDto;
import com.renmero.mobile.android.lib.advertisement.domain.model.AdvertisingBanners;
import javax.inject.Inject;

public final class AdvertMapper {
    /**
     * Equals IngridModuleMapper.BUFFER_SIZE, which is 8.
     */
    public static final int FLAGS = IngridModuleMapper.BUFFER_SIZE;
    public final AdvertResponseMapper advertMapper;
    public final IngridModuleMapper moduleMapper;

    @Inject
    public AdvertMapper(AdvertResponseMapper advertMapper, IngridModuleMapper moduleMapper) {
        this.advertMapper = advertMapper;
        this.moduleMapper = moduleMapper;
    }

    public final AdvertisingBanners map(AdvertBatchResponseDto rawResponse) {
        // Only the randomize flag and the banners are kept from this intermediate result. Its own
        // module list is not used and is replaced by the mapped response modules.
        AdvertisingBanners mapAdverts = this.advertMapper.mapAdverts(rawResponse.getAdverts());
        return new AdvertisingBanners(mapAdverts.getRandomizeInitialHorizontalAdvert(), mapAdverts.getBanners(), this.moduleMapper.mapModules(rawResponse.getModules()));
    }
}
