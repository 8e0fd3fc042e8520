/*
 * Builds three store selector dialogs: a store change confirmation, an invalid store notice and a
 * non-OSP store notice. Each is one call to j.b with a title, text and confirm button from
 * StoreSelectorDialogSingletonsKt and a modifier marked by its own string. A dialog method takes a
 * child composer from parentComposer.h and folds its parameters' change bits into dirty. It then
 * either builds button lambdas that forward to the static button methods and calls j.b, or calls
 * composer.N. Afterwards it registers a restart lambda on the scope from composer.l, which
 * re-enters the dialog through its wrapper.
 */
package com.renmero.mobile.android.feature.storeselector.ui;

import androidx.compose.material3.j;
import androidx.compose.material3.r0;
import androidx.compose.runtime.internal.f;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.window.m0;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class StoreSelectorDialogs {
    // Shared by the dialogs whose dismiss request does nothing.
    public static final m0 dialogProperties = new m0(false, false, false, 4, null);

    /**
     * Body of the non-OSP confirm button: when composer.r returns false, composer.N runs;
     * otherwise r0.e gets onClick and the content from getNonOspStoreConfirmButton. It returns
     * Unit so it can serve as a Function2 result.
     */
    public static Unit NonOspStoreDialogConfirmButton(Function0 onClick, r composer, int changed) {
        // (changed & 3) != 2 is false only when the low two bits are exactly 2, so changed 2 gives
        // false and changed 3 or 0 gives true; every button method repeats this test.
        if (!composer.r((changed & 3) != 2, changed & 1)) {
            composer.N();
        } else {
            // The key given to t.m is the same number NonOspStoreDialog passes to p.d for this
            // button.
            if (t.j()) {
                t.m(-172732293, changed, -1, "com.renmero.mobile.android.feature.storeselector.ui.NonOspStoreDialog.<anonymous> (StoreSelectorDialogs.kt:34)");
            }
            r0.e(onClick, null, false, null, null, null, null, null, null, StoreSelectorDialogSingletonsKt.INSTANCE.getNonOspStoreConfirmButton(), composer, 805306368, 510);
            if (t.j()) {
                t.l();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Same shape as the confirm button, with the non-OSP dismiss content; onClick here is the
     * dialog's onDismiss.
     */
    public static Unit NonOspStoreDialogDismissButton(Function0 onClick, r composer, int changed) {
        if (!composer.r((changed & 3) != 2, changed & 1)) {
            composer.N();
        } else {
            if (t.j()) {
                t.m(-437379783, changed, -1, "com.renmero.mobile.android.feature.storeselector.ui.NonOspStoreDialog.<anonymous> (StoreSelectorDialogs.kt:39)");
            }
            r0.e(onClick, null, false, null, null, null, null, null, null, StoreSelectorDialogSingletonsKt.INSTANCE.getNonOspStoreDismissButton(), composer, 805306368, 510);
            if (t.j()) {
                t.l();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * The only button of the invalid store dialog; there is no dismiss counterpart.
     */
    public static Unit InvalidStoreDialogConfirmButton(Function0 onClick, r composer, int changed) {
        if (!composer.r((changed & 3) != 2, changed & 1)) {
            composer.N();
        } else {
            if (t.j()) {
                t.m(2129165731, changed, -1, "com.renmero.mobile.android.feature.storeselector.ui.InvalidStoreDialog.<anonymous> (StoreSelectorDialogs.kt:55)");
            }
            r0.e(onClick, null, false, null, null, null, null, null, null, StoreSelectorDialogSingletonsKt.INSTANCE.getInvalidStoreConfirmButton(), composer, 805306368, 510);
            if (t.j()) {
                t.l();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Confirm button of the change store dialog; onClick is the dialog's onConfirm.
     */
    public static Unit ChangeStoreConfirmationDialogConfirmButton(Function0 onClick, r composer, int changed) {
        if (!composer.r((changed & 3) != 2, changed & 1)) {
            composer.N();
        } else {
            if (t.j()) {
                t.m(-74557633, changed, -1, "com.renmero.mobile.android.feature.storeselector.ui.ChangeStoreConfirmationDialog.<anonymous> (StoreSelectorDialogs.kt:73)");
            }
            r0.e(onClick, null, false, null, null, null, null, null, null, StoreSelectorDialogSingletonsKt.INSTANCE.getChangeStoreConfirmButton(), composer, 805306368, 510);
            if (t.j()) {
                t.l();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Dismiss button of the change store dialog. It runs the same onDismiss that the dialog also
     * passes to j.b as its first argument.
     */
    public static Unit ChangeStoreConfirmationDialogDismissButton(Function0 onClick, r composer, int changed) {
        if (!composer.r((changed & 3) != 2, changed & 1)) {
            composer.N();
        } else {
            if (t.j()) {
                t.m(-860555523, changed, -1, "com.renmero.mobile.android.feature.storeselector.ui.ChangeStoreConfirmationDialog.<anonymous> (StoreSelectorDialogs.kt:78)");
            }
            r0.e(onClick, null, false, null, null, null, null, null, null, StoreSelectorDialogSingletonsKt.INSTANCE.getChangeStoreDismissButton(), composer, 805306368, 510);
            if (t.j()) {
                t.l();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows the change store confirmation with confirm and dismiss buttons. Unlike the two
     * notices, it passes onDismiss itself as j.b's first argument and null instead of a properties
     * object.
     */
    public static final void ChangeStoreConfirmationDialog(final Function0 onConfirm, final Function0 onDismiss, r parentComposer, final int changed) {
        int dirty;
        r composer = parentComposer.h(-713896313);
        // Record which parameters changed so the group can be skipped.
        if ((changed & 6) == 0) {
            // The 6 mask covers onConfirm's two bits; only when both are 0 is composer.G
            // consulted, and its result, 4 or 2, is ORed into changed.
            int onConfirmChanged = composer.G(onConfirm) ? 4 : 2;
            dirty = onConfirmChanged | changed;
        } else {
            dirty = changed;
        }
        // Same for onDismiss under the 48 mask, giving 32 or 16.
        if ((changed & 48) == 0) {
            int onDismissChanged = composer.G(onDismiss) ? 32 : 16;
            dirty |= onDismissChanged;
        }
        // 19 keeps bits 0, 1 and 4, and the test is false only when dirty & 19 equals 18. For
        // example, dirty 18 (fields marked 2 and 16, bit 0 clear) gives false, while dirty 20 or
        // 19 gives true.
        if (composer.r((dirty & 19) != 18, dirty & 1)) {
            if (t.j()) {
                t.m(-713896313, dirty, -1, "com.renmero.mobile.android.feature.storeselector.ui.ChangeStoreConfirmationDialog (StoreSelectorDialogs.kt:66)");
            }
            androidx.compose.ui.r modifier = v6.a(androidx.compose.ui.r.M0, "store_selector_change_store_dialog");
            // The key -74557633 matches the one ChangeStoreConfirmationDialogConfirmButton passes
            // to t.m. The lambda captures onConfirm and hands the composer and flags it receives
            // to that method.
            final f confirmButton = p.d(-74557633, true, new Function2() {
                public final Object invoke(Object composerArg, Object changedArg) {
                    return StoreSelectorDialogs.ChangeStoreConfirmationDialogConfirmButton(onConfirm, (r) composerArg, ((Integer) changedArg).intValue());
                }
            }, composer, 54);
            f dismissButton = p.d(-860555523, true, new Function2() {
                public final Object invoke(Object composerArg, Object changedArg) {
                    return StoreSelectorDialogs.ChangeStoreConfirmationDialogDismissButton(onDismiss, (r) composerArg, ((Integer) changedArg).intValue());
                }
            }, composer, 54);
            StoreSelectorDialogSingletonsKt storeSelectorDialogSingletonsKt = StoreSelectorDialogSingletonsKt.INSTANCE;
            // onDismiss, passed first here, has its bits moved down by (dirty >> 3) & 14 before
            // being ORed with the constant: 32 becomes 4 and 16 becomes 2.
            j.b(onDismiss, confirmButton, modifier, dismissButton, null, storeSelectorDialogSingletonsKt.getChangeStoreTitle(), storeSelectorDialogSingletonsKt.getChangeStoreText(), null, 0L, 0L, 0L, 0L, 0.0f, null, composer, ((dirty >> 3) & 14) | 1772976, 0, 16272);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        // Runs whether or not the body was skipped. When a scope comes back, its lambda re-enters
        // through ChangeStoreConfirmationDialogWrapper with the original changed value, not dirty.
        s4 scope = composer.l();
        if (scope != null) {
            scope.a(new Function2() {
                public final Object invoke(Object composerArg, Object changedArg) {
                    return StoreSelectorDialogs.ChangeStoreConfirmationDialogWrapper(onConfirm, onDismiss, changed, (r) composerArg, ((Integer) changedArg).intValue());
                }
            });
        }
    }

    // Restarts the dialog when its recompose scope is invalidated.
    public static Unit ChangeStoreConfirmationDialogWrapper(Function0 onConfirm, Function0 onDismiss, int changed, r composer, int unusedFlags) {
        // w3.a receives changed with bit 0 set, so 0 becomes 1 and 6 becomes 7; unusedFlags is
        // ignored.
        ChangeStoreConfirmationDialog(onConfirm, onDismiss, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    // Restarts the dialog when its recompose scope is invalidated.
    public static Unit InvalidStoreDialogWrapper(Function0 onConfirm, int changed, r composer, int unusedFlags) {
        InvalidStoreDialog(onConfirm, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Shows the invalid store notice with a confirm button only; its dismiss request is a stored
     * no-op and its properties are dialogProperties.
     */
    public static final void InvalidStoreDialog(final Function0 onConfirm, r parentComposer, final int changed) {
        int dirty = changed;
        r composer = parentComposer.h(775358811);
        // Record whether the parameter changed so the group can be skipped.
        if ((changed & 6) == 0) {
            dirty = (composer.G(onConfirm) ? 4 : 2) | changed;
        }
        // With a single parameter only bits 0 and 1 matter: dirty 2 gives false, while dirty 4, 5
        // or 3 gives true.
        if (composer.r((dirty & 3) != 2, dirty & 1)) {
            if (t.j()) {
                t.m(775358811, dirty, -1, "com.renmero.mobile.android.feature.storeselector.ui.InvalidStoreDialog (StoreSelectorDialogs.kt:47)");
            }
            androidx.compose.ui.r modifier = v6.a(androidx.compose.ui.r.M0, "store_selector_invalid_store_dialog");
            m0 properties = dialogProperties;
            // A new no-op lambda is built and passed to composer.v only when composer.E() returns
            // the r.a_5.a() value; any other returned object is cast and used as the dismiss
            // request.
            Object remembered = composer.E();
            if (remembered == r.a_5.a()) {
                remembered = (Function0) new Function0() {
                    public final Object invoke() {
                        return StoreSelectorDialogs.noOpInvalidStoreAction();
                    }
                };
                composer.v(remembered);
            }
            Function0 dismissRequest = (Function0) remembered;
            final f confirmButton = p.d(2129165731, true, new Function2() {
                public final Object invoke(Object composerArg, Object changedArg) {
                    return StoreSelectorDialogs.InvalidStoreDialogConfirmButton(onConfirm, (r) composerArg, ((Integer) changedArg).intValue());
                }
            }, composer, 54);
            StoreSelectorDialogSingletonsKt storeSelectorDialogSingletonsKt = StoreSelectorDialogSingletonsKt.INSTANCE;
            // The fourth argument, where the other two dialogs pass their dismiss button, is null
            // here.
            j.b(dismissRequest, confirmButton, modifier, null, null, storeSelectorDialogSingletonsKt.getInvalidStoreTitle(), storeSelectorDialogSingletonsKt.getInvalidStoreText(), null, 0L, 0L, 0L, 0L, 0.0f, properties, composer, 1769910, 3072, 8088);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            scope.a(new Function2() {
                public final Object invoke(Object composerArg, Object changedArg) {
                    return StoreSelectorDialogs.InvalidStoreDialogWrapper(onConfirm, changed, (r) composerArg, ((Integer) changedArg).intValue());
                }
            });
        }
    }

    // Dismiss request of the invalid store dialog; it does nothing.
    public static final Unit noOpInvalidStoreAction() {
        return Unit.INSTANCE;
    }

    /**
     * Shows the non-OSP store notice, whose buttons run onConfirm and onDismiss. The dismiss
     * request passed first to j.b is the stored no-op, and the properties come from
     * dialogProperties.
     */
    public static final void NonOspStoreDialog(final Function0 onConfirm, final Function0 onDismiss, r parentComposer, final int changed) {
        int dirty = changed;
        r composer = parentComposer.h(324760515);
        // Record which parameters changed so the group can be skipped.
        if ((changed & 6) == 0) {
            // Same bit scheme as the change store dialog: 4 or 2 for onConfirm, then 32 or 16 for
            // onDismiss.
            dirty = (composer.G(onConfirm) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            int onDismissChanged = composer.G(onDismiss) ? 32 : 16;
            dirty |= onDismissChanged;
        }
        if (composer.r((dirty & 19) != 18, dirty & 1)) {
            if (t.j()) {
                t.m(324760515, dirty, -1, "com.renmero.mobile.android.feature.storeselector.ui.NonOspStoreDialog (StoreSelectorDialogs.kt:26)");
            }
            androidx.compose.ui.r modifier = v6.a(androidx.compose.ui.r.M0, "store_selector_non_osp_store_dialog");
            m0 properties = dialogProperties;
            // Cached the same way as in InvalidStoreDialog, but holding noOpNonOspStoreAction.
            Object remembered = composer.E();
            if (remembered == r.a_5.a()) {
                remembered = (Function0) new Function0() {
                    public final Object invoke() {
                        return StoreSelectorDialogs.noOpNonOspStoreAction();
                    }
                };
                composer.v(remembered);
            }
            Function0 dismissRequest = (Function0) remembered;
            final f confirmButton = p.d(-172732293, true, new Function2() {
                public final Object invoke(Object composerArg, Object changedArg) {
                    return StoreSelectorDialogs.NonOspStoreDialogConfirmButton(onConfirm, (r) composerArg, ((Integer) changedArg).intValue());
                }
            }, composer, 54);
            // The key -437379783 matches the one NonOspStoreDialogDismissButton passes to t.m.
            f dismissButton = p.d(-437379783, true, new Function2() {
                public final Object invoke(Object composerArg, Object changedArg) {
                    return StoreSelectorDialogs.NonOspStoreDialogDismissButton(onDismiss, (r) composerArg, ((Integer) changedArg).intValue());
                }
            }, composer, 54);
            StoreSelectorDialogSingletonsKt storeSelectorDialogSingletonsKt = StoreSelectorDialogSingletonsKt.INSTANCE;
            // The flags here are constants with no dirty bits shifted in, unlike the change store
            // dialog.
            j.b(dismissRequest, confirmButton, modifier, dismissButton, null, storeSelectorDialogSingletonsKt.getNonOspStoreTitle(), storeSelectorDialogSingletonsKt.getNonOspStoreText(), null, 0L, 0L, 0L, 0L, 0.0f, properties, composer, 1772982, 3072, 8080);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        // Registered after the body, as in the other dialogs; NonOspStoreDialogWrapper receives
        // the original changed value.
        s4 scope = composer.l();
        if (scope != null) {
            scope.a(new Function2() {
                public final Object invoke(Object composerArg, Object changedArg) {
                    return StoreSelectorDialogs.NonOspStoreDialogWrapper(onConfirm, onDismiss, changed, (r) composerArg, ((Integer) changedArg).intValue());
                }
            });
        }
    }

    // Restarts the dialog when its recompose scope is invalidated.
    public static Unit NonOspStoreDialogWrapper(Function0 onConfirm, Function0 onDismiss, int changed, r composer, int unusedFlags) {
        // changed | 1 sets bit 0, so changed 48 reaches w3.a as 49.
        NonOspStoreDialog(onConfirm, onDismiss, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    // Dismiss request of the non-OSP store dialog; it does nothing.
    public static final Unit noOpNonOspStoreAction() {
        return Unit.INSTANCE;
    }
}
