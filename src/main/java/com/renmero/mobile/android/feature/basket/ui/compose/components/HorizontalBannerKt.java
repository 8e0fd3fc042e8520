/*
 * Adds the horizontal advertisement banner row to the basket list. horizontalBanner gives the
 * component scope the state's HorizontalBannerState only when it is non-null and holds at least
 * one banner; otherwise it passes null. The lambda it registers calls HorizontalBanner. That
 * function hands the state to HorizontalBanners together with three callbacks, for click,
 * impression and bind, and each one forwards to the shared AdvertisementCallbacks. The callbacks
 * are remembered across recompositions and rebuilt only when a different AdvertisementCallbacks
 * instance arrives.
 */
package com.renmero.mobile.android.feature.basket.ui.compose.components;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.renmero.mobile.android.feature.basket.ui.BasketViewState;
import com.renmero.mobile.android.lib.advertisement.AdvertisementCallbacks;
import com.renmero.mobile.android.lib.advertisement.AdvertisementListener;
import com.renmero.mobile.android.lib.advertisement.domain.model.Advertisement;
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.HorizontalBannerState;
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.compose.HorizontalBanners;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;

public abstract class HorizontalBannerKt {
    public static Unit HorizontalBanner(final AdvertisementCallbacks advertisementCallbacks, LazyItemScope eVar, HorizontalBannerState horizontalBannerState, Composer composer, int i) {
        // If neither bit of 48 is set, the composer compares the banner state by equality and
        // records 32 for changed or 16 for unchanged.
        if ((i & 48) == 0) {
            i |= composer.changed(horizontalBannerState) ? 32 : 16;
        }
        // The body can be skipped only when the state is known to be unchanged (16), bit 128 is
        // set and the force bit 1 is clear.
        if (composer.shouldExecute((i & 145) != 144, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1064136786, i, -1, "com.renmero.mobile.android.feature.basket.ui.compose.components.horizontalBanner.<anonymous> (HorizontalBanner.kt:11)");
            }
            // Each remember block reads the next remembered slot by position, so the three blocks
            // must keep this order. A new advertisementCallbacks instance, or an empty slot on the
            // first run, replaces the stored lambda so it stops calling an earlier listener.
            boolean changedCallbacks = composer.changedInstance(advertisementCallbacks);
            Object objE = composer.rememberedValue();
            if (changedCallbacks || objE == Composer.Companion.getEmpty()) {
                objE = (Function4) (banner, location, source, position) -> HorizontalBanner$lambda$2$lambda$0(advertisementCallbacks,
                        (Advertisement) banner, (String) location, (String) source, (Integer) position);
                composer.updateRememberedValue(objE);
            }
            Function4 onClick = (Function4) objE;
            boolean changedCallbacks2 = composer.changedInstance(advertisementCallbacks);
            Object objE2 = composer.rememberedValue();
            if (changedCallbacks2 || objE2 == Composer.Companion.getEmpty()) {
                objE2 = (Function5) (banner, location, source, subtitle, position) -> HorizontalBanner$lambda$2$lambda$1(advertisementCallbacks,
                        (Advertisement) banner, (String) location, (String) source, (String) subtitle, (Integer) position);
                composer.updateRememberedValue(objE2);
            }
            Function5 onImpression = (Function5) objE2;
            boolean changedCallbacks3 = composer.changedInstance(advertisementCallbacks);
            Object objE3 = composer.rememberedValue();
            if (changedCallbacks3 || objE3 == Composer.Companion.getEmpty()) {
                objE3 = (Function1) state -> HorizontalBanner$lambda$2$lambda$2(advertisementCallbacks, (HorizontalBannerState) state);
                composer.updateRememberedValue(objE3);
            }
            // i >> 3 & 14 moves the state's change bits from this function's slot (16 or 32) to
            // the first-argument slot of HorizontalBanners (2 or 4). For example, i = 32 gives 4,
            // which means changed.
            HorizontalBanners.HorizontalBanners(horizontalBannerState, onClick, onImpression, (Function1) objE3, null, 0, composer, i >> 3 & 14, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static final void horizontalBanner(BasketComponentScope basketComponentScope, BasketViewState.Basket.WithItemsOrEditing withItemsState, final AdvertisementCallbacks advertisementCallbacks) {
        basketComponentScope.getClass();
        withItemsState.getClass();
        advertisementCallbacks.getClass();
        HorizontalBannerState horizontalBannerState = withItemsState.getHorizontalBannerState();
        // The cast to Collection is used only to test emptiness, so an empty banner list is
        // handled the same way as no state.
        BasketComponentScope.basketComponent$default(basketComponentScope,
                horizontalBannerState != null && !((Collection) horizontalBannerState.getBanners()).isEmpty() ? horizontalBannerState : null, false,
                ComposableLambdaKt.composableLambdaInstance(1064136786, true,
                (Function4) (scope, state, composer, changed) -> HorizontalBanner(advertisementCallbacks,
                (LazyItemScope) scope, (HorizontalBannerState) state, (Composer) composer, (Integer) changed)), 2, null);
    }

    /**
     * Click callback. Intrinsics throws if banner is null; otherwise banner, location, source and
     * position go to onBannerClickWithDefaults.
     */
    public static final Unit HorizontalBanner$lambda$2$lambda$0(AdvertisementCallbacks advertisementCallbacks, Advertisement banner, String location, String source, int i) {
        Intrinsics.checkNotNullParameter(banner, "banner");
        AdvertisementListener.onBannerClickWithDefaults(advertisementCallbacks, banner, location, source, i, null, 16, null);
        return Unit.INSTANCE;
    }

    /**
     * Impression callback. It also throws on a null banner and forwards the subtitle along with
     * the click arguments to onBannerImpressionWithDefaults.
     */
    public static final Unit HorizontalBanner$lambda$2$lambda$1(AdvertisementCallbacks advertisementCallbacks, Advertisement banner, String location, String source, String subtitle, int i) {
        Intrinsics.checkNotNullParameter(banner, "banner");
        AdvertisementListener.onBannerImpressionWithDefaults(advertisementCallbacks, banner, location, source, subtitle, i, null, null, 96, null);
        return Unit.INSTANCE;
    }

    /**
     * Bind callback. It passes a non-null state straight to bindHorizontalBanner.
     */
    public static final Unit HorizontalBanner$lambda$2$lambda$2(AdvertisementCallbacks advertisementCallbacks, HorizontalBannerState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        advertisementCallbacks.bindHorizontalBanner(state);
        return Unit.INSTANCE;
    }
}
