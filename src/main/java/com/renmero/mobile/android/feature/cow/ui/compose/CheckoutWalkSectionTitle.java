/*
 * Emits one layout node holding a section title, styled with the theme's section-title typography
 * and padded by the theme's section gap. When showBanner is true, an Action-type alert banner with
 * a fixed resource string follows, then a d4.a call sized from the same section gap. Each pass
 * registers restartCheckoutWalkSectionTitle with the resolved arguments so the scope can run the
 * function again.
 */
package com.renmero.mobile.android.feature.cow.ui.compose;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k0;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.r;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.util.extensions.ModifierExtensions;
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerState;
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerType;
import com.renmero.mobile.android.salt.components.alertbanner.SaltAlertBanner;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class CheckoutWalkSectionTitle {
   // Re-invoked by the recompose scope
   public static Unit restartCheckoutWalkSectionTitle(String title, boolean showBanner, androidx.compose.ui.r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
      // Bit 0 is set on the forwarded mask; the body reads it again through dirty & 1 next to the
      // skip test.
      checkoutWalkSectionTitle(title, showBanner, modifier, composer, w3.a(changed | 1), defaults);
      return Unit.INSTANCE;
   }

   /**
    * title must be non-null because getClass throws on null. Bit 4 of defaults means the modifier
    * was omitted, and it is then replaced by r.M0 once the body runs.
    */
   public static final void checkoutWalkSectionTitle(String title, boolean showBanner, androidx.compose.ui.r modifier, androidx.compose.runtime.r composer, int changed, int defaults) {
      int dirty = changed;
      title.getClass();
      androidx.compose.runtime.r restartComposer = composer.h(614557049);
      // Each parameter owns a bit slot in changed: title uses mask 6, showBanner 48, modifier 384.
      // A zero slot is resolved here, giving 4 when title differs from the remembered value and 2
      // when it matches.
      if ((changed & 6) == 0) {
         dirty = (restartComposer.W(title) ? 4 : 2) | changed;
      }

      if ((changed & 48) == 0) {
         dirty |= restartComposer.a(showBanner) ? 32 : 16;
      }

      int modifierDefault = defaults & 4;
      androidx.compose.ui.r currentModifier;
      // An omitted modifier has its slot filled with 384, so it is never compared.
      if (modifierDefault != 0) {
         dirty |= 384;
         currentModifier = modifier;
      } else if ((changed & 384) == 0) {
         currentModifier = modifier;
         dirty |= restartComposer.W(modifier) ? 256 : 128;
      } else {
         currentModifier = modifier;
      }

      // The value 147 is 1 + 2 + 16 + 128. With changed 0 and all three parameters matching, dirty
      // is 146 and the test is false. If showBanner changed instead, dirty is 2 + 32 + 128 = 162,
      // and 162 & 147 = 130, which is not 146, so the test is true.
      if (restartComposer.r((dirty & 147) != 146, dirty & 1)) {
         if (modifierDefault != 0) {
            currentModifier = r.M0;
         }

         if (t.j()) {
            t.m(614557049, dirty, -1, "com.renmero.mobile.android.feature.cow.ui.compose.CheckoutWalkSectionTitle (CheckoutWalkSectionTitle.kt:24)");
         }

         // The measure policy, composite hash, local map and materialized modifier are all
         // gathered before the node is opened, because the b6.g updates below write them into it.
         androidx.compose.ui.layout.z0 measurePolicy = g0.a(androidx.compose.foundation.layout.k.a.k(), c.a_5.k(), restartComposer, 0);
         int compositeKeyHash = Long.hashCode(m.b(restartComposer, 0));
         androidx.compose.runtime.f0 localMap = restartComposer.t();
         androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(restartComposer, currentModifier);
         androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
         Function0 factory = nodeCompanion.k();
         if (restartComposer.k() == null) {
            m.d();
         }

         restartComposer.J();
         if (restartComposer.f()) {
            restartComposer.M(factory);
         } else {
            restartComposer.u();
         }

         androidx.compose.runtime.r updater = b6.c(restartComposer);
         // The node receives its values in a fixed order: measure policy, local map, composite
         // hash, then the j() update, and the modifier last.
         b6.g(updater, measurePolicy, nodeCompanion.m());
         b6.g(updater, localMap, nodeCompanion.o());
         b6.g(updater, compositeKeyHash, nodeCompanion.l());
         b6.f(updater, nodeCompanion.j());
         b6.g(updater, materializedModifier, nodeCompanion.n());
         k0 columnScope = k0.a_5;
         androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
         SaltTheme theme = SaltTheme.INSTANCE;
         // Passing dirty & 14 forwards the title's slot bits unchanged, so the text call sees the
         // same changed state for title.
         sd.h(title, ModifierExtensions.mergeDescendantsIf$default(e3.o(modifierCompanion, 0.0F, theme.getSpacing(restartComposer, 6).getSectionGap(), 1, null), false, 1, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, theme.getTypography(restartComposer, 6).getSectionTitle(), restartComposer, dirty & 14, 0, 131068);
         if (showBanner) {
            // The two branches open groups under different keys and close them with R, so toggling
            // showBanner switches between two distinct groups.
            restartComposer.X(-522262279);
            String bannerText = androidx.compose.ui.res.h.c(ResourceIds.checkoutWalkSectionBannerText, restartComposer, 0);
            // The banner state is built fresh on each pass through this branch.
            AlertBannerState.Visible bannerState = new AlertBannerState.Visible(false, null, 2, null);
            SaltAlertBanner.AlertBannerContent(bannerText, null, AlertBannerType.Action, bannerState, restartComposer, AlertBannerState.Visible.$stable << 9 | 384, 2);
            d4.a(a4.i(modifierCompanion, theme.getSpacing(restartComposer, 6).getSectionGap()), restartComposer, 0);
            restartComposer.R();
         } else {
            restartComposer.X(-521948993);
            restartComposer.R();
         }

         restartComposer.x();
         if (t.j()) {
            t.l();
         }
      } else {
         // When the body is skipped, currentModifier keeps the passed modifier, even if it was
         // omitted.
         restartComposer.N();
      }

      s4 scope = restartComposer.l();
      if (scope != null) {
         // The lambda captures finalModifier plus the original changed and defaults. A defaulted
         // modifier therefore still goes through the defaults check on the next run.
         androidx.compose.ui.r finalModifier = currentModifier;
         scope.a((composerArg, forceArg) -> restartCheckoutWalkSectionTitle(title, showBanner, finalModifier, changed, defaults, composerArg, forceArg));
      }

   }
}
