/*
 * MainNavHost shows a NavHostFragment through AndroidFragment, giving it arguments built from
 * AppThemeResources.mainNavGraph and formData as the update callback. It folds $changed and
 * $default into $dirty. When the check on $dirty fails, it skips the body and calls composer.N().
 * It then registers MainNavHost$lambda$0 so that the call can run again with the same arguments.
 */
package com.renmero.mobile.android.feature.main.ui;

import android.os.Bundle;

import androidx.compose.foundation.layout.j5;
import androidx.compose.foundation.layout.k5;
import androidx.compose.foundation.layout.r4;
import androidx.compose.foundation.layout.u4;
import androidx.compose.foundation.layout.v4;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.r;
import androidx.fragment.compose.AndroidFragmentKt;
import androidx.fragment.compose.FragmentStateKt;
import androidx.navigation.fragment.NavHostFragment;

import com.renmero.mobile.android.AppThemeResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Composable that embeds a {@link NavHostFragment} with the main navigation graph.
 */
public abstract class MainNavHostKt {

    /**
     * Re-invokes MainNavHost with $changed | 1 passed through w3.a and the original $default.
     */
    public static Unit MainNavHost$lambda$0(Function1 formData, r modifier, int $changed, int $default,
            androidx.compose.runtime.r $composer, int $force) {
        MainNavHost(formData, modifier, $composer, w3.a($changed | 1), $default);
        return Unit.INSTANCE;
    }

    public static final void MainNavHost(Function1 formData, r modifier, androidx.compose.runtime.r $composer,
            int $changed, int $default) {
        androidx.compose.runtime.r composer = $composer.h(-1207512895);
        int $dirty;
        // With the caller's bits 1-2 zero, formData's slot becomes 4 or 2 from
        // composer.G(formData); for example, $changed 0 and true gives $dirty 4.
        if (($changed & 6) == 0) {
            $dirty = (composer.G(formData) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // $default bit 1 (value 2) marks modifier as omitted; its slot is then forced to 0x30, and
        // modifier becomes r.M0 in the body.
        int modifierDefault = $default & 2;
        if (modifierDefault != 0) {
            $dirty |= 0x30;
        } else if (($changed & 0x30) == 0) {
            $dirty |= composer.W(modifier) ? 32 : 16;
        }
        // The first argument is false only when formData's slot holds 2, modifier's holds 16 and
        // bit 0 is clear; for example, 2 | 0x30 = 50, and 50 & 0x13 = 18.
        if (composer.r(($dirty & 0x13) != 18, $dirty & 1)) {
            if (modifierDefault != 0) {
                modifier = r.M0;
            }
            if (t.j()) {
                t.m(-1207512895, $dirty, -1, "com.renmero.mobile.android.feature.main.ui.MainNavHost (MainNavHost.kt:25)");
            }
            Object value$iv = composer.E();
            // The Bundle is built only when composer.E() returns r.a_5.a() and is then handed to
            // composer.v; other passes cast whatever value was returned.
            if (value$iv == androidx.compose.runtime.r.a_5.a()) {
                value$iv = NavHostFragment.create(AppThemeResources.mainNavGraph)
                        .requireArguments();
                composer.v(value$iv);
            }
            Bundle args = (Bundle) value$iv;
            Class<NavHostFragment> fragmentClass = NavHostFragment.class;
            r4.a insets = r4.a_5;
            // $dirty << 12 & 0xe000 moves formData's bits from slot 0 (bits 1-3) to slot 4 (bits
            // 13-15) of the callee, onUpdate. For example, 2 becomes 0x2000.
            AndroidFragmentKt.AndroidFragment(fragmentClass,
                    v4.d(modifier, u4.j(u4.k(k5.f(insets, composer, 6), k5.b(insets, composer, 6)), j5.a.f())),
                    FragmentStateKt.rememberFragmentState(composer, 0), args,
                    formData, composer, $dirty << 12 & 0xe000, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 endRestartGroup = composer.l();
        if (endRestartGroup != null) {
            // modifier is reassigned above, so the lambda needs this effectively final copy.
            r modifier2 = modifier;
            endRestartGroup.a((nextComposer, force) -> MainNavHost$lambda$0(formData, modifier2, $changed, $default,
                    nextComposer, force));
        }
    }
}
