/*
 * Holds three composable lambdas created once as static fields. One draws the loading animation
 * sized to its image scope for a Coil Loading state, one draws the loaded image for a Success
 * state, and one draws a lazy list over a banner item list. The list lambda remembers its content
 * builder per list, and that builder registers one entry per item. Each entry is rendered by
 * LazyItemRenderer and gets a null content type from NullKeyFunction through LazyItemKey.
 */
package com.renmero.mobile.android.feature.advertisement.ui.banner.shoppable;

import androidx.compose.foundation.layout.h3;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import coil3.compose.AsyncImagePainter;
import coil3.compose.SubcomposeAsyncImageKt;
import coil3.compose.SubcomposeAsyncImageScope;

import com.renmero.mobile.android.lib.advertisement.ui.banner.advertising.compose.LoadingLottieAnimationViewKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function6;

public final class ShoppableBannerComposables {
    public static final ShoppableBannerComposables Instance = new ShoppableBannerComposables();

    /**
     * Wraps BannerContent$lambda$0 and casts its boxed arguments to the scope, Loading state,
     * Composer and an int flag; other types fail with ClassCastException.
     */
    public static Function4 bannerLambda = ComposableLambdaKt.composableLambdaInstance(58729626, false, new Function4() {
        @Override
        public Object invoke(Object o, Object o2, Object o3, Object o4) {
            return BannerContent$lambda$0((SubcomposeAsyncImageScope) o, (AsyncImagePainter.State.Loading) o2, (Composer) o3, ((Number) o4).intValue());
        }
    });
    /**
     * Same pattern for the Success state, delegating to AsyncImageContent$lambda$1.
     */
    public static Function4 imageLambda = ComposableLambdaKt.composableLambdaInstance(-2125984896, false, new Function4() {
        @Override
        public Object invoke(Object o, Object o2, Object o3, Object o4) {
            return AsyncImageContent$lambda$1((SubcomposeAsyncImageScope) o, (AsyncImagePainter.State.Success) o2, (Composer) o3, ((Number) o4).intValue());
        }
    });
    /**
     * Casts its six arguments to a modifier, an error content, the banner list, a padding, a
     * Composer and flags before delegating to LazyBannerList$lambda$2.
     */
    public static Function6 listLambda = ComposableLambdaKt.composableLambdaInstance(-922519681, false, new Function6() {
        @Override
        public Object invoke(Object o, Object o2, Object o3, Object o4, Object o5, Object o6) {
            return LazyBannerList$lambda$2((Modifier) o, (Function2) o2, (List) o3, (h3) o4, (Composer) o5, ((Number) o6).intValue());
        }
    });

    public final Function4 getImageLambda() {
        return imageLambda;
    }

    public final Function4 getBannerLambda() {
        return bannerLambda;
    }

    public static Unit BannerContent$lambda$0(SubcomposeAsyncImageScope item, AsyncImagePainter.State.Loading it, Composer composer, int index) {
        // A null scope or state throws NullPointerException here.
        item.getClass();
        it.getClass();

        // Only the scope is change-tracked; when its bit shows no change and shouldExecute
        // declines, the previous output is kept.
        if ((index & 6) == 0) {
            index |= composer.changed(item) ? 4 : 2;
        }

        if (composer.shouldExecute((index & 131) != 130, index & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(58729626, index, -1, "com.renmero.mobile.android.feature.advertisement.ui.banner.shoppable.ComposableSingletons$ShoppableBannerKt.lambda$58729626.<anonymous> (ShoppableBanner.kt:258)");
            }

            // The animation's modifier is matchParentSize from the image scope, so it takes the
            // bounds of the image box.
            LoadingLottieAnimationViewKt.loadingLottieAnimation(androidx.compose.ui.r.of(item.matchParentSize(Modifier.Companion)), androidx.compose.runtime.r.of(composer), 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit AsyncImageContent$lambda$1(SubcomposeAsyncImageScope item, AsyncImagePainter.State.Success it, Composer composer, int index) {
        item.getClass();
        it.getClass();

        if ((index & 6) == 0) {
            index |= composer.changed(item) ? 4 : 2;
        }

        if (composer.shouldExecute((index & 131) != 130, index & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2125984896, index, -1, "com.renmero.mobile.android.feature.advertisement.ui.banner.shoppable.ComposableSingletons$ShoppableBannerKt.lambda$-2125984896.<anonymous> (ShoppableBanner.kt:261)");
            }

            // Draws the image held by the scope's painter.
            SubcomposeAsyncImageKt.SubcomposeAsyncImageContent(item, null, null, null, null, null, 0.0f, null, false, composer, index & 14, 255);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * A null modifier, list or padding throws NullPointerException. Only the banner list is
     * compared for changes, by equals or by identity depending on a caller bit.
     */
    public static Unit LazyBannerList$lambda$2(Modifier modifier, Function2 errorContent, List bannerItems, h3 contentPadding, Composer composer, int index) {
        modifier.getClass();

        bannerItems.getClass();
        contentPadding.getClass();

        if ((index & 384) == 0) {
            index |= ((index & 512) == 0 ? composer.changed(bannerItems) : composer.changedInstance(bannerItems)) ? 256 : 128;
        }

        if (composer.shouldExecute((index & 8321) != 8320, index & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-922519681, index, -1, "com.renmero.mobile.android.feature.advertisement.ui.banner.shoppable.ComposableSingletons$ShoppableBannerKt.lambda$-922519681.<anonymous> (ShoppableBanner.kt:287)");
            }

            // The content builder is recreated when bannerItems changes, so the lazy list sees the
            // new entries; otherwise the remembered builder is reused.
            boolean changedListSize = (index & 896) == 256 || (index & 512) != 0 && composer.changedInstance(bannerItems);
            Object itemLambda = composer.rememberedValue();
            if (changedListSize || itemLambda == Composer.Companion.getEmpty()) {
                itemLambda = (Function1<LazyListScope, Unit>) lazyItems -> LazyBannerList$lambda$2$lambda$4$lambda$3(bannerItems, lazyItems);
                composer.updateRememberedValue(itemLambda);
            }

            // Only the remembered builder is passed to d.d; every other argument given is null or
            // false.
            androidx.compose.foundation.lazy.d.d(null, null, null, false, null, null, null, false, null, (Function1) itemLambda, composer, 0, 511);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Registers bannerItems.size() entries with no key, so entries are identified by position; an
     * empty list adds nothing. Each entry's content type is null, from NullKeyFunction via
     * LazyItemKey, and its content is a composable lambda around LazyItemRenderer.
     */
    public static final Unit LazyBannerList$lambda$2$lambda$4$lambda$3(List bannerItems, LazyListScope LazyItems) {
        LazyItems.getClass();

        NullKeyFunction contentTypeFunction = NullKeyFunction.Instance;
        LazyItems.items(bannerItems.size(), null, new LazyItemKey(contentTypeFunction, bannerItems), (Function4) ComposableLambdaKt.composableLambdaInstance(802480018, true,
                new LazyItemRenderer(bannerItems)));
        return Unit.INSTANCE;
    }
}
