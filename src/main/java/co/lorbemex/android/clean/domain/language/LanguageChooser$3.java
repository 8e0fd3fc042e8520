/*
 * Second step when no end-user language is available: picks a language from the loaded company
 * through chooseLanguage, or applies English when the company cannot be loaded.
 */
package co.lorbemex.android.clean.domain.language;

import co.lorbemex.android.clean.domain.LoadDataCallback;
import co.lorbemex.android.clean.entity.company.Company;

import java.util.Locale;

class LanguageChooser$3 implements LoadDataCallback<Company> {
    public final LanguageChooser this$0;

    public LanguageChooser$3(LanguageChooser languageChooser) {
        this.this$0 = languageChooser;
    }

    @Override
    public final void onFailure() {
        this.this$0.applyLanguage(Locale.ENGLISH.getLanguage());
    }

    @Override
    public final void onSuccess(Company company) {
        this.this$0.chooseLanguage(company);
    }
}
