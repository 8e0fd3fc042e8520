/*
 * Wraps one review in a vertical container whose modifier carries a single description built from
 * the nickname, rating, title, review text and created date. Inside that container it places
 * ProductReviewContent, a d4.a call given the section spacing, and HelpfulnessAndRetailerResponse.
 * When getShowHelpfulnessError is true, it resolves a message and passes it to onRowAction. Change
 * flags for its six parameters are packed into dirty and then re-packed at each child call to fit
 * that child's slot layout.
 */
package com.renmero.mobile.android.feature.product.reviews.ui.item;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k0;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.r;
import androidx.compose.ui.res.h;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.feature.product.reviews.ui.ProductReviewUiModel;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class ProductReviewRowKt {
    public static Unit recompose(ProductReviewUiModel review, boolean showImages, Function1 onHelpfulClick, r modifier,
            Function1 onRowAction, Function1 onImageClick, int changed, int defaults, androidx.compose.runtime.r composer,
            int force) {
        ProductReviewRow(review, showImages, onHelpfulClick, modifier, onRowAction, onImageClick, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * The slots in dirty are: review in bits 1–3, showImages in 4–6, onHelpfulClick in 7–9,
     * modifier in 10–12, onRowAction in 13–15 and onImageClick in 16–18. Bit 8 of defaults marks
     * an omitted modifier.
     */
    public static final void ProductReviewRow(ProductReviewUiModel review, boolean showImages, Function1 onHelpfulClick,
            r modifier, Function1 onRowAction, Function1 onImageClick, androidx.compose.runtime.r composer, int changed,
            int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r restartedComposer = composer.h(-1234634683);
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? restartedComposer.W(review) : restartedComposer.G(review)) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartedComposer.a(showImages) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartedComposer.G(onHelpfulClick) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        r currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0xc00;
            currentModifier = modifier;
        } else if ((changed & 0xc00) == 0) {
            currentModifier = modifier;
            dirty |= restartedComposer.W(modifier) ? 2048 : 1024;
        } else {
            currentModifier = modifier;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= restartedComposer.G(onRowAction) ? 16384 : 8192;
        }
        int allDirty = (0x30000 & changed) == 0 ? dirty | (restartedComposer.G(onImageClick) ? 131072 : 65536) : dirty;
        // The check is false only when every slot holds its low value and bit 0 is clear, for
        // example allDirty = 74898 (0x12492).
        if (restartedComposer.r((0x12493 & allDirty) != 74898, allDirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = r.M0;
            }
            if (t.j()) {
                t.m(-1234634683, allDirty, -1,
                        "com.renmero.mobile.android.feature.product.reviews.ui.item.ProductReviewRow (ProductReviewRow.kt:31)");
            }
            int descriptionRes = ResourceIds.reviewRowContentDescription;
            String author = review.getNickname();
            Integer rating = review.getRating();
            String title = review.getTitle();
            String text = review.getReview();
            // A null review text becomes an empty string, so the format still receives all five
            // arguments.
            String description = h.d(descriptionRes, new Object[]{author, rating, title, text == null ? "" : text, review.getCreatedDate()}, restartedComposer, 0);
            boolean descriptionChanged = restartedComposer.W(description);
            Object semanticsBlock = restartedComposer.E();
            // The lambda captures description, so a new one is built when W(description) is true
            // or E() yields the marker; an older lambda would carry outdated text.
            if (descriptionChanged || semanticsBlock == androidx.compose.runtime.r.a_5.a()) {
                semanticsBlock = (Function1) receiver -> setContentDescription(description, (j1) receiver);
                restartedComposer.v(semanticsBlock);
            }
            // The whole row is read out as one node with the combined description
            r rowModifier = a0.c(currentModifier, true, (Function1) semanticsBlock);
            z0 measurePolicy = g0.a(androidx.compose.foundation.layout.k.a.k(), c.a_5.k(), restartedComposer, 0);
            int keyHash = Long.hashCode(m.b(restartedComposer, 0));
            f0 locals = restartedComposer.t();
            r materializedModifier = androidx.compose.ui.m.h(restartedComposer, rowModifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 factory = node.k();
            if (restartedComposer.k() == null) {
                m.d();
            }
            restartedComposer.J();
            if (restartedComposer.f()) {
                restartedComposer.M(factory);
            } else {
                restartedComposer.u();
            }
            androidx.compose.runtime.r updater = b6.c(restartedComposer);
            b6.g(updater, measurePolicy, node.m());
            b6.g(updater, locals, node.o());
            b6.g(updater, keyHash, node.l());
            b6.f(updater, node.j());
            b6.g(updater, materializedModifier, node.n());
            k0 columnScope = k0.a_5;
            int reviewStable = ProductReviewUiModel.$stable;
            int reviewChanged = allDirty & 0xe;
            // Flags are remapped to ProductReviewContent's layout. The review and showImages slots
            // sit at the same bits in both, while onImageClick moves from bits 16–18 to 10–12 via
            // >> 6 (131072 >> 6 = 2048). defaults = 4 marks the modifier as omitted, so the child
            // uses r.M0 in place of the null passed.
            ProductReviewContentKt.ProductReviewContent(review, showImages, null, onImageClick, restartedComposer, reviewStable | reviewChanged | allDirty & 0x70 | allDirty >> 6 & 0x1c00, 4);
            d4.a(a4.i(r.M0, SaltTheme.INSTANCE.getSpacing(restartedComposer, 6).getSectionSpacing()), restartedComposer, 0);
            // The onHelpfulClick slot moves from bits 7–9 to 4–6 via >> 3, so 256 >> 3 = 32.
            HelpfulnessAndRetailerResponseKt.HelpfulnessAndRetailerResponse(review, onHelpfulClick, restartedComposer, reviewStable | reviewChanged | allDirty >> 3 & 0x70);
            if (review.getShowHelpfulnessError()) {
                restartedComposer.X(602145121);
                // onRowAction is called with the resolved message once each time isRowMessageShown
                // becomes true, not on every run of this body.
                String rowMessage = h.c(ResourceIds.reviewRowMessage, restartedComposer, 0);
                // onRowAction runs only on passes where E() yields the marker; the Boolean.TRUE
                // handed to v is never read here. The message string is resolved even on passes
                // where the call is skipped.
                Object messageShown = restartedComposer.E();
                if (messageShown == androidx.compose.runtime.r.a_5.a()) {
                    onRowAction.invoke(rowMessage);
                    restartedComposer.v(Boolean.TRUE);
                }
                restartedComposer.R();
            } else {
                restartedComposer.X(602243143);
                restartedComposer.R();
            }
            restartedComposer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            restartedComposer.N();
        }
        s4 scope = restartedComposer.l();
        if (scope != null) {
            r finalModifier = currentModifier;
            // The restart lambda reuses the original changed and defaults. With a defaulted
            // modifier it carries r.M0, which bit 8 of defaults replaces again.
            scope.a((restartComposer, force) -> recompose(review, showImages, onHelpfulClick, finalModifier, onRowAction, onImageClick, changed, defaults, restartComposer, force));
        }
    }

    /**
     * Applies the captured description to the receiver through f1.g0.
     */
    public static final Unit setContentDescription(String description, j1 semantics) {
        f1.g0(semantics, description);
        return Unit.INSTANCE;
    }
}
