/*
 * Decides which language the app should use and records it. start saves the callback and asks the
 * end-user repository for a stored language, and the LanguageChooser$1 to $3 callbacks then load
 * the company and end in applyLanguage, with either a supported stored language or one picked by
 * chooseLanguage. applyLanguage writes the choice to the LocalRepository as the preferred
 * language, then tells the current callback, if any. Support means a code appears both among the
 * company's enabled languages and among the device's language codes.
 */
package co.lorbemex.android.clean.domain.language;

import android.text.TextUtils;

import co.lorbemex.android.clean.data.company.CompanyRepositoryImpl;
import co.lorbemex.android.clean.data.device.DeviceRepositoryImpl;
import co.lorbemex.android.clean.data.enduser.EndUserRepositoryImpl;
import co.lorbemex.android.clean.domain.company.CompanyRepository;
import co.lorbemex.android.clean.domain.device.DeviceRepository;
import co.lorbemex.android.clean.domain.enduser.EndUserRepository;
import co.lorbemex.android.clean.entity.company.Company;
import co.lorbemex.android.clean.entity.company.Language;
import co.lorbemex.android.data.LocalRepository;
import co.lorbemex.android.internal.Configuration;

import java.util.Locale;

public class LanguageChooser {
    public final CompanyRepository companyRepository;
    public final Configuration configuration;
    public final DeviceRepository deviceRepository;
    public final EndUserRepository endUserRepository;
    public final Locale locale;
    public final LocalRepository localRepository;
    /**
     * Null until start or setOnLanguageChangeListener sets it; applyLanguage skips notifying while
     * it is null.
     */
    public Callback callback = null;

    // Picks the configured default, then the device locale, then English, then the company's first language.
    public final void chooseLanguage(Company company) {
        String language;
        // With no enabled languages there is no first entry to fall back on, so English is applied
        // directly without any support check.
        if (company.getEnabledLanguages().length > 0) {
            if (!TextUtils.isEmpty(this.configuration.getDefaultLanguage()) && isLanguageSupported(company, this.configuration.getDefaultLanguage())) {
                language = this.configuration.getDefaultLanguage();
            } else if (isLanguageSupported(company, this.locale.toLanguageTag())) {
                language = this.locale.toLanguageTag();
            } else {
                Locale locale = this.locale;
                if (isLanguageSupported(company, locale.getLanguage())) {
                    language = this.locale.getLanguage();
                } else {
                    if (isLanguageSupported(company, Locale.ENGLISH.getLanguage())) {
                        language = Locale.ENGLISH.getLanguage();
                    } else {
                        // Reached only when even English fails the check; the company's first
                        // language is used whether or not the device lists it.
                        language = company.getEnabledLanguages()[0].getLanguage();
                    }
                }
            }
            applyLanguage(language);
            return;
        }
        applyLanguage(Locale.ENGLISH.getLanguage());
    }

    public final void applyLanguage(String language) {
        // The preference is saved even when no callback is set, and before any callback is told.
        this.localRepository.setUserPreferredLanguage(language);
        Callback callback = this.callback;
        if (callback != null) {
            callback.onLanguageChosen(language);
        }
    }

    // A language counts only if both the company and the device support it.
    public final boolean isLanguageSupported(Company company, String language) {
        for (Language enabledLanguage : company.getEnabledLanguages()) {
            if (enabledLanguage.getLanguage().equals(language)) {
                // Device codes are fetched again for each matching company language. Matching is
                // exact String equality, so "en" does not match "en-US".
                for (String languageCode : this.deviceRepository.getLanguageCodes()) {
                    if (languageCode.equals(language)) {
                        return true;
                    }
                }
            }
        }
        // Also the result when either list is empty.
        return false;
    }

    public final void start(Callback callback) {
        // Stored before the lookup so that the applyLanguage at the end of the callback chain can
        // report to it.
        this.callback = callback;
        this.endUserRepository.getLanguage(new LanguageChooser$1(this));
    }

    /**
     * Tells the listener of each language chosen from now on; it replaces any earlier callback.
     */
    public final void setOnLanguageChangeListener(Callback callback) {
        this.callback = callback;
    }

    public LanguageChooser(Locale locale, Configuration configuration, CompanyRepositoryImpl companyRepository, EndUserRepositoryImpl endUserRepository, DeviceRepositoryImpl deviceRepository, LocalRepository localRepository) {
        this.locale = locale;
        this.configuration = configuration;
        this.companyRepository = companyRepository;
        this.endUserRepository = endUserRepository;
        this.deviceRepository = deviceRepository;
        this.localRepository = localRepository;
    }

    public interface Callback {
        void onLanguageChosen(String language);
    }
}
