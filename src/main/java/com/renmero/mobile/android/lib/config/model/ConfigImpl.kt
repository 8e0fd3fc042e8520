/*
 * Answers each Config query by reading the raw setting from the config repository that
 * ConfigMapper holds, then converting it with one of a few private readers. Every reader first
 * drops an empty string, so an empty setting and a missing one behave alike and both fall back to
 * the ConfigurationKey default. Values are fetched from the repository on each call rather than
 * kept here, so an answer follows whatever the repository holds at that moment. Members that
 * return constants never consult the repository.
 */
package com.renmero.mobile.android.lib.config.model

import com.renmero.mobile.android.core.common.domain.model.address.LatLong
import com.renmero.mobile.android.core.common.domain.model.address.MapPosition
import com.renmero.mobile.android.lib.config.data.ConfigMapper
import com.renmero.mobile.android.lib.config.schema.ConfigurationKey
import org.joda.time.LocalTime
import javax.inject.Inject

/**
 * The app configuration read from the config repository: each value is the setting of the
 * schema key of the same name, converted to the member's type. A missing or empty setting, or one
 * that does not convert, gives the key's default. Members with no key in the schema give the
 * value of an absent setting (false, 0, "" or null).
 */
@Suppress("TooManyFunctions")
internal class ConfigImpl @Inject constructor(private val mapper: ConfigMapper) : Config {

    /**
     * All readers start here: null and empty both become null, which lets each caller use ?: for
     * its default. A blank value such as " " is kept; it then fails numeric conversion and gives
     * the default, while string() returns it as it is.
     */
    private fun raw(key: ConfigurationKey<*>): String? =
        mapper.configRepo.getConfigValue(key)?.takeIf { it.isNotEmpty() }

    /**
     * No conversion, so any non-empty text comes back unchanged. The default may itself be null,
     * which is why many callers add orEmpty().
     */
    private fun string(key: ConfigurationKey<String?>): String? = raw(key) ?: key.defaultValue

    /**
     * Text that is not a whole number in Int range, such as "12.5" or "3000000000", gives the
     * default instead of an error.
     */
    private fun int(key: ConfigurationKey<Int?>): Int? = raw(key)?.toIntOrNull() ?: key.defaultValue

    /**
     * The key type is a non-null Long, so no !! is needed. "1500" gives 1500, while "1.5s" gives
     * the default.
     */
    private fun long(key: ConfigurationKey<Long>): Long = raw(key)?.toLongOrNull() ?: key.defaultValue

    /**
     * "10.5" gives 10.5 and "ten" falls back to the default, which may be null.
     */
    private fun double(key: ConfigurationKey<Double?>): Double? = raw(key)?.toDoubleOrNull() ?: key.defaultValue

    /** Only "true", in any letter case, is true, as in the config reader of the feature. */
    private fun boolean(key: ConfigurationKey<Boolean>): Boolean = raw(key)?.toBoolean() ?: key.defaultValue

    /**
     * runCatching swallows any exception from ConfigMapper.parseLocalTime, so a malformed time
     * gives the key's default and never escapes this method.
     */
    private fun time(key: ConfigurationKey<LocalTime>): LocalTime =
        raw(key)?.let { runCatching { ConfigMapper.parseLocalTime(it) }.getOrNull() } ?: key.defaultValue

    /**
     * Fixed answer: no setting turns address lookup on, whatever minCharsForAddressLookup holds.
     */
    override fun isAddressLookupEnabled(): Boolean = false
    /**
     * The !! requires the key's default to be non-null. Then an absent or unparsable setting
     * yields that default; otherwise a missing value throws. The same holds for every other
     * int(...)!! member below.
     */
    override fun minCharsForAddressLookup(): Int = int(ConfigurationKey.minCharsForAddressLookup)!!
    override fun maximumNumberOfDeliveryAddresses(): Int = int(ConfigurationKey.maximumNumberOfDeliveryAddresses)!!
    override fun maxItemsInBasket(): Int = int(ConfigurationKey.maxItemsInBasket)!!
    /**
     * A setting such as "yes" or "1" is read as false, not as the default, because toBoolean never
     * returns null.
     */
    override fun quickAddOrderTotalEnabled(): Boolean = boolean(ConfigurationKey.quickAddOrderTotalEnabled)
    /**
     * A constant, like reservationOpeningHours and reservationTimeLimit below; no setting is read.
     */
    override fun maxItemsPerOrder(): Int = 0
    override fun maxQuantityPerProduct(): Int = int(ConfigurationKey.maxQuantityPerProduct)!!
    override fun reservationOpeningHours(): String = ""
    override fun reservationTimeLimit(): Int = 0
    /**
     * orEmpty turns a null default into "", so the String members never return null.
     */
    override fun accountDeletionUrl(): String = string(ConfigurationKey.accountDeletionUrl).orEmpty()
    /**
     * Left nullable: null means neither a setting nor a default exists, a case that the orEmpty
     * members report as "".
     */
    override fun supportedLookupCountries(): String? = string(ConfigurationKey.supportedLookupCountries)
    override fun addressLookupFlowMain(): String = string(ConfigurationKey.addressLookupFlowMain).orEmpty()
    override fun addressLookupFlowSecondary(): String = string(ConfigurationKey.addressLookupFlowSecondary).orEmpty()
    override fun isSaverEnabled(): Boolean = false
    override fun noonDeliveryTime(): LocalTime = time(ConfigurationKey.noonDeliveryTime)
    override fun eveningDeliveryTime(): LocalTime = time(ConfigurationKey.eveningDeliveryTime)
    /**
     * No !! here: the result is null when the setting is absent or not a number and the key has no
     * default.
     */
    override fun saverSlotsMinimumLengthInMinutes(): Int? = int(ConfigurationKey.saverSlotsMinimumLengthInMinutes)
    override fun billingAddressNameRegex(): String = string(ConfigurationKey.billingAddressNameRegex).orEmpty()
    override fun billingAddressTaxNumberRegex(): String = string(ConfigurationKey.billingAddressTaxNumberRegex).orEmpty()
    override fun billingAddressAddressLine1Regex(): String = string(ConfigurationKey.billingAddressAddressLine1Regex).orEmpty()
    override fun billingAddressCityRegex(): String = string(ConfigurationKey.billingAddressCityRegex).orEmpty()
    override fun billingAddressPostalCodeRegex(): String = string(ConfigurationKey.billingAddressPostalCodeRegex).orEmpty()

    override fun productListNameRegexValidation(): String? = string(ConfigurationKey.productListNameRegexValidation)
    override fun productListMaxListCount(): Int? = int(ConfigurationKey.productListMaxListCount)
    override fun productListMaxListItemCount(): Int? = int(ConfigurationKey.productListMaxListItemCount)

    override fun searchSuggestionsTimeout(): Long = long(ConfigurationKey.searchSuggestionsTimeout)
    override fun searchSuggestionsLimit(): Int = int(ConfigurationKey.searchSuggestionsLimit)!!
    override fun searchSuggestionsMinLength(): Int = int(ConfigurationKey.searchSuggestionsMinLength)!!
    override fun searchSuggestionsAsYouTypeDelayMillis(): Long = long(ConfigurationKey.searchSuggestionsAsYouTypeDelayMillis)

    override fun analyticsSessionInactivityThreshold(): Long = long(ConfigurationKey.analyticsSessionInactivityThreshold)

    /**
     * Returned as raw text; nothing in this class compares it with a version.
     */
    override fun minSupportVersionAndroid(): String? = string(ConfigurationKey.minSupportVersionAndroid)
    override fun minSupportVersionMessageAndroid(): String? = string(ConfigurationKey.minSupportVersionMessageAndroid)
    override fun warningVersionAndroid(): String? = string(ConfigurationKey.warningVersionAndroid)
    override fun warningVersionMessageAndroid(): String? = string(ConfigurationKey.warningVersionMessageAndroid)
    override fun updateVersionUrlAndroid(): String? = string(ConfigurationKey.updateVersionUrlAndroid)

    override fun mealPlannerFalseDoorAnimationUrl(): String = string(ConfigurationKey.mealPlannerFalseDoorAnimationUrl).orEmpty()
    /**
     * Reads the key headlineMaxCharacterLimit; the member name and the key name differ, so trace
     * the setting by the key name.
     */
    override fun productRatingHeadlineMaxCharacterLimit(): Int = int(ConfigurationKey.headlineMaxCharacterLimit)!!
    override fun productRatingBodyMaxCharacterLimit(): Int = int(ConfigurationKey.bodyMaxCharacterLimit)!!
    override fun productRatingNicknameMaxCharacterLimit(): Int = int(ConfigurationKey.nicknameMaxCharacterLimit)!!

    /** The configuration does not hold the app's own version to compare with, so no update is required here. */
    override fun isUpdateRequired(): Boolean = false

    /**
     * Null when the setting is unset and the key has no default, which keeps "no minimum" apart
     * from a minimum of 0.
     */
    override fun minimumOrderValue(): Double? = double(ConfigurationKey.minimumOrderValue)

    override fun financingOptsCreditCardUrl(): String = string(ConfigurationKey.financingOptsCreditCardUrl).orEmpty()
    override fun financingOptsInstalmentUrl(): String = string(ConfigurationKey.financingOptsInstalmentUrl).orEmpty()
    override fun financingOptionsNameOptionName(): String = string(ConfigurationKey.financingOptionsNameOptionName).orEmpty()
    override fun paymentPolicyUrl(): String = string(ConfigurationKey.paymentPolicyUrl).orEmpty()

    /** OneTrust runs once an app id is configured for it. */
    override fun oneTrustEnabled(): Boolean = oneTrustAppIdAndroid().isNotEmpty()
    /**
     * An empty or missing id gives "", and that is exactly what makes oneTrustEnabled false.
     */
    override fun oneTrustAppIdAndroid(): String = string(ConfigurationKey.oneTrustAppIdAndroid).orEmpty()
    override fun oneTrustCdnLocationAndroid(): String = string(ConfigurationKey.oneTrustCdnLocationAndroid).orEmpty()

    /** A comma-separated setting; an absent one gives an empty list. */
    override fun oneTrustConsentSdks(): List<String> =
        string(ConfigurationKey.oneTrustConsentSdks).orEmpty().split(",").map { it.trim() }.filter { it.isNotEmpty() }

    override fun lokaliseSdkToken(): String? = string(ConfigurationKey.lokaliseSdkToken)
    override fun lokaliseProjectId(): String? = string(ConfigurationKey.lokaliseProjectId)

    override fun customerServicesPhoneNo(): String = string(ConfigurationKey.customerServicesPhoneNo).orEmpty()
    override fun feedbackEmail(): String = string(ConfigurationKey.feedbackEmail).orEmpty()
    override fun customerServicesEmail(): String = string(ConfigurationKey.customerServicesEmail).orEmpty()

    override fun queueItCustomerId(): String = string(ConfigurationKey.queueItCustomerId).orEmpty()
    override fun queueItEventId(): String = string(ConfigurationKey.queueItEventId).orEmpty()
    override fun queueItLayoutName(): String = string(ConfigurationKey.queueItLayoutName).orEmpty()
    /**
     * Milliseconds as a Long: "600000" gives 600000 ms, which is ten minutes.
     */
    override fun queueTicketEnterValidMillis(): Long = long(ConfigurationKey.queueTicketEnterValidMillis)
    override fun queueTicketBreakValidMillis(): Long = long(ConfigurationKey.queueTicketBreakValidMillis)
    override fun queueEnabled(): Boolean = boolean(ConfigurationKey.queueEnabled)

    override fun abandonedBasketOrderLimit(): Int = int(ConfigurationKey.abandonedBasketOrderLimit)!!
    override fun abandonedBasketLife(): Int = int(ConfigurationKey.abandonedBasketLife)!!
    /**
     * Kept as raw text with no time parsing, unlike noonDeliveryTime.
     */
    override fun abandonedBasketFireTime(): String = string(ConfigurationKey.abandonedBasketFireTime).orEmpty()

    override fun manualAddressErrorPageId(): String = string(ConfigurationKey.manualAddressErrorPageId).orEmpty()
    override fun mhraUrl(): String = string(ConfigurationKey.mhraUrl).orEmpty()
    override fun accessDeniedUrlAndroid(): String = string(ConfigurationKey.accessDeniedUrlAndroid).orEmpty()
    override fun chatUrl(): String = string(ConfigurationKey.chatUrl).orEmpty()
    override fun contactUsUrl(): String = string(ConfigurationKey.contactUsUrl).orEmpty()
    override fun numberOfDeliverySlotDays(): Int? = int(ConfigurationKey.numberOfDeliverySlotDays)
    override fun termsAndConditionsUrl(): String = string(ConfigurationKey.termsAndConditionsUrl).orEmpty()
    override fun privacyPolicyUrl(): String = string(ConfigurationKey.privacyPolicyUrl).orEmpty()
    override fun firebaseProductImpressionBatchSize(): Int = int(ConfigurationKey.firebaseProductImpressionBatchSize)!!
    override fun firebaseMaxFieldLength(): Int = int(ConfigurationKey.firebaseMaxFieldLength)!!

    /**
     * The default map point and zoom; the point needs both coordinates. Null when neither is
     * configured.
     */
    override fun mapDefaultPosition(): MapPosition? {
        // The coordinates are read as strings and parsed here, so non-numeric text and an absent
        // setting both count as missing.
        val latitude = string(ConfigurationKey.mapDefaultLat)?.toDoubleOrNull()
        val longitude = string(ConfigurationKey.mapDefaultLong)?.toDoubleOrNull()
        // One coordinate alone is dropped: a latitude of 51.5 with no longitude gives a null
        // latLong.
        val latLong = if (latitude != null && longitude != null) LatLong(latitude, longitude) else null
        val zoom = string(ConfigurationKey.mapDefaultZoom)?.toDoubleOrNull()
        // Zoom alone still yields a position: zoom 12 with no coordinates returns
        // MapPosition(null, 12.0). The result is null only when both are missing.
        return if (latLong == null && zoom == null) null else MapPosition(latLong, zoom)
    }

    override fun postalCodeRegexValidation(): String = string(ConfigurationKey.postalCodeRegexValidation).orEmpty()
    override fun postalCodeAltRegexValidation(): String = string(ConfigurationKey.postalCodeAltRegexValidation).orEmpty()
    override fun productNameSuffix(): String = ""
    /**
     * A property rather than a function, fixed at null.
     */
    override val pharmacyBadgeUrl: String? = null
}
