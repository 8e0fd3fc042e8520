/*
 * Renders one advertising banner inside a single-child layout node and passes it to
 * AdvertisingBannerKt.advertisingBanner with a resolved height, alignment and content scale.
 * AdvertisingBannerContentImpl combines the caller's change flags into a dirty mask and fills in
 * defaults for the three optional height parameters. It then either runs the body or takes the
 * else branch through composer.N(). AdvertisingBannerContentEarlyUpdate and
 * AdvertisingBannerContentUpdate are the re-entry points for the lambdas registered on the exit
 * paths, and each sends its arguments back into AdvertisingBannerContentImpl.
 */
package com.renmero.mobile.android.lib.advertisement.ui.banner.advertising.utils;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.y;
import androidx.compose.foundation.layout.z;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.k;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.r;
import androidx.compose.ui.res.e;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.unit.h;

import com.renmero.mobile.android.lib.advertisement.domain.model.AdFormat;
import com.renmero.mobile.android.lib.advertisement.domain.model.AdPlacement2;
import com.renmero.mobile.android.lib.advertisement.ui.banner.BannerViewState;
import com.renmero.mobile.android.lib.advertisement.ui.banner.advertising.compose.AdvertisingBannerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class AdvertisingBannerContentKt {
    /**
     * Called by the lambda registered on the early-return path. It ORs bit 1 into the original
     * changed flags before w3.a and passes the defaults mask on unchanged, so omitted parameters
     * are defaulted again inside AdvertisingBannerContentImpl.
     */
    public static Unit AdvertisingBannerContentEarlyUpdate(BannerViewState bannerState, String uiModule, boolean forceDefaultLayout, r modifier, Function3 content, Function2 callback, Integer heightResId, h height, boolean skipWithoutHeight, int changed, int defaults, androidx.compose.runtime.r composer, int recomposeFlags) {
        AdvertisingBannerContentImpl(bannerState, uiModule, forceDefaultLayout, modifier, content, callback, heightResId, height, skipWithoutHeight, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Same re-entry as the early variant, used by the lambda registered at the end of the method.
     */
    public static Unit AdvertisingBannerContentUpdate(BannerViewState bannerState, String uiModule, boolean forceDefaultLayout, r modifier, Function3 content, Function2 callback, Integer heightResId, h height, boolean skipWithoutHeight, int changed, int defaults, androidx.compose.runtime.r composer, int recomposeFlags) {
        AdvertisingBannerContentImpl(bannerState, uiModule, forceDefaultLayout, modifier, content, callback, heightResId, height, skipWithoutHeight, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Parameters heightResId, height and skipWithoutHeight are optional: bits 64, 128 and 256 of
     * defaults mark them as omitted, and they then become null, null and false. What gets emitted
     * depends on the banner's format, its layout type and the height that is finally resolved.
     */
    public static final void AdvertisingBannerContentImpl(BannerViewState bannerState, String uiModule, boolean forceDefaultLayout, r modifier, Function3 content, Function2 callback, Integer heightResId, h height, boolean skipWithoutHeight, androidx.compose.runtime.r parentComposer, int changed, int defaults) {
        h heightValue;
        int dirty;
        Integer heightResIdValue;
        androidx.compose.runtime.r composer = parentComposer.h(399531616);
        // Each parameter owns a group of bits in changed. When the caller left a group at zero,
        // the composer is asked about that argument and the lower or the higher bit is set.
        // Example: changed 0 and composer.W(bannerState) true gives dirty 4, while false gives 2.
        if ((changed & 6) == 0) {
            dirty = (composer.W(bannerState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.W(uiModule) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.a(forceDefaultLayout) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.W(modifier) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.G(content) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= composer.G(callback) ? 131072 : 65536;
        }
        // An omitted parameter sets both of its bits, 524288 + 1048576 = 1572864, instead of
        // asking the composer about a value that will be replaced.
        if ((defaults & 64) != 0) {
            dirty |= 1572864;
            heightResIdValue = heightResId;
        } else {
            heightResIdValue = heightResId;
            if ((1572864 & changed) == 0) {
                dirty |= composer.W(heightResId) ? 1048576 : 524288;
            }
        }
        if ((defaults & 128) != 0) {
            dirty |= 12582912;
            heightValue = height;
        } else {
            heightValue = height;
            if ((12582912 & changed) == 0) {
                dirty |= composer.W(height) ? 8388608 : 4194304;
            }
        }
        if ((defaults & 256) != 0) {
            dirty |= 100663296;
        } else if ((100663296 & changed) == 0) {
            dirty |= composer.a(skipWithoutHeight) ? 67108864 : 33554432;
        }
        // The mask includes bit 0 but the compared value does not, so a set bit 0 in dirty alone
        // makes the first argument true. The re-entry methods OR 1 into changed before w3.a.
        if (composer.r((38347923 & dirty) != 38347922, dirty & 1)) {
            if ((defaults & 64) != 0) {
                heightResIdValue = null;
            }
            if ((defaults & 128) != 0) {
                heightValue = null;
            }
            if ((defaults & 256) != 0) {
                skipWithoutHeight = false;
            }
            if (t.j()) {
                t.m(399531616, dirty, -1, "com.renmero.mobile.android.lib.advertisement.ui.banner.advertising.utils.AdvertisingBannerContent (AdvertisingBannerComposeContentModel.kt:29)");
            }
            // Example: height omitted, heightResId given, skipWithoutHeight true and format
            // PRODUCT_CARD still exits early. Only the explicit height is checked here, not the
            // resource.
            boolean noHeight = heightValue == null && skipWithoutHeight;
            boolean productCard = !forceDefaultLayout && bannerState.getBanner().getFormat() == AdFormat.PRODUCT_CARD;
            // Product card banners without a height are not drawn at all
            if (noHeight && productCard) {
                if (t.j()) {
                    t.l();
                }
                // Registers a re-entry lambda before returning, so this path emits no layout node
                // yet can be re-run with the same arguments.
                s4 scope = composer.l();
                if (scope != null) {
                    Integer capturedHeightResId = heightResIdValue;
                    h capturedHeight = heightValue;
                    boolean capturedSkip = skipWithoutHeight;
                    scope.a((nextComposer, nextChanged) -> AdvertisingBannerContentEarlyUpdate(bannerState, uiModule, forceDefaultLayout, modifier, content, callback, capturedHeightResId, capturedHeight, capturedSkip, changed, defaults, nextComposer, nextChanged));
                }
                return;
            }
            // The semantics lambda is created only when composer.E() returns the sentinel from
            // androidx.compose.runtime.r.a_5.a(), and it is then stored through composer.v.
            // Otherwise the object returned by composer.E() is used.
            Object semantics = composer.E();
            if (semantics == androidx.compose.runtime.r.a_5.a()) {
                semantics = (Function1<j1, Unit>) receiver -> emptySemantics(receiver);
                composer.v(semantics);
            }
            r semanticsModifier = a0.c(modifier, true, (Function1) semantics);
            c.a alignments = c.a_5;
            z0 measurePolicy = androidx.compose.foundation.layout.t.h(alignments.o(), false);
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            r materializedModifier = androidx.compose.ui.m.h(composer, semanticsModifier);
            androidx.compose.ui.node.t.a nodeFactory = androidx.compose.ui.node.t.P0;
            Function0 constructor = nodeFactory.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(constructor);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, measurePolicy, nodeFactory.m());
            b6.g(updater, localMap, nodeFactory.o());
            b6.g(updater, compositeKeyHash, nodeFactory.l());
            b6.f(updater, nodeFactory.j());
            b6.g(updater, materializedModifier, nodeFactory.n());
            y boxScope = z.a;
            // An explicit height wins over the height resource
            h resolvedHeight;
            // Example: height null and heightResId set. e.b converts the resource to a float, h.d
            // wraps it, and the result becomes resolvedHeight. With both null, no height reaches
            // the banner modifier.
            if (heightValue == null) {
                composer.X(223191000);
                if (heightResIdValue == null) {
                    composer.X(223190999);
                    composer.R();
                    resolvedHeight = null;
                } else {
                    composer.X(223191000);
                    float heightDp = e.b(heightResIdValue.intValue(), composer, 0);
                    composer.R();
                    resolvedHeight = h.d(heightDp);
                }
                composer.R();
            } else {
                composer.X(422840249);
                composer.R();
                resolvedHeight = heightValue;
            }
            // WITHIN_GRID banners use k.a_5.e() unless forceDefaultLayout is true. Every other
            // layout type, and any forced default layout, uses k.a_5.c().
            k contentScale = (!forceDefaultLayout && bannerState.getBanner().getLayoutType() == AdPlacement2.WITHIN_GRID) ? k.a_5.e() : k.a_5.c();
            // Starts from r.M0, not from the caller's modifier, which the outer node already
            // received.
            r bannerModifier = boxScope.g(r.M0, alignments.e());
            // A resolved height is passed to a4.i on the banner modifier. Without one, the
            // modifier stays as built.
            if (resolvedHeight != null) {
                composer.X(1192817156);
                float heightDp = resolvedHeight.l();
                composer.X(1373431121);
                if (t.j()) {
                    t.m(1373431121, 0, -1, "com.renmero.mobile.android.lib.advertisement.ui.banner.advertising.utils.AdvertisingBannerContent.<anonymous>.<anonymous> (AdvertisingBannerComposeContentModel.kt:52)");
                }
                bannerModifier = a4.i(bannerModifier, heightDp);
                if (t.j()) {
                    t.l();
                }
                composer.R();
                composer.R();
            } else {
                composer.X(1192849675);
                composer.R();
            }
            // dirty & 126 passes the bannerState and uiModule bits through as they are. Shifting
            // by 3 moves each flag down one parameter slot, so content's 8192/16384 become
            // 1024/2048 and callback's 65536/131072 become 8192/16384. This matches
            // advertisingBanner's parameter list, which has no forceDefaultLayout. The modifier
            // and contentScale bits stay 0 because both values are built here.
            int shifted = dirty >> 3;
            AdvertisingBannerKt.advertisingBanner(bannerState, uiModule, bannerModifier, content, callback, contentScale, composer, (dirty & 126) | (shifted & 7168) | (shifted & 57344), 0);
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        // Reached both after a full pass and after the else branch. The lambda calls
        // AdvertisingBannerContentUpdate with the original changed and defaults masks.
        h capturedHeight = heightValue;
        s4 scope = composer.l();
        if (scope != null) {
            Integer capturedHeightResId = heightResIdValue;
            boolean capturedSkip = skipWithoutHeight;
            scope.a((nextComposer, nextChanged) -> AdvertisingBannerContentUpdate(bannerState, uiModule, forceDefaultLayout, modifier, content, callback, capturedHeightResId, capturedHeight, capturedSkip, changed, defaults, nextComposer, nextChanged));
        }
    }

    /**
     * Property block for the outer semantics modifier; it leaves the receiver untouched.
     */
    public static final Unit emptySemantics(j1 receiver) {
        return Unit.INSTANCE;
    }
}
