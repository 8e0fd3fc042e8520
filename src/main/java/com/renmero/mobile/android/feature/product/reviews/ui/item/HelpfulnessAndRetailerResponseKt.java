/*
 * Renders, with Compose, the helpfulness line, the helpfulness button and an optional retailer
 * reply under a product review. HelpfulnessAndRetailerResponse builds a column. When
 * showHelpfulnessButton is true it adds ReviewHelpfulnessText, whose string comes from
 * getHelpfulnessText, and then ReviewHelpfulnessButton. When retailerResponse is non-null it adds
 * RetailerResponse, whose boxed body RetailerResponseContent draws the title, the reply and the
 * date. Each composable folds its arguments into a dirty bit mask, then either runs its body or
 * calls composer.N(), and last registers a restart lambda that re-enters through the matching
 * restart helper with the original _changed value. A button click hands the review id to the
 * caller's onHelpfulnessClick.
 */
package com.renmero.mobile.android.feature.product.reviews.ui.item;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.y;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.graphics.painter.d;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.state.b;
import androidx.compose.ui.text.j4;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.StyleIds;
import com.renmero.mobile.android.feature.product.reviews.ui.ProductReviewUiModel;
import com.renmero.mobile.android.salt.components.box.SaltBoxKt;
import com.renmero.mobile.android.salt.components.button.ButtonSize;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public abstract class HelpfulnessAndRetailerResponseKt {
    // Re-runs ReviewHelpfulnessText when its restart scope is recomposed.
    public static Unit restartReviewHelpfulnessText(ProductReviewUiModel review, int changed, r composer, int force) {
        // OR-ing 1 sets bit 0 of the mask passed on, the same bit each body passes as dirty & 1 to
        // composer.r.
        ReviewHelpfulnessText(review, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    // Re-runs RetailerResponse when its restart scope is recomposed.
    public static Unit restartRetailerResponse(ProductReviewUiModel review, int changed, r composer, int force) {
        RetailerResponse(review, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    // Re-runs ReviewHelpfulnessButton when its restart scope is recomposed.
    public static Unit restartReviewHelpfulnessButton(androidx.compose.ui.r modifier, ProductReviewUiModel review, Function1 onHelpfulnessClick, int changed, int defaults, r composer, int force) {
        ReviewHelpfulnessButton(modifier, review, onHelpfulnessClick, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    // Re-runs HelpfulnessAndRetailerResponse when its restart scope is recomposed.
    public static Unit restartHelpfulnessAndRetailerResponse(ProductReviewUiModel review, Function1 onHelpfulnessClick, int changed, r composer, int force) {
        HelpfulnessAndRetailerResponse(review, onHelpfulnessClick, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Body lambda of the SaltBox in RetailerResponse, registered there under key 1749800732, the
     * same key traced here. retailerTitle is resolved by the caller and captured, so this body
     * does no string lookup for it.
     */
    public static Unit RetailerResponseContent(final String retailerTitle, final ProductReviewUiModel review, y boxScope, r composer, int changed) {
        // Mask 17 checks bit 4 together with bit 0. For example, changed = 16 gives 16 == 16, so
        // the else branch calls composer.N() instead of drawing. changed = 17 or 0 draws.
        if (composer.r((changed & 17) != 16, changed & 1)) {
            if (t.j()) {
                t.m(1749800732, changed, -1, "com.renmero.mobile.android.feature.product.reviews.ui.item.RetailerResponse.<anonymous> (HelpfulnessAndRetailerResponse.kt:126)");
            }
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            androidx.compose.ui.r fillWidth = a4.h(modifierCompanion, 0.0f, 1, null);
            // Column layout node holding title, response and date
            z0 measurePolicy = g0.a(androidx.compose.foundation.layout.k.a.k(), c.a_5.k(), composer, 0);
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materialized = androidx.compose.ui.m.h(composer, fillWidth);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(nodeFactory);
            } else {
                composer.u();
            }
            r updater = b6.c(composer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materialized, nodeCompanion.n());
            k0 columnScope = k0.a_5;
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            sd.h(retailerTitle, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, saltTheme.getTypography(composer, 6).getTitle(), composer, 0, 0, 131070);
            d4.a(a4.i(modifierCompanion, saltTheme.getSpacing(composer, 6).getTitleSpacing()), composer, 0);
            // In this file's call path the reply is non-null, because
            // HelpfulnessAndRetailerResponse checks it before calling RetailerResponse.
            // String.valueOf just yields its text.
            sd.h(String.valueOf(review.getRetailerResponse()), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, saltTheme.getTypography(composer, 6).getBody(), composer, 0, 0, 131070);
            d4.a(a4.i(modifierCompanion, saltTheme.getSpacing(composer, 6).getSectionSpacing()), composer, 0);
            int dateFormat = ResourceIds.retailer_response_date;
            String createdDate = review.getRetailerCreatedDate();
            // A missing created date is replaced by an empty string as the format argument. The
            // caption still renders using the retailer_response_date format, with nothing
            // substituted.
            String dateText = androidx.compose.ui.res.h.d(dateFormat, new Object[]{createdDate == null ? "" : createdDate}, composer, 0);
            j4 dateStyle = saltTheme.getTypography(composer, 6).getCaption();
            Object semantics = composer.E();
            // The semantics lambda captures nothing, so it is built only when the stored slot
            // equals r.a_5.a(). It is saved with composer.v and reused on every later pass.
            if (semantics == r.a_5.a()) {
                semantics = (Function1) receiver -> retailerDateSemantics((j1) receiver);
                composer.v(semantics);
            }
            sd.h(dateText, a0.d(modifierCompanion, false, (Function1) semantics, 1, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, dateStyle, composer, 0, 0, 131068);
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Outer column. The review takes mask slot bits 1–3 (6 = already known, 4 or 2 after
     * checking). onHelpfulnessClick takes bits 4–6 (48 = known, 32 or 16 after checking).
     */
    public static final void HelpfulnessAndRetailerResponse(final ProductReviewUiModel review, final Function1 onHelpfulnessClick, r _composer, final int _changed) {
        r composer = _composer.h(1686332610);
        int dirty;
        if ((_changed & 6) == 0) {
            // Bit 8 chooses which of composer.W or composer.G checks the review. A true result
            // records 4 in the slot and false records 2.
            dirty = (((_changed & 8) == 0 ? composer.W(review) : composer.G(review)) ? 4 : 2) | _changed;
        } else {
            dirty = _changed;
        }
        if ((_changed & 48) == 0) {
            dirty |= composer.G(onHelpfulnessClick) ? 32 : 16;
        }
        // 19 covers bit 0 plus the low bit of each slot. The body is skipped only when both slots
        // read 2 and 16 and bit 0 is clear, for example dirty = 18.
        if (composer.r((dirty & 19) != 18, dirty & 1)) {
            if (t.j()) {
                t.m(1686332610, dirty, -1, "com.renmero.mobile.android.feature.product.reviews.ui.item.HelpfulnessAndRetailerResponse (HelpfulnessAndRetailerResponse.kt:39)");
            }
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            // Column layout node holding the helpfulness row and the retailer response
            z0 measurePolicy = g0.a(androidx.compose.foundation.layout.k.a.k(), c.a_5.k(), composer, 0);
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materialized = androidx.compose.ui.m.h(composer, modifierCompanion);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(nodeFactory);
            } else {
                composer.u();
            }
            r updater = b6.c(composer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materialized, nodeCompanion.n());
            k0 columnScope = k0.a_5;
            // Every branch opens a group with its own key through composer.X and closes it with
            // composer.R(), even when it emits nothing, so the open/close calls stay balanced
            // whichever branch runs.
            if (review.getShowHelpfulnessButton()) {
                composer.X(-898854269);
                // dirty & 14 passes the review's slot through unchanged, with
                // ProductReviewUiModel.$stable OR-ed in.
                ReviewHelpfulnessText(review, composer, (dirty & 14) | ProductReviewUiModel.$stable);
                d4.a(a4.i(modifierCompanion, SaltTheme.INSTANCE.getSpacing(composer, 6).getItemSpacing()), composer, 0);
                // Shifting by 3 moves the review slot from bits 1–3 to the button's bits 4–6 (4
                // becomes 32), and the callback slot from bits 4–6 to bits 7–9 (32 becomes 256).
                // The last argument 1 sets default bit 0, so modifier null is replaced inside.
                ReviewHelpfulnessButton(null, review, onHelpfulnessClick, composer, ((dirty << 3) & 112) | (ProductReviewUiModel.$stable << 3) | ((dirty << 3) & 896), 1);
                composer.R();
            } else {
                composer.X(-898620746);
                composer.R();
            }
            // The spacer sits inside the non-null branch, so a review with no reply adds no
            // trailing section spacing.
            if (review.getRetailerResponse() == null) {
                composer.X(-898583516);
                composer.R();
            } else {
                composer.X(-898583515);
                d4.a(a4.i(modifierCompanion, SaltTheme.INSTANCE.getSpacing(composer, 6).getSectionSpacing()), composer, 0);
                RetailerResponse(review, composer, (dirty & 14) | ProductReviewUiModel.$stable);
                composer.R();
            }
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        // composer.l() can return null. The lambda is registered only when a scope exists, and it
        // keeps the original _changed, not dirty, so the rerun recomputes its own mask.
        s4 scopeUpdate = composer.l();
        if (scopeUpdate != null) {
            scopeUpdate.a((nextComposer, force) -> restartHelpfulnessAndRetailerResponse(review, onHelpfulnessClick, _changed, nextComposer, (Integer) force));
        }
    }

    /**
     * Wraps the reply in a SaltBox whose content lambda is RetailerResponseContent. Its single
     * review slot uses bits 1–3, as in HelpfulnessAndRetailerResponse.
     */
    public static final void RetailerResponse(final ProductReviewUiModel review, r _composer, final int _changed) {
        r composer = _composer.h(220881003);
        int dirty;
        if ((_changed & 6) == 0) {
            dirty = (((_changed & 8) == 0 ? composer.W(review) : composer.G(review)) ? 4 : 2) | _changed;
        } else {
            dirty = _changed;
        }
        // With one parameter the mask 3 skips only when the review slot reads 2 and bit 0 is
        // clear, that is dirty & 3 == 2.
        if (composer.r((dirty & 3) != 2, dirty & 1)) {
            if (t.j()) {
                t.m(220881003, dirty, -1, "com.renmero.mobile.android.feature.product.reviews.ui.item.RetailerResponse (HelpfulnessAndRetailerResponse.kt:119)");
            }
            // The title is looked up here, outside the box body, and captured by the content
            // lambda below.
            final String retailerTitle = androidx.compose.ui.res.h.c(ResourceIds.retailer_response_title, composer, 0);
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            Object semantics = composer.E();
            if (semantics == r.a_5.a()) {
                semantics = (Function1) receiver -> retailerResponseSemantics((j1) receiver);
                composer.v(semantics);
            }
            // The boxed body is wrapped by p.d with key 1749800732, matching the key traced in
            // RetailerResponseContent. The same composer and flag 54 are passed.
            SaltBoxKt.SaltBox(a0.c(modifierCompanion, true, (Function1) semantics), false, true, null,
                    p.d(1749800732, true,
                            (Function3) (scope, contentComposer, changed) -> RetailerResponseContent(retailerTitle, review, (y) scope, (r) contentComposer, (Integer) changed), composer, 54),
                    composer, 24960, 10);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scopeUpdate = composer.l();
        if (scopeUpdate != null) {
            scopeUpdate.a((nextComposer, force) -> restartRetailerResponse(review, _changed, nextComposer, (Integer) force));
        }
    }

    // The retailer response container sets no semantics properties of its own.
    public static final Unit retailerResponseSemantics(j1 receiver) {
        return Unit.INSTANCE;
    }

    public static final Unit retailerDateSemantics(j1 receiver) {
        f1.v(receiver);
        return Unit.INSTANCE;
    }

    /**
     * Three slots: modifier in bits 1–3, review in bits 4–6 with flag 64, and the callback in bits
     * 7–9. Bit 0 of _default marks modifier as omitted.
     */
    public static final void ReviewHelpfulnessButton(androidx.compose.ui.r modifier, final ProductReviewUiModel review, final Function1 onHelpfulnessClick, r _composer, final int _changed, final int _default) {
        int dirty = _changed;
        r composer = _composer.h(-2043757925);
        int defaultModifier = _default & 1;
        androidx.compose.ui.r actualModifier;
        if (defaultModifier != 0) {
            dirty = _changed | 6;
            actualModifier = modifier;
        } else if ((_changed & 6) == 0) {
            actualModifier = modifier;
            dirty = (composer.W(modifier) ? 4 : 2) | _changed;
        } else {
            actualModifier = modifier;
        }
        if ((_changed & 48) == 0) {
            dirty |= ((_changed & 64) == 0 ? composer.W(review) : composer.G(review)) ? 32 : 16;
        }
        if ((_changed & 384) == 0) {
            dirty |= composer.G(onHelpfulnessClick) ? 256 : 128;
        }
        // 147 = 128 + 16 + 2 + 1. The body is skipped only when all three slots read their low
        // value and bit 0 is clear, for example dirty = 146.
        if (composer.r((dirty & 147) != 146, dirty & 1)) {
            if (defaultModifier != 0) {
                actualModifier = androidx.compose.ui.r.M0;
            }
            if (t.j()) {
                t.m(-2043757925, dirty, -1, "com.renmero.mobile.android.feature.product.reviews.ui.item.ReviewHelpfulnessButton (HelpfulnessAndRetailerResponse.kt:91)");
            }
            // The content description is formatted with the review title as its single argument.
            final String contentDescription = androidx.compose.ui.res.h.d(ResourceIds.helpfulness_button_content_description, new Object[]{review.getTitle()}, composer, 0);
            composer.I(-1251302297, composer.m(review.getHelpfulnessLoading(), review.getCustomerFoundReviewHelpful()));
            androidx.compose.ui.r taggedModifier = v6.a(actualModifier, "product_review_ui_helpfulness_button");
            int reviewFlags = dirty & 112;
            // The semantics lambda captures review and contentDescription. It is rebuilt when the
            // review slot reads 32, when flag 64 is set and composer.G reports the review, or when
            // composer.W reports the description.
            boolean semanticsChanged = (reviewFlags == 32 || (dirty & 64) != 0 && composer.G(review)) | composer.W(contentDescription);
            Object semantics = composer.E();
            if (semanticsChanged || semantics == r.a_5.a()) {
                semantics = (Function1) receiver -> helpfulnessButtonSemantics(review, contentDescription, (j1) receiver);
                composer.v(semantics);
            }
            androidx.compose.ui.r buttonModifier = a0.d(taggedModifier, false, (Function1) semantics, 1, null);
            String label = androidx.compose.ui.res.h.c(ResourceIds.helpfulness_button_label, composer, 0);
            // The icon follows the review's customerFoundReviewHelpful flag: ic_helpful_selected
            // when true, ic_helpful_unselected when false.
            d icon = androidx.compose.ui.res.d.c(review.getCustomerFoundReviewHelpful() ? DrawableIds.ic_helpful_selected : DrawableIds.ic_helpful_unselected, composer, 0);
            boolean isHelpfulnessLoading = review.getHelpfulnessLoading();
            ButtonStyle2 buttonStyle2 = ButtonStyle2.Secondary;
            ButtonSize buttonSize = ButtonSize.S;
            boolean clickChanged = (dirty & 896) == 256 | (reviewFlags == 32 || (dirty & 64) != 0 && composer.G(review));
            Object onClick = composer.E();
            if (clickChanged || onClick == r.a_5.a()) {
                onClick = (Function0) () -> onHelpfulnessButtonClick(onHelpfulnessClick, review);
                composer.v(onClick);
            }
            SaltButtonKt.SaltButton(buttonStyle2, (Function0) onClick, buttonModifier, label, null, buttonSize, null, isHelpfulnessLoading, false, icon, null, composer, d.g_3 << 27 | 196614, 0, 1360);
            composer.U();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scopeUpdate = composer.l();
        if (scopeUpdate != null) {
            // The modifier actually used, with its default already applied if omitted, is captured
            // for the restart. _default is also forwarded, so the rerun applies the same default
            // again.
            final androidx.compose.ui.r restartModifier = actualModifier;
            scopeUpdate.a((nextComposer, force) -> restartReviewHelpfulnessButton(restartModifier, review, onHelpfulnessClick, _changed, _default, nextComposer, (Integer) force));
        }
    }

    /**
     * While loading, neither the description nor the b.a value from the helpful flag is attached.
     * Once loading ends, both are applied to the receiver.
     */
    public static final Unit helpfulnessButtonSemantics(ProductReviewUiModel review, String contentDescription, j1 receiver) {
        if (!review.getHelpfulnessLoading()) {
            f1.g0(receiver, contentDescription);
            f1.K0(receiver, b.a(review.getCustomerFoundReviewHelpful()));
        }
        return Unit.INSTANCE;
    }

    /**
     * The caller gets only the review id, not the model.
     */
    public static final Unit onHelpfulnessButtonClick(Function1 onHelpfulnessClick, ProductReviewUiModel review) {
        onHelpfulnessClick.invoke(review.getId());
        return Unit.INSTANCE;
    }

    /**
     * Draws the caption chosen by getHelpfulnessText, and nothing when it returns null. Its mask
     * handling matches RetailerResponse.
     */
    public static final void ReviewHelpfulnessText(final ProductReviewUiModel review, r _composer, final int _changed) {
        int dirty = _changed;
        r composer = _composer.h(500602246);
        if ((_changed & 6) == 0) {
            dirty = (((_changed & 8) == 0 ? composer.W(review) : composer.G(review)) ? 4 : 2) | _changed;
        }
        if (composer.r((dirty & 3) != 2, dirty & 1)) {
            if (t.j()) {
                t.m(500602246, dirty, -1, "com.renmero.mobile.android.feature.product.reviews.ui.item.ReviewHelpfulnessText (HelpfulnessAndRetailerResponse.kt:72)");
            }
            String helpfulnessText = getHelpfulnessText(review, composer, (dirty & 14) | ProductReviewUiModel.$stable);
            // The two branches use separate group keys through composer.X, so the null case still
            // opens and closes a group of its own.
            if (helpfulnessText != null) {
                composer.X(1315216728);
                androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
                Object semantics = composer.E();
                if (semantics == r.a_5.a()) {
                    semantics = (Function1) receiver -> helpfulnessLabelSemantics((j1) receiver);
                    composer.v(semantics);
                }
                sd.h(helpfulnessText, a0.d(modifierCompanion, false, (Function1) semantics, 1, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, SaltTheme.INSTANCE.getTypography(composer, 6).getCaption(), composer, 0, 0, 131068);
                composer.R();
            } else {
                composer.X(1315441788);
                composer.R();
            }
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scopeUpdate = composer.l();
        if (scopeUpdate != null) {
            scopeUpdate.a((nextComposer, force) -> restartReviewHelpfulnessText(review, _changed, nextComposer, (Integer) force));
        }
    }

    public static final Unit helpfulnessLabelSemantics(j1 receiver) {
        // The string passed to f1.B0 is the same literal that tests or other code must use to find
        // this label.
        f1.B0(receiver, "product_review_ui_helpfulness_label");
        return Unit.INSTANCE;
    }

    /**
     * Not a composable with a restart scope: it reads strings through the caller's composer and
     * returns them, and registers no restart lambda.
     */
    public static final String getHelpfulnessText(final ProductReviewUiModel review, r rVar, int _changed) {
        if (t.j()) {
            t.m(-1002903663, _changed, -1, "com.renmero.mobile.android.feature.product.reviews.ui.item.getHelpfulnessText (HelpfulnessAndRetailerResponse.kt:58)");
        }
        String helpfulnessText;
        // The customer's own helpful mark wins over the vote count. For example, helpful = true
        // with 5 votes shows the helpfulness_found_helpful string.
        if (review.getCustomerFoundReviewHelpful()) {
            rVar.X(-1717741769);
            helpfulnessText = androidx.compose.ui.res.h.c(ResourceIds.helpfulness_found_helpful, rVar, 0);
            rVar.R();
        } else if (review.getHelpfulVotes() > 0) {
            rVar.X(-1717738320);
            // The count is passed both as the plural quantity and as the format argument. For
            // example, 3 votes selects the quantity form for 3 and fills in 3.
            helpfulnessText = androidx.compose.ui.res.h.b(StyleIds.helpful_votes, review.getHelpfulVotes(), new Object[]{review.getHelpfulVotes()}, rVar, 0);
            rVar.R();
        } else {
            rVar.X(-1710109588);
            rVar.R();
            // Reached with zero or negative votes and no customer mark. The null return makes
            // ReviewHelpfulnessText emit no text.
            helpfulnessText = null;
        }
        if (t.j()) {
            t.l();
        }
        return helpfulnessText;
    }
}
