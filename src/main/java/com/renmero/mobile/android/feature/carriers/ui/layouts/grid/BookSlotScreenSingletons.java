/*
 * p.b wraps emptyContent once, at class initialisation, with key -1415403897; emptyContent emits
 * no UI and only runs the t.j-guarded t.m/t.l calls or the N branch.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.grid;

import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Holds the empty composable lambda used by BookSlotScreen.
public final class BookSlotScreenSingletons {
    public static final BookSlotScreenSingletons INSTANCE = new BookSlotScreenSingletons();

    /**
     * The field is static and not final, so reassigning it changes what getBookSlotScreenContent
     * returns.
     */
    public static Function2 bookSlotScreenContent =
            p.b(-1415403897, false, (Function2<r, Integer, Unit>) BookSlotScreenSingletons::emptyContent);

    /**
     * With (changed & 3) equal to 2 and bit 0 clear, the r check fails, so N runs and the method
     * returns early.
     */
    public static Unit emptyContent(r composer, int changed) {
        if (!composer.r((changed & 3) != 2, changed & 1)) {
            composer.N();
            return Unit.INSTANCE;
        }
        if (androidx.compose.runtime.t.j()) {
            androidx.compose.runtime.t.m(-1415403897, changed, -1, "com.renmero.mobile.android.feature.carriers.ui.layouts.grid.ComposableSingletons$BookSlotScreenKt.lambda$-1415403897.<anonymous> (BookSlotScreen.kt:364)");
        }
        if (androidx.compose.runtime.t.j()) {
            androidx.compose.runtime.t.l();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getBookSlotScreenContent() {
        return bookSlotScreenContent;
    }
}
