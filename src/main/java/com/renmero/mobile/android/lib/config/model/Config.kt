/*
 * Declares read-only accessors for app settings: feature flags, numeric limits, URLs, validation
 * pattern strings, version gates and third-party service identifiers. Callers depend on this
 * interface, not on where the values come from; FirebaseConfigProxyImpl wraps one instance to
 * expose a single value through a narrower interface. Nullable return types mark settings that may
 * be absent, so callers must handle null for those, while non-null types always yield a value. No
 * accessor takes arguments, and no call order is required.
 */
package com.renmero.mobile.android.lib.config.model

import com.renmero.mobile.android.core.common.domain.model.address.MapPosition
import org.joda.time.LocalTime

/**
 * Suppresses the static-analysis limit on function count, since each setting here is its own
 * accessor.
 */
@Suppress("TooManyFunctions")
interface Config {
    fun isAddressLookupEnabled(): Boolean
    fun minCharsForAddressLookup(): Int
    fun maximumNumberOfDeliveryAddresses(): Int
    fun maxItemsInBasket(): Int
    fun quickAddOrderTotalEnabled(): Boolean
    fun maxItemsPerOrder(): Int
    fun maxQuantityPerProduct(): Int
    fun reservationOpeningHours(): String
    fun reservationTimeLimit(): Int
    fun accountDeletionUrl(): String
    fun supportedLookupCountries(): String?
    fun addressLookupFlowMain(): String
    fun addressLookupFlowSecondary(): String
    fun isSaverEnabled(): Boolean
    /**
     * Joda LocalTime is a time of day with no date or time zone attached, so these two values name
     * a clock time only.
     */
    fun noonDeliveryTime(): LocalTime
    fun eveningDeliveryTime(): LocalTime
    /**
     * Nullable, so callers must handle the case where no minimum slot length is available.
     */
    fun saverSlotsMinimumLengthInMinutes(): Int?
    fun billingAddressNameRegex(): String
    /**
     * The regex accessors return pattern text, not compiled Regex objects, so a syntax error in a
     * pattern only surfaces when a caller compiles it.
     */
    fun billingAddressTaxNumberRegex(): String
    fun billingAddressAddressLine1Regex(): String
    fun billingAddressCityRegex(): String
    fun billingAddressPostalCodeRegex(): String

    fun productListNameRegexValidation(): String?
    fun productListMaxListCount(): Int?
    fun productListMaxListItemCount(): Int?

    fun searchSuggestionsTimeout(): Long
    fun searchSuggestionsLimit(): Int
    fun searchSuggestionsMinLength(): Int
    fun searchSuggestionsAsYouTypeDelayMillis(): Long

    fun analyticsSessionInactivityThreshold(): Long

    fun minSupportVersionAndroid(): String?
    fun minSupportVersionMessageAndroid(): String?
    fun warningVersionAndroid(): String?
    fun warningVersionMessageAndroid(): String?
    fun updateVersionUrlAndroid(): String?

    fun mealPlannerFalseDoorAnimationUrl(): String
    fun productRatingHeadlineMaxCharacterLimit(): Int
    fun productRatingBodyMaxCharacterLimit(): Int
    fun productRatingNicknameMaxCharacterLimit(): Int

    fun isUpdateRequired(): Boolean

    /**
     * A null result is distinct from a minimum of 0.0, so callers cannot treat the two the same
     * without choosing to.
     */
    fun minimumOrderValue(): Double?

    fun financingOptsCreditCardUrl(): String
    fun financingOptsInstalmentUrl(): String
    fun financingOptionsNameOptionName(): String

    fun paymentPolicyUrl(): String

    fun oneTrustEnabled(): Boolean

    fun oneTrustAppIdAndroid(): String
    fun oneTrustCdnLocationAndroid(): String
    fun oneTrustConsentSdks(): List<String>

    fun lokaliseSdkToken(): String?
    fun lokaliseProjectId(): String?

    fun customerServicesPhoneNo(): String
    fun feedbackEmail(): String
    fun customerServicesEmail(): String

    fun queueItCustomerId(): String
    fun queueItEventId(): String
    fun queueItLayoutName(): String
    fun queueTicketEnterValidMillis(): Long
    fun queueTicketBreakValidMillis(): Long
    fun queueEnabled(): Boolean

    // Basket Recovery
    fun abandonedBasketOrderLimit(): Int

    fun abandonedBasketLife(): Int

    fun abandonedBasketFireTime(): String

    fun manualAddressErrorPageId(): String

    fun mhraUrl(): String

    fun accessDeniedUrlAndroid(): String

    fun chatUrl(): String

    fun contactUsUrl(): String

    fun numberOfDeliverySlotDays(): Int?

    fun termsAndConditionsUrl(): String

    fun privacyPolicyUrl(): String

    fun firebaseProductImpressionBatchSize(): Int

    fun firebaseMaxFieldLength(): Int

    /**
     * Nullable: a default map position may be unavailable, so callers need their own fallback.
     */
    fun mapDefaultPosition(): MapPosition?

    fun postalCodeRegexValidation(): String

    fun postalCodeAltRegexValidation(): String

    fun productNameSuffix(): String

    /** The pharmacy badge link; null when none is configured. */
    val pharmacyBadgeUrl: String?
}
