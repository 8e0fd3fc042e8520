/*
 * Wraps caller content in a box and, when isRestricted is true, lays a column over it that shows
 * the restriction message and a small secondary verify button wired to onClick.
 * ProductRestrictionBlockBox emits nested layout nodes in a fixed order: an outer box, an inner
 * box holding the content, and, only when restricted, the overlay column, each closed by its own
 * endNode. Change tracking packs three bits per parameter into dirty, and the body may be skipped
 * when nothing changed. After each run it registers restartProductRestrictionBlockBox so
 * recomposition can call it again with the same arguments.
 */
package com.renmero.mobile.android.core.ui.product;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.IntrinsicKt;
import androidx.compose.foundation.layout.IntrinsicSize;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.TextStyle;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.ui.utils.ComposeUtilsKt;
import com.renmero.mobile.android.salt.components.button.ButtonSize;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class ProductRestrictionBlockBoxKt {
    /**
     * Defaults come through the defaults mask: bit 4 leaves modifier as Modifier.Companion, bit 8
     * makes fullWidthButton true and bit 16 makes matchParentSize false. The changed mask carries
     * the caller's flags, three bits per parameter after bit 0, in parameter order from
     * isRestricted (slot 0) to content (slot 5).
     */
    public static final void ProductRestrictionBlockBox(boolean isRestricted, Function0<Unit> onClick, Modifier modifier, boolean fullWidthButton, boolean matchParentSize, Function2<? super Composer, ? super Integer, Unit> content, Composer parentComposer, int changed, int defaults) {
        int dirty = changed;
        Composer composer = parentComposer.startRestartGroup(622994966);
        // When the caller supplied no flags for slot 0, the composer is asked: 4 marks
        // isRestricted as changed since the last run, 2 as unchanged.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(isRestricted) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            // onClick is compared as an instance; 32 marks it changed, 16 unchanged.
            dirty |= composer.changedInstance(onClick) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        Modifier actualModifier;
        // A defaulted modifier sets both slot bits (384) so it never reads as changed; the actual
        // default is only substituted once the body runs.
        if (modifierDefault != 0) {
            dirty |= 384;
            actualModifier = modifier;
        } else if ((changed & 384) == 0) {
            actualModifier = modifier;
            dirty |= composer.changed(modifier) ? 256 : 128;
        } else {
            actualModifier = modifier;
        }
        int fullWidthDefault = defaults & 8;
        if (fullWidthDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= composer.changed(fullWidthButton) ? 2048 : 1024;
        }
        int matchParentDefault = defaults & 16;
        if (matchParentDefault != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= composer.changed(matchParentSize) ? 16384 : 8192;
        }
        // content sits in slot 5, where 131072 marks a changed instance and 65536 an unchanged
        // one.
        if ((196608 & changed) == 0) {
            dirty |= composer.changedInstance(content) ? 131072 : 65536;
        }
        // 74899 keeps bit 0 plus the low bit of each of the six slots, and the result equals 74898
        // only when every slot reads unchanged or static and the force bit is clear. Example: all
        // six unchanged gives 2+16+128+1024+8192+65536 = 74898, the one case where shouldExecute
        // may skip.
        if (composer.shouldExecute((74899 & dirty) != 74898, dirty & 1)) {
            // Defaults are applied only when the body runs; a skipped run keeps the values that
            // were passed in.
            if (modifierDefault != 0) {
                actualModifier = Modifier.Companion;
            }
            if (fullWidthDefault != 0) {
                fullWidthButton = true;
            }
            if (matchParentDefault != 0) {
                matchParentSize = false;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(622994966, dirty, -1, "com.renmero.mobile.android.core.ui.product.ProductRestrictionBlockBox (ProductRestrictionBlockBox.kt:40)");
            }
            // With matchParentSize the caller's modifier is used as is; otherwise it goes through
            // e2.a with g2.Max before the outer box uses it.
            Modifier outerModifier = matchParentSize ? actualModifier : androidx.compose.foundation.layout.e2.a(actualModifier, androidx.compose.foundation.layout.g2.Max);
            androidx.compose.ui.c.a alignment = androidx.compose.ui.c.a_5;
            // The second argument is propagateMinConstraints, so the outer box hands its minimum
            // constraints to its children only in matchParentSize mode.
            MeasurePolicy outerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.o(), matchParentSize);
            int outerKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap outerLocals = composer.getCurrentCompositionLocalMap();
            Modifier outerMaterialized = ComposedModifierKt.materializeModifier(composer, outerModifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 outerFactory = node.k();
            // Emitting a node needs an applier; invalidApplier is reached only when none is
            // present.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition the node is built from the factory; on later runs the node
            // already at this position is reused.
            if (composer.getInserting()) {
                composer.createNode(outerFactory);
            } else {
                composer.useNode();
            }
            Composer outerUpdater = androidx.compose.runtime.b6.c(composer);
            // The policy, composition locals, key hash, the j() update and the materialized
            // modifier are written into the node in this order before any child is emitted.
            androidx.compose.runtime.b6.g(outerUpdater, outerPolicy, node.m());
            androidx.compose.runtime.b6.g(outerUpdater, outerLocals, node.o());
            androidx.compose.runtime.b6.g(outerUpdater, outerKeyHash, node.l());
            androidx.compose.runtime.b6.f(outerUpdater, node.j());
            androidx.compose.runtime.b6.g(outerUpdater, outerMaterialized, node.n());
            BoxScope boxScope = BoxScopeInstance.INSTANCE;
            Modifier baseModifier = Modifier.Companion;
            Modifier contentModifier;
            // Each branch opens a group with its own key, so flipping isRestricted swaps the group
            // instead of reading slots stored for the other branch; the empty else group keeps
            // both paths balanced.
            if (isRestricted) {
                composer.startReplaceGroup(-1337987003);
                composer.startReplaceGroup(1781306868);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1781306868, 6, -1, "com.renmero.mobile.android.core.ui.product.ProductRestrictionBlockBox.<anonymous>.<anonymous> (ProductRestrictionBlockBox.kt:50)");
                }
                // The semantics lambda is remembered, so every recomposition passes the same
                // instance rather than a new one.
                Object semantics = composer.rememberedValue();
                if (semantics == Composer.Companion.getEmpty()) {
                    semantics = (Function1<SemanticsPropertyReceiver, Unit>) receiver -> emptySemantics(receiver);
                    composer.updateRememberedValue(semantics);
                }
                contentModifier = androidx.compose.ui.semantics.a0.a(baseModifier, (Function1) semantics);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1337958328);
                composer.endReplaceGroup();
                contentModifier = baseModifier;
            }
            // The inner content box always propagates minimum constraints, whatever
            // matchParentSize is.
            MeasurePolicy innerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.o(), true);
            int innerKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap innerLocals = composer.getCurrentCompositionLocalMap();
            Modifier innerMaterialized = ComposedModifierKt.materializeModifier(composer, contentModifier);
            Function0 innerFactory = node.k();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(innerFactory);
            } else {
                composer.useNode();
            }
            Composer innerUpdater = androidx.compose.runtime.b6.c(composer);
            androidx.compose.runtime.b6.g(innerUpdater, innerPolicy, node.m());
            androidx.compose.runtime.b6.g(innerUpdater, innerLocals, node.o());
            androidx.compose.runtime.b6.g(innerUpdater, innerKeyHash, node.l());
            androidx.compose.runtime.b6.f(innerUpdater, node.j());
            androidx.compose.runtime.b6.g(innerUpdater, innerMaterialized, node.n());
            // dirty >> 15 & 14 moves content's flags from slot 5 down to slot 0 for its own call;
            // for example 131072 (changed) becomes 4.
            content.invoke(composer, dirty >> 15 & 14);
            // Closing the content box here makes the overlay column a later sibling inside the
            // outer box, so it is laid out over the content.
            composer.endNode();
            if (isRestricted) {
                // Overlay with the restriction message and the verify button
                composer.startReplaceGroup(410984483);
                // In matchParentSize mode the overlay takes the outer box's size; otherwise a4.f
                // is applied to the base modifier.
                Modifier overlaySize = matchParentSize ? boxScope.matchParentSize(baseModifier) : androidx.compose.foundation.layout.a4.f(baseModifier, 0.0f, 1, null);
                SaltTheme saltTheme = SaltTheme.INSTANCE;
                // The tag string is the lookup key for this overlay, so anything that finds it by
                // tag must change along with it.
                Modifier overlayModifier = TestTagKt.testTag(androidx.compose.foundation.layout.e3.m(ComposeUtilsKt.consumeTapGestures(androidx.compose.foundation.j.d(overlaySize, saltTheme.getColors(composer, 6).getOverlayBackground(), null, 2, null)), saltTheme.getSpacing(composer, 6).getOverlayPadding()), "product_restriction_blur_content_overlay");
                MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.k.a.h(), alignment.k(), composer, 6);
                int columnKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, overlayModifier);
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
                Composer columnUpdater = androidx.compose.runtime.b6.c(composer);
                androidx.compose.runtime.b6.g(columnUpdater, columnPolicy, node.m());
                androidx.compose.runtime.b6.g(columnUpdater, columnLocals, node.o());
                androidx.compose.runtime.b6.g(columnUpdater, columnKeyHash, node.l());
                androidx.compose.runtime.b6.f(columnUpdater, node.j());
                androidx.compose.runtime.b6.g(columnUpdater, columnMaterialized, node.n());
                ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
                Modifier textModifier = androidx.compose.foundation.layout.a4.h(baseModifier, 0.0f, 1, null);
                androidx.compose.ui.text.j4 messageStyle = saltTheme.getTypography(composer, 6).getOverlayText();
                // The message text comes from ResourceIds.restrictionMessage and uses the theme's
                // overlayText style.
                androidx.compose.material3.sd.h(StringResources_androidKt.stringResource(ResourceIds.restrictionMessage, composer, 0), textModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, messageStyle, composer, 48, 0, 131068);
                // The spacer's modifier is built through j0.b on the column scope with 1.0f, then
                // given the theme's sectionSpacing through a4.k.
                SpacerKt.Spacer(androidx.compose.foundation.layout.a4.k(androidx.compose.foundation.layout.j0.b(columnScope, baseModifier, 1.0f, false, 2, null), saltTheme.getSpacing(composer, 6).getSectionSpacing(), 0.0f, 2, null), composer, 0);
                // When fullWidthButton is true, baseModifier is replaced with a4.h applied to it,
                // and the button modifier below starts from baseModifier, so the choice carries
                // into the button.
                if (fullWidthButton) {
                    composer.startReplaceGroup(-1337987003);
                    composer.startReplaceGroup(-1022464154);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1022464154, 6, -1, "com.renmero.mobile.android.core.ui.product.ProductRestrictionBlockBox.<anonymous>.<anonymous>.<anonymous> (ProductRestrictionBlockBox.kt:76)");
                    }
                    baseModifier = androidx.compose.foundation.layout.a4.h(baseModifier, 0.0f, 1, null);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    composer.endReplaceGroup();
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1337958328);
                    composer.endReplaceGroup();
                }
                // The button is aligned inside the column with alignment.j() and tagged for
                // lookup.
                Modifier buttonModifier = TestTagKt.testTag(columnScope.align(baseModifier, alignment.j()), "product_restriction_blur_verify_button");
                ButtonStyle2 buttonStyle2 = ButtonStyle2.Secondary;
                ButtonSize buttonSize = ButtonSize.S;
                // dirty & 112 forwards onClick's flags in slot 1 unchanged, since onClick is the
                // second argument both here and in SaltButton.
                SaltButtonKt.SaltButton(buttonStyle2, onClick, buttonModifier, StringResources_androidKt.stringResource(ResourceIds.verifyButtonLabel, composer, 0), null, buttonSize, null, false, false, null, null, composer, dirty & 112 | 196614, 0, 2000);
                // Closes the overlay column; together with the endNode calls for the content box
                // and the outer box, each startReusableNode above has its matching endNode.
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(412351986);
                composer.endReplaceGroup();
            }
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping leaves the nodes from the previous run in place.
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns a scope only when this group can be recomposed on its own; the
        // lambda set on it reruns the whole function.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Java lambdas need effectively final locals, and modifier and both booleans may be
            // reassigned above, so they are copied first.
            Modifier restartModifier = actualModifier;
            boolean restartFullWidth = fullWidthButton;
            boolean restartMatchParent = matchParentSize;
            // The original changed and defaults masks are passed back, not dirty, so change
            // detection starts over on the rerun.
            scope.updateScope((restartComposer, restartChanged) -> restartProductRestrictionBlockBox(isRestricted, onClick, restartModifier, restartFullWidth, restartMatchParent, content, changed, defaults, restartComposer, restartChanged));
        }
    }

    // Semantics block that sets no properties
    public static final Unit emptySemantics(SemanticsPropertyReceiver receiver) {
        return Unit.INSTANCE;
    }

    /**
     * Reruns ProductRestrictionBlockBox with changed | 1; bit 0 makes the mask check above differ
     * from 74898, so the body always runs instead of skipping.
     */
    public static Unit restartProductRestrictionBlockBox(boolean isRestricted, Function0<Unit> onClick, Modifier modifier, boolean fullWidthButton, boolean matchParentSize, Function2<? super Composer, ? super Integer, Unit> content, int changed, int defaults, Composer composer, int restartChanged) {
        ProductRestrictionBlockBox(isRestricted, onClick, modifier, fullWidthButton, matchParentSize, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
