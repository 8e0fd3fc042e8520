/*
 * Receives the ChooseLanguage result, stores it in the factory's languageCode and passes it to the
 * request functor, falling back to English ("en") when the use case fails.
 */
package co.lorbemex.android.service.call

import co.lorbemex.android.clean.domain.UseCase
import co.lorbemex.android.clean.domain.language.usecase.ChooseLanguage
import co.lorbemex.android.common.util.Functor
import java.util.Locale

internal class LanguageCodeCallback(
    private val factory: CallFactory,
    private val functor: Functor<String, Void>,
) : UseCase.UseCaseCallback<ChooseLanguage.ResponseValue> {

    override fun onSuccess(response: ChooseLanguage.ResponseValue) {
        val languageCode = response.language
        this.factory.languageCode = languageCode

        // If the language is null, both request functors in this package return without sending
        // anything.
        this.functor.apply(languageCode)
    }

    override fun onError() {
        this.factory.languageCode = Locale.ENGLISH.language
        this.functor.apply(this.factory.languageCode)
    }
}
