/*
 * Marks the in-app review as launched by logging a checkout breadcrumb and then asking the
 * repository to record the launch. It does not check whether a launch was already recorded.
 */
package com.renmero.mobile.android.feature.checkout.inappreview.domain.usecase;

import com.renmero.mobile.android.core.util.Logs;
import com.renmero.mobile.android.feature.checkout.inappreview.domain.InAppReviewRepository;

import timber.log.Timber;

public final class LaunchInAppReviewUseCase {

    public final InAppReviewRepository repository;

    public LaunchInAppReviewUseCase(InAppReviewRepository inAppReviewRepository) {
        this.repository = inAppReviewRepository;
    }

    public final void launch() {
        Logs.logBreadcrumb(Timber.Forest, "checkout: in-app review launched");
        repository.recordReviewLaunch();
    }
}
