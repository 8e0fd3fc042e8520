/*
 * Holds prebuilt composable lambdas for the delete-list dialog: a dismiss label, a confirm label,
 * a message and a complete dialog body. Each static field wraps one render method in p.b under a
 * fixed key, and the getters return those same shared instances. Each render method passes a check
 * on the changed bits to composer.r. If the check passes it runs the body; otherwise it calls
 * composer.N. When t.j() is true, t.m and t.l surround the body, and t.m receives the key and a
 * source label. Label text comes from ResourceIds through h.c, and styles come from SaltTheme
 * typography.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.actions;

import androidx.compose.foundation.layout.w3;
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
import kotlin.jvm.functions.Function3;

public final class DeleteShoppingListDialogSingletons {

    public static final DeleteShoppingListDialogSingletons INSTANCE = new DeleteShoppingListDialogSingletons();

    /**
     * The row scope is cast to w3 and passed on, but the render method never reads it.
     */
    public static Function3 dismissButtonLambda = p.b(-1501992450, false,
            (Function3) (rowScope, composer, changed) -> renderDismissButton$lambda$0((w3) rowScope, (r) composer, (Integer) changed));

    public static Function3 confirmButtonLambda = p.b(-671338816, false,
            (Function3) (rowScope, composer, changed) -> renderConfirmButton$lambda$1((w3) rowScope, (r) composer, (Integer) changed));

    public static Function2 messageLambda = p.b(948527513, false,
            (Function2) (composer, changed) -> renderMessage$lambda$2((r) composer, (Integer) changed));

    public static Function2 bodyLambda = p.b(-363285697, false,
            (Function2) (composer, changed) -> renderDialogContent$lambda$4((r) composer, (Integer) changed));

    /**
     * The mask 17 compared with 16 tests bits 0 and 4 of changed. For changed 16, r receives
     * false. For changed 17 or 0, it receives true.
     */
    public static Unit renderDismissButton$lambda$0(w3 rowScope, r composer, int changed) {
        if (composer.r((changed & 17) != 16, changed & 1)) {
            if (t.j()) {
                t.m(-1501992450, changed, -1, "com.renmero.mobile.android.feature.shoppinglists.ui.actions.ComposableSingletons$DeleteShoppingListDialogKt.lambda$-1501992450.<anonymous> (DeleteShoppingListDialog.kt:57)");
            }
            String text = h.c(ResourceIds.deleteDialogDismissText, composer, 0);
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            // sd.h gets the dismiss text and the theme's button style. Every argument in between
            // is left as 0, null or false.
            sd.h(text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, saltTheme.getTypography(composer, 6).getButtonStyle(), composer, 0, 0, 131070);
            if (t.j()) {
                t.l();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        composer.N();
        return Unit.INSTANCE;
    }

    /**
     * This differs from the dismiss label only in its key, source label and the
     * ResourceIds.deleteDialogConfirmText string.
     */
    public static Unit renderConfirmButton$lambda$1(w3 rowScope, r composer, int changed) {
        if (composer.r((changed & 17) != 16, changed & 1)) {
            if (t.j()) {
                t.m(-671338816, changed, -1, "com.renmero.mobile.android.feature.shoppinglists.ui.actions.ComposableSingletons$DeleteShoppingListDialogKt.lambda$-671338816.<anonymous> (DeleteShoppingListDialog.kt:45)");
            }
            String text = h.c(ResourceIds.deleteDialogConfirmText, composer, 0);
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            sd.h(text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, saltTheme.getTypography(composer, 6).getButtonStyle(), composer, 0, 0, 131070);
            if (t.j()) {
                t.l();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        composer.N();
        return Unit.INSTANCE;
    }

    /**
     * A two-argument lambda has no scope bit, so the check uses mask 3 compared with 2 instead of
     * 17 with 16. For changed 2 the result is false, and for 0 or 3 it is true.
     */
    public static Unit renderMessage$lambda$2(r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(948527513, changed, -1, "com.renmero.mobile.android.feature.shoppinglists.ui.actions.ComposableSingletons$DeleteShoppingListDialogKt.lambda$948527513.<anonymous> (DeleteShoppingListDialog.kt:27)");
            }
            String text = h.c(ResourceIds.deleteListText, composer, 0);
            j4 textStyle = SaltTheme.INSTANCE.getTypography(composer, 6).getTitleStyle();
            // Unlike the button labels, the message gets a modifier from
            // mergeDescendantsIf$default on androidx.compose.ui.r.M0, and its last argument is
            // 131068 rather than 131070.
            sd.h(text, ModifierExtensions.mergeDescendantsIf$default(androidx.compose.ui.r.M0, false, 1, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 131068);
            if (t.j()) {
                t.l();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        composer.N();
        return Unit.INSTANCE;
    }

    public static Unit renderDialogContent$lambda$4(r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-363285697, changed, -1, "com.renmero.mobile.android.feature.shoppinglists.ui.actions.ComposableSingletons$DeleteShoppingListDialogKt.lambda$-363285697.<anonymous> (DeleteShoppingListDialog.kt:70)");
            }
            // A new no-op lambda is built and handed to composer.v only when composer.E() returns
            // the companion's a() value. Otherwise the object returned by E is used as the confirm
            // callback.
            Object onConfirm = composer.E();
            r.a companion = r.a_5;
            if (onConfirm == companion.a()) {
                onConfirm = (Function0) () -> renderDialogContent$lambda$4$lambda$2();
                composer.v(onConfirm);
            }
            Function0 onConfirmAction = (Function0) onConfirm;
            Object onDismiss = composer.E();
            // This follows the same pattern as onConfirm. The second value from E becomes the
            // dismiss callback.
            if (onDismiss == companion.a()) {
                onDismiss = (Function0) () -> renderDialogContent$lambda$4$lambda$3();
                composer.v(onDismiss);
            }
            // Both callbacks are the empty methods below, and the first argument is a literal.
            // Confirming or dismissing this dialog therefore changes nothing.
            DeleteShoppingListDialogKt.DeleteShoppingListDialog("Are you sure", onConfirmAction, (Function0) onDismiss, composer, 438);
            if (t.j()) {
                t.l();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        composer.N();
        return Unit.INSTANCE;
    }

    /**
     * Returns Unit without doing anything. This method and the next one are the bodies of the
     * stored confirm and dismiss lambdas.
     */
    public static final Unit renderDialogContent$lambda$4$lambda$2() {
        return Unit.INSTANCE;
    }

    public static final Unit renderDialogContent$lambda$4$lambda$3() {
        return Unit.INSTANCE;
    }

    /**
     * This getter and the two below return the static fields themselves, so every caller shares
     * one instance. bodyLambda has no getter.
     */
    public final Function3 getDismissButtonLambda() {
        return dismissButtonLambda;
    }

    public final Function3 getConfirmButtonLambda() {
        return confirmButtonLambda;
    }

    public final Function2 getMessageLambda() {
        return messageLambda;
    }
}
