/*
 * Holds composable lambdas as static fields, each wrapped once by p.b with a fixed key, so every
 * composition reuses the same instances. The lambdas are an empty lazy-list item and three
 * previews of OrdersContent. Each preview builds its items from OrdersContentKt.previewItems,
 * keeps a do-nothing event handler in a composer slot, and calls OrdersContent. The previews
 * differ in the items list, the second argument and the boolean.
 */
package com.renmero.mobile.android.feature.order.composedui.component;

import androidx.compose.foundation.lazy.e;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;

import com.renmero.mobile.android.core.CoreResources;
import com.renmero.mobile.android.feature.order.composedui.model.OrderEvent;
import com.renmero.mobile.android.feature.order.composedui.model.OrdersScreenBlock;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class OrdersContentComposableSingletons {
    public static final OrdersContentComposableSingletons INSTANCE = new OrdersContentComposableSingletons();

    /**
     * The key passed to p.b matches the key that each wrapped function hands to t.m for tracing.
     */
    public static Function3 emptyItemLambda = p.b(332400663, false,
            (Function3) (itemScope, composer, changed) -> emptyItem((e) itemScope, (r) composer, (Integer) changed));

    public static Function2 defaultPreviewLambda = p.b(-1814561776, false,
            (Function2) (composer, changed) -> defaultPreview((r) composer, (Integer) changed));

    public static Function2 alternatePreviewLambda = p.b(993447178, false,
            (Function2) (composer, changed) -> alternatePreview((r) composer, (Integer) changed));

    public static Function2 errorPreviewLambda = p.b(-638276970, false,
            (Function2) (composer, changed) -> errorPreview((r) composer, (Integer) changed));

    public static Unit defaultPreview(r composer, int changed) {
        // This preview's only tracked input is the flag word. It skips when changed & 3 equals 2
        // and bit 1 is clear.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-1814561776, changed, -1, "com.renmero.mobile.android.feature.order.composedui.component.ComposableSingletons$OrdersContentKt.lambda$-1814561776.<anonymous> (OrdersContent.kt:152)");
            }
            List items = OrdersContentKt.previewItems();
            // composer.E reads the remembered slot. On the first run it holds the sentinel from
            // r.a_5.a(), so the handler is created and stored with composer.v. Later runs get the
            // same instance back.
            Object onEvent = composer.E();
            if (onEvent == r.a_5.a()) {
                onEvent = (Function1<OrderEvent, Unit>) event -> onDefaultPreviewEvent(event);
                composer.v(onEvent);
            }
            // 28080 is 48+384+3072+24576. It sets both upper bits in the slots of the second
            // through fifth arguments and leaves the items list's slot at zero, so only the list
            // is compared.
            OrdersContentKt.OrdersContent(items, 1, true, "*All prices are tax inclusive", (Function1) onEvent, composer, 28080, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit emptyItem(e itemScope, r composer, int changed) {
        // The body emits nothing beyond trace markers. It skips only when changed & 17 equals 16.
        if (composer.r((changed & 17) != 16, changed & 1)) {
            if (t.j()) {
                t.m(332400663, changed, -1, "com.renmero.mobile.android.feature.order.composedui.component.ComposableSingletons$OrdersContentKt.lambda$332400663.<anonymous> (OrdersContent.kt:144)");
            }
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit alternatePreview(r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(993447178, changed, -1, "com.renmero.mobile.android.feature.order.composedui.component.ComposableSingletons$OrdersContentKt.lambda$993447178.<anonymous> (OrdersContent.kt:166)");
            }
            List items = OrdersContentKt.previewItems();
            Object onEvent = composer.E();
            if (onEvent == r.a_5.a()) {
                onEvent = (Function1<OrderEvent, Unit>) event -> onAlternatePreviewEvent(event);
                composer.v(onEvent);
            }
            // Same call as the default preview except that the second argument is 2 instead of 1.
            OrdersContentKt.OrdersContent(items, 2, true, "*All prices are tax inclusive", (Function1) onEvent, composer, 28080, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit errorPreview(r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-638276970, changed, -1, "com.renmero.mobile.android.feature.order.composedui.component.ComposableSingletons$OrdersContentKt.lambda$-638276970.<anonymous> (OrdersContent.kt:180)");
            }
            Iterable previewItems = OrdersContentKt.previewItems();
            // The error preview keeps only the PastOrdersBlock entries and appends an
            // OrderErrorModel. It also passes false as the third argument.
            Collection pastOrders = new ArrayList<>();
            for (Object next : previewItems) {
                if (next instanceof OrdersScreenBlock.PastOrdersBlock) {
                    pastOrders.add(next);
                }
            }
            List items = CollectionsKt.plus(pastOrders, new OrdersScreenBlock.OrderErrorModel(CoreResources.errorImage, "Error loading orders", "There was a problem loading your orders. Please try again.", "Try again", false));
            Object onEvent = composer.E();
            if (onEvent == r.a_5.a()) {
                onEvent = (Function1<OrderEvent, Unit>) event -> onErrorPreviewEvent(event);
                composer.v(onEvent);
            }
            OrdersContentKt.OrdersContent(items, 1, false, "*All prices are tax inclusive", (Function1) onEvent, composer, 28080, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    // Previews ignore order events.
    public static final Unit onAlternatePreviewEvent(OrderEvent orderEvent) {
        return Unit.INSTANCE;
    }

    public static final Unit onDefaultPreviewEvent(OrderEvent orderEvent) {
        return Unit.INSTANCE;
    }

    public static final Unit onErrorPreviewEvent(OrderEvent orderEvent) {
        return Unit.INSTANCE;
    }

    /**
     * Returns the same static instance that emptyItemLambda holds.
     */
    public final Function3 getEmptyItemLambda$feature_order_release() {
        return emptyItemLambda;
    }
}
