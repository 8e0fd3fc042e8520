/*
 * Builds a loading placeholder for a product-details page out of skeleton and shimmer components.
 * The placeholder is a lazy list with two items: a summary block, then a sections skeleton. The
 * summary block is an image-carousel skeleton above a padded column holding the description and
 * action-button skeletons. renderProductDetailsLoadingScreen builds the list-content lambda, which
 * reaches summaryItemContent and sectionsItemContent through thin adapters. Each render* method
 * works out a dirty mask from its changed argument and either runs its body or calls N(). It then
 * hands the scope object a lambda that re-enters through its restart* partner with changed | 1
 * passed through w3.a. The horizontal flag flows from the top method down to the action-button
 * skeleton, where it picks a row of four or a column of four.
 */
package com.renmero.mobile.android.feature.product.details.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.layout.y;
import androidx.compose.foundation.lazy.d;
import androidx.compose.foundation.lazy.e;
import androidx.compose.foundation.lazy.q0;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.z0;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.salt.components.box.SaltBoxKt;
import com.renmero.mobile.android.salt.components.skeleton.SaltIconSkeleton;
import com.renmero.mobile.android.salt.components.skeleton.SaltShimmer;
import com.renmero.mobile.android.salt.components.skeleton.SaltTypographySkeleton;
import com.renmero.mobile.android.salt.components.skeleton.SkeletonStyle;
import com.renmero.mobile.android.salt.theme.SaltSpacing;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Holds only static methods, and being abstract it cannot be instantiated directly.
 */
public abstract class ProductDetailsLoadingScreenKt {
    /**
     * Re-entry point for the lambda that renderImageCarouselSkeleton registers. It sets bit 0 of
     * the saved changed value before passing it through w3.a, and it ignores force.
     */
    public static Unit restartImageCarouselSkeleton(int changed, r composer, int force) {
        renderImageCarouselSkeleton(composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Same re-entry shape as the carousel variant, routed to renderDescriptionSkeleton with the
     * changed value captured at registration.
     */
    public static Unit restartDescriptionSkeleton(int changed, r composer, int force) {
        renderDescriptionSkeleton(composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Passes defaults through unchanged, so a modifier marked as defaulted (defaults bit value 2)
     * is treated the same way on re-entry.
     */
    public static Unit restartProductDetailsLoadingScreen(boolean horizontal, androidx.compose.ui.r modifier, int changed,
            int defaults, r composer, int force) {
        renderProductDetailsLoadingScreen(horizontal, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * The getClass call throws NullPointerException when boxScope is null, so a null scope fails
     * here before any drawing.
     */
    public static Unit actionButtonsSkeletonBoxContent(boolean horizontal, float buttonHeight, y boxScope, r composer,
            int changed) {
        boxScope.getClass();
        // The first argument is false only when changed & 0x11 equals exactly 16. For example,
        // changed 16 gives false, while 17 or 0 give true; when the call returns false, the else
        // branch calls N() instead of drawing.
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-471570713, changed, -1,
                        "com.renmero.mobile.android.feature.product.details.ui.ActionButtonsSkeleton.<anonymous> (ProductDetailsLoadingScreen.kt:115)");
            }
            // The inner lambda is wrapped with key -808473269, the same key that
            // actionButtonsSkeletonShimmerContent reports in its trace call. The trailing 15 sets
            // the four low bits for the four leading arguments left as null or zero.
            SaltShimmer.SaltShimmerContent(null, 0L, 0, 0,
                    p.d(-808473269, true,
                            (Function2) (innerComposer, innerChanged) -> actionButtonsSkeletonShimmerContent(horizontal,
                                    buttonHeight, (r) innerComposer, (int) innerChanged),
                            composer, 54),
                    composer, 24576, 15);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Adapter that lets the item lambda in productDetailsLoadingLazyContent reach
     * sectionsItemContent with the captured paddedModifier.
     */
    public static Unit sectionsItem(androidx.compose.ui.r paddedModifier, e itemScope, r composer, int changed) {
        return sectionsItemContent(paddedModifier, itemScope, composer, changed);
    }

    /**
     * Adapter for the summary item, carrying both the shared paddedModifier and the horizontal
     * flag into summaryItemContent.
     */
    public static Unit summaryItem(androidx.compose.ui.r paddedModifier, boolean horizontal, e itemScope, r composer,
            int changed) {
        return summaryItemContent(paddedModifier, horizontal, itemScope, composer, changed);
    }

    /**
     * Re-entry point for renderSectionsSkeleton. It forwards the captured modifier together with
     * the original defaults, so a modifier that was defaulted stays flagged as such.
     */
    public static Unit restartSectionsSkeleton(androidx.compose.ui.r modifier, int changed, int defaults, r composer,
            int force) {
        renderSectionsSkeleton(modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Re-entry point for renderActionButtonsSkeleton, keeping the horizontal value captured when
     * the lambda was registered.
     */
    public static Unit restartActionButtonsSkeleton(boolean horizontal, int changed, r composer, int force) {
        renderActionButtonsSkeleton(horizontal, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Re-entry point for renderRatingBadgeSkeleton, with no arguments besides the saved changed
     * value.
     */
    public static Unit restartRatingBadgeSkeleton(int changed, r composer, int force) {
        renderRatingBadgeSkeleton(composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Draws the action-button area as a SaltBox whose content is a shimmer around either a row or
     * a column of button placeholders. The horizontal flag chooses between the two.
     */
    public static final void renderActionButtonsSkeleton(boolean horizontal, r composer, int changed) {
        r restartComposer = composer.h(-515543498);
        int dirty;
        // The horizontal flag occupies bits 1–2 (mask 6) of changed. When the caller leaves them
        // clear, a call on horizontal fills them with 4 or 2; otherwise the caller's bits are kept
        // as they are.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.a(horizontal) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // False only when dirty & 3 equals 2. For example, dirty 2 gives false, while 4, 5 or 6
        // give true.
        if (restartComposer.r((dirty & 3) != 2, dirty & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-515543498, dirty, -1,
                        "com.renmero.mobile.android.feature.product.details.ui.ActionButtonsSkeleton (ProductDetailsLoadingScreen.kt:112)");
            }
            // The height is read once here from the DimenIds.actionButtonHeight resource and
            // captured by the content lambda. The horizontal layout uses it for the whole row, and
            // the vertical layout uses it for each of the four items.
            float buttonHeight = androidx.compose.ui.res.e.b(DimenIds.actionButtonHeight, restartComposer, 0);
            // horizontal is also passed as SaltBox's second argument. dirty << 3 & 0x70 moves the
            // horizontal bits from positions 1–2 to positions 4–6. For example, dirty 4 becomes
            // 32, and with 0x6000 the result is 0x6020; the mask 13 leaves bit 1 clear for that
            // explicitly passed flag.
            SaltBoxKt.SaltBox(null, horizontal, false, null,
                    p.d(-471570713, true,
                            (Function3) (scope, innerComposer, innerChanged) -> actionButtonsSkeletonBoxContent(horizontal,
                                    buttonHeight, (y) scope, (r) innerComposer, (Integer) innerChanged),
                            restartComposer, 54),
                    restartComposer, dirty << 3 & 0x70 | 0x6000, 13);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            restartComposer.N();
        }
        // Runs whether the body drew or was skipped. The registered lambda captures the original
        // changed value, not dirty.
        s4 scope = restartComposer.l();
        if (scope != null) {
            scope.a((nextComposer, force) -> restartActionButtonsSkeleton(horizontal, changed, nextComposer, force));
        }
    }

    /**
     * Content drawn inside the shimmer. It takes horizontal and buttonHeight from the enclosing
     * lambda, so it does no resource lookup of its own.
     */
    public static final Unit actionButtonsSkeletonShimmerContent(boolean horizontal, float buttonHeight, r composer,
            int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-808473269, changed, -1,
                        "com.renmero.mobile.android.feature.product.details.ui.ActionButtonsSkeleton.<anonymous>.<anonymous> (ProductDetailsLoadingScreen.kt:116)");
            }
            if (horizontal) {
                // Four equally weighted buttons side by side
                composer.X(949482033);
                androidx.compose.ui.r rowModifier = a4.i(a4.h(androidx.compose.ui.r.M0, 0.0F, 1, null), buttonHeight);
                z0 rowPolicy = t3.b(androidx.compose.foundation.layout.k.a.j(), androidx.compose.ui.c.a_5.l(), composer, 0);
                // Long.hashCode folds the 64-bit value from m.b into the int that is written to
                // the node further down.
                int rowKeyHash = Long.hashCode(m.b(composer, 0));
                androidx.compose.runtime.f0 rowLocals = composer.t();
                androidx.compose.ui.r rowMaterialized = androidx.compose.ui.m.h(composer, rowModifier);
                androidx.compose.ui.node.t.a rowNode = androidx.compose.ui.node.t.P0;
                Function0 rowFactory = rowNode.k();
                if (composer.k() == null) {
                    m.d();
                }
                composer.J();
                // The factory from k() is passed to M() only when f() returns true; otherwise u()
                // is called without it.
                if (composer.f()) {
                    composer.M(rowFactory);
                } else {
                    composer.u();
                }
                // The updater writes five things to the node in a fixed sequence: the layout
                // policy, then the locals, the key hash, a call with j(), and finally the
                // materialized modifier.
                r rowUpdater = b6.c(composer);
                b6.g(rowUpdater, rowPolicy, rowNode.m());
                b6.g(rowUpdater, rowLocals, rowNode.o());
                b6.g(rowUpdater, rowKeyHash, rowNode.l());
                b6.f(rowUpdater, rowNode.j());
                b6.g(rowUpdater, rowMaterialized, rowNode.n());
                x3 rowScope = x3.a_5;
                composer.X(2001672782);
                // Each pass opens one child node and closes it with the x() at the end of the loop
                // body. This keeps every open call paired within the iteration; the count of 4
                // fixes how many placeholders appear.
                for (int index = 0; index < 4; index++) {
                    // Every item receives the same 1.0F factor from w3.c, scoped to the enclosing
                    // row.
                    androidx.compose.ui.r itemModifier = androidx.compose.foundation.layout.w3.c(rowScope,
                            androidx.compose.ui.r.M0, 1.0F, false, 2, null);
                    z0 itemPolicy = t3.b(androidx.compose.foundation.layout.k.a.e(), androidx.compose.ui.c.a_5.i(), composer,
                            54);
                    int itemKeyHash = Long.hashCode(m.b(composer, 0));
                    androidx.compose.runtime.f0 itemLocals = composer.t();
                    androidx.compose.ui.r itemMaterialized = androidx.compose.ui.m.h(composer, itemModifier);
                    androidx.compose.ui.node.t.a itemNode = androidx.compose.ui.node.t.P0;
                    Function0 itemFactory = itemNode.k();
                    if (composer.k() == null) {
                        m.d();
                    }
                    composer.J();
                    if (composer.f()) {
                        composer.M(itemFactory);
                    } else {
                        composer.u();
                    }
                    r itemUpdater = b6.c(composer);
                    b6.g(itemUpdater, itemPolicy, itemNode.m());
                    b6.g(itemUpdater, itemLocals, itemNode.o());
                    b6.g(itemUpdater, itemKeyHash, itemNode.l());
                    b6.f(itemUpdater, itemNode.j());
                    b6.g(itemUpdater, itemMaterialized, itemNode.n());
                    x3 itemScope = x3.a_5;
                    SaltIconSkeleton.SaltIconSkeletonContent(null, null, composer, 0, 3);
                    composer.x();
                }
                // Closing must mirror opening: R() ends the loop's keyed group, x() closes the row
                // node, and R() ends the branch group opened by X(949482033).
                composer.R();
                composer.x();
                composer.R();
            } else {
                // Four stacked buttons, each an icon followed by a text line
                composer.X(950007669);
                // Vertical gaps between the four stacked items come from buttonSpacing, while the
                // gap between each item's icon and text comes from itemSpacing.
                androidx.compose.foundation.layout.k.f columnArrangement = androidx.compose.foundation.layout.k.a
                        .r(SaltTheme.INSTANCE.getSpacing(composer, 6).getButtonSpacing());
                androidx.compose.ui.r.a companion = androidx.compose.ui.r.M0;
                z0 columnPolicy = g0.a(columnArrangement, androidx.compose.ui.c.a_5.k(), composer, 0);
                int columnKeyHash = Long.hashCode(m.b(composer, 0));
                androidx.compose.runtime.f0 columnLocals = composer.t();
                androidx.compose.ui.r columnMaterialized = androidx.compose.ui.m.h(composer, companion);
                androidx.compose.ui.node.t.a columnNode = androidx.compose.ui.node.t.P0;
                Function0 columnFactory = columnNode.k();
                if (composer.k() == null) {
                    m.d();
                }
                composer.J();
                if (composer.f()) {
                    composer.M(columnFactory);
                } else {
                    composer.u();
                }
                r columnUpdater = b6.c(composer);
                b6.g(columnUpdater, columnPolicy, columnNode.m());
                b6.g(columnUpdater, columnLocals, columnNode.o());
                b6.g(columnUpdater, columnKeyHash, columnNode.l());
                b6.f(columnUpdater, columnNode.j());
                b6.g(columnUpdater, columnMaterialized, columnNode.n());
                k0 columnScope = k0.a_5;
                composer.X(293394706);
                // Unlike the horizontal branch, the height is applied to each item here rather
                // than to the container, so every stacked item is buttonHeight tall.
                for (int index = 0; index < 4; index++) {
                    androidx.compose.ui.r itemModifier = a4.i(a4.h(androidx.compose.ui.r.M0, 0.0F, 1, null), buttonHeight);
                    z0 itemPolicy = t3.b(androidx.compose.foundation.layout.k.a.r(SaltTheme.INSTANCE.getSpacing(composer,
                            6).getItemSpacing()), androidx.compose.ui.c.a_5.i(), composer, 48);
                    int itemKeyHash = Long.hashCode(m.b(composer, 0));
                    androidx.compose.runtime.f0 itemLocals = composer.t();
                    androidx.compose.ui.r itemMaterialized = androidx.compose.ui.m.h(composer, itemModifier);
                    androidx.compose.ui.node.t.a itemNode = androidx.compose.ui.node.t.P0;
                    Function0 itemFactory = itemNode.k();
                    if (composer.k() == null) {
                        m.d();
                    }
                    composer.J();
                    if (composer.f()) {
                        composer.M(itemFactory);
                    } else {
                        composer.u();
                    }
                    r itemUpdater = b6.c(composer);
                    b6.g(itemUpdater, itemPolicy, itemNode.m());
                    b6.g(itemUpdater, itemLocals, itemNode.o());
                    b6.g(itemUpdater, itemKeyHash, itemNode.l());
                    b6.f(itemUpdater, itemNode.j());
                    b6.g(itemUpdater, itemMaterialized, itemNode.n());
                    x3 itemScope = x3.a_5;
                    SaltIconSkeleton.SaltIconSkeletonContent(null, null, composer, 0, 3);
                    // The text placeholder follows the icon inside the same item row, so each item
                    // reads as an icon with its text beside it.
                    SaltTypographySkeleton.SaltTypographySkeletonContent(null, null, composer, 0, 3);
                    composer.x();
                }
                // Same closing sequence as the horizontal branch: loop group, column node, then
                // the branch group keyed 950007669.
                composer.R();
                composer.x();
                composer.R();
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Takes no inputs besides changed, so the first argument below is simply changed != 0. From
     * summaryItemContent changed is 0, which makes the arguments false and 0; the restart path
     * supplies a value built from changed | 1.
     */
    public static final void renderDescriptionSkeleton(r composer, int changed) {
        r restartComposer = composer.h(1290313427);
        if (restartComposer.r(changed != 0, changed & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(1290313427, changed, -1,
                        "com.renmero.mobile.android.feature.product.details.ui.DescriptionSkeleton (ProductDetailsLoadingScreen.kt:74)");
            }
            // horizontal is false here, and the box content comes from
            // ProductDetailsLoadingComposables.getSkeletonLoaderContent() rather than from an
            // inline lambda.
            SaltBoxKt.SaltBox(null, false, false, null, ProductDetailsLoadingComposables.INSTANCE.getSkeletonLoaderContent(),
                    restartComposer, 24576, 15);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 scope = restartComposer.l();
        if (scope != null) {
            scope.a((nextComposer, force) -> restartDescriptionSkeleton(changed, nextComposer, force));
        }
    }

    /**
     * Draws the carousel placeholder as a shimmer over the theme's skeletonBackground colour.
     */
    public static final void renderImageCarouselSkeleton(r composer, int changed) {
        r restartComposer = composer.h(550568818);
        if (restartComposer.r(changed != 0, changed & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(550568818, changed, -1,
                        "com.renmero.mobile.android.feature.product.details.ui.ImageCarouselSkeleton (ProductDetailsLoadingScreen.kt:63)");
            }
            // Mask 13 differs from the 15 used in actionButtonsSkeletonBoxContent only in bit 1,
            // matching that this call passes a colour as the second argument instead of 0L.
            SaltShimmer.SaltShimmerContent(null, SaltTheme.INSTANCE.getColors(restartComposer, 6).getSkeletonBackground(),
                    0, 0, ProductDetailsLoadingComposables.INSTANCE.getSkeletonBoxContent(), restartComposer, 24576, 13);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 scope = restartComposer.l();
        if (scope != null) {
            scope.a((nextComposer, force) -> restartImageCarouselSkeleton(changed, nextComposer, force));
        }
    }

    /**
     * Top-level loading screen. It lays out a lazy list whose two items are produced by
     * productDetailsLoadingLazyContent, and the modifier may be flagged as defaulted through
     * defaults.
     */
    public static final void renderProductDetailsLoadingScreen(boolean horizontal, androidx.compose.ui.r modifier,
            r composer, int changed, int defaults) {
        int dirty = changed;
        r restartComposer = composer.h(205913060);
        // As in renderActionButtonsSkeleton, bits 1–2 of dirty carry horizontal: 4 or 2 when the
        // caller left them empty.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.a(horizontal) ? 4 : 2) | changed;
        }
        // Bit value 2 of defaults marks the modifier as not supplied. Its dirty bits are then
        // forced to 0x30 instead of asking W() about the passed value.
        int modifierDefault = defaults & 2;
        androidx.compose.ui.r currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            currentModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            currentModifier = modifier;
            dirty |= restartComposer.W(modifier) ? 32 : 16;
        } else {
            currentModifier = modifier;
        }
        // Stays false throughout, so invalid below depends only on the W() result and the
        // horizontal bits.
        boolean changedFallback = false;
        // dirty & 0x13 equals 18 only when bit 1 and bit 4 are set and bit 0 is clear. For
        // example, a defaulted modifier (0x30) with horizontal bits 2 gives 50, and 50 & 0x13 is
        // 18, so the first argument is false.
        if (restartComposer.r((dirty & 0x13) != 18, dirty & 1)) {
            // The defaulted modifier is replaced only inside this branch, so the restart lambda
            // below receives M0 when the body ran and the passed value otherwise.
            if (modifierDefault != 0) {
                currentModifier = androidx.compose.ui.r.M0;
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(205913060, dirty, -1,
                        "com.renmero.mobile.android.feature.product.details.ui.ProductDetailsLoadingScreen (ProductDetailsLoadingScreen.kt:36)");
            }
            androidx.compose.ui.r.a companion = androidx.compose.ui.r.M0;
            SaltTheme theme = SaltTheme.INSTANCE;
            // One padded modifier is built here and shared by both list items. Its spacing is
            // resolved with SaltSpacing.STABILITY_FLAG, and it is applied to the inner column and
            // to the sections skeleton.
            androidx.compose.ui.r paddedModifier = e3.o(companion,
                    theme.getSpacing(restartComposer, 6).resolve(restartComposer, SaltSpacing.STABILITY_FLAG), 0.0F, 2,
                    null);
            androidx.compose.ui.r listModifier = a4.f(currentModifier, 0.0F, 1, null);
            // contentSpacing is used twice: as the list's content padding here and as the gap
            // between items in the arrangement below.
            androidx.compose.foundation.layout.h3 contentPadding = e3.g(0.0F,
                    theme.getSpacing(restartComposer, 6).getContentSpacing(), 1, null);
            androidx.compose.foundation.layout.k.f arrangement = androidx.compose.foundation.layout.k.a
                    .r(theme.getSpacing(restartComposer, 6).getContentSpacing());
            // The lambda below captures paddedModifier and horizontal, so both feed invalid. For
            // example, horizontal bits equal to 4 (dirty & 0xe == 4) force a new lambda even if
            // W() returns false.
            boolean invalid = restartComposer.W(paddedModifier) | ((dirty & 0xe) == 4 ? true : changedFallback);
            Object content = restartComposer.E();
            // A new lambda is built and stored via v() when invalid is true or when E() returned
            // the r.a_5.a() marker. Otherwise the lambda obtained from E() is handed to the list
            // as is.
            if (invalid || content == r.a_5.a()) {
                content = (Function1) listScope -> productDetailsLoadingLazyContent(paddedModifier, horizontal,
                        (q0) listScope);
                restartComposer.v(content);
            }
            // The list gets listModifier, contentPadding, the spacing arrangement and the content
            // lambda. The remaining arguments are null or false, with 12582912 and 362 as the
            // accompanying flag words.
            d.c(listModifier, null, contentPadding, false, arrangement, null, null, false, null, (Function1) content,
                    restartComposer, 12582912, 362);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 scope = restartComposer.l();
        if (scope != null) {
            // currentModifier is reassigned above, so Java does not allow the lambda to capture
            // it; this final copy holds the resolved value.
            androidx.compose.ui.r finalModifier = currentModifier;
            scope.a((nextComposer, force) -> restartProductDetailsLoadingScreen(horizontal, finalModifier, changed, defaults,
                    nextComposer, force));
        }
    }

    /**
     * Adds exactly two items in a fixed order, summary first and sections second. Reordering these
     * calls reorders the placeholders on screen.
     */
    public static final Unit productDetailsLoadingLazyContent(androidx.compose.ui.r paddedModifier, boolean horizontal,
            q0 listScope) {
        // Throws NullPointerException on a null scope before any item is added.
        listScope.getClass();
        q0.e(listScope, null, null,
                p.b(2019584057, true,
                        (Function3) (itemScope, composer, changed) -> summaryItem(paddedModifier, horizontal, (e) itemScope,
                                (r) composer, (Integer) changed)),
                3, null);
        q0.e(listScope, null, null,
                p.b(687030512, true,
                        (Function3) (itemScope, composer, changed) -> sectionsItem(paddedModifier, (e) itemScope,
                                (r) composer, (Integer) changed)),
                3, null);
        return Unit.INSTANCE;
    }

    /**
     * Builds an outer column with no padding and draws the carousel skeleton in it at full width.
     * It then opens a nested column using paddedModifier for the description and action-button
     * skeletons.
     */
    public static final Unit summaryItemContent(androidx.compose.ui.r paddedModifier, boolean horizontal, e itemScope,
            r composer, int changed) {
        itemScope.getClass();
        // Skips the body only when changed & 0x11 equals 16, the same test used by
        // actionButtonsSkeletonBoxContent.
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(2019584057, changed, -1,
                        "com.renmero.mobile.android.feature.product.details.ui.ProductDetailsLoadingScreen.<anonymous>.<anonymous>.<anonymous> (ProductDetailsLoadingScreen.kt:45)");
            }
            androidx.compose.foundation.layout.k arrangements = androidx.compose.foundation.layout.k.a;
            SaltTheme theme = SaltTheme.INSTANCE;
            androidx.compose.foundation.layout.k.f outerArrangement = arrangements
                    .r(theme.getSpacing(composer, 6).getContentSpacing());
            androidx.compose.ui.r.a companion = androidx.compose.ui.r.M0;
            androidx.compose.ui.c.a alignments = androidx.compose.ui.c.a_5;
            z0 outerPolicy = g0.a(outerArrangement, alignments.k(), composer, 0);
            int outerKeyHash = Long.hashCode(m.b(composer, 0));
            androidx.compose.runtime.f0 outerLocals = composer.t();
            androidx.compose.ui.r outerMaterialized = androidx.compose.ui.m.h(composer, companion);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 outerFactory = node.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(outerFactory);
            } else {
                composer.u();
            }
            r outerUpdater = b6.c(composer);
            b6.g(outerUpdater, outerPolicy, node.m());
            b6.g(outerUpdater, outerLocals, node.o());
            b6.g(outerUpdater, outerKeyHash, node.l());
            b6.f(outerUpdater, node.j());
            b6.g(outerUpdater, outerMaterialized, node.n());
            k0 columnScope = k0.a_5;
            // Drawn before the inner column is opened, so the carousel sits in the outer column
            // outside the horizontal padding.
            renderImageCarouselSkeleton(composer, 0);
            // Padded column below the full-width image carousel
            z0 innerPolicy = g0.a(arrangements.r(theme.getSpacing(composer, 6).getContentSpacing()), alignments.k(),
                    composer, 0);
            int innerKeyHash = Long.hashCode(m.b(composer, 0));
            androidx.compose.runtime.f0 innerLocals = composer.t();
            androidx.compose.ui.r innerMaterialized = androidx.compose.ui.m.h(composer, paddedModifier);
            Function0 innerFactory = node.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(innerFactory);
            } else {
                composer.u();
            }
            r innerUpdater = b6.c(composer);
            b6.g(innerUpdater, innerPolicy, node.m());
            b6.g(innerUpdater, innerLocals, node.o());
            b6.g(innerUpdater, innerKeyHash, node.l());
            b6.f(innerUpdater, node.j());
            b6.g(innerUpdater, innerMaterialized, node.n());
            // Description comes before the action buttons, and both are passed changed 0, so each
            // computes its own dirty bits.
            renderDescriptionSkeleton(composer, 0);
            renderActionButtonsSkeleton(horizontal, composer, 0);
            // The first x() closes the padded inner column and the second closes the outer column.
            // Removing either would leave a node open for the next list item.
            composer.x();
            composer.x();
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Delegates the second list item to renderSectionsSkeleton, passing paddedModifier as a
     * supplied value.
     */
    public static final Unit sectionsItemContent(androidx.compose.ui.r paddedModifier, e itemScope, r composer,
            int changed) {
        itemScope.getClass();
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(687030512, changed, -1,
                        "com.renmero.mobile.android.feature.product.details.ui.ProductDetailsLoadingScreen.<anonymous>.<anonymous>.<anonymous> (ProductDetailsLoadingScreen.kt:57)");
            }
            // defaults 0 means the modifier counts as supplied, so paddedModifier is used and its
            // dirty bits come from W() inside renderSectionsSkeleton.
            renderSectionsSkeleton(paddedModifier, composer, 0, 0);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws a rating placeholder: an outer row spaced by itemSpacing, holding an inner row of five
     * icon skeletons spaced by iconSpacing, followed by a text skeleton.
     */
    public static final void renderRatingBadgeSkeleton(r composer, int changed) {
        r restartComposer = composer.h(343773789);
        if (restartComposer.r(changed != 0, changed & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(343773789, changed, -1,
                        "com.renmero.mobile.android.feature.product.details.ui.RatingBadgeSkeleton (ProductDetailsLoadingScreen.kt:97)");
            }
            androidx.compose.foundation.layout.k arrangements = androidx.compose.foundation.layout.k.a;
            SaltTheme theme = SaltTheme.INSTANCE;
            androidx.compose.foundation.layout.k.f rowArrangement = arrangements
                    .r(theme.getSpacing(restartComposer, 6).getItemSpacing());
            androidx.compose.ui.c.a alignments = androidx.compose.ui.c.a_5;
            androidx.compose.ui.c.c_2 verticalAlignment = alignments.i();
            androidx.compose.ui.r.a companion = androidx.compose.ui.r.M0;
            // The outer row takes the alignment from i(), while the inner icons row below uses
            // l(); the two rows therefore align their children by different rules.
            z0 rowPolicy = t3.b(rowArrangement, verticalAlignment, restartComposer, 48);
            int rowKeyHash = Long.hashCode(m.b(restartComposer, 0));
            androidx.compose.runtime.f0 rowLocals = restartComposer.t();
            androidx.compose.ui.r rowMaterialized = androidx.compose.ui.m.h(restartComposer, companion);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 rowFactory = node.k();
            if (restartComposer.k() == null) {
                m.d();
            }
            restartComposer.J();
            if (restartComposer.f()) {
                restartComposer.M(rowFactory);
            } else {
                restartComposer.u();
            }
            r rowUpdater = b6.c(restartComposer);
            b6.g(rowUpdater, rowPolicy, node.m());
            b6.g(rowUpdater, rowLocals, node.o());
            b6.g(rowUpdater, rowKeyHash, node.l());
            b6.f(rowUpdater, node.j());
            b6.g(rowUpdater, rowMaterialized, node.n());
            x3 rowScope = x3.a_5;
            // Row of five icon placeholders, followed by a text placeholder
            z0 iconsPolicy = t3.b(arrangements.r(theme.getSpacing(restartComposer, 6).getIconSpacing()), alignments.l(),
                    restartComposer, 0);
            int iconsKeyHash = Long.hashCode(m.b(restartComposer, 0));
            androidx.compose.runtime.f0 iconsLocals = restartComposer.t();
            androidx.compose.ui.r iconsMaterialized = androidx.compose.ui.m.h(restartComposer, companion);
            Function0 iconsFactory = node.k();
            if (restartComposer.k() == null) {
                m.d();
            }
            restartComposer.J();
            if (restartComposer.f()) {
                restartComposer.M(iconsFactory);
            } else {
                restartComposer.u();
            }
            r iconsUpdater = b6.c(restartComposer);
            b6.g(iconsUpdater, iconsPolicy, node.m());
            b6.g(iconsUpdater, iconsLocals, node.o());
            b6.g(iconsUpdater, iconsKeyHash, node.l());
            b6.f(iconsUpdater, node.j());
            b6.g(iconsUpdater, iconsMaterialized, node.n());
            restartComposer.X(1012203790);
            // Exactly five icons, each with SkeletonStyle.M passed explicitly. The changed value
            // 48 and mask 1 go with it: only the first argument is left to its default.
            for (int index = 0; index < 5; index++) {
                SaltIconSkeleton.SaltIconSkeletonContent(null, SkeletonStyle.M, restartComposer, 48, 1);
            }
            // R() ends the loop group and x() closes the icons row. The text skeleton is added
            // after that close, so it sits in the outer row beside the icons rather than inside
            // the icons row.
            restartComposer.R();
            restartComposer.x();
            SaltTypographySkeleton.SaltTypographySkeletonContent(null, null, restartComposer, 0, 3);
            // Closes the outer row opened at the top of the body.
            restartComposer.x();
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 scope = restartComposer.l();
        if (scope != null) {
            scope.a((nextComposer, force) -> restartRatingBadgeSkeleton(changed, nextComposer, force));
        }
    }

    /**
     * Shimmer over the sections-rows content. Here the modifier uses defaults bit value 1, not 2
     * as in the top-level screen.
     */
    public static final void renderSectionsSkeleton(androidx.compose.ui.r modifier, r composer, int changed,
            int defaults) {
        r restartComposer = composer.h(1531755146);
        int modifierDefault = defaults & 1;
        int dirty;
        // A defaulted modifier sets dirty bits 6 without consulting W(). A supplied one with clear
        // caller bits gets 4 or 2 from W(modifier).
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.W(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (restartComposer.r((dirty & 3) != 2, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier = androidx.compose.ui.r.M0;
            }
            androidx.compose.ui.r currentModifier = modifier;
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(1531755146, dirty, -1,
                        "com.renmero.mobile.android.feature.product.details.ui.SectionsSkeleton (ProductDetailsLoadingScreen.kt:149)");
            }
            // dirty & 0xe forwards the modifier's bits as the shimmer's first-argument bits. For
            // example, dirty 4 gives 0x6004; mask 12 leaves the third and fourth arguments (both
            // 0) to their defaults.
            SaltShimmer.SaltShimmerContent(currentModifier,
                    SaltTheme.INSTANCE.getColors(restartComposer, 6).getSkeletonBackground(), 0, 0,
                    ProductDetailsLoadingComposables.INSTANCE.getSkeletonRowsContent(), restartComposer,
                    dirty & 0xe | 0x6000, 12);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
            // Writes the resolved modifier back, so the restart lambda gets M0 instead of the
            // passed value when the modifier was defaulted and the body ran.
            modifier = currentModifier;
        } else {
            restartComposer.N();
        }
        s4 scope = restartComposer.l();
        if (scope != null) {
            androidx.compose.ui.r finalModifier = modifier;
            scope.a((nextComposer, force) -> restartSectionsSkeleton(finalModifier, changed, defaults, nextComposer,
                    force));
        }
    }

    /**
     * Forwards straight to renderRatingBadgeSkeleton with the caller's changed value and adds
     * nothing of its own.
     */
    public static final void previewRatingBadgeSkeleton(r composer, int changed) {
        renderRatingBadgeSkeleton(composer, changed);
    }
}
