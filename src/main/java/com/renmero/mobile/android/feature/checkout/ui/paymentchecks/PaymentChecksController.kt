/*
 * Turns PaymentChecksDetails into Epoxy rows for the payment-check screen in one of three forms: a
 * selectable list of usable checks, a read-only list of unusable ones, or an empty state. Each
 * setData call runs buildModels with the new details, so the host shows a new selection by passing
 * in a changed copy. Text comes from PaymentChecksPresentationMapper and resources. Every row or
 * button click goes to the host's Callbacks, and nothing happens on click while callbacks is null.
 */
package com.renmero.mobile.android.feature.checkout.ui.paymentchecks

import android.content.res.Resources
import android.view.View
import com.renmero.mobile.android.core.ui.SpaceModel_
import com.renmero.mobile.android.core.ui.salt.button.SaltButtonViewModel_
import com.renmero.mobile.android.core.ui.salt.button.enums.SaltButtonType
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.EmptyOrErrorStateViewModel_
import com.renmero.mobile.android.core.util.epoxy.RecyclerViewSpacingsHolder
import com.renmero.mobile.android.core.util.epoxy.TypedEpoxyControllerWithSpacings
import com.renmero.mobile.android.feature.checkout.ui.summary.model.PaymentChecksDetails
import com.renmero.mobile.core.basket.domain.model.PaymentCheck
import com.renmero.mobile.core.basket.domain.model.UserOwnedChecks
import com.ocadoretail.mobile.android.R
import javax.inject.Inject

class PaymentChecksController @Inject constructor(
    private val mapper: PaymentChecksPresentationMapper,
    private val resources: Resources,
    spacingsHolder: RecyclerViewSpacingsHolder
) : TypedEpoxyControllerWithSpacings<PaymentChecksDetails>(spacingsHolder) {

    /**
     * The host implements these. The controller keeps no selection state of its own; it only shows
     * what the details carry.
     */
    interface Callbacks {
        fun onRedeem()

        fun onCheckSelected(paymentCheck: PaymentCheck?)

        fun onClose()
    }

    var callbacks: Callbacks? = null

    /**
     * Usable checks take priority, so unusable ones appear only when no usable check exists. For
     * example, one usable and three unusable checks show only the usable list. A null holder, or
     * two empty lists, gives the empty view.
     */
    override fun buildModels(details: PaymentChecksDetails) {
        val checks = details.userOwnedChecks
        when {
            checks == null -> showEmptyView()
            checks.usable.isNotEmpty() -> showRedeemableChecks(checks, details.selectedCheck)
            checks.unusable.isNotEmpty() -> showNotRedeemableChecks(checks.unusable, details.orderValue)
            else -> showEmptyView()
        }
    }

    private fun showEmptyView() {
        val onClose = View.OnClickListener { callbacks?.onClose() }
        add(EmptyOrErrorStateViewModel_().apply {
            id("emptyMessage")
            emptyMessageRes(R.string.payment_checks_empty_text)
            buttonTextRes(R.string.payment_checks_unavailable_button_text)
            // The bottom spacing comes from the holder given to the base class.
            bottomSpacePx(spacingsHolder.bottomSpacing())
            buttonClickListener(onClose)
        })
    }

    private fun showNotRedeemableChecks(notRedeemableChecks: List<PaymentCheck>, orderValue: String?) {
        add(PaymentChecksDescriptionViewModel_().apply {
            id("description")
            // The order value goes to the mapper even when it is null.
            primaryText(mapper.formatUnavailablePrimaryText(orderValue))
            secondaryText(R.string.payment_checks_unavailable_secondary_text)
        })
        add(SpaceModel_().apply {
            id("spaceBelowDescription")
            height(0 to resources.getDimension(R.dimen.space2))
        })
        // These rows carry only title and subtitle text and no click handler, so they cannot be
        // chosen.
        notRedeemableChecks.forEach { check ->
            add(NotRedeemableCheckViewModel_().apply {
                // The check id also serves as the Epoxy model id, which keeps each row matched to
                // its check across rebuilds.
                id(check.id)
                primaryText(mapper.formatItemTitle(check))
                secondaryText(mapper.formatUnavailableItemSubtitle(check.description))
            })
        }
        add(SpaceModel_().apply {
            id("spaceAboveButton")
            height(0 to resources.getDimension(R.dimen.space4))
        })
        add(SaltButtonViewModel_().apply {
            id("backButton")
            type(SaltButtonType.Primary.List)
            layoutWidth(-1)
            text(resources.getString(R.string.payment_checks_unavailable_button_text))
            onClick { _ -> callbacks?.onClose() }
        })
    }

    private fun showRedeemableChecks(userOwnedChecks: UserOwnedChecks, selectedCheck: PaymentCheck?) {
        add(PaymentChecksDescriptionViewModel_().apply {
            id("description")
            primaryText(mapper.formatAvailablePrimaryText(userOwnedChecks.totalValue))
            secondaryText(R.string.payment_checks_available_secondary_text)
        })
        add(SpaceModel_().apply {
            id("spaceBelowDescription")
            height(0 to resources.getDimension(R.dimen.space2))
        })
        userOwnedChecks.usable.forEach { check ->
            add(RedeemableCheckViewModel_().apply {
                id(check.id)
                text(mapper.formatItemTitle(check))
                // Compared with equals against the selection in the details, so after a rebuild
                // only the tapped check shows as checked.
                isChecked(check == selectedCheck)
                onClick { _ -> callbacks?.onCheckSelected(check) }
            })
        }

        // Extra row that clears the choice. It is checked whenever selectedCheck is null, and then
        // no check row is marked.
        add(RedeemableCheckViewModel_().apply {
            id("selectNoneOption")
            text(resources.getString(R.string.payment_checks_select_none))
            isChecked(selectedCheck == null)
            onClick { _ -> callbacks?.onCheckSelected(null) }
        })
        add(SpaceModel_().apply {
            id("spaceAboveButton")
            height(0 to resources.getDimension(R.dimen.space4))
        })
        add(SaltButtonViewModel_().apply {
            id("redeemButton")
            type(SaltButtonType.Primary.List)
            layoutWidth(-1)
            text(resources.getString(R.string.payment_checks_redeem_button_text))
            // Redeem passes no check; the host returns the selection it has stored.
            onClick { _ -> callbacks?.onRedeem() }
        })
    }
}
