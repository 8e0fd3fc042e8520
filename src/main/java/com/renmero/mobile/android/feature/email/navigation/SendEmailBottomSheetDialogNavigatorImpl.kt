package com.renmero.mobile.android.feature.email.navigation

import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.lib.email.SendEmailBottomSheetNavigationParams

class SendEmailBottomSheetDialogNavigatorImpl(
    private val sendEmailBottomSheetDialogLauncher: SendEmailBottomSheetDialogLauncher
) : Navigator {

    override fun navigate(params: Navigator.Params) {
        // Any other params type throws IllegalArgumentException. The smart cast that reads
        // params.activity below relies on this check.
        require(params is SendEmailBottomSheetNavigationParams) {
            "This navigator requires SendEmailBottomSheetNavigationParams"
        }

        sendEmailBottomSheetDialogLauncher.show(params.activity)
    }
}
