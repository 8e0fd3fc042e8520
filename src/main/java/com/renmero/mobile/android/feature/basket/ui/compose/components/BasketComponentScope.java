/*
 * Wraps a lazy-list scope so basket screens add items in a fixed pattern. basketComponent adds an
 * optional spacer and then a keyed item that calls the caller's component with the content.
 * addItemContent adds a spacer before its item every time, and items delegates to a grid helper.
 * The static $default-style functions fill omitted arguments from a bit mask before calling the
 * instance methods.
 */
package com.renmero.mobile.android.feature.basket.ui.compose.components;

import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.lazy.e;
import androidx.compose.foundation.lazy.q0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;

import com.renmero.mobile.android.core.ui.list.LazyGridItemBuildersKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function6;

public final class BasketComponentScope {

    public final q0 listScope;

    public BasketComponentScope(q0 listScope) {
        this.listScope = listScope;
    }

    /**
     * Adds the item scope's flag (4 or 2) when absent, skips when changed & 19 equals 18, and
     * passes only bits 1–3 to component. Because changed & 14 clears bits 4–5, components called
     * from here, such as contentBlockContent, compute their own content flag.
     */
    public static final Unit invokeBasketComponentContent(Function4 component, Object content, e itemScope, r composer, int changed) {
        if ((changed & 6) == 0) {
            changed |= composer.W(itemScope) ? 4 : 2;
        }
        if (composer.r((changed & 19) != 18, changed & 1)) {
            if (t.j()) {
                t.m(-1835825736, changed, -1, "com.renmero.mobile.android.feature.basket.ui.compose.components.BasketComponentScope.basketComponent.<anonymous> (BasketComponent.kt:42)");
            }
            component.invoke(itemScope, content, composer, Integer.valueOf(changed & 14));
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static void basketComponent$default(BasketComponentScope basketComponentScope, Object content, boolean withSpacer, Function4 component, int mask, Object marker) {
        // Mask bit 2 means withSpacer was omitted, so it defaults to true.
        if ((mask & 2) != 0) {
            withSpacer = true;
        }
        basketComponentScope.basketComponent(content, withSpacer, component);
    }

    public static void itemsDefault(BasketComponentScope basketComponentScope, List list, int columns, Function2 contentType, k.e verticalArrangement, Function6 content, int mask, Object marker) {
        // Mask bit 4 sets contentType to null, and bit 8 replaces verticalArrangement with
        // k.a.j().
        if ((mask & 4) != 0) {
            contentType = null;
        }
        if ((mask & 8) != 0) {
            verticalArrangement = k.a.j();
        }
        basketComponentScope.items(list, columns, contentType, verticalArrangement, content);
    }

    public final void addItemContent(Function3 content) {
        // The spacer is added first, so it sits above the content item.
        addSpacer();
        q0.e(this.listScope, null, null, content, 3, null);
    }

    public final void basketComponent(Object content, boolean withSpacer, Function4 component) {
        // Null content adds nothing at all, not even the spacer.
        if (content == null) {
            return;
        }
        if (withSpacer) {
            addSpacer();
        }
        // Key -1835825736 matches the key used in invokeBasketComponentContent.
        q0.e(this.listScope, null, null, p.b(-1835825736, true,
                (Function3) (itemScope, composer, changed) -> invokeBasketComponentContent(component, content, (e) itemScope, (r) composer, (Integer) changed)), 3, null);
    }

    public final void items(List elements, int columns, Function2 contentType, k.e verticalArrangement, Function6 content) {
        // The count 1008 is passed unchanged to itemsAsGrid$default alongside the arguments.
        LazyGridItemBuildersKt.itemsAsGrid$default(this.listScope, elements, columns, verticalArrangement, contentType, false, null, false, null, null, null, content, 1008, null);
    }

    public final void addSpacer() {
        q0.e(this.listScope, null, null, BasketComponentSingletons.INSTANCE.getSpacerItem(), 3, null);
    }
}
