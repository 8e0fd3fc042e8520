/*
 * Draws a checkbox row: an icon, optionally followed by a column holding a label, an additional
 * text and an error text. There are four entry points. SaltCheckboxBoolean wraps its String label
 * and calls SaltCheckboxToggle, which turns the Boolean into a state through
 * androidx.compose.ui.state.b.a and calls SaltCheckboxWithText. SaltCheckboxWithString also ends
 * in SaltCheckboxWithText, which does the real work. SaltCheckboxWithText caches one interaction
 * source and two float holders that the icon, the label and the column offset read and write
 * between them. A click reports the negation of "state is a.On" to onCheckedChange. Each
 * composable packs per-parameter change flags into a $dirty int, fills in omitted parameters, and
 * registers a lambda that calls it again through a restart* helper.
 */
package com.renmero.mobile.android.salt.components.checkbox;

import androidx.compose.foundation.b2;
import androidx.compose.foundation.interaction.l;
import androidx.compose.foundation.interaction.m;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.selection.g;
import androidx.compose.foundation.x1;
import androidx.compose.material3.cb;
import androidx.compose.material3.n6;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.n2;
import androidx.compose.runtime.n3;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.r;
import androidx.compose.ui.res.d;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.state.a;
import androidx.compose.ui.text.b4;
import androidx.compose.ui.text.j4;
import androidx.compose.ui.unit.h;

import com.renmero.mobile.android.salt.SaltDrawableIds;
import com.renmero.mobile.android.salt.theme.SaltTheme;
import com.renmero.mobile.android.salt.utils.LayoutToCenter;
import com.renmero.mobile.android.salt.utils.OffsetToCenter;

import java.util.Arrays;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlin.TuplesKt;

/**
 * Holds the shared CheckboxSize value, the public checkbox composables, their private parts
 * (label, icon, additional text) and the small static helpers their lambdas delegate to, so that
 * no lambda body holds logic of its own.
 */
public abstract class SaltCheckboxKt {
    /**
     * Built once from 18.0F through h.g. SaltCheckboxWithText uses it as the icon's size through
     * a4.q, and CheckboxIcon passes it to cb.c when it builds the indication.
     */
    public static final float CheckboxSize = h.g(18.0F);

    /**
     * The convenience entry that takes a Boolean and a plain String. It resolves defaults and
     * change flags, wraps text, and passes everything else on to SaltCheckboxToggle unchanged. The
     * $default bits 8, 0x10, 0x20, 0x40, 0x80 and 0x100 mark modifier, disabled, additionalText,
     * errorText, promotionalStyle and isMandatory as omitted by the caller.
     */
    public static final void SaltCheckboxBoolean(boolean checked, String text, Function1 onCheckedChange, r modifier,
            boolean disabled, String additionalText, String errorText, boolean promotionalStyle, boolean isMandatory,
            androidx.compose.runtime.r composer, int $changed, int $default) {
        // $dirty gives each parameter a 3-bit slot, starting at bit 1: checked at 0xe, text at
        // 0x70, onCheckedChange at 0x380, and so on, 3 bits further each time. In a slot, the low
        // bit (2 for slot 0) is written when the comparison call returned false, the middle bit
        // (4) when it returned true, and both bits when the parameter was defaulted.
        int $dirty = $changed;
        androidx.compose.runtime.r $composer = composer.h(-1901851256);
        // A slot is filled here only when the caller left it empty in $changed. A non-zero slot
        // from the caller is kept as it is, and no comparison call is made for that parameter.
        if (($changed & 6) == 0) {
            $dirty = ($composer.a(checked) ? 4 : 2) | $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.W(text) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer.G(onCheckedChange) ? 256 : 128;
        }
        // When the modifier is omitted, its slot gets both bits (0xc00) and no comparison is made.
        // The real default is only substituted later, inside the body branch.
        int modifierDefault = $default & 8;
        r modifierValue;
        if (modifierDefault != 0) {
            $dirty |= 0xc00;
            modifierValue = modifier;
        } else if (($changed & 0xc00) == 0) {
            modifierValue = modifier;
            $dirty |= $composer.W(modifier) ? 2048 : 1024;
        } else {
            modifierValue = modifier;
        }
        int disabledDefault = $default & 0x10;
        if (disabledDefault != 0) {
            $dirty |= 0x6000;
        } else if (($changed & 0x6000) == 0) {
            $dirty |= $composer.a(disabled) ? 16384 : 8192;
        }
        int additionalTextDefault = $default & 0x20;
        String additionalTextValue;
        if (additionalTextDefault != 0) {
            $dirty |= 0x30000;
            additionalTextValue = additionalText;
        } else if ((0x30000 & $changed) == 0) {
            additionalTextValue = additionalText;
            $dirty |= $composer.W(additionalText) ? 131072 : 65536;
        } else {
            additionalTextValue = additionalText;
        }
        int errorTextDefault = $default & 0x40;
        if (errorTextDefault != 0) {
            $dirty |= 0x180000;
        } else if (($changed & 0x180000) == 0) {
            $dirty |= $composer.W(errorText) ? 1048576 : 524288;
        }
        int promotionalStyleDefault = $default & 0x80;
        if (promotionalStyleDefault != 0) {
            $dirty |= 0xc00000;
        } else if (($changed & 0xc00000) == 0) {
            $dirty |= $composer.a(promotionalStyle) ? 8388608 : 4194304;
        }
        int isMandatoryDefault = $default & 0x100;
        if (isMandatoryDefault != 0) {
            $dirty |= 0x6000000;
        } else if (($changed & 0x6000000) == 0) {
            $dirty |= $composer.a(isMandatory) ? 67108864 : 33554432;
        }
        // Starts at false, so an omitted promotionalStyle resolves to false. The body branch
        // copies the argument in only when bit 0x80 of $default is clear.
        boolean promotionalStyleValue = false;
        String errorTextValue;
        // 0x2492493 selects bit 0 plus the low bit of each of the nine slots, and 38347922 equals
        // 0x2492492, the same bits with bit 0 clear. The first argument is therefore false only
        // when bit 0 is clear and every slot has its low bit set, for example a slot value of 2 or
        // 6. Any slot holding only 4 makes it true.
        if ($composer.r(($dirty & 0x2492493) != 38347922, $dirty & 1)) {
            if (modifierDefault != 0) {
                modifierValue = r.M0;
            }
            if (disabledDefault != 0) {
                disabled = false;
            }
            if (additionalTextDefault != 0) {
                additionalTextValue = null;
            }
            if (errorTextDefault != 0) {
                errorTextValue = null;
            } else {
                errorTextValue = errorText;
            }
            if (promotionalStyleDefault == 0) {
                promotionalStyleValue = promotionalStyle;
            }
            if (isMandatoryDefault != 0) {
                isMandatory = false;
            }
            // The key passed to androidx.compose.runtime.t.m is the same number passed to
            // composer.h above. The t.m / t.l pair is entered only when t.j() returns true.
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-1901851256, $dirty, -1,
                        "com.renmero.mobile.android.salt.components.checkbox.SaltCheckbox (SaltCheckbox.kt:69)");
            }
            // The mask 0xfffff8e clears bit 0 and the text slot (0x70) and keeps every other slot.
            // Text is cleared because the second argument is a newly built
            // androidx.compose.ui.text.h, not the String whose comparison filled that slot. The
            // other eight parameters sit in the same slot positions in SaltCheckboxToggle.
            SaltCheckboxToggle(checked, new androidx.compose.ui.text.h(text, null, 2, null), onCheckedChange, modifierValue,
                    disabled, additionalTextValue, errorTextValue, promotionalStyleValue, isMandatory, $composer,
                    $dirty & 0xfffff8e, 0);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            // On the skip path, no defaults are applied. The raw arguments are kept so that the
            // restart lambda below gets them back.
            $composer.N();
            errorTextValue = errorText;
            promotionalStyleValue = promotionalStyle;
        }
        // The lambda captures the resolved values but passes the original $changed and $default.
        // Any parameter marked in $default is therefore reset to its default again in the next
        // body pass, whatever value was captured.
        s4 endRestartGroup = $composer.l();
        if (endRestartGroup != null) {
            r modifierArg = modifierValue;
            boolean disabledArg = disabled;
            String additionalTextArg = additionalTextValue;
            String errorTextArg = errorTextValue;
            boolean promotionalStyleArg = promotionalStyleValue;
            boolean isMandatoryArg = isMandatory;
            endRestartGroup.a((nextComposer, force) -> restartSaltCheckboxBoolean(checked, text, onCheckedChange,
                    modifierArg, disabledArg, additionalTextArg, errorTextArg, promotionalStyleArg, isMandatoryArg,
                    $changed, $default, nextComposer, force));
        }
    }

    /**
     * Converts the Boolean into a state with androidx.compose.ui.state.b.a and renders it through
     * SaltCheckboxWithText, always with error left at its default. The parameter order and slot
     * layout match SaltCheckboxBoolean.
     */
    public static final void SaltCheckboxToggle(boolean checked, androidx.compose.ui.text.h text, Function1 onCheckedChange,
            r modifier, boolean disabled, String additionalText, String errorText, boolean promotionalStyle,
            boolean isMandatory, androidx.compose.runtime.r composer, int $changed, int $default) {
        int $dirty = $changed;
        androidx.compose.runtime.r $composer = composer.h(620004410);
        if (($changed & 6) == 0) {
            $dirty = ($composer.a(checked) ? 4 : 2) | $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.W(text) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer.G(onCheckedChange) ? 256 : 128;
        }
        int modifierDefault = $default & 8;
        r modifierValue;
        if (modifierDefault != 0) {
            $dirty |= 0xc00;
            modifierValue = modifier;
        } else if (($changed & 0xc00) == 0) {
            modifierValue = modifier;
            $dirty |= $composer.W(modifier) ? 2048 : 1024;
        } else {
            modifierValue = modifier;
        }
        int disabledDefault = $default & 0x10;
        if (disabledDefault != 0) {
            $dirty |= 0x6000;
        } else if (($changed & 0x6000) == 0) {
            $dirty |= $composer.a(disabled) ? 16384 : 8192;
        }
        int additionalTextDefault = $default & 0x20;
        String additionalTextValue;
        if (additionalTextDefault != 0) {
            $dirty |= 0x30000;
            additionalTextValue = additionalText;
        } else if ((0x30000 & $changed) == 0) {
            additionalTextValue = additionalText;
            $dirty |= $composer.W(additionalText) ? 131072 : 65536;
        } else {
            additionalTextValue = additionalText;
        }
        int errorTextDefault = $default & 0x40;
        if (errorTextDefault != 0) {
            $dirty |= 0x180000;
        } else if ((0x180000 & $changed) == 0) {
            $dirty |= $composer.W(errorText) ? 1048576 : 524288;
        }
        int promotionalStyleDefault = $default & 0x80;
        if (promotionalStyleDefault != 0) {
            $dirty |= 0xc00000;
        } else if (($changed & 0xc00000) == 0) {
            $dirty |= $composer.a(promotionalStyle) ? 8388608 : 4194304;
        }
        int isMandatoryDefault = $default & 0x100;
        if (isMandatoryDefault != 0) {
            $dirty |= 0x6000000;
        } else if (($changed & 0x6000000) == 0) {
            $dirty |= $composer.a(isMandatory) ? 67108864 : 33554432;
        }
        String errorTextValue;
        if ($composer.r(($dirty & 0x2492493) != 38347922, $dirty & 1)) {
            if (modifierDefault != 0) {
                modifierValue = r.M0;
            }
            if (disabledDefault != 0) {
                disabled = false;
            }
            if (additionalTextDefault != 0) {
                additionalTextValue = null;
            }
            if (errorTextDefault != 0) {
                errorTextValue = null;
            } else {
                errorTextValue = errorText;
            }
            if (promotionalStyleDefault != 0) {
                promotionalStyle = false;
            }
            if (isMandatoryDefault != 0) {
                isMandatory = false;
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(620004410, $dirty, -1,
                        "com.renmero.mobile.android.salt.components.checkbox.SaltCheckbox (SaltCheckbox.kt:118)");
            }
            // checked is mapped to a state value here. This is why slot 0 of the flags passed
            // below is cleared: that slot described the Boolean, not this state object.
            a state = androidx.compose.ui.state.b.a(checked);
            // SaltCheckboxWithText has an extra error parameter in slot 4, so every slot from
            // disabled onward moves up by one slot, which is 3 bits. For example, disabled's
            // 0xe000 shifted by 3 becomes 0x70000, which is disabled's slot in
            // SaltCheckboxWithText, and isMandatory's 0xe000000 becomes 0x70000000.
            int shiftedDirty = $dirty << 3;
            // 0x1ff0 carries text, onCheckedChange and modifier over unshifted (slots 1 to 3). The
            // literal false for error is paired with $default = 16, which is bit 0x10, error's
            // default bit, so SaltCheckboxWithText resolves error to false itself.
            SaltCheckboxWithText(state, text, onCheckedChange, modifierValue, false, disabled, additionalTextValue,
                    errorTextValue, promotionalStyle, isMandatory, $composer,
                    $dirty & 0x1ff0 | 0x70000 & shiftedDirty | 0x380000 & shiftedDirty | 0x1c00000 & shiftedDirty
                            | 0xe000000 & shiftedDirty | shiftedDirty & 0x70000000, 16);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            $composer.N();
            errorTextValue = errorText;
        }
        s4 endRestartGroup = $composer.l();
        if (endRestartGroup != null) {
            r modifierArg = modifierValue;
            boolean disabledArg = disabled;
            String additionalTextArg = additionalTextValue;
            String errorTextArg = errorTextValue;
            boolean promotionalStyleArg = promotionalStyle;
            boolean isMandatoryArg = isMandatory;
            endRestartGroup.a((nextComposer, force) -> restartSaltCheckboxToggle(checked, text, onCheckedChange,
                    modifierArg, disabledArg, additionalTextArg, errorTextArg, promotionalStyleArg, isMandatoryArg,
                    $changed, $default, nextComposer, force));
        }
    }

    /**
     * The entry for a caller that already has a state value but a plain String label. It wraps the
     * String and delegates to SaltCheckboxWithText with the same shifting of flags as
     * SaltCheckboxToggle.
     */
    public static final void SaltCheckboxWithString(a state, String text, Function1 onCheckedChange, r modifier,
            boolean disabled, String additionalText, String errorText, boolean promotionalStyle, boolean isMandatory,
            androidx.compose.runtime.r composer, int $changed, int $default) {
        int $dirty = $changed;
        androidx.compose.runtime.r $composer = composer.h(-1840376093);
        if (($changed & 6) == 0) {
            // The state is compared by its ordinal through $composer.c rather than by identity,
            // and the result fills slot 0.
            $dirty = ($composer.c(state.ordinal()) ? 4 : 2) | $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.W(text) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer.G(onCheckedChange) ? 256 : 128;
        }
        int modifierDefault = $default & 8;
        r modifierValue;
        if (modifierDefault != 0) {
            $dirty |= 0xc00;
            modifierValue = modifier;
        } else if (($changed & 0xc00) == 0) {
            modifierValue = modifier;
            $dirty |= $composer.W(modifier) ? 2048 : 1024;
        } else {
            modifierValue = modifier;
        }
        int disabledDefault = $default & 0x10;
        if (disabledDefault != 0) {
            $dirty |= 0x6000;
        } else if (($changed & 0x6000) == 0) {
            $dirty |= $composer.a(disabled) ? 16384 : 8192;
        }
        int additionalTextDefault = $default & 0x20;
        String additionalTextValue;
        if (additionalTextDefault != 0) {
            $dirty |= 0x30000;
            additionalTextValue = additionalText;
        } else if ((0x30000 & $changed) == 0) {
            additionalTextValue = additionalText;
            $dirty |= $composer.W(additionalText) ? 131072 : 65536;
        } else {
            additionalTextValue = additionalText;
        }
        int errorTextDefault = $default & 0x40;
        if (errorTextDefault != 0) {
            $dirty |= 0x180000;
        } else if ((0x180000 & $changed) == 0) {
            $dirty |= $composer.W(errorText) ? 1048576 : 524288;
        }
        int promotionalStyleDefault = $default & 0x80;
        if (promotionalStyleDefault != 0) {
            $dirty |= 0xc00000;
        } else if (($changed & 0xc00000) == 0) {
            $dirty |= $composer.a(promotionalStyle) ? 8388608 : 4194304;
        }
        int isMandatoryDefault = $default & 0x100;
        if (isMandatoryDefault != 0) {
            $dirty |= 0x6000000;
        } else if (($changed & 0x6000000) == 0) {
            $dirty |= $composer.a(isMandatory) ? 67108864 : 33554432;
        }
        String errorTextValue;
        if ($composer.r(($dirty & 0x2492493) != 38347922, $dirty & 1)) {
            if (modifierDefault != 0) {
                modifierValue = r.M0;
            }
            if (disabledDefault != 0) {
                disabled = false;
            }
            if (additionalTextDefault != 0) {
                additionalTextValue = null;
            }
            if (errorTextDefault != 0) {
                errorTextValue = null;
            } else {
                errorTextValue = errorText;
            }
            if (promotionalStyleDefault != 0) {
                promotionalStyle = false;
            }
            if (isMandatoryDefault != 0) {
                isMandatory = false;
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-1840376093, $dirty, -1,
                        "com.renmero.mobile.android.salt.components.checkbox.SaltCheckbox (SaltCheckbox.kt:167)");
            }
            // A new text object is built from the String on every body pass. This is why the text
            // slot is not carried into the call below.
            androidx.compose.ui.text.h annotatedText = new androidx.compose.ui.text.h(text, null, 2, null);
            int shiftedDirty = $dirty << 3;
            // 0x1f8e keeps slots 0, 2 and 3 (state, onCheckedChange, modifier) and drops bit 0 and
            // the text slot, because annotatedText is not the compared String. The shifted parts
            // relocate disabled through isMandatory exactly as in SaltCheckboxToggle.
            SaltCheckboxWithText(state, annotatedText, onCheckedChange, modifierValue, false, disabled,
                    additionalTextValue, errorTextValue, promotionalStyle, isMandatory, $composer,
                    $dirty & 0x1f8e | 0x70000 & shiftedDirty | 0x380000 & shiftedDirty | 0x1c00000 & shiftedDirty
                            | 0xe000000 & shiftedDirty | shiftedDirty & 0x70000000, 16);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            $composer.N();
            errorTextValue = errorText;
        }
        s4 endRestartGroup = $composer.l();
        if (endRestartGroup != null) {
            r modifierArg = modifierValue;
            boolean disabledArg = disabled;
            String additionalTextArg = additionalTextValue;
            String errorTextArg = errorTextValue;
            boolean promotionalStyleArg = promotionalStyle;
            boolean isMandatoryArg = isMandatory;
            endRestartGroup.a((nextComposer, force) -> restartSaltCheckboxWithString(state, text, onCheckedChange,
                    modifierArg, disabledArg, additionalTextArg, errorTextArg, promotionalStyleArg, isMandatoryArg,
                    $changed, $default, nextComposer, force));
        }
    }

    /**
     * Renders the checkbox. A toggle modifier built from modifier, state and the click handler
     * wraps a horizontal node. That node holds the icon, and, when there is any text to show, a
     * column holding the label, the additional text and the error text. Unlike the other entries,
     * it has ten parameter slots: error is slot 4, and the $default bits run from 8 up to 0x200.
     */
    public static final void SaltCheckboxWithText(a state, androidx.compose.ui.text.h text, Function1 onCheckedChange,
            r modifier, boolean error, boolean disabled, String additionalText, String errorText,
            boolean promotionalStyle, boolean isMandatory, androidx.compose.runtime.r composer, int $changed,
            int $default) {
        // Starts as the given text. Inside the column it may be set to null when text is empty, or
        // replaced with a built value that wraps text when isMandatory is set.
        androidx.compose.ui.text.h labelText = text;
        int $dirty = $changed;
        androidx.compose.runtime.r $composer = composer.h(-1875744869);
        if (($changed & 6) == 0) {
            $dirty = ($composer.c(state.ordinal()) ? 4 : 2) | $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.W(text) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer.G(onCheckedChange) ? 256 : 128;
        }
        int modifierDefault = $default & 8;
        r modifierValue;
        if (modifierDefault != 0) {
            $dirty |= 0xc00;
            modifierValue = modifier;
        } else if (($changed & 0xc00) == 0) {
            modifierValue = modifier;
            $dirty |= $composer.W(modifier) ? 2048 : 1024;
        } else {
            modifierValue = modifier;
        }
        // With error taking slot 4 (0x6000), disabled moves to 0x30000, additionalText to
        // 0x180000, errorText to 0xc00000, promotionalStyle to 0x6000000 and isMandatory to
        // 0x30000000.
        int errorDefault = $default & 0x10;
        if (errorDefault != 0) {
            $dirty |= 0x6000;
        } else if (($changed & 0x6000) == 0) {
            $dirty |= $composer.a(error) ? 16384 : 8192;
        }
        int disabledDefault = $default & 0x20;
        if (disabledDefault != 0) {
            $dirty |= 0x30000;
        } else if (($changed & 0x30000) == 0) {
            $dirty |= $composer.a(disabled) ? 131072 : 65536;
        }
        int additionalTextDefault = $default & 0x40;
        if (additionalTextDefault != 0) {
            $dirty |= 0x180000;
        } else if (($changed & 0x180000) == 0) {
            $dirty |= $composer.W(additionalText) ? 1048576 : 524288;
        }
        int errorTextDefault = $default & 0x80;
        if (errorTextDefault != 0) {
            $dirty |= 0xc00000;
        } else if (($changed & 0xc00000) == 0) {
            $dirty |= $composer.W(errorText) ? 8388608 : 4194304;
        }
        int promotionalStyleDefault = $default & 0x100;
        if (promotionalStyleDefault != 0) {
            $dirty |= 0x6000000;
        } else if (($changed & 0x6000000) == 0) {
            $dirty |= $composer.a(promotionalStyle) ? 67108864 : 33554432;
        }
        int isMandatoryDefault = $default & 0x200;
        if (isMandatoryDefault != 0) {
            $dirty |= 0x30000000;
        } else if (($changed & 0x30000000) == 0) {
            $dirty |= $composer.a(isMandatory) ? 536870912 : 268435456;
        }
        String errorTextValue;
        String additionalTextValue;
        // This is the same skip test as in the other entries, widened to ten slots: 0x12492492
        // adds isMandatory's low bit, 0x10000000, and the literal 306783378 equals 0x12492492.
        if ($composer.r(($dirty & 0x12492493) != 306783378, $dirty & 1)) {
            if (modifierDefault != 0) {
                modifierValue = r.M0;
            }
            if (errorDefault != 0) {
                error = false;
            }
            if (disabledDefault != 0) {
                disabled = false;
            }
            if (additionalTextDefault != 0) {
                additionalTextValue = null;
            } else {
                additionalTextValue = additionalText;
            }
            if (errorTextDefault != 0) {
                errorTextValue = null;
            } else {
                errorTextValue = errorText;
            }
            if (promotionalStyleDefault != 0) {
                promotionalStyle = false;
            }
            if (isMandatoryDefault != 0) {
                isMandatory = false;
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-1875744869, $dirty, -1,
                        "com.renmero.mobile.android.salt.components.checkbox.SaltCheckbox (SaltCheckbox.kt:217)");
            }
            // Built by l.a() only when $composer.E() returns composerCompanion.a(). Otherwise the
            // stored object is reused. The same object goes to the toggle modifier and to
            // CheckboxIcon, which lets both see the same interactions.
            Object cachedInteractionSource = $composer.E();
            androidx.compose.runtime.r.a composerCompanion = androidx.compose.runtime.r.a_5;
            if (cachedInteractionSource == composerCompanion.a()) {
                cachedInteractionSource = l.a();
                $composer.v(cachedInteractionSource);
            }
            m interactionSource = (m) cachedInteractionSource;
            // Holder created by n3.a(0.0F), so it reads 0 until the label first reports. Despite
            // its name, it is written by onLabelLayout, which stores a position computed from the
            // label's layout, not a measured width.
            Object cachedLabelWidth = $composer.E();
            if (cachedLabelWidth == composerCompanion.a()) {
                cachedLabelWidth = n3.a(0.0F);
                $composer.v(cachedLabelWidth);
            }
            n2 labelWidth = (n2) cachedLabelWidth;
            // Holder starting at 0, written only through the icon callback passed to
            // LayoutToCenter, and read by OffsetToCenter for the column.
            Object cachedIconWidth = $composer.E();
            if (cachedIconWidth == composerCompanion.a()) {
                cachedIconWidth = n3.a(0.0F);
                $composer.v(cachedIconWidth);
            }
            n2 iconWidth = (n2) cachedIconWidth;
            // The error look requires that the checkbox is not disabled, that either the error
            // flag or an errorText is given, and that state is not a.On. For example, errorText
            // "Required" with state a.On gives false, and so does the same errorText with disabled
            // true. With error false and errorText null, the result is also false.
            boolean isError = !disabled && (error || errorTextValue != null) && state != a.On;
            boolean isEnabled = !disabled;
            androidx.compose.ui.semantics.n role = androidx.compose.ui.semantics.n.j(androidx.compose.ui.semantics.n.b.c());
            int stateBits = $dirty & 0xe;
            // The click handler is rebuilt when the onCheckedChange slot equals 256 or the state
            // slot equals 4, both being the "comparison returned true" values. It is also built
            // when nothing is cached yet. Otherwise the cached handler, with its older captures,
            // is reused.
            int onClickInvalid = (($dirty & 0x380) == 256 ? 1 : 0) | (stateBits == 4 ? 1 : 0);
            Object cachedOnClick = $composer.E();
            if (onClickInvalid != 0 || cachedOnClick == composerCompanion.a()) {
                cachedOnClick = (Function0) () -> onCheckboxClick(onCheckedChange, state);
                $composer.v(cachedOnClick);
            }
            // The whole row is the toggle target: state, the shared interactionSource, isEnabled
            // and the role go into g.d together with the cached click handler. A disabled checkbox
            // therefore still gets the modifier, but with isEnabled false.
            r toggleModifier = g.d(modifierValue, state, interactionSource, null, isEnabled, role, (Function0) cachedOnClick);
            k arrangements = k.a;
            SaltTheme theme = SaltTheme.INSTANCE;
            // The gap between the icon and the text column comes from the theme's icon gap. The
            // column further down uses the text gap instead.
            k.f rowArrangement = arrangements.r(theme.getSpacing($composer, 6).getIconGap());
            c.a alignments = c.a_5;
            z0 rowMeasurePolicy = t3.b(rowArrangement, alignments.l(), $composer, 0);
            int rowKeyHash = Long.hashCode(androidx.compose.runtime.m.b($composer, 0));
            f0 rowLocalMap = $composer.t();
            r rowModifier = androidx.compose.ui.m.h($composer, toggleModifier);
            androidx.compose.ui.node.t.a nodeFactory = androidx.compose.ui.node.t.P0;
            Function0 rowConstructor = nodeFactory.k();
            // androidx.compose.runtime.m.d() is called when $composer.k() returns null. Node
            // creation then proceeds in either case.
            if ($composer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            // After $composer.J(), a node is created through $composer.M with rowConstructor when
            // $composer.f() is true, and $composer.u() is called otherwise. The matching
            // $composer.x() comes after the icon and the optional column, so both end up as
            // children of this node.
            $composer.J();
            if ($composer.f()) {
                $composer.M(rowConstructor);
            } else {
                $composer.u();
            }
            // The measure policy, local map, key hash and modifier are applied through b6.g in
            // this fixed order, with a b6.f call between the key hash and the modifier. The column
            // below repeats the same sequence.
            androidx.compose.runtime.r rowUpdater = b6.c($composer);
            b6.g(rowUpdater, rowMeasurePolicy, nodeFactory.m());
            b6.g(rowUpdater, rowLocalMap, nodeFactory.o());
            b6.g(rowUpdater, rowKeyHash, nodeFactory.l());
            b6.f(rowUpdater, nodeFactory.j());
            b6.g(rowUpdater, rowModifier, nodeFactory.n());
            x3 rowScope = x3.a_5;
            r.a modifierCompanion = r.M0;
            // The icon is sized to CheckboxSize on both axes through a4.q, before any centring is
            // applied.
            r iconSizeModifier = a4.q(modifierCompanion, CheckboxSize);
            // Created once and never rebuilt. It captures only the iconWidth holder, which itself
            // is kept across passes, so it needs no change check.
            Object cachedIconCallback = $composer.E();
            if (cachedIconCallback == composerCompanion.a()) {
                cachedIconCallback = (Function1) value -> updateIconWidth(iconWidth, (Float) value);
                $composer.v(cachedIconCallback);
            }
            // LayoutToCenter receives the label value read at this moment, plus a callback for
            // reporting back into iconWidth. The icon's placement therefore follows whatever the
            // label last reported, which is 0 before the label has been laid out.
            r iconModifier = LayoutToCenter.layoutToCenter(iconSizeModifier, (Function1) cachedIconCallback,
                    getLabelWidth(labelWidth), $composer, 54);
            // disabled sits in slot 5 (bits 16 to 18) here. Shifting right by 9 moves it to bits 7
            // to 9, which is CheckboxIcon's disabled slot. The same value is reused for
            // CheckboxAdditionalText, where disabled is also slot 2.
            int disabledBits = $dirty >> 9 & 0x380;
            // The error argument is isError, not the raw error flag. State's slot is forwarded as
            // stateBits. 0xc00 marks interactionSource's slot with both bits, since that object is
            // the cached one. Error's slot is left empty, so CheckboxIcon compares isError itself.
            CheckboxIcon(state, isError, disabled, interactionSource, iconModifier, $composer,
                    stateBits | 0xc00 | disabledBits, 0);
            // The column is skipped entirely when text is empty and both additionalText and
            // errorText are null. Only the icon is then drawn.
            if (text.length() > 0 || additionalTextValue != null || errorTextValue != null) {
                $composer.X(-316505668);
                k.f columnArrangement = arrangements.r(theme.getSpacing($composer, 6).getTextGap());
                // Shifts the text column so that the label and the icon line up
                r columnOffsetModifier = OffsetToCenter.offsetToCenter(modifierCompanion, getLabelWidth(labelWidth),
                        getIconWidth(iconWidth), $composer, 6);
                // The column is aligned with alignments.k() and takes the column offset modifier,
                // so its position depends on both float holders.
                z0 columnMeasurePolicy = g0.a(columnArrangement, alignments.k(), $composer, 0);
                int columnKeyHash = Long.hashCode(androidx.compose.runtime.m.b($composer, 0));
                f0 columnLocalMap = $composer.t();
                r columnModifier = androidx.compose.ui.m.h($composer, columnOffsetModifier);
                Function0 columnConstructor = nodeFactory.k();
                if ($composer.k() == null) {
                    androidx.compose.runtime.m.d();
                }
                $composer.J();
                if ($composer.f()) {
                    $composer.M(columnConstructor);
                } else {
                    $composer.u();
                }
                androidx.compose.runtime.r columnUpdater = b6.c($composer);
                b6.g(columnUpdater, columnMeasurePolicy, nodeFactory.m());
                b6.g(columnUpdater, columnLocalMap, nodeFactory.o());
                b6.g(columnUpdater, columnKeyHash, nodeFactory.l());
                b6.f(columnUpdater, nodeFactory.j());
                b6.g(columnUpdater, columnModifier, nodeFactory.n());
                k0 columnScope = k0.a_5;
                // With an empty text, labelText becomes null, and the label check below skips the
                // label even when isMandatory is set.
                if (text.length() == 0) {
                    $composer.X(-621756819);
                    $composer.R();
                    labelText = null;
                } else if (isMandatory) {
                    $composer.X(-435697174);
                    androidx.compose.ui.text.h.b builder = new androidx.compose.ui.text.h.b(0, 1, null);
                    // The mandatory format is filled with '|' and split there to wrap the label
                    List parts = StringsKt.split(String.format(theme.getConfig($composer, 6).getMandatoryLabelFormat(),
                            Arrays.copyOf(new Object[]{Character.valueOf('|')}, 1)), new char[]{'|'}, false, 0);
                    // Exactly one '|' must come out of the formatted string. If the format has no
                    // placeholder, parts has a single element and parts.get(1) throws
                    // IndexOutOfBoundsException, and pieces after a second '|' are ignored. For
                    // example, "%s *" gives "| *", which splits into "" and " *".
                    String prefix = (String) parts.get(0);
                    String suffix = (String) parts.get(1);
                    // The output is assembled as prefix, then the caller's text, then suffix.
                    // Because text is added through builder.i rather than as a plain string, the
                    // caller's text object is carried into the built result.
                    builder.k(prefix);
                    builder.i(text);
                    builder.k(suffix);
                    labelText = builder.u();
                    $composer.R();
                } else {
                    $composer.X(-435686475);
                    $composer.R();
                }
                // Read on every pass, even when no label is drawn, and then compared below as part
                // of semanticsInvalid.
                String mandatoryDescription = theme.getConfig($composer, 6).getMandatoryDescription();
                // A mandatory label with a non-empty text always reaches here, because the built
                // value contains at least the original text.
                if (labelText != null && labelText.length() > 0) {
                    $composer.X(-621195625);
                    Object cachedLabelCallback = $composer.E();
                    if (cachedLabelCallback == composerCompanion.a()) {
                        // Created once. When the label's layout reports, onLabelLayout's result
                        // goes through updateLabelWidth into the labelWidth holder that the icon
                        // and the column offset read.
                        cachedLabelCallback = (Function1) value -> updateLabelWidth(labelWidth, (Float) value);
                        $composer.v(cachedLabelCallback);
                    }
                    Function1 onLabelPositioned = (Function1) cachedLabelCallback;
                    // The plain | operator is used rather than ||, so
                    // $composer.W(mandatoryDescription) is called on every pass. The semantics
                    // lambda is rebuilt when text changed (0x70 slot equals 32), when isMandatory
                    // changed (0x70000000 slot equals 536870912), or when W returns true.
                    boolean semanticsInvalid = ($dirty & 0x70) == 32 | ($dirty & 0x70000000) == 536870912
                            | $composer.W(mandatoryDescription);
                    Object cachedSemantics = $composer.E();
                    if (semanticsInvalid || cachedSemantics == composerCompanion.a()) {
                        boolean mandatory = isMandatory;
                        // The lambda captures the original text, not labelText, so the mandatory
                        // semantic string uses the label without the prefix and suffix from the
                        // format.
                        cachedSemantics = (Function1) receiver -> labelSemantics(mandatory, text, mandatoryDescription,
                                (j1) receiver);
                        $composer.v(cachedSemantics);
                    }
                    // disabled's slot 5 shifted right by 12 lands on bits 4 to 6, which is
                    // CheckboxLabel's disabled slot. 0x180 marks the cached position callback's
                    // slot with both bits. The label's text slot is left empty because labelText
                    // may be a newly built value.
                    CheckboxLabel(labelText, disabled, onLabelPositioned,
                            a0.d(modifierCompanion, false, (Function1) cachedSemantics, 1, null), $composer,
                            $dirty >> 12 & 0x70 | 0x180, 0);
                    $composer.R();
                } else {
                    $composer.X(-620739150);
                    $composer.R();
                }
                // Shown whenever additionalText is non-null, including when it is empty, and
                // independent of the error state.
                if (additionalTextValue != null) {
                    $composer.X(-620687318);
                    // additionalText's slot 6 (bits 19 to 21) shifted right by 18 becomes bits 1
                    // to 3, slot 0. promotionalStyle's slot 8 (bits 25 to 27) shifted right by 21
                    // becomes bits 4 to 6, slot 1. disabledBits supplies slot 2.
                    CheckboxAdditionalText(additionalTextValue, promotionalStyle, disabled, $composer,
                            $dirty >> 18 & 0xe | $dirty >> 21 & 0x70 | disabledBits);
                    $composer.R();
                } else {
                    $composer.X(-620464366);
                    $composer.R();
                }
                // Both conditions are required. A non-null errorTextValue is therefore hidden
                // while disabled or while state is a.On, since isError is false in both cases.
                if (errorTextValue != null && isError) {
                    $composer.X(-620379054);
                    long errorColor = theme.getColors($composer, 6).getContentError();
                    j4 errorStyle = theme.getTypography($composer, 6).getCaptionStyle();
                    // The string "salt-checkbox-error-text" is attached through v6.a. errorText's
                    // slot 7 (bits 22 to 24) shifted right by 21 becomes slot 0, and 0x30 marks
                    // slot 1, the tagged modifier, with both bits.
                    sd.h(errorTextValue, v6.a(modifierCompanion, "salt-checkbox-error-text"), errorColor, null, 0L, null,
                            null, null, 0L, null, null, 0L, 0, false, 0, 0, null, errorStyle, $composer,
                            $dirty >> 21 & 0xe | 0x30, 0, 131064);
                    $composer.R();
                } else {
                    $composer.X(-620084430);
                    $composer.R();
                }
                // Closes the column node opened at $composer.J() inside this branch. The
                // $composer.R() after it closes the X(-316505668) group.
                $composer.x();
                $composer.R();
            } else {
                $composer.X(-314582397);
                $composer.R();
            }
            $composer.x();
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            // On the skip path, both strings take the raw arguments again so that the restart
            // lambda receives what the caller passed.
            $composer.N();
            additionalTextValue = additionalText;
            errorTextValue = errorText;
        }
        // The error flag is captured along with the other resolved values. As in the other
        // entries, $changed and $default are passed through unchanged.
        s4 endRestartGroup = $composer.l();
        if (endRestartGroup != null) {
            r modifierArg = modifierValue;
            boolean errorArg = error;
            boolean disabledArg = disabled;
            String additionalTextArg = additionalTextValue;
            String errorTextArg = errorTextValue;
            boolean promotionalStyleArg = promotionalStyle;
            boolean isMandatoryArg = isMandatory;
            endRestartGroup.a((nextComposer, force) -> restartSaltCheckboxWithText(state, text, onCheckedChange,
                    modifierArg, errorArg, disabledArg, additionalTextArg, errorTextArg, promotionalStyleArg,
                    isMandatoryArg, $changed, $default, nextComposer, force));
        }
    }

    /**
     * Returns the same value as the CheckboxSize field.
     */
    public static final float getCheckboxSize() {
        return CheckboxSize;
    }

    /**
     * Draws the label text in the theme's label style, in a color chosen by disabled. After each
     * text layout, it passes one float from the layout result to onPositionChanged through
     * onLabelLayout.
     */
    public static final void CheckboxLabel(androidx.compose.ui.text.h text, boolean disabled, Function1 onPositionChanged,
            r modifier, androidx.compose.runtime.r composer, int $changed, int $default) {
        int $dirty = $changed;
        androidx.compose.runtime.r $composer = composer.h(-744312662);
        if (($changed & 6) == 0) {
            $dirty = ($composer.W(text) ? 4 : 2) | $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.a(disabled) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer.G(onPositionChanged) ? 256 : 128;
        }
        int modifierDefault = $default & 8;
        r modifierValue;
        if (modifierDefault != 0) {
            $dirty |= 0xc00;
            modifierValue = modifier;
        } else if (($changed & 0xc00) == 0) {
            modifierValue = modifier;
            $dirty |= $composer.W(modifier) ? 2048 : 1024;
        } else {
            modifierValue = modifier;
        }
        // Four slots: 0x493 is bit 0 plus the low bits 0x2, 0x10, 0x80 and 0x400, and 1170 equals
        // 0x492.
        if ($composer.r(($dirty & 0x493) != 1170, $dirty & 1)) {
            if (modifierDefault != 0) {
                modifierValue = r.M0;
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-744312662, $dirty, -1,
                        "com.renmero.mobile.android.salt.components.checkbox.CheckboxLabel (SaltCheckbox.kt:344)");
            }
            SaltTheme theme;
            long color;
            // The disabled color replaces the primary one. Both branches read the same theme
            // instance, which is then used for the typography below.
            if (!disabled) {
                $composer.X(1975077083);
                theme = SaltTheme.INSTANCE;
                color = theme.getColors($composer, 6).getContentPrimary();
                $composer.R();
            } else {
                $composer.X(1975078716);
                theme = SaltTheme.INSTANCE;
                color = theme.getColors($composer, 6).getContentDisabled();
                $composer.R();
            }
            j4 style = theme.getTypography($composer, 6).getLabelStyle();
            // Attaches the string "salt-checkbox-label" through v6.a, on top of whatever modifier
            // the caller supplied or the r.M0 default.
            r labelModifier = v6.a(modifierValue, "salt-checkbox-label");
            // The layout callback is rebuilt only when the onPositionChanged slot equals 256, or
            // when nothing is cached yet. SaltCheckboxWithText always passes that slot as 0x180,
            // so from there the callback is built only once.
            int callbackInvalid = ($dirty & 0x380) == 256 ? 1 : 0;
            Object cachedLayoutCallback = $composer.E();
            if (callbackInvalid != 0 || cachedLayoutCallback == androidx.compose.runtime.r.a_5.a()) {
                cachedLayoutCallback = (Function1) layoutResult -> onLabelLayout(onPositionChanged, (b4) layoutResult);
                $composer.v(cachedLayoutCallback);
            }
            // The cached callback is passed just before style. Only text's slot, $dirty & 0xe, is
            // forwarded as the change flags.
            sd.i(text, labelModifier, color, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (Function1) cachedLayoutCallback, style, $composer, $dirty & 0xe, 0, 131064);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            $composer.N();
        }
        s4 endRestartGroup = $composer.l();
        if (endRestartGroup != null) {
            r modifierArg = modifierValue;
            endRestartGroup.a((nextComposer, force) -> restartCheckboxLabel(text, disabled, onPositionChanged, modifierArg,
                    $changed, $default, nextComposer, force));
        }
    }

    /**
     * Draws the checkbox glyph inside a clickable-style modifier built by x1.d from the shared
     * interactionSource and a cached indication. The (state, error) pair is handed to
     * androidx.compose.animation.p.b as its target, and checkboxIconContent draws each target.
     */
    public static final void CheckboxIcon(a state, boolean error, boolean disabled, m interactionSource, r modifier,
            androidx.compose.runtime.r composer, int $changed, int $default) {
        int $dirty = $changed;
        androidx.compose.runtime.r $composer = composer.h(-1246741631);
        if (($changed & 6) == 0) {
            $dirty = ($composer.c(state.ordinal()) ? 4 : 2) | $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.a(error) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer.a(disabled) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= $composer.W(interactionSource) ? 2048 : 1024;
        }
        int modifierDefault = $default & 0x10;
        r modifierValue;
        if (modifierDefault != 0) {
            $dirty |= 0x6000;
            modifierValue = modifier;
        } else if (($changed & 0x6000) == 0) {
            modifierValue = modifier;
            $dirty |= $composer.W(modifier) ? 16384 : 8192;
        } else {
            modifierValue = modifier;
        }
        // Five slots: 0x2493 is bit 0 plus the low bits 0x2, 0x10, 0x80, 0x400 and 0x2000, and
        // 9362 equals 0x2492.
        if ($composer.r(($dirty & 0x2493) != 9362, $dirty & 1)) {
            if (modifierDefault != 0) {
                modifierValue = r.M0;
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-1246741631, $dirty, -1,
                        "com.renmero.mobile.android.salt.components.checkbox.CheckboxIcon (SaltCheckbox.kt:302)");
            }
            // Read on every pass. It only affects the indication when that indication is first
            // created.
            long indicationColor = SaltTheme.INSTANCE.getColors($composer, 6).getContentPrimary();
            Object cachedIndication = $composer.E();
            // Built once from cb.c(false, CheckboxSize, indicationColor). The cache check does not
            // look at indicationColor, so a later change of that color does not rebuild the
            // indication.
            if (cachedIndication == androidx.compose.runtime.r.a_5.a()) {
                cachedIndication = cb.c(false, CheckboxSize, indicationColor);
                $composer.v(cachedIndication);
            }
            b2 indication = (b2) cachedIndication;
            // Only state and error form the target pair. disabled is captured by the content
            // lambda instead, so a change in disabled alone does not change the target.
            androidx.compose.animation.p.b(TuplesKt.to(state, error), x1.d(modifierValue, interactionSource, indication), null, null,
                    p.d(-86569190, true,
                    (kotlin.jvm.functions.Function3) (target, contentComposer, contentChanged) -> checkboxIconContent(disabled,
                    (Pair) target, (androidx.compose.runtime.r) contentComposer, (Integer) contentChanged), $composer, 54),
                    $composer, 24576, 12);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            $composer.N();
        }
        s4 endRestartGroup = $composer.l();
        if (endRestartGroup != null) {
            r modifierArg = modifierValue;
            endRestartGroup.a((nextComposer, force) -> restartCheckboxIcon(state, error, disabled, interactionSource,
                    modifierArg, $changed, $default, nextComposer, force));
        }
    }

    /**
     * Draws additionalText in the caption style, with the tag "salt-checkbox-additional-text". It
     * has no modifier or defaults, so it takes no $default argument.
     */
    public static final void CheckboxAdditionalText(String text, boolean promotionalStyle, boolean disabled,
            androidx.compose.runtime.r composer, int $changed) {
        int $dirty = $changed;
        androidx.compose.runtime.r $composer = composer.h(1178536192);
        if (($changed & 6) == 0) {
            $dirty = ($composer.W(text) ? 4 : 2) | $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.a(promotionalStyle) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer.a(disabled) ? 256 : 128;
        }
        // Three slots: 0x93 is bit 0 plus 0x2, 0x10 and 0x80, and 146 equals 0x92.
        if ($composer.r(($dirty & 0x93) != 146, $dirty & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(1178536192, $dirty, -1,
                        "com.renmero.mobile.android.salt.components.checkbox.CheckboxAdditionalText (SaltCheckbox.kt:367)");
            }
            SaltTheme theme;
            long color;
            // disabled wins over promotionalStyle, so a disabled promotional text uses the
            // disabled color. Only when neither is set is the primary color used.
            if (disabled) {
                $composer.X(-1298080334);
                theme = SaltTheme.INSTANCE;
                color = theme.getColors($composer, 6).getContentDisabled();
                $composer.R();
            } else if (promotionalStyle) {
                $composer.X(-1298078381);
                theme = SaltTheme.INSTANCE;
                color = theme.getColors($composer, 6).getContentPromotional();
                $composer.R();
            } else {
                $composer.X(-1298076687);
                theme = SaltTheme.INSTANCE;
                color = theme.getColors($composer, 6).getContentPrimary();
                $composer.R();
            }
            j4 style = theme.getTypography($composer, 6).getCaptionStyle();
            // 0x30 marks the tagged modifier's slot with both bits. $dirty & 0xe forwards text's
            // slot.
            sd.h(text, v6.a(r.M0, "salt-checkbox-additional-text"), color, null, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, style, $composer, $dirty & 0xe | 0x30, 0, 131064);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            $composer.N();
        }
        s4 endRestartGroup = $composer.l();
        if (endRestartGroup != null) {
            endRestartGroup.a((nextComposer, force) -> restartCheckboxAdditionalText(text, promotionalStyle, disabled,
                    $changed, nextComposer, force));
        }
    }

    /**
     * Each restart helper replays the original call with every argument it captured, sets bit 0 in
     * changed before passing it through w3.a, and keeps defaults as they were.
     */
    public static Unit restartSaltCheckboxBoolean(boolean checked, String text, Function1 onCheckedChange, r modifier,
            boolean disabled, String additionalText, String errorText, boolean promotionalStyle, boolean isMandatory,
            int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        SaltCheckboxBoolean(checked, text, onCheckedChange, modifier, disabled, additionalText, errorText,
                promotionalStyle, isMandatory, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static Unit restartSaltCheckboxToggle(boolean checked, androidx.compose.ui.text.h text, Function1 onCheckedChange,
            r modifier, boolean disabled, String additionalText, String errorText, boolean promotionalStyle,
            boolean isMandatory, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        SaltCheckboxToggle(checked, text, onCheckedChange, modifier, disabled, additionalText, errorText,
                promotionalStyle, isMandatory, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static Unit restartSaltCheckboxWithString(a state, String text, Function1 onCheckedChange, r modifier,
            boolean disabled, String additionalText, String errorText, boolean promotionalStyle, boolean isMandatory,
            int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        SaltCheckboxWithString(state, text, onCheckedChange, modifier, disabled, additionalText, errorText,
                promotionalStyle, isMandatory, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static Unit restartSaltCheckboxWithText(a state, androidx.compose.ui.text.h text, Function1 onCheckedChange,
            r modifier, boolean error, boolean disabled, String additionalText, String errorText,
            boolean promotionalStyle, boolean isMandatory, int changed, int defaults, androidx.compose.runtime.r composer,
            int force) {
        SaltCheckboxWithText(state, text, onCheckedChange, modifier, error, disabled, additionalText, errorText,
                promotionalStyle, isMandatory, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Reports the opposite of "state is a.On": a.On gives false, and every other state, including
     * a.Indeterminate, gives true. The callback therefore never receives the current state, only
     * the requested one.
     */
    public static final Unit onCheckboxClick(Function1 onCheckedChange, a state) {
        onCheckedChange.invoke(state != a.On);
        return Unit.INSTANCE;
    }

    /**
     * The target of the icon's cached callback. It unwraps nothing itself: the Float was already
     * cast by the lambda before this call.
     */
    public static final Unit updateIconWidth(n2 iconWidth, float value) {
        setIconWidth(iconWidth, value);
        return Unit.INSTANCE;
    }

    /**
     * The target of the label's cached callback. It writes the value from onLabelLayout into the
     * holder shared with the icon and the column offset.
     */
    public static final Unit updateLabelWidth(n2 labelWidth, float value) {
        setLabelWidth(labelWidth, value);
        return Unit.INSTANCE;
    }

    /**
     * Does nothing unless isMandatory is set. When it is, f1.g0 receives the string concatenation
     * of text, ", " and description. For a description "required", that is the label followed by
     * ", required".
     */
    public static final Unit labelSemantics(boolean isMandatory, androidx.compose.ui.text.h text, String description,
            j1 receiver) {
        if (isMandatory) {
            f1.g0(receiver, text + ", " + description);
        }
        return Unit.INSTANCE;
    }

    /**
     * These four accessors read and write the two float holders through a() and s(), so every
     * access in this file goes through the same two members.
     */
    public static final float getIconWidth(n2 iconWidth) {
        return iconWidth.a();
    }

    public static final void setIconWidth(n2 iconWidth, float value) {
        iconWidth.s(value);
    }

    public static final float getLabelWidth(n2 labelWidth) {
        return labelWidth.a();
    }

    public static final void setLabelWidth(n2 labelWidth, float value) {
        labelWidth.s(value);
    }

    /**
     * The content for one animation target. It picks the drawable and tint from the pair's state
     * and error flag, plus the captured disabled flag, and draws them with n6.d.
     */
    public static Unit checkboxIconContent(boolean disabled, Pair target, androidx.compose.runtime.r composer,
            int $changed) {
        // Only the target's slot is tracked here. It is filled from $composer.W(target) unless the
        // caller already set it.
        if (($changed & 6) == 0) {
            $changed |= composer.W(target) ? 4 : 2;
        }
        // 0x13 covers bit 0 and the low bits 0x2 and 0x10 of the first two slots, and 18 equals
        // 0x12, so the same skip rule applies to this two-slot lambda.
        if (composer.r(($changed & 0x13) != 18, $changed & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-86569190, $changed, -1,
                        "com.renmero.mobile.android.salt.components.checkbox.CheckboxIcon.<anonymous> (SaltCheckbox.kt:318)");
            }
            a state = (a) target.component1();
            boolean isError = (Boolean) target.component2();
            // State decides first: a.On gives the checked drawable, and a.Indeterminate gives the
            // indeterminate one. The error flag matters only for other states, giving the error
            // drawable instead of the unchecked one. So a.On with an error flag still shows the
            // checked drawable.
            int resId = state == a.On ? SaltDrawableIds.checkboxChecked
                    : state == a.Indeterminate ? SaltDrawableIds.checkboxIndeterminate
                    : isError ? SaltDrawableIds.checkboxError : SaltDrawableIds.checkboxUnchecked;
            long color;
            // The error color wins over the disabled color. SaltCheckboxWithText never passes an
            // error flag together with disabled, because isError already requires !disabled, so
            // from there only one of the two can apply.
            if (isError) {
                composer.X(-1588599895);
                color = SaltTheme.INSTANCE.getColors(composer, 6).getContentError();
                composer.R();
            } else if (disabled) {
                composer.X(-1588598068);
                color = SaltTheme.INSTANCE.getColors(composer, 6).getContentDisabled();
                composer.R();
            } else {
                composer.X(-1588596277);
                color = SaltTheme.INSTANCE.getColors(composer, 6).getContentPrimary();
                composer.R();
            }
            // The drawable is loaded through d.c from resId, with null as the second argument, and
            // tinted with the chosen color.
            n6.d(d.c(resId, composer, 0), null, null, color, composer, androidx.compose.ui.graphics.painter.d.g_3 | 0x30, 4);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Replays CheckboxIcon with the captured arguments, including the same interactionSource
     * object, and sets bit 0 in changed.
     */
    public static Unit restartCheckboxIcon(a state, boolean error, boolean disabled, m interactionSource, r modifier,
            int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        CheckboxIcon(state, error, disabled, interactionSource, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * The value handed on is v(0) + (m(0) - v(0)) / 2. With v(0) = 4 and m(0) = 20 that is 4 + 16
     * / 2 = 12. Only index 0 is ever read.
     */
    public static final Unit onLabelLayout(Function1 onPositionChanged, b4 layoutResult) {
        float lineOffset = layoutResult.v(0);
        // Through the callback cached in SaltCheckboxWithText, this value ends up in the
        // labelWidth holder, which LayoutToCenter and OffsetToCenter then read.
        onPositionChanged.invoke(lineOffset + (layoutResult.m(0) - lineOffset) / 2.0F);
        return Unit.INSTANCE;
    }

    /**
     * Replays CheckboxLabel with the resolved modifier and the original defaults, so an omitted
     * modifier is reset to r.M0 again.
     */
    public static Unit restartCheckboxLabel(androidx.compose.ui.text.h text, boolean disabled, Function1 onPositionChanged,
            r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        CheckboxLabel(text, disabled, onPositionChanged, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * CheckboxAdditionalText has no defaults, so only changed, with bit 0 set, is passed on.
     */
    public static Unit restartCheckboxAdditionalText(String text, boolean promotionalStyle, boolean disabled, int changed,
            androidx.compose.runtime.r composer, int force) {
        CheckboxAdditionalText(text, promotionalStyle, disabled, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }
}
