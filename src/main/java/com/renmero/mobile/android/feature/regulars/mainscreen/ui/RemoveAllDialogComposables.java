/*
 * Holds fixed composable lambdas for the remove-all dialog, each created once in a static field
 * through p.b with its own key. Two lambdas take a w3 scope and draw button labels. Two take only
 * the composer and draw the body text and the title. dialogLambda calls
 * RemoveAllDialogKt.RemoveAllDialog with callbacks that do nothing. Each text lambda reads a
 * string resource through h.c and draws it with sd.h in a SaltTheme typography style. Each lambda
 * draws only when composer.r accepts its changed mask, and otherwise calls composer.N().
 */
package com.renmero.mobile.android.feature.regulars.mainscreen.ui;

import androidx.compose.foundation.layout.w3;
import androidx.compose.material3.sd;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;
import androidx.compose.ui.res.h;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.util.extensions.ModifierExtensions;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RemoveAllDialogComposables {
    public static final RemoveAllDialogComposables instance = new RemoveAllDialogComposables();

    public static kotlin.jvm.functions.Function3 cancelButtonLambda = p.b(666526121, false, new kotlin.jvm.functions.Function3() {
        @Override
        public Object invoke(Object rowScope, Object composer, Object changed) {
            return invoke((w3) rowScope, (androidx.compose.runtime.r) composer, ((Number) changed).intValue());
        }

        // The w3 scope is only null-checked and plays no part in the draw test. That test compares
        // mask 17 against 16, so only bits 1 and 16 of changed count.
        public final Unit invoke(w3 TextButton, androidx.compose.runtime.r composer, int changed) {
            TextButton.getClass();
            if (composer.r((changed & 17) != 16, changed & 1)) {
                if (t.j()) {
                    t.m(666526121, changed, -1, "com.renmero.mobile.android.feature.regulars.mainscreen.ui.ComposableSingletons$RemoveAllDialogKt.lambda$666526121.<anonymous> (RemoveAllDialog.kt:47)");
                }
                // Shows the dismiss string in the button typography, with no modifier.
                sd.h(h.c(ResourceIds.regulars_remove_all_dismiss, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, SaltTheme.INSTANCE.getTypography(composer, 6).getButton(), composer, 0, 0, 131070);
                if (t.j()) {
                    t.l();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            composer.N();
            return Unit.INSTANCE;
        }
    });

    public static kotlin.jvm.functions.Function3 messageLambda = p.b(-1697315541, false, new kotlin.jvm.functions.Function3() {
        @Override
        public Object invoke(Object rowScope, Object composer, Object changed) {
            return invoke((w3) rowScope, (androidx.compose.runtime.r) composer, ((Number) changed).intValue());
        }

        // Despite the field name, this shows regulars_remove_all_confirm in button typography. The
        // regulars_remove_all_text string is drawn by confirmButtonLambda instead.
        public final Unit invoke(w3 TextButton, androidx.compose.runtime.r composer, int changed) {
            TextButton.getClass();
            if (composer.r((changed & 17) != 16, changed & 1)) {
                if (t.j()) {
                    t.m(-1697315541, changed, -1, "com.renmero.mobile.android.feature.regulars.mainscreen.ui.ComposableSingletons$RemoveAllDialogKt.lambda$-1697315541.<anonymous> (RemoveAllDialog.kt:59)");
                }
                sd.h(h.c(ResourceIds.regulars_remove_all_confirm, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, SaltTheme.INSTANCE.getTypography(composer, 6).getButton(), composer, 0, 0, 131070);
                if (t.j()) {
                    t.l();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            composer.N();
            return Unit.INSTANCE;
        }
    });

    public static Function2 confirmButtonLambda = p.b(-1897776079, false, new Function2() {
        @Override
        public Object invoke(Object composer, Object changed) {
            return invoke((androidx.compose.runtime.r) composer, ((Number) changed).intValue());
        }

        public final Unit invoke(androidx.compose.runtime.r composer, int changed) {
            if (composer.r((changed & 3) != 2, changed & 1)) {
                if (t.j()) {
                    t.m(-1897776079, changed, -1, "com.renmero.mobile.android.feature.regulars.mainscreen.ui.ComposableSingletons$RemoveAllDialogKt.lambda$-1897776079.<anonymous> (RemoveAllDialog.kt:33)");
                }
                // Despite the field name, this draws regulars_remove_all_text in body typography
                // rather than a button label.
                sd.h(h.c(ResourceIds.regulars_remove_all_text, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, SaltTheme.INSTANCE.getTypography(composer, 6).getBody(), composer, 0, 0, 131070);
                if (t.j()) {
                    t.l();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            composer.N();
            return Unit.INSTANCE;
        }
    });

    public static Function2 titleLambda = p.b(1431628400, false, new Function2() {
        @Override
        public Object invoke(Object composer, Object changed) {
            return invoke((androidx.compose.runtime.r) composer, ((Number) changed).intValue());
        }

        public final Unit invoke(androidx.compose.runtime.r composer, int changed) {
            if (composer.r((changed & 3) != 2, changed & 1)) {
                if (t.j()) {
                    t.m(1431628400, changed, -1, "com.renmero.mobile.android.feature.regulars.mainscreen.ui.ComposableSingletons$RemoveAllDialogKt.lambda$1431628400.<anonymous> (RemoveAllDialog.kt:26)");
                }
                // The title is the only text here given a modifier: asTitle applied to the
                // default. Its last integer, 131068, is 2 less than the 131070 the other text
                // calls pass. That is the only flag difference, and it goes along with the
                // supplied second argument.
                sd.h(h.c(ResourceIds.regulars_remove_all_title, composer, 0), ModifierExtensions.asTitle(androidx.compose.ui.r.M0, false, 1, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, SaltTheme.INSTANCE.getTypography(composer, 6).getTitle(), composer, 0, 0, 131068);
                if (t.j()) {
                    t.l();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            composer.N();
            return Unit.INSTANCE;
        }
    });

    public static Function2 dialogLambda = p.b(-257498922, false, new Function2() {
        @Override
        public Object invoke(Object composer, Object changed) {
            return invoke((androidx.compose.runtime.r) composer, ((Number) changed).intValue());
        }

        public final Unit invoke(androidx.compose.runtime.r composer, int changed) {
            if (composer.r((changed & 3) != 2, changed & 1)) {
                if (t.j()) {
                    t.m(-257498922, changed, -1, "com.renmero.mobile.android.feature.regulars.mainscreen.ui.ComposableSingletons$RemoveAllDialogKt.lambda$-257498922.<anonymous> (RemoveAllDialog.kt:73)");
                }
                // Each callback is built only when composer.E() returns the same object as
                // r.a_5.a(), and the new callback is then passed to composer.v. Otherwise the
                // returned object is used directly. The cancel read always comes before the
                // confirm read.
                Object onCancel = composer.E();
                r.a composerCompanion = androidx.compose.runtime.r.a_5;
                if (onCancel == composerCompanion.a()) {
                    onCancel = new Function0() {
                        @Override
                        public final Unit invoke() {
                            return RemoveAllDialogComposables.ignoreCancel();
                        }
                    };
                    composer.v(onCancel);
                }
                Function0 function0 = (Function0) onCancel;
                Object onConfirm = composer.E();
                if (onConfirm == composerCompanion.a()) {
                    onConfirm = new Function0() {
                        @Override
                        public final Unit invoke() {
                            return RemoveAllDialogComposables.ignoreConfirm();
                        }
                    };
                    composer.v(onConfirm);
                }
                // Both callbacks end in ignoreCancel or ignoreConfirm, which only return Unit.
                // Choosing either option in this dialog therefore has no effect.
                RemoveAllDialogKt.RemoveAllDialog(function0, (Function0) onConfirm, composer, 54);
                if (t.j()) {
                    t.l();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            composer.N();
            return Unit.INSTANCE;
        }
    });

    /**
     * Returns Unit without doing anything. It serves as the cancel callback in dialogLambda, and
     * ignoreConfirm plays the same role for confirm.
     */
    public static final Unit ignoreCancel() {
        return Unit.INSTANCE;
    }

    public static final Unit ignoreConfirm() {
        return Unit.INSTANCE;
    }

    /**
     * There is no getter for dialogLambda, which stays reachable through its static field.
     */
    public final kotlin.jvm.functions.Function3 getCancelButtonLambda() {
        return cancelButtonLambda;
    }

    public final kotlin.jvm.functions.Function3 getMessageLambda() {
        return messageLambda;
    }

    public final Function2 getConfirmButtonLambda() {
        return confirmButtonLambda;
    }

    public final Function2 getTitleLambda() {
        return titleLambda;
    }
}
