/*
 * Shows AddAddressScreen in a ComposeView as this fragment's view. newInstance stores the address
 * name and candidate id in the fragment's arguments bundle under "args_" keys.
 */
package com.renmero.mobile.android.feature.address.delivery.ui.add

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.compose.content
import androidx.compose.ui.platform.ComposeView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddAddressFragment : Hilt_AddAddressFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView = content { AddAddressScreen() }

    companion object {
        fun newInstance(
            addressName: String,
            candidateId: String,
        ) = AddAddressFragment().apply {
            // Arguments, unlike constructor parameters, are restored by the fragment manager when
            // the fragment is recreated.
            arguments =
                bundleOf(
                    "args_address_name" to addressName,
                    "args_candidate_id" to candidateId,
                )
        }
    }
}
