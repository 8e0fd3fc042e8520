/*
 * Parses a OneTrust response JSON string with the injected Json instance and returns the Google
 * consent-mode data nested under its culture and mobile data, or null when the input is null,
 * cannot be decoded, or lacks one of those levels.
 */
package com.renmero.mobile.android.feature.onetrust.onetrust.mapper;

import javax.inject.Inject;
import com.renmero.mobile.android.feature.onetrust.googleconsentmode.dto.GoogleConsentModeDataDto;
import com.renmero.mobile.android.feature.onetrust.onetrust.dto.OneTrustResponseDto;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.json.Json;

public final class ConsentModeMapper {
    public final Json json;

    @Inject
    public ConsentModeMapper(Json json) {
        this.json = json;
    }

    public final GoogleConsentModeDataDto mapToConsentMode(String consentMode) {
        GoogleConsentModeDataDto googleConsentModeDto = null;
        if (consentMode == null) {
            return null;
        }
        try {
            Json serializer = this.json;
            serializer.getSerializersModule();
            OneTrustResponseDto oneTrustResponseDto = (OneTrustResponseDto) serializer.decodeFromString((DeserializationStrategy) OneTrustResponseDto.Companion.serializer(), consentMode);
            // Culture and mobile data are both optional here: a missing level leaves the result
            // null instead of throwing.
            OneTrustResponseDto.Culture culture = oneTrustResponseDto.getCulture();
            if (culture != null) {
                OneTrustResponseDto.Culture.MobileData mobileData = culture.getMobileData();
                if (mobileData != null) {
                    googleConsentModeDto = mobileData.getGoogleConsentMode();
                }
            }
            return googleConsentModeDto;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
