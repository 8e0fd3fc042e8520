/*
 * Shows a product's tax codes as one line of secondary-color text. Each code is formatted with
 * ResourceIds.taxCodeFormat through h.d, the results are joined with spaces, and the join is
 * reversed when the direction from composer.p(y4.V()) is not Ltr. A semantics lambda sends the
 * model's content description to f1.g0, and v6.a tags the text "product_card_tax_codes". The dirty
 * slots are model (bits 1-3) and modifier (bits 4-6), and only modifier can be omitted (defaults
 * bit 1).
 */
package com.renmero.mobile.android.lib.product.card.ui.info;

import androidx.compose.material3.sd;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.platform.y4;
import androidx.compose.ui.r;
import androidx.compose.ui.res.h;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.text.j4;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.lib.product.ui.composables.helpers.ProductCardUtils;
import com.renmero.mobile.android.lib.product.ui.model.ProductTaxCodesUIModel;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public abstract class ProductCardTaxCodesKt {

    // Re-invokes the composable when its restart scope is recomposed.
    public static Unit ProductCardTaxCodes(ProductTaxCodesUIModel productTaxCodesUIModel, r modifier, int changed,
            int defaults, androidx.compose.runtime.r composer, int force) {
        ProductCardTaxCodesContent(productTaxCodesUIModel, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void ProductCardTaxCodesContent(ProductTaxCodesUIModel productTaxCodesUIModel, r modifier,
            androidx.compose.runtime.r parentComposer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r composer = parentComposer.h(-1344443654);
        if ((changed & 6) == 0) {
            // Bit 3 (value 8) of changed chooses composer.G over composer.W for the model
            // comparison.
            dirty = (((changed & 8) == 0 ? composer.W(productTaxCodesUIModel)
                    : composer.G(productTaxCodesUIModel)) ? 4 : 2) | changed;
        }
        int modifierDefault = defaults & 2;
        r currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            currentModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            currentModifier = modifier;
            dirty |= composer.W(modifier) ? 32 : 16;
        } else {
            currentModifier = modifier;
        }
        // 0x13 keeps bits 0, 1 and 4, and 18 is 0x12. For example, two false comparisons give
        // dirty 2|16 = 18, which makes the argument false, while a model slot at 4 gives 0x14,
        // which makes it true.
        if (composer.r((dirty & 0x13) != 18, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = r.M0;
            }
            if (t.j()) {
                t.m(-1344443654, dirty, -1,
                        "com.renmero.mobile.android.lib.product.card.ui.info.ProductCardTaxCodes (ProductCardTaxCodes.kt:26)");
            }
            boolean isLtr = composer.p(y4.V()) == androidx.compose.ui.unit.t.Ltr;
            // The formatting loop sits between composer.X(774811902) and composer.R().
            composer.X(774811902);
            Iterable taxCodes = (Iterable) productTaxCodesUIModel.getTaxCodes();
            // The initial capacity is taxCodes' size when it is a Collection, otherwise 10.
            Collection formattedTaxCodes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(taxCodes, 10));
            Iterator iterator = taxCodes.iterator();
            while (iterator.hasNext()) {
                // Each element is cast to String, so a non-String element throws
                // ClassCastException. The single format argument is that code.
                Object[] formatArgs = {(String) iterator.next()};
                formattedTaxCodes.add(h.d(ResourceIds.taxCodeFormat, formatArgs, composer, 0));
            }
            composer.R();
            // With separator " ", no prefix or postfix and limit -1, no truncation happens. For
            // example, ["A","B","C"] gives "A B C" and an empty list gives "".
            String text = CollectionsKt.joinToString(formattedTaxCodes, " ", "", "", -1, "...", null);
            // For any non-Ltr direction, the codes are joined in reverse order before display. Ltr
            // text is shown as joined.
            if (!isLtr) {
                // Non-Ltr text joins the reversed list, so "A B C" becomes "C B A"; the earlier
                // joined string is then dropped.
                text = CollectionsKt.joinToString(CollectionsKt.reversed(formattedTaxCodes), " ", "", "", -1, "...", null);
            }
            long textColor = SaltTheme.INSTANCE.getColors(composer, 6).getSecondaryText();
            j4 regularTextStyle = ProductCardUtils.getRegularTextStyle(productTaxCodesUIModel.getFontSize(), composer, 0);
            r taggedModifier = v6.a(currentModifier, "product_card_tax_codes");
            // The value is 1 when the model slot is exactly 4, or when bit 8 is set and
            // composer.G(model) is true. A slot of 2 without bit 8 gives 0, so the stored lambda
            // and its captured model are reused.
            int modelChanged = (dirty & 0xe) != 4 && ((dirty & 8) == 0 || !composer.G(productTaxCodesUIModel)) ? 0 : 1;
            Object remembered = composer.E();
            if (modelChanged != 0 || remembered == androidx.compose.runtime.r.a.a()) {
                remembered = (Function1) semantics -> applyTaxCodesSemantics(productTaxCodesUIModel, (j1) semantics);
                composer.v(remembered);
            }
            // The semantics block is placed on the tagged modifier, so the tag comes before the
            // semantics in the chain.
            sd.h(text, androidx.compose.ui.semantics.a0.d(taggedModifier, false, (Function1) remembered, 1, null),
                    textColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, regularTextStyle,
                    composer, 0, 0, 131064);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            r finalModifier = currentModifier;
            scope.a((nextComposer, nextForce) -> ProductCardTaxCodes(productTaxCodesUIModel, finalModifier, changed,
                    defaults, nextComposer, nextForce));
        }
    }

    /**
     * Only the model's content description reaches f1.g0, not the joined text, so the description
     * can differ from what is shown.
     */
    public static final Unit applyTaxCodesSemantics(ProductTaxCodesUIModel productTaxCodesUIModel, j1 semantics) {
        f1.g0(semantics, productTaxCodesUIModel.getContentDescription());
        return Unit.INSTANCE;
    }
}
