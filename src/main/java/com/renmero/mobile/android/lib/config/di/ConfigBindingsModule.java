/*
 * Installs in Hilt's singleton component a binding that supplies ConfigImpl wherever a Config is
 * injected, so consumers depend only on the interface.
 */
package com.renmero.mobile.android.lib.config.di;

import com.renmero.mobile.android.lib.config.model.Config;
import com.renmero.mobile.android.lib.config.model.ConfigImpl;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public abstract class ConfigBindingsModule {
    @Binds
    public abstract Config bindConfig(ConfigImpl impl);
}
