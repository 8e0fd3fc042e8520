/*
 * Renders an Epoxy-driven home delivery card that shows an address, a date and an alert banner,
 * and reports card clicks to analytics. Epoxy calls the @ModelProp setters, which push values
 * straight into the inflated binding. The page view id is only stored here and is read later by
 * onClick. A click is tracked only after a page view id has been set, and the superclass click
 * handling runs afterwards in every case. The nested Model and its Factory carry a set of card
 * values built through Dagger assisted injection.
 */
package com.renmero.mobile.android.feature.orderdetails.ui.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.renmero.mobile.android.core.ui.salt.legacy.AlertBanner
import com.renmero.mobile.android.core.util.asAccessibilityDelegate
import com.renmero.mobile.android.feature.orderdetails.databinding.WidgetCardviewHomeDeliveryBinding
import com.renmero.mobile.android.service.analytics.AnalyticsManager
import com.renmero.mobile.android.service.analytics.events.PageEventMapper
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import javax.inject.Inject

@ModelView
@AndroidEntryPoint
class OrderDetailsHomeDeliveryCardView @JvmOverloads constructor(context: Context) : Hilt_OrderDetailsHomeDeliveryCardView(context) {

    /**
     * Inflated with this view as its parent during construction, so every binding child exists
     * before Epoxy calls any setter.
     */
    private val binding = WidgetCardviewHomeDeliveryBinding.inflate(LayoutInflater.from(context), this)

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    private var pageViewId: UUID? = null

    override fun onClick(view: View) {
        // With no page view id, no event is sent, but super.onClick still runs.
        pageViewId?.let { pageViewId ->
            // Card states 0-1 and 2-3 report different click events; other states report none.
            when (getCardState()) {
                0, 1 -> analyticsManager.trackEvent(PageEventMapper.primaryCardClickEvent(pageViewId))
                2, 3 -> analyticsManager.trackEvent(PageEventMapper.secondaryCardClickEvent(pageViewId))
            }
        }
        super.onClick(view)
    }

    @ModelProp
    fun setAddressText(addressText: CharSequence?) {
        binding.address.text = addressText
    }

    @ModelProp(options = [ModelProp.Option.IgnoreRequireHashCode])
    fun setAlertStatus(status: AlertBanner.Status?) {
        // A null status keeps whatever status the banner already shows, while setAlertMessage
        // passes null through to the banner.
        status?.let(binding.alertBanner::setStatus)
    }

    @ModelProp(options = [ModelProp.Option.IgnoreRequireHashCode])
    fun setAlertMessage(text: CharSequence?) {
        binding.alertBanner.setMessage(text)
    }

    @ModelProp
    fun setDate(dateTitle: CharSequence?) {
        with(binding.date) {
            text = dateTitle
            accessibilityDelegate = dateTitle.asAccessibilityDelegate()
        }
    }

    /**
     * DoNotHash keeps this id out of the model's hashCode and equals, so a new id on its own does
     * not mark the model as changed for Epoxy diffing.
     */
    @ModelProp(options = [ModelProp.Option.DoNotHash])
    fun setPageViewId(newPageViewId: UUID?) {
        pageViewId = newPageViewId
    }

    @ModelProp(options = [ModelProp.Option.IgnoreRequireHashCode])
    fun setAlertVisible(isVisible: Boolean) {
        binding.alertBanner.isVisible = isVisible
    }

    class Model @AssistedInject constructor(
        @Assisted("title") val title: CharSequence?,
        @Assisted("date") val date: CharSequence?,
        @Assisted("direction") val direction: CharSequence?,
        @Assisted val showAlert: Boolean,
        @Assisted("alertMessage") val alertMessage: CharSequence?,
        @Assisted val alertStatus: AlertBanner.Status?,
    ) {

        @AssistedFactory
        interface Factory {
            fun create(
                @Assisted("title") title: CharSequence?,
                @Assisted("date") date: CharSequence?,
                @Assisted("direction") direction: CharSequence?,
                showAlert: Boolean,
                @Assisted("alertMessage") alertMessage: CharSequence?,
                alertStatus: AlertBanner.Status?,
            ): Model
        }
    }
}
