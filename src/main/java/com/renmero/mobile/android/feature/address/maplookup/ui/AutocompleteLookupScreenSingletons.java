/*
 * Holds two shared content lambdas, each built once at class load through p.b under a fixed key.
 * One draws the header icon from DrawableIds.headerIcon and ResourceIds.headerIconDescription. The
 * other builds sample address items and passes them to
 * AutocompleteLookupScreen.autocompleteScaffold. Both bodies share one shape: a guard on the
 * changed bits, tracing calls between t.m and t.l only when t.j() is true, and composer.N() in the
 * else branch. In the preview, each object is created only when composer.E() returns the
 * companion's a() value, and is then handed to composer.v.
 */
package com.renmero.mobile.android.feature.address.maplookup.ui;

import androidx.compose.material3.n6;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;
import androidx.compose.ui.res.d;
import androidx.compose.ui.res.h;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.feature.address.maplookup.ui.model.AddressItem;
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

public final class AutocompleteLookupScreenSingletons {
    public static final AutocompleteLookupScreenSingletons INSTANCE = new AutocompleteLookupScreenSingletons();
    /**
     * The key 411744598 given to p.b here is the same key headerIconContent passes to t.m.
     */
    public static Function2 lambda411744598 = p.b(411744598, false,
            (Function2) (composer, changed) -> headerIconContent((r) composer, (Integer) changed));
    public static Function2 lambda549873887 = p.b(549873887, false,
            (Function2) (composer, changed) -> previewContent((r) composer, (Integer) changed));

    public static Unit headerIconContent(r composer, int changed) {
        // (changed & 3) != 2 is false only when the low two bits are binary 10, for example
        // changed = 2 or 6, and then only composer.N() runs. For changed = 0 or 3 the icon is
        // drawn.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(411744598, changed, -1,
                        "com.renmero.mobile.android.feature.address.maplookup.ui.ComposableSingletons$AutocompleteLookupScreenKt.lambda$411744598.<anonymous> (AutocompleteLookupScreen.kt:154)");
            }
            n6.d(d.c(DrawableIds.headerIcon, composer, 0), h.c(ResourceIds.headerIconDescription, composer, 0), null,
                    0L, composer, androidx.compose.ui.graphics.painter.d.g_3, 12);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit previewContent(r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(549873887, changed, -1,
                        "com.renmero.mobile.android.feature.address.maplookup.ui.ComposableSingletons$AutocompleteLookupScreenKt.lambda$549873887.<anonymous> (AutocompleteLookupScreen.kt:290)");
            }
            // IntRange(3, 9) includes both ends, so the list holds seven numbers, 3 through 9.
            Iterable numbers = (Iterable) CollectionsKt.toList(new IntRange(3, 9));
            // collectionSizeOrDefault returns the size of a Collection, here 7, and 10 for
            // anything else. It only sets the starting capacity of the list.
            Collection suggestions = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(numbers, 10));
            for (Number number : (Iterable<Number>) numbers) {
                int intValue = number.intValue();
                // Each number n gives the label "Suggestion n" and the id "dummy_id_n". For
                // example, 3 gives "Suggestion 3" and "dummy_id_3".
                suggestions.add(new AddressItem("Suggestion " + intValue, "dummy_id_" + intValue));
            }
            Object focusRequester = composer.E();
            r.a composerCompanion = r.a_5;
            // A new focusRequester is made only when the value read from composer.E() equals the
            // companion's a() value. Either way, the cast below uses the object that results.
            if (focusRequester == composerCompanion.a()) {
                focusRequester = new androidx.compose.ui.focus.j0();
                composer.v(focusRequester);
            }
            androidx.compose.ui.focus.j0 rememberedFocusRequester = (androidx.compose.ui.focus.j0) focusRequester;
            // plus puts the two fixed addresses first, with ids dummy_id_1 and dummy_id_2,
            // followed by the seven generated items. That gives nine items, and their ids 1 to 9
            // do not repeat.
            AutocompleteLookupScreenState state = new AutocompleteLookupScreenState(ResourceIds.autocompleteSearchHint,
                    null,
                    CollectionsKt.plus((Collection) kotlin.collections.CollectionsKt.listOf(new AddressItem[]{new AddressItem("Unit 12, 45 Example Road, Sample District, Exampleland",
                    "dummy_id_1"),
                    new AddressItem("Calle Ficticia, 10, Distrito Modelo, 00000 Ciudad Ejemplo",
                    "dummy_id_2")}), suggestions), null, false, 26, null);
            NotificationHandler noOpNotifier = AutocompleteLookupScreen.getNoOpNotifier();
            Object clearClick = composer.E();
            // The clear, back, query and item callbacks each follow the same create-when-sentinel
            // pattern as focusRequester, one E() read per callback in this order.
            if (clearClick == composerCompanion.a()) {
                clearClick = (Function0) () -> onClearClickPreview();
                composer.v(clearClick);
            }
            Function0 onClearClick = (Function0) clearClick;
            Object backClick = composer.E();
            if (backClick == composerCompanion.a()) {
                backClick = (Function0) () -> onBackClickPreview();
                composer.v(backClick);
            }
            Function0 onBackClick = (Function0) backClick;
            Object queryChange = composer.E();
            if (queryChange == composerCompanion.a()) {
                queryChange = (Function1) query -> onQueryChangePreview((String) query);
                composer.v(queryChange);
            }
            Function1 onQueryChange = (Function1) queryChange;
            Object itemClick = composer.E();
            if (itemClick == composerCompanion.a()) {
                // Unlike the other three callbacks, itemClick gets no typed local and is cast to
                // Function1 right in the scaffold call.
                itemClick = (Function1) index -> onItemClickPreview((int) index);
                composer.v(itemClick);
            }
            // The arguments are the state, the notifier and the focus requester, then the
            // callbacks in the order clear, back, query change and item click.
            AutocompleteLookupScreen.autocompleteScaffold(state, noOpNotifier, rememberedFocusRequester, onClearClick,
                    onBackClick, onQueryChange, (Function1) itemClick, composer,
                    AutocompleteLookupScreenState.DEFAULT_SEARCH_HINT | 0x1b6db0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Every preview callback ignores its input and returns Unit.INSTANCE, so clicks and typing in
     * this content change nothing.
     */
    public static final Unit onClearClickPreview() {
        return Unit.INSTANCE;
    }

    public static final Unit onBackClickPreview() {
        return Unit.INSTANCE;
    }

    public static final Unit onQueryChangePreview(String query) {
        return Unit.INSTANCE;
    }

    public static final Unit onItemClickPreview(int index) {
        return Unit.INSTANCE;
    }

    /**
     * Only the header-icon lambda has a getter; lambda549873887 is read through its public static
     * field.
     */
    public final Function2 getLambda411744598() {
        return lambda411744598;
    }
}
