/*
 * Declares a product carousel contract with a full and a compact composable entry point, a factory
 * that builds one from a card contract, and static helpers that fill in omitted arguments.
 * composeFull and composeCompact open a restart group and pack each parameter's change state into
 * dirty words. They then either skip or resolve defaults for the arguments flagged in the defaults
 * mask, and delegate to the instance's invoke or invokeCompact. Each registers a lambda so that
 * recomposition calls the matching Restart helper, which re-enters with the already-resolved
 * arguments and bit 0 of changed set.
 */
package com.renmero.mobile.android.lib.product.carousel;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.e3;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductList;
import com.renmero.mobile.android.lib.product.card.ProductCardContract;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Implementations receive every argument already resolved, together with the Composer and packed
 * change words, so they never see the defaults mask used by ComposeDefaultImpls.
 */
public interface ProductCarouselComposable {

  /**
   * changed holds the change slots for the first ten parameters, and changed1 holds contentBlock
   * and the receiver; composeFull passes changed1 masked to its low slots (dirty1 & 0x7e).
   */
  void invoke(
      String title,
      List list,
      Modifier modifier,
      boolean enabled,
      AnalyticsProductList listName,
      PaddingValues contentPadding,
      boolean showQuantityInput,
      String subtitle,
      String seeAllLabel,
      Function0 onCarouselClick,
      Function2 contentBlock,
      Composer composer,
      int changed,
      int changed1);

  /**
   * This entry point has no enabled flag and no contentBlock, so its fewer parameters fit in one
   * change word, which composeCompact sends with bit 0 cleared.
   */
  void invokeCompact(
      String title,
      List list,
      Modifier modifier,
      AnalyticsProductList listName,
      PaddingValues contentPadding,
      boolean showQuantityInput,
      String subtitle,
      String seeAllLabel,
      Function0 onCarouselClick,
      Composer composer,
      int changed);

  /**
   * Binds a carousel implementation to a particular ProductCardContract; callers obtain a
   * ProductCarouselComposable here rather than constructing one directly.
   */
  interface ProductCarouselFactory {

    ProductCarouselComposable create(ProductCardContract cardContract);
  }

  /**
   * Holds the argument-defaulting wrappers; the bit order of each defaults mask follows its
   * helper's parameter order, beginning at value 4 for modifier.
   */
  abstract class ComposeDefaultImpls {

    /**
     * Registered by composeFull as the recomposition callback. OR-ing 1 into changed marks this
     * call as a restart, so composeFull reuses the stored arguments instead of re-resolving
     * defaults, unless the Composer reports its defaults as invalid. The force argument is
     * accepted but not forwarded.
     */
    public static Unit composeFullRestart(
        String title,
        List list,
        Modifier modifier,
        boolean enabled,
        AnalyticsProductList listName,
        PaddingValues contentPadding,
        boolean showQuantityInput,
        String subtitle,
        String seeAllLabel,
        Function0 onCarouselClick,
        Function2 contentBlock,
        ProductCarouselComposable productCarouselComposable,
        int changed,
        int changed1,
        int defaults,
        Composer composer,
        int force) {
      composeFull(
          title,
          list,
          modifier,
          enabled,
          listName,
          contentPadding,
          showQuantityInput,
          subtitle,
          seeAllLabel,
          onCarouselClick,
          contentBlock,
          productCarouselComposable,
          composer,
          RecomposeScopeImplKt.updateChangedFlags(changed | 1),
          RecomposeScopeImplKt.updateChangedFlags(changed1),
          defaults);
      // The updateScope lambda must return a value, so the helper hands back Unit.INSTANCE.
      return Unit.INSTANCE;
    }

    /**
     * Compact counterpart of composeFullRestart: sets bit 0 of changed and re-enters
     * composeCompact with the arguments resolved by the previous pass, passing the defaults mask
     * through unchanged.
     */
    public static Unit composeCompactRestart(
        String title,
        List list,
        Modifier modifier,
        AnalyticsProductList listName,
        PaddingValues contentPadding,
        boolean showQuantityInput,
        String subtitle,
        String seeAllLabel,
        Function0 onCarouselClick,
        ProductCarouselComposable productCarouselComposable,
        int changed,
        int defaults,
        Composer composer,
        int force) {
      composeCompact(
          title,
          list,
          modifier,
          listName,
          contentPadding,
          showQuantityInput,
          subtitle,
          seeAllLabel,
          onCarouselClick,
          productCarouselComposable,
          composer,
          RecomposeScopeImplKt.updateChangedFlags(changed | 1),
          defaults);
      return Unit.INSTANCE;
    }

    /**
     * Each parameter owns a 3-bit slot in changed/dirty. A slot value of 2 (shifted) means
     * unchanged and 4 means changed; the third bit tells whether to compare by instance. Bit 0
     * signals a restart. Default bits in defaults are 4 for modifier, 8 listName, 0x10
     * contentPadding, 0x20 showQuantityInput, 0x40 subtitle, 0x80 seeAllLabel and 0x100
     * onCarouselClick.
     */
    public static final void composeCompact(
        String title,
        List list,
        Modifier modifier,
        AnalyticsProductList listName,
        PaddingValues contentPadding,
        boolean showQuantityInput,
        String subtitle,
        String seeAllLabel,
        Function0 onCarouselClick,
        ProductCarouselComposable productCarouselComposable,
        Composer composer,
        int changed,
        int defaults) {
      // dirty starts from the caller's bits, and only slots the caller left at zero are compared
      // against the previous composition below.
      int dirty = changed;
      Composer restartComposer = composer.startRestartGroup(-1227891247);
      // Example: a changed title yields 4 | changed, and an unchanged one yields 2 | changed.
      if ((changed & 6) == 0) {
        dirty = (restartComposer.changed(title) ? 4 : 2) | changed;
      }
      // When bit 0x40 is set the list is compared with changedInstance instead of changed.
      if ((changed & 0x30) == 0) {
        dirty |= ((changed & 0x40) == 0
            ? restartComposer.changed(list)
            : restartComposer.changedInstance(list)) ? 32 : 16;
      }
      int modifierDefault = defaults & 4;
      Modifier currentModifier;
      if (modifierDefault != 0) {
        // A defaulted argument is marked unchanged (both slot bits 0x180) without consulting the
        // Composer, because its value is produced locally.
        dirty |= 0x180;
        currentModifier = modifier;
      } else if ((changed & 0x180) == 0) {
        currentModifier = modifier;
        dirty |= restartComposer.changed(modifier) ? 256 : 128;
      } else {
        currentModifier = modifier;
      }
      int listNameDefault = defaults & 8;
      if (listNameDefault != 0) {
        dirty |= 0xc00;
      } else if ((changed & 0xc00) == 0) {
        dirty |= ((changed & 0x1000) == 0
            ? restartComposer.changed(listName)
            : restartComposer.changedInstance(listName)) ? 2048 : 1024;
      }
      PaddingValues currentPadding;
      // Even a defaulted padding is recorded as unchanged (8192) here; its slot is cleared later
      // once the theme-derived value replaces it.
      if ((changed & 0x6000) == 0) {
        int paddingFlag;
        if ((defaults & 0x10) == 0) {
          currentPadding = contentPadding;
          if (restartComposer.changed(contentPadding)) {
            paddingFlag = 16384;
          } else {
            paddingFlag = 8192;
          }
        } else {
          currentPadding = contentPadding;
          paddingFlag = 8192;
        }
        dirty |= paddingFlag;
      } else {
        currentPadding = contentPadding;
      }
      int showQuantityDefault = defaults & 0x20;
      if (showQuantityDefault != 0) {
        dirty |= 0x30000;
      } else if ((0x30000 & changed) == 0) {
        dirty |= restartComposer.changed(showQuantityInput) ? 131072 : 65536;
      }
      int subtitleDefault = defaults & 0x40;
      if (subtitleDefault != 0) {
        dirty |= 0x180000;
      } else if ((changed & 0x180000) == 0) {
        dirty |= restartComposer.changed(subtitle) ? 1048576 : 524288;
      }
      int seeAllLabelDefault = defaults & 0x80;
      if (seeAllLabelDefault != 0) {
        dirty |= 0xc00000;
      } else if ((changed & 0xc00000) == 0) {
        dirty |= restartComposer.changed(seeAllLabel) ? 8388608 : 4194304;
      }
      int onCarouselClickDefault = defaults & 0x100;
      if (onCarouselClickDefault != 0) {
        dirty |= 0x6000000;
      } else if ((changed & 0x6000000) == 0) {
        dirty |= restartComposer.changedInstance(onCarouselClick) ? 67108864 : 33554432;
      }
      // The receiver itself takes the top slot (bits 28 to 30), so swapping implementations also
      // triggers execution.
      if ((changed & 0x30000000) == 0) {
        dirty |= ((changed & 0x40000000) == 0
            ? restartComposer.changed(productCarouselComposable)
            : restartComposer.changedInstance(productCarouselComposable)) ? 536870912 : 268435456;
      }
      // showQuantityInput defaults to false: this stays false unless the caller supplied the flag.
      boolean defaultShowQuantity = false;
      AnalyticsProductList currentListName;
      String currentSubtitle;
      Function0 currentOnCarouselClick;
      String currentSeeAllLabel;
      // 306783378 is the OR of every slot's unchanged value
      // (2+16+128+1024+8192+65536+524288+4194304+33554432+268435456), so execution happens when
      // bit 0 is set or any slot lacks its unchanged bit; otherwise the group is skipped.
      if (restartComposer.shouldExecute((dirty & 0x12492493) != 306783378, dirty & 1)) {
        restartComposer.startDefaults();
        // On a restart with valid defaults, the previously resolved arguments are reused and
        // default computation is skipped.
        if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
          restartComposer.skipToGroupEnd();
          currentListName = listName;
          currentSubtitle = subtitle;
          currentSeeAllLabel = seeAllLabel;
          currentOnCarouselClick = onCarouselClick;
          // A theme-derived padding was computed inside this group, so its change slot (0xe000) is
          // cleared rather than trusted.
          dirty = (defaults & 0x10) != 0 ? dirty & ~0xe000 : dirty;
        } else {
          if (modifierDefault != 0) {
            currentModifier = Modifier.Companion;
          }
          // Default resolution: listName, subtitle, seeAllLabel and onCarouselClick become null,
          // and the modifier becomes Modifier.Companion.
          currentListName = listNameDefault != 0 ? null : listName;
          // The default padding is the value e3.g returns for SaltTheme's horizontal padding, read
          // through the current Composer; its slot is cleared because the caller never compared
          // it.
          if ((defaults & 0x10) != 0) {
            currentPadding = e3.g(
                SaltTheme.INSTANCE.getSpacing(restartComposer, 6)
                    .getHorizontalPadding(),
                0.0F,
                2,
                null);
            dirty &= ~0xe000;
          }
          if (showQuantityDefault == 0) {
            defaultShowQuantity = showQuantityInput;
          }
          currentSubtitle = subtitleDefault != 0 ? null : subtitle;
          currentSeeAllLabel = seeAllLabelDefault != 0 ? null : seeAllLabel;
          if (onCarouselClickDefault != 0) {
            currentOnCarouselClick = null;
          } else {
            currentOnCarouselClick = onCarouselClick;
          }
          // Applies the resolved flag, giving false when bit 0x20 of defaults was set.
          showQuantityInput = defaultShowQuantity;
        }
        restartComposer.endDefaults();
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventStart(
              -1227891247,
              dirty,
              -1,
              "com.renmero.mobile.android.lib.product.carousel.ProductCarouselBuilder.ComposeDefaultImpls.invoke$default (ProductCarouselBuilder.kt:-1)");
        }
        // The mask 0x7ffffffe drops bit 0, so the implementation never sees this call as a
        // restart.
        productCarouselComposable.invokeCompact(
            title,
            list,
            currentModifier,
            currentListName,
            currentPadding,
            showQuantityInput,
            currentSubtitle,
            currentSeeAllLabel,
            currentOnCarouselClick,
            restartComposer,
            0x7ffffffe & dirty);
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventEnd();
        }
      } else {
        // Skipped: nothing is emitted, and the original arguments are kept so the restart lambda
        // captures them.
        restartComposer.skipToGroupEnd();
        currentListName = listName;
        currentSubtitle = subtitle;
        currentOnCarouselClick = onCarouselClick;
        currentSeeAllLabel = seeAllLabel;
      }
      // endRestartGroup returns null when no recomposition scope was read, in which case no
      // restart callback is registered.
      ScopeUpdateScope scope = restartComposer.endRestartGroup();
      if (scope != null) {
        // Copies into final locals so that the lambda captures the resolved values rather than the
        // raw parameters.
        Modifier finalModifier = currentModifier;
        AnalyticsProductList finalListName = currentListName;
        PaddingValues finalPadding = currentPadding;
        boolean finalShowQuantityInput = showQuantityInput;
        String finalSubtitle = currentSubtitle;
        String finalSeeAllLabel = currentSeeAllLabel;
        Function0 finalOnCarouselClick = currentOnCarouselClick;
        // Recomposition re-enters with the resolved arguments.
        scope.updateScope((nextComposer, force) -> composeCompactRestart(
            title,
            list,
            finalModifier,
            finalListName,
            finalPadding,
            finalShowQuantityInput,
            finalSubtitle,
            finalSeeAllLabel,
            finalOnCarouselClick,
            productCarouselComposable,
            changed,
            defaults,
            nextComposer,
            force));
      }
    }

    /**
     * Same scheme as composeCompact, with enabled at defaults bit 8 shifting the later bits up
     * (listName 0x10, contentPadding 0x20, showQuantityInput 0x40, subtitle 0x80, seeAllLabel
     * 0x100, onCarouselClick 0x200). contentBlock at 0x400 and the receiver spill into a second
     * word, changed1/dirty1.
     */
    public static final void composeFull(
        String title,
        List list,
        Modifier modifier,
        boolean enabled,
        AnalyticsProductList listName,
        PaddingValues contentPadding,
        boolean showQuantityInput,
        String subtitle,
        String seeAllLabel,
        Function0 onCarouselClick,
        Function2 contentBlock,
        ProductCarouselComposable productCarouselComposable,
        Composer composer,
        int changed,
        int changed1,
        int defaults) {
      int dirty = changed;
      Composer restartComposer = composer.startRestartGroup(487487773);
      if ((changed & 6) == 0) {
        dirty = (restartComposer.changed(title) ? 4 : 2) | changed;
      }
      if ((changed & 0x30) == 0) {
        dirty |= ((changed & 0x40) == 0
            ? restartComposer.changed(list)
            : restartComposer.changedInstance(list)) ? 32 : 16;
      }
      int modifierDefault = defaults & 4;
      Modifier currentModifier;
      if (modifierDefault != 0) {
        dirty |= 0x180;
        currentModifier = modifier;
      } else if ((changed & 0x180) == 0) {
        currentModifier = modifier;
        dirty |= restartComposer.changed(modifier) ? 256 : 128;
      } else {
        currentModifier = modifier;
      }
      // enabled occupies the slot at 0xc00 and defaults to false when bit 8 of defaults is set.
      int enabledDefault = defaults & 8;
      if (enabledDefault != 0) {
        dirty |= 0xc00;
      } else if ((changed & 0xc00) == 0) {
        dirty |= restartComposer.changed(enabled) ? 2048 : 1024;
      }
      int listNameDefault = defaults & 0x10;
      if (listNameDefault != 0) {
        dirty |= 0x6000;
      } else if ((changed & 0x6000) == 0) {
        dirty |= ((0x8000 & changed) == 0
            ? restartComposer.changed(listName)
            : restartComposer.changedInstance(listName)) ? 16384 : 8192;
      }
      // Padding's slot here is 0x70000, with 65536 meaning unchanged and 131072 changed.
      PaddingValues currentPadding;
      if ((0x30000 & changed) == 0) {
        int paddingFlag;
        if ((defaults & 0x20) == 0) {
          currentPadding = contentPadding;
          if (restartComposer.changed(contentPadding)) {
            paddingFlag = 131072;
          } else {
            paddingFlag = 65536;
          }
        } else {
          currentPadding = contentPadding;
          paddingFlag = 65536;
        }
        dirty |= paddingFlag;
      } else {
        currentPadding = contentPadding;
      }
      int showQuantityDefault = defaults & 0x40;
      if (showQuantityDefault != 0) {
        dirty |= 0x180000;
      } else if ((changed & 0x180000) == 0) {
        dirty |= restartComposer.changed(showQuantityInput) ? 1048576 : 524288;
      }
      int subtitleDefault = defaults & 0x80;
      String currentSubtitle;
      if (subtitleDefault != 0) {
        dirty |= 0xc00000;
        currentSubtitle = subtitle;
      } else {
        currentSubtitle = subtitle;
        if ((changed & 0xc00000) == 0) {
          dirty |= restartComposer.changed(subtitle) ? 8388608 : 4194304;
        }
      }
      int seeAllLabelDefault = defaults & 0x100;
      if (seeAllLabelDefault != 0) {
        dirty |= 0x6000000;
      } else if ((changed & 0x6000000) == 0) {
        dirty |= restartComposer.changed(seeAllLabel) ? 67108864 : 33554432;
      }
      int onCarouselClickDefault = defaults & 0x200;
      if (onCarouselClickDefault != 0) {
        dirty |= 0x30000000;
      } else if ((changed & 0x30000000) == 0) {
        dirty |= restartComposer.changedInstance(onCarouselClick) ? 536870912 : 268435456;
      }
      // contentBlock takes the first slot of dirty1: 6 marks it defaulted, otherwise 4 means
      // changed and 2 unchanged, compared by instance.
      int contentBlockDefault = defaults & 0x400;
      int contentBlockDirty;
      if (contentBlockDefault != 0) {
        contentBlockDirty = changed1 | 6;
      } else if ((changed1 & 6) == 0) {
        contentBlockDirty = changed1 | (restartComposer.changedInstance(contentBlock) ? 4 : 2);
      } else {
        contentBlockDirty = changed1;
      }
      // The receiver takes the second slot of dirty1 (32 changed, 16 unchanged), using
      // changedInstance when bit 0x40 of changed1 is set.
      int dirty1 = (changed1 & 0x30) == 0
          ? contentBlockDirty | (((changed1 & 0x40) == 0
              ? restartComposer.changed(productCarouselComposable)
              : restartComposer.changedInstance(productCarouselComposable)) ? 32 : 16)
          : contentBlockDirty;
      boolean defaultShowQuantity = false;
      AnalyticsProductList currentListName;
      String currentSeeAllLabel;
      Function2 currentContentBlock;
      Function0 currentOnCarouselClick;
      // The second word must also equal 18 (2 for contentBlock plus 16 for the receiver) under
      // mask 0x13 for the group to skip; any change in either word forces execution.
      if (restartComposer.shouldExecute(
          (dirty & 0x12492493) != 306783378 || (dirty1 & 0x13) != 18, dirty & 1)) {
        restartComposer.startDefaults();
        if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
          restartComposer.skipToGroupEnd();
          currentListName = listName;
          currentSeeAllLabel = seeAllLabel;
          // Clears padding's slot (0x70000) when the padding came from the theme, matching the
          // fresh-default branch below.
          dirty = (defaults & 0x20) != 0 ? dirty & ~0x70000 : dirty;
          currentContentBlock = contentBlock;
          currentOnCarouselClick = onCarouselClick;
        } else {
          // On a fresh pass or with invalid defaults, omitted arguments are filled:
          // Modifier.Companion, false, null or the theme padding.
          currentModifier = modifierDefault != 0 ? Modifier.Companion : currentModifier;
          if (enabledDefault != 0) {
            enabled = false;
          }
          if (listNameDefault != 0) {
            currentListName = null;
          } else {
            currentListName = listName;
          }
          if ((defaults & 0x20) != 0) {
            currentPadding = e3.g(
                SaltTheme.INSTANCE.getSpacing(restartComposer, 6)
                    .getHorizontalPadding(),
                0.0F,
                2,
                null);
            dirty &= ~0x70000;
          }
          if (showQuantityDefault == 0) {
            defaultShowQuantity = showQuantityInput;
          }
          // currentSubtitle already holds the caller's value, so only the defaulted case needs
          // reassignment.
          if (subtitleDefault != 0) {
            currentSubtitle = null;
          }
          if (seeAllLabelDefault != 0) {
            currentSeeAllLabel = null;
          } else {
            currentSeeAllLabel = seeAllLabel;
          }
          if (onCarouselClickDefault != 0) {
            currentOnCarouselClick = null;
          } else {
            currentOnCarouselClick = onCarouselClick;
          }
          // Both branches apply the resolved showQuantityInput; only the content block differs,
          // becoming null when bit 0x400 was set.
          if (contentBlockDefault != 0) {
            currentContentBlock = null;
            showQuantityInput = defaultShowQuantity;
          } else {
            currentContentBlock = contentBlock;
            showQuantityInput = defaultShowQuantity;
          }
        }
        restartComposer.endDefaults();
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventStart(
              487487773,
              dirty,
              dirty1,
              "com.renmero.mobile.android.lib.product.carousel.ProductCarouselBuilder.ComposeDefaultImpls.invoke$default (ProductCarouselBuilder.kt:-1)");
        }
        // dirty drops bit 0 and dirty1 keeps bits 1 to 6, passing just the two real slots of the
        // second word.
        productCarouselComposable.invoke(
            title,
            list,
            currentModifier,
            enabled,
            currentListName,
            currentPadding,
            showQuantityInput,
            currentSubtitle,
            currentSeeAllLabel,
            currentOnCarouselClick,
            currentContentBlock,
            restartComposer,
            dirty & 0x7ffffffe,
            dirty1 & 0x7e);
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventEnd();
        }
      } else {
        // Skipped branch: the caller's values are kept for the restart lambda, including the
        // original enabled and showQuantityInput.
        restartComposer.skipToGroupEnd();
        currentListName = listName;
        currentSeeAllLabel = seeAllLabel;
        currentOnCarouselClick = onCarouselClick;
        currentContentBlock = contentBlock;
      }
      // Registers composeFullRestart with the resolved arguments when a recomposition scope
      // exists; a null scope means no callback is needed.
      ScopeUpdateScope scope = restartComposer.endRestartGroup();
      if (scope != null) {
        Modifier finalModifier = currentModifier;
        boolean finalEnabled = enabled;
        AnalyticsProductList finalListName = currentListName;
        PaddingValues finalPadding = currentPadding;
        boolean finalShowQuantityInput = showQuantityInput;
        String finalSubtitle = currentSubtitle;
        String finalSeeAllLabel = currentSeeAllLabel;
        Function0 finalOnCarouselClick = currentOnCarouselClick;
        Function2 finalContentBlock = currentContentBlock;
        // Recomposition re-enters with the resolved arguments.
        scope.updateScope((nextComposer, force) -> composeFullRestart(
            title,
            list,
            finalModifier,
            finalEnabled,
            finalListName,
            finalPadding,
            finalShowQuantityInput,
            finalSubtitle,
            finalSeeAllLabel,
            finalOnCarouselClick,
            finalContentBlock,
            productCarouselComposable,
            changed,
            changed1,
            defaults,
            nextComposer,
            force));
      }
    }
  }
}
