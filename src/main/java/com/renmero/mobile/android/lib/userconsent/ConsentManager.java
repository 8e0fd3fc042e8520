/*
 * Gathers the consent API: a Flow of consent state and a StateFlow of settings, many Boolean state
 * queries, a suspending saveConsent, resetConsent, and showBanner on a FragmentActivity. Setters
 * register Kotlin function callbacks.
 */
package com.renmero.mobile.android.lib.userconsent;

import androidx.fragment.app.FragmentActivity;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.flow.StateFlow;

public interface ConsentManager {

    kotlinx.coroutines.flow.Flow getConsentStateFlow();

    StateFlow getSettingsFlow();

    String getConsentStringValue();

    boolean isAccepted();

    boolean isAllowed();

    boolean isBannerDisplayed();

    boolean isConsentGiven();

    boolean isConsentRequired();

    boolean isConsentSet();

    boolean isDismissed();

    boolean isEnabled();

    boolean isFirstLaunch();

    boolean isInitialized();

    boolean isLoading();

    boolean isPersonalisedAdsAllowed();

    boolean isPurposesShown();

    boolean isRejected();

    boolean isTrackingAllowed();

    void resetConsent();

    /**
     * This is a Kotlin suspend function seen from Java: the result arrives through the
     * Continuation, and the Object returned may be the suspension marker rather than a value.
     */
    Object saveConsent(String consentString, Continuation continuation);

    /**
     * Registers one callback that takes four Boolean arguments.
     */
    void setConsentCallback(Function4<Boolean, Boolean, Boolean, Boolean, Unit> callback);

    void setOnAccept(Function1<Boolean, Unit> listener);

    void setOnBannerShown(Function1<Boolean, Unit> listener);

    void setOnConsentChanged(Function2<Boolean, Boolean, Unit> listener);

    void setOnDismissed(Function1<Boolean, Unit> listener);

    void setOnError(Function1<Boolean, Unit> listener);

    void setOnSettingsChanged(Function1<Boolean, Unit> listener);

    void showBanner(FragmentActivity host);
}
