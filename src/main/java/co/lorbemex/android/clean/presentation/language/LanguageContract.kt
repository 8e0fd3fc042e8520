/*
 * Pairs a presenter that only loads languages with a view that lists them beside the current one,
 * applies a choice and restarts its activity.
 */
package co.lorbemex.android.clean.presentation.language

import co.lorbemex.android.clean.presentation.BasePresenter
import co.lorbemex.android.clean.presentation.BaseView

/**
 * Contract between the language screen and its presenter.
 */
interface LanguageContract {

    interface Presenter : BasePresenter {
        fun loadLanguages()
    }

    interface View : BaseView {

        fun restartActivity()

        fun applyLanguage(language: String?)

        fun showLanguages(languages: List<String>, language: String?)
    }
}
