/*
 * Holds four Compose lambdas, each built once in a static field, wrapped by p.b under a fixed key,
 * and delegating to a static body method. Three take a lazy-list item scope and call d4.a with
 * a4.i applied to r.M0 and a SaltTheme spacing: section spacing for keys 16107244 and 560216432,
 * item spacing for 288161838. The fourth takes no scope and renders ExtendedTaCBottomSheet with
 * sample consents and a literal URL. Callers reach the first three through the instance getters;
 * the fourth has no getter and is read through its public static field.
 */
package com.renmero.mobile.android.feature.checkout.summary.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;

import com.renmero.mobile.android.feature.checkout.summary.domain.model.ConsentUi;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ExtendedTaCBottomSheetScreenSingletons {
    public static final ExtendedTaCBottomSheetScreenSingletons INSTANCE = new ExtendedTaCBottomSheetScreenSingletons();

    /**
     * Each field's key is repeated in its body's t.m call, so keep the two equal when changing
     * either.
     */
    public static Function3 lambda$16107244 = p.b(16107244, false,
            (Function3) (itemScope, composer, changed) -> lambda$16107244$lambda$3((androidx.compose.foundation.lazy.e) itemScope, (r) composer, (Integer) changed));

    public static Function3 lambda$288161838 = p.b(288161838, false,
            (Function3) (itemScope, composer, changed) -> lambda$288161838$lambda$1((androidx.compose.foundation.lazy.e) itemScope, (r) composer, (Integer) changed));

    public static Function3 lambda$560216432 = p.b(560216432, false,
            (Function3) (itemScope, composer, changed) -> lambda$560216432$lambda$0((androidx.compose.foundation.lazy.e) itemScope, (r) composer, (Integer) changed));

    /**
     * The key -275606451 is spelled with an n in the field and method names, because a minus sign
     * cannot appear in a Java identifier.
     */
    public static Function2 lambda$n275606451 = p.b(-275606451, false,
            (Function2) (composer, changed) -> lambda$n275606451$lambda$2((r) composer, (Integer) changed));

    public final Function3 getLambda$16107244$feature_checkout_summary_debug() {
        return lambda$16107244;
    }

    public final Function3 getLambda$288161838$feature_checkout_summary_debug() {
        return lambda$288161838;
    }

    public final Function3 getLambda$560216432$feature_checkout_summary_debug() {
        return lambda$560216432;
    }

    /**
     * The item scope is used only for the getClass call at the top, which throws
     * NullPointerException when the scope is null.
     */
    public static Unit lambda$16107244$lambda$3(androidx.compose.foundation.lazy.e itemScope, r composer, int changed) {
        itemScope.getClass();
        // The first argument to r is false only when bit 4 of changed is set and bit 0 is clear:
        // changed = 16 gives false, while 0 or 17 gives true. When r returns false, the body calls
        // N() instead of d4.a.
        if (composer.r((changed & 17) != 16, changed & 1)) {
            // t.m before the call and t.l after it run only when t.j() holds, and the string names
            // this lambda and its source line.
            if (t.j()) {
                t.m(16107244, changed, -1, "com.renmero.mobile.android.feature.checkout.summary.ui.ComposableSingletons$ExtendedTaCBottomSheetScreenKt.lambda$16107244.<anonymous> (ExtendedTaCBottomSheetScreen.kt:95)");
            }
            d4.a(a4.i(androidx.compose.ui.r.M0, SaltTheme.INSTANCE.getSpacing(composer, 6).getSectionSpacing()), composer, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit lambda$288161838$lambda$1(androidx.compose.foundation.lazy.e itemScope, r composer, int changed) {
        itemScope.getClass();
        if (composer.r((changed & 17) != 16, changed & 1)) {
            if (t.j()) {
                t.m(288161838, changed, -1, "com.renmero.mobile.android.feature.checkout.summary.ui.ComposableSingletons$ExtendedTaCBottomSheetScreenKt.lambda$288161838.<anonymous> (ExtendedTaCBottomSheetScreen.kt:84)");
            }
            // This is the only item lambda that uses getItemSpacing instead of getSectionSpacing.
            d4.a(a4.i(androidx.compose.ui.r.M0, SaltTheme.INSTANCE.getSpacing(composer, 6).getItemSpacing()), composer, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit lambda$560216432$lambda$0(androidx.compose.foundation.lazy.e itemScope, r composer, int changed) {
        itemScope.getClass();
        if (composer.r((changed & 17) != 16, changed & 1)) {
            if (t.j()) {
                t.m(560216432, changed, -1, "com.renmero.mobile.android.feature.checkout.summary.ui.ComposableSingletons$ExtendedTaCBottomSheetScreenKt.lambda$560216432.<anonymous> (ExtendedTaCBottomSheetScreen.kt:73)");
            }
            d4.a(a4.i(androidx.compose.ui.r.M0, SaltTheme.INSTANCE.getSpacing(composer, 6).getSectionSpacing()), composer, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit lambda$n275606451$lambda$2(r composer, int changed) {
        // With no scope parameter, the test uses bits 0 and 1 instead of 0 and 4: changed = 2
        // leads to N(), while 0 or 3 renders the sheet.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-275606451, changed, -1, "com.renmero.mobile.android.feature.checkout.summary.ui.ComposableSingletons$ExtendedTaCBottomSheetScreenKt.lambda$-275606451.<anonymous> (ExtendedTaCBottomSheetScreen.kt:104)");
            }
            ExtendedTaCBottomSheetScreenKt.ExtendedTaCBottomSheet(ExtendedTacKt.getAgreeToAllConsent(), ExtendedTacKt.createConsents(false), "www.example.com", false, null, null, null, composer, ConsentUi.$stable | 3456, 112);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }
}
