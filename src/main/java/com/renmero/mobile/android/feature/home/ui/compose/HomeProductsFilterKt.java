/*
 * Renders a lazy list of filter buttons, one for each option of a HomeUiState.ProductFilter, and
 * reports option names through an impression callback. The Impl method folds change bits, caches
 * two lambdas in composer slots, and passes the content lambda to
 * androidx.compose.foundation.lazy.d.d. The content lambda, filterOptionsContent, adds one item
 * per option with a style chosen from its selection state. Each item, filterOptionItem, caches a
 * click lambda that calls onFilterOptionClick. onOptionToggled receives an option and a boolean;
 * onSelectedNamesChanged receives a list of names.
 */
package com.renmero.mobile.android.feature.home.ui.compose;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.lazy.e;
import androidx.compose.foundation.lazy.q0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;

import com.renmero.mobile.android.core.ui.utils.ImpressionFastKt;
import com.renmero.mobile.android.feature.home.ui.HomeUiState;
import com.renmero.mobile.android.salt.components.button.ButtonStyle;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class HomeProductsFilterKt {
   /**
    * Unit-returning adapter that lets the item lambda reach filterOptionItem through a Function3.
    */
   public static Unit filterOptionItemLambda(HomeUiState.ProductFilter.Option option, ButtonStyle style, boolean isSelected,
         HomeUiState.ProductFilter filterState, Function2 onOptionToggled, e itemScope, r composer, int changed) {
      return filterOptionItem(option, style, isSelected, filterState, onOptionToggled, itemScope, composer, changed);
   }

   public static Unit HomeProductsFilter(HomeUiState.ProductFilter filterState, Function2 onOptionToggled, Function1 onSelectedNamesChanged,
         androidx.compose.ui.r modifier, int $changed, int $default, r $composer, int force) {
      HomeProductsFilterImpl$3e_home_release(filterState, onOptionToggled, onSelectedNamesChanged, modifier, $composer, w3.a($changed | 1), $default);
      return Unit.INSTANCE;
   }

   /**
    * Change groups: filterState uses 0x6, and bit 8 makes it go through composer.G instead of
    * composer.W. onOptionToggled uses 0x30, onSelectedNamesChanged 0x180, and modifier 0xc00, with
    * $default bit 8 marking modifier as omitted.
    */
   public static final void HomeProductsFilterImpl$3e_home_release(HomeUiState.ProductFilter filterState, Function2 onOptionToggled,
         Function1 onSelectedNamesChanged, androidx.compose.ui.r modifier, r $composer, int $changed, int $default) {
      int $dirty = $changed;
      r composer = $composer.h(-1195938913);
      if (($changed & 6) == 0) {
         $dirty = ((($changed & 8) == 0 ? composer.W(filterState) : composer.G(filterState)) ? 4 : 2) | $changed;
      }

      if (($changed & 0x30) == 0) {
         $dirty |= composer.G(onOptionToggled) ? 32 : 16;
      }

      if (($changed & 0x180) == 0) {
         $dirty |= composer.G(onSelectedNamesChanged) ? 256 : 128;
      }

      int defaultModifier = $default & 8;
      androidx.compose.ui.r composerModifier;
      if (defaultModifier != 0) {
         $dirty |= 0xc00;
         composerModifier = modifier;
      } else if (($changed & 0xc00) == 0) {
         composerModifier = modifier;
         $dirty |= composer.W(modifier) ? 2048 : 1024;
      } else {
         composerModifier = modifier;
      }

      int unchanged = 0;
      // The skip case needs bit 0 clear and the low values 2, 16, 128 and 1024 in all four groups;
      // 2 + 16 + 128 + 1024 = 1170.
      if (composer.r(($dirty & 0x493) != 1170, $dirty & 1)) {
         if (defaultModifier != 0) {
            composerModifier = androidx.compose.ui.r.M0;
         }

         if (t.j()) {
            t.m(-1195938913, $dirty, -1, "com.renmero.mobile.android.feature.home.ui.compose.HomeProductsFilter (HomeProductsFilter.kt:27)");
         }

         androidx.compose.ui.r fillModifier = a4.h(composerModifier, 0.0F, 1, null);
         int filterStateDirty = $dirty & 0xe;
         // The impression lambda is rebuilt when onSelectedNamesChanged's group holds 256, when
         // filterState's group holds 4, or when bit 8 is set and composer.G(filterState) is true.
         // Otherwise the lambda stored by composer.v is reused, unless composer.E() returns
         // r.a_5.a().
         int impressionInvalid = (($dirty & 0x380) == 256 ? 1 : 0)
               | (filterStateDirty != 4 && (($dirty & 8) == 0 || !composer.G(filterState)) ? 0 : 1);
         Object onImpression = composer.E();
         if (impressionInvalid != 0 || onImpression == r.a_5.a()) {
            onImpression = (Function1) impression -> onFilterImpression(filterState, onSelectedNamesChanged, impression);
            composer.v(onImpression);
         }

         // impressionFast receives the fill modifier, the key productsFilter and the cached
         // onImpression, so impressions reach onFilterImpression.
         androidx.compose.ui.r filterModifier = androidx.compose.ui.r.of(ImpressionFastKt.impressionFast(fillModifier, "productsFilter", 0L, 0.01f, (Function1) onImpression));
         k.f spacing = k.a.r(SaltTheme.INSTANCE.getSpacing(composer, 6).getSpacingDouble());
         c.c_2 verticalAlignment = c.a_5.i();
         // The same filterState rule applies here, paired with onOptionToggled's changed value 32;
         // unchanged is 0, so that term adds nothing when the toggle callback's group does not
         // hold 32.
         int contentInvalid = (filterStateDirty != 4 && (($dirty & 8) == 0 || !composer.G(filterState)) ? 0 : 1)
               | (($dirty & 0x70) == 32 ? 1 : unchanged);
         Object content = composer.E();
         if (contentInvalid != 0 || content == r.a_5.a()) {
            content = (Function1) lazyRow -> filterOptionsContent(filterState, onOptionToggled, lazyRow);
            composer.v(content);
         }

         androidx.compose.foundation.lazy.d.d(filterModifier, null, null, false, spacing, verticalAlignment, null, false, null, (Function1) content, composer,
               196608, 462);
         if (t.j()) {
            t.l();
         }
      } else {
         composer.N();
      }

      s4 scope = composer.l();
      if (scope != null) {
         androidx.compose.ui.r finalModifier = composerModifier;
         // Re-runs this composable when its scope is invalidated
         scope.a((restartComposer, force) -> HomeProductsFilter(filterState, onOptionToggled, onSelectedNamesChanged, finalModifier, $changed, $default,
               restartComposer, force));
      }

   }

   // Reports the names of all filter options when the filter row is seen.
   public static final Unit onFilterImpression(HomeUiState.ProductFilter filterState, Function1 onSelectedNamesChanged, Object impression) {
      // The impression argument is ignored, and every option's item name is collected in list
      // order whether or not it is selected. For example, options A, B and C with only B selected
      // still yield [A, B, C]. collectionSizeOrDefault presizes the list to the option count, or
      // to 10 when options is not a Collection.
      Iterable options = (Iterable) filterState.getOptions();
      Collection optionNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(options, 10));
      for (HomeUiState.ProductFilter.Option option : (Iterable<HomeUiState.ProductFilter.Option>) options) {
         optionNames.add(option.getItem().getName());
      }

      onSelectedNamesChanged.invoke(optionNames);
      return Unit.INSTANCE;
   }

   /**
    * isSelected and style are evaluated here for each option and captured by that option's item
    * lambda; filterOptionItem does not read them again.
    */
   public static final Unit filterOptionsContent(HomeUiState.ProductFilter filterState, Function2 onOptionToggled, q0 lazyRow) {
      for (HomeUiState.ProductFilter.Option option : (List<HomeUiState.ProductFilter.Option>) filterState.getOptions()) {
         boolean isSelected = filterState.isSelected(option);
         ButtonStyle style = isSelected ? ButtonStyle.Secondary : ButtonStyle.TertiaryContrast;
         q0.e(lazyRow, null, null,
               p.b(-2051430502, true,
               (Function3) (itemScope, itemComposer, itemChanged) -> filterOptionItemLambda(option, style, isSelected, filterState, onOptionToggled,
               (e) itemScope, (r) itemComposer, (Integer) itemChanged)), 3, null);
      }

      return Unit.INSTANCE;
   }

   public static final Unit filterOptionItem(HomeUiState.ProductFilter.Option option, ButtonStyle style, boolean isSelected,
         HomeUiState.ProductFilter filterState, Function2 onOptionToggled, e itemScope, r composer, int changed) {
      // The item body runs unless (changed & 0x11) == 16, that is, bit 0 is clear and 16 is set;
      // in that case composer.N() is called instead.
      if (composer.r((changed & 0x11) != 16, changed & 1)) {
         if (t.j()) {
            t.m(-2051430502, changed, -1,
                  "com.renmero.mobile.android.feature.home.ui.compose.HomeProductsFilter.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeProductsFilter.kt:41)");
         }

         String label = androidx.compose.ui.res.h.d(option.getLabelRes(), new Object[]{""}, composer, 0);
         // The non-short-circuit | makes all four composer calls run on every pass, and the click
         // lambda is rebuilt if any of them returns true.
         boolean invalid = composer.a(isSelected) | composer.G(filterState) | composer.G(option) | composer.W(onOptionToggled);
         Object onClick = composer.E();
         if (invalid || onClick == r.a_5.a()) {
            onClick = (Function0) () -> onFilterOptionClick(isSelected, filterState, option, onOptionToggled);
            composer.v(onClick);
         }

         SaltButtonKt.SaltButton(style, (Function0) onClick, null, label, null, null, null, false, false, null, null, composer, 0, 0, 2036);
         if (t.j()) {
            t.l();
         }
      } else {
         composer.N();
      }

      return Unit.INSTANCE;
   }

   // Clicking a selected option reports the first option instead of the clicked one.
   public static final Unit onFilterOptionClick(boolean isSelected, HomeUiState.ProductFilter filterState, HomeUiState.ProductFilter.Option option,
         Function2 onOptionToggled) {
      // Example with options [A, B] where B is selected: clicking B sends (A, true), and clicking
      // the unselected A sends (A, false). CollectionsKt.first throws on an empty list.
      onOptionToggled.invoke(isSelected ? (HomeUiState.ProductFilter.Option) CollectionsKt.first(filterState.getOptions()) : option, isSelected);
      return Unit.INSTANCE;
   }
}
