/*
 * Hosts the payment-check picker as an activity that returns the chosen check to its caller.
 * start() packs the PaymentChecksDetails into the launch intent, and onCreate reads them back and
 * hands them to the injected PaymentChecksController. The controller's callbacks send clicks back
 * here. Each choice is stored in selectedCheck and drawn again by passing the controller a copy of
 * the details. Redeeming logs an analytics event, returns the stored choice as the result and
 * finishes.
 */
package com.renmero.mobile.android.feature.checkout.ui.paymentchecks

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.renmero.mobile.android.core.common.activity.BaseActivity
import com.renmero.mobile.android.core.service.analytics.PageId
import com.renmero.mobile.android.databinding.ActivityPaymentChecksBinding
import com.renmero.mobile.android.feature.checkout.ui.summary.model.PaymentChecksDetails
import com.renmero.mobile.android.service.analytics.PageViewEventReporterHelper
import com.renmero.mobile.android.service.analytics.events.OldPageEvent
import com.renmero.mobile.android.service.analytics.events.PageViewEvent
import com.renmero.mobile.android.service.analytics.pagevieeventutil.PageViewEventProvider
import com.renmero.mobile.core.basket.domain.model.PaymentCheck
import com.ocadoretail.mobile.android.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PaymentChecksActivity : BaseActivity(), PageViewEventProvider {

    companion object {

        fun start(from: Activity, details: PaymentChecksDetails) {
            val intent = Intent(from, PaymentChecksActivity::class.java)
            intent.putExtra("paymentChecksDetails", details)
            // The selected check comes back through onActivityResult with this request code
            from.startActivityForResult(intent, 150)
        }
    }

    /**
     * Not reassigned after onCreate: each selection goes into a copy, so every rebuild starts from
     * the details as received.
     */
    private lateinit var checkDetails: PaymentChecksDetails
    /**
     * Null means nothing is chosen yet or the select-none row was tapped. onRedeem returns this
     * value, not the selection held in the details.
     */
    private var selectedCheck: PaymentCheck? = null

    @Inject
    lateinit var controller: PaymentChecksController

    @Inject
    lateinit var pageViewEventReporterHelper: PageViewEventReporterHelper

    private lateinit var binding: ActivityPaymentChecksBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentChecksBinding.inflate(layoutInflater).also { setContentView(it.root) }
        setupToolbar(this, getString(R.string.payment_checks_modal_title), true)
        // start() always adds this extra, so an intent without it makes the !! throw.
        checkDetails = intent.getParcelableExtra("paymentChecksDetails")!!
        bindController()
    }

    override fun createPageViewEvent(): PageViewEvent = PageViewEvent(PageId.PAYMENT_CHECKS)

    private fun bindController() {
        controller.callbacks = object : PaymentChecksController.Callbacks {
            override fun onRedeem() {
                reportRedeemClicked()
                // The result extra can be null when no check is chosen.
                setResult(Activity.RESULT_OK, Intent().apply { putExtra("selectedPaymentCheck", selectedCheck) })
                finish()
            }

            override fun onCheckSelected(paymentCheck: PaymentCheck?) {
                selectedCheck = paymentCheck
                // Rebuilding with the new selectedCheck moves the checked mark to the tapped row.
                controller.setData(checkDetails.copy(selectedCheck = paymentCheck))
            }

            override fun onClose() {
                finish()
            }
        }
        binding.recyclerView.setController(controller)
        controller.setData(checkDetails)
    }

    private fun reportRedeemClicked() {
        // No event is sent when nothing is chosen or the details carry no usable list.
        val redeemedCheck = selectedCheck ?: return
        val availableChecks = checkDetails.userOwnedChecks?.usable ?: return
        // Max and min are taken over all usable checks; for example, display values 5 and 10 give
        // "10" and "5". An empty list gives null, which toString turns into "null".
        val maxAmount = availableChecks.map { it.value.displayValue }.maxOrNull().toString()
        val minAmount = availableChecks.map { it.value.displayValue }.minOrNull().toString()
        val attributes = listOf(
            OldPageEvent.Attribute.Type.PAYMENT_CHECK_ID to redeemedCheck.id,
            OldPageEvent.Attribute.Type.PAYMENT_CHECK_AMOUNT to redeemedCheck.value.displayValue.toString(),
            OldPageEvent.Attribute.Type.PAYMENT_CHECK_CURRENCY to redeemedCheck.value.currency.toString(),
            OldPageEvent.Attribute.Type.PAYMENT_CHECK_MAX_AMOUNT to maxAmount,
            OldPageEvent.Attribute.Type.PAYMENT_CHECK_MIN_AMOUNT to minAmount
        ).map { (type, value) -> OldPageEvent.Attribute(type, value) }
        pageViewEventReporterHelper.reportPageViewEvent { pageViewId ->
            OldPageEvent(
                pageViewId,
                OldPageEvent.Type.REDEEM_PAYMENT_CHECK_BUTTON_CLICKED,
                attributes
            )
        }
    }
}
