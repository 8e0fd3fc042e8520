/*
 * Turns delivery domain data into the display strings of a DeliveryDetailsUiModel, taking
 * localized text from Resources and formatting times through DateTimeFormatter2. toUiModel maps a
 * live DeliveryDetails, choosing between a Standard time window and an OnDemand collection.
 * toCheckedOutUiModel maps a checked-out order, titling it by slot type and leaving out both the
 * action button and the address info. Both entry points share the helpers for time ranges, address
 * info and collection instructions, so changing a helper changes both models. The mapper keeps no
 * state beyond its two constructor dependencies.
 */
package com.renmero.mobile.android.core.ui.deliverydetails

import android.content.res.Resources
import com.renmero.mobile.android.core.common.domain.model.CheckedOutDeliveryDetails
import com.renmero.mobile.android.core.common.domain.model.CollectionInstructions
import com.renmero.mobile.android.core.common.domain.model.DeliveryDetails
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.common.domain.model.SlotType
import com.renmero.mobile.android.core.ui.R
import com.renmero.mobile.android.core.util.AlternatePronunciationString
import com.renmero.mobile.android.core.util.DateTimeFormatter2
import com.renmero.mobile.android.core.util.OnDemandProperties
import com.renmero.mobile.android.core.util.time.TimeWindow
import com.renmero.mobile.android.core.util.time.isMultiDay

public class DeliveryDetailsPresentationMapper(
    private val resources: Resources,
    private val dateTimeFormatter: DateTimeFormatter2,
) {

    public fun toUiModel(
        deliveryDetails: DeliveryDetails,
        addressInfoEnabled: Boolean = true,
    ): DeliveryDetailsUiModel {
        // The address line is the name, a spaced dash, then the full address: "Home" and "1 High
        // St" give "Home - 1 High St".
        val address = "${deliveryDetails.addressName} - ${deliveryDetails.fullAddress}"
        // With the flag set, null or blank info becomes null, so the UI only has to check for
        // null.
        val addressInfo = filterAddressInfo(deliveryDetails.addressInfo, addressInfoEnabled)
        val collectionInstructions = getCollectionInstructionsText(
            collectionInstructions = deliveryDetails.collectionInstructions,
        )

        // The button text depends only on the delivery method, so both branches below share it.
        val actionButtonText = getActionButtonText(deliveryDetails.deliveryMethod)

        // Standard details show their time window as a range, while an OnDemand collection shows
        // its own pair of collection and delivery times.
        return when (deliveryDetails) {
            is DeliveryDetails.Standard -> DeliveryDetailsUiModel(
                title = getTitleText(
                    deliveryMethod = deliveryDetails.deliveryMethod,
                    timeWindow = deliveryDetails.timeWindow,
                ),
                dateTime = formatTimeWindow(deliveryDetails.timeWindow),
                address = address,
                addressInfo = addressInfo,
                actionButtonText = actionButtonText,
                collectionInstructions = collectionInstructions,
            )

            is DeliveryDetails.OnDemand -> when (val onDemandProperties = deliveryDetails.onDemandProperties) {
                is OnDemandProperties.Collection -> DeliveryDetailsUiModel(
                    title = getCollectionText(),
                    dateTime =
                    getOnDemandCollectionTime(
                        onDemandProperties = onDemandProperties,
                    ),
                    address = address,
                    addressInfo = addressInfo,
                    actionButtonText = actionButtonText,
                    collectionInstructions = collectionInstructions,
                )

                is OnDemandProperties.Delivery ->
                    TODO("Case will be implemented with express delivery epic")
            }
        }
    }

    public fun toCheckedOutUiModel(
        checkedOutDeliveryDetails: CheckedOutDeliveryDetails,
        collectionPointsEnabled: Boolean = true,
    ): DeliveryDetailsUiModel = with(checkedOutDeliveryDetails) {
        DeliveryDetailsUiModel(
            title = getSlotTitle(
                slotType = checkedOutDeliveryDetails.slotType,
                deliveryMethod = checkedOutDeliveryDetails.deliveryMethod,
                isMultiDaySlot = checkedOutDeliveryDetails.deliveryTime?.isMultiDay() ?: false,
            ),
            dateTime = formatTimeWindow(timeWindow = checkedOutDeliveryDetails.deliveryTime),
            address = "${checkedOutDeliveryDetails.name} - ${checkedOutDeliveryDetails.street}, ${checkedOutDeliveryDetails.town}",
            addressInfo = filterAddressInfo(null, addressInfoEnabled = false),
            actionButtonText = null,
            collectionInstructions = getCollectionInstructionsText(
                checkedOutDeliveryDetails.instructions,
                collectionPointsEnabled,
            ),
        )
    }

    public fun formatTimeWindow(timeWindow: TimeWindow?): CharSequence {
        // A null window gives an empty string rather than null, because dateTime in the UI model
        // cannot be null.
        if (timeWindow == null) return ""

        return dateTimeFormatter.formatRange(
            timeWindow.startTime,
            timeWindow.endTime,
            dateFormatStyle = DateTimeFormatter2.FormatStyle.FUTURE_SHORT,
            timeMode = DateTimeFormatter2.TimeMode.RELATIVE_IN_SAME_ZONE,
            relativeDays = DateTimeFormatter2.RelativeOption.DELIVERY,
        )
    }

    public fun filterAddressInfo(addressInfo: String?, addressInfoEnabled: Boolean): String? {
        // The flag overrides the content: with false, even non-blank info returns null.
        if (!addressInfoEnabled) {
            return null
        }

        // Null input and whitespace-only text such as "  " both come back as null.
        return addressInfo?.takeUnless { it.isBlank() }
    }

    public fun getCollectionInstructionsText(
        collectionInstructions: CollectionInstructions?,
        collectionPointsEnabled: Boolean = true,
    ): String? {
        // When collection points are off, the section is hidden even if the instructions failed to
        // load.
        if (!collectionPointsEnabled) {
            return null
        }

        return when (collectionInstructions) {
            is CollectionInstructions.Failure -> {
                // A failed load shows a fixed error string instead of hiding the section.
                resources.getString(R.string.delivery_details_collection_instructions_error)
            }
            is CollectionInstructions.Success -> {
                // Empty instructions become null, but whitespace-only text is kept, because only
                // isNotEmpty is checked here, unlike the isBlank check on address info.
                collectionInstructions.instructions.takeIf { it.isNotEmpty() }
            }
            null -> null
        }
    }

    public fun getTitleText(
        deliveryMethod: DeliveryMethod,
        timeWindow: TimeWindow?,
    ): String = when (deliveryMethod) {
        // A customer collection gets the collection title only when its window spans several days;
        // a single-day or missing window falls back to the delivery title.
        DeliveryMethod.CUSTOMER_COLLECTION -> {
            if (timeWindow != null && timeWindow.isMultiDay()) {
                getCollectionText()
            } else {
                getDeliveryText()
            }
        }
        else -> getDeliveryText()
    }

    public fun getSlotTitle(slotType: SlotType, deliveryMethod: DeliveryMethod?, isMultiDaySlot: Boolean): String =
        when (slotType) {
            SlotType.STANDARD -> {
                // For a standard slot the delivery method is ignored, so a multi-day slot alone
                // selects the collection title.
                if (isMultiDaySlot) {
                    getCollectionText()
                } else {
                    getDeliveryText()
                }
            }
            SlotType.ON_DEMAND -> {
                when (deliveryMethod) {
                    DeliveryMethod.CUSTOMER_COLLECTION -> getCollectionText()
                    else -> TODO("Case will be implemented with express delivery epic")
                }
            }
        }

    /**
     * Every method other than customer collection gets the delivery action text.
     */
    public fun getActionButtonText(deliveryMethod: DeliveryMethod): String = when (deliveryMethod) {
        DeliveryMethod.CUSTOMER_COLLECTION -> resources.getString(R.string.delivery_details_collection_action)
        else -> resources.getString(R.string.delivery_details_delivery_action)
    }

    public fun getDeliveryText(): String = resources.getString(R.string.delivery_details_delivery_title)

    public fun getOnDemandCollectionTime(onDemandProperties: OnDemandProperties.Collection): CharSequence {
        val collectionTime = onDemandProperties.collectionTime
        val deliveryTime = onDemandProperties.deliveryTime

        // Each time is formatted on its own rather than as a range, so the two times may fall on
        // different days without being joined.
        val collectionText = dateTimeFormatter.formatTime(collectionTime)
        val deliveryText = dateTimeFormatter.formatTime(deliveryTime)

        // The string resource receives the delivery time as its first argument and the collection
        // time as its second.
        fun cardDescriptionText(delivery: CharSequence, collection: CharSequence): String =
            resources.getString(R.string.delivery_details_on_demand_collection_time, delivery, collection)

        // Displayed text plus the variant used for accessibility pronunciation
        return AlternatePronunciationString(
            cardDescriptionText(deliveryText, collectionText),
            cardDescriptionText(deliveryText, collectionText),
        )
    }

    public fun getCollectionText(): String = resources.getString(R.string.delivery_details_collection_title)
}
