/*
 * Builds one shared function value, titleLambda, once when the class loads, from titleContent.
 * titleContent reads the edit-order alert title string resource and passes it to sd.h with a
 * heading modifier and the theme's title style. When the composer check fails, it calls N()
 * instead.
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

public final class EditOrderAlertDialogSingletons {

    /**
     * This is a static field, so every getTitleLambda caller gets this same object. Its key
     * matches the one titleContent passes to t.m.
     */
    public static Function2 titleLambda = p.b(-1651294913, false, (Function2<r, Integer, Unit>) EditOrderAlertDialogSingletons::titleContent);

    public static final EditOrderAlertDialogSingletons INSTANCE = new EditOrderAlertDialogSingletons();

    public static Unit titleContent(r rVar, int i) {
        // The body runs only when r returns true for these bits. Otherwise the else branch calls
        // N(), and both paths return Unit.
        if (rVar.r((i & 3) != 2, i & 1)) {
            if (t.j()) {
                t.m(-1651294913, i, -1, "com.renmero.mobile.android.feature.orderdetails.composedui.components.ComposableSingletons$EditOrderAlertDialogKt.lambda$-1651294913.<anonymous> (EditOrderAlertDialog.kt:52)");
            }
            String strC = androidx.compose.ui.res.h.c(ResourceIds.editOrderAlertTitle, rVar, 0);
            j4 j4VarA = SaltTheme.INSTANCE.getTypography(rVar, 6).getTitle();
            sd.h(strC, ModifierExtensions.heading$default(androidx.compose.ui.r.M0, false, 1, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, j4VarA, rVar, 0, 0, 131068);
            if (t.j()) {
                t.l();
            }
        } else {
            rVar.N();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getTitleLambda() {
        return titleLambda;
    }
}
