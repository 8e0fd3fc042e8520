/*
 * Company settings read from the keys named by SerializedName and exposed through getters. Most
 * getters return the stored value as is. getEnabledLanguages derives the enabled subset of
 * languages and caches it in a transient field. GetAvailableLanguagesCallback later intersects
 * that subset with the device's codes.
 */
package co.lorbemex.android.clean.entity.company;

import co.lorbemex.android.commons.libs.uson.SerializedName;

import java.util.ArrayList;

public class Company {

    /**
     * Starts false, as do the other boolean flags except the two initialized to true.
     */
    @SerializedName("prevent_direct_pstn_call") private boolean preventDirectPstnCall;

    /**
     * Starts as true, unlike the flags left at the default false.
     */
    @SerializedName("pstn_fallback_enabled") private boolean isPstnFallbackEnabled = true;

    @SerializedName("display_name") private String name;

    @SerializedName("phone_number") private String phoneNumber;

    @SerializedName("email_enhancement_enabled") private boolean isEmailEnhancementEnabled;

    /**
     * Also starts as true.
     */
    @SerializedName("action_tracking_enabled") private boolean isActionTrackingEnabled = true;

    @SerializedName("support_email") private String supportEmail;

    @SerializedName("faq_settings") private FaqSetting faqSetting;

    @SerializedName("after_hours") private AfterHoursSetting afterHoursSetting;

    @SerializedName("chat_settings") private ChatSettings chatSettings;

    /**
     * Boxed Double, so it can be null; unboxing it without a check would throw.
     */
    @SerializedName("phone_number_threshold") private Double fallbackNumberThreshold;

    /**
     * Holds every entry, disabled ones included, and may be null; getEnabledLanguages handles
     * null.
     */
    @SerializedName("languages")
    private Language[] languages;

    /**
     * Enabled subset of languages, computed on first access.
     */
    private transient Language[] enabledLanguages;

    public final AfterHoursSetting getAfterHoursSetting() {
        return afterHoursSetting;
    }

    public final ChatSettings getChatSettings() {
        return chatSettings;
    }

    public final Language[] getEnabledLanguages() {
        // Computed once, on the first call. Later changes to languages are not seen, and a null
        // languages array gives an empty result.
        if (enabledLanguages == null) {
            Language[] companyLanguages = this.languages != null ? this.languages : new Language[0];
            ArrayList<Language> languages = new ArrayList<>();
            // Order is kept. For example, [en enabled, fr disabled, de enabled] yields [en, de].
            for (Language language : companyLanguages) {
                if (language.isEnabled()) {
                    languages.add(language);
                }
            }

            // An empty result is stored as a zero-length array rather than null, so the cache
            // check passes on later calls and the loop does not rerun.
            enabledLanguages = languages.toArray(new Language[0]);
        }

        // The same cached array is returned on every call, so writing into it changes what later
        // callers see.
        return enabledLanguages;
    }

    public final Double getFallbackNumberThreshold() {
        return fallbackNumberThreshold;
    }

    public final FaqSetting getFaqSetting() {
        return faqSetting;
    }

    public final String getName() {
        return name;
    }

    public final String getPhoneNumber() {
        return phoneNumber;
    }

    public final String getSupportEmail() {
        return supportEmail;
    }

    public final boolean isActionTrackingEnabled() {
        return isActionTrackingEnabled;
    }

    public final boolean isEmailEnhancementEnabled() {
        return isEmailEnhancementEnabled;
    }

    public final boolean isPreventDirectPstnCall() {
        return preventDirectPstnCall;
    }

    public final boolean isPstnFallbackEnabled() {
        return isPstnFallbackEnabled;
    }

}
