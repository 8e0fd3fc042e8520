/*
 * Holds two prebuilt composable lambdas that both draw LoadingScreen with its default arguments.
 * One lambda takes an extra scope argument of type e; the other takes only a composer and a change
 * mask. Each field is built once, at class initialization, by passing a fixed integer key, false
 * and a forwarding lambda to p.b. The forwarding lambdas unbox their arguments and call
 * renderLoadingItem or renderLoading. Both render methods have the same shape: test the composer
 * with r, then either draw LoadingScreen, wrapped in the t.m and t.l pair when t.j() holds, or
 * call N on the composer.
 */
package com.renmero.mobile.android.feature.address.ui.addresslist.collection;

import androidx.compose.foundation.lazy.e;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;

import com.renmero.mobile.android.core.ui.LoadingScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CollectionAddressListContentSingletons {
    public static final CollectionAddressListContentSingletons INSTANCE = new CollectionAddressListContentSingletons();
    public static Function3 loadingItem = p.b(1433928210, false,
            (Function3) (given0, given1, given2) -> renderLoadingItem((e) given0, (r) given1, (Integer) given2));
    public static Function2 loading = p.b(-1369746410, false,
            (Function2) (given0, given1) -> renderLoading((r) given0, (Integer) given1));

    public static Unit renderLoadingItem(e itemScope, r composer, int changed) {
        // The first argument is false only when changed & 0x11 is exactly 16. For example, changed
        // 16 gives false, while 0 or 17 give true. Bit 0 is passed on separately as the second
        // argument.
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(1433928210, changed, -1,
                        "com.renmero.mobile.android.feature.address.ui.addresslist.collection.ComposableSingletons$CollectionAddressListContentKt.lambda$1433928210.<anonymous> (CollectionAddressListContent.kt:80)");
            }
            LoadingScreenKt.LoadingScreen(null, composer, 0, 1);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit renderLoading(r composer, int changed) {
        // The same test applied to the two low bits: changed 2 gives false, and changed 0, 1 or 3
        // gives true.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-1369746410, changed, -1,
                        "com.renmero.mobile.android.feature.address.ui.addresslist.collection.ComposableSingletons$CollectionAddressListContentKt.lambda$-1369746410.<anonymous> (CollectionAddressListContent.kt:353)");
            }
            LoadingScreenKt.LoadingScreen(null, composer, 0, 1);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getLoading() {
        return loading;
    }
}
