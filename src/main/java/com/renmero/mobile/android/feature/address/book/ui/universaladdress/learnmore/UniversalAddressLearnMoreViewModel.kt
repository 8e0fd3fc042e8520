/*
 * Loads the learn-more page into a state flow for the screen. A load starts when the view model is
 * created and again on each retry. Each run marks the state loading, resolves the page id, and
 * fetches it. It then stores the content or flags an error, and clears loading either way.
 */
package com.renmero.mobile.android.feature.address.book.ui.universaladdress.learnmore

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.address.R
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.lib.staticcontent.domain.model.StaticContent
import com.renmero.mobile.android.lib.staticcontent.domain.usecase.FetchAssetUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class UniversalAddressLearnMoreViewModel(
    private val resources: Resources,
    private val getStaticContentByPageId: FetchAssetUseCase,
    private val config: ConfigModel,
) : ViewModel() {

    private val mutableState = MutableStateFlow(UniversalAddressLearnMoreState())
    val state = mutableState.asStateFlow()

    init {
        loadContent()
    }

    fun loadContent() {
        viewModelScope.launch {
            // Clearing error here lets a retry swap the error view for the loading view.
            mutableState.update { it.copy(loading = true, error = false) }
            // Page id from config, falling back to the bundled resource
            val url = config.universalAddressLearnMorePageId
                ?: resources.getString(R.string.universal_address_learn_more_page_id)
            val result = getStaticContentByPageId.execute(url)
            if (result is Result.Success) {
                updateContent(result.data)
            }
            if (result is Result.Failure) {
                showError()
            }
        }
    }

    /**
     * Keeps any content loaded earlier, so the title stays after a failed reload.
     */
    fun showError() {
        mutableState.update { it.copy(error = true, loading = false) }
    }

    private fun updateContent(content: StaticContent) {
        mutableState.update { it.copy(loading = false, error = false, content = content) }
    }

    fun retry() {
        loadContent()
    }
}
