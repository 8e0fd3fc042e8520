/*
 * Holds two content lambdas, each created once at class load, whose bodies draw the same thing: a
 * d4.a element sized through a4.i from SaltTheme's content padding. lambda1 and lambda2 differ
 * only in their keys and in the trace text passed to t.m. The getters return the shared static
 * instances.
 */
package com.renmero.mobile.android.feature.browse.ui.items.compose;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.lazy.e;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;

import com.renmero.mobile.android.salt.theme.SaltTheme;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class BrowseItemsSuccessComposables {
    /**
     * The key 848834215 is the same one renderSpacerFirst passes to t.m.
     */
    @NotNull
    public static Function3 lambda1 = androidx.compose.runtime.internal.p.b(848834215, false,
            (Function3) (given0, given1, given2) -> renderSpacerFirst((e) given0, (r) given1, (Integer) given2));

    /**
     * The key -865442603 is the same one renderSpacerSecond passes to t.m.
     */
    @NotNull
    public static Function3 lambda2 = androidx.compose.runtime.internal.p.b(-865442603, false,
            (Function3) (given0, given1, given2) -> renderSpacerSecond((e) given0, (r) given1, (Integer) given2));

    public static final BrowseItemsSuccessComposables INSTANCE = new BrowseItemsSuccessComposables();

    private BrowseItemsSuccessComposables() {
    }

    public final Function3 getLambda1() {
        return lambda1;
    }

    public final Function3 getLambda2() {
        return lambda2;
    }

    public static Unit renderSpacerFirst(e $this$item, r $composer, int $changed) {

        // Mask 0x11 covers bits 0 and 4. The first argument is false only when bit 4 is set
        // without bit 0, and N() runs whenever composer.r returns false.
        if (!$composer.r(($changed & 0x11) != 16, $changed & 1)) {
            $composer.N();
        } else {
            if (t.j()) {
                t.m(848834215, $changed, -1, "com.renmero.mobile.android.feature.browse.ui.items.compose.ComposableSingletons$BrowseItemsSuccessKt.lambda$848834215.<anonymous> (BrowseItemsSuccess.kt:274)");
            }
            // SaltTheme.getSpacing is called with the composer and 6 on every pass, and only its
            // content padding is used for the size.
            d4.a(a4.i(androidx.compose.ui.r.M0, SaltTheme.INSTANCE.getSpacing($composer, 6).getContentPadding()), $composer, 0);
            if (t.j()) {
                t.l();
            }
        }
        return Unit.INSTANCE;
    }

    public static Unit renderSpacerSecond(e $this$item, r $composer, int $changed) {
        if (!$composer.r(($changed & 0x11) != 16, $changed & 1)) {
            $composer.N();
        } else {
            if (t.j()) {
                t.m(-865442603, $changed, -1, "com.renmero.mobile.android.feature.browse.ui.items.compose.ComposableSingletons$BrowseItemsSuccessKt.lambda$-865442603.<anonymous> (BrowseItemsSuccess.kt:372)");
            }
            // This size matches the first spacer; changing only one of them makes the two spacers
            // differ.
            d4.a(a4.i(androidx.compose.ui.r.M0, SaltTheme.INSTANCE.getSpacing($composer, 6).getContentPadding()), $composer, 0);
            if (t.j()) {
                t.l();
            }
        }
        return Unit.INSTANCE;
    }
}
