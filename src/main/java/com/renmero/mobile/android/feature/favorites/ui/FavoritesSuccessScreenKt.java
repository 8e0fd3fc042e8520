/*
 * Draws the favorites list once products have loaded. favoritesSuccessScreen computes change flags
 * for its fifteen parameters, then wraps favoritesSuccessScreenContent in
 * ProvideImpressionFastState with u5Var, and it re-enters through favoritesSuccessScreenWithState.
 * The content derives the banner lists, the grid dependencies and the grid items, each cached
 * against its inputs. It then passes buildFavoritesList$lambda$5 to the lazy list, which adds, in
 * order: optional horizontal banners, the sort-and-filter row, the grid items and a single footer
 * item. Banner callbacks reach FavoritesScreenCallbacks and do nothing when it is null.
 */
package com.renmero.mobile.android.feature.favorites.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.lazy.q0;
import androidx.compose.foundation.lazy.y0;
import androidx.compose.runtime.m5;
import androidx.compose.runtime.q2;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.u5;
import androidx.compose.runtime.w3;
import androidx.compose.ui.platform.e6;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.platform.y4;
import androidx.compose.ui.unit.d;
import androidx.compose.ui.unit.h;

import com.renmero.mobile.android.core.analytics.events.ScreenName;
import com.renmero.mobile.android.core.ui.list.BackToTopKt;
import com.renmero.mobile.android.core.ui.pharmacybadge.PharmacyBadgeFooterKt;
import com.renmero.mobile.android.core.ui.utils.ImpressionFastKt;
import com.renmero.mobile.android.feature.favorites.grid.FavoritesGridAssemblyDeps;
import com.renmero.mobile.android.lib.advertisement.AdvertisementListener;
import com.renmero.mobile.android.lib.advertisement.domain.model.AdPlacement;
import com.renmero.mobile.android.lib.advertisement.domain.model.Advertisement;
import com.renmero.mobile.android.lib.advertisement.domain.model.AdvertisingBanners;
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.HorizontalBannerState;
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.compose.HorizontalBanners;
import com.renmero.mobile.android.lib.advertisement.util.AdvertisementListFilters;
import com.renmero.mobile.android.lib.filters.ui.SortAndFilterCallbacks;
import com.renmero.mobile.android.lib.filters.ui.SortAndFilterComposeViewKt;
import com.renmero.mobile.android.lib.filters.ui.SortAndFilterState;
import com.renmero.mobile.android.lib.product.card.ProductCardContract;
import com.renmero.mobile.android.lib.product.ui.composables.grid.LoadMoreProductsKt;

import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

public abstract class FavoritesSuccessScreenKt {

    /**
     * i13 holds three flag bits per parameter for the first ten parameters, from productsState at
     * 2/4/8 up to fVar at 268435456/536870912/1073741824, plus a separate bit 0. i14 holds the
     * same layout for the last five parameters.
     */
    public static final void favoritesSuccessScreen(final FavoritesProductsState.ScreenState.ContentState.ProductsState productsState, final u5 u5Var, final y0 y0Var, final int i12, final float f12, final float f13, final float f14, final boolean z12, final FavoritesGridParams oVar, final FavoritesScreenCallbacks fVar, final ProductCardContract productCardContract, final Function0 function0, final Function0 function02, final Function0 function03, final Function2 function2, r rVar, final int i13, final int i14) {
        int i15;
        int i16;
        r rVarH = rVar.h(35624682);
        // For each parameter whose two low flag bits are clear, the higher bit (4, 32, 256, …) is
        // set when the composer check returns true, and the lower bit (2, 16, 128, …) otherwise.
        // For productsState, oVar, fVar and productCardContract, the third bit selects rVarH.G
        // over rVarH.W.
        if ((i13 & 6) == 0) {
            i15 = (((i13 & 8) == 0 ? rVarH.W(productsState) : rVarH.G(productsState)) ? 4 : 2) | i13;
        } else {
            i15 = i13;
        }
        if ((i13 & 48) == 0) {
            i15 |= rVarH.W(u5Var) ? 32 : 16;
        }
        if ((i13 & 384) == 0) {
            i15 |= rVarH.W(y0Var) ? 256 : 128;
        }
        if ((i13 & 3072) == 0) {
            i15 |= rVarH.c(i12) ? 2048 : 1024;
        }
        if ((i13 & 24576) == 0) {
            i15 |= rVarH.b(f12) ? 16384 : 8192;
        }
        if ((196608 & i13) == 0) {
            i15 |= rVarH.b(f13) ? 131072 : 65536;
        }
        if ((1572864 & i13) == 0) {
            i15 |= rVarH.b(f14) ? 1048576 : 524288;
        }
        if ((12582912 & i13) == 0) {
            i15 |= rVarH.a(z12) ? 8388608 : 4194304;
        }
        if ((100663296 & i13) == 0) {
            i15 |= ((134217728 & i13) == 0 ? rVarH.W(oVar) : rVarH.G(oVar)) ? 67108864 : 33554432;
        }
        if ((805306368 & i13) == 0) {
            i15 |= ((1073741824 & i13) == 0 ? rVarH.W(fVar) : rVarH.G(fVar)) ? 536870912 : 268435456;
        }
        // The second word repeats the layout from bit 1, starting with productCardContract; the
        // three click lambdas and function2 are always checked with G.
        if ((i14 & 6) == 0) {
            i16 = i14 | (((i14 & 8) == 0 ? rVarH.W(productCardContract) : rVarH.G(productCardContract)) ? 4 : 2);
        } else {
            i16 = i14;
        }
        if ((i14 & 48) == 0) {
            i16 |= rVarH.G(function0) ? 32 : 16;
        }
        if ((i14 & 384) == 0) {
            i16 |= rVarH.G(function02) ? 256 : 128;
        }
        if ((i14 & 3072) == 0) {
            i16 |= rVarH.G(function03) ? 2048 : 1024;
        }
        if ((i14 & 24576) == 0) {
            i16 |= rVarH.G(function2) ? 16384 : 8192;
        }
        // The first argument is false only when bit 0 of i15 is clear and every lower flag bit is
        // set in both words: 2, 16, 128, … summing to 306783378 in i15, and 2, 16, 128, 1024, 8192
        // summing to 9362 in i16. In that case the body is skipped.
        if (!rVarH.r((306783379 & i15) != 306783378 || (9363 & i16) != 9362, i15 & 1)) {
            rVarH.N();
        } else {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(35624682, i15, i16, "com.renmero.mobile.android.feature.favorites.ui.FavoritesSuccessScreen (FavoritesSuccessScreen.kt:56)");
            }
            // u5Var's flags sit at 16/32 in i15; shifting right by 3 and masking with 14 moves
            // them to 2/4, so 32 becomes 4.
            ImpressionFastKt.ProvideImpressionFastState(u5Var, null, androidx.compose.runtime.internal.p.d(-2136169564, true, new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    // The wrapped content captures every parameter except u5Var, which only the
                    // wrapper receives.
                    return FavoritesSuccessScreenKt.favoritesSuccessScreenContent(productsState, f12, fVar, productCardContract, i12, y0Var, f13, f14, oVar, function2, z12, function0, function02, function03, (r) obj, ((Integer) obj2).intValue());
                }
            }, rVarH, 54), rVarH, ((i15 >> 3) & 14) | 384, 2);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        }
        // When rVarH.l() returns a non-null s4, the registered function re-enters through
        // favoritesSuccessScreenWithState with the same captured arguments and the original flag
        // words.
        s4 sVarL = rVarH.l();
        if (sVarL != null) {
            sVarL.a(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return FavoritesSuccessScreenKt.favoritesSuccessScreenWithState(productsState, u5Var, y0Var, i12, f12, f13, f14, z12, oVar, fVar, productCardContract, function0, function02, function03, function2, i13, i14, (r) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    public static Unit favoritesSuccessScreenWithState(final FavoritesProductsState.ScreenState.ContentState.ProductsState state, final u5 bannersState, final y0 listState, final int i12, final float f12, final float f13, final float f14, final boolean z12, final FavoritesGridParams gridFactory, final FavoritesScreenCallbacks callbacks, final ProductCardContract productCardContract, final Function0 onRetryClick, final Function0 onLoadMoreClick, final Function0 onEmptyStateActionClick, final Function2 sortContent, int i13, int i14, r composer, int i15) {
        // Bit 0 is set in the first word before both words go through w3.a. Bit 0 is what
        // favoritesSuccessScreen passes as the second argument of rVarH.r.
        favoritesSuccessScreen(state, bannersState, listState, i12, f12, f13, f14, z12, gridFactory, callbacks, productCardContract, onRetryClick, onLoadMoreClick, onEmptyStateActionClick, sortContent, composer, w3.a(i13 | 1), w3.a(i14));
        return Unit.INSTANCE;
    }

    /**
     * Derives, in order: the extracted banners, the in-grid modules, the in-grid banners, the half
     * spacing, the grid dependencies and the grid items. Each is cached and rebuilt only when its
     * own inputs change, and the method then hands a cached list builder to lazy.d.c.
     */
    public static Unit favoritesSuccessScreenContent(final FavoritesProductsState.ScreenState.ContentState.ProductsState productsState, final float f12, final FavoritesScreenCallbacks fVar, ProductCardContract productCardContract, final int i12, y0 y0Var, final float f13, final float f14, final FavoritesGridParams oVar, final Function2 function2, final boolean z12, final Function0 function0, final Function0 function02, final Function0 function03, r rVar, int i13) {
        if (!rVar.r((i13 & 3) != 2, i13 & 1)) {
            rVar.N();
        } else {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-2136169564, i13, -1, "com.renmero.mobile.android.feature.favorites.ui.FavoritesSuccessScreen.<anonymous> (FavoritesSuccessScreen.kt:57)");
            }
            // Rebuilt only when getAdvertisingBanners() changes; the object wraps extractBanners,
            // so the filtered list follows productsState.
            boolean zW = rVar.W(productsState.getAdvertisingBanners());
            Object objE = rVar.E();
            if (zW || objE == r.Companion.a()) {
                objE = m5.e(new Function0() {
                    @Override
                    public final Object invoke() {
                        return FavoritesSuccessScreenKt.extractBanners(productsState);
                    }
                });
                rVar.v(objE);
            }
            final u5 u5Var = (u5) objE;
            boolean zW2 = rVar.W(productsState.getAdvertisingBanners());
            Object objE2 = rVar.E();
            if (zW2 || objE2 == r.Companion.a()) {
                AdvertisingBanners advertisingBanners = productsState.getAdvertisingBanners();
                // A null container and a null module list both end up as an empty list in the
                // stored state.
                List list = advertisingBanners != null ? advertisingBanners.getInGridModules() : null;
                objE2 = m5.j(list == null ? kotlin.collections.CollectionsKt.emptyList() : list, null, 2, null);
                rVar.v(objE2);
            }
            q2 q2Var = (q2) objE2;
            // Keyed on the list currently held by u5Var, so mapBanners reruns its in-grid filter
            // when the extracted banners change.
            boolean zW3 = rVar.W(getBannerItems(u5Var));
            Object objE3 = rVar.E();
            if (zW3 || objE3 == r.Companion.a()) {
                objE3 = m5.e(new Function0() {
                    @Override
                    public final Object invoke() {
                        return FavoritesSuccessScreenKt.mapBanners(u5Var);
                    }
                });
                rVar.v(objE3);
            }
            u5 u5Var2 = (u5) objE3;
            // Half the item spacing; for example, f12 = 16 gives 8. Only the list builder gets
            // this half, while the full f12 goes to the sort-and-filter row.
            final float halfSpacing = h.g(f12 / 2.0f);
            d dVar = (d) rVar.p(y4.P());
            boolean zW4 = rVar.W(dVar);
            Object objE4 = rVar.E();
            if (zW4 || objE4 == r.Companion.a()) {
                // dVar.Z1 turns halfSpacing into floatValue, cached until dVar changes; floatValue
                // is used only as a cache key for the grid dependencies.
                objE4 = dVar.Z1(halfSpacing);
                rVar.v(objE4);
            }
            float floatValue = ((Number) objE4).floatValue();
            UUID uuid = productsState.getPageViewId();
            boolean isEnabled = productsState.isEligibleForQuickAdd();
            // | is used rather than ||, so every check runs on each pass. A change in page view
            // id, callbacks, card contract, floatValue, i12 or quick-add eligibility yields a new
            // FavoritesGridAssemblyDeps.
            boolean zChanged = rVar.W(uuid) | rVar.W(fVar) | rVar.W(productCardContract);
            boolean zChanged2 = rVar.b(floatValue) | zChanged | rVar.c(i12) | rVar.a(isEnabled);
            Object objE5 = rVar.E();
            if (zChanged2 || objE5 == r.Companion.a()) {
                // Built with the fixed ScreenName.FAVOURITES and AdPlacement.FAVOURITE, plus
                // function2 from the caller.
                FavoritesGridAssemblyDeps newDeps = new FavoritesGridAssemblyDeps(ScreenName.FAVOURITES, productsState.getPageViewId(), fVar, productCardContract, function2, AdPlacement.FAVOURITE, productsState.isEligibleForQuickAdd());
                rVar.v(newDeps);
                objE5 = newDeps;
            }
            FavoritesGridAssemblyDeps gridDeps = (FavoritesGridAssemblyDeps) objE5;
            List mappedBanners = getMappedBanners(u5Var2);
            List products = productsState.getProducts();
            List gridAdvertisements = getFavoriteItems(q2Var);
            // The grid list is rebuilt when the in-grid banners, products, in-grid modules, i12 or
            // the deps object change; a new deps instance alone is enough.
            boolean zChanged3 = rVar.W(mappedBanners) | rVar.W(products) | rVar.W(gridAdvertisements) | rVar.c(i12) | rVar.W(gridDeps);
            Object objE6 = rVar.E();
            if (zChanged3 || objE6 == r.Companion.a()) {
                // The last argument is true only when getNextPageToken() is null. This is the same
                // token test footerItems uses when choosing the load-more row.
                objE6 = oVar.getGrid().buildGrid(getMappedBanners(u5Var2), productsState.getProducts(), getFavoriteItems(q2Var), i12, gridDeps, productsState.getCategoryData().getNextPageToken() == null);
                rVar.v(objE6);
            }
            final List items = (List) objE6;
            // The string "favorites_list_screen" is attached to the list modifier through v6.a,
            // and a nested-scroll modifier built from e6.h is added after it.
            androidx.compose.ui.r modifier = androidx.compose.ui.input.nestedscroll.e.b(v6.a(a4.f(androidx.compose.ui.r.M0, 0.0f, 1, null), "favorites_list_screen"), e6.h(null, rVar, 0, 1), null, 2, null);
            boolean zChanged4 = rVar.G(productsState) | rVar.G(fVar) | rVar.b(f13) | rVar.b(f14);
            // The builder is recreated whenever any captured value differs, including items, so a
            // rebuilt grid list reaches the lazy list.
            boolean zChanged5 = zChanged4 | rVar.b(halfSpacing) | rVar.b(f12) | rVar.c(i12) | rVar.G(oVar) | rVar.G(items) | rVar.W(function2) | rVar.a(z12) | rVar.W(function0) | rVar.W(function02) | rVar.W(function03);
            Object objE7 = rVar.E();
            if (zChanged5 || objE7 == r.Companion.a()) {
                objE7 = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        return FavoritesSuccessScreenKt.buildFavoritesList$lambda$5(productsState, fVar, f13, f14, halfSpacing, f12, i12, oVar, items, function2, z12, function0, function02, function03, (q0) obj);
                    }
                };
                rVar.v(objE7);
            }
            // y0Var comes from the caller and is passed through unchanged, together with the
            // modifier and the cached builder.
            androidx.compose.foundation.lazy.d.c(modifier, y0Var, null, false, null, null, null, false, null, (Function1) objE7, rVar, 0, 508);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Adapter used by the Function4 impression callback; it only forwards to trackBannerShown.
     */
    public static Unit trackBannerShown$lambda$0(FavoritesScreenCallbacks fVar, Advertisement advertisement, String str, String str2, int i12) {
        return trackBannerShown(fVar, advertisement, str, str2, i12);
    }

    /**
     * Three banner callbacks are cached, each rebuilt only when fVar changes, and passed with the
     * modifier rVar to HorizontalBanners. A null fVar is tolerated because each target checks for
     * null.
     */
    public static Unit horizontalBannersModel$lambda$4$lambda$3(HorizontalBannerState horizontalBannerState, final FavoritesScreenCallbacks fVar, androidx.compose.ui.r rVar, androidx.compose.foundation.lazy.e eVar, r rVar2, int i12) {
        if (!rVar2.r((i12 & 17) != 16, i12 & 1)) {
            rVar2.N();
        } else {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-494451918, i12, -1, "com.renmero.mobile.android.feature.favorites.ui.horizontalBannersModel.<anonymous> (FavoritesSuccessScreen.kt:214)");
            }
            boolean zG = rVar2.G(fVar);
            Object objE = rVar2.E();
            if (zG || objE == r.Companion.a()) {
                objE = new Function4() {
                    @Override
                    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
                        return FavoritesSuccessScreenKt.trackBannerShown$lambda$0(fVar, (Advertisement) obj, (String) obj2, (String) obj3, ((Integer) obj4).intValue());
                    }
                };
                rVar2.v(objE);
            }
            Function4 function4 = (Function4) objE;
            boolean zG2 = rVar2.G(fVar);
            Object objE2 = rVar2.E();
            if (zG2 || objE2 == r.Companion.a()) {
                objE2 = new Function5() {
                    @Override
                    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
                        return FavoritesSuccessScreenKt.trackBannerTapped$lambda$1(fVar, (Advertisement) obj, (String) obj2, (String) obj3, (String) obj4, ((Integer) obj5).intValue());
                    }
                };
                rVar2.v(objE2);
            }
            Function5 function5 = (Function5) objE2;
            boolean zG3 = rVar2.G(fVar);
            Object objE3 = rVar2.E();
            if (zG3 || objE3 == r.Companion.a()) {
                objE3 = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        return FavoritesSuccessScreenKt.notifyBannerClicked(fVar, (HorizontalBannerState) obj);
                    }
                };
                rVar2.v(objE3);
            }
            HorizontalBanners.HorizontalBanners(horizontalBannerState, function4, function5, (Function1) objE3, rVar, 0, rVar2, 0, 32);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Adapter for the Function5 tap callback; it forwards to trackBannerTapped.
     */
    public static Unit trackBannerTapped$lambda$1(FavoritesScreenCallbacks fVar, Advertisement advertisement, String str, String str2, String str3, int i12) {
        return trackBannerTapped(fVar, advertisement, str, str2, str3, i12);
    }

    /**
     * Draws the sort-and-filter row with modifier rVar and the full spacing wrapped by k.a.r; the
     * skip test uses mask 17, as the banner item lambda does.
     */
    public static Unit sortAndFilter$lambda$2(androidx.compose.ui.r rVar, float f12, SortAndFilterState sortAndFilterState, SortAndFilterCallbacks sortAndFilterCallbacks, int i12, androidx.compose.foundation.lazy.e eVar, r rVar2, int i13) {
        if (!rVar2.r((i13 & 17) != 16, i13 & 1)) {
            rVar2.N();
        } else {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-1134340900, i13, -1, "com.renmero.mobile.android.feature.favorites.ui.sortAndFilter.<anonymous> (FavoritesSuccessScreen.kt:197)");
            }
            SortAndFilterComposeViewKt.SortAndFilterRow(rVar, k.a.r(f12), sortAndFilterState, sortAndFilterCallbacks, i12, rVar2, SortAndFilterState.$stable << 6);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * A missing AdvertisingBanners and a null banner list both become an empty list, so
     * filterOutRightDoubleTiles never receives null.
     */
    public static final List extractBanners(FavoritesProductsState.ScreenState.ContentState.ProductsState productsState) {
        List banners;
        AdvertisingBanners advertisingBanners = productsState.getAdvertisingBanners();
        if (advertisingBanners == null || (banners = advertisingBanners.getBanners()) == null) {
            banners = kotlin.collections.CollectionsKt.emptyList();
        }
        return AdvertisementListFilters.filterOutRightDoubleTiles(banners);
    }

    /**
     * Reads the extracted-banner state. getMappedBanners applies the same cast to the in-grid
     * state, so each getter must be given the matching u5.
     */
    public static final List getBannerItems(u5 u5Var) {
        return (List) u5Var.getValue();
    }

    public static final List getFavoriteItems(q2 q2Var) {
        return (List) q2Var.getValue();
    }

    /**
     * Second filtering stage: banners that already passed filterOutRightDoubleTiles are narrowed
     * by filterWithinGridTiles.
     */
    public static final List mapBanners(u5 u5Var) {
        return AdvertisementListFilters.filterWithinGridTiles(getBannerItems(u5Var));
    }

    public static final List getMappedBanners(u5 u5Var) {
        return (List) u5Var.getValue();
    }

    /**
     * The floats arrive shifted from the caller: f12 and f13 here are the caller's f13 and f14,
     * f14 is the half spacing, and f15 is the caller's full spacing. Items are added in list
     * order: banners, sort row, grid, footer.
     */
    public static final Unit buildFavoritesList$lambda$5(FavoritesProductsState.ScreenState.ContentState.ProductsState productsState, FavoritesScreenCallbacks fVar, float f12, float f13, float f14, float f15, int i12, FavoritesGridParams oVar, List list, Function2 function2, boolean z12, Function0 function0, Function0 function02, Function0 function03, q0 q0Var) {
        HorizontalBannerState horizontalBannerState = productsState.getHorizontalBannerState();
        androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
        // The banner modifier passes 0 where the sort row's modifier passes f14, the half spacing;
        // the other three values match.
        horizontalBannersModel(q0Var, horizontalBannerState, fVar, e3.q(modifierCompanion, f12, f13, f12, 0.0f, 8, null));
        androidx.compose.ui.r rVarP = e3.p(modifierCompanion, f12, f13, f12, f14);
        sortAndFilter(q0Var, f15, productsState.getSortAndFilterState(), fVar, i12, rVarP);
        // Grid items come after the sort row and receive i12, the caller's f13 and the half
        // spacing.
        oVar.getRenderer().addGridItems(list, q0Var, i12, f12, f14, function2);
        footerItems(q0Var, productsState, z12, i12, function0, function02, function03);
        return Unit.INSTANCE;
    }

    /** Adds the last list item: the error row, the load-more item, the pharmacy badge or the back-to-top item. */
    public static final void footerItems(q0 q0Var, FavoritesProductsState.ScreenState.ContentState.ProductsState productsState, boolean z12, int i12, Function0 function0, Function0 function02, Function0 function03) {
        // Checked in this order, so an error row replaces load-more even when a next page token
        // exists. For example, an error plus a token gives only the error row.
        if (productsState.getError() != null) {
            FavoritesErrorScreenKt.errorRow(q0Var, productsState.getError(), function0);
        } else if (productsState.getCategoryData().getNextPageToken() != null) {
            LoadMoreProductsKt.loadMoreRow(q0Var, "favorites_load_more", i12, function02);
        } else if (z12) {
            PharmacyBadgeFooterKt.pharmacyBadgeRowDefault(q0Var, function03, false, 2, null);
        } else {
            BackToTopKt.backToTopSpacer(q0Var);
        }
    }

    /**
     * Adds no item when the banner state is null; this item passes null where the sort row passes
     * its string.
     */
    public static final void horizontalBannersModel(q0 q0Var, final HorizontalBannerState horizontalBannerState, final FavoritesScreenCallbacks fVar, final androidx.compose.ui.r rVar) {
        if (horizontalBannerState != null) {
            q0.e(q0Var, null, null, androidx.compose.runtime.internal.p.b(-494451918, true, new Function3() {
                @Override
                public final Object invoke(Object obj, Object obj2, Object obj3) {
                    return FavoritesSuccessScreenKt.horizontalBannersModel$lambda$4$lambda$3(horizontalBannerState, fVar, rVar, (androidx.compose.foundation.lazy.e) obj, (r) obj2, ((Integer) obj3).intValue());
                }
            }), 3, null);
        }
    }

    /**
     * A null fVar makes this a no-op; otherwise the impression is forwarded with three of its
     * extra arguments set to null.
     */
    public static final Unit trackBannerShown(FavoritesScreenCallbacks fVar, Advertisement advertisement, String str, String str2, int i12) {
        if (fVar != null) {
            fVar.onBannerImpression(advertisement, str, str2, null, i12, null, null);
        }
        return Unit.INSTANCE;
    }

    /**
     * Uses the same null guard; it forwards advertisement, str, str2 and i12 to onBannerClick with
     * a null last argument.
     */
    public static final Unit trackBannerTapped(FavoritesScreenCallbacks fVar, Advertisement advertisement, String str, String str2, String str3, int i12) {
        if (fVar != null) {
            fVar.onBannerClick(advertisement, str, str2, i12, null);
        }
        return Unit.INSTANCE;
    }

    /**
     * Forwards the banner state to fVar.bindHorizontalBanner, or does nothing when fVar is null.
     */
    public static final Unit notifyBannerClicked(FavoritesScreenCallbacks fVar, HorizontalBannerState horizontalBannerState) {
        if (fVar != null) {
            fVar.bindHorizontalBanner(horizontalBannerState);
        }
        return Unit.INSTANCE;
    }

    public static final void sortAndFilter(q0 q0Var, final float f12, final SortAndFilterState sortAndFilterState, final SortAndFilterCallbacks sortAndFilterCallbacks, final int i12, final androidx.compose.ui.r rVar) {
        // "sort_and_filter" is passed as the first argument of q0.e, where the banner item passes
        // null.
        q0.e(q0Var, "sort_and_filter", null, androidx.compose.runtime.internal.p.b(-1134340900, true, new Function3() {
            @Override
            public final Object invoke(Object obj, Object obj2, Object obj3) {
                return FavoritesSuccessScreenKt.sortAndFilter$lambda$2(rVar, f12, sortAndFilterState, sortAndFilterCallbacks, i12, (androidx.compose.foundation.lazy.e) obj, (r) obj2, ((Integer) obj3).intValue());
            }
        }), 2, null);
    }
}
