/*
 * Renders CustomerInformationListScreen as the fragment's Compose content. It passes a lambda that
 * returns this fragment, so event handling can reach it later. Hilt injects the fragment through
 * its generated base class.
 */
package com.renmero.mobile.android.feature.settings.ui.customerinformationlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.compose.content
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CustomerInformationListFragment : Hilt_CustomerInformationListFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = content {
        CustomerInformationListScreen(resolveFragment = { this@CustomerInformationListFragment })
    }
}
