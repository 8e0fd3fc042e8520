/*
 * Draws the loading state of the shopping-lists bottom sheet as a column of five identical
 * skeleton rows, with the theme's background, padding and spacing and a semantics block that
 * carries the localized loading message. ShoppingListsBottomSheetLoading builds the column node
 * and calls ShoppingListRowSkeleton once per row. Each composable registers a restart lambda that
 * re-enters through its matching Restart helper with the original arguments. loadingSemantics is
 * the semantics callback; it is cached in the composer and rebuilt only when the message differs.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.bottomsheet;

import androidx.compose.foundation.j;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.k;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.r;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.salt.components.box.SaltBoxKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class ShoppingListsBottomSheetLoadingKt {
    /**
     * Has no parameters, so the skip decision rests on the changed bits alone: a nonzero value
     * makes the first argument to composer.r true.
     */
    public static final void ShoppingListRowSkeleton(androidx.compose.runtime.r composer, final int changed) {
        composer = composer.h(319736903);
        if ((composer.r(changed != 0, changed & 1)) == true) {
            if (t.j()) {
                t.m(319736903, changed, -1, "com.renmero.mobile.android.feature.shoppinglists.ui.bottomsheet.ShoppingListRowSkeleton (ShoppingListsBottomSheetLoading.kt:51)");
            }
            // The mask 14 (2 + 4 + 8) marks the second, third and fourth SaltBox parameters as
            // defaulted, so only the modifier and the shared skeleton content lambda are supplied.
            SaltBoxKt.SaltBox(a4.h(r.M0, 0.0f, 1, null), false, false, null, ShoppingListsBottomSheetLoadingSingletons.INSTANCE.getSkeletonLoadingContent(), composer, 24582, 14);
            if (t.j()) {
                t.l();
            }
        }
        else {
            composer.N();
        }
        final s4 scope = composer.l();
        if ((scope != null) == true) {
            // The lambda keeps the original changed value, so a later rerun of just this row
            // starts from the same bits.
            scope.a((nextComposer, force) -> ShoppingListRowSkeletonRestart(changed, nextComposer, (Integer) force));
        }
    }

    public static final void ShoppingListsBottomSheetLoading(androidx.compose.ui.r modifier, androidx.compose.runtime.r composer, final int changed, final int defaults) {
        int dirty = changed;
        composer = composer.h(-1157323836);
        final int modifierDefault = defaults & 1;
        androidx.compose.ui.r currentModifier;
        // Bits 2 and 4 of changed (mask 6) describe the modifier. A defaulted modifier forces them
        // to 6. When the caller left them clear, they become 4 if composer.W(modifier) is true and
        // 2 otherwise.
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        }
        else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = (composer.W(modifier) ? 4 : 2) | changed;
        }
        else {
            currentModifier = modifier;
        }
        // Worked case: changed 0, no default, composer.W false gives dirty 2, so (2 & 3) != 2 is
        // false; composer.W true gives dirty 4 and the test is true.
        if ((composer.r((dirty & 3) != 2, dirty & 1)) == true) {
            // The default is substituted only inside the running branch. restartModifier therefore
            // holds M0 when the body ran and the passed value when it was skipped. Because
            // defaults is passed again on restart, a defaulted call gets M0 either way.
            if (modifierDefault != 0) {
                currentModifier = androidx.compose.ui.r.M0;
            }
            if (t.j()) {
                t.m(-1157323836, dirty, -1, "com.renmero.mobile.android.feature.shoppinglists.ui.bottomsheet.ShoppingListsBottomSheetLoading (ShoppingListsBottomSheetLoading.kt:30)");
            }
            final String loadingMessage = androidx.compose.ui.res.h.c(ResourceIds.loadingContentDescription, composer, 0);
            r fillWidthModifier = a4.h(currentModifier, 0.0f, 1, null);
            final SaltTheme theme = SaltTheme.INSTANCE;
            r backgroundModifier = e3.m(j.d(fillWidthModifier, theme.getColors(composer, 6).getBackground(), null, 2, null), theme.getSpacing(composer, 6).getContentPadding());
            // Semantics block is remembered and rebuilt only when the message changes
            boolean messageChanged = composer.W(loadingMessage);
            Object semanticsBlock = composer.E();
            if (messageChanged || semanticsBlock == androidx.compose.runtime.r.a_5.a()) {
                // The lambda captures loadingMessage, so reusing a cached block without the change
                // check would keep describing an older message.
                semanticsBlock = (Function1) semantics -> loadingSemantics(loadingMessage, (j1) semantics);
                composer.v(semanticsBlock);
            }
            final androidx.compose.ui.r modifier2 = a0.d(backgroundModifier, false, (Function1) semanticsBlock, 1, null);
            final z0 columnMeasurePolicy = androidx.compose.foundation.layout.g0.a(k.a.r(theme.getSpacing(composer, 6).getItemSpacing()), androidx.compose.ui.c.a_5.k(), composer, 0);
            final int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
            final f0 compositionLocalMap = composer.t();
            final androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, modifier2);
            final androidx.compose.ui.node.t.a nodeFactory = androidx.compose.ui.node.t.P0;
            final Function0 constructor = nodeFactory.k();
            if (composer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            // Node setup runs in a fixed order: open the node with J, take the M or u branch,
            // write policy, locals, key hash and modifier through b6, emit children, then close
            // with x. Children emitted outside that window would not land inside this column.
            composer.J();
            if (composer.f() == true) {
                composer.M(constructor);
            }
            else {
                composer.u();
            }
            final androidx.compose.runtime.r composer2 = b6.c(composer);
            b6.g(composer2, columnMeasurePolicy, nodeFactory.m());
            b6.g(composer2, compositionLocalMap, nodeFactory.o());
            b6.g(composer2, compositeKeyHash, nodeFactory.l());
            b6.f(composer2, nodeFactory.j());
            b6.g(composer2, materializedModifier, nodeFactory.n());
            final androidx.compose.foundation.layout.k0 columnScope = androidx.compose.foundation.layout.k0.a_5;
            // X with its key and R must stay paired around the loop; the row count is fixed at 5
            // and depends on no data.
            composer.X(238809798);
            // Five placeholder rows while the lists load
            for (int row = 0; row < 5; row++) {
                ShoppingListRowSkeleton(composer, 0);
            }
            composer.R();
            composer.x();
            if (t.j() == true) {
                t.l();
            }
        }
        else {
            composer.N();
        }
        final s4 scope = composer.l();
        if ((scope != null) == true) {
            final androidx.compose.ui.r restartModifier = currentModifier;
            scope.a((nextComposer, force) -> ShoppingListsBottomSheetLoadingKt.ShoppingListsBottomSheetLoadingRestart(restartModifier, changed, defaults, nextComposer, (Integer) force));
        }
    }

    /**
     * Throws NullPointerException on a null receiver, then sets two semantics properties: the
     * value from k.b.b() through f1.q0, and the message through f1.g0.
     */
    public static final Unit loadingSemantics(String loadingMessage, j1 semantics) {
        semantics.getClass();
        f1.q0(semantics, androidx.compose.ui.semantics.k.b.b());
        f1.g0(semantics, loadingMessage);
        return Unit.INSTANCE;
    }

    /**
     * ORs 1 into changed before w3.a, so the rerun row always has bit 1 set; force is not used.
     */
    public static Unit ShoppingListRowSkeletonRestart(int changed, androidx.compose.runtime.r composer, int force) {
        ShoppingListRowSkeleton(composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Passes defaults unchanged, so a call that relied on the default modifier still does on
     * restart.
     */
    public static Unit ShoppingListsBottomSheetLoadingRestart(androidx.compose.ui.r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        ShoppingListsBottomSheetLoading(modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
