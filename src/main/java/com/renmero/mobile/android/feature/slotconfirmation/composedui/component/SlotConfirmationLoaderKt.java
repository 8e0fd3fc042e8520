/*
 * Draws the shimmering placeholder shown while slot confirmation loads, as a lazy list of skeleton
 * rows. SlotConfirmationLoader works out which parameters changed, fills in defaults, and wraps
 * SlotConfirmationLoaderContent in SaltShimmerContent. That content remembers a list builder keyed
 * on the three display values and hands it to d.c. buildLoaderItems then lays out, in order, a
 * text skeleton, the slot details skeleton, an optional grid of loading cards and two button
 * skeletons. After each pass the loader registers a restart lambda so the composer can redraw it
 * alone with the same arguments.
 */
package com.renmero.mobile.android.feature.slotconfirmation.composedui.component;

import androidx.compose.foundation.lazy.d;
import androidx.compose.foundation.lazy.e;
import androidx.compose.foundation.lazy.q0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;

import com.renmero.mobile.android.core.ui.list.LazyGridItemBuildersKt;
import com.renmero.mobile.android.salt.components.skeleton.SaltShimmer;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class SlotConfirmationLoaderKt {

    public static Unit slotDetailsItem(boolean isExpanded, e item, androidx.compose.runtime.r composer, int changed) {
        return renderSlotDetailsItem(isExpanded, item, composer, changed);
    }

    public static Unit restartSlotConfirmationLoader(androidx.compose.ui.r modifier, boolean isExpanded, int cardCount, int skeletonItemCount, int changed, int defaults, androidx.compose.runtime.r composer, int ignoredChanged) {
        // Re-enters the loader with the arguments captured at the first call. The expression
        // changed | 1 sets bit 0 before w3.a adjusts the mask, and the composer's own mask
        // argument is not used.
        SlotConfirmationLoader(modifier, isExpanded, cardCount, skeletonItemCount, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static Unit SlotConfirmationLoaderContent(boolean isExpanded, int cardCount, int skeletonItemCount, androidx.compose.runtime.r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-616210477, changed, -1, "com.renmero.mobile.android.feature.slotconfirmation.composedui.component.SlotConfirmationLoader.<anonymous> (SlotConfirmationLoader.kt:25)");
            }
            // Using | rather than || makes all three calls run on every pass, so each input is
            // checked every time.
            boolean invalid = composer.a(isExpanded) | composer.c(cardCount) | composer.c(skeletonItemCount);
            Object content = composer.E();
            // A new list lambda is built only when an input changed or the slot still holds the
            // empty marker from r.a_5.a(). It is then stored with v, so passes with equal inputs
            // reuse the same lambda.
            if (invalid || content == r.a_5.a()) {
                content = (Function1) scope -> buildLoaderItems(cardCount, skeletonItemCount, isExpanded, (q0) scope);
                composer.v(content);
            }
            // The 511 mask (nine low bits) flags the nine leading null or false arguments as
            // defaulted, leaving only the content lambda supplied.
            d.c(null, null, null, false, null, null, null, false, null, (Function1) content, composer, 0, 511);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static final void SlotConfirmationLoader(androidx.compose.ui.r modifier, boolean isExpanded, int cardCount, int skeletonItemCount, androidx.compose.runtime.r composer, int changed, int defaults) {
        // Each parameter owns two mask bits: modifier bits 1-2, isExpanded 4-5, cardCount 7-8 and
        // skeletonItemCount 10-11. When the caller left a slot at 0, the value is compared here
        // and the slot gets its changed value (4, 32, 256 or 2048) or its same value (2, 16, 128
        // or 1024).
        int dirty = changed;
        r restartComposer = composer.h(-721385361);
        // Compose change flags for each parameter
        if ((changed & 6) == 0) {
            dirty = (restartComposer.W(modifier) ? 4 : 2) | changed;
        }
        // Bits 2, 4 and 8 of defaults mark isExpanded, cardCount and skeletonItemCount as omitted.
        // An omitted slot gets both its flag bits set (0x30, 0x180 or 0xc00) instead of a
        // comparison, and modifier has no default bit.
        int expandedDefaulted = defaults & 2;
        if (expandedDefaulted != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartComposer.a(isExpanded) ? 32 : 16;
        }
        int cardCountDefaulted = defaults & 4;
        if (cardCountDefaulted != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= restartComposer.c(cardCount) ? 256 : 128;
        }
        int skeletonItemCountDefaulted = defaults & 8;
        if (skeletonItemCountDefaulted != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.c(skeletonItemCount) ? 2048 : 1024;
        }
        // The mask 0x493 keeps bit 0 and the lower bit of each slot, and the body is skipped only
        // when all four slots read as unchanged with no bit 0. For example, dirty = 2 | 16 | 128 |
        // 1024 = 1170 skips. A changed cardCount adds 256 instead of 128, giving 1042, so the
        // loader redraws.
        if (restartComposer.r((dirty & 0x493) != 1170, dirty & 1)) {
            // Apply parameter defaults
            if (expandedDefaulted != 0) {
                // Defaults are applied only when the body runs. With them a bare call shows a
                // collapsed details skeleton, no card grid and a skeleton item count of 1.
                isExpanded = false;
            }
            if (cardCountDefaulted != 0) {
                cardCount = 0;
            }
            if (skeletonItemCountDefaulted != 0) {
                skeletonItemCount = 1;
            }
            if (t.j()) {
                t.m(-721385361, dirty, -1, "com.renmero.mobile.android.feature.slotconfirmation.composedui.component.SlotConfirmationLoader (SlotConfirmationLoader.kt:23)");
            }
            // New locals are needed because the lambda must capture values that are not
            // reassigned, and the parameters above may have been.
            boolean expanded = isExpanded;
            int cards = cardCount;
            int skeletonItems = skeletonItemCount;
            // The expression dirty & 0xe forwards the modifier's flag bits to the shimmer, 0x6000
            // marks the content slot, and 14 leaves the three numeric arguments defaulted.
            SaltShimmer.SaltShimmerContent(modifier, 0L, 0, 0,
                    p.d(-616210477, true, (Function2) (composerArg, changedArg) -> SlotConfirmationLoaderContent(expanded, cards, skeletonItems, (r) composerArg, (Integer) changedArg), restartComposer, 54), restartComposer,
                    dirty & 0xe | 0x6000, 14);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        // l() closes the restart group. When it returns a scope, the lambda registered on it lets
        // the composer call this loader again later with the same arguments and defaults mask.
        s4 scope = restartComposer.l();
        if (scope != null) {
            boolean expanded = isExpanded;
            int cards = cardCount;
            int skeletonItems = skeletonItemCount;
            scope.a((composerArg, changedArg) -> restartSlotConfirmationLoader(modifier, expanded, cards, skeletonItems, changed, defaults, composerArg, (Integer) changedArg));
        }
    }

    public static final Unit buildLoaderItems(int cardCount, int skeletonItemCount, boolean isExpanded, q0 scope) {
        SlotConfirmationComposables composables = SlotConfirmationComposables.INSTANCE;
        // Each q0.e call adds one list item, and 3 marks its two null arguments as defaulted.
        q0.e(scope, null, null, composables.getSkeletonContent(), 3, null);
        // The slot details item gets a new p.b lambda on each call because it captures isExpanded,
        // so it cannot be one of the fixed singletons.
        q0.e(scope, null, null,
                p.b(1888622559, true,
                (Function3) (item, composer, changed) -> slotDetailsItem(isExpanded, (e) item, (r) composer, (Integer) changed)), 3, null);
        // A zero or negative cardCount adds no grid. Otherwise the list holds indices (cardCount 4
        // gives 0, 1, 2, 3), one card per entry, and skeletonItemCount is passed as the grid
        // builder's second argument.
        if (cardCount > 0) {
            ArrayList list = new ArrayList<>(cardCount);
            for (int index = 0; index < cardCount; index++) {
                list.add(Integer.valueOf(index));
            }
            composables = SlotConfirmationComposables.INSTANCE;
            LazyGridItemBuildersKt.itemsAsGrid$default(scope, list, skeletonItemCount, null, null, false, null, true, null, null, null, composables.getCardContent(), 956, null);
        }
        // The two button skeletons always come last, after the grid if there is one.
        q0.e(scope, null, null, composables.getButtonContent(), 3, null);
        q0.e(scope, null, null, composables.getSecondaryButtonContent(), 3, null);
        return Unit.INSTANCE;
    }

    public static final Unit renderSlotDetailsItem(boolean isExpanded, e item, androidx.compose.runtime.r composer, int changed) {
        // 0x11 equals 17, which is the same skip check as the single-item lambdas in
        // SlotConfirmationComposables.
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(1888622559, changed, -1, "com.renmero.mobile.android.feature.slotconfirmation.composedui.component.SlotConfirmationLoader.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SlotConfirmationLoader.kt:36)");
            }
            // Passes isExpanded through, and the two null leading arguments are flagged as
            // defaulted by 3.
            SlotComponentKt.SlotComponentsSkeleton(null, null, isExpanded, composer, 0, 3);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }
}
