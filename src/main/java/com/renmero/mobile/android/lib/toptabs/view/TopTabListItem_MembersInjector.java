/*
 * Sets the injected fields of a TopTabListItem. It keeps one provider per field, and each
 * injectMembers call takes a value from each provider and writes it into the view.
 */
package com.renmero.mobile.android.lib.toptabs.view;

import coil.ImageLoader;

import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class TopTabListItem_MembersInjector implements MembersInjector<TopTabListItem> {
    private final Provider<AppCoroutinesScope> appCoroutinesScopeProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    public TopTabListItem_MembersInjector(Provider<AppCoroutinesScope> appCoroutinesScopeProvider,
            Provider<ImageLoader> imageLoaderProvider) {
        this.appCoroutinesScopeProvider = appCoroutinesScopeProvider;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    @Override
    public void injectMembers(TopTabListItem instance) {
        // Values are taken from the providers at injection time, not when this injector is built.
        // The scope is set before the image loader.
        injectAppCoroutinesScope(instance, this.appCoroutinesScopeProvider.get());
        injectImageLoader(instance, this.imageLoaderProvider.get());
    }

    /**
     * These static setters let a single field be set on its own. They write the fields directly,
     * so the fields must not be private.
     */
    public static void injectAppCoroutinesScope(TopTabListItem instance, AppCoroutinesScope appCoroutinesScope) {
        instance.appCoroutinesScope = appCoroutinesScope;
    }

    public static void injectImageLoader(TopTabListItem instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }
}
