/*
 * Places a list of InfoItem entries inside one layout node built from g0.a with the itemSpacing
 * read from SaltTheme, and draws each entry inside that node. DescriptionInfoItem entries are
 * drawn through renderDescription, which also receives onRecipeClick. All other entries go through
 * InfoItem.InfoItemDefaults.renderDefault with the modifier left to its default.
 * showProductInfoItems only forwards to renderProductInfoItems, and
 * renderProductInfoItems$lambda$2 lets the function re-enter itself with the same arguments.
 */
package com.renmero.mobile.android.feature.product.details.ui.data.item;

import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.r;

import com.renmero.mobile.android.feature.product.details.ui.ProductDetailsListener;
import com.renmero.mobile.android.feature.product.details.ui.data.item.infoitem.DescriptionInfoItem;
import com.renmero.mobile.android.feature.product.details.ui.data.item.infoitem.InfoItem;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class ProductInfoItemsKt {

    /**
     * Target of the lambda registered at the end of renderProductInfoItems; it repeats the call
     * with the captured list, listener, callback and resolved modifier, and sets bit 1 of changed
     * through w3.a.
     */
    public static Unit renderProductInfoItems$lambda$2(List items, ProductDetailsListener listener, Function0 onRecipeClick, r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        renderProductInfoItems(items, listener, onRecipeClick, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Renders a list of [InfoItem]s within a vertical column layout.
     */
    public static final void renderProductInfoItems(List items, ProductDetailsListener listener, Function0 onRecipeClick, r modifier, androidx.compose.runtime.r composer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r restartComposer = composer.h(95278581);
        // Argument bit groups are items 0x6, listener 0x30, onRecipeClick 0x180 and modifier
        // 0xc00. onRecipeClick is the only group set from restartComposer.G alone, with no
        // companion bit choosing between two checks.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? restartComposer.W(items) : restartComposer.G(items)) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? restartComposer.W(listener) : restartComposer.G(listener)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.G(onRecipeClick) ? 256 : 128;
        }
        // Bit 8 of defaults marks the fourth argument, the modifier, as omitted; it is replaced by
        // r.M0 inside the branch below, before the node is built.
        int modifierDefault = defaults & 8;
        r currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0xc00;
            currentModifier = modifier;
        } else if ((changed & 0xc00) == 0) {
            currentModifier = modifier;
            dirty |= restartComposer.W(modifier) ? 2048 : 1024;
        } else {
            currentModifier = modifier;
        }
        // 0x493 masks bit 1 and the low bit of each of the four groups (2, 0x10, 0x80, 0x400). The
        // flag is false only when dirty & 0x493 equals 1170, for example dirty = 2|16|128|1024,
        // and then neither the node nor the loop runs.
        if (restartComposer.r((dirty & 0x493) != 1170, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = r.M0;
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(95278581, dirty, -1, "com.renmero.mobile.android.feature.product.details.ui.data.item.ProductInfoItemsRenderer (MainContentItem.kt:80)");
            }
            z0 measurePolicy = g0.a(k.a.r(SaltTheme.INSTANCE.getSpacing(restartComposer, 6).getItemSpacing()), androidx.compose.ui.c.a.k(), restartComposer, 0);
            int compositeKeyHash = Long.hashCode(m.b(restartComposer, 0));
            f0 localMap = restartComposer.t();
            r materializedModifier = androidx.compose.ui.m.h(restartComposer, currentModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            if (restartComposer.k() == null) {
                m.d();
            }
            // nodeFactory is handed to restartComposer.M only when restartComposer.f() is true;
            // otherwise restartComposer.u() is called. After either branch, b6.c gives the updater
            // that receives measurePolicy, localMap, compositeKeyHash and materializedModifier,
            // each paired with its own nodeCompanion accessor.
            restartComposer.J();
            if (restartComposer.f()) {
                restartComposer.M(nodeFactory);
            } else {
                restartComposer.u();
            }
            androidx.compose.runtime.r updater = b6.c(restartComposer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            k0 columnScope = k0.a;
            // This outer X key is closed by the R after the loop, and each branch opens and closes
            // its own key, so the two kinds of entry are bracketed separately inside it.
            restartComposer.X(1167176182);
            for (InfoItem infoItem : (List<InfoItem>) items) {
                if (infoItem instanceof DescriptionInfoItem) {
                    restartComposer.X(-655563880);
                    DescriptionInfoItem descriptionInfoItem = (DescriptionInfoItem) infoItem;
                    int stability = DescriptionInfoItem.stability;
                    // (dirty >> 3) & 126 moves the listener group from 0x30 down to 0x6 and
                    // onRecipeClick from 0x180 down to 0x30; for example, listener bits 0x20
                    // become 0x4. The stability value is placed above them at bit 9, and defaults
                    // is 4 with a null third argument.
                    descriptionInfoItem.renderDescription(listener, onRecipeClick, null, restartComposer, ((dirty >> 3) & 126) | (stability << 9), 4);
                    restartComposer.R();
                } else {
                    restartComposer.X(-655488984);
                    // Only the listener group survives (dirty >> 3) & 14, landing at 0x6 where
                    // renderDefault reads it. defaults 2 sets the bit renderDefault tests before
                    // replacing the null modifier with r.M0.
                    InfoItem.InfoItemDefaults.renderDefault(listener, null, infoItem, restartComposer, (dirty >> 3) & 14, 2);
                    restartComposer.R();
                }
            }
            restartComposer.R();
            restartComposer.x();
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 scope = restartComposer.l();
        if (scope != null) {
            // The lambda needs an effectively final copy, because currentModifier is reassigned
            // above.
            r finalModifier = currentModifier;
            scope.a((nextComposer, force) -> renderProductInfoItems$lambda$2(items, listener, onRecipeClick, finalModifier, changed, defaults, nextComposer, force));
        }
    }

    /**
     * Forwards every argument unchanged to renderProductInfoItems.
     */
    public static final void showProductInfoItems(List infoItems, ProductDetailsListener listener, Function0 onRecipeClick, r modifier, androidx.compose.runtime.r composer, int changed, int defaults) {
        renderProductInfoItems(infoItems, listener, onRecipeClick, modifier, composer, changed, defaults);
    }
}
