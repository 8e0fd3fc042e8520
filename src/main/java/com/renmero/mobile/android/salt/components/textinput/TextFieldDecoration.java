/*
 * Adapts the field's resolved settings to BasicTextField's decorator contract. The constructor
 * captures the values SaltTextField computed, including the focus State rather than its value.
 * Decoration runs whenever the field composes its decoration: it reads the current focus and
 * whether the text is empty, then remembers a clear callback bound to the TextFieldState. It
 * passes these values, with the inner field lambda, to SaltTextFieldDecorationLayout.
 */
package com.renmero.mobile.android.salt.components.textinput;

import androidx.compose.foundation.text.input.TextFieldBuffer;
import androidx.compose.foundation.text.input.TextFieldDecorator;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;

import com.renmero.mobile.android.salt.components.common.SaltIcon;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextFieldDecoration implements TextFieldDecorator {
    public final String placeholder;
    public final SaltTextInputColors colors;
    public final TextInputState state;
    public final TextFieldState textFieldState;
    public final boolean readOnly;
    public final String errorText;
    public final String label;
    public final boolean isError;
    public final String supportingText;
    public final SaltIcon icon;
    public final boolean alternateStyle;
    /**
     * Held as State and read inside Decoration, so the focus value used is the one current at
     * composition, not at construction.
     */
    public final State isFocusedState;

    public TextFieldDecoration(String placeholder, SaltTextInputColors colors, TextInputState state,
            TextFieldState textFieldState, boolean readOnly, String errorText, String label, boolean isError,
            String supportingText, SaltIcon icon, TextInputConstants constants, boolean alternateStyle,
            State isFocusedState) {
        this.placeholder = placeholder;
        this.colors = colors;
        this.state = state;
        this.textFieldState = textFieldState;
        this.readOnly = readOnly;
        this.errorText = errorText;
        this.label = label;
        this.isError = isError;
        this.supportingText = supportingText;
        this.icon = icon;
        this.alternateStyle = alternateStyle;
        this.isFocusedState = isFocusedState;
    }

    /**
     * Re-runs Decoration with the same inner field lambda, setting the force bit through changed |
     * 1.
     */
    public static Unit Decoration$lambda$2(TextFieldDecoration decoration, Function2 innerTextField, int changed,
            Composer composer, int force) {
        decoration.Decoration(innerTextField, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    // Empties the field's text in a single edit.
    public static final Unit Decoration$lambda$1$lambda$0(TextFieldState textFieldState) {
        TextFieldBuffer buffer = textFieldState.startEdit();
        try {
            buffer.replace(0, buffer.getLength(), "");
            textFieldState.commitEdit(buffer);
        } finally {
            // finishEditing sits in finally, so the edit session ends even if replace or
            // commitEdit throws. On an already empty text the replace covers 0 to 0.
            textFieldState.finishEditing();
        }
        return Unit.INSTANCE;
    }

    /**
     * Slot 0 is innerTextField, compared by instance. Slot 1 is this decorator; this class does
     * not override equals, so a new instance built by SaltTextField counts as changed.
     */
    @Override
    public final void Decoration(Function2 innerTextField, Composer composer, int changed) {
        Composer restartComposer = composer.startRestartGroup(2021679285);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (restartComposer.changedInstance(innerTextField) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changed(this) ? 32 : 16;
        }
        // The body runs unless both slots read unchanged and bit 0 is clear: 0x13 picks bit 0 and
        // the two low state bits, and 18 is 0x12.
        if (restartComposer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2021679285, dirty, -1,
                        "com.renmero.mobile.android.salt.components.textinput.SaltTextField.<no name provided>.Decoration (SaltTextField.kt:120)");
            }
            String currentPlaceholder = placeholder;
            SaltTextInputColors currentColors = colors;
            TextInputState currentState = state;
            boolean isFocused = SaltTextFieldKt.isFocusedState$lambda$1(isFocusedState);
            // Emptiness is recomputed from the current text length on each run; it decides whether
            // the placeholder shows and whether the clear button may appear.
            boolean isEmpty = textFieldState.getText().length() == 0;
            boolean currentReadOnly = readOnly;
            String currentErrorText = errorText;
            String currentLabel = label;
            boolean currentIsError = isError;
            String currentSupportingText = supportingText;
            SaltIcon currentIcon = icon;
            boolean currentAlternateStyle = alternateStyle;
            // The clear callback is rebuilt only on the first run or when textFieldState differs,
            // so it always edits the held state without a new lambda on every composition.
            boolean fieldStateChanged = restartComposer.changed(textFieldState);
            TextFieldState fieldState = textFieldState;
            Object onClear = restartComposer.rememberedValue();
            if (fieldStateChanged || onClear == Composer.Companion.getEmpty()) {
                onClear = (Function0) () -> Decoration$lambda$1$lambda$0(fieldState);
                restartComposer.updateRememberedValue(onClear);
            }
            // dirty << 12 & 0xe000 moves innerTextField's slot (0x6) to 0xe000, the fifth slot of
            // changed1. colors, state and the null constants carry fixed flags. The remaining
            // arguments have no comparison bits, so the layout compares them itself.
            SaltTextFieldKt.SaltTextFieldDecorationLayout(currentPlaceholder, currentColors, currentState, isFocused,
                    isEmpty, currentReadOnly, currentErrorText, currentLabel, currentIsError, currentSupportingText,
                    currentIcon, null, currentAlternateStyle, (Function0) onClear, innerTextField, restartComposer,
                    SaltTextInputColors.DefaultFlags << 3 | TextInputState.Spacing << 6,
                    TextInputConstants.DefaultValue << 3 | dirty << 12 & 0xe000);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        // When a scope is returned, the lambda re-runs Decoration on this same instance with the
        // original changed value.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((updatedComposer, force) -> Decoration$lambda$2(this, innerTextField, changed,
                    updatedComposer, force));
        }
    }
}
