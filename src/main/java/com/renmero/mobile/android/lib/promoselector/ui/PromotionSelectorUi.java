/*
 * Builds the promotion selector screen as a Compose lazy column. PromotionSelectorUi tags and pads
 * the list, then remembers a content lambda that promotionSelectorUiContent uses to add one fixed
 * first item and then one item per promotion group in the state. Each group item draws through
 * toggleablePromotionGroupColumn, and its (id, promotion) callback is routed into onItemAction
 * together with the group's type. PromotionSelectorUiHeader lays out a title, a spacer and a
 * subtitle in a column. The restart methods re-enter these composables when Compose recomposes a
 * scope, and each body checks its changed flags to decide whether to run or skip.
 */
package com.renmero.mobile.android.lib.promoselector.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.material3.sd;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.renmero.mobile.android.core.R;
import com.renmero.mobile.android.lib.promoselector.ui.components.ToggleablePromotionGroupColumnKt;
import com.renmero.mobile.android.lib.promoselector.ui.state.PromotionSelectorUiState;
import com.renmero.mobile.android.salt.theme.SaltTheme;
import com.renmero.mobile.core.basket.domain.model.ToggleablePromotion;
import com.renmero.mobile.core.basket.domain.model.ToggleablePromotionGroup;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Holds only static members; being abstract, the class cannot be instantiated itself.
 */
public abstract class PromotionSelectorUi {
    /**
     * Bridge from each group's item lambda to promotionGroupItem; the lambda hands over changed as
     * a boxed Integer, which is unboxed when passed to the int parameter.
     */
    public static Unit invokePromotionGroupItem(ToggleablePromotionGroup group, Function3 onItemAction,
            LazyItemScope itemScope, Composer composer, int changed) {
        return promotionGroupItem(group, onItemAction, itemScope, composer, changed);
    }

    /**
     * Re-entry point registered by PromotionSelectorUiHeader. force is unused, and changed | 1 is
     * passed through updateChangedFlags so that the body sees a set low bit.
     */
    public static Unit headerRestart(int changed, Composer composer, int force) {
        PromotionSelectorUiHeader(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Re-entry point registered by PromotionSelectorUi with the same modifier, state, callback and
     * defaults it was first called with. The low bit of changed is set before the call.
     */
    public static Unit promotionSelectorUiRestart(Modifier modifier, PromotionSelectorUiState state,
            Function3 onItemAction, int changed, int defaults, Composer composer, int force) {
        PromotionSelectorUi(modifier, state, onItemAction, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Bit 1 of defaults means the caller left out the modifier, and Modifier.Companion is then
     * used. changed packs flags for each parameter under masks 6 (modifier), 0x30 (state) and
     * 0x180 (onItemAction). Where a mask is zero, the composer is asked, and the answer goes into
     * dirty as 4/32/256 for changed or 2/16/128 for unchanged.
     */
    public static final void PromotionSelectorUi(Modifier modifier, PromotionSelectorUiState state,
            Function3 onItemAction, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(-372835002);
        int modifierDefault = defaults & 1;
        Modifier actualModifier;
        if (modifierDefault != 0) {
            // With the default modifier, its slot is marked with 6, so no comparison is made for
            // it.
            dirty = changed | 6;
            actualModifier = modifier;
        } else if ((changed & 6) == 0) {
            actualModifier = modifier;
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            actualModifier = modifier;
        }
        if ((changed & 0x30) == 0) {
            // When bit 0x40 is set, state is compared with changedInstance; otherwise it is
            // compared with changed.
            dirty |= ((changed & 0x40) == 0 ? restartComposer.changed(state) : restartComposer.changedInstance(state))
                    ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changedInstance(onItemAction) ? 256 : 128;
        }
        int unchanged = 0;
        // The body runs unless the masked bits equal 146, which is 2|16|128: all three parameters
        // unchanged and the low bit clear. For example, a changed state puts 32 where 16 was, the
        // test becomes true, and the list is recomposed.
        if (restartComposer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            if (modifierDefault != 0) {
                actualModifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-372835002, dirty, -1,
                        "com.renmero.mobile.android.lib.promoselector.ui.PromotionSelectorUi (PromotionSelectorUi.kt:31)");
            }
            // The same spacing312 value gives both the outer content padding and the gap between
            // list items.
            Modifier taggedModifier = TestTagKt.testTag(actualModifier, "PromotionSelectorUiTag");
            SaltTheme theme = SaltTheme.INSTANCE;
            PaddingValues contentPadding = e3.e(theme.getSpacing(restartComposer, 6).getSpacing312());
            Arrangement.HorizontalOrVertical verticalArrangement =
                    androidx.compose.foundation.layout.k.a.r(theme.getSpacing(restartComposer, 6).getSpacing312());
            // invalid is 1 when state is reported changed (32 in its slot, or an identity change
            // when bit 0x40 is set) or when onItemAction is reported changed (256). Otherwise the
            // stored content lambda is reused, so LazyColumn receives the same function instance.
            int invalid = ((dirty & 0x70) != 32 && ((dirty & 0x40) == 0 || !restartComposer.changedInstance(state))
                    ? 0 : 1) | ((dirty & 0x380) == 256 ? 1 : unchanged);
            Object content = restartComposer.rememberedValue();
            // The empty marker means nothing has been stored in this slot yet, as on first
            // composition.
            if (invalid != 0 || content == Composer.Companion.getEmpty()) {
                content = (Function1) listScope -> promotionSelectorUiContent(state, onItemAction,
                        (LazyListScope) listScope);
                restartComposer.updateRememberedValue(content);
            }
            LazyDslKt.LazyColumn(taggedModifier, null, contentPadding, false, verticalArrangement, null, null, false,
                    null, (Function1) content, restartComposer, 0, 490);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        // When a scope comes back, it receives a lambda that recomposes this function with the
        // original arguments.
        ScopeUpdateScope updateScope = restartComposer.endRestartGroup();
        if (updateScope != null) {
            // Copied into a separate local because actualModifier is reassigned above, and a Java
            // lambda can capture only effectively final locals.
            Modifier finalModifier = actualModifier;
            updateScope.updateScope((restartedComposer, force) -> promotionSelectorUiRestart(finalModifier, state,
                    onItemAction, changed, defaults, restartedComposer, force));
        }
    }

    /**
     * Adds one fixed item first, then one item per group in the order getPromotionGroups returns
     * them. Keys are null, so items are identified by position: with three groups the list has
     * four items, and the group at index 1 sits at list position 2.
     */
    public static final Unit promotionSelectorUiContent(PromotionSelectorUiState state, Function3 onItemAction,
            LazyListScope listScope) {
        listScope.item(null, null, PromotionSelectorUiSingletons.previewLambda);
        for (ToggleablePromotionGroup group : state.getPromotionGroups()) {
            // Each group gets a composable lambda keyed 1245989802, the same key
            // promotionGroupItem traces under. The loop variable is captured per iteration, so
            // each item draws its own group.
            listScope.item(null, null,
                    (Function3) ComposableLambdaKt.composableLambdaInstance(1245989802, true,
                    (Function3) (itemScope, itemComposer, itemChanged) -> invokePromotionGroupItem(group,
                    onItemAction, (LazyItemScope) itemScope, (Composer) itemComposer, (Integer) itemChanged)));
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws one group. It runs unless the bits under mask 0x11 equal 16, and skips otherwise. The
     * forwarding callback is remembered and rebuilt only when onItemAction or the group instance
     * changes, so the child gets the same function across recompositions.
     */
    public static final Unit promotionGroupItem(ToggleablePromotionGroup group, Function3 onItemAction,
            LazyItemScope itemScope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1245989802, changed, -1,
                        "com.renmero.mobile.android.lib.promoselector.ui.PromotionSelectorUi.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PromotionSelectorUi.kt:42)");
            }
            // Using | instead of || makes both comparisons run on every pass, so each reads and
            // updates its own slot in a fixed order.
            boolean invalid = composer.changed(onItemAction) | composer.changedInstance(group);
            Object onAction = composer.rememberedValue();
            if (invalid || onAction == Composer.Companion.getEmpty()) {
                onAction = (Function2) (id, promotion) -> onGroupItemAction(onItemAction, group, (int) id,
                        (ToggleablePromotion) promotion);
                composer.updateRememberedValue(onAction);
            }
            ToggleablePromotionGroupColumnKt.toggleablePromotionGroupColumn(group, (Function2) onAction,
                    androidx.compose.runtime.r.of(composer), 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Puts the group's type in front of the child's (id, promotion) pair, so onItemAction receives
     * (type, id, promotion) for whichever group fired.
     */
    public static final Unit onGroupItemAction(Function3 onItemAction, ToggleablePromotionGroup group, int id,
            ToggleablePromotion promotion) {
        onItemAction.invoke(group.getType(), id, promotion);
        return Unit.INSTANCE;
    }

    /**
     * A column with top arrangement and start alignment holds the localized title, a Spacer whose
     * modifier uses spacing424, and the localized subtitle; both strings use the Heading2
     * typography. With no parameters besides changed, the body executes when changed is nonzero
     * and skips when it is 0.
     */
    public static final void PromotionSelectorUiHeader(Composer composer, int changed) {
        Composer restartComposer = composer.startRestartGroup(-938143118);
        if (restartComposer.shouldExecute(changed != 0, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-938143118, changed, -1,
                        "com.renmero.mobile.android.lib.promoselector.ui.PromotionSelectorUiHeader (PromotionSelectorUi.kt:54)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(),
                    Alignment.Companion.getStart(), restartComposer, 0);
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
            CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(restartComposer, modifierCompanion);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.getConstructor();
            // Checks that an applier is present before a UI node is created or reused.
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            // While inserting, as on first composition, a new layout node is created; on later
            // passes the existing node is reused.
            if (restartComposer.getInserting()) {
                restartComposer.createNode(constructor);
            } else {
                restartComposer.useNode();
            }
            // Measure policy, composition locals, key hash and modifier are set on the node before
            // the children are emitted; the children compose inside it until endNode.
            Composer nodeComposer = b6.c(restartComposer);
            b6.g(nodeComposer, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            b6.g(nodeComposer, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            b6.g(nodeComposer, compositeKeyHash, nodeCompanion.getSetCompositeKeyHash());
            b6.f(nodeComposer, nodeCompanion.getApplyOnDeactivatedNodeAssertion());
            b6.g(nodeComposer, materializedModifier, nodeCompanion.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            String title = StringResources_androidKt.stringResource(R.string.promotion_selector_title, restartComposer,
                    0);
            SaltTheme theme = SaltTheme.INSTANCE;
            sd.h(title, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    theme.getTypography(restartComposer, 6).getHeading2(), restartComposer, 0, 0, 131070);
            SpacerKt.Spacer(a4.i(modifierCompanion, theme.getSpacing(restartComposer, 6).getSpacing424()),
                    restartComposer, 0);
            sd.h(StringResources_androidKt.stringResource(R.string.promotion_selector_subtitle, restartComposer,
                    0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    theme.getTypography(restartComposer, 6).getHeading2(), restartComposer, 0, 0, 131070);
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope updateScope = restartComposer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope((restartedComposer, force) -> headerRestart(changed, restartedComposer, force));
        }
    }

    /**
     * Forwards unchanged to PromotionSelectorUiHeader.
     */
    public static final void accessPromotionSelectorUiHeader(Composer composer, int changed) {
        PromotionSelectorUiHeader(composer, changed);
    }
}
