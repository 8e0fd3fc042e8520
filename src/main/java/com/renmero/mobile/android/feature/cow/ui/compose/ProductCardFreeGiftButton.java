/*
 * Shows a product card's free-gift button. productCardFreeGiftButton maps each FreeGiftState to a
 * fixed button style, label resource and optional icon, then forwards to freeGiftButton.
 * freeGiftButton resolves the label string, builds a content description of label plus
 * description, and loads the icon only when one is given. It then hands all of this to SaltButton,
 * along with the modifier passed through v6.a with "free_gift_button" and then a4.h. Both
 * functions replace an omitted onClick with a no-op lambda kept in the composer, and each
 * registers its restart helper with the resolved arguments.
 */
package com.renmero.mobile.android.feature.cow.ui.compose;

import androidx.compose.foundation.layout.a4;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.graphics.painter.d;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.r;
import androidx.compose.ui.res.h;

import app.core.si;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.feature.cow.ui.model.FreeGiftState;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class ProductCardFreeGiftButton {
   // Re-invoked by the recompose scope
   public static Unit restartFreeGiftButton(androidx.compose.ui.r modifier, ButtonStyle2 style, boolean enabled, int labelRes, String description, Integer iconRes, Function0 onClick, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
      // The arguments are forwarded in the same order, with bit 0 of changed set; defaults still
      // decides which omitted values get replaced.
      freeGiftButton(modifier, style, enabled, labelRes, description, iconRes, onClick, composer, w3.a(changed | 1), defaults);
      return Unit.INSTANCE;
   }

   // Re-invoked by the recompose scope
   public static Unit restartProductCardFreeGiftButton(androidx.compose.ui.r modifier, FreeGiftState state, boolean enabled, String description, Function0 onClick, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
      productCardFreeGiftButton(modifier, state, enabled, description, onClick, composer, w3.a(changed | 1), defaults);
      return Unit.INSTANCE;
   }

   /**
    * Bits 1, 32 and 64 of defaults mark modifier, iconRes and onClick as omitted. style must be
    * non-null because its ordinal is read. The changed slots are modifier 6, style 48, enabled
    * 384, labelRes 3072, description 24576, iconRes 196608 and onClick 1572864.
    */
   public static final void freeGiftButton(androidx.compose.ui.r modifier, ButtonStyle2 style, boolean enabled, int labelRes, String description, Integer iconRes, Function0 onClick, androidx.compose.runtime.r composer, int changed, int defaults) {
      int dirty = changed;
      androidx.compose.runtime.r restartComposer = composer.h(-1579759934);
      int modifierDefault = defaults & 1;
      androidx.compose.ui.r currentModifier;
      if (modifierDefault != 0) {
         dirty = changed | 6;
         currentModifier = modifier;
      } else if ((changed & 6) == 0) {
         currentModifier = modifier;
         dirty = (restartComposer.W(modifier) ? 4 : 2) | changed;
      } else {
         currentModifier = modifier;
      }

      if ((changed & 48) == 0) {
         // style is compared through its ordinal, as an int.
         dirty |= restartComposer.c(style.ordinal()) ? 32 : 16;
      }

      if ((changed & 384) == 0) {
         dirty |= restartComposer.a(enabled) ? 256 : 128;
      }

      if ((changed & 3072) == 0) {
         dirty |= restartComposer.c(labelRes) ? 2048 : 1024;
      }

      if ((changed & 24576) == 0) {
         dirty |= restartComposer.W(description) ? 16384 : 8192;
      }

      int iconDefault = defaults & 32;
      Integer currentIcon;
      if (iconDefault != 0) {
         // An omitted icon has its slot filled with 196608, so it is not compared; further down,
         // the icon is forced to null.
         dirty |= 196608;
         currentIcon = iconRes;
      } else if ((196608 & changed) == 0) {
         currentIcon = iconRes;
         dirty |= restartComposer.W(iconRes) ? 131072 : 65536;
      } else {
         currentIcon = iconRes;
      }

      int onClickDefault = defaults & 64;
      Function0 currentOnClick;
      if (onClickDefault != 0) {
         dirty |= 1572864;
         currentOnClick = onClick;
      } else if ((1572864 & changed) == 0) {
         currentOnClick = onClick;
         dirty |= restartComposer.G(onClick) ? 1048576 : 524288;
      } else {
         currentOnClick = onClick;
      }

      // The value 599187 is 1 + 2 + 16 + 128 + 1024 + 8192 + 65536 + 524288, that is, bit 0 plus
      // the low bit of each of the seven slots. When every parameter matches, dirty & 599187 is
      // 599186 and the test is false.
      if (restartComposer.r((599187 & dirty) != 599186, dirty & 1)) {
         if (modifierDefault != 0) {
            currentModifier = r.M0;
         }

         d icon = null;
         if (iconDefault != 0) {
            currentIcon = null;
         }

         // The fallback lambda is stored in the composer on first use and read back on later
         // passes, so an omitted onClick keeps the same instance.
         if (onClickDefault != 0) {
            Object cached = restartComposer.E();
            if (cached == androidx.compose.runtime.r.a_5.a()) {
               cached = (Function0) () -> onEmptyAction();
               restartComposer.v(cached);
            }

            currentOnClick = (Function0) cached;
         }

         if (t.j()) {
            t.m(-1579759934, dirty, -1, "com.renmero.mobile.android.feature.cow.ui.compose.FreeGiftButton (ProductCardFreeGiftButton.kt:78)");
         }

         // dirty >> 9 moves the labelRes slot (bits 10-12) down to bits 1-3, and & 14 keeps only
         // that slot for the lookup.
         String label = h.c(labelRes, restartComposer, dirty >> 9 & 14);
         androidx.compose.ui.r buttonModifier = a4.h(v6.a(currentModifier, "free_gift_button"), 0.0F, 1, null);
         // For example, label "Add" with description "Gift item" yields "Add, Gift item".
         String contentDescription = label + ", " + description;
         if (currentIcon == null) {
            restartComposer.X(1623991357);
         } else {
            restartComposer.X(1623991358);
            // dirty >> 15 & 14 moves the icon slot (bits 16-18) to bits 1-3.
            icon = androidx.compose.ui.res.d.c(currentIcon, restartComposer, dirty >> 15 & 14);
         }

         restartComposer.R();
         // dirty >> 3 & 14 moves style (bits 4-6) to the slot for SaltButton's first argument.
         // dirty >> 15 & 112 moves onClick (bits 19-21) to bits 4-6 for the second argument. dirty
         // << 15 & 29360128 moves enabled (bits 7-9) to bits 22-24, the slot of the eighth
         // argument.
         SaltButtonKt.SaltButton(style, currentOnClick, buttonModifier, label, contentDescription, null, null, enabled, false, icon, null, restartComposer, dirty >> 3 & 14 | dirty >> 15 & 112 | 29360128 & dirty << 15 | d.g_3 << 27, 0, 1376);
         if (t.j()) {
            t.l();
         }
      } else {
         restartComposer.N();
      }

      // The restart lambda captures the resolved modifier, icon and onClick together with the
      // original changed and defaults.
      s4 scope = restartComposer.l();
      if (scope != null) {
         androidx.compose.ui.r finalModifier = currentModifier;
         Integer finalIcon = currentIcon;
         Function0 finalOnClick = currentOnClick;
         scope.a((composerArg, forceArg) -> restartFreeGiftButton(finalModifier, style, enabled, labelRes, description, finalIcon, finalOnClick, changed, defaults, composerArg, forceArg));
      }

   }

   /**
    * No-op used for an omitted onClick in freeGiftButton.
    */
   public static final Unit onEmptyAction() {
      return Unit.INSTANCE;
   }

   /**
    * state and description must be non-null because getClass is called on both. Bit 1 of defaults
    * marks the modifier as omitted, and bit 16 marks onClick. The slots are modifier 6, state 48,
    * enabled 384, description 3072 and onClick 24576.
    */
   public static final void productCardFreeGiftButton(androidx.compose.ui.r modifier, FreeGiftState state, boolean enabled, String description, Function0 onClick, androidx.compose.runtime.r composer, int changed, int defaults) {
      int dirty = changed;
      state.getClass();
      description.getClass();
      androidx.compose.runtime.r restartComposer = composer.h(-1219737977);
      int modifierDefault = defaults & 1;
      androidx.compose.ui.r currentModifier;
      if (modifierDefault != 0) {
         dirty = changed | 6;
         currentModifier = modifier;
      } else if ((changed & 6) == 0) {
         currentModifier = modifier;
         dirty = (restartComposer.W(modifier) ? 4 : 2) | changed;
      } else {
         currentModifier = modifier;
      }

      if ((changed & 48) == 0) {
         dirty |= restartComposer.c(state.ordinal()) ? 32 : 16;
      }

      if ((changed & 384) == 0) {
         dirty |= restartComposer.a(enabled) ? 256 : 128;
      }

      if ((changed & 3072) == 0) {
         dirty |= restartComposer.W(description) ? 2048 : 1024;
      }

      int onClickDefault = defaults & 16;
      if (onClickDefault != 0) {
         dirty |= 24576;
      } else if ((changed & 24576) == 0) {
         dirty |= restartComposer.G(onClick) ? 16384 : 8192;
      }

      Function0 currentOnClick;
      // The value 9363 is 1 + 2 + 16 + 128 + 1024 + 8192. When all five parameters match, dirty &
      // 9363 equals 9362.
      if (restartComposer.r((dirty & 9363) != 9362, dirty & 1)) {
         if (modifierDefault != 0) {
            currentModifier = r.M0;
         }

         if (onClickDefault != 0) {
            Object cached = restartComposer.E();
            if (cached == androidx.compose.runtime.r.a_5.a()) {
               cached = (Function0) () -> productCardFreeGiftButton$lambda$0();
               restartComposer.v(cached);
            }

            currentOnClick = (Function0) cached;
         } else {
            currentOnClick = onClick;
         }

         if (t.j()) {
            t.m(-1219737977, dirty, -1, "com.renmero.mobile.android.feature.cow.ui.compose.ProductCardFreeGiftButton (ProductCardFreeGiftButton.kt:37)");
         }

         // LIMIT_REACHED gives Secondary style with the limit label and icon. UNSELECTED gives
         // Action style with no icon. SELECTED gives Secondary style with no icon.
         switch (state) {
            case LIMIT_REACHED:
               restartComposer.X(-1790514099);
               // The mask re-packs the outer slots into freeGiftButton's layout. modifier (& 14)
               // and enabled (& 896) keep their positions, and 48 fills the style slot.
               // description moves from bits 10-12 to 13-15 (<< 3 & 57344), and onClick moves from
               // 13-15 to 19-21 (<< 6 & 3670016). labelRes and icon get no bits, so they are
               // compared inside.
               freeGiftButton(currentModifier, ButtonStyle2.Secondary, enabled, ResourceIds.freeGiftLimitReachedLabel, description, DrawableIds.freeGiftLimitReachedIcon, currentOnClick, restartComposer, dirty & 14 | 48 | dirty & 896 | dirty << 3 & 57344 | 3670016 & dirty << 6, 0);
               restartComposer.R();
               break;
            case UNSELECTED:
               restartComposer.X(357894870);
               // defaults 32 marks the icon as omitted, so freeGiftButton forces it to null even
               // though null is also passed here.
               freeGiftButton(currentModifier, ButtonStyle2.Action, enabled, ResourceIds.freeGiftUnselectedLabel, description, null, currentOnClick, restartComposer, dirty & 14 | 48 | dirty & 896 | dirty << 3 & 57344 | 3670016 & dirty << 6, 32);
               restartComposer.R();
               break;
            case SELECTED:
               restartComposer.X(357904251);
               freeGiftButton(currentModifier, ButtonStyle2.Secondary, enabled, ResourceIds.freeGiftSelectedLabel, description, null, currentOnClick, restartComposer, dirty & 14 | 48 | dirty & 896 | dirty << 3 & 57344 | 3670016 & dirty << 6, 32);
               restartComposer.R();
               break;
            // This branch returns right after si.a(), before the restart lambda is registered.
            default:
               restartComposer.X(357882836);
               restartComposer.R();
               si.a();
               return;
         }

         if (t.j()) {
            t.l();
         }
      } else {
         restartComposer.N();
         // On a skipped pass, the passed onClick is what gets captured for the restart, even when
         // defaults marks it as omitted.
         currentOnClick = onClick;
      }

      s4 scope = restartComposer.l();
      if (scope != null) {
         androidx.compose.ui.r finalModifier = currentModifier;
         Function0 finalOnClick = currentOnClick;
         scope.a((composerArg, forceArg) -> restartProductCardFreeGiftButton(finalModifier, state, enabled, description, finalOnClick, changed, defaults, composerArg, forceArg));
      }

   }

   /**
    * No-op used for an omitted onClick in productCardFreeGiftButton.
    */
   public static final Unit productCardFreeGiftButton$lambda$0() {
      return Unit.INSTANCE;
   }
}
