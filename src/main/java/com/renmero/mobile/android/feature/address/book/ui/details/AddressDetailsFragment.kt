/*
 * A Hilt-injected fragment whose whole view is a ComposeView showing the screen lambda kept in
 * AddressDetailsFragmentSingletons.
 */
package com.renmero.mobile.android.feature.address.book.ui.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.compose.content
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class AddressDetailsFragment : Hilt_AddressDetailsFragment() {
    /**
     * The stored lambda is cast to a composable function type and handed to content, which builds
     * the returned ComposeView.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView =
        content(androidx.compose.runtime.internal.BridgeLambdas.cast<@androidx.compose.runtime.Composable () -> Unit>(AddressDetailsFragmentSingletons.screenContentLambda))
}
