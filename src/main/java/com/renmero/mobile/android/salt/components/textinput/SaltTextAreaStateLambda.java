/*
 * Stores the arguments of a state-based text field for a deferred two-argument call. invoke casts
 * its arguments to a composer and an int. It then calls SaltTextFieldKt.SaltTextField with the
 * stored fields, null in the slot after colors, and the stored minLines, maxLines and flags.
 */
package com.renmero.mobile.android.salt.components.textinput;

import androidx.compose.foundation.text.input.b;
import androidx.compose.foundation.text.input.g;
import androidx.compose.foundation.text.input.o;
import androidx.compose.foundation.text.k4;

import com.renmero.mobile.android.salt.components.common.SaltIcon;

import kotlin.jvm.functions.Function2;

public final class SaltTextAreaStateLambda implements Function2 {

    public final o textFieldState;
    public final String text;
    public final androidx.compose.ui.r modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final boolean singleLine;
    public final String placeholder;
    public final boolean isError;
    public final String label;
    public final String supportingText;
    public final SaltIcon colors;
    public final k4 textStyle;
    public final androidx.compose.foundation.text.input.e lineLimits;
    public final g keyboardActions;
    public final b decorator;
    public final int minLines;
    public final int maxLines;
    /**
     * The flag word given at construction; each call passes it unchanged after maxLines, next to
     * the caller's own flag.
     */
    public final int flags;

    /**
     * Copies each argument into its final field, with placeHolderP stored as placeholder. Nothing
     * else is computed, so every call uses the same values.
     */
    public SaltTextAreaStateLambda(o textFieldStateP,
                                   String textP,
                                   androidx.compose.ui.r modifierP,
                                   boolean enabledP,
                                   boolean readOnlyP,
                                   boolean singleLineP,
                                   String placeHolderP,
                                   boolean isErrorP,
                                   String labelP,
                                   String supportingTextP,
                                   SaltIcon colorsP,
                                   TextInputConstants constantsP,
                                   k4 textStyleP,
                                   androidx.compose.foundation.text.input.e lineLimitsP, g keyboardActionsP,
                                   b decoratorP,
                                   int minLinesP,
                                   int maxLinesP,
                                   int flagsP) {
        textFieldState = textFieldStateP;
        text = textP;
        modifier = modifierP;
        enabled = enabledP;
        readOnly = readOnlyP;
        placeholder = placeHolderP;
        singleLine = singleLineP;
        isError = isErrorP;
        label = labelP;
        supportingText = supportingTextP;
        colors = colorsP;
        textStyle = textStyleP;
        lineLimits = lineLimitsP;
        keyboardActions = keyboardActionsP;
        decorator = decoratorP;
        minLines = minLinesP;
        maxLines = maxLinesP;
        flags = flagsP;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        androidx.compose.runtime.r correctComposer = (androidx.compose.runtime.r) composer;
        // The parameter named flags hides the field: flag is the caller's value, while this.flags
        // below is the stored word. Unboxing a null Integer here would throw NullPointerException.
        int flag = (Integer) flags;

        return SaltTextFieldKt.SaltTextField(
                this.textFieldState,
                this.text,
                this.modifier,
                this.enabled,
                this.readOnly,
                this.singleLine,
                this.placeholder,
                this.isError,
                this.label,
                this.supportingText,
                this.colors,
                null,
                this.textStyle,
                this.lineLimits,
                this.keyboardActions,
                this.decorator,
                this.minLines, this.maxLines, this.flags,
                correctComposer, flag);
    }
}
