/*
 * Declares both sides of the entry screen: a presenter that can be refreshed, and a view that
 * shows language, company name and loading state and opens the following screens.
 */
package co.lorbemex.android.clean.presentation.entry

import co.lorbemex.android.clean.domain.language.usecase.ChooseLanguage
import co.lorbemex.android.clean.presentation.BasePresenter
import co.lorbemex.android.clean.presentation.BaseView

interface EntryContract {

    interface Presenter : BasePresenter {
        fun refresh()
    }

    interface View : BaseView {

        fun finish()

        fun setLanguage(languageCode: String)

        fun setCompanyName(companyName: String)

        fun resetNextButton()

        fun openMenu()

        fun openLanguageScreen()

        fun showLoading()

        fun openWebPage()

        fun showServerError()

        fun getChooseLanguage(): ChooseLanguage?

        fun setMenuItemEnabled(enabled: Boolean)
    }

}
