/*
 * Saves, restores and remembers CarouselItemHeightState. rememberCarouselItemHeightState keeps one
 * CarouselPosition for its call site and builds the state through a saver keyed on key and
 * itemCount. The saved form is a two-element array of key and height. A restored state is complete
 * only when the saved key matches and the saved height is positive.
 */
package com.renmero.mobile.android.core.ui.carousel;

import androidx.compose.runtime.r;
import androidx.compose.runtime.saveable.a0;
import androidx.compose.runtime.saveable.b0;
import androidx.compose.runtime.saveable.f;
import androidx.compose.runtime.saveable.x;
import androidx.compose.runtime.t;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class CarouselItemHeightStateKt {
    public static CarouselItemHeightState restoreState(long key, int itemCount, CarouselPosition bounds, long[] saved) {
        saved.getClass();
        // An array shorter than two leaves the height null, giving a fresh state that probes from
        // item 0.
        Long savedHeight = ArraysKt.getOrNull(saved, 1);
        Integer recalculatedHeight = null;
        if (savedHeight != null) {
            long heightValue = savedHeight.longValue();
            Long savedKeyValue = ArraysKt.getOrNull(saved, 0);
            // Only a positive height saved under the same key is restored
            if (savedKeyValue == null || savedKeyValue.longValue() != key || heightValue <= 0L) {
                savedHeight = null;
            }
            if (savedHeight != null) {
                // The long is narrowed to int; saveState writes only int heights or -1, and -1 is
                // rejected above.
                recalculatedHeight = Integer.valueOf((int) savedHeight.longValue());
            }
        }
        return new CarouselItemHeightState(key, itemCount, recalculatedHeight, bounds);
    }

    /** Saves [key, height], with -1 as the height while not every item has been measured. */
    public static long[] saveState(b0 scope, CarouselItemHeightState state) {
        scope.getClass();
        state.getClass();
        long[] saved = new long[2];
        long height = state.isComplete() ? state.getHeight() : -1L;
        saved[0] = state.getKey();
        saved[1] = height;
        return saved;
    }

    /**
     * Each step multiplies the running value by 16777619 and adds the key's hashCode, with null
     * adding 0, so earlier keys are multiplied again and order matters. Long overflow wraps, and a
     * call with no keys returns the seed.
     */
    public static final long hashKeys(Object... keys) {
        keys.getClass();
        long hash = 1235458906221826245L;
        for (Object key : keys) {
            hash = (hash * 16777619L) + ((long) (key != null ? key.hashCode() : 0));
        }
        return hash;
    }

    /**
     * The restore side captures key, itemCount and bounds, so only key and height need to be in
     * the saved array.
     */
    public static final x stateSaver(final long key, final int itemCount, final CarouselPosition bounds) {
        bounds.getClass();
        return a0.c(new Function2() {
            @Override
            public final Object invoke(Object scope, Object state) {
                return CarouselItemHeightStateKt.saveState((b0) scope, (CarouselItemHeightState) state);
            }
        }, new Function1() {
            @Override
            public final Object invoke(Object saved) {
                return CarouselItemHeightStateKt.restoreState(key, itemCount, bounds, (long[]) saved);
            }
        });
    }

    public static final CarouselItemHeightState rememberCarouselItemHeightState(final int itemCount, final long key, r composer, int changed) {
        if (t.j()) {
            t.m(1437579224, changed, -1, "com.renmero.mobile.android.core.ui.carousel.rememberCarouselItemHeightState (CarouselItemHeightState.kt:75)");
        }
        Object value = composer.E();
        r.a companion = r.a_5;
        if (value == companion.a()) {
            // Remembered once without keys, so the same CarouselPosition and its largest height
            // outlive changes of key or itemCount.
            value = new CarouselPosition(0);
            composer.v(value);
        }
        final CarouselPosition bounds = (CarouselPosition) value;
        Object[] keys = {Long.valueOf(key), Integer.valueOf(itemCount)};
        x saver = stateSaver(key, itemCount, bounds);
        boolean keyChanged = true;
        // key's bits are the 112 group. Example: if (changed & 112) is 0, then 0^48 = 48 exceeds
        // 32, so composer.d(key) decides; if it is 16, then 16^48 = 32, and key counts as changed
        // only if (changed & 48) is 32, which 16 is not.
        if ((((changed & 112) ^ 48) <= 32 || !composer.d(key)) && (changed & 48) != 32) {
            keyChanged = false;
        }
        boolean itemCountChanged = true;
        // Same test for itemCount in the 14 group, with 6 and 4 in place of 48 and 32.
        if ((((changed & 14) ^ 6) <= 4 || !composer.c(itemCount)) && (changed & 6) != 4) {
            itemCountChanged = false;
        }
        // The factory lambda is rebuilt when key, itemCount or bounds changed, so a newly created
        // state uses the current values.
        boolean invalid = keyChanged | itemCountChanged | composer.G(bounds);
        Object factory = composer.E();
        if (invalid || factory == companion.a()) {
            factory = new Function0() {
                @Override
                public final Object invoke() {
                    return createState(key, itemCount, bounds);
                }
            };
            composer.v(factory);
        }
        CarouselItemHeightState carouselItemHeightState = (CarouselItemHeightState) f.k(keys, saver, (Function0) factory, composer, 0);
        if (t.j()) {
            t.l();
        }
        return carouselItemHeightState;
    }

    /**
     * No restored height is passed, so the count starts at 0 while the height starts from whatever
     * bounds already holds.
     */
    public static final CarouselItemHeightState createState(long key, int itemCount, CarouselPosition bounds) {
        return new CarouselItemHeightState(key, itemCount, null, bounds);
    }
}
