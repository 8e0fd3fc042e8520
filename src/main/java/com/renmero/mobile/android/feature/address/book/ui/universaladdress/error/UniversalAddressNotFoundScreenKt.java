/*
 * Builds an error screen from composable functions. NotFoundScreen folds argument checks into
 * changedFlags, runs onScreenResumed on each ON_RESUME event, and passes kb.f a top bar with a
 * back button and content showing an EmptyOrErrorScreen with primary and retry buttons. When
 * composer.r returns false, composer.N takes the body's place. Afterwards, a scope returned by
 * composer.l() gets a lambda that repeats the call.
 */
package com.renmero.mobile.android.feature.address.book.ui.universaladdress.error;

import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.h3;
import androidx.compose.material3.kb;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.res.h;
import androidx.lifecycle.Lifecycle;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.ui.AppBarKt;
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.EmptyOrErrorScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class UniversalAddressNotFoundScreenKt {
    public static final void NotFoundScreen(Function0 onBackClick, Function0 onPrimaryButtonClick, Function0 onRetryButtonClick, String title, String description, Function0 onScreenResumed, r rVar, int changed) {
        int changedFlags = changed;
        r composer = rVar.h(1742232293);
        // Each argument owns a bit slot: 6, 0x30, 0x180, 0xc00, 0x6000 and 0x30000 in parameter
        // order. A slot already nonzero in changed is kept; an empty slot gets the higher value
        // when composer.G or composer.W returns true, and the lower value otherwise.
        if ((changed & 6) == 0) {
            changedFlags = (composer.G(onBackClick) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            changedFlags |= composer.G(onPrimaryButtonClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            changedFlags |= composer.G(onRetryButtonClick) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            changedFlags |= composer.W(title) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            changedFlags |= composer.W(description) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            changedFlags |= composer.G(onScreenResumed) ? 131072 : 65536;
        }
        // 0x12493 is 74899; the test is false only when every slot's lower bit
        // (2+16+128+1024+8192+65536 = 74898) is set and bit 0 is clear.
        if (composer.r((0x12493 & changedFlags) != 74898, changedFlags & 1)) {
            // t.m and t.l bracket the body only when t.j() returns true; the t.m string names the
            // Kotlin function and source line.
            if (t.j()) {
                t.m(1742232293, changedFlags, -1, "com.renmero.mobile.android.feature.address.book.ui.universaladdress.error.UniversalAddressNotFoundScreen (UniversalAddressNotFoundActivity.kt:116)");
            }
            Lifecycle.Event lifecycleEvent = Lifecycle.Event.ON_RESUME;
            // 0x70000 isolates the onScreenResumed slot, and this equals 131072 only for exactly
            // 0x20000, not 0x10000 or 0x30000.
            boolean resumeCallbackChanged = (changedFlags & 0x70000) == 131072;
            Object onResume = composer.E();
            // Rebuild the remembered resume callback only when onScreenResumed changed.
            if (resumeCallbackChanged || onResume == r.a.a()) {
                onResume = (Function0) () -> NotFoundScreen$lambda$0(onScreenResumed);
                composer.v(onResume);
            }
            // LifecycleEventEffect runs onResume at each ON_RESUME, so onScreenResumed fires on
            // first display and on every return to the screen.
            androidx.lifecycle.compose.LifecycleEffectKt.LifecycleEventEffect(lifecycleEvent, null, (Function0) onResume, composer, 6, 2);
            // The p.d keys -1466579295 and 973197110 match the keys that NotFoundScreenTopBar and
            // NotFoundScreenContent pass to t.m; the top bar captures onBackClick, and the content
            // captures the texts and both button callbacks.
            kb.f(null,
                    androidx.compose.runtime.internal.p.d(-1466579295, true,
                    (Function2) (given0, given1) -> NotFoundScreenTopBar(onBackClick, (r) given0, (Integer) given1), composer, 54),
                    null, null, null, 0, 0L, 0L, null,
                    androidx.compose.runtime.internal.p.d(973197110, true,
                    (kotlin.jvm.functions.Function3) (given0, given1, given2) -> NotFoundScreenContent(title, description, onPrimaryButtonClick, onRetryButtonClick, (h3) given0, (r) given1, (Integer) given2), composer, 54),
                    composer, 805306416, 509);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        // The repeat lambda receives the original changed, not changedFlags, so a repeated call
        // recomputes every slot.
        s4 scope = composer.l();
        if (scope != null) {
            scope.a((given0, given1) -> NotFoundScreen$lambda$1(onBackClick, onPrimaryButtonClick, onRetryButtonClick, title, description, onScreenResumed, changed, given0, (Integer) given1));
        }
    }

    /**
     * Runs the callback and returns Unit, so it can serve as a Function0 for the resume effect.
     */
    public static final Unit NotFoundScreen$lambda$0(Function0 $onEnter) {
        $onEnter.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Ignores i and calls NotFoundScreen again with w3.a(changed | 1); for example, changed 0
     * becomes w3.a(1).
     */
    public static Unit NotFoundScreen$lambda$1(Function0 $onBackClick, Function0 $onPrimaryButtonClick, Function0 $onRetryButtonClick, String $title, String $description, Function0 $onScreenResumed, int $$changed, r $composer, int i) {
        NotFoundScreen($onBackClick, $onPrimaryButtonClick, $onRetryButtonClick, $title, $description, $onScreenResumed, $composer, w3.a($$changed | 1));
        return Unit.INSTANCE;
    }

    public static Unit NotFoundScreenContent(String title, String description, Function0 onPrimaryButtonClick, Function0 onRetryButtonClick, h3 innerPadding, r composer, int changed) {
        // Only innerPadding gets a slot check here; the other values arrive captured. The test
        // below is false only when bits 1 and 4 are set and bit 0 is clear.
        if ((changed & 6) == 0) {
            changed |= composer.W(innerPadding) ? 4 : 2;
        }
        if (composer.r((changed & 0x13) != 18, changed & 1)) {
            if (t.j()) {
                t.m(973197110, changed, -1, "com.renmero.mobile.android.feature.address.book.ui.universaladdress.error.UniversalAddressNotFoundScreen.<anonymous> (UniversalAddressNotFoundActivity.kt:129)");
            }
            // Button labels come from two string resources; the primary and retry callbacks follow
            // them in that order.
            EmptyOrErrorScreenKt.EmptyOrErrorScreen(e3.l(androidx.compose.ui.r.M0, innerPadding), title, DrawableIds.addressNotFoundIllustration, 0L, null, description, h.c(ResourceIds.addressNotFoundPrimaryButton, composer, 0), h.c(ResourceIds.addressNotFoundRetryButton, composer, 0), onPrimaryButtonClick, onRetryButtonClick, composer, 0, 24);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit NotFoundScreenTopBar(Function0 onBackClick, r composer, int changed) {
        // False only when the low two bits are binary 10, e.g. changed 2 or 6.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-1466579295, changed, -1, "com.renmero.mobile.android.feature.address.book.ui.universaladdress.error.UniversalAddressNotFoundScreen.<anonymous> (UniversalAddressNotFoundActivity.kt:123)");
            }
            AppBarKt.appBarWithBackButton(h.c(ResourceIds.addressNotFoundTitle, composer, 0), onBackClick, null, null, null, composer, 0, 28);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static final void access$NotFoundScreen(Function0 onBackClick, Function0 onPrimaryButtonClick, Function0 onRetryButtonClick, String title, String description, Function0 onScreenResumed, r composer, int changed) {
        NotFoundScreen(onBackClick, onPrimaryButtonClick, onRetryButtonClick, title, description, onScreenResumed, composer, changed);
    }
}
