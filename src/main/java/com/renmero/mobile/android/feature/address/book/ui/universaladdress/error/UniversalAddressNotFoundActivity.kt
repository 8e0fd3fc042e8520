/*
 * Shows an error screen for an address that was either not found or not deliverable, chosen by a
 * boolean extra set in launch. The extra reaches AddressDeliverableViewModel through its
 * SavedStateHandle. That one flag decides the title, the body text and which page id is reported.
 * The Compose screen receives the strings and callbacks. Its page-view callback creates the
 * page-view id, and the edit and learn-more clicks later register click-event listeners on the
 * same PageViewTracker.
 */
package com.renmero.mobile.android.feature.address.book.ui.universaladdress.error

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.feature.address.book.ui.details.AddressDetailsAnalytics
import com.renmero.mobile.android.feature.address.book.ui.universaladdress.learnmore.UniversalAddressLearnMoreActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import javax.inject.Inject

@AndroidEntryPoint
internal class UniversalAddressNotFoundActivity : HiltUniversalAddressNotFoundActivity() {

    companion object {
        /**
         * The extra key must match the one AddressDeliverableViewModel reads; otherwise the screen
         * falls back to the deliverable variant.
         */
        fun launch(isAddressDeliverable: Boolean, activity: Activity) {
            activity.startActivity(
                Intent(activity, UniversalAddressNotFoundActivity::class.java)
                    .putExtra("isAddressDeliverable", isAddressDeliverable),
            )
        }

        /**
         * Takes the activity as its receiver so the companion can reach the injected tracker and
         * the private viewModel. true reports ADDRESS_ERROR, and false reports
         * NON_DELIVERY_ADDRESS.
         */
        private fun reportNotFoundPageView(addressIdCaptor: UniversalAddressNotFoundActivity) = with(addressIdCaptor) {
            pageViewEventReporterHelper.createPageViewId(
                when {
                    viewModel.isAddressDeliverable -> {
                        PageViewEvent(PageId.ADDRESS_ERROR)
                    }

                    else -> {
                        PageViewEvent(PageId.NON_DELIVERY_ADDRESS)
                    }
                },
            )
        }

        /**
         * Both builders are passed to setEventListener as function references, mapping the
         * page-view timestamp to a click event.
         */
        private fun buildEditDetailsEvent(pageViewTimestamp: UUID): AnalyticsEvent =
            AddressDetailsAnalytics.INSTANCE.enterAddressAgainClickEvent(pageViewTimestamp)

        private fun buildLearnMoreDetailsEvent(pageViewTimestamp: UUID): AnalyticsEvent =
            AddressDetailsAnalytics.INSTANCE.learnMoreClickEvent(pageViewTimestamp)
    }

    /**
     * Filled by Hilt field injection during creation. It is read only from callbacks that run
     * after onCreate.
     */
    @Inject
    lateinit var pageViewEventReporterHelper: PageViewTracker

    /**
     * Created lazily on first access in onCreate. Its SavedStateHandle is seeded from the intent
     * extras, which is how the flag from launch arrives here.
     */
    private val viewModel: AddressDeliverableViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before setContent so the window is laid out edge-to-edge before the screen is
        // composed.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // A deliverable address uses the not-found title and body; a non-deliverable one uses the
        // non-delivery title and the not-deliverable message.
        val titleResId = when {
            viewModel.isAddressDeliverable -> ResourceIds.addressNotFoundTitle
            else -> ResourceIds.nonDeliveryAddressTitle
        }
        val bodyResId = when {
            viewModel.isAddressDeliverable -> ResourceIds.addressNotFoundBody
            else -> ResourceIds.addressNotDeliverableMessage
        }
        setContent {
            OspThemeContent {
                UniversalAddressNotFoundScreenKt.NotFoundScreen(
                    {
                        // The back arrow dispatches a normal back press, the same path the system
                        // back gesture takes.
                        onBackPressedDispatcher.onBackPressed()
                    },
                    ::onEditAddressClick,
                    ::onLearnMoreClick,
                    getString(titleResId),
                    getString(bodyResId),
                    {
                        reportNotFoundPageView(this@UniversalAddressNotFoundActivity)
                    },
                    r.of(currentComposer), 0,
                )
            }
        }
    }

    fun onEditAddressClick() {
        // Going back returns the user to address entry. The edit event listener is registered
        // right after.
        onBackPressedDispatcher.onBackPressed()
        reportEditAddressEvent()
    }

    fun onLearnMoreClick() {
        // The listener is set before the learn-more activity starts.
        reportLearnMoreEvent()
        startActivity(Intent(this, UniversalAddressLearnMoreActivity::class.java))
    }

    private fun reportEditAddressEvent() {
        pageViewEventReporterHelper.setEventListener(::buildEditDetailsEvent)
    }

    private fun reportLearnMoreEvent() {
        pageViewEventReporterHelper.setEventListener(::buildLearnMoreDetailsEvent)
    }
}
