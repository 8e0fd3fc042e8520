/*
 * Holds three prebuilt content lambdas for the unable-to-add-items dialog in static fields keyed
 * -2096863029, -586841204 and -558638440, the same keys their bodies pass to t.m. The message and
 * title bodies turn ResourceIds.unable_add_items_message and unable_add_items_title into Strings
 * with h.c and pass them, with the body or title SaltTheme style, to sd.h. The preview body calls
 * showUnableAddItemsToBasketDialog with true and two no-op callbacks. Each body runs only when
 * changed & 3 is not 2 and calls composer.N() otherwise.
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

public final class UnableAddItemsToBasketDialogSingletons {
    public static final UnableAddItemsToBasketDialogSingletons INSTANCE = new UnableAddItemsToBasketDialogSingletons();
    public static Function2 titleSlot = p.b(-2096863029, false, (Function2) (composer, changed) -> titleContent((r) composer, (Integer) changed));
    public static Function2 messageSlot = p.b(-586841204, false, (Function2) (composer, changed) -> messageContent((r) composer, (Integer) changed));
    public static Function2 dialogPreview = p.b(-558638440, false, (Function2) (composer, changed) -> previewContent((r) composer, (Integer) changed));

    public static Unit messageContent(r composer, int changed) {
        // changed 2 skips to N(); 0, 1 and 3 run the body, and changed & 1 goes along as the
        // second argument.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-586841204, changed, -1,
                        "com.renmero.mobile.android.feature.orderdetails.composedui.components.ComposableSingletons$UnableAddItemsToBasketDialogKt.lambda$-586841204.<anonymous> (UnableAddItemsToBasketDialog.kt:33)");
            }
            sd.h(h.c(ResourceIds.unable_add_items_message, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0,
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
                t.m(-2096863029, changed, -1,
                        "com.renmero.mobile.android.feature.orderdetails.composedui.components.ComposableSingletons$UnableAddItemsToBasketDialogKt.lambda$-2096863029.<anonymous> (UnableAddItemsToBasketDialog.kt:26)");
            }
            String title = h.c(ResourceIds.unable_add_items_title, composer, 0);
            j4 style = SaltTheme.INSTANCE.getTypography(composer, 6).getTitle();
            // The modifier comes from mergeDescendantsIf$default on M0; the mask 131068 is 2 less
            // than the message body's 131070, matching that this call fills the second argument.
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

    public static Unit previewContent(r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-558638440, changed, -1,
                        "com.renmero.mobile.android.feature.orderdetails.composedui.components.ComposableSingletons$UnableAddItemsToBasketDialogKt.lambda$-558638440.<anonymous> (UnableAddItemsToBasketDialog.kt:60)");
            }
            // The result of E() is used as the callback unless it is the r.a.a() value, in which
            // case a fresh no-op lambda is made and given to v; the confirm slot below repeats
            // this.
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
            // 438 = 6 + 48 + 384 puts a value in each of the 6, 0x30 and 0x180 groups, one per
            // argument.
            UnableAddItemsToBasketDialog.showUnableAddItemsToBasketDialog(true, onDismiss, (Function0) confirmAction, composer, 438);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Preview callbacks only return Unit.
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
