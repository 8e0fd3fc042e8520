/*
 * Adapts AdobeNotificationHandler to calls on s for push tokens and tracking. Each tracking hook
 * asks pushDelegate to build a parameter map from the notification data with a fixed action
 * string. The map is passed to s.b only when it is non-null. getEventNames returns a fixed
 * five-entry list.
 */
package com.renmero.mobile.android.feature.notification.adobe;

import android.content.Context;
import android.os.Bundle;

import com.adobe.marketing.mobile.a0;
import com.adobe.marketing.mobile.o;
import com.adobe.marketing.mobile.q;
import com.adobe.marketing.mobile.s;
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

public final class AdobeLegacyNotifier extends AdobeNotificationHandler {
    public final Context context;
    public final CoroutineScope scope;
    public final AdobeTrackingParams pushDelegate;

    @Inject
    public AdobeLegacyNotifier(@ApplicationContext Context context, CoroutineScope scope, FcmTokenProvider fcmTokenProvider, IsFeatureEnabledUseCase isFeatureEnabledUseCase, AppBuildInfo appBuildInfo, ConsentPreferences consentPreferences, ConsentManager consentManager, ConfigModel configModel, AdobeTrackingParams pushDelegate) {
        // The superclass takes every dependency except pushDelegate, which this class keeps for
        // building parameter maps.
        super(context, scope, fcmTokenProvider, isFeatureEnabledUseCase, appBuildInfo, consentPreferences, consentManager, configModel);
        this.context = context;
        this.scope = scope;
        this.pushDelegate = pushDelegate;
    }

    @Override // com.renmero.mobile.android.feature.notification.adobe.AdobeNotificationHandler
    public List getEventNames() {
        // Same list as AdobeMessagingNotifier, except that the first entry is d.a instead of e.a.
        return CollectionsKt.listOf(new Class[]{com.adobe.marketing.mobile.d.a, a0.a, o.a, q.a, z.a});
    }

    @Override // com.renmero.mobile.android.feature.notification.adobe.AdobeNotificationHandler
    public void setPushToken(String token) {
        // Forwards the token as is, including null, unlike AdobeMessagingNotifier, which skips a
        // null token.
        s.n(token);
    }

    @Override // com.renmero.mobile.android.feature.notification.adobe.AdobeNotificationHandler
    public void trackDisplayed(Bundle notificationData) {
        // Two maps are sent in order, action "2" then "1". A null first map returns before the
        // second is built, so nothing is sent for that notification.
        Map<String, String> fromBundleWithAction = this.pushDelegate.buildActionParams(notificationData, "2");
        if (fromBundleWithAction == null) {
            return;
        }
        s.b(fromBundleWithAction);
        Map<String, String> fromBundleWithAction2 = this.pushDelegate.buildActionParams(notificationData, "1");
        if (fromBundleWithAction2 == null) {
            return;
        }
        s.b(fromBundleWithAction2);
    }

    @Override // com.renmero.mobile.android.feature.notification.adobe.AdobeNotificationHandler
    public void trackOpened(Bundle notificationData) {
        // Only the "2" action map is sent here, without the "1" map that trackDisplayed adds.
        Map<String, String> fromBundleWithAction = this.pushDelegate.buildActionParams(notificationData, "2");
        if (fromBundleWithAction == null) {
            return;
        }
        s.b(fromBundleWithAction);
    }

    @Override // com.renmero.mobile.android.feature.notification.adobe.AdobeNotificationHandler
    public void trackReceived(Map<String, ? extends Object> notificationData) {
        // Received data arrives as a Map rather than a Bundle and uses action "7"; a null result
        // sends nothing.
        Map<String, String> fromMapWithAction = this.pushDelegate.buildActionParams(notificationData, "7");
        if (fromMapWithAction == null) {
            return;
        }
        s.b(fromMapWithAction);
    }
}
