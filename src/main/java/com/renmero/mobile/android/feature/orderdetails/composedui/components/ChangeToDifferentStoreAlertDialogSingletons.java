/*
 * Supplies three prebuilt content lambdas for the change-store alert, each held in a static field
 * and built once when the class loads. The title and message bodies turn a ResourceIds entry into
 * a String with h.c and pass it, with the matching SaltTheme typography style, to sd.h. The
 * preview body calls ChangeToDifferentStoreAlertDialog with true and two no-op callbacks. Every
 * body does its work only when the low two bits of changed are not binary 10, and calls
 * composer.N() otherwise.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.components;

import androidx.compose.material3.sd;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;
import androidx.compose.ui.res.h;
import androidx.compose.ui.text.j4;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.util.extensions.ModifierExtensions;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChangeToDifferentStoreAlertDialogSingletons {
    public static final ChangeToDifferentStoreAlertDialogSingletons INSTANCE = new ChangeToDifferentStoreAlertDialogSingletons();
    /**
     * Each field gives p.b the same int key that its body later passes to t.m, for example
     * 1353594751 for titleContent; the lambda only casts its two arguments and forwards them.
     */
    public static Function2 titleSlot = p.b(1353594751, false, (Function2) (composer, changed) -> titleContent((r) composer, (Integer) changed));
    public static Function2 messageSlot = p.b(1476498688, false, (Function2) (composer, changed) -> messageContent((r) composer, (Integer) changed));
    public static Function2 dialogPreview = p.b(50749692, false, (Function2) (composer, changed) -> previewContent((r) composer, (Integer) changed));

    public static Unit previewContent(r composer, int changed) {
        // The test is false only when changed & 3 equals 2, so changed 2 goes to composer.N()
        // while 0, 1 or 3 run the body; changed & 1 is passed alongside.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(50749692, changed, -1,
                        "com.renmero.mobile.android.feature.orderdetails.composedui.components.ComposableSingletons$ChangeToDifferentStoreAlertDialogKt.lambda$50749692.<anonymous> (ChangeToDifferentStoreAlertDialog.kt:67)");
            }
            // Only when E() returns the same object as r.a.a() is a new no-op lambda made and
            // handed to v; any other value from E() is used as the callback as it is.
            Object dismissAction = composer.E();
            r.a companion = r.a;
            if (dismissAction == companion.a()) {
                dismissAction = (Function0) () -> onPreviewDismiss();
                composer.v(dismissAction);
            }
            Function0 onDismiss = (Function0) dismissAction;
            Object confirmAction = composer.E();
            if (confirmAction == companion.a()) {
                confirmAction = (Function0) () -> onPreviewConfirm();
                composer.v(confirmAction);
            }
            // 438 is 6 + 48 + 384, so the 6, 0x30 and 0x180 bit groups are all set, one for each
            // of the three arguments.
            ChangeToDifferentStoreAlertDialogKt.ChangeToDifferentStoreAlertDialog(true, onDismiss, (Function0) confirmAction, composer, 438);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit messageContent(r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(1476498688, changed, -1,
                        "com.renmero.mobile.android.feature.orderdetails.composedui.components.ComposableSingletons$ChangeToDifferentStoreAlertDialogKt.lambda$1476498688.<anonymous> (ChangeToDifferentStoreAlertDialog.kt:40)");
            }
            sd.h(h.c(ResourceIds.change_store_message, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, SaltTheme.INSTANCE.getTypography(composer, 6).getBody(), composer, 0, 0, 131070);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit titleContent(r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(1353594751, changed, -1,
                        "com.renmero.mobile.android.feature.orderdetails.composedui.components.ComposableSingletons$ChangeToDifferentStoreAlertDialogKt.lambda$1353594751.<anonymous> (ChangeToDifferentStoreAlertDialog.kt:33)");
            }
            String title = h.c(ResourceIds.change_store_title, composer, 0);
            j4 style = SaltTheme.INSTANCE.getTypography(composer, 6).getTitle();
            // The final mask 131068 differs from messageContent's 131070 only in the bit worth 2,
            // and the one argument difference is that a modifier is passed second here instead of
            // null.
            sd.h(title, ModifierExtensions.mergeDescendantsIf$default(androidx.compose.ui.r.M0, false, 1, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, style, composer, 0, 0, 131068);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Both preview callbacks do nothing but return Unit.
     */
    public static final Unit onPreviewDismiss() {
        return Unit.INSTANCE;
    }

    public static final Unit onPreviewConfirm() {
        return Unit.INSTANCE;
    }

    public final Function2 getTitleSlot() {
        return titleSlot;
    }

    public final Function2 getMessageSlot() {
        return messageSlot;
    }
}
