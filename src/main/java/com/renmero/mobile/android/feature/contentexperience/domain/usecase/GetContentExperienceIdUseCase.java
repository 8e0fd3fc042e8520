/*
 * Implements ContentTitleProvider. It returns the repository's base URL while the
 * CONTENT_EXPERIENCE_ID flag is enabled, and null otherwise.
 */
package com.renmero.mobile.android.feature.contentexperience.domain.usecase;

import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.lib.contentexperience.domain.ContentExperienceRepository;
import com.renmero.mobile.android.lib.contentexperience.domain.usecase.ContentTitleProvider;
import javax.inject.Inject;

public final class GetContentExperienceIdUseCase implements ContentTitleProvider {
    public final ContentExperienceRepository repository;
    public final IsFeatureEnabledUseCase isFeatureEnabled;

    @Inject
    public GetContentExperienceIdUseCase(ContentExperienceRepository repository,
            IsFeatureEnabledUseCase isFeatureEnabled) {
        this.repository = repository;
        this.isFeatureEnabled = isFeatureEnabled;
    }

    @Override
    public String invoke() {
        if (isFeatureEnabled.invoke(FeatureFlag.CONTENT_EXPERIENCE_ID)) {
            // The flag is checked on every invoke with nothing cached here, so a flag change shows
            // on the next call.
            return repository.getBaseUrl();
        }
        // Callers must handle null; with the flag off the repository is never consulted.
        return null;
    }
}
