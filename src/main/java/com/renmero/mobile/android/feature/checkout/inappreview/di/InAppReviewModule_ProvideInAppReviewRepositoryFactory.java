/*
 * Static entry point that calls the module's provideInAppReviewRepository with the given module
 * instance and implementation, then passes the result through
 * Preconditions.checkNotNullFromProvides so a null from the provider method is rejected rather
 * than injected.
 */
package com.renmero.mobile.android.feature.checkout.inappreview.di;

import com.renmero.mobile.android.feature.checkout.inappreview.data.InAppReviewRepositoryImpl;
import com.renmero.mobile.android.feature.checkout.inappreview.domain.InAppReviewRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class InAppReviewModule_ProvideInAppReviewRepositoryFactory implements Factory<InAppReviewRepository> {
  public static InAppReviewRepository provideInAppReviewRepository(InAppReviewModule instance,
      InAppReviewRepositoryImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideInAppReviewRepository(impl));
  }
}
