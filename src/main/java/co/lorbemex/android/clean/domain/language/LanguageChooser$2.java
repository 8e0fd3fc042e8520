/*
 * Second step when the end user already has a language: once the company loads, keeps that
 * language if company and device both support it, otherwise falls back to chooseLanguage.
 */
package co.lorbemex.android.clean.domain.language;

import co.lorbemex.android.clean.domain.LoadDataCallback;
import co.lorbemex.android.clean.entity.company.Company;

import java.util.Locale;

class LanguageChooser$2 implements LoadDataCallback<Company> {
    public final LanguageChooser this$0;
    public final String val$language;

    public LanguageChooser$2(LanguageChooser languageChooser, String language) {
        this.this$0 = languageChooser;
        this.val$language = language;
    }

    @Override
    public final void onFailure() {
        // Without the company no support check is possible, so English ("en") is applied outright.
        this.this$0.applyLanguage(Locale.ENGLISH.getLanguage());
    }

    @Override
    public final void onSuccess(Company company) {
        if (this.this$0.isLanguageSupported(company, this.val$language)) {
            this.this$0.applyLanguage(this.val$language);
        } else {
            this.this$0.chooseLanguage(company);
        }
    }
}
