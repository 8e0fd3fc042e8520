/*
 * Holds two shared content lambdas, each built once through p.b under a fixed key. One draws the
 * header icon from DrawableIds.headerIcon and ResourceIds.headerIconDescription. The other builds
 * a sample AddressUIState labelled "London, UK" at 51.5074, -0.1278 and a list of two form fields,
 * then passes them to MapConfirmationScreenKt.screenContent. Both bodies run only when the
 * changed-bit guard passes; otherwise they call composer.N(). The preview's two callbacks are
 * created only when composer.E() returns the companion's a() value, and are then given to
 * composer.v.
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
import com.renmero.mobile.android.core.ui.FormField;
import com.renmero.mobile.android.core.ui.SelectionState;
import com.renmero.mobile.android.feature.address.maplookup.ui.model.AddressUIState;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MapConfirmationSingletons {
    public static final MapConfirmationSingletons INSTANCE = new MapConfirmationSingletons();
    /**
     * The key may be negative; the field name spells it with "Minus", and headerIconContent passes
     * the same -1977670229 to t.m.
     */
    public static Function2 lambdaMinus1977670229 = p.b(-1977670229, false,
            (Function2) (composer, changed) -> headerIconContent((r) composer, (Integer) changed));
    public static Function2 lambda564736783 = p.b(564736783, false,
            (Function2) (composer, changed) -> previewContent((r) composer, (Integer) changed));

    public static Unit headerIconContent(r composer, int changed) {
        // The guard is false only when the low two bits of changed are binary 10, for example 2 or
        // 6.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-1977670229, changed, -1,
                        "com.renmero.mobile.android.feature.address.maplookup.ui.ComposableSingletons$MapConfirmationScreenKt.lambda$-1977670229.<anonymous> (MapConfirmationScreen.kt:72)");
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
                t.m(564736783, changed, -1,
                        "com.renmero.mobile.android.feature.address.maplookup.ui.ComposableSingletons$MapConfirmationScreenKt.lambda$564736783.<anonymous> (MapConfirmationScreen.kt:209)");
            }
            // The label comes first, then latitude 51.5074 and longitude -0.1278. The other
            // arguments are passed as they stand.
            AddressUIState addressUIState = new AddressUIState("London, UK", null, 51.5074, -0.1278, null, 18, null);
            // Both fields wrap a FormField in a SelectionState. Among their boolean arguments, the
            // sixth is false for address_info_field and true for address_name_field.
            List fields = kotlin.collections.CollectionsKt.listOf(new SelectionState[]{new SelectionState(new FormField("address_info_field",
                    null, "Floor/door", null, null, false, false, "Eg. 1st floor, black door", 122, null)),
                    new SelectionState(new FormField("address_name_field", null, "Address Name", null,
                    null, true, false, "Eg. Home, work...", 90, null))});
            Object valuesChange = composer.E();
            r.a composerCompanion = r.a_5;
            // onValuesChanged takes the whole map of values, and onValueChanged below takes a
            // single key and value. Each is created only on the sentinel path.
            if (valuesChange == composerCompanion.a()) {
                valuesChange = (Function1) values -> onValuesChangedPreview((Map) values);
                composer.v(valuesChange);
            }
            Function1 onValuesChanged = (Function1) valuesChange;
            Object valueChange = composer.E();
            if (valueChange == composerCompanion.a()) {
                valueChange = (Function2) (key, value) -> onValueChangedPreview((String) key, (String) value);
                composer.v(valueChange);
            }
            Function2 onValueChanged = (Function2) valueChange;
            // flags ORs AddressUIState.CONTENTS_FLAGS with 0x6c00, and the call ORs in
            // SelectionState.STABILITY shifted left by 3.
            int flags = AddressUIState.CONTENTS_FLAGS | 0x6c00;
            // null is passed as the third argument, and 4 as the last one.
            MapConfirmationScreenKt.screenContent(addressUIState, fields, null, onValuesChanged, onValueChanged, composer,
                    SelectionState.STABILITY << 3 | flags, 4);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Both preview callbacks discard their arguments and return Unit.INSTANCE.
     */
    public static final Unit onValuesChangedPreview(Map values) {
        return Unit.INSTANCE;
    }

    public static final Unit onValueChangedPreview(String key, String value) {
        return Unit.INSTANCE;
    }

    /**
     * Only the header-icon lambda has a getter; lambda564736783 is read through its public static
     * field.
     */
    public final Function2 getLambdaMinus1977670229() {
        return lambdaMinus1977670229;
    }
}
