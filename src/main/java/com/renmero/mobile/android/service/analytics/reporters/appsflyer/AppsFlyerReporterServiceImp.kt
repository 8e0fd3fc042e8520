package com.renmero.mobile.android.service.analytics.reporters.appsflyer

import javax.inject.Inject

/**
 * The app's [AppsFlyerReporterService]. The interface names no member that a caller reads, so this holds
 * none.
 */
class AppsFlyerReporterServiceImp @Inject constructor() : AppsFlyerReporterService
