/*
 * Keeps three shared composable lambdas for the address details screen: a heading, a body text and
 * a preview. The heading and body lambdas each resolve a string resource and pass it, with a
 * SaltTheme typography style, to sd.h. The preview builds a sample AddressDetailsState and feeds
 * it, with no-op callbacks, into addressDetailsContentDirect. Each lambda is created once in a
 * static field, and every body follows the same pattern of skip check, optional tracing and
 * content.
 */
package com.renmero.mobile.android.feature.address.book.ui.details;

import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.foundation.text.input.TextFieldStateKt;
import androidx.compose.material3.sd;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class AddressDetailsScreenSingletons {

    @NotNull
    public static final AddressDetailsScreenSingletons INSTANCE = new AddressDetailsScreenSingletons();

    /**
     * Getters exist for the heading and body lambdas; the preview lambda is read through its
     * static field.
     */
    @NotNull
    public static Function2 headingTextLambda = ComposableLambdaKt.composableLambdaInstance(1405196306, false, (Function2<Composer, Integer, Unit>) AddressDetailsScreenSingletons::renderHeadingText);

    @NotNull
    public static Function2 bodyTextLambda = ComposableLambdaKt.composableLambdaInstance(1577610387, false, (Function2<Composer, Integer, Unit>) AddressDetailsScreenSingletons::renderBodyText);

    @NotNull
    public static Function2 previewLambda = ComposableLambdaKt.composableLambdaInstance(-332768706, false, (Function2<Composer, Integer, Unit>) AddressDetailsScreenSingletons::renderPreview);

    public static Unit renderHeadingText(Composer composer, int i) {
        // shouldExecute decides from the flags in i whether this group runs; when it does not,
        // skipToGroupEnd leaves the previous output in place.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1405196306, i, -1, "com.renmero.mobile.android.feature.address.book.ui.details.ComposableSingletons$AddressDetailsScreenKt.lambda$1405196306.<anonymous> (AddressDetailsScreen.kt:171)");
            }
            // The heading text comes from ResourceIds.address_details_heading and is styled with
            // the theme's headline typography.
            sd.h(StringResources_androidKt.stringResource(ResourceIds.address_details_heading, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, SaltTheme.INSTANCE.getTypography(composer, 6).getHeadline(), composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit renderBodyText(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1577610387, i, -1, "com.renmero.mobile.android.feature.address.book.ui.details.ComposableSingletons$AddressDetailsScreenKt.lambda$1577610387.<anonymous> (AddressDetailsScreen.kt:177)");
            }
            // Same shape as the heading, but with ResourceIds.address_details_body and the theme's
            // body typography.
            sd.h(StringResources_androidKt.stringResource(ResourceIds.address_details_body, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, SaltTheme.INSTANCE.getTypography(composer, 6).getBody(), composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit renderPreview(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-332768706, i, -1, "com.renmero.mobile.android.feature.address.book.ui.details.ComposableSingletons$AddressDetailsScreenKt.lambda$-332768706.<anonymous> (AddressDetailsScreen.kt:204)");
            }
            // Sample state for the preview only, built around a DeliveryAddress with id "1", a
            // sample street line, the text "Home" and a note about a park.
            AddressDetailsState addressDetailsState = new AddressDetailsState(false, null, null, new DeliveryAddress("1", "123 Example Street, Exampletown, EX4 3PL", "Home", "Near the big park", false, null, false, null, null, null, 1008, null), null, null, false, 119, null);
            // The text field starts as "Home", matching the sample address, and is remembered so
            // that typed text survives recomposition.
            TextFieldState textFieldStateRememberTextFieldState = TextFieldStateKt.rememberTextFieldState("Home", 0L, composer, 6, 2);
            Object next = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // On first composition the slot holds the empty marker, so the no-op callback is
            // stored; later recompositions read back the same instance, keeping its identity
            // stable.
            if (next == companion.getEmpty()) {
                next = (Function0<Unit>) AddressDetailsScreenSingletons::previewPrimaryAction;
                composer.updateRememberedValue(next);
            }
            Function0 function0 = (Function0) next;
            // The second remembered slot must be read after the first in every composition,
            // because the composer matches remembered values by call order.
            Object next2 = composer.rememberedValue();
            if (next2 == companion.getEmpty()) {
                next2 = (Function0<Unit>) AddressDetailsScreenSingletons::previewSecondaryAction;
                composer.updateRememberedValue(next2);
            }
            // Renders the details content from the sample state, passing the first remembered
            // callback before the second.
            AddressDetailsScreenKt.addressDetailsContentDirect(addressDetailsState, null, textFieldStateRememberTextFieldState, function0, (Function0) next2, composer, AddressDetailsState.$stable | 27648, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * No-op handlers, so the preview can be drawn without any real action wired in.
     */
    public static final Unit previewPrimaryAction() {
        return Unit.INSTANCE;
    }

    public static final Unit previewSecondaryAction() {
        return Unit.INSTANCE;
    }

    @NotNull
    public final Function2 getHeadingTextLambda() {
        return headingTextLambda;
    }

    @NotNull
    public final Function2 getBodyTextLambda() {
        return bodyTextLambda;
    }
}
