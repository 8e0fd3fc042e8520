/*
 * Supplies the title and message content for the cancel-order alert dialog. Each public static
 * field wraps one method through p.b. title reads the ResourceIds.cancelOrderTitle string and
 * passes it to sd.h with the theme's title style. message does the same with
 * ResourceIds.cancelOrderMessage and the body style. Both methods share one shape: the body runs
 * only when the guard passes, else composer.N() is called.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.components;

import androidx.compose.material3.sd;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;
import androidx.compose.ui.text.j4;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.util.extensions.ModifierExtensions;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CancelOrderAlertDialogComposables {
    public static final CancelOrderAlertDialogComposables INSTANCE = new CancelOrderAlertDialogComposables();
    /**
     * titleContent wraps title under key 1242511915, the same key title passes to t.m.
     * messageContent pairs -1797673364 with message in the same way.
     */
    public static Function2 titleContent = p.b(1242511915, false,
            (Function2) (composer, changed) -> title((r) composer, (Integer) changed));
    public static Function2 messageContent = p.b(-1797673364, false,
            (Function2) (composer, changed) -> message((r) composer, (Integer) changed));

    public static Unit title(r composer, int changed) {
        // The body runs only when composer.r returns true for the test (changed & 3) != 2 together
        // with changed & 1; otherwise composer.N() is called and no text is passed on. t.m and t.l
        // are called only when t.j() is true, so each t.m before the body has a matching t.l after
        // it.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(1242511915, changed, -1,
                        "com.renmero.mobile.android.feature.orderdetails.composedui.components.ComposableSingletons$CancelOrderAlertDialogKt.lambda$1242511915.<anonymous> (CancelOrderAlertDialog.kt:30)");
            }
            String text = androidx.compose.ui.res.h.c(ResourceIds.cancelOrderTitle, composer, 0);
            j4 textStyle = SaltTheme.INSTANCE.getTypography(composer, 6).getTitleStyle();
            // Unlike message, title passes a modifier built by mergeDescendantsIf$default from
            // androidx.compose.ui.r.M0 with false. The final int argument also differs from the
            // one in message.
            sd.h(text, ModifierExtensions.mergeDescendantsIf$default(androidx.compose.ui.r.M0, false, 1, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, textStyle, composer, 0, 0, 131068);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit message(r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-1797673364, changed, -1,
                        "com.renmero.mobile.android.feature.orderdetails.composedui.components.ComposableSingletons$CancelOrderAlertDialogKt.lambda$-1797673364.<anonymous> (CancelOrderAlertDialog.kt:37)");
            }
            String text = androidx.compose.ui.res.h.c(ResourceIds.cancelOrderMessage, composer, 0);
            j4 textStyle = SaltTheme.INSTANCE.getTypography(composer, 6).getBodyStyle();
            // Body style and a null modifier are used here, so the message text gets no extra
            // modifier.
            sd.h(text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, textStyle, composer, 0, 0, 131070);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Both getters return the shared static fields, so every caller receives the same wrapped
     * instance.
     */
    public final Function2 getMessageContent() {
        return messageContent;
    }

    public final Function2 getTitleContent() {
        return titleContent;
    }
}
