/*
 * Converts the consent-mode DTO into the domain model. An enabled flag that is missing or null
 * counts as disabled, and then the consent map is empty. When enabled, the map always holds all
 * four categories, each converted by the consent group converter from its category id.
 */
package com.renmero.mobile.android.feature.onetrust.googleconsentmode.mapper;

import javax.inject.Inject;
import com.renmero.mobile.android.feature.onetrust.googleconsentmode.dto.GoogleConsentModeDataDto;
import com.renmero.mobile.android.feature.onetrust.googleconsentmode.model.ConsentCategory;
import com.renmero.mobile.android.feature.onetrust.googleconsentmode.model.GoogleConsentModeData;
import com.renmero.mobile.android.feature.onetrust.onetrust.model.ConsentGroup;

import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class GoogleConsentModeMapper {
    @Inject
    public GoogleConsentModeMapper() {
    }

    public final GoogleConsentModeData toConsentModel(GoogleConsentModeDataDto dataDto) {
        GoogleConsentModeDataDto.General general = dataDto.getGeneral();
        Boolean enabledFlag;
        boolean isEnabled;
        // Both a missing general section and a null flag inside it end up as false, so only an
        // explicit true enables consent mode.
        if (general != null && (enabledFlag = general.isEnabled()) != null) {
            isEnabled = enabledFlag;
        } else {
            isEnabled = false;
        }
        Map consents;
        // Consents are built only when enabled, so a disabled model never carries category values.
        if (isEnabled) {
            ConsentGroup.Converter converter = ConsentGroup.CONVERTER;

            GoogleConsentModeDataDto.CategoryIds adUserDataIds = dataDto.getCategoryIds();
            // A missing category-id block or a missing single id becomes an empty string before
            // conversion. The converter never receives null, and each category key is still
            // present in the map.
            String adUserData = adUserDataIds != null ? adUserDataIds.getAdUserData() : null;
            Pair adUserDataPair = TuplesKt.to(ConsentCategory.AD_USER_DATA,
                    converter.toConsentValue(adUserData == null ? "" : adUserData));

            GoogleConsentModeDataDto.CategoryIds adPersonalizationIds = dataDto.getCategoryIds();
            String adPersonalization = adPersonalizationIds != null ? adPersonalizationIds.getAdPersonalization() : null;
            Pair adPersonalizationPair = TuplesKt.to(ConsentCategory.AD_PERSONALIZATION,
                    converter.toConsentValue(adPersonalization == null ? "" : adPersonalization));

            GoogleConsentModeDataDto.CategoryIds adStorageIds = dataDto.getCategoryIds();
            String adStorage = adStorageIds != null ? adStorageIds.getAdStorage() : null;
            Pair adStoragePair = TuplesKt.to(ConsentCategory.AD_STORAGE,
                    converter.toConsentValue(adStorage == null ? "" : adStorage));

            GoogleConsentModeDataDto.CategoryIds analyticsStorageIds = dataDto.getCategoryIds();
            String analyticsStorage = analyticsStorageIds != null ? analyticsStorageIds.getAnalyticsStorage() : null;
            // The fourth entry is built inline with the same null-to-empty rule as the other
            // three.
            consents = MapsKt.mapOf(adUserDataPair, adPersonalizationPair, adStoragePair,
                    TuplesKt.to(ConsentCategory.ANALYTICS_STORAGE,
                            converter.toConsentValue(analyticsStorage != null ? analyticsStorage : "")));
        } else {
            consents = MapsKt.emptyMap();
        }
        return new GoogleConsentModeData(isEnabled, consents);
    }
}
