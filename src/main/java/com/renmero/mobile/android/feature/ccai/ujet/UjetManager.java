/*
 * Configures, starts and ends chat sessions in the chat SDK. init applies styles, the default
 * language and other options, and sets dark mode when the DARK_MODE feature flag is on. It returns
 * whether the SDK's init succeeded. start registers the analytics event listener and opens chat on
 * the preferred chat channel with the given menu key. disconnect clears user data either after
 * disconnecting or straight away when the SDK status is None.
 */
package com.renmero.mobile.android.feature.ccai.ujet;

import android.app.Application;
import android.util.Log;

import co.lorbemex.android.Ujet;
import co.lorbemex.android.UjetOption;
import co.lorbemex.android.UjetPreferredChannel;
import co.lorbemex.android.UjetStartOptions;
import co.lorbemex.android.UjetStatus;
import co.lorbemex.android.modulemanager.common.ui.UjetStylesOptions;
import co.lorbemex.android.modulemanager.common.ui.domain.ChatStyles;
import co.lorbemex.android.modulemanager.common.ui.domain.ContentCardStyle;
import co.lorbemex.android.modulemanager.common.ui.domain.FontStyle;

import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.feature.ccai.analytics.CcaiEventListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UjetManager {
    public final CcaiEventListener analytics;
    public final IsFeatureEnabledUseCase featureFlags;

    public final boolean init(@NotNull Application application, @NotNull String defaultLanguage) {
        // Only the content card style is set: a background color resource and a typography color
        // resource for its font. Every other chat style argument is null.
        ChatStyles styles = new ChatStyles(null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                new ContentCardStyle("@color/primary_100", null,
                        new FontStyle("@color/typography_primary", null, null, null), null, null, null, null,
                        null, null, null), null, null);
        UjetStylesOptions styles_options = (new UjetStylesOptions.Builder()).setChatStyles(styles).build();

        // Sets verbose SDK logging, the caller's default language, a header title of a single
        // space, the styles built above and a visible CSAT skip button.
        UjetOption.Builder ujet_option_builder = (new UjetOption.Builder()).setLogLevel(Log.VERBOSE)
                .setDefaultLanguage(defaultLanguage).setCustomChatHeaderTitle(" ").setUjetStylesOptions(styles_options)
                .setShowCsatSkipButton(true);

        // Dark mode is set only when the flag is enabled; otherwise the builder is left unchanged.
        if (this.featureFlags.isEnabled(FeatureFlag.DARK_MODE)) {
            ujet_option_builder.setDarkModeEnabled(true);
        }

        return Ujet.init(application, ujet_option_builder.build());
    }

    public final void start(@Nullable String menuKey) {
        UjetStartOptions ujet_start_opts = (new UjetStartOptions.Builder())
                .setPreferredChannel(UjetPreferredChannel.UjetPreferredChannelChat).setMenuKey(menuKey)
                .setSkipSplashEnabled(true).build();
        // The listener is registered before start so that session events from this start reach the
        // analytics listener.
        Ujet.setUjetEventNotificationListener(this.analytics);
        Ujet.start(ujet_start_opts);
    }

    public static void clearUserData() {
        Ujet.clearUserData();
    }

    public final void disconnect() {
        if (Ujet.getStatus() != UjetStatus.None) {
            // A session exists, so disconnect is called with clearUserData as its callback instead
            // of clearing the data here.
            Ujet.disconnect(UjetManager::clearUserData);
        } else {
            Ujet.clearUserData();
        }
    }

    @javax.inject.Inject
    public UjetManager(@NotNull CcaiEventListener analytics, @NotNull IsFeatureEnabledUseCase featureFlags) {
        this.analytics = analytics;
        this.featureFlags = featureFlags;
    }
}
