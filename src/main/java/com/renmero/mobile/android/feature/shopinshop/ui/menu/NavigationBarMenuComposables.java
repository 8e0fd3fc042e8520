/*
 * Draws one clickable row of the shop-in-shop navigation menu with Jetpack Compose.
 * NavigationBarListItem works out change bits for each parameter, caches a click lambda that hands
 * the item to onClick, and places a SaltBox whose content is navigationBarListItemContent: the
 * label followed by an icon slot. After drawing, it registers navigationBarListItemRestart, which
 * calls NavigationBarListItem again with the same arguments so the row can be redrawn on its own.
 */
package com.renmero.mobile.android.feature.shopinshop.ui.menu;

import androidx.compose.foundation.g0;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.material3.n6;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.common.domain.model.shopinshop.NavigationBarItem;
import com.renmero.mobile.android.salt.components.box.SaltBoxKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public abstract class NavigationBarMenuComposables {
    // Row content of a list item: the label, then a submenu icon when the item has children, else a spacer of the same size.
    public static Unit navigationBarListItemContent(NavigationBarItem navigationBarItem, androidx.compose.foundation.layout.y scope, r composer, int changed) {
        // 17 masks bit 0 and bit 4, and the first argument is false only when the masked value is
        // exactly 16: changed = 16 gives false, while changed = 17 or 0 gives true.
        if (composer.r((changed & 17) != 16, changed & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(1706799465, changed, -1, "com.renmero.mobile.android.feature.shopinshop.ui.menu.NavigationBarListItem.<anonymous> (NavigationBarMenuComposables.kt:29)");
            }
            c.c_2 verticalAlignment = c.a_5.i();
            androidx.compose.ui.r.a modifier = androidx.compose.ui.r.M0;
            z0 measurePolicy = t3.b(androidx.compose.foundation.layout.k.a.j(), verticalAlignment, composer, 48);
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, modifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 factory = node.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(factory);
            } else {
                composer.u();
            }
            r updater = b6.c(composer);
            b6.g(updater, measurePolicy, node.m());
            b6.g(updater, localMap, node.o());
            b6.g(updater, compositeKeyHash, node.l());
            b6.f(updater, node.j());
            b6.g(updater, materializedModifier, node.n());
            androidx.compose.ui.r labelModifier = x3.a_5.a(modifier, 1.0f, true);
            sd.h(navigationBarItem.getLabel(), labelModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, SaltTheme.INSTANCE.getTypography(composer, 6).getBody(), composer, 0, 0, 131068);
            Collection navigationBarItems = (Collection) navigationBarItem.getNavigationBarItems();
            // A null child list and an empty one both count as having no submenu.
            if (navigationBarItems == null || navigationBarItems.isEmpty()) {
                composer.X(-1201790131);
                // The spacer takes the icon's dimension, so the label gets the same remaining
                // width whether or not the row has a submenu.
                d4.a(a4.q(modifier, androidx.compose.ui.res.e.b(DimenIds.iconSize, composer, 0)), composer, 0);
                composer.R();
            } else {
                composer.X(-1202043122);
                androidx.compose.ui.r iconModifier = a4.q(modifier, androidx.compose.ui.res.e.b(DimenIds.iconSize, composer, 0));
                n6.d(androidx.compose.ui.res.d.c(DrawableIds.submenuIcon, composer, 0), null, iconModifier, 0L, composer, androidx.compose.ui.graphics.painter.d.g_3 | 48, 8);
                composer.R();
            }
            composer.x();
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    // Recomposition entry point registered on the restart scope.
    public static Unit navigationBarListItemRestart(NavigationBarItem navigationBarItem, androidx.compose.ui.r modifier, Function1 onClick, int changed, int defaults, r composer, int restartChanged) {
        // Bit 0 is set in changed before the value goes through w3.a and back into
        // NavigationBarListItem; restartChanged is not used.
        NavigationBarListItem(navigationBarItem, modifier, onClick, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void NavigationBarListItem(NavigationBarItem navigationBarItem, androidx.compose.ui.r modifier, Function1 onClick, r composer, int changed, int defaults) {
        int dirty;
        r group = composer.h(1420575864);
        // Bits 1-2 of changed describe navigationBarItem, and the item is compared here only when
        // both are zero; bit 8 picks which of two comparisons runs, and true records 4 (changed)
        // while false records 2 (same).
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? group.W(navigationBarItem) : group.G(navigationBarItem)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bit 2 of defaults means no modifier was supplied, so bits 4-5 are forced to 48 and the
        // default value is substituted below.
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= group.W(modifier) ? 32 : 16;
        }
        // onClick uses bits 7-8, recording 256 when the check is true and 128 otherwise.
        if ((changed & 384) == 0) {
            dirty |= group.G(onClick) ? 256 : 128;
        }
        androidx.compose.ui.r itemModifier = modifier;
        // 147 masks bit 0 plus the low bit of each parameter's pair, and 146 = 2|16|128 means
        // every parameter was reported the same with bit 0 clear. For example, dirty = 146 gives
        // 146, so the first argument is false and the else branch runs; dirty = 148 (item 4,
        // modifier 16, onClick 128) gives 144, and the row is drawn.
        if (group.r((dirty & 147) != 146, dirty & 1)) {
            if ((defaults & 2) != 0) {
                itemModifier = androidx.compose.ui.r.M0;
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(1420575864, dirty, -1, "com.renmero.mobile.android.feature.shopinshop.ui.menu.NavigationBarListItem (NavigationBarMenuComposables.kt:25)");
            }
            // (dirty & 14) == 4 means the item was recorded as changed; when bit 8 is set, the
            // item is also checked again with G.
            boolean itemChanged = (dirty & 14) == 4 || ((dirty & 8) != 0 && group.G(navigationBarItem));
            // 896 covers bits 7-9, so (dirty & 896) == 256 means onClick was recorded as changed.
            boolean invalid = itemChanged | ((dirty & 896) == 256);
            Object clickHandler = group.E();
            // The click lambda is read back from its stored slot and rebuilt only when the item or
            // onClick changed, or when the slot equals the value from r.a_5.a(). Otherwise the
            // earlier lambda is reused, so an unchanged row keeps the same handler instance.
            if (invalid || clickHandler == r.a_5.a()) {
                clickHandler = (Function0) () -> onNavigationBarListItemClick(onClick, navigationBarItem);
                group.v(clickHandler);
            }
            // The content lambda is created with key 1706799465, the same key the content function
            // passes to its trace call.
            SaltBoxKt.SaltBox(g0.o(itemModifier, false, null, null, null, (Function0) clickHandler, 15, null), false, false, null,
                    p.d(1706799465, true,
                            (Function3) (scope, contentComposer, contentChanged) -> navigationBarListItemContent(navigationBarItem,
                                    (androidx.compose.foundation.layout.y) scope, (r) contentComposer, (Integer) contentChanged),
                            group, 54),
                    group, 24576, 14);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            group.N();
        }
        // When l() returns a scope, it receives a lambda that re-enters through
        // navigationBarListItemRestart with the original changed and defaults values.
        s4 restartScope = group.l();
        if (restartScope != null) {
            // Captures the resolved modifier, so a restart reuses the default chosen above rather
            // than the incoming argument.
            androidx.compose.ui.r restartModifier = itemModifier;
            restartScope.a((restartComposer, restartChanged) -> navigationBarListItemRestart(navigationBarItem, restartModifier, onClick, changed, defaults, restartComposer, (Integer) restartChanged));
        }
    }

    /**
     * Passes the whole item to the caller's handler and returns Unit, so the cached Function0
     * above can wrap it.
     */
    public static final Unit onNavigationBarListItemClick(Function1 onClick, NavigationBarItem navigationBarItem) {
        onClick.invoke(navigationBarItem);
        return Unit.INSTANCE;
    }
}
