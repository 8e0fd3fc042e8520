/*
 * Holds two composable lambdas for the app language fragment, both built once in the static
 * initializer through p.b. contentLambda, which getContentLambda returns, runs themedContent, and
 * themedContent passes previewLambda to AppThemeKt.AppTheme. previewLambda runs routeContent,
 * which calls AppLanguageRouteKt.AppLanguageRoute. The content is therefore the route wrapped in
 * the app theme, and themedContent reads previewLambda only when it runs.
 */
package com.renmero.mobile.android.feature.settings.ui.applanguage;

import androidx.compose.runtime.internal.p;

import com.renmero.mobile.android.core.ui.AppThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AppLanguageComposables {
    public static final AppLanguageComposables INSTANCE = new AppLanguageComposables();
    public static Function2 previewLambda;
    public static Function2 contentLambda;

    static {
        // previewLambda is assigned first. themedContent reads this static field at call time, so
        // reassigning it changes what the themed content shows.
        previewLambda = p.b(259264874, false, new Function2() {
            @Override
            public final Object invoke(Object composer, Object changed) {
                return AppLanguageComposables.routeContent((androidx.compose.runtime.r) composer, ((Integer) changed).intValue());
            }
        });
        contentLambda = p.b(-515627052, false, new Function2() {
            @Override
            public final Object invoke(Object composer, Object changed) {
                return AppLanguageComposables.themedContent((androidx.compose.runtime.r) composer, ((Integer) changed).intValue());
            }
        });
    }

    public static Unit routeContent(androidx.compose.runtime.r composer, int changed) {
        // (changed & 3) != 2 is false only when the low two bits are exactly 2, as with changed 2
        // or 6, and then composer.N() replaces the body. Changed 0, 1 or 3 run the body.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(259264874, changed, -1, "com.renmero.mobile.android.feature.settings.ui.applanguage.ComposableSingletons$AppLanguageFragmentKt.lambda$259264874.<anonymous> (AppLanguageFragment.kt:18)");
            }
            AppLanguageRouteKt.AppLanguageRoute(null, composer, 0, 1);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getContentLambda() {
        return contentLambda;
    }

    public static Unit themedContent(androidx.compose.runtime.r composer, int changed) {
        // Uses the same gate as routeContent. The key passed to t.m here equals the one given to
        // p.b for contentLambda, just as routeContent's key equals previewLambda's.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-515627052, changed, -1, "com.renmero.mobile.android.feature.settings.ui.applanguage.ComposableSingletons$AppLanguageFragmentKt.lambda$-515627052.<anonymous> (AppLanguageFragment.kt:17)");
            }
            AppThemeKt.AppTheme(previewLambda, composer, 6);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }
}
