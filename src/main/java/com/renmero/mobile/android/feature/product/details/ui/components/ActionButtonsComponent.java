/*
 * Draws the product-details action buttons: favorite, list, regular and share.
 * AddToFavoritesButton, AddToListButton and AddToRegularsButton each choose a selected or
 * unselected icon and label from one boolean, and ShareButton uses fixed ones. All four hand that
 * choice and a fixed test tag to ProductDetailsActionButton, which draws the icon and, unless
 * compact, the label. ProductDetailsActionButtons places the buttons side by side in compact mode
 * or stacked with theme spacing otherwise, and adds the regular button only when showRegulars is
 * true. Every function builds a $dirty bit mask from $changed and $default, draws only when that
 * mask passes its check, then registers a lambda that calls it again with the same arguments.
 */
package com.renmero.mobile.android.feature.product.details.ui.components;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.material3.n6;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.r;
import androidx.compose.ui.res.e;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.semantics.n;

import com.renmero.mobile.android.core.common.domain.model.Regular;
import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.salt.components.box.SaltBoxKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Holds only static functions and is never instantiated here; the lambda$ helpers further down
 * exist so each function can register a call back into itself.
 */
public abstract class ActionButtonsComponent {
   /**
    * Each parameter has a 3-bit slot in $changed and $dirty: isFavorite uses bits 1–3 (values
    * 2/4), onClick bits 4–6 (16/32), modifier bits 7–9 (128/256) and isCompact bits 10–12
    * (1024/2048). Bit 0 of $changed is a separate flag. In $default, bit value 4 marks modifier as
    * omitted and 8 marks isCompact as omitted.
    */
   public static final void AddToFavoritesButton(boolean isFavorite, Function0 onClick, r modifier, boolean isCompact, androidx.compose.runtime.r $composer, int $changed, int $default) {
      int $dirty = $changed;
      androidx.compose.runtime.r $composer2 = $composer.h(-242359103);
      // A slot is only checked here when the caller left it at zero; if the caller already filled
      // the slot, its bits are copied unchanged.
      if ((6 & $changed) == 0) {
         $dirty = ($composer2.a(isFavorite) ? 4 : 2) | $changed;
      }

      if ((48 & $changed) == 0) {
         $dirty |= $composer2.G(onClick) ? 32 : 16;
      }

      // An omitted modifier fills its slot with 384 (256|128), so it is never checked; the real
      // value is chosen after the mask test.
      int modifierDefault = $default & 4;
      if (modifierDefault != 0) {
         $dirty |= 384;
      } else if ((384 & $changed) == 0) {
         $dirty |= $composer2.W(modifier) ? 256 : 128;
      }

      // An omitted isCompact is handled the same way, filling its slot with 3072; the false
      // default is applied after the mask test.
      int compactDefault = $default & 8;
      if (compactDefault != 0) {
         $dirty |= 3072;
      } else if ((3072 & $changed) == 0) {
         $dirty |= $composer2.a(isCompact) ? 2048 : 1024;
      }

      r actualModifier;
      // 1171 keeps bit 0 and the low bit of each of the four slots (1, 2, 16, 128, 1024), and 1170
      // is those bits without bit 0. The first argument is false only when bit 0 is clear and
      // every slot holds its lower value. For example, $changed 0, a check on isFavorite that
      // returns false (slot 2), onClick 16, and both defaults (384, 3072) give 1170, so the else
      // branch runs.
      if ($composer2.r((1171 & $dirty) != 1170, 1 & $dirty)) {
         // Defaults are applied only in the drawing branch. The else branch keeps the caller's
         // modifier, so the recall lambda still gets the raw argument and applies the defaults
         // again from $default.
         if (modifierDefault != 0) {
            actualModifier = r.M0;
         } else {
            actualModifier = modifier;
         }

         if (compactDefault != 0) {
            isCompact = false;
         }

         // t.m here and t.l after the child call always come as a pair, and both are guarded by
         // the same t.j() check.
         if (t.j()) {
            t.m(-242359103, $dirty, -1, "com.renmero.mobile.android.feature.product.details.ui.components.AddToFavoritesButton (ProductDetailsActionButtons.kt:87)");
         }

         // One boolean picks both resources, so the icon and the label can never disagree about
         // the selected state. The same flag is also passed on as isSelected.
         int icon = isFavorite ? DrawableIds.icFavoriteSelected : DrawableIds.icFavorite;
         int txt = isFavorite ? ResourceIds.resStringFavoriteSelected : ResourceIds.resStringFavorite;
         // The mask moves each of this function's slots to the callee's layout. onClick slot <<3
         // goes to 0x380, modifier <<6 goes to 0xE000, isFavorite <<15 goes to isSelected at
         // 0x70000, and isCompact <<9 goes to 0x380000. 0xC00 fills the slot of the constant
         // test-tag string. The iconRes and labelRes slots stay zero, so the callee checks them
         // itself. $default is 0 because every argument is given explicitly.
         ProductDetailsActionButton(icon, txt, onClick, "product_details_favorite", actualModifier, isFavorite, isCompact, $composer2, $dirty << 3 & 0x380 | 0xc00 | 0xe000 & $dirty << 6 | $dirty << 15 & 0x70000 | $dirty << 9 & 0x380000, 0);
         if (t.j()) {
            t.l();
         }
      } else {
         // Only N() runs on this path, with no child calls. actualModifier still needs a value
         // here because the recall lambda below captures it.
         $composer2.N();
         actualModifier = modifier;
      }

      // When l() returns a scope, the lambda stores the original $changed and $default together
      // with the modifier and compactness already resolved. The helper then sets bit 0 of $changed
      // before calling again.
      s4 scope = $composer2.l();
      if (scope != null) {
         r finalModifier = actualModifier;
         boolean finalCompact = isCompact;
         scope.a((composer, changed) -> AddToFavoritesButton$lambda$1(isFavorite, onClick, finalModifier, finalCompact, $changed, $default, composer, changed));
      }

   }

   /**
    * Follows exactly the same mask layout and default rules as AddToFavoritesButton, with isInList
    * in slot 0 and the list resources and test tag.
    */
   public static final void AddToListButton(boolean isInList, Function0 onClick, r modifier, boolean isCompact, androidx.compose.runtime.r $composer, int $changed, int $default) {
      int $dirty = $changed;
      androidx.compose.runtime.r $composer2 = $composer.h(-1242058050);
      if ((6 & $changed) == 0) {
         $dirty = ($composer2.a(isInList) ? 4 : 2) | $changed;
      }

      if ((48 & $changed) == 0) {
         $dirty |= $composer2.G(onClick) ? 32 : 16;
      }

      int modifierDefault = $default & 4;
      if (modifierDefault != 0) {
         $dirty |= 384;
      } else if ((384 & $changed) == 0) {
         $dirty |= $composer2.W(modifier) ? 256 : 128;
      }

      int compactDefault = $default & 8;
      if (compactDefault != 0) {
         $dirty |= 3072;
      } else if ((3072 & $changed) == 0) {
         $dirty |= $composer2.a(isCompact) ? 2048 : 1024;
      }

      r actualModifier;
      if ($composer2.r((1171 & $dirty) != 1170, 1 & $dirty)) {
         if (modifierDefault != 0) {
            actualModifier = r.M0;
         } else {
            actualModifier = modifier;
         }

         if (compactDefault != 0) {
            isCompact = false;
         }

         if (t.j()) {
            t.m(-1242058050, $dirty, -1, "com.renmero.mobile.android.feature.product.details.ui.components.AddToListButton (ProductDetailsActionButtons.kt:112)");
         }

         // Selected and unselected list resources are picked by isInList alone.
         int icon = isInList ? DrawableIds.icListSelected : DrawableIds.icList;
         int txt = isInList ? ResourceIds.resStringListSelected : ResourceIds.resStringList;
         // Uses the same slot remapping as the favorites button, so isInList ends up as the
         // callee's isSelected.
         ProductDetailsActionButton(icon, txt, onClick, "product_details_list", actualModifier, isInList, isCompact, $composer2, $dirty << 3 & 0x380 | 0xc00 | 0xe000 & $dirty << 6 | $dirty << 15 & 0x70000 | $dirty << 9 & 0x380000, 0);
         if (t.j()) {
            t.l();
         }
      } else {
         $composer2.N();
         actualModifier = modifier;
      }

      s4 scope = $composer2.l();
      if (scope != null) {
         r finalModifier = actualModifier;
         boolean finalCompact = isCompact;
         scope.a((composer, changed) -> AddToListButton$lambda$1(isInList, onClick, finalModifier, finalCompact, $changed, $default, composer, changed));
      }

   }

   /**
    * There are seven slots: iconRes (2/4), labelRes (16/32), onClick (128/256), testTag
    * (1024/2048), modifier (8192/16384), isSelected (65536/131072) and isCompact (524288/1048576).
    * In $default, 16, 32 and 64 mark the last three as omitted. Omitted isSelected and isCompact
    * become false, and an omitted modifier becomes r.M0.
    */
   public static final void ProductDetailsActionButton(int iconRes, int labelRes, Function0 onClick, String testTag, r modifier, boolean isSelected, boolean isCompact, androidx.compose.runtime.r $composer, int $changed, int $default) {
      int $dirty = $changed;
      androidx.compose.runtime.r $composer2 = $composer.h(227937382);
      // The two resource ids are checked with c(), and the other parameters with G, W or a
      // depending on their kind, just as in the wrappers.
      if ((6 & $changed) == 0) {
         $dirty = ($composer2.c(iconRes) ? 4 : 2) | $changed;
      }

      if ((48 & $changed) == 0) {
         $dirty |= $composer2.c(labelRes) ? 32 : 16;
      }

      if ((384 & $changed) == 0) {
         $dirty |= $composer2.G(onClick) ? 256 : 128;
      }

      if ((3072 & $changed) == 0) {
         $dirty |= $composer2.W(testTag) ? 2048 : 1024;
      }

      // actualModifier starts as the passed value, and r.M0 replaces it only inside the drawing
      // branch when bit 16 of $default is set.
      int modifierDefault = $default & 16;
      r actualModifier = modifier;
      if (modifierDefault != 0) {
         $dirty |= 24576;
      } else if ((24576 & $changed) == 0) {
         $dirty |= $composer2.W(modifier) ? 16384 : 8192;
      }

      int selectedDefault = $default & 32;
      if (selectedDefault != 0) {
         $dirty |= 196608;
      } else if ((196608 & $changed) == 0) {
         $dirty |= $composer2.a(isSelected) ? 131072 : 65536;
      }

      int compactDefault = $default & 64;
      if (compactDefault != 0) {
         $dirty |= 1572864;
      } else if ((1572864 & $changed) == 0) {
         $dirty |= $composer2.a(isCompact) ? 1048576 : 524288;
      }

      // 599186 is the low bit of all seven slots (2+16+128+1024+8192+65536+524288), and 599187
      // adds bit 0. The same rule as the wrappers applies: drawing is left out only when no slot
      // reports its higher value and bit 0 is clear.
      if ($composer2.r((599187 & $dirty) != 599186, 1 & $dirty)) {
         if (modifierDefault != 0) {
            actualModifier = r.M0;
         }

         if (selectedDefault != 0) {
            isSelected = false;
         }

         if (compactDefault != 0) {
            isCompact = false;
         }

         if (t.j()) {
            t.m(227937382, $dirty, -1, "com.renmero.mobile.android.feature.product.details.ui.components.ProductDetailsActionButton (ProductDetailsActionButtons.kt:178)");
         }

         // The label string is resolved even in compact mode, where it becomes the semantics text
         // instead of visible text. Shifting $dirty right by 3 and masking 14 moves the labelRes
         // slot into the first slot of that call.
         String buttonLabel = androidx.compose.ui.res.h.c(labelRes, $composer2, $dirty >> 3 & 14);
         long iconColor;
         SaltTheme theme;
         // Both branches assign theme to the same SaltTheme.INSTANCE. The later spacing and
         // typography lookups depend on that assignment, so neither branch can drop it. Only the
         // icon color differs between selected and unselected.
         if (isSelected) {
            $composer2.X(4502641);
            theme = SaltTheme.INSTANCE;
            iconColor = theme.getColors($composer2, 6).getSelectedIconColor();
         } else {
            $composer2.X(4503735);
            theme = SaltTheme.INSTANCE;
            iconColor = theme.getColors($composer2, 6).getIconColor();
         }

         // This single R() closes whichever X key was opened above, so the open and close calls
         // stay balanced.
         $composer2.R();
         // The test tag is attached before onClick is added, so tests find the whole clickable
         // area under tags such as product_details_share.
         r clickableModifier = androidx.compose.foundation.g0.o(v6.a(actualModifier, testTag), false, null, n.j(n.b.a()), null, onClick, 11, null);
         r.a companion;
         r semanticsModifier;
         // When not compact, semanticsModifier is just r.M0, so combining it with k1 below adds
         // nothing.
         if (isCompact) {
            // In compact mode the label is not shown, so it becomes the content description
            $composer2.X(4509806);
            companion = r.M0;
            // The semantics lambda is stored with v() and reused. It is rebuilt only when W
            // reports a different label or the stored slot still holds the r.a_5.a() marker, so a
            // new lambda is not allocated on every pass.
            boolean labelChanged = $composer2.W(buttonLabel);
            Object semanticsBlock = $composer2.E();
            if (labelChanged || semanticsBlock == androidx.compose.runtime.r.a_5.a()) {
               semanticsBlock = (Function1<j1, Unit>) receiver -> ProductDetailsActionButton$lambda$0$0(buttonLabel, receiver);
               $composer2.v(semanticsBlock);
            }

            semanticsModifier = androidx.compose.ui.semantics.a0.d(companion, false, (Function1) semanticsBlock, 1, null);
            $composer2.R();
         } else {
            $composer2.X(4511246);
            $composer2.R();
            companion = r.M0;
            semanticsModifier = companion;
         }

         // The semantics are chained after the clickable and test-tag modifiers. The size calls
         // then add the full-width setting and the actionButtonHeight dimension, so every button
         // gets the same height however it is composed.
         r sizedModifier = a4.i(a4.h(clickableModifier.k1(semanticsModifier), 0.0F, 1, null), e.b(DimenIds.actionButtonHeight, $composer2, 0));
         k.f arrangement;
         // Compact mode uses k.a.e() with no icon gap because no label follows the icon. The other
         // mode spaces icon and label by the theme's iconGap.
         if (isCompact) {
            $composer2.X(140016338);
            $composer2.R();
            arrangement = k.a.e();
         } else {
            $composer2.X(140064822);
            arrangement = k.a.r(theme.getSpacing($composer2, 6).getIconGap());
            $composer2.R();
         }

         // The measure policy is built from the arrangement chosen above. 48 fills the slot of the
         // second argument, which is a constant.
         z0 measurePolicy = t3.b(arrangement, c.a_5.i(), $composer2, 48);
         int compositeKeyHash = Long.hashCode(m.b($composer2, 0));
         f0 localMap = $composer2.t();
         r materializedModifier = androidx.compose.ui.m.h($composer2, sizedModifier);
         androidx.compose.ui.node.t.a nodeFactory = androidx.compose.ui.node.t.P0;
         Function0 constructor = nodeFactory.k();
         // m.d() is reached only when k() returns null, before the J()/x() pair opens.
         if ($composer2.k() == null) {
            m.d();
         }

         // J() opens the container, and x() further down closes it. M(constructor) runs only when
         // f() is true, and u() runs otherwise.
         $composer2.J();
         if ($composer2.f()) {
            $composer2.M(constructor);
         } else {
            $composer2.u();
         }

         // The five b6 calls store the measure policy, the local map, the composite key hash and
         // the materialized modifier, each under its nodeFactory key. b6.f runs its
         // nodeFactory.j() entry between the key hash and the modifier.
         androidx.compose.runtime.r updater = b6.c($composer2);
         b6.g(updater, measurePolicy, nodeFactory.m());
         b6.g(updater, localMap, nodeFactory.o());
         b6.g(updater, compositeKeyHash, nodeFactory.l());
         b6.f(updater, nodeFactory.j());
         b6.g(updater, materializedModifier, nodeFactory.n());
         x3 rowScope = x3.a_5;
         // The iconRes slot of $dirty is shifted left by 3 into this call's second slot (112), and
         // 6 fills the first slot for the constant vector type.
         androidx.compose.ui.graphics.vector.e icon = androidx.compose.ui.res.i.b(androidx.compose.ui.graphics.vector.e.k, iconRes, $composer2, $dirty << 3 & 112 | 6);
         r iconModifier = a4.q(companion, e.b(DimenIds.actionIconSize, $composer2, 0));
         n6.e(icon, null, iconModifier, iconColor, $composer2, 48, 0);
         // The label is drawn only in full mode. Compact mode still opens and closes an X/R pair,
         // so its structure matches the other branch.
         if (!isCompact) {
            $composer2.X(-341265757);
            sd.h(buttonLabel, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, theme.getTypography($composer2, 6).getLabelStyle(), $composer2, 0, 0, 131070);
            $composer2.R();
         } else {
            $composer2.X(-341197216);
            $composer2.R();
         }

         $composer2.x();
         if (t.j()) {
            t.l();
         }
      } else {
         $composer2.N();
      }

      // The captured isSelected and isCompact are the values after defaults were resolved, but
      // $default is passed again too, so the recall applies the same defaults.
      s4 scope = $composer2.l();
      if (scope != null) {
         r finalModifier = actualModifier;
         boolean finalSelected = isSelected;
         boolean finalCompact = isCompact;
         scope.a((composer, changed) -> ProductDetailsActionButton$lambda$0(iconRes, labelRes, onClick, testTag, finalModifier, finalSelected, finalCompact, $changed, $default, composer, changed));
      }

   }

   /**
    * There are ten slots in $changed: modifier in bits 1–3, then every later parameter three bits
    * higher, up to isCompact at 268435456/536870912. In $default, 1 marks modifier as omitted and
    * 512 marks isCompact as omitted. The other eight parameters must always be supplied.
    */
   public static final void ProductDetailsActionButtons(r modifier, boolean isFavorite, boolean isInList, Regular regular, Function0 onFavoriteClick, Function0 onListClick, Function0 onRegularClick, boolean showRegulars, Function0 onShareClick, boolean isCompact, androidx.compose.runtime.r $composer, int $changed, int $default) {
      int $dirty = $changed;
      androidx.compose.runtime.r $composer2 = $composer.h(-209672338);
      int modifierDefault = $default & 1;
      r actualModifier = modifier;
      if (modifierDefault != 0) {
         $dirty = $changed | 6;
      } else if ((6 & $changed) == 0) {
         $dirty = ($composer2.W(modifier) ? 4 : 2) | $changed;
      }

      if ((48 & $changed) == 0) {
         $dirty |= $composer2.a(isFavorite) ? 32 : 16;
      }

      if ((384 & $changed) == 0) {
         $dirty |= $composer2.a(isInList) ? 256 : 128;
      }

      if ((3072 & $changed) == 0) {
         // When the caller sets bit 4096, regular is checked with G instead of W; both give 2048
         // or 1024 in the same slot.
         $dirty |= ((4096 & $changed) == 0 ? $composer2.W(regular) : $composer2.G(regular)) ? 2048 : 1024;
      }

      if ((24576 & $changed) == 0) {
         $dirty |= $composer2.G(onFavoriteClick) ? 16384 : 8192;
      }

      if ((196608 & $changed) == 0) {
         $dirty |= $composer2.G(onListClick) ? 131072 : 65536;
      }

      if ((1572864 & $changed) == 0) {
         $dirty |= $composer2.G(onRegularClick) ? 1048576 : 524288;
      }

      if ((12582912 & $changed) == 0) {
         $dirty |= $composer2.a(showRegulars) ? 8388608 : 4194304;
      }

      if ((100663296 & $changed) == 0) {
         $dirty |= $composer2.G(onShareClick) ? 67108864 : 33554432;
      }

      // An omitted isCompact fills its whole slot (805306368 = 536870912|268435456) and becomes
      // false inside the drawing branch.
      int compactDefault = $default & 512;
      if (compactDefault != 0) {
         $dirty |= 805306368;
      } else if ((805306368 & $changed) == 0) {
         $dirty |= $composer2.a(isCompact) ? 536870912 : 268435456;
      }

      // 306783378 is the sum of the ten slots' low bits (2, 16, 128, 1024, 8192, 65536, 524288,
      // 4194304, 33554432, 268435456); 306783379 also keeps bit 0.
      if ($composer2.r((306783379 & $dirty) != 306783378, 1 & $dirty)) {
         if (modifierDefault != 0) {
            actualModifier = r.M0;
         }

         if (compactDefault != 0) {
            isCompact = false;
         }

         if (t.j()) {
            t.m(-209672338, $dirty, -1, "com.renmero.mobile.android.feature.product.details.ui.components.ProductDetailsActionButtons (ProductDetailsActionButtons.kt:45)");
         }

         // The outer container's test tag is fixed and separate from the per-button tags set in
         // ProductDetailsActionButton.
         r taggedModifier = v6.a(actualModifier, "product_details_lists_and_favorites");
         boolean compact = isCompact;
         // The key -2090718241 matches the one that ProductDetailsActionButtons$lambda$0 passes to
         // t.m. $dirty>>24&112 moves the isCompact slot (bits 28–30) into the second argument's
         // slot, and 24576 fills the content lambda's slot. The content lambda captures every flag
         // and callback, because the buttons are composed inside it.
         SaltBoxKt.SaltBox(taggedModifier, isCompact, false, null, p.d(-2090718241, true, (Function3) (boxScope, composer, changed) -> ProductDetailsActionButtons$lambda$0(compact, isFavorite, onFavoriteClick, isInList, onListClick, showRegulars, regular, onRegularClick, onShareClick, (androidx.compose.foundation.layout.y) boxScope, (androidx.compose.runtime.r) composer, (Integer) changed), $composer2, 54), $composer2, $dirty >> 24 & 112 | 24576, 12);
         if (t.j()) {
            t.l();
         }
      } else {
         $composer2.N();
      }

      s4 scope = $composer2.l();
      if (scope != null) {
         r finalModifier = actualModifier;
         boolean finalCompact = isCompact;
         scope.a((composer, changed) -> ProductDetailsActionButtons$lambda$1(finalModifier, isFavorite, isInList, regular, onFavoriteClick, onListClick, onRegularClick, showRegulars, onShareClick, finalCompact, $changed, $default, composer, changed));
      }

   }

   /**
    * There are only three slots: onClick (2/4), modifier (16/32) and isCompact (128/256). In
    * $default, 2 marks modifier as omitted and 4 marks isCompact as omitted; the mask check uses
    * 147 and 146 for these slots.
    */
   public static final void ShareButton(Function0 onClick, r modifier, boolean isCompact, androidx.compose.runtime.r $composer, int $changed, int $default) {
      int $dirty = $changed;
      androidx.compose.runtime.r $composer2 = $composer.h(1698274197);
      if ((6 & $changed) == 0) {
         $dirty = ($composer2.G(onClick) ? 4 : 2) | $changed;
      }

      int modifierDefault = $default & 2;
      r actualModifier = modifier;
      if (modifierDefault != 0) {
         $dirty |= 48;
      } else if ((48 & $changed) == 0) {
         $dirty |= $composer2.W(modifier) ? 32 : 16;
      }

      int compactDefault = $default & 4;
      if (compactDefault != 0) {
         $dirty |= 384;
      } else if ((384 & $changed) == 0) {
         $dirty |= $composer2.a(isCompact) ? 256 : 128;
      }

      if ($composer2.r((147 & $dirty) != 146, 1 & $dirty)) {
         if (modifierDefault != 0) {
            actualModifier = r.M0;
         }

         if (compactDefault != 0) {
            isCompact = false;
         }

         if (t.j()) {
            t.m(1698274197, $dirty, -1, "com.renmero.mobile.android.feature.product.details.ui.components.ShareButton (ProductDetailsActionButtons.kt:158)");
         }

         // The share button is never shown as selected: false is passed, and $default 32 also
         // marks isSelected as omitted. The slots are remapped with onClick <<6 to 0x380, modifier
         // <<9 to 0xE000 and isCompact <<12 to 0x380000, and 0xC00 fills the constant tag's slot.
         ProductDetailsActionButton(DrawableIds.icShare, ResourceIds.resStringShare, onClick, "product_details_share", actualModifier, false, isCompact, $composer2, $dirty << 6 & 0x380 | 0xc00 | $dirty << 9 & 0xe000 | $dirty << 12 & 0x380000, 32);
         if (t.j()) {
            t.l();
         }
      } else {
         $composer2.N();
      }

      s4 scope = $composer2.l();
      if (scope != null) {
         r finalModifier = actualModifier;
         boolean finalCompact = isCompact;
         scope.a((composer, changed) -> ShareButton$lambda$1(onClick, finalModifier, finalCompact, $changed, $default, composer, changed));
      }

   }

   /**
    * Follows the same layout and default rules as AddToFavoritesButton, with isRegular in slot 0.
    */
   public static final void AddToRegularsButton(boolean isRegular, Function0 onClick, r modifier, boolean isCompact, androidx.compose.runtime.r $composer, int $changed, int $default) {
      int $dirty = $changed;
      androidx.compose.runtime.r $composer2 = $composer.h(-2023144539);
      if ((6 & $changed) == 0) {
         $dirty = ($composer2.a(isRegular) ? 4 : 2) | $changed;
      }

      if ((48 & $changed) == 0) {
         $dirty |= $composer2.G(onClick) ? 32 : 16;
      }

      int modifierDefault = $default & 4;
      if (modifierDefault != 0) {
         $dirty |= 384;
      } else if ((384 & $changed) == 0) {
         $dirty |= $composer2.W(modifier) ? 256 : 128;
      }

      int compactDefault = $default & 8;
      if (compactDefault != 0) {
         $dirty |= 3072;
      } else if ((3072 & $changed) == 0) {
         $dirty |= $composer2.a(isCompact) ? 2048 : 1024;
      }

      r actualModifier;
      if ($composer2.r((1171 & $dirty) != 1170, 1 & $dirty)) {
         if (modifierDefault != 0) {
            actualModifier = r.M0;
         } else {
            actualModifier = modifier;
         }

         if (compactDefault != 0) {
            isCompact = false;
         }

         if (t.j()) {
            t.m(-2023144539, $dirty, -1, "com.renmero.mobile.android.feature.product.details.ui.components.AddToRegularsButton (ProductDetailsActionButtons.kt:134)");
         }

         // isRegular picks both the regular-button resources and the selected state passed on.
         int icon = isRegular ? DrawableIds.icRegularSelected : DrawableIds.icRegular;
         int txt = isRegular ? ResourceIds.resStringRegularSelected : ResourceIds.resStringRegular;
         // Uses the same slot remapping as the favorites button, so isRegular ends up in the
         // callee's isSelected slot.
         ProductDetailsActionButton(icon, txt, onClick, "product_details_regular", actualModifier, isRegular, isCompact, $composer2, $dirty << 3 & 0x380 | 0xc00 | 0xe000 & $dirty << 6 | $dirty << 15 & 0x70000 | $dirty << 9 & 0x380000, 0);
         if (t.j()) {
            t.l();
         }
      } else {
         $composer2.N();
         actualModifier = modifier;
      }

      s4 scope = $composer2.l();
      if (scope != null) {
         r finalModifier = actualModifier;
         boolean finalCompact = isCompact;
         scope.a((composer, changed) -> AddToRegularsButton$lambda$1(isRegular, onClick, finalModifier, finalCompact, $changed, $default, composer, changed));
      }

   }

   /**
    * Each lambda$1 helper ignores the composer's changed value and rebuilds $changed from the
    * captured original. It sets bit 0 before w3.a, so the mask test in the called function returns
    * true and the content is composed again.
    */
   public static Unit ProductDetailsActionButtons$lambda$1(r $modifier, boolean $isFavorite, boolean $isInList, Regular $regular, Function0 $onFavoriteClick, Function0 $onListClick, Function0 $onRegularClick, boolean $showRegulars, Function0 $onShareClick, boolean $isCompact, int $$changed, int $$default, androidx.compose.runtime.r composer, int changed) {
      ProductDetailsActionButtons($modifier, $isFavorite, $isInList, $regular, $onFavoriteClick, $onListClick, $onRegularClick, $showRegulars, $onShareClick, $isCompact, composer, w3.a($$changed | 1), $$default);
      return Unit.INSTANCE;
   }

   /**
    * Calls AddToFavoritesButton again with the arguments it had when its scope was registered.
    */
   public static Unit AddToFavoritesButton$lambda$1(boolean $isFavorite, Function0 $onClick, r $modifier, boolean $isCompact, int $$changed, int $$default, androidx.compose.runtime.r composer, int changed) {
      AddToFavoritesButton($isFavorite, $onClick, $modifier, $isCompact, composer, w3.a($$changed | 1), $$default);
      return Unit.INSTANCE;
   }

   public static Unit ShareButton$lambda$1(Function0 $onClick, r $modifier, boolean $isCompact, int $$changed, int $$default, androidx.compose.runtime.r composer, int changed) {
      ShareButton($onClick, $modifier, $isCompact, composer, w3.a($$changed | 1), $$default);
      return Unit.INSTANCE;
   }

   public static Unit AddToListButton$lambda$1(boolean $isInList, Function0 $onClick, r $modifier, boolean $isCompact, int $$changed, int $$default, androidx.compose.runtime.r composer, int changed) {
      AddToListButton($isInList, $onClick, $modifier, $isCompact, composer, w3.a($$changed | 1), $$default);
      return Unit.INSTANCE;
   }

   public static Unit AddToRegularsButton$lambda$1(boolean $isRegular, Function0 $onClick, r $modifier, boolean $isCompact, int $$changed, int $$default, androidx.compose.runtime.r composer, int changed) {
      AddToRegularsButton($isRegular, $onClick, $modifier, $isCompact, composer, w3.a($$changed | 1), $$default);
      return Unit.INSTANCE;
   }

   /**
    * Calls ProductDetailsActionButton again; all seven values and both masks come from the
    * capture.
    */
   public static Unit ProductDetailsActionButton$lambda$0(int $iconRes, int $labelRes, Function0 $onClick, String $testTag, r $modifier, boolean $isSelected, boolean $isCompact, int $$changed, int $$default, androidx.compose.runtime.r composer, int changed) {
      ProductDetailsActionButton($iconRes, $labelRes, $onClick, $testTag, $modifier, $isSelected, $isCompact, composer, w3.a($$changed | 1), $$default);
      return Unit.INSTANCE;
   }

   /**
    * Passes the resolved label to f1.g0 on the semantics receiver; this is used only in compact
    * mode.
    */
   public static final Unit ProductDetailsActionButton$lambda$0$0(String $buttonLabel, j1 $this$semantics) {
      androidx.compose.ui.semantics.f1.g0($this$semantics, $buttonLabel);
      return Unit.INSTANCE;
   }

   /**
    * The content lambda of SaltBox. It receives its own $changed, and bits 17 and 16 decide the
    * check on the next line, not the outer function's mask.
    */
   public static Unit ProductDetailsActionButtons$lambda$0(boolean $isCompact, boolean $isFavorite, Function0 $onFavoriteClick, boolean $isInList, Function0 $onListClick, boolean $showRegulars, Regular $regular, Function0 $onRegularClick, Function0 $onShareClick, androidx.compose.foundation.layout.y $this$SaltBox, androidx.compose.runtime.r $composer, int $changed) {
      if ($composer.r((17 & $changed) != 16, 1 & $changed)) {
         if (t.j()) {
            t.m(-2090718241, $changed, -1, "com.renmero.mobile.android.feature.product.details.ui.components.ProductDetailsActionButtons.<anonymous> (ProductDetailsActionButtons.kt:49)");
         }

         // The compact branch gives each child the same 1.0F weight argument, so three or four
         // buttons split the width evenly depending on showRegulars.
         if ($isCompact) {
            // Compact: the buttons share one row with equal weights
            $composer.X(1028645605);
            r.a companion = r.M0;
            r rowModifier = a4.h(companion, 0.0F, 1, null);
            z0 measurePolicy = t3.b(k.a.j(), c.a_5.l(), $composer, 0);
            int compositeKeyHash = Long.hashCode(m.b($composer, 0));
            f0 localMap = $composer.t();
            r materializedModifier = androidx.compose.ui.m.h($composer, rowModifier);
            androidx.compose.ui.node.t.a nodeFactory = androidx.compose.ui.node.t.P0;
            Function0 constructor = nodeFactory.k();
            if ($composer.k() == null) {
               m.d();
            }

            $composer.J();
            if ($composer.f()) {
               $composer.M(constructor);
            } else {
               $composer.u();
            }

            androidx.compose.runtime.r updater = b6.c($composer);
            b6.g(updater, measurePolicy, nodeFactory.m());
            b6.g(updater, localMap, nodeFactory.o());
            b6.g(updater, compositeKeyHash, nodeFactory.l());
            b6.f(updater, nodeFactory.j());
            b6.g(updater, materializedModifier, nodeFactory.n());
            x3 rowScope = x3.a_5;
            // 3072 fills the isCompact slot and $default is 0, so the weighted modifier and true
            // are used as given.
            AddToFavoritesButton($isFavorite, $onFavoriteClick, androidx.compose.foundation.layout.w3.c(rowScope, companion, 1.0F, false, 2, null), true, $composer, 3072, 0);
            AddToListButton($isInList, $onListClick, androidx.compose.foundation.layout.w3.c(rowScope, companion, 1.0F, false, 2, null), true, $composer, 3072, 0);
            if ($showRegulars) {
               $composer.X(2092792250);
               // A null regular counts as not active, so the regular button shows unselected
               // instead of failing.
               AddToRegularsButton($regular != null && $regular.isActive(), $onRegularClick, androidx.compose.foundation.layout.w3.c(rowScope, companion, 1.0F, false, 2, null), true, $composer, 3072, 0);
               $composer.R();
            } else {
               $composer.X(2092922946);
               $composer.R();
            }

            // ShareButton has only three slots, so its compact flag sits at 384 rather than 3072.
            ShareButton($onShareClick, androidx.compose.foundation.layout.w3.c(rowScope, companion, 1.0F, false, 2, null), true, $composer, 384, 0);
            $composer.x();
            $composer.R();
         } else {
            // The full-width branch stacks the buttons with the theme's buttonSpacing between
            // them, and the whole group takes the full width.
            $composer.X(1029157632);
            r columnModifier = a4.z(a4.h(r.M0, 0.0F, 1, null), null, false, 3, null);
            z0 measurePolicy = g0.a(k.a.r(SaltTheme.INSTANCE.getSpacing($composer, 6).getButtonSpacing()), c.a_5.k(), $composer, 0);
            int compositeKeyHash = Long.hashCode(m.b($composer, 0));
            f0 localMap = $composer.t();
            r materializedModifier = androidx.compose.ui.m.h($composer, columnModifier);
            androidx.compose.ui.node.t.a nodeFactory = androidx.compose.ui.node.t.P0;
            Function0 constructor = nodeFactory.k();
            if ($composer.k() == null) {
               m.d();
            }

            $composer.J();
            if ($composer.f()) {
               $composer.M(constructor);
            } else {
               $composer.u();
            }

            androidx.compose.runtime.r updater = b6.c($composer);
            b6.g(updater, measurePolicy, nodeFactory.m());
            b6.g(updater, localMap, nodeFactory.o());
            b6.g(updater, compositeKeyHash, nodeFactory.l());
            b6.f(updater, nodeFactory.j());
            b6.g(updater, materializedModifier, nodeFactory.n());
            k0 columnScope = k0.a_5;
            // $default 12 marks modifier and isCompact as omitted, so the null and false given
            // here are replaced with r.M0 and false in the callee.
            AddToFavoritesButton($isFavorite, $onFavoriteClick, null, false, $composer, 0, 12);
            AddToListButton($isInList, $onListClick, null, false, $composer, 0, 12);
            if ($showRegulars) {
               $composer.X(-2041281892);
               AddToRegularsButton($regular != null && $regular.isActive(), $onRegularClick, null, false, $composer, 0, 12);
               $composer.R();
            } else {
               $composer.X(-2041188675);
               $composer.R();
            }

            // For ShareButton, $default 6 marks its modifier (2) and isCompact (4) as omitted, the
            // same effect as 12 for the three-slot wrappers above.
            ShareButton($onShareClick, null, false, $composer, 0, 6);
            $composer.x();
            $composer.R();
         }

         if (t.j()) {
            t.l();
         }
      } else {
         $composer.N();
      }

      // Returns Unit whichever branch ran; in the N() branch no buttons are emitted.
      return Unit.INSTANCE;
   }
}
