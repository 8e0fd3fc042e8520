/*
 * Models the checkout summary screen as a loading, success or error state, and each state carries
 * an optional content block through the shared base property. The success state is never changed
 * in place. Every update method returns a copy with one nested field changed, so callers must keep
 * the returned value. Updates that depend on a payment section, selection or id that isn't there
 * return the same instance unchanged. selectProvider ends by calling
 * setPaymentMethodsSelected(false), so picking a provider also clears any installment focus
 * request.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel

import com.renmero.mobile.android.core.common.domain.model.checkout.PaymentCheck
import com.renmero.mobile.android.core.ui.orderitems.OrderItemsUiModel
import com.renmero.mobile.android.feature.checkout.ui.summary.model.PaymentUIVariant
import com.renmero.mobile.android.feature.checkout.ui.summary.model.PromotionSelectorModalState
import com.renmero.mobile.android.feature.checkout.ui.summary.model.UnifiedPaymentState
import com.renmero.mobile.android.feature.checkout.ui.summary.model.VoucherModalState
import com.renmero.mobile.android.feature.checkout.ui.summary.model.SummaryModelUtilsKt
import com.renmero.mobile.android.lib.address.ui.BillingAddressInfo
import com.renmero.mobile.android.lib.basket.ui.model.SmallOrderChargeBottomSheetState
import com.renmero.mobile.android.lib.checkout.domain.model.TermsAcceptance
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel
import com.renmero.mobile.android.lib.paymentselector.domain.model.PaymentOptionItem
import com.renmero.mobile.android.lib.paymentselector.domain.model.PaymentSelection
import com.renmero.mobile.android.lib.rokt.RoktPlacementModel

/**
 * Each subclass forwards its own content block to this constructor parameter, so code holding only
 * the base type can read the content block of any state.
 */
sealed class CheckoutSummaryState(open val contentBlockUiModel: ContentBlockUiModel?) {

    /**
     * A plain class with hand-written equality rather than a data class, so two loading states are
     * equal exactly when their content blocks are equal.
     */
    class LoadingState(val contentBlock: ContentBlockUiModel? = null) : CheckoutSummaryState(contentBlock) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LoadingState) return false
            if (contentBlock != other.contentBlock) return false

            return true
        }

        /**
         * Hashes only the content block, which matches equals. A null block hashes to 0 through
         * Kotlin's nullable hashCode extension.
         */
        override fun hashCode(): Int = contentBlock.hashCode()

        override fun toString(): String = "Loading(contentBlockUiModel=$contentBlock)"
    }

    /**
     * Immutable screen model for loaded checkout data. The methods below build new instances
     * through copy, and every constructor parameter except the first three has a default.
     */
    data class SuccessState(

        val summaryDataInfo: SummaryDataInfo,
        val unifiedPaymentState: UnifiedPaymentState,
        val termsAndConditionsState: TermsAcceptance,
        val billingAddressInfo: BillingAddressInfo? = null,
        val voucherModalState: VoucherModalState = VoucherModalState(),
        val smallOrderChargeBottomSheetState: SmallOrderChargeBottomSheetState? = null,
        val shouldShowAgeRestrictionBanner: Boolean = false,
        val requestTitleAlphaAnimation: Float? = null,
        override val contentBlockUiModel: ContentBlockUiModel? = null,
        val promotionSelectorModalState: PromotionSelectorModalState = PromotionSelectorModalState(),
        val reservationDialogShown: Boolean = false,
        val roktPlacementModel: RoktPlacementModel? = null,
    ) : CheckoutSummaryState(contentBlockUiModel) {
        /**
         * Returns the reloading flag from the unified payment state directly, so it reports true
         * while setUnifiedPaymentFlag(true) is in effect.
         */
        val isUnifiedPaymentEnabled get() = unifiedPaymentState.isReloadingCheckoutSummary
        /**
         * Derived on each read from the unified payment state through
         * SummaryModelUtilsKt.hasContent, so it can't go stale after a copy.
         */
        val isPaymentSelectorEnabled get() = SummaryModelUtilsKt.hasContent(unifiedPaymentState)
        val loyaltyPayment get() = unifiedPaymentState.loyaltyPayment

        /**
         * Applies withError to both age confirmation models, the top-level one and the one nested
         * in fulfillment state. The safe calls leave any missing model null instead of creating
         * one.
         */
        fun resetDeliveryInfo(): SuccessState = copy(
            summaryDataInfo = summaryDataInfo.copy(
                ageConfirmationUiModel = summaryDataInfo.ageConfirmationUiModel?.withError(),
                fulfillmentState = summaryDataInfo.fulfillmentState?.copy(
                    ageConfirmation = summaryDataInfo.fulfillmentState?.ageConfirmation?.withError(),
                ),
            ),
        )

        /**
         * Sets only ageToBeVerified to null and keeps every other summary field.
         */
        fun clearSummaryData(): SuccessState = copy(
            summaryDataInfo = summaryDataInfo.copy(
                ageToBeVerified = null,
            ),
        )

        fun withBillingAddress(billingAddress: BillingAddressInfo): SuccessState = copy(
            billingAddressInfo = billingAddress,
        )

        fun hidePromotionSelector(): SuccessState = copy(
            promotionSelectorModalState = promotionSelectorModalState.copy(visible = false),
        )

        fun hideVoucherModal(): SuccessState = copy(
            voucherModalState = voucherModalState.withVisible(visible = false),
        )

        fun withOrderItems(orderItems: OrderItemsUiModel?): SuccessState = copy(
            summaryDataInfo = summaryDataInfo.copy(
                orderItems = orderItems,
            ),
        )

        fun withRequestTitleAlpha(alpha: Float?): SuccessState = copy(
            requestTitleAlphaAnimation = alpha,
        )

        fun showPromotionSelector(): SuccessState = copy(
            promotionSelectorModalState = promotionSelectorModalState.copy(visible = true),
        )

        /**
         * The argument goes to the marketing consents display of the voucher modal; the visible
         * flag is passed as true on every call.
         */
        fun setVoucherModalVisible(visible: Boolean): SuccessState = copy(
            voucherModalState = voucherModalState
                .withVisible(visible = true)
                .withDisplayMarketingConsents(visible),
        )

        /**
         * The branch depends on the terms variant. Extended updates only the accepted flag, Single
         * also resets its error to false, and None has nothing to accept, so the state comes back
         * unchanged.
         */
        fun setTermsAndConditionsAccepted(accepted: Boolean): SuccessState =
            when (val current = termsAndConditionsState) {
                is TermsAcceptance.Extended -> copy(
                    termsAndConditionsState = current.copy(accepted = accepted),
                )
                is TermsAcceptance.Single -> copy(
                    termsAndConditionsState = current.copy(accepted = accepted, error = false),
                )
                TermsAcceptance.None -> this
            }

        /**
         * Only the Single variant has an error flag to set here. Extended and None fall through to
         * else and return this. The accepted value isn't touched in any branch.
         */
        fun clearTermsAndConditionsAccepted(): SuccessState = when (termsAndConditionsState) {
            is TermsAcceptance.Single -> copy(
                termsAndConditionsState = termsAndConditionsState.copy(error = true),
            )

            else -> this
        }

        /**
         * setUnifiedPaymentFlag(true) makes isUnifiedPaymentEnabled read true on the returned
         * copy.
         */
        fun setUnifiedPaymentFlag(loading: Boolean): SuccessState = copy(
            unifiedPaymentState = unifiedPaymentState.copy(isReloadingCheckoutSummary = loading),
        )

        /**
         * Sets the focus request on installment items to the given value. Other item types pass
         * through as they are.
         */
        fun setPaymentMethodsSelected(selected: Boolean): SuccessState {
            // Other payment UI variants have no item list to update, so the method returns the
            // current instance.
            val externalUI = unifiedPaymentState.paymentUIVariant as? PaymentUIVariant.ExternalSelectorUI
                ?: return this

            val mappedItems = externalUI.items.map { item ->
                if (item is PaymentOptionItem.InstallmentsItem) {
                    item.copy(instalmentViewState = item.instalmentViewState.copy(requestFocus = selected))
                } else {
                    item
                }
            }

            return copy(
                unifiedPaymentState = unifiedPaymentState.copy(
                    paymentUIVariant = externalUI.copy(items = mappedItems),
                ),
            )
        }

        /**
         * Writes the flag into loyaltyPayment.removing and leaves the other loyalty payment fields
         * as they were.
         */
        fun setPaymentSelectorSelected(selected: Boolean): SuccessState = copy(
            unifiedPaymentState = unifiedPaymentState.copy(
                loyaltyPayment = unifiedPaymentState.loyaltyPayment.copy(
                    removing = selected,
                ),
            ),
        )


        /**
         * Works on the unified payment state's check list, not the one inside summary data. Only
         * one entry can be marked as removing at a time.
         */
        fun selectOrderItem(selected: Boolean, itemId: String): SuccessState {
            val orderItemsPayment = unifiedPaymentState.paymentChecksPayment
            return copy(
                unifiedPaymentState = unifiedPaymentState.copy(
                    paymentChecksPayment = orderItemsPayment.copy(
                        redeemedUI = orderItemsPayment.redeemedUI.map {
                            // For example, with checks "a" and "b", selectOrderItem(true, "b")
                            // sets a=false and b=true. selectOrderItem(false, "b") sets both to
                            // false. An id with no match clears every flag.
                            it.copy(isRemovingPaymentCheck = selected && it.paymentCheck.id == itemId)
                        },
                    ),
                ),
            )
        }

        /**
         * Despite the name, this writes the savePaymentMethod flag of the unified payment state.
         */
        fun setUnifiedPaymentExpanded(expanded: Boolean): SuccessState = copy(
            unifiedPaymentState = unifiedPaymentState.copy(
                savePaymentMethod = expanded,
            ),
        )

        /**
         * Each guard returns this when its step finds nothing: the selection isn't an installments
         * selection, no provider is selected, the provider has no plan options, or no plan has
         * this id. The first plan whose planId matches becomes the selected plan option.
         */
        fun selectPaymentMethod(methodId: String): SuccessState {
            val installmentSelection = unifiedPaymentState.selection as? PaymentSelection.InstallmentsSelection
                ?: return this
            val provider = installmentSelection.selectedProvider
                ?: return this
            val planOptions = provider.planOptions
                ?: return this
            val selectedPlan = planOptions.firstOrNull { it.planOption.planId == methodId }
                ?: return this
            return copy(
                unifiedPaymentState = unifiedPaymentState.copy(
                    selection = installmentSelection.copy(selectedPlanOption = selectedPlan),
                ),
            )
        }

        fun selectProvider(providerId: String): SuccessState {
            val installmentSelection = unifiedPaymentState.selection as? PaymentSelection.InstallmentsSelection
                ?: return this
            // Providers are looked up in the first card selector found by SummaryModelUtilsKt, not
            // in the current selection. A provider that is missing from that list leaves the state
            // unchanged.
            val instalmentPayment = SummaryModelUtilsKt.firstCardSelector(unifiedPaymentState) ?: return this
            val options = instalmentPayment.providerList?.items ?: return this
            val selectedProvider = options.firstOrNull { it.provider.providerId == providerId }
                ?: return this
            // Picking a provider also selects its first plan option, or null if it has none. The
            // chained call then clears requestFocus on external installment items.
            return copy(
                unifiedPaymentState = unifiedPaymentState.copy(
                    selection = installmentSelection.copy(
                        selectedProvider = selectedProvider,
                        selectedPlanOption = selectedProvider.planOptions.firstOrNull(),
                    ),
                ),
            ).setPaymentMethodsSelected(selected = false)
        }

        /**
         * Replaces the whole selection, so any provider or plan chosen earlier with selectProvider
         * or selectPaymentMethod is dropped.
         */
        fun withUnifiedPaymentState(paymentSelection: PaymentSelection): SuccessState = copy(
            unifiedPaymentState = unifiedPaymentState.copy(selection = paymentSelection),
        )



        /**
         * Writes the argument to the vouchers' skipVoucherFetch flag; nothing else in the discount
         * card state changes.
         */
        fun setPaymentTermsAccepted(accepted: Boolean): SuccessState = copy(
            summaryDataInfo = summaryDataInfo.copy(
                discountCardState = summaryDataInfo.discountCardState.copy(
                    vouchers = summaryDataInfo.discountCardState.vouchers.copy(
                        skipVoucherFetch = accepted,
                    ),
                ),
            ),
        )

        /**
         * Blurs age-restricted items. withOrderItemsCleared undoes this, and if there are no order
         * items they stay null.
         */
        fun withOrderItemsAdded(): SuccessState = copy(
            summaryDataInfo = summaryDataInfo.copy(
                orderItems = summaryDataInfo.orderItems?.blurAgeRestrictedItems(),
            ),
        )

        /**
         * Acts on redeemed gift cards and sets isApplyingRemainingBalance. If there is no gift
         * card section, the state comes back unchanged.
         */
        fun setGiftCardSelected(fundingInstrumentId: String, selected: Boolean): SuccessState {
            val giftCardsSectionUiModel = summaryDataInfo.giftCardsSectionUiModel ?: return this

            return copy(
                summaryDataInfo = summaryDataInfo.copy(
                    giftCardsSectionUiModel = giftCardsSectionUiModel.copy(
                        redeemedGiftCards = giftCardsSectionUiModel.redeemedGiftCards.map {
                            // Every card with a matching id is updated, duplicates included. If no
                            // id matches, the list is rebuilt with the same items.
                            if (it.fundingInstrumentId == fundingInstrumentId) {
                                it.copy(isApplyingRemainingBalance = selected)
                            } else {
                                it
                            }
                        },
                    ),
                ),
            )
        }

        /**
         * The pending-card version of setGiftCardSelected. It matches on the same id but sets
         * isRemoving on pendingGiftCards.
         */
        fun setGiftCardItemSelected(fundingInstrumentId: String, selected: Boolean): SuccessState {
            val giftCardsSectionUiModel = summaryDataInfo.giftCardsSectionUiModel ?: return this
            return copy(
                summaryDataInfo = summaryDataInfo.copy(
                    giftCardsSectionUiModel = giftCardsSectionUiModel.copy(
                        pendingGiftCards = giftCardsSectionUiModel.pendingGiftCards.map {
                            if (it.fundingInstrumentId == fundingInstrumentId) {
                                it.copy(isRemoving = selected)
                            } else {
                                it
                            }
                        },
                    ),
                ),
            )
        }

        /**
         * Writes the argument to loyalty.canRedeemNow in the discount card state.
         */
        fun setSubscriptionAccepted(accepted: Boolean): SuccessState = copy(
            summaryDataInfo = summaryDataInfo.copy(
                discountCardState = summaryDataInfo.discountCardState.copy(
                    loyalty = summaryDataInfo.discountCardState.loyalty.copy(
                        canRedeemNow = accepted,
                    ),
                ),
            ),
        )

        fun setVoucherSelected(voucherId: String, selected: Boolean): SuccessState = copy(
            summaryDataInfo = summaryDataInfo.copy(
                discountCardState = summaryDataInfo.discountCardState.copy(
                    vouchers = summaryDataInfo.discountCardState.vouchers.copy(
                        voucherDetails = summaryDataInfo.discountCardState.vouchers.voucherDetails.map {
                            // Marks every voucher with this id as being removed. All other
                            // vouchers keep their current flag, so several can be flagged at once.
                            if (it.id == voucherId) {
                                it.copy(removingFromSummaryData = selected)
                            } else {
                                it
                            }
                        },
                    ),
                ),
            ),
        )

        /**
         * Replaces the whole summary data, which drops earlier flag edits made through the other
         * methods.
         */
        fun withSummaryData(summaryDataInfo: SummaryDataInfo): SuccessState = copy(
            summaryDataInfo = summaryDataInfo,
        )

        /**
         * Appends to a fresh copy of the redeemed list, so the previous state's list isn't
         * changed. Adding the same check twice leaves it in the list twice, and redeemedUI isn't
         * updated here.
         */
        fun addCheckoutItem(paymentCheck: PaymentCheck) = copy(
            summaryDataInfo = summaryDataInfo.copy(
                discountCardState = summaryDataInfo.discountCardState.copy(
                    paymentChecks = summaryDataInfo.discountCardState.paymentChecks.copy(
                        paymentChecks = summaryDataInfo.discountCardState.paymentChecks.paymentChecks.copy(
                            checksUsedInOrder = summaryDataInfo.discountCardState.paymentChecks.paymentChecks.checksUsedInOrder.copy(
                                redeemed = summaryDataInfo.discountCardState.paymentChecks.paymentChecks.checksUsedInOrder.redeemed.toMutableList()
                                    .also {
                                        it.add(paymentCheck)
                                    },
                            ),
                        ),
                    ),
                ),
            ),
        )

        /**
         * Updates two lists that don't behave the same. In redeemed, MutableList.remove drops only
         * the first entry equal to the check. In redeemedUI, the filter drops every entry whose
         * check is equal.
         */
        fun removeCheckoutItem(paymentCheck: PaymentCheck) = copy(
            summaryDataInfo = summaryDataInfo.copy(
                discountCardState = summaryDataInfo.discountCardState.copy(
                    paymentChecks = summaryDataInfo.discountCardState.paymentChecks.copy(
                        paymentChecks = summaryDataInfo.discountCardState.paymentChecks.paymentChecks.copy(
                            checksUsedInOrder = summaryDataInfo.discountCardState.paymentChecks.paymentChecks.checksUsedInOrder.copy(
                                redeemed = summaryDataInfo.discountCardState.paymentChecks.paymentChecks.checksUsedInOrder.redeemed.toMutableList()
                                    .also {
                                        // Returns false and changes nothing if the check isn't
                                        // there, so removing a check that is missing is a no-op
                                        // for this list.
                                        it.remove(paymentCheck)
                                    },
                            ),
                        ),
                        redeemedUI = summaryDataInfo.discountCardState.paymentChecks.redeemedUI.filter {
                            // Compares with equals, not by id. A check that differs in any field
                            // from the one stored in an entry keeps that entry.
                            it.paymentCheck != paymentCheck
                        },
                    ),
                ),
            ),
        )

        fun withOrderItemsCleared(): SuccessState = copy(
            summaryDataInfo = summaryDataInfo.copy(
                orderItems = summaryDataInfo.orderItems?.unblurAgeRestrictedItems(),
            ),
        )

        /**
         * Applies the checked value to both age confirmation models, the same pair
         * resetDeliveryInfo marks with an error.
         */
        fun updateDeliveryInfo(isChecked: Boolean): SuccessState = copy(
            summaryDataInfo = summaryDataInfo.copy(
                ageConfirmationUiModel = summaryDataInfo.ageConfirmationUiModel?.withChecked(isChecked),
                fulfillmentState = summaryDataInfo.fulfillmentState?.copy(
                    ageConfirmation = summaryDataInfo.fulfillmentState?.ageConfirmation?.withChecked(isChecked),
                ),
            ),
        )

        /**
         * Replaces the generated data class text with the "Success(...)" prefix and lists every
         * constructor property.
         */
        override fun toString(): String =
            "Success(summaryDataInfo=$summaryDataInfo, unifiedPaymentState=$unifiedPaymentState, " +
                "termsAndConditionsState=$termsAndConditionsState, billingAddressInfo=$billingAddressInfo, " +
                "voucherModalState=$voucherModalState, " +
                "smallOrderChargeBottomSheetState=$smallOrderChargeBottomSheetState, " +
                "shouldShowAgeRestrictionBanner=$shouldShowAgeRestrictionBanner, " +
                "requestTitleAlphaAnimation=$requestTitleAlphaAnimation, contentBlockUiModel=$contentBlockUiModel, " +
                "promotionSelectorModalState=$promotionSelectorModalState, " +
                "reservationDialogShown=$reservationDialogShown, roktPlacementModel=$roktPlacementModel)"
    }

    /**
     * Keeps its own contentBlock property and passes it up. The base contentBlockUiModel therefore
     * holds the same value as contentBlock.
     */
    sealed class ErrorState(open val contentBlock: ContentBlockUiModel?) : CheckoutSummaryState(contentBlock) {

        /**
         * errorMessage is a plain Int with no default, so every exception state must supply one.
         * errorContentBlock becomes the content block seen through the base types.
         */
        data class ExceptionState(
            val errorMessage: Int,
            val errorContentBlock: ContentBlockUiModel? = null,
        ) : ErrorState(errorContentBlock) {

            /**
             * Prints the content block under the base property name, contentBlockUiModel, rather
             * than errorContentBlock.
             */
            override fun toString(): String =
                "Exception(errorMessage=$errorMessage, contentBlockUiModel=$errorContentBlock)"
        }
    }
}
