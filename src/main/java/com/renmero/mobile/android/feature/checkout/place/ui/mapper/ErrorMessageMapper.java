/*
 * Turns a failure into a user-facing string: getErrorMessage asks ErrorTypeClassifier for the
 * first matching exception type, starting from index 0, then either delegates to the injected
 * fallback provider or loads a fixed string resource.
 */
package com.renmero.mobile.android.feature.checkout.place.ui.mapper;

import android.content.res.Resources;

import com.renmero.mobile.android.core.CoreStrings;
import com.renmero.mobile.android.core.util.ErrorMessageProvider;
import javax.inject.Inject;

/**
 * Mapper responsible for mapping a {@link Throwable} to the user-readable message.
 */
public final class ErrorMessageMapper {
    public final Resources resources;

    public final ErrorMessageProvider fallbackMapper;

    @Inject
    public ErrorMessageMapper(Resources resources, ErrorMessageProvider fallbackMapper) {
        this.resources = resources;
        this.fallbackMapper = fallbackMapper;
    }

    public final String getErrorMessage(Throwable throwable) {
        // Starting at 0 checks ApiException first, so an error matching several types gets the
        // earliest index; a NoNetworkException matching none of the first three gives 3 and the
        // network message.
        switch (ErrorTypeClassifier.classify(throwable, 0)) {
            case 0:
            case 1:
                return fallbackMapper.errorMessage(throwable);
            case 2:
                return resources.getString(CoreStrings.paymentDependencyFailed);
            case 3:
                return resources.getString(CoreStrings.networkError);
            case 4:
                return resources.getString(CoreStrings.productError);
            case 5:
                return resources.getString(CoreStrings.alertError);
            case 6:
                return resources.getString(CoreStrings.generalError);
            // Reached for -1 (null throwable) and -2 (no listed type matched).
            default:
                return resources.getString(CoreStrings.generalError);
        }
    }
}
