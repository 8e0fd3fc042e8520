package com.renmero.mobile.android.core.common.datamodel

/** The app's id, as the server environment provider is given it. */
data class ApplicationId(val value: String)
