/*
 * Renders a list of basket split groups under a BottomSheetTitle. Each group gets a numbered
 * title, an item count and a row of thumbnails, and a confirm button follows the list.
 * MultipleDeliveriesScreen unwraps a MultipleDeliveriesUiState and calls MultipleDeliveries, which
 * wraps the content in AppTheme; access$MultipleDeliveriesContent then builds the nested columns
 * by hand. One action callback flows from the screen to both the sheet title and ConfirmButton,
 * and falls back to a remembered no-op when it is omitted. Both entry points register restart
 * lambdas that call them again with the force bit set.
 */
package com.renmero.mobile.android.feature.basket.ui.split;

import androidx.compose.foundation.j;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.p3;
import androidx.compose.material3.sd;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.m;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.semantics.f1;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.ui.AppThemeKt;
import com.renmero.mobile.android.core.ui.orderitems.OrderItemsKt;
import com.renmero.mobile.android.core.ui.salt.legacy.BottomSheetTitleKt;
import com.renmero.mobile.android.feature.basket.ui.split.components.ConfirmButtonKt;
import com.renmero.mobile.android.feature.basket.ui.split.components.GroupTitleKt;
import com.renmero.mobile.android.feature.basket.ui.split.model.BasketSplitGroupSimpleUI;
import com.renmero.mobile.android.feature.basket.ui.split.model.MultipleDeliveriesUiState;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds only static members; because it is abstract, it cannot be instantiated directly.
 */
public abstract class MultipleDeliveriesScreenKt {
    /**
     * Target of the default action. It takes nothing and returns Unit, so an omitted action
     * behaves as though nothing were wired.
     */
    public static final Unit access$doNothing() {
        return Unit.INSTANCE;
    }

    /**
     * changed carries the caller's per-parameter flags, and bit 2 of defaults marks function0 as
     * omitted. The items take the low bits: when the caller left them unset (changed & 6 is 0),
     * the composer compares items by equals, or by identity when bit 8 is set, and records 4 for
     * changed or 2 for same.
     */
    public static final void MultipleDeliveries(final List<BasketSplitGroupSimpleUI> items, Function0<Unit> function0, Composer composer, final int changed, final int defaults) {
        Composer restartedComposer = composer.startRestartGroup(640989754);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? restartedComposer.changed(items) : restartedComposer.changedInstance(items)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // An omitted action is marked 48, and 48 & 19 is 16, the same pattern an unchanged action
        // gives, so it never triggers recomposition. A supplied action is compared by identity and
        // records 32 (changed) or 16 (same).
        int defaultOnAction = defaults & 2;
        if (defaultOnAction != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= restartedComposer.changedInstance(function0) ? 32 : 16;
        }
        // Example: items same (2) and action same (16) give dirty = 18, and 18 & 19 = 18, so the
        // body is skipped unless bit 1 forces it. Items changed give 20 & 19 = 16, and an action
        // change gives 34 & 19 = 2; either way the body runs.
        if (restartedComposer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            // Without an action supplied, a remembered no-op is used
            if (defaultOnAction != 0) {
                // The no-op is stored in the composition on the first pass, so every recomposition
                // reuses one lambda instance instead of allocating a new one.
                Object remembered = restartedComposer.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0<Unit>) () -> access$doNothing();
                    restartedComposer.updateRememberedValue(remembered);
                }
                function0 = (Function0<Unit>) remembered;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(640989754, dirty, -1, "com.renmero.mobile.android.feature.basket.ui.split.MultipleDeliveries (MultipleDeliveriesScreen.kt:43)");
            }
            // function0 may have been reassigned above, so it is copied into an effectively final
            // local before the content lambda captures it.
            final Function0<Unit> function02 = function0;
            // AppTheme receives a remembered composable lambda keyed -416270896, the same key the
            // content body traces with. It carries function02 and items into
            // access$MultipleDeliveriesContent.
            AppThemeKt.AppTheme((Function2) ComposableLambdaKt.rememberComposableLambda(-416270896, true, (Function2<Composer, Integer, Unit>) (contentComposer, contentChanged) -> access$MultipleDeliveriesContent(function02, items, contentComposer, contentChanged), restartedComposer, 54), restartedComposer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartedComposer.skipToGroupEnd();
        }
        // When a restart scope is returned, the registered lambda recomposes this call with the
        // original items, action, changed flags and defaults.
        ScopeUpdateScope scopeUpdateScope = restartedComposer.endRestartGroup();
        if (scopeUpdateScope != null) {
            // The action is copied again for capture. If the default was used, it already holds
            // the no-op while defaults still marks it omitted, so the restart resolves the same
            // remembered no-op again.
            final Function0<Unit> function03 = function0;
            scopeUpdateScope.updateScope((scopeComposer, scopeChanged) -> access$recomposeMultipleDeliveries(items, function03, changed, defaults, scopeComposer, scopeChanged));
        }
    }

    /**
     * Entry point that takes the whole UI state. It computes its dirty flags the same way, except
     * that onAction is always supplied and has no default.
     */
    public static final void MultipleDeliveriesScreen(final MultipleDeliveriesUiState uiState, final Function0<Unit> onAction, Composer composer, final int changed) {
        Composer restartedComposer = composer.startRestartGroup(714419777);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? restartedComposer.changed(uiState) : restartedComposer.changedInstance(uiState)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartedComposer.changedInstance(onAction) ? 32 : 16;
        }
        if (restartedComposer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(714419777, dirty, -1, "com.renmero.mobile.android.feature.basket.ui.split.MultipleDeliveriesScreen (MultipleDeliveriesScreen.kt:32)");
            }
            // dirty & 112 forwards only onAction's flag bits and leaves the items bits zero, so
            // MultipleDeliveries compares the list itself. Passing defaults as 0 means the given
            // action is always used.
            MultipleDeliveries(uiState.getItems(), onAction, restartedComposer, dirty & 112, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartedComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = restartedComposer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope((scopeComposer, scopeChanged) -> access$recomposeMultipleDeliveriesScreen(uiState, onAction, changed, scopeComposer, scopeChanged));
        }
    }

    /**
     * Restart target: changed | 1 sets the force bit, and updateChangedFlags adjusts the remaining
     * bits before re-entry. recomposeChanged is not used.
     */
    public static Unit access$recomposeMultipleDeliveries(List list, Function0 function0, int changed, int defaults, Composer composer, int recomposeChanged) {
        MultipleDeliveries(list, function0, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Same restart pattern for MultipleDeliveriesScreen, which has no defaults word to carry.
     */
    public static Unit access$recomposeMultipleDeliveriesScreen(MultipleDeliveriesUiState multipleDeliveriesUiState, Function0 function0, int changed, Composer composer, int recomposeChanged) {
        MultipleDeliveriesScreen(multipleDeliveriesUiState, function0, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Builds an outer column on the theme background holding the title, then an inner weighted
     * column with the description and the groups, then the confirm button and a spacer. Each
     * column is emitted by hand: start a reusable node, create it while inserting or reuse it
     * otherwise, set its measure policy, composition locals, key hash and modifier, and close it
     * later with endNode.
     */
    public static Unit access$MultipleDeliveriesContent(Function0 function0, List list, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-416270896, changed, -1, "com.renmero.mobile.android.feature.basket.ui.split.MultipleDeliveries.<anonymous> (MultipleDeliveriesScreen.kt:45)");
            }
            Modifier.Companion companion = Modifier.Companion;
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            // The background colour is read from SaltTheme through the composer, so it follows the
            // active theme.
            Modifier backgroundModifier = j.d(companion, saltTheme.getColors(composer, 6).getBackground(), null, 2, null);
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Vertical top = arrangement.getTop();
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(top, alignment.getStart(), composer, 0);
            int keyHash = Long.hashCode(m.b(composer, 0));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, backgroundModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeConstructor = nodeCompanion.k();
            if (composer.getApplier() == null) {
                m.d();
            }
            composer.startReusableNode();
            // A node is created only while the composer is inserting; on later passes useNode
            // attaches to the node that already exists.
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Composer updater = b6.c(composer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, keyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
            // function0 goes to the title here and to ConfirmButton below, so both trigger the
            // same action.
            BottomSheetTitleKt.BottomSheetTitle(null, null, StringResources_androidKt.stringResource(ResourceIds.multiple_deliveries_title, composer, 0), function0, null, null, null, 0, null, null, null, 0L, false, null, composer, 0, 0, 16371);
            // weight(1f, fill = false) limits the inner column to the height left after its
            // unweighted siblings, without forcing it to fill that height.
            Modifier scrollModifier = p3.i(columnScope.weight(companion, 1.0F, false), p3.d(0, composer, 0, 1), false, null, false, 14, null);
            MeasurePolicy measurePolicy2 = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignment.getStart(), composer, 0);
            int keyHash2 = Long.hashCode(m.b(composer, 0));
            CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier2 = ComposedModifierKt.materializeModifier(composer, scrollModifier);
            Function0 nodeConstructor2 = nodeCompanion.k();
            if (composer.getApplier() == null) {
                m.d();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor2);
            } else {
                composer.useNode();
            }
            Composer updater2 = b6.c(composer);
            b6.g(updater2, measurePolicy2, nodeCompanion.m());
            b6.g(updater2, localMap2, nodeCompanion.o());
            b6.g(updater2, keyHash2, nodeCompanion.l());
            b6.f(updater2, nodeCompanion.j());
            b6.g(updater2, materializedModifier2, nodeCompanion.n());
            // The inner column opens with a Spacer built from the constant 16. The description
            // text follows, with a modifier built from the medium spacing and the theme's body
            // typography.
            SpacerKt.Spacer(a4.q(companion, androidx.compose.ui.unit.h.g(16.0F)), composer, 6);
            sd.h(StringResources_androidKt.stringResource(ResourceIds.multiple_deliveries_description, composer, 0), e3.o(companion, saltTheme.getSpacing(composer, 6).getMedium(), 0.0F, 2, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, saltTheme.getTypography(composer, 6).getBody(), composer, 0, 0, 131068);
            // The loop sits in a replace group, so the number of group children can change between
            // compositions without shifting the slots that follow.
            composer.startReplaceGroup(1404956965);
            Iterable iterable = (Iterable) list;
            int index = 0;
            // index starts at 0 and position is index + 1, so with three groups GroupTitle sees
            // positions 1, 2 and 3 with a total of 3. The negative check catches an index that
            // overflowed past Integer.MAX_VALUE.
            for (Object obj : iterable) {
                int position = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                BasketSplitGroupSimpleUI basketSplitGroupSimpleUi = (BasketSplitGroupSimpleUI) obj;
                Modifier.Companion companion2 = Modifier.Companion;
                Object mergeSemantics = composer.rememberedValue();
                Composer.Companion composerCompanion = Composer.Companion;
                // A remember inside the loop takes one slot per iteration, so each group keeps its
                // own cached semantics lambda across recompositions.
                if (mergeSemantics == composerCompanion.getEmpty()) {
                    mergeSemantics = (Function1<SemanticsPropertyReceiver, Unit>) receiver -> access$MultipleDeliveriesContent$lambda$3$lambda$2(receiver);
                    composer.updateRememberedValue(mergeSemantics);
                }
                // With mergeDescendants set to true, each group column becomes one semantics node,
                // so its title and thumbnails are combined for accessibility services.
                Modifier groupModifier = SemanticsModifierKt.semantics(companion2, true, (Function1) mergeSemantics);
                MeasurePolicy groupMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                int groupKeyHash = Long.hashCode(m.b(composer, 0));
                CompositionLocalMap groupLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier materializedGroupModifier = ComposedModifierKt.materializeModifier(composer, groupModifier);
                androidx.compose.ui.node.t.a groupNodeCompanion = androidx.compose.ui.node.t.P0;
                Function0 groupNodeConstructor = groupNodeCompanion.k();
                if (composer.getApplier() == null) {
                    m.d();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(groupNodeConstructor);
                } else {
                    composer.useNode();
                }
                Composer groupUpdater = b6.c(composer);
                b6.g(groupUpdater, groupMeasurePolicy, groupNodeCompanion.m());
                b6.g(groupUpdater, groupLocalMap, groupNodeCompanion.o());
                b6.g(groupUpdater, groupKeyHash, groupNodeCompanion.l());
                b6.f(groupUpdater, groupNodeCompanion.j());
                b6.g(groupUpdater, materializedGroupModifier, groupNodeCompanion.n());
                ColumnScopeInstance groupScope = ColumnScopeInstance.INSTANCE;
                String title = basketSplitGroupSimpleUi.getGroupDisplayName();
                int size = list.size();
                int itemCount = basketSplitGroupSimpleUi.getItemsQuantity();
                SaltTheme groupTheme = SaltTheme.INSTANCE;
                // GroupTitle receives the group's display name, its 1-based position, list.size()
                // as the total and the group's item quantity.
                GroupTitleKt.GroupTitle(title, position, size, itemCount, e3.o(companion2, groupTheme.getSpacing(composer, 6).getMedium(), 0.0F, 2, null), false, false, false, null, 0.0F, 0.0F, false, androidx.compose.runtime.r.of(composer), 12582912, 0, 3936);
                List groupItems = basketSplitGroupSimpleUi.getItems();
                Modifier paddedModifier = e3.o(companion2, groupTheme.getSpacing(composer, 6).getMedium(), 0.0F, 2, null);
                Object rowSemantics = composer.rememberedValue();
                if (rowSemantics == composerCompanion.getEmpty()) {
                    rowSemantics = (Function1<SemanticsPropertyReceiver, Unit>) receiver -> access$MultipleDeliveriesContent$lambda$5$lambda$4(receiver);
                    composer.updateRememberedValue(rowSemantics);
                }
                // The thumbnail row's semantics do not merge, and they apply the second cached
                // lambda. This row is the last child before endNode closes the group's column.
                OrderItemsKt.ItemsThumbnailRow(groupItems, androidx.compose.ui.r.of(SemanticsModifierKt.semantics(paddedModifier, false, (Function1) rowSemantics)), false, androidx.compose.runtime.r.of(composer), 0, 4);
                composer.endNode();
                index = position;
            }
            composer.endReplaceGroup();
            Modifier.Companion companion5 = Modifier.Companion;
            SpacerKt.Spacer(a4.q(companion5, androidx.compose.ui.unit.h.g(16.0F)), composer, 6);
            // Closes the inner weighted column, so ConfirmButton and the final Spacer become
            // children of the outer column, below the weighted region.
            composer.endNode();
            ConfirmButtonKt.ConfirmButton(function0, androidx.compose.runtime.r.of(composer), 0);
            SpacerKt.Spacer(a4.q(companion5, androidx.compose.ui.unit.h.g(16.0F)), composer, 6);
            // Closes the outer column opened at the top of this body. The three endNode calls must
            // match, in order, the nodes started in this method.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Semantics block remembered once per group and applied with mergeDescendants true. Its only
     * step hands the receiver to f1.u.
     */
    public static final Unit access$MultipleDeliveriesContent$lambda$3$lambda$2(SemanticsPropertyReceiver receiver) {
        f1.u(receiver);
        return Unit.INSTANCE;
    }

    /**
     * Semantics block for each thumbnail row, applied without merging. Its only step hands the
     * receiver to f1.z.
     */
    public static final Unit access$MultipleDeliveriesContent$lambda$5$lambda$4(SemanticsPropertyReceiver receiver) {
        f1.z(receiver);
        return Unit.INSTANCE;
    }
}
