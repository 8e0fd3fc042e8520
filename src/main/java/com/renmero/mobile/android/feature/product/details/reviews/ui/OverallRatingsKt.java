/*
 * Lays out the overall ratings section: a column node whose semantics carry a description string,
 * a title, and a child group whose content shows a summary text and a rating bar. overallRatings
 * is the entry point. It folds changed and defaults into dirty, runs the body unless the flags
 * show nothing changed, and gives the restart scope a lambda that calls updateOverallRatings with
 * the same arguments. overallRatingsContent builds the child group's contents and checks
 * ratingCount again for its own zero-count branch. The semantics helpers run as lambdas held
 * through E() and stored with v().
 */
package com.renmero.mobile.android.feature.product.details.reviews.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d1;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.p1;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.res.h;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.text.j4;
import androidx.compose.ui.text.p3;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.ui.rating.RatingBarKt;
import com.renmero.mobile.android.core.ui.rating.RatingBarTheme;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

public abstract class OverallRatingsKt {
    /**
     * Restart entry: calls overallRatings with w3.a(changed | 1), so bit 1 is always set (changed
     * 6 becomes 7), and does not forward force.
     */
    public static Unit updateOverallRatings(float rating, int ratingCount, androidx.compose.ui.r modifier, int changed, int defaults, r composer, int force) {
        overallRatings(rating, ratingCount, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * changed carries three flag bits per parameter: mask 6 for rating, 48 for ratingCount and 384
     * for modifier; bit 4 of defaults means modifier was left out.
     */
    public static final void overallRatings(final float rating, final int ratingCount, androidx.compose.ui.r modifier, r composer, final int changed, final int defaults) {
        int dirty = changed;
        r restartComposer = composer.h(1171255186);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.b(rating) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.c(ratingCount) ? 32 : 16;
        }
        // With defaults & 4 set, the passed modifier is ignored: dirty gets 384, and
        // currentModifier becomes androidx.compose.ui.r.M0 once the body runs.
        int modifierDefault = defaults & 4;
        androidx.compose.ui.r currentModifier;
        if (modifierDefault != 0) {
            dirty |= 384;
            currentModifier = modifier;
        } else if ((changed & 384) == 0) {
            currentModifier = modifier;
            dirty |= restartComposer.W(modifier) ? 256 : 128;
        } else {
            currentModifier = modifier;
        }
        // 147 keeps bit 1 plus the low flag of each parameter (2, 16, 128), and only dirty & 147
        // == 146 skips to N(). For example, 402 & 147 = 146 skips, while 148 & 147 = 144 runs the
        // body.
        if (restartComposer.r((dirty & 147) != 146, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = androidx.compose.ui.r.M0;
            }
            if (t.j()) {
                t.m(1171255186, dirty, -1, "com.renmero.mobile.android.feature.product.details.reviews.ui.OverallRatings (OverallRatings.kt:35)");
            }
            String description;
            // A count of 0 uses the noRatings string whatever rating holds; each branch sits in
            // its own X(...)/R() pair with a distinct number.
            if (ratingCount == 0) {
                restartComposer.X(294807005);
                description = h.c(ResourceIds.noRatings, restartComposer, 0);
                restartComposer.R();
            } else {
                restartComposer.X(294810034);
                // (int) rating truncates, so 4.7 with 12 ratings passes {4, 12}, while the visible
                // summary in overallRatingsContent shows String.valueOf(4.7f), which is "4.7".
                description = h.d(ResourceIds.overallRatingsContentDescription, new Object[]{(int) rating, ratingCount}, restartComposer, 0);
                restartComposer.R();
            }
            // The lambda captures description, so a new one is built and stored with v() only when
            // W(description) returns true or the held value equals r.a_5.a(); otherwise the
            // previous lambda is reused.
            boolean descriptionChanged = restartComposer.W(description);
            Object semanticsBlock = restartComposer.E();
            if (descriptionChanged || semanticsBlock == r.a_5.a()) {
                final String str = description;
                semanticsBlock = (Function1<j1, Unit>) semantics -> setOverallRatingsSemantics(str, semantics);
                restartComposer.v(semanticsBlock);
            }
            androidx.compose.ui.r columnModifier = a0.d(currentModifier, false, (Function1) semanticsBlock, 1, null);
            k arrangement = k.a;
            z0 columnPolicy = g0.a(arrangement.k(), androidx.compose.ui.c.a_5.k(), restartComposer, 0);
            int columnHash = Long.hashCode(m.b(restartComposer, 0));
            f0 columnLocals = restartComposer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(restartComposer, columnModifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 columnFactory = node.k();
            // m.d() runs when k() returns null. The J() here and the x() after the content bracket
            // this node, and M(columnFactory) is used when f() is true, u() otherwise.
            if (restartComposer.k() == null) {
                m.d();
            }
            restartComposer.J();
            if (restartComposer.f()) {
                restartComposer.M(columnFactory);
            } else {
                restartComposer.u();
            }
            r columnUpdater = b6.c(restartComposer);
            b6.g(columnUpdater, columnPolicy, node.m());
            b6.g(columnUpdater, columnLocals, node.o());
            b6.g(columnUpdater, columnHash, node.l());
            b6.f(columnUpdater, node.j());
            b6.g(columnUpdater, materializedModifier, node.n());
            k0 columnScope = k0.a_5;
            String title = h.c(ResourceIds.overallRatingsTitle, restartComposer, 0);
            SaltTheme theme = SaltTheme.INSTANCE;
            j4 titleStyle = theme.getTypography(restartComposer, 6).getTitleStyle();
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            // hideOverallSemantics captures nothing, so this lambda is created once, when E()
            // returns r.a_5.a(), and reused on every later run.
            Object titleSemantics = restartComposer.E();
            if (titleSemantics == r.a_5.a()) {
                titleSemantics = (Function1<j1, Unit>) semantics -> hideOverallSemantics(semantics);
                restartComposer.v(titleSemantics);
            }
            sd.h(title, a0.d(modifierCompanion, false, (Function1) titleSemantics, 1, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, restartComposer, 0, 0, 131068);
            k.f contentArrangement = arrangement.h();
            // The child group gets the theme's section spacing through e3.q and
            // overallRatingsContent as its content. p.d uses -1104032915, the same number
            // overallRatingsContent passes to t.m, and captures ratingCount and rating.
            d1.h(a4.h(e3.q(modifierCompanion, 0.0F, theme.getSpacing(restartComposer, 6).getSectionSpacing(), 0.0F, 0.0F, 13, null), 0.0F, 1, null), contentArrangement, null, null, 0, 0,
                    p.d(-1104032915, true,
                    (Function3) (contentScope, contentComposer, contentChanged) -> overallRatingsContent(ratingCount, rating, (p1) contentScope, (r) contentComposer, (Integer) contentChanged),
                    restartComposer, 54), restartComposer, 1572912, 60);
            restartComposer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        // l() can return null, and then no restart lambda is set. finalModifier is M0 only when
        // the body ran with defaults & 4 set; otherwise it is the modifier argument.
        s4 recomposeScope = restartComposer.l();
        if (recomposeScope != null) {
            final androidx.compose.ui.r finalModifier = currentModifier;
            recomposeScope.a((Function2<r, Integer, Unit>) (nextComposer, force) -> updateOverallRatings(rating, ratingCount, finalModifier, changed, defaults, nextComposer, force));
        }
    }

    /**
     * Applies f1.u, then f1.B0 with the fixed string
     * "product_details_rating_review_overall_ratings", then f1.g0 with str, the description chosen
     * in overallRatings.
     */
    public static final Unit setOverallRatingsSemantics(String str, j1 semantics) {
        f1.u(semantics);
        f1.B0(semantics, "product_details_rating_review_overall_ratings");
        f1.g0(semantics, str);
        return Unit.INSTANCE;
    }

    /**
     * Makes the same f1.v call as hideRatingsBarSemantics; the title's lambda uses this one and
     * the summary text's lambda uses the other.
     */
    public static final Unit hideOverallSemantics(j1 semantics) {
        f1.v(semantics);
        return Unit.INSTANCE;
    }

    /**
     * Only mask 6 (columnScope) is filled in here. The body runs unless changed & 19 equals 18 (19
     * = 16 + 2 + 1): 18 skips, and 20 runs because 20 & 19 = 16.
     */
    public static final Unit overallRatingsContent(final int ratingCount, final float rating, p1 columnScope, r composer, int changed) {
        if ((changed & 6) == 0) {
            changed |= composer.W(columnScope) ? 4 : 2;
        }
        if (composer.r((changed & 19) != 18, changed & 1)) {
            if (t.j()) {
                t.m(-1104032915, changed, -1, "com.renmero.mobile.android.feature.product.details.reviews.ui.OverallRatings.<anonymous>.<anonymous> (OverallRatings.kt:64)");
            }
            androidx.compose.ui.text.h ratingText;
            // With no ratings, the text is built from the noRatings string alone, with no spans
            // list.
            if (ratingCount == 0) {
                composer.X(-118706748);
                ratingText = new androidx.compose.ui.text.h(h.c(ResourceIds.noRatings, composer, 0), null, 2, null);
                composer.R();
            } else {
                composer.X(615203779);
                Object[] formatArgs = new Object[2];
                // String.valueOf gives the text that is both formatted into summary and searched
                // for in it: 4.5f gives "4.5", and 4.0f gives "4.0".
                String ratingValue = String.valueOf(rating);
                formatArgs[0] = ratingValue;
                int summaryRes = ResourceIds.overallRatingsSummary;
                formatArgs[1] = ratingCount;
                String summary = h.d(summaryRes, formatArgs, composer, 0);
                // Style the rating value inside the formatted summary.
                int start = StringsKt.indexOf(summary, ratingValue, 0, false);
                // indexOf returns the first case-sensitive match; for example, if summary were
                // "Rated 4.5 from 12", start is 6 and end is 6 + 3 = 9.
                int end = ratingValue.length() + start;
                j4 highlightStyle = SaltTheme.INSTANCE.getTypography(composer, 6).getHighlightStyle();
                // Only highlightStyle.l(), o() and j() are copied into the span style; every other
                // argument stays 0L or null.
                p3 ratingSpanStyle = new p3(0L, highlightStyle.l(), highlightStyle.o(), null, null, highlightStyle.j(), null, 0L, null, null, null, 0L, null, null, null,
                        null, 65497, null);
                List spans = kotlin.collections.CollectionsKt.listOf(new androidx.compose.ui.text.h.d(ratingSpanStyle, start, end));
                ratingText = new androidx.compose.ui.text.h(summary, spans, null, 4, null);
                composer.R();
            }
            j4 textStyle = SaltTheme.INSTANCE.getTypography(composer, 6).getBodyStyle();
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            androidx.compose.ui.r taggedText = v6.a(modifierCompanion, "product_details_rating_review_overall_ratings_text");
            androidx.compose.ui.c.a alignment = androidx.compose.ui.c.a_5;
            // The text and the rating bar both pass through columnScope.d with alignment.i(), so
            // both get the same alignment inside the group.
            androidx.compose.ui.r textModifier = columnScope.d(taggedText, alignment.i());
            Object textSemantics = composer.E();
            if (textSemantics == r.a_5.a()) {
                textSemantics = (Function1<j1, Unit>) semantics -> hideRatingsBarSemantics(semantics);
                composer.v(textSemantics);
            }
            sd.i(ratingText, a0.d(textModifier, false, (Function1) textSemantics, 1, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, textStyle, composer, 0, 0, 262140);
            // Copies the default rating bar style, changing only the third argument to g(32.0F).
            RatingBarTheme ratingBarTheme = RatingBarTheme.copy$default(RatingBarKt.getDefaultStyle(), 0, 0, androidx.compose.ui.unit.h.g(32.0F), 0, 11, null);
            // Receives the raw float rating, not the truncated int used in the description.
            RatingBarKt.ratingBar(columnScope.d(v6.a(modifierCompanion, "product_details_rating_review_overall_ratings_ratings_bar"), alignment.i()), rating, ratingBarTheme, null,
                    false, composer, RatingBarTheme.$stable << 6, 24);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static final Unit hideRatingsBarSemantics(j1 semantics) {
        f1.v(semantics);
        return Unit.INSTANCE;
    }
}
