/*
 * Holds Compose content lambdas for the autocomplete search screen, created once at class load and
 * reused: a placeholder string, an OK button label and an image with the "Google Logo"
 * description. Each static field wraps one static body method in composableLambdaInstance, keyed
 * by the same number that body reports when tracing. Every body asks the composer whether to run,
 * brackets its work with optional trace events, otherwise skips to the group end, and returns
 * Unit.
 */
package com.renmero.mobile.android.feature.address.search.ui;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.w3;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.sd;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class AutocompleteSearchScreenSingletons {
  /**
   * Shared instance; its two getters return the static lambda fields.
   */
  public static final AutocompleteSearchScreenSingletons INSTANCE = new AutocompleteSearchScreenSingletons();

  /**
   * The lambda casts the untyped Function3 arguments back to the body's scope, Composer and int
   * change flags, then delegates.
   */
  public static Function3 searchBarPlaceholder = ComposableLambdaKt.composableLambdaInstance(-288717386, false,
          (Function3) (scope, composer, changed) -> searchBarPlaceholderContent((w3) scope, (Composer) composer, (Integer) changed));

  public static Function3 googleLogo = ComposableLambdaKt.composableLambdaInstance(404221698, false,
          (Function3) (scope, composer, changed) -> googleLogoContent((LazyItemScope) scope, (Composer) composer, (Integer) changed));

  /**
   * The alert dialog's confirm button text, created once at class load.
   */
  public static Function3 confirmButtonContent = ComposableLambdaKt.composableLambdaInstance(-1245829310, false,
          (Function3) (scope, composer, changed) -> confirmButtonText((RowScope) scope, (Composer) composer, (Integer) changed));

  public static Unit searchBarPlaceholderContent(w3 scope, Composer composer, int changed) {
    // Runs the body unless the composer may skip. With changed 16, 16 & 0x11 is 16, so the first
    // argument is false; with changed 17 or 0 it is true.
    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
      // Trace events are sent only while a trace is in progress, and the end call repeats this
      // check so that start and end stay paired.
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-288717386, changed, -1,
                "com.renmero.mobile.android.feature.address.search.ui.ComposableSingletons$AutocompleteSearchScreenKt.lambda$-288717386.<anonymous> (AutocompleteSearchScreen.kt:165)");
      }
      // Resolves the placeholder string resource in the current composition and passes it to sd.h
      // along with the composer and fixed remaining arguments.
      sd.h(StringResources_androidKt.stringResource(ResourceIds.autocompleteSearchPlaceholder, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
              composer, 0, 0, 262142);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      // When skipped, the group is closed without emitting anything, so the composer's group
      // structure stays balanced.
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }

  public static Unit confirmButtonText(RowScope scope, Composer composer, int changed) {
    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-1245829310, changed, -1,
                "com.renmero.mobile.android.feature.address.search.ui.ComposableSingletons$AutocompleteSearchScreenKt.lambda$-1245829310.<anonymous> (AutocompleteSearchScreen.kt:165)");
      }
      // Same as the placeholder body, but uses the platform OK string and passes 6 as the
      // stringResource change flags.
      sd.h(StringResources_androidKt.stringResource(android.R.string.ok, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
              composer, 0, 0, 262142);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }

  public static Unit googleLogoContent(LazyItemScope scope, Composer composer, int changed) {
    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(404221698, changed, -1,
                "com.renmero.mobile.android.feature.address.search.ui.ComposableSingletons$AutocompleteSearchScreenKt.lambda$404221698.<anonymous> (AutocompleteSearchScreen.kt:363)");
      }
      // Loads the logo drawable as a Painter in the current composition.
      Painter painter = PainterResources_androidKt.painterResource(DrawableIds.googleLogo, composer, 0);
      Modifier modifier = a4.h(Modifier.Companion, 0.0F, 1, null);
      SaltTheme theme = SaltTheme.INSTANCE;
      // Spacing comes from the theme dimensions: six times the spacing unit and the section
      // spacing go to e3.q on top of the a4.h modifier. The result is then given a test tag and
      // centred.
      ImageKt.Image(painter, "Google Logo",
              TestTagKt.testTag(androidx.compose.foundation.layout.e3.q(modifier, 0.0F,
              androidx.compose.ui.unit.h.g(theme.getDimensions(composer, 6).getSpacingUnit() * 6.0F), 0.0F, theme.getDimensions(composer, 6).getSectionSpacing(), 5, null),
              "autocomplete_search_GOOGLE_LOGO"), Alignment.Companion.getCenter(), null, 0.0F, null, composer, Painter.$stable | 0xc30, 112);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }

  public final Function3 getSearchBarPlaceholderLambda() {
    return searchBarPlaceholder;
  }

  public final Function3 getGoogleLogoLambda() {
    return googleLogo;
  }
}
