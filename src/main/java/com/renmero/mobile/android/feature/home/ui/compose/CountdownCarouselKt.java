/*
 * Draws a countdown header: a column holding the title when it is non-empty, then a row with an
 * accent-colored element beside a column that shows the state's label above its formatted
 * remaining time. The public CountdownCarouselHeader entry only adjusts the change flags and
 * forwards to the Impl method, which does the work. The Impl method folds per-argument change
 * results into $dirty, then either builds the nodes or calls composer.N(). Last, it registers a
 * restart lambda that calls the public entry again with the original arguments. Spacing, colors
 * and text styles are all read from SaltTheme.
 */
package com.renmero.mobile.android.feature.home.ui.compose;

import androidx.compose.foundation.j;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.r;
import androidx.compose.ui.text.j4;

import com.renmero.mobile.android.feature.home.ui.model.HomeCountdownUiState;
import com.renmero.mobile.android.salt.theme.SaltSpacing;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class CountdownCarouselKt {
   /**
    * Adapter whose signature fits the restart lambda: it sets bit 0 of $changed before passing it
    * through w3.a, ignores force, and returns Unit.
    */
   public static Unit CountdownCarouselHeader(String title, HomeCountdownUiState uiState, r modifier, int $changed, int $default,
         androidx.compose.runtime.r $composer, int force) {
      CountdownCarouselHeaderImpl$3e_home_release(title, uiState, modifier, $composer, w3.a($changed | 1), $default);
      return Unit.INSTANCE;
   }

   /**
    * Each argument owns a bit group in $changed and $dirty: title uses mask 0x6, uiState 0x30 and
    * modifier 0x180, and bit 0 stays separate. Unless the caller has already filled a group, the
    * code writes its low value (2, 16, 128) or its high value (4, 32, 256) depending on
    * composer.W. $default bit 4 marks modifier as omitted.
    */
   public static final void CountdownCarouselHeaderImpl$3e_home_release(String title, HomeCountdownUiState uiState, r modifier,
         androidx.compose.runtime.r $composer, int $changed, int $default) {
      int $dirty = $changed;
      androidx.compose.runtime.r composer = $composer.h(-1720588441);
      if (($changed & 6) == 0) {
         $dirty = (composer.W(title) ? 4 : 2) | $changed;
      }

      if (($changed & 0x30) == 0) {
         $dirty |= composer.W(uiState) ? 32 : 16;
      }

      int defaultModifier = $default & 4;
      r composerModifier;
      if (defaultModifier != 0) {
         // An omitted modifier gets both of its bits (0x180), which counts as unchanged in the
         // check below; the actual default, r.M0, is only substituted inside the building branch.
         $dirty |= 0x180;
         composerModifier = modifier;
      } else if (($changed & 0x180) == 0) {
         composerModifier = modifier;
         $dirty |= composer.W(modifier) ? 256 : 128;
      } else {
         composerModifier = modifier;
      }

      // composer.r gets false only when bit 0 is clear and title, uiState and modifier hold their
      // low values, so 2 | 16 | 128 = 146 leads to composer.N(). A changed title gives 4 | 16 |
      // 128 = 148, which masks to 144, so the nodes are built.
      if (composer.r(($dirty & 0x93) != 146, $dirty & 1)) {
         if (defaultModifier != 0) {
            composerModifier = r.M0;
         }

         if (t.j()) {
            t.m(-1720588441, $dirty, -1, "com.renmero.mobile.android.feature.home.ui.compose.CountdownCarouselHeader (CountdownCarousel.kt:28)");
         }

         SaltTheme theme = SaltTheme.INSTANCE;
         // Only the outer column receives the caller's modifier, combined with the theme's
         // page-margin spacing; the row and the inner column start from r.M0.
         r paddedModifier = androidx.compose.foundation.layout.e3.o(composerModifier,
               theme.getSpacing(composer, 6).getPageMargins(composer, SaltSpacing.$stable), 0.0F, 2, null);
         k arrangement = k.a;
         k.n top = arrangement.k();
         c.a alignments = c.a_5;

         // Outer column: optional title above the countdown row
         androidx.compose.ui.layout.z0 columnPolicy = g0.a(top, alignments.k(), composer, 0);
         // This sequence is repeated for the row and the inner column: hash a key, read
         // composer.t(), apply the modifier, call m.d() if composer.k() is null, choose
         // composer.M(factory) or composer.u() by composer.f(), then write policy, locals, hash
         // and modifier through b6.
         int columnKeyHash = Long.hashCode(m.b(composer, 0));
         f0 columnLocals = composer.t();
         r columnModifier = androidx.compose.ui.m.h(composer, paddedModifier);
         androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
         Function0 columnFactory = node.k();
         if (composer.k() == null) {
            m.d();
         }

         composer.J();
         if (composer.f()) {
            composer.M(columnFactory);
         } else {
            composer.u();
         }

         androidx.compose.runtime.r columnUpdater = b6.c(composer);
         b6.g(columnUpdater, columnPolicy, node.m());
         b6.g(columnUpdater, columnLocals, node.o());
         b6.g(columnUpdater, columnKeyHash, node.l());
         b6.f(columnUpdater, node.j());
         b6.g(columnUpdater, columnModifier, node.n());
         androidx.compose.foundation.layout.k0 columnScope = androidx.compose.foundation.layout.k0.a_5;
         // An empty title renders no text, but the else branch still calls X with its own key and
         // then R, so both branches make the same pair of calls.
         if (title.length() > 0) {
            composer.X(-700786597);
            // $dirty & 0xe forwards title's bit group as this call's change argument, because
            // title is the first argument of sd.h.
            sd.h(title, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                  theme.getTypography(composer, 6).getHeading(), composer, $dirty & 0xe, 0, 131070);
            composer.R();
         } else {
            composer.X(-700703951);
            composer.R();
         }

         // Row: accent dot followed by the countdown texts
         c.c_2 centerVertically = alignments.i();
         r.a emptyModifier = r.M0;
         androidx.compose.ui.layout.z0 rowPolicy = t3.b(arrangement.j(), centerVertically, composer, 48);
         int rowKeyHash = Long.hashCode(m.b(composer, 0));
         f0 rowLocals = composer.t();
         r rowModifier = androidx.compose.ui.m.h(composer, emptyModifier);
         Function0 rowFactory = node.k();
         if (composer.k() == null) {
            m.d();
         }

         composer.J();
         if (composer.f()) {
            composer.M(rowFactory);
         } else {
            composer.u();
         }

         androidx.compose.runtime.r rowUpdater = b6.c(composer);
         b6.g(rowUpdater, rowPolicy, node.m());
         b6.g(rowUpdater, rowLocals, node.o());
         b6.g(rowUpdater, rowKeyHash, node.l());
         b6.f(rowUpdater, node.j());
         b6.g(rowUpdater, rowModifier, node.n());
         x3 rowScope = x3.a_5;
         // The row's first child is sized from spacing4x and drawn in the accent color; the next
         // child, sized from spacingDouble, sits between it and the text column.
         androidx.compose.foundation.layout.t.b(j.c(a4.q(emptyModifier, theme.getSpacing(composer, 6).getSpacing4x()),
               theme.getColors(composer, 6).getAccent(), androidx.compose.foundation.shape.g.f()), composer, 0);
         d4.a(a4.v(emptyModifier, theme.getSpacing(composer, 6).getSpacingDouble()), composer, 0);

         // Inner column: label above the formatted remaining time
         androidx.compose.ui.layout.z0 textsPolicy = g0.a(arrangement.k(), alignments.k(), composer, 0);
         int textsKeyHash = Long.hashCode(m.b(composer, 0));
         f0 textsLocals = composer.t();
         r textsModifier = androidx.compose.ui.m.h(composer, emptyModifier);
         Function0 textsFactory = node.k();
         if (composer.k() == null) {
            m.d();
         }

         composer.J();
         if (composer.f()) {
            composer.M(textsFactory);
         } else {
            composer.u();
         }

         androidx.compose.runtime.r textsUpdater = b6.c(composer);
         b6.g(textsUpdater, textsPolicy, node.m());
         b6.g(textsUpdater, textsLocals, node.o());
         b6.g(textsUpdater, textsKeyHash, node.l());
         b6.f(textsUpdater, node.j());
         b6.g(textsUpdater, textsModifier, node.n());
         // The label uses the caption style in the secondaryText color; the remaining time below
         // it uses bodyBold in the accent color.
         String label = uiState.getLabel();
         j4 labelStyle = theme.getTypography(composer, 6).getCaption();
         sd.h(label, null, theme.getColors(composer, 6).getSecondaryText(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
               labelStyle, composer, 0, 0, 131066);
         String remaining = uiState.getFormattedRemaining();
         j4 remainingStyle = theme.getTypography(composer, 6).getBodyBold();
         sd.h(remaining, null, theme.getColors(composer, 6).getAccent(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
               remainingStyle, composer, 0, 0, 131066);
         // There is one x() for each J(), closed in reverse order: inner column, row, then outer
         // column.
         composer.x();
         composer.x();
         composer.x();
         if (t.j()) {
            t.l();
         }
      } else {
         composer.N();
      }

      s4 scope = composer.l();
      if (scope != null) {
         // finalModifier copies composerModifier into an effectively final local for the lambda;
         // because the original $default is passed again, an omitted modifier is still treated as
         // omitted on restart.
         r finalModifier = composerModifier;
         // Re-runs this composable when its scope is invalidated
         scope.a((restartComposer, force) -> CountdownCarouselHeader(title, uiState, finalModifier, $changed, $default, restartComposer, force));
      }

   }
}
