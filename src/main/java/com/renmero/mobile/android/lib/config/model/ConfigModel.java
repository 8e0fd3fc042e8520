/*
 * A read-only settings contract in which every member takes no arguments and returns one value: a
 * primitive, a boxed number, a String, a LocalTime, a MapPosition, a List or a
 * DeliveryDateTimeFormatConfig. Nothing here parses, validates or caches, so implementations
 * supply every value. Members with primitive returns always yield a value, while Integer and
 * Double members may also yield null, so callers must check those before unboxing.
 */
package com.renmero.mobile.android.lib.config.model;

import com.renmero.mobile.android.core.common.domain.model.address.MapPosition;

import java.time.LocalTime;
import java.util.List;

public interface ConfigModel {
    /**
     * Boxed Integer, unlike the int limits around it, so null is a legal return and auto-unboxing
     * a null throws NullPointerException.
     */
    Integer getMaxItemQuantity();

    int getMinPasswordLength();

    String getBaseUrl();

    int getSearchDebounceMillis();

    String getCurrencyCode();

    /**
     * One of three DeliveryDateTimeFormatConfig accessors, alongside
     * getDeliveryDateTimeFormatConfig and deliveryDateTimeFormatConfig. Each is a separate
     * abstract method, so an implementation may return different objects from them.
     */
    DeliveryDateTimeFormatConfig getDeliveryDateTimeFormat();

    Integer getMaxOrderAmendments();

    String getCountryCode();

    String getCustomerServicePhone();

    long getSessionTimeoutMillis();

    boolean isGuestCheckoutEnabled();

    int getMaxSavedAddresses();

    String getCustomerServiceEmail();

    int getMaxSearchHistory();

    Integer getMaxVouchersPerOrder();

    String getDefaultLocale();

    int getMinSearchQueryLength();

    String getFaqUrl();

    String getHelpUrl();

    String getPrivacyPolicyUrl();

    boolean isLoyaltyEnabled();

    boolean isSubstitutionsEnabled();

    String getTermsUrl();

    String getCookiePolicyUrl();

    String getContactUsUrl();

    LocalTime getOrderCutoffTime();

    String getDeliveryInfoUrl();

    int getMaxProductQuantity();

    int getPageSize();

    String getAppStoreUrl();

    String getAccessibilityUrl();

    int getRecentOrdersCount();

    int getSlotDaysAhead();

    String getPasswordResetUrl();

    int getMaxBasketSize();

    long getBasketRefreshIntervalMillis();

    String getRegistrationUrl();

    String getRecipesUrl();

    String getOffersUrl();

    String getReturnsUrl();

    int getMaxFavourites();

    int getImageCacheSizeMb();

    String getStoreLocatorUrl();

    String getAllergenInfoUrl();

    /**
     * Double, not Money, so the value carries no currency of its own and may be null.
     */
    Double getFreeDeliveryThreshold();

    String getDeliveryPassUrl();

    int getSlotReservationMinutes();

    long getConfigRefreshIntervalMillis();

    String getSupportChatUrl();

    int getMaxPromoCodeLength();

    boolean isRatingsEnabled();

    int getMaxReviewLength();

    /**
     * Returns an int, while getMinimumVersion returns a String. The two are independent members,
     * and nothing here keeps them consistent.
     */
    int getMinAppVersion();

    String getUpdateUrl();

    Double getMinimumOrderValue();

    int getCarouselItemCount();

    LocalTime getSameDayCutoffTime();

    String getFeedbackUrl();

    String getNewsletterUrl();

    int getMaxCardCount();

    String getCardPaymentUrl();

    String getGiftCardUrl();

    String getSubscriptionUrl();

    long getSearchCacheTtlMillis();

    String getAgeVerificationUrl();

    String getProductImageUrlTemplate();

    int getMaxSubstitutionCount();

    String getMarketingConsentUrl();

    String getAccountDeletionUrl();

    String getDeliveryChargesUrl();

    int getCheckoutTimeoutSeconds();

    String getCharityUrl();

    String getSustainabilityUrl();

    String getCareersUrl();

    String getSecurityInfoUrl();

    /**
     * Raw List with no element type, so elements come back as Object and callers must cast them. A
     * wrong cast fails only at runtime, with ClassCastException.
     */
    List getSupportedPaymentMethods();

    String getInvoiceUrl();

    String getOrderTrackingUrl();

    String getCustomerReviewsUrl();

    MapPosition getDefaultMapPosition();

    String getPostcodeCheckerUrl();

    String getPickupInfoUrl();

    Integer getMaxDeliveryNoteLength();

    int getMaxAddressLineLength();

    String getProductShareUrl();

    /**
     * Also a raw List, so the same unchecked casting applies.
     */
    List getWeightUnits();

    String getLiveChatUrl();

    String getNutritionInfoUrl();

    String getPromotionsUrl();

    int getMaxSearchResults();

    String getRatingsUrl();

    String getUpgradeMessage();

    int getBasketSyncRetryCount();

    String getVoucherTermsUrl();

    boolean isAlcoholSalesEnabled();

    Integer getMaxAlcoholQuantity();

    String getWebsiteUrl();

    String getMobileWebUrl();

    int getGridColumnCount();

    String getDeepLinkScheme();

    String getDeepLinkHost();

    String getSupportPhoneDisplayText();

    String getBrandName();

    String getAppName();

    String getDateTimePattern();

    int getAddressLimit();

    /**
     * LocalTime carries no date or zone, so comparing it with a ZonedDateTime needs the caller to
     * pick a zone.
     */
    LocalTime afternoonStart();

    LocalTime eveningStart();

    Double defaultMapZoom();

    int getMinValue();

    int getMaxValue();

    int getDefaultDelayMinutes();

    /**
     * Returns a String rather than a LocalTime like the time members, so callers must parse it
     * themselves.
     */
    String getNotificationTime();

    int getNotificationDelayHours();

    int getRegularsMaxQuantity();

    String getAppId();

    String getContactDetailsUrl();

    String getSurveyLink();

    int getSearchPersonalizationTimeoutInSeconds();

    int refinedSuggestionsLimit();

    int suggestionsLimit();

    int autocompleteMinLength();

    /**
     * The int form. getSuggestionLimit below is a separate Integer member, so the two can disagree
     * and only the boxed one can be null.
     */
    int suggestionLimit();

    Integer getSuggestionLimit();

    long getDebounceMillis();

    String getPaymentPolicyUrl();

    boolean isEmailEnabled();

    boolean isChatEnabled();

    boolean isPhoneNumberEnabled();

    boolean isPrivacyPolicyEnabled();

    String getPhoneNumber();

    boolean isInstalmentsEnabled();

    /** The instalment provider's apply-now page, linked from the product's instalments sheet. */
    String getBopUrl();

    /** The instalment provider's image for that sheet, if any. */
    String getBopImageUrl();

    boolean isPayNowEnabled();

    /**
     * Returns one String; no list form is declared, so any splitting is left to callers.
     */
    String getLogoUrls();

    String getSavingInfoBanner();

    String getSavingInfoBannerUrl();

    /**
     * getSavingsInfoUrl and getSavingsInfoURL differ only in letter case. Java treats them as two
     * distinct methods, and an implementation must supply both.
     */
    String getSavingsInfoUrl();

    String getSavingsInfoURL();

    String getTermsAndConditionsLink();

    String getAppsFlyerDevKey();

    boolean getShowNoGapNote();

    int getQuantityThreshold();

    String getBasketPropositionType();

    int getMaxBasketQuantity();

    Integer getDefaultQuantity();

    String getBrazeApiKey();

    String getBrazeEndpoint();

    DeliveryDateTimeFormatConfig getDeliveryDateTimeFormatConfig();

    DeliveryDateTimeFormatConfig deliveryDateTimeFormatConfig();

    Integer getMediumSlotThresholdMinutes();

    Integer getSaverSlotThresholdMinutes();

    LocalTime getMorningEndTime();

    LocalTime getEveningStartTime();

    String getOneTrustStorageLocation();

    String getOneTrustDomainId();

    String getUserConsentConfig();

    String getLokaliseProjectId();

    String getLokaliseToken();

    String getSupportEmailAddress();

    String getFacebookAppId();

    String getFacebookClientToken();

    String registerQueryParameters();

    String getReviewGuidelinesUrl();

    int getReviewMinLength();

    int getReviewMaxLength();

    int getReviewTitleMaxLength();

    int getMaxReviewImages();

    int getRecommendedProductsLimit();

    int getImpressionBatchSize();

    Integer maxProductsInList();

    /**
     * Regex values are plain Strings. Compiling them, and handling a malformed pattern's
     * PatternSyntaxException, falls to the caller.
     */
    String getListNameRegex();

    Integer getMaxPendingItems();

    String updateUrl();

    String getMinimumVersion();

    String getMinimumVersionMessage();

    String getSoonUnsupportedVersion();

    String getSoonUnsupportedMessage();

    String getHostUrl();

    /**
     * getLocation, getDefaultMapPosition, getMapInitialPosition and getDefaultMapLocation all
     * return MapPosition as separate members, and nothing here ties them together.
     */
    MapPosition getLocation();

    Double getZoom();

    String getUniversalAddressLearnMorePageId();

    int getMaxAddresses();

    /**
     * Typed as List<String>, unlike the raw lists above, so no casts are needed.
     */
    List<String> tenantIds();

    Double getMapZoomLevel();

    int getAddressesWarningThreshold();

    int getMinimumPostcodeLength();

    /**
     * getPostcodeRegex, postcodeRegex and postalCodeRegex are independent accessors, so callers
     * must read the one their code path expects.
     */
    String getPostcodeRegex();

    List<String> getKoreaAddressSearchKeys();

    int addressSearchMinLength();

    String postcodeRegex();

    int getPostcodeMinLength();

    List<String> getSupportedCountryCodes();

    String getAddressFlow();

    String getSecondaryAddressFlow();

    List<String> languages();

    String postalCodeRegex();

    List<String> getCountryCodes();

    MapPosition getMapInitialPosition();

    Double getSelectedAddressZoomLevel();

    int minimumCharacters();

    String getMapLookupPattern();

    String nameFieldConfig();

    String taxNumberFieldConfig();

    String streetFieldConfig();

    String apartmentFieldConfig();

    String cityFieldConfig();

    String postalCodeFieldConfig();

    String addressFieldPattern();

    MapPosition getDefaultMapLocation();

    int getMaxDeliveryAddresses();

    /**
     * Date patterns are Strings, and DateTimeFormatter.ofPattern throws IllegalArgumentException
     * for a malformed one.
     */
    String getFirstSlotDatePattern();

    String getSecondSlotDatePattern();

    String getFirstDatePattern();

    String getSecondDatePattern();

    int getPromotionsLimit();

    int getGiftCardPinLength();

    int getGiftCardNumberLength();

    String getGiftCardNumber();

    int getMaxItemsPerEvent();

    int getMaxParamValueLength();

    /** The default language UJET starts in. */
    String ujetInitConfig();

    /** The UJET menu key chat opens on; null for UJET's own menu. */
    String ujetStartConfig();
}
