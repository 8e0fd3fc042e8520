/*
 * Sends app analytics events to the Facebook SDK. The app id and client token come from remote
 * config when the FACEBOOK_REMOTE_CONFIG flag is on and the value is not blank, and from string
 * resources otherwise. setTrackingEnabled(true) starts the SDK once and toggles advertiser id
 * collection. trackEvent ignores everything until the SDK reports itself initialized, and only
 * handles events that map themselves to a FacebookEvent.
 */
package com.renmero.mobile.android.feature.tracking.facebook;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import app.core.si;

import com.facebook.appevents.AppEventsLogger;
import com.facebook.LoggingBehavior;
import com.facebook.FacebookSdk;
import com.renmero.mobile.android.core.AppBuildInfo;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.analytics.AnalyticsEvent;
import com.renmero.mobile.android.core.analytics.reporters.facebook.FacebookEvent;
import com.renmero.mobile.android.core.analytics.reporters.facebook.FacebookEventMapper;
import com.renmero.mobile.android.core.analytics.reporters.facebook.FacebookEventNameProvider;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.lib.config.model.ConfigModel;
import com.renmero.mobile.android.lib.tracking.api.AnalyticsTracker;

import dagger.hilt.android.qualifiers.ApplicationContext;
import java.math.BigDecimal;
import java.util.Currency;

import javax.inject.Inject;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

public final class FacebookTrackingService implements AnalyticsTracker {
    public final Context context;
    public final FacebookEventNameProvider facebookReporter;
    public final ConfigModel configModel;
    public final IsFeatureEnabledUseCase isFeatureEnabledUseCase;
    public final Lazy lazyAppEvents$delegate;
    public final AppBuildInfo settings;

    @Inject
    public FacebookTrackingService(@ApplicationContext Context context, AppBuildInfo settings, FacebookEventNameProvider facebookEventNameProvider, ConfigModel configModel, IsFeatureEnabledUseCase isFeatureEnabledUseCase) {
        this.context = context;
        this.settings = settings;
        this.facebookReporter = facebookEventNameProvider;
        this.configModel = configModel;
        this.isFeatureEnabledUseCase = isFeatureEnabledUseCase;
        // The logger is built on the first getLogger call, not here, so the app id is resolved
        // from config and the flag at the first tracked event.
        this.lazyAppEvents$delegate = LazyKt.lazy(() -> createLogger(this));
    }

    public static AppEventsLogger createLogger(FacebookTrackingService service) {
        return AppEventsLogger.Companion.newLogger(service.context, service.getAppId());
    }

    public final String getAppId() {
        return getConfigValueOrResource(this.configModel.getFacebookAppId(), ResourceIds.facebook_app_id);
    }

    public final String getClientToken() {
        return getConfigValueOrResource(this.configModel.getFacebookClientToken(), ResourceIds.facebook_client_token);
    }

    // The remote value is used only when the feature flag is on and the value is not blank.
    public final String getConfigValueOrResource(String remoteConfigValue, int i) {
        if (!this.isFeatureEnabledUseCase.isEnabled(FeatureFlag.FACEBOOK_REMOTE_CONFIG)) {
            // Clearing the value when the flag is off lets the single check below fall back to the
            // resource. For example, the flag on with a value of only spaces still gives the
            // resource string.
            remoteConfigValue = null;
        }
        return (remoteConfigValue == null || StringsKt.isBlank(remoteConfigValue)) ? this.context.getString(i) : remoteConfigValue;
    }

    public final AppEventsLogger getLogger() {
        return (AppEventsLogger) this.lazyAppEvents$delegate.getValue();
    }

    public final void initialize() {
        // Returns early when the SDK is already initialized, so repeated enable calls don't run
        // setup again.
        if (isInitialized()) {
            return;
        }
        FacebookSdk.setClientToken(getClientToken());
        FacebookSdk.setApplicationId(getAppId());
        FacebookSdk.setIsDebugEnabled(this.settings.isDebugBuild());
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        FacebookSdk.setAutoInitEnabled(true);
        FacebookSdk.sdkInitialize(this.context);
        // The cast requires the injected context to be the Application; any other Context type
        // throws ClassCastException.
        AppEventsLogger.Companion.activateApp((Application) this.context);
    }

    public final boolean isInitialized() {
        return FacebookSdk.isInitialized();
    }

    @Override
    public void trackEvent(AnalyticsEvent event) {
        String label;
        Currency currency;
        // Events are dropped without logging when they don't implement FacebookEventMapper or when
        // the SDK is not yet initialized.
        if (isInitialized() && (event instanceof FacebookEventMapper)) {
            FacebookEvent facebookEventMapEvent = ((FacebookEventMapper) event).mapEvent(this.facebookReporter);
            FacebookEvent.FacebookEventType eventType = facebookEventMapEvent.getEventType();
            // Plain events go straight to logEvent with their name and bundle; Purchase breaks out
            // of the switch to the purchase handling below.
            switch (eventType) {
                case Event:
                    getLogger().logEvent(facebookEventMapEvent.getEventName(), facebookEventMapEvent.getBundle());
                    return;
                case Purchase:
                    break;
                default:
                    si.a();
                    return;
            }
            Bundle bundle = facebookEventMapEvent.getBundle();
            // The currency comes from the bundle's CURRENCY field; a missing bundle or field
            // leaves it null, and an unknown code makes Currency.getInstance throw
            // IllegalArgumentException.
            if (bundle == null || (label = bundle.getString(com.facebook.appevents.cloudbridge.ConversionsAPICustomEventField.CURRENCY.getRawValue())) == null) {
                currency = null;
            } else {
                currency = Currency.getInstance(label);
            }
            // The amount is read only when a currency was found, and a missing key reads as 0. new
            // BigDecimal(float) keeps the float's binary value, so 9.99f becomes
            // 9.9899997711181640625.
            BigDecimal bigDecimal = currency != null ? new BigDecimal(bundle.getFloat(com.facebook.appevents.cloudbridge.ConversionsAPICustomEventField.VALUE_TO_SUM.getRawValue())) : null;
            AppEventsLogger logger = getLogger();
            logger.logPurchase(bigDecimal, currency, bundle);
        }
    }

    @Override
    public void setTrackingEnabled(boolean isTrackingEnabled) {
        // The SDK is started only on enable; disabling leaves it initialized and only turns
        // advertiser id collection off.
        if (isTrackingEnabled) {
            initialize();
        }
        FacebookSdk.setAdvertiserIDCollectionEnabled(isTrackingEnabled);
    }
}
