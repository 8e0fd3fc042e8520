package com.renmero.mobile.android.feature.email.navigation

import androidx.appcompat.app.AppCompatActivity
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.lib.email.SendEmailBottomSheetNavigationParams

class SendEmailBottomSheetDialogNavigatorImpl(
    private val sendEmailBottomSheetDialogLauncher: SendEmailBottomSheetDialogLauncher
) : Navigator {

    override fun navigate(route: Navigator.Route) {
        // Any other params type throws IllegalArgumentException. The smart cast that reads
        // route.activity below relies on this check.
        require(route is SendEmailBottomSheetNavigationParams) {
            "This navigator requires SendEmailBottomSheetNavigationParams"
        }

        sendEmailBottomSheetDialogLauncher.show(route.activity as AppCompatActivity)
    }
}
