/*
 * Small Compose helpers: a spacer item for lazy lists, a modifier whose pointer handler swallows
 * taps, and a map kept across state saving. rememberSavableSnapshotStateMap stores the map through
 * snapshotStateMapSaver, which writes it as a list of entry pairs and reads it back with
 * restoreSnapshotStateMap.
 */
package com.renmero.mobile.android.core.ui.utils;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.lazy.q0;
import androidx.compose.runtime.m5;
import androidx.compose.runtime.r;
import androidx.compose.runtime.saveable.a0;
import androidx.compose.runtime.t;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public abstract class ComposeUtilsKt {
    /**
     * Content of the item added by itemSpacer; size comes from that call's closure, and when
     * (changed & 0x11) equals 16 the else branch calls N instead of emitting the spacer.
     */
    public static Unit itemSpacerContent(float size, androidx.compose.foundation.lazy.e item, r composer, int changed) {
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(-2036405319, changed, -1,
                        "com.renmero.mobile.android.core.ui.utils.itemSpacer.<anonymous> (ComposeUtils.kt:50)");
            }
            d4.a(a4.q(androidx.compose.ui.r.M0, size), composer, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /** Saves the map as a list of its entries. */
    public static Object saveSnapshotStateMap(androidx.compose.runtime.saveable.b0 scope,
            androidx.compose.runtime.snapshots.h0 map) {
        // MapsKt.toList turns each entry into a kotlin Pair, the shape restoreSnapshotStateMap
        // later passes to m5.u.
        return MapsKt.toList(map);
    }

    /** Restores the map from a saved list, falling back to an empty map. */
    public static androidx.compose.runtime.snapshots.h0 restoreSnapshotStateMap(Object saved) {
        List list;
        // Anything other than a List, including null, counts as nothing saved.
        if (saved instanceof List) {
            list = (List) saved;
        } else {
            list = null;
        }
        if (list != null) {
            androidx.compose.runtime.snapshots.h0 map = m5.u((Iterable) list);
            if (map != null) {
                return map;
            }
        }
        // Reached when the saved value was not a list or m5.u returned null, so restoring never
        // hands back null.
        return m5.h();
    }

    public static final androidx.compose.ui.r consumeTapGestures(androidx.compose.ui.r modifier) {
        // Unit.INSTANCE is a constant key, so the handler is never restarted because of a key change.
        return androidx.compose.ui.input.pointer.i1.c(modifier, Unit.INSTANCE, TapConsumer.INSTANCE);
    }

    /**
     * Adds one item to the lazy scope whose content is itemSpacerContent with this size.
     */
    public static final void itemSpacer(q0 scope, float size) {
        q0.e(scope, null, null,
                androidx.compose.runtime.internal.p.b(-2036405319, true,
                        (Function3) (item, composer, changed) -> itemSpacerContent(size, (androidx.compose.foundation.lazy.e) item,
                                (r) composer, (Integer) changed)), 3, null);
    }

    public static final androidx.compose.runtime.snapshots.h0 rememberSavableSnapshotStateMap(Function0 init, r composer,
            int changed) {
        if (t.j()) {
            t.m(-1516465542, changed, -1,
                    "com.renmero.mobile.android.core.ui.utils.rememberSavableSnapshotStateMap (ComposeUtils.kt:18)");
        }
        // The Object[0] array and the saver go to f.k with init; shifting changed left by 6 and
        // masking with 0x380 carries only its bits 1 to 3 over, as bits 7 to 9.
        androidx.compose.runtime.snapshots.h0 map = (androidx.compose.runtime.snapshots.h0) androidx.compose.runtime.saveable.f.k(
                new Object[0], snapshotStateMapSaver(), init, composer, changed << 6 & 0x380);
        if (t.j()) {
            t.l();
        }
        return map;
    }

    /**
     * The save function is given first and the restore function second.
     */
    public static final androidx.compose.runtime.saveable.x snapshotStateMapSaver() {
        return a0.c((scope, map) -> saveSnapshotStateMap((androidx.compose.runtime.saveable.b0) scope, (androidx.compose.runtime.snapshots.h0) map), ComposeUtilsKt::restoreSnapshotStateMap);
    }
}
