/*
 * Holds eight content lambdas for a time slot table. The static initializer builds each one by
 * wrapping a composeContent method with p.b under a fixed integer key. Callers reach them either
 * through the getters on INSTANCE or directly through the public static fields. Every
 * composeContent method does only a skip check plus guarded t.m and t.l calls.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.grid;

import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TimeSlotTableComposables {
    /**
     * These fields are public, static and not final, so any code can replace them after the static
     * block runs. The getters then return the replacement.
     */
    public static Function2 timeSlotContent119;
    public static Function2 timeSlotContent120;
    public static Function2 timeSlotContent123;
    public static Function2 timeSlotContent124;
    public static Function2 timeSlotContent220A;
    public static Function2 timeSlotContent220B;
    public static Function2 timeSlotContent569;
    public static Function2 timeSlotContent570;
    /**
     * The getters are instance methods, so INSTANCE is how callers reach them; it holds no state
     * of its own.
     */
    public static final TimeSlotTableComposables INSTANCE = new TimeSlotTableComposables();

    /**
     * Draws nothing. Apart from the paired trace start and end calls, both arms of the check only
     * return Unit.INSTANCE, and every composeContent method below has the same shape.
     */
    public static Unit composeContent119(r composer, int changed) {
        // changed & 3 equals 2 only when bit 1 is set and bit 0 is clear, and then composer.N()
        // runs instead. Example: changed 2 takes the else arm, while 0 or 3 takes the first.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                // The key passed to t.m matches the key this method is registered under with p.b
                // in the static block; keep the two equal.
                t.m(-364706201, changed, -1, "com.renmero.mobile.android.feature.carriers.ui.layouts.grid.ComposableSingletons$TimeSlotTableKt.lambda$-364706201.<anonymous> (TimeSlotTable.kt:119)");
            }
            if (t.j()) {
                t.l();
            }
        }
        else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same shape as composeContent119; key 832489723 pairs with timeSlotContent120.
     */
    public static Unit composeContent120(r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(832489723, changed, -1, "com.renmero.mobile.android.feature.carriers.ui.layouts.grid.ComposableSingletons$TimeSlotTableKt.lambda$832489723.<anonymous> (TimeSlotTable.kt:120)");
            }
            if (t.j()) {
                t.l();
            }
        }
        else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same shape; key -1567271257 pairs with timeSlotContent123 in the static block.
     */
    public static Unit composeContent123(r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-1567271257, changed, -1, "com.renmero.mobile.android.feature.carriers.ui.layouts.grid.ComposableSingletons$TimeSlotTableKt.lambda$-1567271257.<anonymous> (TimeSlotTable.kt:123)");
            }
            if (t.j()) {
                t.l();
            }
        }
        else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same shape; key 209641431 pairs with timeSlotContent124.
     */
    public static Unit composeContent124(r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(209641431, changed, -1, "com.renmero.mobile.android.feature.carriers.ui.layouts.grid.ComposableSingletons$TimeSlotTableKt.lambda$209641431.<anonymous> (TimeSlotTable.kt:124)");
            }
            if (t.j()) {
                t.l();
            }
        }
        else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same shape; key -394294051 pairs with timeSlotContent220A, which differs from the key of
     * composeContent220B.
     */
    public static Unit composeContent220A(r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-394294051, changed, -1, "com.renmero.mobile.android.feature.carriers.ui.layouts.grid.ComposableSingletons$TimeSlotTableKt.lambda$-394294051.<anonymous> (TimeSlotTable.kt:220)");
            }
            if (t.j()) {
                t.l();
            }
        }
        else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same shape; key 589656828 pairs with timeSlotContent220B.
     */
    public static Unit composeContent220B(r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(589656828, changed, -1, "com.renmero.mobile.android.feature.carriers.ui.layouts.grid.ComposableSingletons$TimeSlotTableKt.lambda$589656828.<anonymous> (TimeSlotTable.kt:220)");
            }
            if (t.j()) {
                t.l();
            }
        }
        else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same shape; key 148542729 pairs with timeSlotContent569.
     */
    public static Unit composeContent569(r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(148542729, changed, -1, "com.renmero.mobile.android.feature.carriers.ui.layouts.grid.ComposableSingletons$TimeSlotTableKt.lambda$148542729.<anonymous> (TimeSlotTable.kt:569)");
            }
            if (t.j()) {
                t.l();
            }
        }
        else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same shape; key 1590601177 pairs with timeSlotContent570.
     */
    public static Unit composeContent570(r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(1590601177, changed, -1, "com.renmero.mobile.android.feature.carriers.ui.layouts.grid.ComposableSingletons$TimeSlotTableKt.lambda$1590601177.<anonymous> (TimeSlotTable.kt:570)");
            }
            if (t.j()) {
                t.l();
            }
        }
        else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Each getter returns the current value of its static field, so a reassignment of that field
     * shows through here.
     */
    public final Function2 getTimeSlotContent119() {
        return timeSlotContent119;
    }

    public final Function2 getTimeSlotContent120() {
        return timeSlotContent120;
    }

    public final Function2 getTimeSlotContent123() {
        return timeSlotContent123;
    }

    public final Function2 getTimeSlotContent124() {
        return timeSlotContent124;
    }

    public final Function2 getTimeSlotContent220A() {
        return timeSlotContent220A;
    }

    public final Function2 getTimeSlotContent220B() {
        return timeSlotContent220B;
    }

    public final Function2 getTimeSlotContent569() {
        return timeSlotContent569;
    }

    public final Function2 getTimeSlotContent570() {
        return timeSlotContent570;
    }

    static {
        // Every entry passes false to p.b. Only the key and the method reference vary, and each
        // key must match the one that method passes to t.m.
        TimeSlotTableComposables.timeSlotContent119 = p.b(-364706201, false, (Function2<r, Integer, Unit>)TimeSlotTableComposables::composeContent119);
        TimeSlotTableComposables.timeSlotContent120 = p.b(832489723, false, (Function2<r, Integer, Unit>)TimeSlotTableComposables::composeContent120);
        TimeSlotTableComposables.timeSlotContent123 = p.b(-1567271257, false, (Function2<r, Integer, Unit>)TimeSlotTableComposables::composeContent123);
        TimeSlotTableComposables.timeSlotContent124 = p.b(209641431, false, (Function2<r, Integer, Unit>)TimeSlotTableComposables::composeContent124);
        TimeSlotTableComposables.timeSlotContent220A = p.b(-394294051, false, (Function2<r, Integer, Unit>)TimeSlotTableComposables::composeContent220A);
        TimeSlotTableComposables.timeSlotContent220B = p.b(589656828, false, (Function2<r, Integer, Unit>)TimeSlotTableComposables::composeContent220B);
        TimeSlotTableComposables.timeSlotContent569 = p.b(148542729, false, (Function2<r, Integer, Unit>)TimeSlotTableComposables::composeContent569);
        TimeSlotTableComposables.timeSlotContent570 = p.b(1590601177, false, (Function2<r, Integer, Unit>)TimeSlotTableComposables::composeContent570);
    }
}
