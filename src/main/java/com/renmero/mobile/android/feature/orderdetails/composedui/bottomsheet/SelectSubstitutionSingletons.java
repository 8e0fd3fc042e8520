/*
 * Holds the fixed composable lambdas used by the select-substitution bottom sheet. The title and
 * description items render string resources with the SaltTheme typography and spacing. A preview
 * lambda renders the sheet content from sample data. Each lambda is created once as a static, with
 * a key that matches its trace event id. Each body either runs or lets the composer skip to the
 * end of its group.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.bottomsheet;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.feature.orderdetails.composedui.components.OrderDetailsPreviewDataKt;
import com.renmero.mobile.android.feature.orderdetails.composedui.model.ReceiptProductUIModel;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SelectSubstitutionSingletons {
    /**
     * A single shared holder; the lambdas themselves are static and can be reached directly or
     * through the getters.
     */
    public static final SelectSubstitutionSingletons INSTANCE = new SelectSubstitutionSingletons();
    /**
     * Keyed by the same number that titleItemContent passes to traceEventStart; the LazyItemScope
     * argument is cast but not otherwise used in the body.
     */
    public static Function3 titleItem = ComposableLambdaKt.composableLambdaInstance(-1357451017, false,
            (Function3) (scope, composer, changed) -> titleItemContent((LazyItemScope) scope, androidx.compose.runtime.r.of((Composer) composer), (Integer) changed));
    public static Function3 descriptionItem = ComposableLambdaKt.composableLambdaInstance(1611171519, false,
            (Function3) (scope, composer, changed) -> descriptionItemContent((LazyItemScope) scope, androidx.compose.runtime.r.of((Composer) composer), (Integer) changed));
    /**
     * Takes no scope, which is why previewContent tests two low bits rather than the 0x11 mask
     * used by the item lambdas.
     */
    public static Function2 preview = ComposableLambdaKt.composableLambdaInstance(1518858889, false,
            (Function2) (composer, changed) -> previewContent(androidx.compose.runtime.r.of((Composer) composer), (Integer) changed));

    public static Unit previewContent(androidx.compose.runtime.r composer, int changed) {
        // With changed = 2, (2 & 3) equals 2, so the first argument is false and shouldExecute
        // decides whether to skip; with changed = 3 the argument is true.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1518858889, changed, -1, "com.renmero.mobile.android.feature.orderdetails.composedui.bottomsheet.ComposableSingletons$SelectSubstitutionBottomSheetKt.lambda$1518858889.<anonymous> (SelectSubstitutionBottomSheet.kt:267)");
            }
            // The no-op listener lets the preview render without reacting to taps. The trailing 1
            // marks the first argument as defaulted, so the null passed there is not used as the
            // value.
            SelectSubstitutionBottomSheetKt.SelectSubstitutionContent(null, OrderDetailsPreviewDataKt.withPromotion(OrderDetailsPreviewDataKt.sampleProduct()), new SubstitutionSheetListener(), composer, ReceiptProductUIModel.$stable << 3, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // The skip path keeps the content emitted on the previous pass.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit descriptionItemContent(LazyItemScope itemScope, androidx.compose.runtime.r composer, int changed) {
        // With changed = 16, 16 & 0x11 is 16, so the first argument is false and skipping is
        // allowed; with changed = 17 it is 17, so the body must run.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1611171519, changed, -1, "com.renmero.mobile.android.feature.orderdetails.composedui.bottomsheet.ComposableSingletons$SelectSubstitutionBottomSheetKt.lambda$1611171519.<anonymous> (SelectSubstitutionBottomSheet.kt:129)");
            }
            Modifier.Companion modifier = Modifier.Companion;
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            // Opens the block with a Spacer whose modifier is built from the theme's section start
            // spacing.
            SpacerKt.Spacer(androidx.compose.foundation.layout.a4.i(modifier, saltTheme.getSpacing(composer, 6).getSectionStartSpacing()), composer, 0);
            androidx.compose.material3.sd.h(StringResources_androidKt.stringResource(ResourceIds.substitutionSectionTitle, composer, 0), null, 0L, null, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, saltTheme.getTypography(composer, 6).getTitleStyle(), composer, 0, 0, 131070);
            // Only the second value comes from the theme's text spacing, which places the body
            // text below the title.
            Modifier bodyModifier = androidx.compose.foundation.layout.e3.q(modifier, 0.0F, saltTheme.getSpacing(composer, 6).getTextSpacing(), 0.0F, 0.0F, 13, null);
            androidx.compose.material3.sd.h(StringResources_androidKt.stringResource(ResourceIds.substitutionSectionBody, composer, 0), bodyModifier, 0L, null, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, saltTheme.getTypography(composer, 6).getBodyStyle(), composer, 0, 0, 131068);
            // A closing Spacer from the section end spacing balances the opening one.
            SpacerKt.Spacer(androidx.compose.foundation.layout.a4.i(modifier, saltTheme.getSpacing(composer, 6).getSectionEndSpacing()), composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit titleItemContent(LazyItemScope itemScope, androidx.compose.runtime.r composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1357451017, changed, -1, "com.renmero.mobile.android.feature.orderdetails.composedui.bottomsheet.ComposableSingletons$SelectSubstitutionBottomSheetKt.lambda$-1357451017.<anonymous> (SelectSubstitutionBottomSheet.kt:99)");
            }
            // The title string is resolved on each run, so it follows the current configuration.
            String title = StringResources_androidKt.stringResource(ResourceIds.selectSubstitutionTitle, composer, 0);
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            androidx.compose.material3.sd.h(title, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, saltTheme.getTypography(composer, 6).getTitleStyle(),
                    composer, 0, 0, 131070);
            // A text-spacing Spacer separates this title from the item that follows.
            SpacerKt.Spacer(androidx.compose.foundation.layout.a4.i(Modifier.Companion, saltTheme.getSpacing(composer, 6).getTextSpacing()), composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the same static instance on every call.
     */
    public final Function3 getTitleItem() {
        return titleItem;
    }

    public final Function3 getDescriptionItem() {
        return descriptionItem;
    }
}
