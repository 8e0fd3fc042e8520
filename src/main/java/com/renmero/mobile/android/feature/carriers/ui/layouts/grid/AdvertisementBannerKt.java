/*
 * Renders horizontal advertisement banners inside a column and reports user actions on them to one
 * callback as CarrierGridBannerEvent values. AdvertisementBanner emits nothing when the banner
 * state is null or holds no banners. Otherwise it builds a column holding the HorizontalBanners
 * component and a second child sized from the theme's section spacing. Clicks, action clicks and
 * closes arrive through three remembered lambdas that delegate to onBannerClicked,
 * onBannerActionClicked and onBannerClosed. Each of these wraps its arguments into an event and
 * hands it to the same function1. rerunAdvertisementBanner re-enters AdvertisementBanner with the
 * original arguments when the registered restart scope fires.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.grid;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.res.e;

import com.renmero.mobile.android.feature.slot.ui.components.SlotsCommonComponents;
import com.renmero.mobile.android.lib.advertisement.domain.model.Advertisement;
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.HorizontalBannerState;
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.compose.HorizontalBanners;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

public abstract class AdvertisementBannerKt {

    /**
     * changed packs one field per parameter, 6 (values 2 or 4) for the banner state and 48 (values
     * 16 or 32) for the callback, plus bit 0.
     */
    public static final void AdvertisementBanner(final HorizontalBannerState horizontalBannerState, final Function1 function1, r composer, final int changed) {
        int dirty;
        // Throws NullPointerException at once when function1 is null, before any composer work;
        // horizontalBannerState is not checked here because a null state is handled below.
        function1.getClass();
        r restartComposer = composer.h(405622126);
        // When the caller left the state's field empty, dirty records 4 or 2 depending on W;
        // otherwise the caller's bits are kept as given.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.W(horizontalBannerState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.G(function1) ? 32 : 16;
        }
        // The body is skipped only when dirty & 19 equals 18, meaning the state field holds 2, the
        // callback field holds 16 and bit 0 is clear; for example dirty 18 takes the else branch,
        // while dirty 34 (callback recorded as 32) masks to 2 and runs the body.
        if (restartComposer.r((dirty & 19) != 18, dirty & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(405622126, dirty, -1, "com.renmero.mobile.android.feature.carriers.ui.layouts.grid.AdvertisementBanner (AdvertisementBanner.kt:19)");
            }
            // A null state and an empty banner collection both go to the else branch, which emits
            // no banners.
            if (horizontalBannerState != null && !((Collection) horizontalBannerState.getBanners()).isEmpty()) {
                restartComposer.X(2145975437);
                androidx.compose.ui.r.a modifier = androidx.compose.ui.r.M0;
                // Inlined Column layout node
                z0 measurePolicy = g0.a(k.a.k(), c.a_5.k(), restartComposer, 0);
                int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(restartComposer, 0));
                f0 localMap = restartComposer.t();
                androidx.compose.ui.r materialized = androidx.compose.ui.m.h(restartComposer, modifier);
                androidx.compose.ui.node.t.a uiNode = androidx.compose.ui.node.t.P0;
                Function0 nodeFactory = uiNode.k();
                if (restartComposer.k() == null) {
                    androidx.compose.runtime.m.d();
                }
                restartComposer.J();
                if (restartComposer.f()) {
                    restartComposer.M(nodeFactory);
                } else {
                    restartComposer.u();
                }
                r updater = b6.c(restartComposer);
                b6.g(updater, measurePolicy, uiNode.m());
                b6.g(updater, localMap, uiNode.o());
                b6.g(updater, compositeKeyHash, uiNode.l());
                b6.f(updater, uiNode.j());
                b6.g(updater, materialized, uiNode.n());
                k0 columnScope = k0.a_5;
                // dirty & 112 isolates the callback's field; only the value 32 forces the three
                // lambdas below to be rebuilt, e.g. dirty 34 gives 32 and rebuilds, while a
                // callback recorded as 16 keeps the stored ones.
                int functionChanged = dirty & 112;
                boolean clickInvalid = functionChanged == 32;
                Object rememberedClick = restartComposer.E();
                // A stored value equal to r.a_5.a() also triggers creation, which covers the first
                // pass; each new lambda is stored with v so later passes reuse it.
                if (clickInvalid || rememberedClick == r.a_5.a()) {
                    // The Integer argument is unboxed into onBannerClicked's int parameter, so it
                    // must not be null.
                    rememberedClick = (Function4) (advertisement, str, str2, num) -> {
                        return onBannerClicked(function1, (Advertisement) advertisement, (String) str, (String) str2, (Integer) num);
                    };
                    restartComposer.v(rememberedClick);
                }
                Function4 onClick = (Function4) rememberedClick;
                boolean actionInvalid = functionChanged == 32;
                Object rememberedAction = restartComposer.E();
                if (actionInvalid || rememberedAction == r.a_5.a()) {
                    rememberedAction = (Function5) (advertisement2, str3, str4, str5, num2) -> {
                        return onBannerActionClicked(function1, (Advertisement) advertisement2, (String) str3, (String) str4, (String) str5, (Integer) num2);
                    };
                    restartComposer.v(rememberedAction);
                }
                Function5 onActionClick = (Function5) rememberedAction;
                // Same rebuild rule as the two lambdas above; all three capture only function1, so
                // they need renewing only when its field says it changed.
                boolean closeInvalid = functionChanged == 32;
                Object rememberedClose = restartComposer.E();
                if (closeInvalid || rememberedClose == r.a_5.a()) {
                    rememberedClose = (Function1) horizontalBannerState2 -> {
                        return onBannerClosed(function1, (HorizontalBannerState) horizontalBannerState2);
                    };
                    restartComposer.v(rememberedClose);
                }
                Function1 onClose = (Function1) rememberedClose;
                // The start and end values both come from SlotsCommonComponents.getSpacing(),
                // while the top and bottom values come from the theme spacing object; all four go
                // to e3.p.
                float startPadding = e.b(SlotsCommonComponents.getSpacing(), restartComposer, 0);
                float endPadding = e.b(SlotsCommonComponents.getSpacing(), restartComposer, 0);
                SaltTheme saltTheme = SaltTheme.INSTANCE;
                // dirty & 14 forwards only the state's field, so HorizontalBanners sees whether
                // its first argument changed.
                HorizontalBanners.HorizontalBanners(horizontalBannerState, onClick, onActionClick, onClose, e3.p(modifier, startPadding, saltTheme.getSpacing(restartComposer, 6).getTopSpacing(), endPadding, saltTheme.getSpacing(restartComposer, 6).getBottomSpacing()), 0, restartComposer, dirty & 14, 32);
                // A second child of the column follows the banners, derived from the base modifier
                // and the theme's section spacing.
                androidx.compose.foundation.layout.d4.a(a4.i(a4.h(modifier, 0.0f, 1, null), saltTheme.getSpacing(restartComposer, 6).getSectionSpacing()), restartComposer, 0);
                restartComposer.x();
                restartComposer.R();
            } else {
                // The empty branch still opens and closes a group with its own key, keeping the
                // two branches distinct.
                restartComposer.X(-2147355276);
                restartComposer.R();
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            restartComposer.N();
        }
        // When l() returns a scope, it gets a lambda that calls rerunAdvertisementBanner with the
        // original changed value, not dirty; updatedChanged is ignored.
        s4 scopeUpdateScope = restartComposer.l();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.a((updatedComposer, updatedChanged) -> {
                rerunAdvertisementBanner(horizontalBannerState, function1, changed, updatedComposer, w3.a(changed | 1));
            });
        }
    }

    /**
     * Ignores ignoredChanged and ORs bit 0 into the original changed; an odd dirty can never make
     * dirty & 19 equal the even 18.
     */
    public static Unit rerunAdvertisementBanner(HorizontalBannerState horizontalBannerState, Function1 function1, int changed, r composer, int ignoredChanged) {
        AdvertisementBanner(horizontalBannerState, function1, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Sends a BannerClicked event with the advertisement, the first string and the int; str2 is
     * not used, and a null advertisement throws before function1 runs.
     */
    public static final Unit onBannerClicked(Function1 function1, Advertisement advertisement, String str, String str2, int i) {
        advertisement.getClass();
        function1.invoke(new CarrierGridBannerEvent.BannerClicked(advertisement, str, i));
        return Unit.INSTANCE;
    }

    /**
     * Sends a BannerImpressionClicked event with the advertisement, the first string and the int;
     * str2 and str3 are dropped, and a null advertisement throws before function1 runs.
     */
    public static final Unit onBannerActionClicked(Function1 function1, Advertisement advertisement, String str, String str2, String str3, int i) {
        advertisement.getClass();
        function1.invoke(new CarrierGridBannerEvent.BannerImpressionClicked(advertisement, str, i));
        return Unit.INSTANCE;
    }

    /**
     * Wraps the state handed back on close in a HorizontalBannerStateUpdated event; a null state
     * throws before function1 is invoked.
     */
    public static final Unit onBannerClosed(Function1 function1, HorizontalBannerState horizontalBannerState) {
        horizontalBannerState.getClass();
        function1.invoke(new CarrierGridBannerEvent.HorizontalBannerStateUpdated(horizontalBannerState));
        return Unit.INSTANCE;
    }
}
