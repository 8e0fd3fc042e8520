/*
 * Singleton-scoped Hilt module that turns a Context into platform objects: system services,
 * assets, resources, the content resolver, a currency unit, window size support and crash
 * reporting. The Provider classes in this package call INSTANCE methods and then reject any null
 * result, so a missing service surfaces as NullPointerException at injection time. The
 * crash-reporting methods chain: provideCrashlytics feeds both provideCrashReporter and
 * provideConsentCrashReporter.
 */
package com.renmero.mobile.android.injection;

import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.view.accessibility.AccessibilityManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.renmero.mobile.android.core.AppBuildInfo;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.ui.WindowSizeClassProvider;
import com.renmero.mobile.android.core.util.ContextConfigurer;
import com.renmero.mobile.android.core.util.MessageLogger;
import com.renmero.mobile.android.core.util.archcomponents.ContextUtils;
import com.renmero.mobile.android.feature.common.crashlytics.CrashlyticsReporter;
import com.renmero.mobile.android.feature.common.crashlytics.CrashlyticsUserTracker;
import com.renmero.mobile.android.lib.auth.AuthManager;
import com.renmero.mobile.android.lib.userconsent.ConsentSupplier;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public final class PlatformServicesModule {
    /**
     * Single shared instance through which every Provider helper calls this module.
     */
    public static final PlatformServicesModule INSTANCE;

    static {
        INSTANCE = new PlatformServicesModule();
    }

    public final NotificationManager provideNotificationManager(Context context) {
        // getSystemService returns null when the service is absent, and the cast passes that null
        // on.
        Object systemService = context.getSystemService("notification");
        return (NotificationManager)systemService;
    }

    public final AccessibilityManager provideAccessibilityManager(Context context) {
        return ContextUtils.getAccessibilityManager(context);
    }

    public final AssetManager provideAssetManager(Context context) {
        return context.getAssets();
    }

    public final ClipboardManager provideClipboardManager(Context context) {
        Object systemService = context.getSystemService("clipboard");
        return (ClipboardManager)systemService;
    }

    public final ContentResolver provideContentResolver(Context context) {
        return context.getContentResolver();
    }

    public final org.joda.money.CurrencyUnit provideCurrencyUnit(Context context) {
        // The ISO code comes from string resources, so it can vary by resource configuration. For
        // example, a value of "EUR" gives CurrencyUnit EUR, while an unknown code makes
        // CurrencyUnit.of throw IllegalCurrencyException.
        return org.joda.money.CurrencyUnit.of(context.getString(ResourceIds.currency_code));
    }

    public final FirebaseCrashlytics provideCrashlytics() {
        return FirebaseCrashlytics.getInstance();
    }

    public final MessageLogger provideCrashReporter(FirebaseCrashlytics crashlytics, AppBuildInfo buildInfo) {
        // Debug builds get DisabledCrashReporter, which never touches the Crashlytics instance;
        // all other builds wrap it in CrashlyticsReporter.
        if(!buildInfo.isDebugBuild()) {
            return new CrashlyticsReporter(crashlytics);
        }
        return new DisabledCrashReporter();
    }

    public final ContextConfigurer provideConsentCrashReporter(FirebaseCrashlytics crashlytics, ConsentSupplier consentSupplier) {
        // Builds a new tracker on every call from the two injected objects.
        return new CrashlyticsUserTracker(crashlytics, consentSupplier);
    }

    @Provides
    public final AuthManager provideAuthService(@ApplicationContext Context context) {
        // Precondition: the application Context object itself implements AuthManager; otherwise
        // this cast throws ClassCastException.
        return (AuthManager)context;
    }

    public final Resources provideResources(Context context) {
        return context.getResources();
    }

    public final WindowSizeClassProvider provideUiFactory(Context context) {
        // Creates a fresh WindowSizeClassProvider on each call.
        return new WindowSizeClassProvider(context);
    }
}
