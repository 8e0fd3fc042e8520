/*
 * Builds the home screen's signed-out area from a login callback, a register callback, a column
 * count and an experiment variant. HomeNoLoggedInStateCards picks a layout by variant: CONTROL
 * goes to LoginAndRegisterCards and VARIATION_A goes to LoginAndRegisterButtons.
 * LoginAndRegisterCards stacks the cards in a column when columnCount is 1 and otherwise goes
 * through DisplayCardsInOneRow, so both paths end in LoggedInStateCards, which emits the login and
 * register cards. Each composable packs per-parameter bits into a dirty int, shifts those bits
 * into the callee's parameter order, and finally registers a restart lambda that calls the
 * matching restart helper with its original arguments.
 */
package com.renmero.mobile.android.feature.home.ui.compose;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e2;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.g2;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.r;

import app.core.si;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.feature.home.experiment.variant.HomeExperimentVariant;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.components.card.CardContent;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class GridLayoutKt {
   /**
    * Re-enters LoginAndRegisterButtons with the arguments captured when the restart lambda was
    * registered, the original changed bits with bit 0 set, and the original defaults. Returning
    * Unit.INSTANCE lets it serve as the lambda's body.
    */
   public static Unit restartLoginAndRegisterButtons(Function0<Unit> onLoginClick, Function0<Unit> onRegisterClick, int columnCount, r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int recomposeFlags) {
      LoginAndRegisterButtons(onLoginClick, onRegisterClick, columnCount, modifier, composer, w3.a(changed | 1), defaults);
      return Unit.INSTANCE;
   }

   /**
    * Same re-entry as the helper above, for HomeNoLoggedInStateCards, keeping its parameter order.
    */
   public static Unit restartHomeNoLoggedInStateCards(HomeExperimentVariant variant, int columnCount, Function0<Unit> onLoginClick, Function0<Unit> onRegisterClick, r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int recomposeFlags) {
      HomeNoLoggedInStateCards(variant, columnCount, onLoginClick, onRegisterClick, modifier, composer, w3.a(changed | 1), defaults);
      return Unit.INSTANCE;
   }

   /**
    * Re-entry for DisplayCardsInOneRow, which takes no defaults mask.
    */
   public static Unit restartDisplayCardsInOneRow(Function0<Unit> onLoginClick, Function0<Unit> onRegisterClick, r modifier, int changed, androidx.compose.runtime.r composer, int recomposeFlags) {
      DisplayCardsInOneRow(onLoginClick, onRegisterClick, modifier, composer, w3.a(changed | 1));
      return Unit.INSTANCE;
   }

   public static Unit restartLoggedInStateCards(Function0<Unit> onLoginClick, Function0<Unit> onRegisterClick, r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int recomposeFlags) {
      LoggedInStateCards(onLoginClick, onRegisterClick, modifier, composer, w3.a(changed | 1), defaults);
      return Unit.INSTANCE;
   }

   public static Unit restartLoginAndRegisterCards(int columnCount, Function0<Unit> onLoginClick, Function0<Unit> onRegisterClick, r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int recomposeFlags) {
      LoginAndRegisterCards(columnCount, onLoginClick, onRegisterClick, modifier, composer, w3.a(changed | 1), defaults);
      return Unit.INSTANCE;
   }

   public static final void DisplayCardsInOneRow(Function0<Unit> onLoginClick, Function0<Unit> onRegisterClick, r modifier, androidx.compose.runtime.r composer, int changed) {
      // Each parameter owns a three-bit field: bits 1-3 for onLoginClick, bits 4-6 for
      // onRegisterClick and bits 7-9 for modifier. A field is filled only when the caller left its
      // low two bits at zero. The higher value (4, 32, 256) is set when the check on group returns
      // true, and the lower value (2, 16, 128) otherwise.
      int dirty = changed;
      androidx.compose.runtime.r group = composer.h(-757771725);
      if ((changed & 6) == 0) {
         dirty = (group.G(onLoginClick) ? 4 : 2) | changed;
      }

      if ((changed & 48) == 0) {
         dirty |= group.G(onRegisterClick) ? 32 : 16;
      }

      if ((changed & 384) == 0) {
         dirty |= group.W(modifier) ? 256 : 128;
      }

      // 147 is 128+16+2+1, so the first argument is false only when every field holds its lower
      // value and bit 0 is clear, i.e. dirty & 147 equals 146. For example, dirty 148 (login field
      // 4) masks to 144 and runs the body, while the else branch skips it.
      if (group.r((dirty & 147) != 146, dirty & 1)) {
         if (t.j()) {
            t.m(-757771725, dirty, -1, "com.renmero.mobile.android.feature.home.ui.compose.DisplayCardsInOneRow (HomeNoLoggedInStateCards.kt:79)");
         }

         r rowModifier = e2.a(a4.h(modifier, 0.0F, 1, null), g2.Min);
         // The gap between children comes from the theme's card row spacing.
         // LoginAndRegisterButtons uses stack spacing instead.
         androidx.compose.ui.layout.z0 measurePolicy = t3.b(k.a.r(SaltTheme.INSTANCE.getSpacing(group, 6).getCardRowSpacing()), c.a_5.l(), group, 0);
         int keyHash = Long.hashCode(m.b(group, 0));
         f0 locals = group.t();
         r materializedModifier = androidx.compose.ui.m.h(group, rowModifier);
         androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
         Function0 nodeFactory = node.k();
         if (group.k() == null) {
            m.d();
         }

         group.J();
         if (group.f()) {
            group.M(nodeFactory);
         } else {
            group.u();
         }

         // The five updater writes hand the measure policy, locals, key hash and materialized
         // modifier built above to the node. The same sequence is repeated in
         // LoginAndRegisterButtons and LoginAndRegisterCards, so a change here should be mirrored
         // there.
         androidx.compose.runtime.r updater = b6.c(group);
         b6.g(updater, measurePolicy, node.m());
         b6.g(updater, locals, node.o());
         b6.g(updater, keyHash, node.l());
         b6.f(updater, node.j());
         b6.g(updater, materializedModifier, node.n());
         // A single LoggedInStateCards call fills the row. dirty & 126 keeps bits 1-6, the login
         // and register fields, which already sit where LoggedInStateCards expects them. Because
         // defaults is 0, the 1.0F-based modifier built here is used, and LoggedInStateCards
         // applies it to each of the two cards.
         LoggedInStateCards(onLoginClick, onRegisterClick, a4.d(androidx.compose.foundation.layout.w3.c(x3.a_5, r.M0, 1.0F, false, 2, null), 0.0F, 1, null), group, dirty & 126, 0);
         group.x();
         if (t.j()) {
            t.l();
         }
      } else {
         group.N();
      }

      // The lambda is registered after the skip branch too, and it captures changed rather than
      // dirty, so a re-run recomputes the bits from scratch.
      s4 scope = group.l();
      if (scope != null) {
         scope.a((restartComposer, restartFlags) -> restartDisplayCardsInOneRow(onLoginClick, onRegisterClick, modifier, changed, restartComposer, restartFlags));
      }
   }

   public static final void HomeNoLoggedInStateCards(HomeExperimentVariant variant, int columnCount, Function0<Unit> onLoginClick, Function0<Unit> onRegisterClick, r modifier, androidx.compose.runtime.r composer, int changed, int defaults) {
      // getClass() throws NullPointerException for a null variant or callback before any group is
      // opened.
      variant.getClass();
      onLoginClick.getClass();
      onRegisterClick.getClass();
      androidx.compose.runtime.r group = composer.h(-650546948);
      int dirty;
      // The variant is checked through its ordinal. The field masks are 6 for variant, 48 for
      // columnCount, 384 for onLoginClick, 3072 for onRegisterClick and 24576 for modifier.
      if ((changed & 6) == 0) {
         dirty = (group.c(variant.ordinal()) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         dirty |= group.c(columnCount) ? 32 : 16;
      }

      if ((changed & 384) == 0) {
         dirty |= group.G(onLoginClick) ? 256 : 128;
      }

      if ((changed & 3072) == 0) {
         dirty |= group.G(onRegisterClick) ? 2048 : 1024;
      }

      // Bit 4 of defaults (value 16) marks modifier as omitted. Its field is then forced to 24576
      // without a check, and the body substitutes r.M0.
      int modifierDefaulted = defaults & 16;
      if (modifierDefaulted != 0) {
         dirty |= 24576;
      } else if ((changed & 24576) == 0) {
         dirty |= group.W(modifier) ? 16384 : 8192;
      }

      r currentModifier;
      // 9363 is 8192+1024+128+16+2+1. A forced default of 24576 masks to 8192, the lower value, so
      // an omitted modifier alone never forces the body to run.
      if (group.r((dirty & 9363) != 9362, dirty & 1)) {
         currentModifier = modifierDefaulted != 0 ? r.M0 : modifier;
         if (t.j()) {
            t.m(-650546948, dirty, -1, "com.renmero.mobile.android.feature.home.ui.compose.HomeNoLoggedInStateCards (HomeNoLoggedInStateCards.kt:28)");
         }

         switch (variant) {
            case CONTROL:
               group.X(-1551366565);
               // dirty >> 3 & 8190 moves the columnCount, login, register and modifier fields from
               // bits 4-15 down to bits 1-12, which matches LoginAndRegisterCards' order
               // (columnCount, onLoginClick, onRegisterClick, modifier). The variant field falls
               // off the low end.
               LoginAndRegisterCards(columnCount, onLoginClick, onRegisterClick, currentModifier, group, dirty >> 3 & 8190, 0);
               group.R();
               break;
            case VARIATION_A:
               group.X(-1551065927);
               // This reorders the bits for LoginAndRegisterButtons: >> 6 & 126 moves login and
               // register from bits 7-12 to bits 1-6, << 3 & 896 moves columnCount from bits 4-6
               // to bits 7-9, and >> 3 & 7168 moves modifier from bits 13-15 to bits 10-12.
               LoginAndRegisterButtons(onLoginClick, onRegisterClick, columnCount, currentModifier, group, dirty >> 6 & 126 | dirty << 3 & 896 | dirty >> 3 & 7168, 0);
               group.R();
               break;
            // Any other variant closes its own group, calls si.a() and returns, so the trace end
            // and the restart registration below never run for it.
            default:
               group.X(1889616057);
               group.R();
               si.a();
               return;
         }

         if (t.j()) {
            t.l();
         }
      } else {
         group.N();
         currentModifier = modifier;
      }

      s4 scope = group.l();
      if (scope != null) {
         // Holds the resolved modifier in a local so the lambda captures a fixed value. Because
         // defaults is passed along as well, an omitted modifier resolves to r.M0 again on
         // restart.
         r restartModifier = currentModifier;
         scope.a((restartComposer, restartFlags) -> restartHomeNoLoggedInStateCards(variant, columnCount, onLoginClick, onRegisterClick, restartModifier, changed, defaults, restartComposer, restartFlags));
      }
   }

   public static final void LoggedInStateCards(Function0<Unit> onLoginClick, Function0<Unit> onRegisterClick, r modifier, androidx.compose.runtime.r composer, int changed, int defaults) {
      int dirty = changed;
      androidx.compose.runtime.r group = composer.h(-251901518);
      if ((changed & 6) == 0) {
         dirty = (group.G(onLoginClick) ? 4 : 2) | changed;
      }

      if ((changed & 48) == 0) {
         dirty |= group.G(onRegisterClick) ? 32 : 16;
      }

      // Bit 2 of defaults (value 4) marks modifier as omitted. LoginAndRegisterCards relies on
      // this by passing null with defaults 4, so the body swaps in r.M0.
      int modifierDefaulted = defaults & 4;
      r currentModifier;
      if (modifierDefaulted != 0) {
         dirty |= 384;
         currentModifier = modifier;
      } else if ((changed & 384) == 0) {
         currentModifier = modifier;
         dirty |= group.W(modifier) ? 256 : 128;
      } else {
         currentModifier = modifier;
      }

      // Same skip test as DisplayCardsInOneRow, with the same three field positions.
      if (group.r((dirty & 147) != 146, dirty & 1)) {
         if (modifierDefaulted != 0) {
            currentModifier = r.M0;
         }

         if (t.j()) {
            t.m(-251901518, dirty, -1, "com.renmero.mobile.android.feature.home.ui.compose.LoggedInStateCards (HomeNoLoggedInStateCards.kt:101)");
         }

         String loginTitle = androidx.compose.ui.res.h.c(ResourceIds.loginTitle, group, 0);
         int loginIcon = DrawableIds.loginCardIcon;
         String loginDescription = androidx.compose.ui.res.h.c(ResourceIds.loginDescription, group, 0);
         // The login card has a title, a description, a null caption, the login icon id, and
         // onLoginClick as its last argument.
         CardContent.Default loginCard = new CardContent.Default(loginTitle, loginDescription, null, false, Integer.valueOf(loginIcon), null, null, null, onLoginClick);
         // Both cards receive the same base modifier, each tagged with its own string. Sizing from
         // the caller therefore applies to each card separately, not to the pair.
         r loginModifier = v6.a(currentModifier, "home_login_card");
         int cardFlags = CardContent.Default.$stable;
         // Both card calls pass identical flags: CardContent.Default.$stable shifted into the
         // second field, 6 in the first, and defaults 8 for the null fourth argument.
         HomeSaltCardKt.HomeSaltCardContent("login-card", loginCard, loginModifier, null, group, cardFlags << 3 | 6, 8);
         String registerTitle = androidx.compose.ui.res.h.c(ResourceIds.registerTitle, group, 0);
         int registerIcon = DrawableIds.registerCardIcon;
         String registerDescription = androidx.compose.ui.res.h.c(ResourceIds.registerDescription, group, 0);
         // Unlike the login card, the register card also carries a caption string.
         String registerCaption = androidx.compose.ui.res.h.c(ResourceIds.registerCaption, group, 0);
         HomeSaltCardKt.HomeSaltCardContent("register-card", new CardContent.Default(registerTitle, registerDescription, registerCaption, false, Integer.valueOf(registerIcon), null, null, null, onRegisterClick), v6.a(currentModifier, "home_register_card"), null, group, cardFlags << 3 | 6, 8);
         if (t.j()) {
            t.l();
         }
      } else {
         group.N();
      }

      s4 scope = group.l();
      if (scope != null) {
         r restartModifier = currentModifier;
         scope.a((restartComposer, restartFlags) -> restartLoggedInStateCards(onLoginClick, onRegisterClick, restartModifier, changed, defaults, restartComposer, restartFlags));
      }
   }

   public static final void LoginAndRegisterButtons(Function0<Unit> onLoginClick, Function0<Unit> onRegisterClick, int columnCount, r modifier, androidx.compose.runtime.r composer, int changed, int defaults) {
      int dirty = changed;
      androidx.compose.runtime.r group = composer.h(1040637840);
      if ((changed & 6) == 0) {
         dirty = (group.G(onLoginClick) ? 4 : 2) | changed;
      }

      if ((changed & 48) == 0) {
         dirty |= group.G(onRegisterClick) ? 32 : 16;
      }

      // columnCount sits in bits 7-9, and bit 3 of defaults (value 8) marks modifier, which lives
      // in bits 10-12.
      if ((changed & 384) == 0) {
         dirty |= group.c(columnCount) ? 256 : 128;
      }

      int modifierDefaulted = defaults & 8;
      r currentModifier;
      if (modifierDefaulted != 0) {
         dirty |= 3072;
         currentModifier = modifier;
      } else if ((changed & 3072) == 0) {
         currentModifier = modifier;
         dirty |= group.W(modifier) ? 2048 : 1024;
      } else {
         currentModifier = modifier;
      }

      // 1171 is 1024+128+16+2+1, the lower values of four fields plus bit 0. It is the same rule
      // as the three-field test in DisplayCardsInOneRow, with one more field.
      if (group.r((dirty & 1171) != 1170, dirty & 1)) {
         if (modifierDefaulted != 0) {
            currentModifier = r.M0;
         }

         if (t.j()) {
            t.m(1040637840, dirty, -1, "com.renmero.mobile.android.feature.home.ui.compose.LoginAndRegisterButtons (HomeNoLoggedInStateCards.kt:131)");
         }

         // Full width for a single column, half width otherwise
         r rowModifier = a4.g(currentModifier, columnCount == 1 ? 1.0F : 0.5F);
         // Stack spacing separates the two buttons in the row.
         androidx.compose.ui.layout.z0 measurePolicy = t3.b(k.a.r(SaltTheme.INSTANCE.getSpacing(group, 6).getStackSpacing()), c.a_5.l(), group, 0);
         int keyHash = Long.hashCode(m.b(group, 0));
         f0 locals = group.t();
         r materializedModifier = androidx.compose.ui.m.h(group, rowModifier);
         androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
         Function0 nodeFactory = node.k();
         if (group.k() == null) {
            m.d();
         }

         group.J();
         if (group.f()) {
            group.M(nodeFactory);
         } else {
            group.u();
         }

         androidx.compose.runtime.r updater = b6.c(group);
         b6.g(updater, measurePolicy, node.m());
         b6.g(updater, locals, node.o());
         b6.g(updater, keyHash, node.l());
         b6.f(updater, node.j());
         b6.g(updater, materializedModifier, node.n());
         x3 rowScope = x3.a_5;
         ButtonStyle2 loginStyle = ButtonStyle2.Secondary;
         String loginLabel = androidx.compose.ui.res.h.c(ResourceIds.loginTitle, group, 0);
         r.a companion = r.M0;
         // Login is Secondary and register is Primary, and both get the same 1.0F factor on an
         // empty modifier. dirty << 3 & 112 moves onLoginClick's field from bits 1-3 to bits 4-6,
         // matching the callback's second place in SaltButton's arguments.
         SaltButtonKt.SaltButton(loginStyle, onLoginClick, androidx.compose.foundation.layout.w3.c(rowScope, companion, 1.0F, false, 2, null), loginLabel, null, null, null, false, false, null, null, group, dirty << 3 & 112 | 6, 0, 2032);
         ButtonStyle2 registerStyle = ButtonStyle2.Primary;
         String registerLabel = androidx.compose.ui.res.h.c(ResourceIds.registerTitle, group, 0);
         // onRegisterClick's field is already in bits 4-6, so dirty & 112 passes it without
         // shifting.
         SaltButtonKt.SaltButton(registerStyle, onRegisterClick, androidx.compose.foundation.layout.w3.c(rowScope, companion, 1.0F, false, 2, null), registerLabel, null, null, null, false, false, null, null, group, dirty & 112 | 6, 0, 2032);
         group.x();
         if (t.j()) {
            t.l();
         }
      } else {
         group.N();
      }

      s4 scope = group.l();
      if (scope != null) {
         r restartModifier = currentModifier;
         scope.a((restartComposer, restartFlags) -> restartLoginAndRegisterButtons(onLoginClick, onRegisterClick, columnCount, restartModifier, changed, defaults, restartComposer, restartFlags));
      }
   }

   public static final void LoginAndRegisterCards(int columnCount, Function0<Unit> onLoginClick, Function0<Unit> onRegisterClick, r modifier, androidx.compose.runtime.r composer, int changed, int defaults) {
      int dirty = changed;
      androidx.compose.runtime.r group = composer.h(658204978);
      if ((changed & 6) == 0) {
         dirty = (group.c(columnCount) ? 4 : 2) | changed;
      }

      if ((changed & 48) == 0) {
         dirty |= group.G(onLoginClick) ? 32 : 16;
      }

      if ((changed & 384) == 0) {
         dirty |= group.G(onRegisterClick) ? 256 : 128;
      }

      int modifierDefaulted = defaults & 8;
      if (modifierDefaulted != 0) {
         dirty |= 3072;
      } else if ((changed & 3072) == 0) {
         dirty |= group.W(modifier) ? 2048 : 1024;
      }

      r currentModifier;
      // Same four-field skip test as LoginAndRegisterButtons, with columnCount in the first field
      // instead of the third.
      if (group.r((dirty & 1171) != 1170, dirty & 1)) {
         if (modifierDefaulted != 0) {
            currentModifier = r.M0;
         } else {
            currentModifier = modifier;
         }

         if (t.j()) {
            t.m(658204978, dirty, -1, "com.renmero.mobile.android.feature.home.ui.compose.LoginAndRegisterCards (HomeNoLoggedInStateCards.kt:56)");
         }

         // Only a count of exactly 1 takes the column branch. A count of 0, 2 or a negative value
         // all go to DisplayCardsInOneRow.
         if (columnCount == 1) {
            // Single column: stack the cards vertically
            group.X(1174797390);
            // The column uses the theme's stack spacing, and the caller's resolved modifier goes
            // on the column node itself rather than on the cards.
            androidx.compose.ui.layout.z0 measurePolicy = g0.a(k.a.r(SaltTheme.INSTANCE.getSpacing(group, 6).getStackSpacing()), c.a_5.k(), group, 0);
            int keyHash = Long.hashCode(m.b(group, 0));
            f0 locals = group.t();
            r materializedModifier = androidx.compose.ui.m.h(group, currentModifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = node.k();
            if (group.k() == null) {
               m.d();
            }

            group.J();
            if (group.f()) {
               group.M(nodeFactory);
            } else {
               group.u();
            }

            androidx.compose.runtime.r updater = b6.c(group);
            b6.g(updater, measurePolicy, node.m());
            b6.g(updater, locals, node.o());
            b6.g(updater, keyHash, node.l());
            b6.f(updater, node.j());
            b6.g(updater, materializedModifier, node.n());
            androidx.compose.foundation.layout.k0 columnScope = androidx.compose.foundation.layout.k0.a_5;
            // dirty >> 3 & 126 moves the login and register fields from bits 4-9 down to bits 1-6.
            // Passing null with defaults 4 gives each card r.M0.
            LoggedInStateCards(onLoginClick, onRegisterClick, null, group, dirty >> 3 & 126, 4);
            group.x();
            group.R();
         } else {
            group.X(1174805785);
            // dirty >> 3 & 1022 shifts the login, register and modifier fields down by one slot
            // into DisplayCardsInOneRow's order, and the caller's modifier is used to build that
            // row.
            DisplayCardsInOneRow(onLoginClick, onRegisterClick, currentModifier, group, dirty >> 3 & 1022);
            group.R();
         }

         if (t.j()) {
            t.l();
         }
      } else {
         group.N();
         // When skipped, the raw argument is kept, and the restart lambda resolves it against
         // defaults again.
         currentModifier = modifier;
      }

      s4 scope = group.l();
      if (scope != null) {
         r restartModifier = currentModifier;
         scope.a((restartComposer, restartFlags) -> restartLoginAndRegisterCards(columnCount, onLoginClick, onRegisterClick, restartModifier, changed, defaults, restartComposer, restartFlags));
      }
   }
}
