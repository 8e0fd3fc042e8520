/*
 * Holds one lazy-list item lambda, created once in a static field: it passes the
 * NO_PLACES_IN_LOCATION string, a modifier that e3.q builds from the theme's headerTop spacing,
 * and the theme's body typography to sd.h. The flag check, tracing and skip path follow the usual
 * composable pattern.
 */
package com.renmero.mobile.android.feature.address.map.ui;

import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.sd;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class AddAddressMapCandidateListComposableSingletons {
    public static final AddAddressMapCandidateListComposableSingletons INSTANCE = new AddAddressMapCandidateListComposableSingletons();
    public static Function3 candidateListHeaderLambda = ComposableLambdaKt.composableLambdaInstance(-212693266, false,
            (Function3<LazyItemScope, Composer, Integer, Unit>) (item, composer, changed) -> candidateListHeaderContent(item, composer, changed));

    public static Unit candidateListHeaderContent(LazyItemScope item, Composer composer, int changed) {
        // Throws NullPointerException if the item scope is null.
        item.getClass();
        // Skips only when bit 4 is set and bit 0 is clear: changed = 16 skips, while 17 or 0 runs
        // the body.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-212693266, changed, -1, "com.renmero.mobile.android.feature.address.map.ui.ComposableSingletons$AddAddressMapCandidateListScreenKt.lambda$-212693266.<anonymous> (AddAddressMapCandidateListScreen.kt:203)");
            }
            // SaltTheme.INSTANCE is read once and used for both spacing and typography.
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            // Only the second float argument comes from the theme; the other three are 0.
            Modifier modifier = e3.q(Modifier.Companion, 0.0f, saltTheme.getSpacing(composer, 6).getHeaderTop(), 0.0f, 0.0f, 13, null);
            sd.h(StringResources_androidKt.stringResource(ResourceIds.NO_PLACES_IN_LOCATION, composer, 0), modifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, saltTheme.getTypography(composer, 6).getBody(), composer, 0, 0, 131068);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function3 getCandidateListHeaderLambda() {
        return candidateListHeaderLambda;
    }
}
