/*
 * Hosts the account settings Compose screen inside a fragment whose dependencies Hilt injects.
 */
package com.renmero.mobile.android.feature.settings.ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.compose.content
import com.renmero.mobile.android.feature.settings.ui.account.view.AccountSettingsScreen
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class AccountSettingsFragment : Hilt_AccountSettingsFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView = content {
        // Inside the content block, `this` is the fragment, so the screen receives a lambda that
        // returns this fragment.
        AccountSettingsScreen({ this })
    }
}
