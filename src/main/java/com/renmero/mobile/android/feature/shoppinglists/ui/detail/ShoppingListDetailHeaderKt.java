/*
 * Lays out the detail header of a shopping list as a Compose UI tree. ShoppingListDetailHeader
 * works out which arguments changed and swaps any defaulted callbacks for remembered no-op
 * lambdas. It then hands a SaltBox a content lambda that calls ShoppingListDetailHeaderContent.
 * That content emits one column holding a title row, an items row, an optional savings row,
 * optional savings info text and button, a divider, a total row and an add-all button, all filled
 * from ShoppingListDetailUiState. Accessibility text comes from the static helpers at the end,
 * which the content caches as remembered lambdas, and restartShoppingListDetailHeader re-enters
 * the header with the force bit when Compose restarts its scope.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.detail;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.w3;
import androidx.compose.foundation.layout.y;
import androidx.compose.material3.TextKt;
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
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.util.extensions.ModifierExtensions;
import com.renmero.mobile.android.salt.components.box.SaltBoxKt;
import com.renmero.mobile.android.salt.components.button.ButtonIconSize;
import com.renmero.mobile.android.salt.components.button.ButtonSize;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.components.divider.SaltDividerKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Abstract holder of static composable functions and their lambda helpers; it declares no fields,
 * so nothing is kept between calls except what the composer remembers.
 */
public abstract class ShoppingListDetailHeaderKt {

    // Re-runs the header when its recompose scope is invalidated.
    public static Unit restartShoppingListDetailHeader(Modifier modifier, ShoppingListDetailUiState uiState,
            Function0<Unit> onTertiaryClick, Function0<Unit> onSavingsInfoClick, Function0<Unit> onAddAllClick,
            int changed, int changedDefaults, androidx.compose.runtime.r composer, int force) {
        // ORing in bit 0, the force bit, makes the restarted call run its body instead of skipping
        // it, and passing changedDefaults through unchanged means defaulted callbacks and modifier
        // are resolved again on that call.
        ShoppingListDetailHeader(modifier, uiState, onTertiaryClick, onSavingsInfoClick, onAddAllClick, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), changedDefaults);
        return Unit.INSTANCE;
    }

    /**
     * Builds the header body inside the SaltBox scope. The callbacks arrive in the order savings
     * info, add all, tertiary, which differs from the header's own parameter order, so the
     * caller's lambda must be kept in step when a parameter is added or moved.
     */
    public static Unit ShoppingListDetailHeaderContent(ShoppingListDetailUiState uiState,
            Function0<Unit> onSavingsInfoClick, Function0<Unit> onAddAllClick, Function0<Unit> onTertiaryClick,
            y scope, androidx.compose.runtime.r composer, int changed) {
        // The body is skipped only when changed & 0x11 equals 16 (bit 0x10 set and force bit 0
        // clear) and shouldExecute allows it; in every other case the whole column below is
        // emitted again.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // This trace key is the same key given to rememberComposableLambda in
                // ShoppingListDetailHeader, so traces of the header and its content line up.
                ComposerKt.traceEventStart(1315880610, changed, -1,
                        "com.renmero.mobile.android.feature.shoppinglists.ui.detail.ShoppingListDetailHeader.<anonymous> (ShoppingListDetailHeader.kt:37)");
            }
            // Every row and the column start from this empty Modifier.Companion, and the same node
            // value supplies the factory and updater keys for all five layout nodes emitted below.
            Modifier.Companion companion = Modifier.Companion;
            androidx.compose.foundation.layout.k arrangement = androidx.compose.foundation.layout.k.a;
            Arrangement.Vertical columnArrangement = arrangement.k();
            androidx.compose.ui.c.a alignment = androidx.compose.ui.c.a_5;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(columnArrangement, alignment.k(), composer, 0);
            int columnHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, companion);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 columnFactory = node.k();
            // Each layout node here follows one sequence: check the applier, start a reusable
            // node, create it on first insertion or reuse the existing one on recomposition, hand
            // policy, composition locals, hash and modifier to its updater, emit children, then
            // endNode. Dropping or reordering a step would misnest every node that follows.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(columnFactory);
            } else {
                composer.useNode();
            }
            // The column's values go to its updater in this order; the title, items, savings and
            // total rows repeat the same order.
            androidx.compose.runtime.r columnUpdater = androidx.compose.runtime.b6.c(composer);
            androidx.compose.runtime.b6.g(columnUpdater, columnPolicy, node.m());
            androidx.compose.runtime.b6.g(columnUpdater, columnLocals, node.o());
            androidx.compose.runtime.b6.g(columnUpdater, columnHash, node.l());
            androidx.compose.runtime.b6.f(columnUpdater, node.j());
            androidx.compose.runtime.b6.g(columnUpdater, columnModifier, node.n());
            androidx.compose.foundation.layout.k0 columnScope = androidx.compose.foundation.layout.k0.a;
            // The title row opens inside the column and stays open until the endNode after the
            // tertiary button.
            MeasurePolicy titleRowPolicy = RowKt.rowMeasurePolicy(arrangement.j(), alignment.l(), composer, 0);
            int titleRowHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
            CompositionLocalMap titleRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier titleRowModifier = ComposedModifierKt.materializeModifier(composer, companion);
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
            androidx.compose.runtime.b6.g(titleRowUpdater, titleRowHash, node.l());
            androidx.compose.runtime.b6.f(titleRowUpdater, node.j());
            androidx.compose.runtime.b6.g(titleRowUpdater, titleRowModifier, node.n());
            androidx.compose.foundation.layout.x3 rowScope = androidx.compose.foundation.layout.x3.a;
            Modifier titleModifier = ModifierExtensions.wrapTextModifier(w3.c(rowScope, companion, 1.0F, false, 2, null),
                    false, 1, null);
            // The title is a fixed string resource; only the items, savings and total values below
            // are read from uiState.
            String title = StringResources_androidKt.stringResource(ResourceIds.summaryTitle, composer, 0);
            SaltTheme theme = SaltTheme.INSTANCE;
            androidx.compose.material3.sd.h(title, titleModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    theme.getTypography(composer, 6).getHeading(), composer, 0, 0, 131068);
            ButtonStyle2 tertiary = ButtonStyle2.Tertiary;
            // smallSize is also reused for the savings info button, so changing it resizes both
            // buttons.
            Painter headerIcon = PainterResources_androidKt.painterResource(DrawableIds.headerActionIcon, composer, 0);
            ButtonSize smallSize = ButtonSize.S;
            SaltButtonKt.SaltButton(tertiary, onTertiaryClick, null, null,
                    StringResources_androidKt.stringResource(ResourceIds.headerActionLabel, composer, 0), smallSize,
                    ButtonIconSize.M, false, false, headerIcon, null, composer, Painter.$stable << 27 | 0x1b0006, 0, 1420);
            // Closes the title row only; the column is still open for the rows that follow.
            composer.endNode();
            Modifier itemsRowPadding = androidx.compose.foundation.layout.e3.q(companion, 0.0F, theme.getSpacing(composer, 6).getMedium(), 0.0F,
                    0.0F, 13, null);
            // This lambda and the ones for the savings and total rows capture nothing, so each is
            // created once and cached. Remembered slots are read by position, so outside the
            // replace groups the sequence of rememberedValue calls must stay the same on every
            // pass.
            Object clearItems = composer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (clearItems == composerCompanion.getEmpty()) {
                clearItems = (Function1<SemanticsPropertyReceiver, Unit>) receiver -> clearSemantics(receiver);
                composer.updateRememberedValue(clearItems);
            }
            // Passing true as mergeDescendants makes the whole row one merged accessibility node;
            // the lambda itself adds no properties.
            Modifier itemsRowSemantics = SemanticsModifierKt.semantics(itemsRowPadding, true, (Function1) clearItems);
            MeasurePolicy itemsRowPolicy = RowKt.rowMeasurePolicy(arrangement.j(), alignment.l(), composer, 0);
            int itemsRowHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
            CompositionLocalMap itemsRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier itemsRowModifier = ComposedModifierKt.materializeModifier(composer, itemsRowSemantics);
            Function0 itemsRowFactory = node.k();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(itemsRowFactory);
            } else {
                composer.useNode();
            }
            androidx.compose.runtime.r itemsRowUpdater = androidx.compose.runtime.b6.c(composer);
            androidx.compose.runtime.b6.g(itemsRowUpdater, itemsRowPolicy, node.m());
            androidx.compose.runtime.b6.g(itemsRowUpdater, itemsRowLocals, node.o());
            androidx.compose.runtime.b6.g(itemsRowUpdater, itemsRowHash, node.l());
            androidx.compose.runtime.b6.f(itemsRowUpdater, node.j());
            androidx.compose.runtime.b6.g(itemsRowUpdater, itemsRowModifier, node.n());
            // Test tags such as this one let UI tests find the items label; the price, savings,
            // info label, info button, total and add-all elements carry their own tags below.
            Modifier itemsLabelWeight = w3.c(rowScope,
                    TestTagKt.testTag(companion, "shopping_list_detail_items_label"), 1.0F, false, 2, null);
            // The items semantics lambda captures uiState, so it is rebuilt whenever
            // changedInstance reports a different uiState instance; otherwise the cached lambda
            // would keep describing the previous state's items.
            boolean itemsChanged = composer.changedInstance(uiState);
            Object setItems = composer.rememberedValue();
            if (itemsChanged || setItems == composerCompanion.getEmpty()) {
                setItems = (Function1<SemanticsPropertyReceiver, Unit>) receiver -> setItemsSemantics(uiState, receiver);
                composer.updateRememberedValue(setItems);
            }
            Modifier itemsLabelModifier = androidx.compose.ui.semantics.a0.d(itemsLabelWeight, false,
                    (Function1) setItems, 1, null);
            // The label and price strings are shown exactly as uiState provides them, in body
            // typography, with no formatting done here.
            androidx.compose.material3.sd.h(uiState.getItemsLabel(), itemsLabelModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, theme.getTypography(composer, 6).getBody(), composer, 0, 0, 131068);
            Modifier itemsPriceModifier = TestTagKt.testTag(
                    androidx.compose.foundation.layout.e3.q(companion, theme.getSpacing(composer, 6).getMedium(), 0.0F, 0.0F, 0.0F, 14, null),
                    "shopping_list_detail_items_price");
            androidx.compose.material3.sd.h(uiState.getItemsPrice(), itemsPriceModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, theme.getTypography(composer, 6).getBody(), composer, 0, 0, 131068);
            // Closes the items row.
            composer.endNode();
            // The savings row sits in a replace group with its own key, and the else branch opens
            // an empty group under another key. Toggling isSavingsVisible therefore swaps that
            // group instead of shifting the remembered slots and nodes that come after it.
            if (uiState.isSavingsVisible()) {
                composer.startReplaceGroup(1051575299);
                Modifier savingsRowPadding = androidx.compose.foundation.layout.e3.q(companion, 0.0F, theme.getSpacing(composer, 6).getSmall(),
                        0.0F, 0.0F, 13, null);
                // This remember runs only inside the savings group, so its slot exists only while
                // isSavingsVisible is true.
                Object clearSavings = composer.rememberedValue();
                if (clearSavings == composerCompanion.getEmpty()) {
                    clearSavings = (Function1<SemanticsPropertyReceiver, Unit>) receiver -> clearSavingsSemantics(receiver);
                    composer.updateRememberedValue(clearSavings);
                }
                Modifier savingsRowSemantics = SemanticsModifierKt.semantics(savingsRowPadding, true,
                        (Function1) clearSavings);
                MeasurePolicy savingsRowPolicy = RowKt.rowMeasurePolicy(arrangement.j(), alignment.l(), composer, 0);
                int savingsRowHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
                CompositionLocalMap savingsRowLocals = composer.getCurrentCompositionLocalMap();
                Modifier savingsRowModifier = ComposedModifierKt.materializeModifier(composer, savingsRowSemantics);
                Function0 savingsRowFactory = node.k();
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(savingsRowFactory);
                } else {
                    composer.useNode();
                }
                androidx.compose.runtime.r savingsRowUpdater = androidx.compose.runtime.b6.c(composer);
                androidx.compose.runtime.b6.g(savingsRowUpdater, savingsRowPolicy, node.m());
                androidx.compose.runtime.b6.g(savingsRowUpdater, savingsRowLocals, node.o());
                androidx.compose.runtime.b6.g(savingsRowUpdater, savingsRowHash, node.l());
                androidx.compose.runtime.b6.f(savingsRowUpdater, node.j());
                androidx.compose.runtime.b6.g(savingsRowUpdater, savingsRowModifier, node.n());
                Modifier savingsLabelModifier = w3.c(rowScope, companion, 1.0F, false, 2, null);
                androidx.compose.material3.sd.h(StringResources_androidKt.stringResource(ResourceIds.savingsLabel, composer, 0),
                        savingsLabelModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        theme.getTypography(composer, 6).getBody(), composer, 0, 0, 131068);
                Modifier savingsValueModifier = TestTagKt.testTag(
                        androidx.compose.foundation.layout.e3.q(companion, theme.getSpacing(composer, 6).getMedium(), 0.0F, 0.0F, 0.0F, 14, null),
                        "shopping_list_detail_savings");
                // Only the savings value gets the theme's savingsText color; the label beside it
                // keeps the default color.
                long savingsColor = theme.getColors(composer, 6).getSavingsText();
                androidx.compose.material3.sd.h(uiState.getSavings(), savingsValueModifier, savingsColor, null, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, theme.getTypography(composer, 6).getBody(), composer, 0,
                        0, 131064);
                // endNode closes the savings row before endReplaceGroup closes its group; the two
                // must nest in this order.
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1052473834);
                composer.endReplaceGroup();
            }
            // Same replace-group pattern for the savings info text and button, which are emitted
            // straight into the column rather than inside a row.
            if (uiState.isSavingsInfoVisible()) {
                composer.startReplaceGroup(1052552171);
                Modifier infoLabelModifier = TestTagKt.testTag(
                        androidx.compose.foundation.layout.e3.q(companion, 0.0F, theme.getSpacing(composer, 6).getSmall(), 0.0F, 0.0F, 13, null),
                        "shopping_list_detail_savings_info_label");
                androidx.compose.material3.sd.h(StringResources_androidKt.stringResource(ResourceIds.savingsInfoText, composer, 0),
                        infoLabelModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        theme.getTypography(composer, 6).getCaption(), composer, 0, 0, 131068);
                Modifier infoButtonModifier = TestTagKt.testTag(
                        androidx.compose.foundation.layout.e3.q(companion, 0.0F, theme.getSpacing(composer, 6).getSmall(), 0.0F, 0.0F, 13, null),
                        "shopping_list_detail_savings_info_button");
                // The secondary button calls onSavingsInfoClick, which is a remembered no-op
                // lambda when the caller left that callback defaulted.
                SaltButtonKt.SaltButton(ButtonStyle2.Secondary, onSavingsInfoClick, infoButtonModifier,
                        StringResources_androidKt.stringResource(ResourceIds.savingsInfoButtonLabel, composer, 0), null,
                        smallSize, null, false, false, null, null, composer, 196614, 0, 2000);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1053443018);
                composer.endReplaceGroup();
            }
            // The divider is emitted on every pass, whatever isSavingsVisible and
            // isSavingsInfoVisible are.
            SaltDividerKt.SaltDivider(
                    androidx.compose.foundation.layout.e3.q(companion, 0.0F, theme.getSpacing(composer, 6).getSmall(), 0.0F, 0.0F, 13, null), null,
                    composer, 0, 2);
            // The total row uses the same merged-semantics setup as the items row.
            Modifier totalRowPadding = androidx.compose.foundation.layout.e3.q(companion, 0.0F, theme.getSpacing(composer, 6).getMedium(), 0.0F,
                    0.0F, 13, null);
            Object clearTotal = composer.rememberedValue();
            if (clearTotal == composerCompanion.getEmpty()) {
                clearTotal = (Function1<SemanticsPropertyReceiver, Unit>) receiver -> clearTotalSemantics(receiver);
                composer.updateRememberedValue(clearTotal);
            }
            Modifier totalRowSemantics = SemanticsModifierKt.semantics(totalRowPadding, true, (Function1) clearTotal);
            MeasurePolicy totalRowPolicy = RowKt.rowMeasurePolicy(arrangement.j(), alignment.l(), composer, 0);
            int totalRowHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
            CompositionLocalMap totalRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier totalRowModifier = ComposedModifierKt.materializeModifier(composer, totalRowSemantics);
            Function0 totalRowFactory = node.k();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(totalRowFactory);
            } else {
                composer.useNode();
            }
            androidx.compose.runtime.r totalRowUpdater = androidx.compose.runtime.b6.c(composer);
            androidx.compose.runtime.b6.g(totalRowUpdater, totalRowPolicy, node.m());
            androidx.compose.runtime.b6.g(totalRowUpdater, totalRowLocals, node.o());
            androidx.compose.runtime.b6.g(totalRowUpdater, totalRowHash, node.l());
            androidx.compose.runtime.b6.f(totalRowUpdater, node.j());
            androidx.compose.runtime.b6.g(totalRowUpdater, totalRowModifier, node.n());
            // The alternative label is resolved on every pass, even when it is not shown, so the
            // semantics lambda always has a string to capture.
            String alternativeTotalLabel = StringResources_androidKt.stringResource(ResourceIds.alternativeTotalLabel,
                    composer, 0);
            Modifier totalLabelWeight = w3.c(rowScope, companion, 1.0F, false, 2, null);
            // The total lambda captures both uiState and the resolved label, so a change in either
            // one rebuilds it.
            boolean totalChanged = composer.changedInstance(uiState) | composer.changed(alternativeTotalLabel);
            Object setTotal = composer.rememberedValue();
            if (totalChanged || setTotal == composerCompanion.getEmpty()) {
                setTotal = (Function1<SemanticsPropertyReceiver, Unit>) receiver -> setTotalSemantics(uiState,
                        alternativeTotalLabel, receiver);
                composer.updateRememberedValue(setTotal);
            }
            Modifier totalLabelModifier = ModifierExtensions.wrapTextModifier(
                    androidx.compose.ui.semantics.a0.d(totalLabelWeight, false, (Function1) setTotal, 1, null),
                    false, 1, null);
            // The visible label follows isAlternativeTotalLabel: true shows alternativeTotalLabel
            // and false shows totalLabel. The semantics lambda above adds the alternative text
            // only in the true case.
            androidx.compose.material3.sd.h(StringResources_androidKt.stringResource(
                    uiState.isAlternativeTotalLabel() ? ResourceIds.alternativeTotalLabel : ResourceIds.totalLabel,
                    composer, 0), totalLabelModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, theme.getTypography(composer, 6).getHeading(), composer, 0, 0, 131068);
            Modifier totalValueModifier = ModifierExtensions.wrapTextModifier(androidx.compose.ui.platform.v6.a(
                    androidx.compose.foundation.layout.e3.q(companion, theme.getSpacing(composer, 6).getMedium(), 0.0F, 0.0F, 0.0F, 14, null),
                    "shopping_list_detail_total"), false, 1, null);
            // The total value uses heading typography, the same as its label and the title.
            androidx.compose.material3.sd.h(uiState.getTotal(), totalValueModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, theme.getTypography(composer, 6).getHeading(), composer, 0, 0, 131068);
            // Closes the total row; the add-all button below sits directly in the column.
            composer.endNode();
            Modifier addAllModifier = TestTagKt.testTag(androidx.compose.foundation.layout.a4.h(
                    androidx.compose.foundation.layout.e3.q(companion, 0.0F, theme.getSpacing(composer, 6).getMedium(), 0.0F, 0.0F, 13, null),
                    0.0F, 1, null), "shopping_list_detail_add_all_button");
            // The Action button calls onAddAllClick and receives !uiState.getHasItems() as its
            // ninth argument, so that argument is true exactly when the list reports no items.
            SaltButtonKt.SaltButton(ButtonStyle2.Action, onAddAllClick, addAllModifier,
                    StringResources_androidKt.stringResource(ResourceIds.addAllLabel, composer, 0), null, null, null,
                    false, !uiState.getHasItems(), null, null, composer, 6, 0, 1776);
            // Closes the column opened at the top; it must be the last endNode in the body.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When skipped, the column emitted on the previous pass is kept as it is.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Public entry point for the header; uiState is required. Bits 1, 4, 8 and 0x10 of
     * changedDefaults mark the modifier, tertiary, savings info and add-all arguments as
     * defaulted. dirty gathers change flags per parameter: the modifier in 0x6, uiState in 0x30,
     * then 0x180, 0xc00 and 0x6000 for the three callbacks.
     */
    public static final void ShoppingListDetailHeader(Modifier modifier, ShoppingListDetailUiState uiState,
            Function0<Unit> onTertiaryClick, Function0<Unit> onSavingsInfoClick, Function0<Unit> onAddAllClick,
            androidx.compose.runtime.r composer, int changed, int changedDefaults) {
        // dirty starts from the caller's flags. Each parameter whose slot the caller left at 0
        // then gets 4 (different) or 2 (same), shifted into that slot; for uiState this is 32 or
        // 16.
        int dirty = changed;
        androidx.compose.runtime.r startRestartGroup = androidx.compose.runtime.r.of(composer.startRestartGroup(-1768842957));
        int modifierDefault = changedDefaults & 1;
        Modifier modifier2;
        // A defaulted modifier sets its slot to 6, so it counts as unchanged; the actual default,
        // Modifier.Companion, is applied only once the body runs.
        if (modifierDefault != 0) {
            dirty = changed | 6;
            modifier2 = modifier;
        } else if ((changed & 6) == 0) {
            modifier2 = modifier;
            dirty = (startRestartGroup.changed(modifier) ? 4 : 2) | changed;
        } else {
            modifier2 = modifier;
        }
        // For uiState, bit 0x40 selects changedInstance, a reference comparison, over changed; the
        // result adds 32 for different or 16 for equal.
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? startRestartGroup.changed(uiState)
                    : startRestartGroup.changedInstance(uiState)) ? 32 : 16;
        }
        // Each defaulted callback fills both bits of its slot; otherwise changedInstance compares
        // the lambda reference, adding the higher value (256, 2048 or 16384) when it differs.
        int tertiaryDefault = changedDefaults & 4;
        if (tertiaryDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= startRestartGroup.changedInstance(onTertiaryClick) ? 256 : 128;
        }
        int savingsInfoDefault = changedDefaults & 8;
        Function0<Unit> savingsInfoClick;
        if (savingsInfoDefault != 0) {
            dirty |= 0xc00;
            savingsInfoClick = onSavingsInfoClick;
        } else if ((changed & 0xc00) == 0) {
            savingsInfoClick = onSavingsInfoClick;
            dirty |= startRestartGroup.changedInstance(onSavingsInfoClick) ? 2048 : 1024;
        } else {
            savingsInfoClick = onSavingsInfoClick;
        }
        int addAllDefault = changedDefaults & 0x10;
        Function0<Unit> addAllClick;
        if (addAllDefault != 0) {
            dirty |= 0x6000;
            addAllClick = onAddAllClick;
        } else if ((changed & 0x6000) == 0) {
            addAllClick = onAddAllClick;
            dirty |= startRestartGroup.changedInstance(onAddAllClick) ? 16384 : 8192;
        } else {
            addAllClick = onAddAllClick;
        }
        Function0<Unit> tertiaryClick;
        // If every slot reports unchanged, dirty & 0x2493 is 2 | 16 | 128 | 1024 | 8192 = 9362 and
        // the force bit is clear, so the body may be skipped. A 4-style value in any slot, or bit
        // 0 set, breaks that equality and the body runs.
        if (startRestartGroup.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            // Defaults are substituted only in the executing branch; the skip branch keeps the raw
            // arguments, and the restart lambda passes changedDefaults again so the defaults are
            // reapplied there.
            if (modifierDefault != 0) {
                modifier2 = Modifier.Companion;
            }
            // Missing callbacks fall back to remembered no-op lambdas.
            if (tertiaryDefault != 0) {
                // Caching keeps the same no-op instance across passes, so the changedInstance
                // checks on later passes see no change for a defaulted callback.
                Object remembered = startRestartGroup.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0<Unit>) () -> ignoreTertiaryClick();
                    startRestartGroup.updateRememberedValue(remembered);
                }
                tertiaryClick = (Function0<Unit>) remembered;
            } else {
                tertiaryClick = onTertiaryClick;
            }
            if (savingsInfoDefault != 0) {
                Object remembered = startRestartGroup.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0<Unit>) () -> ignoreSavingsInfoClick();
                    startRestartGroup.updateRememberedValue(remembered);
                }
                savingsInfoClick = (Function0<Unit>) remembered;
            }
            if (addAllDefault != 0) {
                Object remembered = startRestartGroup.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0<Unit>) () -> ignoreAddAllClick();
                    startRestartGroup.updateRememberedValue(remembered);
                }
                addAllClick = (Function0<Unit>) remembered;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1768842957, dirty, -1,
                        "com.renmero.mobile.android.feature.shoppinglists.ui.detail.ShoppingListDetailHeader (ShoppingListDetailHeader.kt:33)");
            }
            // Copies into effectively final locals so the Java lambda can capture them;
            // savingsInfoClick and addAllClick are reassigned above and could not be captured
            // directly.
            Function0<Unit> contentSavingsInfoClick = savingsInfoClick;
            Function0<Unit> contentAddAllClick = addAllClick;
            Function0<Unit> contentTertiaryClick = tertiaryClick;
            // dirty & 0xe forwards the modifier's change bits into SaltBox's first slot. 0x6000
            // marks the content lambda's slot as static, because rememberComposableLambda returns
            // the same remembered instance on each pass while updating its body.
            SaltBoxKt.SaltBox(androidx.compose.ui.r.of(modifier2), false, false, null,
                    ComposableLambdaKt.rememberComposableLambda(1315880610, true,
                    (Function3) (given0, given1, given2) -> ShoppingListDetailHeaderContent(uiState,
                    contentSavingsInfoClick, contentAddAllClick, contentTertiaryClick, (y) given0,
                    androidx.compose.runtime.r.of((androidx.compose.runtime.Composer) given1), (Integer) given2), startRestartGroup, 54), startRestartGroup,
                    dirty & 0xe | 0x6000, 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // tertiaryClick is assigned the raw argument here because Java requires it to be
            // definitely assigned before the restart lambda captures it.
            startRestartGroup.skipToGroupEnd();
            tertiaryClick = onTertiaryClick;
        }
        // endRestartGroup returns null when this scope needs no restart lambda, and then nothing
        // is registered.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            Modifier modifier3 = modifier2;
            Function0<Unit> restartTertiaryClick = tertiaryClick;
            Function0<Unit> restartSavingsInfoClick = savingsInfoClick;
            Function0<Unit> restartAddAllClick = addAllClick;
            // The restart lambda reuses the original changed and changedDefaults, so defaults are
            // resolved afresh on the restarted call.
            endRestartGroup.updateScope((given0, given1) -> restartShoppingListDetailHeader(modifier3, uiState,
                    restartTertiaryClick, restartSavingsInfoClick, restartAddAllClick, changed, changedDefaults,
                    androidx.compose.runtime.r.of(given0), given1));
        }
    }

    /**
     * Default tertiary handler: does nothing and returns Unit; the two handlers below do the same
     * for savings info and add all.
     */
    public static final Unit ignoreTertiaryClick() {
        return Unit.INSTANCE;
    }

    public static final Unit ignoreSavingsInfoClick() {
        return Unit.INSTANCE;
    }

    public static final Unit ignoreAddAllClick() {
        return Unit.INSTANCE;
    }

    /**
     * Semantics block for the items row that sets no properties; the row's merging comes from the
     * mergeDescendants flag passed to semantics, not from this body.
     */
    public static final Unit clearSemantics(SemanticsPropertyReceiver receiver) {
        return Unit.INSTANCE;
    }

    /**
     * Hands the receiver and uiState's items description to f1.g0; the uiState used is the one
     * captured when the lambda was last rebuilt.
     */
    public static final Unit setItemsSemantics(ShoppingListDetailUiState uiState, SemanticsPropertyReceiver receiver) {
        androidx.compose.ui.semantics.f1.g0(receiver, uiState.getItemsDescription());
        return Unit.INSTANCE;
    }

    /**
     * Savings row semantics block; adds nothing beyond the merge requested by its caller.
     */
    public static final Unit clearSavingsSemantics(SemanticsPropertyReceiver receiver) {
        return Unit.INSTANCE;
    }

    /**
     * Total row semantics block; adds nothing beyond the merge requested by its caller.
     */
    public static final Unit clearTotalSemantics(SemanticsPropertyReceiver receiver) {
        return Unit.INSTANCE;
    }

    /**
     * Adds the alternative label text only when uiState flags it; otherwise the receiver is left
     * untouched.
     */
    public static final Unit setTotalSemantics(ShoppingListDetailUiState uiState, String alternativeTotalLabel,
            SemanticsPropertyReceiver receiver) {
        if (uiState.isAlternativeTotalLabel()) {
            androidx.compose.ui.semantics.f1.g0(receiver, alternativeTotalLabel);
        }
        return Unit.INSTANCE;
    }
}
