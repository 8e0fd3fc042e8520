package com.renmero.mobile.android.feature.settings.performancemonitoring.breadcrumb

/** Left when the user dismisses the logout dialog on the more screen. */
public data object DismissLogoutBreadcrumb : More("dismiss logout")
