/*
 * Shows a Compose menu screen inside a dismissible sheet and reacts to one-shot navigation events
 * from its view model, either closing itself or passing a deep link to the view model along with
 * the host activity. Callers create it through newInstance. That call stores the navigation bar,
 * the category type and an optional page view id in the fragment arguments, under the same keys
 * that NavigationBarMenuBottomSheetFragmentArgs.fromSavedState reads.
 */
package com.renmero.mobile.android.feature.shopinshop.ui.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.renmero.mobile.android.core.common.domain.model.browse.CategoryType
import com.renmero.mobile.android.core.common.domain.model.shopinshop.NavigationBar
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.util.archcomponents.collectWhileActive
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.util.UUID

@AndroidEntryPoint
internal class NavigationBarMenuBottomSheetFragment : Hilt_NavigationBarMenuBottomSheetFragment() {

    private val viewModel: ShopInShopMenuViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the view tree's lifecycle, so the screen is torn
        // down together with the fragment's view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            MenuScreen(viewModel)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection is scoped to viewLifecycleOwner rather than to the fragment, so dismiss and
        // requireActivity are reached only through a live view's collector.
        viewModel.navigationEvents.nonNullFlow().collectWhileActive(
            viewLifecycleOwner,
        ) { event ->
            when (event) {
                NavigationEvent.Dismiss -> dismiss()
                is NavigationEvent.DeepLink -> viewModel.openDeepLink(requireActivity(), event.uri)
            }
        }
    }

    /**
     * Adapts the event flow so that only non-null results of getContentIfNotHandled reach the
     * collector. Events whose content comes back null are dropped instead of being acted on again.
     */
    private fun <T> Flow<EventState<T>>.nonNullFlow() = object : Flow<T> {
        override suspend fun collect(collector: FlowCollector<T>) {
            this@nonNullFlow.collect(
                object : FlowCollector<EventState<T>> {
                    override suspend fun emit(value: EventState<T>) {
                        value.getContentIfNotHandled()?.let { collector.emit(it) }
                    }
                },
            )
        }
    }

    companion object {

        fun newInstance(
            navigationBar: NavigationBar,
            categoryType: CategoryType,
            pageViewId: UUID?,
        ) = NavigationBarMenuBottomSheetFragment().apply {
            // These keys must match the ones fromSavedState reads; pageViewId may be stored as
            // null.
            arguments = bundleOf("argNavBar" to navigationBar, "argCategoryType" to categoryType, "argPageViewId" to pageViewId)
        }
    }
}
