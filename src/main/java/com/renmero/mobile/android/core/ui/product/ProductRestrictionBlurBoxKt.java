package com.renmero.mobile.android.core.ui.product;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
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
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.unit.Dp;

import com.renmero.mobile.android.salt.theme.SaltTheme;

import dev.chrisbanes.haze.blur.e0;
import dev.chrisbanes.haze.blur.i0;
import dev.chrisbanes.haze.blur.k0;
import dev.chrisbanes.haze.blur.m0;
import dev.chrisbanes.haze.d2;
import dev.chrisbanes.haze.f2;
import dev.chrisbanes.haze.i3;
import dev.chrisbanes.haze.x1;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Holds the ProductRestrictionBlurBox composable and its restart entry point.
 */
public abstract class ProductRestrictionBlurBoxKt {
    /**
     * Draws content in an inner box and, while isBlurred is true, a tagged box above it built from
     * a remembered i3 state. The slots are isBlurred 6, modifier 48 and content 384. Modifier
     * falls back to the plain Modifier under defaults bit 2.
     */
    public static final void ProductRestrictionBlurBox(boolean isBlurred, Modifier modifier, Function3<? super BoxScope, ? super androidx.compose.runtime.r, ? super Integer, Unit> content, androidx.compose.runtime.r parentComposer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r composer = parentComposer.startRestartGroup(-1147255109);
        if ((changed & 6) == 0) {
            dirty = (composer.changed(isBlurred) ? 4 : 2) | changed;
        }
        int modifierDefault = defaults & 2;
        Modifier actualModifier;
        if (modifierDefault != 0) {
            dirty |= 48;
            actualModifier = modifier;
        } else if ((changed & 48) == 0) {
            actualModifier = modifier;
            dirty |= composer.changed(modifier) ? 32 : 16;
        } else {
            actualModifier = modifier;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changedInstance(content) ? 256 : 128;
        }
        // The body is skipped when all three slots report unchanged and bit 0 is clear, which
        // gives dirty & 147 == 146 (2 + 16 + 128).
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            if (modifierDefault != 0) {
                actualModifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1147255109, dirty, -1, "com.renmero.mobile.android.core.ui.product.ProductRestrictionBlurBox (ProductRestrictionBlurBox.kt:38)");
            }
            // Only a reported change (4) rebuilds the state. Unchanged (2) or static (6) keeps the
            // remembered one, and an empty slot computes it the first time.
            int blurFlags = dirty & 14;
            boolean blurChanged = blurFlags == 4 ? true : false;
            Object rememberedState = composer.rememberedValue();
            if (blurChanged || rememberedState == Composer.Companion.getEmpty()) {
                // The blur state exists only while blurred
                rememberedState = isBlurred ? new i3() : null;
                // A fresh i3 is stored each time isBlurred becomes true, and the earlier one is
                // dropped.
                composer.updateRememberedValue(rememberedState);
            }
            // Because the state follows every reported change of isBlurred, hazeState is non-null
            // while isBlurred is true, so the checks on either value below agree.
            i3 hazeState = (i3) rememberedState;
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            long blurColor = saltTheme.getColors(composer, 6).getBlurBackground();
            // Shifting content's slot (bits 7–8) right by 3 lands on bits 4–5, the content
            // lambda's slot for its second argument. For example, 256 >> 3 = 32.
            int contentChanged = dirty >> 3;
            androidx.compose.ui.c.a alignment = androidx.compose.ui.c.a_5;
            MeasurePolicy outerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.o(), false);
            int outerKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap outerLocals = composer.getCurrentCompositionLocalMap();
            Modifier outerMaterialized = ComposedModifierKt.materializeModifier(composer, actualModifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 outerFactory = node.k();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(outerFactory);
            } else {
                composer.useNode();
            }
            Composer outerUpdater = androidx.compose.runtime.b6.c(composer);
            androidx.compose.runtime.b6.g(outerUpdater, outerPolicy, node.m());
            androidx.compose.runtime.b6.g(outerUpdater, outerLocals, node.o());
            androidx.compose.runtime.b6.g(outerUpdater, outerKeyHash, node.l());
            androidx.compose.runtime.b6.f(outerUpdater, node.j());
            androidx.compose.runtime.b6.g(outerUpdater, outerMaterialized, node.n());
            BoxScope boxScope = BoxScopeInstance.INSTANCE;
            Modifier.Companion baseModifier = Modifier.Companion;
            Modifier contentModifier;
            // The state-based modifier is built first, and the semantics modifier below is
            // appended to it rather than replacing it.
            if (hazeState != null) {
                composer.startReplaceGroup(1192817156);
                composer.startReplaceGroup(1594923492);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1594923492, 6, -1, "com.renmero.mobile.android.core.ui.product.ProductRestrictionBlurBox.<anonymous>.<anonymous> (ProductRestrictionBlurBox.kt:46)");
                }
                contentModifier = d2.b(baseModifier, hazeState, 0.0f, null, 6, null);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1192849675);
                composer.endReplaceGroup();
                contentModifier = baseModifier;
            }
            // The replace groups on both branches keep the structure balanced as isBlurred flips.
            // The semantics lambda is remembered without keys, so it stays one instance across
            // passes.
            if (isBlurred) {
                composer.startReplaceGroup(-1337987003);
                composer.startReplaceGroup(1042059161);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1042059161, 0, -1, "com.renmero.mobile.android.core.ui.product.ProductRestrictionBlurBox.<anonymous>.<anonymous> (ProductRestrictionBlurBox.kt:47)");
                }
                Object semantics = composer.rememberedValue();
                if (semantics == Composer.Companion.getEmpty()) {
                    semantics = (Function1<SemanticsPropertyReceiver, Unit>) receiver -> emptySemantics(receiver);
                    composer.updateRememberedValue(semantics);
                }
                contentModifier = androidx.compose.ui.semantics.a0.a(contentModifier, (Function1) semantics);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1337958328);
                composer.endReplaceGroup();
            }
            // Unlike ProductRestrictionBlockBox, both boxes here pass false.
            MeasurePolicy innerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.o(), false);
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
            // 6 marks boxScope as static because BoxScopeInstance is a single object. The mask 112
            // keeps only content's shifted slot.
            content.invoke(boxScope, composer, contentChanged & 112 | 6);
            composer.endNode();
            if (hazeState != null) {
                // Blurred layer drawn over the content
                composer.startReplaceGroup(-1975494590);
                // The blur layer is clipped to the theme's blur shape.
                Modifier blurModifier = ClipKt.clip(boxScope.matchParentSize(baseModifier), saltTheme.getShapes(composer, 6).getBlurShape());
                x1.b hazeInput = new x1.b(hazeState, null, null, 6, null);
                f2 blurMode = f2.a.b();
                // The style lambda captures blurColor, so it is rebuilt only when the theme colour
                // changes. Otherwise the remembered instance is reused.
                boolean colorChanged = composer.changed(blurColor);
                Object blurStyle = composer.rememberedValue();
                if (colorChanged || blurStyle == Composer.Companion.getEmpty()) {
                    blurStyle = (Function1<k0, Unit>) blurScope -> configureBlur(blurColor, blurScope);
                    composer.updateRememberedValue(blurStyle);
                }
                // The test tag string is a lookup key for this node, and any code that searches by
                // tag needs the same string.
                BoxKt.Box(TestTagKt.testTag(e0.b(blurModifier, hazeInput, i0.b((Function1) blurStyle), blurMode, false, 8, null), "product_restriction_blur_left_content"), composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1974592211);
                composer.endReplaceGroup();
            }
            // This closes the outer box and pairs with the first startReusableNode.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            Modifier restartModifier = actualModifier;
            scope.updateScope((restartComposer, restartChanged) -> restartProductRestrictionBlurBox(isBlurred, restartModifier, content, changed, defaults, restartComposer, restartChanged));
        }
    }

    // Semantics block that sets no properties
    public static final Unit emptySemantics(SemanticsPropertyReceiver receiver) {
        return Unit.INSTANCE;
    }

    /**
     * Runs inside the remembered style lambda, so it always uses the blurColor that lambda
     * captured. The same colour is passed in each call, with 0.4f and 0.9f the only values that
     * differ.
     */
    public static final Unit configureBlur(long color, k0 configureBlurStyle) {
        configureBlurStyle.c(color);
        configureBlurStyle.g(androidx.compose.ui.unit.h.g(10.0f));
        m0.a blurColors = m0.a_5;
        configureBlurStyle.h(CollectionsKt.listOf(m0.a.b(blurColors, Color.k(color, 0.4f, 0.0f, 0.0f, 0.0f, 14, null), 0, 2, null)));
        configureBlurStyle.b(m0.a.b(blurColors, Color.k(color, 0.9f, 0.0f, 0.0f, 0.0f, 14, null), 0, 2, null));
        return Unit.INSTANCE;
    }

    /**
     * Restart entry point. It ORs bit 0 into the original changed and forwards defaults, so the
     * default modifier is applied again.
     */
    public static Unit restartProductRestrictionBlurBox(boolean isBlurred, Modifier modifier, Function3<? super BoxScope, ? super androidx.compose.runtime.r, ? super Integer, Unit> content, int changed, int defaults, androidx.compose.runtime.r composer, int restartChanged) {
        ProductRestrictionBlurBox(isBlurred, modifier, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
