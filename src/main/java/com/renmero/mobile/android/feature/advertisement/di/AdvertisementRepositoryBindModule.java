package com.renmero.mobile.android.feature.advertisement.di;

import com.renmero.mobile.android.feature.advertisement.analytics.AdvertisementStringTransformer;
import com.renmero.mobile.android.feature.advertisement.analytics.StringTransformer;
import com.renmero.mobile.android.feature.advertisement.data.repository.AdvertisementRepositoryImpl;
import com.renmero.mobile.android.lib.advertisement.domain.AdvertisementRepository;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/** The advertisement repository, bound as the lib.advertisement one. */
@Module
@InstallIn(SingletonComponent.class)
public abstract class AdvertisementRepositoryBindModule {

    @Binds
    abstract AdvertisementRepository bindAdvertisementRepository(AdvertisementRepositoryImpl impl);

    @Binds
    abstract StringTransformer bindStringTransformer(AdvertisementStringTransformer impl);
}
