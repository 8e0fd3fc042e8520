/*
 * Builds the method card on a recipe's details screen. MethodCard resolves its bit flags and
 * default modifier, then gives SaltBox a lambda that runs methodCardContent on the captured
 * groups. The content is a column: a header row with the title and the total step count, then, for
 * each group, an optional group title and one label-and-text column per step, numbered from 1
 * within that group. restartMethodCard re-enters MethodCard with the captured arguments, and
 * emptySemantics is the block given to each step's semantics modifier.
 */
package com.renmero.mobile.android.feature.recipes.ui.composables;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.layout.y;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.r;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.j1;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.StyleIds;
import com.renmero.mobile.android.core.util.extensions.ModifierExtensions;
import com.renmero.mobile.android.feature.recipes.domain.model.RecipeDetails;
import com.renmero.mobile.android.salt.components.box.SaltBoxKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public abstract class MethodCardKt {
    /**
     * Registered at the end of MethodCard as its restart lambda. It sets bit 0 of the captured
     * changed flags before w3.a and passes the original defaults mask back.
     */
    public static Unit restartMethodCard(r modifier, List<RecipeDetails.Method> methodGroups, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        MethodCard(modifier, methodGroups, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * This is the content lambda of the SaltBox in MethodCard and shares key -2043190899 with p.d
     * there. It skips to composer.N() when changed & 0x11 is 16, just as ingredientsCardContent
     * does.
     */
    public static Unit methodCardContent(List<RecipeDetails.Method> methodGroups, y boxScope, androidx.compose.runtime.r composer, int changed) {
        boxScope.getClass();
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(-2043190899, changed, -1,
                        "com.renmero.mobile.android.feature.recipes.ui.composables.MethodCard.<anonymous> (MethodCard.kt:35)");
            }
            k arrangement = k.a;
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            k.f columnArrangement = arrangement.r(saltTheme.getSpacing(composer, 6).getColumnGap());
            r.a modifierCompanion = r.M0;
            androidx.compose.ui.c.a alignment = androidx.compose.ui.c.a_5;
            // Outer column holding the header row and the method groups
            z0 columnMeasurePolicy = g0.a(columnArrangement, alignment.k(), composer, 0);
            int columnKeyHash = Long.hashCode(m.b(composer, 0));
            f0 columnLocals = composer.t();
            r columnModifier = androidx.compose.ui.m.h(composer, modifierCompanion);
            androidx.compose.ui.node.t.a uiNode = androidx.compose.ui.node.t.P0;
            Function0 columnFactory = uiNode.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(columnFactory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r columnUpdater = b6.c(composer);
            b6.g(columnUpdater, columnMeasurePolicy, uiNode.m());
            b6.g(columnUpdater, columnLocals, uiNode.o());
            b6.g(columnUpdater, columnKeyHash, uiNode.l());
            b6.f(columnUpdater, uiNode.j());
            b6.g(columnUpdater, columnModifier, uiNode.n());
            k0 columnScope = k0.a_5;
            // Header row with the title and the total step count
            androidx.compose.ui.c.c_2 verticalAlignment = alignment.a();
            z0 rowMeasurePolicy = t3.b(arrangement.r(saltTheme.getSpacing(composer, 6).getRowGap()), verticalAlignment, composer, 48);
            int rowKeyHash = Long.hashCode(m.b(composer, 0));
            f0 rowLocals = composer.t();
            r rowModifier = androidx.compose.ui.m.h(composer, modifierCompanion);
            Function0 rowFactory = uiNode.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(rowFactory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r rowUpdater = b6.c(composer);
            b6.g(rowUpdater, rowMeasurePolicy, uiNode.m());
            b6.g(rowUpdater, rowLocals, uiNode.o());
            b6.g(rowUpdater, rowKeyHash, uiNode.l());
            b6.f(rowUpdater, uiNode.j());
            b6.g(rowUpdater, rowModifier, uiNode.n());
            androidx.compose.foundation.layout.w3 rowScope = x3.a_5;
            r titleModifier = ModifierExtensions.mergeDescendantsIf$default(androidx.compose.foundation.z0.c(rowScope.b(modifierCompanion), false,
                    null, 3, null), false, 1, null);
            sd.h(androidx.compose.ui.res.h.c(ResourceIds.method_title, composer, 0), titleModifier, 0L, null, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, saltTheme.getTypography(composer, 6).getCardTitle(), composer, 0, 0, 131068);
            // groups is iterated twice: first to total the steps for the header, then to emit each
            // group.
            Iterable<RecipeDetails.Method> groups = methodGroups;
            int stepCount = 0;
            // Counts steps in every group, including groups without a name, so groups of 3 and 2
            // steps give 5.
            for (RecipeDetails.Method method2 : groups) {
                stepCount += method2.getMethodGroupSteps().size();
            }
            r countModifier = androidx.compose.foundation.z0.c(rowScope.b(r.M0), false, null, 3, null);
            // stepCount is passed both as the quantity to h.b and as the only format argument, so
            // 5 steps pass 5 twice, and an empty list passes 0.
            sd.h(androidx.compose.ui.res.h.b(StyleIds.method_steps_count, stepCount, new Object[]{stepCount}, composer, 0), countModifier, 0L,
                    null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, SaltTheme.INSTANCE.getTypography(composer, 6).getCardSubtitle(), composer, 0, 0,
                    131068);
            // Closes the header row before the group loop, so group titles and steps become
            // children of the outer column.
            composer.x();
            // Opens the bracket around the whole group loop, which is closed by composer.R() after
            // it.
            composer.X(-1362136117);
            for (RecipeDetails.Method method22 : groups) {
                String methodGroupName = method22.getMethodGroupName();
                // Each branch opens its own key with X and closes it with R, so named and unnamed
                // groups stay distinct. A null name emits nothing.
                if (methodGroupName == null) {
                    composer.X(299576297);
                    composer.R();
                } else {
                    composer.X(299576298);
                    sd.h(methodGroupName, androidx.compose.foundation.z0.c(r.M0, false, null, 3, null), 0L, null, 0L, null, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, SaltTheme.INSTANCE.getTypography(composer, 6).getGroupTitle(), composer, 48, 0, 131068);
                    Unit unit = Unit.INSTANCE;
                    composer.R();
                }
                // Opens the bracket around this group's steps, which is closed by R after the step
                // loop.
                composer.X(-1362126827);
                // index resets for each group, so step numbering starts again at 1 in every group.
                int index = 0;
                for (Object stepObject : method22.getMethodGroupSteps()) {
                    int stepNumber = index + 1;
                    // index can only turn negative after int overflow past Integer.MAX_VALUE
                    // steps, which throwIndexOverflow reports.
                    if (index < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                    }
                    RecipeDetails.MethodStep step = (RecipeDetails.MethodStep) stepObject;
                    r stepBaseModifier = androidx.compose.foundation.z0.c(r.M0, false, null, 3, null);
                    // The block is built and stored with composer.v only when composer.E() returns
                    // the value of r.a_5.a(). Any other returned object is used as the block as it
                    // is.
                    Object semanticsBlock = composer.E();
                    if (semanticsBlock == androidx.compose.runtime.r.a_5.a()) {
                        semanticsBlock = (Function1<j1, Unit>) semantics -> emptySemantics(semantics);
                        composer.v(semanticsBlock);
                    }
                    // Merges the step label and text into one semantics node
                    r stepModifier = a0.c(stepBaseModifier, true, (Function1) semanticsBlock);
                    k stepArrangement = k.a;
                    SaltTheme stepTheme = SaltTheme.INSTANCE;
                    z0 stepMeasurePolicy = g0.a(stepArrangement.r(stepTheme.getSpacing(composer, 6).getColumnGap()), androidx.compose.ui.c.a_5.k(), composer, 0);
                    int stepKeyHash = Long.hashCode(m.b(composer, 0));
                    f0 stepLocals = composer.t();
                    r stepNodeModifier = androidx.compose.ui.m.h(composer, stepModifier);
                    androidx.compose.ui.node.t.a stepUiNode = androidx.compose.ui.node.t.P0;
                    Function0 stepFactory = stepUiNode.k();
                    if (composer.k() == null) {
                        m.d();
                    }
                    // Each step gets its own column node, opened here and closed by composer.x()
                    // after its two texts, so the label and the text sit together under
                    // stepModifier.
                    composer.J();
                    if (composer.f()) {
                        composer.M(stepFactory);
                    } else {
                        composer.u();
                    }
                    androidx.compose.runtime.r stepUpdater = b6.c(composer);
                    b6.g(stepUpdater, stepMeasurePolicy, stepUiNode.m());
                    b6.g(stepUpdater, stepLocals, stepUiNode.o());
                    b6.g(stepUpdater, stepKeyHash, stepUiNode.l());
                    b6.f(stepUpdater, stepUiNode.j());
                    b6.g(stepUpdater, stepNodeModifier, stepUiNode.n());
                    k0 stepColumnScope = k0.a_5;
                    // The label comes from method_step_number formatted with stepNumber, so the
                    // second step of a group has index 1 and shows 2.
                    sd.h(androidx.compose.ui.res.h.d(ResourceIds.method_step_number, new Object[]{stepNumber}, composer, 0), null,
                            0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, stepTheme.getTypography(composer, 6).getStepLabel(),
                            composer, 0, 0, 131070);
                    // The step text follows its label in body style, spaced by the theme's column
                    // gap.
                    sd.h(step.getText(), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            stepTheme.getTypography(composer, 6).getBody(), composer, 0, 0, 131070);
                    composer.x();
                    // index takes stepNumber, so the next step in the group is numbered one
                    // higher.
                    index = stepNumber;
                }
                composer.R();
            }
            composer.R();
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static final void MethodCard(r modifier, List<RecipeDetails.Method> methodGroups, androidx.compose.runtime.r rVar, int i, int i2) {
        // Throws NullPointerException at once on a null list.
        methodGroups.getClass();
        androidx.compose.runtime.r h = rVar.h(1178988188);
        // Flag handling matches IngredientsCard: bit 0 of i2 defaults the modifier to r.M0 and
        // sets bits 1 and 2 of i3. Otherwise bits 1–2 and 4–5 of i3 come from the checks on
        // modifier and methodGroups, with bit 6 of i choosing h.G over h.W.
        int modifierDefaulted = i2 & 1;
        int i3;
        if (modifierDefaulted != 0) {
            i3 = i | 6;
        } else if ((i & 6) == 0) {
            i3 = (h.W(modifier) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i & 0x30) == 0) {
            i3 |= ((i & 0x40) == 0 ? h.W(methodGroups) : h.G(methodGroups)) ? 32 : 16;
        }
        // This is false only when i3 & 0x13 equals 18 (for example i3 = 0x12), which sends control
        // to h.N() instead of building the box.
        if (h.r((i3 & 0x13) != 18, i3 & 1)) {
            if (modifierDefaulted != 0) {
                modifier = r.M0;
            }
            if (t.j()) {
                t.m(1178988188, i3, -1,
                        "com.renmero.mobile.android.feature.recipes.ui.composables.MethodCard (MethodCard.kt:30)");
            }
            // The content lambda captures methodGroups and forwards the scope, composer and
            // changed flags to methodCardContent.
            SaltBoxKt.SaltBox(v6.a(a4.h(modifier, 0.0F, 1, null), "recipe-details-method"),
                    false, false, null,
                    p.d(-2043190899, true,
                    (Function3) (scope, composer, changed) -> methodCardContent(methodGroups, (y) scope, (androidx.compose.runtime.r) composer,
                    (Integer) changed), h, 54), h, 24576, 14);
            if (t.j()) {
                t.l();
            }
        } else {
            h.N();
        }
        s4 restartScope = h.l();
        if (restartScope != null) {
            // modifier is reassigned above, so this effectively final copy holds the possibly
            // defaulted modifier for the lambda. No lambda is registered when h.l() returns null.
            r modifier2 = modifier;
            restartScope.a((composer, force) -> restartMethodCard(modifier2, methodGroups, i, i2, composer, force));
        }
    }

    /**
     * Throws NullPointerException on a null receiver and otherwise sets nothing on it.
     */
    public static final Unit emptySemantics(j1 it) {
        it.getClass();
        return Unit.INSTANCE;
    }
}
