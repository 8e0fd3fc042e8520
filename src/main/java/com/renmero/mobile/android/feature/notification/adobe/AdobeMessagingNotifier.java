/*
 * Adapts AdobeNotificationHandler to calls on e for push tokens and tracking. Unlike
 * AdobeLegacyNotifier, it builds parameters with buildDeliveryParams, which takes no action
 * string. Displayed and opened notifications go through e.c and received ones through e.d. Any
 * call whose map or token is null is skipped.
 */
package com.renmero.mobile.android.feature.notification.adobe;

import android.content.Context;
import android.os.Bundle;

import com.adobe.marketing.mobile.a0;
import com.adobe.marketing.mobile.o;
import com.adobe.marketing.mobile.q;
import com.adobe.marketing.mobile.z;
import com.renmero.mobile.android.core.AppBuildInfo;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.lib.config.model.ConfigModel;
import com.renmero.mobile.android.lib.remotepush.internal.FcmTokenProvider;
import com.renmero.mobile.android.lib.userconsent.ConsentManager;
import com.renmero.mobile.android.lib.userconsent.ConsentPreferences;

import dagger.hilt.android.qualifiers.ApplicationContext;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CoroutineScope;

public final class AdobeMessagingNotifier extends AdobeNotificationHandler {
    public final Context context;
    public final CoroutineScope scope;
    public final AdobeTrackingParams pushDelegate;

    @Inject
    public AdobeMessagingNotifier(@ApplicationContext Context context, CoroutineScope scope, FcmTokenProvider fcmTokenProvider, IsFeatureEnabledUseCase isFeatureEnabledUseCase, AppBuildInfo appBuildInfo, ConsentPreferences consentPreferences, ConsentManager consentManager, ConfigModel configModel, AdobeTrackingParams pushDelegate) {
        // The superclass takes every dependency except pushDelegate, which this class keeps for
        // building delivery maps.
        super(context, scope, fcmTokenProvider, isFeatureEnabledUseCase, appBuildInfo, consentPreferences, consentManager, configModel);
        this.context = context;
        this.scope = scope;
        this.pushDelegate = pushDelegate;
    }

    @Override // com.renmero.mobile.android.feature.notification.adobe.AdobeNotificationHandler
    public List getEventNames() {
        // Matches AdobeLegacyNotifier's list apart from the first entry, which is e.a here in
        // place of d.a.
        return CollectionsKt.listOf(new Class[]{com.adobe.marketing.mobile.e.a, a0.a, o.a, q.a, z.a});
    }

    @Override // com.renmero.mobile.android.feature.notification.adobe.AdobeNotificationHandler
    public void setPushToken(String token) {
        if (token != null) {
            // The two trailing nulls are passed as is; a null token skips the call altogether.
            com.adobe.marketing.mobile.e.b(token, null, null);
        }
    }

    @Override // com.renmero.mobile.android.feature.notification.adobe.AdobeNotificationHandler
    public void trackDisplayed(Bundle notificationData) {
        // Displayed and opened build the same map from the Bundle and pass it to the same e.c
        // call, so for a given Bundle both hooks send identical data.
        Map<String, String> fromBundle = this.pushDelegate.buildDeliveryParams(notificationData);
        if (fromBundle != null) {
            com.adobe.marketing.mobile.e.c(fromBundle);
        }
    }

    @Override // com.renmero.mobile.android.feature.notification.adobe.AdobeNotificationHandler
    public void trackOpened(Bundle notificationData) {
        Map<String, String> fromBundle = this.pushDelegate.buildDeliveryParams(notificationData);
        if (fromBundle != null) {
            com.adobe.marketing.mobile.e.c(fromBundle);
        }
    }

    @Override // com.renmero.mobile.android.feature.notification.adobe.AdobeNotificationHandler
    public void trackReceived(Map<String, ? extends Object> notificationData) {
        // Received data comes as a Map and goes to e.d rather than e.c; a null map from
        // buildDeliveryParams sends nothing.
        Map<String, String> fromMap = this.pushDelegate.buildDeliveryParams(notificationData);
        if (fromMap != null) {
            com.adobe.marketing.mobile.e.d(fromMap);
        }
    }
}
