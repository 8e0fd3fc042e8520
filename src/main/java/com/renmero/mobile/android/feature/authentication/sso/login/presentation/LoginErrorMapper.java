/*
 * Maps an SSO login failure to a resource ID for display, classifying it with LoginErrorClassifier
 * from index 0 and logging each case through Timber.
 */
package com.renmero.mobile.android.feature.authentication.sso.login.presentation;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.lib.auth.domain.AuthErrorMapper;

import timber.log.Timber;

public final class LoginErrorMapper implements AuthErrorMapper {

    @javax.inject.Inject
    public LoginErrorMapper() {
        super();
    }

    @Override
    public int mapErrorCode(Throwable error) {
        // ModelException yields 0 and the offline message; ResponseIssueException yields 1, a
        // verbose log and the generic message; anything else, null (-1) included, is logged as an
        // error and gets the generic message.
        int errorCode = LoginErrorClassifier.classifyError(error, 0);
        if (errorCode != 0) {
            if (errorCode != 1) {
                Timber.Forest.e(error, "SSO login failed");
                errorCode = ResourceIds.error_common_generic;
            } else {
                Timber.Forest.v(error, "SSO login failed due to Rocket not responding");
                errorCode = ResourceIds.error_common_generic;
            }
        } else {
            Timber.Forest.v(error, "SSO login failed due to being offline");
            errorCode = ResourceIds.error_offline;
        }
        return errorCode;
    }
}
