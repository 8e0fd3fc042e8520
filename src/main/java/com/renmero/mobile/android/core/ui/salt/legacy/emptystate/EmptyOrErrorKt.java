/*
 * Shows an empty or error state: a title with an optional tinted inline icon and an optional
 * subtitle, followed by an optional primary and an optional secondary SaltButton. EmptyOrError
 * builds a dirty mask from changed and defaults, fills in omitted arguments, then opens two nested
 * groups with J(): the outer holds everything and is built from the caller's modifier; the inner
 * holds only the title and subtitle and is built from a0.c with true. A null subtitle, primary
 * text or secondary text leaves that element out. A lambda registered on the object from l() calls
 * EmptyOrError again through EmptyOrError$lambda$13.
 */
package com.renmero.mobile.android.core.ui.salt.legacy.emptystate;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.material3.l1;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.graphics.v1;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.r;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.text.j4;

import com.renmero.mobile.android.core.ui.InlineIcon;
import com.renmero.mobile.android.core.ui.InlineIconTextKt;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class EmptyOrErrorKt {
    /**
     * Sets bit 0 of changed and keeps defaults; the other arguments are the values the earlier
     * call ended with, which after a resolving call include the stored no-op click lambdas and the
     * looked-up tint.
     */
    public static Unit EmptyOrError$lambda$13(String title, r modifier, Integer rightIconRes, long iconTint,
            String subtitleString, String primaryButtonText, String secondaryButtonText, Function0 onPrimaryButtonClick,
            Function0 onSecondaryButtonClick, boolean enabled, int changed, int defaults,
            androidx.compose.runtime.r composer, int force) {
        EmptyOrError(title, modifier, rightIconRes, iconTint, subtitleString, primaryButtonText, secondaryButtonText,
                onPrimaryButtonClick, onSecondaryButtonClick, enabled, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Default bits: 2 modifier (r.M0), 4 icon (null), 8 tint (looked up from l1.a()), 0x10
     * subtitle (null), 0x20 primary text and 0x40 secondary text (null, hiding that button), 0x80
     * and 0x100 click handlers (stored no-op lambdas), 0x200 enabled (false). Title has no default
     * bit and is required.
     */
    public static final void EmptyOrError(String title, r modifier, Integer rightIconRes, long iconTint,
            String subtitleString, String primaryButtonText, String secondaryButtonText, Function0 onPrimaryButtonClick,
            Function0 onSecondaryButtonClick, boolean enabled, androidx.compose.runtime.r composer, int changed,
            int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r restartComposer = composer.h(1675129251);
        // Ten two-bit slots: title 0x6, modifier 0x30, icon 0x180, tint 0xc00, subtitle 0x6000,
        // primary text 0x30000, secondary text 0x180000, primary click 0xc00000, secondary click
        // 0x6000000, enabled 0x30000000; a slot already set in changed is kept.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.W(title) ? 4 : 2) | changed;
        }
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartComposer.W(modifier) ? 32 : 16;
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
        // An omitted tint still receives 1024 here rather than both bits; once the tint is
        // resolved below, ~0x1c00 clears bits 10–12 of dirty.
        if ((changed & 0xc00) == 0) {
            int tintChanged;
            if ((defaults & 8) == 0 && restartComposer.d(iconTint)) {
                tintChanged = 2048;
            } else {
                tintChanged = 1024;
            }
            dirty |= tintChanged;
        }
        int subtitleDefault = defaults & 0x10;
        String subtitle;
        if (subtitleDefault != 0) {
            dirty |= 0x6000;
            subtitle = subtitleString;
        } else if ((changed & 0x6000) == 0) {
            subtitle = subtitleString;
            dirty |= restartComposer.W(subtitleString) ? 16384 : 8192;
        } else {
            subtitle = subtitleString;
        }
        int primaryTextDefault = defaults & 0x20;
        if (primaryTextDefault != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirty |= restartComposer.W(primaryButtonText) ? 131072 : 65536;
        }
        int secondaryTextDefault = defaults & 0x40;
        if (secondaryTextDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= restartComposer.W(secondaryButtonText) ? 1048576 : 524288;
        }
        int primaryClickDefault = defaults & 0x80;
        if (primaryClickDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= restartComposer.G(onPrimaryButtonClick) ? 8388608 : 4194304;
        }
        int secondaryClickDefault = defaults & 0x100;
        if (secondaryClickDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= restartComposer.G(onSecondaryButtonClick) ? 67108864 : 33554432;
        }
        int enabledDefault = defaults & 0x200;
        if (enabledDefault != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= restartComposer.a(enabled) ? 536870912 : 268435456;
        }
        r actualModifier;
        Function0 secondaryClick;
        String secondaryText;
        String primaryText;
        Function0 primaryClick;
        // 0x12492493 selects bit 0 plus the low bit of each of the ten slots and 306783378 is
        // 0x12492492, so the first argument is false only when every slot has its low bit set and
        // bit 0 is clear.
        if (restartComposer.r((dirty & 0x12492493) != 306783378, dirty & 1)) {
            // H() here and y() after the resolution block bracket the choice between keeping the
            // passed values and filling in defaults.
            restartComposer.H();
            // When bit 0 of changed is set, as it is on every call through EmptyOrError$lambda$13,
            // and P() is false, nothing is re-resolved: the passed values are reused, N() is
            // called, and only the tint slot bits are cleared if the tint was omitted.
            if ((changed & 1) != 0 && !restartComposer.P()) {
                restartComposer.N();
                actualModifier = modifier;
                primaryText = primaryButtonText;
                secondaryText = secondaryButtonText;
                primaryClick = onPrimaryButtonClick;
                secondaryClick = onSecondaryButtonClick;
                dirty = (defaults & 8) != 0 ? dirty & ~0x1c00 : dirty;
            } else {
                if (modifierDefault != 0) {
                    actualModifier = r.M0;
                } else {
                    actualModifier = modifier;
                }
                if (iconDefault != 0) {
                    icon = null;
                }
                if ((defaults & 8) != 0) {
                    // The default tint is the long returned by u() on the v1 read through
                    // p(l1.a()), so it must be resolved here before the icon is built.
                    iconTint = ((v1) restartComposer.p(l1.a())).u();
                    dirty &= ~0x1c00;
                }
                if (subtitleDefault != 0) {
                    subtitle = null;
                }
                // A null text here means that button is not emitted at all below.
                primaryText = primaryTextDefault != 0 ? null : primaryButtonText;
                if (secondaryTextDefault != 0) {
                    secondaryText = null;
                } else {
                    secondaryText = secondaryButtonText;
                }
                // The no-op lambda is created once and stored with v; later calls reuse the object
                // from E() unless it equals the a_5.a() value.
                if (primaryClickDefault != 0) {
                    Object remembered = restartComposer.E();
                    if (remembered == androidx.compose.runtime.r.a_5.a()) {
                        remembered = (Function0) () -> EmptyOrError$lambda$1$lambda$0();
                        restartComposer.v(remembered);
                    }
                    primaryClick = (Function0) remembered;
                } else {
                    primaryClick = onPrimaryButtonClick;
                }
                if (secondaryClickDefault != 0) {
                    Object remembered = restartComposer.E();
                    if (remembered == androidx.compose.runtime.r.a_5.a()) {
                        remembered = (Function0) () -> EmptyOrError$lambda$2$lambda$1();
                        restartComposer.v(remembered);
                    }
                    secondaryClick = (Function0) remembered;
                } else {
                    secondaryClick = onSecondaryButtonClick;
                }
                if (enabledDefault != 0) {
                    // An omitted enabled becomes false; only the primary button receives enabled,
                    // while the secondary button is given a literal false in the same argument
                    // position.
                    enabled = false;
                }
            }
            restartComposer.y();
            if (t.j()) {
                t.m(1675129251, dirty, -1,
                        "com.renmero.mobile.android.core.ui.salt.legacy.emptystate.EmptyOrError (EmptyOrError.kt:37)");
            }
            // The outer group is built from actualModifier and is closed by the second x(), after
            // both buttons.
            k arrangement = k.a;
            k.n top = arrangement.k();
            c.a alignment = c.a_5;
            z0 outerPolicy = g0.a(top, alignment.k(), restartComposer, 0);
            int outerHash = Long.hashCode(m.b(restartComposer, 0));
            f0 outerLocals = restartComposer.t();
            r outerModifier = androidx.compose.ui.m.h(restartComposer, actualModifier);
            androidx.compose.ui.node.t.a nodeFactory = androidx.compose.ui.node.t.P0;
            Function0 outerConstructor = nodeFactory.k();
            if (restartComposer.k() == null) {
                m.d();
            }
            restartComposer.J();
            if (restartComposer.f()) {
                restartComposer.M(outerConstructor);
            } else {
                restartComposer.u();
            }
            androidx.compose.runtime.r outerUpdater = b6.c(restartComposer);
            b6.g(outerUpdater, outerPolicy, nodeFactory.m());
            b6.g(outerUpdater, outerLocals, nodeFactory.o());
            b6.g(outerUpdater, outerHash, nodeFactory.l());
            b6.f(outerUpdater, nodeFactory.j());
            b6.g(outerUpdater, outerModifier, nodeFactory.n());
            k0 columnScope = k0.a_5;
            r.a companion = r.M0;
            // This semantics lambda captures nothing, so unlike ActionCard it is stored once with
            // no argument check.
            Object semantics = restartComposer.E();
            if (semantics == androidx.compose.runtime.r.a_5.a()) {
                semantics = (Function1<j1, Unit>) receiver -> EmptyOrError$lambda$11$lambda$10$lambda$5$lambda$4$lambda$3(receiver);
                restartComposer.v(semantics);
            }
            r textGroupModifier = a0.c(companion, true, (Function1) semantics);
            z0 innerPolicy = g0.a(arrangement.k(), alignment.k(), restartComposer, 0);
            int innerHash = Long.hashCode(m.b(restartComposer, 0));
            f0 innerLocals = restartComposer.t();
            r innerModifier = androidx.compose.ui.m.h(restartComposer, textGroupModifier);
            Function0 innerConstructor = nodeFactory.k();
            if (restartComposer.k() == null) {
                m.d();
            }
            restartComposer.J();
            if (restartComposer.f()) {
                restartComposer.M(innerConstructor);
            } else {
                restartComposer.u();
            }
            androidx.compose.runtime.r innerUpdater = b6.c(restartComposer);
            b6.g(innerUpdater, innerPolicy, nodeFactory.m());
            b6.g(innerUpdater, innerLocals, nodeFactory.o());
            b6.g(innerUpdater, innerHash, nodeFactory.l());
            b6.f(innerUpdater, nodeFactory.j());
            b6.g(innerUpdater, innerModifier, nodeFactory.n());
            SaltTheme theme = SaltTheme.INSTANCE;
            androidx.compose.ui.text.TextStyle titleStyle = androidx.compose.ui.text.j4.real(theme.getTypography(restartComposer, 6).getTitle());
            InlineIcon inlineIcon;
            // The icon is built by InlineIcon.withTint from the resolved tint, whereas ActionCard
            // uses the constructor with 0L.
            if (icon != null) {
                int iconRes = icon.intValue();
                inlineIcon = InlineIcon.withTint(iconRes, iconTint);
            } else {
                inlineIcon = null;
            }
            // dirty & 0xe passes the title slot on as the changed value for the title text.
            InlineIconTextKt.InlineIconTextString(title, null, null, titleStyle, 0, 0, inlineIcon, 0L, restartComposer,
                    dirty & 0xe, 182);
            // Each branch opens X with its own key and closes with R(); a null subtitle emits
            // nothing between them.
            if (subtitle == null) {
                restartComposer.X(514672378);
                restartComposer.R();
            } else {
                restartComposer.X(514672379);
                j4 subtitleStyle = theme.getTypography(restartComposer, 6).getBody();
                // The subtitle here uses getMedium() spacing, where ActionCard's subtitle uses
                // getSmall().
                sd.h(subtitle, e3.q(companion, 0.0F, theme.getSpacing(restartComposer, 6).getMedium(), 0.0F, 0.0F, 13,
                        null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle,
                        restartComposer, 0, 0, 131068);
                restartComposer.R();
            }
            // Closes the inner group, so the buttons sit outside the title/subtitle group but
            // inside the outer one.
            restartComposer.x();
            if (primaryText == null) {
                restartComposer.X(340730234);
                restartComposer.R();
            } else {
                restartComposer.X(340730235);
                // The changed value moves dirty bits 22–24 (primary click slot) down to bits 4–6
                // and bits 28–30 (enabled slot) down to bits 22–24, with 6 in the first slot; e.g.
                // a primary click slot of 0x800000 becomes 0x20.
                SaltButtonKt.SaltButton(ButtonStyle2.Primary, primaryClick,
                        v6.a(e3.q(a4.h(companion, 0.0F, 1, null), 0.0F, theme.getSpacing(restartComposer, 6).getLarge(),
                        0.0F, 0.0F, 13, null), "empty_or_error_primary_button"), primaryText, null, null, null, enabled,
                        false, null, null, restartComposer, dirty >> 18 & 0x70 | 6 | dirty >> 6 & 0x1c00000, 0, 1904);
                restartComposer.R();
            }
            if (secondaryText == null) {
                restartComposer.X(341185190);
                restartComposer.R();
            } else {
                restartComposer.X(341185191);
                // Only the secondary click slot is forwarded: bits 25–27 shift down to bits 4–6,
                // e.g. 0x4000000 >> 21 gives 0x20, ORed with 6.
                SaltButtonKt.SaltButton(ButtonStyle2.Secondary, secondaryClick,
                        v6.a(e3.q(a4.h(companion, 0.0F, 1, null), 0.0F, theme.getSpacing(restartComposer, 6).getSmall(),
                        0.0F, 0.0F, 13, null), "empty_or_error_secondary_button"), secondaryText, null, null, null,
                        false, false, null, null, restartComposer, dirty >> 21 & 0x70 | 6, 0, 2032);
                restartComposer.R();
            }
            restartComposer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            // Skipped path: every argument, including icon, tint and subtitle, stays as passed.
            restartComposer.N();
            actualModifier = modifier;
            primaryClick = onPrimaryButtonClick;
            primaryText = primaryButtonText;
            secondaryText = secondaryButtonText;
            secondaryClick = onSecondaryButtonClick;
        }
        // The registered lambda captures the resolved values together with the original changed
        // and defaults, so the repeat call sees bit 0 set and reuses them.
        s4 scope = restartComposer.l();
        if (scope != null) {
            r finalModifier = actualModifier;
            Integer finalIcon = icon;
            long finalTint = iconTint;
            String finalSubtitle = subtitle;
            String finalPrimaryText = primaryText;
            String finalSecondaryText = secondaryText;
            Function0 finalPrimaryClick = primaryClick;
            Function0 finalSecondaryClick = secondaryClick;
            boolean finalEnabled = enabled;
            scope.a((nextComposer, force) -> EmptyOrError$lambda$13(title, finalModifier, finalIcon, finalTint,
                    finalSubtitle, finalPrimaryText, finalSecondaryText, finalPrimaryClick, finalSecondaryClick,
                    finalEnabled, changed, defaults, nextComposer, force));
        }
    }

    /**
     * Click handler for a primary button whose text is given but whose click is omitted; it only
     * returns Unit.
     */
    public static final Unit EmptyOrError$lambda$1$lambda$0() {
        return Unit.INSTANCE;
    }

    /**
     * Same no-op for an omitted secondary click handler.
     */
    public static final Unit EmptyOrError$lambda$2$lambda$1() {
        return Unit.INSTANCE;
    }

    /**
     * Sets nothing on its receiver, so the inner group's modifier gets only what a0.c adds with
     * its true argument.
     */
    public static final Unit EmptyOrError$lambda$11$lambda$10$lambda$5$lambda$4$lambda$3(j1 semantics) {
        return Unit.INSTANCE;
    }
}
