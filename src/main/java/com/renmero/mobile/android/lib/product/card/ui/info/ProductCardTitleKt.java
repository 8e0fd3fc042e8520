/*
 * Shows a product title as full-width text tagged "product_card_title", with f1.v applied in a
 * semantics block. The font size and line counts come from the model's optional
 * ProductTitleConfigs, and missing values fall back to null and 2. The dirty slots are modifier
 * (bits 1-3, defaults bit 0) and the model (bits 4-6). restartProductCardTitle re-enters
 * ProductCardTitle with the original changed and defaults.
 */
package com.renmero.mobile.android.lib.product.card.ui.info;

import androidx.compose.foundation.layout.a4;
import androidx.compose.material3.sd;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.r;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.text.j4;
import androidx.compose.ui.text.style.v;

import com.renmero.mobile.android.lib.product.domain.model.FontSize;
import com.renmero.mobile.android.lib.product.domain.model.ProductTitleConfigs;
import com.renmero.mobile.android.lib.product.ui.composables.helpers.ProductCardUtils;
import com.renmero.mobile.android.lib.product.ui.model.ProductTitleUIModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class ProductCardTitleKt {

    // Re-invokes the composable when its restart scope is recomposed.
    public static Unit restartProductCardTitle(r modifier, ProductTitleUIModel productTitleUIModel, int changed, int defaults,
            androidx.compose.runtime.r composer, int force) {
        ProductCardTitle(modifier, productTitleUIModel, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void ProductCardTitle(r modifier, ProductTitleUIModel productTitleUIModel,
            androidx.compose.runtime.r parentComposer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r composer = parentComposer.h(158287325);
        int modifierDefault = defaults & 1;
        // maxLines starts at 2 and changes only when both the configs and getLines() are non-null.
        int maxLines = 2;
        r currentModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = (composer.W(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        if ((changed & 0x30) == 0) {
            // Bit 0x40 of changed chooses composer.G over composer.W for the model comparison.
            dirty |= ((changed & 0x40) == 0 ? composer.W(productTitleUIModel) : composer.G(productTitleUIModel)) ? 32
                    : 16;
        }
        // 0x13 keeps bit 0 and each slot's low bit, and 18 is 0x12, so the argument is false only
        // when both comparisons returned false (2 and 16) and bit 0 is clear.
        if (composer.r((dirty & 0x13) != 18, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = r.M0;
            }
            if (t.j()) {
                t.m(158287325, dirty, -1,
                        "com.renmero.mobile.android.lib.product.card.ui.info.ProductCardTitle (ProductCardTitle.kt:26)");
            }
            r taggedModifier = v6.a(currentModifier, "product_card_title");
            r fullWidthModifier = a4.h(taggedModifier, 0.0F, 1, null);
            // The lambda captures nothing, so it is built once when composer.E() returns the
            // r.a.a() object and is reused afterwards without a change check.
            Object remembered = composer.E();
            if (remembered == androidx.compose.runtime.r.a.a()) {
                remembered = (Function1) semantics -> applyTitleSemantics((j1) semantics);
                composer.v(remembered);
            }
            r semanticsModifier = a0.d(fullWidthModifier, false, (Function1) remembered, 1, null);
            String title = productTitleUIModel.getTitle();
            ProductTitleConfigs configs = productTitleUIModel.getConfigs();
            FontSize fontSize = configs != null ? configs.getFontSize() : null;
            j4 regularTextStyle = ProductCardUtils.getRegularTextStyle(fontSize, composer, 0);
            ProductTitleConfigs minLinesConfigs = productTitleUIModel.getConfigs();
            Integer configuredMinLines;
            int minLines;
            if (minLinesConfigs != null && (configuredMinLines = minLinesConfigs.getLines()) != null) {
                minLines = configuredMinLines;
            } else {
                minLines = 2;
            }
            // getConfigs() is read again rather than reusing configs, so each read is checked for
            // null on its own.
            ProductTitleConfigs maxLinesConfigs = productTitleUIModel.getConfigs();
            if (maxLinesConfigs != null) {
                Integer configuredMaxLines = maxLinesConfigs.getLines();
                if (configuredMaxLines != null) {
                    maxLines = configuredMaxLines;
                }
            }
            sd.h(title, semanticsModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, v.a.b(), false,
                    maxLines, minLines, null, regularTextStyle, composer, 0, 384, 77820);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            r finalModifier = currentModifier;
            scope.a((nextComposer, nextForce) -> restartProductCardTitle(finalModifier, productTitleUIModel, changed,
                    defaults, nextComposer, nextForce));
        }
    }

    /**
     * Only f1.v is applied; no title text or font data reaches the semantics block.
     */
    public static final Unit applyTitleSemantics(j1 semantics) {
        f1.v(semantics);
        return Unit.INSTANCE;
    }
}
