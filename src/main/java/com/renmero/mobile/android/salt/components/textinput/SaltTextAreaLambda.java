/*
 * Stores the arguments of a text-field decoration so they can be passed on as a two-argument
 * function. Calling it with a composer and an Integer forwards the stored values, in field order,
 * to SaltTextFieldKt.SaltTextFieldDecoration, with null in the slot after inputStyle.
 */
package com.renmero.mobile.android.salt.components.textinput;

import com.renmero.mobile.android.salt.components.common.SaltIcon;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SaltTextAreaLambda implements Function2 {

    public final String text;
    public final SaltTextInputColors colors;
    public final SaltTextInputState state;
    public final boolean enabled;
    public final boolean readOnly;
    public final boolean singleLine;
    public final String label;
    public final String placeholder;
    public final boolean isError;
    public final String supportingText;
    public final SaltIcon inputStyle;
    public final boolean hasFocus;
    public final Function0 onClick;
    public final Function2 content;
    /**
     * Both flag words are passed to SaltTextFieldDecoration unchanged on every call, so every
     * invocation replays the same change and default bits.
     */
    public final int changeFlags;
    public final int defaultFlags;

    /**
     * Copies each argument into its final field. The instance holds no other state, so repeated
     * invocations always forward the same values.
     */
    public SaltTextAreaLambda(String textP,
                              SaltTextInputColors colorsP,
                              SaltTextInputState stateP,
                              boolean enabledP,
                              boolean readOnlyP,
                              boolean singleLineP,
                              String labelP,
                              String placeholderP,
                              boolean isErrorP,
                              String supportingTextP,
                              SaltIcon inputStyleP,
                              TextInputConstants constantsP,
                              boolean hasFocusP,
                              Function0 onClickP,
                              Function2 contentP,
                              int changeFlagsP,
                              int defaultFlagsP) {
        text = textP;
        colors = colorsP;
        state = stateP;
        enabled = enabledP;
        label = labelP;
        readOnly = readOnlyP;
        placeholder = placeholderP;
        singleLine = singleLineP;
        isError = isErrorP;
        supportingText = supportingTextP;
        inputStyle = inputStyleP;
        hasFocus = hasFocusP;
        onClick = onClickP;
        content = contentP;
        changeFlags = changeFlagsP;
        defaultFlags = defaultFlagsP;
    }


    /**
     * obj is cast to the composer type and obj2 to Integer, and the casts throw ClassCastException
     * for other types. The result is whatever SaltTextFieldDecoration returns.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        //Initialise temp variables
        Function0 finalOnClick = this.onClick;
        Function2 composable = this.content;
        int flagFirst = this.changeFlags;
        int flagSecond = this.defaultFlags;
        boolean hasFocus = this.hasFocus;
        return SaltTextFieldKt.SaltTextFieldDecoration(
                this.text,
                this.colors,
                this.state,
                this.enabled,
                this.readOnly,
                this.singleLine,
                this.label,
                this.placeholder,
                this.isError,
                this.supportingText,
                this.inputStyle,
                null,
                hasFocus,
                finalOnClick,
                composable,
                flagFirst,
                flagSecond,
                (androidx.compose.runtime.r) obj, (Integer) obj2);
    }
}
