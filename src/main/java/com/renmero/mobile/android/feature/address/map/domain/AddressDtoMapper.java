/*
 * Maps the two geocoded-address DTO shapes onto their domain models. The formatted address,
 * details, location, lookup id and alternative formatted address are passed through unchanged. The
 * only rewrite is the language: a null DTO language is replaced by
 * stringProvider.getDefaultLanguage().
 */
package com.renmero.mobile.android.feature.address.map.domain;

import javax.inject.Inject;

import com.renmero.mobile.android.core.util.JsonTransformer;
import com.renmero.mobile.android.feature.address.map.data.dto.GeocodedAddressDto;
import com.renmero.mobile.android.feature.address.map.data.dto.GeocodedAddressNullableLocationDto;
import com.renmero.mobile.android.feature.address.map.domain.model.GeocodedAddress;
import com.renmero.mobile.android.feature.address.map.domain.model.GeocodedAddressNullableLocation;

public final class AddressDtoMapper {
    public static final int LABEL_RESOURCE = JsonTransformer.LABEL_RESOURCE;

    public final JsonTransformer stringProvider;

    @Inject
    public AddressDtoMapper(JsonTransformer stringProvider) {
        this.stringProvider = stringProvider;
    }

    /**
     * getDefaultLanguage is called only when the DTO language is null; any non-null value is kept
     * as it is.
     */
    public final GeocodedAddress toGeocodedAddress(GeocodedAddressDto geocodedAddressDto) {
        String language = geocodedAddressDto.getLanguage();
        if (language == null) {
            language = stringProvider.getDefaultLanguage();
        }
        return new GeocodedAddress(language, geocodedAddressDto.getFormattedAddress(), geocodedAddressDto.getAddressDetails(), geocodedAddressDto.getLocation(), geocodedAddressDto.getLookupId(), geocodedAddressDto.getAlternativeFormattedAddress());
    }

    /**
     * Uses the same language fallback as toGeocodedAddress, and getLocation() goes straight to the
     * constructor; beyond that, only the DTO and model types differ.
     */
    public final GeocodedAddressNullableLocation toAddressModel(GeocodedAddressNullableLocationDto dto) {
        String language = dto.getLanguage();
        if (language == null) {
            language = stringProvider.getDefaultLanguage();
        }
        return new GeocodedAddressNullableLocation(language, dto.getFormattedAddress(), dto.getAddressDetails(), dto.getLocation(), dto.getLookupId(), dto.getAlternativeFormattedAddress());
    }
}
