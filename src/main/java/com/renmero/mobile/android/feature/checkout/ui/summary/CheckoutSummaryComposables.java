/*
 * Holds preview content for the checkout summary screen. Two static Function2 fields wrap
 * emptyBoxContent and successContentPreview through p.b, and getContentLambda exposes the first.
 * successContentPreview builds fixtures: a SuccessState from CheckoutSummaryPreviews, a
 * MutableStateFlow seeded with an EventState, a new FinancingFormatter, a CheckoutStepIndex and a
 * PlacementRenderer. It passes them, together with one stored callback per user action, to
 * renderSuccessContent. Every callback forwards to a static method here that only returns Unit.
 * emptyBoxContent builds a measure policy with no child content and writes it, with the composer's
 * local map, key hash and modifier, into a node through b6.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary;

import androidx.compose.foundation.layout.z;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;
import androidx.compose.ui.layout.z0;

import com.renmero.mobile.android.core.common.domain.model.checkout.BillingAddress;
import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData;
import com.renmero.mobile.android.core.common.domain.model.instalments.FinancingFormatter;
import com.renmero.mobile.android.core.util.archcomponents.EventState;
import com.renmero.mobile.android.feature.checkout.domain.model.CheckoutDialogAction;
import com.renmero.mobile.android.feature.checkout.ui.summary.model.InternalUiItem;
import com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel.CheckoutSummaryState;
import com.renmero.mobile.android.lib.paymentselector.domain.model.PaymentSelection;
import com.renmero.mobile.android.salt.theme.SaltSpacing;
import com.renmero.mobile.android.salt.theme.SaltTheme;
import com.renmero.mobile.core.basket.domain.model.ShippingGroupData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class CheckoutSummaryComposables {
    /**
     * Callers need INSTANCE to reach getContentLambda, because that accessor is an instance method
     * even though the field it returns is static.
     */
    public static final CheckoutSummaryComposables INSTANCE = new CheckoutSummaryComposables();
    /**
     * The name is misleading: this field wraps emptyBoxContent. It is created once, when the class
     * loads. Its integer key is the same one emptyBoxContent passes to t.m, so the two calls share
     * a number.
     */
    public static Function2 contentLambda = p.b(81305476, false,
            (Function2<r, Integer, Unit>) CheckoutSummaryComposables::emptyBoxContent);
    /**
     * The name is misleading: this field wraps successContentPreview, not any placement code. Its
     * key equals the first argument of successContentPreview's t.m call, and the same value
     * appears in the trace strings inside PlacementRenderer.
     */
    public static Function2 overlayPlacementLambda = p.b(-1201620208, false,
            (Function2<r, Integer, Unit>) CheckoutSummaryComposables::successContentPreview);

    // No-op callbacks handed to the preview content.
    public static final Unit onPaymentSelected(PaymentSelection paymentSelection) {
        return Unit.INSTANCE;
    }

    public static final Unit onSummaryItemSelected(InternalUiItem internalUiItem) {
        return Unit.INSTANCE;
    }

    public static final Unit onRetryClick() {
        return Unit.INSTANCE;
    }

    public static final Unit onVoucherRemoved(CheckoutSummaryData.Modal modal) {
        return Unit.INSTANCE;
    }

    public static final Unit onVoucherApplied(CheckoutSummaryData.Modal modal) {
        return Unit.INSTANCE;
    }

    public static final Unit onOptInChanged(boolean checked) {
        return Unit.INSTANCE;
    }

    public static final Unit onCheckoutClick() {
        return Unit.INSTANCE;
    }

    public static final Unit onDismiss() {
        return Unit.INSTANCE;
    }

    public static final Unit onPromoCodeChanged(String text) {
        return Unit.INSTANCE;
    }

    public static final Unit onNoteChanged(String text) {
        return Unit.INSTANCE;
    }

    public static final Unit onSecondaryToggle(boolean checked) {
        return Unit.INSTANCE;
    }

    public static final Unit onPaymentAmountChanged(CheckoutDialogAction checkoutDialogAction) {
        return Unit.INSTANCE;
    }

    public static final Unit onTextInput(String text) {
        return Unit.INSTANCE;
    }

    public static final Unit onShippingGroupSelected(ShippingGroupData shippingGroupData) {
        return Unit.INSTANCE;
    }

    public static final Unit onShippingInfoClick() {
        return Unit.INSTANCE;
    }

    public static final Unit onTertiaryToggle(boolean checked) {
        return Unit.INSTANCE;
    }

    public static final Unit onTertiaryClick() {
        return Unit.INSTANCE;
    }

    public static final Unit onSecondaryTextInput(String text) {
        return Unit.INSTANCE;
    }

    public static final Unit onTokenSelected(BillingAddress billingAddress) {
        return Unit.INSTANCE;
    }

    /**
     * The gate takes two values from changed: whether its low two bits differ from 2, and its low
     * bit. For example, changed 2 gives (false, 0), changed 0 gives (true, 0) and changed 3 gives
     * (true, 1). If composer.r returns false, no fixtures or callbacks are built.
     */
    public static Unit successContentPreview(r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-1201620208, changed, -1,
                        "com.renmero.mobile.android.feature.checkout.ui.summary.ComposableSingletons$CheckoutSummaryScreenReworkedContentKt.lambda$-1201620208.<anonymous> (CheckoutSummaryScreenReworkedContent.kt:413)");
            }
            SaltTheme.INSTANCE.getSpacing(composer, 6).getContentMargins(composer, SaltSpacing.CONTENT_MARGIN);
            // The screen data is a fixed SuccessState from CheckoutSummaryPreviews, so the preview
            // shows that data and nothing loaded at run time.
            CheckoutSummaryState.SuccessState viewState = CheckoutSummaryPreviews.getViewState();
            // The flow holds an initial EventState from the start, so any code that reads its
            // current value gets one without waiting for an emission.
            MutableStateFlow eventState = StateFlowKt.MutableStateFlow(new EventState(null, false, 2, null));
            // New formatter, step index and placement renderer objects are created on every pass
            // through this branch; unlike the callbacks, they are not kept across passes.
            FinancingFormatter financingFormatter = new FinancingFormatter();
            CheckoutStepIndex checkoutStepIndex = new CheckoutStepIndex();
            PlacementRenderer placementRenderer = new PlacementRenderer();
            // The callbacks below all follow one pattern. Read an object with E(). If it equals
            // companion.a(), build a new lambda and hand it to v. Otherwise cast the object that
            // was read and reuse it. The reads run in a fixed order, one for each callback.
            Object rememberedPrimaryToggle = composer.E();
            // The marker value from r.a_5.a() is fetched once and compared against each read that
            // follows.
            r.a companion = r.a_5;
            if (rememberedPrimaryToggle == companion.a()) {
                rememberedPrimaryToggle = (Function1<Boolean, Unit>) checked -> onPrimaryToggle(checked);
                composer.v(rememberedPrimaryToggle);
            }
            Function1 primaryToggle = (Function1) rememberedPrimaryToggle;
            Object rememberedPrimaryClick = composer.E();
            if (rememberedPrimaryClick == companion.a()) {
                rememberedPrimaryClick = (Function0<Unit>) () -> onPrimaryClick();
                composer.v(rememberedPrimaryClick);
            }
            Function0 primaryClick = (Function0) rememberedPrimaryClick;
            Object rememberedSecondaryToggle = composer.E();
            if (rememberedSecondaryToggle == companion.a()) {
                // This Boolean callback goes to onSecondaryToggle. It is passed to
                // renderSuccessContent right after the literal false.
                rememberedSecondaryToggle = (Function1<Boolean, Unit>) checked -> onSecondaryToggle(checked);
                composer.v(rememberedSecondaryToggle);
            }
            Function1 secondaryToggle = (Function1) rememberedSecondaryToggle;
            Object rememberedTextInput = composer.E();
            if (rememberedTextInput == companion.a()) {
                rememberedTextInput = (Function1<String, Unit>) text -> onTextInput(text);
                composer.v(rememberedTextInput);
            }
            Function1 textInput = (Function1) rememberedTextInput;
            Object rememberedShippingGroup = composer.E();
            if (rememberedShippingGroup == companion.a()) {
                // Shipping-group and shipping-info callbacks sit next to each other in the
                // argument list, after textInput.
                rememberedShippingGroup = (Function1<ShippingGroupData, Unit>) data -> onShippingGroupSelected(data);
                composer.v(rememberedShippingGroup);
            }
            Function1 shippingGroupSelected = (Function1) rememberedShippingGroup;
            Object rememberedShippingInfo = composer.E();
            if (rememberedShippingInfo == companion.a()) {
                rememberedShippingInfo = (Function0<Unit>) () -> onShippingInfoClick();
                composer.v(rememberedShippingInfo);
            }
            Function0 shippingInfoClick = (Function0) rememberedShippingInfo;
            Object rememberedTertiaryToggle = composer.E();
            if (rememberedTertiaryToggle == companion.a()) {
                rememberedTertiaryToggle = (Function1<Boolean, Unit>) checked -> onTertiaryToggle(checked);
                composer.v(rememberedTertiaryToggle);
            }
            Function1 tertiaryToggle = (Function1) rememberedTertiaryToggle;
            Object rememberedTertiaryClick = composer.E();
            if (rememberedTertiaryClick == companion.a()) {
                rememberedTertiaryClick = (Function0<Unit>) () -> onTertiaryClick();
                composer.v(rememberedTertiaryClick);
            }
            Function0 tertiaryClick = (Function0) rememberedTertiaryClick;
            Object rememberedSecondaryTextInput = composer.E();
            if (rememberedSecondaryTextInput == companion.a()) {
                // The second String callback is distinct from textInput, promoCodeChanged and
                // noteChanged, even though all four do nothing here.
                rememberedSecondaryTextInput = (Function1<String, Unit>) text -> onSecondaryTextInput(text);
                composer.v(rememberedSecondaryTextInput);
            }
            Function1 secondaryTextInput = (Function1) rememberedSecondaryTextInput;
            Object rememberedTokenSelected = composer.E();
            if (rememberedTokenSelected == companion.a()) {
                // The lambda's parameter is a BillingAddress, although the value it produces is
                // named tokenSelected.
                rememberedTokenSelected = (Function1<BillingAddress, Unit>) address -> onTokenSelected(address);
                composer.v(rememberedTokenSelected);
            }
            Function1 tokenSelected = (Function1) rememberedTokenSelected;
            Object rememberedPaymentSelected = composer.E();
            if (rememberedPaymentSelected == companion.a()) {
                rememberedPaymentSelected = (Function1<PaymentSelection, Unit>) selection -> onPaymentSelected(selection);
                composer.v(rememberedPaymentSelected);
            }
            Function1 paymentSelected = (Function1) rememberedPaymentSelected;
            Object rememberedSummaryItem = composer.E();
            if (rememberedSummaryItem == companion.a()) {
                // A selected InternalUiItem reaches onSummaryItemSelected, which ignores it.
                rememberedSummaryItem = (Function1<InternalUiItem, Unit>) item -> onSummaryItemSelected(item);
                composer.v(rememberedSummaryItem);
            }
            Function1 summaryItemSelected = (Function1) rememberedSummaryItem;
            Object rememberedRetryClick = composer.E();
            if (rememberedRetryClick == companion.a()) {
                rememberedRetryClick = (Function0<Unit>) () -> onRetryClick();
                composer.v(rememberedRetryClick);
            }
            Function0 retryClick = (Function0) rememberedRetryClick;
            Object rememberedVoucherRemoved = composer.E();
            if (rememberedVoucherRemoved == companion.a()) {
                // The remove and apply voucher callbacks take the same CheckoutSummaryData.Modal
                // type. They can only be told apart by their position among the arguments.
                rememberedVoucherRemoved = (Function1<CheckoutSummaryData.Modal, Unit>) modal -> onVoucherRemoved(modal);
                composer.v(rememberedVoucherRemoved);
            }
            Function1 voucherRemoved = (Function1) rememberedVoucherRemoved;
            Object rememberedVoucherApplied = composer.E();
            if (rememberedVoucherApplied == companion.a()) {
                rememberedVoucherApplied = (Function1<CheckoutSummaryData.Modal, Unit>) modal -> onVoucherApplied(modal);
                composer.v(rememberedVoucherApplied);
            }
            Function1 voucherApplied = (Function1) rememberedVoucherApplied;
            Object rememberedOptIn = composer.E();
            if (rememberedOptIn == companion.a()) {
                rememberedOptIn = (Function1<Boolean, Unit>) checked -> onOptInChanged(checked);
                composer.v(rememberedOptIn);
            }
            Function1 optInChanged = (Function1) rememberedOptIn;
            Object rememberedCheckoutClick = composer.E();
            if (rememberedCheckoutClick == companion.a()) {
                rememberedCheckoutClick = (Function0<Unit>) () -> onCheckoutClick();
                composer.v(rememberedCheckoutClick);
            }
            Function0 checkoutClick = (Function0) rememberedCheckoutClick;
            Object rememberedDismiss = composer.E();
            if (rememberedDismiss == companion.a()) {
                rememberedDismiss = (Function0<Unit>) () -> onDismiss();
                composer.v(rememberedDismiss);
            }
            Function0 dismiss = (Function0) rememberedDismiss;
            Object rememberedPromoCode = composer.E();
            if (rememberedPromoCode == companion.a()) {
                rememberedPromoCode = (Function1<String, Unit>) text -> onPromoCodeChanged(text);
                composer.v(rememberedPromoCode);
            }
            Function1 promoCodeChanged = (Function1) rememberedPromoCode;
            Object rememberedNote = composer.E();
            if (rememberedNote == companion.a()) {
                // The note and promo-code callbacks both take a String. If they are swapped in the
                // call below, the code still compiles, but the wrong callback gets each value.
                rememberedNote = (Function1<String, Unit>) text -> onNoteChanged(text);
                composer.v(rememberedNote);
            }
            Function1 noteChanged = (Function1) rememberedNote;
            Object rememberedPaymentAmount = composer.E();
            // This last callback is not stored in a named local. It is cast to Function1 inline in
            // the renderSuccessContent call.
            if (rememberedPaymentAmount == companion.a()) {
                rememberedPaymentAmount = (Function1<CheckoutDialogAction, Unit>) action -> onPaymentAmountChanged(action);
                composer.v(rememberedPaymentAmount);
            }
            // The literal false sits between primaryClick and secondaryToggle. Six nulls follow
            // the payment-amount callback, before placementRenderer and the composer. The first
            // trailing int is built from the fixtures' $stable values: SuccessState's unshifted,
            // FinancingFormatter's shifted left by 6, CheckoutStepIndex's by 9, all ORed with a
            // constant. Adding or reordering a fixture shifts which bits each value occupies.
            CheckoutSummaryScreenReworkedContentKt.renderSuccessContent(viewState, eventState, financingFormatter,
                    checkoutStepIndex, primaryToggle, primaryClick, false, secondaryToggle, textInput,
                    shippingGroupSelected, shippingInfoClick, tertiaryToggle, tertiaryClick, secondaryTextInput,
                    tokenSelected, paymentSelected, summaryItemSelected, retryClick, voucherRemoved, voucherApplied,
                    optInChanged, checkoutClick, dismiss, promoCodeChanged, noteChanged,
                    (Function1) rememberedPaymentAmount, null, null, null, null, null, null, placementRenderer, composer,
                    CheckoutSummaryState.SuccessState.$stable | 0x36c36000 | FinancingFormatter.$stable << 6
                    | CheckoutStepIndex.$stable << 9, 920350134, 224694, 0, 2080374848, 1);
            if (t.j()) {
                t.l();
            }
        } else {
            // Only reached when composer.r returned false. None of the fixtures or callbacks above
            // are created in that case.
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Uses the same bit gate on changed as successContentPreview.
     */
    public static Unit emptyBoxContent(r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(81305476, changed, -1,
                        "com.renmero.mobile.android.feature.checkout.ui.summary.ComposableSingletons$CheckoutSummaryScreenReworkedContentKt.lambda$81305476.<anonymous> (CheckoutSummaryScreenReworkedContent.kt:167)");
            }
            androidx.compose.ui.r.a modifier = androidx.compose.ui.r.M0;
            // The measure policy comes from t.h with the alignment value c.a_5.o() and false, and
            // no child content is supplied anywhere below.
            z0 measurePolicy = androidx.compose.foundation.layout.t.h(androidx.compose.ui.c.a_5.o(), false);
            // m.b returns a long, which is folded to an int with Long.hashCode, the XOR of its
            // high and low 32 bits. For example, 0x100000002 becomes 1 ^ 2 = 3.
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, modifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 factory = node.k();
            // When composer.k() is null, m.d() is called before any node work begins.
            if (composer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            composer.J();
            // composer.f() decides between two paths: pass the factory from node.k() to M, or call
            // u. The factory is used only on the M path.
            if (composer.f()) {
                composer.M(factory);
            } else {
                composer.u();
            }
            // The writes go through the updater from b6.c, in this order: measure policy, local
            // map and key hash, each paired with the setter from node; a b6.f call with node.j();
            // and the materialized modifier last.
            r updater = b6.c(composer);
            b6.g(updater, measurePolicy, node.m());
            b6.g(updater, localMap, node.o());
            b6.g(updater, compositeKeyHash, node.l());
            b6.f(updater, node.j());
            b6.g(updater, materializedModifier, node.n());
            z boxScope = z.a;
            // Nothing is composed between the b6 writes and composer.x(), so the box gets no
            // children.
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
     * These two no-op callbacks are stored first in successContentPreview and are passed to
     * renderSuccessContent as primaryToggle and primaryClick.
     */
    public static final Unit onPrimaryToggle(boolean checked) {
        return Unit.INSTANCE;
    }

    public static final Unit onPrimaryClick() {
        return Unit.INSTANCE;
    }

    /**
     * Only contentLambda has an accessor. overlayPlacementLambda is a public static field that
     * callers read directly.
     */
    public final Function2 getContentLambda() {
        return contentLambda;
    }
}
