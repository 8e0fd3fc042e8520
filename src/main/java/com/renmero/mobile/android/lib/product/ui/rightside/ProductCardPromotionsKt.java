/*
 * Composable that shows a product card's promotions. It emits one layout node and fills it with a
 * ProductCardPromotionItem for each of the first getNumberOfPromotionsToDisplay promotions,
 * passing each item the click callback, max lines and pricing font size. Changed-bit flags let
 * recomposition skip the body when no input changed. A restart lambda lets the runtime call it
 * again with the same arguments.
 */
package com.renmero.mobile.android.lib.product.ui.rightside;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.r;

import com.renmero.mobile.android.lib.product.ui.model.ProductPromotionItemUIModel;
import com.renmero.mobile.android.lib.product.ui.model.ProductPromotionUIModel;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class ProductCardPromotionsKt {
    /**
     * Restart entry: re-invokes the composable with bit 1 forced on in the changed flags and the
     * original defaults.
     */
    public static Unit ProductCardPromotions$lambda$0(ProductPromotionUIModel productPromotionUIModel, Function1 function1, r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int changedFlags) {
        ProductCardPromotions(productPromotionUIModel, function1, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void ProductCardPromotions(final ProductPromotionUIModel productPromotionUIModel, final Function1 onPromotionsClick, r modifier, androidx.compose.runtime.r composer, final int changed, final int defaults) {
        androidx.compose.runtime.r currentComposer = composer.h(-2063008204);
        int dirty = changed;
        // Parameter slots are checked with masks 6 (model), 48 (callback) and 384 (modifier); 4,
        // 32 or 256 marks changed and 2, 16 or 128 unchanged. For the model, bit 8 of changed
        // picks between two comparisons. Example: unchanged model and callback with a defaulted
        // modifier give 2|16|384 = 402.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? currentComposer.W(productPromotionUIModel) : currentComposer.G(productPromotionUIModel)) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= currentComposer.G(onPromotionsClick) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= currentComposer.W(modifier) ? 256 : 128;
        }
        // The body may be skipped only when all three unchanged bits (2|16|128 = 146) are set; for
        // 402 the masked value is 146. r also receives dirty & 1.
        if (currentComposer.r((146 & dirty) != 146, dirty & 1)) {
            r actualModifier = (defaults & 4) != 0 ? r.M0 : modifier;
            if (t.j()) {
                t.m(-2063008204, dirty, -1, "com.renmero.mobile.android.lib.product.ui.rightside.ProductCardPromotions (ProductCardPromotions.kt:22)");
            }
            r taggedModifier = v6.a(a4.h(actualModifier, 0.0f, 1, null), "product_card_promotion");
            z0 measurePolicy = g0.a(k.a.k(), c.a.k(), currentComposer, 0);
            int compositeKeyHash = Long.hashCode(m.b(currentComposer, 0));
            f0 localMap = currentComposer.t();
            r materializedModifier = androidx.compose.ui.m.h(currentComposer, taggedModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 factory = nodeCompanion.k();
            if (currentComposer.k() == null) {
                m.d();
            }
            // Node setup runs in this order: start the node, create it when inserting or reuse it
            // otherwise, then set policy, locals, key hash and modifier. x below closes it.
            currentComposer.J();
            if (currentComposer.f()) {
                currentComposer.M(factory);
            } else {
                currentComposer.u();
            }
            androidx.compose.runtime.r updater = b6.c(currentComposer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            k0 columnScope = k0.a;
            // The group opened here is closed by R after the loop, so the item calls stay inside
            // it.
            currentComposer.X(956413220);
            for (ProductPromotionItemUIModel productPromotionItemUIModel : (List<ProductPromotionItemUIModel>) CollectionsKt.take(productPromotionUIModel.getPromotions(), productPromotionUIModel.getNumberOfPromotionsToDisplay())) {
                // The fourth argument is true only when a pricing font size is set. dirty & 112
                // forwards the callback's slot bits to the item.
                ProductCardPromotionItemKt.ProductCardPromotionItem(productPromotionItemUIModel, onPromotionsClick, productPromotionUIModel.getMaxLines(), productPromotionUIModel.getPricingFontSize() != null, productPromotionUIModel.getPricingFontSize(), currentComposer, ProductPromotionItemUIModel.$stable | (dirty & 112), 0);
            }
            currentComposer.R();
            currentComposer.x();
            if (t.j()) {
                t.l();
            }
            // Stored back so the restart lambda receives the modifier actually used, including the
            // default.
            modifier = actualModifier;
        } else {
            currentComposer.N();
        }
        // A null scope means no restart is registered; otherwise the lambda captures the original
        // changed and defaults values.
        s4 scope = currentComposer.l();
        if (scope != null) {
            final r finalModifier = modifier;
            scope.a(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return ProductCardPromotionsKt.ProductCardPromotions$lambda$0(productPromotionUIModel, onPromotionsClick, finalModifier, changed, defaults, (androidx.compose.runtime.r) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }
}
