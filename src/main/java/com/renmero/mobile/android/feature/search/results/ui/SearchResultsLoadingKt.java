/*
 * Composable entry point for the search results loading state. searchResultsLoading opens a
 * restart group keyed 54535718 and hands the loading content lambda from
 * SearchResultsLoadingSingletons to a layout call.
 */
package com.renmero.mobile.android.feature.search.results.ui;

import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;

import kotlin.Unit;

public abstract class SearchResultsLoadingKt {
   public static Unit restartSearchResultsLoading(int $changed, r $composer, int force) {
      searchResultsLoading($composer, w3.a($changed | 1));
      return Unit.INSTANCE;
   }

   public static final void searchResultsLoading(r $composer, int $changed) {
      r startRestartGroup = $composer.h(54535718);
      if (startRestartGroup.r($changed != 0, $changed & 1)) {

         if (t.j()) {
            t.m(54535718, $changed, -1,
                "com.renmero.mobile.android.feature.search.results.ui.SearchResultsLoading (SearchResultsLoading.kt:23)");
         }

         androidx.compose.foundation.layout.d0.d(null, null, false,
               SearchResultsLoadingSingletons.INSTANCE.getLambda$516858768$feature_search_release(), startRestartGroup, 3072, 7);
         if (t.j()) {
            t.l();
         }
      } else {
         startRestartGroup.N();
      }
      s4 endRestartGroup = startRestartGroup.l();
      if (endRestartGroup != null) {
         // Registering restartSearchResultsLoading lets the runtime recompose just this function
         // later, passing $changed through w3.a with its lowest bit set.
         endRestartGroup.a((given0, given1) -> restartSearchResultsLoading($changed, given0, given1));
      }

   }
}
