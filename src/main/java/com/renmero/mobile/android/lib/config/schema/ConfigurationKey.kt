/*
 * Defines typed configuration keys, each pairing a lookup name with a default value, and gathers
 * every known key in the companion object. The type parameter records what kind of value a key
 * carries, taken from the default unless declared explicitly. Keys are immutable values created
 * once when the companion object is first accessed. Nothing here reads, stores or validates
 * configuration itself; that happens wherever the keys are consumed.
 */
package com.renmero.mobile.android.lib.config.schema

import org.joda.time.LocalTime

/**
 * Covariant in T, so a ConfigurationKey<Int> is also a ConfigurationKey<Any?>, and keys of mixed
 * types can share one collection or parameter type. As a data class, equality and hashing use both
 * name and defaultValue, so two keys with the same name but different defaults are not equal.
 */
data class ConfigurationKey<out T>(
    val name: String,
    val defaultValue: T
) {
    @Suppress("MemberNameEqualsClassName")

    companion object {
        // Section: "Basket"
        val maximumNumberOfDeliveryAddresses = ConfigurationKey("MaximumNumberOfDeliveryAddresses", 5)
        /**
         * Integer literals infer T as Int, e.g. ConfigurationKey("GroceryListMaxItems", 1500) is a
         * ConfigurationKey<Int> with no annotation needed.
         */
        val groceryListMaxItems = ConfigurationKey("GroceryListMaxItems", 1500)

        // Section: "Online Help"
        val customerServicesEmail: ConfigurationKey<String?> = ConfigurationKey("CustomerServicesEmail", null)
        /**
         * A null default needs the explicit ConfigurationKey<String?> type; without it T would be
         * inferred as Nothing? and the key could only ever describe null.
         */
        val customerServicesPhoneNo: ConfigurationKey<String?> = ConfigurationKey("CustomerServicesPhoneNo", null)
        val feedbackEmail: ConfigurationKey<String?> = ConfigurationKey("FeedbackEmail", null)

        // Section: "Customers and ordering settings"
        val minimumOrderValue = ConfigurationKey("MinimumOrderValue", 0.00)
        val maxQuantityPerProduct = ConfigurationKey("MaxQuantityPerProduct", 99)

        // Section: "Various"
        val mapDefaultLat: ConfigurationKey<String?> = ConfigurationKey("MapDefaultLat", null)
        /**
         * Latitude, longitude and zoom are separate nullable strings, kept as text rather than
         * numbers, so each can be absent independently of the others.
         */
        val mapDefaultLong: ConfigurationKey<String?> = ConfigurationKey("MapDefaultLong", null)
        val mapDefaultZoom: ConfigurationKey<String?> = ConfigurationKey("MapDefaultZoom", null)
        /**
         * Both delivery times are parsed eagerly while the companion object initialises, so a
         * parse exception here would fail the first access to any key in this class.
         */
        val eveningDeliveryTime = ConfigurationKey("EveningDeliveryTime", LocalTime.parse("18,0"))
        val noonDeliveryTime = ConfigurationKey("NoonDeliveryTime", LocalTime.parse("12,0"))
        val numberOfDeliverySlotDays = ConfigurationKey("NumberOfDeliverySlotDays", 3)
        val termsAndConditionsUrl: ConfigurationKey<String?> = ConfigurationKey("TermsAndConditionsUrl", null)
        val privacyPolicyUrl: ConfigurationKey<String?> = ConfigurationKey("PrivacyPolicyUrl", null)
        /**
         * Anchored at both ends: one or two letters, a digit, an optional letter or digit, a
         * digit, then two letters, with no space allowed. For example "SW1A1AA" matches, while
         * "SW1A 1AA" does not because of the space.
         */
        val postalCodeRegexValidation: ConfigurationKey<String?> = ConfigurationKey(
            "PostalCodeRegexValidation",
            "^[a-zA-Z]{1,2}[0-9][0-9A-Za-z]{0,1}[0-9][A-Za-z]{2}$"
        )
        val postalCodeAltRegexValidation: ConfigurationKey<String?> = ConfigurationKey(
            "PostalCodeAltRegexValidation",
            "\\d{3}[\\uFF0D|\\u002D|\\s]\\d{4}"
        )
        val searchSuggestionsMinLength = ConfigurationKey("SearchSuggestionsMinLength", 1)

        val minSupportVersionAndroid: ConfigurationKey<String?> =
            ConfigurationKey("MinSupportVersionAndroid", null)
        val minSupportVersionMessageAndroid: ConfigurationKey<String?> =
            ConfigurationKey("MinSupportVersionMessageAndroid", null)
        val warningVersionAndroid: ConfigurationKey<String?> =
            ConfigurationKey("WarningVersionAndroid", null)
        val warningVersionMessageAndroid: ConfigurationKey<String?> =
            ConfigurationKey("WarningVersionMessageAndroid", null)
        val updateVersionUrlAndroid: ConfigurationKey<String?> =
            ConfigurationKey("UpdateVersionUrlAndroid", null)

        /**
         * Int? with a null default, so an unset limit stays distinct from any numeric limit.
         */
        val searchTermLimit: ConfigurationKey<Int?> = ConfigurationKey("SearchTermLimit", null)

        /**
         * The queue flag defaults to off and its three identifiers default to empty strings, so
         * the queue starts disabled with blank identifiers.
         */
        val queueEnabled = ConfigurationKey("QueueEnabled", false)
        val queueItCustomerId = ConfigurationKey("QueueItCustomerId", "")
        val queueItEventId = ConfigurationKey("QueueItEventId", "")
        val queueItLayoutName = ConfigurationKey("QueueItLayoutName", "")

        /**
         * The L suffix and the explicit type keep T as Long; a bare 0 would infer Int.
         */
        val queueTicketEnterValidMillis: ConfigurationKey<Long> = ConfigurationKey(
            "QueueTicketEnterValidMillis", 0L
        )
        val queueTicketBreakValidMillis: ConfigurationKey<Long> = ConfigurationKey(
            "QueueTicketBreakValidMillis", 0L
        )
        val minCharsForAddressLookup = ConfigurationKey("MinCharsForAddressLookup", 3)
        val maxItemsInBasket = ConfigurationKey("MaxItemsInBasket", 995)

        /**
         * These keys are non-null with empty defaults, unlike Config.lokaliseSdkToken and
         * Config.lokaliseProjectId, which return String?.
         */
        val lokaliseSdkToken = ConfigurationKey("LokaliseSdkToken", "")
        val lokaliseProjectId = ConfigurationKey("LokaliseProjectId", "")

        // Product Lists
        val productListNameRegexValidation: ConfigurationKey<String?> =
            ConfigurationKey("ProductListNameRegexValidation", null)
        val productListMaxListCount: ConfigurationKey<Int?> = ConfigurationKey("ProductListMaxListCount", null)
        val productListMaxListItemCount: ConfigurationKey<Int?> = ConfigurationKey("ProductListMaxListItemCount", null)

        // Section: "OneTrust"
        val oneTrustAppIdAndroid = ConfigurationKey("OneTrustAppIDAndroid", "")
        val oneTrustCdnLocationAndroid = ConfigurationKey("OneTrustCdnLocationAndroid", "")

        // Basket Recovery
        val abandonedBasketOrderLimit = ConfigurationKey("AbandonedBasketOrderLimit", 1)
        /**
         * The fire time is stored as the text "19:00", not as a LocalTime like the delivery times,
         * so it is not parsed during initialisation.
         */
        val abandonedBasketFireTime = ConfigurationKey("AbandonedBasketFireTime", "19:00")
        val abandonedBasketLife = ConfigurationKey("AbandonedBasketLife", 3)

        val mhraUrl: ConfigurationKey<String?> = ConfigurationKey("MhraUrl", null)

        val manualAddressErrorPageId: ConfigurationKey<String?> =
            ConfigurationKey("ManualAddressErrorPageId", null)

        val accessDeniedUrlAndroid: ConfigurationKey<String?> = ConfigurationKey(
            "AccessDeniedUrlAndroid", null
        )

        /**
         * Key names are not derived from property names: here the name uses "URL" where most keys
         * use "Url". Renaming the property therefore leaves the name string unchanged, and the
         * reverse also holds.
         */
        val contactUsUrl: ConfigurationKey<String?> = ConfigurationKey("ContactUsURL", null)
        val chatUrl: ConfigurationKey<String?> = ConfigurationKey("ChatURL", null)

        val quickAddOrderTotalEnabled = ConfigurationKey("QuickAddOrderTotalEnabled", false)

        /**
         * These three character limits carry no product-rating prefix in their names; their
         * defaults are 60, 1500 and 40.
         */
        val headlineMaxCharacterLimit = ConfigurationKey("HeadlineMaxCharacterLimit", 60)
        val bodyMaxCharacterLimit = ConfigurationKey("BodyMaxCharacterLimit", 1500)
        val nicknameMaxCharacterLimit = ConfigurationKey("NicknameMaxCharacterLimit", 40)

        val searchSuggestionsTimeout: ConfigurationKey<Long> =
            ConfigurationKey("SearchSuggestionsTimeout", 3600L)

        val searchSuggestionsLimit = ConfigurationKey("SearchSuggestionsLimit", 10)
        val recommendedProductsLimit = ConfigurationKey("RecommendedProductsLimit", 10)
        val giftCardNumberLength = ConfigurationKey("GiftCardNumberLength", 0)
        val giftCardPinLength = ConfigurationKey("GiftCardPinLength", 0)

        /**
         * T is inferred as Long from 300L without an annotation, unlike the explicitly typed Long
         * keys above.
         */
        val searchSuggestionsAsYouTypeDelayMillis =
            ConfigurationKey("SearchSuggestionsAsYouTypeDelayMillis", 300L)

        /**
         * Holds a single String with an empty default, whereas Config.oneTrustConsentSdks returns
         * List<String>.
         */
        val oneTrustConsentSdks = ConfigurationKey("OneTrustConsentSdks", "")

        val accountDeletionUrl = ConfigurationKey("AccountDeletionUrl", "")

        /**
         * Declared String? even though the default is the empty string, so the key's type admits
         * null while its default does not; the financing keys below follow the same pattern.
         */
        val paymentPolicyUrl: ConfigurationKey<String?> =
            ConfigurationKey("PaymentPolicyUrl", "")

        val financingOptsInstalmentUrl: ConfigurationKey<String?> =
            ConfigurationKey("FinancingOptsInstalmentUrl", "")

        val financingOptionsNameOptionName: ConfigurationKey<String?> =
            ConfigurationKey("FinancingOptionsNameOptionName", "Sample Store Card")

        /**
         * The default is 1800, written as 30 * 60L so that the product is computed as a Long.
         */
        val analyticsSessionInactivityThreshold: ConfigurationKey<Long> =
            ConfigurationKey("AnalyticsSessionInactivityThreshold", 30 * 60L)

        val financingOptsCreditCardUrl: ConfigurationKey<String?> =
            ConfigurationKey("FinancingOptsCreditCardUrl", "")

        /**
         * The main and secondary lookup flows share the default "UK_POSTCODE", so unless they are
         * configured both flows name the same value.
         */
        val addressLookupFlowMain: ConfigurationKey<String?> =
            ConfigurationKey("AddressLookupFlowMain", "UK_POSTCODE")

        val addressLookupFlowSecondary: ConfigurationKey<String?> =
            ConfigurationKey("AddressLookupFlowSecondary", "UK_POSTCODE")

        val saverSlotsMinimumLengthInMinutes: ConfigurationKey<Int?> =
            ConfigurationKey("SaverSlotsMinimumLengthInMinutes", null)

        val supportedLookupCountries: ConfigurationKey<String?> = ConfigurationKey(
            "SupportedLookupCountries",
            "GB"
        )

        /**
         * The billing-address pattern keys default to empty strings and infer String, not String?,
         * so their type rules out null.
         */
        val billingAddressNameRegex = ConfigurationKey("BillingAddressNameRegex", "")

        val billingAddressTaxNumberRegex = ConfigurationKey("BillingAddressTaxNumberRegex", "")

        val billingAddressAddressLine1Regex = ConfigurationKey("BillingAddressAddressLine1Regex", "")

        val billingAddressAddressLine2Regex = ConfigurationKey("BillingAddressAddressLine2Regex", "")

        val billingAddressCityRegex = ConfigurationKey("BillingAddressCityRegex", "")

        val billingAddressPostalCodeRegex = ConfigurationKey("BillingAddressPostalCodeRegex", "")

        val mealPlannerFalseDoorAnimationUrl = ConfigurationKey("MealPlannerFalseDoorAnimationUrl", "")

        val firebaseProductImpressionBatchSize = ConfigurationKey("FirebaseProductImpressionBatchSize", 150)

        val firebaseMaxFieldLength = ConfigurationKey("FirebaseMaxFieldLength", 100)
    }
}
