/*
 * Renders a button that can show an icon, a text, or both, through four functions that each fold
 * their arguments into a dirty bitmask, run their body only when composer.r allows it for that
 * mask, and register a restart lambda afterwards. CounterButton works out the content padding,
 * keeps one interaction source and derives a Boolean state from it, then passes everything through
 * e0.d to counterButtonProviderContent. That method adds the content description semantics, asks
 * the colors function for an l0 using the Boolean state, and calls r0.d, whose content lambda
 * renders CounterButtonContent. CounterButtonContent lays out CounterButtonIcon and then
 * CounterButtonText in a row, and each *Restart method re-enters its function with bit 0 of
 * changed forced on.
 */
package com.renmero.mobile.android.core.ui;

import androidx.compose.foundation.interaction.l;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.material3.l0;
import androidx.compose.material3.m0;
import androidx.compose.material3.n6;
import androidx.compose.material3.r0;
import androidx.compose.material3.sd;
import androidx.compose.material3.v6;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.t;
import androidx.compose.runtime.u5;
import androidx.compose.ui.graphics.l3;
import androidx.compose.ui.graphics.s3;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.r;
import androidx.compose.ui.res.d;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.text.j4;
import androidx.compose.ui.text.style.j;
import androidx.compose.ui.text.style.v;
import androidx.compose.ui.unit.h;

import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Holds only static members, and being abstract it cannot be instantiated directly.
 */
public abstract class CounterButtonUi {
    /**
     * Zero-size value from h.g, reused in counterButtonProviderContent as the first, second and
     * fifth argument to buttonDefaults.c.
     */
    public static final float NoPadding = h.g(0f);
    /**
     * Passed to a4.q for every icon, so each icon gets the same h.g(16f) value whatever its
     * resource.
     */
    public static final float IconPadding = h.g(16f);

    /**
     * Restart entry for CounterButtonText: ORs 1 into changed before w3.a, so with changed 0 the
     * text function sees bit 0 set and its skip test cannot match; scopeChanged is not passed on.
     */
    public static Unit counterButtonTextRestart(boolean clearSemantics, String text, r modifier, int changed, int defaults,
            androidx.compose.runtime.r composer, int scopeChanged) {
        CounterButtonText(clearSemantics, text, modifier, composer, androidx.compose.runtime.w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * The first argument to composer.r is false only when changed & 3 equals 2; when r returns
     * false, N is called instead of building the button.
     */
    public static Unit counterButtonProviderContent(r modifier, String contentDescription, Function3 colors, Function0 onClick,
            boolean enabled, androidx.compose.foundation.layout.h3 contentPadding,
            androidx.compose.foundation.interaction.m interactionSource, u5 pressedState, String text, Integer icon,
            androidx.compose.runtime.r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(1695131687, changed, -1,
                        "com.renmero.mobile.android.core.ui.CounterButton.<anonymous> (CounterButton.kt:60)");
            }
            // The semantics lambda is rebuilt only when W returns true for contentDescription or
            // the slot from E still holds the r.a_5.a() value; otherwise the stored lambda is
            // reused, so an unchanged description keeps one lambda instance.
            boolean descriptionChanged = composer.W(contentDescription);
            Object remembered = composer.E();
            if (descriptionChanged || remembered == androidx.compose.runtime.r.a_5.a()) {
                remembered = (Function1<j1, Unit>) semantics -> applyContentDescription$lambda$0(contentDescription, semantics);
                composer.v(remembered);
            }
            // Wraps the caller's modifier, which is r.M0 when CounterButton got none, with the
            // remembered semantics block; a null contentDescription leaves that block adding
            // nothing.
            r semanticsModifier = a0.d(modifier, false, (Function1) remembered, 1, null);
            s3 shape = l3.a();
            // The colors function gets the unboxed Boolean from pressedState as its first
            // argument, so its choice follows that state; its result must be an l0 or the cast
            // throws ClassCastException.
            l0 buttonColors = (l0) colors.invoke(readEnabled(pressedState), composer, 0);
            m0 buttonDefaults = m0.a;
            float elevation = NoPadding;
            // interactionSource is the same object pressedState was derived from in CounterButton,
            // so the button and the color choice read one shared source; the content lambda
            // captures text, icon and contentDescription and forwards to invokeInnerContent.
            r0.d(onClick, semanticsModifier, enabled, shape, buttonColors,
                    buttonDefaults.c(elevation, elevation, 0.0F, 0.0F, elevation, composer, 221238, 12), null,
                    contentPadding, interactionSource,
                    p.d(1226701367, true,
                    (Function3) (scope, innerComposer, innerChanged) -> invokeInnerContent(text, icon, contentDescription,
                    (androidx.compose.foundation.layout.w3) scope, (androidx.compose.runtime.r) innerComposer,
                    (Integer) innerChanged), composer, 54), composer, 905972736, 64);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Forwards unchanged to counterButtonInnerContent, letting the content lambda cast its untyped
     * arguments first.
     */
    public static Unit invokeInnerContent(String text, Integer icon, String contentDescription,
            androidx.compose.foundation.layout.w3 scope, androidx.compose.runtime.r composer, int changed) {
        return counterButtonInnerContent(text, icon, contentDescription, scope, composer, changed);
    }

    /**
     * Restart entry for CounterButtonContent, ORing 1 into changed before w3.a so the rerun body
     * test sees bit 0.
     */
    public static Unit counterButtonContentRestart(String text, Integer icon, String contentDescription, int changed,
            androidx.compose.runtime.r composer, int scopeChanged) {
        CounterButtonContent(text, icon, contentDescription, composer, androidx.compose.runtime.w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for CounterButtonIcon, passing the original defaults so an omitted modifier is
     * replaced with r.M0 again on rerun.
     */
    public static Unit counterButtonIconRestart(int iconRes, r modifier, int changed, int defaults,
            androidx.compose.runtime.r composer, int scopeChanged) {
        CounterButtonIcon(iconRes, modifier, composer, androidx.compose.runtime.w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for CounterButton; gets the resolved modifier, text and icon plus the original
     * changed and defaults, so omitted parameters are resolved a second time.
     */
    public static Unit counterButtonRestart(String contentDescription, Function3 colors, r modifier, String text, Integer icon,
            boolean enabled, Function0 onClick, int changed, int defaults, androidx.compose.runtime.r composer,
            int scopeChanged) {
        CounterButton(contentDescription, colors, modifier, text, icon, enabled, onClick, composer,
                androidx.compose.runtime.w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Button showing an optional icon and an optional text; its colors are picked from the pressed state.
     */
    public static final void CounterButton(String contentDescription, Function3 colors, r modifier, String text, Integer icon,
            boolean enabled, Function0 onClick, androidx.compose.runtime.r composer, int changed, int defaults) {
        // dirty starts as the caller's changed bits and gains a two-bit slot per parameter:
        // contentDescription 0x6, colors 0x30, modifier 0x180, text 0xc00, icon 0x6000, enabled
        // 0x30000 and onClick 0x180000. A slot the caller already filled is left as it is.
        int dirty = changed;
        androidx.compose.runtime.r startedComposer = composer.h(-972962585);
        if ((changed & 6) == 0) {
            // The higher bit, 4, is set when W returns true and 2 otherwise; each later slot
            // follows the same pattern shifted left by three bits.
            dirty = (startedComposer.W(contentDescription) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= startedComposer.G(colors) ? 32 : 16;
        }
        // Bits 4, 8 and 0x10 of defaults mark modifier, text and icon as omitted; an omitted
        // parameter fills its whole slot, such as 0x180 for modifier, and gets its value inside
        // the body.
        int modifierDefaulted = defaults & 4;
        r actualModifier;
        if (modifierDefaulted != 0) {
            dirty |= 0x180;
            actualModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            actualModifier = modifier;
            dirty |= startedComposer.W(modifier) ? 256 : 128;
        } else {
            actualModifier = modifier;
        }
        int textDefaulted = defaults & 8;
        String actualText;
        if (textDefaulted != 0) {
            dirty |= 0xc00;
            actualText = text;
        } else if ((changed & 0xc00) == 0) {
            actualText = text;
            dirty |= startedComposer.W(text) ? 2048 : 1024;
        } else {
            actualText = text;
        }
        int iconDefaulted = defaults & 0x10;
        if (iconDefaulted != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= startedComposer.W(icon) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= startedComposer.a(enabled) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= startedComposer.G(onClick) ? 1048576 : 524288;
        }
        Integer actualIcon;
        // 0x92493 keeps bit 0 and the low bit of each of the seven slots; the result equals 599186
        // (0x92492) only when every slot holds its lower value and bit 0 is clear, so only then is
        // false passed to r. Example: contentDescription slot 4 has its low bit clear, so the mask
        // differs and the body runs.
        if (startedComposer.r((0x92493 & dirty) != 599186, dirty & 1)) {
            // Omitted values are filled only here, inside the body: modifier becomes r.M0, text
            // and icon become null.
            if (modifierDefaulted != 0) {
                actualModifier = r.M0;
            }
            if (textDefaulted != 0) {
                actualText = null;
            }
            if (iconDefaulted != 0) {
                actualIcon = null;
            } else {
                actualIcon = icon;
            }
            if (t.j()) {
                t.m(-972962585, dirty, -1, "com.renmero.mobile.android.core.ui.CounterButton (CounterButton.kt:46)");
            }
            // Horizontal padding only when both an icon and a text are shown
            float horizontalPadding;
            if (actualIcon != null && actualText != null) {
                startedComposer.X(1206262635);
                horizontalPadding = SaltTheme.INSTANCE.getSpacing(startedComposer, 6).getContentSpacing();
                startedComposer.R();
            } else {
                startedComposer.X(1206315583);
                startedComposer.R();
                horizontalPadding = h.g(0.0F);
            }
            androidx.compose.foundation.layout.h3 contentPadding =
                    androidx.compose.foundation.layout.e3.g(horizontalPadding, 0.0F, 2, null);
            // l.a() runs only while the slot holds the r.a_5.a() value, so the interaction source
            // is created once and the same instance comes back from E on later passes.
            Object remembered = startedComposer.E();
            if (remembered == androidx.compose.runtime.r.a_5.a()) {
                remembered = l.a();
                startedComposer.v(remembered);
            }
            androidx.compose.foundation.interaction.m interactionSource =
                    (androidx.compose.foundation.interaction.m) remembered;
            u5 pressedState = androidx.compose.foundation.interaction.p.a(interactionSource, startedComposer, 6);
            // Copies into effectively final locals, since actualModifier, actualText and
            // actualIcon are assigned more than once above and a Java lambda cannot capture them
            // directly.
            r capturedModifier = actualModifier;
            String capturedText = actualText;
            Integer capturedIcon = actualIcon;
            // The provider lambda gets the resolved values plus the shared contentPadding,
            // interactionSource and pressedState, and runs counterButtonProviderContent with them.
            androidx.compose.runtime.e0.d(v6.c().d(Boolean.FALSE),
                    p.d(1695131687, true,
                    (Function2) (providerComposer, providerChanged) -> counterButtonProviderContent(capturedModifier,
                    contentDescription, colors, onClick, enabled, contentPadding, interactionSource, pressedState,
                    capturedText, capturedIcon, (androidx.compose.runtime.r) providerComposer,
                    (Integer) providerChanged),
                    startedComposer, 54), startedComposer, androidx.compose.runtime.s3.i | 0x30);
            if (t.j()) {
                t.l();
            }
        } else {
            // When the body is not run, icon keeps the passed value so the restart lambda below
            // still has one; modifier and text likewise stay as passed, without defaults applied.
            startedComposer.N();
            actualIcon = icon;
        }
        // The restart lambda is registered whether or not the body ran, and it gets the original
        // changed and defaults rather than dirty.
        androidx.compose.runtime.s4 updateScope = startedComposer.l();
        if (updateScope != null) {
            r capturedModifier = actualModifier;
            String capturedText = actualText;
            Integer capturedIcon = actualIcon;
            updateScope.a((scopeComposer, scopeChanged) -> counterButtonRestart(contentDescription, colors,
                    capturedModifier, capturedText, capturedIcon, enabled, onClick, changed, defaults,
                    scopeComposer, (Integer) scopeChanged));
        }
    }

    /**
     * Unboxes the state value; a null value throws NullPointerException and a non-Boolean one
     * ClassCastException.
     */
    public static final boolean readEnabled(u5 state) {
        return (Boolean) state.getValue();
    }

    /**
     * Only a non-null description is written into the semantics through f1.g0; null leaves the
     * receiver as it was, so no description is set.
     */
    public static final Unit applyContentDescription$lambda$0(String content, j1 semantics) {
        if (content != null) {
            f1.g0(semantics, content);
        }
        return Unit.INSTANCE;
    }

    /**
     * The body runs unless changed & 0x11 equals 16, that is bit 4 set and bit 0 clear; otherwise
     * N is called and no content is emitted.
     */
    public static final Unit counterButtonInnerContent(String text, Integer icon, String contentDescription,
            androidx.compose.foundation.layout.w3 scope, androidx.compose.runtime.r composer, int changed) {
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(1226701367, changed, -1,
                        "com.renmero.mobile.android.core.ui.CounterButton.<anonymous>.<anonymous> (CounterButton.kt:78)");
            }
            CounterButtonContent(text, icon, contentDescription, composer, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static final void CounterButtonContent(String text, Integer icon, String contentDescription,
            androidx.compose.runtime.r composer, int changed) {
        // Slots here are text 0x6, icon 0x30 and contentDescription 0x180; the body runs unless
        // dirty & 0x93 equals 146, meaning all three low slot bits set and bit 0 clear.
        androidx.compose.runtime.r startedComposer = composer.h(1076232227);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (startedComposer.W(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= startedComposer.W(icon) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= startedComposer.W(contentDescription) ? 256 : 128;
        }
        if (startedComposer.r((dirty & 0x93) != 146, dirty & 1)) {
            if (t.j()) {
                t.m(1076232227, dirty, -1, "com.renmero.mobile.android.core.ui.CounterButtonContent (CounterButton.kt:92)");
            }
            androidx.compose.ui.c.c_2 verticalAlignment = androidx.compose.ui.c.a_5.i();
            // The theme's content spacing value goes to k.a.r, and that result plus the alignment
            // from c.a_5.i() feed the measure policy from t3.b.
            k.f arrangement = k.a.r(SaltTheme.INSTANCE.getSpacing(startedComposer, 6).getContentSpacing());
            r.a modifierCompanion = r.M0;
            z0 measurePolicy = t3.b(arrangement, verticalAlignment, startedComposer, 48);
            // Key hash, locals map and materialized modifier are computed before J and then
            // written through the updater by the b6.g calls below.
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(startedComposer, 0));
            f0 localMap = startedComposer.t();
            r materializedModifier = androidx.compose.ui.m.h(startedComposer, modifierCompanion);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 factory = nodeCompanion.k();
            if (startedComposer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            startedComposer.J();
            // f() chooses between M, which takes the factory from nodeCompanion.k(), and u; either
            // way the five b6 calls below run.
            if (startedComposer.f()) {
                startedComposer.M(factory);
            } else {
                startedComposer.u();
            }
            androidx.compose.runtime.r updater = b6.c(startedComposer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            x3 rowScope = x3.a_5;
            // The icon is emitted before the text, so it comes first in the row; an absent item
            // still opens and closes a group with its own distinct key.
            if (icon == null) {
                startedComposer.X(133178532);
                startedComposer.R();
            } else {
                startedComposer.X(133178533);
                // dirty >> 3 & 0xe moves the icon slot 0x30 into slot 0x6, the position of iconRes
                // in CounterButtonIcon; defaults 2 marks its modifier as omitted.
                CounterButtonIcon(icon, null, startedComposer, dirty >> 3 & 0xe, 2);
                startedComposer.R();
            }
            if (text == null) {
                startedComposer.X(133257613);
                startedComposer.R();
            } else {
                startedComposer.X(133257614);
                // clearSemantics is true exactly when contentDescription is non-null; dirty << 3 &
                // 0x70 moves the text slot 0x6 to 0x30, text's slot in CounterButtonText, so slot
                // value 4 becomes 32, and defaults 4 omits its modifier.
                CounterButtonText(contentDescription != null, text, null, startedComposer, dirty << 3 & 0x70, 4);
                startedComposer.R();
            }
            // x is called after both children, pairing with the J call made before them.
            startedComposer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            startedComposer.N();
        }
        androidx.compose.runtime.s4 updateScope = startedComposer.l();
        if (updateScope != null) {
            // Captures the original changed and passes no defaults, since CounterButtonContent
            // takes none.
            updateScope.a((scopeComposer, scopeChanged) -> counterButtonContentRestart(text, icon, contentDescription,
                    changed, scopeComposer, (Integer) scopeChanged));
        }
    }

    /**
     * iconRes fills slot 0x6, compared through c, and modifier slot 0x30; bit 2 of defaults marks
     * the modifier omitted, and the body runs unless dirty & 0x13 equals 18.
     */
    public static final void CounterButtonIcon(int iconRes, r modifier, androidx.compose.runtime.r composer, int changed,
            int defaults) {
        androidx.compose.runtime.r startedComposer = composer.h(-1897928052);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (startedComposer.c(iconRes) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefaulted = defaults & 2;
        if (modifierDefaulted != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= startedComposer.W(modifier) ? 32 : 16;
        }
        if (startedComposer.r((dirty & 0x13) != 18, dirty & 1)) {
            if (modifierDefaulted != 0) {
                modifier = r.M0;
            }
            if (t.j()) {
                t.m(-1897928052, dirty, -1, "com.renmero.mobile.android.core.ui.CounterButtonIcon (CounterButton.kt:113)");
            }
            // The incoming modifier, r.M0 when omitted, is combined with IconPadding through a4.q,
            // then passed to n6.d with the result of d.c for iconRes and the iconRes slot bits
            // dirty & 0xe.
            r sizedModifier = a4.q(modifier, IconPadding);
            n6.d(d.c(iconRes, startedComposer, dirty & 0xe), null, sizedModifier, 0L, startedComposer,
                    androidx.compose.ui.graphics.painter.d.g_3 | 0x30, 8);
            if (t.j()) {
                t.l();
            }
        } else {
            startedComposer.N();
        }
        androidx.compose.runtime.s4 updateScope = startedComposer.l();
        if (updateScope != null) {
            r capturedModifier = modifier;
            // Captures the modifier after defaulting but passes the original defaults, so a rerun
            // replaces it again when it was omitted.
            updateScope.a((scopeComposer, scopeChanged) -> counterButtonIconRestart(iconRes, capturedModifier, changed,
                    defaults, scopeComposer, (Integer) scopeChanged));
        }
    }

    /**
     * Slots are clearSemantics 0x6, compared through a, text 0x30 and modifier 0x180; bit 4 of
     * defaults omits the modifier, and the body runs unless dirty & 0x93 equals 146.
     */
    public static final void CounterButtonText(boolean clearSemantics, String text, r modifier,
            androidx.compose.runtime.r composer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r startedComposer = composer.h(-1838503812);
        if ((changed & 6) == 0) {
            dirty = (startedComposer.a(clearSemantics) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= startedComposer.W(text) ? 32 : 16;
        }
        int modifierDefaulted = defaults & 4;
        r actualModifier;
        if (modifierDefaulted != 0) {
            dirty |= 0x180;
            actualModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            actualModifier = modifier;
            dirty |= startedComposer.W(modifier) ? 256 : 128;
        } else {
            actualModifier = modifier;
        }
        if (startedComposer.r((dirty & 0x93) != 146, dirty & 1)) {
            if (modifierDefaulted != 0) {
                actualModifier = r.M0;
            }
            if (t.j()) {
                t.m(-1838503812, dirty, -1, "com.renmero.mobile.android.core.ui.CounterButtonText (CounterButton.kt:126)");
            }
            // With a content description on the button, the text's own semantics are cleared
            r textModifier;
            if (clearSemantics) {
                startedComposer.X(-1570599341);
                // The block captures nothing, so it is created once, while the slot holds the
                // r.a_5.a() value, and the same instance is reused after that.
                Object remembered = startedComposer.E();
                if (remembered == androidx.compose.runtime.r.a_5.a()) {
                    remembered = (Function1<j1, Unit>) semantics -> emptySemantics$lambda$0(semantics);
                    startedComposer.v(remembered);
                }
                // a0.a takes the modifier and the empty block; when clearSemantics is false the
                // modifier is used unchanged.
                textModifier = a0.a(actualModifier, (Function1) remembered);
                startedComposer.R();
            } else {
                startedComposer.X(-1570598428);
                startedComposer.R();
                textModifier = actualModifier;
            }
            // textAlign from j.b.a() is wrapped by j.h in the call below, and the style is the
            // theme's label typography.
            int textAlign = j.b.a();
            int overflow = v.a.b();
            j4 textStyle = SaltTheme.INSTANCE.getTypography(startedComposer, 6).getLabel();
            // dirty >> 3 & 0xe moves the text slot 0x30 into position 0x6, matching text as the
            // first argument of sd.h.
            sd.h(text, textModifier, 0L, null, 0L, null, null, null, 0L, null, j.h(textAlign), 0L, overflow, false, 2, 0,
                    null, textStyle, startedComposer, dirty >> 3 & 0xe, 24960, 109564);
            if (t.j()) {
                t.l();
            }
        } else {
            startedComposer.N();
        }
        androidx.compose.runtime.s4 updateScope = startedComposer.l();
        if (updateScope != null) {
            // Registers a restart with the defaulted modifier and the original changed and
            // defaults.
            r capturedModifier = actualModifier;
            updateScope.a((scopeComposer, scopeChanged) -> counterButtonTextRestart(clearSemantics, text,
                    capturedModifier, changed, defaults, scopeComposer,
                    (Integer) scopeChanged));
        }
    }

    /**
     * Adds nothing to the receiver; its only effect comes from being passed to a0.a.
     */
    public static final Unit emptySemantics$lambda$0(j1 semantics) {
        return Unit.INSTANCE;
    }
}
