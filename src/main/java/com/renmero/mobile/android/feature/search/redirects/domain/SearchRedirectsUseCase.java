/*
 * Looks up a redirect for a search query through the repository, but only while the
 * SEARCH_REDIRECT flag is on.
 */
package com.renmero.mobile.android.feature.search.redirects.domain;

import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.feature.search.redirects.data.SearchRedirectsRepository;

import kotlin.coroutines.Continuation;

public final class SearchRedirectsUseCase {

   @javax.inject.Inject
   public SearchRedirectsUseCase(final SearchRedirectsRepository repository, final IsFeatureEnabledUseCase isFeatureEnabled) {
      this.repository = repository;
      this.isFeatureEnabled = isFeatureEnabled;
   }

   /**
    * With the flag off this returns null at once and never touches the repository or the
    * continuation. Otherwise the repository's return value, which may be the coroutine suspension
    * marker, is passed back unchanged and the result arrives through the continuation.
    */
   public final Object fetchRedirects(final String currentQuery, final Continuation<? super String> continuation) {
      if (!isFeatureEnabled.isEnabled(FeatureFlag.SEARCH_REDIRECT)) {
         return null;
      }

      return repository.findRedirect(currentQuery, continuation);
   }

   public final SearchRedirectsRepository repository;

   public final IsFeatureEnabledUseCase isFeatureEnabled;

   public static final int DATA_VERSION = SearchRedirectsRepository.DATA_VERSION;
}
