/*
 * Starts two independent background requests, one for the saved language and one for the available
 * languages. Each callback records its result and calls showLanguagesIfReady, which waits for a
 * non-empty language list. If a selection already exists, the picker is shown after 200 ms with
 * that selection. Otherwise it waits until the saved-language request has answered and then uses
 * that language. The fragment reads and writes selectedLanguage, savedLanguage, useCaseHandler and
 * saveLanguage directly when Next is pressed.
 */
package co.lorbemex.android.clean.presentation.language

import co.lorbemex.android.clean.domain.UseCase
import co.lorbemex.android.clean.domain.UseCaseHandler
import co.lorbemex.android.clean.domain.enduser.usecase.SaveUserPreferredLanguage
import co.lorbemex.android.clean.domain.language.usecase.ChooseLanguage
import co.lorbemex.android.clean.domain.language.usecase.GetAvailableLanguages
import co.lorbemex.android.commons.util.MainLooper
import co.lorbemex.android.commons.util.Preconditions
import co.lorbemex.android.data.LocalRepository

internal class LanguagePresenter(
        val localRepository: LocalRepository,
        useCaseHandler: UseCaseHandler,
        getAvailableLanguages: GetAvailableLanguages,
        chooseLanguage: ChooseLanguage,
        saveUserPreferredLanguage: SaveUserPreferredLanguage,
        view: LanguageContract.View,
        var selectedLanguage: String?
) : LanguageContract.Presenter {

    val view: LanguageContract.View = Preconditions.checkNotNull(view)
    val useCaseHandler: UseCaseHandler = Preconditions.checkNotNull(useCaseHandler)
    private val getAvailableLanguages: GetAvailableLanguages = Preconditions.checkNotNull(getAvailableLanguages)
    private val chooseLanguage: ChooseLanguage = Preconditions.checkNotNull(chooseLanguage)
    val saveLanguage: SaveUserPreferredLanguage = Preconditions.checkNotNull(saveUserPreferredLanguage)

    var savedLanguage: String? = null
    /**
     * Separates "not answered yet" from "answered with no language", since savedLanguage is null
     * in both cases.
     */
    private var hasSavedLanguage = false

    /**
     * Null until the languages request answers. A failure stores an empty list, which keeps the
     * picker hidden.
     */
    private var availableLanguages: List<String>? = null

    private fun showLanguagesIfReady() {
        // Both callbacks funnel here, and whichever answers second normally triggers the display.
        // A null or empty list, or an inactive view, shows nothing.
        if (availableLanguages != null && !availableLanguages!!.isEmpty() && view.isActive) {
            if (selectedLanguage != null) {
                // User has selected a language
                // Wait for a moment then show language picker
                MainLooper.postDelayed({ if (view.isActive) showLanguagePicker() }, 200)
            } else {
                if (hasSavedLanguage) {
                    // Passes the saved language, which may be null. The fragment then preselects
                    // the first entry.
                    view.showLanguages(availableLanguages!!, savedLanguage)
                }
            }
        }
    }

    override fun loadLanguages() {
        useCaseHandler.executeInBackgroundWithCallback(chooseLanguage,
                ChooseLanguage.RequestValues(),
                object : UseCase.UseCaseCallback<ChooseLanguage.ResponseValue> {
                    override fun onSuccess(response: ChooseLanguage.ResponseValue) {
                        savedLanguage = response.language
                        hasSavedLanguage = true
                        showLanguagesIfReady()
                    }

                    override fun onError() {
                        // A failed choice still counts as answered, so the picker can appear with
                        // no saved language.
                        savedLanguage = null
                        hasSavedLanguage = true
                        showLanguagesIfReady()
                    }
                })

        useCaseHandler.executeInBackgroundWithCallback(getAvailableLanguages,
                GetAvailableLanguages.RequestValues(), object : UseCase.UseCaseCallback<GetAvailableLanguages.ResponseValue> {
            override fun onSuccess(response: GetAvailableLanguages.ResponseValue) {
                availableLanguages = response.languages
                showLanguagesIfReady()
            }

            override fun onError() {
                // An empty list makes every later showLanguagesIfReady call a no-op until
                // loadLanguages runs again.
                availableLanguages = ArrayList()
                showLanguagesIfReady()
            }
        })
    }

    private fun showLanguagePicker() {
        // Only called once showLanguagesIfReady has seen a non-empty list; it shows that list with
        // the current selectedLanguage.
        view.showLanguages(availableLanguages!!, selectedLanguage)
    }

}
