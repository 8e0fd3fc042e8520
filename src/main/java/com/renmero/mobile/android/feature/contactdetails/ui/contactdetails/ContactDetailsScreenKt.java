/*
 * Renders the contact-details screen as an optional authentication dialog followed by a dynamic
 * form host. The form host is fed from the internal data source and shows the contact-details
 * title. ContactDetailsScreen computes change bits for each parameter and skips the body when
 * nothing changed. It remembers an adapter that turns a completed form into a call of onItemClick,
 * and it registers a restart lambda so Compose can re-run it.
 */
package com.renmero.mobile.android.feature.contactdetails.ui.contactdetails;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.res.StringResources_androidKt;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.feature.contactdetails.domain.model.CompletedForm;
import com.renmero.mobile.android.feature.contactdetails.domain.model.DataSource;
import com.renmero.mobile.android.feature.contactdetails.dynamic.ui.DynamicFormHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/* compiled from: ContactDetailsScreen.kt */
public abstract class ContactDetailsScreenKt {
    /**
     * Restart entry for the recompose scope: it re-invokes the screen with the original flags plus
     * bit 0, so the re-run is forced.
     */
    public static Unit ContactDetailsScreen$lambda$1(boolean showAuthDialog, Function0 onAuthConfirm, Function0 onAuthDismiss, Function0 onItemClick, Function2 additionalBottomElement, Function0 formClosed, int changed, Composer composer, int force) {
        ContactDetailsScreen(showAuthDialog, onAuthConfirm, onAuthDismiss, onItemClick, additionalBottomElement, formClosed, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Adapts the no-argument onItemClick to the form host's completion callback; the form must be
     * non-null but is ignored.
     */
    public static final Unit ContactDetailsScreen$lambda$0$lambda$3$lambda$2(Function0 function0, CompletedForm completedForm) {
        Intrinsics.checkNotNullParameter(completedForm, "<unused var>");
        function0.invoke();
        return Unit.INSTANCE;
    }

    public static final void ContactDetailsScreen(final boolean showAuthDialog, final Function0 onAuthConfirm, final Function0 onAuthDismiss, final Function0 onItemClick, final Function2 additionalBottomElement, final Function0 formClosed, Composer composer, final int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(onAuthConfirm, "onAuthConfirm");
        Intrinsics.checkNotNullParameter(onAuthDismiss, "onAuthDismiss");
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        Intrinsics.checkNotNullParameter(additionalBottomElement, "additionalBottomElement");
        Intrinsics.checkNotNullParameter(formClosed, "formClosed");
        Composer composer2 = composer.startRestartGroup(661586597);
        // Each parameter owns a group of change bits; unset groups are filled from the current values.
        if ((changed & 6) == 0) {
            // For showAuthDialog, 4 means changed and 2 means unchanged; each later parameter uses
            // these values shifted three bits further, so onAuthConfirm uses 32 or 16.
            dirty = (composer2.changed(showAuthDialog) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer2.changedInstance(onAuthConfirm) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer2.changedInstance(onAuthDismiss) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer2.changedInstance(onItemClick) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer2.changedInstance(additionalBottomElement) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= composer2.changedInstance(formClosed) ? 131072 : 65536;
        }
        // 74898 is the sum of every parameter's unchanged value, so masking with it plus bit 0
        // matches only when all six are unchanged and no force is set. For example, a new
        // onAuthConfirm sets 32 instead of 16, the masked value becomes 74882, and the body runs.
        if (composer2.shouldExecute((74899 & dirty) != 74898, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(661586597, dirty, -1, "com.renmero.mobile.android.feature.contactdetails.ui.contactdetails.ContactDetailsScreen (ContactDetailsScreen.kt:18)");
            }
            if (showAuthDialog) {
                composer2.startReplaceGroup(-278345809);
                // Shifting right by three moves the onAuthConfirm and onAuthDismiss groups into
                // the dialog's first two parameter positions; 126 keeps only those bits.
                ContactDetailsAuthDialogKtKt.ContactDetailsAuthDialog(onAuthConfirm, onAuthDismiss, composer2, (dirty >> 3) & 126);
                composer2.endReplaceGroup();
            } else {
                composer2.startReplaceGroup(-278209347);
                composer2.endReplaceGroup();
            }
            DataSource.InternalSource dataSource = DataSource.InternalSource.INSTANCE;
            String title = StringResources_androidKt.stringResource(ResourceIds.contactDetailsTitle, composer2, 0);
            // True only when onItemClick is known to differ (2048 within its 7168 group); then a
            // fresh adapter is built, otherwise the one remembered since first composition is
            // reused.
            boolean invalid = (dirty & 7168) == 2048;
            Object rememberedValue = composer2.rememberedValue();
            if (invalid || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = (Function1<CompletedForm, Unit>) completedForm -> ContactDetailsScreen$lambda$0$lambda$3$lambda$2(onItemClick, completedForm);
                composer2.updateRememberedValue(rememberedValue);
            }
            // The formClosed bits pass through at the same position, and the
            // additionalBottomElement group moves up fifteen bits to the last argument. 24966
            // marks both true literals and dataSource as static. 392 sets bits 3, 7 and 8, so the
            // three nulls take their defaults.
            DynamicFormHost.FormHost(true, title, dataSource, null, true, formClosed, (Function1) rememberedValue, null, null, additionalBottomElement, composer2, (dirty & 458752) | 24966 | ((dirty << 15) & 1879048192), 392);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer2.skipToGroupEnd();
        }
        // A null scope means no restart is needed; otherwise the scope keeps a lambda that
        // recomposes with the captured arguments.
        ScopeUpdateScope scope = composer2.endRestartGroup();
        if (scope != null) {
            scope.updateScope((composer3, force) -> ContactDetailsScreen$lambda$1(showAuthDialog, onAuthConfirm, onAuthDismiss, onItemClick, additionalBottomElement, formClosed, changed, composer3, force));
        }
    }
}
