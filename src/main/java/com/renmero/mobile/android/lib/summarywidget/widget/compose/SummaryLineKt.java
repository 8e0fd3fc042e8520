/*
 * Renders a summary line with an optional icon button through three composable layers.
 * summaryLineItem unpacks SummaryLineUI into label, amount and icon for summaryLineWithStyle,
 * which formats AmountData via OrderSummaryFormatter.toAnnotatedString and calls
 * summaryLineContent. summaryLineContent builds the description, styled label and bold amount in a
 * row. It sends the label through textWithIcon, which adds a tertiary SaltButton showing the icon,
 * or through textWithoutIcon when there is no icon. When defaults marks onClick as omitted, each
 * layer swaps in a no-op lambda stored in its composer slot, so the layers below get a click
 * action that also backs a semantics action labelled with the icon's alt text.
 */
package com.renmero.mobile.android.lib.summarywidget.widget.compose;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.text.h;
import androidx.compose.ui.text.SpanStyle;

import com.renmero.mobile.android.core.util.CharSequenceUnwrapper;
import com.renmero.mobile.android.lib.summarywidget.model.AmountData;
import com.renmero.mobile.android.lib.summarywidget.model.IconData;
import com.renmero.mobile.android.lib.summarywidget.model.LabelData;
import com.renmero.mobile.android.lib.summarywidget.model.SummaryLineUI;
import com.renmero.mobile.android.salt.components.button.ButtonSize;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class SummaryLineKt {
    /**
     * Each restart helper below calls its composable with the captured arguments and the untouched
     * defaults. changed has bit 0 set and is passed through w3.a. force is never read.
     */
    public static Unit restartSummaryLineWithStyle(LabelData labelData, AmountData amountData, IconData icon,
            Function0 onClick, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        summaryLineWithStyle(labelData, amountData, icon, onClick, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static Unit restartSummaryLineItem(SummaryLineUI summaryLineUI, Function0 onClick, int changed, int defaults,
            androidx.compose.runtime.r composer, int force) {
        summaryLineItem(summaryLineUI, onClick, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static Unit restartSummaryLineContent(LabelData labelData, h amountLabel, IconData icon, Function0 onClick,
            int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        summaryLineContent(labelData, amountLabel, icon, onClick, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static Unit restartTextWithoutIcon(androidx.compose.foundation.layout.w3 rowScope, h text,
            boolean packToLeft, int changed, androidx.compose.runtime.r composer, int force) {
        textWithoutIcon(rowScope, text, packToLeft, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static Unit restartTextWithIcon(androidx.compose.foundation.layout.w3 rowScope, h text, IconData icon,
            Function0 onClick, int changed, androidx.compose.runtime.r composer, int force) {
        textWithIcon(rowScope, text, icon, onClick, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * labelData must be non-null because getTitle is called directly, while icon may be null. Bit
     * 8 of defaults marks onClick as omitted, and the description cache below depends on icon,
     * click and text.
     */
    public static final void summaryLineContent(LabelData labelData, h amountLabel, IconData icon, Function0 onClick,
            androidx.compose.runtime.r parentComposer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r composer = parentComposer.h(516782269);
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.W(labelData) : composer.G(labelData)) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.W(amountLabel) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            // The icon group uses 256/128, and bit 0x200 of changed selects the alternative check,
            // as bit 8 does for labelData.
            dirty |= ((changed & 0x200) == 0 ? composer.W(icon) : composer.G(icon)) ? 256 : 128;
        }
        // When onClick is omitted, dirty gets both 0xc00 bits and clickAction is replaced later
        // inside the active branch. Otherwise the click check yields 2048 or 1024. clickAction is
        // set in all three branches so the restart lambda has a value even when the body is
        // skipped.
        int defaultOnClick = defaults & 8;
        Function0 clickAction;
        if (defaultOnClick != 0) {
            dirty |= 0xc00;
            clickAction = onClick;
        } else if ((changed & 0xc00) == 0) {
            clickAction = onClick;
            dirty |= composer.G(onClick) ? 2048 : 1024;
        } else {
            clickAction = onClick;
        }
        // Mask 0x493 covers bit 0 and the low bit of each of the four groups (0x2, 0x10, 0x80,
        // 0x400). It equals 1170 (0x492) only when bit 0 is clear and all four arguments hold
        // their lower value.
        if (composer.r((dirty & 0x493) != 1170, dirty & 1)) {
            if (defaultOnClick != 0) {
                // Remembered no-op used when no click action is given
                Object remembered = composer.E();
                if (remembered == androidx.compose.runtime.r.a_5.a()) {
                    remembered = (Function0) () -> emptyContentClick();
                    composer.v(remembered);
                }
                clickAction = (Function0) remembered;
            }
            if (t.j()) {
                t.m(516782269, dirty, -1,
                        "com.renmero.mobile.android.lib.summarywidget.widget.compose.SummaryLine (SummaryLine.kt:69)");
            }
            CharSequence title = labelData.getTitle();
            CharSequence note = labelData.getNote();
            boolean boldTitle = labelData.getBoldTitle();
            StringBuilder builder = new StringBuilder();
            builder.append(title);
            if (note != null) {
                builder.append(", ");
                builder.append(CharSequenceUnwrapper.unwrap(note));
            }
            // The description does not include the icon's alt text, which reaches semantics only
            // as the label of the action registered in applyLineSemantics.
            String contentDescription = builder.append(", ").append(amountLabel).toString();
            androidx.compose.ui.r fullWidth = a4.h(androidx.compose.ui.r.M0, 0.0F, 1, null);
            SaltTheme theme = SaltTheme.INSTANCE;
            // This layer uses the theme's line padding, whereas OrderSummaryLine uses item spacing
            // for the same call.
            androidx.compose.ui.r padded = e3.q(fullWidth, 0.0F, theme.getSpacing(composer, 6).getLinePadding(), 0.0F,
                    0.0F, 13, null);
            int iconFlags = dirty & 0x380;
            // The icon counts as changed when its group is 256, or when bit 0x200 is set and
            // composer.G(icon) is true. The non-short-circuit | means
            // composer.W(contentDescription) runs on every pass. For example, iconFlags 128,
            // clickFlags 1024 and an unchanged description reuse the stored lambda.
            boolean iconChanged = iconFlags == 256 || (dirty & 0x200) != 0 && composer.G(icon);
            int clickFlags = dirty & 0x1c00;
            boolean semanticsChanged = clickFlags == 2048 | iconChanged | composer.W(contentDescription);
            Object semantics = composer.E();
            if (semanticsChanged || semantics == androidx.compose.runtime.r.a_5.a()) {
                // Copying into lineClick is required because clickAction is reassigned earlier,
                // and Java lambdas can only capture effectively final locals.
                Function0 lineClick = clickAction;
                semantics = (Function1) receiver -> applyLineSemantics(icon, contentDescription, lineClick,
                        (j1) receiver);
                composer.v(semantics);
            }
            androidx.compose.ui.r semanticsModifier = a0.a(padded, (Function1) semantics);
            z0 measurePolicy = t3.b(
                    androidx.compose.foundation.layout.k.a.r(theme.getSpacing(composer, 6).getItemSpacing()),
                    androidx.compose.ui.c.a_5.l(), composer, 48);
            int keyHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materialized = androidx.compose.ui.m.h(composer, semanticsModifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 constructor = node.k();
            if (composer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(constructor);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, measurePolicy, node.m());
            b6.g(updater, localMap, node.o());
            b6.g(updater, keyHash, node.l());
            b6.f(updater, node.j());
            b6.g(updater, materialized, node.n());
            x3 rowScope = x3.a_5;
            SpanStyle titleStyle;
            if (boldTitle) {
                composer.X(-2084785255);
                titleStyle = theme.getTypography(composer, 6).getBoldStyle().N();
                composer.R();
            } else {
                composer.X(-2084707910);
                titleStyle = theme.getTypography(composer, 6).getRegularStyle().N();
                composer.R();
            }
            composer.X(-1868360534);
            h.b textBuilder = new h.b(0, 1, null);
            int titleIndex = textBuilder.s(titleStyle);
            try {
                textBuilder.append(title);
            } finally {
                textBuilder.p(titleIndex);
            }
            if (note != null) {
                composer.X(66815765);
                textBuilder.k(" ");
                int noteIndex = textBuilder.s(theme.getTypography(composer, 6).getNoteStyle().N());
                try {
                    textBuilder.append(note);
                } finally {
                    textBuilder.p(noteIndex);
                }
                composer.R();
            } else {
                composer.X(66987784);
                composer.R();
            }
            h labelText = textBuilder.u();
            composer.R();
            // For a non-null icon, iconFlags and clickFlags already sit at 0x380 and 0x1c00, the
            // positions of textWithIcon's icon and onClick groups, so they pass through unshifted.
            // 6 fills the rowScope group, and text's group is left 0 so textWithIcon checks it
            // itself.
            if (icon != null) {
                composer.X(-2084249575);
                textWithIcon(rowScope, labelText, icon, clickAction, composer,
                        6 | IconData.$stable << 6 | iconFlags | clickFlags);
                composer.R();
            } else {
                composer.X(-2084078455);
                // With no icon, the label packs left (true). 390 is 0x186: 6 fills the rowScope
                // group and 0x180 the packToLeft group, while text's group stays 0.
                textWithoutIcon(rowScope, labelText, true, composer, 390);
                composer.R();
            }
            // The amount uses the bold typography. dirty >> 3 & 0xe moves the amountLabel group
            // down, so 32 becomes 4.
            sd.i(amountLabel, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    theme.getTypography(composer, 6).getBoldStyle(), composer, dirty >> 3 & 0xe, 0, 262142);
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            // When onClick was omitted and the body ran, clickAction is the stored no-op, so
            // restarts reuse it instead of the omitted argument.
            Function0 restartClick = clickAction;
            scope.a((nextComposer, force) -> restartSummaryLineContent(labelData, amountLabel, icon, restartClick,
                    changed, defaults, nextComposer, force));
        }
    }

    /**
     * Bit 4 of defaults marks icon as omitted, which makes lineIcon null. Bit 8 marks onClick as
     * omitted, which substitutes a stored no-op.
     */
    public static final void summaryLineWithStyle(LabelData labelData, AmountData amountData, IconData icon,
            Function0 onClick, androidx.compose.runtime.r parentComposer, int changed, int defaults) {
        androidx.compose.runtime.r composer = parentComposer.h(-1741991894);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.W(labelData) : composer.G(labelData)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.W(amountData) : composer.G(amountData)) ? 32 : 16;
        }
        int defaultIcon = defaults & 4;
        if (defaultIcon != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composer.W(icon) : composer.G(icon)) ? 256 : 128;
        }
        int defaultOnClick = defaults & 8;
        if (defaultOnClick != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.G(onClick) ? 2048 : 1024;
        }
        IconData lineIcon;
        Function0 clickAction;
        // When the body is skipped, lineIcon and clickAction take the arguments as passed, and the
        // restart lambda captures those.
        if (composer.r((dirty & 0x493) != 1170, dirty & 1)) {
            lineIcon = defaultIcon != 0 ? null : icon;
            if (defaultOnClick != 0) {
                // Remembered no-op used when no click action is given
                Object remembered = composer.E();
                if (remembered == androidx.compose.runtime.r.a_5.a()) {
                    remembered = (Function0) () -> emptyStyleClick();
                    composer.v(remembered);
                }
                onClick = (Function0) remembered;
            }
            clickAction = onClick;
            if (t.j()) {
                t.m(-1741991894, dirty, -1,
                        "com.renmero.mobile.android.lib.summarywidget.widget.compose.SummaryLine (SummaryLine.kt:53)");
            }
            // summaryLineContent receives its label bits unchanged and its icon and onClick groups
            // at the same positions. Its amount group is left 0, so it checks the formatted text
            // itself. defaults is 0 because both the icon and the click action are already
            // resolved here.
            summaryLineContent(labelData,
                    OrderSummaryFormatter.toAnnotatedString(amountData, composer,
                            AmountData.$stable | dirty >> 3 & 0xe),
                    lineIcon, clickAction, composer,
                    LabelData.$stable | dirty & 0xe | IconData.$stable << 6 | dirty & 0x380
                            | dirty & 0x1c00,
                    0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
            clickAction = onClick;
            lineIcon = icon;
        }
        s4 scope = composer.l();
        if (scope != null) {
            IconData restartIcon = lineIcon;
            Function0 restartClick = clickAction;
            scope.a((nextComposer, force) -> restartSummaryLineWithStyle(labelData, amountData, restartIcon,
                    restartClick, changed, defaults, nextComposer, force));
        }
    }

    /**
     * summaryLineUI must be non-null because its getters are called directly. Bit 2 of defaults
     * marks onClick as omitted, and onClick uses the 0x30 group.
     */
    public static final void summaryLineItem(SummaryLineUI summaryLineUI, Function0 onClick,
            androidx.compose.runtime.r parentComposer, int changed, int defaults) {
        androidx.compose.runtime.r composer = parentComposer.h(-967142053);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.W(summaryLineUI) : composer.G(summaryLineUI)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int defaultOnClick = defaults & 2;
        if (defaultOnClick != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.G(onClick) ? 32 : 16;
        }
        if (composer.r((dirty & 0x13) != 18, dirty & 1)) {
            if (defaultOnClick != 0) {
                // Remembered no-op used when no click action is given
                Object remembered = composer.E();
                if (remembered == androidx.compose.runtime.r.a_5.a()) {
                    remembered = (Function0) () -> emptyItemClick();
                    composer.v(remembered);
                }
                onClick = (Function0) remembered;
            }
            Function0 clickAction = onClick;
            if (t.j()) {
                t.m(-967142053, dirty, -1,
                        "com.renmero.mobile.android.lib.summarywidget.widget.compose.SummaryLine (SummaryLine.kt:38)");
            }
            // dirty << 6 & 0x1c00 moves the onClick group from 0x30 to summaryLineWithStyle's
            // click position; for example, 32 << 6 gives 2048. The label, amount and icon groups
            // carry only the $stable bits, so the callee checks those values itself.
            summaryLineWithStyle(summaryLineUI.getLabel(), summaryLineUI.getAmount(),
                    summaryLineUI.getIcon(), clickAction, composer,
                    LabelData.$stable | AmountData.$stable << 3 | IconData.$stable << 6
                            | dirty << 6 & 0x1c00,
                    0);
            if (t.j()) {
                t.l();
            }
            // onClick is updated so that the restart lambda captures the no-op actually used. In
            // the skipped branch it keeps the value that was passed in.
            onClick = clickAction;
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            Function0 restartClick = onClick;
            scope.a((nextComposer, force) -> restartSummaryLineItem(summaryLineUI, restartClick, changed, defaults,
                    nextComposer, force));
        }
    }

    public static final Unit emptyItemClick() {
        return Unit.INSTANCE;
    }

    public static final Unit emptyStyleClick() {
        return Unit.INSTANCE;
    }

    public static final Unit emptyContentClick() {
        return Unit.INSTANCE;
    }

    /**
     * When an icon is present, the receiver is given, through f1.A, the icon's alt text and a
     * lambda that runs performIconClick. The description and the fixed string
     * "summary_widget_line" are then applied in every case.
     */
    public static final Unit applyLineSemantics(IconData icon, String contentDescription, Function0 onClick,
            j1 receiver) {
        if (icon != null) {
            androidx.compose.ui.semantics.f1.A(receiver, icon.getAltText(), () -> performIconClick(onClick));
        }
        androidx.compose.ui.semantics.f1.g0(receiver, contentDescription);
        androidx.compose.ui.semantics.f1.B0(receiver, "summary_widget_line");
        return Unit.INSTANCE;
    }

    /**
     * Invokes onClick directly, so it must be non-null, and reports true.
     */
    public static final boolean performIconClick(Function0 onClick) {
        onClick.invoke();
        return true;
    }

    /**
     * icon must be non-null because getAltText and getIconResId are called on it. The text and the
     * button sit in a nested row given weight 1.0F in the outer row and spaced by the theme's icon
     * spacing.
     */
    public static final void textWithIcon(androidx.compose.foundation.layout.w3 rowScope, h text, IconData icon,
            Function0 onClick, androidx.compose.runtime.r parentComposer, int changed) {
        int dirty = changed;
        androidx.compose.runtime.r composer = parentComposer.h(-635499983);
        // rowScope and text have no bit-3 alternative check, whereas icon uses bit 0x200 to pick
        // one.
        if ((changed & 6) == 0) {
            dirty = (composer.W(rowScope) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.W(text) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composer.W(icon) : composer.G(icon)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.G(onClick) ? 2048 : 1024;
        }
        if (composer.r((dirty & 0x493) != 1170, dirty & 1)) {
            if (t.j()) {
                t.m(-635499983, dirty, -1,
                        "com.renmero.mobile.android.lib.summarywidget.widget.compose.TextWithIcon (SummaryLine.kt:149)");
            }
            androidx.compose.ui.r weighted = androidx.compose.foundation.layout.w3.c(rowScope,
                    androidx.compose.ui.r.M0, 1.0F, false, 2, null);
            androidx.compose.ui.c.c_2 alignment = androidx.compose.ui.c.a_5.i();
            z0 measurePolicy = t3.b(
                    androidx.compose.foundation.layout.k.a.r(SaltTheme.INSTANCE.getSpacing(composer, 6).getIconSpacing()),
                    alignment, composer, 48);
            int keyHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materialized = androidx.compose.ui.m.h(composer, weighted);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 constructor = node.k();
            if (composer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(constructor);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, measurePolicy, node.m());
            b6.g(updater, localMap, node.o());
            b6.g(updater, keyHash, node.l());
            b6.f(updater, node.j());
            b6.g(updater, materialized, node.n());
            // The text is not packed left here (false). dirty & 0x70 keeps the text group, and
            // 0x186 fills the rowScope and packToLeft groups.
            textWithoutIcon(x3.a_5, text, false, composer, dirty & 0x70 | 0x186);
            String altText = icon.getAltText();
            // The button gets onClick, the alt text, ButtonSize.S and a painter loaded from
            // icon.getIconResId(). dirty >> 6 & 0x70 moves the onClick group into the button's
            // second-argument group, so 2048 becomes 32.
            SaltButtonKt.SaltButton(ButtonStyle2.Tertiary, onClick, null, null, altText, ButtonSize.S, null, false,
                    false, androidx.compose.ui.res.d.c(icon.getIconResId(), composer, 0), null, composer,
                    dirty >> 6 & 0x70 | 0x30006 | androidx.compose.ui.graphics.painter.d.g_3 << 27, 0, 1484);
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            scope.a((nextComposer, force) -> restartTextWithIcon(rowScope, text, icon, onClick, changed, nextComposer,
                    force));
        }
    }

    /**
     * A single text with weight 1.0F from rowScope.a, with packToLeft passed as that call's third
     * argument. The packToLeft group is checked with composer.a and takes the value 256 or 128.
     */
    public static final void textWithoutIcon(androidx.compose.foundation.layout.w3 rowScope, h text,
            boolean packToLeft, androidx.compose.runtime.r parentComposer, int changed) {
        int dirty = changed;
        androidx.compose.runtime.r composer = parentComposer.h(677536910);
        if ((changed & 6) == 0) {
            dirty = (composer.W(rowScope) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.W(text) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.a(packToLeft) ? 256 : 128;
        }
        // Mask 0x93 holds bit 0 and the low bits of the three groups. It equals 146 (0x92) only
        // when bit 0 is clear and all three groups hold their lower value.
        if (composer.r((dirty & 0x93) != 146, dirty & 1)) {
            if (t.j()) {
                t.m(677536910, dirty, -1,
                        "com.renmero.mobile.android.lib.summarywidget.widget.compose.TextWithoutIcon (SummaryLine.kt:136)");
            }
            // The text uses the regular typography. dirty >> 3 & 0xe moves the text group down
            // into the first-argument position.
            sd.i(text, rowScope.a(androidx.compose.ui.r.M0, 1.0F, packToLeft), 0L, null, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null,
                    SaltTheme.INSTANCE.getTypography(composer, 6).getRegularStyle(), composer, dirty >> 3 & 0xe, 0,
                    262140);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            scope.a((nextComposer, force) -> restartTextWithoutIcon(rowScope, text, packToLeft, changed, nextComposer,
                    force));
        }
    }
}
