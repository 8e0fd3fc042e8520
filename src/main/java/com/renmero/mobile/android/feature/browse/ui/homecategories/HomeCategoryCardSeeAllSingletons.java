/*
 * Holds one shared composable lambda that draws the label of the "see all" card. The lambda is
 * created once in a static field through p.b with key -1780422301 and calls seeAllLabel.
 * seeAllLabel emits a layout node and places the see_all resource string inside it, in the theme's
 * label typography. Code reads the lambda through getSeeAllLabelLambda or the field itself.
 */
package com.renmero.mobile.android.feature.browse.ui.homecategories;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.y;
import androidx.compose.foundation.layout.z;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.text.j4;
import androidx.compose.ui.text.style.j;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class HomeCategoryCardSeeAllSingletons {
    /**
     * Single instance for calling getSeeAllLabelLambda; the lambda itself lives in a static field.
     */
    public static final HomeCategoryCardSeeAllSingletons INSTANCE = new HomeCategoryCardSeeAllSingletons();
    /**
     * Created when the class loads and then reused, so every reader gets the same lambda object.
     */
    public static Function3 seeAllLabelLambda = p.b(-1780422301, false,
            (Function3) (scope, composer, changed) -> seeAllLabel((y) scope, (androidx.compose.runtime.r) composer,
                    (Integer) changed));

    // Full-size box holding the centred "see all" label of the card.
    public static Unit seeAllLabel(y scope, androidx.compose.runtime.r composer, int changed) {
        scope.getClass();
        // Skipped only when composer.r gets false, which needs changed & 0x11 to equal 16: bit 4
        // set and bit 0 clear.
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-1780422301, changed, -1,
                        "com.renmero.mobile.android.feature.browse.ui.homecategories.ComposableSingletons$HomeCategoryCardSeeAllComposableKt.lambda$-1780422301.<anonymous> (HomeCategoryCardSeeAllComposable.kt:26)");
            }
            androidx.compose.ui.r.a companion = androidx.compose.ui.r.M0;
            androidx.compose.ui.r boxModifier = a4.d(companion, 0.0F, 1, null);
            z0 measurePolicy = androidx.compose.foundation.layout.t.h(c.a.e(), false);
            // Long.hashCode folds the 64-bit value from m.b into the int that is written as the
            // node's key hash below.
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materialized = androidx.compose.ui.m.h(composer, boxModifier);
            androidx.compose.ui.node.t.a nodeFactory = androidx.compose.ui.node.t.P0;
            Function0 constructor = nodeFactory.k();
            // m.d() is called when composer.k() returns null, before the node is started.
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            // composer.f() picks between M(constructor), which gets nodeFactory's constructor, and
            // u(); the b6 writes below run in both cases.
            if (composer.f()) {
                composer.M(constructor);
            } else {
                composer.u();
            }
            // The measure policy, locals, key hash and modifier are written through the updater in
            // that order; the label is emitted after them, and composer.x() follows the label.
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, measurePolicy, nodeFactory.m());
            b6.g(updater, localMap, nodeFactory.o());
            b6.g(updater, compositeKeyHash, nodeFactory.l());
            b6.f(updater, nodeFactory.j());
            b6.g(updater, materialized, nodeFactory.n());
            z boxScope = z.a;
            j4 baseStyle = SaltTheme.INSTANCE.getTypography(composer, 6).getLabel();
            j.a textAlignCompanion = j.b;
            // Copies the theme label style and changes only its text alignment, set from
            // textAlignCompanion.a().
            j4 labelStyle = j4.c(baseStyle, 0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null,
                    null, textAlignCompanion.a(), 0, 0L, null, null, null, 0, 0, null, 16744447, null);
            androidx.compose.ui.r textModifier = a4.h(companion, 0.0F, 1, null);
            int alignment = textAlignCompanion.a();
            // alignment comes from the same textAlignCompanion.a() as the alignment inside
            // labelStyle, so the text gets one alignment from both places.
            sd.h(androidx.compose.ui.res.h.c(ResourceIds.see_all, composer, 0), textModifier, 0L, null, 0L, null, null,
                    null, 0L, null, j.h(alignment), 0L, 0, false, 2, 0, null, labelStyle, composer, 48, 24576, 113660);
            composer.x();
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the static lambda, so each call gives the same object unless the non-final field is
     * reassigned.
     */
    public final Function3 getSeeAllLabelLambda() {
        return seeAllLabelLambda;
    }
}
