/*
 * Handles the end user's stored language, the first step of LanguageChooser.start. Either way it
 * goes on to load the company: a found language is handed to LanguageChooser$2 to check, and on
 * failure LanguageChooser$3 picks one from the company.
 */
package co.lorbemex.android.clean.domain.language;

import co.lorbemex.android.clean.domain.LoadDataCallback;

class LanguageChooser$1 implements LoadDataCallback<String> {
    public final LanguageChooser this$0;

    public LanguageChooser$1(LanguageChooser languageChooser) {
        this.this$0 = languageChooser;
    }

    @Override
    public final void onFailure() {
        LanguageChooser languageChooser = this.this$0;
        languageChooser.companyRepository.loadCompany(new LanguageChooser$3(languageChooser));
    }

    @Override
    public final void onSuccess(String language) {
        LanguageChooser languageChooser = this.this$0;
        languageChooser.companyRepository.loadCompany(new LanguageChooser$2(languageChooser, language));
    }
}
