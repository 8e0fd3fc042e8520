/*
 * Holds searchText, a shared composable lambda that shows the given search string through
 * LegacySearchBarKt.SearchBarText; the scope argument it receives is not used.
 */
package com.renmero.mobile.android.feature.common.ui.toolbar;

import androidx.compose.runtime.Composer;

import com.renmero.mobile.android.core.ui.salt.legacy.searchbar.LegacySearchBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class ToolbarSearchButtonComposableSingletons {

  public static final ToolbarSearchButtonComposableSingletons INSTANCE = new ToolbarSearchButtonComposableSingletons();

  public static Function4 searchText = androidx.compose.runtime.internal.p.b(159489840, false,
      (Function4) (scope, search, composer, changed) -> searchTextContent((androidx.compose.animation.d) scope,
          (String) search, (Composer) composer, (Integer) changed));

  public static Unit searchTextContent(androidx.compose.animation.d scope, String search, Composer composer, int changed) {
    // The search string owns bits 16 and 32. When the caller left both clear, composer.W(search)
    // picks 32 on true and 16 on false.
    if ((changed & 0x30) == 0) {
      changed |= composer.W(search) ? 32 : 16;
    }
    // 0x91 covers bit 1, bit 16 and bit 128, and the test is false only for 144 with bit 1 clear.
    if (composer.r((changed & 0x91) != 144, changed & 1)) {
      if (androidx.compose.runtime.t.j()) {
        androidx.compose.runtime.t.m(159489840, changed, -1,
            "com.renmero.mobile.android.feature.common.ui.toolbar.ComposableSingletons$ToolbarSearchButtonKt.lambda$159489840.<anonymous> (ToolbarSearchButton.kt:92)");
      }
      // Shifting left by 3 moves the search bits from 16/32 to 128/256, the third argument slot
      // where search is passed, and 0x30 sets the bits of the constant second argument. For
      // example, changed 32 gives 256 | 48 = 304.
      LegacySearchBarKt.SearchBarText(null, "", search, composer, changed << 3 & 0x380 | 0x30, 1);
      if (androidx.compose.runtime.t.j()) {
        androidx.compose.runtime.t.l();
      }
    } else {
      composer.N();
    }
    return Unit.INSTANCE;
  }

  public final Function4 getSearchText() {
    return searchText;
  }
}
