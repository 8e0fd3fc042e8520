/*
 * Holds one content lambda for the banner skeleton. content is built once by p.b with key
 * -1292395168 from shimmerContent, and getContent hands out that same object. shimmerContent draws
 * a SaltImageSkeleton whose modifier starts at r.M0, goes through a4.h, and then goes through a4.i
 * with 48.0f passed via h.g.
 */
package com.renmero.mobile.android.core.ui.skeletonloading;

import androidx.compose.foundation.layout.a4;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;

import com.renmero.mobile.android.salt.components.skeleton.SaltImageSkeleton;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletonsBannerAdSkeletonItem {
    public static final ComposableSingletonsBannerAdSkeletonItem INSTANCE = new ComposableSingletonsBannerAdSkeletonItem();
    /**
     * The same key, -1292395168, is passed to t.m inside shimmerContent.
     */
    public static Function2 content = p.b(-1292395168, false, (Function2<r, Integer, Unit>) ComposableSingletonsBannerAdSkeletonItem::shimmerContent);

    public static Unit shimmerContent(r composer, int changed) {
        // Worked example: changed 2 masks to 2, which makes the first argument false. Changed 0, 1
        // or 3 makes it true, and bit 0 is passed separately as the second argument.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-1292395168, changed, -1, "com.renmero.mobile.android.core.ui.skeletonloading.ComposableSingletons$BannerAdSkeletonItemKt.lambda$-1292395168.<anonymous> (BannerAdSkeletonItem.kt:19)");
            }
            SaltImageSkeleton.SaltImageSkeletonContent(a4.i(a4.h(androidx.compose.ui.r.M0, 0.0f, 1, null), androidx.compose.ui.unit.h.g(48.0f)), composer, 6, 0);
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
