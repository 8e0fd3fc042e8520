/*
 * Holds prebuilt composable lambdas for the list-actions screen: two action labels that take a
 * column scope, and a preview. firstActionLambda passes the ResourceIds.editListNameText string to
 * sd.h, and secondActionLambda passes ResourceIds.deleteListText, both with the SaltTheme body
 * style. previewLambda calls ShoppingListActionsContent with false and an EmptyActionsCallback.
 * Each lambda is wrapped once by p.b under a fixed key, and the getters return these same shared
 * instances. Each render method runs its body only when composer.r passes on the changed bits, and
 * calls composer.N otherwise.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.actions;

import androidx.compose.material3.sd;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;
import androidx.compose.ui.res.h;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ShoppingListActionsScreenSingletons {

    public static final ShoppingListActionsScreenSingletons INSTANCE = new ShoppingListActionsScreenSingletons();

    /**
     * The column scope is cast to androidx.compose.foundation.layout.y and passed on, but the
     * render method ignores it.
     */
    public static Function3 firstActionLambda = p.b(-780327069, false,
            (Function3) (columnScope, composer, changed) -> renderFirstAction$lambda$1((androidx.compose.foundation.layout.y) columnScope, (r) composer, (Integer) changed));

    public static Function3 secondActionLambda = p.b(-1125667636, false,
            (Function3) (columnScope, composer, changed) -> renderSecondAction$lambda$2((androidx.compose.foundation.layout.y) columnScope, (r) composer, (Integer) changed));

    public static Function2 previewLambda = p.b(-152898888, false,
            (Function2) (composer, changed) -> renderPreview$lambda$3((r) composer, (Integer) changed));

    /**
     * This has the same structure as the delete dialog's button labels, but it uses the body style
     * instead of the button style.
     */
    public static Unit renderFirstAction$lambda$1(androidx.compose.foundation.layout.y columnScope, r composer, int changed) {
        // For changed 16, 16 & 17 is 16, so r receives false. For changed 17, 17 & 17 is 17, so r
        // receives true.
        if (composer.r((changed & 17) != 16, changed & 1)) {
            if (t.j()) {
                t.m(-780327069, changed, -1, "com.renmero.mobile.android.feature.shoppinglists.ui.actions.ComposableSingletons$ShoppingListActionsScreenKt.lambda$-780327069.<anonymous> (ShoppingListActionsScreen.kt:108)");
            }
            String text = h.c(ResourceIds.editListNameText, composer, 0);
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            sd.h(text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, saltTheme.getTypography(composer, 6).getBodyStyle(), composer, 0, 0, 131070);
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
     * The preview takes only composer and changed, so it uses the two-argument check, 3 compared
     * with 2.
     */
    public static Unit renderPreview$lambda$3(r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-152898888, changed, -1, "com.renmero.mobile.android.feature.shoppinglists.ui.actions.ComposableSingletons$ShoppingListActionsScreenKt.lambda$-152898888.<anonymous> (ShoppingListActionsScreen.kt:140)");
            }
            // A new EmptyActionsCallback is created each time this body runs. The boolean passed
            // is false, and 6 is the last argument.
            ShoppingListActionsKtKt.ShoppingListActionsContent(false, new EmptyActionsCallback(), composer, 6);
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
     * This matches renderFirstAction except for its key, source label and string resource.
     */
    public static Unit renderSecondAction$lambda$2(androidx.compose.foundation.layout.y columnScope, r composer, int changed) {
        if (composer.r((changed & 17) != 16, changed & 1)) {
            if (t.j()) {
                t.m(-1125667636, changed, -1, "com.renmero.mobile.android.feature.shoppinglists.ui.actions.ComposableSingletons$ShoppingListActionsScreenKt.lambda$-1125667636.<anonymous> (ShoppingListActionsScreen.kt:120)");
            }
            // This is the same ResourceIds.deleteListText string the delete dialog's message uses,
            // so changing that resource changes both places.
            String text = h.c(ResourceIds.deleteListText, composer, 0);
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            sd.h(text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, saltTheme.getTypography(composer, 6).getBodyStyle(), composer, 0, 0, 131070);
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
     * The getters return the static fields directly, so callers share the instances created by p.b
     * at class initialisation.
     */
    public final Function3 getSecondActionLambda() {
        return secondActionLambda;
    }

    public final Function3 getFirstActionLambda() {
        return firstActionLambda;
    }
}
