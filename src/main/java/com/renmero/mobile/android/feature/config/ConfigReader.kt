/*
 * ConfigReader answers the app's ConfigModel queries from an injected ConfigProvider. Each keyed
 * getter asks the provider's current config for the raw string behind a ConfigSchema. readValue
 * and the typed helpers below it turn that string into a number, flag, time, list or map position,
 * and the getter casts the untyped result back to its return type. Many getters share one
 * ConfigurationKey, so changing a key changes every getter that reads it. The provider is the only
 * state, and the getters need no call order.
 */
package com.renmero.mobile.android.feature.config

import com.renmero.mobile.android.core.common.domain.model.address.LatLong
import com.renmero.mobile.android.core.common.domain.model.address.MapPosition
import com.renmero.mobile.android.feature.config.data.ConfigProvider
import com.renmero.mobile.android.feature.config.data.toConfigModel
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.lib.config.model.DeliveryDateTimeFormatConfig
import com.renmero.mobile.android.lib.config.schema.ConfigSchema
import com.renmero.mobile.android.lib.config.schema.ConfigurationKey
import java.time.LocalTime
import timber.log.Timber

// Reads typed values for schema keys from the config, converts the raw string to the requested
// type, and falls back to the key's default when the value is missing, empty or cannot be converted.
// Members with no configuration key return the value of an absent setting (null, 0, false, "" or
// an empty list).
class ConfigReader @javax.inject.Inject constructor(@JvmField val dataSource: ConfigProvider) : ConfigModel {

    /**
     * Reads the same key as getMaxProductQuantity. The nullable cast lets a null default come back
     * as null, while the non-null getter needs an Int, either parsed or the key's default.
     */
    override fun getMaxItemQuantity(): Int? = readValue<Int>(ConfigurationKey.maxQuantityPerProduct) as Int?
    override fun getMinPasswordLength(): Int = 0
    override fun getBaseUrl(): String? = ""
    /**
     * The setting is read as a Long and narrowed with toInt, which keeps only the low 32 bits, so
     * 3000000000 becomes -1294967296. The Long cast needs the key's default to be a Long when the
     * setting is absent.
     */
    override fun getSearchDebounceMillis(): Int = (readValue<Long>(ConfigurationKey.searchSuggestionsAsYouTypeDelayMillis) as Long).toInt()
    override fun getCurrencyCode(): String? = ""
    /**
     * Calls toConfigModel with the provider on every call. getDeliveryDateTimeFormatConfig and
     * deliveryDateTimeFormatConfig make the same call.
     */
    override fun getDeliveryDateTimeFormat(): DeliveryDateTimeFormatConfig = toConfigModel(dataSource)
    override fun getMaxOrderAmendments(): Int? = null
    override fun getCountryCode(): String? = ""
    /**
     * Reads the same key as getPhoneNumber. An empty raw value counts as missing, so the key's
     * default is returned rather than "".
     */
    override fun getCustomerServicePhone(): String? = readValue<String>(ConfigurationKey.customerServicesPhoneNo) as String?
    override fun getSessionTimeoutMillis(): Long = 0L
    override fun isGuestCheckoutEnabled(): Boolean = false
    override fun getMaxSavedAddresses(): Int = 0
    override fun getCustomerServiceEmail(): String? = readValue<String>(ConfigurationKey.customerServicesEmail) as String?
    override fun getMaxSearchHistory(): Int = 0
    override fun getMaxVouchersPerOrder(): Int? = null
    override fun getDefaultLocale(): String? = ""
    /**
     * Shares searchSuggestionsMinLength with autocompleteMinLength. A raw "2.5" fails toInt, is
     * logged, and the key's default is returned.
     */
    override fun getMinSearchQueryLength(): Int = readValue<Int>(ConfigurationKey.searchSuggestionsMinLength) as Int
    override fun getFaqUrl(): String? = ""
    override fun getHelpUrl(): String? = ""
    override fun getPrivacyPolicyUrl(): String? = readValue<String>(ConfigurationKey.privacyPolicyUrl) as String?
    override fun isLoyaltyEnabled(): Boolean = false
    override fun isSubstitutionsEnabled(): Boolean = false
    override fun getTermsUrl(): String? = readValue<String>(ConfigurationKey.termsAndConditionsUrl) as String?
    override fun getCookiePolicyUrl(): String? = ""
    override fun getContactUsUrl(): String? = readValue<String>(ConfigurationKey.contactUsUrl) as String?
    override fun getOrderCutoffTime(): LocalTime? = null
    override fun getDeliveryInfoUrl(): String? = ""
    /**
     * The non-null cast needs readValue to give an Int: either the parsed setting or the key's
     * default.
     */
    override fun getMaxProductQuantity(): Int = readValue<Int>(ConfigurationKey.maxQuantityPerProduct) as Int
    override fun getPageSize(): Int = 0
    override fun getAppStoreUrl(): String? = ""
    override fun getAccessibilityUrl(): String? = ""
    override fun getRecentOrdersCount(): Int = 0
    /**
     * "7" becomes 7. " 7" with a space fails toInt because the text is not trimmed, so the default
     * is used.
     */
    override fun getSlotDaysAhead(): Int = readValue<Int>(ConfigurationKey.numberOfDeliverySlotDays) as Int
    override fun getPasswordResetUrl(): String? = ""
    /**
     * Reads the same maxItemsInBasket key as getMaxBasketQuantity.
     */
    override fun getMaxBasketSize(): Int = readValue<Int>(ConfigurationKey.maxItemsInBasket) as Int
    override fun getBasketRefreshIntervalMillis(): Long = 0L
    override fun getRegistrationUrl(): String? = ""
    override fun getRecipesUrl(): String? = ""
    override fun getOffersUrl(): String? = ""
    override fun getReturnsUrl(): String? = ""
    override fun getMaxFavourites(): Int = 0
    override fun getImageCacheSizeMb(): Int = 0
    override fun getStoreLocatorUrl(): String? = ""
    override fun getAllergenInfoUrl(): String? = ""
    override fun getFreeDeliveryThreshold(): Double? = null
    override fun getDeliveryPassUrl(): String? = ""
    override fun getSlotReservationMinutes(): Int = 0
    override fun getConfigRefreshIntervalMillis(): Long = 0L
    /**
     * getLiveChatUrl reads the same chatUrl key, so both always agree.
     */
    override fun getSupportChatUrl(): String? = readValue<String>(ConfigurationKey.chatUrl) as String?
    override fun getMaxPromoCodeLength(): Int = 0
    override fun isRatingsEnabled(): Boolean = false
    /**
     * Reads the same bodyMaxCharacterLimit key as getReviewMaxLength.
     */
    override fun getMaxReviewLength(): Int = readValue<Int>(ConfigurationKey.bodyMaxCharacterLimit) as Int
    override fun getMinAppVersion(): Int = 0
    /**
     * updateUrl reads the same key, so both follow updateVersionUrlAndroid.
     */
    override fun getUpdateUrl(): String? = readValue<String>(ConfigurationKey.updateVersionUrlAndroid) as String?
    override fun getMinimumOrderValue(): Double? = readValue<Double>(ConfigurationKey.minimumOrderValue) as Double?
    override fun getCarouselItemCount(): Int = 0
    override fun getSameDayCutoffTime(): LocalTime? = null
    override fun getFeedbackUrl(): String? = ""
    override fun getNewsletterUrl(): String? = ""
    override fun getMaxCardCount(): Int = 0
    override fun getCardPaymentUrl(): String? = ""
    override fun getGiftCardUrl(): String? = ""
    override fun getSubscriptionUrl(): String? = ""
    override fun getSearchCacheTtlMillis(): Long = 0L
    override fun getAgeVerificationUrl(): String? = ""
    override fun getProductImageUrlTemplate(): String? = ""
    override fun getMaxSubstitutionCount(): Int = 0
    override fun getMarketingConsentUrl(): String? = ""
    override fun getAccountDeletionUrl(): String? = readValue<String>(ConfigurationKey.accountDeletionUrl) as String?
    override fun getDeliveryChargesUrl(): String? = ""
    override fun getCheckoutTimeoutSeconds(): Int = 0
    override fun getCharityUrl(): String? = ""
    override fun getSustainabilityUrl(): String? = ""
    override fun getCareersUrl(): String? = ""
    override fun getSecurityInfoUrl(): String? = ""
    override fun getSupportedPaymentMethods(): List<*> = emptyList<String>()
    override fun getInvoiceUrl(): String? = ""
    override fun getOrderTrackingUrl(): String? = ""
    override fun getCustomerReviewsUrl(): String? = ""
    /**
     * Builds a new MapPosition from three reads on each call. getMapInitialPosition and
     * getDefaultMapLocation return the same data, while getLocation returns null.
     */
    override fun getDefaultMapPosition(): MapPosition? = readMapPosition()
    override fun getPostcodeCheckerUrl(): String? = ""
    override fun getPickupInfoUrl(): String? = ""
    override fun getMaxDeliveryNoteLength(): Int? = null
    override fun getMaxAddressLineLength(): Int = 0
    override fun getProductShareUrl(): String? = ""
    override fun getWeightUnits(): List<*> = emptyList<String>()
    override fun getLiveChatUrl(): String? = readValue<String>(ConfigurationKey.chatUrl) as String?
    override fun getNutritionInfoUrl(): String? = ""
    override fun getPromotionsUrl(): String? = ""
    override fun getMaxSearchResults(): Int = 0
    override fun getRatingsUrl(): String? = ""
    override fun getUpgradeMessage(): String? = ""
    override fun getBasketSyncRetryCount(): Int = 0
    override fun getVoucherTermsUrl(): String? = ""
    override fun isAlcoholSalesEnabled(): Boolean = false
    override fun getMaxAlcoholQuantity(): Int? = null
    override fun getWebsiteUrl(): String? = ""
    override fun getMobileWebUrl(): String? = ""
    override fun getGridColumnCount(): Int = 0
    override fun getDeepLinkScheme(): String? = ""
    override fun getDeepLinkHost(): String? = ""
    override fun getSupportPhoneDisplayText(): String? = ""
    override fun getBrandName(): String? = ""
    override fun getAppName(): String? = ""
    override fun getDateTimePattern(): String? = ""
    /**
     * getMaxAddresses and getMaxDeliveryAddresses read this same maximumNumberOfDeliveryAddresses
     * key.
     */
    override fun getAddressLimit(): Int = readValue<Int>(ConfigurationKey.maximumNumberOfDeliveryAddresses) as Int
    /**
     * Reads noonDeliveryTime, the key getMorningEndTime also reads, so the morning end and the
     * afternoon start are one setting.
     */
    override fun afternoonStart(): LocalTime? = readTime(ConfigurationKey.noonDeliveryTime)
    /**
     * Reads the same eveningDeliveryTime key as getEveningStartTime.
     */
    override fun eveningStart(): LocalTime? = readTime(ConfigurationKey.eveningDeliveryTime)
    override fun defaultMapZoom(): Double? = null
    // The analytics item name length (FirebaseValueProvider), as RemoveFromBasketEventFirebaseAnalyticsMapper reads it.
    override fun getMinValue(): Int = readValue<Int>(ConfigurationKey.firebaseMaxFieldLength) as Int
    override fun getMaxValue(): Int = 0
    /**
     * Each of these three getters reads its own abandoned-basket key.
     */
    override fun getDefaultDelayMinutes(): Int = readValue<Int>(ConfigurationKey.abandonedBasketOrderLimit) as Int
    /**
     * Returns the raw text of abandonedBasketFireTime. It is not parsed into a time as readTime
     * would.
     */
    override fun getNotificationTime(): String? = readValue<String>(ConfigurationKey.abandonedBasketFireTime) as String?
    override fun getNotificationDelayHours(): Int = readValue<Int>(ConfigurationKey.abandonedBasketLife) as Int
    override fun getRegularsMaxQuantity(): Int = 0
    override fun getAppId(): String? = ""
    override fun getContactDetailsUrl(): String? = ""
    override fun getSurveyLink(): String? = ""
    /**
     * Narrowed from Long with toInt, the same as getSearchDebounceMillis, so values above
     * Int.MAX_VALUE wrap around.
     */
    override fun getSearchPersonalizationTimeoutInSeconds(): Int = (readValue<Long>(ConfigurationKey.searchSuggestionsTimeout) as Long).toInt()
    override fun refinedSuggestionsLimit(): Int = 0
    /**
     * suggestionLimit and getSuggestionLimit read this same key. Only the nullable variant lets a
     * null default through.
     */
    override fun suggestionsLimit(): Int = readValue<Int>(ConfigurationKey.searchSuggestionsLimit) as Int
    override fun autocompleteMinLength(): Int = readValue<Int>(ConfigurationKey.searchSuggestionsMinLength) as Int
    override fun suggestionLimit(): Int = readValue<Int>(ConfigurationKey.searchSuggestionsLimit) as Int
    override fun getSuggestionLimit(): Int? = readValue<Int>(ConfigurationKey.searchSuggestionsLimit) as Int?
    override fun getDebounceMillis(): Long = (readValue<Long>(ConfigurationKey.searchSuggestionsAsYouTypeDelayMillis) as Long)
    override fun getPaymentPolicyUrl(): String? = readValue<String>(ConfigurationKey.paymentPolicyUrl) as String?
    override fun isEmailEnabled(): Boolean = getSupportEmailAddress() != null
    override fun isChatEnabled(): Boolean = false
    override fun isPhoneNumberEnabled(): Boolean = false
    override fun isPrivacyPolicyEnabled(): Boolean = false
    /**
     * Reads the same key as getCustomerServicePhone.
     */
    override fun getPhoneNumber(): String? = readValue<String>(ConfigurationKey.customerServicesPhoneNo) as String?
    override fun isInstalmentsEnabled(): Boolean = false
    /**
     * When the setting is missing or empty and the default is null, the elvis returns "" instead
     * of null.
     */
    override fun getBopUrl(): String = readValue<String>(ConfigurationKey.financingOptsInstalmentUrl) as String? ?: ""
    override fun getBopImageUrl(): String? = null
    override fun isPayNowEnabled(): Boolean = false
    override fun getLogoUrls(): String? = ""
    override fun getSavingInfoBanner(): String? = ""
    override fun getSavingInfoBannerUrl(): String? = ""
    override fun getSavingsInfoUrl(): String? = ""
    override fun getSavingsInfoURL(): String? = ""
    override fun getTermsAndConditionsLink(): String? = readValue<String>(ConfigurationKey.termsAndConditionsUrl) as String?
    override fun getAppsFlyerDevKey(): String? = ""
    /**
     * Boolean settings go through toBoolean, which never throws. Only "true" in any letter case
     * gives true, so "yes" or "1" give false rather than the key's default.
     */
    override fun getShowNoGapNote(): Boolean = readValue<Boolean>(ConfigurationKey.quickAddOrderTotalEnabled) as Boolean
    /**
     * Delegates to getMaxProductQuantity, so it follows maxQuantityPerProduct.
     */
    override fun getQuantityThreshold(): Int = getMaxProductQuantity()
    override fun getBasketPropositionType(): String? = ""
    override fun getMaxBasketQuantity(): Int = readValue<Int>(ConfigurationKey.maxItemsInBasket) as Int
    override fun getDefaultQuantity(): Int? = null
    override fun getBrazeApiKey(): String? = ""
    override fun getBrazeEndpoint(): String? = ""
    override fun getDeliveryDateTimeFormatConfig(): DeliveryDateTimeFormatConfig = toConfigModel(dataSource)
    override fun deliveryDateTimeFormatConfig(): DeliveryDateTimeFormatConfig = toConfigModel(dataSource)
    override fun getMediumSlotThresholdMinutes(): Int? = null
    /**
     * The nullable cast lets a null default through when saverSlotsMinimumLengthInMinutes is
     * missing or unreadable.
     */
    override fun getSaverSlotThresholdMinutes(): Int? = readValue<Int>(ConfigurationKey.saverSlotsMinimumLengthInMinutes) as Int?
    override fun getMorningEndTime(): LocalTime? = readTime(ConfigurationKey.noonDeliveryTime)
    override fun getEveningStartTime(): LocalTime? = readTime(ConfigurationKey.eveningDeliveryTime)
    /**
     * The OneTrust and Lokalise getters return the raw strings of their keys.
     */
    override fun getOneTrustStorageLocation(): String? = readValue<String>(ConfigurationKey.oneTrustCdnLocationAndroid) as String?
    override fun getOneTrustDomainId(): String? = readValue<String>(ConfigurationKey.oneTrustAppIdAndroid) as String?
    override fun getUserConsentConfig(): String? = readValue<String>(ConfigurationKey.oneTrustConsentSdks) as String?
    override fun getLokaliseProjectId(): String? = readValue<String>(ConfigurationKey.lokaliseProjectId) as String?
    override fun getLokaliseToken(): String? = readValue<String>(ConfigurationKey.lokaliseSdkToken) as String?
    override fun getSupportEmailAddress(): String? = readValue<String>(ConfigurationKey.customerServicesEmail) as String?
    override fun getFacebookAppId(): String? = ""
    override fun getFacebookClientToken(): String? = ""
    override fun registerQueryParameters(): String? = ""
    override fun getReviewGuidelinesUrl(): String? = ""
    // The write-review form caps the title at getReviewMinLength and the nickname at getReviewTitleMaxLength.
    override fun getReviewMinLength(): Int = readValue<Int>(ConfigurationKey.headlineMaxCharacterLimit) as Int
    /**
     * Shares bodyMaxCharacterLimit with getMaxReviewLength, so the two limits cannot differ.
     */
    override fun getReviewMaxLength(): Int = readValue<Int>(ConfigurationKey.bodyMaxCharacterLimit) as Int
    override fun getReviewTitleMaxLength(): Int = readValue<Int>(ConfigurationKey.nicknameMaxCharacterLimit) as Int
    override fun getMaxReviewImages(): Int = 0
    /**
     * Each of these two limits has its own key, and each is non-null only through a parsed value
     * or an Int default.
     */
    override fun getRecommendedProductsLimit(): Int = readValue<Int>(ConfigurationKey.recommendedProductsLimit) as Int
    override fun getImpressionBatchSize(): Int = readValue<Int>(ConfigurationKey.firebaseProductImpressionBatchSize) as Int
    /**
     * Reads productListMaxListItemCount, while getMaxPendingItems reads the separate
     * productListMaxListCount.
     */
    override fun maxProductsInList(): Int? = readValue<Int>(ConfigurationKey.productListMaxListItemCount) as Int?
    override fun getListNameRegex(): String? = readValue<String>(ConfigurationKey.productListNameRegexValidation) as String?
    override fun getMaxPendingItems(): Int? = readValue<Int>(ConfigurationKey.productListMaxListCount) as Int?
    override fun updateUrl(): String? = readValue<String>(ConfigurationKey.updateVersionUrlAndroid) as String?
    override fun getMinimumVersion(): String? = readValue<String>(ConfigurationKey.minSupportVersionAndroid) as String?
    override fun getMinimumVersionMessage(): String? = readValue<String>(ConfigurationKey.minSupportVersionMessageAndroid) as String?
    override fun getSoonUnsupportedVersion(): String? = readValue<String>(ConfigurationKey.warningVersionAndroid) as String?
    override fun getSoonUnsupportedMessage(): String? = readValue<String>(ConfigurationKey.warningVersionMessageAndroid) as String?
    override fun getHostUrl(): String? = ""
    override fun getLocation(): MapPosition? = null
    override fun getZoom(): Double? = null
    override fun getUniversalAddressLearnMorePageId(): String? = ""
    override fun getMaxAddresses(): Int = readValue<Int>(ConfigurationKey.maximumNumberOfDeliveryAddresses) as Int
    override fun tenantIds(): List<String> = emptyList()
    override fun getMapZoomLevel(): Double? = readDouble(ConfigurationKey.mapDefaultZoom)
    override fun getAddressesWarningThreshold(): Int = 0
    override fun getMinimumPostcodeLength(): Int = 0
    override fun getPostcodeRegex(): String? = readValue<String>(ConfigurationKey.postalCodeRegexValidation) as String?
    // The first is the country code the Korean address search sends (KoreaAddressRepository).
    override fun getKoreaAddressSearchKeys(): List<String> = readList(ConfigurationKey.supportedLookupCountries)
    override fun addressSearchMinLength(): Int = readValue<Int>(ConfigurationKey.minCharsForAddressLookup) as Int
    /**
     * Reads the same key as getPostcodeRegex. Both return the pattern as a raw string, not a
     * compiled one.
     */
    override fun postcodeRegex(): String? = readValue<String>(ConfigurationKey.postalCodeRegexValidation) as String?
    override fun getPostcodeMinLength(): Int = 0
    /**
     * Gives the same list as getKoreaAddressSearchKeys, languages and getCountryCodes, split again
     * from supportedLookupCountries on each call.
     */
    override fun getSupportedCountryCodes(): List<String> = readList(ConfigurationKey.supportedLookupCountries)
    override fun getAddressFlow(): String? = readValue<String>(ConfigurationKey.addressLookupFlowMain) as String?
    override fun getSecondaryAddressFlow(): String? = readValue<String>(ConfigurationKey.addressLookupFlowSecondary) as String?
    // The lookups send it where they send a country code (MapLookupRepository: countryCode).
    override fun languages(): List<String> = readList(ConfigurationKey.supportedLookupCountries)
    /**
     * getDefaultLocale returns "", so this returns "" too. orEmpty only turns a null locale into
     * "".
     */
    override fun ujetInitConfig(): String = getDefaultLocale().orEmpty()
    override fun ujetStartConfig(): String? = null
    // Its one caller (the map lookup's confirmation) checks the address info and name fields with it, as the map flow's
    // confirmation does with addressFieldPattern (the postcode pattern refused any name).
    override fun postalCodeRegex(): String? = addressFieldPattern()
    override fun getCountryCodes(): List<String> = readList(ConfigurationKey.supportedLookupCountries)
    /**
     * The same point and zoom as getDefaultMapPosition.
     */
    override fun getMapInitialPosition(): MapPosition? = readMapPosition()
    override fun getSelectedAddressZoomLevel(): Double? = null
    /**
     * Reads the same minCharsForAddressLookup key as addressSearchMinLength.
     */
    override fun minimumCharacters(): Int = readValue<Int>(ConfigurationKey.minCharsForAddressLookup) as Int
    override fun getMapLookupPattern(): String? = ""
    /**
     * Each billing-address field pattern reads its own key and comes back as a raw string, or the
     * key's default when the setting is empty.
     */
    override fun nameFieldConfig(): String? = readValue<String>(ConfigurationKey.billingAddressNameRegex) as String?
    override fun taxNumberFieldConfig(): String? = readValue<String>(ConfigurationKey.billingAddressTaxNumberRegex) as String?
    override fun streetFieldConfig(): String? = readValue<String>(ConfigurationKey.billingAddressAddressLine1Regex) as String?
    override fun apartmentFieldConfig(): String? = readValue<String>(ConfigurationKey.billingAddressAddressLine2Regex) as String?
    override fun cityFieldConfig(): String? = readValue<String>(ConfigurationKey.billingAddressCityRegex) as String?
    override fun postalCodeFieldConfig(): String? = readValue<String>(ConfigurationKey.billingAddressPostalCodeRegex) as String?
    // No key: an absent pattern accepts any text ("" matched only empty text, so no address name could be saved).
    override fun addressFieldPattern(): String? = ".*"
    override fun getDefaultMapLocation(): MapPosition? = readMapPosition()
    /**
     * The third getter on maximumNumberOfDeliveryAddresses, after getAddressLimit and
     * getMaxAddresses.
     */
    override fun getMaxDeliveryAddresses(): Int = readValue<Int>(ConfigurationKey.maximumNumberOfDeliveryAddresses) as Int
    override fun getFirstSlotDatePattern(): String? = ""
    override fun getSecondSlotDatePattern(): String? = ""
    override fun getFirstDatePattern(): String? = ""
    override fun getSecondDatePattern(): String? = ""
    override fun getPromotionsLimit(): Int = 0
    /**
     * Both gift card lengths are parsed with toInt, so "16 " with a trailing space falls back to
     * the default.
     */
    override fun getGiftCardPinLength(): Int = readValue<Int>(ConfigurationKey.giftCardPinLength) as Int
    override fun getGiftCardNumberLength(): Int = readValue<Int>(ConfigurationKey.giftCardNumberLength) as Int
    override fun getGiftCardNumber(): String? = ""
    override fun getMaxItemsPerEvent(): Int = 0
    /**
     * Reads the same firebaseMaxFieldLength key as getMinValue.
     */
    override fun getMaxParamValueLength(): Int = readValue<Int>(ConfigurationKey.firebaseMaxFieldLength) as Int

    // Every read asks the provider again, so it sees the current config rather than a snapshot.
    private inline fun <reified T : Any> readValue(key: ConfigurationKey<*>): Any? =
        dataSource.config.getSchemaValue(ConfigSchema(key))?.takeIf { it.isNotEmpty() }
            ?.unsafeConvert<T>(key) ?: key.defaultValue

    /**
     * The key's default is a Joda LocalTime, so it is rebuilt as a java.time LocalTime from its
     * hour and minute only. A default of 12:00:30 becomes 12:00. A parsed value is used when the
     * setting is non-empty and ConfigProvider.parseTime succeeds. An empty or failed read takes
     * the rebuilt default, because unsafeConvert gives null for LocalTime on failure.
     */
    private fun readTime(key: ConfigurationKey<org.joda.time.LocalTime>): LocalTime? =
        dataSource.config.getSchemaValue(ConfigSchema(key))?.takeIf { it.isNotEmpty() }
            ?.unsafeConvert<LocalTime>(key) as LocalTime?
            ?: key.defaultValue.let { LocalTime.of(it.hourOfDay, it.minuteOfHour) }

    // A comma-separated setting, e.g. "GB,IE".
    private fun readList(key: ConfigurationKey<String?>): List<String> =
        (readValue<String>(key) as String?)?.split(",").orEmpty()

    /**
     * readValue never fails for String, so any number check happens here. "1.5" gives 1.5, while
     * "abc" gives null.
     */
    private fun readDouble(key: ConfigurationKey<String?>): Double? = (readValue<String>(key) as String?)?.toDoubleOrNull()

    // The map's default point ("MapDefaultLat"/"MapDefaultLong", none if either is missing) and zoom.
    private fun readMapPosition() = MapPosition(
        readDouble(ConfigurationKey.mapDefaultLat)?.let { lat -> readDouble(ConfigurationKey.mapDefaultLong)?.let { LatLong(lat, it) } },
        readDouble(ConfigurationKey.mapDefaultZoom),
    )

    // Converts the raw config string to T; on failure logs the error and returns the key's default.
    private inline fun <reified T : Any> String.unsafeConvert(key: ConfigurationKey<*>): Any? {
        // Every failure, including the unsupported-type throw below, lands in the one catch block.
        return try {
            // T is reified, so each inlined call site picks its branch from the type named there,
            // as in readValue<Int>.
            when (T::class) {
                String::class -> this
                // toInt and toLong throw NumberFormatException on decimals, spaces or out-of-range
                // values. For example, "2147483648" fails toInt.
                Int::class -> toInt()
                Long::class -> toLong()
                // Never throws, so a bad flag becomes false instead of reaching the catch.
                Boolean::class -> toBoolean()
                Double::class -> toDouble()
                // Parsing is left to ConfigProvider.parseTime. Any exception it throws is handled
                // by the catch below.
                LocalTime::class -> ConfigProvider.parseTime(this)
                else -> throw IllegalArgumentException("Unsupported type.")
            }
        } catch (exception: Exception) {
            // Logs the raw value and the target type. The key itself is not logged.
            Timber.e(
                "Error getting config value '$this' as '${T::class}': ${exception.message}"
            )
            // For LocalTime the default is a Joda time, which the `as LocalTime?` cast in readTime
            // could not take. Returning null lets readTime convert the default itself.
            if (T::class == LocalTime::class) null else key.defaultValue
        }
    }
}
