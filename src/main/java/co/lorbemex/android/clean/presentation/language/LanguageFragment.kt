/*
 * Shows a picker of the language codes the presenter supplies, labelled with names from paired
 * resource arrays. On Next, it saves the chosen code as the end user's preferred language and
 * restarts the host activity. onCreate builds the presenter with any code restored from saved
 * state, and each resume asks it to load languages. The presenter then calls showLanguages, which
 * sorts the codes by display name and builds the picker. Picker events copy the code at the picked
 * position into both selectedLanguageCode and the presenter's selectedLanguage. languageCodes and
 * languageNames must stay index-aligned, because the picker reports positions in the name list.
 */
package co.lorbemex.android.clean.presentation.language

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import co.lorbemex.android.R
import co.lorbemex.android.app.FragmentHelper
import co.lorbemex.android.app.common.BaseFragment
import co.lorbemex.android.clean.domain.UseCase
import co.lorbemex.android.clean.domain.enduser.usecase.SaveUserPreferredLanguage
import co.lorbemex.android.clean.domain.language.usecase.ChooseLanguage
import co.lorbemex.android.clean.domain.language.usecase.GetAvailableLanguages
import co.lorbemex.android.clean.presentation.UjetBaseActivity
import co.lorbemex.android.clean.presentation.entry.EntryFragment
import co.lorbemex.android.common.util.LocaleUtil
import co.lorbemex.android.commons.util.AccessibilityUtil
import co.lorbemex.android.data.LocalRepository
import co.lorbemex.android.internal.Configuration
import co.lorbemex.android.internal.Injection
import co.lorbemex.android.libs.materialcamera.util.Degrees
import co.lorbemex.android.ui.button.FancyButton
import co.lorbemex.android.ui.picker.Picker
import co.lorbemex.android.ui.picker.PickerSettings
import co.lorbemex.android.ui.style.UjetViewStyler
import java.text.Collator
import java.util.Objects

class LanguageFragment : BaseFragment(), LanguageContract.View {

    private var presenter: LanguagePresenter? = null

    private var picker: Picker? = null
    private var nextButton: FancyButton? = null

    /**
     * Codes from the presenter, re-sorted by display name; a picker index is looked up here.
     */
    private val languageCodes = ArrayList<String>()
    /**
     * Display names in the same order as languageCodes; only these are given to the picker.
     */
    private val languageNames = ArrayList<String>()
    /**
     * Maps every code in the resource array to its name, in resource order. A code with no name at
     * the same position maps to itself.
     */
    private val codeToName = LinkedHashMap<String, String>()

    /**
     * Saved in onSaveInstanceState and handed to the presenter as its initial selection when the
     * fragment is recreated.
     */
    private var selectedLanguageCode: String? = null

    /**
     * Finishes the current activity and starts a new one from the same intent, then replaces this
     * fragment with EntryFragment. Without a host activity nothing happens.
     */
    override fun restartActivity() {
        val activity = activity ?: return

        val intent = activity.intent
        activity.finish()
        startActivity(intent)

        FragmentHelper.replaceFragment(this, EntryFragment(), "EntryFragment")
    }

    /**
     * Only a UjetBaseActivity host gets its locale updated; any other host ignores the call.
     */
    override fun applyLanguage(language: String?) {
        val activity = activity
        if (activity is UjetBaseActivity) {
            (activity as UjetBaseActivity).updateLocale(language)
        }
    }

    /**
     * indexOf gives -1 when the language is null or not among the codes, and the first sorted
     * entry is then preselected. Example: sorted codes [de, en, fr] with language fr give index 2.
     */
    override fun showLanguages(languages: List<String>, language: String?) {

        populateLanguages(languages)

        // Show saved language picker
        var selectedIndex = languageCodes.indexOf(language)
        if (selectedIndex == -1) {
            // Falls back to select first item
            selectedIndex = 0
        }
        // Skipped when no view exists, since the picker is null outside onCreateView and
        // onDestroyView.
        picker?.let {
            val builder = PickerSettings.Builder()
                    .withItems(languageNames, selectedIndex)
                    .withBackgroundColor(ujetStyle.pickerBackgroundColor)
            val settings = builder.build()
            it.setSettings(settings, nextButton)
        }

        // Style
        picker?.let { picker -> UjetViewStyler.stylePickerView(ujetStyle, picker) }
    }

    /**
     * Clears both lists first, so repeated calls on each resume do not pile up entries.
     */
    private fun populateLanguages(languages: List<String>) {
        languageNames.clear()
        languageCodes.clear()

        languageCodes.addAll(languages)

        val rawCodes = resources.getStringArray(R.array.ujet_language_codes)
        val rawNames = resources.getStringArray(R.array.ujet_language_names)
        codeToName.clear()
        var index = 0
        for (code in rawCodes) {
            // Names pair with codes by position. A code past the end of the names array uses the
            // code itself as its name.
            codeToName[code] = rawNames.getOrNull(index) ?: code
            index++
        }

        // Sort names
        activity?.let {
            // Skipped when no activity is attached. languageCodes then stays unsorted,
            // languageNames stays empty, and the picker gets no items.
            val locale = LocaleUtil.getLocale(it)
            val collator = Collator.getInstance(locale)

            // Codes without a name sort last, so each shown name keeps the index of its code.
            languageCodes.sortWith(Comparator { o1, o2 ->
                nullsLast<String>(collator).compare(codeToName[o1], codeToName[o2])
            })
            // Codes missing from the resource map have a null name, sort last, and are skipped
            // here. As a result, each name keeps the index of its code.
            for (code in languageCodes) {
                val name = codeToName[code] ?: continue
                languageNames.add(name)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val context = context ?: return

        // Restores a code picked before recreation; null on a fresh start.
        selectedLanguageCode = savedInstanceState?.getString(SELECTED_LANGUAGE_INDEX_KEY, null)

        // Setup the presenter
        val ujetContext = Configuration.getInstance()
        // The presenter receives selectedLanguageCode, so a restored pick is treated as the user's
        // current selection.
        presenter = LanguagePresenter(Objects.requireNonNull(LocalRepository.getInstance(
                context, ujetContext)),
                Injection.provideUseCaseHandler(),
                GetAvailableLanguages(Injection.provideCompanyRepository(context),
                        Injection.provideDeviceRepository(context)),
                ChooseLanguage(Injection.provideLanguageChooser(context)),
                SaveUserPreferredLanguage(Injection.provideEndUserRepository(context)),
                this, selectedLanguageCode)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Inflate and create components
        val root = inflater.inflate(R.layout.ujet_fragment_single_choice,
                container, false)
        UjetViewStyler.styleFragmentBackground(ujetStyle, root)

        picker = root.findViewById(R.id.picker)
        picker?.setOnClickItemPickerListener(object : Picker.PickerItemClickListener {

            override fun onItemClickPicker(pickerId: Int, index: Int, item: String) {
                // The index is a position in languageNames, which matches languageCodes because of
                // the sort in populateLanguages.
                selectedLanguageCode = languageCodes.getOrNull(index)

                presenter?.selectedLanguage = languageCodes.getOrNull(index)!!

                nextButton?.requestFocus()
            }

            override fun onCenterItemChanged(index: Int) {
                // Ignores centre positions past the end of the code list.
                if (index < languageCodes.size) {
                    selectedLanguageCode = languageCodes.get(index)

                    presenter?.selectedLanguage = languageCodes.get(index)
                }
            }

            // Reverse lookup from a displayed name to its code. The first code whose name equals
            // the item wins, or null if none does.
            override fun getLanguageCode(item: String?): String? {
                return codeToName.entries.firstOrNull {
                    it.value == item
                }?.key
            }
        })

        val mainContainer = root.findViewById<RelativeLayout>(R.id.main_container)

        val title = root.findViewById<TextView>(R.id.title_view)
        UjetViewStyler.overrideTypeface(ujetStyle, title)
        UjetViewStyler.stylePrimaryText(ujetStyle, title)
        title.text = getString(R.string.ujet_language_title)

        val description = root.findViewById<TextView>(R.id.description)
        UjetViewStyler.overrideTypeface(ujetStyle, description)
        UjetViewStyler.styleSecondaryText(ujetStyle, description)
        description.setText(R.string.ujet_language_description)

        nextButton = root.findViewById(R.id.next_button)
        nextButton?.let { nextButton ->
            UjetViewStyler.stylePrimaryButton(ujetStyle, nextButton)
            nextButton.setOnClickListener { onNextClicked(it) }
        }

        picker?.setNestedScrollable(true)
        // Gives the picker the surrounding views and whether the current display rotation is
        // landscape.
        picker?.registerGlobalLayoutListener(mainContainer, title, description, nextButton, picker,
                Degrees.isLandscape(Degrees.getDisplayRotation(context)))

        return root
    }

    /**
     * Releases the picker's resources, then drops both view references, since the views they point
     * to are gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        picker?.clearResources()
        picker = null
        nextButton = null
    }

    override fun onResume() {
        super.onResume()

        // Languages are reloaded on every resume, so returning to the screen rebuilds the lists
        // and the picker.
        presenter?.loadLanguages()

        setupAccessibility()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(SELECTED_LANGUAGE_INDEX_KEY, selectedLanguageCode)
        super.onSaveInstanceState(outState)
    }

    /**
     * Copies the current selection into savedLanguage and saves it as the end user's preference.
     * The local copy and the locale change happen only on success. A failure still restarts the
     * activity, without them.
     */
    private fun onNextClicked(view: View) {
        val presenter = this.presenter ?: return
        val selectedLanguage = presenter.selectedLanguage
        presenter.savedLanguage = selectedLanguage

        // Save selected language as end user's preferred language
        presenter.useCaseHandler.executeInBackgroundWithCallback(presenter.saveLanguage,
                SaveUserPreferredLanguage.RequestValues(selectedLanguage),
                object : UseCase.UseCaseCallback<SaveUserPreferredLanguage.ResponseValue> {
                    override fun onSuccess(response: SaveUserPreferredLanguage.ResponseValue) {
                        // Save picked language to app storage
                        presenter.localRepository.setUserPreferredLanguage(selectedLanguage)

                        if (presenter.view.isActive) {
                            // Reads presenter.selectedLanguage when the callback runs, so a pick
                            // made after Next would be applied instead of the saved value.
                            presenter.view.applyLanguage(presenter.selectedLanguage)

                            presenter.view.restartActivity()
                        }
                    }

                    override fun onError() {
                        if (presenter.view.isActive) {
                            presenter.view.restartActivity()
                        }
                    }
                })
    }

    private fun setupAccessibility() {
        // Posted to the view, so it runs after onResume returns. With no view, nothing is set up.
        view?.post { setupKeyboardAccessibility() }
    }

    private fun setupKeyboardAccessibility() {
        // D-pad down moves focus from the up button into the picker. Tab marks isBackButtonClicked
        // and dispatches a back press. Both handlers report the key as handled.
        AccessibilityUtil.setupKeyboardAccessibility(upButton, onDpadDown = {
            picker?.requestFocus()
            return@setupKeyboardAccessibility true
        }, onTab = {
            AccessibilityUtil.isBackButtonClicked = true
            activity?.onBackPressedDispatcher?.onBackPressed()
            return@setupKeyboardAccessibility true
        })
    }

    companion object {
        /**
         * The bundle entry under this key holds a language code string, not an index.
         */
        private const val SELECTED_LANGUAGE_INDEX_KEY = "SELECTED_LANGUAGE_INDEX_KEY"
    }

}
