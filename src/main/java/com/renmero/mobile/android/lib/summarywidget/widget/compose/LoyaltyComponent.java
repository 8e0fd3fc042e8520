/*
 * Lays out one horizontal line for a loyalty description: the drawable DrawableIds.loyaltyIcon, a
 * gap as wide as the theme's icon spacing, and the description text in the theme's loyalty
 * typography. loyaltyComponent builds a dirty bitmask from changed and defaults, uses it to choose
 * between emitting content and calling N(), and then hands l() a lambda that re-enters through
 * loyaltyComponent$lambda$1. The semantics block passed to a0.c is an empty lambda created once
 * per E() sentinel and stored with v.
 */
package com.renmero.mobile.android.lib.summarywidget.widget.compose;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.material3.n6;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.graphics.painter.d;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.unit.h;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class LoyaltyComponent {
   // Restarts the composable on recomposition
   public static Unit loyaltyComponent$lambda$1(String description, androidx.compose.ui.r modifier, int changed, int defaults,
         androidx.compose.runtime.r composer, int force) {
      // changed | 1 sets bit 0 before re-entry, so a stored changed of 0 arrives as 1 after
      // passing through w3.a.
      loyaltyComponent(description, modifier, composer, w3.a(changed | 1), defaults);
      return Unit.INSTANCE;
   }

   public static final void loyaltyComponent(String description, androidx.compose.ui.r modifier, androidx.compose.runtime.r composer,
         int changed, int defaults) {
      androidx.compose.runtime.r restartComposer = composer.h(-1176731277);
      int dirty;
      // Bits 1-2 (mask 6) hold the description's field; when the caller left them at zero, they
      // become 4 or 2 depending on W(description).
      if ((changed & 6) == 0) {
         dirty = changed | (restartComposer.W(description) ? 4 : 2);
      } else {
         dirty = changed;
      }
      // Bit 1 of defaults marks the modifier as omitted: the modifier field is then forced to
      // 0x30, and inside the emitting branch the passed value is replaced by r.M0.
      int modifierDefault = defaults & 2;
      androidx.compose.ui.r actualModifier;
      if (modifierDefault != 0) {
         dirty |= 0x30;
         actualModifier = modifier;
      } else if ((changed & 0x30) == 0) {
         actualModifier = modifier;
         dirty |= restartComposer.W(modifier) ? 32 : 16;
      } else {
         actualModifier = modifier;
      }
      // 0x13 keeps bits 0, 1 and 4, so the first argument is false only when description got 2,
      // the modifier got 16 and bit 0 is clear, e.g. dirty 0x12; otherwise content is emitted.
      if (restartComposer.r((dirty & 0x13) != 18, dirty & 1)) {
         if (modifierDefault != 0) {
            actualModifier = androidx.compose.ui.r.M0;
         }
         if (t.j()) {
            t.m(-1176731277, dirty, -1,
                  "com.renmero.mobile.android.lib.summarywidget.widget.compose.LoyaltyComponent (LoyaltyComponent.kt:23)");
         }
         // A new reference to the empty semantics lambda is created and given to v only when E()
         // returns the sentinel from r.a_5.a().
         Object semanticsBlock = restartComposer.E();
         if (semanticsBlock == androidx.compose.runtime.r.a_5.a()) {
            semanticsBlock = (Function1<j1, Unit>) LoyaltyComponent::loyaltyComponent$lambda$1$0;
            restartComposer.v(semanticsBlock);
         }
         androidx.compose.ui.r semanticsModifier = a0.c(actualModifier, true, (Function1) semanticsBlock);
         androidx.compose.ui.c.c_2 verticalAlignment = androidx.compose.ui.c.a_5.i();
         z0 measurePolicy = t3.b(k.a.j(), verticalAlignment, restartComposer, 48);
         int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(restartComposer, 0));
         f0 localMap = restartComposer.t();
         androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(restartComposer, semanticsModifier);
         androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
         Function0 factory = node.k();
         // m.d() is reached only when k() returns null, before the J()/M()/u() sequence.
         if (restartComposer.k() == null) {
            androidx.compose.runtime.m.d();
         }
         restartComposer.J();
         // f() picks between M(factory), which receives node.k(), and u(); either path is followed
         // by the same b6 writes and closed by x() below.
         if (restartComposer.f()) {
            restartComposer.M(factory);
         } else {
            restartComposer.u();
         }
         // Five writes to the updater in order: measure policy, the local map from t(), the
         // composite key hash, node.j(), and the materialized modifier.
         androidx.compose.runtime.r updater = b6.c(restartComposer);
         b6.g(updater, measurePolicy, node.m());
         b6.g(updater, localMap, node.o());
         b6.g(updater, compositeKeyHash, node.l());
         b6.f(updater, node.j());
         b6.g(updater, materializedModifier, node.n());
         x3 rowScope = x3.a_5;
         d icon = androidx.compose.ui.res.d.c(DrawableIds.loyaltyIcon, restartComposer, 0);
         androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
         // The icon's second argument is null, and its size comes from h.g(18.0F) applied through
         // a4.q on r.M0 rather than on actualModifier.
         n6.d(icon, null, a4.q(modifierCompanion, h.g(18.0F)), 0L, restartComposer, d.g_3 | 0x1b0, 8);
         SaltTheme theme = SaltTheme.INSTANCE;
         d4.a(a4.v(modifierCompanion, theme.getSpacing(restartComposer, 6).getIconSpacing()), restartComposer, 0);
         // dirty & 0xe forwards only the description's field (bits 1-3) to sd.h; the typography
         // comes from SaltTheme's loyalty style.
         sd.h(description, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
               theme.getTypography(restartComposer, 6).getLoyaltyStyle(), restartComposer, dirty & 0xe, 0, 131070);
         restartComposer.x();
         if (t.j()) {
            t.l();
         }
      } else {
         restartComposer.N();
      }
      // The restart lambda receives the resolved modifier together with the original changed and
      // defaults, not dirty, so a defaulted modifier is replaced again on the next call.
      s4 scope = restartComposer.l();
      if (scope != null) {
         androidx.compose.ui.r usedModifier = actualModifier;
         scope.a((nextComposer, force) -> loyaltyComponent$lambda$1(description, usedModifier, changed, defaults, nextComposer, force));
      }
   }

   /**
    * Sets nothing on its receiver, so the semantics call contributes only its true flag.
    */
   public static final Unit loyaltyComponent$lambda$1$0(j1 $this$semantics) {
      return Unit.INSTANCE;
   }
}
