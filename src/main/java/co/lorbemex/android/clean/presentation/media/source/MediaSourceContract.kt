package co.lorbemex.android.clean.presentation.media.source

import co.lorbemex.android.clean.presentation.BasePresenter
import co.lorbemex.android.clean.presentation.BaseView

/**
 * Contract between the media source screen and its presenter.
 */
interface MediaSourceContract {

    interface Presenter : BasePresenter

    interface View : BaseView {

        fun showSourceOptions()

        fun showError()

        fun close()

        fun showLanguage(language: String?)
    }
}
