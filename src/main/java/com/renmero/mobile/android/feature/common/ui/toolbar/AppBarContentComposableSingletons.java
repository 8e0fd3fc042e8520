package com.renmero.mobile.android.feature.common.ui.toolbar;

import androidx.compose.foundation.layout.w3;

import com.renmero.mobile.android.lib.basket.ui.PriceLabelData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AppBarContentComposableSingletons {
  public static final AppBarContentComposableSingletons INSTANCE = new AppBarContentComposableSingletons();

  /**
   * Renders nothing. AppBarContent uses it as appBarSlot when that argument is omitted.
   */
  public static Function3 emptyActions = androidx.compose.runtime.internal.p.b(-77683912, false,
      (Function3) (scope, composer, changed) -> emptyActionsContent((w3) scope, (androidx.compose.runtime.r) composer, (Integer) changed));

  public static Function2 preview = androidx.compose.runtime.internal.p.b(-721961165, false,
      (Function2) (composer, changed) -> previewContent((androidx.compose.runtime.r) composer, (Integer) changed));

  public static Unit previewContent(androidx.compose.runtime.r composer, int changed) {
    if (composer.r((changed & 3) != 2, changed & 1)) {
      if (androidx.compose.runtime.t.j()) {
        androidx.compose.runtime.t.m(-721961165, changed, -1,
            "com.renmero.mobile.android.feature.common.ui.toolbar.ComposableSingletons$AppBarContentKt.lambda$-721961165.<anonymous> (AppBarContent.kt:113)");
      }
      // Mask 3 fills in the sample title and back button and leaves basket and editing text null,
      // so the preview has no basket and no banner.
      AppBarContentUiState uiState = EditOrderBannerKt.createEditOrderBannerWithDefaults$default(null, false, null, null, 3, null);
      Object leadingClick = composer.E();
      androidx.compose.runtime.r.Companion companion = androidx.compose.runtime.r.Companion;
      // Each click lambda is built and stored only when the stored value is the empty marker, so
      // later recompositions reuse the same instance.
      if (leadingClick == companion.getEmpty()) {
        leadingClick = (Function0) () -> onPreviewLeadingClick();
        composer.v(leadingClick);
      }
      Function0 onLeadingClick = (Function0) leadingClick;
      Object trailingClick = composer.E();
      if (trailingClick == companion.getEmpty()) {
        trailingClick = (Function0) () -> onPreviewTrailingClick();
        composer.v(trailingClick);
      }
      // Defaults of 24 (8 + 16) omit both modifier and slot. 0x1b0 sets the flags for both click
      // lambdas (0x30 and 0x180), so AppBarContent skips checking them.
      AppBarContentKt.AppBarContent(uiState, onLeadingClick, (Function0) trailingClick, null, null, composer, PriceLabelData.$stable | 0x1b0, 24);
      if (androidx.compose.runtime.t.j()) {
        androidx.compose.runtime.t.l();
      }
    } else {
      composer.N();
    }
    return Unit.INSTANCE;
  }

  public static Unit emptyActionsContent(w3 scope, androidx.compose.runtime.r composer, int changed) {
    if (composer.r((changed & 0x11) != 16, changed & 1)) {
      if (androidx.compose.runtime.t.j()) {
        androidx.compose.runtime.t.m(-77683912, changed, -1,
            "com.renmero.mobile.android.feature.common.ui.toolbar.ComposableSingletons$AppBarContentKt.lambda$-77683912.<anonymous> (AppBarContent.kt:59)");
      }
      if (androidx.compose.runtime.t.j()) {
        androidx.compose.runtime.t.l();
      }
    } else {
      composer.N();
    }
    return Unit.INSTANCE;
  }

  public static final Unit onPreviewLeadingClick() {
    return Unit.INSTANCE;
  }

  public static final Unit onPreviewTrailingClick() {
    return Unit.INSTANCE;
  }

  public final Function3 getEmptyActions() {
    return emptyActions;
  }
}
