/*
 * Shows a secure dynamic user-details form and, once it is submitted or skipped, sends the user on
 * towards booking a delivery slot. The companion start puts the shipping group, checkout-walk flag
 * and order-edit flag into the intent. onCreate reads them back into fields, and
 * navigateToNextStep later hands them to the injected navigator. The form comes from a provider
 * built on the injected REST client and label formatter. Form and screen callbacks report to
 * formViewModel, whose answer decides between booking a slot directly and picking a delivery
 * channel first.
 */
package com.renmero.mobile.android.feature.user.ui

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.WindowManager
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.common.ui.model.CheckoutWalkParam
import com.renmero.mobile.android.core.common.ui.model.OrderEditParam
import com.renmero.mobile.android.core.common.ui.model.putCheckoutWalkParam
import com.renmero.mobile.android.core.common.ui.model.putOrderEditParam
import com.renmero.mobile.android.core.performance.FirebasePerformanceMeter
import com.renmero.mobile.android.core.service.analytics.PageId
import com.renmero.mobile.android.feature.contactdetails.dynamic.DynamicFieldLabelFormatter
import com.renmero.mobile.android.feature.contactdetails.dynamic.DynamicFormProvider
import com.renmero.mobile.android.feature.contactdetails.dynamic.DynamicFormProviderForFormClient
import com.renmero.mobile.android.feature.contactdetails.dynamic.ui.model.Form
import com.renmero.mobile.android.feature.user.data.network.UserDetailsDynamicFormRestClient
import com.renmero.mobile.android.lib.slot.deliverychannel.navigation.DeliveryChannelParams
import com.renmero.mobile.android.lib.slot.navigation.BookSlotParams
import com.renmero.mobile.android.service.analytics.events.PageViewEvent
import com.renmero.mobile.android.service.analytics.pagevieeventutil.PageViewEventProvider
import com.renmero.mobile.core.basket.domain.model.ShippingGroupData
import com.ocadoretail.mobile.android.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CheckUserDetailsToBookActivity : Hilt_CheckUserDetailsToBookActivity(), PageViewEventProvider {

    @Inject
    lateinit var userDetailsDynamicFormRestClient: UserDetailsDynamicFormRestClient

    @Inject
    lateinit var dynamicFieldLabelFormatter: DynamicFieldLabelFormatter

    @Inject
    lateinit var firebasePerformanceMeter: FirebasePerformanceMeter

    /**
     * Receives either BookSlotParams or DeliveryChannelParams from navigateToNextStep. Which
     * Navigator implementation is used depends on the injection binding.
     */
    @Inject
    lateinit var shoppingNavigator: Navigator

    /**
     * Stays null when the extra is absent or is not a ShippingGroupData. In that case null is
     * passed on to the next screen.
     */
    private var shippingGroupData: ShippingGroupData? = null
    private lateinit var checkoutWalkParam: CheckoutWalkParam
    private lateinit var orderEditParam: OrderEditParam

    /**
     * Starts empty and is replaced by the real title in onFormLoaded.
     */
    override fun initialTitle(): String = ""

    override fun createFormProvider(): DynamicFormProvider = DynamicFormProviderForFormClient(userDetailsDynamicFormRestClient, dynamicFieldLabelFormatter)

    override fun onCreate(savedInstanceState: Bundle?) {
        // FLAG_SECURE keeps the window's contents out of screenshots and non-secure displays. It
        // is added before super.onCreate, so it applies before any content is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        super.onCreate(savedInstanceState)
        // Read under the keys that start writes them (putCheckoutWalkParam, putOrderEditParam); a missing extra reads false.
        checkoutWalkParam = CheckoutWalkParam(intent.getBooleanExtra("key_checkout_walk", false))
        orderEditParam = OrderEditParam(intent.getBooleanExtra("key_editing_order", false))
        // From API 33 the typed getParcelableExtra overload is used. Older versions use the
        // untyped call, where the safe cast yields null instead of throwing if the extra holds
        // another type.
        shippingGroupData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("extraShippingGroup", ShippingGroupData::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>("extraShippingGroup") as? ShippingGroupData
        }
    }

    override fun onFormLoaded(form: Form) {
        // Stops the named performance trace and tags this form as the screen where that path
        // ended.
        firebasePerformanceMeter.stopTrace(
            performanceName = "goToSlotBookingFromBasketPerformance",
            attributes = mapOf("EndScreen" to "UserDetailForm"),
        )
        formViewModel().onFormDisplayed(this)
        super.onFormLoaded(form)
        // Set after super.onFormLoaded, replacing the empty initialTitle.
        title = getString(R.string.user_details_activity_title)
    }

    override fun onFormSubmitted() {
        // The next screen is launched before the superclass handles the submission. This activity
        // does not finish itself here.
        navigateToNextStep()
        super.onFormSubmitted()
    }

    override fun onFormSkipped() {
        // Skipping leads to the same next step as submitting.
        navigateToNextStep()
        super.onFormSkipped()
    }

    private fun navigateToNextStep() {
        // Both branches forward the same shipping group and flags. Only the params type differs,
        // and that decides which screen the navigator opens.
        if (formViewModel().shouldBookSlotDirectly()) {
            shoppingNavigator.navigate(
                BookSlotParams(
                    activity = this,
                    shippingGroup = shippingGroupData,
                    checkoutWalk = checkoutWalkParam.checkingOut,
                    isEditingOrder = orderEditParam.isEditingOrder,
                ),
            )
        } else {
            shoppingNavigator.navigate(
                DeliveryChannelParams(
                    activity = this,
                    basketShippingGroup = shippingGroupData,
                    checkoutWalk = checkoutWalkParam.checkingOut,
                    isEditingOrder = orderEditParam.isEditingOrder,
                ),
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Uses the flag set in onCreate. onCreate always runs before onResume, so the lateinit
        // field is initialised by then.
        formViewModel().onScreenResumed(checkoutWalkParam.checkingOut)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The view model is told about every menu selection before the default handling runs.
        formViewModel().onMenuItemSelected()
        return super.onOptionsItemSelected(item)
    }

    /**
     * Identifies this screen as the user-details form in page-view analytics.
     */
    override fun createPageViewEvent(): PageViewEvent = PageViewEvent(PageId.USER_DETAILS_FORM)

    companion object {
        fun start(
            fromActivity: Activity,
            checkoutWalk: Boolean,
            shippingGroup: ShippingGroupData?,
            isEditingOrder: Boolean,
        ) {
            val intent = Intent(fromActivity, CheckUserDetailsToBookActivity::class.java)
            // A null shippingGroup is stored as a null extra, which onCreate reads back as null.
            intent.putExtra("extraShippingGroup", shippingGroup)
            intent.putCheckoutWalkParam(CheckoutWalkParam(checkoutWalk))
            intent.putOrderEditParam(OrderEditParam(isEditingOrder))
            // Starts the screen on top of fromActivity with no intent flags and no result
            // requested.
            fromActivity.startActivity(intent)
        }
    }
}
