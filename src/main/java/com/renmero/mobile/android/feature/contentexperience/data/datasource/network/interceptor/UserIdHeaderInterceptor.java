/*
 * OkHttp interceptor that copies each outgoing request and may add user id headers, read from
 * LocalUserDataSource, before passing the copy down the chain. ConsentManager decides which
 * headers are added. The content experience id is added only when consent is required and the
 * request lacks that header. The experimentation id is added whenever purposes have been shown. A
 * null id from the store leaves its header off.
 */
package com.renmero.mobile.android.feature.contentexperience.data.datasource.network.interceptor;

import com.renmero.mobile.android.feature.contentexperience.data.datasource.local.LocalUserDataSource;
import com.renmero.mobile.android.lib.userconsent.ConsentManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class UserIdHeaderInterceptor implements Interceptor {
    public final LocalUserDataSource userIdStore;
    public final ConsentManager userConsent;

    public UserIdHeaderInterceptor(LocalUserDataSource userIdStore, ConsentManager userConsent) {
        this.userIdStore = userIdStore;
        this.userConsent = userConsent;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();

        // Only add the content experience id when the request does not already carry one
        if (userConsent.isConsentRequired() && request.headers().get("ContentExperienceUserId") == null) {
            String contentExperienceId = userIdStore.getContentExperienceId();
            if (contentExperienceId != null) {
                builder.header("ContentExperienceUserId", contentExperienceId);
            }
        }

        if (userConsent.isPurposesShown()) {
            String experimentationUserId = userIdStore.getExperimentationUserId();
            if (experimentationUserId != null) {
                // header() replaces any ExperimentationUserId the request already had, whereas the
                // content experience id block above skips requests that already carry one.
                builder.header("ExperimentationUserId", experimentationUserId);
            }
        }

        return chain.proceed(builder.build());
    }
}
