/*
 * Builds a single-line text field on top of Compose's BasicTextField. SaltTextField fills in
 * defaults and remembers an interaction source whose focus it collects as state. It derives a
 * TextInputState from the disabled, read-only and error-text inputs, and colors from that state.
 * It hands BasicTextField a TextFieldDecoration holding those values, and the decorator calls back
 * through SaltTextFieldDecorationLayout into SaltTextFieldDecoration. That function lays out a
 * label, a row with the optional icon, the inner field with its placeholder and a clear button,
 * and the supporting or error text below. Each composable compares its arguments through
 * changed-flag integers, skips when nothing differs, and registers a lambda that re-runs it with
 * the same arguments.
 */
package com.renmero.mobile.android.salt.components.textinput;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.interaction.FocusInteractionKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.input.InputTransformation;
import androidx.compose.foundation.text.input.KeyboardActionHandler;
import androidx.compose.foundation.text.input.OutputTransformation;
import androidx.compose.foundation.text.input.TextFieldLineLimits;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import com.renmero.mobile.android.salt.SaltDrawableIds;
import com.renmero.mobile.android.salt.components.button.ButtonSize;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.components.common.SaltComponentIconKt;
import com.renmero.mobile.android.salt.components.common.SaltIcon;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class SaltTextFieldKt {
    /**
     * Re-runs SaltTextFieldDecoration with the arguments captured at its last run. ORing 1 into
     * the first changed int sets the force bit, so the body executes instead of skipping, and both
     * ints pass through updateChangedFlags before reuse.
     */
    public static Unit SaltTextFieldDecoration$lambda$67(String placeholder, SaltTextInputColors colors,
            TextInputState state, boolean isFocused, boolean isEmpty, boolean readOnly, String errorText,
            String label, boolean isError, String supportingText, SaltIcon icon, TextInputConstants constants,
            boolean alternateStyle, Function0 onClear, Function2 innerTextField, int changed, int changed1,
            Composer composer, int force) {
        SaltTextFieldDecoration(placeholder, colors, state, isFocused, isEmpty, readOnly, errorText, label, isError,
                supportingText, icon, constants, alternateStyle, onClear, innerTextField, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                RecomposeScopeImplKt.updateChangedFlags(changed1));
        return Unit.INSTANCE;
    }

    /**
     * Re-runs SaltTextField with the captured arguments and the force bit set in changed. defaults
     * is passed unchanged, so omitted arguments are resolved again on that run rather than frozen.
     */
    public static Unit SaltTextField$lambda$26(TextFieldState textFieldState, String placeholder, Modifier modifier,
            boolean disabled, boolean readOnly, boolean alternateStyle, String label, boolean isError,
            String supportingText, String errorText, SaltIcon icon, TextInputConstants constants,
            KeyboardOptions keyboardOptions, KeyboardActionHandler onKeyboardAction,
            OutputTransformation outputTransformation, InputTransformation inputTransformation, int changed,
            int changed1, int defaults, Composer composer, int force) {
        SaltTextField(textFieldState, placeholder, modifier, disabled, readOnly, alternateStyle, label, isError,
                supportingText, errorText, icon, constants, keyboardOptions, onKeyboardAction, outputTransformation,
                inputTransformation, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                RecomposeScopeImplKt.updateChangedFlags(changed1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Composes the field. changed and changed1 hold one three-bit slot per parameter plus bit 0,
     * which forces execution. In each slot a value of 2 means unchanged and 4 means changed, and
     * the third bit selects changedInstance over changed. defaults has bit n set when argument n
     * was omitted. textFieldState and placeholder have no default bit, so every caller supplies
     * them.
     */
    public static final void SaltTextField(TextFieldState textFieldState, String placeholder, Modifier modifier,
            boolean disabled, boolean readOnly, boolean alternateStyle, String label, boolean isError,
            String supportingText, String errorText, SaltIcon icon, TextInputConstants constants,
            KeyboardOptions keyboardOptions, KeyboardActionHandler onKeyboardAction,
            OutputTransformation outputTransformation, InputTransformation inputTransformation, Composer composer,
            int changed, int changed1, int defaults) {
        // Opens a restart group with a fixed key; both branches below must reach endRestartGroup
        // so the groups stay balanced.
        Composer restartComposer = composer.startRestartGroup(1981354095);
        int dirty;
        // If the caller left textFieldState's slot (mask 6) at zero, it is compared here, giving 4
        // if it differs from the last composition and 2 if not; otherwise the caller's bits are
        // kept as given.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(textFieldState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changed(placeholder) ? 32 : 16;
        }
        // An omitted argument gets both slot bits (0x180 for modifier) without any comparison, and
        // the skip test below reads that as unchanged. The same pattern repeats for every
        // parameter from modifier to inputTransformation.
        int modifierDefault = defaults & 4;
        if (modifierDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changed(modifier) ? 256 : 128;
        }
        int disabledDefault = defaults & 8;
        if (disabledDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.changed(disabled) ? 2048 : 1024;
        }
        int readOnlyDefault = defaults & 0x10;
        if (readOnlyDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.changed(readOnly) ? 16384 : 8192;
        }
        int alternateStyleDefault = defaults & 0x20;
        if (alternateStyleDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= restartComposer.changed(alternateStyle) ? 131072 : 65536;
        }
        int labelDefault = defaults & 0x40;
        if (labelDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= restartComposer.changed(label) ? 1048576 : 524288;
        }
        int isErrorDefault = defaults & 0x80;
        if (isErrorDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= restartComposer.changed(isError) ? 8388608 : 4194304;
        }
        int supportingTextDefault = defaults & 0x100;
        if (supportingTextDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= restartComposer.changed(supportingText) ? 67108864 : 33554432;
        }
        int errorTextDefault = defaults & 0x200;
        if (errorTextDefault != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= restartComposer.changed(errorText) ? 536870912 : 268435456;
        }
        // From icon on, slots go into dirty1, starting again at bit 1, because dirty is full after
        // errorText's slot at bits 28 and 29.
        int iconDefault = defaults & 0x400;
        int dirty1;
        if (iconDefault != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            // For icon and constants the stability bit (8, and 0x40 for constants) in changed1
            // switches the comparison to changedInstance.
            dirty1 = changed1 | (((changed1 & 8) == 0 ? restartComposer.changed(icon)
                    : restartComposer.changedInstance(icon)) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        int constantsDefault = defaults & 0x800;
        if (constantsDefault != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x30) == 0) {
            dirty1 |= ((changed1 & 0x40) == 0 ? restartComposer.changed(constants)
                    : restartComposer.changedInstance(constants)) ? 32 : 16;
        }
        int keyboardOptionsDefault = defaults & 0x1000;
        if (keyboardOptionsDefault != 0) {
            dirty1 |= 0x180;
        } else if ((changed1 & 0x180) == 0) {
            dirty1 |= restartComposer.changed(keyboardOptions) ? 256 : 128;
        }
        int keyboardActionDefault = defaults & 0x2000;
        if (keyboardActionDefault != 0) {
            dirty1 |= 0xc00;
        } else if ((changed1 & 0xc00) == 0) {
            dirty1 |= restartComposer.changed(onKeyboardAction) ? 2048 : 1024;
        }
        int outputTransformationDefault = defaults & 0x4000;
        if (outputTransformationDefault != 0) {
            dirty1 |= 0x6000;
        } else if ((changed1 & 0x6000) == 0) {
            dirty1 |= restartComposer.changed(outputTransformation) ? 16384 : 8192;
        }
        int inputTransformationDefault = defaults & 0x8000;
        if (inputTransformationDefault != 0) {
            dirty1 |= 0x30000;
        } else if ((changed1 & 0x30000) == 0) {
            dirty1 |= restartComposer.changed(inputTransformation) ? 131072 : 65536;
        }
        Modifier finalModifier;
        boolean finalDisabled;
        boolean finalReadOnly;
        boolean finalAlternateStyle;
        String finalLabel;
        boolean finalIsError;
        String finalSupportingText;
        String finalErrorText;
        SaltIcon finalIcon;
        TextInputConstants finalConstants;
        KeyboardOptions finalKeyboardOptions;
        KeyboardActionHandler finalKeyboardAction;
        OutputTransformation finalOutputTransformation;
        InputTransformation finalInputTransformation;
        // The body runs unless bit 0 is clear and every slot has its low state bit set, meaning
        // unchanged or defaulted. 0x12492493 picks bit 0 plus bit 1 of each of the ten slots in
        // dirty, and 306783378 is 0x12492492, the same mask without bit 0. 0x12493 and 74898 do
        // the same for the six slots of dirty1.
        if (restartComposer.shouldExecute((dirty & 0x12492493) != 306783378 || (0x12493 & dirty1) != 74898,
                dirty & 1)) {
            // Defaults are resolved only when the body runs. Booleans become false and optional
            // texts, icon, constants, the action and both transformations become null.
            // keyboardOptions becomes the KeyboardOptions default and modifier becomes
            // Modifier.Companion.
            finalModifier = modifierDefault != 0 ? Modifier.Companion : modifier;
            finalDisabled = disabledDefault != 0 ? false : disabled;
            finalReadOnly = readOnlyDefault != 0 ? false : readOnly;
            finalAlternateStyle = alternateStyleDefault != 0 ? false : alternateStyle;
            finalLabel = labelDefault != 0 ? null : label;
            finalIsError = isErrorDefault != 0 ? false : isError;
            finalSupportingText = supportingTextDefault != 0 ? null : supportingText;
            finalErrorText = errorTextDefault != 0 ? null : errorText;
            finalIcon = iconDefault != 0 ? null : icon;
            finalConstants = constantsDefault != 0 ? null : constants;
            finalKeyboardOptions = keyboardOptionsDefault != 0 ? KeyboardOptions.Companion.getDefault()
                    : keyboardOptions;
            finalKeyboardAction = keyboardActionDefault != 0 ? null : onKeyboardAction;
            finalOutputTransformation = outputTransformationDefault != 0 ? null : outputTransformation;
            finalInputTransformation = inputTransformationDefault != 0 ? null : inputTransformation;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1981354095, dirty, dirty1,
                        "com.renmero.mobile.android.salt.components.textinput.SaltTextField (SaltTextField.kt:100)");
            }
            // On the first composition the slot holds the Empty sentinel, so a new interaction
            // source is created and stored. Later runs reuse it. The same instance goes to
            // BasicTextField, so the focus interactions that field emits are what
            // collectIsFocusedAsState observes.
            Object rememberedSource = restartComposer.rememberedValue();
            if (rememberedSource == Composer.Companion.getEmpty()) {
                rememberedSource = InteractionSourceKt.MutableInteractionSource();
                restartComposer.updateRememberedValue(rememberedSource);
            }
            MutableInteractionSource interactionSource = (MutableInteractionSource) rememberedSource;
            State isFocusedState = FocusInteractionKt.collectIsFocusedAsState(interactionSource, restartComposer, 6);
            // dirty >> 9 moves disabled's slot (0xc00) to 0x6 and readOnly's (0x6000) to 0x30, the
            // first two slots of getSaltTextInputState. dirty >> 21 moves errorText's slot
            // (0x30000000) to 0x180, its third slot, so the callee inherits what is already known
            // about those three arguments.
            int shiftedDirty = dirty >> 9;
            TextInputState state = SaltTextInputStateKt.getSaltTextInputState(finalDisabled, finalReadOnly,
                    finalErrorText, restartComposer, shiftedDirty & 0x7e | dirty >> 21 & 0x380);
            // Colors depend on the derived state, the current focus value and alternateStyle,
            // whose slot (0x30000) lands at 0x180 after the same shift by 9. Reading the focus
            // State here ties this composition to focus changes.
            SaltTextInputColors colors = SaltTextInputColorsKt.getSaltTextInputColors(state,
                    isFocusedState$lambda$0(isFocusedState), finalAlternateStyle, restartComposer,
                    TextInputState.Spacing | shiftedDirty & 0x380);
            // TextFieldLineLimits.SingleLine is a singleton, so its BasicTextField slot is marked
            // with both bits (0x6000000) below instead of being compared.
            TextFieldLineLimits.SingleLine lineLimits = TextFieldLineLimits.SingleLine.INSTANCE;
            // Text style inputs are the theme's body typography and colors.getValue(), so the
            // typed text's color is whatever the colors report for the current state and focus.
            TextStyle textStyle = androidx.compose.ui.text.j4.real(androidx.compose.ui.text.j4.c(SaltTheme.INSTANCE.getTypography(restartComposer, 6).getBody(),
                    colors.getValue(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null,
                    0, 0, 0L, null, null, null, 0, 0, null, 16777214, null));
            SolidColor cursorBrush = (SolidColor) new androidx.compose.ui.graphics.w3(colors.getCursor(), null).real();
            // The decorator receives the focus State itself, not its current value, so it reads
            // focus when it composes. placeholder has no default and is passed exactly as given.
            TextFieldDecoration decorator = new TextFieldDecoration(placeholder, colors, state, textFieldState,
                    finalReadOnly, finalErrorText, finalLabel, finalIsError, finalSupportingText, finalIcon,
                    finalConstants, finalAlternateStyle, isFocusedState);
            // dirty >> 3 moves modifier's slot (0x380) to 0x70 and readOnly's (0x6000) to 0xc00,
            // matching their positions in BasicTextField's parameter order.
            int shiftedDirty3 = dirty >> 3;
            // dirty1 << 12 moves keyboardOptions (0x180) to 0x180000 and onKeyboardAction (0xc00)
            // to 0xc00000. dirty1 >> 3 and >> 6 place inputTransformation and
            // outputTransformation. The enabled slot gets no bits because its value is computed
            // here. The 6 in the second int marks interactionSource as unchanging. 16896 is bits 9
            // and 14, the positions of the two null arguments, so BasicTextField uses its own
            // defaults there.
            int shiftedDirty1 = dirty1 << 12;
            // The field is enabled unless it was marked as disabled.
            BasicTextFieldKt.BasicTextField(textFieldState, finalModifier, !finalDisabled, finalReadOnly,
                    finalInputTransformation, textStyle, finalKeyboardOptions, finalKeyboardAction, lineLimits, null,
                    interactionSource, cursorBrush, finalOutputTransformation, decorator, null, restartComposer,
                    shiftedDirty3 & 0x1c00 | (dirty & 0xe | 0x6000000 | shiftedDirty3 & 0x70)
                            | dirty1 >> 3 & 0xe000 | 0x380000 & shiftedDirty1 | shiftedDirty1 & 0x1c00000,
                    dirty1 >> 6 & 0x380 | 6, 16896);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When skipping, the previous output stays in place and the raw arguments are kept for
            // the restart lambda, which resolves defaults itself on its next run.
            restartComposer.skipToGroupEnd();
            finalModifier = modifier;
            finalDisabled = disabled;
            finalReadOnly = readOnly;
            finalAlternateStyle = alternateStyle;
            finalLabel = label;
            finalIsError = isError;
            finalSupportingText = supportingText;
            finalErrorText = errorText;
            finalIcon = icon;
            finalConstants = constants;
            finalKeyboardOptions = keyboardOptions;
            finalKeyboardAction = onKeyboardAction;
            finalOutputTransformation = outputTransformation;
            finalInputTransformation = inputTransformation;
        }
        // endRestartGroup returns a scope only when this group can be recomposed on its own. The
        // lambda then calls SaltTextField$lambda$26 with the captured values, the original masks
        // and the new composer.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((updatedComposer, force) -> SaltTextField$lambda$26(textFieldState, placeholder,
                    finalModifier, finalDisabled, finalReadOnly, finalAlternateStyle, finalLabel, finalIsError,
                    finalSupportingText, finalErrorText, finalIcon, finalConstants, finalKeyboardOptions,
                    finalKeyboardAction, finalOutputTransformation, finalInputTransformation, changed, changed1,
                    defaults, updatedComposer, force));
        }
    }

    /**
     * SaltTextField under the name most compiled-form callers use; the same parameters and masks.
     */
    public static final void SaltTextFieldContent(TextFieldState textFieldState, String placeholder, Modifier modifier,
            boolean disabled, boolean readOnly, boolean alternateStyle, String label, boolean isError,
            String supportingText, String errorText, SaltIcon icon, TextInputConstants constants,
            KeyboardOptions keyboardOptions, KeyboardActionHandler onKeyboardAction,
            OutputTransformation outputTransformation, InputTransformation inputTransformation, Composer composer,
            int changed, int changed1, int defaults) {
        SaltTextField(textFieldState, placeholder, modifier, disabled, readOnly, alternateStyle, label, isError,
                supportingText, errorText, icon, constants, keyboardOptions, onKeyboardAction, outputTransformation,
                inputTransformation, composer, changed, changed1, defaults);
    }

    /**
     * Unboxes the collected focus flag; calling getValue during composition makes the caller's
     * scope depend on later focus changes.
     */
    public static final boolean isFocusedState$lambda$0(State state) {
        return (Boolean) state.getValue();
    }

    /**
     * Lays out one field as a Column. The Column holds an optional label, a Row, and the
     * supporting or error text. The Row holds the optional icon, a Box with innerTextField and the
     * placeholder, and the clear button. changed carries ten slots, placeholder to supportingText,
     * and changed1 carries five, icon to innerTextField. There is no defaults mask, so every
     * argument must be supplied.
     */
    public static final void SaltTextFieldDecoration(String placeholder, SaltTextInputColors colors,
            TextInputState state, boolean isFocused, boolean isEmpty, boolean readOnly, String errorText,
            String label, boolean isError, String supportingText, SaltIcon icon, TextInputConstants constants,
            boolean alternateStyle, Function0 onClear, Function2 innerTextField, Composer composer, int changed,
            int changed1) {
        Composer restartComposer = composer.startRestartGroup(-1317116009);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (restartComposer.changed(placeholder) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // colors and state honour their stability bits (0x40 and 0x200); when set, the
            // comparison is by instance rather than by equality.
            dirty |= ((changed & 0x40) == 0 ? restartComposer.changed(colors)
                    : restartComposer.changedInstance(colors)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? restartComposer.changed(state)
                    : restartComposer.changedInstance(state)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.changed(isFocused) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.changed(isEmpty) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= restartComposer.changed(readOnly) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= restartComposer.changed(errorText) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= restartComposer.changed(label) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= restartComposer.changed(isError) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= restartComposer.changed(supportingText) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (((changed1 & 8) == 0 ? restartComposer.changed(icon)
                    : restartComposer.changedInstance(icon)) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirty1 |= ((changed1 & 0x40) == 0 ? restartComposer.changed(constants)
                    : restartComposer.changedInstance(constants)) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            dirty1 |= restartComposer.changed(alternateStyle) ? 256 : 128;
        }
        // The two lambdas, onClear and innerTextField, are always compared by instance.
        if ((changed1 & 0xc00) == 0) {
            dirty1 |= restartComposer.changedInstance(onClear) ? 2048 : 1024;
        }
        if ((changed1 & 0x6000) == 0) {
            dirty1 |= restartComposer.changedInstance(innerTextField) ? 16384 : 8192;
        }
        // Same skip rule as SaltTextField, with five slots in dirty1: 0x2493 picks bit 0 and their
        // low bits, and 9362 is 0x2492.
        if (restartComposer.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty1 & 0x2493) != 9362,
                dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1317116009, dirty, dirty1,
                        "com.renmero.mobile.android.salt.components.textinput.SaltTextFieldDecoration (SaltTextField.kt:249)");
            }
            androidx.compose.foundation.layout.k arrangement = androidx.compose.foundation.layout.k.a;
            SaltTheme theme = SaltTheme.INSTANCE;
            // Column children are spaced by the theme's item spacing.
            Arrangement.HorizontalOrVertical columnArrangement = arrangement.r(
                    theme.getSpacing(restartComposer, 6).getItemSpacing());
            Modifier.Companion modifierCompanion = Modifier.Companion;
            androidx.compose.ui.c.a alignment = androidx.compose.ui.c.a_5;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(columnArrangement, alignment.k(),
                    restartComposer, 0);
            // The key hash, current composition locals and materialized modifier are gathered
            // before the Column node is opened and then written into it.
            int columnKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
            CompositionLocalMap columnLocals = restartComposer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(restartComposer, modifierCompanion);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 columnFactory = node.k();
            // A null applier is checked before any node is created, since nodes can only be
            // emitted where an applier exists.
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // createNode runs only while inserting for the first time; later compositions call
            // useNode, so the same Column node is kept. The last endNode in this function closes
            // it.
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(columnFactory);
            } else {
                restartComposer.useNode();
            }
            Composer columnUpdater = androidx.compose.runtime.b6.c(restartComposer);
            androidx.compose.runtime.b6.g(columnUpdater, columnPolicy, node.m());
            androidx.compose.runtime.b6.g(columnUpdater, columnLocals, node.o());
            androidx.compose.runtime.b6.g(columnUpdater, columnKeyHash, node.l());
            androidx.compose.runtime.b6.f(columnUpdater, node.j());
            androidx.compose.runtime.b6.g(columnUpdater, columnModifier, node.n());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // An empty label string behaves like null. Each branch opens a replace group with its
            // own key, so the groups that follow keep their positions when the label appears or
            // disappears.
            if (label != null && label.length() != 0) {
                restartComposer.startReplaceGroup(371305120);
                // dirty >> 24 moves isError's slot (0x6000000) to 0x6, and dirty >> 18 moves
                // label's (0xc00000) to 0x30. dirty << 3 moves colors' slot (0x70) to 0x380.
                // Together these match TextFieldLabel's order: isError, label, colors.
                TextFieldLabelKt.TextFieldLabel(isError, label, colors,
                        androidx.compose.foundation.layout.e3.q(modifierCompanion, theme.getSpacing(restartComposer, 6).getContentPadding(), 0.0F,
                                0.0F, 0.0F, 14, null),
                        restartComposer, dirty >> 24 & 0xe | dirty >> 18 & 0x70 | SaltTextInputColors.DefaultFlags << 6
                                | dirty << 3 & 0x380,
                        0);
                restartComposer.endReplaceGroup();
            } else {
                restartComposer.startReplaceGroup(371519733);
                restartComposer.endReplaceGroup();
            }
            // The Row's modifier inputs are ButtonSize.M's minimum size, colors.getBackground()
            // with the theme input shape, saltTextInputStyling, then content padding and item
            // spacing. The styling's error flag comes from errorText being non-null, not from
            // isError.
            Modifier rowModifier = androidx.compose.foundation.layout.e3.q(SaltTextInputStylingKt.saltTextInputStyling(
                    androidx.compose.foundation.j.c(androidx.compose.foundation.layout.a4.b(modifierCompanion, 0.0F, ButtonSize.M.getMinSize(), 1, null),
                            colors.getBackground(), theme.getShapes(restartComposer, 6).getInput()),
                    readOnly, errorText != null, isFocused, alternateStyle),
                    theme.getSpacing(restartComposer, 6).getContentPadding(), 0.0F,
                    theme.getSpacing(restartComposer, 6).getItemSpacing(), 0.0F, 10, null);
            Alignment.Vertical verticalAlignment = alignment.i();
            // Row children are spaced by the theme's content padding.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(
                    arrangement.r(theme.getSpacing(restartComposer, 6).getContentPadding()), verticalAlignment,
                    restartComposer, 48);
            int rowKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
            CompositionLocalMap rowLocals = restartComposer.getCurrentCompositionLocalMap();
            Modifier materializedRowModifier = ComposedModifierKt.materializeModifier(restartComposer, rowModifier);
            Function0 rowFactory = node.k();
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(rowFactory);
            } else {
                restartComposer.useNode();
            }
            Composer rowUpdater = androidx.compose.runtime.b6.c(restartComposer);
            // The Row node follows the same create-or-reuse sequence as the Column; it stays open
            // until the second endNode below.
            androidx.compose.runtime.b6.g(rowUpdater, rowPolicy, node.m());
            androidx.compose.runtime.b6.g(rowUpdater, rowLocals, node.o());
            androidx.compose.runtime.b6.g(rowUpdater, rowKeyHash, node.l());
            androidx.compose.runtime.b6.f(rowUpdater, node.j());
            androidx.compose.runtime.b6.g(rowUpdater, materializedRowModifier, node.n());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // With no icon only an empty replace group is opened; its key differs from the icon
            // branch so swapping between them replaces content instead of reusing slots.
            if (icon == null) {
                restartComposer.startReplaceGroup(1655725758);
                restartComposer.endReplaceGroup();
            } else {
                restartComposer.startReplaceGroup(1655725759);
                // The icon's boolean argument is true only when the derived state is
                // TextInputState.Focused.
                SaltComponentIconKt.SaltComponentIcon(icon, state instanceof TextInputState.Focused,
                        androidx.compose.runtime.r.of(restartComposer), 0);
                Unit iconResult = Unit.INSTANCE;
                restartComposer.endReplaceGroup();
            }
            // The Box is the Row's middle child, between the icon and the clear button; its inputs
            // are the row scope, 1.0F and the theme item spacing.
            Modifier boxModifier = androidx.compose.foundation.layout.e3.o(androidx.compose.foundation.layout.w3.c(rowScope, modifierCompanion, 1.0F, false, 2, null), 0.0F,
                    theme.getSpacing(restartComposer, 6).getItemSpacing(), 1, null);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.o(), false);
            int boxKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
            CompositionLocalMap boxLocals = restartComposer.getCurrentCompositionLocalMap();
            Modifier materializedBoxModifier = ComposedModifierKt.materializeModifier(restartComposer, boxModifier);
            Function0 boxFactory = node.k();
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(boxFactory);
            } else {
                restartComposer.useNode();
            }
            Composer boxUpdater = androidx.compose.runtime.b6.c(restartComposer);
            androidx.compose.runtime.b6.g(boxUpdater, boxPolicy, node.m());
            androidx.compose.runtime.b6.g(boxUpdater, boxLocals, node.o());
            androidx.compose.runtime.b6.g(boxUpdater, boxKeyHash, node.l());
            androidx.compose.runtime.b6.f(boxUpdater, node.j());
            androidx.compose.runtime.b6.g(boxUpdater, materializedBoxModifier, node.n());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // innerTextField is BasicTextField's editable content. dirty1 >> 12 & 0xe turns its
            // own slot (0x6000) into the first slot of this call.
            innerTextField.invoke(restartComposer, dirty1 >> 12 & 0xe);
            // The placeholder is composed after the inner field in the same Box, and only while
            // the text is empty. dirty & 0xe forwards its slot as the first flag.
            if (isEmpty) {
                restartComposer.startReplaceGroup(19504771);
                TextStyle placeholderStyle = androidx.compose.ui.text.j4.real(theme.getTypography(restartComposer, 6).getBody());
                androidx.compose.material3.sd.h(placeholder, null, colors.getPlaceholder(), null, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 1, 0, null, placeholderStyle, restartComposer, dirty & 0xe, 24576, 114682);
                restartComposer.endReplaceGroup();
            } else {
                restartComposer.startReplaceGroup(19745579);
                restartComposer.endReplaceGroup();
            }
            // Closes the Box, so the clear button composed next becomes a Row child rather than
            // sitting over the text.
            restartComposer.endNode();
            // The clear button is only offered while the field is focused, filled and editable.
            if (isFocused && !isEmpty && !readOnly) {
                restartComposer.startReplaceGroup(1656428188);
                ButtonStyle2 buttonStyle = ButtonStyle2.Tertiary;
                ButtonSize buttonSize = ButtonSize.S;
                // The clear button uses the theme's clear-button option, Tertiary style, size S
                // and the ic_ds_remove drawable.
                Painter clearIcon = PainterResources_androidKt.painterResource(SaltDrawableIds.ic_ds_remove,
                        restartComposer, 0);
                // dirty1 >> 6 & 0x70 moves onClear's slot (0xc00) to 0x30, SaltButton's second
                // slot. 1484 sets bits 2, 3, 6, 7, 8 and 10, exactly the arguments passed as null
                // or false, so SaltButton uses its own defaults for them.
                SaltButtonKt.SaltButton(buttonStyle, onClear, null, null,
                        theme.getConfig(restartComposer, 6).getClearButtonOption(), buttonSize, null, false, false,
                        clearIcon, null, restartComposer, dirty1 >> 6 & 0x70 | 0x30006 | androidx.compose.ui.graphics.painter.d.g_3 << 27, 0, 1484);
                restartComposer.endReplaceGroup();
            } else {
                restartComposer.startReplaceGroup(1656769777);
                restartComposer.endReplaceGroup();
            }
            restartComposer.startReplaceGroup(1657311409);
            restartComposer.endReplaceGroup();
            // Closes the Row; the additional text below is composed as the Column's last child.
            restartComposer.endNode();
            // dirty >> 6 moves state's slot (0x380) to 0xe, and dirty >> 24 moves supportingText's
            // (0x30000000) to 0x30. dirty << 3 places colors in the third slot.
            TextInputAdditionalErrorKt.textInputAdditionalError(state, supportingText, colors, restartComposer,
                    TextInputState.Spacing | dirty >> 6 & 0xe | dirty >> 24 & 0x70
                            | SaltTextInputColors.DefaultFlags << 6 | dirty << 3 & 0x380);
            // Closes the Column, the first of the three nodes opened here, leaving the node
            // structure balanced before the restart group ends.
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing differs, so the previously emitted Column, Row and Box are kept as they are.
            restartComposer.skipToGroupEnd();
        }
        // When a scope is returned, the lambda calls SaltTextFieldDecoration$lambda$67 with the
        // captured arguments, the original masks and the new composer.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((updatedComposer, force) -> SaltTextFieldDecoration$lambda$67(placeholder, colors,
                    state, isFocused, isEmpty, readOnly, errorText, label, isError, supportingText, icon, constants,
                    alternateStyle, onClear, innerTextField, changed, changed1, updatedComposer, force));
        }
    }

    /**
     * Called from TextFieldDecoration; it returns the same unboxed focus value as
     * isFocusedState$lambda$0.
     */
    public static final boolean isFocusedState$lambda$1(State state) {
        return isFocusedState$lambda$0(state);
    }

    /**
     * Forwards untouched, so changed and changed1 must already use SaltTextFieldDecoration's slot
     * order; TextFieldDecoration.Decoration builds them that way.
     */
    public static final void SaltTextFieldDecorationLayout(String placeholder, SaltTextInputColors colors,
            TextInputState state, boolean isFocused, boolean isEmpty, boolean readOnly, String errorText,
            String label, boolean isError, String supportingText, SaltIcon icon, TextInputConstants constants,
            boolean alternateStyle, Function0 onClear, Function2 innerTextField, Composer composer, int changed,
            int changed1) {
        SaltTextFieldDecoration(placeholder, colors, state, isFocused, isEmpty, readOnly, errorText, label, isError,
                supportingText, icon, constants, alternateStyle, onClear, innerTextField, composer, changed, changed1);
    }
}
