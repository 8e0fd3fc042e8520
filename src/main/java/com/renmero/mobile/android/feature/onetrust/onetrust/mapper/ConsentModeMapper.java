package com.renmero.mobile.android.feature.onetrust.onetrust.mapper;

import com.renmero.mobile.android.feature.onetrust.googleconsentmode.dto.GoogleConsentModeDataDto;
import com.renmero.mobile.android.feature.onetrust.onetrust.dto.OneTrustResponseDto;

import kotlinx.serialization.d;
import kotlinx.serialization.json.c;

public final class ConsentModeMapper {
    public final c json;

    public ConsentModeMapper(c json) {
        this.json = json;
    }

    /**
     * Returns null for a null input, for any parse failure, and when culture or mobileData is
     * absent. Callers therefore cannot tell a bad payload from a missing consent mode.
     */
    public final GoogleConsentModeDataDto mapToConsentMode(String consentMode) {
        GoogleConsentModeDataDto googleConsentModeDto = null;
        if (consentMode == null) {
            return null;
        }
        try {
            c serializer = this.json;
            serializer.a();
            OneTrustResponseDto oneTrustResponseDto = (OneTrustResponseDto) serializer.b((d) OneTrustResponseDto.Companion.serializer(), consentMode);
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
