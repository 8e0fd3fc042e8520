/*
 * Hilt module in the singleton component that tells Dagger which implementation to inject for
 * three interfaces: a Navigator added to a map under AdvertisementScreenKey, the advertisement
 * repository and the string transformer. The module is abstract with only @Binds methods, so it
 * creates no instances itself; Dagger supplies each impl argument.
 */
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
    /**
     * Adds to a map of Navigators keyed by destination; looking up AdvertisementScreenKey returns
     * BannerToProductDetailsNavigator.
     */
    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.lib.advertisement.ui.navigation.AdvertisementScreenKey.class)
    abstract com.renmero.mobile.android.core.common.navigation.Navigator bindBannerToProductDetailsNavigator(com.renmero.mobile.android.feature.advertisement.navigation.BannerToProductDetailsNavigator impl);


    @Binds
    abstract AdvertisementRepository bindAdvertisementRepository(AdvertisementRepositoryImpl impl);

    @Binds
    abstract StringTransformer bindStringTransformer(AdvertisementStringTransformer impl);
}
