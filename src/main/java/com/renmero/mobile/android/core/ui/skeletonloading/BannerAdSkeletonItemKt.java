/*
 * Draws a banner-ad placeholder. BannerAdSkeletonItem builds a modifier from r.M0 and the theme's
 * skeleton shape, then passes it to SaltShimmer together with the shared content from
 * ComposableSingletonsBannerAdSkeletonItem. Its restart lambda reruns it through
 * restartBannerAdSkeletonItem with the original changed value.
 */
package com.renmero.mobile.android.core.ui.skeletonloading;

import androidx.compose.foundation.layout.a4;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.draw.j;

import com.renmero.mobile.android.salt.components.skeleton.SaltShimmer;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;

public abstract class BannerAdSkeletonItemKt {
    // Restart block: recomposes the item with the same arguments.
    public static Unit restartBannerAdSkeletonItem(int changed, r composer, int unusedChanged) {
        // Sets the lowest bit of the original changed value before it passes through w3.a and back
        // into the item.
        BannerAdSkeletonItem(composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static final void BannerAdSkeletonItem(r composer, final int changed) {
        r restartComposer = composer.h(-53713668);
        // The body runs only when r(...) returns true. Its first argument is just changed != 0,
        // and the else branch calls N() instead of composing the shimmer.
        if (restartComposer.r(changed != 0, changed & 1)) {
            if (t.j()) {
                t.m(-53713668, changed, -1, "com.renmero.mobile.android.core.ui.skeletonloading.BannerAdSkeletonItem (BannerAdSkeletonItem.kt:13)");
            }
            // 24576 is 0x6000 and 14 sets bits 1 to 3. Both are passed as-is alongside the content
            // lambda, which is the same object on every call.
            SaltShimmer.SaltShimmerContent(j.a(a4.h(androidx.compose.ui.r.M0, 0.0f, 1, null), SaltTheme.INSTANCE.getShapes(restartComposer, 6).getSkeletonShape()), 0L, 0, 0, ComposableSingletonsBannerAdSkeletonItem.INSTANCE.getContent(), restartComposer, 24576, 14);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 restartScope = restartComposer.l();
        if (restartScope != null) {
            // The lambda captures only the parameter changed, so a rerun starts from the caller's
            // value rather than from flags computed here.
            restartScope.a((nextComposer, force) -> restartBannerAdSkeletonItem(changed, nextComposer, force));
        }
    }
}
