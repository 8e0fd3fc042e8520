/*
 * Builds the home category section as one layout node: for a non-empty list it emits the caller's
 * seeAllContent first, then passes the categories, titles, callbacks and see-all action to
 * HomeCategoriesComposable inside the same node, with spacing applied. An empty list emits no
 * node. Parameter change flags are folded into dirty before the body decides whether to run, and
 * every exit registers a lambda that calls homeCategories again with the same arguments.
 */
package com.renmero.mobile.android.feature.browse.ui.homecategories;

import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k0;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;

import com.renmero.mobile.android.core.common.domain.model.browse.Category;
import com.renmero.mobile.android.lib.browse.domain.model.CategoryImpressionInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Both restart helpers have identical bodies: they rerun homeCategories with the caller's original
 * changed plus its lowest bit, and they ignore scopeChanged.
 */
public abstract class HomeCategoriesKt {
    public static Unit restartHomeCategoriesContent(List categories, Function1 titleProvider, float titleHeight, float spacing, String seeAllTitle, Function1 onCategoryClick, Function1 onCategoryImpression, Function0 onSeeAllClick, Function2 seeAllContent, int changed, androidx.compose.runtime.r composer, int scopeChanged) {
        homeCategories(categories, titleProvider, titleHeight, spacing, seeAllTitle, onCategoryClick, onCategoryImpression, onSeeAllClick, seeAllContent, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static Unit restartHomeCategories(List categories, Function1 titleProvider, float titleHeight, float spacing, String seeAllTitle, Function1 onCategoryClick, Function1 onCategoryImpression, Function0 onSeeAllClick, Function2 seeAllContent, int changed, androidx.compose.runtime.r composer, int scopeChanged) {
        homeCategories(categories, titleProvider, titleHeight, spacing, seeAllTitle, onCategoryClick, onCategoryImpression, onSeeAllClick, seeAllContent, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static final void homeCategories(final List<Category> categories, final Function1<? super Category, String> titleProvider, final float titleHeight, final float spacing, final String seeAllTitle, final Function1<? super Category, Unit> onCategoryClick, final Function1<? super CategoryImpressionInfo, Unit> onCategoryImpression, final Function0<Unit> onSeeAllClick, final Function2<? super androidx.compose.runtime.r, ? super Integer, Unit> seeAllContent, androidx.compose.runtime.r outerComposer, final int changed) {
        int dirty;
        s4 scope;
        Function2 restart;
        androidx.compose.runtime.r composer = outerComposer.h(564879312);
        // Track which parameters changed since the last composition.
        if ((changed & 6) == 0) {
            // Each parameter owns a three-bit slot, starting at 2 for categories and moving left
            // three bits per parameter (16, 128, … 33554432). A slot left empty in changed is
            // filled with its upper value (4 for categories) or its lower value (2) from a
            // per-argument check; for categories, bit 8 chooses between two checks.
            dirty = (((changed & 8) == 0 ? composer.W(categories) : composer.G(categories)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            if (composer.G(titleProvider)) {
                dirty |= 32;
            } else {
                dirty |= 16;
            }
        }
        if ((changed & 384) == 0) {
            dirty |= composer.b(titleHeight) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.b(spacing) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.W(seeAllTitle) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= composer.G(onCategoryClick) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            dirty |= composer.G(onCategoryImpression) ? 1048576 : 524288;
        }
        if ((12582912 & changed) == 0) {
            dirty |= composer.G(onSeeAllClick) ? 8388608 : 4194304;
        }
        if ((100663296 & changed) == 0) {
            dirty |= composer.G(seeAllContent) ? 67108864 : 33554432;
        }
        // The first argument is false only when every slot holds its lower flag and the value-1
        // bit is clear: 38347922 is 2+16+128+…+33554432, and the mask adds 1. A slot holding only
        // its upper value, such as 4, makes it true.
        if (composer.r((dirty & 38347923) != 38347922, dirty & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(564879312, dirty, -1, "com.renmero.mobile.android.feature.browse.ui.homecategories.HomeCategories (HomeCategories.kt:31)");
            }
            // Nothing to show: close the group and only register for recomposition.
            if (categories.isEmpty()) {
                if (androidx.compose.runtime.t.j()) {
                    androidx.compose.runtime.t.l();
                }
                scope = composer.l();
                if (scope != null) {
                    // Rerunning homeCategories re-checks isEmpty, so a list that later gains items
                    // reaches the layout path.
                    restart = (scopeComposer, scopeChanged) -> restartHomeCategories(categories, titleProvider, titleHeight, spacing, seeAllTitle, onCategoryClick, onCategoryImpression, onSeeAllClick, seeAllContent, changed, (androidx.compose.runtime.r) scopeComposer, (Integer) scopeChanged);
                    scope.a(restart);
                    return;
                }
                return;
            }
            androidx.compose.ui.r modifier = e3.q(androidx.compose.ui.r.M0, 0.0f, spacing, 0.0f, 0.0f, 13, null);
            // spacing feeds both the modifier above and this measure policy.
            z0 measurePolicy = g0.a(androidx.compose.foundation.layout.k.a.r(spacing), c.a_5.k(), composer, 0);
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, modifier);
            androidx.compose.ui.node.t.a composeUiNode = androidx.compose.ui.node.t.P0;
            Function0 factory = composeUiNode.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(factory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, measurePolicy, composeUiNode.m());
            b6.g(updater, localMap, composeUiNode.o());
            b6.g(updater, compositeKeyHash, composeUiNode.l());
            b6.f(updater, composeUiNode.j());
            b6.g(updater, materializedModifier, composeUiNode.n());
            k0 columnScope = k0.a_5;
            // seeAllContent gets its own slot moved to the lowest position: its flags are 33554432
            // and 67108864, so shifting right by 24 and masking with 14 yields 2 and 4.
            seeAllContent.invoke(composer, Integer.valueOf((dirty >> 24) & 14));
            // Mask 0x1ffe3fe keeps the slots of categories, titleProvider and titleHeight (2–512)
            // and of seeAllTitle through onSeeAllClick (8192 up to bit 24). It drops spacing's
            // slot (1024–4096) and seeAllContent's. The literal false sits in spacing's fourth
            // position, so the kept slots stay in their places.
            HomeCategoriesComposableKt.HomeCategoriesComposable(categories, titleProvider, titleHeight, false, seeAllTitle, onCategoryClick, onCategoryImpression, onSeeAllClick, composer, dirty & 0x1ffe3fe, 8);
            composer.x();
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        scope = composer.l();
        if (scope == null) {
            return;
        }
        // Registered whether or not the body ran, and it replays the original changed rather than
        // dirty.
        restart = (scopeComposer, scopeChanged) -> restartHomeCategoriesContent(categories, titleProvider, titleHeight, spacing, seeAllTitle, onCategoryClick, onCategoryImpression, onSeeAllClick, seeAllContent, changed, (androidx.compose.runtime.r) scopeComposer, (Integer) scopeChanged);
        scope.a(restart);
    }
}
