package com.renmero.android.feature.userconsent.api;

import com.renmero.mobile.android.lib.userconsent.ConsentSupplier;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/** The consented session provider, bound as the lib.userconsent consent supplier. */
@Module
@InstallIn(SingletonComponent.class)
public abstract class ConsentSupplierBindModule {

    @Binds
    abstract ConsentSupplier bindConsentSupplier(ConsentedSessionProvider impl);
}
