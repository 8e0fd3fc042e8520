/*
 * Builds the app bar from an AppBarContentUiState. An outer layout with the theme's app bar
 * background holds a row with an optional back icon, the title, an optional basket summary and
 * caller-supplied slot content, followed by a divider and, when editing-order text is present, an
 * EditingOrderBanner. AppBarContent records which arguments changed, resolves defaulted arguments,
 * and hands the row to appBarRowContent through a lambda that captures the state and callbacks.
 * restartAppBarContent lets the composer run AppBarContent again with the same arguments.
 * onLeadingClick feeds the back icon and onTrailingClick the basket.
 */
package com.renmero.mobile.android.feature.common.ui.toolbar;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.j5;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.k5;
import androidx.compose.foundation.layout.r4;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.u4;
import androidx.compose.foundation.layout.v4;
import androidx.compose.foundation.layout.x3;
import androidx.compose.material3.b5;
import androidx.compose.material3.l1;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.e0;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s3;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.w3;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.v1;
import androidx.compose.ui.graphics.y1;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.text.j4;

import com.renmero.mobile.android.core.Dimens;
import com.renmero.mobile.android.core.ui.AppBarKt;
import com.renmero.mobile.android.core.ui.utils.ActionBarHeightKt;
import com.renmero.mobile.android.core.util.extensions.ModifierExtensions;
import com.renmero.mobile.android.lib.basket.ui.AppBarBasketKt;
import com.renmero.mobile.android.lib.basket.ui.PriceLabelData;
import com.renmero.mobile.android.lib.editorderbanner.ui.EditingOrderBannerKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

public abstract class AppBarContentKt {

  /**
   * Re-enters AppBarContent with the arguments captured at the last run, passing the original
   * changed flags with bit 1 set; the restartChanged value it receives is not used.
   */
  public static Unit restartAppBarContent(AppBarContentUiState uiState, Function0 onLeadingClick, Function0 onTrailingClick, Modifier modifier, Function3 appBarSlot, int changed, int defaults, androidx.compose.runtime.r composer, int restartChanged) {
    AppBarContent(uiState, onLeadingClick, onTrailingClick, modifier, appBarSlot, composer, w3.a(changed | 1), defaults);
    return Unit.INSTANCE;
  }

  public static final void AppBarContent(AppBarContentUiState uiState, Function0 onLeadingClick, Function0 onTrailingClick, Modifier modifier, Function3 appBarSlot, androidx.compose.runtime.r composer, int changed, int defaults) {
    int dirty = changed;
    androidx.compose.runtime.r restartComposer = composer.h(1758560991);
    // Record which arguments changed since the previous composition
    if ((changed & 6) == 0) {
      // Each argument owns a pair of bits. For uiState, 4 means its check returned true and 2
      // means false, and bit 8 of changed selects which of the two checks runs. The callbacks use
      // the pairs 32/16 and 256/128, and an argument whose bits the caller already set is not
      // checked again.
      dirty = (((changed & 8) == 0 ? restartComposer.W(uiState) : restartComposer.G(uiState)) ? 4 : 2) | changed;
    }
    if ((changed & 0x30) == 0) {
      dirty |= restartComposer.G(onLeadingClick) ? 32 : 16;
    }
    if ((changed & 0x180) == 0) {
      dirty |= restartComposer.G(onTrailingClick) ? 256 : 128;
    }
    // Bit 8 of defaults marks the modifier as not supplied. Its pair is then forced to 0xc00, and
    // once the body runs, Modifier.Companion replaces the passed value.
    int modifierDefault = defaults & 8;
    Modifier currentModifier;
    if (modifierDefault != 0) {
      dirty |= 0xc00;
      currentModifier = modifier;
    } else if ((changed & 0xc00) == 0) {
      currentModifier = modifier;
      dirty |= restartComposer.W(modifier) ? 2048 : 1024;
    } else {
      currentModifier = modifier;
    }
    // Bit 16 of defaults does the same for the slot: it forces 0x6000 and substitutes
    // emptyActions, which draws nothing.
    int slotDefault = defaults & 0x10;
    Function3 currentSlot;
    if (slotDefault != 0) {
      dirty |= 0x6000;
      currentSlot = appBarSlot;
    } else if ((changed & 0x6000) == 0) {
      currentSlot = appBarSlot;
      dirty |= restartComposer.G(appBarSlot) ? 16384 : 8192;
    } else {
      currentSlot = appBarSlot;
    }
    // 0x2493 covers bit 1 and the low bit of every pair. The comparison is false only when dirty
    // holds 2, 16, 128, 1024 and 8192 (sum 9362) with bit 1 clear, meaning every argument reported
    // its second code. That result and bit 1 go to restartComposer.r, which chooses between
    // drawing and the else branch.
    if (restartComposer.r((dirty & 0x2493) != 9362, dirty & 1)) {
      if (modifierDefault != 0) {
        currentModifier = Modifier.Companion;
      }
      if (slotDefault != 0) {
        currentSlot = AppBarContentComposableSingletons.INSTANCE.getEmptyActions();
      }
      if (androidx.compose.runtime.t.j()) {
        androidx.compose.runtime.t.m(1758560991, dirty, -1,
            "com.renmero.mobile.android.feature.common.ui.toolbar.AppBarContent (AppBarContent.kt:60)");
      }
      Modifier fillWidthModifier = a4.h(currentModifier, 0.0F, 1, null);
      SaltTheme theme = SaltTheme.INSTANCE;
      Modifier backgroundModifier = androidx.compose.foundation.j.d(fillWidthModifier, theme.getColors(restartComposer, 6).getAppBarBackground(), null, 2, null);
      r4.a insetsCompanion = r4.a_5;
      r4 insets = u4.k(k5.f(insetsCompanion, restartComposer, 6), k5.b(insetsCompanion, restartComposer, 6));
      j5.a sides = j5.a;
      Modifier contentModifier = v6.a(v4.d(backgroundModifier, u4.j(insets, j5.l(sides.g(), sides.f()))), "app_bar_content");
      z0 measurePolicy = g0.a(k.a.k(), androidx.compose.ui.c.a_5.k(), restartComposer, 0);
      int hashCode = Long.hashCode(m.b(restartComposer, 0));
      f0 localMap = restartComposer.t();
      Modifier materializedModifier = androidx.compose.ui.m.h(restartComposer, contentModifier);
      androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
      Function0 constructor = nodeCompanion.k();
      if (restartComposer.k() == null) {
        m.d();
      }
      restartComposer.J();
      if (restartComposer.f()) {
        restartComposer.M(constructor);
      } else {
        restartComposer.u();
      }
      androidx.compose.runtime.r updater = b6.c(restartComposer);
      b6.g(updater, measurePolicy, nodeCompanion.m());
      b6.g(updater, localMap, nodeCompanion.o());
      b6.g(updater, hashCode, nodeCompanion.l());
      b6.f(updater, nodeCompanion.j());
      b6.g(updater, materializedModifier, nodeCompanion.n());
      k0 columnScope = k0.a_5;
      Function3 slot = currentSlot;
      // The row is drawn inside a lambda that captures uiState, both callbacks and the resolved
      // slot, so defaulted values reach appBarRowContent. The theme's app bar content colour is
      // paired with l1.a() here and read back in the row for the title.
      e0.d(l1.a().d(v1.g(theme.getColors(restartComposer, 6).getAppBarContent())),
          androidx.compose.runtime.internal.p.d(106054933, true,
              (Function2) (rowComposer, rowChanged) -> appBarRowContent(uiState, onLeadingClick, slot, onTrailingClick, (androidx.compose.runtime.r) rowComposer, (Integer) rowChanged), restartComposer, 54),
          restartComposer, s3.i | 0x30);
      // The divider thickness from SaltDividerKt and the theme divider colour are passed after the
      // row content and before the banner.
      b5.c(null, com.renmero.mobile.android.salt.components.divider.SaltDividerKt.getDividerThickness(), theme.getColors(restartComposer, 6).getDivider(), restartComposer, 0, 1);
      // Null and blank text are treated alike, so text made only of spaces yields no
      // EditingOrderBanner. Text with any visible character shows the banner with the text
      // unchanged.
      String editingOrderText = uiState.getEditingOrderText();
      if (editingOrderText == null || StringsKt.isBlank(editingOrderText)) {
        editingOrderText = null;
      }
      if (editingOrderText == null) {
        restartComposer.X(105634631);
      } else {
        restartComposer.X(105634632);
        EditingOrderBannerKt.EditingOrderBanner(editingOrderText, restartComposer, 0);
      }
      restartComposer.R();
      restartComposer.x();
      if (androidx.compose.runtime.t.j()) {
        androidx.compose.runtime.t.l();
      }
    } else {
      restartComposer.N();
    }
    // The restart lambda is registered only when restartComposer.l() returns a scope. It captures
    // the resolved modifier and slot but also passes the original defaults, so the next run
    // resolves defaults again.
    s4 scope = restartComposer.l();
    if (scope != null) {
      Modifier finalModifier = currentModifier;
      Function3 finalSlot = currentSlot;
      scope.a((scopeComposer, scopeChanged) -> restartAppBarContent(uiState, onLeadingClick, onTrailingClick, finalModifier, finalSlot, changed, defaults, scopeComposer, (Integer) scopeChanged));
    }
  }

  /**
   * Draws the row inside the outer layout in this order: optional back icon, title, optional
   * basket, then the slot content, which is invoked with the row scope.
   */
  public static final Unit appBarRowContent(AppBarContentUiState uiState, Function0 onLeadingClick, Function3 appBarSlot, Function0 onTrailingClick, androidx.compose.runtime.r composer, int changed) {
    if (composer.r((changed & 3) != 2, changed & 1)) {
      if (androidx.compose.runtime.t.j()) {
        androidx.compose.runtime.t.m(106054933, changed, -1,
            "com.renmero.mobile.android.feature.common.ui.toolbar.AppBarContent.<anonymous>.<anonymous> (AppBarContent.kt:73)");
      }
      Modifier.Companion companion = Modifier.Companion;
      // The row height comes from rememberActionBarHeight, read each time the row is composed.
      Modifier rowModifier = a4.i(a4.h(companion, 0.0F, 1, null), ActionBarHeightKt.rememberActionBarHeight(composer, 0));
      androidx.compose.ui.c.c_2 verticalAlignment = androidx.compose.ui.c.a_5.i();
      z0 measurePolicy = t3.b(k.a.j(), verticalAlignment, composer, 48);
      int hashCode = Long.hashCode(m.b(composer, 0));
      f0 localMap = composer.t();
      Modifier materializedModifier = androidx.compose.ui.m.h(composer, rowModifier);
      androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
      Function0 constructor = nodeCompanion.k();
      if (composer.k() == null) {
        m.d();
      }
      composer.J();
      if (composer.f()) {
        composer.M(constructor);
      } else {
        composer.u();
      }
      androidx.compose.runtime.r updater = b6.c(composer);
      b6.g(updater, measurePolicy, nodeCompanion.m());
      b6.g(updater, localMap, nodeCompanion.o());
      b6.g(updater, hashCode, nodeCompanion.l());
      b6.f(updater, nodeCompanion.j());
      b6.g(updater, materializedModifier, nodeCompanion.n());
      x3 rowScope = x3.a_5;
      // onLeadingClick reaches the screen only through the back icon, so when getShowBackButton is
      // false this row never calls it.
      if (uiState.getShowBackButton()) {
        composer.X(355483262);
        AppBarKt.backIcon(onLeadingClick, null, composer, 0, 2);
        composer.R();
      } else {
        composer.X(355555337);
        composer.R();
      }
      // contentColor is the value provided under l1.a() by AppBarContent, that is, the theme's app
      // bar content colour.
      long contentColor = ((v1) composer.p(l1.a())).u();
      Modifier titleModifier = v6.a(androidx.compose.foundation.m.c(ModifierExtensions.mergeDescendantsIf$default(e3.o(androidx.compose.foundation.layout.w3.c(rowScope,
          companion, 1.0F, false, 2, null), androidx.compose.ui.res.e.b(Dimens.appBarTitleHorizontalPadding, composer, 0), 0.0F, 2, null), false, 1, null),
          0, 0, 0, 0, null, 0.0F, 63, null), "app_bar_content_title");
      String title = uiState.getTitle();
      j4 titleStyle = SaltTheme.INSTANCE.getTypography(composer, 6).getAppBarTitle();
      boolean colorChanged = composer.d(contentColor);
      Object colorProducer = composer.E();
      // A FixedColorProvider is built when composer.d(contentColor) returns true or the stored
      // value is r.a.a(); otherwise the object read back from the composer is reused as the colour
      // source.
      if (colorChanged || colorProducer == androidx.compose.runtime.r.a.a()) {
        colorProducer = new FixedColorProvider(contentColor);
        composer.v(colorProducer);
      }
      androidx.compose.foundation.text.c1.m(title, titleModifier, titleStyle, null, 0, false, 1, 0, (y1) colorProducer, null, composer, 1572864, 696);
      // A null basket skips AppBarBasket, so onTrailingClick is then not wired to anything in the
      // row.
      PriceLabelData basket = uiState.getBasket();
      if (basket == null) {
        composer.X(356206398);
        composer.R();
      } else {
        composer.X(356206399);
        AppBarBasketKt.AppBarBasket(null, basket, onTrailingClick, composer,
            PriceLabelData.$stable << 3, 1);
        composer.R();
      }
      // The slot is invoked last, after the basket, with flags 6; the default emptyActions adds
      // nothing.
      appBarSlot.invoke(rowScope, composer, 6);
      composer.x();
      if (androidx.compose.runtime.t.j()) {
        androidx.compose.runtime.t.l();
      }
    } else {
      composer.N();
    }
    return Unit.INSTANCE;
  }
}
