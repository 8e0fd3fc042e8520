/*
 * Hosts the Compose add-to-regulars screen in a fragment. newInstance stores the args in the
 * fragment's argument bundle. The view is that screen wrapped in the app theme.
 */
package com.renmero.mobile.android.feature.regulars.addtoregulars.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.compose.content
import com.renmero.mobile.android.core.ui.OspTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddToRegularsFragment : Hilt_AddToRegularsFragment() {

    companion object {
        fun newInstance(args: AddToRegularsArgs): AddToRegularsFragment =
            AddToRegularsFragment().apply {
                arguments =
                    Bundle().apply {
                        // The args are stored under the key "argData"; code reading them from the
                        // arguments must use the same key.
                        putParcelable("argData", args)
                    }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = content {
        OspTheme {
            // The screen reaches this fragment lazily through fragmentProvider, and onBack
            // dismisses the fragment.
            AddToRegularsScreen(
                onBack = this@AddToRegularsFragment::dismiss,
                fragmentProvider = { this@AddToRegularsFragment }
            )
        }
    }
}
