package com.renmero.mobile.android.lib.config.model;

import com.renmero.mobile.android.core.common.domain.model.address.MapPosition;

import java.time.LocalTime;
import java.util.List;

/**
 * Mixes primitive and boxed getters: only the Integer and Double values can be null, so check them
 * before unboxing.
 */
public interface ConfigModel {
    Integer getMaxItemQuantity();

    int getMinPasswordLength();

    String getBaseUrl();

    int getSearchDebounceMillis();

    String getCurrencyCode();

    DeliveryDateTimeFormatConfig getDeliveryDateTimeFormat();

    Integer getMaxOrderAmendments();

    String getCountryCode();

    String getCustomerServicePhone();

    /**
     * Units follow the names: milliseconds for most durations, seconds for the checkout timeout,
     * minutes for the slot reservation.
     */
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
     * A nullable Double, unlike the primitive numeric limits, so an absent threshold must be
     * handled.
     */
    Double getFreeDeliveryThreshold();

    String getDeliveryPassUrl();

    int getSlotReservationMinutes();

    long getConfigRefreshIntervalMillis();

    String getSupportChatUrl();

    int getMaxPromoCodeLength();

    boolean isRatingsEnabled();

    int getMaxReviewLength();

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
     * Raw List, so the element type is not checked at compile time and callers cast each element.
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
     * Also a raw List; elements need unchecked casts, as with getSupportedPaymentMethods.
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
}
