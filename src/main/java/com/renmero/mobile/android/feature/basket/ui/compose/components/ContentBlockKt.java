/*
 * Adds a content block item without a leading spacer. contentBlock hands the model to
 * basketComponent with withSpacer false, so a null model adds nothing. contentBlockContent turns
 * the float margin into an int marginPx through O0 on the composer's d value, then renders
 * ContentBlockComposable with a margin-applied modifier and the click callback.
 */
package com.renmero.mobile.android.feature.basket.ui.compose.components;

import androidx.compose.foundation.lazy.e;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;
import androidx.compose.ui.platform.y4;
import androidx.compose.ui.unit.d;

import com.renmero.mobile.android.core.util.extensions.ModifierExtensions;
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockComposableKt;
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public abstract class ContentBlockKt {
    public static final void contentBlock(BasketComponentScope basketComponentScope, final ContentBlockUiModel contentBlockUiModel, float margin, final Function0<Unit> onContentBlockClicked) {
        basketComponentScope.basketComponent(contentBlockUiModel, false, p.b(-1243032160, true,
                (Function4) (itemScope, model, composer, changed) -> contentBlockContent(onContentBlockClicked, margin, (e) itemScope, (ContentBlockUiModel) model, (r) composer, (Integer) changed)));
    }

    public static final Unit contentBlockContent(Function0 onContentBlockClicked, float margin, e itemScope, ContentBlockUiModel contentBlockUiModel, r composer, int changed) {
        // When called through invokeBasketComponentContent, bits 4–5 arrive clear, so the model's
        // flag is set here as 32 or 16. It uses W, or G when bit 6 (64) is set.
        if ((changed & 48) == 0) {
            changed |= ((changed & 64) == 0 ? composer.W(contentBlockUiModel) : composer.G(contentBlockUiModel)) ? 32 : 16;
        }
        if (composer.r((changed & 145) != 144, changed & 1)) {
            if (t.j()) {
                t.m(-1243032160, changed, -1, "com.renmero.mobile.android.feature.basket.ui.compose.components.contentBlock.<anonymous> (ContentBlock.kt:15)");
            }
            int marginPx = ((d) composer.p(y4.P())).O0(margin);
            // (changed >> 3) & 14 moves the model's flag into the first-argument bits, so 32
            // becomes 4, and then ContentBlockUiModel.$stable is ORed in.
            ContentBlockComposableKt.ContentBlockComposable(contentBlockUiModel, onContentBlockClicked, ModifierExtensions.layoutWithMargin(androidx.compose.ui.r.M0, marginPx), null, composer, ((changed >> 3) & 14) | ContentBlockUiModel.$stable, 8);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }
}
