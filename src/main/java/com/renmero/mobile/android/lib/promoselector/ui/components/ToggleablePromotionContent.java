/*
 * Draws one toggleable promotion as a column spaced by the theme's content spacing: its title,
 * then optional helper text, then optional promotion text in the decorative highlight color. The
 * title carries a content description that joins toggleDescription and the title;
 * contentDescriptionSemantics builds it through a remembered semantics lambda.
 * ToggleablePromotionContent uses its changed bits to decide whether to run or skip, and it
 * registers toggleablePromotionContentRestart so Compose can re-enter it with the same arguments.
 */
package com.renmero.mobile.android.lib.promoselector.ui.components;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.material3.sd;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.b6;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.j4;

import com.renmero.mobile.android.salt.theme.SaltTheme;
import com.renmero.mobile.core.basket.domain.model.ToggleablePromotion;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public abstract class ToggleablePromotionContent {
    /**
     * Re-entry point for recomposition. force is unused, and changed | 1, passed through
     * updateChangedFlags, sets the low bit the body checks.
     */
    public static Unit toggleablePromotionContentRestart(String toggleDescription,
            ToggleablePromotion toggleablePromotion, int changed, Composer composer, int force) {
        ToggleablePromotionContent(toggleDescription, toggleablePromotion, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Masks 6 and 0x30 hold the flags for toggleDescription and toggleablePromotion. A zero mask
     * triggers a comparison whose result goes into dirty as 4/32 for changed or 2/16 for
     * unchanged.
     */
    public static final void ToggleablePromotionContent(String toggleDescription,
            ToggleablePromotion toggleablePromotion, Composer composer, int changed) {
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(-1659507745);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(toggleDescription) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changedInstance(toggleablePromotion) ? 32 : 16;
        }
        // Skips only when the masked bits equal 18, which is 2|16: both parameters unchanged and
        // the low bit clear. A new description puts 4 in its slot, and the content is redrawn.
        if (restartComposer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1659507745, dirty, -1,
                        "com.renmero.mobile.android.lib.promoselector.ui.components.ToggleablePromotionContent (ToggleablePromotionContent.kt:18)");
            }
            Arrangement arrangement = Arrangement.INSTANCE;
            SaltTheme theme = SaltTheme.INSTANCE;
            Arrangement.HorizontalOrVertical verticalArrangement =
                    androidx.compose.foundation.layout.k.a.r(theme.getSpacing(restartComposer, 6).getContentSpacing());
            Modifier.Companion modifierCompanion = Modifier.Companion;
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement,
                    Alignment.Companion.getStart(), restartComposer, 0);
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
            CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(restartComposer, modifierCompanion);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.getConstructor();
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // On first composition a new layout node is created; later passes reuse the existing
            // one. The node then gets its measure policy, locals, key hash and modifier before the
            // texts are emitted inside it.
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(constructor);
            } else {
                restartComposer.useNode();
            }
            Composer nodeComposer = b6.c(restartComposer);
            b6.g(nodeComposer, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            b6.g(nodeComposer, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            b6.g(nodeComposer, compositeKeyHash, nodeCompanion.getSetCompositeKeyHash());
            b6.f(nodeComposer, nodeCompanion.getApplyOnDeactivatedNodeAssertion());
            b6.g(nodeComposer, materializedModifier, nodeCompanion.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // The semantics lambda is rebuilt when the description is reported changed ((dirty &
            // 0xe) == 4) or the promotion instance differs. Using | rather than || keeps
            // changedInstance running on every pass.
            boolean invalid = (dirty & 0xe) == 4 | restartComposer.changedInstance(toggleablePromotion);
            Object semanticsProperties = restartComposer.rememberedValue();
            if (invalid || semanticsProperties == Composer.Companion.getEmpty()) {
                semanticsProperties = (Function1) receiver -> contentDescriptionSemantics(toggleDescription,
                        toggleablePromotion, (SemanticsPropertyReceiver) receiver);
                restartComposer.updateRememberedValue(semanticsProperties);
            }
            // Only the title text gets the semantics modifier, so only that element carries the
            // combined description.
            Modifier titleModifier = SemanticsModifierKt.semantics(modifierCompanion, false,
                    (Function1) semanticsProperties);
            sd.h(toggleablePromotion.getTitle(), titleModifier, 0L, null, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, theme.getTypography(restartComposer, 6).getHeading2(), restartComposer,
                    0, 0, 131068);
            String helperText = toggleablePromotion.getHelperText();
            // Blank helper text, such as "  ", is treated like null, so no empty text element
            // takes up column spacing.
            if (helperText == null || StringsKt.isBlank(helperText)) {
                helperText = null;
            }
            // Each branch opens a replace group with its own key. Switching between shown and
            // hidden helper text therefore replaces that slot range instead of misaligning the
            // texts that follow.
            if (helperText == null) {
                restartComposer.startReplaceGroup(2047952179);
                restartComposer.endReplaceGroup();
            } else {
                restartComposer.startReplaceGroup(2047952180);
                sd.h(helperText, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        theme.getTypography(restartComposer, 6).getBody(), restartComposer, 0, 0, 131070);
                restartComposer.endReplaceGroup();
            }
            String promotionText = toggleablePromotion.getPromotionText();
            // Same blank-to-null rule as for the helper text.
            if (promotionText == null || StringsKt.isBlank(promotionText)) {
                promotionText = null;
            }
            if (promotionText == null) {
                restartComposer.startReplaceGroup(2048147541);
                restartComposer.endReplaceGroup();
            } else {
                restartComposer.startReplaceGroup(2048147542);
                j4 textStyle = theme.getTypography(restartComposer, 6).getBody();
                // Uses the body style, like the helper text, but colored with the theme's
                // decorative highlight.
                sd.h(promotionText, null, theme.getColors(restartComposer, 6).getDecorativeHighlight(), null, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, restartComposer, 0, 0,
                        131066);
                restartComposer.endReplaceGroup();
            }
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        // When a scope comes back, it receives a lambda that recomposes this content with the same
        // description and promotion.
        ScopeUpdateScope updateScope = restartComposer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope((restartedComposer, force) -> toggleablePromotionContentRestart(toggleDescription,
                    toggleablePromotion, changed, restartedComposer, force));
        }
    }

    /**
     * Joins the two strings with ". ". For example, toggleDescription "On" and title "10% off"
     * give the content description "On. 10% off".
     */
    public static final Unit contentDescriptionSemantics(String toggleDescription,
            ToggleablePromotion toggleablePromotion, SemanticsPropertyReceiver receiver) {
        SemanticsPropertiesKt.setContentDescription(receiver, toggleDescription + ". " + toggleablePromotion.getTitle());
        return Unit.INSTANCE;
    }
}
