/*
 * Places caller content inside one layout node that FlowRowMeasurePolicy measures with a
 * horizontal and a vertical spacing. PriceFlowRowContent builds dirty bits for modifier, both
 * spacings and content, and substitutes r.M0 and h.g(0.0F) for arguments that were left out. It
 * keeps a FlowRowMeasurePolicy from composer.E() and rebuilds it only when a spacing slot records
 * a true comparison. It then writes five values to the node through b6 and invokes content before
 * composer.x(). The restart lambda calls PriceFlowRow with the resolved values.
 */
package com.renmero.mobile.android.lib.product.card.ui.info;

import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.r;
import androidx.compose.ui.unit.h;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class PriceFlowRowKt {

    // Re-invokes the composable when its restart scope is recomposed.
    public static Unit PriceFlowRow(r modifier, float horizontalSpacing, float verticalSpacing, Function2 content,
            int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        PriceFlowRowContent(modifier, horizontalSpacing, verticalSpacing, content, composer, w3.a(changed | 1),
                defaults);
        return Unit.INSTANCE;
    }

    public static final void PriceFlowRowContent(r modifier, float horizontalSpacing, float verticalSpacing,
            Function2 content, androidx.compose.runtime.r parentComposer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r composer = parentComposer.h(-1334636824);
        // Slots: modifier is bits 1-3, horizontalSpacing bits 4-6, verticalSpacing bits 7-9 and
        // content bits 10-12. Content has no defaults bit, so it is always compared with
        // composer.G when its slot is empty.
        int modifierDefault = defaults & 1;
        r currentModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = (composer.W(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        int horizontalSpacingDefault = defaults & 2;
        if (horizontalSpacingDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            // Spacings are compared with composer.b rather than W or G.
            dirty |= composer.b(horizontalSpacing) ? 32 : 16;
        }
        int verticalSpacingDefault = defaults & 4;
        if (verticalSpacingDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.b(verticalSpacing) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.G(content) ? 2048 : 1024;
        }
        if (composer.r((dirty & 0x493) != 1170, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = r.M0;
            }
            if (horizontalSpacingDefault != 0) {
                // An omitted spacing becomes h.g(0.0F). It is stored back into the parameter, so
                // both the measure policy and the restart lambda see the zero value.
                horizontalSpacing = h.g(0.0F);
            }
            if (verticalSpacingDefault != 0) {
                verticalSpacing = h.g(0.0F);
            }
            if (t.j()) {
                t.m(-1334636824, dirty, -1,
                        "com.renmero.mobile.android.lib.product.card.ui.info.PriceFlowRow (PriceFlowRow.kt:41)");
            }
            // A slot counts as changed only at exactly 32 (bits 4-6) or 256 (bits 7-9). For
            // example, 16 and 128 give 0 and the stored policy is kept. The default markers 0x30
            // and 0x180 also differ from 32 and 256, so defaulted spacings never force a new
            // policy.
            int spacingChanged = ((dirty & 0x70) == 32 ? 1 : 0) | ((dirty & 0x380) == 256 ? 1 : 0);
            Object remembered = composer.E();
            // A new policy is made when a spacing changed or when composer.E() returns the same
            // object as r.a.a().
            if (spacingChanged != 0 || remembered == androidx.compose.runtime.r.a.a()) {
                remembered = new FlowRowMeasurePolicy(horizontalSpacing, verticalSpacing, null);
                composer.v(remembered);
            }
            FlowRowMeasurePolicy measurePolicy = (FlowRowMeasurePolicy) remembered;
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            r materializedModifier = androidx.compose.ui.m.h(composer, currentModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeConstructor = nodeCompanion.k();
            int contentFlags = (dirty >> 9 & 0xe | dirty << 3 & 0x70) << 6 & 0x380 | 6;
            // m.d() is called when composer.k() returns null, before composer.J().
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            // composer.f() chooses between composer.M with the node constructor and composer.u().
            if (composer.f()) {
                composer.M(nodeConstructor);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r updater = b6.c(composer);
            // The policy, local map, key hash, nodeCompanion.j() and materialized modifier are
            // written in that order, and content runs only after all five writes.
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            content.invoke(composer, contentFlags >> 6 & 0xe);
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        // The lambda captures the spacings after default substitution, together with the original
        // changed and defaults.
        float finalVerticalSpacing = verticalSpacing;
        s4 scope = composer.l();
        if (scope != null) {
            r finalModifier = currentModifier;
            float finalHorizontalSpacing = horizontalSpacing;
            scope.a((nextComposer, nextForce) -> PriceFlowRow(finalModifier, finalHorizontalSpacing,
                    finalVerticalSpacing, content, changed, defaults, nextComposer, nextForce));
        }
    }
}
