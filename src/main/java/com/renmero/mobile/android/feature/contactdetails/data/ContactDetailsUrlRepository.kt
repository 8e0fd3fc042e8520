package com.renmero.mobile.android.feature.contactdetails.data

import com.renmero.mobile.android.feature.contactdetails.data.datasource.network.ContactDetailsUrlApi
import com.renmero.mobile.android.feature.contactdetails.domain.LabelValuePair

/**
 * The external contact-details management link: the management URL and the URL to return to
 * afterwards, as label and value. Failures of the call reach the caller.
 */
internal class ContactDetailsUrlRepository(private val api: ContactDetailsUrlApi) {

    suspend fun getManagementUrl(): LabelValuePair =
        api.getManagementUrl().let { LabelValuePair(it.externalUrl, it.redirectUrl) }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
