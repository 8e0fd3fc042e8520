/*
 * Builds one product review in Compose. An outer vertical container holds three things in order: a
 * row with a rating bar, a formatted rating label and an optional verified badge; an inner
 * container with the title, the body text when present and an image strip from ReviewImages; and a
 * footer built from the created date and nickname. ProductReviewContent first records in dirty
 * whether each parameter changed, then fills defaults for modifier and onImageClick before
 * building the layout. At the end it registers a lambda that calls recompose with the same
 * arguments.
 */
package com.renmero.mobile.android.feature.product.reviews.ui.item;

import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.r;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.text.j4;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.ui.rating.RatingBarKt;
import com.renmero.mobile.android.feature.product.reviews.ui.ProductReviewUiModel;
import com.renmero.mobile.android.salt.components.badge.BadgeStyle;
import com.renmero.mobile.android.salt.components.badge.SaltBadgeKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class ProductReviewContentKt {
    /**
     * Restart entry point: it receives the arguments captured at the end of ProductReviewContent
     * along with the original changed and defaults, and passes changed on with bit 0 set through
     * w3.a.
     */
    public static Unit recompose(ProductReviewUiModel review, boolean showImages, r modifier, Function1 onImageClick,
            int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        ProductReviewContent(review, showImages, modifier, onImageClick, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * dirty packs change state into three-bit slots: review in bits 1–3, showImages in 4–6,
     * modifier in 7–9 and onImageClick in 10–12, with bit 0 taken from changed. In defaults, bit 4
     * marks an omitted modifier and bit 8 an omitted onImageClick.
     */
    public static final void ProductReviewContent(ProductReviewUiModel review, boolean showImages, r modifier,
            Function1 onImageClick, androidx.compose.runtime.r composer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r restartedComposer = composer.h(670503399);
        if ((changed & 6) == 0) {
            // When the caller left the review slot empty (changed & 6 == 0), the slot becomes 4 if
            // the check returns true and 2 otherwise. Bit 8 of changed chooses G instead of W for
            // that check.
            dirty = (((changed & 8) == 0 ? restartedComposer.W(review) : restartedComposer.G(review)) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartedComposer.a(showImages) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        r currentModifier;
        if (modifierDefault != 0) {
            // An omitted modifier fills its slot with 0x180 (128 | 256), so the placeholder
            // argument is never checked; the real default r.M0 is substituted only inside the
            // active branch.
            dirty |= 0x180;
            currentModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            currentModifier = modifier;
            dirty |= restartedComposer.W(modifier) ? 256 : 128;
        } else {
            currentModifier = modifier;
        }
        int onImageClickDefault = defaults & 8;
        Function1 currentOnImageClick;
        if (onImageClickDefault != 0) {
            dirty |= 0xc00;
            currentOnImageClick = onImageClick;
        } else if ((changed & 0xc00) == 0) {
            currentOnImageClick = onImageClick;
            dirty |= restartedComposer.G(onImageClick) ? 2048 : 1024;
        } else {
            currentOnImageClick = onImageClick;
        }
        // The first argument is false only when every slot holds its low value (2, 16, 128, 1024)
        // and bit 0 is clear. For example, dirty = 1170 gives 1170 & 0x493 = 1170, so the else
        // branch calls N() and nothing below is built.
        if (restartedComposer.r((dirty & 0x493) != 1170, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = r.M0;
            }
            if (onImageClickDefault != 0) {
                Object defaultOnImageClick = restartedComposer.E();
                if (defaultOnImageClick == androidx.compose.runtime.r.a_5.a()) {
                    // The default handler ignoreIndex discards the index. It is built only when
                    // E() yields the marker; otherwise the value returned by E() is cast and used.
                    defaultOnImageClick = (Function1) index -> ignoreIndex((int) index);
                    restartedComposer.v(defaultOnImageClick);
                }
                currentOnImageClick = (Function1) defaultOnImageClick;
            }
            if (t.j()) {
                t.m(670503399, dirty, -1,
                        "com.renmero.mobile.android.feature.product.reviews.ui.item.ProductReviewContent (ProductReviewContent.kt:32)");
            }
            androidx.compose.foundation.layout.k arrangement = androidx.compose.foundation.layout.k.a;
            SaltTheme theme = SaltTheme.INSTANCE;
            // Children of the outer container are separated by the theme's section spacing, while
            // the row and the inner text container use the item spacing.
            androidx.compose.foundation.layout.k.f columnArrangement = arrangement.r(theme.getSpacing(restartedComposer, 6).getSectionSpacing());
            c.a alignment = c.a_5;
            z0 columnMeasurePolicy = g0.a(columnArrangement, alignment.k(), restartedComposer, 0);
            int columnKeyHash = Long.hashCode(m.b(restartedComposer, 0));
            f0 columnLocals = restartedComposer.t();
            r columnModifier = androidx.compose.ui.m.h(restartedComposer, currentModifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 columnFactory = node.k();
            if (restartedComposer.k() == null) {
                m.d();
            }
            // The three J calls nest: this one opens the outer container, and the final x closes
            // it. The row's J is closed by the x after the badge, and the text container's J by
            // the x after the image branch, so the footer ends up in the outer container after
            // both.
            restartedComposer.J();
            if (restartedComposer.f()) {
                restartedComposer.M(columnFactory);
            } else {
                restartedComposer.u();
            }
            androidx.compose.runtime.r columnUpdater = b6.c(restartedComposer);
            b6.g(columnUpdater, columnMeasurePolicy, node.m());
            b6.g(columnUpdater, columnLocals, node.o());
            b6.g(columnUpdater, columnKeyHash, node.l());
            b6.f(columnUpdater, node.j());
            b6.g(columnUpdater, columnModifier, node.n());
            k0 columnScope = k0.a_5;
            c.c_2 verticalAlignment = alignment.i();
            androidx.compose.foundation.layout.k.f rowArrangement = arrangement.r(theme.getSpacing(restartedComposer, 6).getItemSpacing());
            r.a modifierCompanion = r.M0;
            z0 rowMeasurePolicy = t3.b(rowArrangement, verticalAlignment, restartedComposer, 48);
            int rowKeyHash = Long.hashCode(m.b(restartedComposer, 0));
            f0 rowLocals = restartedComposer.t();
            r rowModifier = androidx.compose.ui.m.h(restartedComposer, modifierCompanion);
            Function0 rowFactory = node.k();
            if (restartedComposer.k() == null) {
                m.d();
            }
            restartedComposer.J();
            if (restartedComposer.f()) {
                restartedComposer.M(rowFactory);
            } else {
                restartedComposer.u();
            }
            androidx.compose.runtime.r rowUpdater = b6.c(restartedComposer);
            b6.g(rowUpdater, rowMeasurePolicy, node.m());
            b6.g(rowUpdater, rowLocals, node.o());
            b6.g(rowUpdater, rowKeyHash, node.l());
            b6.f(rowUpdater, node.j());
            b6.g(rowUpdater, rowModifier, node.n());
            androidx.compose.foundation.layout.w3 rowScope = x3.a_5;
            RatingBarKt.ratingBar(null, review.getRating(), null, null, false, restartedComposer, 0, 29);
            String ratingLabel = androidx.compose.ui.res.h.d(ResourceIds.reviewRatingLabel, new Object[]{review.getRating()}, restartedComposer, 0);
            r ratingModifier = rowScope.d(modifierCompanion, alignment.i());
            Object ratingSemanticsBlock = restartedComposer.E();
            androidx.compose.runtime.r.a composerCompanion = androidx.compose.runtime.r.a_5;
            if (ratingSemanticsBlock == composerCompanion.a()) {
                ratingSemanticsBlock = (Function1) receiver -> ratingSemantics((j1) receiver);
                restartedComposer.v(ratingSemanticsBlock);
            }
            // The label comes from the reviewRatingLabel resource, with getRating() as its only
            // format argument, so it is driven by the same value as the rating bar. Its modifier
            // from rowScope.d uses the same alignment.i() value as the row.
            sd.h(ratingLabel, a0.d(ratingModifier, false, (Function1) ratingSemanticsBlock, 1, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, theme.getTypography(restartedComposer, 6).getLabel(), restartedComposer, 0, 0, 131068);
            // Each branch pairs an X call with R under its own key, so the calls stay balanced
            // whichever way getShowVerifiedBadge goes. The body and image branches follow the same
            // pattern.
            if (review.getShowVerifiedBadge()) {
                restartedComposer.X(753637891);
                SaltBadgeKt.SaltBadge(androidx.compose.ui.res.h.c(ResourceIds.reviewBadgeLabel, restartedComposer, 0), BadgeStyle.Secondary, null, null, false, restartedComposer, 48, 28);
                restartedComposer.R();
            } else {
                restartedComposer.X(753851233);
                restartedComposer.R();
            }
            restartedComposer.x();
            z0 textMeasurePolicy = g0.a(arrangement.r(theme.getSpacing(restartedComposer, 6).getItemSpacing()), alignment.k(), restartedComposer, 0);
            int textKeyHash = Long.hashCode(m.b(restartedComposer, 0));
            f0 textLocals = restartedComposer.t();
            r textColumnModifier = androidx.compose.ui.m.h(restartedComposer, modifierCompanion);
            Function0 textFactory = node.k();
            if (restartedComposer.k() == null) {
                m.d();
            }
            restartedComposer.J();
            if (restartedComposer.f()) {
                restartedComposer.M(textFactory);
            } else {
                restartedComposer.u();
            }
            androidx.compose.runtime.r textUpdater = b6.c(restartedComposer);
            b6.g(textUpdater, textMeasurePolicy, node.m());
            b6.g(textUpdater, textLocals, node.o());
            b6.g(textUpdater, textKeyHash, node.l());
            b6.f(textUpdater, node.j());
            b6.g(textUpdater, textColumnModifier, node.n());
            String title = review.getTitle();
            j4 titleStyle = theme.getTypography(restartedComposer, 6).getTitle();
            Object titleSemanticsBlock = restartedComposer.E();
            if (titleSemanticsBlock == composerCompanion.a()) {
                titleSemanticsBlock = (Function1) receiver -> titleSemantics((j1) receiver);
                restartedComposer.v(titleSemanticsBlock);
            }
            sd.h(title, a0.d(modifierCompanion, false, (Function1) titleSemanticsBlock, 1, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, titleStyle, restartedComposer, 0, 0, 131068);
            String text = review.getReview();
            // Only a null review text skips the body; an empty non-null string still goes through
            // the body branch.
            if (text == null) {
                restartedComposer.X(-1245556507);
                restartedComposer.R();
            } else {
                restartedComposer.X(-1245556506);
                j4 bodyStyle = theme.getTypography(restartedComposer, 6).getBody();
                Object bodySemanticsBlock = restartedComposer.E();
                if (bodySemanticsBlock == composerCompanion.a()) {
                    bodySemanticsBlock = (Function1) receiver -> bodySemantics((j1) receiver);
                    restartedComposer.v(bodySemanticsBlock);
                }
                sd.h(text, a0.d(modifierCompanion, false, (Function1) bodySemanticsBlock, 1, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, bodyStyle, restartedComposer, 0, 0, 131068);
                Unit unit = Unit.INSTANCE;
                restartedComposer.R();
            }
            // Images appear only when showImages is true and getImages() is non-empty; the empty
            // else branch keeps the X/R pairing.
            if (showImages && !((Collection) review.getImages()).isEmpty()) {
                restartedComposer.X(-1245207322);
                List images = review.getImages();
                // onImageClickChanged is set only when the onImageClick slot (mask 0x1c00) is
                // exactly 2048. A defaulted handler gives 3072 and an unchanged one 1024, so in
                // those cases a wrapper is rebuilt only when E() yields the marker.
                int onImageClickChanged = (dirty & 0x1c00) == 2048 ? 1 : 0;
                Object imageClick = restartedComposer.E();
                if (onImageClickChanged != 0 || imageClick == composerCompanion.a()) {
                    Function1 clickHandler = currentOnImageClick;
                    // The wrapper captures the resolved handler, either the caller's or the
                    // ignoreIndex default, and forwards each index it receives through
                    // invokeImageClick.
                    imageClick = (Function1) index -> invokeImageClick(clickHandler, (int) index);
                    restartedComposer.v(imageClick);
                }
                ReviewImagesKt.ReviewImages(images, (Function1) imageClick, restartedComposer, 0);
                restartedComposer.R();
            } else {
                restartedComposer.X(-1245044913);
                restartedComposer.R();
            }
            restartedComposer.x();
            // The footer uses the reviewFooterLabel resource with the created date as the first
            // argument and the nickname as the second.
            String summary = androidx.compose.ui.res.h.d(ResourceIds.reviewFooterLabel, new Object[]{review.getCreatedDate(), review.getNickname()}, restartedComposer, 0);
            j4 summaryStyle = theme.getTypography(restartedComposer, 6).getLabel();
            Object summarySemanticsBlock = restartedComposer.E();
            if (summarySemanticsBlock == composerCompanion.a()) {
                summarySemanticsBlock = (Function1) receiver -> summarySemantics((j1) receiver);
                restartedComposer.v(summarySemanticsBlock);
            }
            sd.h(summary, a0.d(modifierCompanion, false, (Function1) summarySemanticsBlock, 1, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, summaryStyle, restartedComposer, 0, 0, 131068);
            restartedComposer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            restartedComposer.N();
        }
        // The restart lambda passes the original changed and defaults along with the
        // already-resolved modifier and handler. A defaulted modifier therefore arrives as r.M0,
        // and bit 4 of defaults replaces it again anyway.
        s4 scope = restartedComposer.l();
        if (scope != null) {
            r finalModifier = currentModifier;
            Function1 finalOnImageClick = currentOnImageClick;
            scope.a((restartComposer, force) -> recompose(review, showImages, finalModifier, finalOnImageClick, changed, defaults, restartComposer, force));
        }
    }

    public static final Unit ignoreIndex(int index) {
        return Unit.INSTANCE;
    }

    /**
     * The rating, title, body and summary helpers share this body, each calling f1.v on its
     * receiver, and each gets its own lambda in ProductReviewContent.
     */
    public static final Unit ratingSemantics(j1 semantics) {
        f1.v(semantics);
        return Unit.INSTANCE;
    }

    public static final Unit titleSemantics(j1 semantics) {
        f1.v(semantics);
        return Unit.INSTANCE;
    }

    public static final Unit bodySemantics(j1 semantics) {
        f1.v(semantics);
        return Unit.INSTANCE;
    }

    /**
     * Forwards an image index to the captured handler, for the wrapper handed to ReviewImages.
     */
    public static final Unit invokeImageClick(Function1 onImageClick, int index) {
        onImageClick.invoke(index);
        return Unit.INSTANCE;
    }

    public static final Unit summarySemantics(j1 semantics) {
        f1.v(semantics);
        return Unit.INSTANCE;
    }
}
