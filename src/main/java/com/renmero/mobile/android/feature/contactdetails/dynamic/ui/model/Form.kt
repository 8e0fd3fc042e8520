package com.renmero.mobile.android.feature.contactdetails.dynamic.ui.model

/** A loaded dynamic form, as the built Compose form holds it. */
typealias Form = com.renmero.mobile.android.feature.contactdetails.domain.model.Form
