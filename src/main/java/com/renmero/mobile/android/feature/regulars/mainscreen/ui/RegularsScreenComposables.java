/*
 * Holds fixed composable lambdas for the regulars screen, each created once in a static field
 * through p.b with its own integer key. The lazy-item lambdas draw the full loading skeleton, the
 * load-more skeleton or otherProductsHeaderPreview. The Function2 lambdas take only the composer
 * and flags: one draws nothing, one draws a padded Loading indicator, and listContentLambda builds
 * a lazy column whose content function, addLoadingItem, adds one trailingSpacerLambda item. Each
 * Object-typed invoke casts its arguments and unboxes changed before calling the typed invoke.
 * Each typed invoke draws only when composer.r accepts its mask, and otherwise calls composer.N().
 */
package com.renmero.mobile.android.feature.regulars.mainscreen.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.lazy.d;
import androidx.compose.foundation.lazy.q0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.t;

import com.renmero.mobile.android.core.ui.LoadingScreenKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RegularsScreenComposables {
    /**
     * This single shared instance exposes the getters; the lambdas themselves live in static
     * fields.
     */
    public static final RegularsScreenComposables instance = new RegularsScreenComposables();

    public static kotlin.jvm.functions.Function3 loadingScreenLambda = p.b(1396548476, false, new kotlin.jvm.functions.Function3() {
        @Override
        public Object invoke(Object item, Object composer, Object changed) {
            return invoke((androidx.compose.foundation.lazy.e) item, (androidx.compose.runtime.r) composer, ((Number) changed).intValue());
        }

        public final Unit invoke(androidx.compose.foundation.lazy.e item, androidx.compose.runtime.r composer, int changed) {
            item.getClass();
            // Only this item lambda folds item into changed: W(item) adds 4 or 2 when changed
            // holds neither bit, and the draw test then uses mask 19. The other item lambdas leave
            // item out and test mask 17 against 16.
            if ((changed & 6) == 0) {
                changed |= composer.W(item) ? 4 : 2;
            }
            if (composer.r((changed & 19) != 18, changed & 1)) {
                if (t.j()) {
                    t.m(1396548476, changed, -1, "com.renmero.mobile.android.feature.regulars.mainscreen.ui.ComposableSingletons$RegularsScreenKt.lambda$1396548476.<anonymous> (RegularsScreen.kt:186)");
                }
                // item is combined with the default modifier through lazy.e.d before it reaches
                // regularsLoadingScreen. Because changed and defaults are both 0, that function
                // checks the modifier with composer.W itself.
                RegularsLoadingScreenKt.regularsLoadingScreen(androidx.compose.foundation.lazy.e.d(item, androidx.compose.ui.r.M0, 0.0f, 1, null), composer, 0, 0);
                if (t.j()) {
                    t.l();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            composer.N();
            return Unit.INSTANCE;
        }
    });

    public static kotlin.jvm.functions.Function3 spacerLambda = p.b(-1618425546, false, new kotlin.jvm.functions.Function3() {
        @Override
        public Object invoke(Object item, Object composer, Object changed) {
            return invoke((androidx.compose.foundation.lazy.e) item, (androidx.compose.runtime.r) composer, ((Number) changed).intValue());
        }

        public final Unit invoke(androidx.compose.foundation.lazy.e item, androidx.compose.runtime.r composer, int changed) {
            item.getClass();
            // Mask 17 looks only at bits 1 and 16. Example: changed 16 gives 16 & 17 == 16, so the
            // first argument is false. changed 0 or 17 gives a result other than 16, so it is
            // true.
            if (composer.r((changed & 17) != 16, changed & 1)) {
                if (t.j()) {
                    t.m(-1618425546, changed, -1, "com.renmero.mobile.android.feature.regulars.mainscreen.ui.ComposableSingletons$RegularsScreenKt.lambda$-1618425546.<anonymous> (RegularsScreen.kt:238)");
                }
                // Despite the field's name, this item renders otherProductsHeaderPreview, the same
                // call trailingSpacerLambda makes.
                RegularsScreenKt.otherProductsHeaderPreview(composer, 0);
                if (t.j()) {
                    t.l();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            composer.N();
            return Unit.INSTANCE;
        }
    });

    public static kotlin.jvm.functions.Function3 moreLoadingLambda = p.b(-689265451, false, new kotlin.jvm.functions.Function3() {
        @Override
        public Object invoke(Object item, Object composer, Object changed) {
            return invoke((androidx.compose.foundation.lazy.e) item, (androidx.compose.runtime.r) composer, ((Number) changed).intValue());
        }

        public final Unit invoke(androidx.compose.foundation.lazy.e item, androidx.compose.runtime.r composer, int changed) {
            item.getClass();
            if (composer.r((changed & 17) != 16, changed & 1)) {
                if (t.j()) {
                    t.m(-689265451, changed, -1, "com.renmero.mobile.android.feature.regulars.mainscreen.ui.ComposableSingletons$RegularsScreenKt.lambda$-689265451.<anonymous> (RegularsScreen.kt:242)");
                }
                // Passes a null modifier with defaults 1. regularsMoreLoadingSection then forces
                // the modifier's dirty bits to 6 and substitutes its default before drawing. With
                // defaults 0, the null would instead go on to v6.a.
                RegularsLoadingScreenKt.regularsMoreLoadingSection(null, composer, 0, 1);
                if (t.j()) {
                    t.l();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            composer.N();
            return Unit.INSTANCE;
        }
    });

    public static Function2 placeholderLambda = p.b(427459557, false, new Function2() {
        @Override
        public Object invoke(Object composer, Object changed) {
            return invoke((androidx.compose.runtime.r) composer, ((Number) changed).intValue());
        }

        public final Unit invoke(androidx.compose.runtime.r composer, int changed) {
            // The body makes no drawing call, so apart from the t.m and t.l calls this lambda
            // emits nothing.
            if (composer.r((changed & 3) != 2, changed & 1)) {
                if (t.j()) {
                    t.m(427459557, changed, -1, "com.renmero.mobile.android.feature.regulars.mainscreen.ui.ComposableSingletons$RegularsScreenKt.lambda$427459557.<anonymous> (RegularsScreen.kt:349)");
                }
                if (t.j()) {
                    t.l();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            composer.N();
            return Unit.INSTANCE;
        }
    });

    public static Function2 fillWidthLambda = p.b(1530202496, false, new Function2() {
        @Override
        public Object invoke(Object composer, Object changed) {
            return invoke((androidx.compose.runtime.r) composer, ((Number) changed).intValue());
        }

        public final Unit invoke(androidx.compose.runtime.r composer, int changed) {
            if (composer.r((changed & 3) != 2, changed & 1)) {
                if (t.j()) {
                    t.m(1530202496, changed, -1, "com.renmero.mobile.android.feature.regulars.mainscreen.ui.ComposableSingletons$RegularsScreenKt.lambda$1530202496.<anonymous> (RegularsScreen.kt:351)");
                }
                // The modifier starts from the default, goes through a4.h, and then through e3.m
                // with the content padding read from SaltTheme spacing.
                LoadingScreenKt.Loading(e3.m(a4.h(androidx.compose.ui.r.M0, 0.0f, 1, null), SaltTheme.INSTANCE.getSpacing(composer, 6).getContentPadding()), composer, 0, 0);
                if (t.j()) {
                    t.l();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            composer.N();
            return Unit.INSTANCE;
        }
    });

    public static kotlin.jvm.functions.Function3 trailingSpacerLambda = p.b(-682226047, false, new kotlin.jvm.functions.Function3() {
        @Override
        public Object invoke(Object item, Object composer, Object changed) {
            return invoke((androidx.compose.foundation.lazy.e) item, (androidx.compose.runtime.r) composer, ((Number) changed).intValue());
        }

        public final Unit invoke(androidx.compose.foundation.lazy.e item, androidx.compose.runtime.r composer, int changed) {
            item.getClass();
            if (composer.r((changed & 17) != 16, changed & 1)) {
                if (t.j()) {
                    t.m(-682226047, changed, -1, "com.renmero.mobile.android.feature.regulars.mainscreen.ui.ComposableSingletons$RegularsScreenKt.lambda$-682226047.<anonymous> (RegularsScreen.kt:423)");
                }
                // Renders the same otherProductsHeaderPreview as spacerLambda. addLoadingItem
                // makes this the lazy column's single item.
                RegularsScreenKt.otherProductsHeaderPreview(composer, 0);
                if (t.j()) {
                    t.l();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            composer.N();
            return Unit.INSTANCE;
        }
    });

    public static Function2 listContentLambda = p.b(1831660588, false, new Function2() {
        @Override
        public Object invoke(Object composer, Object changed) {
            return invoke((androidx.compose.runtime.r) composer, ((Number) changed).intValue());
        }

        public final Unit invoke(androidx.compose.runtime.r composer, int changed) {
            if (composer.r((changed & 3) != 2, changed & 1)) {
                if (t.j()) {
                    t.m(1831660588, changed, -1, "com.renmero.mobile.android.feature.regulars.mainscreen.ui.ComposableSingletons$RegularsScreenKt.lambda$1831660588.<anonymous> (RegularsScreen.kt:421)");
                }
                // A new Function1 is built only when composer.E() returns the same object as
                // r.a_5.a(), and that new function is handed to composer.v. In every other case
                // the object returned by E() is used directly as the content function.
                Object listContent = composer.E();
                if (listContent == androidx.compose.runtime.r.a_5.a()) {
                    listContent = new Function1() {
                        @Override
                        public Object invoke(Object LazyColumn) {
                            return invoke((q0) LazyColumn);
                        }

                        public final Unit invoke(q0 LazyColumn) {
                            return addLoadingItem(LazyColumn);
                        }
                    };
                    composer.v(listContent);
                }
                // Every argument before the content function is null or false. The content
                // function is the tenth argument, and the two integers follow the composer.
                d.c(null, null, null, false, null, null, null, false, null, (Function1) listContent, composer, 805306368, 511);
                if (t.j()) {
                    t.l();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            composer.N();
            return Unit.INSTANCE;
        }
    });

    /**
     * Adds one item through q0.e whose content is trailingSpacerLambda, with the other arguments
     * null and 3. The static field is read at call time, so the item uses whatever
     * trailingSpacerLambda holds at that moment.
     */
    public static final Unit addLoadingItem(q0 LazyColumn) {
        LazyColumn.getClass();
        q0.e(LazyColumn, null, null, trailingSpacerLambda, 3, null);
        return Unit.INSTANCE;
    }

    /**
     * Getters exist for five of the seven lambdas. trailingSpacerLambda and listContentLambda are
     * reached through their static fields.
     */
    public final kotlin.jvm.functions.Function3 getLoadingScreenLambda() {
        return loadingScreenLambda;
    }

    public final kotlin.jvm.functions.Function3 getSpacerLambda() {
        return spacerLambda;
    }

    public final kotlin.jvm.functions.Function3 getMoreLoadingLambda() {
        return moreLoadingLambda;
    }

    public final Function2 getPlaceholderLambda() {
        return placeholderLambda;
    }

    public final Function2 getFillWidthLambda() {
        return fillWidthLambda;
    }
}
