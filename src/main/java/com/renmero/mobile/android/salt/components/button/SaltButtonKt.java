/*
 * Builds a themed, clickable button with an optional leading icon, label and trailing icon, or a
 * progress loader in place of them while loading. SaltButton fills in defaults, picks the spacing
 * and wraps the caller's modifier in loading semantics. It then hands a content lambda
 * (buttonContent) to SaltButtonContainer, which remembers an interaction source, derives a pressed
 * State and draws the button with colors for the style and that pressed state. buttonContent shows
 * either SaltButtonLoader or SaltButtonContent, a row of the icons and the label. Each composable
 * skips itself when its changed flags show no argument differs, and registers a restart lambda
 * (the update* methods) that reruns it with the force bit set.
 */
package com.renmero.mobile.android.salt.components.button;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.interaction.l;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.shape.f;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.n6;
import androidx.compose.material3.r0;
import androidx.compose.material3.sd;
import androidx.compose.material3.v6;
import androidx.compose.material3.wa;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.e0;
import androidx.compose.runtime.s3;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.k;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.j;
import androidx.compose.ui.text.style.v;

import com.renmero.mobile.android.salt.theme.SaltTheme;
import com.renmero.mobile.android.salt.utils.ContrastColor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Holds only static composables and their helper lambdas, with no fields; any state between passes
 * lives in the Composer as remembered values.
 */
public abstract class SaltButtonKt {
  /**
   * Top-level entry point: changed carries the flags for the first ten arguments, changed1 those
   * for trailingIcon, and bits 4 through 0x400 of defaults mark the arguments from modifier to
   * trailingIcon that the caller left out. The button can be clicked only when it is neither
   * loading nor disabled.
   */
  public static final void SaltButton(ButtonStyle2 style, Function0<Unit> onClick, Modifier modifier, String text,
      String contentDescription, ButtonSize size, ButtonIconSize iconSize, boolean isLoading, boolean isDisabled,
      Painter leadingIcon, Painter trailingIcon, Composer composer, int changed, int changed1, int defaults) {
    int dirty = changed;
    // The group key opened here must be closed by endRestartGroup below on both the execute and
    // the skip path, or the slot table goes out of step.
    Composer restartComposer = composer.startRestartGroup(-1752109930);
    // Two bits per argument record whether it changed; defaulted arguments count as static
    if ((changed & 6) == 0) {
      // The enum is compared by ordinal, so only a switch to a different style counts as a change.
      dirty = (restartComposer.changed(style.ordinal()) ? 4 : 2) | changed;
    }
    if ((changed & 0x30) == 0) {
      dirty |= restartComposer.changedInstance(onClick) ? 32 : 16;
    }
    int modifierDefault = defaults & 4;
    Modifier currentModifier = modifier;
    if (modifierDefault != 0) {
      // A defaulted modifier gets both flag bits, meaning static, so it can never by itself
      // trigger a recomposition.
      dirty |= 0x180;
    } else if ((changed & 0x180) == 0) {
      dirty |= restartComposer.changed(modifier) ? 256 : 128;
    }
    int textDefault = defaults & 8;
    String currentText = text;
    if (textDefault != 0) {
      dirty |= 0xc00;
    } else if ((changed & 0xc00) == 0) {
      dirty |= restartComposer.changed(text) ? 2048 : 1024;
    }
    int contentDescriptionDefault = defaults & 0x10;
    String currentContentDescription = contentDescription;
    if (contentDescriptionDefault != 0) {
      dirty |= 0x6000;
    } else if ((changed & 0x6000) == 0) {
      dirty |= restartComposer.changed(contentDescription) ? 16384 : 8192;
    }
    int sizeDefault = defaults & 0x20;
    if (sizeDefault != 0) {
      dirty |= 0x30000;
    } else if ((changed & 0x30000) == 0) {
      // A null size is compared as -1, so a change between null and any real size still counts as
      // a change.
      dirty |= restartComposer.changed(size == null ? -1 : size.ordinal()) ? 131072 : 65536;
    }
    int iconSizeDefault = defaults & 0x40;
    if (iconSizeDefault != 0) {
      dirty |= 0x180000;
    } else if ((changed & 0x180000) == 0) {
      dirty |= restartComposer.changed(iconSize != null ? iconSize.ordinal() : -1) ? 1048576 : 524288;
    }
    int loadingDefault = defaults & 0x80;
    if (loadingDefault != 0) {
      dirty |= 0xc00000;
    } else if ((changed & 0xc00000) == 0) {
      dirty |= restartComposer.changed(isLoading) ? 8388608 : 4194304;
    }
    int disabledDefault = defaults & 0x100;
    if (disabledDefault != 0) {
      dirty |= 0x6000000;
    } else if ((changed & 0x6000000) == 0) {
      dirty |= restartComposer.changed(isDisabled) ? 67108864 : 33554432;
    }
    int leadingIconDefault = defaults & 0x200;
    if (leadingIconDefault == 0) {
      if ((changed & 0x30000000) == 0) {
        // The caller's upper bit for this slot (0x40000000) selects an identity check through
        // changedInstance; otherwise changed compares the painters by equality.
        dirty |= ((changed & 0x40000000) == 0 ? restartComposer.changed(leadingIcon)
            : restartComposer.changedInstance(leadingIcon)) ? 536870912 : 268435456;
      }
    } else {
      dirty |= 805306368;
    }
    int trailingIconDefault = defaults & 0x400;
    int dirty1;
    if (trailingIconDefault != 0) {
      // Ten arguments of three flag bits each, plus the force bit, already fill 31 bits of
      // changed, so trailingIcon's flags are kept in changed1.
      dirty1 = changed1 | 6;
    } else if ((changed1 & 6) == 0) {
      dirty1 = changed1 | (((changed1 & 8) == 0 ? restartComposer.changed(trailingIcon)
          : restartComposer.changedInstance(trailingIcon)) ? 4 : 2);
    } else {
      dirty1 = changed1;
    }
    Painter currentLeadingIcon;
    Painter currentTrailingIcon;
    ButtonSize currentSize;
    ButtonIconSize currentIconSize;
    // The mask keeps the force bit and the "same" bit of each argument slot. Skipping needs every
    // "same" bit set and force clear: if onClick was found different, the 32 bit is set instead of
    // 16, bit 4 is clear, and the masked value no longer matches, so the body runs.
    if (restartComposer.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty1 & 3) != 2, dirty & 1)) {
      if (modifierDefault != 0) {
        currentModifier = Modifier.Companion;
      }
      if (textDefault != 0) {
        currentText = null;
      }
      if (contentDescriptionDefault != 0) {
        currentContentDescription = null;
      }
      // Omitted sizes fall back to M, and omitted loading and disabled flags fall back to false.
      currentSize = sizeDefault != 0 ? ButtonSize.M : size;
      currentIconSize = iconSizeDefault != 0 ? ButtonIconSize.M : iconSize;
      if (loadingDefault != 0) {
        isLoading = false;
      }
      if (disabledDefault != 0) {
        isDisabled = false;
      }
      currentLeadingIcon = leadingIconDefault != 0 ? null : leadingIcon;
      currentTrailingIcon = trailingIconDefault != 0 ? null : trailingIcon;
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-1752109930, dirty, dirty1,
            "com.renmero.mobile.android.salt.components.button.SaltButton (SaltButton.kt:77)");
      }
      float spacing;
      // Only a size other than M with a null or empty text gets the single spacing unit. Size M
      // with no text, or any size with text "OK", gets the double spacing.
      if (currentSize != ButtonSize.M && (currentText == null || currentText.length() == 0)) {
        restartComposer.startReplaceGroup(-368844380);
        spacing = SaltTheme.INSTANCE.getSpacing(restartComposer, 6).getSpacingUnit();
        restartComposer.endReplaceGroup();
      } else {
        restartComposer.startReplaceGroup(-368890012);
        spacing = SaltTheme.INSTANCE.getSpacing(restartComposer, 6).getSpacingDouble();
        restartComposer.endReplaceGroup();
      }
      // This is true only when this pass found isLoading different. A defaulted value is flagged
      // static (0xc00000), so it never rebuilds the remembered semantics lambda after the first
      // pass.
      boolean loadingChanged = (0x1c00000 & dirty) == 8388608;
      Object loadingSemantics = restartComposer.rememberedValue();
      if (loadingChanged || loadingSemantics == Composer.Companion.getEmpty()) {
        boolean semanticsLoading = isLoading;
        loadingSemantics = (Function1<SemanticsPropertyReceiver, Unit>) receiver ->
            applyDisabledSemantics(semanticsLoading, receiver);
        restartComposer.updateRememberedValue(loadingSemantics);
      }
      Modifier semanticsModifier = a0.d(currentModifier, false, (Function1) loadingSemantics, 1, null);
      // A loading button is not clickable even when isDisabled is false.
      boolean enabled = !isLoading && !isDisabled;
      // These copies are effectively final so that the content lambda can capture the values
      // resolved in this pass.
      boolean contentLoading = isLoading;
      String contentText = currentText;
      Painter contentLeadingIcon = currentLeadingIcon;
      Painter contentTrailingIcon = currentTrailingIcon;
      ButtonIconSize contentIconSize = currentIconSize;
      String contentDescriptionValue = currentContentDescription;
      Function3 content = (scope, innerComposer, innerChanged) -> buttonContent(contentLoading, style, contentText,
          contentLeadingIcon, contentTrailingIcon, contentIconSize, contentDescriptionValue, spacing,
          (RowScope) scope, (Composer) innerComposer, (Integer) innerChanged);
      // The flags are moved into the container's slot layout: style goes from bits 1-3 to 4-6,
      // size from 16-18 to 7-9 and onClick from 4-6 to 16-18, and content is marked static.
      // Modifier, spacing and enabled carry no flags because they are recomputed here, so the
      // container compares them itself.
      SaltButtonContainer(semanticsModifier, style, currentSize, spacing, enabled, onClick,
          androidx.compose.runtime.internal.p.d(400940918, true, content, restartComposer, 54), restartComposer,
          dirty << 3 & 0x70 | 0x180000 | dirty >> 9 & 0x380 | dirty << 12 & 0x70000, 0);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      // When skipping, the raw arguments, which may be null for defaulted ones, go to the restart
      // lambda. Because the defaults mask is passed along too, they are resolved again on the next
      // run.
      restartComposer.skipToGroupEnd();
      currentSize = size;
      currentIconSize = iconSize;
      currentLeadingIcon = leadingIcon;
      currentTrailingIcon = trailingIcon;
    }
    // endRestartGroup returns null when nothing in this scope can invalidate it. Otherwise the
    // lambda reruns SaltButton with the values resolved in this pass and the original flags and
    // defaults.
    ScopeUpdateScope scope = restartComposer.endRestartGroup();
    if (scope != null) {
      Modifier restartModifier = currentModifier;
      String restartText = currentText;
      String restartContentDescription = currentContentDescription;
      ButtonSize restartSize = currentSize;
      ButtonIconSize restartIconSize = currentIconSize;
      boolean restartLoading = isLoading;
      boolean restartDisabled = isDisabled;
      Painter restartLeadingIcon = currentLeadingIcon;
      Painter restartTrailingIcon = currentTrailingIcon;
      scope.updateScope((innerComposer, force) -> updateSaltButton(style, onClick, restartModifier, restartText,
          restartContentDescription, restartSize, restartIconSize, restartLoading, restartDisabled,
          restartLeadingIcon, restartTrailingIcon, changed, changed1, defaults, innerComposer, force));
    }
  }

  /**
   * Only modifier (bit 1) and onClick (0x20) can be defaulted here. Seven argument slots of three
   * bits sit above the force bit, and content is expected to be a composable lambda over RowScope.
   */
  public static final void SaltButtonContainer(Modifier modifier, ButtonStyle2 style, ButtonSize size, float spacing,
      boolean enabled, Function0<Unit> onClick, Function3 content, Composer composer, int changed, int defaults) {
    int dirty = changed;
    Composer restartComposer = composer.startRestartGroup(-1250221989);
    int modifierDefault = defaults & 1;
    Modifier currentModifier = modifier;
    if (modifierDefault != 0) {
      dirty = changed | 6;
    } else if ((changed & 6) == 0) {
      dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
    }
    if ((changed & 0x30) == 0) {
      dirty |= restartComposer.changed(style.ordinal()) ? 32 : 16;
    }
    if ((changed & 0x180) == 0) {
      dirty |= restartComposer.changed(size.ordinal()) ? 256 : 128;
    }
    if ((changed & 0xc00) == 0) {
      dirty |= restartComposer.changed(spacing) ? 2048 : 1024;
    }
    if ((changed & 0x6000) == 0) {
      dirty |= restartComposer.changed(enabled) ? 16384 : 8192;
    }
    int onClickDefault = defaults & 0x20;
    Function0<Unit> currentOnClick = onClick;
    if (onClickDefault != 0) {
      dirty |= 0x30000;
    } else if ((0x30000 & changed) == 0) {
      dirty |= restartComposer.changedInstance(onClick) ? 131072 : 65536;
    }
    if ((0x180000 & changed) == 0) {
      dirty |= restartComposer.changedInstance(content) ? 1048576 : 524288;
    }
    // The same skip rule as in SaltButton: every one of the seven "same" bits must be set and the
    // force bit clear.
    if (restartComposer.shouldExecute((0x92493 & dirty) != 599186, dirty & 1)) {
      if (modifierDefault != 0) {
        currentModifier = Modifier.Companion;
      }
      if (onClickDefault != 0) {
        // The default no-op click handler is remembered once, so later passes keep the same
        // instance and its identity check does not report a change.
        Object defaultOnClick = restartComposer.rememberedValue();
        if (defaultOnClick == Composer.Companion.getEmpty()) {
          defaultOnClick = (Function0<Unit>) () -> noop();
          restartComposer.updateRememberedValue(defaultOnClick);
        }
        currentOnClick = (Function0<Unit>) defaultOnClick;
      }
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-1250221989, dirty, -1,
            "com.renmero.mobile.android.salt.components.button.SaltButtonContainer (SaltButton.kt:119)");
      }
      // The interaction source is remembered with no key, so one instance serves this call site
      // for as long as it stays composed. Both the pressed State and the drawn button rely on that
      // shared instance.
      Object rememberedSource = restartComposer.rememberedValue();
      if (rememberedSource == Composer.Companion.getEmpty()) {
        rememberedSource = l.a();
        restartComposer.updateRememberedValue(rememberedSource);
      }
      MutableInteractionSource interactionSource = (MutableInteractionSource) rememberedSource;
      // The pressed State comes from that interaction source. The inner content reads it, so a
      // press or release recomposes only that inner lambda, not the whole container.
      State isPressedState = androidx.compose.foundation.interaction.p.a(interactionSource, restartComposer, 6);
      Modifier contentModifier = currentModifier;
      Function0<Unit> contentOnClick = currentOnClick;
      // The button size also serves as the minimum interactive component size
      e0.d(v6.d().d(androidx.compose.ui.unit.h.d(size.getMinSize())),
          androidx.compose.runtime.internal.p.d(-970152677, true,
              (Function2) (innerComposer, innerChanged) -> updateSaltButtonContainerContent(style, spacing, size,
                  contentModifier, contentOnClick, enabled, interactionSource, content, isPressedState,
                  (Composer) innerComposer, (Integer) innerChanged),
              restartComposer, 54),
          restartComposer, s3.i | 0x30);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      restartComposer.skipToGroupEnd();
    }
    ScopeUpdateScope scope = restartComposer.endRestartGroup();
    if (scope != null) {
      Modifier restartModifier = currentModifier;
      Function0<Unit> restartOnClick = currentOnClick;
      // The restart lambda keeps the resolved modifier and click handler but also resends
      // defaults, so defaulted arguments resolve the same way again.
      scope.updateScope((innerComposer, force) -> updateSaltButtonContainer(restartModifier, style, size, spacing,
          enabled, restartOnClick, content, changed, defaults, innerComposer, force));
    }
  }

  /**
   * Reading the State value inside a composable subscribes that scope to later changes of the
   * pressed flag.
   */
  public static final boolean isPressed(State<Boolean> isPressedState) {
    return isPressedState.getValue();
  }

  /**
   * Lays out a row of an optional leading icon, an optional label and an optional trailing icon.
   * Bits 1, 2, 4 and 0x10 of defaults mark text, leadingIcon, trailingIcon and contentDescription
   * as omitted; iconSize and spacing must always be given.
   */
  public static final void SaltButtonContent(String text, Painter leadingIcon, Painter trailingIcon,
      ButtonIconSize iconSize, String contentDescription, float spacing, Composer composer, int changed,
      int defaults) {
    Painter currentLeadingIcon = leadingIcon;
    Painter currentTrailingIcon = trailingIcon;
    int dirty = changed;
    Composer restartComposer = composer.startRestartGroup(496475513);
    int textDefault = defaults & 1;
    String currentText = text;
    if (textDefault != 0) {
      dirty = changed | 6;
    } else if ((changed & 6) == 0) {
      dirty = (restartComposer.changed(text) ? 4 : 2) | changed;
    }
    int leadingIconDefault = defaults & 2;
    if (leadingIconDefault != 0) {
      dirty |= 0x30;
    } else if ((changed & 0x30) == 0) {
      dirty |= ((changed & 0x40) == 0 ? restartComposer.changed(leadingIcon)
          : restartComposer.changedInstance(leadingIcon)) ? 32 : 16;
    }
    int trailingIconDefault = defaults & 4;
    if (trailingIconDefault != 0) {
      dirty |= 0x180;
    } else if ((changed & 0x180) == 0) {
      dirty |= ((changed & 0x200) == 0 ? restartComposer.changed(trailingIcon)
          : restartComposer.changedInstance(trailingIcon)) ? 256 : 128;
    }
    if ((changed & 0xc00) == 0) {
      dirty |= restartComposer.changed(iconSize.ordinal()) ? 2048 : 1024;
    }
    int contentDescriptionDefault = defaults & 0x10;
    if (contentDescriptionDefault != 0) {
      dirty |= 0x6000;
    } else if ((changed & 0x6000) == 0) {
      dirty |= restartComposer.changed(contentDescription) ? 16384 : 8192;
    }
    if ((0x30000 & changed) == 0) {
      dirty |= restartComposer.changed(spacing) ? 131072 : 65536;
    }
    String currentContentDescription;
    // Six argument slots plus the force bit are checked; the row is skipped only when all six were
    // found the same.
    if (restartComposer.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
      if (textDefault != 0) {
        currentText = null;
      }
      if (leadingIconDefault != 0) {
        currentLeadingIcon = null;
      }
      if (trailingIconDefault != 0) {
        currentTrailingIcon = null;
      }
      if (contentDescriptionDefault != 0) {
        currentContentDescription = null;
      } else {
        currentContentDescription = contentDescription;
      }
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(496475513, dirty, -1,
            "com.renmero.mobile.android.salt.components.button.SaltButtonContent (SaltButton.kt:161)");
      }
      Modifier.Companion companion = Modifier.Companion;
      // The row's semantics lambda is rebuilt only when this pass found contentDescription
      // different, or on the first pass.
      boolean contentDescriptionChanged = (0xe000 & dirty) == 16384;
      Object rowSemantics = restartComposer.rememberedValue();
      if (contentDescriptionChanged || rowSemantics == Composer.Companion.getEmpty()) {
        String description = currentContentDescription;
        rowSemantics = (Function1<SemanticsPropertyReceiver, Unit>) receiver ->
            applyOptionalContentDescription(description, receiver);
        restartComposer.updateRememberedValue(rowSemantics);
      }
      Modifier rowModifier = a0.d(companion, false, (Function1) rowSemantics, 1, null);
      // Row with the icons and the label, laid out inline
      Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
      MeasurePolicy measurePolicy = t3.b(androidx.compose.foundation.layout.k.a.r(spacing), verticalAlignment,
          restartComposer, 48);
      int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(restartComposer, 0));
      CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
      Modifier materializedModifier = androidx.compose.ui.m.h(restartComposer, rowModifier);
      androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
      Function0 nodeConstructor = nodeCompanion.k();
      if (restartComposer.getApplier() == null) {
        androidx.compose.runtime.m.d();
      }
      // On the first pass a new node is created from the node companion's constructor; on later
      // passes the existing node is reused. Everything emitted before endNode becomes a child of
      // this row.
      restartComposer.startReusableNode();
      if (restartComposer.getInserting()) {
        restartComposer.createNode(nodeConstructor);
      } else {
        restartComposer.useNode();
      }
      Composer updater = b6.c(restartComposer);
      b6.g(updater, measurePolicy, nodeCompanion.m());
      b6.g(updater, localMap, nodeCompanion.o());
      b6.g(updater, compositeKeyHash, nodeCompanion.l());
      b6.f(updater, nodeCompanion.j());
      b6.g(updater, materializedModifier, nodeCompanion.n());
      RowScope rowScope = RowScopeInstance.INSTANCE;
      float iconSizeDp;
      // Icons get 18 for size M and 12 for every other icon size; the same value serves both the
      // leading and the trailing icon.
      if (iconSize == ButtonIconSize.M) {
        iconSizeDp = androidx.compose.ui.unit.h.g(18.0F);
      } else {
        iconSizeDp = androidx.compose.ui.unit.h.g(12.0F);
      }
      // Each branch opens a replace group with its own key, so adding or removing an icon swaps
      // just that slot without disturbing the label's slots that follow.
      if (currentLeadingIcon == null) {
        restartComposer.startReplaceGroup(-1512272852);
        restartComposer.endReplaceGroup();
      } else {
        restartComposer.startReplaceGroup(-1512272851);
        n6.d(currentLeadingIcon, null, a4.q(companion, iconSizeDp), 0L, restartComposer, Painter.$stable | 0x30, 8);
        restartComposer.endReplaceGroup();
      }
      if (currentText == null) {
        restartComposer.startReplaceGroup(-1512060812);
        restartComposer.endReplaceGroup();
      } else {
        restartComposer.startReplaceGroup(-1512060811);
        int textAlign = j.b.f();
        TextStyle textStyle = androidx.compose.ui.text.j4.real(SaltTheme.INSTANCE.getTypography(restartComposer, 6).getTextMSemiBold());
        int overflow = v.a.b();
        // With a trailing icon present, the label gets weight 1 without fill, so a long label
        // shrinks to leave room for the icon instead of pushing it out of the row; overflow
        // handling then applies to the clipped text.
        Modifier textModifier = currentTrailingIcon != null ? rowScope.weight(companion, 1.0F, false) : companion;
        // This lambda captures nothing, so it is remembered with no key and built only once.
        Object textSemantics = restartComposer.rememberedValue();
        if (textSemantics == Composer.Companion.getEmpty()) {
          textSemantics = (Function1<SemanticsPropertyReceiver, Unit>) receiver ->
              applyEmptyContentDescription(receiver);
          restartComposer.updateRememberedValue(textSemantics);
        }
        sd.h(currentText, a0.d(textModifier, false, (Function1) textSemantics, 1, null), 0L, null, 0L, null, null,
            null, 0L, null, j.h(textAlign), 0L, overflow, false, 0, 0, null, textStyle, restartComposer, 0, 384,
            125948);
        restartComposer.endReplaceGroup();
      }
      if (currentTrailingIcon == null) {
        restartComposer.startReplaceGroup(-1511579444);
        restartComposer.endReplaceGroup();
      } else {
        restartComposer.startReplaceGroup(-1511579443);
        n6.d(currentTrailingIcon, null, a4.q(companion, iconSizeDp), 0L, restartComposer, Painter.$stable | 0x30, 8);
        restartComposer.endReplaceGroup();
      }
      restartComposer.endNode();
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      restartComposer.skipToGroupEnd();
      // On a skip, the unresolved contentDescription goes to the restart lambda, which resolves it
      // again from the defaults mask.
      currentContentDescription = contentDescription;
    }
    ScopeUpdateScope scope = restartComposer.endRestartGroup();
    if (scope != null) {
      String restartText = currentText;
      Painter restartLeadingIcon = currentLeadingIcon;
      Painter restartTrailingIcon = currentTrailingIcon;
      String restartContentDescription = currentContentDescription;
      scope.updateScope((innerComposer, force) -> updateSaltButtonContent(restartText, restartLeadingIcon,
          restartTrailingIcon, iconSize, restartContentDescription, spacing, changed, defaults, innerComposer,
          force));
    }
  }

  /**
   * Draws the loading indicator for a style. Its color comes from the contrast color of the
   * style's background, and its accessibility label comes from the theme config's loading text.
   */
  public static final void SaltButtonLoader(ButtonStyle2 style, Composer composer, int changed) {
    Composer restartComposer = composer.startRestartGroup(-109339753);
    int dirty;
    if ((changed & 6) == 0) {
      dirty = (restartComposer.changed(style.ordinal()) ? 4 : 2) | changed;
    } else {
      dirty = changed;
    }
    if (restartComposer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-109339753, dirty, -1,
            "com.renmero.mobile.android.salt.components.button.SaltButtonLoader (SaltButton.kt:207)");
      }
      String description = SaltTheme.INSTANCE.getConfig(restartComposer, 6).getButtonLoadingText();
      // Only the style bits of dirty (0xe) are passed on, so the color lookup can reuse this
      // function's knowledge of whether the style changed.
      long containerColor = ButtonColorsKt.getBackgroundColor(style, androidx.compose.runtime.r.of(restartComposer), dirty & 0xe);
      float strokeWidth = androidx.compose.ui.unit.h.g(2.0F);
      long indicatorColor = ContrastColor.contrastTextColor(containerColor, androidx.compose.runtime.r.of(restartComposer), 0);
      Modifier indicatorModifier = a4.q(Modifier.Companion, androidx.compose.ui.unit.h.g(18.0F));
      // The semantics lambda is keyed on the theme's loading text itself, so a change to that text
      // rebuilds it even when style is unchanged.
      boolean descriptionChanged = restartComposer.changed(description);
      Object loaderSemantics = restartComposer.rememberedValue();
      if (descriptionChanged || loaderSemantics == Composer.Companion.getEmpty()) {
        loaderSemantics = (Function1<SemanticsPropertyReceiver, Unit>) receiver ->
            applyContentDescription(description, receiver);
        restartComposer.updateRememberedValue(loaderSemantics);
      }
      wa.j(a0.a(indicatorModifier, (Function1) loaderSemantics), indicatorColor, strokeWidth, 0L, 0, 0.0F,
          restartComposer, 384, 56);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      restartComposer.skipToGroupEnd();
    }
    ScopeUpdateScope scope = restartComposer.endRestartGroup();
    if (scope != null) {
      scope.updateScope((innerComposer, force) -> updateSaltButtonLoader(style, changed, innerComposer, force));
    }
  }

  /**
   * Restart entry for SaltButton. Setting bit 0 of changed forces the body to run instead of
   * skipping, and updateChangedFlags adjusts the saved flags for reuse. The force argument is not
   * read.
   */
  public static Unit updateSaltButton(ButtonStyle2 buttonStyle, Function0 onClick, Modifier modifier, String text,
      String contentDescription, ButtonSize buttonSize, ButtonIconSize iconSize, boolean isLoading,
      boolean isDisabled, Painter leadingIcon, Painter trailingIcon, int changed, int changed1, int defaults,
      Composer composer, int force) {
    SaltButton(buttonStyle, onClick, modifier, text, contentDescription, buttonSize, iconSize, isLoading, isDisabled,
        leadingIcon, trailingIcon, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1),
        RecomposeScopeImplKt.updateChangedFlags(changed1), defaults);
    return Unit.INSTANCE;
  }

  /**
   * Restart entry for SaltButtonContent, forcing the body through bit 0 of changed and resending
   * the same defaults mask.
   */
  public static Unit updateSaltButtonContent(String text, Painter leadingIcon, Painter trailingIcon,
      ButtonIconSize iconSize, String contentDescription, float spacing, int changed, int defaults,
      Composer composer, int force) {
    SaltButtonContent(text, leadingIcon, trailingIcon, iconSize, contentDescription, spacing, composer,
        RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
    return Unit.INSTANCE;
  }

  /**
   * Restart entry for SaltButtonLoader. Only one flag word exists here, so only changed is forced.
   */
  public static Unit updateSaltButtonLoader(ButtonStyle2 buttonStyle, int changed, Composer composer, int force) {
    SaltButtonLoader(buttonStyle, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
    return Unit.INSTANCE;
  }

  /**
   * Inner body of the container, rerun whenever the pressed State it reads changes. It resolves
   * colors, shape, padding and minimum size, then passes them with onClick, enabled, the
   * interaction source and content on to be drawn.
   */
  public static Unit updateSaltButtonContainerContent(ButtonStyle2 buttonStyle, float spacing, ButtonSize buttonSize,
      Modifier modifier, Function0 onClick, boolean enabled, MutableInteractionSource interactionSource,
      Function3 content, State isPressedState, Composer composer, int changed) {
    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-970152677, changed, -1,
            "com.renmero.mobile.android.salt.components.button.SaltButtonContainer.<anonymous> (SaltButton.kt:131)");
      }
      // Colors depend on both the style and the current pressed flag, so a press can change the
      // colors without the caller passing anything new.
      ButtonColors colors = ButtonColorsKt.getColors(buttonStyle, isPressed(isPressedState), androidx.compose.runtime.r.of(composer), 0);
      SaltTheme saltTheme = SaltTheme.INSTANCE;
      androidx.compose.foundation.shape.CornerBasedShape shape = saltTheme.getShapes(composer, 6).getCornerShape();
      // The padding values are spacing, the theme's spacing unit, spacing and the spacing unit
      // again, so the two spacing choices in SaltButton change only the first and third.
      PaddingValues contentPadding = e3.h(spacing, saltTheme.getSpacing(composer, 6).getSpacingUnit(), spacing,
          saltTheme.getSpacing(composer, 6).getSpacingUnit());
      float minHeight = buttonSize.getMinSize();
      // Both size values given to a4.a are the button's minimum size, taken from ButtonSize.
      r0.d(onClick, a4.a(modifier, buttonSize.getMinSize(), minHeight), enabled, shape, colors, null, null,
          contentPadding, interactionSource, content, composer, 100859904, 64);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }

  /**
   * Restart entry for SaltButtonContainer, forcing bit 0 and keeping the original defaults so a
   * defaulted click handler comes back from the remembered no-op.
   */
  public static Unit updateSaltButtonContainer(Modifier modifier, ButtonStyle2 buttonStyle, ButtonSize buttonSize,
      float spacing, boolean enabled, Function0 onClick, Function3 content, int changed, int defaults,
      Composer composer, int force) {
    SaltButtonContainer(modifier, buttonStyle, buttonSize, spacing, enabled, onClick, content, composer,
        RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
    return Unit.INSTANCE;
  }

  /**
   * Content lambda built by SaltButton and called inside the container's row scope; rowScope
   * itself is not used. The loader and the content row sit in separate replace groups, so
   * switching isLoading swaps one for the other cleanly.
   */
  public static Unit buttonContent(boolean isLoading, ButtonStyle2 buttonStyle, String text, Painter leadingIcon,
      Painter trailingIcon, ButtonIconSize iconSize, String contentDescription, float spacing, RowScope rowScope,
      Composer composer, int changed) {
    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(400940918, changed, -1,
            "com.renmero.mobile.android.salt.components.button.SaltButton.<anonymous> (SaltButton.kt:95)");
      }
      if (isLoading) {
        composer.startReplaceGroup(126862392);
        SaltButtonLoader(buttonStyle, composer, 0);
        composer.endReplaceGroup();
      } else {
        composer.startReplaceGroup(126928825);
        // Without an explicit description the text is announced
        String description = contentDescription == null ? text : contentDescription;
        int painterStable = Painter.$stable;
        // Painter.$stable is shifted into the upper bit of the leading and trailing icon slots;
        // SaltButtonContent reads those bits (0x40, 0x200) to choose changedInstance over changed.
        // No argument is marked as defaulted here.
        SaltButtonContent(text, leadingIcon, trailingIcon, iconSize, description, spacing, composer,
            painterStable << 3 | painterStable << 6, 0);
        composer.endReplaceGroup();
      }
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }

  /**
   * Adds the property only while loading; when not loading the receiver is left untouched, so this
   * lambda sets nothing on it.
   */
  public static final Unit applyDisabledSemantics(boolean isLoading, SemanticsPropertyReceiver receiver) {
    if (isLoading) {
      f1.q0(receiver, k.b.b());
    }
    return Unit.INSTANCE;
  }

  /**
   * Default click handler; it returns at once and does nothing.
   */
  public static final Unit noop() {
    return Unit.INSTANCE;
  }

  /**
   * A null description sets nothing, so the row then carries no description of its own.
   */
  public static final Unit applyOptionalContentDescription(String contentDescription,
      SemanticsPropertyReceiver receiver) {
    if (contentDescription != null) {
      f1.g0(receiver, contentDescription);
    }
    return Unit.INSTANCE;
  }

  /**
   * Applied to the label text with a fixed value, independent of any argument.
   */
  public static final Unit applyEmptyContentDescription(SemanticsPropertyReceiver receiver) {
    f1.g0(receiver, "");
    return Unit.INSTANCE;
  }

  /**
   * Used by the loader with the theme's loading text; it applies the value on every call, with no
   * null check.
   */
  public static final Unit applyContentDescription(String contentDescription, SemanticsPropertyReceiver receiver) {
    f1.g0(receiver, contentDescription);
    return Unit.INSTANCE;
  }
}
