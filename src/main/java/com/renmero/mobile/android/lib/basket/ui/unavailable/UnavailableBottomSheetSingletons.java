/*
 * Provides four static lambda fields. Each is built once, at class load, from a fixed integer key
 * and a lambda that casts its arguments and forwards them to one static body method. The two
 * three-argument lambdas take a lazy item scope: spacerBody shows a loading screen with padding,
 * and dividerBody sizes a d4.a element from the theme's list spacing. The two two-argument lambdas
 * form a preview: previewSheetBody hands previewProductsContent to ProvideImpressionFastState, and
 * that content renders the unavailable-products sheet with two sample items. Every body has the
 * same shape: it tests the changed flags, brackets its work with optional trace calls keyed by its
 * field's integer, and returns Unit.INSTANCE.
 */
package com.renmero.mobile.android.lib.basket.ui.unavailable;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m5;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.ui.LoadingScreenKt;
import com.renmero.mobile.android.core.ui.utils.ImpressionFastKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Cached composable lambdas used by the unavailable products bottom sheet.
public final class UnavailableBottomSheetSingletons {
    /**
     * Shared instance for the getters below, which are instance methods even though they return
     * static fields.
     */
    public static final UnavailableBottomSheetSingletons instance = new UnavailableBottomSheetSingletons();
    /**
     * The key passed here matches the one spacerBody uses in its trace call, so change both
     * together or the trace and lambda keys drift apart.
     */
    public static Function3 spacerContent = p.b(-1155521274, false,
            (Function3) (lazyItemScope, composer, changed) -> spacerBody((androidx.compose.foundation.lazy.e) lazyItemScope, (r) composer, (Integer) changed));
    public static Function3 dividerContent = p.b(353954535, false,
            (Function3) (lazyItemScope, composer, changed) -> dividerBody((androidx.compose.foundation.lazy.e) lazyItemScope, (r) composer, (Integer) changed));
    /**
     * previewSheetBody reads this field when it runs, not during static initialization, so
     * declaring previewSheetContent after it causes no null read.
     */
    public static Function2 previewProductsContent = p.b(548316530, false,
            (Function2) (composer, changed) -> previewProductsBody((r) composer, (Integer) changed));
    public static Function2 previewSheetContent = p.b(-183564232, false,
            (Function2) (composer, changed) -> previewSheetBody((r) composer, (Integer) changed));

    public static Unit spacerBody(androidx.compose.foundation.lazy.e lazyItemScope, r composer, int changed) {
        // The test is false only when bit 4 of changed is set and bit 0 is clear: 16 gives false,
        // while 0, 1 and 17 give true. When it is false, only composer.N runs and nothing is
        // drawn.
        if (composer.r((changed & 17) != 16, changed & 1)) {
            if (t.j()) {
                t.m(-1155521274, changed, -1, "com.renmero.mobile.android.lib.basket.ui.unavailable.ComposableSingletons$UnavailableProductsBottomSheetComposablesKt.lambda$-1155521274.<anonymous> (UnavailableProductsBottomSheetComposables.kt:57)");
            }
            // The padding comes from a dimension resource, not from the theme, so changing the
            // size means changing DimenIds.loadingIndicatorPadding.
            float padding = androidx.compose.ui.res.e.b(DimenIds.loadingIndicatorPadding, composer, 0);
            LoadingScreenKt.LoadingScreen(e3.m(androidx.compose.ui.r.M0, padding), composer, 0, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Each getter hands back the same static object, so all callers share one lambda per field.
     */
    public final Function3 getSpacerContent() {
        return spacerContent;
    }

    public final Function3 getDividerContent() {
        return dividerContent;
    }

    public static Unit dividerBody(androidx.compose.foundation.lazy.e lazyItemScope, r composer, int changed) {
        if (composer.r((changed & 17) != 16, changed & 1)) {
            if (t.j()) {
                t.m(353954535, changed, -1, "com.renmero.mobile.android.lib.basket.ui.unavailable.ComposableSingletons$UnavailableProductsBottomSheetComposablesKt.lambda$353954535.<anonymous> (UnavailableProductsBottomSheetComposables.kt:134)");
            }
            // Unlike spacerBody, the size here comes from the SaltTheme list spacing that is read
            // through the current composer, not from a dimension resource.
            d4.a(a4.i(androidx.compose.ui.r.M0, SaltTheme.INSTANCE.getSpacing(composer, 6).getListSpacing()), composer, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit previewProductsBody(r composer, int changed) {
        // Two-argument bodies test only bits 0 and 1: (changed & 3) != 2 is false for values
        // ending in binary 10, such as 2 or 6, and true for 0, 1 or 3.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(548316530, changed, -1, "com.renmero.mobile.android.lib.basket.ui.unavailable.ComposableSingletons$UnavailableProductsBottomSheetComposablesKt.lambda$548316530.<anonymous> (UnavailableProductsBottomSheetComposables.kt:145)");
            }
            // Two sample items, one per reason code. Default mask 64 on each item marks its
            // seventh argument as omitted, so the last false is not used. Mask 993 sets bits 0 and
            // 5 to 9, which covers exactly the null arguments. The changed flags are left at 0,
            // so every argument is compared.
            UnavailableProductsBottomSheetComposables.UnavailableProductsBottomSheetContent(null, new ItemsState.Ready(kotlin.collections.CollectionsKt.listOf(new UnavailableItemUIModel[]{new UnavailableItemUIModel("product1", "Product 1", null, "\u00a31.00", new UnavailableReasonUIModel("Unavailable", "UNAVAILABLE"), false, false, 64, null), new UnavailableItemUIModel("product2", "Product 2", null, "\u00a32.00", new UnavailableReasonUIModel("Out of stock", "OUT_OF_STOCK"), false, false, 64, null)}), false, null, 6, null), ResourceIds.bottomSheetTitle, ResourceIds.bottomSheetMessage, ResourceIds.bottomSheetAction, null, null, null, null, null, composer, 0, 993);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit previewSheetBody(r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-183564232, changed, -1, "com.renmero.mobile.android.lib.basket.ui.unavailable.ComposableSingletons$UnavailableProductsBottomSheetComposablesKt.lambda$-183564232.<anonymous> (UnavailableProductsBottomSheetComposables.kt:144)");
            }
            // previewProductsContent is passed as content instead of being called here, so the
            // sample sheet is composed inside ProvideImpressionFastState with the value from
            // m5.r(null, composer, 6) as its state.
            ImpressionFastKt.ProvideImpressionFastState(m5.r(null, composer, 6), null, previewProductsContent, composer, 384, 2);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }
}
