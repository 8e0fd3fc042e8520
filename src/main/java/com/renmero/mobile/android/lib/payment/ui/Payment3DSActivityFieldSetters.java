/*
 * Static setters that write an IsFeatureEnabledUseCase and a UriParser straight into a
 * Payment3DSActivity's isFeatureEnabled and uriParser fields.
 */
package com.renmero.mobile.android.lib.payment.ui;

import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.core.util.UriParser;

public abstract class Payment3DSActivityFieldSetters {
    public static void setFeatureFlagsUseCase(Payment3DSActivity payment3DSActivity, IsFeatureEnabledUseCase isFeatureEnabledUseCase) {
        payment3DSActivity.isFeatureEnabled = isFeatureEnabledUseCase;
    }

    /**
     * Despite its name, this only assigns the given UriParser to uriParser.
     */
    public static void setPaymentResources(Payment3DSActivity payment3DSActivity, UriParser stringToUriMapper) {
        payment3DSActivity.uriParser = stringToUriMapper;
    }
}
