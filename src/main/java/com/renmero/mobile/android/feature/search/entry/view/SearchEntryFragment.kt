/*
 * Shows search entry as a full-screen dialog whose Compose content hosts SearchEntryScreen, which
 * closes the dialog through dismissAllowingStateLoss. showSearchEntry creates the fragment with
 * its arguments and shows it, unless a fragment with the same tag already exists.
 */
package com.renmero.mobile.android.feature.search.entry.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentManager
import androidx.fragment.compose.content
import com.renmero.mobile.android.core.ui.dialog.FullScreenDialogWindow
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID

@AndroidEntryPoint
class SearchEntryFragment : Hilt_SearchEntryFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView {
        // requireDialog throws when no dialog exists, so this view is only built while the
        // fragment is shown as a dialog, as showSearchEntry does.
        val window = requireDialog().window
        return requireNotNull(window) {
            "Required value was null."
        }.let {
            content {
                FullScreenDialogWindow(window)
                SearchEntryScreen(onDismiss = ::dismissAllowingStateLoss)
            }
        }
    }

    companion object {
        fun showSearchEntry(
            fragmentManager: FragmentManager,
            pageViewId: UUID?,
            searchTerm: String?,
            searchHint: String?,
        ) {
            val TAG = SearchEntryFragment::class.java.simpleName
            // The class's simple name is the tag, so repeated calls while one is attached show
            // nothing new.
            fragmentManager.findFragmentByTag(TAG)?.also {
                return
            }

            SearchEntryFragment().also {
                it.arguments = Bundle().apply {
                    // A null page view id is stored as a null string, not as "null".
                    putString("PAGE_VIEW_ID", pageViewId?.toString())
                    putString("SEARCH_TERM", searchTerm)
                    putString("SEARCH_HINT", searchHint)
                }
            }.also { fragment ->
                fragment.show(fragmentManager, TAG)
            }
        }
    }
}
