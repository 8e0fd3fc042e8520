/*
 * Adapts the user-details REST client to the generic dynamic form interface. Fetching and
 * submitting a form pass straight through to the details-form calls and return whatever those
 * calls return.
 */
package com.renmero.mobile.android.feature.user.data.network

import javax.inject.Inject

import com.renmero.mobile.android.lib.contactdetails.data.network.DynamicFormRestClient
import com.renmero.mobile.android.lib.contactdetails.data.network.dto.DynamicCompletedFormDto

class UserDetailsDynamicFormRestClient @Inject constructor(
    private val userDetailsRestClient: UserDetailsRestClient
) : DynamicFormRestClient {

    override fun fetchForm() = userDetailsRestClient.fetchDetailsForm()

    override fun submitForm(
        dynamicCompletedFormDto: DynamicCompletedFormDto
    ) = userDetailsRestClient.submitDetailsForm(dynamicCompletedFormDto)
}
