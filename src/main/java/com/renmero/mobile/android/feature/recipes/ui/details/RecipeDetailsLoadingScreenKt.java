/*
 * Builds placeholder skeleton and shimmer layouts for recipe details, as static composable
 * methods. Each method takes a composer plus a bit-packed changed integer and, where a modifier
 * can be omitted, a defaults integer. RecipeDetailsLoadingScreen resolves its modifier and passes
 * rootContentScreen a content lambda from RecipeDetailsLoadingComposables. CompactComposition and
 * MediumComposition arrange the same pieces (image, title and description, buttons, save and
 * share, info cards, text cards) with different nesting. Most of these methods call h with a fixed
 * key, build dirty from changed, defaults and W or c results, run their body only when r(...) is
 * true (otherwise N()), and finally give the scope from l() a lambda that re-enters through the
 * matching Restart method.
 */
package com.renmero.mobile.android.feature.recipes.ui.details;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.IntrinsicKt;
import androidx.compose.foundation.layout.IntrinsicSize;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import com.renmero.mobile.android.core.ui.RootContentScreenKt;
import com.renmero.mobile.android.core.ui.skeletonloading.ButtonSkeletonItemKt;
import com.renmero.mobile.android.salt.components.box.SaltBoxKt;
import com.renmero.mobile.android.salt.components.skeleton.SaltShimmer;
import com.renmero.mobile.android.salt.components.skeleton.SaltTypographySkeleton;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Has only static methods and no fields, so all state travels in the composer and in the changed
 * and defaults integers passed down each call.
 */
public abstract class RecipeDetailsLoadingScreenKt {
    // Restart entry points: each re-invokes its composable when the restart scope recomposes.
    public static Unit TitleAndDescriptionSkeletonRestart(Modifier modifier, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        // Takes the caller's original changed and defaults, not the dirty value the skeleton
        // computed, and sets bit 0 of changed before handing it to w3.a, so the skeleton
        // recomputes dirty from scratch.
        TitleAndDescriptionSkeleton(modifier, composer, androidx.compose.runtime.w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static Unit CompactCompositionRestart(int changed, androidx.compose.runtime.r composer, int force) {
        CompactComposition(composer, androidx.compose.runtime.w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * The parameter order differs from the lambda's capture order; lineCount and modifier are
     * forwarded first and defaults last, matching TextCardSkeleton's own signature.
     */
    public static Unit TextCardSkeletonRestart(int lineCount, Modifier modifier, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        TextCardSkeleton(lineCount, modifier, composer, androidx.compose.runtime.w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static Unit RecipeDetailsLoadingScreenRestart(Modifier modifier, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        RecipeDetailsLoadingScreen(modifier, composer, androidx.compose.runtime.w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    // Content of the box shown by TextCardSkeleton.
    public static Unit TextCardSkeletonBoxContent(int lineCount, BoxScope boxScope, androidx.compose.runtime.r composer, int changed) {
        // The mask 0x11 keeps bits 0 and 4, and only the value 16 (bit 4 set, bit 0 clear) makes
        // r's first argument false; for example, changed 0x10 gives false, while 0x11 and 0x00
        // both give true.
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (androidx.compose.runtime.t.j()) {
                // This key equals the p.d key TextCardSkeleton uses when it wraps this function,
                // so the two numbers must change together.
                androidx.compose.runtime.t.m(1148141094, changed, -1,
                        "com.renmero.mobile.android.feature.recipes.ui.details.TextCardSkeleton.<anonymous> (RecipeDetailsLoadingScreen.kt:170)");
            }
            // lineCount is captured by the inner lambda and reaches TextCardSkeletonLines
            // unchanged; the p.d key here matches the t.m key inside TextCardSkeletonLines.
            SaltShimmer.SaltShimmerContent(null, 0L, 0, 0, androidx.compose.runtime.internal.p.d(1552915266, true,
                    (Function2<androidx.compose.runtime.r, Integer, Unit>) (innerComposer, innerChanged) -> TextCardSkeletonLines(lineCount, innerComposer, innerChanged),
                    composer, 54), composer, 24576, 15);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            // When r(...) is false, no shimmer is built and only N() is called; Unit is still
            // returned so the method keeps fitting the Function3 lambda.
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit RecipeImageSkeletonRestart(Modifier modifier, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        RecipeImageSkeleton(modifier, composer, androidx.compose.runtime.w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static Unit InfoCardSkeletonRestart(Modifier modifier, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        InfoCardSkeleton(modifier, composer, androidx.compose.runtime.w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static Unit InfoCardsSkeletonRestart(int rowCount, int changed, androidx.compose.runtime.r composer, int force) {
        InfoCardsSkeleton(rowCount, composer, androidx.compose.runtime.w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static Unit SaveAndShareSkeletonRestart(int changed, androidx.compose.runtime.r composer, int force) {
        SaveAndShareSkeleton(composer, androidx.compose.runtime.w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static Unit MediumCompositionRestart(int changed, androidx.compose.runtime.r composer, int force) {
        MediumComposition(composer, androidx.compose.runtime.w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Calls the pieces one after another in a fixed order and opens no block of its own: image,
     * title and description, a button with an a4.h modifier, save and share, two rows of info
     * cards, then a six-line and a four-line text card.
     */
    public static final void CompactComposition(androidx.compose.runtime.r composer, int changed) {
        androidx.compose.runtime.r currentComposer = composer.h(-2086162778);
        // With no parameter other than the composer, the test is only whether changed is nonzero:
        // changed 0 gives r(false, 0), and changed 1 gives r(true, 1).
        if (currentComposer.r(changed != 0, changed & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-2086162778, changed, -1,
                        "com.renmero.mobile.android.feature.recipes.ui.details.CompactComposition (RecipeDetailsLoadingScreen.kt:53)");
            }
            // A null modifier with defaults 1 makes both RecipeImageSkeleton and
            // TitleAndDescriptionSkeleton substitute Modifier.Companion before using it.
            RecipeImageSkeleton(null, currentComposer, 0, 1);
            TitleAndDescriptionSkeleton(null, currentComposer, 0, 1);
            ButtonSkeletonItemKt.ButtonSkeletonItem(androidx.compose.foundation.layout.a4.h(Modifier.Companion, 0.0F, 1, null), currentComposer, 6, 0);
            SaveAndShareSkeleton(currentComposer, 0);
            // rowCount 2 yields two rows of two InfoCardSkeleton calls, four cards in all. Because
            // changed 6 already sets the rowCount bits, InfoCardsSkeleton never calls c(rowCount).
            InfoCardsSkeleton(2, currentComposer, 6);
            // defaults 2 marks the second parameter, the modifier, as omitted, so the null becomes
            // Modifier.Companion; changed 6 covers only lineCount.
            TextCardSkeleton(6, null, currentComposer, 6, 2);
            TextCardSkeleton(4, null, currentComposer, 6, 2);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            currentComposer.N();
        }
        // Reached whether or not the body ran; the lambda given to scope.a re-enters with the
        // changed this call received.
        androidx.compose.runtime.s4 scope = currentComposer.l();
        if (scope != null) {
            scope.a((nextComposer, force) -> CompactCompositionRestart(changed, nextComposer, force));
        }
    }

    public static final void InfoCardSkeleton(Modifier modifier, androidx.compose.runtime.r composer, int changed, int defaults) {
        androidx.compose.runtime.r currentComposer = composer.h(1991610073);
        // Bit 0 of defaults marks the modifier as omitted. In that case the modifier bits of
        // changed (mask 6) are forced on, and W(modifier) is never consulted.
        int defaultModifier = defaults & 1;
        int dirty;
        if (defaultModifier != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            // W(modifier) is asked only when the caller left mask 6 clear; true ORs in 4 and false
            // ORs in 2. For example, InfoCardsSkeleton passes changed 0, so dirty becomes 4 or 2.
            dirty = (currentComposer.W(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // dirty & 3 equals 2 only when bit 1 is set and bit 0 is clear. So dirty 2 (W false) sends
        // r false, and dirty 4 gives 0 and sends r true.
        if (currentComposer.r((dirty & 3) != 2, dirty & 1)) {
            // The default is substituted only inside the running branch, so a skipped call leaves
            // modifier as passed; the restart lambda also carries defaults, so the substitution
            // repeats on re-entry.
            if (defaultModifier != 0) {
                modifier = Modifier.Companion;
            }
            Modifier resolvedModifier = modifier;
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(1991610073, dirty, -1,
                        "com.renmero.mobile.android.feature.recipes.ui.details.InfoCardSkeleton (RecipeDetailsLoadingScreen.kt:146)");
            }
            // Only the modifier bits (dirty & 0xe) are forwarded, because SaltBox's first argument
            // is built from the same modifier; for example, dirty 4 is sent as 0x6004. The content
            // comes from RecipeDetailsLoadingComposables.
            SaltBoxKt.SaltBox(androidx.compose.ui.r.of(resolvedModifier), false, false, null, RecipeDetailsLoadingComposables.INSTANCE.getHeaderSkeletonLambda(), currentComposer, dirty & 0xe | 0x6000, 14);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
            // Writing the resolved value back means the lambda registered below captures
            // Modifier.Companion rather than null when the default applied.
            modifier = resolvedModifier;
        } else {
            currentComposer.N();
        }
        androidx.compose.runtime.s4 scope = currentComposer.l();
        if (scope != null) {
            // A Java lambda may capture only effectively final locals, and modifier is reassigned
            // above, so it is copied here first.
            Modifier finalModifier = modifier;
            scope.a((nextComposer, force) -> InfoCardSkeletonRestart(finalModifier, changed, defaults, nextComposer, force));
        }
    }

    /**
     * Emits one outer block built with g0.a. Inside it go rowCount inner blocks built with t3.b,
     * each holding two InfoCardSkeleton calls with identical w3.c modifiers at factor 1.0F. A
     * rowCount of 0 or below leaves the outer block empty.
     */
    public static final void InfoCardsSkeleton(int rowCount, androidx.compose.runtime.r composer, int changed) {
        androidx.compose.runtime.r currentComposer = composer.h(556201998);
        int dirty;
        if ((changed & 6) == 0) {
            // rowCount is an int, so it is checked with c rather than W; the resulting 4 or 2
            // feeds the same dirty & 3 test used by the modifier-taking skeletons.
            dirty = (currentComposer.c(rowCount) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (currentComposer.r((dirty & 3) != 2, dirty & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(556201998, dirty, -1,
                        "com.renmero.mobile.android.feature.recipes.ui.details.InfoCardsSkeleton (RecipeDetailsLoadingScreen.kt:131)");
            }
            // Reads item spacing from the theme; each row reads item spacing again when it is
            // built below.
            Arrangement.HorizontalOrVertical spacing = androidx.compose.foundation.layout.k.a.r(SaltTheme.INSTANCE.getSpacing(currentComposer, 6).getItemSpacing());
            Modifier.Companion companion = Modifier.Companion;
            androidx.compose.ui.layout.z0 columnPolicy = androidx.compose.foundation.layout.g0.a(spacing, androidx.compose.ui.c.a_5.k(), currentComposer, 0);
            // Each block computes its key hash, its local map from t(), and its modifier from m.h
            // before J(). The five b6 calls then apply them in a fixed order: policy, local map,
            // key hash, j(), modifier.
            int columnKeyHash = Long.hashCode(androidx.compose.runtime.m.b(currentComposer, 0));
            androidx.compose.runtime.f0 columnLocalMap = currentComposer.t();
            Modifier columnModifier = androidx.compose.ui.m.h(currentComposer, companion);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 columnConstructor = node.k();
            if (currentComposer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            // Each J() in this file is matched by a later x(), nested like brackets, and is
            // preceded by the same k() null check. Here the outer J() closes at the x() after the
            // loop, and each row's J() closes at the x() ending its iteration.
            currentComposer.J();
            if (currentComposer.f()) {
                currentComposer.M(columnConstructor);
            } else {
                currentComposer.u();
            }
            androidx.compose.runtime.r columnUpdater = androidx.compose.runtime.b6.c(currentComposer);
            androidx.compose.runtime.b6.g(columnUpdater, columnPolicy, node.m());
            androidx.compose.runtime.b6.g(columnUpdater, columnLocalMap, node.o());
            androidx.compose.runtime.b6.g(columnUpdater, columnKeyHash, node.l());
            androidx.compose.runtime.b6.f(columnUpdater, node.j());
            androidx.compose.runtime.b6.g(columnUpdater, columnModifier, node.n());
            androidx.compose.foundation.layout.k0 columnScope = androidx.compose.foundation.layout.k0.a;
            // X(628939399) and R() bracket the loop that emits a varying number of rows. R() must
            // come before the outer block's x().
            currentComposer.X(628939399);
            // Each iteration builds a fresh row block; for example, rowCount 2 runs rows 0 and 1
            // and makes four InfoCardSkeleton calls.
            for (int row = 0; row < rowCount; row++) {
                Modifier.Companion rowCompanion = Modifier.Companion;
                // Rows here use e2.a with g2.Min, whereas SaveAndShareSkeleton uses g2.Max.
                Modifier rowHeight = androidx.compose.foundation.layout.e2.a(rowCompanion, androidx.compose.foundation.layout.g2.Min);
                androidx.compose.ui.layout.z0 rowPolicy = androidx.compose.foundation.layout.t3.b(androidx.compose.foundation.layout.k.a.r(SaltTheme.INSTANCE.getSpacing(currentComposer, 6).getItemSpacing()),
                        androidx.compose.ui.c.a_5.l(), currentComposer, 0);
                int rowKeyHash = Long.hashCode(androidx.compose.runtime.m.b(currentComposer, 0));
                androidx.compose.runtime.f0 rowLocalMap = currentComposer.t();
                Modifier rowModifier = androidx.compose.ui.m.h(currentComposer, rowHeight);
                androidx.compose.ui.node.t.a rowNode = androidx.compose.ui.node.t.P0;
                Function0 rowConstructor = rowNode.k();
                if (currentComposer.k() == null) {
                    androidx.compose.runtime.m.d();
                }
                currentComposer.J();
                if (currentComposer.f()) {
                    currentComposer.M(rowConstructor);
                } else {
                    currentComposer.u();
                }
                androidx.compose.runtime.r rowUpdater = androidx.compose.runtime.b6.c(currentComposer);
                androidx.compose.runtime.b6.g(rowUpdater, rowPolicy, rowNode.m());
                androidx.compose.runtime.b6.g(rowUpdater, rowLocalMap, rowNode.o());
                androidx.compose.runtime.b6.g(rowUpdater, rowKeyHash, rowNode.l());
                androidx.compose.runtime.b6.f(rowUpdater, rowNode.j());
                androidx.compose.runtime.b6.g(rowUpdater, rowModifier, rowNode.n());
                androidx.compose.foundation.layout.x3 rowScope = androidx.compose.foundation.layout.x3.a;
                // Both cards get changed 0 and defaults 0, so each one asks W about its own
                // modifier and decides on its own whether its body runs.
                InfoCardSkeleton(androidx.compose.foundation.layout.w3.c(rowScope, rowCompanion, 1.0F, false, 2, null), currentComposer, 0, 0);
                InfoCardSkeleton(androidx.compose.foundation.layout.w3.c(rowScope, rowCompanion, 1.0F, false, 2, null), currentComposer, 0, 0);
                currentComposer.x();
            }
            currentComposer.R();
            currentComposer.x();
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            currentComposer.N();
        }
        // The restart lambda captures the rowCount of this call together with the caller's
        // changed.
        androidx.compose.runtime.s4 scope = currentComposer.l();
        if (scope != null) {
            scope.a((nextComposer, force) -> InfoCardsSkeletonRestart(rowCount, changed, nextComposer, force));
        }
    }

    /**
     * Builds three consecutive groups. The first block holds the image and a nested block with
     * title and description, a button, and save and share. Then comes one row of info cards, then
     * a block holding the six-line and four-line text cards with equal w3.c factors.
     */
    public static final void MediumComposition(androidx.compose.runtime.r composer, int changed) {
        androidx.compose.runtime.r currentComposer = composer.h(1078966420);
        if (currentComposer.r(changed != 0, changed & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(1078966420, changed, -1,
                        "com.renmero.mobile.android.feature.recipes.ui.details.MediumComposition (RecipeDetailsLoadingScreen.kt:64)");
            }
            androidx.compose.foundation.layout.k arrangement = androidx.compose.foundation.layout.k.a;
            SaltTheme theme = SaltTheme.INSTANCE;
            // All three blocks in this method use section spacing, not item spacing, and read it
            // from the theme again as each block is built.
            Arrangement.HorizontalOrVertical spacing = arrangement.r(theme.getSpacing(currentComposer, 6).getSectionSpacing());
            Modifier.Companion companion = Modifier.Companion;
            androidx.compose.ui.c.a alignment = androidx.compose.ui.c.a_5;
            androidx.compose.ui.layout.z0 topRowPolicy = androidx.compose.foundation.layout.t3.b(spacing, alignment.l(), currentComposer, 0);
            int topRowKeyHash = Long.hashCode(androidx.compose.runtime.m.b(currentComposer, 0));
            androidx.compose.runtime.f0 topRowLocalMap = currentComposer.t();
            Modifier topRowModifier = androidx.compose.ui.m.h(currentComposer, companion);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 topRowConstructor = node.k();
            if (currentComposer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            currentComposer.J();
            if (currentComposer.f()) {
                currentComposer.M(topRowConstructor);
            } else {
                currentComposer.u();
            }
            androidx.compose.runtime.r topRowUpdater = androidx.compose.runtime.b6.c(currentComposer);
            androidx.compose.runtime.b6.g(topRowUpdater, topRowPolicy, node.m());
            androidx.compose.runtime.b6.g(topRowUpdater, topRowLocalMap, node.o());
            androidx.compose.runtime.b6.g(topRowUpdater, topRowKeyHash, node.l());
            androidx.compose.runtime.b6.f(topRowUpdater, node.j());
            androidx.compose.runtime.b6.g(topRowUpdater, topRowModifier, node.n());
            androidx.compose.foundation.layout.x3 rowScope = androidx.compose.foundation.layout.x3.a;
            // The image and the nested block receive identical w3.c modifiers with factor 1.0F
            // from the same x3 scope.
            RecipeImageSkeleton(androidx.compose.foundation.layout.w3.c(rowScope, companion, 1.0F, false, 2, null), currentComposer, 0, 0);
            Modifier columnWeight = androidx.compose.foundation.layout.w3.c(rowScope, companion, 1.0F, false, 2, null);
            androidx.compose.ui.layout.z0 columnPolicy = androidx.compose.foundation.layout.g0.a(arrangement.r(theme.getSpacing(currentComposer, 6).getSectionSpacing()), alignment.k(), currentComposer, 0);
            int columnKeyHash = Long.hashCode(androidx.compose.runtime.m.b(currentComposer, 0));
            androidx.compose.runtime.f0 columnLocalMap = currentComposer.t();
            Modifier columnModifier = androidx.compose.ui.m.h(currentComposer, columnWeight);
            Function0 columnConstructor = node.k();
            if (currentComposer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            currentComposer.J();
            if (currentComposer.f()) {
                currentComposer.M(columnConstructor);
            } else {
                currentComposer.u();
            }
            androidx.compose.runtime.r columnUpdater = androidx.compose.runtime.b6.c(currentComposer);
            androidx.compose.runtime.b6.g(columnUpdater, columnPolicy, node.m());
            androidx.compose.runtime.b6.g(columnUpdater, columnLocalMap, node.o());
            androidx.compose.runtime.b6.g(columnUpdater, columnKeyHash, node.l());
            androidx.compose.runtime.b6.f(columnUpdater, node.j());
            androidx.compose.runtime.b6.g(columnUpdater, columnModifier, node.n());
            androidx.compose.foundation.layout.k0 columnScope = androidx.compose.foundation.layout.k0.a;
            // A null modifier with defaults 1 makes TitleAndDescriptionSkeleton substitute
            // Modifier.Companion, while the button gets a4.h applied to the companion.
            TitleAndDescriptionSkeleton(null, currentComposer, 0, 1);
            ButtonSkeletonItemKt.ButtonSkeletonItem(androidx.compose.foundation.layout.a4.h(companion, 0.0F, 1, null), currentComposer, 6, 0);
            SaveAndShareSkeleton(currentComposer, 0);
            // The first x() closes the nested block and the second closes the first block, so
            // InfoCardsSkeleton and the text cards fall outside both; moving these calls changes
            // the nesting.
            currentComposer.x();
            currentComposer.x();
            // One row of two info cards. Because changed 6 sets the rowCount bits, c(rowCount) is
            // not called.
            InfoCardsSkeleton(1, currentComposer, 6);
            androidx.compose.ui.layout.z0 textRowPolicy = androidx.compose.foundation.layout.t3.b(arrangement.r(theme.getSpacing(currentComposer, 6).getSectionSpacing()), alignment.l(), currentComposer, 0);
            int textRowKeyHash = Long.hashCode(androidx.compose.runtime.m.b(currentComposer, 0));
            androidx.compose.runtime.f0 textRowLocalMap = currentComposer.t();
            Modifier textRowModifier = androidx.compose.ui.m.h(currentComposer, companion);
            Function0 textRowConstructor = node.k();
            if (currentComposer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            currentComposer.J();
            if (currentComposer.f()) {
                currentComposer.M(textRowConstructor);
            } else {
                currentComposer.u();
            }
            androidx.compose.runtime.r textRowUpdater = androidx.compose.runtime.b6.c(currentComposer);
            androidx.compose.runtime.b6.g(textRowUpdater, textRowPolicy, node.m());
            androidx.compose.runtime.b6.g(textRowUpdater, textRowLocalMap, node.o());
            androidx.compose.runtime.b6.g(textRowUpdater, textRowKeyHash, node.l());
            androidx.compose.runtime.b6.f(textRowUpdater, node.j());
            androidx.compose.runtime.b6.g(textRowUpdater, textRowModifier, node.n());
            // defaults 0 keeps these w3.c modifiers as given. changed 6 covers only lineCount, so
            // TextCardSkeleton still asks W about each modifier.
            TextCardSkeleton(6, androidx.compose.foundation.layout.w3.c(rowScope, companion, 1.0F, false, 2, null), currentComposer, 6, 0);
            TextCardSkeleton(4, androidx.compose.foundation.layout.w3.c(rowScope, companion, 1.0F, false, 2, null), currentComposer, 6, 0);
            // Closes the text-card block, which is the only block still open after the two x()
            // calls above.
            currentComposer.x();
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            currentComposer.N();
        }
        androidx.compose.runtime.s4 scope = currentComposer.l();
        if (scope != null) {
            scope.a((nextComposer, force) -> MediumCompositionRestart(changed, nextComposer, force));
        }
    }

    /**
     * Resolves its optional modifier, then hands rootContentScreen the content lambda from
     * RecipeDetailsLoadingComposables; it emits nothing else itself.
     */
    public static final void RecipeDetailsLoadingScreen(Modifier modifier, androidx.compose.runtime.r composer, int changed, int defaults) {
        androidx.compose.runtime.r currentComposer = composer.h(2070720880);
        int defaultModifier = defaults & 1;
        int dirty;
        if (defaultModifier != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            // Uses the same modifier-bit rule as InfoCardSkeleton: defaults bit 0 forces 6,
            // otherwise W(modifier) supplies 4 or 2 unless the caller already set mask 6.
            dirty = (currentComposer.W(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (currentComposer.r((dirty & 3) != 2, dirty & 1)) {
            if (defaultModifier != 0) {
                modifier = Modifier.Companion;
            }
            Modifier resolvedModifier = modifier;
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(2070720880, dirty, -1,
                        "com.renmero.mobile.android.feature.recipes.ui.details.RecipeDetailsLoadingScreen (RecipeDetailsLoadingScreen.kt:36)");
            }
            // Only the modifier bits of dirty are forwarded; the other flag bits and both false
            // arguments are fixed here and do not depend on the caller.
            RootContentScreenKt.rootContentScreen(androidx.compose.ui.r.of(resolvedModifier), false, false, RecipeDetailsLoadingComposables.INSTANCE.getLoadingScreenLambda(), currentComposer, dirty & 0xe | 0xc00, 6);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
            modifier = resolvedModifier;
        } else {
            currentComposer.N();
        }
        androidx.compose.runtime.s4 scope = currentComposer.l();
        if (scope != null) {
            Modifier finalModifier = modifier;
            scope.a((nextComposer, force) -> RecipeDetailsLoadingScreenRestart(finalModifier, changed, defaults, nextComposer, force));
        }
    }

    /**
     * Wraps the spinner lambda from RecipeDetailsLoadingComposables in a SaltShimmerContent
     * coloured with the theme's image-skeleton colour, applying the caller's modifier.
     */
    public static final void RecipeImageSkeleton(Modifier modifier, androidx.compose.runtime.r composer, int changed, int defaults) {
        androidx.compose.runtime.r currentComposer = composer.h(1476976582);
        int defaultModifier = defaults & 1;
        int dirty;
        if (defaultModifier != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (currentComposer.W(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (currentComposer.r((dirty & 3) != 2, dirty & 1)) {
            if (defaultModifier != 0) {
                modifier = Modifier.Companion;
            }
            Modifier resolvedModifier = modifier;
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(1476976582, dirty, -1,
                        "com.renmero.mobile.android.feature.recipes.ui.details.RecipeImageSkeleton (RecipeDetailsLoadingScreen.kt:84)");
            }
            // The colour is read from SaltTheme each time the body runs; only the modifier bits of
            // dirty are forwarded.
            SaltShimmer.SaltShimmerContent(androidx.compose.ui.r.of(resolvedModifier), SaltTheme.INSTANCE.getColors(currentComposer, 6).getImageSkeleton(), 0, 0, RecipeDetailsLoadingComposables.INSTANCE.getSpinnerLambda(), currentComposer, dirty & 0xe | 0x6000, 12);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
            modifier = resolvedModifier;
        } else {
            currentComposer.N();
        }
        androidx.compose.runtime.s4 scope = currentComposer.l();
        if (scope != null) {
            Modifier finalModifier = modifier;
            scope.a((nextComposer, force) -> RecipeImageSkeletonRestart(finalModifier, changed, defaults, nextComposer, force));
        }
    }

    /**
     * Opens one block whose modifier chains a4.h and then e2.a with g2.Max, and places two
     * ButtonSkeletonItem calls in it with identical w3.c modifiers at factor 1.0F.
     */
    public static final void SaveAndShareSkeleton(androidx.compose.runtime.r composer, int changed) {
        androidx.compose.runtime.r currentComposer = composer.h(1525648827);
        // Like CompactComposition, this method has no parameters, so only a nonzero changed makes
        // r's first argument true.
        if (currentComposer.r(changed != 0, changed & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(1525648827, changed, -1,
                        "com.renmero.mobile.android.feature.recipes.ui.details.SaveAndShareSkeleton (RecipeDetailsLoadingScreen.kt:120)");
            }
            Modifier.Companion companion = Modifier.Companion;
            Modifier rowHeight = androidx.compose.foundation.layout.e2.a(androidx.compose.foundation.layout.a4.h(companion, 0.0F, 1, null), androidx.compose.foundation.layout.g2.Max);
            androidx.compose.ui.layout.z0 rowPolicy = androidx.compose.foundation.layout.t3.b(androidx.compose.foundation.layout.k.a.r(SaltTheme.INSTANCE.getSpacing(currentComposer, 6).getItemSpacing()),
                    androidx.compose.ui.c.a_5.l(), currentComposer, 0);
            int keyHash = Long.hashCode(androidx.compose.runtime.m.b(currentComposer, 0));
            androidx.compose.runtime.f0 localMap = currentComposer.t();
            Modifier rowModifier = androidx.compose.ui.m.h(currentComposer, rowHeight);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 constructor = node.k();
            if (currentComposer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            currentComposer.J();
            if (currentComposer.f()) {
                currentComposer.M(constructor);
            } else {
                currentComposer.u();
            }
            androidx.compose.runtime.r updater = androidx.compose.runtime.b6.c(currentComposer);
            androidx.compose.runtime.b6.g(updater, rowPolicy, node.m());
            androidx.compose.runtime.b6.g(updater, localMap, node.o());
            androidx.compose.runtime.b6.g(updater, keyHash, node.l());
            androidx.compose.runtime.b6.f(updater, node.j());
            androidx.compose.runtime.b6.g(updater, rowModifier, node.n());
            androidx.compose.foundation.layout.x3 rowScope = androidx.compose.foundation.layout.x3.a;
            ButtonSkeletonItemKt.ButtonSkeletonItem(androidx.compose.foundation.layout.w3.c(rowScope, companion, 1.0F, false, 2, null), currentComposer, 0, 0);
            ButtonSkeletonItemKt.ButtonSkeletonItem(androidx.compose.foundation.layout.w3.c(rowScope, companion, 1.0F, false, 2, null), currentComposer, 0, 0);
            // Closes the single block opened above; with no loop here there is no X/R pair, unlike
            // InfoCardsSkeleton.
            currentComposer.x();
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            currentComposer.N();
        }
        androidx.compose.runtime.s4 scope = currentComposer.l();
        if (scope != null) {
            scope.a((nextComposer, force) -> SaveAndShareSkeletonRestart(changed, nextComposer, force));
        }
    }

    /**
     * Puts a SaltBox around TextCardSkeletonBoxContent, which in turn shimmers
     * TextCardSkeletonLines; lineCount is captured at each step, so the number of body lines
     * follows the argument.
     */
    public static final void TextCardSkeleton(int lineCount, Modifier modifier, androidx.compose.runtime.r composer, int changed, int defaults) {
        androidx.compose.runtime.r currentComposer = composer.h(-1070034697);
        int dirty;
        // lineCount owns mask 6 (bits 1 and 2) and the modifier owns mask 0x30 (bits 4 and 5);
        // each pair gets 4 or 2, respectively 32 or 16, only when the caller left it clear.
        if ((changed & 6) == 0) {
            dirty = (currentComposer.c(lineCount) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The modifier is the second parameter, so its omitted flag is defaults bit 1 (value 2),
        // not bit 0.
        int defaultModifier = defaults & 2;
        if (defaultModifier != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= currentComposer.W(modifier) ? 32 : 16;
        }
        // 0x13 keeps bits 0, 1 and 4, and 18 means bit 1 and bit 4 set with bit 0 clear. For
        // example, changed 6 with defaults 2 gives dirty 0x36, and 0x36 & 0x13 = 18, so r gets
        // false. With defaults 0 and W true, dirty is 0x26, the masked value is 2, and r gets
        // true.
        if (currentComposer.r((dirty & 0x13) != 18, dirty & 1)) {
            if (defaultModifier != 0) {
                modifier = Modifier.Companion;
            }
            Modifier resolvedModifier = modifier;
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-1070034697, dirty, -1,
                        "com.renmero.mobile.android.feature.recipes.ui.details.TextCardSkeleton (RecipeDetailsLoadingScreen.kt:169)");
            }
            // dirty >> 3 & 0xe moves the modifier bits from mask 0x30 down to mask 6 for SaltBox's
            // first argument; for example, dirty 0x26 gives 4, sent as 0x6004. The raw Function3
            // receives Objects, so the casts restore BoxScope, Composer and Integer. The p.d key
            // must equal the t.m key in TextCardSkeletonBoxContent.
            SaltBoxKt.SaltBox(androidx.compose.ui.r.of(resolvedModifier), false, false, null,
                    androidx.compose.runtime.internal.p.d(1148141094, true,
                    (Function3) (boxScope, contentComposer, contentChanged) -> TextCardSkeletonBoxContent(lineCount, (BoxScope) boxScope, androidx.compose.runtime.r.of((Composer) contentComposer),
                    (Integer) contentChanged), currentComposer, 54), currentComposer, dirty >> 3 & 0xe | 0x6000, 14);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
            modifier = resolvedModifier;
        } else {
            currentComposer.N();
        }
        androidx.compose.runtime.s4 scope = currentComposer.l();
        if (scope != null) {
            Modifier finalModifier = modifier;
            // Captures lineCount and the written-back modifier, together with the caller's
            // original changed and defaults.
            scope.a((nextComposer, force) -> TextCardSkeletonRestart(lineCount, finalModifier, changed, defaults, nextComposer, force));
        }
    }

    // Heading line followed by lineCount body lines; the last body line is shorter.
    public static final Unit TextCardSkeletonLines(int lineCount, androidx.compose.runtime.r composer, int changed) {
        // Returns Unit so it can be the body of the Function2 built in TextCardSkeletonBoxContent;
        // mask 3 against 2 is the same skip rule as the single-parameter skeletons.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(1552915266, changed, -1,
                        "com.renmero.mobile.android.feature.recipes.ui.details.TextCardSkeleton.<anonymous>.<anonymous> (RecipeDetailsLoadingScreen.kt:171)");
            }
            androidx.compose.foundation.layout.k arrangement = androidx.compose.foundation.layout.k.a;
            SaltTheme theme = SaltTheme.INSTANCE;
            Arrangement.HorizontalOrVertical spacing = arrangement.r(theme.getSpacing(composer, 6).getSectionSpacing());
            Modifier.Companion companion = Modifier.Companion;
            androidx.compose.ui.layout.z0 columnPolicy = androidx.compose.foundation.layout.g0.a(spacing, androidx.compose.ui.c.a_5.k(), composer, 0);
            int keyHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
            androidx.compose.runtime.f0 localMap = composer.t();
            Modifier columnModifier = androidx.compose.ui.m.h(composer, companion);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 constructor = node.k();
            if (composer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(constructor);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r updater = androidx.compose.runtime.b6.c(composer);
            androidx.compose.runtime.b6.g(updater, columnPolicy, node.m());
            androidx.compose.runtime.b6.g(updater, localMap, node.o());
            androidx.compose.runtime.b6.g(updater, keyHash, node.l());
            androidx.compose.runtime.b6.f(updater, node.j());
            androidx.compose.runtime.b6.g(updater, columnModifier, node.n());
            androidx.compose.foundation.layout.k0 columnScope = androidx.compose.foundation.layout.k0.a;
            // The heading placeholder uses a4.g with 0.5F and the heading typography, and is
            // emitted even when lineCount is 0.
            SaltTypographySkeleton.SaltTypographySkeletonContent(androidx.compose.foundation.layout.a4.g(companion, 0.5F), theme.getTypography(composer, 6).getHeading(), composer, 6, 0);
            // X(-2136077408) and R() bracket the loop of body lines, as X and R bracket the rows
            // in InfoCardsSkeleton, and R() comes before the column's x().
            composer.X(-2136077408);
            for (int line = 0; line < lineCount; line++) {
                SaltTypographySkeleton.SaltTypographySkeletonContent(line == lineCount - 1 ? androidx.compose.foundation.layout.a4.g(Modifier.Companion, 0.6F)
                        : androidx.compose.foundation.layout.a4.h(Modifier.Companion, 0.0F, 1, null), SaltTheme.INSTANCE.getTypography(composer, 6).getBody(), composer, 0, 0);
            }
            composer.R();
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
     * Handles its modifier the same way as InfoCardSkeleton but fills the SaltBox with the
     * skeleton-item lambda; both layout methods call it with a null modifier and defaults 1.
     */
    public static final void TitleAndDescriptionSkeleton(Modifier modifier, androidx.compose.runtime.r composer, int changed, int defaults) {
        androidx.compose.runtime.r currentComposer = composer.h(-649237994);
        int defaultModifier = defaults & 1;
        int dirty;
        if (defaultModifier != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (currentComposer.W(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Called with changed 0 and defaults 1, dirty is 6, so dirty & 3 is 2 and r gets false
        // with 0 as its second argument.
        if (currentComposer.r((dirty & 3) != 2, dirty & 1)) {
            if (defaultModifier != 0) {
                modifier = Modifier.Companion;
            }
            Modifier resolvedModifier = modifier;
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-649237994, dirty, -1,
                        "com.renmero.mobile.android.feature.recipes.ui.details.TitleAndDescriptionSkeleton (RecipeDetailsLoadingScreen.kt:96)");
            }
            SaltBoxKt.SaltBox(androidx.compose.ui.r.of(resolvedModifier), false, false, null, RecipeDetailsLoadingComposables.INSTANCE.getSkeletonItemLambda(), currentComposer, dirty & 0xe | 0x6000, 14);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
            modifier = resolvedModifier;
        } else {
            currentComposer.N();
        }
        androidx.compose.runtime.s4 scope = currentComposer.l();
        if (scope != null) {
            Modifier finalModifier = modifier;
            scope.a((nextComposer, force) -> TitleAndDescriptionSkeletonRestart(finalModifier, changed, defaults, nextComposer, force));
        }
    }

    /**
     * Forwards both arguments unchanged, so changed 0 here produces r(false, 0) inside
     * CompactComposition.
     */
    public static final void CompactCompositionPreview(androidx.compose.runtime.r composer, int changed) {
        CompactComposition(composer, changed);
    }

    /**
     * Forwards the composer and changed unchanged to MediumComposition, whose nonzero test then
     * decides r's first argument.
     */
    public static final void MediumCompositionPreview(androidx.compose.runtime.r composer, int changed) {
        MediumComposition(composer, changed);
    }
}
