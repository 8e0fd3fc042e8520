/*
 * Fetches the external contact-management link over the network and turns it into a domain
 * label/value pair, letting any network or parsing failure from the API reach the caller.
 */
package com.renmero.mobile.android.feature.contactdetails.data

import com.renmero.mobile.android.feature.contactdetails.data.datasource.network.ContactDetailsUrlApi
import com.renmero.mobile.android.feature.contactdetails.domain.LabelValuePair

internal class ContactDetailsRepository @javax.inject.Inject constructor(
    private val api: ContactDetailsUrlApi,
) {

    suspend fun getManagementUrl(): LabelValuePair {
        val dto = api.getManagementUrl()
        // The external URL is passed as the first argument and the redirect URL as the second.
        return LabelValuePair(dto.externalUrl, dto.redirectUrl)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
