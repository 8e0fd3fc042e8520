/*
 * Shows an action card: ActionCard turns the caller's changed and defaults masks into a
 * per-argument dirty mask, fills in omitted arguments, and hands the resolved values to a lambda
 * that SaltBox runs through actionCardContent. actionCardContent emits the title with an optional
 * inline icon, an optional subtitle whose accessibility text comes from subtitleSemantics, and a
 * SaltButton. Whether or not anything was drawn, ActionCard then registers a lambda on the object
 * returned by l(). That lambda calls ActionCard$lambda$2, which calls ActionCard again with the
 * same arguments and bit 0 of changed set.
 */
package com.renmero.mobile.android.core.ui.salt.legacy.actioncard;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.y;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.r;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;

import com.renmero.mobile.android.core.ui.InlineIcon;
import com.renmero.mobile.android.core.ui.InlineIconTextKt;
import com.renmero.mobile.android.core.util.PrefixedCharSequence;
import com.renmero.mobile.android.salt.components.box.SaltBoxKt;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public abstract class ActionCardComposeKt {
    /**
     * Passes the first call's changed and defaults through unchanged except that bit 0 is ORed in
     * before w3.a, so changed 0 becomes 1; because defaults is kept, a repeat call resolves
     * omitted arguments the same way.
     */
    public static Unit ActionCard$lambda$2(r modifier, String title, Integer rightIconRes, CharSequence subtitleSpanned,
            String buttonText, ButtonStyle2 buttonStyle, Function0 onButtonClick, int changed, int defaults,
            androidx.compose.runtime.r composer, int force) {
        ActionCard(modifier, title, rightIconRes, subtitleSpanned, buttonText, buttonStyle, onButtonClick, composer,
                w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Receives the values ActionCard already resolved, so an omitted icon or subtitle arrives as
     * null and an omitted style as ButtonStyle2.Primary.
     */
    public static Unit actionCardContent(String title, Integer rightIconRes, CharSequence subtitle,
            ButtonStyle2 buttonStyle, Function0 onButtonClick, String buttonText, y boxScope,
            androidx.compose.runtime.r composer, int changed) {
        // The first argument is false only when bit 4 of changed is set and bit 0 is clear
        // (changed & 0x11 == 16); when r returns false, only N() runs in the else branch.
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            // t.m and t.l are each called only when t.j() returns true; the key -1572897898 is the
            // same one ActionCard gives p.d for this lambda.
            if (t.j()) {
                t.m(-1572897898, changed, -1,
                        "com.renmero.mobile.android.core.ui.salt.legacy.actioncard.ActionCard.<anonymous> (ActionCardCompose.kt:34)");
            }
            r.a companion = r.M0;
            z0 measurePolicy = g0.a(k.a.k(), c.a_5.k(), composer, 0);
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            r materialized = androidx.compose.ui.m.h(composer, companion);
            androidx.compose.ui.node.t.a nodeFactory = androidx.compose.ui.node.t.P0;
            Function0 constructor = nodeFactory.k();
            if (composer.k() == null) {
                m.d();
            }
            // The group opened by J() is closed by the x() call after the button, so the title,
            // subtitle and button calls all fall between them.
            composer.J();
            if (composer.f()) {
                composer.M(constructor);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, measurePolicy, nodeFactory.m());
            b6.g(updater, localMap, nodeFactory.o());
            b6.g(updater, compositeKeyHash, nodeFactory.l());
            b6.f(updater, nodeFactory.j());
            b6.g(updater, materialized, nodeFactory.n());
            k0 columnScope = k0.a_5;
            SaltTheme theme = SaltTheme.INSTANCE;
            // The title is always shown; an InlineIcon is built only for a non-null rightIconRes,
            // so a null id gives plain title text instead of an unboxing exception.
            InlineIconTextKt.InlineIconTextString(title, null, null, androidx.compose.ui.text.j4.real(theme.getTypography(composer, 6).getTitle()), 0, 0,
                    rightIconRes != null ? new InlineIcon(rightIconRes.intValue(), 0L, null, 6, null) : null, 0L,
                    composer, 0, 182);
            // The two branches open X with keys that differ by one and each closes with R(); the
            // null branch emits nothing in between.
            if (subtitle == null) {
                composer.X(-762376000);
                composer.R();
            } else {
                composer.X(-762375999);
                r subtitlePadding = e3.q(companion, 0.0F, theme.getSpacing(composer, 6).getSmall(), 0.0F, 0.0F, 13,
                        null);
                // A new semantics lambda capturing this subtitle is built and stored with v only
                // when G(subtitle) is true or E() returns the a_5.a() value; otherwise the stored
                // one is reused.
                boolean subtitleChanged = composer.G(subtitle);
                Object semantics = composer.E();
                if (subtitleChanged || semantics == androidx.compose.runtime.r.a_5.a()) {
                    semantics = (Function1<j1, Unit>) receiver -> subtitleSemantics(subtitle, receiver);
                    composer.v(semantics);
                }
                r subtitleModifier = a0.d(subtitlePadding, false, (Function1) semantics, 1, null);
                // The visible text is subtitle.toString(), so spans on a spanned CharSequence are
                // not passed to sd.h; only the semantics lambda looks at the original object.
                sd.h(subtitle.toString(), subtitleModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, theme.getTypography(composer, 6).getBody(), composer, 0, 0, 131068);
                composer.R();
            }
            // The button takes the caller's style and click handler, with getMedium() spacing in
            // the position where the subtitle used getSmall().
            SaltButtonKt.SaltButton(buttonStyle, onButtonClick,
                    e3.q(a4.h(companion, 0.0F, 1, null), 0.0F, theme.getSpacing(composer, 6).getMedium(), 0.0F, 0.0F,
                    13, null), buttonText, null, null, null, false, false, null, null, composer, 0, 0, 2032);
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * A set bit in defaults marks an omitted argument: 1 modifier (becomes r.M0), 4 icon (null), 8
     * subtitle (null), 0x20 style (ButtonStyle2.Primary). Title, buttonText and onButtonClick have
     * no default bit and are always used as passed.
     */
    public static final void ActionCard(r modifier, String title, Integer rightIconRes, CharSequence subtitleSpanned,
            String buttonText, ButtonStyle2 buttonStyle, Function0 onButtonClick, androidx.compose.runtime.r composer,
            int changed, int defaults) {
        CharSequence subtitle = subtitleSpanned;
        int dirty = changed;
        androidx.compose.runtime.r restartComposer = composer.h(-1321547803);
        // dirty keeps two bits per argument: modifier 0x6, title 0x30, icon 0x180, subtitle 0xc00,
        // buttonText 0x6000, style 0x30000, click 0x180000. A slot already nonzero in changed is
        // left as is; an empty slot gets its low bit (e.g. 2 for the modifier) when the check is
        // false or its high bit (4) when true, and an omitted argument gets both bits.
        int modifierDefault = defaults & 1;
        r actualModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            actualModifier = modifier;
        } else if ((changed & 6) == 0) {
            actualModifier = modifier;
            dirty = (restartComposer.W(modifier) ? 4 : 2) | changed;
        } else {
            actualModifier = modifier;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.W(title) ? 32 : 16;
        }
        int iconDefault = defaults & 4;
        Integer icon;
        if (iconDefault != 0) {
            dirty |= 0x180;
            icon = rightIconRes;
        } else if ((changed & 0x180) == 0) {
            icon = rightIconRes;
            dirty |= restartComposer.W(rightIconRes) ? 256 : 128;
        } else {
            icon = rightIconRes;
        }
        int subtitleDefault = defaults & 8;
        if (subtitleDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            // Bit 0x1000 of changed chooses the check for the subtitle: W when clear, G when set;
            // either result becomes 2048 or 1024.
            dirty |= ((changed & 0x1000) == 0 ? restartComposer.W(subtitleSpanned) : restartComposer.G(subtitleSpanned))
                    ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.W(buttonText) ? 16384 : 8192;
        }
        int styleDefault = defaults & 0x20;
        // 196608 is 0x30000, both bits of the style slot, used as is for an omitted style.
        // Otherwise the style is checked by ordinal, with -1 for null so a null style does not
        // throw, giving 131072 or 65536.
        int styleChanged = 196608;
        if (styleDefault == 0) {
            if ((0x30000 & changed) == 0) {
                styleChanged = restartComposer.c(buttonStyle == null ? -1 : buttonStyle.ordinal()) ? 131072 : 65536;
                dirty |= styleChanged;
            }
        } else {
            dirty |= styleChanged;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= restartComposer.G(onButtonClick) ? 1048576 : 524288;
        }
        ButtonStyle2 style;
        // 0x92493 selects bit 0 plus the low bit of each of the seven slots; 599186 is 0x92492. So
        // the first argument is false only when every slot's low bit is set and bit 0 is clear,
        // e.g. dirty 0x92492; a single true check such as 4 in the modifier slot makes it true.
        if (restartComposer.r((0x92493 & dirty) != 599186, dirty & 1)) {
            // Omitted arguments are replaced only on this path; on the skipped path the arguments
            // are kept as passed and style takes buttonStyle directly.
            if (modifierDefault != 0) {
                actualModifier = r.M0;
            }
            if (iconDefault != 0) {
                icon = null;
            }
            if (subtitleDefault != 0) {
                subtitle = null;
            }
            if (styleDefault != 0) {
                style = ButtonStyle2.Primary;
            } else {
                style = buttonStyle;
            }
            if (t.j()) {
                t.m(-1321547803, dirty, -1,
                        "com.renmero.mobile.android.core.ui.salt.legacy.actioncard.ActionCard (ActionCardCompose.kt:32)");
            }
            Integer contentIcon = icon;
            CharSequence contentSubtitle = subtitle;
            ButtonStyle2 contentStyle = style;
            // The final argument keeps bits 1–3 of dirty, which carry the modifier slot, and adds
            // 0x6000.
            SaltBoxKt.SaltBox(actualModifier, false, false, null,
                    p.d(-1572897898, true,
                    (Function3) (boxScope, contentComposer, contentChanged) -> actionCardContent(title, contentIcon,
                    contentSubtitle, contentStyle, onButtonClick, buttonText, (y) boxScope,
                    (androidx.compose.runtime.r) contentComposer, (Integer) contentChanged), restartComposer, 54),
                    restartComposer, dirty & 0xe | 0x6000, 14);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
            style = buttonStyle;
        }
        // The lambda captures the resolved modifier, icon, subtitle and style but the original
        // changed and defaults, so on re-entry the default bits again force icon and subtitle to
        // null and style to Primary.
        s4 scope = restartComposer.l();
        if (scope != null) {
            r finalModifier = actualModifier;
            Integer finalIcon = icon;
            CharSequence finalSubtitle = subtitle;
            ButtonStyle2 finalStyle = style;
            scope.a((nextComposer, force) -> ActionCard$lambda$2(finalModifier, title, finalIcon, finalSubtitle,
                    buttonText, finalStyle, onButtonClick, changed, defaults, nextComposer, force));
        }
    }

    // Accessibility reads only the suffix of a prefixed subtitle.
    public static final Unit subtitleSemantics(CharSequence subtitle, j1 semantics) {
        PrefixedCharSequence prefixed;
        // Any CharSequence that is not a PrefixedCharSequence, or one whose suffix is null, falls
        // through with the whole subtitle as the text.
        if (subtitle instanceof PrefixedCharSequence) {
            prefixed = (PrefixedCharSequence) subtitle;
        } else {
            prefixed = null;
        }
        if (prefixed != null) {
            CharSequence suffix = prefixed.getSuffix();
            if (suffix != null) {
                subtitle = suffix;
            }
        }
        f1.g0(semantics, subtitle.toString());
        return Unit.INSTANCE;
    }
}
