/*
 * Drives the entry screen's first load and later refreshes. On the first active refresh it shows a
 * loading state and reads a company on the main thread, only to show its name early. Whether that
 * read succeeds or fails, it then fetches the company in the background, stores it in the company
 * field and the local repository, and resolves a language through the view's chooser or the
 * injected one. Audible messages are requested alongside, with no callback. The initialized flag
 * switches later refreshes to a lighter pass that re-chooses the language and reapplies the stored
 * company. Every callback checks view.isActive, since results can arrive after the view has gone.
 */
package co.lorbemex.android.clean.presentation.entry

import co.lorbemex.android.clean.domain.UseCase
import co.lorbemex.android.clean.domain.UseCaseHandler
import co.lorbemex.android.clean.domain.audiblemessage.usecase.GetAudibleMessages
import co.lorbemex.android.clean.domain.company.usecase.GetCompany
import co.lorbemex.android.clean.domain.language.usecase.ChooseLanguage
import co.lorbemex.android.clean.entity.company.Company
import co.lorbemex.android.commons.util.Preconditions
import co.lorbemex.android.data.LocalRepository
import co.lorbemex.android.data.UjetContext

/**
 * The context, view and handler pass through Preconditions.checkNotNull; the repository and the
 * three use cases are kept as given.
 */
internal class EntryPresenter(
    context: UjetContext,
    private val localRepository: LocalRepository,
    view: EntryContract.View,
    useCaseHandler: UseCaseHandler,
    private val getCompany: GetCompany,
    private val chooseLanguage: ChooseLanguage,
    private val getAudibleMessages: GetAudibleMessages
) : EntryContract.Presenter {
    val ujetContext: UjetContext = Preconditions.checkNotNull(context)
    val view: EntryContract.View =
        Preconditions.checkNotNull(view, "introView cannot be null")
    private val useCaseHandler: UseCaseHandler = Preconditions.checkNotNull(useCaseHandler)

    /**
     * Null until the background fetch delivers a company. The language fallbacks and the lighter
     * refresh pass read it; both do nothing with it while it is still null.
     */
    var company: Company? = null
    /**
     * Becomes true at the end of the first full load, while its requests may still be pending.
     * Only a failed background fetch sets it back to false.
     */
    private var initialized = false

    override fun refresh() {
        // While the view is inactive, refresh does nothing at all, and the initialized flag keeps
        // its value.
        if (view.isActive) {
            if (!initialized) {
                // The menu item stays disabled until a fetched company shows how many languages it
                // enables.
                view.setMenuItemEnabled(false)
                view.showLoading()

                // The early read passes an extra argument, 0, that the later background request
                // leaves out. What the two arguments change is decided inside GetCompany.
                val requestValues = GetCompany.RequestValues(true, 0)
                useCaseHandler.executeOnMainThread(getCompany, requestValues,
                    object : UseCase.UseCaseCallback<GetCompany.ResponseValue?> {
                        override fun onSuccess(response: GetCompany.ResponseValue?) {
                            // A null response, company or name leaves the view untouched. This
                            // branch only affects what is shown before the background fetch
                            // returns.
                            val cachedCompany = response?.company
                            if (view.isActive && cachedCompany != null) {
                                cachedCompany.name?.let { view.setCompanyName(it) }
                            }

                            // Runs after the early read even when that read succeeded. The view
                            // may therefore show the early name first and then the name returned
                            // here.
                            useCaseHandler.executeInBackgroundWithCallback(getCompany,
                                GetCompany.RequestValues(true),
                                object : UseCase.UseCaseCallback<GetCompany.ResponseValue?> {
                                    override fun onSuccess(response: GetCompany.ResponseValue?) {
                                        // A null response or company counts neither as success nor
                                        // as failure. Nothing is stored, the view is not updated,
                                        // and initialized stays true.
                                        response?.company?.let {
                                            company = it

                                            localRepository.setCompany(it)

                                            // A chooser supplied by the view is used first;
                                            // otherwise the injected chooseLanguage runs. Both
                                            // branches handle the result in the same way.
                                            val language = view.getChooseLanguage()
                                            if (language != null) {
                                                useCaseHandler.executeOnMainThread(
                                                    language,
                                                    ChooseLanguage.RequestValues(),
                                                    object : UseCase.UseCaseCallback<ChooseLanguage.ResponseValue?> {
                                                        override fun onSuccess(value: ChooseLanguage.ResponseValue?) {
                                                            val lang = value?.language
                                                            // The result goes to the repository even when it is
                                                            // null. Only the view update requires a non-null
                                                            // language.
                                                            localRepository.setUserPreferredLanguage(
                                                                lang
                                                            )
                                                            if (view.isActive && lang != null) {
                                                                view.setLanguage(lang)
                                                            }
                                                        }

                                                        // If choosing fails, the first of the company's
                                                        // enabled languages is used. Example: with enabled
                                                        // languages [en, es], en is saved and shown. With no
                                                        // company or an empty list, nothing is saved.
                                                        override fun onError() {
                                                            company?.let { comp ->
                                                                val languages =
                                                                    comp.enabledLanguages
                                                                if (languages.isNotEmpty()) {
                                                                    val lang =
                                                                        languages[0].language
                                                                    localRepository.setUserPreferredLanguage(
                                                                        lang
                                                                    )
                                                                    // The first enabled entry can carry a null language.
                                                                    // It is still passed to the repository but never to
                                                                    // the view.
                                                                    if (view.isActive && lang != null) {
                                                                        view.setLanguage(lang)
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    })
                                            } else {
                                                // The injected chooser is used when the view
                                                // supplies none. Its success and failure handling
                                                // match the view-chooser branch above.
                                                useCaseHandler.executeOnMainThread(chooseLanguage,
                                                    ChooseLanguage.RequestValues(),
                                                    object : UseCase.UseCaseCallback<ChooseLanguage.ResponseValue?> {
                                                        override fun onSuccess(value: ChooseLanguage.ResponseValue?) {
                                                            val lang = value?.language
                                                            localRepository.setUserPreferredLanguage(
                                                                lang
                                                            )
                                                            if (view.isActive && lang != null) {
                                                                view.setLanguage(lang)
                                                            }
                                                        }

                                                        override fun onError() {
                                                            company?.let { comp ->
                                                                val languages =
                                                                    comp.enabledLanguages
                                                                if (languages.isNotEmpty()) {
                                                                    val lang =
                                                                        languages[0].language
                                                                    localRepository.setUserPreferredLanguage(
                                                                        lang
                                                                    )
                                                                    if (view.isActive && lang != null) {
                                                                        view.setLanguage(lang)
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    })
                                            }

                                            // The language request has already been dispatched at
                                            // this point, so the view's next button and name may
                                            // be updated before the language callback runs.
                                            if (view.isActive) {
                                                view.resetNextButton()
                                                // As in the early name update, a missing company
                                                // name is skipped.
                                                it.name?.let { name -> view.setCompanyName(name) }
                                                // The language menu is enabled only when there is a
                                                // choice to make. One enabled language disables it;
                                                // two or more enable it.
                                                view.setMenuItemEnabled(it.enabledLanguages.size > 1)
                                            }
                                        }
                                    }

                                    // A failed background fetch shows a server error and finishes
                                    // the view if it is still active. Clearing initialized means a
                                    // later refresh repeats the full load instead of the lighter
                                    // pass.
                                    override fun onError() {
                                        if (view.isActive) {
                                            view.showServerError()
                                            view.finish()
                                        }
                                        initialized = false
                                    }
                                })
                        }

                        // When the early read fails, no early name is shown. The background fetch
                        // below then runs exactly as in the success branch.
                        override fun onError() {
                            useCaseHandler.executeInBackgroundWithCallback(getCompany,
                                GetCompany.RequestValues(true),
                                object : UseCase.UseCaseCallback<GetCompany.ResponseValue?> {
                                    // Stores the company and chooses a language in the same steps
                                    // as the success-branch fetch above.
                                    override fun onSuccess(response: GetCompany.ResponseValue?) {
                                        response?.company?.let {
                                            company = it

                                            localRepository.setCompany(it)

                                            val language = view.getChooseLanguage()
                                            if (language != null) {
                                                useCaseHandler.executeOnMainThread(
                                                    language,
                                                    ChooseLanguage.RequestValues(),
                                                    object : UseCase.UseCaseCallback<ChooseLanguage.ResponseValue?> {
                                                        override fun onSuccess(value: ChooseLanguage.ResponseValue?) {
                                                            val lang = value?.language
                                                            localRepository.setUserPreferredLanguage(
                                                                lang
                                                            )
                                                            if (view.isActive && lang != null) {
                                                                view.setLanguage(lang)
                                                            }
                                                        }

                                                        // Same fallback as before: the first enabled
                                                        // language of the stored company, or nothing if
                                                        // there is no company or the list is empty.
                                                        override fun onError() {
                                                            company?.let { comp ->
                                                                val languages =
                                                                    comp.enabledLanguages
                                                                if (languages.isNotEmpty()) {
                                                                    val lang =
                                                                        languages[0].language
                                                                    localRepository.setUserPreferredLanguage(
                                                                        lang
                                                                    )
                                                                    if (view.isActive && lang != null) {
                                                                        view.setLanguage(lang)
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    })
                                            } else {
                                                useCaseHandler.executeOnMainThread(chooseLanguage,
                                                    ChooseLanguage.RequestValues(),
                                                    object : UseCase.UseCaseCallback<ChooseLanguage.ResponseValue?> {
                                                        override fun onSuccess(value: ChooseLanguage.ResponseValue?) {
                                                            val lang = value?.language
                                                            localRepository.setUserPreferredLanguage(
                                                                lang
                                                            )
                                                            if (view.isActive && lang != null) {
                                                                view.setLanguage(lang)
                                                            }
                                                        }

                                                        override fun onError() {
                                                            company?.let { comp ->
                                                                val languages =
                                                                    comp.enabledLanguages
                                                                if (languages.isNotEmpty()) {
                                                                    val lang =
                                                                        languages[0].language
                                                                    localRepository.setUserPreferredLanguage(
                                                                        lang
                                                                    )
                                                                    if (view.isActive && lang != null) {
                                                                        view.setLanguage(lang)
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    })
                                            }

                                            // Reapplies the fetched company to the view only while
                                            // it is active; a missing name leaves the current one
                                            // in place.
                                            if (view.isActive) {
                                                view.resetNextButton()
                                                it.name?.let { name -> view.setCompanyName(name) }
                                                view.setMenuItemEnabled(it.enabledLanguages.size > 1)
                                            }
                                        }
                                    }

                                    // Shows the error, finishes the view and clears initialized,
                                    // just as the other branch's fetch does.
                                    override fun onError() {
                                        if (view.isActive) {
                                            view.showServerError()
                                            view.finish()
                                        }
                                        initialized = false
                                    }
                                })
                        }
                    })

                // Started right after the GetCompany chain is dispatched. It has no callback, so
                // its outcome never reaches this presenter.
                useCaseHandler.executeInBackground(getAudibleMessages,
                    GetAudibleMessages.RequestValues(true))

                // Set before any callback is guaranteed to have run. A refresh that arrives before
                // the fetch returns therefore takes the lighter pass and finds company still null.
                initialized = true
            } else {
                // Re-choose selected language
                useCaseHandler.executeOnMainThread(chooseLanguage,
                    ChooseLanguage.RequestValues(),
                    object : UseCase.UseCaseCallback<ChooseLanguage.ResponseValue?> {
                        // The lighter pass saves and shows the re-chosen language the same way the
                        // first load does.
                        override fun onSuccess(value: ChooseLanguage.ResponseValue?) {
                            val lang = value?.language
                            localRepository.setUserPreferredLanguage(lang)
                            if (view.isActive && lang != null) {
                                view.setLanguage(lang)
                            }
                        }

                        // Falls back to the first enabled language only after a company has been
                        // fetched; before that, a failed choice changes nothing.
                        override fun onError() {
                            company?.let { comp ->
                                val languages = comp.enabledLanguages
                                if (languages.isNotEmpty()) {
                                    val lang = languages[0].language
                                    localRepository.setUserPreferredLanguage(lang)
                                    if (view.isActive && lang != null) {
                                        view.setLanguage(lang)
                                    }
                                }
                            }
                        }
                    })
                // These view calls are not re-checked against isActive; they rely on the check at
                // the top of refresh. With no company yet, the name, menu and button are left as
                // they are.
                company?.let {
                    it.name?.let { name -> view.setCompanyName(name) }
                    view.setMenuItemEnabled(it.enabledLanguages.size > 1)
                    view.resetNextButton()
                }
            }
        }
    }

}
