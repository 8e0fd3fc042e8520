/*
 * Connects a search screen to AddressSearchViewModel both ways. onViewCreated sends typed text,
 * list taps and back presses to the view model, renders every state it emits and acts on its
 * one-shot events. A selected address ends the activity with RESULT_OK and two extras. A back
 * event ends it without setting a result here. The alertDialog field is shared by render and
 * onDestroyView, so at most one alert shows at a time and none outlives the view.
 */
package com.renmero.mobile.android.feature.address.search.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.BridgeLambdas
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.renmero.mobile.android.core.util.archcomponents.collectWhileActive
import com.renmero.mobile.android.feature.address.databinding.AddressSearchBinding
import com.renmero.mobile.android.lib.address.ui.model.AutoCompleteResult
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The view-based autocomplete search (the activity shows it when the Compose flag is off): the
 * search field feeds the view model, the results list in [autoCompleteSearchAdapter], the themed
 * loading screen while a lookup runs, and the same result extras as [AutocompleteSearchFragment].
 */
@AndroidEntryPoint
class AutocompleteSearchFragmentOld : Hilt_AutocompleteSearchFragmentOld() {

    @Inject
    lateinit var autoCompleteSearchAdapter: SearchResultsAdapter

    private val viewModel by viewModels<AddressSearchViewModel>()

    private var alertDialog: AlertDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        AddressSearchBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the view that onCreateView returned; the binding stays local and reaches render
        // only through the lambdas below.
        val binding = AddressSearchBinding.bind(view)
        (activity as? AppCompatActivity)?.run {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        binding.primaryComposeView.setContent(
            BridgeLambdas.cast<@Composable () -> Unit>(
                AutocompleteSearchFragmentOldComposables.INSTANCE.`getLambda$521729005$search_release`(),
            ),
        )
        // A tapped row hands its result and list position to the view model instead of finishing
        // here.
        autoCompleteSearchAdapter.setOnItemClickListener { address, position -> viewModel.selectAddress(address, position) }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = autoCompleteSearchAdapter
        // Runs after every edit, deletions included; a null Editable is sent as an empty string.
        binding.editText.doAfterTextChanged { viewModel.onSearchInputChanged(it?.toString().orEmpty()) }
        // The callback is tied to the view lifecycle, so it goes away with the view; the activity
        // is finished by the OnBackPressed event below, not here.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { viewModel.onBackPressed() }

        viewModel.state.collectWhileActive(viewLifecycleOwner) { state -> render(binding, state) }
        viewModel.observe(viewLifecycleOwner) { event ->
            when (event) {
                is SearchUiEvent.OnAddressSelected -> finishWithAddress(event.address, event.searchInput)
                SearchUiEvent.OnBackPressed -> requireActivity().finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen calls trackPageView again.
        viewModel.trackPageView()
    }

    override fun onDestroyView() {
        // Dismissing also runs the dialog's dismiss listener, which clears the field and calls
        // clearAlertError.
        alertDialog?.dismiss()
        alertDialog = null
        super.onDestroyView()
    }

    private fun render(binding: AddressSearchBinding, state: AutocompleteSearchViewState) {
        binding.editText.hint = state.searchHint
        binding.editText.error = state.errorMsg
        binding.imageView.isVisible = state.shouldShowGoogleLogo
        binding.primaryComposeView.isVisible = state.isLoading
        // The list is passed on as List<AutoCompleteResult>? by a generic cast that is not checked
        // at runtime.
        @Suppress("UNCHECKED_CAST")
        autoCompleteSearchAdapter.setItems(state.searchResults as List<AutoCompleteResult>?)
        autoCompleteSearchAdapter.setLoadingFooterVisible(state.isLoading)
        autoCompleteSearchAdapter.notifyDataSetChanged()
        val alert = state.alertErrorMsg
        // A dialog opens only when none is showing; while one is open, later alert messages get no
        // dialog of their own.
        if (alert != null && alertDialog == null) {
            alertDialog = AlertDialog.Builder(requireContext())
                .setMessage(alert)
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener {
                    // Clearing the field lets the next alert open a dialog; clearAlertError lets
                    // the view model drop the message it keeps in state.
                    alertDialog = null
                    viewModel.clearAlertError()
                }
                .show()
        }
    }

    private fun finishWithAddress(address: AutoCompleteResult, searchInput: String) {
        val activity = requireActivity()
        // Spaces are stripped from the input, so "AB1 2CD" is returned as "AB12CD".
        activity.setResult(
            Activity.RESULT_OK,
            Intent()
                .putExtra("_autocomplete_result", address)
                .putExtra("_autocomplete_input", searchInput.replace(" ", "")),
        )
        activity.finish()
    }
}
