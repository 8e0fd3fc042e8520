/*
 * Renders the external-contact screen as a dynamic form host fed from the external data source
 * with the contact-details title; a completed form triggers onUpdateClick. The function computes
 * the change bits of its single parameter and skips the body when that parameter is unchanged. It
 * also remembers the adapter lambda and registers a restart lambda for recomposition.
 */
package com.renmero.mobile.android.feature.contactdetails.ui.externalcontact;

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
import kotlin.jvm.internal.Intrinsics;

/* compiled from: ExternalContactManagementScreen.kt */
public abstract class ExternalContactManagementScreenKt {
    /**
     * Restart entry for the recompose scope; adding bit 0 to the original flags forces the re-run.
     */
    public static Unit ExternalContactManagementScreen$lambda$1(Function0 function0, int changed, Composer composer, int force) {
        ExternalContactManagementScreen(function0, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Adapts onUpdateClick to the form host's completion callback; the form is required but
     * ignored.
     */
    public static final Unit ExternalContactManagementScreen$lambda$0$lambda$3$lambda$2(Function0 function0, CompletedForm completedForm) {
        Intrinsics.checkNotNullParameter(completedForm, "<unused var>");
        function0.invoke();
        return Unit.INSTANCE;
    }

    public static final void ExternalContactManagementScreen(final Function0 onUpdateClick, Composer composer, final int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(onUpdateClick, "onUpdateClick");
        Composer composer2 = composer.startRestartGroup(-1166210267);
        // Fills the parameter's change bits when the caller left them unset.
        if ((changed & 6) == 0) {
            dirty = changed | (composer2.changedInstance(onUpdateClick) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // With one parameter, a value of 2 in the low two bits means unchanged and not forced, so
        // the body is skipped.
        if (composer2.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1166210267, dirty, -1, "com.renmero.mobile.android.feature.contactdetails.ui.externalcontact.ExternalContactManagementScreen (ExternalContactManagementScreen.kt:13)");
            }
            DataSource.ExternalSource dataSource = DataSource.ExternalSource.INSTANCE;
            String title = StringResources_androidKt.stringResource(ResourceIds.contactDetailsTitle, composer2, 0);
            // The adapter is rebuilt only when onUpdateClick is known to differ (4 within the 14
            // mask) or nothing is remembered yet.
            boolean invalid = (dirty & 14) == 4;
            Object rememberedValue = composer2.rememberedValue();
            if (invalid || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = (Function1<CompletedForm, Unit>) completedForm -> ExternalContactManagementScreen$lambda$0$lambda$3$lambda$2(onUpdateClick, completedForm);
                composer2.updateRememberedValue(rememberedValue);
            }
            // 24966 marks both true literals and dataSource as static; 936 sets bits 3, 5, 7, 8
            // and 9, so every null argument takes its default.
            DynamicFormHost.FormHost(true, title, dataSource, null, true, null, (Function1) rememberedValue, null, null, null, composer2, 24966, 936);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer2.skipToGroupEnd();
        }
        // A null scope means no restart is needed; otherwise the scope recomposes with the
        // captured onUpdateClick and flags.
        ScopeUpdateScope scope = composer2.endRestartGroup();
        if (scope != null) {
            scope.updateScope((composer3, force) -> ExternalContactManagementScreen$lambda$1(onUpdateClick, changed, composer3, force));
        }
    }
}
