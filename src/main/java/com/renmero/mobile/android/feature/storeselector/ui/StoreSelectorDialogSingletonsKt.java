/*
 * Holds one cached composable lambda for each part of the store selector dialogs, plus three
 * dialog previews. The parts are the titles, texts, and confirm and dismiss buttons of the
 * change-store, invalid-store and nonOsp-store dialogs. Each static field wraps a static Content
 * method through composableLambdaInstance under a fixed key, and that method passes the same key
 * to traceEventStart. The button lambdas are Function3 and take an extra w3 argument; the others
 * are Function2 and take only the composer and change flags. Text and button bodies pass a
 * ResourceIds string looked up through h.c to sd.h. Preview bodies remember callbacks that return
 * Unit and hand them to StoreSelectorDialogs.
 */
package com.renmero.mobile.android.feature.storeselector.ui;

import androidx.compose.foundation.layout.w3;
import androidx.compose.material3.sd;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.BridgeLambdas;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.h;

import com.renmero.mobile.android.core.ResourceIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Cached composable lambdas used by the store selector dialogs and their previews.
 */
public final class StoreSelectorDialogSingletonsKt {

    /**
     * Shared instance used to reach the getters. The class keeps no per-instance state, so every
     * getter reads the same static fields.
     */
    public static final StoreSelectorDialogSingletonsKt INSTANCE = new StoreSelectorDialogSingletonsKt();

    /**
     * Function3 wrapping changeStoreConfirmButtonContent; its key 1349605854 matches the key that
     * method gives traceEventStart.
     */
    public static Function3 changeStoreConfirmButton = ComposableLambdaKt.composableLambdaInstance(1349605854, false,
            (Function3) (scope, composer, changed) -> changeStoreConfirmButtonContent((w3) BridgeLambdas.arg(scope), (Composer) composer, (Integer) changed));

    /**
     * Wraps changeStoreDismissButtonContent under key 1084958364, the key that method also traces
     * with.
     */
    public static Function3 changeStoreDismissButton = ComposableLambdaKt.composableLambdaInstance(1084958364, false,
            (Function3) (scope, composer, changed) -> changeStoreDismissButtonContent((w3) BridgeLambdas.arg(scope), (Composer) composer, (Integer) changed));

    /**
     * Function2 with no w3 argument; wraps changeStoreTitleContent under key -702027273.
     */
    public static Function2 changeStoreTitle = ComposableLambdaKt.composableLambdaInstance(-702027273, false,
            (Function2) (composer, changed) -> changeStoreTitleContent((Composer) composer, (Integer) changed));

    public static Function2 changeStoreText = ComposableLambdaKt.composableLambdaInstance(-834351018, false,
            (Function2) (composer, changed) -> changeStoreTextContent((Composer) composer, (Integer) changed));

    /**
     * Confirm button for the invalid-store dialog; no matching dismiss lambda is declared for that
     * dialog.
     */
    public static Function3 invalidStoreConfirmButton = ComposableLambdaKt.composableLambdaInstance(-1917859616, false,
            (Function3) (scope, composer, changed) -> invalidStoreConfirmButtonContent((w3) BridgeLambdas.arg(scope), (Composer) composer, (Integer) changed));

    public static Function2 invalidStoreTitle = ComposableLambdaKt.composableLambdaInstance(-1446573913, false,
            (Function2) (composer, changed) -> invalidStoreTitleContent((Composer) composer, (Integer) changed));

    public static Function2 invalidStoreText = ComposableLambdaKt.composableLambdaInstance(1954458472, false,
            (Function2) (composer, changed) -> invalidStoreTextContent((Composer) composer, (Integer) changed));

    /**
     * Wraps nonOspStoreConfirmButtonContent under key -89037790, the same key that method traces
     * with.
     */
    public static Function3 nonOspStoreConfirmButton = ComposableLambdaKt.composableLambdaInstance(-89037790, false,
            (Function3) (scope, composer, changed) -> nonOspStoreConfirmButtonContent((w3) BridgeLambdas.arg(scope), (Composer) composer, (Integer) changed));

    public static Function3 nonOspStoreDismissButton = ComposableLambdaKt.composableLambdaInstance(-875035680, false,
            (Function3) (scope, composer, changed) -> nonOspStoreDismissButtonContent((w3) BridgeLambdas.arg(scope), (Composer) composer, (Integer) changed));

    public static Function2 nonOspStoreTitle = ComposableLambdaKt.composableLambdaInstance(-1646553413, false,
            (Function2) (composer, changed) -> nonOspStoreTitleContent((Composer) composer, (Integer) changed));

    public static Function2 nonOspStoreText = ComposableLambdaKt.composableLambdaInstance(-2039552358, false,
            (Function2) (composer, changed) -> nonOspStoreTextContent((Composer) composer, (Integer) changed));

    /**
     * The three preview fields have no getters; they are reached only through the static fields
     * themselves.
     */
    public static Function2 nonOspStoreDialogPreview = ComposableLambdaKt.composableLambdaInstance(1647302600, false,
            (Function2) (composer, changed) -> nonOspStoreDialogPreviewContent((Composer) composer, (Integer) changed));

    public static Function2 invalidStoreDialogPreview = ComposableLambdaKt.composableLambdaInstance(-279360054, false,
            (Function2) (composer, changed) -> invalidStoreDialogPreviewContent((Composer) composer, (Integer) changed));

    public static Function2 changeStoreConfirmationDialogPreview = ComposableLambdaKt.composableLambdaInstance(1143639820, false,
            (Function2) (composer, changed) -> changeStoreConfirmationDialogPreviewContent((Composer) composer, (Integer) changed));

    /**
     * Returns Unit and does nothing else. changeStoreConfirmationDialogPreviewContent wraps it as
     * the preview's confirm callback, so confirming in the preview has no effect.
     */
    public static final Unit changeStorePreviewOnConfirm() {
        return Unit.INSTANCE;
    }

    /**
     * Dismiss callback for the change-store preview; like the confirm callback, it only returns
     * Unit.
     */
    public static final Unit changeStorePreviewOnDismiss() {
        return Unit.INSTANCE;
    }

    /**
     * Confirm callback for the nonOsp-store preview, wrapped and remembered in
     * nonOspStoreDialogPreviewContent.
     */
    public static final Unit nonOspStorePreviewOnConfirm() {
        return Unit.INSTANCE;
    }

    /**
     * Dismiss callback for the nonOsp-store preview; it only returns Unit.
     */
    public static final Unit nonOspStorePreviewOnDismiss() {
        return Unit.INSTANCE;
    }

    /**
     * Sole callback of the invalid-store preview, because InvalidStoreDialog takes only a dismiss
     * callback.
     */
    public static final Unit invalidStorePreviewOnDismiss() {
        return Unit.INSTANCE;
    }

    /**
     * Body of nonOspStoreDismissButton. It looks up ResourceIds.nonOspStoreDismiss through h.c and
     * passes the result with the composer to sd.h, leaving every other argument at null, zero or
     * false.
     */
    public static Unit nonOspStoreDismissButtonContent(w3 scope, Composer composer, int changed) {
        // Skips the body when the composer reports nothing has changed
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            // traceEventStart and traceEventEnd are each guarded by isTraceInProgress, so no trace
            // work is done when no trace is running.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-875035680, changed, -1,
                        "com.renmero.mobile.android.feature.storeselector.ui.ComposableSingletons$StoreSelectorDialogsKt.lambda$-875035680.<anonymous> (StoreSelectorDialogs.kt:79)");
            }
            sd.h(h.c(ResourceIds.nonOspStoreDismiss, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // On the skip path, skipToGroupEnd moves the composer past this group, so the content
            // emitted earlier is kept rather than rebuilt.
            composer.skipToGroupEnd();
        }
        // Both paths return Unit.INSTANCE, because the Function3 the field wraps must return a
        // value.
        return Unit.INSTANCE;
    }

    /**
     * Body of invalidStoreConfirmButton; the same pattern as the other buttons, using
     * ResourceIds.invalidStoreConfirm.
     */
    public static Unit invalidStoreConfirmButtonContent(w3 scope, Composer composer, int changed) {
        // Button bodies test changed against 0x11. With changed = 16, 16 & 0x11 is 16, so the
        // first argument is false and the composer may skip. With changed = 0 or 17, the masked
        // value is 0 or 17, so the first argument is true.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1917859616, changed, -1,
                        "com.renmero.mobile.android.feature.storeselector.ui.ComposableSingletons$StoreSelectorDialogsKt.lambda$-1917859616.<anonymous> (StoreSelectorDialogs.kt:56)");
            }
            sd.h(h.c(ResourceIds.invalidStoreConfirm, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body of invalidStoreTitle, using ResourceIds.invalidStoreTitle.
     */
    public static Unit invalidStoreTitleContent(Composer composer, int changed) {
        // Two-argument bodies mask changed with 3 instead. Changed = 2 gives 2 != 2, which is
        // false, so a skip is allowed. Changed = 0 or 3 gives true.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1446573913, changed, -1,
                        "com.renmero.mobile.android.feature.storeselector.ui.ComposableSingletons$StoreSelectorDialogsKt.lambda$-1446573913.<anonymous> (StoreSelectorDialogs.kt:52)");
            }
            sd.h(h.c(ResourceIds.invalidStoreTitle, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body of nonOspStoreText, using ResourceIds.nonOspStoreText.
     */
    public static Unit nonOspStoreTextContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2039552358, changed, -1,
                        "com.renmero.mobile.android.feature.storeselector.ui.ComposableSingletons$StoreSelectorDialogsKt.lambda$-2039552358.<anonymous> (StoreSelectorDialogs.kt:71)");
            }
            sd.h(h.c(ResourceIds.nonOspStoreText, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body of changeStoreConfirmButton, using ResourceIds.changeStoreConfirmationConfirm.
     */
    public static Unit changeStoreConfirmButtonContent(w3 scope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1349605854, changed, -1,
                        "com.renmero.mobile.android.feature.storeselector.ui.ComposableSingletons$StoreSelectorDialogsKt.lambda$1349605854.<anonymous> (StoreSelectorDialogs.kt:35)");
            }
            sd.h(h.c(ResourceIds.changeStoreConfirmationConfirm, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body of changeStoreConfirmationDialogPreview. It shows ChangeStoreConfirmationDialog with
     * callbacks that only return Unit.
     */
    public static Unit changeStoreConfirmationDialogPreviewContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1143639820, changed, -1,
                        "com.renmero.mobile.android.feature.storeselector.ui.ComposableSingletons$StoreSelectorDialogsKt.lambda$1143639820.<anonymous> (StoreSelectorDialogs.kt:105)");
            }
            // Callbacks are remembered so the same instances are reused across recompositions
            Object onConfirm = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // getEmpty is the marker that rememberedValue returns when nothing has been stored
            // yet, so the lambda is built and stored only on the first composition.
            if (onConfirm == companion.getEmpty()) {
                onConfirm = (Function0) () -> changeStorePreviewOnConfirm();
                composer.updateRememberedValue(onConfirm);
            }
            Function0 function0 = (Function0) onConfirm;
            // This second rememberedValue read takes the slot after onConfirm. The two reads must
            // keep this order so that each callback comes back from its own slot.
            Object onDismiss = composer.rememberedValue();
            if (onDismiss == companion.getEmpty()) {
                onDismiss = (Function0) () -> changeStorePreviewOnDismiss();
                composer.updateRememberedValue(onDismiss);
            }
            // Passes both remembered callbacks and the composer, through r.of, to
            // ChangeStoreConfirmationDialog.
            StoreSelectorDialogs.ChangeStoreConfirmationDialog(function0, (Function0) onDismiss, androidx.compose.runtime.r.of(composer), 54);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body of nonOspStoreDialogPreview. It has the same remember-then-call structure as the
     * change-store preview, but its callbacks come from the nonOsp preview methods.
     */
    public static Unit nonOspStoreDialogPreviewContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1647302600, changed, -1,
                        "com.renmero.mobile.android.feature.storeselector.ui.ComposableSingletons$StoreSelectorDialogsKt.lambda$1647302600.<anonymous> (StoreSelectorDialogs.kt:89)");
            }
            Object onConfirm = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (onConfirm == companion.getEmpty()) {
                onConfirm = (Function0) () -> nonOspStorePreviewOnConfirm();
                composer.updateRememberedValue(onConfirm);
            }
            Function0 function0 = (Function0) onConfirm;
            // The dismiss callback is read after the confirm callback, matching the order in which
            // both were stored on first composition.
            Object onDismiss = composer.rememberedValue();
            if (onDismiss == companion.getEmpty()) {
                onDismiss = (Function0) () -> nonOspStorePreviewOnDismiss();
                composer.updateRememberedValue(onDismiss);
            }
            // Passes the remembered confirm and dismiss callbacks, with the composer through r.of,
            // to NonOspStoreDialog.
            StoreSelectorDialogs.NonOspStoreDialog(function0, (Function0) onDismiss, androidx.compose.runtime.r.of(composer), 54);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body of nonOspStoreConfirmButton, using ResourceIds.nonOspStoreConfirm.
     */
    public static Unit nonOspStoreConfirmButtonContent(w3 scope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-89037790, changed, -1,
                        "com.renmero.mobile.android.feature.storeselector.ui.ComposableSingletons$StoreSelectorDialogsKt.lambda$-89037790.<anonymous> (StoreSelectorDialogs.kt:74)");
            }
            sd.h(h.c(ResourceIds.nonOspStoreConfirm, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body of invalidStoreDialogPreview. It remembers a single dismiss callback, because
     * InvalidStoreDialog takes no confirm callback.
     */
    public static Unit invalidStoreDialogPreviewContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-279360054, changed, -1,
                        "com.renmero.mobile.android.feature.storeselector.ui.ComposableSingletons$StoreSelectorDialogsKt.lambda$-279360054.<anonymous> (StoreSelectorDialogs.kt:97)");
            }
            Object onDismiss = composer.rememberedValue();
            // The first composition finds the empty marker and stores the lambda; later
            // compositions reuse that stored instance.
            if (onDismiss == Composer.Companion.getEmpty()) {
                onDismiss = (Function0) () -> invalidStorePreviewOnDismiss();
                composer.updateRememberedValue(onDismiss);
            }
            // Hands the remembered dismiss callback and the composer, through r.of, to
            // InvalidStoreDialog.
            StoreSelectorDialogs.InvalidStoreDialog((Function0) onDismiss, androidx.compose.runtime.r.of(composer), 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body of changeStoreText, using ResourceIds.changeStoreConfirmationText.
     */
    public static Unit changeStoreTextContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-834351018, changed, -1,
                        "com.renmero.mobile.android.feature.storeselector.ui.ComposableSingletons$StoreSelectorDialogsKt.lambda$-834351018.<anonymous> (StoreSelectorDialogs.kt:32)");
            }
            sd.h(h.c(ResourceIds.changeStoreConfirmationText, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body of invalidStoreText, using ResourceIds.invalidStoreText.
     */
    public static Unit invalidStoreTextContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1954458472, changed, -1,
                        "com.renmero.mobile.android.feature.storeselector.ui.ComposableSingletons$StoreSelectorDialogsKt.lambda$1954458472.<anonymous> (StoreSelectorDialogs.kt:53)");
            }
            sd.h(h.c(ResourceIds.invalidStoreText, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body of changeStoreDismissButton, using ResourceIds.changeStoreConfirmationDismiss.
     */
    public static Unit changeStoreDismissButtonContent(w3 scope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1084958364, changed, -1,
                        "com.renmero.mobile.android.feature.storeselector.ui.ComposableSingletons$StoreSelectorDialogsKt.lambda$1084958364.<anonymous> (StoreSelectorDialogs.kt:40)");
            }
            sd.h(h.c(ResourceIds.changeStoreConfirmationDismiss, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body of changeStoreTitle, using ResourceIds.changeStoreConfirmationTitle.
     */
    public static Unit changeStoreTitleContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-702027273, changed, -1,
                        "com.renmero.mobile.android.feature.storeselector.ui.ComposableSingletons$StoreSelectorDialogsKt.lambda$-702027273.<anonymous> (StoreSelectorDialogs.kt:31)");
            }
            sd.h(h.c(ResourceIds.changeStoreConfirmationTitle, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body of nonOspStoreTitle, using ResourceIds.nonOspStoreTitle.
     */
    public static Unit nonOspStoreTitleContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1646553413, changed, -1,
                        "com.renmero.mobile.android.feature.storeselector.ui.ComposableSingletons$StoreSelectorDialogsKt.lambda$-1646553413.<anonymous> (StoreSelectorDialogs.kt:70)");
            }
            sd.h(h.c(ResourceIds.nonOspStoreTitle, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Instance getter over a static field, usually called on INSTANCE. The fields are not final,
     * so each getter returns whatever its field holds at the time of the call.
     */
    public final Function3 getChangeStoreConfirmButton() {
        return changeStoreConfirmButton;
    }

    public final Function3 getChangeStoreDismissButton() {
        return changeStoreDismissButton;
    }

    public final Function2 getChangeStoreTitle() {
        return changeStoreTitle;
    }

    public final Function2 getChangeStoreText() {
        return changeStoreText;
    }

    /**
     * Getter for the invalid-store confirm button; the field is typed Function3 because the button
     * takes a w3 argument.
     */
    public final Function3 getInvalidStoreConfirmButton() {
        return invalidStoreConfirmButton;
    }

    public final Function2 getInvalidStoreTitle() {
        return invalidStoreTitle;
    }

    public final Function2 getInvalidStoreText() {
        return invalidStoreText;
    }

    /**
     * Getter for the nonOsp-store confirm button lambda, read from the static field.
     */
    public final Function3 getNonOspStoreConfirmButton() {
        return nonOspStoreConfirmButton;
    }

    public final Function3 getNonOspStoreDismissButton() {
        return nonOspStoreDismissButton;
    }

    /**
     * Getter for the nonOsp-store title; the field is typed Function2, with only composer and
     * change flags.
     */
    public final Function2 getNonOspStoreTitle() {
        return nonOspStoreTitle;
    }

    /**
     * Getter for the nonOsp-store text lambda, the last of the eleven non-preview fields that have
     * getters.
     */
    public final Function2 getNonOspStoreText() {
        return nonOspStoreText;
    }
}
