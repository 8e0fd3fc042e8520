/*
 * Hosts the checkout user form in a fragment by returning a Compose view that draws
 * UserFormCheckoutRoute inside the app theme. The route gets a provider that returns this fragment
 * so navigation can pass it on, and the continue action is enabled here instead of taking the
 * route's default of false.
 */
package com.renmero.mobile.android.feature.contactdetails.ui.userdetailstocheckout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.compose.content
import com.renmero.mobile.android.core.ui.OspThemeContent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class UserFormCheckoutFragment : Hilt_UserFormCheckoutFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView =
        content {
            OspThemeContent {
                UserFormCheckoutRoute(
                    fragmentProvider = { this@UserFormCheckoutFragment },
                    isContinueEnabled = true,
                )
            }
        }
}
