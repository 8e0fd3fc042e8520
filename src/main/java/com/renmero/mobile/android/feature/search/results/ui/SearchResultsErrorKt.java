/*
 * Shows the search results error screen for a Throwable. A ModelException gets EmptyOrErrorScreen
 * with title, message and action strings from ResourceIds plus an illustration, and any other
 * error gets GenericErrorScreen with one generic message; both receive onModelRetry.
 * SearchResultsError derives per-parameter bits from $changed before choosing a branch. It then
 * hands the non-null result of l() a lambda that calls restartSearchResultsError with the original
 * arguments.
 */
package com.renmero.mobile.android.feature.search.results.ui;

import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.res.h;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.domain.model.ModelException;
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.EmptyOrErrorScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class SearchResultsErrorKt {
   public static Unit restartSearchResultsError(Throwable error, Function0 onModelRetry, int $changed, r $composer, int $force) {
      SearchResultsError(error, onModelRetry, $composer, w3.a($changed | 1));
      return Unit.INSTANCE;
   }

   public static final void SearchResultsError(Throwable error, Function0 onModelRetry, r $composer, int $changed) {
      r $composer_1 = $composer.h(1148379962);
      int defaultChanged;
      // The error slot is mask 6: if the caller left it zero, it becomes 4 when G(error) is true
      // and 2 otherwise. The onModelRetry slot at mask 48 becomes 32 or 16 the same way.
      if (($changed & 6) == 0) {
         if ($composer_1.G(error)) {
            defaultChanged = $changed | 4;
         } else {
            defaultChanged = $changed | 2;
         }
      } else {
         defaultChanged = $changed;
      }

      if (($changed & 48) == 0) {
         if ($composer_1.G(onModelRetry)) {
            defaultChanged |= 32;
         } else {
            defaultChanged |= 16;
         }
      }

      // r gets false only when bit 0 is clear and the slots hold 2 and 16. For example, with
      // $changed 0 and both G calls false, defaultChanged is 18, and 18 & 19 equals 18.
      if ($composer_1.r((defaultChanged & 19) != 18, defaultChanged & 1)) {
         if (t.j()) {
            t.m(1148379962, defaultChanged, -1, "com.renmero.mobile.android.feature.search.results.ui.SearchResultsError (SearchResultsError.kt:15)");
         }

         String errorText;
         androidx.compose.ui.r errorModifier;
         if (error instanceof ModelException) {
            $composer_1.X(1973059056);
            errorModifier = v6.a(androidx.compose.ui.r.M0, "SearchResults_Error");
            errorText = h.c(ResourceIds.searchErrorTitle, $composer_1, 0);
            String errorMessage = h.c(ResourceIds.searchErrorMessage, $composer_1, 0);
            String actionText = h.c(ResourceIds.searchErrorAction, $composer_1, 0);
            // Shifting by 21 and masking with 234881024 (7 << 25) moves the onModelRetry slot to
            // the ninth argument's position, where onModelRetry is passed. 664 sets bits 3, 4, 7
            // and 9, the positions of the 0L and null arguments.
            EmptyOrErrorScreenKt.EmptyOrErrorScreen(errorModifier, errorText, DrawableIds.errorIllustration, 0L, null, errorMessage, actionText, null, onModelRetry, null, $composer_1, defaultChanged << 21 & 234881024 | 6, 664);
            $composer_1.R();
         } else {
            $composer_1.X(1973557102);
            errorModifier = v6.a(androidx.compose.ui.r.M0, "SearchResults_Error");
            errorText = h.c(ResourceIds.searchGenericErrorMessage, $composer_1, 0);
            // Here << 3 with 896 (7 << 7) moves that same slot to the third argument, which is
            // where onModelRetry sits.
            EmptyOrErrorScreenKt.GenericErrorScreen(errorModifier, errorText, onModelRetry, $composer_1, defaultChanged << 3 & 896 | 6, 0);
            $composer_1.R();
         }

         if (t.j()) {
            t.l();
         }
      } else {
         $composer_1.N();
      }

      s4 endRestartGroup = $composer_1.l();
      if (endRestartGroup != null) {
         endRestartGroup.a((restartComposer, restartForce) -> restartSearchResultsError(error, onModelRetry, $changed, restartComposer, (Integer) restartForce));
      }

   }
}
