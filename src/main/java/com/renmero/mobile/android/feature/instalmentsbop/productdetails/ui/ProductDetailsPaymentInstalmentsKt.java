/*
 * Draws the product-details financing plans as Compose cards.
 * ProductDetailsPaymentInstalmentsCards emits one card per calculated plan and then one per fixed
 * plan. Each card hands a content lambda to a SaltBox, and that lambda emits a layout node whose
 * children come from FinancingOptionUiContentKt. Every composable first folds its changed flags
 * into a dirty mask, skips its body when all parameters are reported unchanged, and registers a
 * restart lambda that calls the same composable again with the original arguments. The formatter
 * reaches only calculated cards, while the selected id and change callback reach only fixed cards.
 */
package com.renmero.mobile.android.feature.instalmentsbop.productdetails.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.y;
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

import com.renmero.mobile.android.core.common.domain.model.instalments.FinancingOption;
import com.renmero.mobile.android.core.common.domain.model.instalments.FinancingPlans;
import com.renmero.mobile.android.core.common.domain.model.instalments.InstalmentFormatter;
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerType;
import com.renmero.mobile.android.salt.components.box.SaltBoxKt;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Holds only static composables and no state, so every value reaches the cards through parameters.
 */
public abstract class ProductDetailsPaymentInstalmentsKt {
    /**
     * The composer and changed arguments follow the Compose calling convention, with changed
     * carrying what the caller already knows about which arguments moved.
     */
    public static final void ProductDetailsPaymentInstalmentsCards(FinancingPlans plans, InstalmentFormatter instalmentFormatter, String selectedFinancingOptionId, Function1 changeOption, Composer parentComposer, int changed) {
        // The group key identifies this call site, so the composer can match it across
        // recompositions and restart just this function.
        Composer composer = parentComposer.startRestartGroup(-1693689608);
        int dirty;
        // Each parameter owns three flag bits, starting at bit 1 for the first. A result of 4
        // means changed and 2 means unchanged, and the comparison runs only when the caller left
        // those bits at zero. Bit 8 selects comparison by instance through changedInstance instead
        // of changed.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(plans) : composer.changedInstance(plans)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The second parameter uses bits 4 to 6, so its results are 32 or 16, and bit 64 selects
        // the comparison.
        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? composer.changed(instalmentFormatter) : composer.changedInstance(instalmentFormatter)) ? 32 : 16;
        }
        // selectedFinancingOptionId is always compared with changed and sets 256 or 128.
        if ((changed & 384) == 0) {
            dirty |= composer.changed(selectedFinancingOptionId) ? 256 : 128;
        }
        // The callback is always compared by instance and sets 2048 or 1024.
        if ((changed & 3072) == 0) {
            dirty |= composer.changedInstance(changeOption) ? 2048 : 1024;
        }
        // The mask 1171 keeps the unchanged bit of each of the four slots plus bit 1. A value of
        // 1170 (2 + 16 + 128 + 1024) means every argument is unchanged, so the body may be
        // skipped, with dirty & 1 as the force flag. For example, if only the selected id changed,
        // dirty holds 256 instead of 128, the masked value is 1042, and the body runs.
        if (composer.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            // Trace events are emitted only while a trace is recording; the string names the
            // function and its source location for tooling.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1693689608, dirty, -1, "com.renmero.mobile.android.feature.instalmentsbop.productdetails.ui.ProductDetailsPaymentInstalmentsCards (ProductDetailsPaymentInstalments.kt:22)");
            }
            // The loop can emit a different number of cards from one composition to the next, so
            // it is wrapped in a replaceable group.
            composer.startReplaceGroup(156900272);
            // Calculated cards are emitted before fixed cards. The mask dirty & 112 passes the
            // formatter's bits through unchanged because it is the second parameter in both
            // functions, while slot 0 carries only the class's $stable constant.
            for (FinancingOption.CalculatedFinancingOption calculatedFinancingOption : plans.getCalculatedFinancingPlans()) {
                ProductDetailsCalculatedFinancingOptionCard(calculatedFinancingOption, instalmentFormatter, composer, FinancingOption.CalculatedFinancingOption.$stable | dirty & 112);
            }
            composer.endReplaceGroup();
            for (FinancingOption.FixedFinancingOption fixedFinancingOption : plans.getFixedFinancingPlans()) {
                int stable = FinancingOption.FixedFinancingOption.$stable;
                // The child's parameters sit one slot lower than here: the id moves from slot 2 to
                // slot 1 and the callback from slot 3 to slot 2. Shifting right by 3 lines the
                // bits up. For example, a changed id sets 256 here, which becomes 32 inside the
                // child's 112 mask, and a changed callback's 2048 becomes 256 inside 896.
                int shiftedDirty = dirty >> 3;
                ProductDetailsFixedFinancingOptionCard(fixedFinancingOption, selectedFinancingOptionId, changeOption, composer, stable | shiftedDirty & 112 | shiftedDirty & 896);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When the body is skipped, the composer keeps the cards from the previous
            // composition.
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when no restart scope is needed. Otherwise the stored
        // lambda recomposes only this function, with the same arguments and the original changed
        // value.
        ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope((restartComposer, force) -> restartPaymentInstalmentsCards(plans, instalmentFormatter, selectedFinancingOptionId, changeOption, changed, restartComposer, force));
        }
    }

    /**
     * This function has two parameter slots, so the skip mask below is 19 and the unchanged
     * pattern is 18 (2 + 16).
     */
    public static final void ProductDetailsCalculatedFinancingOptionCard(FinancingOption.CalculatedFinancingOption calculatedFinancingOption, InstalmentFormatter instalmentFormatter, Composer parentComposer, int changed) {
        int dirty;
        Composer composer = parentComposer.startRestartGroup(1903121556);
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(calculatedFinancingOption) : composer.changedInstance(calculatedFinancingOption)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? composer.changed(instalmentFormatter) : composer.changedInstance(instalmentFormatter)) ? 32 : 16;
        }
        // When the masked value equals 18, both parameters are unchanged and the force bit is
        // clear, so the SaltBox is not rebuilt.
        if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1903121556, dirty, -1, "com.renmero.mobile.android.feature.instalmentsbop.productdetails.ui.ProductDetailsCalculatedFinancingOptionCard (ProductDetailsPaymentInstalments.kt:59)");
            }
            // The default mask 15 (bits 0 to 3) leaves the first four SaltBox arguments at their
            // defaults. The value 24576 is 3 shifted into slot 4's bits 13 to 15, which marks the
            // content lambda as static. rememberComposableLambda keeps one lambda object under its
            // key, so the box receives the same instance across recompositions.
            SaltBoxKt.SaltBox(null, false, false, null, ComposableLambdaKt.rememberComposableLambda(68763973, true, (Function3) (scope, contentComposer, contentChanged) -> calculatedFinancingOptionCardContent(calculatedFinancingOption, instalmentFormatter, (y) scope, (Composer) contentComposer, (Integer) contentChanged), composer, 54), androidx.compose.runtime.r.of(composer), 24576, 15);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope((restartComposer, force) -> restartCalculatedFinancingOptionCard(calculatedFinancingOption, instalmentFormatter, changed, restartComposer, force));
        }
    }

    /**
     * The three slots are the fixed option, the selected id and the callback, so the skip mask is
     * 147 and the unchanged pattern is 146 (2 + 16 + 128).
     */
    public static final void ProductDetailsFixedFinancingOptionCard(FinancingOption.FixedFinancingOption fixedFinancingOption, String selectedFinancingOptionId, Function1 changeOption, Composer parentComposer, int changed) {
        int dirty;
        Composer composer = parentComposer.startRestartGroup(-1112084646);
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(fixedFinancingOption) : composer.changedInstance(fixedFinancingOption)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Unlike the first slot, the id has no bit that selects the comparison; it is always
        // compared with changed.
        if ((changed & 48) == 0) {
            dirty |= composer.changed(selectedFinancingOptionId) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changedInstance(changeOption) ? 256 : 128;
        }
        // The body is skipped only when all three parameters report unchanged and dirty & 1 is
        // clear.
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1112084646, dirty, -1, "com.renmero.mobile.android.feature.instalmentsbop.productdetails.ui.ProductDetailsFixedFinancingOptionCard (ProductDetailsPaymentInstalments.kt:43)");
            }
            // The box is set up as in the calculated card, with default mask 15 and a static
            // content lambda; here the lambda also carries the selection and callback to the inner
            // content.
            SaltBoxKt.SaltBox(null, false, false, null, ComposableLambdaKt.rememberComposableLambda(25065419, true, (Function3) (scope, contentComposer, contentChanged) -> fixedFinancingOptionCardContent(fixedFinancingOption, selectedFinancingOptionId, changeOption, (y) scope, (Composer) contentComposer, (Integer) contentChanged), composer, 54), androidx.compose.runtime.r.of(composer), 24576, 15);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope((restartComposer, force) -> restartFixedFinancingOptionCard(fixedFinancingOption, selectedFinancingOptionId, changeOption, changed, restartComposer, force));
        }
    }

    // Recomposition entry point of ProductDetailsFixedFinancingOptionCard.
    public static Unit restartFixedFinancingOptionCard(FinancingOption.FixedFinancingOption fixedFinancingOption, String selectedFinancingOptionId, Function1 changeOption, int changed, Composer composer, int force) {
        // Setting bit 0 makes the body run instead of skipping, because shouldExecute receives
        // dirty & 1; updateChangedFlags adjusts the remaining flags before they are reused. The
        // force argument is not read.
        ProductDetailsFixedFinancingOptionCard(fixedFinancingOption, selectedFinancingOptionId, changeOption, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    // Box content of the fixed financing option card: a layout node wrapping the option content.
    public static Unit fixedFinancingOptionCardContent(FinancingOption.FixedFinancingOption fixedFinancingOption, String selectedFinancingOptionId, Function1 changeOption, y scope, Composer composer, int changed) {
        // The body is skipped only when the flags masked with 17 equal 16, meaning the content is
        // reported unchanged and bit 0 is clear, so the earlier node stays.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(25065419, changed, -1, "com.renmero.mobile.android.feature.instalmentsbop.productdetails.ui.ProductDetailsFixedFinancingOptionCard.<anonymous> (ProductDetailsPaymentInstalments.kt:45)");
            }
            // The modifier is materialized below, and the measure policy is built from top
            // arrangement and start alignment; both are handed to the node before its children are
            // composed.
            Modifier modifier = a4.h(Modifier.Companion, 0.0F, 1, null);
            MeasurePolicy measurePolicy = g0.a(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            // The 64-bit composite key hash is folded to an int with Long.hashCode because the
            // node's key-hash setter takes an int.
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 factory = node.getConstructor();
            // A composer without an applier cannot emit nodes, so this reports the invalid applier
            // before any node work starts.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // On first composition (inserting), a new node is built from the constructor factory.
            // On recomposition the existing node is reused, so the setters below update it in
            // place.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // The measure policy, resolved composition locals, key hash and modifier are each
            // passed with the node's matching setter, in that order, between opening the node and
            // endNode.
            Composer updater = androidx.compose.runtime.b6.c(composer);
            androidx.compose.runtime.b6.g(updater, measurePolicy, node.getSetMeasurePolicy());
            androidx.compose.runtime.b6.g(updater, localMap, node.getSetResolvedCompositionLocals());
            androidx.compose.runtime.b6.g(updater, compositeKeyHash, node.getSetCompositeKeyHash());
            androidx.compose.runtime.b6.f(updater, node.getApplyOnDeactivatedNodeAssertion());
            androidx.compose.runtime.b6.g(updater, materializedModifier, node.getSetModifier());
            k0 layoutScope = k0.a_5;
            // The option content is composed inside the node, so its output becomes that node's
            // children. Only the option's $stable constant is passed as flags, which leaves the id
            // and callback slots for the callee to compare.
            FinancingOptionUiContentKt.fixedFinancingOptionUiContent(fixedFinancingOption, selectedFinancingOptionId, changeOption, androidx.compose.runtime.r.of(composer), FinancingOption.FixedFinancingOption.$stable);
            // endNode closes the node opened by startReusableNode, and the two calls must stay
            // paired.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    // Box content of the calculated financing option card: a layout node wrapping the option content.
    public static Unit calculatedFinancingOptionCardContent(FinancingOption.CalculatedFinancingOption calculatedFinancingOption, InstalmentFormatter instalmentFormatter, y scope, Composer composer, int changed) {
        // The skip rule matches the fixed card content: masked flags equal to 16 with bit 0 clear
        // keep the earlier node.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(68763973, changed, -1, "com.renmero.mobile.android.feature.instalmentsbop.productdetails.ui.ProductDetailsCalculatedFinancingOptionCard.<anonymous> (ProductDetailsPaymentInstalments.kt:61)");
            }
            Modifier modifier = a4.h(Modifier.Companion, 0.0F, 1, null);
            MeasurePolicy measurePolicy = g0.a(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 factory = node.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composer updater = androidx.compose.runtime.b6.c(composer);
            androidx.compose.runtime.b6.g(updater, measurePolicy, node.getSetMeasurePolicy());
            androidx.compose.runtime.b6.g(updater, localMap, node.getSetResolvedCompositionLocals());
            androidx.compose.runtime.b6.g(updater, compositeKeyHash, node.getSetCompositeKeyHash());
            androidx.compose.runtime.b6.f(updater, node.getApplyOnDeactivatedNodeAssertion());
            androidx.compose.runtime.b6.g(updater, materializedModifier, node.getSetModifier());
            k0 layoutScope = k0.a_5;
            // The banner type is fixed to AlertBannerType.Info, and 384 (3 shifted into bits 7 to
            // 9) marks that third argument as static. The final 0 means no parameter takes its
            // default.
            FinancingOptionUiContentKt.calculatedFinancingOptionUiContent(calculatedFinancingOption, instalmentFormatter, AlertBannerType.Info, androidx.compose.runtime.r.of(composer), FinancingOption.CalculatedFinancingOption.$stable | 384, 0);
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    // Recomposition entry point of ProductDetailsPaymentInstalmentsCards.
    public static Unit restartPaymentInstalmentsCards(FinancingPlans plans, InstalmentFormatter instalmentFormatter, String selectedFinancingOptionId, Function1 changeOption, int changed, Composer composer, int force) {
        // The cards list is rerun with bit 0 set, which makes its shouldExecute check pass
        // whatever the parameter bits say.
        ProductDetailsPaymentInstalmentsCards(plans, instalmentFormatter, selectedFinancingOptionId, changeOption, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    // Recomposition entry point of ProductDetailsCalculatedFinancingOptionCard.
    public static Unit restartCalculatedFinancingOptionCard(FinancingOption.CalculatedFinancingOption calculatedFinancingOption, InstalmentFormatter instalmentFormatter, int changed, Composer composer, int force) {
        ProductDetailsCalculatedFinancingOptionCard(calculatedFinancingOption, instalmentFormatter, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
