/*
 * Shows the favorites error state and picks its look from the exception type: a ModelException
 * gets the offline screen with title, message, button text and offline drawable, anything else
 * gets the generic error screen with one message. Both variants hand onRetry on as the retry
 * action. errorRow puts the same screen into a single lazy-scope item, and the lambda helpers
 * re-run the screen with the captured arguments.
 */
package com.renmero.mobile.android.feature.favorites.ui;

import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.lazy.q0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.w3;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.res.h;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.domain.model.ModelException;
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.EmptyOrErrorScreenKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class FavoritesErrorScreenKt {
    public static final void FavoritesErrorScreen(final Function0<Unit> onRetry, final Throwable throwable, r parentComposer, final int changed) {
        int dirty;
        r composer = parentComposer.h(1262263103);
        // The dirty mask uses three bits per parameter: onRetry is compared into bits 1-3 (4 when
        // different, 2 when equal) and throwable into bits 4-6 (32 or 16), but only when the
        // caller left those bits empty in changed.
        if ((changed & 6) == 0) {
            dirty = (composer.G(onRetry) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.G(throwable) ? 32 : 16;
        }
        // 19 masks both low flags plus bit 0; the result equals 18 only when both arguments
        // compared equal and bit 0 is clear, and then the else branch runs instead of the body.
        if (composer.r((dirty & 19) != 18, dirty & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(1262263103, dirty, -1, "com.renmero.mobile.android.feature.favorites.ui.FavoritesErrorScreen (FavoritesErrorScreen.kt:22)");
            }
            if (throwable instanceof ModelException) {
                composer.X(1641567936);
                String title = h.c(ResourceIds.offline_error_title, composer, 0);
                String message = h.c(ResourceIds.offline_error_message, composer, 0);
                String buttonText = h.c(ResourceIds.offline_error_button, composer, 0);
                androidx.compose.ui.r modifier = e3.m(v6.a(androidx.compose.ui.r.M0, "favorites_offline_error"), SaltTheme.INSTANCE.getSpacing(composer, 6).getScreenPadding());
                // (dirty << 24) & 0xE000000 moves onRetry's bits (mask 14) to bits 25-27, the slot
                // of the ninth argument where onRetry sits; 664 sets bits 3, 4, 7 and 9, the
                // positions of the placeholder arguments 0L, null, null and null.
                EmptyOrErrorScreenKt.EmptyOrErrorScreen(modifier, title, DrawableIds.est_offline, 0L, null, message, buttonText, null, onRetry, null, composer, (dirty << 24) & 0xe000000, 664);
                composer.R();
            } else {
                composer.X(1642123053);
                // onRetry is the third argument here, so its bits move to 14 << 6 = 896.
                EmptyOrErrorScreenKt.GenericErrorScreen(e3.m(v6.a(androidx.compose.ui.r.M0, "favorites_general_error"), SaltTheme.INSTANCE.getSpacing(composer, 6).getScreenPadding()), h.c(ResourceIds.generic_error_message, composer, 0), onRetry, composer, (dirty << 6) & 896, 0);
                composer.R();
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            scope.a((nextComposer, force) -> FavoritesErrorScreen$lambda$2(onRetry, throwable, changed, nextComposer, (Integer) force));
        }
    }

    public static Unit FavoritesErrorScreen$lambda$2(Function0 onRetry, Throwable throwable, int changed, r composer, int force) {
        // OR-ing 1 into changed makes dirty & 19 odd, so it can never equal 18 and the re-run
        // always executes the body.
        FavoritesErrorScreen(onRetry, throwable, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static final void errorRow(q0 gridScope, final Throwable throwable, final Function0<Unit> onRetry) {
        q0.e(gridScope, null, null, p.b(1814210719, true,
                (kotlin.jvm.functions.Function3) (item, itemComposer, itemChanged) -> errorRow$lambda$3(onRetry, throwable,
                (androidx.compose.foundation.lazy.e) item, (r) itemComposer, (Integer) itemChanged)), 3, null);
    }

    public static Unit errorRow$lambda$3(Function0 onRetry, Throwable throwable, androidx.compose.foundation.lazy.e item, r composer, int changed) {
        // Checks bit 4 and bit 0 of changed; the call below passes 0, so FavoritesErrorScreen
        // compares both arguments itself.
        if (composer.r((changed & 17) != 16, changed & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(1814210719, changed, -1, "com.renmero.mobile.android.feature.favorites.ui.errorRow.<anonymous> (FavoritesErrorScreen.kt:49)");
            }
            FavoritesErrorScreen(onRetry, throwable, composer, 0);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }
}
