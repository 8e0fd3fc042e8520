/*
 * Hilt module in the singleton component that binds the InAppReviewRepository interface to the
 * injected InAppReviewRepositoryImpl, so consumers depend only on the interface.
 */
package com.renmero.mobile.android.feature.checkout.inappreview.di;

import com.renmero.mobile.android.feature.checkout.inappreview.data.InAppReviewRepositoryImpl;
import com.renmero.mobile.android.feature.checkout.inappreview.domain.InAppReviewRepository;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public final class InAppReviewModule {

    @Provides
    public final InAppReviewRepository provideInAppReviewRepository(InAppReviewRepositoryImpl impl) {
        // Returns the injected implementation unchanged.
        return impl;
    }
}
