/*
 * Runs the language chooser and reports the chosen code, wrapped in a ResponseValue, to the
 * inherited callback. The request carries no data. execute returns once the chooser is started,
 * and the result arrives only when the chooser calls back.
 */
package co.lorbemex.android.clean.domain.language.usecase;

import co.lorbemex.android.clean.domain.UseCase;
import co.lorbemex.android.clean.domain.language.LanguageChooser;

public class ChooseLanguage
        extends UseCase<ChooseLanguage.RequestValues, ChooseLanguage.ResponseValue> {

    public final LanguageChooser languageChooser;

    public ChooseLanguage(LanguageChooser languageChooser) {
        this.languageChooser = languageChooser;
    }

    @Override
    public final void execute(RequestValues requestValues) {
        // The anonymous callback reads the inherited callback field when the chooser answers, not
        // when execute runs. Whatever callback is set at that moment gets the result.
        languageChooser.start(new LanguageChooser.Callback() {
            @Override
            public final void onLanguageChosen(String language) {
                callback.onSuccess(new ResponseValue(language));
            }
        });
    }

    /**
     * Empty, because choosing a language needs no input.
     */
    public static final class RequestValues implements UseCase.RequestValues {
    }

    public static final class ResponseValue implements UseCase.ResponseValue {

        public final String language;

        public ResponseValue(String language) {
            this.language = language;
        }
    }
}
