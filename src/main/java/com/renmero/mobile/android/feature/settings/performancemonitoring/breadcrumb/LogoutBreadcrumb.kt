package com.renmero.mobile.android.feature.settings.performancemonitoring.breadcrumb

/** Left when the user confirms logout on the more screen. */
public data object LogoutBreadcrumb : More("logout")
