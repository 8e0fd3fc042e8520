/*
 * Renders one row that pairs a double-tile advertising banner with a grid of list items, using
 * Jetpack Compose. DoubleTileBannerContent opens a horizontal row. When the row's banner is
 * LEFT-aligned, it draws DoubleTileBanner and then Items, with one column fewer and the start
 * index moved on by one. DoubleTileBanner maps the banner's images through AdvertBannerMapper and
 * stores the result and its click and action handlers in the composer. It then hands a
 * BannerViewState to AdvertisingBannerContentImpl. Items splits the list into chunks of `columns`
 * and may draw an overlay row above each chunk. It sizes each cell with heightLimitParams and
 * buildModifier, which share a per-row int state holding the tallest height recorded so far. Each
 * composable registers a restart lambda that calls it again, through its restart helper, with the
 * same arguments.
 */
package com.renmero.mobile.android.lib.advertisement.ui.banner.doubletile;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e2;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.g2;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.layout.z;
import androidx.compose.runtime.b5;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.o2;
import androidx.compose.runtime.q2;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.saveable.f;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.c0;
import androidx.compose.ui.layout.o1;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.y4;
import androidx.compose.ui.r;
import androidx.compose.ui.res.e;
import androidx.compose.ui.unit.h;

import app.core.si;

import com.renmero.mobile.android.core.ui.list.RowHeightSpec;
import com.renmero.mobile.android.lib.advertisement.domain.model.AdPlacement;
import com.renmero.mobile.android.lib.advertisement.domain.model.Alignment;
import com.renmero.mobile.android.lib.advertisement.domain.model.ProductsAdBanner;
import com.renmero.mobile.android.lib.advertisement.ui.banner.BannerViewState;
import com.renmero.mobile.android.lib.advertisement.ui.banner.advertising.utils.AdvertisingBannerContentKt;
import com.renmero.mobile.android.lib.advertisement.ui.mapper.AdvertBannerMapper;
import com.renmero.mobile.android.lib.advertisement.ui.model.BannerImageItem;
import com.renmero.mobile.android.lib.advertisement.ui.model.BannerSize;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.TuplesKt;

/**
 * Holds only static functions and is abstract, so it is never instantiated; every member is
 * reached through the class name.
 */
public abstract class DoubleTileBannerContentKt {

    /**
     * Restart entry point for DoubleTileBannerContent. It passes every argument through unchanged,
     * except that bit 1 is ORed into the first change mask before w3.a. The second mask goes
     * through w3.a without that bit, and defaultsFlags is passed as is. The trailing `force`
     * parameter is not read. It returns Unit so it can be the body of the lambda registered at the
     * end of DoubleTileBannerContent.
     */
    public static Unit restartDoubleTileBannerContent(DoubleTileBannerRow row, AdPlacement placement,
            AdvertBannerMapper bannerMapper, String rowKey, boolean enabled, int columnCount, int firstIndex,
            r modifier, androidx.compose.foundation.layout.k.e horizontalArrangement,
            androidx.compose.foundation.layout.k.n verticalArrangement, Function4 onBannerAction, Function5 onBannerClick,
            Function5 itemContent, Function2 contentProvider, Function1 heightSpecProvider, int changed, int changed1,
            int defaultsFlags, androidx.compose.runtime.r composer, int force) {
        DoubleTileBannerContent(row, placement, bannerMapper, rowKey, enabled, columnCount, firstIndex, modifier,
                horizontalArrangement, verticalArrangement, onBannerAction, onBannerClick, itemContent,
                contentProvider, heightSpecProvider, composer, w3.a(changed | 1), w3.a(changed1), defaultsFlags);
        return Unit.INSTANCE;
    }

    /**
     * Restart entry point for DoubleTileBanner. It re-invokes it with the original caller mask
     * ORed with 1 and passed through w3.a. `force` is not read.
     */
    public static Unit restartDoubleTileBanner(androidx.compose.foundation.layout.w3 rowScope,
            ProductsAdBanner productsAdBanner, AdvertBannerMapper advertBannerMapper, AdPlacement adPlacement,
            String rowKey, boolean enabled, Function5 onBannerClick, Function4 onBannerAction, int changed,
            androidx.compose.runtime.r composer, int force) {
        DoubleTileBanner(rowScope, productsAdBanner, advertBannerMapper, adPlacement, rowKey, enabled, onBannerClick,
                onBannerAction, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Restart entry point for Items. It uses the same pattern: original arguments, and the caller
     * mask ORed with 1 through w3.a.
     */
    public static Unit restartItems(androidx.compose.foundation.layout.w3 rowScope, List items, int columns,
            int startIndex, androidx.compose.foundation.layout.k.e horizontalArrangement,
            androidx.compose.foundation.layout.k.n verticalArrangement, Function5 itemContent, Function2 contentProvider,
            Function1 heightSpecProvider, int changed, androidx.compose.runtime.r composer, int force) {
        Items(rowScope, items, columns, startIndex, horizontalArrangement, verticalArrangement, itemContent,
                contentProvider, heightSpecProvider, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Draws the banner tile. It maps the banner's images to one BannerImageItem, stores that and
     * two handler lambdas in the composer, builds a BannerViewState, and delegates drawing to
     * AdvertisingBannerContentImpl. The change mask holds one three-bit slot per parameter,
     * starting at bit 1, in parameter order: rowScope 6, banner 48, mapper 384, placement 3072,
     * rowKey 24576, enabled 196608, onBannerClick 1572864, onBannerAction 12582912.
     */
    public static final void DoubleTileBanner(final androidx.compose.foundation.layout.w3 rowScope,
            final ProductsAdBanner productsAdBanner, final AdvertBannerMapper advertBannerMapper,
            final AdPlacement adPlacement, final String rowKey, final boolean enabled, final Function5 onBannerClick,
            final Function4 onBannerAction, androidx.compose.runtime.r parentComposer, final int changed) {
        // Starts from the caller's mask. Each slot the caller left at zero is filled below with a
        // value that depends on a composer call's boolean result.
        int dirty = changed;
        androidx.compose.runtime.r composer = parentComposer.h(870810580);
        if ((changed & 6) == 0) {
            dirty = (composer.W(rowScope) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            // Bit 64 of the caller's mask chooses which of the two composer calls decides the
            // banner's slot value.
            dirty |= ((changed & 64) == 0 ? composer.W(productsAdBanner) : composer.G(productsAdBanner)) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= ((changed & 512) == 0 ? composer.W(advertBannerMapper) : composer.G(advertBannerMapper)) ? 256
                    : 128;
        }
        if ((changed & 3072) == 0) {
            // The placement enters the check as its ordinal, so it is compared as an int.
            dirty |= composer.c(adPlacement.ordinal()) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.W(rowKey) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= composer.a(enabled) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            dirty |= composer.G(onBannerClick) ? 1048576 : 524288;
        }
        if ((12582912 & changed) == 0) {
            dirty |= composer.G(onBannerAction) ? 8388608 : 4194304;
        }
        // 4793490 is the value 2 placed in each of the eight slots (2 + 16 + 128 + ... + 4194304).
        // The body runs when bit 0 is set or any slot lacks that bit. Otherwise composer.N() is
        // the only work done.
        if (composer.r((4793491 & dirty) != 4793490, dirty & 1)) {
            // Each t.m call under t.j() is paired with a t.l call under the same check at the end
            // of the body.
            if (t.j()) {
                t.m(870810580, dirty, -1,
                        "com.renmero.mobile.android.lib.advertisement.ui.banner.doubletile.DoubleTileBanner (DoubleTileBannerContent.kt:96)");
            }
            // Keeps only the banner's slot, so it can be compared with 32 below.
            int bannerDirty = dirty & 112;
            // The mapping is redone when the placement slot equals 2048 or the banner slot signals
            // a change. The mapper's own slot takes no part in this test, so a different mapper
            // alone reuses the stored image.
            int invalidateImage = ((dirty & 7168) == 2048 ? 1 : 0)
                    | (bannerDirty != 32 && ((dirty & 64) == 0 || !composer.W(productsAdBanner)) ? 0 : 1);
            // The stored value is read first. It is replaced only when the test above fires or the
            // value equals r.a_5.a(). composer.v then stores the new result so that later passes
            // read it back here.
            Object cachedImage = composer.E();
            if (invalidateImage != 0 || cachedImage == androidx.compose.runtime.r.a_5.a()) {
                // Passes the banner's own placement and the caller's placement separately,
                // together with the images and content source. The result may be null, and every
                // use below checks for that.
                cachedImage = advertBannerMapper.mapBanner(productsAdBanner.getImages(), productsAdBanner.getPlacement(), adPlacement,
                        productsAdBanner.getContentSource());
                composer.v(cachedImage);
            }
            final BannerImageItem bannerImageItem = (BannerImageItem) cachedImage;
            String imageUrl = bannerImageItem != null ? bannerImageItem.getUrl() : null;
            // A null image or a null url both become the empty string. The same `url` feeds the
            // view state and both handlers, so they always agree.
            final String url = imageUrl == null ? "" : imageUrl;
            r.a emptyModifier = r.M0;
            // The tile modifier is w3.c applied to the empty modifier with factor 1.0F. Items
            // makes the same call with `columns` for its column.
            r rowModifier = androidx.compose.foundation.layout.w3.c(rowScope, emptyModifier, 1.0F, false, 2, null);
            String trackId = bannerImageItem != null ? bannerImageItem.getTrackId() : null;
            if (trackId == null) {
                trackId = "";
            }
            String altText = bannerImageItem != null ? bannerImageItem.getAltText() : null;
            if (altText == null) {
                altText = "";
            }
            // A missing image or resolution becomes BannerSize(0, 0), so the view state never
            // carries a null size.
            BannerSize resolution;
            if (bannerImageItem == null || (resolution = bannerImageItem.getResolution()) == null) {
                resolution = new BannerSize(0, 0);
            }
            // Rebuilds the image with non-null strings and size, whatever the mapper returned. The
            // second constructor argument is always null here.
            BannerImageItem displayedImage = new BannerImageItem(url, null, resolution, trackId, altText);
            String bannerAltText;
            // Uses the image's alt text when it exists and falls back to the banner's own alt
            // text. Note that altText above falls back to the empty string instead.
            if (bannerImageItem == null || (bannerAltText = bannerImageItem.getAltText()) == null) {
                bannerAltText = productsAdBanner.getAltText();
            }
            BannerViewState bannerViewState = new BannerViewState(productsAdBanner, displayedImage, bannerAltText);
            // Uses non-short-circuiting `|`, so the composer calls for url and bannerImageItem run
            // on every pass even when an earlier term is already true. The handler is rebuilt when
            // the onBannerClick slot is 1048576, the banner changed, or either call returns true.
            boolean invalidateClick = (dirty & 3670016) == 1048576
                    | (bannerDirty == 32 || (dirty & 64) != 0 && composer.G(productsAdBanner)) | composer.W(url)
                    | composer.G(bannerImageItem);
            Object cachedClick = composer.E();
            if (invalidateClick || cachedClick == androidx.compose.runtime.r.a_5.a()) {
                // The three String arguments from the content are received but passed straight on
                // to dispatchBannerClick. The lambda captures the final url and image of this
                // pass.
                cachedClick = (Function3) (linkDestination, campaignId, creativeId) -> dispatchBannerClick(onBannerClick,
                        productsAdBanner, url, bannerImageItem, (String) linkDestination, (String) campaignId,
                        (String) creativeId);
                composer.v(cachedClick);
            }
            Function3 clickHandler = (Function3) cachedClick;
            // Mirrors the click test for onBannerAction, slot value 8388608. The conditional
            // expression yields true exactly when the banner slot signals a change.
            boolean invalidateAction = (dirty & 29360128) == 8388608
                    | (bannerDirty != 32 && ((dirty & 64) == 0 || !composer.G(productsAdBanner)) ? false : true)
                    | composer.W(url) | composer.G(bannerImageItem);
            Object cachedAction = composer.E();
            if (invalidateAction || cachedAction == androidx.compose.runtime.r.a_5.a()) {
                cachedAction = (Function2) (eventType, detail) -> dispatchBannerAction(onBannerAction,
                        productsAdBanner, url, bannerImageItem, (String) eventType, (String) detail);
                composer.v(cachedAction);
            }
            Function2 actionHandler = (Function2) cachedAction;
            // Shifting by 9 moves the rowKey slot (bits 13-15) to bits 4-6 (mask 112) and the
            // enabled slot (bits 16-18) to bits 7-9 (mask 896). These are their positions as
            // second and third arguments of AdvertisingBannerContentImpl.
            int shiftedDirty = dirty >> 9;
            AdvertisingBannerContentKt.AdvertisingBannerContentImpl(bannerViewState, rowKey, enabled, rowModifier,
                    clickHandler, actionHandler, null, null, true, composer,
                    shiftedDirty & 112 | 114819072 | shiftedDirty & 896, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        // When a scope is returned, the restart lambda is given the caller's original `changed`,
        // not the computed mask. The restart helper then re-derives the mask from scratch.
        s4 scope = composer.l();
        if (scope != null) {
            scope.a((restartComposer, restartChanged) -> restartDoubleTileBanner(rowScope, productsAdBanner,
                    advertBannerMapper, adPlacement, rowKey, enabled, onBannerClick, onBannerAction, changed,
                    restartComposer, restartChanged));
        }
    }

    /**
     * Forwards the banner, the url, the image's track id (null when there is no image), the
     * banner's placement track id and the constant 0. The last three String parameters are not
     * part of that call.
     */
    public static final Unit dispatchBannerClick(Function5 pVar, ProductsAdBanner productsAdBanner, String str,
            BannerImageItem bannerImageItem, String linkDestination, String campaignId, String creativeId) {
        pVar.invoke(productsAdBanner, str, bannerImageItem != null ? bannerImageItem.getTrackId() : null,
                productsAdBanner.getPlacementTrackId(), 0);
        return Unit.INSTANCE;
    }

    /**
     * Forwards the banner, url, the image's track id or null, and 0 to the action callback.
     * eventType and detail are not passed on.
     */
    public static final Unit dispatchBannerAction(Function4 oVar, ProductsAdBanner productsAdBanner, String str,
            BannerImageItem bannerImageItem, String eventType, String detail) {
        oVar.invoke(productsAdBanner, str, bannerImageItem != null ? bannerImageItem.getTrackId() : null, 0);
        return Unit.INSTANCE;
    }

    /**
     * Lays out the banner row. `changed` holds ten three-bit slots for the parameters from row to
     * verticalArrangement. `changed1` holds five slots: onBannerAction 6, onBannerClick 48,
     * itemContent 384, contentProvider 3072, heightSpecProvider 24576. Bit 16384 of defaultsFlags
     * means heightSpecProvider was not supplied and a default provider is used.
     */
    public static final void DoubleTileBannerContent(final DoubleTileBannerRow row, final AdPlacement placement,
            final AdvertBannerMapper bannerMapper, final String rowKey, final boolean enabled, final int columnCount,
            final int firstIndex, final r modifier,
            final androidx.compose.foundation.layout.k.e horizontalArrangement,
            final androidx.compose.foundation.layout.k.n verticalArrangement, final Function4 onBannerAction,
            final Function5 onBannerClick, final Function5 itemContent, final Function2 contentProvider,
            Function1 heightSpecProvider, androidx.compose.runtime.r parentComposer, final int changed,
            final int changed1, final int defaultsFlags) {
        int dirty = changed;
        int dirty1 = changed1;
        // Each getClass call throws NullPointerException on a null argument before any composer
        // work starts. The eleven reference parameters are checked. heightSpecProvider is left out
        // because it may take its default.
        row.getClass();
        placement.getClass();
        bannerMapper.getClass();
        rowKey.getClass();
        modifier.getClass();
        horizontalArrangement.getClass();
        verticalArrangement.getClass();
        onBannerAction.getClass();
        onBannerClick.getClass();
        itemContent.getClass();
        contentProvider.getClass();
        androidx.compose.runtime.r composer = parentComposer.h(1178506129);
        if ((changed & 6) == 0) {
            // Bit 8 of the caller's mask chooses which composer call decides the row's slot.
            dirty = (((changed & 8) == 0 ? composer.W(row) : composer.G(row)) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.c(placement.ordinal()) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= ((changed & 512) == 0 ? composer.W(bannerMapper) : composer.G(bannerMapper)) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.W(rowKey) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.a(enabled) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= composer.c(columnCount) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            dirty |= composer.c(firstIndex) ? 1048576 : 524288;
        }
        if ((12582912 & changed) == 0) {
            dirty |= composer.W(modifier) ? 8388608 : 4194304;
        }
        if ((100663296 & changed) == 0) {
            dirty |= composer.W(horizontalArrangement) ? 67108864 : 33554432;
        }
        if ((805306368 & changed) == 0) {
            dirty |= composer.W(verticalArrangement) ? 536870912 : 268435456;
        }
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.G(onBannerAction) ? 4 : 2);
        }
        if ((changed1 & 48) == 0) {
            // The test is negated but gives the same mapping as its neighbours: a true result
            // yields 32 and a false result 16.
            dirty1 |= !composer.G(onBannerClick) ? 16 : 32;
        }
        if ((changed1 & 384) == 0) {
            dirty1 |= composer.G(itemContent) ? 256 : 128;
        }
        if ((changed1 & 3072) == 0) {
            dirty1 |= composer.G(contentProvider) ? 2048 : 1024;
        }
        // When the default is used, the heightSpecProvider slot is filled with both of its bits
        // (24576), so no composer call is made for the argument.
        int defaultHeightSpec = defaultsFlags & 16384;
        if (defaultHeightSpec != 0) {
            dirty1 |= 24576;
        } else if ((changed1 & 24576) == 0) {
            dirty1 |= composer.G(heightSpecProvider) ? 16384 : 8192;
        }
        Function1 heightSpecs;
        // 306783378 is 2 in each of the ten slots of the first mask, and 9362 is 2 in each of the
        // five slots of the second (2 + 16 + 128 + 1024 + 8192). The body is skipped only when
        // both masks match and bit 0 is clear.
        if (composer.r((dirty & 306783379) != 306783378 || (dirty1 & 9363) != 9362, dirty & 1)) {
            if (defaultHeightSpec != 0) {
                // The default provider is created once, on the first pass when the stored value
                // equals r.a_5.a(), and is then reused. It maps every item to
                // RowHeightSpec.Default through asListItemOrNull.
                Object cachedProvider = composer.E();
                if (cachedProvider == androidx.compose.runtime.r.a_5.a()) {
                    cachedProvider = (Function1) item -> asListItemOrNull(item);
                    composer.v(cachedProvider);
                }
                heightSpecs = (Function1) cachedProvider;
            } else {
                heightSpecs = heightSpecProvider;
            }
            if (t.j()) {
                t.m(1178506129, dirty, dirty1,
                        "com.renmero.mobile.android.lib.advertisement.ui.banner.doubletile.DoubleTileBannerContent (DoubleTileBannerContent.kt:54)");
            }
            // The row uses the caller's modifier with e2.a(g2.Max) and then a4.h. Items builds
            // each of its rows with the same chain on the empty modifier.
            r rowModifier = a4.h(e2.a(modifier, g2.Max), 0.0F, 1, null);
            // The flag moves the horizontalArrangement slot (bits 25-27) down by 21 to bits 4-6,
            // then by 3 to bits 1-3. This puts it in the first argument's position, and 48 is ORed
            // in.
            z0 measurePolicy = t3.b(horizontalArrangement, c.a_5.i(), composer,
                    (dirty >> 21 & 112 | 384) >> 3 & 14 | 48);
            // Starts the node sequence that each layout in this class repeats. It computes a key
            // hash and locals, materializes the modifier, opens with composer.J(), and uses
            // M(factory) or u() depending on composer.f(). It then sets policy, locals, hash and
            // modifier through b6. Each composer.J() here is matched by one composer.x() after the
            // alignment branch.
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
            f0 localMap = composer.t();
            r materialized = androidx.compose.ui.m.h(composer, rowModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            if (composer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(nodeFactory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materialized, nodeCompanion.n());
            x3 rowScopeInstance = x3.a_5;
            // The banner takes one column, so the items share the rest. For example, columnCount 3
            // gives 2 item columns, and the first item's index becomes firstIndex + 1.
            int remainingColumns = columnCount - 1;
            // Only LEFT alignment draws anything. Any other alignment closes an empty group, which
            // leaves the row node with no children.
            if (row.getDoubleTileBanner().getAlignment() == Alignment.LEFT) {
                // Each branch is bracketed by composer.X with its own integer and a closing
                // composer.R.
                composer.X(-1079890978);
                ProductsAdBanner banner = row.getDoubleTileBanner();
                // 6 fills the rowScope slot. dirty & 896 keeps the mapper slot, which is third in
                // both functions. dirty << 6 & 7168 moves the placement slot from bits 4-6 to bits
                // 10-12, because placement is the fourth argument of DoubleTileBanner.
                int bannerFlags = 6 | ProductsAdBanner.$stable << 3 | AdvertBannerMapper.$stable << 6 | dirty & 896
                        | dirty << 6 & 7168;
                // Shifting by 3 moves rowKey (bits 10-12) to 13-15 and enabled (13-15) to 16-18.
                // dirty1 << 15 moves onBannerClick from bits 4-6 to 19-21. dirty1 << 21 moves
                // onBannerAction from bits 1-3 to 22-24.
                int shiftedDirty = dirty << 3;
                DoubleTileBanner(rowScopeInstance, banner, bannerMapper, placement, rowKey, enabled, onBannerClick,
                        onBannerAction, composer, bannerFlags | shiftedDirty & 57344 | shiftedDirty & 458752
                                | dirty1 << 15 & 3670016 | dirty1 << 21 & 29360128);
                List items = row.getItems();
                // dirty >> 12 moves horizontalArrangement (bits 25-27) to 13-15 and
                // verticalArrangement (28-30) to 16-18. dirty1 << 12 moves itemContent,
                // contentProvider and heightSpecProvider to bits 19-27. The columns and startIndex
                // slots stay zero because remainingColumns and firstIndex + 1 are new values, so
                // Items fills those slots itself.
                int itemsDirty = dirty >> 12;
                int itemsDirty1 = dirty1 << 12;
                Items(rowScopeInstance, items, remainingColumns, firstIndex + 1, horizontalArrangement,
                        verticalArrangement, itemContent, contentProvider, heightSpecs, composer,
                        itemsDirty & 458752 | (6 | itemsDirty & 57344) | itemsDirty1 & 3670016
                                | itemsDirty1 & 29360128 | itemsDirty1 & 234881024);
                composer.R();
            } else {
                composer.X(-1079015507);
                composer.R();
            }
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
            // On a skipped pass, the restart lambda receives the provider argument exactly as it
            // came in.
            heightSpecs = heightSpecProvider;
        }
        s4 scope = composer.l();
        if (scope != null) {
            // heightSpecs is assigned on two paths, so it is copied into a final local that the
            // lambda can capture.
            final Function1 restartHeightSpecs = heightSpecs;
            scope.a((restartComposer, restartChanged) -> restartDoubleTileBannerContent(row, placement, bannerMapper,
                    rowKey, enabled, columnCount, firstIndex, modifier, horizontalArrangement, verticalArrangement,
                    onBannerAction, onBannerClick, itemContent, contentProvider, restartHeightSpecs, changed,
                    changed1, defaultsFlags, restartComposer, restartChanged));
        }
    }

    /**
     * Default height-spec provider. It throws NullPointerException for a null item and otherwise
     * returns RowHeightSpec.Default.INSTANCE whatever the item is.
     */
    public static final RowHeightSpec asListItemOrNull(Object item) {
        item.getClass();
        return RowHeightSpec.Default.INSTANCE;
    }

    /**
     * Lays out the items as a column of rows, with `columns` cells per row. Above each row it may
     * draw an overlay row with one box per cell. The mask slots follow parameter order: rowScope
     * 6, items 48, columns 384, startIndex 3072, horizontalArrangement 24576, verticalArrangement
     * 196608, itemContent 1572864, contentProvider 12582912, heightSpecProvider 100663296.
     */
    public static final void Items(final androidx.compose.foundation.layout.w3 rowScope, final List items,
            final int columns, final int startIndex, final androidx.compose.foundation.layout.k.e horizontalArrangement,
            final androidx.compose.foundation.layout.k.n verticalArrangement, final Function5 itemContent,
            final Function2 contentProvider, final Function1 heightSpecProvider,
            androidx.compose.runtime.r parentComposer, final int changed) {
        int dirty = changed;
        androidx.compose.runtime.r composer = parentComposer.h(1162780968);
        if ((changed & 6) == 0) {
            dirty = (composer.W(rowScope) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            // Bit 64 of the caller's mask chooses which composer call decides the items slot.
            dirty |= ((changed & 64) == 0 ? composer.W(items) : composer.G(items)) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.c(columns) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.c(startIndex) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.W(horizontalArrangement) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= composer.W(verticalArrangement) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            dirty |= composer.G(itemContent) ? 1048576 : 524288;
        }
        if ((12582912 & changed) == 0) {
            dirty |= composer.G(contentProvider) ? 8388608 : 4194304;
        }
        if ((100663296 & changed) == 0) {
            dirty |= composer.G(heightSpecProvider) ? 67108864 : 33554432;
        }
        // 38347922 is 2 in each of the nine slots. The body is skipped only when every slot
        // carries it and bit 0 is clear.
        if (composer.r((38347923 & dirty) != 38347922, dirty & 1)) {
            if (t.j()) {
                t.m(1162780968, dirty, -1,
                        "com.renmero.mobile.android.lib.advertisement.ui.banner.doubletile.Items (DoubleTileBannerContent.kt:145)");
            }
            // Kotlin's chunked throws IllegalArgumentException when columns is not positive. The
            // cell loops below read exactly `columns` entries from every chunk, so they rely on
            // items.size() being a multiple of columns.
            List rows = CollectionsKt.chunked((Iterable) items, columns);
            // The column is w3.c on the empty modifier with factor `columns`, whereas the banner
            // tile uses 1.0F.
            r columnModifier = androidx.compose.foundation.layout.w3.c(rowScope, r.M0, columns, false, 2, null);
            // (dirty >> 12 & 112) >> 3 & 14 moves the verticalArrangement slot (bits 16-18) down
            // to bits 1-3.
            z0 columnPolicy = g0.a(verticalArrangement, c.a_5.k(), composer, (dirty >> 12 & 112) >> 3 & 14);
            int columnKeyHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
            f0 columnLocals = composer.t();
            r columnMaterialized = androidx.compose.ui.m.h(composer, columnModifier);
            androidx.compose.ui.node.t.a columnNode = androidx.compose.ui.node.t.P0;
            Function0 columnFactory = columnNode.k();
            if (composer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(columnFactory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r columnUpdater = b6.c(composer);
            b6.g(columnUpdater, columnPolicy, columnNode.m());
            b6.g(columnUpdater, columnLocals, columnNode.o());
            b6.g(columnUpdater, columnKeyHash, columnNode.l());
            b6.f(columnUpdater, columnNode.j());
            b6.g(columnUpdater, columnMaterialized, columnNode.n());
            k0 columnScope = k0.a_5;
            composer.X(1101795398);
            int size = ((Collection) rows).size();
            for (int rowIndex = 0; rowIndex < size; rowIndex++) {
                // An overlay row is drawn first when any item of this row provides overlay content.
                Iterable columnRange = kotlin.ranges.RangesKt.until(0, columns);
                boolean hasOverlay = false;
                if (!(columnRange instanceof Collection) || !((Collection) columnRange).isEmpty()) {
                    Iterator rangeIterator = columnRange.iterator();
                    while (rangeIterator.hasNext()) {
                        int column = ((IntIterator) rangeIterator).nextInt();
                        // The index comes from items.indexOf, which returns the first equal
                        // element. Duplicate items in the list are all looked up under the index
                        // of the first one. Passing FALSE only asks whether content exists, and
                        // the scan stops at the first non-null result.
                        if (contentProvider.invoke(items.indexOf(((List) rows.get(rowIndex)).get(column)),
                                Boolean.FALSE) != null) {
                            hasOverlay = true;
                            break;
                        }
                    }
                }
                if (hasOverlay) {
                    composer.X(-203853488);
                    r overlayRowModifier = a4.h(e2.a(r.M0, g2.Max), 0.0F, 1, null);
                    // The horizontalArrangement slot (bits 13-15) moves down by 9 and then by 3 to
                    // bits 1-3, as in the item row below.
                    z0 overlayRowPolicy = t3.b(horizontalArrangement, c.a_5.i(), composer,
                            (dirty >> 9 & 112 | 390) >> 3 & 14 | 48);
                    int overlayRowKeyHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
                    f0 overlayRowLocals = composer.t();
                    r overlayRowMaterialized = androidx.compose.ui.m.h(composer, overlayRowModifier);
                    androidx.compose.ui.node.t.a overlayRowNode = androidx.compose.ui.node.t.P0;
                    Function0 overlayRowFactory = overlayRowNode.k();
                    if (composer.k() == null) {
                        androidx.compose.runtime.m.d();
                    }
                    composer.J();
                    if (composer.f()) {
                        composer.M(overlayRowFactory);
                    } else {
                        composer.u();
                    }
                    androidx.compose.runtime.r overlayRowUpdater = b6.c(composer);
                    b6.g(overlayRowUpdater, overlayRowPolicy, overlayRowNode.m());
                    b6.g(overlayRowUpdater, overlayRowLocals, overlayRowNode.o());
                    b6.g(overlayRowUpdater, overlayRowKeyHash, overlayRowNode.l());
                    b6.f(overlayRowUpdater, overlayRowNode.j());
                    b6.g(overlayRowUpdater, overlayRowMaterialized, overlayRowNode.n());
                    x3 overlayRowScope = x3.a_5;
                    composer.X(1832194749);
                    // Every column gets a box, even when its own overlay is null, so overlay boxes
                    // stay aligned with the item cells underneath.
                    Iterator overlayIterator = kotlin.ranges.RangesKt.until(0, columns).iterator();
                    while (overlayIterator.hasNext()) {
                        int column = ((IntIterator) overlayIterator).nextInt();
                        Object item = ((List) rows.get(rowIndex)).get(column);
                        r.a boxModifier = r.M0;
                        z0 boxPolicy = androidx.compose.foundation.layout.t.h(c.a_5.o(), false);
                        int boxKeyHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
                        f0 boxLocals = composer.t();
                        r boxMaterialized = androidx.compose.ui.m.h(composer, boxModifier);
                        androidx.compose.ui.node.t.a boxNode = androidx.compose.ui.node.t.P0;
                        Function0 boxFactory = boxNode.k();
                        if (composer.k() == null) {
                            androidx.compose.runtime.m.d();
                        }
                        composer.J();
                        if (composer.f()) {
                            composer.M(boxFactory);
                        } else {
                            composer.u();
                        }
                        androidx.compose.runtime.r boxUpdater = b6.c(composer);
                        b6.g(boxUpdater, boxPolicy, boxNode.m());
                        b6.g(boxUpdater, boxLocals, boxNode.o());
                        b6.g(boxUpdater, boxKeyHash, boxNode.l());
                        b6.f(boxUpdater, boxNode.j());
                        b6.g(boxUpdater, boxMaterialized, boxNode.n());
                        z boxScope = z.a;
                        // The second call passes TRUE and treats the result as composable content.
                        // It is invoked with the composer and flag 0, and a null result leaves the
                        // box empty.
                        Function2 overlay = (Function2) contentProvider.invoke(items.indexOf(item), Boolean.TRUE);
                        if (overlay == null) {
                            composer.X(613666438);
                            composer.R();
                        } else {
                            composer.X(-534393637);
                            overlay.invoke(composer, 0);
                            composer.R();
                        }
                        composer.x();
                    }
                    // Closes, in order, the per-column group, the overlay row node, and the
                    // hasOverlay branch group.
                    composer.R();
                    composer.x();
                    composer.R();
                } else {
                    composer.X(-203238448);
                    composer.R();
                }
                // The item row is always drawn after the optional overlay, with the same modifier
                // chain and arrangement as the overlay row.
                r itemRowModifier = a4.h(e2.a(r.M0, g2.Max), 0.0F, 1, null);
                c.c_2 verticalAlignment = c.a_5.i();
                int shiftedDirty = dirty >> 9;
                z0 itemRowPolicy = t3.b(horizontalArrangement, verticalAlignment, composer,
                        (shiftedDirty & 112 | 390) >> 3 & 14 | 48);
                int itemRowKeyHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
                f0 itemRowLocals = composer.t();
                r itemRowMaterialized = androidx.compose.ui.m.h(composer, itemRowModifier);
                androidx.compose.ui.node.t.a itemRowNode = androidx.compose.ui.node.t.P0;
                Function0 itemRowFactory = itemRowNode.k();
                if (composer.k() == null) {
                    androidx.compose.runtime.m.d();
                }
                composer.J();
                if (composer.f()) {
                    composer.M(itemRowFactory);
                } else {
                    composer.u();
                }
                androidx.compose.runtime.r itemRowUpdater = b6.c(composer);
                b6.g(itemRowUpdater, itemRowPolicy, itemRowNode.m());
                b6.g(itemRowUpdater, itemRowLocals, itemRowNode.o());
                b6.g(itemRowUpdater, itemRowKeyHash, itemRowNode.l());
                b6.f(itemRowUpdater, itemRowNode.j());
                b6.g(itemRowUpdater, itemRowMaterialized, itemRowNode.n());
                x3 itemRowScope = x3.a_5;
                // There are no inputs, so nothing from outside resets the state. It starts from
                // the createIntState factory, which is stored once and then reused.
                Object[] inputs = new Object[0];
                Object cachedInit = composer.E();
                if (cachedInit == androidx.compose.runtime.r.a_5.a()) {
                    cachedInit = (Function0) () -> createIntState();
                    composer.v(cachedInit);
                }
                // Tallest measured height of the items in this row, shared between them.
                o2 maxHeight = (o2) f.l(inputs, (Function0) cachedInit, composer, 48);
                composer.X(668394381);
                Iterator itemIterator = kotlin.ranges.RangesKt.until(0, columns).iterator();
                while (itemIterator.hasNext()) {
                    int column = ((IntIterator) itemIterator).nextInt();
                    Object item = ((List) rows.get(rowIndex)).get(column);
                    // Called for every cell, although its result depends only on rowIndex. The
                    // flag moves columns (bits 7-9) to 1-3, heightSpecProvider (25-27) to 7-9 and
                    // items (4-6) to 10-12, matching heightLimitParams' parameter order.
                    Pair limits = heightLimitParams(columns, rowIndex, heightSpecProvider, items, composer,
                            dirty >> 6 & 14 | dirty >> 18 & 896 | dirty << 6 & 7168);
                    boolean limitHeight = (Boolean) limits.component1();
                    boolean measureHeight = (Boolean) limits.component2();
                    // Each cell's modifier comes from buildModifier with the cell's own height
                    // spec, the row flags and maxHeight, the row's shared state. dirty & 896
                    // passes the columns slot, which is third in both functions.
                    r itemModifier = androidx.compose.foundation.layout.w3.c(itemRowScope,
                            buildModifier(itemRowScope, (RowHeightSpec) heightSpecProvider.invoke(item), columns,
                                    limitHeight, measureHeight, (androidx.compose.ui.unit.d) composer.p(y4.P()),
                                    maxHeight, composer, 6 | RowHeightSpec.$stable << 3 | dirty & 896),
                            1.0F, false, 2, null);
                    z0 itemPolicy = g0.a(androidx.compose.foundation.layout.k.a.k(), c.a_5.k(), composer, 0);
                    int itemKeyHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
                    f0 itemLocals = composer.t();
                    r itemMaterialized = androidx.compose.ui.m.h(composer, itemModifier);
                    androidx.compose.ui.node.t.a itemNode = androidx.compose.ui.node.t.P0;
                    Function0 itemFactory = itemNode.k();
                    if (composer.k() == null) {
                        androidx.compose.runtime.m.d();
                    }
                    composer.J();
                    if (composer.f()) {
                        composer.M(itemFactory);
                    } else {
                        composer.u();
                    }
                    androidx.compose.runtime.r itemUpdater = b6.c(composer);
                    b6.g(itemUpdater, itemPolicy, itemNode.m());
                    b6.g(itemUpdater, itemLocals, itemNode.o());
                    b6.g(itemUpdater, itemKeyHash, itemNode.l());
                    b6.f(itemUpdater, itemNode.j());
                    b6.g(itemUpdater, itemMaterialized, itemNode.n());
                    // The global index is startIndex + rowIndex * columns + column. For example,
                    // startIndex 1, columns 2, rowIndex 1, column 1 gives 1 + 2 + 1 = 4.
                    // shiftedDirty & 7168 moves the itemContent slot from bits 19-21 to bits
                    // 10-12.
                    itemContent.invoke(k0.a_5, item, startIndex + rowIndex * columns + column, composer,
                            6 | shiftedDirty & 7168);
                    composer.x();
                }
                // Closes the per-cell group and then the item row node; the chunk loop then
                // continues with the next chunk.
                composer.R();
                composer.x();
            }
            composer.R();
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            scope.a((restartComposer, restartChanged) -> restartItems(rowScope, items, columns, startIndex,
                    horizontalArrangement, verticalArrangement, itemContent, contentProvider, heightSpecProvider,
                    changed, restartComposer, restartChanged));
        }
    }

    /**
     * Factory for a row's shared height state. It returns b5.a(0), so every row starts with a
     * stored height of 0 that only the record functions raise.
     */
    public static final o2 createIntState() {
        return b5.a(0);
    }

    /**
     * Sizes one cell. A MaxByOthersInRow spec in a multi-column row with limitHeight set gets a
     * fixed height: the larger of the spec's resource height and density.O1 applied to the stored
     * maximum. Its measured height is fed back through recordMaxRowHeight. For example, a resource
     * of 120 and an O1 result of 150 give 150. In every other case, the cell uses a4.d and reports
     * its height through recordLimitedRowHeight, but only when measureHeight is true.
     */
    public static final r buildModifier(androidx.compose.foundation.layout.w3 rowScope, RowHeightSpec heightSpec,
            int columns, boolean limitHeight, boolean measureHeight, androidx.compose.ui.unit.d density,
            final o2 maxHeight, androidx.compose.runtime.r composer, int changed) {
        if (t.j()) {
            t.m(1931438630, changed, -1,
                    "com.renmero.mobile.android.lib.advertisement.ui.banner.doubletile.buildModifier (DoubleTileBannerContent.kt:220)");
        }
        boolean isMaxByOthers = heightSpec instanceof RowHeightSpec.MaxByOthersInRow;
        r result;
        if (isMaxByOthers && columns > 1 && limitHeight) {
            composer.X(-188287880);
            float minHeight = e.b(((RowHeightSpec.MaxByOthersInRow) heightSpec).getHeightResource(), composer, 0);
            float measuredHeight = density.O1(((Number) maxHeight.getValue()).intValue());
            r.a emptyModifier = r.M0;
            r sized = androidx.compose.foundation.layout.w3.c(rowScope,
                    a4.i(emptyModifier, h.g(Math.max(minHeight, measuredHeight))), 1.0F, false, 2, null);
            // maxHeight is the seventh parameter, so its slot is bits 19-21. The callback is
            // rebuilt when that slot equals 1048576, or when a composer call on maxHeight returns
            // true for the other slot values that pass the XOR test.
            boolean invalidate = (changed & 3670016 ^ 1572864) > 1048576 && composer.W(maxHeight)
                    || (changed & 1572864) == 1048576;
            Object cached = composer.E();
            if (invalidate || cached == androidx.compose.runtime.r.a_5.a()) {
                cached = (Function1) coordinates -> recordMaxRowHeight(maxHeight, (c0) coordinates);
                composer.v(cached);
            }
            result = sized.k1(o1.a(emptyModifier, (Function1) cached));
            composer.R();
        } else {
            composer.X(-187663571);
            r extra = r.M0;
            r filled = androidx.compose.foundation.layout.w3.c(rowScope, a4.d(extra, 0.0F, 1, null), 1.0F, false, 2,
                    null);
            if (measureHeight) {
                composer.X(-187522211);
                // Uses the same test as the fixed-height branch, written in hex (0x380000 is
                // 3670016 and 0x180000 is 1572864).
                boolean invalidate = (0x380000 & changed ^ 0x180000) > 1048576 && composer.W(maxHeight)
                        || (changed & 0x180000) == 1048576;
                Object cached = composer.E();
                if (invalidate || cached == androidx.compose.runtime.r.a_5.a()) {
                    cached = (Function1) coordinates -> recordLimitedRowHeight(maxHeight, (c0) coordinates);
                    composer.v(cached);
                }
                extra = o1.a(extra, (Function1) cached);
                composer.R();
            } else {
                composer.X(-187177212);
                composer.R();
            }
            // The recording callback, when there is one, is applied after the a4.d-derived
            // modifier. Otherwise the empty modifier is applied.
            result = filled.k1(extra);
            composer.R();
        }
        if (t.j()) {
            t.l();
        }
        return result;
    }

    /**
     * Takes the low 32 bits of coordinates.b() as the height and stores it only when it exceeds
     * the current value. The state therefore only grows: cells reporting 80, 120 and 100 leave
     * 120. Throws on a null coordinates argument.
     */
    public static final Unit recordMaxRowHeight(o2 maxHeight, c0 coordinates) {
        coordinates.getClass();
        int height = (int) (coordinates.b() & 4294967295L);
        if (height > ((Number) maxHeight.getValue()).intValue()) {
            maxHeight.setValue(height);
        }
        return Unit.INSTANCE;
    }

    /**
     * Uses the same raise-only logic as recordMaxRowHeight on the same shared state. Cells in the
     * measuring branch and in the fixed-height branch both feed one maximum.
     */
    public static final Unit recordLimitedRowHeight(o2 maxHeight, c0 coordinates) {
        coordinates.getClass();
        int height = (int) (coordinates.b() & 4294967295L);
        if (height > ((Number) maxHeight.getValue()).intValue()) {
            maxHeight.setValue(height);
        }
        return Unit.INSTANCE;
    }

    // Returns whether the row's heights are limited and whether any item sizes itself by the others in its row.
    public static final Pair heightLimitParams(int columns, int rowIndex, Function1 heightSpecProvider, List items,
            androidx.compose.runtime.r composer, int changed) {
        // One column always gives (true, false). Otherwise both flags start false and the row's
        // cells are scanned at rowIndex * columns + column. Indexes past the end of items are
        // skipped, so a short last row is handled here. View types 0 and 1 set limitHeight. Type 2
        // sets hasMaxByOthers and sets limitHeight only for a resource height above 0 dp. Any
        // other type calls si.a() and returns null instead of a pair.
        if (t.j()) {
            t.m(-1074669096, changed, -1,
                    "com.renmero.mobile.android.lib.advertisement.ui.banner.doubletile.heightLimitParams (DoubleTileBannerContent.kt:264)");
        }
        boolean hasMaxByOthers = false;
        boolean limitHeight = true;
        if (columns == 1) {
            composer.X(-780569402);
            composer.R();
        } else {
            composer.X(-791648181);
            limitHeight = false;
            hasMaxByOthers = false;
            for (int column = 0; column < columns; column++) {
                // For example, columns 2, rowIndex 1 and 3 items check indexes 2 and 3. Index 3 is
                // skipped, and an item of view type 0 at index 2 gives (true, false).
                int index = rowIndex * columns + column;
                if (index < items.size()) {
                    composer.X(-780335631);
                    RowHeightSpec heightSpec = (RowHeightSpec) heightSpecProvider.invoke(items.get(index));
                    int viewType = DoubleTileViewType.resolveViewType(heightSpec, 0);
                    if (viewType != 0 && viewType != 1) {
                        if (viewType != 2) {
                            composer.X(-1964834767);
                            composer.R();
                            si.a();
                            return null;
                        }
                        composer.X(-780062304);
                        // Type 2 casts the spec to MaxByOthersInRow. h.f compares its resource
                        // height with h.g(0.0F), and only a positive result sets limitHeight.
                        if (h.f(e.b(((RowHeightSpec.MaxByOthersInRow) heightSpec).getHeightResource(), composer, 0),
                                h.g(0.0F)) > 0) {
                            limitHeight = true;
                        }
                        composer.R();
                        hasMaxByOthers = true;
                    } else {
                        composer.X(-780190458);
                        composer.R();
                        limitHeight = true;
                    }
                    composer.R();
                } else {
                    composer.X(-779805686);
                    composer.R();
                }
            }
            composer.R();
        }
        // Boxes the flags as (limitHeight, hasMaxByOthers). Items reads them back in that order
        // through component1 and component2.
        Pair pair = TuplesKt.to(limitHeight, hasMaxByOthers);
        if (t.j()) {
            t.l();
        }
        return pair;
    }
}
