/*
 * Hilt bindings in the singleton component that let this package's LocaleProvider serve both the
 * core LocaleProvider interface and LocaleUpdater.
 */
package com.renmero.mobile.android.lib.locale;

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
public abstract class LocaleModule {
    @dagger.Binds
    public abstract com.renmero.mobile.android.core.locale.LocaleProvider bindLocaleProvider(LocaleProvider localeManager);

    @dagger.Binds
    public abstract LocaleUpdater bindLocaleRefresher(LocaleProvider localeManager);
}
