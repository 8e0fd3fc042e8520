/*
 * Draws the eco-slot information bottom sheet. ecoSlotInfoBottomSheet resolves its dismiss
 * callback and sheet state, then passes BottomSheet a titled sheet whose body is contentLambda
 * from EcoSlotInfoBottomSheetSingletons, which calls ecoSlotInfoBottomSheetContent. Each
 * composable builds a flag mask, runs or skips its body, and registers a restart lambda that
 * re-enters through restartBottomSheet or restartContent. The content nests a padded column inside
 * a full-width background column; that column holds a row with a drawable and a heading, then a
 * description and a final element sized by the large spacing.
 */
package com.renmero.mobile.android.feature.carriers.ui;

import androidx.compose.foundation.j;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.s1;
import androidx.compose.material3.cc;
import androidx.compose.material3.r8;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.res.d;
import androidx.compose.ui.res.e;
import androidx.compose.ui.res.h;
import androidx.compose.ui.text.j4;
import androidx.compose.ui.text.style.v;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.ui.bottomsheet.BottomSheetKt;
import com.renmero.mobile.android.core.ui.bottomsheet.BottomSheetTitle;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class EcoSlotInfoBottomSheetKt {
   /**
    * Re-entry point for the content's restart lambda. The incoming recomposeChanged is ignored,
    * and the original changed value, with bit 0 forced on, goes through w3.a.
    */
   public static Unit restartContent(int changed, androidx.compose.runtime.r composer, int recomposeChanged) {
      ecoSlotInfoBottomSheetContent(composer, w3.a(changed | 1));
      return Unit.INSTANCE;
   }

   public static Unit restartBottomSheet(boolean isVisible, Function0 onDismissRequest, cc sheetState, int changed, int defaults,
         androidx.compose.runtime.r composer, int recomposeChanged) {
      ecoSlotInfoBottomSheet(isVisible, onDismissRequest, sheetState, composer, w3.a(changed | 1), defaults);
      return Unit.INSTANCE;
   }

   public static final void ecoSlotInfoBottomSheet(boolean isVisible, Function0 onDismissRequest, cc sheetState,
         androidx.compose.runtime.r composer, int changed, int defaults) {
      // dirty holds the parameter flags: isVisible under mask 6, onDismissRequest under 0x30 and
      // sheetState under 0x180. Any of these bits the caller already set in changed are kept as
      // given.
      int dirty = changed;
      androidx.compose.runtime.r restarted = composer.h(1699784423);
      // A value is chosen only when the caller left isVisible's bits empty: 4 when
      // restarted.a(isVisible) is true, otherwise 2.
      if ((changed & 6) == 0) {
         dirty = (restarted.a(isVisible) ? 4 : 2) | changed;
      }
      // Bit 1 of defaults means no dismiss callback was supplied. Its bits are then set to 0x30 at
      // once, and later the callback is replaced by doNothing.
      int dismissDefaulted = defaults & 2;
      Function0 dismiss;
      if (dismissDefaulted != 0) {
         dirty |= 0x30;
         dismiss = onDismissRequest;
      } else if ((changed & 0x30) == 0) {
         dismiss = onDismissRequest;
         dirty |= restarted.G(onDismissRequest) ? 32 : 16;
      } else {
         dismiss = onDismissRequest;
      }
      cc state;
      if ((changed & 0x180) == 0) {
         int stateBits;
         // Bit 2 of defaults means the state was not supplied, so 128 is used without calling W.
         // Otherwise the value is 256 or 128, depending on restarted.W(sheetState).
         if ((defaults & 4) == 0) {
            state = sheetState;
            if (restarted.W(sheetState)) {
               stateBits = 256;
            } else {
               stateBits = 128;
            }
         } else {
            state = sheetState;
            stateBits = 128;
         }
         dirty |= stateBits;
      } else {
         state = sheetState;
      }
      // 0x93 selects bits 0, 1, 4 and 7. The first argument is false only when those bits equal
      // 146 (2 | 16 | 128), that is, each parameter drew its lower value and bit 0 is clear. When
      // r returns false, the else branch calls N() and nothing is drawn.
      if (restarted.r((dirty & 0x93) != 146, dirty & 1)) {
         restarted.H();
         // Restarts set bit 0 of changed. That bit, together with a false P(), takes this branch,
         // which keeps dismiss and state exactly as passed instead of resolving defaults.
         if ((changed & 1) != 0 && !restarted.P()) {
            restarted.N();
            if ((defaults & 4) != 0) {
               dirty &= ~0x380;
            }
         } else {
            // The no-op lambda is built only when E() returns the sentinel from a_5.a(), and is
            // then passed to v. Otherwise whatever E() returns is used as the callback.
            if (dismissDefaulted != 0) {
               Object remembered = restarted.E();
               if (remembered == androidx.compose.runtime.r.a_5.a()) {
                  remembered = (Function0) () -> doNothing();
                  restarted.v(remembered);
               }
               dismiss = (Function0) remembered;
            }
            if ((defaults & 4) != 0) {
               state = r8.C(true, null, restarted, 6, 2);
               dirty &= ~0x380;
            }
         }
         restarted.y();
         if (t.j()) {
            t.m(1699784423, dirty, -1,
                  "com.renmero.mobile.android.feature.carriers.ui.EcoSlotInfoBottomSheet (EcoSlotInfoBottomSheet.kt:40)");
         }
         // The packed int moves each dirty group to the place of its argument in this call. The
         // state (argument 1) drops six bits, isVisible (argument 2) rises three, and dismiss
         // (argument 8) rises eighteen; so 256 becomes 4, 4 becomes 32, and 32 becomes 32 << 18.
         // The final 860 sets bits 2, 3, 4, 6, 8 and 9, exactly the argument positions given null,
         // false or 0.0F.
         BottomSheetKt.BottomSheet(cc.real(state), isVisible, null, null, null,
               new BottomSheetTitle(h.c(ResourceIds.ecoSlotInfoTitle, restarted, 0), null, null, false, 14, null), null, dismiss,
               false, 0.0F, EcoSlotInfoBottomSheetSingletons.INSTANCE.getContentLambda(), restarted,
               dirty >> 6 & 0xe | dirty << 3 & 0x70 | BottomSheetTitle.$stable << 15 | dirty << 18 & 0x1c00000, 6,
               860);
         if (t.j()) {
            t.l();
         }
      } else {
         restarted.N();
      }
      // The restart lambda captures the resolved dismiss and state and passes them back with the
      // original defaults mask. No lambda is registered when l() returns null.
      s4 scope = restarted.l();
      if (scope != null) {
         Function0 finalDismiss = dismiss;
         cc finalState = state;
         scope.a((nextComposer, recomposeChanged) -> restartBottomSheet(isVisible, finalDismiss, finalState, changed, defaults,
               nextComposer, recomposeChanged));
      }
   }

   public static final Unit doNothing() {
      return Unit.INSTANCE;
   }

   public static final void ecoSlotInfoBottomSheetContent(androidx.compose.runtime.r composer, int changed) {
      androidx.compose.runtime.r restarted = composer.h(533621632);
      // A changed value of 0, which contentLambda passes, makes the first argument false. Restarts
      // instead pass changed | 1 through w3.a.
      if (restarted.r(changed != 0, changed & 1)) {
         if (t.j()) {
            t.m(533621632, changed, -1,
                  "com.renmero.mobile.android.feature.carriers.ui.EcoSlotInfoBottomSheetContent (EcoSlotInfoBottomSheet.kt:55)");
         }
         androidx.compose.ui.r.a modifier = androidx.compose.ui.r.M0;
         // In this and the other modifier calls, the int before the final null matches the
         // placeholder arguments. Here 1 marks the lone 0.0F; elsewhere 2 marks the second
         // argument, 7 the three trailing zeros and 14 arguments 1 to 3.
         androidx.compose.ui.r fillWidthModifier = a4.h(v6.a(modifier, "eco_slot_info_bottom_sheet"), 0.0F, 1, null);
         SaltTheme theme = SaltTheme.INSTANCE;
         androidx.compose.ui.r backgroundModifier = j.d(fillWidthModifier, theme.getColors(restarted, 6).getBackground(), null, 2, null);
         androidx.compose.foundation.layout.k arrangement = androidx.compose.foundation.layout.k.a;
         androidx.compose.foundation.layout.k.n verticalArrangement = arrangement.k();
         c.a alignment = c.a_5;

         // Outer column
         z0 outerPolicy = g0.a(verticalArrangement, alignment.k(), restarted, 0);
         int outerHash = Long.hashCode(androidx.compose.runtime.m.b(restarted, 0));
         f0 outerLocals = restarted.t();
         androidx.compose.ui.r outerModifier = androidx.compose.ui.m.h(restarted, backgroundModifier);
         androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
         Function0 outerFactory = node.k();
         if (restarted.k() == null) {
            androidx.compose.runtime.m.d();
         }
         // Each of the three J() calls (outer column, inner column, row) pairs with one later x().
         // The first x() follows the row and the last two follow the inner and then the outer
         // column, so new children must be added before their group's x().
         restarted.J();
         if (restarted.f()) {
            restarted.M(outerFactory);
         } else {
            restarted.u();
         }
         androidx.compose.runtime.r outerUpdater = b6.c(restarted);
         b6.g(outerUpdater, outerPolicy, node.m());
         b6.g(outerUpdater, outerLocals, node.o());
         b6.g(outerUpdater, outerHash, node.l());
         b6.f(outerUpdater, node.j());
         b6.g(outerUpdater, outerModifier, node.n());
         k0 columnScope = k0.a_5;

         // Inner, horizontally padded column
         androidx.compose.ui.r paddedModifier = a4.h(e3.o(modifier, e.b(DimenIds.resDimen2131165449, restarted, 0), 0.0F, 2, null), 0.0F, 1, null);
         z0 innerPolicy = g0.a(arrangement.k(), alignment.k(), restarted, 0);
         int innerHash = Long.hashCode(androidx.compose.runtime.m.b(restarted, 0));
         f0 innerLocals = restarted.t();
         androidx.compose.ui.r innerModifier = androidx.compose.ui.m.h(restarted, paddedModifier);
         Function0 innerFactory = node.k();
         if (restarted.k() == null) {
            androidx.compose.runtime.m.d();
         }
         restarted.J();
         if (restarted.f()) {
            restarted.M(innerFactory);
         } else {
            restarted.u();
         }
         androidx.compose.runtime.r innerUpdater = b6.c(restarted);
         b6.g(innerUpdater, innerPolicy, node.m());
         b6.g(innerUpdater, innerLocals, node.o());
         b6.g(innerUpdater, innerHash, node.l());
         b6.f(innerUpdater, node.j());
         b6.g(innerUpdater, innerModifier, node.n());
         j4 textStyle = theme.getTypography(restarted, 6).getBody();

         // Row with the icon and the heading
         androidx.compose.ui.r rowModifier = a4.h(e3.q(modifier, 0.0F, 0.0F, 0.0F, theme.getSpacing(restarted, 6).getLarge(), 7, null), 0.0F, 1, null);
         c.c_2 centerVertically = alignment.i();
         z0 rowPolicy = t3.b(arrangement.j(), centerVertically, restarted, 48);
         int rowHash = Long.hashCode(androidx.compose.runtime.m.b(restarted, 0));
         f0 rowLocals = restarted.t();
         androidx.compose.ui.r rowMaterialized = androidx.compose.ui.m.h(restarted, rowModifier);
         Function0 rowFactory = node.k();
         if (restarted.k() == null) {
            androidx.compose.runtime.m.d();
         }
         restarted.J();
         if (restarted.f()) {
            restarted.M(rowFactory);
         } else {
            restarted.u();
         }
         androidx.compose.runtime.r rowUpdater = b6.c(restarted);
         b6.g(rowUpdater, rowPolicy, node.m());
         b6.g(rowUpdater, rowLocals, node.o());
         b6.g(rowUpdater, rowHash, node.l());
         b6.f(rowUpdater, node.j());
         b6.g(rowUpdater, rowMaterialized, node.n());
         x3 rowScope = x3.a_5;
         EcoSlotInfoDimensions dimensions = EcoSlotInfoDimensions.INSTANCE;
         // The drawable id comes from EcoSlotInfoDimensions.getColorRes() and the size from
         // getLargeSpacing(), built from 16.0F. The mask 120 covers the null, null, 0.0F and null
         // arguments at positions 3 to 6.
         s1.c(d.c(dimensions.getColorRes(), restarted, 0), null, a4.q(modifier, dimensions.getLargeSpacing()), null, null, 0.0F, null, restarted,
               androidx.compose.ui.graphics.painter.d.g_3 | 0x30, 120);
         String heading = h.c(ResourceIds.ecoSlotInfoHeading, restarted, 0);
         int textAlign = v.a.b();
         // The heading is padded by getSmall() in the first of its four padding arguments (mask 14
         // covers the three zeros) and uses the alignment from v.a.b().
         sd.h(heading, e3.q(modifier, theme.getSpacing(restarted, 6).getSmall(), 0.0F, 0.0F, 0.0F, 14, null), 0L, null, 0L, null, null, null, 0L, null,
               null, 0L, textAlign, false, 0, 0, null, textStyle, restarted, 0, 384, 126972);
         restarted.x();
         sd.h(h.c(ResourceIds.ecoSlotInfoDescription, restarted, 0), null, 0L, null, 0L, null, null, null, 0L, null, null,
               0L, 0, false, 0, 0, null, textStyle, restarted, 0, 0, 131070);
         d4.a(a4.i(modifier, theme.getSpacing(restarted, 6).getLarge()), restarted, 0);
         restarted.x();
         restarted.x();
         if (t.j()) {
            t.l();
         }
      } else {
         restarted.N();
      }
      s4 scope = restarted.l();
      if (scope != null) {
         scope.a((nextComposer, recomposeChanged) -> restartContent(changed, nextComposer, recomposeChanged));
      }
   }
}
