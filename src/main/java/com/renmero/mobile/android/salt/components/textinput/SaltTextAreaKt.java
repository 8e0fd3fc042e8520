/*
 * Draws a themed text area with an optional label, a placeholder, helper-dependent styling and an
 * additional error line. SaltTextAreaImpl records which arguments changed in Compose change-flag
 * words and fills in defaults for arguments whose $default bit is set. It then derives a
 * TextInputState and SaltTextInputColors from enabled, readOnly, helperText, focus and singleLine,
 * and passes value, onValueChange, style and a layout lambda to o0.C. That lambda calls
 * SaltTextAreaContent, which builds a column holding the label, a box with the inner field and
 * placeholder, and the error line. Finally a recompose-scope callback is registered that re-enters
 * through recomposeSaltTextArea with the resolved arguments and the original flags.
 */
package com.renmero.mobile.android.salt.components.textinput;

import androidx.compose.foundation.interaction.g;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.z;
import androidx.compose.foundation.text.j4;
import androidx.compose.foundation.text.k4;
import androidx.compose.foundation.text.o0;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.u5;
import androidx.compose.runtime.w3;
import androidx.compose.ui.graphics.s3;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.text.input.h1;
import androidx.compose.ui.unit.h;

import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class SaltTextAreaKt {

    /**
     * Restart entry used by the recompose-scope callback. It replays the captured arguments into
     * SaltTextAreaImpl and sets bit 0 of the first flag word before passing it through w3.a. It
     * returns Unit so it fits Function2, and its trailing int is ignored.
     */
    public static Unit recomposeSaltTextArea(String value,
                                             Function1<? super String, Unit> onValueChange,
                                             String placeholder,
                                             h height,
                                             androidx.compose.ui.r modifier,
                                             boolean enabled,
                                             boolean readOnly,
                                             boolean singleLine,
                                             String label,
                                             boolean isError,
                                             String supportingText,
                                             String helperText,
                                             s3 shape,
                                             k4 keyboardActions,
                                             j4 keyboardOptions,
                                             h1 visualTransformation,
                                             int $changed,
                                             int $changed1,
                                             int $default,
                                             androidx.compose.runtime.r composer,
                                             int changed) {
        SaltTextAreaImpl(value, onValueChange, placeholder, height, modifier, enabled, readOnly, singleLine, label,
                isError, supportingText, helperText, shape, keyboardActions, keyboardOptions, visualTransformation,
                composer, w3.a($changed | 1), w3.a($changed1), $default);
        return Unit.INSTANCE;
    }

    /**
     * Each parameter owns a three-bit slot in $changed or $changed1, starting at bit 1. For
     * example, value uses mask 6, onValueChange 48 and placeholder 384. Bit n of $default belongs
     * to the n-th parameter counted from zero: height (index 3) is 8, supportingText (index 10) is
     * 1024. Value, onValueChange and placeholder have no default bit.
     */
    public static final void SaltTextAreaImpl(String value,
                                              Function1<? super String, Unit> onValueChange,
                                              String placeholder,
                                              h height,
                                              androidx.compose.ui.r modifier,
                                              boolean enabled,
                                              boolean readOnly,
                                              boolean singleLine,
                                              String label,
                                              boolean isError,
                                              String supportingText,
                                              String helperText,
                                              s3 shape,
                                              k4 keyboardActions,
                                              j4 keyboardOptions,
                                              h1 visualTransformation,
                                              androidx.compose.runtime.r composer,
                                              int $changed,
                                              int $changed1,
                                              int $default) {
        int changedFlags = $changed;
        int changedFlags1 = $changed1;

        // required parameters must not be null
        value.getClass();
        onValueChange.getClass();
        placeholder.getClass();

        androidx.compose.runtime.r headerHandle = composer.h(-1245240057);
        // A slot the caller left at zero is filled here, with 4 when W or G reports true for the
        // argument and 2 otherwise. The skip test below tells the two apart.
        if (($changed & 6) == 0) {
            changedFlags = ((headerHandle.W(value) ? 4 : 2) | $changed);
        }
        if (($changed & 48) == 0) {
            changedFlags |= (headerHandle.G(onValueChange) ? 32 : 16);
        }
        if (($changed & 384) == 0) {
            changedFlags |= (headerHandle.W(placeholder) ? 256 : 128);
        }

        // a set bit in $default means the parameter takes its default value
        if (($default & 8) != 0) {
            // A defaulted argument gets both low bits of its slot without calling W. For height
            // this is 3072 = 2048 | 1024.
            changedFlags |= 3072;
        } else if (($changed & 3072) == 0) {
            changedFlags |= (headerHandle.W(height) ? 2048 : 1024);
        }

        if (($default & 16) != 0) {
            changedFlags |= 0x6000;
        } else if (($changed & 0x6000) == 0) {
            changedFlags |= (headerHandle.W(modifier) ? 16384 : 8192);
        }

        if (($default & 32) != 0) {
            changedFlags |= 0x30000;
        } else if (($changed & 0x30000) == 0) {
            changedFlags |= (headerHandle.a(enabled) ? 131072 : 65536);
        }

        if (($default & 64) != 0) {
            changedFlags |= 0x180000;
        } else if (($changed & 0x180000) == 0) {
            changedFlags |= (headerHandle.a(readOnly) ? 1048576 : 524288);
        }

        if (($default & 128) != 0) {
            changedFlags |= 0xc00000;
        } else if (($changed & 0xc00000) == 0) {
            changedFlags |= (headerHandle.a(singleLine) ? 8388608 : 4194304);
        }

        if (($default & 256) != 0) {
            changedFlags |= 0x6000000;
        } else if (($changed & 0x6000000) == 0) {
            changedFlags |= (headerHandle.W(label) ? 67108864 : 33554432);
        }

        if (($default & 512) != 0) {
            changedFlags |= 0x30000000;
        } else if (($changed & 0x30000000) == 0) {
            changedFlags |= (headerHandle.a(isError) ? 536870912 : 268435456);
        }

        if (($default & 1024) != 0) {
            changedFlags1 |= 6;
        } else if (($changed1 & 6) == 0) {
            changedFlags1 |= (headerHandle.W(supportingText) ? 4 : 2);
        }

        if (($default & 2048) != 0) {
            changedFlags1 |= 0x30;
        } else if (($changed1 & 0x30) == 0) {
            changedFlags1 |= (headerHandle.W(helperText) ? 32 : 16);
        }

        if (($changed1 & 0x180) == 0) {
            // Shape is handled differently: when defaulted it is set to 128, like an unchanged
            // argument, instead of both bits. Its default is read from the theme below, and there
            // its whole slot (896 = 0x380) is cleared again with -897.
            changedFlags1 |= ((($default & 4096) == 0) && headerHandle.W(shape)) ? 256 : 128;
        }

        if (($default & 8192) != 0) {
            changedFlags1 |= 0xc00;
        } else if (($changed1 & 0xc00) == 0) {
            changedFlags1 |= (headerHandle.W(keyboardActions) ? 2048 : 1024);
        }

        if (($default & 16384) != 0) {
            changedFlags1 |= 0x6000;
        } else if (($changed1 & 0x6000) == 0) {
            changedFlags1 |= (headerHandle.W(keyboardOptions) ? 16384 : 8192);
        }

        if (($default & 32768) != 0) {
            changedFlags1 |= 0x30000;
        } else if (($changed1 & 0x30000) == 0) {
            changedFlags1 |= (headerHandle.W(visualTransformation) ? 131072 : 65536);
        }

        // Mask 306783379 selects bit 0 plus the lower bit of every slot in changedFlags, and 74899
        // does the same for changedFlags1. The comparison values equal the mask minus bit 0. So
        // the body runs if any argument was flagged 4 (that clears its lower bit) or bit 0 is set.
        // The composer makes the final call using changedFlags & 1.
        if (headerHandle.r((changedFlags & 306783379) != 306783378 || (changedFlags1 & 74899) != 74898, changedFlags & 1)) {
            headerHandle.H();

            // Defaults are applied only when bit 0 of $changed is clear or P() returns true.
            // Otherwise N() is called and the caller's values are kept, though the shape slot is
            // still cleared.
            if ((($changed & 1) == 0) || headerHandle.P()) {
                // When their $default bit is set, height, label, supportingText and helperText
                // become null, and enabled, readOnly, singleLine and isError become false. Shape,
                // keyboardActions, keyboardOptions and visualTransformation take theme or library
                // defaults.
                if (($default & 8) != 0) {
                    height = null;
                }
                if (($default & 16) != 0) {
                    modifier = androidx.compose.ui.r.M0;
                }
                if (($default & 32) != 0) {
                    enabled = false;
                }
                if (($default & 64) != 0) {
                    readOnly = false;
                }
                if (($default & 128) != 0) {
                    singleLine = false;
                }
                if (($default & 256) != 0) {
                    label = null;
                }
                if (($default & 512) != 0) {
                    isError = false;
                }
                if (($default & 1024) != 0) {
                    supportingText = null;
                }
                if (($default & 2048) != 0) {
                    helperText = null;
                }
                if (($default & 4096) != 0) {
                    // The default shape is the theme's text-input shape, read with the current
                    // composer, so the three bits of its slot are cleared afterwards.
                    shape = s3.of(SaltTheme.INSTANCE.getShapes(headerHandle, 6).getTextInput());
                    changedFlags1 &= -897;
                }
                if (($default & 8192) != 0) {
                    keyboardActions = k4.g.a();
                }
                if (($default & 16384) != 0) {
                    keyboardOptions = j4.g.a();
                }
                if (($default & 32768) != 0) {
                    visualTransformation = h1.a_5.b();
                }
            } else {
                headerHandle.N();

                if (($default & 4096) != 0) {
                    changedFlags1 &= -897;
                }
            }
            headerHandle.y();

            // Trace calls happen only when t.j() is true. The same key, -1245240057, is used for
            // the group opened by h, and t.l closes the trace at the end of the body.
            if (t.j()) {

                t.m(-1245240057, changedFlags, changedFlags1, "com.renmero.mobile.android.salt.components.textinput.SaltTextArea (SaltTextArea.kt:81)");
            }
            // The interaction source is stored in the composer slot. A new one is created by l.a()
            // and stored with v() only when E() returns the empty marker r.a_5.a(), so later
            // passes reuse the same source and its focus state.
            Object rObject = headerHandle.E();
            if (rObject == androidx.compose.runtime.r.a_5.a()) {
                rObject = androidx.compose.foundation.interaction.l.a();
                headerHandle.v(rObject);
            }
            androidx.compose.foundation.interaction.m interactionSource = (androidx.compose.foundation.interaction.m) rObject;
            u5 focusState = g.a(interactionSource, headerHandle, 6);
            boolean hasFocusByValue = isFocused(focusState);


            // The flags are repacked into the callee's argument order. Shifting changedFlags right
            // by 15 and masking 126 moves the enabled and readOnly slots (bits 16-21) to bits 1-6.
            // Shifting changedFlags1 left by 3 and masking 896 moves the helperText slot (bits
            // 4-6) to bits 7-9.
            TextInputState saltTextInputState = SaltTextInputStateKt.getSaltTextInputState(enabled, readOnly, helperText, headerHandle, (changedFlags >> 15) & 126 | (changedFlags1 << 3) & 896);
            // Shifting changedFlags right by 15 and masking 896 moves the singleLine slot (bits
            // 22-24) to bits 7-9, the slot of the third argument. The result is OR'd with
            // TextInputState.$stable.
            SaltTextInputColors colors = SaltTextInputColorsKt.getSaltTextInputColors(saltTextInputState, hasFocusByValue, singleLine, headerHandle, TextInputState.$stable | ((changedFlags >> 15) & 896));

            // Only the first argument after the body style, colors.getValue(), is given a real
            // value. The rest are zeros and nulls, and bit 0 is the only one left clear in the low
            // 24 bits of 16777214.
            androidx.compose.ui.text.j4 textInputGeneralStyle = androidx.compose.ui.text.j4.c(
                    SaltTheme.INSTANCE.getTypography(headerHandle, 6).getBody(),
                    colors.getValue(),
                    0L,
                    null,
                    null, null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null, null,
                    0,
                    0,
                    0L,
                    null,
                    null, null,
                    0,
                    0, null
                    , 16777214,
                    null);


            androidx.compose.ui.graphics.w3 cursorBrush = new androidx.compose.ui.graphics.w3(colors.getCursor(), null);

            // The lambda can only capture effectively final locals, and label, isError and the
            // others may have been reassigned by the default handling above, so copies are taken
            // here.
            final String finalLabel = label;
            final boolean finalIsError = isError;
            final boolean finalReadOnly = readOnly;
            final String finalHelperText = helperText;
            final boolean finalSingleLine = singleLine;
            final s3 finalShape = shape;
            final String finalSupportingText = supportingText;
            final h finalHeight = height;
            // The lambda is held under key -202581756, the same key SaltTextAreaContent uses for
            // its trace. It receives the inner field as its first argument and forwards it, with
            // the captured values and focusState, to SaltTextAreaContent.
            androidx.compose.runtime.internal.f layout = androidx.compose.runtime.internal.p.d(-202581756, true, new Function3() {
                @Override
                public Object invoke(Object o, Object o2, Object o3) {
                    return SaltTextAreaContent(finalLabel, finalIsError, colors, finalReadOnly, finalHelperText, finalSingleLine, finalShape, saltTextInputState, finalSupportingText, focusState, finalHeight, value, placeholder, (Function2) o,
                            (androidx.compose.runtime.r) o2, (Integer) o3);
                }
            }, headerHandle, 54);
            // The flag words for o0.C are built in its argument order. changedFlags & 0x7e keeps
            // the value and onValueChange slots. (changedFlags >> 6) & 0x380 puts the modifier
            // slot at bits 7-9, and & 0xe000 puts the readOnly slot at bits 13-15. The shifted
            // changedFlags1 places keyboardActions at bits 19-21 and keyboardOptions at bits
            // 22-24.
            int shiftedFlags = changedFlags >> 6;
            int shiftedFlags1 = changedFlags1 << 9;
            o0.C(value,
                    onValueChange,
                    modifier,
                    !enabled,
                    readOnly,
                    textInputGeneralStyle,
                    keyboardActions,
                    keyboardOptions,
                    false,
                    0,
                    0,
                    visualTransformation,
                    null
                    , interactionSource,
                    cursorBrush,
                    layout,
                    headerHandle,
                    shiftedFlags & 0xe000 | (changedFlags & 0x7e | shiftedFlags & 0x380) | 0x380000 & shiftedFlags1 | shiftedFlags1 & 0x1c00000,
                    changedFlags1 >> 12 & 0x70 | 0x30c00,
                    5888);

            if (t.j()) {

                t.l();
            }
        } else {

            // On the skip path only N() is called: no defaults are filled and nothing is drawn.
            headerHandle.N();
        }
        // When l() returns a non-null scope, a callback is handed to it so the composable can run
        // again with the same arguments.
        s4 scope = headerHandle.l(); // recompose scope

        if (scope != null) {
            // These copies carry the values resolved in this pass, which may include defaults.
            // They are paired with the original $changed, $changed1 and $default words.
            final h finalHeight = height;
            final String finalLabel = label;
            final boolean finalIsError = isError;
            final String finalSupportingText = supportingText;
            final String finalHelperText = helperText;
            final s3 finalShape = shape;
            final k4 finalKeyboardActions = keyboardActions;
            final j4 finalKeyboardOptions = keyboardOptions;
            final h1 finalVisualTransformation = visualTransformation;
            final boolean finalSingleLine = singleLine;
            final boolean finalReadOnly = readOnly;
            final boolean finalEnabled = enabled;
            final androidx.compose.ui.r finalModifier = modifier;
            final Function2 correctVar = new Function2() {
                @Override
                public Object invoke(Object composerTmp, Object integerTemp) {

                    return recomposeSaltTextArea(value,
                            onValueChange,
                            placeholder,
                            finalHeight,
                            finalModifier,
                            finalEnabled,
                            finalReadOnly,
                            finalSingleLine,
                            finalLabel,
                            finalIsError,
                            finalSupportingText,
                            finalHelperText,
                            finalShape,
                            finalKeyboardActions,
                            finalKeyboardOptions,
                            finalVisualTransformation,
                            $changed,
                            $changed1,
                            $default,
                            (androidx.compose.runtime.r) composerTmp,
                            (Integer) integerTemp);
                }
            };
            scope.a(correctVar);
        }
    }


    /**
     * Casts the state's value to Boolean and unboxes it, so a null value would throw
     * NullPointerException.
     */
    public static final boolean isFocused(u5 focusState) {
        return (((Boolean) focusState.getValue()).booleanValue());
    }

    /**
     * The layout lambda's body. Only the innerTextField slot (bits 1-2 of changed) is filled in
     * here. The body runs when that slot does not read as unchanged or when bit 0 is set.
     */
    public static Unit SaltTextAreaContent(final String label, final boolean isError, final SaltTextInputColors colors, final boolean readOnly, final String helperText, final boolean singleLine, final s3 shape, final TextInputState state, final String supportingText, final u5 focusState, final h height, final String value, final String placeholder, final Function2 innerTextField, final androidx.compose.runtime.r composer, final int changed) {
        innerTextField.getClass();
        int recompose = changed;
        if ((recompose & 6) == 0) {
            recompose |= composer.G(innerTextField) ? 4 : 2;
        }
        if (composer.r((recompose & 19) != 18, recompose & 1)) {

            if (t.j()) {

                t.m(-202581756, recompose, -1, "com.renmero.mobile.android.salt.components.textinput.SaltTextArea.<anonymous> (SaltTextArea.kt:100)");
            }
            androidx.compose.foundation.layout.k arrangement = androidx.compose.foundation.layout.k.a;
            SaltTheme theme = SaltTheme.INSTANCE;
            androidx.compose.foundation.layout.k.f verticalArrangement = arrangement.r(theme.getSpacing(composer, 6).getItemSpacing());
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            androidx.compose.ui.c.a alignment = androidx.compose.ui.c.a_5;
            z0 columnPolicy = g0.a(verticalArrangement, alignment.k(), composer, 0);
            // Column and box nodes are set up the same way. A composite key hash, the current
            // locals from t() and the materialized modifier are written through b6 setters after
            // M(nodeFactory) or u(), depending on f().
            int keyHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r columnModifier = androidx.compose.ui.m.h(composer, modifierCompanion);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            final Function0 nodeFactory = node.k();
            if (composer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(nodeFactory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r columnUpdater = b6.c(composer);
            b6.g(columnUpdater, columnPolicy, node.m());
            b6.g(columnUpdater, localMap, node.o());
            b6.g(columnUpdater, keyHash, node.l());
            b6.f(columnUpdater, node.j());
            b6.g(columnUpdater, columnModifier, node.n());
            k0 columnScope = k0.a_5;
            // A null or empty label draws nothing. Each branch wraps its content in its own X/R
            // group key, so the two layouts keep separate slots.
            if (label == null || label.length() == 0) {
                composer.X(-1752212248);
                composer.R();
            } else {
                composer.X(-1752473237);
                TextFieldLabelKt.TextFieldLabel(isError, label, colors, e3.q(modifierCompanion, theme.getSpacing(composer, 6).getContentPadding(), 0.0f, 0.0f, 0.0f, 14, null), composer, SaltTextInputColors.$stable << 6, 0);
                composer.R();
            }
            // helperText counts as present whenever it is non-null, even if it is empty. Focus is
            // read again from focusState here, not from a captured Boolean.
            androidx.compose.ui.r styledModifier = androidx.compose.ui.r.of(SaltTextInputStylingKt.saltTextInputStyling(modifierCompanion, readOnly, helperText != null, isFocused(focusState), singleLine));
            androidx.compose.ui.r paddedModifier = e3.q(styledModifier, theme.getSpacing(composer, 6).getContentPadding(), 0.0f, theme.getSpacing(composer, 6).getItemSpacing(), 0.0f, 10, null);
            // With a null height the box keeps the padded modifier as is. Otherwise height.l() is
            // applied through a4.i before the fill and vertical padding of the next line.
            if (height != null) {
                paddedModifier = a4.i(paddedModifier, height.l());
            }
            androidx.compose.ui.r boxModifier = e3.o(a4.h(paddedModifier, 0.0f, 1, null), 0.0f, theme.getSpacing(composer, 6).getContentPadding(), 1, null);
            z0 boxPolicy = androidx.compose.foundation.layout.t.h(alignment.o(), false);
            int keyHash2 = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
            f0 localMap2 = composer.t();
            androidx.compose.ui.r boxMaterialized = androidx.compose.ui.m.h(composer, boxModifier);
            final Function0 nodeFactory2 = node.k();
            if (composer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(nodeFactory2);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r boxUpdater = b6.c(composer);
            b6.g(boxUpdater, boxPolicy, node.m());
            b6.g(boxUpdater, localMap2, node.o());
            b6.g(boxUpdater, keyHash2, node.l());
            b6.f(boxUpdater, node.j());
            b6.g(boxUpdater, boxMaterialized, node.n());
            z zVar = z.a;
            // Only the innerTextField slot of recompose (mask 0xe) is passed on. The inner field
            // is emitted before the placeholder in the same box.
            innerTextField.invoke(composer, recompose & 0xe);
            // The placeholder appears only while value is empty. It uses the theme's body
            // typography and colors.getPlaceholder().
            if (value.length() == 0) {
                composer.X(322892191);
                androidx.compose.ui.text.j4 placeholderStyle = theme.getTypography(composer, 6).getBody();
                sd.h(placeholder, modifierCompanion, colors.getPlaceholder(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        placeholderStyle, composer, 48, 0, 131064);
                composer.R();
            } else {
                composer.X(323162914);
                composer.R();
            }
            // The two x() calls pair with the two J() calls above. The error line is therefore
            // emitted after the box but still inside the column.
            composer.x();
            TextInputAdditionalErrorKt.textInputAdditionalError(state, supportingText, colors, composer, TextInputState.$stable | SaltTextInputColors.$stable << 6);

            composer.x();
            if (t.j()) {

                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

}
