/*
 * Builds the marketing communications consent screen from composable functions.
 * MarketingCommunicationsScreen hands OspThemeContent a lambda that runs
 * MarketingCommunicationsScreenBody, which adds an app bar and
 * MarketingCommunicationsContentWithModifier. That function stacks the static copy
 * (MarketingCommunicationsContent with three CheckedItem rows) above
 * MarketingCommunicationsFooter, which picks between a loader and the confirm/deny buttons from
 * state.isLoading() and wires the buttons to onConfirm and onDeny. Every function except
 * MarketingCommunicationsScreenBody registers a *Recompose helper that re-enters it with the same
 * arguments and $changed | 1 passed through w3.a. Functions with parameters first fold
 * per-parameter check bits into $dirty.
 */
package com.renmero.mobile.android.feature.marketing.preferences.incentive.ui;

import android.view.View;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.p3;
import androidx.compose.material3.n6;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.draw.j;
import androidx.compose.ui.graphics.vector.e;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.platform.z1;
import androidx.compose.ui.res.h;
import androidx.compose.ui.res.i;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.g1;
import androidx.compose.ui.semantics.j1;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.ui.AppBarKt;
import com.renmero.mobile.android.core.ui.LoadingScreenKt;
import com.renmero.mobile.android.core.ui.OspThemeKt;
import com.renmero.mobile.android.feature.marketing.preferences.incentive.ui.component.HeaderItemKt;
import com.renmero.mobile.android.feature.marketing.preferences.incentive.ui.model.MarketingPreferencesIncentiveUiState;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds only static functions; being abstract, the class cannot be instantiated.
 */
public abstract class MarketingCommunicationsScreenKt {
    /**
     * Emits one row: the checked icon with its description string, followed by label in SaltTheme
     * body typography.
     */
    public static final void CheckedItem(String label, androidx.compose.runtime.r composer, int $changed) {
        androidx.compose.runtime.r $composer = composer.h(2141083407);
        int $dirty;
        // label owns bits 1 to 3 of $changed; when its low two bits are 0, the slot is filled here
        // from $composer.W(label), giving 4 if that returns true and 2 otherwise, so $changed 0
        // becomes $dirty 4 or 2.
        if (($changed & 6) == 0) {
            $dirty = $changed | ($composer.W(label) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        // ($dirty & 3) != 2 is false only when the label slot holds 2 and bit 0 is clear, as with
        // $dirty 2. That value and $dirty & 1 go to $composer.r, and a false result takes the else
        // branch with $composer.N() instead of emitting the row.
        if ($composer.r(($dirty & 3) != 2, $dirty & 1)) {
            // The t.m call and the t.l call after the children are guarded by the same t.j() test,
            // so they are either both made or both skipped.
            if (t.j()) {
                t.m(2141083407, $dirty, -1, "com.renmero.mobile.android.feature.marketing.preferences.incentive.ui.CheckedItem (MarketingCommunicationsScreen.kt:158)");
            }
            androidx.compose.ui.c.c_2 verticalAlignment = androidx.compose.ui.c.a_5.i();
            androidx.compose.ui.r.a companion = androidx.compose.ui.r.M0;
            z0 measurePolicy = t3.b(k.a.j(), verticalAlignment, $composer, 48);
            // Long.hashCode folds the 64-bit value to an int as (int)(v ^ (v >>> 32)); for
            // example, 0x0000000100000002 becomes 1 ^ 2 = 3.
            int hashCode = Long.hashCode(m.b($composer, 0));
            f0 localMap = $composer.t();
            androidx.compose.ui.r materialized = androidx.compose.ui.m.h($composer, companion);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 factory = nodeCompanion.k();
            // Each layout in this file uses the same sequence: this check, $composer.J(), then
            // M(factory) or u() depending on f(), five writes through updater, then the children,
            // and finally $composer.x().
            if ($composer.k() == null) {
                m.d();
            }
            $composer.J();
            if ($composer.f()) {
                $composer.M(factory);
            } else {
                $composer.u();
            }
            // measurePolicy, localMap, hashCode and materialized are written with setters taken
            // from nodeCompanion, in the same order in every layout here, with b6.f placed between
            // hashCode and materialized.
            androidx.compose.runtime.r updater = b6.c($composer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, hashCode, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materialized, nodeCompanion.n());
            x3 rowScope = x3.a_5;
            e icon = i.b(e.k, DrawableIds.checkedIcon, $composer, 6);
            String contentDescription = h.c(ResourceIds.checkedItemIconDescription, $composer, 0);
            // The mask 3 marks both float arguments as defaulted, so the two zeros passed here are
            // not the values used.
            androidx.compose.ui.r iconModifier = e3.o(companion, 0.0F, 0.0F, 3, null);
            SaltTheme theme = SaltTheme.INSTANCE;
            // 384 is 6 << 6, which puts the value 6 in the third argument's slot (bits 7 to 9),
            // where iconModifier is passed.
            n6.e(icon, contentDescription, iconModifier, theme.getColors($composer, 6).getIcon(), $composer, 384, 0);
            // $dirty & 0xe forwards label's slot as the first argument's slot. The mask 14
            // (0b1110) on e3.q leaves only its first float, the small spacing, supplied. 131068
            // (0x1FFFC) clears bits 0 and 1 because both label and a modifier are given;
            // MarketingCommunicationsContent passes 131070, which clears only bit 0.
            sd.h(label, e3.q(companion, theme.getSpacing($composer, 6).getSmall(), 0.0F, 0.0F, 0.0F, 14, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, theme.getTypography($composer, 6).getBody(), $composer, $dirty & 0xe, 0, 131068);
            $composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            $composer.N();
        }
        // When $composer.l() returns non-null, the stored lambda captures the original $changed,
        // not $dirty, so the re-entered call starts its checks over.
        s4 endRestartGroup = $composer.l();
        if (endRestartGroup != null) {
            endRestartGroup.a((restartComposer, restartChanged) -> CheckedItemRecompose(label, $changed, restartComposer, restartChanged));
        }
    }

    /**
     * Setting bit 0 in $changed makes $dirty & 1 equal 1 in the re-entered call, which is passed
     * as the second argument to $composer.r.
     */
    public static Unit CheckedItemRecompose(String label, int $changed, androidx.compose.runtime.r composer, int force) {
        CheckedItem(label, composer, w3.a($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Calls g1.a on the confirm button's semantics receiver with true.
     * MarketingCommunicationsButtons stores it as the block for that button.
     */
    public static final Unit confirmButtonSemantics(j1 semantics) {
        g1.a(semantics, true);
        return Unit.INSTANCE;
    }

    /**
     * Emits a primary confirm button and a secondary deny button, each with its own label string
     * and test identifier. Each calls back into the corresponding lambda.
     */
    public static final void MarketingCommunicationsButtons(Function0<Unit> onConfirm, Function0<Unit> onDeny, androidx.compose.runtime.r composer, int $changed) {
        androidx.compose.runtime.r $composer = composer.h(822754420);
        int $dirty;
        // onConfirm takes bits 1 to 3 (4 or 2) and onDeny takes bits 4 to 6 (32 or 16); for
        // example, both checks true with $changed 0 give $dirty 36.
        if (($changed & 6) == 0) {
            $dirty = $changed | ($composer.G(onConfirm) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.G(onDeny) ? 32 : 16;
        }
        // 0x13 keeps bit 0 plus the low bits of both slots, and 18 is 2 | 16. The condition is
        // false only when both slots hold their lower check result and bit 0 is clear.
        if ($composer.r(($dirty & 0x13) != 18, $dirty & 1)) {
            if (t.j()) {
                t.m(822754420, $dirty, -1, "com.renmero.mobile.android.feature.marketing.preferences.incentive.ui.MarketingCommunicationsButtons (MarketingCommunicationsScreen.kt:112)");
            }
            String confirmLabel = h.c(ResourceIds.marketingCommunicationsConfirm, $composer, 0);
            ButtonStyle2 primaryStyle = ButtonStyle2.Primary;
            androidx.compose.ui.r.a companion = androidx.compose.ui.r.M0;
            androidx.compose.ui.r confirmModifier = a4.h(companion, 0.0F, 1, null);
            // The semantics block is remembered so it is created only once per composition
            Object semanticsBlock = $composer.E();
            // The stored slot is compared with r.a_5.a(). Only on a match is the lambda built and
            // written with $composer.v, so later passes reuse the stored instance.
            if (semanticsBlock == androidx.compose.runtime.r.a_5.a()) {
                semanticsBlock = (Function1<j1, Unit>) semantics -> confirmButtonSemantics(semantics);
                $composer.v(semanticsBlock);
            }
            // $dirty << 3 & 0x70 moves onConfirm's slot from bits 1 to 3 up to bits 4 to 6, which
            // is SaltButton's second argument slot, and | 6 fills the style slot. Mask 2032
            // (0x7F0) marks arguments 4 to 10 as defaulted, leaving the first four supplied. In
            // a0.d, mask 1 leaves its false argument defaulted.
            SaltButtonKt.SaltButton(primaryStyle, onConfirm, v6.a(a0.d(confirmModifier, false, (Function1) semanticsBlock, 1, null), "marketing_communications_confirm_button"), confirmLabel, null, null, null, false, false, null, null, $composer, $dirty << 3 & 0x70 | 6, 0, 2032);
            String denyLabel = h.c(ResourceIds.marketingCommunicationsDeny, $composer, 0);
            // onDeny's slot already sits in bits 4 to 6, which is also SaltButton's second
            // argument slot, so $dirty & 0x70 passes it without shifting. e3.q mask 13 (0b1101)
            // leaves only its second float, the small spacing, supplied.
            SaltButtonKt.SaltButton(ButtonStyle2.Secondary, onDeny, v6.a(e3.q(a4.h(companion, 0.0F, 1, null), 0.0F, SaltTheme.INSTANCE.getSpacing($composer, 6).getSmall(), 0.0F, 0.0F, 13, null), "marketing_communications_deny_button"), denyLabel, null, null, null, false, false, null, null, $composer, $dirty & 0x70 | 6, 0, 2032);
            if (t.j()) {
                t.l();
            }
        } else {
            $composer.N();
        }
        s4 endRestartGroup = $composer.l();
        if (endRestartGroup != null) {
            endRestartGroup.a((restartComposer, restartChanged) -> MarketingCommunicationsButtonsRecompose(onConfirm, onDeny, $changed, restartComposer, restartChanged));
        }
    }

    public static Unit MarketingCommunicationsButtonsRecompose(Function0 onConfirm, Function0 onDeny, int $changed, androidx.compose.runtime.r composer, int force) {
        MarketingCommunicationsButtons(onConfirm, onDeny, composer, w3.a($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Emits a column that alternates five medium-spacing d4.a calls with the heading text, the
     * subheading and three CheckedItem rows, each built from a ResourceIds string.
     */
    public static final void MarketingCommunicationsContent(androidx.compose.runtime.r composer, int $changed) {
        androidx.compose.runtime.r $composer = composer.h(-1490039816);
        // With no parameter slots, the first argument is false only when $changed is 0.
        if ($composer.r($changed != 0, $changed & 1)) {
            if (t.j()) {
                t.m(-1490039816, $changed, -1, "com.renmero.mobile.android.feature.marketing.preferences.incentive.ui.MarketingCommunicationsContent (MarketingCommunicationsScreen.kt:139)");
            }
            androidx.compose.ui.r.a companion = androidx.compose.ui.r.M0;
            z0 measurePolicy = androidx.compose.foundation.layout.g0.a(k.a.k(), androidx.compose.ui.c.a_5.k(), $composer, 0);
            int hashCode = Long.hashCode(m.b($composer, 0));
            f0 localMap = $composer.t();
            androidx.compose.ui.r materialized = androidx.compose.ui.m.h($composer, companion);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 factory = nodeCompanion.k();
            if ($composer.k() == null) {
                m.d();
            }
            $composer.J();
            if ($composer.f()) {
                $composer.M(factory);
            } else {
                $composer.u();
            }
            androidx.compose.runtime.r updater = b6.c($composer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, hashCode, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materialized, nodeCompanion.n());
            k0 columnScope = k0.a_5;
            SaltTheme theme = SaltTheme.INSTANCE;
            d4.a(a4.i(companion, theme.getSpacing($composer, 6).getMedium()), $composer, 0);
            sd.h(h.c(ResourceIds.marketingCommunicationsHeading, $composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, theme.getTypography($composer, 6).getBody(), $composer, 0, 0, 131070);
            d4.a(a4.i(companion, theme.getSpacing($composer, 6).getMedium()), $composer, 0);
            // The trailing 2 marks SubHeaderItem's second argument (the null) as defaulted.
            HeaderItemKt.SubHeaderItem(h.c(ResourceIds.marketingCommunicationsSubheading, $composer, 0), null, $composer, 0, 2);
            d4.a(a4.i(companion, theme.getSpacing($composer, 6).getMedium()), $composer, 0);
            CheckedItem(h.c(ResourceIds.firstCheckedItem, $composer, 0), $composer, 0);
            d4.a(a4.i(companion, theme.getSpacing($composer, 6).getMedium()), $composer, 0);
            CheckedItem(h.c(ResourceIds.secondCheckedItem, $composer, 0), $composer, 0);
            d4.a(a4.i(companion, theme.getSpacing($composer, 6).getMedium()), $composer, 0);
            CheckedItem(h.c(ResourceIds.thirdCheckedItem, $composer, 0), $composer, 0);
            $composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            $composer.N();
        }
        s4 endRestartGroup = $composer.l();
        if (endRestartGroup != null) {
            endRestartGroup.a((restartComposer, restartChanged) -> MarketingCommunicationsContentRecompose($changed, restartComposer, restartChanged));
        }
    }

    public static Unit MarketingCommunicationsContentRecompose(int $changed, androidx.compose.runtime.r composer, int force) {
        MarketingCommunicationsContent(composer, w3.a($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Wraps the caller's modifier with a4.d, e3.o and p3.i, then lays out
     * MarketingCommunicationsContent above MarketingCommunicationsFooter. It passes only
     * state.isLoading() and the two callbacks down.
     */
    public static final void MarketingCommunicationsContentWithModifier(Function0<Unit> onConfirm, Function0<Unit> onDeny, MarketingPreferencesIncentiveUiState state, androidx.compose.ui.r modifier, androidx.compose.runtime.r composer, int $changed, int $default) {
        int $dirty = $changed;
        androidx.compose.runtime.r $composer = composer.h(825060937);
        if (($changed & 6) == 0) {
            $dirty = ($composer.G(onConfirm) ? 4 : 2) | $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.G(onDeny) ? 32 : 16;
        }
        // state's slot covers bits 7 to 9 (256 or 128 once checked). The 0x200 bit of $changed
        // decides whether $composer.G or $composer.W does the check.
        if (($changed & 0x180) == 0) {
            $dirty |= (($changed & 0x200) == 0 ? $composer.W(state) : $composer.G(state)) ? 256 : 128;
        }
        // 8 is 1 << 3, the default flag of the fourth argument, modifier.
        int modifierDefault = $default & 8;
        androidx.compose.ui.r currentModifier;
        // With the flag set, 0xc00 fills the modifier slot without calling $composer.W.
        // currentModifier becomes r.M0 only inside the emitting branch.
        if (modifierDefault != 0) {
            $dirty |= 0xc00;
            currentModifier = modifier;
        } else if (($changed & 0xc00) == 0) {
            currentModifier = modifier;
            $dirty |= $composer.W(modifier) ? 2048 : 1024;
        } else {
            currentModifier = modifier;
        }
        // 0x493 keeps bit 0 and the low two bits of all four slots. 1170 (0x492) is 2 + 16 + 128 +
        // 1024, which means every slot holds its lower result and bit 0 is clear; only that
        // combination makes the first argument false.
        if ($composer.r(($dirty & 0x493) != 1170, $dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = androidx.compose.ui.r.M0;
            }
            if (t.j()) {
                t.m(825060937, $dirty, -1, "com.renmero.mobile.android.feature.marketing.preferences.incentive.ui.MarketingCommunicationsContent (MarketingCommunicationsScreen.kt:65)");
            }
            // e3.o mask 2 supplies only its first float, the medium spacing. p3.d mask 1 and p3.i
            // mask 14 leave their remaining arguments at their defaults.
            androidx.compose.ui.r scrollableSafeAreaModifier = p3.i(e3.o(a4.d(currentModifier, 0.0F, 1, null), SaltTheme.INSTANCE.getSpacing($composer, 6).getMedium(), 0.0F, 2, null), p3.d(0, $composer, 0, 1), false, null, false, 14, null);
            z0 measurePolicy = androidx.compose.foundation.layout.g0.a(k.a.h(), androidx.compose.ui.c.a_5.k(), $composer, 6);
            int hashCode = Long.hashCode(m.b($composer, 0));
            f0 localMap = $composer.t();
            androidx.compose.ui.r materialized = androidx.compose.ui.m.h($composer, scrollableSafeAreaModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 factory = nodeCompanion.k();
            if ($composer.k() == null) {
                m.d();
            }
            $composer.J();
            if ($composer.f()) {
                $composer.M(factory);
            } else {
                $composer.u();
            }
            androidx.compose.runtime.r updater = b6.c($composer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, hashCode, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materialized, nodeCompanion.n());
            k0 columnScope = k0.a_5;
            MarketingCommunicationsContent($composer, 0);
            // $dirty << 3 & 0x3f0 moves onConfirm to bits 4 to 6 and onDeny to bits 7 to 9,
            // matching the footer's second and third arguments, and drops state's shifted slot.
            // The isLoading slot stays 0, so the footer checks it itself. $default 8 replaces the
            // null modifier with the footer's default.
            MarketingCommunicationsFooter(state.isLoading(), onConfirm, onDeny, null, $composer, $dirty << 3 & 0x3f0, 8);
            $composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            $composer.N();
        }
        s4 endRestartGroup = $composer.l();
        if (endRestartGroup != null) {
            // A Java lambda can only capture effectively final locals, and currentModifier is
            // assigned in several branches, hence this copy. $default is passed again, so a
            // defaulted modifier is replaced the same way on re-entry.
            androidx.compose.ui.r restartModifier = currentModifier;
            endRestartGroup.a((restartComposer, restartChanged) -> MarketingCommunicationsContentModifierRecompose(onConfirm, onDeny, state, restartModifier, $changed, $default, restartComposer, restartChanged));
        }
    }

    /**
     * Forwards $default unchanged alongside the captured modifier.
     */
    public static Unit MarketingCommunicationsContentModifierRecompose(Function0 onConfirm, Function0 onDeny, MarketingPreferencesIncentiveUiState state, androidx.compose.ui.r modifier, int $changed, int $default, androidx.compose.runtime.r composer, int force) {
        MarketingCommunicationsContentWithModifier(onConfirm, onDeny, state, modifier, composer, w3.a($changed | 1), $default);
        return Unit.INSTANCE;
    }

    /**
     * Emits a column whose modifier starts from currentModifier wrapped by a4.h and e3.o. It shows
     * the loader while isLoading is true and MarketingCommunicationsButtons otherwise. In e3.o,
     * mask 1 leaves the first float defaulted and uses medium spacing as the second.
     */
    public static final void MarketingCommunicationsFooter(boolean isLoading, Function0<Unit> onConfirm, Function0<Unit> onDeny, androidx.compose.ui.r modifier, androidx.compose.runtime.r composer, int $changed, int $default) {
        int $dirty = $changed;
        androidx.compose.runtime.r $composer = composer.h(591432897);
        // isLoading takes bits 1 to 3 via $composer.a, onConfirm takes bits 4 to 6 and onDeny
        // takes bits 7 to 9; the 0x493 test below covers all four slots.
        if (($changed & 6) == 0) {
            $dirty = ($composer.a(isLoading) ? 4 : 2) | $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.G(onConfirm) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer.G(onDeny) ? 256 : 128;
        }
        int modifierDefault = $default & 8;
        androidx.compose.ui.r currentModifier;
        if (modifierDefault != 0) {
            $dirty |= 0xc00;
            currentModifier = modifier;
        } else if (($changed & 0xc00) == 0) {
            currentModifier = modifier;
            $dirty |= $composer.W(modifier) ? 2048 : 1024;
        } else {
            currentModifier = modifier;
        }
        if ($composer.r(($dirty & 0x493) != 1170, $dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = androidx.compose.ui.r.M0;
            }
            if (t.j()) {
                t.m(591432897, $dirty, -1, "com.renmero.mobile.android.feature.marketing.preferences.incentive.ui.MarketingCommunicationsFooter (MarketingCommunicationsScreen.kt:88)");
            }
            androidx.compose.ui.r footerModifier = e3.o(a4.h(currentModifier, 0.0F, 1, null), 0.0F, SaltTheme.INSTANCE.getSpacing($composer, 6).getMedium(), 1, null);
            k.f verticalArrangement = k.a.e();
            androidx.compose.ui.c.a alignment = androidx.compose.ui.c.a_5;
            z0 measurePolicy = androidx.compose.foundation.layout.g0.a(verticalArrangement, alignment.k(), $composer, 6);
            int hashCode = Long.hashCode(m.b($composer, 0));
            f0 localMap = $composer.t();
            androidx.compose.ui.r materialized = androidx.compose.ui.m.h($composer, footerModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 factory = nodeCompanion.k();
            if ($composer.k() == null) {
                m.d();
            }
            $composer.J();
            if ($composer.f()) {
                $composer.M(factory);
            } else {
                $composer.u();
            }
            androidx.compose.runtime.r updater = b6.c($composer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, hashCode, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materialized, nodeCompanion.n());
            androidx.compose.foundation.layout.j0 columnScope = k0.a_5;
            // Each branch is bracketed by $composer.X with its own key and a closing $composer.R,
            // so the loader content and the button content use different group keys.
            if (isLoading) {
                $composer.X(-897402419);
                // The cast throws ClassCastException if $composer.p(z1.l()) returns something that
                // is not a View; hostView is used only for announceForAccessibility.
                final View hostView = (View) $composer.p(z1.l());
                final CharSequence announcement = h.c(ResourceIds.loadingAnnouncement, $composer, 0);
                // The announcement is remembered in a slot so it is spoken once, not on every recomposition.
                final Object announced = $composer.E();
                // A match with the r.a_5.a() marker means nothing is stored yet. Writing
                // Boolean.TRUE makes the next read of this slot return a non-marker value, which
                // skips the announcement.
                if (announced == androidx.compose.runtime.r.a_5.a()) {
                    hostView.announceForAccessibility(announcement);
                    $composer.v(Boolean.TRUE);
                }
                // The loader modifier starts again from currentModifier, so it does not carry the
                // column's a4.h and e3.o wrappers; columnScope.c adds alignment.g() before the
                // test identifier is attached.
                LoadingScreenKt.Loading(v6.a(columnScope.c(currentModifier, alignment.g()), "marketing_communications_loader"), $composer, 0, 0);
                $composer.R();
            } else {
                $composer.X(-897085909);
                // $dirty >> 3 & 0x7e moves onConfirm from bits 4 to 6 and onDeny from bits 7 to 9
                // down to bits 1 to 3 and 4 to 6, the first two slots of
                // MarketingCommunicationsButtons.
                MarketingCommunicationsButtons(onConfirm, onDeny, $composer, $dirty >> 3 & 0x7e);
                $composer.R();
            }
            $composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            $composer.N();
        }
        s4 endRestartGroup = $composer.l();
        if (endRestartGroup != null) {
            androidx.compose.ui.r restartModifier = currentModifier;
            endRestartGroup.a((restartComposer, restartChanged) -> MarketingCommunicationsFooterRecompose(isLoading, onConfirm, onDeny, restartModifier, $changed, $default, restartComposer, restartChanged));
        }
    }

    /**
     * Forwards isLoading, both callbacks, the captured modifier and $default as they were.
     */
    public static Unit MarketingCommunicationsFooterRecompose(boolean isLoading, Function0 onConfirm, Function0 onDeny, androidx.compose.ui.r modifier, int $changed, int $default, androidx.compose.runtime.r composer, int force) {
        MarketingCommunicationsFooter(isLoading, onConfirm, onDeny, modifier, composer, w3.a($changed | 1), $default);
        return Unit.INSTANCE;
    }

    /**
     * Checks three parameter slots, using mask 0x93 and 146 = 2 + 16 + 128 as the
     * all-lower-results value, and passes OspThemeContent a content lambda that calls
     * MarketingCommunicationsScreenBody.
     */
    public static final void MarketingCommunicationsScreen(Function0<Unit> onConfirm, Function0<Unit> onDeny, MarketingPreferencesIncentiveUiState state, androidx.compose.runtime.r composer, int $changed) {
        androidx.compose.runtime.r $composer = composer.h(324434409);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ($composer.G(onConfirm) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.G(onDeny) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= (($changed & 0x200) == 0 ? $composer.W(state) : $composer.G(state)) ? 256 : 128;
        }
        if ($composer.r(($dirty & 0x93) != 146, $dirty & 1)) {
            if (t.j()) {
                t.m(324434409, $dirty, -1, "com.renmero.mobile.android.feature.marketing.preferences.incentive.ui.MarketingCommunicationsScreen (MarketingCommunicationsScreen.kt:42)");
            }
            // p.d receives the key -1556565485, which MarketingCommunicationsScreenBody also uses
            // for its t.m call. The lambda forwards the captured onConfirm, onDeny and state
            // together with the composer and flags it is invoked with.
            OspThemeKt.OspThemeContent(androidx.compose.runtime.internal.p.d(-1556565485, true,
                    (Function2<androidx.compose.runtime.r, Integer, Unit>) (contentComposer, contentChanged) -> MarketingCommunicationsScreenBody(onConfirm, onDeny, state, contentComposer, contentChanged), $composer, 54), $composer, 6);
            if (t.j()) {
                t.l();
            }
        } else {
            $composer.N();
        }
        s4 endRestartGroup = $composer.l();
        if (endRestartGroup != null) {
            endRestartGroup.a((restartComposer, restartChanged) -> MarketingCommunicationsScreenRecompose(onConfirm, onDeny, state, $changed, restartComposer, restartChanged));
        }
    }

    public static Unit MarketingCommunicationsScreenRecompose(Function0 onConfirm, Function0 onDeny, MarketingPreferencesIncentiveUiState state, int $changed, androidx.compose.runtime.r composer, int force) {
        MarketingCommunicationsScreen(onConfirm, onDeny, state, composer, w3.a($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Emits a column tagged marketing_communications_screen that holds the app bar and the
     * content, whose modifier carries the SaltTheme background color. Unlike the other functions,
     * it registers no restart lambda and returns Unit.INSTANCE for its Function2 caller.
     */
    public static Unit MarketingCommunicationsScreenBody(Function0 onConfirm, Function0 onDeny, MarketingPreferencesIncentiveUiState state, androidx.compose.runtime.r $composer, int $changed) {
        if ($composer.r(($changed & 3) != 2, $changed & 1)) {
            if (t.j()) {
                t.m(-1556565485, $changed, -1, "com.renmero.mobile.android.feature.marketing.preferences.incentive.ui.MarketingCommunicationsScreen.<anonymous> (MarketingCommunicationsScreen.kt:44)");
            }
            androidx.compose.ui.r.a companion = androidx.compose.ui.r.M0;
            androidx.compose.ui.r semanticsModifier = v6.a(companion, "marketing_communications_screen");
            z0 measurePolicy = androidx.compose.foundation.layout.g0.a(k.a.k(), androidx.compose.ui.c.a_5.k(), $composer, 0);
            int hashCode = Long.hashCode(m.b($composer, 0));
            f0 localMap = $composer.t();
            androidx.compose.ui.r materialized = androidx.compose.ui.m.h($composer, semanticsModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 factory = nodeCompanion.k();
            if ($composer.k() == null) {
                m.d();
            }
            $composer.J();
            if ($composer.f()) {
                $composer.M(factory);
            } else {
                $composer.u();
            }
            androidx.compose.runtime.r updater = b6.c($composer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, hashCode, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materialized, nodeCompanion.n());
            k0 columnScope = k0.a_5;
            String title = h.c(ResourceIds.marketingCommunicationsTitle, $composer, 0);
            SaltTheme theme = SaltTheme.INSTANCE;
            // The mask 12 (0b1100) marks appBar's third and fourth arguments, the two nulls, as
            // defaulted. j.a applies the theme's container shape.
            AppBarKt.appBar(title, j.a(companion, theme.getShapes($composer, 6).getContainer()), null, null, $composer, 0, 12);
            // MarketingPreferencesIncentiveUiState.$stable << 6 lands in state's slot (bits 7 to 9), which includes
            // the 0x200 bit that picks the comparison. The callback slots stay 0. $default 0 means
            // the background modifier built here is always used.
            MarketingCommunicationsContentWithModifier(onConfirm, onDeny, state, androidx.compose.foundation.j.d(companion, theme.getColors($composer, 6).getBackground(), null, 2, null), $composer,
                    MarketingPreferencesIncentiveUiState.$stable << 6, 0);
            $composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            $composer.N();
        }
        return Unit.INSTANCE;
    }
}
