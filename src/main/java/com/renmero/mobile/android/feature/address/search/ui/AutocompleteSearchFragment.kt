/*
 * Renders the Compose autocomplete search screen and turns its two outcomes into the activity's
 * result. A chosen address returns RESULT_OK with the result and the typed input. A plain back
 * finishes the activity.
 */
package com.renmero.mobile.android.feature.address.search.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.compose.content
import com.renmero.mobile.android.lib.address.ui.model.AutoCompleteResult
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AutocompleteSearchFragment : Hilt_AutocompleteSearchFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView = content {
        composeContent()
    }

    @Composable
    private fun composeContent() = searchScreen(
        ::navigateBackWithAddress,
        ::navigateBack,
        null, r.of(currentComposer), 0, 4,
    )

    private fun navigateBack() {
        // No result is set, so the caller receives RESULT_CANCELED.
        requireActivity().finish()
    }

    private fun navigateBackWithAddress(selectedAddress: AutoCompleteResult, inputData: String) {
        val replaceAddressResultData = Intent().apply {
            putExtra("_autocomplete_result", selectedAddress)
            // Every space character is removed, so "AB1 2CD" comes back as "AB12CD"; tabs and
            // other whitespace are left in place.
            putExtra("_autocomplete_input", inputData.replace(" ", ""))
        }
        val activity = requireActivity()
        activity.setResult(Activity.RESULT_OK, replaceAddressResultData)
        activity.finish()
    }

    companion object
}
