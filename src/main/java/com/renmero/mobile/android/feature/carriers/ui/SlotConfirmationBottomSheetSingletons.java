/*
 * Holds five preview composables for the slot confirmation bottom sheet. Each is stored in a
 * static Function2 built by p.b with the same numeric key that the preview later passes to t.m.
 * Four previews build a CarrierBookSlotViewState, keep a no-op link handler through the composer,
 * and call SlotConfirmationBottomSheet.showSlotConfirmationBottomSheet with an ec.Expanded sheet
 * state and empty callbacks. The loading preview instead emits the sheet's loading header, a
 * loading card and the footer itself.
 */
package com.renmero.mobile.android.feature.carriers.ui;

import androidx.compose.foundation.j;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.material3.cc;
import androidx.compose.material3.ec;
import androidx.compose.material3.k0;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.t;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;

import com.renmero.mobile.android.core.util.archcomponents.LoadState;
import com.renmero.mobile.android.feature.slot.ui.components.SlotsPreviewData;
import com.renmero.mobile.android.feature.slot.ui.slot.SlotCallbacks;
import com.renmero.mobile.android.salt.components.card.CardContent;
import com.renmero.mobile.android.salt.components.card.SaltCardKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class SlotConfirmationBottomSheetSingletons {
    /**
     * Single shared instance; getLoadingPreview is its only instance method.
     */
    public static final SlotConfirmationBottomSheetSingletons instance = new SlotConfirmationBottomSheetSingletons();
    /**
     * The key 1336133403 matches the one LoadingSlotSheetPreview passes to t.m, and each field
     * below pairs its key with its own preview the same way.
     */
    public static Function2 loadingPreview = androidx.compose.runtime.internal.p.b(1336133403, false,
            (Function2<androidx.compose.runtime.r, Integer, Unit>) SlotConfirmationBottomSheetSingletons::LoadingSlotSheetPreview);
    public static Function2 expiringPreview = androidx.compose.runtime.internal.p.b(-291159945, false,
            (Function2<androidx.compose.runtime.r, Integer, Unit>) SlotConfirmationBottomSheetSingletons::ExpiringSlotSheetPreview);
    public static Function2 promotedPreview = androidx.compose.runtime.internal.p.b(-880940895, false,
            (Function2<androidx.compose.runtime.r, Integer, Unit>) SlotConfirmationBottomSheetSingletons::PromotedSlotSheetPreview);
    public static Function2 minimumOrderPreview = androidx.compose.runtime.internal.p.b(-1272851449, false,
            (Function2<androidx.compose.runtime.r, Integer, Unit>) SlotConfirmationBottomSheetSingletons::MinimumOrderSlotSheetPreview);
    /**
     * The field named empty wraps EmptySlotSheetPreview, whose view state holds LoadingState
     * rather than a success state.
     */
    public static Function2 emptyPreview = androidx.compose.runtime.internal.p.b(-511333213, false,
            (Function2<androidx.compose.runtime.r, Integer, Unit>) SlotConfirmationBottomSheetSingletons::EmptySlotSheetPreview);

    public static Unit ExpiringSlotSheetPreview(androidx.compose.runtime.r composer, int changed) {
        // (changed & 3) != 2 is false only when the low two bits are exactly 2, for example
        // changed 2; then the else branch calls composer.N and nothing is drawn. The four other
        // previews use the same test.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-291159945, changed, -1,
                        "com.renmero.mobile.android.feature.carriers.ui.ComposableSingletons$SlotConfirmationBottomSheetKt.lambda$-291159945.<anonymous> (SlotConfirmationBottomSheet.kt:422)");
            }
            // k0.d receives ec.Expanded with flags 6 and 6; the same call starts all four
            // state-driven previews.
            cc sheetState = k0.d(ec.Expanded, null, false, composer, 6, 6);
            SlotCallbacks callbacks = SlotsPreviewData.getEmptyCallbacks();
            // Only the selected-slot field is set. It is a SuccessState whose SelectedSlotState
            // has an expiry line, an edit note, a collection note, a £1.00 price, both flags
            // false, a Delivery Pass subscription and no charge info. 253951 is the same mask
            // argument that every preview passes here.
            CarrierBookSlotViewState viewState = new CarrierBookSlotViewState(null, null, null, null, null, false,
                    false, false, null, false, null, null, false,
                    new LoadState.SuccessState(new SelectedSlotState("Mon 1 Jul, 06:30 - 07:30, Home", null,
                    "This slot will expire at 12:34pm today",
                    "You can edit this order until....",
                    "Your order will be ready to collect in 1 hour. Please collect your order within 1 day after it is ready.",
                    "\u00a31.00", false, false, new SubscriptionState("Delivery Pass", "Save on delivery charges"), null,
                    SlotsPreviewData.getSampleResponse(), null, 2, null)), null, null, null, null, 253951, null);
            // The handler is built and stored with composer.v only when composer.E returns the
            // r.a_5.a() value. On later passes the object returned by E is reused, so the lambda
            // is not recreated.
            Object onLinkClick = composer.E();
            if (onLinkClick == androidx.compose.runtime.r.a_5.a()) {
                onLinkClick = (Function1<String, Unit>) text -> onExpiryClick(text);
                composer.v(onLinkClick);
            }
            // 0x180 is ORed onto the view-state stability flags, and the trailing 0 is the same in
            // all four calls.
            SlotConfirmationBottomSheet.showSlotConfirmationBottomSheet(viewState, callbacks, (Function1) onLinkClick,
                    sheetState, composer, CarrierBookSlotViewState.stabilityFlags | 0x180, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit PromotedSlotSheetPreview(androidx.compose.runtime.r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-880940895, changed, -1,
                        "com.renmero.mobile.android.feature.carriers.ui.ComposableSingletons$SlotConfirmationBottomSheetKt.lambda$-880940895.<anonymous> (SlotConfirmationBottomSheet.kt:455)");
            }
            cc sheetState = k0.d(ec.Expanded, null, false, composer, 6, 6);
            SlotCallbacks callbacks = SlotsPreviewData.getEmptyCallbacks();
            // Differs from the expiring preview: there is no collection note, the second flag is
            // true, there is a trial subscription offer, and a ChargeInfoState carries a £25
            // threshold message and a link target.
            CarrierBookSlotViewState viewState = new CarrierBookSlotViewState(null, null, null, null, null, false,
                    false, false, null, false, null, null, false,
                    new LoadState.SuccessState(new SelectedSlotState("Mon 1 Jul, 06:30 - 07:30, Home", null,
                    "This slot will expire at 12:34pm today",
                    "You can edit this order until....", null, "\u00a31.00", false, true,
                    new SubscriptionState("Try a delivery pass", "You could save up to \u00a3100 a year"),
                    new ChargeInfoState("Orders under \u00a325 include a \u00a35.50 charge", "http://localhost"),
                    SlotsPreviewData.getSampleResponse(), null, 2, null)), null, null, null, null, 253951, null);
            Object onLinkClick = composer.E();
            if (onLinkClick == androidx.compose.runtime.r.a_5.a()) {
                // Links here go to onChargeInfoClick, which ignores its text.
                onLinkClick = (Function1<String, Unit>) text -> onChargeInfoClick(text);
                composer.v(onLinkClick);
            }
            SlotConfirmationBottomSheet.showSlotConfirmationBottomSheet(viewState, callbacks, (Function1) onLinkClick,
                    sheetState, composer, CarrierBookSlotViewState.stabilityFlags | 0x180, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit EmptySlotSheetPreview(androidx.compose.runtime.r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-511333213, changed, -1,
                        "com.renmero.mobile.android.feature.carriers.ui.ComposableSingletons$SlotConfirmationBottomSheetKt.lambda$-511333213.<anonymous> (SlotConfirmationBottomSheet.kt:522)");
            }
            cc sheetState = k0.d(ec.Expanded, null, false, composer, 6, 6);
            SlotCallbacks callbacks = SlotsPreviewData.getEmptyCallbacks();
            // There is no SelectedSlotState here: the selected-slot field is
            // LoadingState.INSTANCE, so the sheet receives a loading value.
            CarrierBookSlotViewState viewState = new CarrierBookSlotViewState(null, null, null, null, null, false,
                    false, false, null, false, null, null, false, LoadState.LoadingState.INSTANCE,
                    null, null, null, null, 253951, null);
            Object onLinkClick = composer.E();
            if (onLinkClick == androidx.compose.runtime.r.a_5.a()) {
                onLinkClick = (Function1<String, Unit>) text -> onEmptySlotClick(text);
                composer.v(onLinkClick);
            }
            SlotConfirmationBottomSheet.showSlotConfirmationBottomSheet(viewState, callbacks, (Function1) onLinkClick,
                    sheetState, composer, CarrierBookSlotViewState.stabilityFlags | 0x180, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Both flags are true, there is no edit or collection note, and a minimum-order message is
     * set. The slot label goes through StringsKt.repeat with 2.
     */
    public static Unit MinimumOrderSlotSheetPreview(androidx.compose.runtime.r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-1272851449, changed, -1,
                        "com.renmero.mobile.android.feature.carriers.ui.ComposableSingletons$SlotConfirmationBottomSheetKt.lambda$-1272851449.<anonymous> (SlotConfirmationBottomSheet.kt:490)");
            }
            cc sheetState = k0.d(ec.Expanded, null, false, composer, 6, 6);
            SlotCallbacks callbacks = SlotsPreviewData.getEmptyCallbacks();
            // Repeating the label twice joins the copies with no separator, giving "Mon 1 Jul,
            // 06:30 - 07:30, HomeMon 1 Jul, 06:30 - 07:30, Home" as one string.
            CarrierBookSlotViewState viewState = new CarrierBookSlotViewState(null, null, null, null, null, false,
                    false, false, null, false, null, null, false,
                    new LoadState.SuccessState(new SelectedSlotState(StringsKt.repeat("Mon 1 Jul, 06:30 - 07:30, Home", 2), null,
                    "This slot will expire at 12:34pm today", null, null, "\u00a31.00", true, true,
                    new SubscriptionState("Delivery Pass", "Save on delivery charges"), null,
                    SlotsPreviewData.getSampleResponse(), "Minimum order: \u00a3100", 2, null)),
                    null, null, null, null, 253951, null);
            Object onLinkClick = composer.E();
            if (onLinkClick == androidx.compose.runtime.r.a_5.a()) {
                // Link taps in this preview route to onDeliveryPassClick.
                onLinkClick = (Function1<String, Unit>) text -> onDeliveryPassClick(text);
                composer.v(onLinkClick);
            }
            SlotConfirmationBottomSheet.showSlotConfirmationBottomSheet(viewState, callbacks, (Function1) onLinkClick,
                    sheetState, composer, CarrierBookSlotViewState.stabilityFlags | 0x180, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit LoadingSlotSheetPreview(androidx.compose.runtime.r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(1336133403, changed, -1,
                        "com.renmero.mobile.android.feature.carriers.ui.ComposableSingletons$SlotConfirmationBottomSheetKt.lambda$1336133403.<anonymous> (SlotConfirmationBottomSheet.kt:396)");
            }
            // The modifier starts from r.M0 and is passed the string
            // "slot_confirmation_bottom_sheet_loading". It then goes through a4.h with 0.0F and
            // mask 1, and through j.d with the theme's background colour.
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            androidx.compose.ui.r fullWidth = a4.h(v6.a(modifierCompanion, "slot_confirmation_bottom_sheet_loading"),
                    0.0F, 1, null);
            SaltTheme theme = SaltTheme.INSTANCE;
            androidx.compose.ui.r withBackground = j.d(fullWidth, theme.getColors(composer, 6).getBackground(), null,
                    2, null);
            z0 measurePolicy = g0.a(androidx.compose.foundation.layout.k.a.k(), androidx.compose.ui.c.a_5.k(),
                    composer, 0);
            // Long.hashCode folds the 64-bit value from m.b into an int as (int)(v ^ v >>> 32);
            // that int is written to the node below.
            int hashCode = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materialized = androidx.compose.ui.m.h(composer, withBackground);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 factory = nodeCompanion.k();
            // A null result from composer.k() triggers m.d() before composer.J(). composer.f()
            // then decides between passing the node factory to M and calling u.
            if (composer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(factory);
            } else {
                composer.u();
            }
            // The updater writes the measure policy, the local map and the hash code in that
            // order, then calls f, then writes the materialized modifier, each under a key from
            // nodeCompanion.
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, hashCode, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materialized, nodeCompanion.n());
            androidx.compose.foundation.layout.k0 columnScope = androidx.compose.foundation.layout.k0.a_5;
            // Children run in order: header, card, footer. The card's modifier gets e3.q with the
            // medium spacing for the first three values and 0.0F for the fourth.
            SlotConfirmationBottomSheet.LoadingHeader(composer, 0);
            float startPadding = theme.getSpacing(composer, 6).getMedium();
            float endPadding = theme.getSpacing(composer, 6).getMedium();
            SaltCardKt.SaltCard(e3.q(modifierCompanion, startPadding, theme.getSpacing(composer, 6).getMedium(),
                    endPadding, 0.0F, 8, null), CardContent.Loading.Instance, composer, 48, 0);
            SlotConfirmationBottomSheet.LoadingFooter(composer, 0);
            // composer.x() pairs with composer.J() above, and the three child calls sit between
            // them.
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * The four link handlers ignore their text and return Unit.INSTANCE, so link taps in these
     * previews have no effect.
     */
    public static final Unit onDeliveryPassClick(String text) {
        return Unit.INSTANCE;
    }

    public static final Unit onExpiryClick(String text) {
        return Unit.INSTANCE;
    }

    public static final Unit onEmptySlotClick(String text) {
        return Unit.INSTANCE;
    }

    public static final Unit onChargeInfoClick(String text) {
        return Unit.INSTANCE;
    }

    /**
     * Exposes loadingPreview through the shared instance; the other four previews are read from
     * their static fields.
     */
    public final Function2 getLoadingPreview() {
        return loadingPreview;
    }
}
