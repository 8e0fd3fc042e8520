/*
 * Hilt-injected fragment whose view is a ComposeView that shows ContactDetailsRoute inside
 * AppTheme.
 */
package com.renmero.mobile.android.feature.contactdetails.ui.contactdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.compose.content
import com.renmero.mobile.android.core.ui.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
public class ContactDetailsFragment : Hilt_ContactDetailsFragment() {

    /**
     * The content helper builds and returns the ComposeView from the composable block.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView = content {
        AppTheme { ContactDetailsRoute() }
    }
}
