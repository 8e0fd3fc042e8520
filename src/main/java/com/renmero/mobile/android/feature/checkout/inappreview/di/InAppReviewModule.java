package com.renmero.mobile.android.feature.checkout.inappreview.di;

import com.renmero.mobile.android.feature.checkout.inappreview.data.InAppReviewRepositoryImpl;
import com.renmero.mobile.android.feature.checkout.inappreview.domain.InAppReviewRepository;

public final class InAppReviewModule {

    /**
     * Binds the implementation to the repository interface and hands back the instance it was
     * given.
     */
    public final InAppReviewRepository provideInAppReviewRepository(InAppReviewRepositoryImpl impl) {
        return impl;
    }
}
