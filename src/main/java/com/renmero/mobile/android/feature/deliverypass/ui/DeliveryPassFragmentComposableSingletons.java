/*
 * Keeps one static Function2 whose body, content, calls DeliveryPassNavigation; p.b builds the
 * lambda once, and the static field and its getter share that single instance.
 */
package com.renmero.mobile.android.feature.deliverypass.ui;

import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeliveryPassFragmentComposableSingletons {
    public static final DeliveryPassFragmentComposableSingletons INSTANCE = new DeliveryPassFragmentComposableSingletons();

    public static Function2 deliveryPassFragmentLambda = p.b(628610651, false, new Function2() {
        @Override
        public final Object invoke(Object composer, Object changed) {
            return DeliveryPassFragmentComposableSingletons.content((r) composer, ((Integer) changed).intValue());
        }
    });

    public static Unit content(r composer, int i) {
        // With i = 2, composer.r gets false and 0, and composer.N() runs instead of
        // DeliveryPassNavigation; with i = 3, it gets true and 1.
        if (composer.r((i & 3) != 2, i & 1)) {
            // The t.m and t.l calls bracket the navigation call only while t.j() is true, and t.m
            // receives the same number that was given to p.b.
            if (t.j()) {
                t.m(628610651, i, -1, "com.renmero.mobile.android.feature.deliverypass.ui.ComposableSingletons$DeliveryPassFragmentKt.lambda$628610651.<anonymous> (DeliveryPassFragment.kt:17)");
            }
            DeliveryPassNavigationKt.DeliveryPassNavigation(composer, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getDeliveryPassFragmentLambda() {
        return deliveryPassFragmentLambda;
    }
}
