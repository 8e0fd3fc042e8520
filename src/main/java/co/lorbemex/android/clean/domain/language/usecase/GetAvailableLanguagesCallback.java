/*
 * Completes GetAvailableLanguages after the company loads. It intersects the company's enabled
 * languages with the device repository's language codes and passes the list to the use case
 * callback. A failed load is turned into onError, with no list.
 */
package co.lorbemex.android.clean.domain.language.usecase;

import co.lorbemex.android.clean.domain.LoadDataCallback;
import co.lorbemex.android.clean.entity.company.Company;
import co.lorbemex.android.clean.entity.company.Language;

import java.util.ArrayList;

class GetAvailableLanguagesCallback implements LoadDataCallback<Company> {

    public final GetAvailableLanguages useCase;

    public GetAvailableLanguagesCallback(GetAvailableLanguages useCase) {
        this.useCase = useCase;
    }

    /**
     * Keeps the company's enabled languages that are also supported locally.
     */
    @Override
    public final void onSuccess(Company company) {
        GetAvailableLanguages useCase = this.useCase;
        Language[] enabledCompanyLanguages = company.getEnabledLanguages();
        String[] supportedLanguages = useCase.deviceRepository.getLanguageCodes();
        ArrayList<String> availableLanguages = new ArrayList<>();
        // The result keeps the company's order. For example, enabled {en, fr, de} and supported
        // {de, en} give [en, de]. The break stops scanning supported codes after the first match.
        // An entry with a null code is never added, because equals(null) is false.
        for (Language language : enabledCompanyLanguages) {
            for (String supportedLanguage : supportedLanguages) {
                if (supportedLanguage.equals(language.getLanguage())) {
                    availableLanguages.add(language.getLanguage());
                    break;
                }
            }
        }
        useCase.callback.onSuccess(new GetAvailableLanguages.ResponseValue(availableLanguages));
    }

    @Override
    public final void onFailure() {
        useCase.callback.onError();
    }
}
