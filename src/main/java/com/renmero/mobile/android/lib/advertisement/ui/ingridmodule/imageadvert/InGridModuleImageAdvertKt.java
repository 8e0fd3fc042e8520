/*
 * Wraps an image advert in one layout node with merged semantics and shows it through
 * AdvertisingBannerKt.advertisingBanner under the tag "ingridmodule_image_advert".
 * InGridModuleImageAdvert tracks which of its five arguments changed, builds a BannerViewState
 * from the banner, the item and the item's alt text, and hands the banner two callbacks. The click
 * callback goes through dispatchBannerClick to handleBannerClick, which forwards the item's URL
 * and track id and the banner's format to onBannerClick. The tap callback goes through
 * handleBannerTap, which forwards the item's URL and track id to onBannerTap.
 * restartInGridModuleImageAdvert re-enters the composable with the original arguments.
 */
package com.renmero.mobile.android.lib.advertisement.ui.ingridmodule.imageadvert;

import androidx.compose.foundation.layout.y;
import androidx.compose.foundation.layout.z;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.r;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.j1;

import com.renmero.mobile.android.lib.advertisement.domain.model.ImageAdvertBanner;
import com.renmero.mobile.android.lib.advertisement.ui.banner.advertising.compose.AdvertisingBannerKt;
import com.renmero.mobile.android.lib.advertisement.ui.banner.BannerViewState;
import com.renmero.mobile.android.lib.advertisement.ui.model.BannerImageItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class InGridModuleImageAdvertKt {
    /**
     * Re-runs InGridModuleImageAdvert with the same arguments and with $changed passed through
     * w3.a with bit 0 forced on; $force is not read.
     */
    public static Unit restartInGridModuleImageAdvert(ImageAdvertBanner banner, BannerImageItem item, Function3 onBannerClick, Function2 onBannerTap, r modifier, int $changed, androidx.compose.runtime.r $composer, int $force) {
        InGridModuleImageAdvert(banner, item, onBannerClick, onBannerTap, modifier, $composer, w3.a($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Gives the click lambda built in InGridModuleImageAdvert a named target; all six arguments
     * pass straight to handleBannerClick.
     */
    public static Unit dispatchBannerClick(Function3 onBannerClick, BannerImageItem item, ImageAdvertBanner banner, String url, String trackId, String pageType) {
        return handleBannerClick(onBannerClick, item, banner, url, trackId, pageType);
    }

    public static final void InGridModuleImageAdvert(ImageAdvertBanner banner, BannerImageItem item, Function3 onBannerClick, Function2 onBannerTap, r modifier, androidx.compose.runtime.r $composer, int $changed) {
        // The slots in dirty are banner 6, item 48, onBannerClick 384, onBannerTap 3072 and
        // modifier 24576. Bits 8 and 64 of $changed choose which of two checks is used for banner
        // and for item.
        int dirty = $changed;
        androidx.compose.runtime.r composer = $composer.h(1914849199);
        if (($changed & 6) == 0) {
            dirty = ((($changed & 8) == 0 ? composer.W(banner) : composer.G(banner)) ? 4 : 2) | $changed;
        }
        if (($changed & 48) == 0) {
            dirty |= (($changed & 64) == 0 ? composer.W(item) : composer.G(item)) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            dirty |= composer.G(onBannerClick) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            dirty |= composer.G(onBannerTap) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            dirty |= composer.W(modifier) ? 16384 : 8192;
        }
        // 9362 is 2 + 16 + 128 + 1024 + 8192, the second value in every slot with bit 0 clear.
        // Only then is the first argument false, and then the body is replaced by composer.N().
        if (composer.r((dirty & 9363) != 9362, dirty & 1)) {
            if (t.j()) {
                t.m(1914849199, dirty, -1, "com.renmero.mobile.android.lib.advertisement.ui.ingridmodule.imageadvert.InGridModuleImageAdvert (InGridModuleImageAdvert.kt:19)");
            }
            Object semanticsBlock = composer.E();
            androidx.compose.runtime.r.a companion = androidx.compose.runtime.r.a_5;
            // The semantics block captures nothing, so it is built once and taken from the slot on
            // later passes.
            if (semanticsBlock == companion.a()) {
                semanticsBlock = (Function1) properties -> emptySemantics((j1) properties);
                composer.v(semanticsBlock);
            }
            r semanticsModifier = a0.c(modifier, true, (Function1) semanticsBlock);
            c.a alignment = c.a_5;
            // The node's measure policy, local map, key hash and materialized modifier are
            // computed here and written into the node by the b6 calls once the node is created or
            // reused.
            z0 measurePolicy = androidx.compose.foundation.layout.t.h(alignment.o(), false);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
            f0 localMap = composer.t();
            r materialized = androidx.compose.ui.m.h(composer, semanticsModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 factory = nodeCompanion.k();
            if (composer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(factory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r nodeComposer = b6.c(composer);
            b6.g(nodeComposer, measurePolicy, nodeCompanion.m());
            b6.g(nodeComposer, localMap, nodeCompanion.o());
            b6.g(nodeComposer, Integer.valueOf(compositeKeyHash), nodeCompanion.l());
            b6.f(nodeComposer, nodeCompanion.j());
            b6.g(nodeComposer, materialized, nodeCompanion.n());
            y boxScope = z.a;
            // The alt text comes from item, not from banner.
            BannerViewState bannerViewState = new BannerViewState(banner, item, item.getAltText());
            // The banner sits inside the node on a fresh r.M0 aligned with alignment.e(), so the
            // caller's modifier applies only to the outer node.
            r bannerModifier = boxScope.g(r.M0, alignment.e());
            int itemChanged = dirty & 112;
            // The click lambda reads onBannerClick, item and banner, so it is rebuilt when any of
            // their slots shows a change. That is the case when onBannerClick's slot equals 256,
            // item's equals 32 or banner's equals 4. It is also rebuilt when bit 64 or bit 8 is
            // set and the second check on item or banner is true.
            int clickInvalid = ((dirty & 896) == 256 ? 1 : 0) | (itemChanged != 32 && ((dirty & 64) == 0 || !composer.G(item)) ? 0 : 1)
                    | ((dirty & 14) != 4 && ((dirty & 8) == 0 || !composer.G(banner)) ? 0 : 1);
            Object clickCallback = composer.E();
            if (clickInvalid != 0 || clickCallback == companion.a()) {
                clickCallback = (Function3) (url, trackId, pageType) -> dispatchBannerClick(onBannerClick, item, banner, (String) url, (String) trackId, (String) pageType);
                composer.v(clickCallback);
            }
            Function3 onClick = (Function3) clickCallback;
            // The tap lambda does not read banner, so only onBannerTap's slot (2048) and item's
            // slot decide whether it is rebuilt.
            int tapInvalid = ((dirty & 7168) == 2048 ? 1 : 0) | (itemChanged != 32 && ((dirty & 64) == 0 || !composer.G(item)) ? 0 : 1);
            Object tapCallback = composer.E();
            if (tapInvalid != 0 || tapCallback == companion.a()) {
                tapCallback = (Function2) (url, trackId) -> handleBannerTap(onBannerTap, item, (String) url, (String) trackId);
                composer.v(tapCallback);
            }
            AdvertisingBannerKt.advertisingBanner(bannerViewState, "ingridmodule_image_advert", bannerModifier, onClick, (Function2) tapCallback, null, composer, 48, 32);
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 endRestartGroup = composer.l();
        if (endRestartGroup != null) {
            Function2 scopeUpdate = (composer2, force) -> restartInGridModuleImageAdvert(banner, item, onBannerClick, onBannerTap, modifier, $changed, (androidx.compose.runtime.r) composer2, (Integer) force);
            endRestartGroup.a(scopeUpdate);
        }
    }

    // Merges the banner's semantics without adding any properties.
    public static final Unit emptySemantics(j1 properties) {
        return Unit.INSTANCE;
    }

    /**
     * The url, trackId and pageType passed in are not read. onBannerClick always receives
     * item.getUrl(), item.getTrackId() and banner.getFormat(), in that order.
     */
    public static final Unit handleBannerClick(Function3 onBannerClick, BannerImageItem item, ImageAdvertBanner banner, String url, String trackId, String pageType) {
        onBannerClick.invoke(item.getUrl(), item.getTrackId(), banner.getFormat());
        return Unit.INSTANCE;
    }

    /**
     * The url and trackId passed in are likewise ignored, and the item's own values are forwarded.
     */
    public static final Unit handleBannerTap(Function2 onBannerTap, BannerImageItem item, String url, String trackId) {
        onBannerTap.invoke(item.getUrl(), item.getTrackId());
        return Unit.INSTANCE;
    }
}
