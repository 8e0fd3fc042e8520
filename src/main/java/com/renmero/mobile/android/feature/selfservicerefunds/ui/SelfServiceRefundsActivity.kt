/*
 * Reuses WebBrowserActivity unchanged under its own class, and @AndroidEntryPoint lets Hilt inject
 * it.
 */
package com.renmero.mobile.android.feature.selfservicerefunds.ui

import com.renmero.mobile.android.core.ui.webbrowser.WebBrowserActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SelfServiceRefundsActivity : WebBrowserActivity()
