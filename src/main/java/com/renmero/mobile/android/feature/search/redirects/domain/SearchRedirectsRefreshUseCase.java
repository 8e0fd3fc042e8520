package com.renmero.mobile.android.feature.search.redirects.domain;

import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.feature.search.redirects.data.SearchRedirectsRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SearchRedirectsRefreshUseCase {

   @javax.inject.Inject
   public SearchRedirectsRefreshUseCase(final SearchRedirectsRepository repository, final IsFeatureEnabledUseCase isFeatureEnabled) {
      this.repository = repository;
      this.isFeatureEnabled = isFeatureEnabled;
   }

   /**
    * With SEARCH_REDIRECT off this returns Unit.INSTANCE immediately and no sync runs.
    */
   public final Object refreshRedirects(final Continuation<? super Unit> continuation) {
      if (!isFeatureEnabled.isEnabled(FeatureFlag.SEARCH_REDIRECT)) {
         return Unit.INSTANCE;
      }

      final Object syncRedirectsResult = repository.syncRedirects(continuation);

      // Only a result equal to c.g() is passed back as is. Any other result from syncRedirects is
      // dropped and Unit.INSTANCE is returned instead.
      if (syncRedirectsResult == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
         return syncRedirectsResult;
      }

      return Unit.INSTANCE;
   }

   public final SearchRedirectsRepository repository;

   public final IsFeatureEnabledUseCase isFeatureEnabled;

   public static final int DATA_VERSION = SearchRedirectsRepository.DATA_VERSION;
}
