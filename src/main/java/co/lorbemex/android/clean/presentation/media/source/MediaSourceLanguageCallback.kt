/*
 * Receives the result of the language-choosing use case for the media source presenter, showing
 * the chosen language on its view only while that view is active; errors are ignored.
 */
package co.lorbemex.android.clean.presentation.media.source

import co.lorbemex.android.clean.domain.UseCase
import co.lorbemex.android.clean.domain.language.usecase.ChooseLanguage

internal class MediaSourceLanguageCallback(private val presenter: MediaSourcePresenter) :
    UseCase.UseCaseCallback<ChooseLanguage.ResponseValue> {
    override fun onSuccess(response: ChooseLanguage.ResponseValue) {
        if (presenter.view.isActive) {
            presenter.view.showLanguage(response.language)
        }
    }

    override fun onError() {
        // Noop
    }
}
