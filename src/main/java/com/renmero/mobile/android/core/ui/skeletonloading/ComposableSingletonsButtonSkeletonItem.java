/*
 * Holds one content lambda for the button skeleton. content is built once by p.b with key 42190377
 * from buttonContent, and getContent returns that same object each time. buttonContent draws
 * SaltButtonSkeletonContent with a modifier from a4.h on r.M0, plus null and false.
 */
package com.renmero.mobile.android.core.ui.skeletonloading;

import androidx.compose.foundation.layout.a4;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;

import com.renmero.mobile.android.salt.components.button.SaltButtonSkeletonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletonsButtonSkeletonItem {
    public static final ComposableSingletonsButtonSkeletonItem INSTANCE = new ComposableSingletonsButtonSkeletonItem();
    public static Function2 content = p.b(42190377, false, (Function2<r, Integer, Unit>) ComposableSingletonsButtonSkeletonItem::buttonContent);

    public static Unit buttonContent(r composer, int changed) {
        // Worked example: changed 2 masks to 2, which makes the first argument false. Changed 3
        // masks to 3, which makes it true, and bit 0 is passed on as the second argument.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(42190377, changed, -1, "com.renmero.mobile.android.core.ui.skeletonloading.ComposableSingletons$ButtonSkeletonItemKt.lambda$42190377.<anonymous> (ButtonSkeletonItem.kt:17)");
            }
            // The trailing 6 and 6 are passed as-is. The first sets bits 1 and 2 of the flags; the
            // second is a separate mask.
            SaltButtonSkeletonKt.SaltButtonSkeletonContent(a4.h(androidx.compose.ui.r.M0, 0.0f, 1, null), null, false, composer, 6, 6);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getContent() {
        return content;
    }
}
