/*
 * Runs the place-order sequence: validate the checkout, resolve the payment selection, then build
 * the PlaceOrder effect. validateAndPlaceOrder calls validateOrder first and returns any blocking
 * effect it gets, so payment mapping runs only for a valid checkout. PaymentMethodUseCase then
 * yields a Result, which handleValidationResult turns into either a PlaceOrder effect or the
 * failure's PlaceOrderError. The PlaceOrder effect carries the extended terms and shipping group
 * details. A breadcrumb is logged at each outcome.
 */
package com.renmero.mobile.android.feature.checkout.domain.usecase;

import app.core.si;

import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData;
import com.renmero.mobile.android.core.common.domain.model.wallet.WalletDetails;
import com.renmero.mobile.android.core.ui.deliveryinfo.AgeConfirmationUiModel;
import com.renmero.mobile.android.core.util.archcomponents.result.Result;
import com.renmero.mobile.android.core.util.Logs;
import com.renmero.mobile.android.feature.checkout.domain.model.CheckoutEffect;
import com.renmero.mobile.android.feature.checkout.ui.summary.SummaryFormatKt;
import com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel.SummaryDataInfo;
import com.renmero.mobile.android.lib.checkout.domain.model.TermsAcceptance;
import com.renmero.mobile.android.lib.paymentselector.domain.model.PaymentSelection;

import java.util.List;

import kotlin.collections.CollectionsKt;
import timber.log.Timber;
import javax.inject.Inject;

public final class PlaceOrderUseCase {
    /**
     * ORs constants from the collaborating use cases. With DEFAULT_FLAG at 0 and MAX_TERMS at 8,
     * the value is CheckoutStateUseCase.NO_FLAGS with bit 8 set.
     */
    public static final int DEFAULT_FLAGS = PaymentMethodUseCase.DEFAULT_FLAG | CheckoutStateUseCase.NO_FLAGS | ExtendedTermsUseCase.MAX_TERMS;
    public final ExtendedTermsUseCase extendedTerms;
    public final CheckoutStateUseCase validator;
    public final PaymentMethodUseCase paymentMethod;

    @Inject
    public PlaceOrderUseCase(ExtendedTermsUseCase extendedTerms, CheckoutStateUseCase validator, PaymentMethodUseCase paymentMethod) {
        this.extendedTerms = extendedTerms;
        this.validator = validator;
        this.paymentMethod = paymentMethod;
    }

    public final CheckoutEffect validateAndPlaceOrder(String str, SummaryDataInfo summaryDataInfo, PaymentSelection paymentSelection, boolean z, TermsAcceptance termsAcceptance) {
        CheckoutEffect validateOrder = validateOrder(str, summaryDataInfo, termsAcceptance);
        if (validateOrder != null) {
            return validateOrder;
        }
        Result mapPaymentMethod = this.paymentMethod.mapPaymentMethod(paymentSelection, z);
        // The description is logged before the Result is examined, so failures are recorded here
        // as well as successes.
        SummaryFormatKt.logPaymentFlow("Method for checkout: " + SummaryFormatKt.describeResult(mapPaymentMethod));
        return handleValidationResult(mapPaymentMethod, summaryDataInfo, termsAcceptance, str);
    }

    public final CheckoutEffect handleValidationResult(Result result, SummaryDataInfo summaryDataInfo, TermsAcceptance termsAcceptance, String str) {
        // Index 0 lets both subtypes match: 0 for Success, 1 for Failure, and -1 for a null
        // Result.
        int resultCode = ResultCodeMapper.toResultCode(result, 0);
        if (resultCode != 0) {
            if (resultCode == 1) {
                // The cast to PlaceOrderError holds for Results from PaymentMethodUseCase, whose
                // only failures are MissingInstallment and NoPaymentMethodSelected.
                CheckoutEffect.PlaceOrderError error = (CheckoutEffect.PlaceOrderError) ((Result.Failure) result).getError();
                Logs.logBreadcrumb(Timber.Forest, "checkout: place order payment determination failed");
                return error;
            }
            // Reached for a null Result, including the null that mapPaymentMethod returns for an
            // unknown selection subtype.
            si.a();
            return null;
        }
        WalletDetails walletDetails = (WalletDetails) ((Result.Success) result).getData();
        Logs.logBreadcrumb(Timber.Forest, "checkout: place order validation success");
        // Extended terms go in only when ExtendedTermsUseCase finds an unaccepted Extended
        // acceptance with its flag on; otherwise null takes their place.
        return new CheckoutEffect.PlaceOrder(walletDetails, this.extendedTerms.getExtendedTerms(termsAcceptance), summaryDataInfo.getShippingGroupDisplayName(), summaryDataInfo.getShippingGroupType(), str);
    }

    public final CheckoutEffect validateOrder(String str, SummaryDataInfo summaryDataInfo, TermsAcceptance termsAcceptance) {
        List restrictions;
        Timber.Forest forest = Timber.Forest;
        Logs.logBreadcrumb(forest, "checkout: place order validation started");
        CheckoutStateUseCase checkoutStateUseCase = this.validator;
        CheckoutSummaryData.Checkout checkout = summaryDataInfo.getCheckout();
        // A missing checkout or restriction list becomes an empty list, so the validator always
        // receives a list.
        if (checkout == null || (restrictions = checkout.getCheckoutRestrictions()) == null) {
            restrictions = CollectionsKt.emptyList();
        }
        AgeConfirmationUiModel ageConfirmationUiModel = summaryDataInfo.getAgeConfirmationUiModel();
        // With no age confirmation model the check counts as passed; with one, its checkbox state
        // is used.
        boolean z = true;
        if (ageConfirmationUiModel != null) {
            z = ageConfirmationUiModel.getAgeConfirmationChecked();
        }
        CheckoutEffect checkoutState = checkoutStateUseCase.getCheckoutState(str, termsAcceptance, restrictions, z, summaryDataInfo.getPaymentCheckoutRestrictions());
        // Null from the validator means nothing blocks the order, and validateAndPlaceOrder goes
        // on to payment mapping.
        if (checkoutState == null) {
            return null;
        }
        Logs.logBreadcrumb(forest, "checkout: place order validation failed");
        return checkoutState;
    }
}
