/*
 * Static provide method that builds a StoreSelectorViewModel through StoreSelectorModule.Companion
 * and throws a NullPointerException if that returns null, so each call yields a fresh instance.
 */
package com.renmero.mobile.android.feature.storeselector.di;

import android.content.res.Resources;

import com.renmero.mobile.android.feature.storeselector.domain.urlvalidator.UrlParser;
import com.renmero.mobile.android.feature.storeselector.ui.StoreSelectorViewModel;

public abstract class StoreSelectorViewModelProvider implements dagger.internal.Provider<StoreSelectorViewModel> {
    public static StoreSelectorViewModel provideStoreSelectorViewModel(Resources resources, UrlParser urlParser) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(StoreSelectorModule.Companion.provideViewModel(resources, urlParser));
    }
}
