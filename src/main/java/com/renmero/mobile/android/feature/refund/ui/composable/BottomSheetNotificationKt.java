/*
 * Shows the notifications of a NotificationHandler in a popup placed by
 * ZeroOffsetPositionProvider, whose position method returns offset zero whatever the anchor and
 * sizes. BottomSheetNotification first builds the flags value i10 from i_. A null handler leads to
 * no popup at all, while a non-null one is given to y.n with a content lambda that calls
 * notificationPopupContent, which hands the handler to SaltNotifications. When rVarH.l() returns a
 * non-null value, restartBottomSheetNotification is registered on it, so the same call can run
 * again with the original handler and i_.
 */
package com.renmero.mobile.android.feature.refund.ui.composable;

import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.window.y;

import com.renmero.mobile.android.salt.components.notifications.NotificationHandler;
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class BottomSheetNotificationKt {
    public static final void BottomSheetNotification(NotificationHandler notificationHandler, r rVar, int i_) {
        int i10;
        r rVarH = rVar.h(982808845);
        if ((i_ & 6) == 0) {
            // The handler's bits are computed only when bits 6 of i_ are clear. Bit 8 of i_ picks
            // which of the two checks on the handler is used, and a true result ORs in 4 where a
            // false one ORs in 2. For example, i_ = 0 with a true check gives i10 = 4.
            i10 = (((i_ & 8) == 0 ? rVarH.W(notificationHandler) : rVarH.G(notificationHandler)) ? 4 : 2) | i_;
        } else {
            i10 = i_;
        }
        // Continuing the example, i10 = 4 gives 4 & 3 = 0, which is not 2, so the first argument
        // is true.
        if (rVarH.r((i10 & 3) != 2, i10 & 1)) {
            if (t.j()) {
                t.m(982808845, i10, -1, "com.renmero.mobile.android.feature.refund.ui.composable.BottomSheetNotification (BottomSheetNotification.kt:13)");
            }
            // A null handler takes a branch with its own key, 66340571 against 66340572, and emits
            // nothing between the two calls.
            if (notificationHandler == null) {
                rVarH.X(66340571);
                rVarH.R();
            } else {
                rVarH.X(66340572);
                y.n(
                        new ZeroOffsetPositionProvider(),
                        null,
                        null,
                        p.d(-189568988,
                                true,
                                (Function2<r, Integer, Unit>) (composer, changed) -> notificationPopupContent(notificationHandler, composer, changed),
                                rVarH,
                                54),
                        rVarH,
                        3072,
                        6);
                rVarH.R();
            }
            if (t.j()) {
                t.l();
            }
        } else {
            rVarH.N();
        }
        s4 rVarL = rVarH.l();
        if (rVarL == null) {
            return;
        }
        // The lambda captures the original i_, not i10, and restartBottomSheetNotification ORs 1
        // into it before passing it through w3.a.
        rVarL.a((composer, changed) -> restartBottomSheetNotification(notificationHandler, i_, composer, changed));
    }

    /**
     * Runs only from the popup built in the non-null branch, so the captured handler given to
     * SaltNotifications is never null. When composer.r returns false for the (invocation & 3) != 2
     * test, composer.N() runs instead.
     */
    public static final Unit notificationPopupContent(NotificationHandler $notificationHandler, r composer, int invocation) {
        if (composer.r((invocation & 3) != 2, invocation & 1)) {
            if (t.j()) t.m(-189568988, invocation, -1, "com.renmero.mobile.android.feature.refund.ui.composable.BottomSheetNotification.<anonymous>.<anonymous> (BottomSheetNotification.kt:17)");
            SaltNotificationsKt.SaltNotifications($notificationHandler, false, composer, 0, 2);
            if (t.j()) t.l();
        } else composer.N();
        return Unit.INSTANCE;
    }

    public static Unit restartBottomSheetNotification(NotificationHandler $notificationHandler, int $$changed, r composer, int invocation) {
        BottomSheetNotification($notificationHandler, composer, w3.a($$changed | 1));
        return Unit.INSTANCE;
    }
}
