/*
 * Holds four composable lambdas that are built once as static fields, each wrapping one static
 * body method. Two bodies call AddressesList.composeAddresses with an empty list and callbacks
 * that do nothing, one in plain mode and one in selectable mode. One body draws a SaltCard in its
 * loading state with an accessibility description, and one applies the theme's item spacing. Every
 * body follows the same order: test the changed mask to decide whether to skip, start a trace if
 * tracing is on, remember its lambdas, emit its UI, then end the trace.
 */
package com.renmero.mobile.android.feature.address.book.ui.list;

import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.y;
import androidx.compose.foundation.lazy.e;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.BridgeLambdas;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.semantics.f1;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress;
import com.renmero.mobile.android.salt.components.card.CardContent;
import com.renmero.mobile.android.salt.components.card.SaltCardKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function6;

public final class AddressesListComposables {
    /**
     * Singleton used only to reach the two instance getters at the end of the class; all other
     * members are static.
     */
    public static final AddressesListComposables INSTANCE = new AddressesListComposables();
    /**
     * Each lambda is created once at class load with a fixed key, which is also the key passed to
     * traceEventStart in its body. The false argument marks it as not tracked. Because the fields
     * are public and non-final, reassigning one changes what every later reader gets.
     */
    public static Function3 spacerLambda = ComposableLambdaKt.composableLambdaInstance(
      1151133252, false,
      (Function3) (scope, composer, changed) -> spacer((e) BridgeLambdas.arg(scope), (Composer) composer, (Integer) changed));
    /**
     * The lambda receives the scope and three ints; only the composer and the changed mask affect
     * what card draws.
     */
    public static Function6 cardLambda = ComposableLambdaKt.composableLambdaInstance(
      90577950, false,
      (Function6) (scope, i, j, k, composer, changed) -> card((y) scope, (Integer) i, (Integer) j,
        (Integer) k, (Composer) composer, (Integer) changed));
    public static Function2 addressListContentLambda = ComposableLambdaKt.composableLambdaInstance(
      1835799506, false,
      (Function2) (composer, changed) -> addressListContent((Composer) composer, (Integer) changed));
    public static Function2 selectableAddressListContentLambda = ComposableLambdaKt.composableLambdaInstance(
      227527491, false,
      (Function2) (composer, changed) -> selectableAddressListContent((Composer) composer, (Integer) changed));

    /**
     * The body runs unless the low two bits of changed equal 2, in which case the composer may
     * skip to the group end. For example, changed 2 gives 2 & 3 = 2 and allows a skip, while
     * changed 3 gives 3 and the body runs.
     */
    public static Unit addressListContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1835799506, changed, -1,
                        "com.renmero.mobile.android.feature.address.book.ui.list.ComposableSingletons$AddressesList.lambda$1835799506.<anonymous> (AddressesList.kt:180)");
            }
            List addresses = CollectionsKt.emptyList();
            // rememberedValue reads the composition's slots in call order, so these three reads
            // must stay in this order. The empty sentinel appears only on the first composition,
            // when each callback is created and stored; later compositions reuse the same
            // instances, so composeAddresses sees stable callbacks.
            Object addressCallback = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (addressCallback == companion.getEmpty()) {
                addressCallback = (Function1) address -> addressListAddressCallback((DeliveryAddress) address);
                composer.updateRememberedValue(addressCallback);
            }
            Function1 onAddress = (Function1) addressCallback;
            Object firstCallback = composer.rememberedValue();
            if (firstCallback == companion.getEmpty()) {
                firstCallback = (Function0) () -> addressListFirstCallback();
                composer.updateRememberedValue(firstCallback);
            }
            Function0 onFirst = (Function0) firstCallback;
            Object secondCallback = composer.rememberedValue();
            if (secondCallback == companion.getEmpty()) {
                secondCallback = (Function0) () -> addressListSecondCallback();
                composer.updateRememberedValue(secondCallback);
            }
            // The third argument false selects the non-selectable mode, and the list is always
            // empty. The combined flag value and the trailing 2 are passed through unchanged, so
            // they must stay in step with composeAddresses' parameters.
            AddressesList.composeAddresses(addresses, null, false, onAddress, onFirst, (Function0) secondCallback, androidx.compose.runtime.r.of(composer),
                    DeliveryAddress.$stable | 0x36d86, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Mirrors addressListContent, with its own remembered callbacks and true as the third
     * composeAddresses argument; keep both bodies in step when changing the shared call.
     */
    public static Unit selectableAddressListContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(227527491, changed, -1,
                        "com.renmero.mobile.android.feature.address.book.ui.list.ComposableSingletons$AddressesList.lambda$227527491.<anonymous> (AddressesList.kt:194)");
            }
            List addresses = CollectionsKt.emptyList();
            Object addressCallback = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (addressCallback == companion.getEmpty()) {
                addressCallback = (Function1) address -> selectableListAddressCallback((DeliveryAddress) address);
                composer.updateRememberedValue(addressCallback);
            }
            Function1 onAddress = (Function1) addressCallback;
            Object firstCallback = composer.rememberedValue();
            if (firstCallback == companion.getEmpty()) {
                firstCallback = (Function0) () -> selectableListFirstCallback();
                composer.updateRememberedValue(firstCallback);
            }
            Function0 onFirst = (Function0) firstCallback;
            Object secondCallback = composer.rememberedValue();
            if (secondCallback == companion.getEmpty()) {
                secondCallback = (Function0) () -> selectableListSecondCallback();
                composer.updateRememberedValue(secondCallback);
            }
            // The boolean true is the only argument that differs from the non-selectable call
            // apart from the callbacks themselves.
            AddressesList.composeAddresses(addresses, null, true, onAddress, onFirst, (Function0) secondCallback, androidx.compose.runtime.r.of(composer),
                    DeliveryAddress.$stable | 0x36d86, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws one card in its loading state, with a spacing modifier and a semantics block that
     * carries a localized description.
     */
    public static Unit card(y scope, int i, int j, int k, Composer composer, int changed) {
        // The skip test here uses bits 0 and 13: the body may be skipped only when changed &
        // 0x2001 equals 0x2000. For example, changed 0x2000 may skip, while 0x2001 runs.
        if (composer.shouldExecute((changed & 0x2001) != 8192, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(90577950, changed, -1,
                        "com.renmero.mobile.android.feature.address.book.ui.list.ComposableSingletons$AddressesList.lambda$90577950.<anonymous> (AddressesList.kt:84)");
            }
            String description = StringResources_androidKt.stringResource(ResourceIds.addressCardDescription, composer, 0);
            // The spacing comes from SaltTheme.getSpacing with the composer, so it follows the
            // current theme on each recomposition.
            Modifier modifier = e3.o(Modifier.Companion, 0.0F,
                    SaltTheme.INSTANCE.getSpacing(composer, 6).getItemSpacing(), 1, null);
            // composer.changed compares description with the value recorded last time. The
            // semantics lambda is rebuilt when the text changes (for example after a locale
            // change) or on the first composition; otherwise the stored lambda is reused.
            boolean descriptionChanged = composer.changed(description);
            Object semanticsBlock = composer.rememberedValue();
            if (descriptionChanged || semanticsBlock == Composer.Companion.getEmpty()) {
                semanticsBlock = (Function1) receiver -> applyCardSemantics(description, (SemanticsPropertyReceiver) receiver);
                composer.updateRememberedValue(semanticsBlock);
            }
            // The semantics block is applied on top of the spacing modifier. CardContent.Loading
            // fixes the card's content, and 48 and 0 are the flag values passed to SaltCard.
            SaltCardKt.SaltCard(SemanticsModifierKt.semantics(modifier, false, (Function1) semanticsBlock),
                    CardContent.Loading.INSTANCE, composer, 48, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * The body may be skipped only when changed & 0x11 equals 16, meaning bit 4 is set and bit 0
     * is clear. For example, 16 may skip and 17 runs.
     */
    public static Unit spacer(e itemScope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1151133252, changed, -1,
                        "com.renmero.mobile.android.feature.address.book.ui.list.ComposableSingletons$AddressesList.lambda$1151133252.<anonymous> (AddressesList.kt:74)");
            }
            // Passes the theme's item spacing, applied to Modifier.Companion through e3.o, to
            // d4.a; no item-scope value is used.
            d4.a(e3.o(Modifier.Companion, 0.0F, SaltTheme.INSTANCE.getSpacing(composer, 6).getItemSpacing(), 1, null),
                    composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * The six callbacks below only return Unit, so address taps and both actions in the two list
     * bodies have no effect.
     */
    public static final Unit addressListAddressCallback(DeliveryAddress address) {
        return Unit.INSTANCE;
    }

    public static final Unit addressListFirstCallback() {
        return Unit.INSTANCE;
    }

    public static final Unit addressListSecondCallback() {
        return Unit.INSTANCE;
    }

    public static final Unit selectableListAddressCallback(DeliveryAddress address) {
        return Unit.INSTANCE;
    }

    public static final Unit selectableListFirstCallback() {
        return Unit.INSTANCE;
    }

    public static final Unit selectableListSecondCallback() {
        return Unit.INSTANCE;
    }

    /**
     * Invoked inside the card's semantics block on each semantics pass; it passes the captured
     * description and the receiver to f1.g0.
     */
    public static final Unit applyCardSemantics(String description, SemanticsPropertyReceiver receiver) {
        f1.g0(receiver, description);
        return Unit.INSTANCE;
    }

    /**
     * Instance access to the static field, reached through INSTANCE, so it returns whatever value
     * the field holds at call time.
     */
    public final Function3 getSpacerLambda() {
        return spacerLambda;
    }

    public final Function6 getCardLambda() {
        return cardLambda;
    }
}
