/*
 * Draws a ratings summary with Jetpack Compose: a title, then a row of three side-by-side columns
 * whose entries run by star value from five down to one. The columns hold rows of star icons,
 * progress bars showing each value's share, and count labels. RatingsBreakdown reads every count
 * from one map keyed by star value and treats a missing key as zero. It uses those counts for both
 * the visible rows and a single spoken description of all five counts. StarsRow draws one row of
 * stars and is called once per star value. Each composable registers a restart lambda that
 * re-enters it through its Restart method with the arguments it was first given.
 */
package com.renmero.mobile.android.feature.product.details.reviews.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.layout.z;
import androidx.compose.material3.n6;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.r;
import androidx.compose.ui.res.h;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.salt.components.progressbar.SaltProgressBarKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

/**
 * Holds the composables as static methods; the class is abstract and declares no instance members,
 * so it is used only through these static calls.
 */
public abstract class RatingsBreakdownKt {
    /**
     * ratings maps a star value to its number of ratings and is read only with the boxed keys 1 to
     * 5, so other keys have no effect. totalCount is the divisor for each bar's fill and is not
     * compared with the map's sum. modifier goes on the outer node and is replaced by r.M0 when
     * bit 4 of defaults is set.
     */
    public static final void RatingsBreakdown(Map ratings, int totalCount, r modifier, androidx.compose.runtime.r composer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r group = composer.h(1318686222);
        // Each parameter has a field in changed: ratings uses mask 6, totalCount mask 48 and
        // modifier mask 384. A field the caller left at zero is filled from the check call, with
        // the higher value (4, 32, 256) when it returns true and the lower one (2, 16, 128)
        // otherwise. When bit 8 of changed is set, ratings is checked with G instead of W.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? group.W(ratings) : group.G(ratings)) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= group.c(totalCount) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        r currentModifier;
        if (modifierDefault != 0) {
            // An omitted modifier gets both bits of its field (384), so it matches neither check
            // result.
            dirty |= 384;
            currentModifier = modifier;
        } else if ((changed & 384) == 0) {
            currentModifier = modifier;
            dirty |= group.W(modifier) ? 256 : 128;
        } else {
            currentModifier = modifier;
        }
        // 147 keeps bit 1 plus each field's lower value, so the test is false only when bit 1 is
        // clear and every field holds its lower value (2 + 16 + 128 = 146). For example, fields 4,
        // 16 and 128 make 148, and 148 & 147 = 144, so the test is true. When r returns false, the
        // else branch calls N in place of the body.
        if (group.r((dirty & 147) != 146, dirty & 1)) {
            if (modifierDefault != 0) {
                // The default is resolved inside the body, so the restart lambda at the end
                // captures r.M0 rather than the omitted argument.
                currentModifier = r.M0;
            }
            if (t.j()) {
                t.m(1318686222, dirty, -1, "com.renmero.mobile.android.feature.product.details.reviews.ui.RatingsBreakdown (RatingsBreakdown.kt:32)");
            }
            // Accessibility description listing the count for each star rating, from five down to one
            int descriptionId = ResourceIds.ratingsBreakdownDescription;
            Integer fiveStars = (Integer) ratings.get(5);
            int fiveStarCount = fiveStars != null ? fiveStars.intValue() : 0;
            Integer fourStars = (Integer) ratings.get(4);
            int fourStarCount = fourStars != null ? fourStars.intValue() : 0;
            Integer threeStars = (Integer) ratings.get(3);
            int threeStarCount = threeStars != null ? threeStars.intValue() : 0;
            Integer twoStars = (Integer) ratings.get(2);
            int twoStarCount = twoStars != null ? twoStars.intValue() : 0;
            Integer oneStar = (Integer) ratings.get(1);
            // Missing keys become 0, so a map of {5: 10, 3: 2} formats as 10, 0, 2, 0, 0. These
            // values are in five-to-one order, the same order as the rows below.
            String description = h.d(descriptionId, new Object[]{Integer.valueOf(fiveStarCount), Integer.valueOf(fourStarCount), Integer.valueOf(threeStarCount), Integer.valueOf(twoStarCount), Integer.valueOf(oneStar != null ? oneStar.intValue() : 0)}, group, 0);
            // This 16 dp value is both the star icon size passed to StarsRow and the height of
            // each bar box, so a star row and its bar have the same height.
            float rowHeight = androidx.compose.ui.unit.h.g(16.0F);
            boolean descriptionChanged = group.W(description);
            Object semanticsBlock = group.E();
            // The semantics lambda is stored in the group slot. It is rebuilt only when W on
            // description returns true or the stored value equals a_5.a(); otherwise the lambda
            // from an earlier pass is reused.
            if (descriptionChanged || semanticsBlock == androidx.compose.runtime.r.a_5.a()) {
                semanticsBlock = (Function1<j1, Unit>) semantics -> applyContentDescription(description, semantics);
                group.v(semanticsBlock);
            }
            // The lambda sets description through applyContentDescription, and it goes on the
            // caller's modifier, so the outer node carries the whole breakdown's description.
            r semanticsModifier = a0.c(currentModifier, true, (Function1) semanticsBlock);
            k.n columnArrangement = k.a.k();
            androidx.compose.ui.c.a alignment = androidx.compose.ui.c.a_5;
            z0 columnPolicy = g0.a(columnArrangement, alignment.k(), group, 0);
            int hashCode = Long.hashCode(m.b(group, 0));
            f0 columnLocals = group.t();
            r columnModifier = androidx.compose.ui.m.h(group, semanticsModifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 columnFactory = node.k();
            // The same set-up repeats for each layout node below. k() is checked for null before
            // J, f() chooses between passing the factory to M and calling u, and the b6 updater
            // then writes policy, locals, hash and modifier. Each node opened this way is ended by
            // a later x() call.
            if (group.k() == null) {
                m.d();
            }
            group.J();
            if (group.f()) {
                group.M(columnFactory);
            } else {
                group.u();
            }
            androidx.compose.runtime.r columnUpdater = b6.c(group);
            b6.g(columnUpdater, columnPolicy, node.m());
            b6.g(columnUpdater, columnLocals, node.o());
            b6.g(columnUpdater, hashCode, node.l());
            b6.f(columnUpdater, node.j());
            b6.g(columnUpdater, columnModifier, node.n());
            k0 columnScope = k0.a_5;
            // The heading typography is used only for the title.
            sd.h(h.c(ResourceIds.ratingsBreakdownTitle, group, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, SaltTheme.INSTANCE.getTypography(group, 6).getHeading(), group, 0, 0, 131070);
            r.a companion = r.M0;
            // Leaves a gap of the theme's section spacing between the title and the row of
            // columns.
            d4.a(a4.i(companion, SaltTheme.INSTANCE.getSpacing(group, 6).getSectionGap()), group, 0);
            // downTo(5, 1) yields 5, 4, 3, 2, 1. Each of the three loops calls iterator() afresh,
            // so the stars, bars and counts come in the same top-down order and match by position.
            Iterable stars = RangesKt.downTo(5, 1);
            k.f rowArrangement = k.a.r(SaltTheme.INSTANCE.getSpacing(group, 6).getColumnGap());
            z0 rowPolicy = t3.b(rowArrangement, alignment.l(), group, 0);
            int hashCode2 = Long.hashCode(m.b(group, 0));
            f0 rowLocals = group.t();
            r rowModifier = androidx.compose.ui.m.h(group, companion);
            Function0 rowFactory = node.k();
            if (group.k() == null) {
                m.d();
            }
            group.J();
            if (group.f()) {
                group.M(rowFactory);
            } else {
                group.u();
            }
            androidx.compose.runtime.r rowUpdater = b6.c(group);
            b6.g(rowUpdater, rowPolicy, node.m());
            b6.g(rowUpdater, rowLocals, node.o());
            b6.g(rowUpdater, hashCode2, node.l());
            b6.f(rowUpdater, node.j());
            b6.g(rowUpdater, rowModifier, node.n());
            x3 rowScope = x3.a_5;
            k.f starsArrangement = k.a.r(SaltTheme.INSTANCE.getSpacing(group, 6).getItemGap());
            androidx.compose.ui.c.b starsAlignment = alignment.j();
            z0 starsPolicy = g0.a(starsArrangement, starsAlignment, group, 48);
            int hashCode3 = Long.hashCode(m.b(group, 0));
            f0 starsLocals = group.t();
            r starsModifier = androidx.compose.ui.m.h(group, companion);
            Function0 starsFactory = node.k();
            if (group.k() == null) {
                m.d();
            }
            group.J();
            if (group.f()) {
                group.M(starsFactory);
            } else {
                group.u();
            }
            androidx.compose.runtime.r starsUpdater = b6.c(group);
            b6.g(starsUpdater, starsPolicy, node.m());
            b6.g(starsUpdater, starsLocals, node.o());
            b6.g(starsUpdater, hashCode3, node.l());
            b6.f(starsUpdater, node.j());
            b6.g(starsUpdater, starsModifier, node.n());
            // Each loop is wrapped in its own X and R pair with a distinct int key.
            group.X(-1625443696);
            Iterator starIterator = stars.iterator();
            while (starIterator.hasNext()) {
                // The row for star value n draws n icons. Passing 48 fills starSize's whole field,
                // as 384 does for an omitted modifier, and defaults of 4 leaves StarsRow's
                // modifier at r.M0.
                StarsRow(((IntIterator) starIterator).nextInt(), rowHeight, null, group, 48, 4);
            }
            group.R();
            // Ends the stars column before the bars column opens as its sibling inside the row.
            group.x();
            k.n barsArrangement = k.a.t(SaltTheme.INSTANCE.getSpacing(group, 6).getItemGap(), alignment.i());
            // The bars column's modifier comes from w3.c applied to the row scope with 1.0 and
            // false.
            r barsWeight = androidx.compose.foundation.layout.w3.c(rowScope, companion, 1.0f, false, 2, null);
            z0 barsPolicy = g0.a(barsArrangement, alignment.k(), group, 0);
            int hashCode4 = Long.hashCode(m.b(group, 0));
            f0 barsLocals = group.t();
            r barsModifier = androidx.compose.ui.m.h(group, barsWeight);
            Function0 barsFactory = node.k();
            if (group.k() == null) {
                m.d();
            }
            group.J();
            if (group.f()) {
                group.M(barsFactory);
            } else {
                group.u();
            }
            androidx.compose.runtime.r barsUpdater = b6.c(group);
            b6.g(barsUpdater, barsPolicy, node.m());
            b6.g(barsUpdater, barsLocals, node.o());
            b6.g(barsUpdater, hashCode4, node.l());
            b6.f(barsUpdater, node.j());
            b6.g(barsUpdater, barsModifier, node.n());
            k0 barsScope = k0.a_5;
            group.X(1458823989);
            Iterator barIterator = stars.iterator();
            while (barIterator.hasNext()) {
                Integer ratingCount = (Integer) ratings.get(Integer.valueOf(((IntIterator) barIterator).nextInt()));
                int count = ratingCount != null ? ratingCount.intValue() : 0;
                // Share of all ratings given to this star value
                float progress = totalCount > 0 ? (float) count / totalCount : 0.0F;
                androidx.compose.ui.c boxAlignment = androidx.compose.ui.c.a_5.e();
                // Each bar sits in a box of rowHeight, so bar n lines up with star row n.
                r boxHeight = a4.i(r.M0, rowHeight);
                z0 boxPolicy = androidx.compose.foundation.layout.t.h(boxAlignment, false);
                int hashCode5 = Long.hashCode(m.b(group, 0));
                f0 boxLocals = group.t();
                r boxModifier = androidx.compose.ui.m.h(group, boxHeight);
                Function0 boxFactory = node.k();
                if (group.k() == null) {
                    m.d();
                }
                group.J();
                if (group.f()) {
                    group.M(boxFactory);
                } else {
                    group.u();
                }
                androidx.compose.runtime.r boxUpdater = b6.c(group);
                b6.g(boxUpdater, boxPolicy, node.m());
                b6.g(boxUpdater, boxLocals, node.o());
                b6.g(boxUpdater, hashCode5, node.l());
                b6.f(boxUpdater, node.j());
                b6.g(boxUpdater, boxModifier, node.n());
                z boxScope = z.a;
                SaltProgressBarKt.SaltProgressBarImpl(progress, null, group, 0, 2);
                // Ends the box within the loop body, so each star value gets its own box.
                group.x();
            }
            group.R();
            group.x();
            k.f countsArrangement = k.a.r(SaltTheme.INSTANCE.getSpacing(group, 6).getItemGap());
            z0 countsPolicy = g0.a(countsArrangement, alignment.k(), group, 0);
            int hashCode6 = Long.hashCode(m.b(group, 0));
            f0 countsLocals = group.t();
            r countsModifier = androidx.compose.ui.m.h(group, companion);
            Function0 countsFactory = node.k();
            if (group.k() == null) {
                m.d();
            }
            group.J();
            if (group.f()) {
                group.M(countsFactory);
            } else {
                group.u();
            }
            androidx.compose.runtime.r countsUpdater = b6.c(group);
            b6.g(countsUpdater, countsPolicy, node.m());
            b6.g(countsUpdater, countsLocals, node.o());
            b6.g(countsUpdater, hashCode6, node.l());
            b6.f(countsUpdater, node.j());
            b6.g(countsUpdater, countsModifier, node.n());
            k0 countsScope = k0.a_5;
            group.X(1628075342);
            Iterator countIterator = stars.iterator();
            while (countIterator.hasNext()) {
                int rating = ((IntIterator) countIterator).nextInt();
                int countFormatId = ResourceIds.ratingCount;
                Object[] formatArgs = new Object[1];
                // Reads the count with the same zero default as the description, so the label and
                // the spoken text agree.
                Integer ratingCount = (Integer) ratings.get(rating);
                formatArgs[0] = Integer.valueOf(ratingCount != null ? ratingCount.intValue() : 0);
                // Count labels use the caption typography, unlike the heading used for the title.
                sd.h(h.d(countFormatId, formatArgs, group, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, SaltTheme.INSTANCE.getTypography(group, 6).getCaption(), group, 0, 0, 131070);
            }
            group.R();
            // These three x() calls end the counts column, the row and the outer column, in
            // reverse order of opening.
            group.x();
            group.x();
            group.x();
            if (t.j()) {
                t.l();
            }
        } else {
            group.N();
        }
        // l() supplies the restart scope; when it returns null, no restart lambda is registered.
        s4 scope = group.l();
        if (scope != null) {
            r restartModifier = currentModifier;
            // The lambda passes the caller's original changed and defaults rather than dirty, so
            // the flags are worked out again on restart.
            scope.a((restartComposer, force) -> RatingsBreakdownRestart(ratings, totalCount, restartModifier, changed, defaults, restartComposer, force));
        }
    }

    /**
     * Re-enters RatingsBreakdown from the restart lambda with bit 1 set in changed before it
     * passes through w3.a; the force argument is not read.
     */
    public static Unit RatingsBreakdownRestart(Map map, int totalCount, r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        RatingsBreakdown(map, totalCount, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Sets description on the semantics receiver through f1.g0 and returns Unit so that it fits
     * the Function1 used above.
     */
    public static final Unit applyContentDescription(String description, j1 semantics) {
        f1.g0(semantics, description);
        return Unit.INSTANCE;
    }

    /**
     * Draws count star icons in one row, each sized from starSize through a4.q and tinted with the
     * theme's rating colour. A count of zero or below draws nothing, because the loop condition
     * fails at once.
     */
    public static final void StarsRow(int count, float starSize, r modifier, androidx.compose.runtime.r composer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r group = composer.h(927235956);
        // Uses the same field layout as RatingsBreakdown: count is checked with c under mask 6 and
        // starSize with b under mask 48.
        if ((changed & 6) == 0) {
            dirty = (group.c(count) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= group.b(starSize) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        r currentModifier;
        if (modifierDefault != 0) {
            dirty |= 384;
            currentModifier = modifier;
        } else if ((changed & 384) == 0) {
            currentModifier = modifier;
            dirty |= group.W(modifier) ? 256 : 128;
        } else {
            currentModifier = modifier;
        }
        if (group.r((dirty & 147) != 146, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = r.M0;
            }
            if (t.j()) {
                t.m(927235956, dirty, -1, "com.renmero.mobile.android.feature.product.details.reviews.ui.StarsRow (RatingsBreakdown.kt:113)");
            }
            z0 rowPolicy = t3.b(k.a.f(), androidx.compose.ui.c.a_5.l(), group, 6);
            int hashCode = Long.hashCode(m.b(group, 0));
            f0 rowLocals = group.t();
            r rowModifier = androidx.compose.ui.m.h(group, currentModifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 rowFactory = node.k();
            if (group.k() == null) {
                m.d();
            }
            group.J();
            if (group.f()) {
                group.M(rowFactory);
            } else {
                group.u();
            }
            androidx.compose.runtime.r rowUpdater = b6.c(group);
            b6.g(rowUpdater, rowPolicy, node.m());
            b6.g(rowUpdater, rowLocals, node.o());
            b6.g(rowUpdater, hashCode, node.l());
            b6.f(rowUpdater, node.j());
            b6.g(rowUpdater, rowModifier, node.n());
            x3 rowScope = x3.a_5;
            group.X(-855805467);
            int star = 0;
            while (star < count) {
                // The painter and tint are looked up again on every pass of the loop, once per
                // star.
                androidx.compose.ui.graphics.painter.d painter = androidx.compose.ui.res.d.c(DrawableIds.star, group, 0);
                long tint = SaltTheme.INSTANCE.getColors(group, 6).getRating();
                n6.d(painter, null, a4.q(r.M0, starSize), tint, group, androidx.compose.ui.graphics.painter.d.g_3 | 48, 0);
                star++;
            }
            group.R();
            // Ends the row node opened above, after the X and R pair around the icon loop has
            // closed.
            group.x();
            if (t.j()) {
                t.l();
            }
        } else {
            group.N();
        }
        s4 scope = group.l();
        if (scope != null) {
            r restartModifier = currentModifier;
            // The restart lambda captures count, starSize and the resolved modifier together with
            // the caller's original changed and defaults.
            scope.a((restartComposer, force) -> StarsRowRestart(count, starSize, restartModifier, changed, defaults, restartComposer, force));
        }
    }

    /**
     * Re-enters StarsRow with bit 1 set in changed before it passes through w3.a; the force
     * argument is not read.
     */
    public static Unit StarsRowRestart(int count, float starSize, r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        StarsRow(count, starSize, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
