/*
 * Hilt singleton module that maps the config feature's concrete classes onto the interfaces other
 * code injects, and provides the local config loader. Each @Binds method only links an interface
 * to an implementation, so Dagger constructs the implementation through its own injectable
 * constructor. The nested provider class opens a raw resource stream and hands it, together with
 * the Json decoder, to LocalConfigLoader.
 */
package com.renmero.mobile.android.feature.config.di;

import android.content.res.Resources;

import com.renmero.mobile.android.feature.config.ConfigStrings;
import com.renmero.mobile.android.feature.config.data.local.LocalConfigLoader;

import java.util.Objects;

import kotlinx.serialization.json.Json;

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
public interface LocalConfigModule {

    /**
     * ConfigReader answers every request for ConfigModel, including the one in
     * TimeFormatPreference.
     */
    @dagger.Binds
    com.renmero.mobile.android.lib.config.model.ConfigModel bindConfigModel(com.renmero.mobile.android.feature.config.ConfigReader reader);

    @dagger.Binds
    com.renmero.mobile.android.core.analytics.reporters.firebase.config.FirebaseConfigRange bindFirebaseConfigRange(com.renmero.mobile.android.feature.config.FirebaseConfigAdapter adapter);

    /** The older lib.config view of the same repository (ConfigImpl's ConfigMapper, UserServicesLoaderImpl). */
    @dagger.Binds
    com.renmero.mobile.android.lib.config.data.ConfigRepo bindConfigRepo(com.renmero.mobile.android.feature.config.data.ConfigRepositoryImpl repository);

    /**
     * The same ConfigRepositoryImpl type also satisfies ConfigRepository, which both use cases
     * inject.
     */
    @dagger.Binds
    com.renmero.mobile.android.feature.config.data.ConfigRepository bindConfigRepository(com.renmero.mobile.android.feature.config.data.ConfigRepositoryImpl repository);

    /**
     * Requests for SuspendConfigUseCase receive UpdateConfigUseCase, which forwards to the
     * repository's fetchConfig.
     */
    @dagger.Binds
    com.renmero.mobile.android.lib.config.domain.usecase.SuspendConfigUseCase bindSuspendConfigUseCase(com.renmero.mobile.android.feature.config.domain.usecase.UpdateConfigUseCase useCase);

    /**
     * Interface fields are implicitly static and final, so this is the single provider instance
     * the factory class calls into.
     */
    LocalConfigProvider provider = LocalConfigProvider.INSTANCE;

    @dagger.Module
    @dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
    final class LocalConfigProvider {
        public static final LocalConfigProvider INSTANCE = new LocalConfigProvider();

        @dagger.Provides
        public final LocalConfigLoader provideLocalConfig(Resources resources,
                Json decoder) {
            // Each call opens a fresh stream from the raw resource ConfigStrings.defaultTitleRes;
            // a missing resource makes openRawResource throw Resources.NotFoundException.
            return new LocalConfigLoader(Objects.requireNonNull(resources.openRawResource(
                            ConfigStrings.defaultTitleRes)),
                    decoder);
        }
    }
}
