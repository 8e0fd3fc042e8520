/*
 * Holds the store selector's provider functions in a nested Providers singleton, reached through
 * the interface constant Companion: two screen strings read from resources and a view model built
 * from Resources and a UrlParser.
 */
package com.renmero.mobile.android.feature.storeselector.di;

import android.content.Context;
import android.content.res.Resources;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.feature.storeselector.domain.urlvalidator.UrlParser;
import com.renmero.mobile.android.feature.storeselector.ui.StoreSelectorViewModel;

public interface StoreSelectorModule {
    Providers Companion = Providers.INSTANCE;

    final class Providers {
        public static final Providers INSTANCE = new Providers();

        public final String provideTitleText(Context context) {
            return context.getString(ResourceIds.titleText);
        }

        public final String provideSubtitleText(Context context) {
            return context.getString(ResourceIds.subtitleText);
        }

        /**
         * Builds a new view model on each call; nothing is cached here.
         */
        public final StoreSelectorViewModel provideViewModel(Resources resources, UrlParser urlParser) {
            return new StoreSelectorViewModel(resources, urlParser);
        }
    }
}
