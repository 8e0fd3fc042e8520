/*
 * Holds three Compose content lambdas for the home screen: a header title, a snackbar text and an
 * icon. Each is built once in a static initializer through p.b with its own fixed key. Each
 * lambda's boxed invoke unboxes the change flags and calls the int overload, which either draws
 * its content or calls composer.N(). The getters return the shared static fields, so callers
 * receive the same lambda objects.
 */
package com.renmero.mobile.android.feature.home.ui;

import androidx.compose.foundation.layout.e3;
import androidx.compose.material3.n6;
import androidx.compose.material3.sd;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.t;
import androidx.compose.ui.res.d;
import androidx.compose.ui.res.h;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.feature.home.ui.compose.HomeHeaderTextKt;
import com.renmero.mobile.android.salt.theme.SaltSpacing;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HomeScreenComposables {
    public static final HomeScreenComposables INSTANCE = new HomeScreenComposables();
    /**
     * The key 453926636 given to p.b is the same number passed to t.m inside the body.
     */
    public static Function2 headerLambda = p.b(453926636, false, new Function2<androidx.compose.runtime.r, Integer, Unit>() {
        @Override // kotlin.jvm.functions.Function2
        public Unit invoke(androidx.compose.runtime.r composer, Integer changed) {
            invoke(composer, changed.intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(androidx.compose.runtime.r composer, int changed) {
            // composer.r receives whether the low two bits of changed differ from 2, plus bit 0.
            // For example, changed = 2 gives false as the first argument, while 0 or 1 gives true.
            // When composer.r returns false, the body is skipped and composer.N() runs.
            if (composer.r((changed & 3) != 2, changed & 1)) {
                // The t.m call and the closing t.l call sit under the same t.j() check, so both
                // run or neither does.
                if (t.j()) {
                    t.m(453926636, changed, -1, "com.renmero.mobile.android.feature.home.ui.ComposableSingletons$HomeScreenKt.lambda$453926636.<anonymous> (HomeScreen.kt:601)");
                }
                // The text comes from ResourceIds.headerTitle through h.c. The modifier from e3.o
                // takes the page margins from SaltTheme spacing.
                HomeHeaderTextKt.HomeHeaderText(h.c(ResourceIds.headerTitle, composer, 0), e3.o(androidx.compose.ui.r.M0, SaltTheme.INSTANCE.getSpacing(composer, 6).getPageMargins(composer, SaltSpacing.STABILITY_FLAG), 0.0f, 2, null), composer, 0, 0);
                if (t.j()) {
                    t.l();
                }
            } else {
                composer.N();
            }
        }
    });
    public static Function2 snackbarLambda = p.b(1668084213, false, new Function2<androidx.compose.runtime.r, Integer, Unit>() {
        @Override // kotlin.jvm.functions.Function2
        public Unit invoke(androidx.compose.runtime.r composer, Integer changed) {
            invoke(composer, changed.intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(androidx.compose.runtime.r composer, int changed) {
            if (composer.r((changed & 3) != 2, changed & 1)) {
                if (t.j()) {
                    t.m(1668084213, changed, -1, "com.renmero.mobile.android.feature.home.ui.ComposableSingletons$HomeScreenKt.lambda$1668084213.<anonymous> (HomeScreen.kt:706)");
                }
                // Only the text from ResourceIds.snackbarText is supplied; every other argument is
                // passed as null, zero or false.
                sd.h(h.c(ResourceIds.snackbarText, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                if (t.j()) {
                    t.l();
                }
            } else {
                composer.N();
            }
        }
    });
    public static Function2 iconLambda = p.b(2036206036, false, new Function2<androidx.compose.runtime.r, Integer, Unit>() {
        @Override // kotlin.jvm.functions.Function2
        public Unit invoke(androidx.compose.runtime.r composer, Integer changed) {
            invoke(composer, changed.intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(androidx.compose.runtime.r composer, int changed) {
            if (composer.r((changed & 3) != 2, changed & 1)) {
                if (t.j()) {
                    t.m(2036206036, changed, -1, "com.renmero.mobile.android.feature.home.ui.ComposableSingletons$HomeScreenKt.lambda$2036206036.<anonymous> (HomeScreen.kt:709)");
                }
                n6.d(d.c(DrawableIds.iconDrawable, composer, 0), null, null, 0L, composer, androidx.compose.ui.graphics.painter.d.g_3 | 0x30, 12);
                if (t.j()) {
                    t.l();
                }
            } else {
                composer.N();
            }
        }
    });

    /**
     * The fields are static and not final, so these getters return whatever lambda each field
     * currently holds.
     */
    public final Function2 getHeaderLambda() {
        return headerLambda;
    }

    public final Function2 getIconLambda() {
        return iconLambda;
    }

    public final Function2 getSnackbarLambda() {
        return snackbarLambda;
    }
}
