/*
 * Holds one composable lambda, built once into a static field through p.b with its numeric key and
 * read back through the instance getter. Its body calls sd.h with h.c(ResourceIds.HEADER_TITLE,
 * ...) and SaltTheme's header typography style.
 */
package com.renmero.mobile.android.feature.address.search.ui;

import androidx.compose.material3.sd;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;
import androidx.compose.ui.res.h;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AddAddressUkBackupScreenComposables {

    @NotNull
    public static final AddAddressUkBackupScreenComposables INSTANCE = new AddAddressUkBackupScreenComposables();

    @NotNull
    public static Function2<r, Integer, Unit> lambda$1057239245 = p.b(1057239245, false, new Function2<r, Integer, Unit>() {
        public final void invoke(@Nullable r composer, int i) {
            // The first argument is (i & 3) != 2; for example, i = 2 gives false and i = 3 gives
            // true. When composer.r returns false, the body is skipped and composer.N runs
            // instead.
            if (composer.r((i & 3) != 2, i & 1)) {
                // t.m before the body and t.l after it run only when t.j() returns true.
                if (t.j()) {
                    t.m(1057239245, i, -1, "com.renmero.mobile.android.feature.address.search.ui.ComposableSingletons$AddAddressUkBackupScreenKt.lambda$1057239245.<anonymous> (AddAddressUkBackupScreen.kt:267)");
                }
                sd.h(h.c(ResourceIds.HEADER_TITLE, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, SaltTheme.INSTANCE.getTypography(composer, 6).getHeaderStyle(), composer, 0, 0, 131070);
                if (t.j()) {
                    t.l();
                    return;
                }
                return;
            }
            composer.N();
        }

        @Override // kotlin.jvm.functions.Function2
        public Unit invoke(r composer, Integer num) {
            invoke(composer, num.intValue());
            return Unit.INSTANCE;
        }
    });

    @NotNull
    public final Function2<r, Integer, Unit> getLambda$1057239245() {
        return lambda$1057239245;
    }
}
