/*
 * Shows the universal-address learn-more screen as edge-to-edge Compose content inside AppTheme.
 * The screen gets a back callback that forwards to the activity's OnBackPressedDispatcher.
 * Injection and the saved-state setup come from InjectableActivity during super.onCreate, which
 * runs before the content is set.
 */
package com.renmero.mobile.android.feature.address.book.ui.universaladdress.learnmore;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;

import com.renmero.mobile.android.core.common.activity.BaseActivity;
import com.renmero.mobile.android.core.ui.AppThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UniversalAddressLearnMoreActivity extends InjectableActivity {
    public static final int $stable = BaseActivity.$stable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        final UniversalAddressLearnMoreActivity activity = this;
        // Enabled before super.onCreate and setContent so the window is already edge-to-edge when
        // any content is attached.
        EdgeToEdge.enable(activity);
        super.onCreate(savedInstanceState);

        // The null argument means no parent composition context is passed to setContent.
        androidx.activity.compose.ComponentActivityKt.setContent(activity, null, androidx.compose.runtime.internal.p.b(-1953317105, true, (Function2<r, Integer, Unit>) (composer, changed) -> {
            // When r returns false for these arguments, the lambda calls N and emits nothing. For
            // example, changed = 2 makes (changed & 3) != 2 false and changed & 1 equal to 0.
            if (!composer.r((changed & 3) != 2, changed & 1)) {
                composer.N();
                return Unit.INSTANCE;
            }

            if (t.j()) t.m(-1953317105, changed, -1, "com.renmero.mobile.android.feature.address.book.ui.universaladdress.learnmore.UniversalAddressLearnMoreActivity.onCreate.<anonymous> (UniversalAddressLearnMoreActivity.kt:32)");
            AppThemeKt.AppTheme(androidx.compose.runtime.internal.p.d(365373989, true, (Function2<r, Integer, Unit>) (composer0, changed0) -> {
                if (!composer0.r((changed0 & 3) != 2, changed0 & 1)) {
                    composer0.N();
                    return Unit.INSTANCE;
                }

                if (t.j()) t.m(365373989, changed0, -1, "com.renmero.mobile.android.feature.address.book.ui.universaladdress.learnmore.UniversalAddressLearnMoreActivity.onCreate.<anonymous>.<anonymous> (UniversalAddressLearnMoreActivity.kt:33)");
                // Back handler is remembered and only recreated when the activity instance changes.
                boolean activityChanged = composer0.G(activity);
                Object onBack = composer0.E();
                if (activityChanged || onBack == r.a_5.a()) {
                    onBack = (Function0<Unit>) () -> {
                        // Going through the dispatcher lets any enabled registered callbacks
                        // handle the press before the activity's default back behaviour.
                        activity.getOnBackPressedDispatcher().onBackPressed();
                        return Unit.INSTANCE;
                    };
                    composer0.v(onBack);
                }
                // Because the callback is the remembered instance, a recomposition with the same
                // activity hands the screen the same function object.
                UniversalAddressLearnMoreScreenKt.UniversalAddressLearnMoreScreen((Function0) onBack, null, composer0, 0, 2);
                if (t.j()) t.l();
                return Unit.INSTANCE;
            }, composer, 54), composer, 6);
            if (t.j()) t.l();
            return Unit.INSTANCE;
        }));
    }
}
