/*
 * Draws skeleton placeholders for the regulars screen while its content loads.
 * regularsLoadingScreen places the skeleton lambda from RegularsLoadingScreenComposables inside
 * d0.d. regularsMoreLoadingSection draws a FopSkeletonRow sized by CompactGridCalculator for the
 * current Context. removeAllButtonSkeleton builds a row of one ButtonSkeletonItem followed by
 * spacers. Each composable first merges its changed flags into a dirty mask and draws only when
 * composer.r accepts that mask. It then registers a lambda with the scope from composer.l(), and
 * that lambda calls the matching update method, which runs the composable again.
 */
package com.renmero.mobile.android.feature.regulars.mainscreen.ui;

import android.content.Context;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d0;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.platform.z1;

import com.renmero.mobile.android.core.ui.skeletonloading.ButtonSkeletonItemKt;
import com.renmero.mobile.android.lib.common.gridcalculator.CompactGridCalculator;
import com.renmero.mobile.android.lib.product.ui.skeletonloading.FopSkeletonRowKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class RegularsLoadingScreenKt {
    public static final void regularsLoadingScreen(androidx.compose.ui.r modifier, androidx.compose.runtime.r parentComposer, final int changed, final int defaults) {
        int dirty;
        androidx.compose.runtime.r composer = parentComposer.h(1822436239);
        // When bit 1 of defaults is set, the modifier is replaced below, so its two dirty bits are
        // forced to 6 without asking the composer. Otherwise, if changed holds neither bit 2 nor
        // bit 4, composer.W(modifier) decides whether 4 or 2 is added.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (composer.W(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // The first argument is false only when the low two bits of dirty equal 2. Example:
        // changed 0, defaults 0 and W returning false give dirty 2, so the argument is false. W
        // returning true gives dirty 4, 4 & 3 == 0, and the argument is true. When composer.r
        // returns false, control goes to composer.N() and nothing is drawn.
        if (composer.r((dirty & 3) != 2, dirty & 1)) {
            if ((defaults & 1) != 0) {
                // The default is substituted only inside the drawing branch, so the skip branch
                // keeps whatever modifier was passed in, null included.
                modifier = androidx.compose.ui.r.M0;
            }
            if (t.j()) {
                t.m(1822436239, dirty, -1, "com.renmero.mobile.android.feature.regulars.mainscreen.ui.RegularsLoadingScreen (RegularsLoadingScreen.kt:33)");
            }
            d0.d(a4.h(modifier, 0.0f, 1, null), null, false, RegularsLoadingScreenComposables.INSTANCE.getLoadingSkeletonLambda(), composer, 3072, 6);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            // A Java lambda can capture only an effectively final local, so the modifier, which
            // may have been reassigned, is copied first. The update call also passes the original
            // defaults, so an omitted modifier is replaced again on that run.
            androidx.compose.ui.r finalModifier = modifier;
            scope.a((updatedComposer, updatedChanged) -> updateRegularsLoadingScreen(finalModifier, changed, defaults, updatedComposer, updatedChanged));
        }
    }

    public static final Unit updateRegularsLoadingScreen(androidx.compose.ui.r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int updatedChanged) {
        // updatedChanged is ignored. The flags come from the captured changed with bit 1 set,
        // passed through w3.a.
        regularsLoadingScreen(modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void regularsMoreLoadingSection(androidx.compose.ui.r modifier, androidx.compose.runtime.r parentComposer, final int changed, final int defaults) {
        int dirty;
        androidx.compose.runtime.r composer = parentComposer.h(-196820369);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (composer.W(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if (composer.r((dirty & 3) != 2, dirty & 1)) {
            if ((defaults & 1) != 0) {
                modifier = androidx.compose.ui.r.M0;
            }
            if (t.j()) {
                t.m(-196820369, dirty, -1, "com.renmero.mobile.android.feature.regulars.mainscreen.ui.RegularsMoreLoadingSection (RegularsLoadingScreen.kt:61)");
            }
            // The grid value is resolved on every drawing pass from the Context read through
            // composer.p(z1.h()). The modifier goes through v6.a with the string
            // load_more_progress_bar before it reaches the skeleton row.
            FopSkeletonRowKt.FopSkeletonRow(CompactGridCalculator.INSTANCE.resolveValue((Context) composer.p(z1.h())), v6.a(modifier, "load_more_progress_bar"), composer, 0, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            androidx.compose.ui.r finalModifier = modifier;
            scope.a((updatedComposer, updatedChanged) -> updateRegularsMoreLoadingSection(finalModifier, changed, defaults, updatedComposer, updatedChanged));
        }
    }

    public static final Unit updateRegularsMoreLoadingSection(androidx.compose.ui.r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int updatedChanged) {
        regularsMoreLoadingSection(modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void removeAllButtonSkeleton(final int columns, final float spacing, androidx.compose.runtime.r parentComposer, final int changed) {
        int dirty;
        androidx.compose.runtime.r composer = parentComposer.h(1240130152);
        // Both parameters are checked here. columns adds 4 or 2 through composer.c unless changed
        // already holds bit 2 or 4. spacing adds 32 or 16 through composer.b unless changed holds
        // bit 16 or 32.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.c(columns) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.b(spacing) ? 32 : 16;
        }
        // Mask 19 covers bits 1, 2 and 16, and the argument is false only for exactly 18. Example:
        // changed 0 with both checks false gives dirty 2 | 16 = 18, so drawing depends on a false
        // argument. If the columns check is true, dirty is 20, and 20 & 19 = 16, which is not 18.
        // If the spacing check is true, dirty is 34, and 34 & 19 = 2.
        if (composer.r((dirty & 19) != 18, dirty & 1)) {
            if (t.j()) {
                t.m(1240130152, dirty, -1, "com.renmero.mobile.android.feature.regulars.mainscreen.ui.RemoveAllButtonSkeleton (RegularsLoadingScreen.kt:72)");
            }
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            androidx.compose.ui.r fillWidthModifier = a4.h(modifierCompanion, 0.0f, 1, null);
            androidx.compose.runtime.r rowComposer = composer;
            z0 measurePolicy = t3.b(androidx.compose.foundation.layout.k.a.r(spacing), c.a_5.l(), rowComposer, 0);
            int compositeKeyHash = Long.hashCode(m.b(rowComposer, 0));
            f0 localMap = rowComposer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(rowComposer, fillWidthModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeConstructor = nodeCompanion.k();
            // The b6 calls store measurePolicy, localMap, compositeKeyHash and
            // materializedModifier on the node before any child is emitted. Child calls belong
            // between X(-1030013757) and R(), which sit between J() and x().
            if (rowComposer.k() == null) {
                m.d();
            }
            rowComposer.J();
            if (rowComposer.f()) {
                rowComposer.M(nodeConstructor);
            } else {
                rowComposer.u();
            }
            androidx.compose.runtime.r nodeComposer = b6.c(rowComposer);
            b6.g(nodeComposer, measurePolicy, nodeCompanion.m());
            b6.g(nodeComposer, localMap, nodeCompanion.o());
            b6.g(nodeComposer, compositeKeyHash, nodeCompanion.l());
            b6.f(nodeComposer, nodeCompanion.j());
            b6.g(nodeComposer, materializedModifier, nodeCompanion.n());
            ButtonSkeletonItemKt.ButtonSkeletonItem(androidx.compose.foundation.layout.w3.c(x3.a_5, modifierCompanion, 1.0f, false, 2, null), rowComposer, 0, 0);
            // Example: columns 3 gives the button plus 2 spacers. With columns 1 or less the loop
            // runs zero times, so only the button is drawn. Every child is built with the same
            // w3.c call and the argument 1.0f.
            rowComposer.X(-1030013757);
            // The button takes one column; the remaining columns are filled with spacers.
            for (int spacerIndex = 0; spacerIndex < columns - 1; spacerIndex++) {
                d4.a(androidx.compose.foundation.layout.w3.c(x3.a_5, androidx.compose.ui.r.M0, 1.0f, false, 2, null), rowComposer, 0);
            }
            rowComposer.R();
            rowComposer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            scope.a((updatedComposer, updatedChanged) -> updateRemoveAllButtonSkeleton(columns, spacing, changed, updatedComposer, updatedChanged));
        }
    }

    public static final void showRemoveAllButtonSkeleton(int columns, float spacing, androidx.compose.runtime.r composer, int changed) {
        // Passes changed through unaltered. updateRemoveAllButtonSkeleton, by contrast, sets bit 1
        // and passes the result through w3.a.
        removeAllButtonSkeleton(columns, spacing, composer, changed);
    }

    public static final Unit updateRemoveAllButtonSkeleton(int columns, float spacing, int changed, androidx.compose.runtime.r composer, int updatedChanged) {
        removeAllButtonSkeleton(columns, spacing, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }
}
