/*
 * Renders a themed search input. SearchFieldWithState keeps the current text in a state object and
 * passes it to SearchField, which hands the text, a wrapping callback, a theme text style, a
 * cursor brush and an interaction source to o0.C. The decoration lambda built there calls
 * SearchFieldContent$lambda$3, which lays out a themed row holding an optional search icon and a
 * box with the placeholder and the inner text field. Each composable packs per-parameter flags
 * into a dirty int of 3-bit slots and runs its body only when the check on those flags passes.
 * Each also gives the scope from l() a lambda that calls it again with bit 0 of changed set, and
 * typed text flows through SearchFieldWithState$lambda$5, which stores it before passing it on.
 */
package com.renmero.mobile.android.core.ui.salt.legacy.inputfield;

import androidx.compose.foundation.interaction.l;
import androidx.compose.foundation.j;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.layout.z;
import androidx.compose.foundation.text.o0;
import androidx.compose.material3.n6;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.m5;
import androidx.compose.runtime.q2;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.r;
import androidx.compose.ui.res.d;
import androidx.compose.ui.text.j4;
import androidx.compose.ui.unit.h;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class SearchFieldKt {

    /* Restarts SearchField on recomposition. */
    public static Unit SearchField$lambda$0(String value, r modifier, String placeholder, Function1 onValueChanged,
            long backgroundColor, boolean showSearchIcon, int changed, int defaults,
            androidx.compose.runtime.r composer, int ignored) {
        // Bit 0 of changed is forced on before w3.a. The original defaults mask is passed
        // unchanged, so defaulted parameters are resolved again on the next call.
        SearchField(value, modifier, placeholder, onValueChanged, backgroundColor, showSearchIcon, composer,
                w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /* Decoration box of the text field: optional search icon, placeholder and the inner text field. */
    public static Unit SearchFieldContent$lambda$3(long backgroundColor, boolean showSearchIcon, String value,
            String placeholder, Function2 innerTextField, androidx.compose.runtime.r composer, int changed) {
        // The inner text field's slot is filled only when the caller left it empty: 4 when the G
        // check succeeds, 2 otherwise.
        if ((changed & 6) == 0) {
            changed |= composer.G(innerTextField) ? 4 : 2;
        }
        // 0x13 covers bit 0 plus bits 1 and 4, so the body is skipped only when changed is exactly
        // 18 under that mask. That means bit 0 is clear and both of those bits are set; any other
        // combination runs the body.
        if (composer.r((changed & 0x13) != 18, changed & 1)) {
            if (t.j()) {
                t.m(-1028707678, changed, -1,
                        "com.renmero.mobile.android.core.ui.salt.legacy.inputfield.SearchField.<anonymous> (SearchField.kt:69)");
            }
            r.a modifierCompanion = r.M0;
            // The row's sizing starts from the modifier companion and uses a 40.0F value from h.g.
            r sizeModifier = a4.i(a4.h(modifierCompanion, 0.0F, 1, null), h.g(40.0F));
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            // backgroundColor is paired with a shape built from the theme spacing's corner radius.
            r rowModifier = j.c(sizeModifier, backgroundColor,
                    androidx.compose.foundation.shape.g.c(saltTheme.getSpacing(composer, 6).getCornerRadius()));
            c.a alignment = c.a_5;
            c.c_2 verticalAlignment = alignment.i();
            // The row and the box below follow the same steps: build a measure policy, take a key
            // hash and locals, combine the modifier, then open a node with J and M or u. Five b6
            // writes must follow before any children are emitted.
            z0 rowMeasurePolicy = t3.b(k.a.j(), verticalAlignment, composer, 48);
            int rowKeyHash = Long.hashCode(m.b(composer, 0));
            f0 rowLocals = composer.t();
            r rowMaterialized = androidx.compose.ui.m.h(composer, rowModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 rowFactory = nodeCompanion.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(rowFactory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r rowUpdater = b6.c(composer);
            b6.g(rowUpdater, rowMeasurePolicy, nodeCompanion.m());
            b6.g(rowUpdater, rowLocals, nodeCompanion.o());
            b6.g(rowUpdater, rowKeyHash, nodeCompanion.l());
            b6.f(rowUpdater, nodeCompanion.j());
            b6.g(rowUpdater, rowMaterialized, nodeCompanion.n());
            x3 rowScope = x3.a_5;
            // The placeholder color is shared by the icon and the placeholder text.
            long contentColor = saltTheme.getColors(composer, 6).getPlaceholder();
            if (showSearchIcon) {
                // Each branch opens with its own X key and closes with R, even the empty else.
                // This keeps the call sequence balanced whether or not the icon is shown.
                composer.X(2128432336);
                // The ic_search drawable uses "search" as its description and is given the theme's
                // horizontal padding value as the first argument to e3.q.
                n6.d(d.c(DrawableIds.ic_search, composer, 0), "search",
                        e3.q(modifierCompanion, saltTheme.getSpacing(composer, 6).getHorizontalPadding(), 0.0F, 0.0F,
                                0.0F, 14, null),
                        contentColor, composer,
                        0x30 | androidx.compose.ui.graphics.painter.d.g_3, 0);
                composer.R();
            } else {
                composer.X(2128751388);
                composer.R();
            }
            // The box takes the same horizontal padding value, so the text area keeps that value
            // whether or not the icon is present.
            r boxModifier = e3.q(a4.h(modifierCompanion, 0.0F, 1, null),
                    saltTheme.getSpacing(composer, 6).getHorizontalPadding(), 0.0F, 0.0F, 0.0F, 14, null);
            z0 boxMeasurePolicy = androidx.compose.foundation.layout.t.h(alignment.h(), false);
            int boxKeyHash = Long.hashCode(m.b(composer, 0));
            f0 boxLocals = composer.t();
            r boxMaterialized = androidx.compose.ui.m.h(composer, boxModifier);
            Function0 boxFactory = nodeCompanion.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(boxFactory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r boxUpdater = b6.c(composer);
            b6.g(boxUpdater, boxMeasurePolicy, nodeCompanion.m());
            b6.g(boxUpdater, boxLocals, nodeCompanion.o());
            b6.g(boxUpdater, boxKeyHash, nodeCompanion.l());
            b6.f(boxUpdater, nodeCompanion.j());
            b6.g(boxUpdater, boxMaterialized, nodeCompanion.n());
            z boxScope = z.a;
            // The placeholder is only shown while the field is empty
            if (value.length() == 0) {
                composer.X(-655721383);
                sd.h(placeholder, modifierCompanion, contentColor, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, saltTheme.getTypography(composer, 6).getBody(),
                        composer, 48, 0, 131064);
                composer.R();
            } else {
                composer.X(-655416746);
                composer.R();
            }
            // The inner text field comes after the placeholder in the same box and receives only
            // its own slot bits (changed & 0xe).
            innerTextField.invoke(composer, changed & 0xe);
            // These two x calls match the J calls opened for the box and then the row. Dropping or
            // reordering one would leave the node sequence unbalanced.
            composer.x();
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /* Restarts SearchFieldWithState on recomposition. */
    public static Unit SearchFieldWithState$lambda$8(r modifier, String placeholder, String initialValue,
            long backgroundColor, boolean showSearchIcon, Function1 onValueChanged, int changed, int defaults,
            androidx.compose.runtime.r composer, int ignored) {
        SearchFieldWithState(modifier, placeholder, initialValue, backgroundColor, showSearchIcon, onValueChanged,
                composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Draws the text field for a caller-held value. Defaults bit 0x10 uses the theme field
     * background for backgroundColor, and bit 0x20 sets showSearchIcon to true.
     */
    public static final void SearchField(String value, r modifier, String placeholder, Function1 onValueChanged,
            long backgroundColor, boolean showSearchIcon, androidx.compose.runtime.r composer, int changed,
            int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r restartComposer = composer.h(1812332389);
        // Slots in dirty, lowest first: value 0x6, modifier 0x30, placeholder 0x180,
        // onValueChanged 0xc00, backgroundColor 0xe000, showSearchIcon 0x70000. Each slot takes
        // the higher flag when its check succeeds and the lower flag otherwise.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.W(value) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.W(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.W(placeholder) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.G(onValueChanged) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            int backgroundColorFlag;
            // A defaulted background never reaches the d check and always gets 8192. Its slot is
            // cleared again at 196 or 201 once the default applies.
            if ((defaults & 0x10) == 0 && restartComposer.d(backgroundColor)) {
                backgroundColorFlag = 16384;
            } else {
                backgroundColorFlag = 8192;
            }
            dirty |= backgroundColorFlag;
        }
        int showSearchIconDefault = defaults & 0x20;
        if (showSearchIconDefault != 0) {
            // A defaulted showSearchIcon sets both of its slot bits (0x30000) without calling a.
            dirty |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirty |= restartComposer.a(showSearchIcon) ? 131072 : 65536;
        }
        // 74898 is 0x12492, the lower flag of each of the six slots. The body is skipped only when
        // bit 0 is clear and every slot carries that lower flag.
        if (restartComposer.r((0x12493 & dirty) != 74898, dirty & 1)) {
            restartComposer.H();
            // With bit 0 of changed set and the P check false, the defaults are not recomputed;
            // only the background slot is cleared.
            if ((changed & 1) != 0 && !restartComposer.P()) {
                restartComposer.N();
                if ((defaults & 0x10) != 0) {
                    dirty &= ~0xe000;
                }
            } else {
                if ((defaults & 0x10) != 0) {
                    backgroundColor = SaltTheme.INSTANCE.getColors(restartComposer, 6).getFieldBackground();
                    dirty &= ~0xe000;
                }
                if (showSearchIconDefault != 0) {
                    showSearchIcon = true;
                }
            }
            restartComposer.y();
            if (t.j()) {
                t.m(1812332389, dirty, -1,
                        "com.renmero.mobile.android.core.ui.salt.legacy.inputfield.SearchField (SearchField.kt:58)");
            }
            // A new interaction source is built only when the object read back equals the
            // companion's sentinel. Otherwise the existing object is cast and passed on.
            Object interactionSource = restartComposer.E();
            if (interactionSource == androidx.compose.runtime.r.a_5.a()) {
                interactionSource = l.a();
                restartComposer.v(interactionSource);
            }
            androidx.compose.foundation.interaction.m rememberedInteractionSource =
                    (androidx.compose.foundation.interaction.m) interactionSource;
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            // The text style is a copy of the body typography with the theme text color as its
            // second argument.
            j4 textStyle = j4.c(saltTheme.getTypography(restartComposer, 6).getBody(),
                    saltTheme.getColors(restartComposer, 6).getText(), 0L, null, null, null, null, null, 0L, null,
                    null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
            androidx.compose.ui.graphics.w3 cursorBrush =
                    new androidx.compose.ui.graphics.w3(saltTheme.getColors(restartComposer, 6).getCursor(), null);
            // backgroundColor and showSearchIcon are reassigned above, so Java needs these
            // effectively final copies before the lambda can capture them.
            long resolvedBackgroundColor = backgroundColor;
            boolean resolvedShowSearchIcon = showSearchIcon;
            // The flag argument moves each slot to o0.C's parameter order. Value stays in 0xe,
            // onValueChanged's slot shifts down six bits (for example 2048 becomes 32), and
            // modifier's slot shifts up three bits into 0x380.
            o0.C(value, onValueChanged, modifier, false, false, textStyle, null, null, true, 0, 0, null, null,
                    rememberedInteractionSource, cursorBrush,
                    p.d(-1028707678, true,
                            (Function3) (innerTextField, innerComposer, innerChanged) -> SearchFieldContent$lambda$3(
                                    resolvedBackgroundColor, resolvedShowSearchIcon, value, placeholder,
                                    (Function2) innerTextField, (androidx.compose.runtime.r) innerComposer,
                                    (Integer) innerChanged),
                            restartComposer, 54),
                    restartComposer,
                    dirty & 0xe | 0x6000000 | dirty >> 6 & 0x70 | dirty << 3 & 0x380, 199680, 7896);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 scope = restartComposer.l();
        if (scope != null) {
            // Fresh effectively final copies are needed for the restart lambda. It captures the
            // resolved values but passes the original changed and defaults masks.
            long resolvedBackgroundColor = backgroundColor;
            boolean resolvedShowSearchIcon = showSearchIcon;
            scope.a((scopeComposer, scopeChanged) -> SearchField$lambda$0(value, modifier, placeholder,
                    onValueChanged, resolvedBackgroundColor, resolvedShowSearchIcon, changed, defaults, scopeComposer,
                    scopeChanged));
        }
    }

    /**
     * Holds the text itself and forwards changes. Defaults bit 4 uses an empty initialValue, bit 8
     * uses the theme field background, and bit 0x10 sets showSearchIcon to true.
     */
    public static final void SearchFieldWithState(r modifier, String placeholder, String initialValue,
            long backgroundColor, boolean showSearchIcon, Function1 onValueChanged,
            androidx.compose.runtime.r composer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r restartComposer = composer.h(-1683320615);
        // Slots here, lowest first: modifier, placeholder, initialValue 0x380, backgroundColor
        // 0x1c00, showSearchIcon 0xe000, onValueChanged 0x70000.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.W(modifier) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.W(placeholder) ? 32 : 16;
        }
        int initialValueDefault = defaults & 4;
        String resolvedInitialValue;
        // All three branches take initialValue as given and differ only in the slot flags. A
        // defaulted value gets 0x180 without the W check and is replaced with an empty string at
        // 296.
        if (initialValueDefault != 0) {
            dirty |= 0x180;
            resolvedInitialValue = initialValue;
        } else if ((changed & 0x180) == 0) {
            resolvedInitialValue = initialValue;
            dirty |= restartComposer.W(initialValue) ? 256 : 128;
        } else {
            resolvedInitialValue = initialValue;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= (defaults & 8) == 0 && restartComposer.d(backgroundColor) ? 2048 : 1024;
        }
        int showSearchIconDefault = defaults & 0x10;
        if (showSearchIconDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.a(showSearchIcon) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= restartComposer.G(onValueChanged) ? 131072 : 65536;
        }
        // This uses the same 0x12493 mask test as SearchField, applied to this function's six
        // slots.
        if (restartComposer.r((0x12493 & dirty) != 74898, dirty & 1)) {
            restartComposer.H();
            if ((changed & 1) != 0 && !restartComposer.P()) {
                restartComposer.N();
                if ((defaults & 8) != 0) {
                    dirty &= ~0x1c00;
                }
            } else {
                if (initialValueDefault != 0) {
                    resolvedInitialValue = "";
                }
                if ((defaults & 8) != 0) {
                    backgroundColor = SaltTheme.INSTANCE.getColors(restartComposer, 6).getFieldBackground();
                    dirty &= ~0x1c00;
                }
                if (showSearchIconDefault != 0) {
                    showSearchIcon = true;
                }
            }
            restartComposer.y();
            if (t.j()) {
                t.m(-1683320615, dirty, -1,
                        "com.renmero.mobile.android.core.ui.salt.legacy.inputfield.SearchField (SearchField.kt:35)");
            }
            // The state object is built from resolvedInitialValue only when the read-back object
            // equals the sentinel. So initialValue is read only on that pass, and later values of
            // it are not written into the state.
            Object rememberedState = restartComposer.E();
            androidx.compose.runtime.r.a composerCompanion = androidx.compose.runtime.r.a_5;
            if (rememberedState == composerCompanion.a()) {
                rememberedState = m5.j(resolvedInitialValue, null, 2, null);
                restartComposer.v(rememberedState);
            }
            q2 searchTextState = (q2) rememberedState;
            String searchText = getSearchText(searchTextState);
            // This is true only when onValueChanged's slot holds 0x20000, the flag set by the
            // successful G check (or passed in by the caller). In that case the wrapping callback
            // is rebuilt so it captures the new function.
            boolean onValueChangedChanged = (0x70000 & dirty) == 131072;
            Object rememberedCallback = restartComposer.E();
            if (onValueChangedChanged || rememberedCallback == composerCompanion.a()) {
                rememberedCallback = (Function1<String, Unit>) newValue -> SearchFieldWithState$lambda$5(
                        onValueChanged, searchTextState, newValue);
                restartComposer.v(rememberedCallback);
            }
            // Shifting dirty left by three moves each slot up one position, because SearchField
            // takes value first. The 0x7e3f0 mask drops the slots landing on value and
            // onValueChanged, since those arguments come from the state and the wrapper. Defaults
            // are passed as 0 because color and icon are already resolved.
            SearchField(searchText, modifier, placeholder, (Function1) rememberedCallback, backgroundColor,
                    showSearchIcon, restartComposer, dirty << 3 & 0x7e3f0, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 scope = restartComposer.l();
        if (scope != null) {
            // The restart lambda gets the resolved initial value, color and icon flag with the
            // original masks, so a defaulted initialValue resolves to empty again on the next
            // call.
            String restartInitialValue = resolvedInitialValue;
            long restartBackgroundColor = backgroundColor;
            boolean restartShowSearchIcon = showSearchIcon;
            scope.a((scopeComposer, scopeChanged) -> SearchFieldWithState$lambda$8(modifier, placeholder,
                    restartInitialValue, restartBackgroundColor, restartShowSearchIcon, onValueChanged, changed,
                    defaults, scopeComposer, scopeChanged));
        }
    }

    /**
     * Reads the state's value and casts it to String, so anything else stored there would fail the
     * cast.
     */
    public static final String getSearchText(q2 searchTextState) {
        return (String) searchTextState.getValue();
    }

    public static final void setSearchText(q2 searchTextState, String value) {
        searchTextState.setValue(value);
    }

    /* Stores the new text and forwards it to the caller. */
    public static final Unit SearchFieldWithState$lambda$5(Function1 onValueChanged, q2 searchTextState,
            String newValue) {
        setSearchText(searchTextState, newValue);
        onValueChanged.invoke(newValue);
        return Unit.INSTANCE;
    }
}
