/*
 * Draws a selector: an outer column whose modifier gets the theme's paper colour holds a
 * BottomSheetTitle wired to the close callback, then an inner column with one clickable Item per
 * ReviewImageAction. Each Item passes the action's onClick to a SaltBox whose content,
 * itemContent, lays out the text followed by the icon. Both composables build a dirty bitmask from
 * their arguments and use it to choose between their body and composer.N(). When composer.l()
 * returns a scope, they register a lambda that re-enters through the matching restart helper.
 */
package com.renmero.mobile.android.feature.product.reviews.write.imageaction.ui;

import androidx.compose.foundation.j;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.layout.y;
import androidx.compose.material3.n6;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.res.d;
import androidx.compose.ui.unit.h;

import com.renmero.mobile.android.core.ui.salt.legacy.BottomSheetTitleKt;
import com.renmero.mobile.android.salt.components.box.SaltBoxKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * A titled list of review image actions, each shown as a clickable row with an icon.
 */
public abstract class ReviewImageActionSelectorKt {

    // Recomposes ReviewImageActionSelector when its restart scope is invalidated.
    public static Unit restartReviewImageActionSelector(String title, Function0 onCloseClick, List items,
            int changed, r composer, int force) {
        // ORs bit 1 into the original changed mask and passes it through w3.a; force is ignored,
        // and Unit.INSTANCE satisfies the lambda's result type.
        ReviewImageActionSelector(title, onCloseClick, items, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    // Recomposes Item when its restart scope is invalidated.
    public static Unit restartItem(String text, int icon, Function0 onClick, int changed, r composer, int force) {
        // Same re-entry as above for Item, again with changed | 1 and force unused.
        Item(text, icon, onClick, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    // Row content of an item: the text followed by the icon.
    public static Unit itemContent(String text, int icon, y boxScope, r composer, int changed) {
        // The first argument is false only when changed & 0x11 equals 16, for example changed 16
        // or 48, and true for 0 or 17. The else branch calls composer.N().
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(-1123399430, changed, -1,
                        "com.renmero.mobile.android.feature.product.reviews.write.imageaction.ui.Item.<anonymous> (ReviewImageActionSelector.kt:64)");
            }
            k.f horizontalArrangement = k.a.h();
            c.c_2 verticalAlignment = c.a_5.i();
            androidx.compose.ui.r.a modifier = androidx.compose.ui.r.M0;
            androidx.compose.ui.r rowModifier = a4.h(modifier, 0.0F, 1, null);
            z0 measurePolicy = t3.b(horizontalArrangement, verticalAlignment, composer, 54);
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, rowModifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = node.k();
            if (composer.k() == null) {
                m.d();
            }
            // composer.J() here pairs with the composer.x() after the icon, so the text and icon
            // are emitted inside this node. The updater then applies the measure policy, local
            // map, key hash and modifier, each against its own node key, in that order.
            composer.J();
            if (composer.f()) {
                composer.M(nodeFactory);
            } else {
                composer.u();
            }
            r updater = b6.c(composer);
            b6.g(updater, measurePolicy, node.m());
            b6.g(updater, localMap, node.o());
            b6.g(updater, compositeKeyHash, node.l());
            b6.f(updater, node.j());
            b6.g(updater, materializedModifier, node.n());
            x3 rowScope = x3.a_5;
            sd.h(text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    0, 0, 262142);
            n6.d(d.c(icon, composer, 0), null, a4.q(modifier, h.g(18.0F)), 0L, composer,
                    androidx.compose.ui.graphics.painter.d.g_3 | 0x1b0, 8);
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
     * Emits one clickable action row. The dirty mask takes one group per argument: text adds 4 or
     * 2, icon 32 or 16, onClick 256 or 128. Each group is computed only when the caller's changed
     * mask has zero in that group.
     */
    public static final void Item(String text, int icon, Function0 onClick, r parentComposer, int changed) {
        r composer = parentComposer.h(-527969847);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.W(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.c(icon) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.G(onClick) ? 256 : 128;
        }
        // Worked example: with changed 0 and all three checks false, dirty is 2 | 16 | 128 = 146,
        // so (dirty & 0x93) != 146 is false and the else branch calls composer.N(). Any true
        // check, or bit 1 set, makes the condition true.
        if (composer.r((dirty & 0x93) != 146, dirty & 1)) {
            if (t.j()) {
                t.m(-527969847, dirty, -1,
                        "com.renmero.mobile.android.feature.product.reviews.write.imageaction.ui.Item (ReviewImageActionSelector.kt:62)");
            }
            // dirty << 3 & 0x1c00 moves onClick's bits from 0x180 to 0xC00, the group of SaltBox's
            // fourth argument, which is onClick. 0x6000 sets bits in the fifth group, the content
            // lambda. The lambda key -1123399430 matches the one itemContent reports to t.m.
            SaltBoxKt.SaltBox(null, false, false, onClick,
                    p.d(-1123399430, true,
                    (Function3) (boxScope, contentComposer, contentChanged) -> itemContent(text, icon, (y) boxScope,
                            (r) contentComposer, (Integer) contentChanged), composer, 54), composer,
                    dirty << 3 & 0x1c00 | 0x6000, 7);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        // When composer.l() returns a scope, it stores a lambda that re-invokes Item through
        // restartItem with the original changed mask, not dirty.
        s4 scope = composer.l();
        if (scope != null) {
            scope.a((nextComposer, force) -> restartItem(text, icon, onClick, changed, nextComposer, force));
        }
    }

    /**
     * Emits the whole selector. items adds 256 or 128 to dirty, and bit 0x200 of changed picks
     * composer.G instead of composer.W for that check.
     */
    public static final void ReviewImageActionSelector(String title, Function0 onCloseClick,
            List<ReviewImageAction> items, r parentComposer, int changed) {
        int dirty = changed;
        r composer = parentComposer.h(1213152833);
        if ((changed & 6) == 0) {
            dirty = (composer.W(title) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.G(onCloseClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composer.W(items) : composer.G(items)) ? 256 : 128;
        }
        // Same 146 test as in Item: all three groups unchanged and bit 1 clear lead to
        // composer.N() instead of the body.
        if (composer.r((dirty & 0x93) != 146, dirty & 1)) {
            if (t.j()) {
                t.m(1213152833, dirty, -1,
                        "com.renmero.mobile.android.feature.product.reviews.write.imageaction.ui.ReviewImageActionSelector (ReviewImageActionSelector.kt:35)");
            }
            androidx.compose.ui.r.a modifier = androidx.compose.ui.r.M0;
            SaltTheme theme = SaltTheme.INSTANCE;
            // The outer column's modifier takes the theme's paper colour through j.d. Its node
            // group, opened by the composer.J() below, closes at the second of the final two
            // composer.x() calls.
            androidx.compose.ui.r columnModifier = j.d(modifier, theme.getColors(composer, 6).getPaper(), null, 2,
                    null);
            k arrangement = k.a;
            k.n verticalArrangement = arrangement.k();
            c.a alignment = c.a_5;
            z0 measurePolicy = g0.a(verticalArrangement, alignment.k(), composer, 0);
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, columnModifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = node.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(nodeFactory);
            } else {
                composer.u();
            }
            r updater = b6.c(composer);
            b6.g(updater, measurePolicy, node.m());
            b6.g(updater, localMap, node.o());
            b6.g(updater, compositeKeyHash, node.l());
            b6.f(updater, node.j());
            b6.g(updater, materializedModifier, node.n());
            k0 columnScope = k0.a_5;
            // dirty << 6 & 0x1f80 moves title's bits (4 or 2) into 0x380 and onCloseClick's (32 or
            // 16) into 0x1C00, the groups of BottomSheetTitle's third and fourth arguments.
            // Example: dirty 36 gives 2304.
            BottomSheetTitleKt.BottomSheetTitle(null, null, title, onCloseClick, null, null, null, 0, null, null,
                    null, 0L, false, null, composer, dirty << 6 & 0x1f80, 0, 16371);
            // The inner column gets the theme's compact spacing through arrangement.r and its
            // moderate spacing through e3.m. It is a second node group nested in the outer one.
            k.f itemsArrangement = arrangement.r(theme.getSpacing(composer, 6).getCompact());
            androidx.compose.ui.r itemsModifier = e3.m(modifier, theme.getSpacing(composer, 6).getModerate());
            z0 itemsMeasurePolicy = g0.a(itemsArrangement, alignment.k(), composer, 0);
            int itemsCompositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 itemsLocalMap = composer.t();
            androidx.compose.ui.r itemsMaterializedModifier = androidx.compose.ui.m.h(composer, itemsModifier);
            Function0 itemsNodeFactory = node.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(itemsNodeFactory);
            } else {
                composer.u();
            }
            r itemsUpdater = b6.c(composer);
            b6.g(itemsUpdater, itemsMeasurePolicy, node.m());
            b6.g(itemsUpdater, itemsLocalMap, node.o());
            b6.g(itemsUpdater, itemsCompositeKeyHash, node.l());
            b6.f(itemsUpdater, node.j());
            b6.g(itemsUpdater, itemsMaterializedModifier, node.n());
            // composer.X(60453148) and composer.R() bracket the loop, which emits one Item per
            // action in list order. Each Item gets changed 0, so it recomputes every dirty group
            // from its own checks.
            composer.X(60453148);
            for (ReviewImageAction action : items) {
                Item(action.getText(), action.getIcon(), action.getOnClick(), composer, 0);
            }
            composer.R();
            // The first x() closes the inner items column and the second closes the outer column
            // that holds the title.
            composer.x();
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        // Registers restartReviewImageActionSelector with the original changed mask only when
        // composer.l() returns a non-null scope.
        s4 scope = composer.l();
        if (scope != null) {
            scope.a((nextComposer, force) -> restartReviewImageActionSelector(title, onCloseClick, items, changed,
                    nextComposer, force));
        }
    }
}
