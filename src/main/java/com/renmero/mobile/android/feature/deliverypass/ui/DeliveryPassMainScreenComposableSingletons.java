/*
 * Holds three shared composable lambdas for the delivery-pass main screen, each built once by p.b
 * into a static field and exposed by a getter. Each lambda's invoke casts its raw Object
 * arguments, unboxes the Integer ones and forwards them to a static content method.
 * topSpacerContent calls the header preview and then d4.a with a modifier built from a SaltTheme
 * spacing difference, and bottomSpacerContent makes the same d4.a call before the footer preview.
 * cardContent calls SaltCard with Loading content and a semantics block that the composer keeps;
 * the block is rebuilt only when the description string changes.
 */
package com.renmero.mobile.android.feature.deliverypass.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.y;
import androidx.compose.foundation.lazy.e;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.salt.components.card.CardContent;
import com.renmero.mobile.android.salt.components.card.SaltCardKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function6;

public final class DeliveryPassMainScreenComposableSingletons {
    public static final DeliveryPassMainScreenComposableSingletons INSTANCE = new DeliveryPassMainScreenComposableSingletons();

    public static Function3 topSpacerLambda = p.b(-1244374327, false, new Function3() {
        @Override
        public final Object invoke(Object item, Object composer, Object changed) {
            return DeliveryPassMainScreenComposableSingletons.topSpacerContent((e) item, (r) composer, ((Integer) changed).intValue());
        }
    });

    public static Function3 bottomSpacerLambda = p.b(-511959758, false, new Function3() {
        @Override
        public final Object invoke(Object item, Object composer, Object changed) {
            return DeliveryPassMainScreenComposableSingletons.bottomSpacerContent((e) item, (r) composer, ((Integer) changed).intValue());
        }
    });

    public static Function6 cardLambda = p.b(456174313, false, new Function6() {
        @Override
        public final Object invoke(Object item, Object i, Object j, Object k, Object composer, Object changed) {
            return DeliveryPassMainScreenComposableSingletons.cardContent((y) item, ((Integer) i).intValue(), ((Integer) j).intValue(), ((Integer) k).intValue(), (r) composer, ((Integer) changed).intValue());
        }
    });

    public static Unit bottomSpacerContent(e item, r composer, int i) {
        // The mask 17 keeps bits 0 and 4, and the test is false only when bit 4 alone is set. For
        // example, i = 16 gives false and 0, so composer.N() runs and neither d4.a nor the footer
        // preview is called, while i = 17 gives true and 1.
        if (composer.r((i & 17) != 16, i & 1)) {
            if (t.j()) {
                t.m(-511959758, i, -1, "com.renmero.mobile.android.feature.deliverypass.ui.ComposableSingletons$DeliveryPassMainScreenKt.lambda$-511959758.<anonymous> (DeliveryPassMainScreen.kt:124)");
            }
            androidx.compose.ui.r.a modifier = androidx.compose.ui.r.M0;
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            // The value passed to h.g is the large spacing minus the medium spacing from
            // getSpacing(composer, 6); with large 24 and medium 16, it is 8.
            d4.a(a4.q(modifier, androidx.compose.ui.unit.h.g(saltTheme.getSpacing(composer, 6).getLarge() - saltTheme.getSpacing(composer, 6).getMedium())), composer, 0);
            DeliveryPassMainScreenKt.DeliveryPassFooterPreview(composer, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Uses the same test as bottomSpacerContent, but the header preview comes before the d4.a
     * call, the reverse of the footer order there.
     */
    public static Unit topSpacerContent(e item, r composer, int i) {
        if (composer.r((i & 17) != 16, i & 1)) {
            if (t.j()) {
                t.m(-1244374327, i, -1, "com.renmero.mobile.android.feature.deliverypass.ui.ComposableSingletons$DeliveryPassMainScreenKt.lambda$-1244374327.<anonymous> (DeliveryPassMainScreen.kt:113)");
            }
            DeliveryPassMainScreenKt.DeliveryPassHeaderPreview(composer, 0);
            androidx.compose.ui.r.a modifier = androidx.compose.ui.r.M0;
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            d4.a(a4.q(modifier, androidx.compose.ui.unit.h.g(saltTheme.getSpacing(composer, 6).getLarge() - saltTheme.getSpacing(composer, 6).getMedium())), composer, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit cardContent(y item, int i, int j, int k, r composer, int changed) {
        // Here the mask 8193 keeps bits 0 and 13. For example, changed = 8192 gives false and 0,
        // so composer.N() runs, while changed = 8193 gives true and 1.
        if (composer.r((changed & 8193) != 8192, changed & 1)) {
            if (t.j()) {
                t.m(456174313, changed, -1, "com.renmero.mobile.android.feature.deliverypass.ui.ComposableSingletons$DeliveryPassMainScreenKt.lambda$456174313.<anonymous> (DeliveryPassMainScreen.kt:181)");
            }
            // description comes from h.c with the resource id ResourceIds.loadingDescription, and
            // it is fetched again on each pass through this branch.
            final String description = androidx.compose.ui.res.h.c(ResourceIds.loadingDescription, composer, 0);
            androidx.compose.ui.r.a modifier = androidx.compose.ui.r.M0;
            boolean descriptionChanged = composer.W(description);
            Object rememberedValue = composer.E();
            // Remember the semantics block until the description changes.
            if (descriptionChanged || rememberedValue == r.a_5.a()) {
                // The anonymous Function1 captures the final description, so a block kept from an
                // earlier pass would still carry the old string if the description changed.
                rememberedValue = new Function1() {
                    @Override
                    public final Object invoke(Object semantics) {
                        return DeliveryPassMainScreenComposableSingletons.applyDescription(description, (j1) semantics);
                    }
                };
                composer.v(rememberedValue);
            }
            SaltCardKt.SaltCard(androidx.compose.ui.semantics.a0.d(modifier, false, (Function1) rememberedValue, 1, null), CardContent.Loading.INSTANCE, composer, 48, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body of the semantics callback: passes the captured description and the receiver to f1.g0,
     * then returns Unit so that it fits Function1.
     */
    public static final Unit applyDescription(String str, j1 semantics) {
        f1.g0(semantics, str);
        return Unit.INSTANCE;
    }

    public final Function3 getBottomSpacerLambda() {
        return bottomSpacerLambda;
    }

    public final Function6 getCardLambda() {
        return cardLambda;
    }

    public final Function3 getTopSpacerLambda() {
        return topSpacerLambda;
    }
}
