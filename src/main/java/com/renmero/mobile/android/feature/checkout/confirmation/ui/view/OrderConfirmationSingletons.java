package com.renmero.mobile.android.feature.checkout.confirmation.ui.view;

import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.lazy.e;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;

import com.renmero.mobile.android.feature.checkout.confirmation.ui.model.ConfirmationState;
import com.renmero.mobile.android.lib.advertisement.domain.model.Advertisement;
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.HorizontalBannerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.Intrinsics;

// Singleton composable lambdas used by the order confirmation content: a spacer item and two sample screens.
public final class OrderConfirmationSingletons {
    public static final OrderConfirmationSingletons INSTANCE = new OrderConfirmationSingletons();

    /**
     * Each of the three lambdas is built with a fixed key that its body also passes to t.m
     * (-217251089, -1250549301, -1184273828), so change both places together.
     */
    public static Function3 spacerItemLambda = p.b(-217251089, false,
            (Function3) (item, composer, changed) -> spacerItem((e) item, (r) composer, (Integer) changed));

    public static Function2 confirmationPreviewLambda = p.b(-1250549301, false,
            (Function2) (composer, changed) -> confirmationPreview((r) composer, (Integer) changed));

    public static Function2 confirmationPreviewVariantLambda = p.b(-1184273828, false,
            (Function2) (composer, changed) -> confirmationPreviewVariant((r) composer, (Integer) changed));

    /**
     * Item body for a lazy list that passes androidx.compose.ui.r.M0 and 6 to d4.a. A null
     * receiver throws NullPointerException naming "$this$item".
     */
    public static Unit spacerItem(e item, r composer, int changed) {
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // The first argument to composer.r is (changed & 17) != 16. It is false for changed = 16
        // and true for 0 or 17. When composer.r returns false, only composer.N() runs.
        if (composer.r((changed & 17) != 16, changed & 1)) {
            // t.m and t.l run only when t.j() is true, and always as a pair around the body.
            if (t.j()) {
                t.m(-217251089, changed, -1, "com.renmero.mobile.android.feature.checkout.confirmation.ui.view.ComposableSingletons$OrderConfirmationContentKt.lambda$-217251089.<anonymous> (OrderConfirmationContent.kt:305)");
            }
            d4.a(androidx.compose.ui.r.M0, composer, 6);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Sample screen built from the fixture's Success model, with every callback a no-op.
     */
    public static Unit confirmationPreview(r composer, int changed) {
        // Here the mask is 3 and the compared value is 2, so changed = 2 makes the first argument
        // false and 0, 1 or 3 make it true.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-1250549301, changed, -1, "com.renmero.mobile.android.feature.checkout.confirmation.ui.view.ComposableSingletons$OrderConfirmationContentKt.lambda$-1250549301.<anonymous> (OrderConfirmationContent.kt:313)");
            }
            ConfirmationState.Success confirmationModel = ConfirmationPreviewFixtures.INSTANCE.getConfirmationModel();
            // Every callback below follows the same steps. A new instance is built only when
            // composer.E() returns the companion's a() value, and it is then passed to composer.v.
            // Any other value read back is cast to the callback type and reused, and a value of
            // another type would fail that cast.
            Object rememberedRetry = composer.E();
            r.a composerCompanion = r.a_5;
            if (rememberedRetry == composerCompanion.a()) {
                rememberedRetry = new Function0() {
                    public final Object invoke() {
                        return OrderConfirmationSingletons.onRetryClick();
                    }
                };
                composer.v(rememberedRetry);
            }
            Function0<Unit> retryClick = (Function0) rememberedRetry;
            Object rememberedToggle = composer.E();
            if (rememberedToggle == composerCompanion.a()) {
                rememberedToggle = new Function1() {
                    public final Object invoke(Object obj) {
                        return OrderConfirmationSingletons.onToggleChanged(((Boolean) obj).booleanValue());
                    }
                };
                composer.v(rememberedToggle);
            }
            Function1<Boolean, Unit> toggleChanged = (Function1) rememberedToggle;
            Object rememberedHelp = composer.E();
            if (rememberedHelp == composerCompanion.a()) {
                rememberedHelp = new Function0() {
                    public final Object invoke() {
                        return OrderConfirmationSingletons.onHelpClick();
                    }
                };
                composer.v(rememberedHelp);
            }
            Function0<Unit> helpClick = (Function0) rememberedHelp;
            Object rememberedInfo = composer.E();
            if (rememberedInfo == composerCompanion.a()) {
                rememberedInfo = new Function0() {
                    public final Object invoke() {
                        return OrderConfirmationSingletons.onInfoClick();
                    }
                };
                composer.v(rememberedInfo);
            }
            Function0<Unit> infoClick = (Function0) rememberedInfo;
            Object rememberedCode = composer.E();
            if (rememberedCode == composerCompanion.a()) {
                rememberedCode = new Function1() {
                    public final Object invoke(Object obj) {
                        return OrderConfirmationSingletons.onCodeClick((String) obj);
                    }
                };
                composer.v(rememberedCode);
            }
            Function1<String, Unit> codeClick = (Function1) rememberedCode;
            Object rememberedItem = composer.E();
            if (rememberedItem == composerCompanion.a()) {
                // Position arrives as a boxed Integer and is unboxed here, so a null position
                // throws NullPointerException from intValue().
                rememberedItem = new Function4() {
                    public final Object invoke(Object advertisement, Object productBeaconUuid, Object productId, Object position) {
                        return OrderConfirmationSingletons.invokeOnItemClick((Advertisement) advertisement, (String) productBeaconUuid, (String) productId, ((Integer) position).intValue());
                    }
                };
                composer.v(rememberedItem);
            }
            Function4 itemClick = (Function4) rememberedItem;
            Object rememberedItemDetails = composer.E();
            if (rememberedItemDetails == composerCompanion.a()) {
                // The six arguments are advertisement, the two ids, destinationUrl, the boxed
                // position and the beacon string. Only position is unboxed.
                rememberedItemDetails = new Function6() {
                    public final Object invoke(Object advertisement, Object productBeaconUuid, Object productId, Object destinationUrl, Object position, Object recommendationBeaconString) {
                        return OrderConfirmationSingletons.invokeOnItemDetailsClick((Advertisement) advertisement, (String) productBeaconUuid, (String) productId, (String) destinationUrl, ((Integer) position).intValue(), (String) recommendationBeaconString);
                    }
                };
                composer.v(rememberedItemDetails);
            }
            Function6 itemDetailsClick = (Function6) rememberedItemDetails;
            Object rememberedAdvert = composer.E();
            if (rememberedAdvert == composerCompanion.a()) {
                rememberedAdvert = new Function1() {
                    public final Object invoke(Object obj) {
                        return OrderConfirmationSingletons.onAdvertClick((HorizontalBannerState) obj);
                    }
                };
                composer.v(rememberedAdvert);
            }
            Function1 advertClick = (Function1) rememberedAdvert;
            Object rememberedTrack = composer.E();
            if (rememberedTrack == composerCompanion.a()) {
                rememberedTrack = new Function1() {
                    public final Object invoke(Object obj) {
                        return OrderConfirmationSingletons.onTrackClick((String) obj);
                    }
                };
                composer.v(rememberedTrack);
            }
            Function1 trackClick = (Function1) rememberedTrack;
            Object rememberedDismiss = composer.E();
            if (rememberedDismiss == composerCompanion.a()) {
                rememberedDismiss = new Function0() {
                    public final Object invoke() {
                        return OrderConfirmationSingletons.onDismissClick();
                    }
                };
                composer.v(rememberedDismiss);
            }
            Function0<Unit> dismissClick = (Function0) rememberedDismiss;
            Object rememberedClose = composer.E();
            if (rememberedClose == composerCompanion.a()) {
                rememberedClose = new Function0() {
                    public final Object invoke() {
                        return OrderConfirmationSingletons.onCloseClick();
                    }
                };
                composer.v(rememberedClose);
            }
            // contentFlag is false, and the flag arguments match those in
            // confirmationPreviewVariant. The two samples therefore differ only in the model and
            // in which handler set they use.
            OrderConfirmationContentKt.OrderConfirmationContent(confirmationModel, retryClick, toggleChanged, helpClick, infoClick, codeClick, itemClick, itemDetailsClick, advertClick, trackClick, dismissClick, (Function0) rememberedClose, false, composer, ConfirmationState.Success.$stable | 0x36db6db0, 54, 4096);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit confirmationPreviewVariant(r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-1184273828, changed, -1, "com.renmero.mobile.android.feature.checkout.confirmation.ui.view.ComposableSingletons$OrderConfirmationContentKt.lambda$-1184273828.<anonymous> (OrderConfirmationContent.kt:334)");
            }
            // A copy of the same fixture made through copy$default. The only true argument is in
            // the fourteenth position, and the mask 8376318 decides which arguments are taken from
            // this call.
            ConfirmationState.Success variantModel = ConfirmationState.Success.copy$default(ConfirmationPreviewFixtures.INSTANCE.getConfirmationModel(), null, null, null, null, null, null, null, null, null, null, null, false, false, true, false, null, null, null, null, null, null, null, null, 8376318, null);
            // Same callback sequence as confirmationPreview, but wired to the Variant handlers.
            Object rememberedRetry = composer.E();
            r.a composerCompanion = r.a_5;
            if (rememberedRetry == composerCompanion.a()) {
                rememberedRetry = new Function0() {
                    public final Object invoke() {
                        return OrderConfirmationSingletons.onRetryClickVariant();
                    }
                };
                composer.v(rememberedRetry);
            }
            Function0<Unit> retryClick = (Function0) rememberedRetry;
            Object rememberedToggle = composer.E();
            if (rememberedToggle == composerCompanion.a()) {
                rememberedToggle = new Function1() {
                    public final Object invoke(Object obj) {
                        return OrderConfirmationSingletons.onToggleChangedVariant(((Boolean) obj).booleanValue());
                    }
                };
                composer.v(rememberedToggle);
            }
            Function1<Boolean, Unit> toggleChanged = (Function1) rememberedToggle;
            Object rememberedHelp = composer.E();
            if (rememberedHelp == composerCompanion.a()) {
                rememberedHelp = new Function0() {
                    public final Object invoke() {
                        return OrderConfirmationSingletons.onHelpClickVariant();
                    }
                };
                composer.v(rememberedHelp);
            }
            Function0<Unit> helpClick = (Function0) rememberedHelp;
            Object rememberedInfo = composer.E();
            if (rememberedInfo == composerCompanion.a()) {
                rememberedInfo = new Function0() {
                    public final Object invoke() {
                        return OrderConfirmationSingletons.onInfoClickVariant();
                    }
                };
                composer.v(rememberedInfo);
            }
            Function0<Unit> infoClick = (Function0) rememberedInfo;
            Object rememberedCode = composer.E();
            if (rememberedCode == composerCompanion.a()) {
                rememberedCode = new Function1() {
                    public final Object invoke(Object obj) {
                        return OrderConfirmationSingletons.onCodeClickVariant((String) obj);
                    }
                };
                composer.v(rememberedCode);
            }
            Function1<String, Unit> codeClick = (Function1) rememberedCode;
            Object rememberedItem = composer.E();
            if (rememberedItem == composerCompanion.a()) {
                rememberedItem = new Function4() {
                    public final Object invoke(Object advertisement, Object productBeaconUuid, Object productId, Object position) {
                        return OrderConfirmationSingletons.invokeOnItemClickVariant((Advertisement) advertisement, (String) productBeaconUuid, (String) productId, ((Integer) position).intValue());
                    }
                };
                composer.v(rememberedItem);
            }
            Function4 itemClick = (Function4) rememberedItem;
            Object rememberedItemDetails = composer.E();
            if (rememberedItemDetails == composerCompanion.a()) {
                rememberedItemDetails = new Function6() {
                    public final Object invoke(Object advertisement, Object productBeaconUuid, Object productId, Object destinationUrl, Object position, Object recommendationBeaconString) {
                        return OrderConfirmationSingletons.invokeOnItemDetailsClickVariant((Advertisement) advertisement, (String) productBeaconUuid, (String) productId, (String) destinationUrl, ((Integer) position).intValue(), (String) recommendationBeaconString);
                    }
                };
                composer.v(rememberedItemDetails);
            }
            Function6 itemDetailsClick = (Function6) rememberedItemDetails;
            Object rememberedAdvert = composer.E();
            if (rememberedAdvert == composerCompanion.a()) {
                rememberedAdvert = new Function1() {
                    public final Object invoke(Object obj) {
                        return OrderConfirmationSingletons.onAdvertClickVariant((HorizontalBannerState) obj);
                    }
                };
                composer.v(rememberedAdvert);
            }
            Function1 advertClick = (Function1) rememberedAdvert;
            Object rememberedTrack = composer.E();
            if (rememberedTrack == composerCompanion.a()) {
                rememberedTrack = new Function1() {
                    public final Object invoke(Object obj) {
                        return OrderConfirmationSingletons.onTrackClickVariant((String) obj);
                    }
                };
                composer.v(rememberedTrack);
            }
            Function1 trackClick = (Function1) rememberedTrack;
            Object rememberedDismiss = composer.E();
            if (rememberedDismiss == composerCompanion.a()) {
                rememberedDismiss = new Function0() {
                    public final Object invoke() {
                        return OrderConfirmationSingletons.onDismissClickVariant();
                    }
                };
                composer.v(rememberedDismiss);
            }
            Function0<Unit> dismissClick = (Function0) rememberedDismiss;
            Object rememberedClose = composer.E();
            if (rememberedClose == composerCompanion.a()) {
                rememberedClose = new Function0() {
                    public final Object invoke() {
                        return OrderConfirmationSingletons.onCloseClickVariant();
                    }
                };
                composer.v(rememberedClose);
            }
            OrderConfirmationContentKt.OrderConfirmationContent(variantModel, retryClick, toggleChanged, helpClick, infoClick, codeClick, itemClick, itemDetailsClick, advertClick, trackClick, dismissClick, (Function0) rememberedClose, false, composer, ConfirmationState.Success.$stable | 0x36db6db0, 54, 4096);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * The Variant handlers are no-ops that return Unit. Those with object parameters still run
     * checkNotNullParameter, so null there throws NullPointerException naming the parameter.
     * productBeaconUuid, productId, destinationUrl and recommendationBeaconString are never
     * checked.
     */
    public static final Unit onRetryClickVariant() {
        return Unit.INSTANCE;
    }

    public static final Unit onToggleChangedVariant(boolean checked) {
        return Unit.INSTANCE;
    }

    public static final Unit onCloseClickVariant() {
        return Unit.INSTANCE;
    }

    public static final Unit onHelpClickVariant() {
        return Unit.INSTANCE;
    }

    public static final Unit onInfoClickVariant() {
        return Unit.INSTANCE;
    }

    /**
     * This slot is named packLinkUrl here and orderId in onCodeClick, and each null-check message
     * uses its own method's name.
     */
    public static final Unit onCodeClickVariant(String packLinkUrl) {
        Intrinsics.checkNotNullParameter(packLinkUrl, "packLinkUrl");
        return Unit.INSTANCE;
    }

    public static final Unit onItemClickVariant(Advertisement advertisement, String productBeaconUuid, String productId, int position) {
        Intrinsics.checkNotNullParameter(advertisement, "advertisement");
        return Unit.INSTANCE;
    }

    public static final Unit onItemDetailsClickVariant(Advertisement advertisement, String productBeaconUuid, String productId, String destinationUrl, int position, String recommendationBeaconString) {
        Intrinsics.checkNotNullParameter(advertisement, "advertisement");
        return Unit.INSTANCE;
    }

    public static final Unit onAdvertClickVariant(HorizontalBannerState it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    public static final Unit onTrackClickVariant(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    public static final Unit onDismissClickVariant() {
        return Unit.INSTANCE;
    }

    /**
     * Handlers for the first sample, matching the Variant set one for one, with the same null
     * checks.
     */
    public static final Unit onRetryClick() {
        return Unit.INSTANCE;
    }

    public static final Unit onToggleChanged(boolean checked) {
        return Unit.INSTANCE;
    }

    public static final Unit onCloseClick() {
        return Unit.INSTANCE;
    }

    public static final Unit onHelpClick() {
        return Unit.INSTANCE;
    }

    public static final Unit onInfoClick() {
        return Unit.INSTANCE;
    }

    public static final Unit onCodeClick(String orderId) {
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        return Unit.INSTANCE;
    }

    public static final Unit onItemClick(Advertisement advertisement, String productBeaconUuid, String productId, int position) {
        Intrinsics.checkNotNullParameter(advertisement, "advertisement");
        return Unit.INSTANCE;
    }

    public static final Unit onItemDetailsClick(Advertisement advertisement, String productBeaconUuid, String productId, String destinationUrl, int position, String recommendationBeaconString) {
        Intrinsics.checkNotNullParameter(advertisement, "advertisement");
        return Unit.INSTANCE;
    }

    public static final Unit onAdvertClick(HorizontalBannerState horizontalBanner) {
        Intrinsics.checkNotNullParameter(horizontalBanner, "horizontalBanner");
        return Unit.INSTANCE;
    }

    public static final Unit onTrackClick(String trackingCode) {
        Intrinsics.checkNotNullParameter(trackingCode, "trackingCode");
        return Unit.INSTANCE;
    }

    public static final Unit onDismissClick() {
        return Unit.INSTANCE;
    }

    // Adapters taking the unboxed position for the item click callbacks
    public static Unit invokeOnItemClick(Advertisement advertisement, String productBeaconUuid, String productId, int position) {
        return onItemClick(advertisement, productBeaconUuid, productId, position);
    }

    public static Unit invokeOnItemDetailsClickVariant(Advertisement advertisement, String productBeaconUuid, String productId, String destinationUrl, int position, String recommendationBeaconString) {
        return onItemDetailsClickVariant(advertisement, productBeaconUuid, productId, destinationUrl, position, recommendationBeaconString);
    }

    public static Unit invokeOnItemClickVariant(Advertisement advertisement, String productBeaconUuid, String productId, int position) {
        return onItemClickVariant(advertisement, productBeaconUuid, productId, position);
    }

    public static Unit invokeOnItemDetailsClick(Advertisement advertisement, String productBeaconUuid, String productId, String destinationUrl, int position, String recommendationBeaconString) {
        return onItemDetailsClick(advertisement, productBeaconUuid, productId, destinationUrl, position, recommendationBeaconString);
    }

    public final Function3 getSpacerItemLambda() {
        return spacerItemLambda;
    }
}
