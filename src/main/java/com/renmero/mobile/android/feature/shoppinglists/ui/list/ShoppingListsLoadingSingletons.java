/*
 * Holds the composable lambdas and bodies that draw the shopping lists loading skeleton.
 * loadingScreen builds a LazyColumn whose content, loadingItems, lays out one button skeleton cell
 * and then four list skeleton cells, using a column count fitted to the available width. Each list
 * cell renders ShoppingListSkeletonItem, which puts skeletonBox inside a SaltBox. skeletonBox runs
 * shimmerItem under SaltShimmerContent, and shimmerItem emits the column of placeholder rows.
 * Every lambda field wraps one static method with composableLambdaInstance under the same key that
 * method passes to traceEventStart.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.list;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.y;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.unit.Dp;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.ui.ScaffoldInnerPadding;
import com.renmero.mobile.android.core.ui.list.LazyGridItemBuildersKt;
import com.renmero.mobile.android.core.ui.skeletonloading.ButtonSkeletonItemKt;
import com.renmero.mobile.android.core.ui.utils.GridColumnCalculatorKt;
import com.renmero.mobile.android.salt.components.badge.SaltBadgeSkeleton;
import com.renmero.mobile.android.salt.components.button.SaltButtonSkeletonKt;
import com.renmero.mobile.android.salt.components.skeleton.SaltImageSkeleton;
import com.renmero.mobile.android.salt.components.skeleton.SaltShimmer;
import com.renmero.mobile.android.salt.components.skeleton.SaltTypographySkeleton;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;

public final class ShoppingListsLoadingSingletons {
    /**
     * Shared instance that ShoppingListsLoadingKt reads to reach skeletonBoxContent and
     * loadingScreenContent through the two getters.
     */
    public static final ShoppingListsLoadingSingletons INSTANCE = new ShoppingListsLoadingSingletons();
    /**
     * Grid cell lambda for the button skeleton. It unpacks scope, index, columnIndex, item,
     * composer and changed, with item cast to String to match the one-element list in
     * loadingItems.
     */
    public static Function6 buttonSkeletonItemContent = ComposableLambdaKt.composableLambdaInstance(-1836023882, false,
            (Function6) (scope, index, columnIndex, item, composer, changed) -> buttonSkeletonItem((y) scope,
            (Integer) index, (Integer) columnIndex, (String) item, androidx.compose.runtime.r.of((androidx.compose.runtime.Composer) composer), (Integer) changed));
    /**
     * Grid cell lambda for the list skeletons; here item is an Integer key from the 0 to 3 list
     * built in loadingItems.
     */
    public static Function6 listSkeletonItemContent = ComposableLambdaKt.composableLambdaInstance(-1358041333, false,
            (Function6) (scope, index, columnIndex, item, composer, changed) -> listSkeletonItem((y) scope,
            (Integer) index, (Integer) columnIndex, (Integer) item, androidx.compose.runtime.r.of((androidx.compose.runtime.Composer) composer), (Integer) changed));
    /**
     * Screen body lambda that takes a modifier, a max width, the scaffold padding, the composer
     * and flags; the width is unwrapped to a Dp before loadingScreen is called.
     */
    public static Function5 loadingScreenContent = ComposableLambdaKt.composableLambdaInstance(-4460480, false,
            (Function5) (modifier, maxWidth, scaffoldPadding, composer, changed) -> loadingScreen((Modifier) modifier,
            (Dp) ((androidx.compose.ui.unit.h) maxWidth).real(), (ScaffoldInnerPadding) scaffoldPadding, androidx.compose.runtime.r.of((androidx.compose.runtime.Composer) composer), (Integer) changed));
    /**
     * Content that skeletonBox gives to SaltShimmerContent.
     */
    public static Function2 shimmerItemContent = ComposableLambdaKt.composableLambdaInstance(2035413270, false,
            (Function2) (composer, changed) -> shimmerItem(androidx.compose.runtime.r.of((androidx.compose.runtime.Composer) composer), (Integer) changed));
    /**
     * Content lambda that ShoppingListSkeletonItem passes to SaltBox.
     */
    public static Function3 skeletonBoxContent = ComposableLambdaKt.composableLambdaInstance(-1922651470, false,
            (Function3) (scope, composer, changed) -> skeletonBox((y) scope, androidx.compose.runtime.r.of((androidx.compose.runtime.Composer) composer), (Integer) changed));
    /**
     * Wraps preview, which shows ShoppingListsLoading with its modifier defaulted.
     */
    public static Function2 previewContent = ComposableLambdaKt.composableLambdaInstance(-1201015696, false,
            (Function2) (composer, changed) -> preview(androidx.compose.runtime.r.of((androidx.compose.runtime.Composer) composer), (Integer) changed));

    public static Unit skeletonBox(y scope, androidx.compose.runtime.r composer, int changed) {
        // Calling getClass() on a null reference throws NullPointerException, so this line works
        // as a null check; the same idiom appears throughout the class.
        scope.getClass();
        // The first shouldExecute argument is false only when changed & 0x11 is exactly 16,
        // meaning bit 4 is set and bit 0 is clear. For example, changed 16 gives false, while 17
        // or 0 give true.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1922651470, changed, -1,
                        "com.renmero.mobile.android.feature.shoppinglists.ui.list.ComposableSingletons$ShoppingListsLoadingKt.lambda$-1922651470.<anonymous> (ShoppingListsLoading.kt:84)");
            }
            SaltShimmer.SaltShimmerContent(null, 0L, 0, 0, shimmerItemContent, composer, 24576, 15);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit listSkeletonItem(y scope, int index, int columnIndex, int item, androidx.compose.runtime.r composer, int changed) {
        scope.getClass();
        // The first shouldExecute argument is false only when changed & 0x2001 is exactly 8192,
        // meaning bit 13 is set and bit 0 is clear.
        if (composer.shouldExecute((changed & 0x2001) != 8192, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1358041333, changed, -1,
                        "com.renmero.mobile.android.feature.shoppinglists.ui.list.ComposableSingletons$ShoppingListsLoadingKt.lambda$-1358041333.<anonymous> (ShoppingListsLoading.kt:76)");
            }
            // Flags 6 make ShoppingListSkeletonItem keep dirty at 6 without comparing the
            // modifier. Defaults 0 means this modifier is used rather than Modifier.Companion.
            ShoppingListsLoadingKt.accessShoppingListSkeletonItem(androidx.compose.foundation.layout.a4.h(Modifier.Companion, 0.0F, 1, null), composer,
                    6, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit preview(androidx.compose.runtime.r composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1201015696, changed, -1,
                        "com.renmero.mobile.android.feature.shoppinglists.ui.list.ComposableSingletons$ShoppingListsLoadingKt.lambda$-1201015696.<anonymous> (ShoppingListsLoading.kt:136)");
            }
            // defaults 1 marks the modifier as omitted, so ShoppingListsLoading replaces this null
            // with Modifier.Companion before using it.
            ShoppingListsLoadingKt.ShoppingListsLoading(null, composer, 0, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit shimmerItem(androidx.compose.runtime.r composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2035413270, changed, -1,
                        "com.renmero.mobile.android.feature.shoppinglists.ui.list.ComposableSingletons$ShoppingListsLoadingKt.lambda$2035413270.<anonymous> (ShoppingListsLoading.kt:85)");
            }
            // One arrangement object and the theme are shared by every row below; spacing is read
            // from the theme each time it is needed.
            androidx.compose.foundation.layout.k arrangement = androidx.compose.foundation.layout.k.a;
            SaltTheme theme = SaltTheme.INSTANCE;
            Arrangement.HorizontalOrVertical columnSpacing = arrangement.r(theme.getSpacing(composer, 6).getItemSpacing());
            Modifier.Companion modifier = Modifier.Companion;
            androidx.compose.ui.c.a alignment = androidx.compose.ui.c.a_5;
            // Measure policy for the outer column, which holds the four rows below as its
            // children, spaced by the theme's item spacing.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(columnSpacing, alignment.k(), composer, 0);
            // Every node here goes through the same sequence. First come the measure policy,
            // composite key hash, composition locals and materialized modifier. Then
            // startReusableNode, then createNode while inserting or useNode when reusing, then the
            // updater writes, and finally endNode.
            int columnKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 columnFactory = node.k();
            // ComposablesKt.invalidApplier throws when the composer has no applier, so no node is
            // emitted without one.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // getInserting is true when this part of the tree is composed for the first time and a
            // new node is created; on later passes the existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(columnFactory);
            } else {
                composer.useNode();
            }
            androidx.compose.runtime.r columnUpdater = androidx.compose.runtime.b6.c(composer);
            androidx.compose.runtime.b6.g(columnUpdater, columnPolicy, node.m());
            androidx.compose.runtime.b6.g(columnUpdater, columnLocals, node.o());
            androidx.compose.runtime.b6.g(columnUpdater, columnKeyHash, node.l());
            androidx.compose.runtime.b6.f(columnUpdater, node.j());
            androidx.compose.runtime.b6.g(columnUpdater, columnModifier, node.n());
            androidx.compose.foundation.layout.k0 columnScope = androidx.compose.foundation.layout.k0.a;
            Alignment.Vertical verticalAlignment = alignment.i();
            // Title row: a title text skeleton with the 0.5 fraction and a badge skeleton with the
            // 0.12 fraction and the theme's badge height.
            MeasurePolicy titleRowPolicy = RowKt.rowMeasurePolicy(
                    arrangement.r(theme.getSpacing(composer, 6).getItemSpacing()), verticalAlignment, composer, 48);
            int titleRowKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap titleRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier titleRowModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            Function0 titleRowFactory = node.k();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(titleRowFactory);
            } else {
                composer.useNode();
            }
            androidx.compose.runtime.r titleRowUpdater = androidx.compose.runtime.b6.c(composer);
            androidx.compose.runtime.b6.g(titleRowUpdater, titleRowPolicy, node.m());
            androidx.compose.runtime.b6.g(titleRowUpdater, titleRowLocals, node.o());
            androidx.compose.runtime.b6.g(titleRowUpdater, titleRowKeyHash, node.l());
            androidx.compose.runtime.b6.f(titleRowUpdater, node.j());
            androidx.compose.runtime.b6.g(titleRowUpdater, titleRowModifier, node.n());
            androidx.compose.foundation.layout.x3 titleRowScope = androidx.compose.foundation.layout.x3.a;
            SaltTypographySkeleton.SaltTypographySkeletonContent(androidx.compose.foundation.layout.a4.g(modifier, 0.5F),
                    theme.getTypography(composer, 6).getTitle(), composer, 6, 0);
            SaltBadgeSkeleton.SaltBadgeSkeleton(
                    androidx.compose.foundation.layout.a4.i(androidx.compose.foundation.layout.a4.g(modifier, 0.12F), theme.getSpacing(composer, 6).getBadgeHeight()), composer, 0, 0);
            // Closes the title row. Start and end calls must nest exactly, because the outer
            // column stays open until the last endNode in this body.
            composer.endNode();
            // Subtitle row: two text skeletons with no typography passed, given the 0.3 and 0.25
            // fractions.
            MeasurePolicy subtitleRowPolicy = RowKt.rowMeasurePolicy(
                    arrangement.r(theme.getSpacing(composer, 6).getItemSpacing()), alignment.l(), composer, 0);
            int subtitleRowKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap subtitleRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier subtitleRowModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            Function0 subtitleRowFactory = node.k();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(subtitleRowFactory);
            } else {
                composer.useNode();
            }
            androidx.compose.runtime.r subtitleRowUpdater = androidx.compose.runtime.b6.c(composer);
            androidx.compose.runtime.b6.g(subtitleRowUpdater, subtitleRowPolicy, node.m());
            androidx.compose.runtime.b6.g(subtitleRowUpdater, subtitleRowLocals, node.o());
            androidx.compose.runtime.b6.g(subtitleRowUpdater, subtitleRowKeyHash, node.l());
            androidx.compose.runtime.b6.f(subtitleRowUpdater, node.j());
            androidx.compose.runtime.b6.g(subtitleRowUpdater, subtitleRowModifier, node.n());
            SaltTypographySkeleton.SaltTypographySkeletonContent(androidx.compose.foundation.layout.a4.g(modifier, 0.3F), null, composer, 6, 2);
            SaltTypographySkeleton.SaltTypographySkeletonContent(androidx.compose.foundation.layout.a4.g(modifier, 0.25F), null, composer, 6, 2);
            composer.endNode();
            // The images row builds its own modifier from Modifier.Companion, while the title and
            // subtitle rows use the bare companion.
            Modifier imagesRowModifier = androidx.compose.foundation.layout.a4.h(modifier, 0.0F, 1, null);
            MeasurePolicy imagesRowPolicy = RowKt.rowMeasurePolicy(
                    arrangement.r(theme.getSpacing(composer, 6).getItemSpacing()), alignment.l(), composer, 0);
            int imagesRowKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap imagesRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier imagesRowMaterialized = ComposedModifierKt.materializeModifier(composer, imagesRowModifier);
            Function0 imagesRowFactory = node.k();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(imagesRowFactory);
            } else {
                composer.useNode();
            }
            androidx.compose.runtime.r imagesRowUpdater = androidx.compose.runtime.b6.c(composer);
            androidx.compose.runtime.b6.g(imagesRowUpdater, imagesRowPolicy, node.m());
            androidx.compose.runtime.b6.g(imagesRowUpdater, imagesRowLocals, node.o());
            androidx.compose.runtime.b6.g(imagesRowUpdater, imagesRowKeyHash, node.l());
            androidx.compose.runtime.b6.f(imagesRowUpdater, node.j());
            androidx.compose.runtime.b6.g(imagesRowUpdater, imagesRowMaterialized, node.n());
            // The loop is wrapped in a replace group with its own key, so the five image skeletons
            // it emits form a single group in the composition.
            composer.startReplaceGroup(2083509531);
            for (int index = 0; index < 5; index++) {
                SaltImageSkeleton.SaltImageSkeletonContent(androidx.compose.foundation.layout.m.b(
                        androidx.compose.foundation.layout.w3.c(titleRowScope, Modifier.Companion, 1.0F, false, 2, null), 1.0F, false, 2, null),
                        composer, 0, 0);
            }
            composer.endReplaceGroup();
            composer.endNode();
            // The button row is spaced by the theme's section spacing instead of its item spacing,
            // and it holds two button skeletons, each given the same 1.0F argument.
            Arrangement.HorizontalOrVertical buttonSpacing = androidx.compose.foundation.layout.k.a
                    .r(SaltTheme.INSTANCE.getSpacing(composer, 6).getSectionSpacing());
            Modifier.Companion buttonRowModifier = Modifier.Companion;
            MeasurePolicy buttonRowPolicy = RowKt.rowMeasurePolicy(buttonSpacing, androidx.compose.ui.c.a_5.l(), composer, 0);
            int buttonRowKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap buttonRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier buttonRowMaterialized = ComposedModifierKt.materializeModifier(composer, buttonRowModifier);
            androidx.compose.ui.node.t.a buttonRowNode = androidx.compose.ui.node.t.P0;
            Function0 buttonRowFactory = buttonRowNode.k();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(buttonRowFactory);
            } else {
                composer.useNode();
            }
            androidx.compose.runtime.r buttonRowUpdater = androidx.compose.runtime.b6.c(composer);
            androidx.compose.runtime.b6.g(buttonRowUpdater, buttonRowPolicy, buttonRowNode.m());
            androidx.compose.runtime.b6.g(buttonRowUpdater, buttonRowLocals, buttonRowNode.o());
            androidx.compose.runtime.b6.g(buttonRowUpdater, buttonRowKeyHash, buttonRowNode.l());
            androidx.compose.runtime.b6.f(buttonRowUpdater, buttonRowNode.j());
            androidx.compose.runtime.b6.g(buttonRowUpdater, buttonRowMaterialized, buttonRowNode.n());
            androidx.compose.foundation.layout.x3 buttonRowScope = androidx.compose.foundation.layout.x3.a;
            SaltButtonSkeletonKt.SaltButtonSkeletonContent(
                    androidx.compose.foundation.layout.w3.c(buttonRowScope, buttonRowModifier, 1.0F, false, 2, null), null, false, composer, 0, 6);
            SaltButtonSkeletonKt.SaltButtonSkeletonContent(
                    androidx.compose.foundation.layout.w3.c(buttonRowScope, buttonRowModifier, 1.0F, false, 2, null), null, false, composer, 0, 6);
            composer.endNode();
            // This second endNode closes the outer column opened at the start of the body.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit buttonSkeletonItem(y scope, int index, int columnIndex, String item, androidx.compose.runtime.r composer,
            int changed) {
        scope.getClass();
        // item is null-checked like scope; it comes from the one-element list in loadingItems.
        item.getClass();
        if (composer.shouldExecute((changed & 0x2001) != 8192, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1836023882, changed, -1,
                        "com.renmero.mobile.android.feature.shoppinglists.ui.list.ComposableSingletons$ShoppingListsLoadingKt.lambda$-1836023882.<anonymous> (ShoppingListsLoading.kt:68)");
            }
            // Draws a ButtonSkeletonItem with flags 6 and defaults 0, the same pattern
            // listSkeletonItem uses for its skeleton item.
            ButtonSkeletonItemKt.ButtonSkeletonItem(androidx.compose.foundation.layout.a4.h(Modifier.Companion, 0.0F, 1, null), composer, 6, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit loadingScreen(Modifier modifier, Dp maxWidth, ScaffoldInnerPadding scaffoldPadding,
            androidx.compose.runtime.r composer, int changed) {
        modifier.getClass();
        scaffoldPadding.getClass();
        int dirty;
        // Bits under mask 6 describe the modifier and bits under 0x30 describe the max width; each
        // is compared only when the caller sent no information for it.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(maxWidth.getValue()) ? 32 : 16;
        }
        // The first argument is false only when dirty & 0x413 is exactly 1042 (bits 1, 4 and 10
        // set, bit 0 clear). Bits 1 and 4 come from the checks above, but bit 10 comes only from
        // the caller. So with changed 0 and both inputs unchanged, dirty is 18, and 18 & 0x413 is
        // 18, so the argument is still true.
        if (composer.shouldExecute((dirty & 0x413) != 1042, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-4460480, dirty, -1,
                        "com.renmero.mobile.android.feature.shoppinglists.ui.list.ComposableSingletons$ShoppingListsLoadingKt.lambda$-4460480.<anonymous> (ShoppingListsLoading.kt:41)");
            }
            SaltTheme theme = SaltTheme.INSTANCE;
            // The section spacing feeds the LazyColumn content padding, which is also passed to
            // the column count calculation.
            PaddingValues contentPadding = androidx.compose.foundation.layout.e3.g(0.0F, theme.getSpacing(composer, 6).getSectionSpacing(), 1, null);
            androidx.compose.foundation.layout.k arrangement = androidx.compose.foundation.layout.k.a;
            // Two arrangements are built from the same item spacing. The first sets the grid cell
            // gaps and goes into the column count; the second sets the LazyColumn's vertical gaps.
            Arrangement.HorizontalOrVertical spacingArrangement = arrangement.r(theme.getSpacing(composer, 6).getItemSpacing());
            Arrangement.HorizontalOrVertical verticalArrangement = arrangement.r(theme.getSpacing(composer, 6).getItemSpacing());
            // The localized description is the remember key for the semantics lambda below.
            String description = StringResources_androidKt.stringResource(ResourceIds.shopping_lists_loading_description,
                    composer, 0);
            // Counts how many cells of the default shopping list item width fit in maxWidth, given
            // the density, the content padding and the cell spacing; loadingItems uses this count
            // for both grids.
            int columnCount = GridColumnCalculatorKt.countFittingColumns(
                    androidx.compose.ui.unit.d.of(composer.consume(CompositionLocalsKt.getLocalDensity())), ShoppingListItemKt.getDefaultWidth(),
                    maxWidth.getValue(), androidx.compose.foundation.layout.h3.of(contentPadding), androidx.compose.foundation.layout.k.of(spacingArrangement));
            Modifier fillModifier = androidx.compose.foundation.layout.a4.f(modifier, 0.0F, 1, null);
            boolean descriptionChanged = composer.changed(description);
            // The remembered lambda is rebuilt only when the description changes or when the slot
            // still holds the empty marker on first composition.
            Object semantics = composer.rememberedValue();
            if (descriptionChanged || semantics == Composer.Companion.getEmpty()) {
                semantics = (Function1) receiver -> applyLoadingSemantics(description,
                        (SemanticsPropertyReceiver) receiver);
                composer.updateRememberedValue(semantics);
            }
            Modifier semanticsModifier = androidx.compose.ui.semantics.a0.a(fillModifier, (Function1) semantics);
            // The non-short-circuit | makes both changed calls run every time. Each one reads a
            // slot, and || would skip the second when the first is true, which would shift every
            // later slot.
            boolean itemsChanged = composer.changed(columnCount) | composer.changed(spacingArrangement);
            Object items = composer.rememberedValue();
            if (itemsChanged || items == Composer.Companion.getEmpty()) {
                items = (Function1) scope -> loadingItems(columnCount, spacingArrangement, (LazyListScope) scope);
                composer.updateRememberedValue(items);
            }
            // LazyColumn receives the semantics modifier, the content padding, the vertical
            // arrangement and the remembered items lambda, which it runs to declare its content.
            LazyDslKt.LazyColumn(semanticsModifier, null, contentPadding, false, verticalArrangement, null, null, false,
                    null, (Function1) items, composer, 12582912, 362);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes the receiver to f1.q0 with k.b.b(), then to f1.g0 with the description; loadingScreen
     * remembers this lambda keyed on the description.
     */
    public static final Unit applyLoadingSemantics(String description, SemanticsPropertyReceiver receiver) {
        receiver.getClass();
        androidx.compose.ui.semantics.f1.q0(receiver, androidx.compose.ui.semantics.k.b.b());
        androidx.compose.ui.semantics.f1.g0(receiver, description);
        return Unit.INSTANCE;
    }

    /**
     * Declares the LazyColumn content as two grids with the same column count and spacing, so the
     * button skeleton cell always comes before the four list skeleton cells.
     */
    public static final Unit loadingItems(int columnCount, Arrangement.HorizontalOrVertical spacingArrangement,
            LazyListScope scope) {
        scope.getClass();
        // A one-element list gives a single button skeleton cell.
        LazyGridItemBuildersKt.itemsAsGrid$default(androidx.compose.foundation.lazy.q0.of(scope), CollectionsKt.listOf(""), columnCount, androidx.compose.foundation.layout.k.of(spacingArrangement),
                null, false, null, false, null, null, null, buttonSkeletonItemContent, 1016, null);
        // Keys for the four placeholder list items.
        ArrayList list = new ArrayList<>(4);
        for (int index = 0; index < 4; index++) {
            list.add(Integer.valueOf(index));
        }
        // The Integer keys 0 to 3 reach listSkeletonItemContent as its item argument.
        LazyGridItemBuildersKt.itemsAsGrid$default(androidx.compose.foundation.lazy.q0.of(scope), list, columnCount, androidx.compose.foundation.layout.k.of(spacingArrangement), null, false, null,
                false, null, null, null, listSkeletonItemContent, 1016, null);
        return Unit.INSTANCE;
    }

    /**
     * Read by ShoppingListSkeletonItem as the SaltBox content.
     */
    public final Function3 getSkeletonBoxContent() {
        return skeletonBoxContent;
    }

    /**
     * Read by ShoppingListsLoading as the rootContentScreen content.
     */
    public final Function5 getLoadingScreenContent() {
        return loadingScreenContent;
    }
}
