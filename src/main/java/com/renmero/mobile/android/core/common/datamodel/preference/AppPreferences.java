/*
 * Declares the app's stored settings as getters and setters: session, device and store
 * identifiers, region and locale, checkout progress, feature toggles and one-off flags. Not every
 * value has both halves here, since some are write-only and others read-only through this
 * interface. getChangeFlow returns a raw StateFlow alongside the plain reads.
 */
package com.renmero.mobile.android.core.common.datamodel.preference;

import com.renmero.mobile.android.core.common.datamodel.loyalty.LoyaltyAmount;

import java.util.Set;

import kotlinx.coroutines.flow.StateFlow;

public interface AppPreferences {
    void clear();

    String getCartId();

    /**
     * The StateFlow is raw, so the emitted value type is unchecked and readers must cast it.
     */
    StateFlow getChangeFlow();

    /**
     * Checkout step and the value given to setPreferredMethod share the Trend type.
     */
    Trend getCheckoutStep();

    void setCheckoutStep(Trend value);

    String getDeliveryAddress();

    String getDeviceId();

    String getFulfilmentType();

    void setFulfilmentType(String value);

    String getHomeStore();

    void setHomeStore(String value);

    String getLanguage();

    String getLocale();

    void setLocale(String value);

    String getOverrideRouting();

    void setOverrideRouting(String value);

    /**
     * This expiry and the last sync time are plain longs with no unit fixed by the interface, so
     * every reader and writer must agree on one.
     */
    long getAuthTokenExpiry();

    long getLastSyncTime();

    LoyaltyAmount getLoyaltyCard();

    String getPostcode();

    /**
     * A Set drops duplicate searches, and the interface promises no order for its entries.
     */
    Set<String> getRecentSearches();

    String getRegion();

    String getRegionCode();

    /**
     * Readable here, with no matching setter declared in this interface.
     */
    int getRetryCount();

    Set<String> getSelectedSlots();

    String getSessionToken();

    int getSlotCount();

    String getStoreId();

    String getStoreName();

    int getVersionCode();

    /**
     * No setter for this flag is declared here.
     */
    boolean hasSeenTutorial();

    boolean isAgeVerified();

    boolean isAnonymous();

    void setAnonymous(boolean value);

    boolean isBiometricEnabled();

    boolean isQuickAddEnabled();

    boolean isWelcomeShown();

    /**
     * Paired with setCheckoutCompleted, declared near the end of the interface.
     */
    boolean isCheckoutCompleted();

    boolean isDarkModeEnabled();

    boolean isEmailVerified();

    boolean isFirstOrder();

    void setFirstOrder(boolean value);

    boolean isGuest();

    boolean isLocationShared();

    void setLocationShared(boolean value);

    boolean isNotificationsEnabled();

    boolean isOffline();

    boolean isPaymentEnabled();

    boolean isPromoApplied();

    /** Signed in through the browser (key UserBrowserLoggedIn): the getter of setAnalyticsEnabled. */
    boolean isAnalyticsEnabled();

    boolean isSubscribed();

    void setSubscribed(boolean value);

    boolean isTermsAccepted();

    boolean isTrackingAllowed();

    void setAddress(String value);

    void setAnalyticsEnabled(boolean value);

    void setAnalyticsOptOut(boolean value);

    void setAuthTokenExpiry(long value);

    void setBasketSize(int value);

    void setBiometricEnabled(boolean value);

    void setQuickAddEnabled(boolean value);

    void setCacheEnabled(boolean value);

    void setCartCount(int value);

    void setCityName(String value);

    void setCompactMode(boolean value);

    /** The signed-in user's first name, which getChangeFlow emits. */
    void setCountryCode(String code);

    void setCurrency(String currency);

    void setDarkModeEnabled(boolean value);

    boolean isDebugMode();

    void setDebugMode(boolean enabled);

    void setDeviceId(String value);

    void setFirstLaunch(boolean value);

    void setFulfilmentTypeName(String value);

    void setGuest(boolean value);

    void setLanguage(String value);

    void setLastSyncTime(long value);

    void setLoyaltyCard(LoyaltyAmount value);

    void setNewUser(boolean value);

    /** The marketing preferences incentive was shown (key user_saw_marketing_preferences_prompt). */
    boolean getHasSeenMarketingPreferencesPrompt();

    void setHasSeenMarketingPreferencesPrompt(boolean value);

    /** Whether the edit-order info dialog shows before an edit (until "don't show again"). */
    boolean shouldShowEditOrderDialog();

    void setShouldShowEditOrderDialog(boolean value);

    void setNotificationsEnabled(boolean value);

    void setOnboardingShown(boolean value);

    void setPaymentMethod(String method);

    String getPaymentMethod();

    void setPostcode(String value);

    /**
     * Write-only through this interface, as no getter for the preferred method is declared.
     */
    void setPreferredMethod(Trend value);

    void setPromoApplied(boolean value);

    void setPushEnabled(boolean enabled);

    void setRecentSearches(Set<String> value);

    void setRegion(String value);

    void setRegionCode(String value);

    void setRemindersEnabled(boolean value);

    void setSearchHistoryEnabled(boolean enabled);

    void setSelectedSlots(Set<String> value);

    /** The push topics the developer options subscribed to. */
    Set<String> getFavouriteSlots();

    void setFavouriteSlots(Set<String> value);

    /**
     * position is a raw int; the interface sets no valid range and declares no getter to read it
     * back.
     */
    void setSelectedTab(int position);

    void setSessionToken(String value);

    void setStoreId(String value);

    void setStoreNameValue(String name);

    void setTermsAccepted(boolean value);

    /**
     * The mode is stored as an int and read back by getTimeSlot; the allowed values are not
     * constrained here.
     */
    void setTimeSlot(int mode);

    int getTimeSlot();

    void setVerified(boolean enabled);

    void setVoiceEnabled(boolean value);

    // Read and written by single features (notifications, promotions, onboarding, basket).
    String getSessionIdValue();

    void setSessionIdValue(String value);

    void setTrackingAllowed(boolean value);

    boolean isPromotionEnabled();

    void setPromotionEnabled(boolean value);

    /**
     * Only a getter for the basket id is declared; setBasketSize stores a size, not this id.
     */
    String getBasketId();

    void setCheckoutCompleted(boolean value);

    // Developer options: the leak-canary flag's setter.
    void setAgeVerified(boolean value);
}
