/*
 * Holds one composable lambda per card preview variant, each wrapping a static method that draws a
 * SaltCard or a skeleton layout. Every method first checks its changed flags to decide between
 * running and skipping. When it runs, it brackets the body in trace events keyed by the same
 * number given to composableLambdaInstance and builds the card content inline. Click handlers are
 * cached in the composition, so the same instance reaches SaltCard on every recomposition, and
 * each one just returns Unit. The skeleton variant instead emits a row node with a nested column
 * node by hand.
 */
package com.renmero.mobile.android.salt.components.card;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.k;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.res.PainterResources_androidKt;

import com.renmero.mobile.android.salt.SaltDrawableIds;
import com.renmero.mobile.android.salt.components.skeleton.SaltIconSkeleton;
import com.renmero.mobile.android.salt.components.skeleton.SaltTypographySkeleton;
import com.renmero.mobile.android.salt.components.skeleton.SkeletonStyle;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SaltCardSingletons {
    /**
     * getSkeletonCardContent is an instance method, so callers reach it through this instance even
     * though the lambdas themselves are static.
     */
    public static final SaltCardSingletons INSTANCE = new SaltCardSingletons();
    /**
     * Each field wraps its method under the key that the method also passes to traceEventStart,
     * and the false argument creates the lambda untracked.
     */
    public static Function2 skeletonCardContent = ComposableLambdaKt.composableLambdaInstance(-1112087613, false, (Function2<Composer, Integer, Unit>) SaltCardSingletons::skeletonCard);
    public static Function2 defaultCardContent = ComposableLambdaKt.composableLambdaInstance(299636049, false, (Function2<Composer, Integer, Unit>) SaltCardSingletons::defaultCard);
    public static Function2 titleOnlyCardContent = ComposableLambdaKt.composableLambdaInstance(759027820, false, (Function2<Composer, Integer, Unit>) SaltCardSingletons::titleOnlyCard);
    public static Function2 longTextCardContent = ComposableLambdaKt.composableLambdaInstance(1938171261, false, (Function2<Composer, Integer, Unit>) SaltCardSingletons::longTextCard);
    public static Function2 alertBannerCardContent = ComposableLambdaKt.composableLambdaInstance(-1234284803, false, (Function2<Composer, Integer, Unit>) SaltCardSingletons::alertBannerCard);
    public static Function2 highlightedCardContent = ComposableLambdaKt.composableLambdaInstance(392974811, false, (Function2<Composer, Integer, Unit>) SaltCardSingletons::highlightedCard);
    public static Function2 arabicCardContent = ComposableLambdaKt.composableLambdaInstance(-848565283, false, (Function2<Composer, Integer, Unit>) SaltCardSingletons::arabicCard);
    public static Function2 iconCardContent = ComposableLambdaKt.composableLambdaInstance(-1122139799, false, (Function2<Composer, Integer, Unit>) SaltCardSingletons::iconCard);

    /**
     * Shows the loading state. 48 = 16|32 sets two bits of the second argument's slot, marking
     * CardContent.Loading.Instance as static, and the trailing 1 leaves the first argument to its
     * default.
     */
    public static Unit defaultCard(Composer composer, int changed) {
        // The body runs unless the low two bits equal 2, meaning the inputs are unchanged and no
        // recomposition was forced; in that case the group is skipped whole.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(299636049, changed, -1, "com.renmero.mobile.android.salt.components.card.ComposableSingletons$SaltCardKt.lambda$299636049.<anonymous> (SaltCard.kt:254)");
            }
            SaltCardKt.SaltCard(null, CardContent.Loading.Instance, composer, 48, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit longTextCard(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1938171261, changed, -1, "com.renmero.mobile.android.salt.components.card.ComposableSingletons$SaltCardKt.lambda$1938171261.<anonymous> (SaltCard.kt:272)");
            }
            // 492 = 256+128+64+32+8+4 sets bits 2, 3, 5, 6, 7 and 8. The third, fourth and sixth
            // to ninth constructor arguments therefore take their Kotlin defaults, while the two
            // strings and the null at position five are used as passed. Padding << 3 puts that
            // value into SaltCard's second-argument slot of the change flags.
            SaltCardKt.SaltCard(null, new CardContent.Default("Lorem ipsum dolor sit amet, consectetur adipiscing elit", "In hendrerit aliquam pretium. Donec sagittis pulvinar diam sed pellentesque. Ut varius bibendum magna, nec posuere urna blandit vel.", null, false, null, null, null, null, null, 492, null), composer, CardContent.Default.Padding << 3, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit titleOnlyCard(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(759027820, changed, -1, "com.renmero.mobile.android.salt.components.card.ComposableSingletons$SaltCardKt.lambda$759027820.<anonymous> (SaltCard.kt:262)");
            }
            // Uses the same argument mask as longTextCard, so only the short title and content
            // strings differ.
            SaltCardKt.SaltCard(null, new CardContent.Default("Title", "Content", null, false, null, null, null, null, null, 492, null), composer, CardContent.Default.Padding << 3, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    // Skeleton placeholder: an icon skeleton next to a column of two text skeletons.
    public static Unit skeletonCard(Composer composer, int changed) {
        // Same skip rule as the other variants: the row and column are emitted only when the body
        // runs.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1112087613, changed, -1, "com.renmero.mobile.android.salt.components.card.ComposableSingletons$SaltCardKt.lambda$-1112087613.<anonymous> (SaltCard.kt:232)");
            }
            // Row children are separated by the theme's item spacing and aligned to the top.
            k arrangement = k.a;
            SaltTheme theme = SaltTheme.INSTANCE;
            k.f rowArrangement = arrangement.r(theme.getSpacing(composer, 6).getItemSpacing());
            Modifier.Companion modifier = Modifier.Companion;
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(rowArrangement, alignment.getTop(), composer, 0);
            int rowKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 rowFactory = node.k();
            // Without an applier the node could not be attached, so invalidApplier is called
            // before any node is started.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // A new node is created only while inserting, on first composition; on later passes
            // the existing row node is reused in place.
            if (composer.getInserting()) {
                composer.createNode(rowFactory);
            } else {
                composer.useNode();
            }
            Composer rowUpdater = b6.c(composer);
            // The measure policy, locals, key hash and modifier are written to the row node
            // through b6 calls, using the accessors of t.P0, before any child is emitted.
            b6.g(rowUpdater, rowMeasurePolicy, node.m());
            b6.g(rowUpdater, rowLocalMap, node.o());
            b6.g(rowUpdater, rowKeyHash, node.l());
            b6.f(rowUpdater, node.j());
            b6.g(rowUpdater, rowModifier, node.n());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // The icon skeleton is the row's first child; 48 marks SkeletonStyle.S as static in
            // its second-argument slot, and the trailing 1 defaults the first argument.
            SaltIconSkeleton.IconSkeleton(null, SkeletonStyle.S, composer, 48, 1);
            // The column is started while the row node is still open, which makes it the row's
            // second child, laid out with arrangement.k() and start alignment.
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(arrangement.k(), alignment.getStart(), composer, 0);
            int columnKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            Function0 columnFactory = node.k();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(columnFactory);
            } else {
                composer.useNode();
            }
            Composer columnUpdater = b6.c(composer);
            b6.g(columnUpdater, columnMeasurePolicy, node.m());
            b6.g(columnUpdater, columnLocalMap, node.o());
            b6.g(columnUpdater, columnKeyHash, node.l());
            b6.f(columnUpdater, node.j());
            b6.g(columnUpdater, columnModifier, node.n());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            SaltTypographySkeleton.TypographySkeleton(a4.g(modifier, 0.5F), theme.getTypography(composer, 6).getTitle(), composer, 6, 0);
            // The body-text skeleton passes only the theme item spacing to e3.q explicitly; mask
            // 13 = 1+4+8 leaves the other three values at their defaults.
            SaltTypographySkeleton.TypographySkeleton(e3.q(a4.h(modifier, 0.0F, 1, null), 0.0F, theme.getSpacing(composer, 6).getItemSpacing(), 0.0F, 0.0F, 13, null), theme.getTypography(composer, 6).getBody(), composer, 0, 0);
            // The first endNode closes the column and the second closes the row; dropping or
            // reordering one would attach later nodes to the wrong parent.
            composer.endNode();
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit arabicCard(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-848565283, changed, -1, "com.renmero.mobile.android.salt.components.card.ComposableSingletons$SaltCardKt.lambda$-848565283.<anonymous> (SaltCard.kt:320)");
            }
            Integer icon = SaltDrawableIds.icon;
            // The trailing 2 defaults the banner message's second argument, so only the text is
            // given.
            SaltBannerMessage saltBannerMessage = new SaltBannerMessage("\u0623\u0647\u0651\u0644 \u0633\u064a\u0627\u0633\u0629 \u062a\u062d\u0631\u0651\u0643 \u062c\u0647\u0629 \u0644\u0645", null, 2, null);
            // rememberedValue returns the empty marker only on first composition. The lambda is
            // then stored, and later passes reuse that same instance, so the card's click argument
            // stays identical.
            Object onClick = composer.rememberedValue();
            if (onClick == Composer.Companion.getEmpty()) {
                onClick = (Function0) () -> arabicCardContent$lambda$7$lambda$6();
                composer.updateRememberedValue(onClick);
            }
            Function0 onClickAction = (Function0) onClick;
            // 76 = 64+8+4 defaults only the third, fourth and seventh arguments. The icon, the
            // additional text, the banner and the click handler are therefore all passed through.
            SaltCardKt.SaltCard(null, new CardContent.Default("\u0645\u0639 \u0645\u0631\u0645\u0649 \u0627\u0644\u0639\u0635\u0628\u0629 \u0628\u0627\u0644\u0625\u0646\u0632\u0627\u0644 \u0639\u0631\u0636", ".\u0627\u0646\u0647 \u0645\u0633\u0631\u062d \u0623\u0633\u0627\u0628\u064a\u0639 \u0627\u0644\u062a\u0646\u0627\u0632\u0644\u064a \u0623\u0646, \u062f\u0648\u0646 \u0633\u0642\u0637\u062a \u0648\u0628\u063a\u0637\u0627\u0621 \u0627\u0644\u0625\u062d\u062a\u0641\u0627\u0638 \u0645\u0646", null, false, icon, "\u0639\u0644 \u0644\u0643\u0648\u0646 \u0648\u062a\u0646\u0635\u064a\u0628 \u062c\u064f\u0644. \u0644\u0644\u0635\u064a\u0646 \u0627\u0644\u0623\u0645\u0631\u064a\u0643\u064a \u0627\u0644\u062a\u0642\u0644\u064a\u062f\u064a\u0629 \u0645\u0643\u0646 \u0639\u0644, \u0644\u0645 \u0648\u0628\u062f\u0627\u064a\u0629 \u0627\u0644\u0645\u062c\u062a\u0645\u0639 \u062d\u062f\u0649, \u0645\u0646 \u0627\u0644\u0641\u0631\u0646\u0633\u064a \u0645\u0627\u0644\u064a\u0632\u064a\u0627\u060c \u0627\u0644\u0627.", null, saltBannerMessage, onClickAction, 76, null), composer, CardContent.Default.Padding << 3, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit iconCard(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1122139799, changed, -1, "com.renmero.mobile.android.salt.components.card.ComposableSingletons$SaltCardKt.lambda$-1122139799.<anonymous> (SaltCard.kt:337)");
            }
            // painterResource loads the icon as a Painter, which PainterIcon takes in place of the
            // integer id that Default uses.
            Painter painter = PainterResources_androidKt.painterResource(SaltDrawableIds.icon, composer, 0);
            Object onClick = composer.rememberedValue();
            if (onClick == Composer.Companion.getEmpty()) {
                onClick = (Function0) () -> iconCardContent$lambda$9$lambda$8();
                composer.updateRememberedValue(onClick);
            }
            Function0 onClickAction = (Function0) onClick;
            // 204 = 128+64+8+4 defaults the third, fourth, seventh and eighth arguments. This
            // leaves the position that holds the banner in the Default variants at its default.
            SaltCardKt.SaltCard(null, new CardContent.PainterIcon("Title", "Content", null, false, painter, "Additional content", null, null, onClickAction, 204, null), composer, CardContent.PainterIcon.Padding << 3, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit alertBannerCard(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1234284803, changed, -1, "com.renmero.mobile.android.salt.components.card.ComposableSingletons$SaltCardKt.lambda$-1234284803.<anonymous> (SaltCard.kt:286)");
            }
            Integer icon = SaltDrawableIds.icon;
            SaltBannerMessage saltBannerMessage = new SaltBannerMessage("Alert Banner displays updates from the system", null, 2, null);
            Object onClick = composer.rememberedValue();
            if (onClick == Composer.Companion.getEmpty()) {
                onClick = (Function0) () -> alertBannerCardContent$lambda$3$lambda$1();
                composer.updateRememberedValue(onClick);
            }
            Function0 onClickAction = (Function0) onClick;
            // Uses the same mask of 76 as arabicCard, with fixed English strings, the shared icon
            // id, additional text, a banner and a no-op click handler.
            SaltCardKt.SaltCard(null, new CardContent.Default("Title", "Content", null, false, icon, "Additional content", null, saltBannerMessage, onClickAction, 76, null), composer, CardContent.Default.Padding << 3, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit highlightedCard(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(392974811, changed, -1, "com.renmero.mobile.android.salt.components.card.ComposableSingletons$SaltCardKt.lambda$392974811.<anonymous> (SaltCard.kt:303)");
            }
            Integer icon = SaltDrawableIds.icon;
            Object onClick = composer.rememberedValue();
            if (onClick == Composer.Companion.getEmpty()) {
                onClick = (Function0) () -> highlightedCardContent$lambda$5$lambda$4();
                composer.updateRememberedValue(onClick);
            }
            Function0 onClickAction = (Function0) onClick;
            // 196 = 128+64+4 leaves bit 3 clear, so the true at position four is kept. Every other
            // variant passes false there with bit 3 set, so it falls back to the default.
            SaltCardKt.SaltCard(null, new CardContent.Default("Title", "Content", null, true, icon, "Additional content", null, null, onClickAction, 196, null), composer, CardContent.Default.Padding << 3, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * No-op click handlers cached by the variants above; each returns Unit and has no other
     * effect.
     */
    public static final Unit highlightedCardContent$lambda$5$lambda$4() {
        return Unit.INSTANCE;
    }

    public static final Unit iconCardContent$lambda$9$lambda$8() {
        return Unit.INSTANCE;
    }

    public static final Unit alertBannerCardContent$lambda$3$lambda$1() {
        return Unit.INSTANCE;
    }

    public static final Unit arabicCardContent$lambda$7$lambda$6() {
        return Unit.INSTANCE;
    }

    /**
     * Exposes the skeleton lambda through the singleton; the other variants are read from their
     * static fields.
     */
    public final Function2 getSkeletonCardContent() {
        return skeletonCardContent;
    }
}
