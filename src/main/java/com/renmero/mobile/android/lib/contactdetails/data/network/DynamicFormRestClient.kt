/*
 * Rx network contract for the dynamic form: fetchForm emits one DynamicFormDto, and submitForm
 * signals only completion or error.
 */
package com.renmero.mobile.android.lib.contactdetails.data.network

import com.renmero.mobile.android.lib.contactdetails.data.network.dto.DynamicCompletedFormDto
import com.renmero.mobile.android.lib.contactdetails.data.network.dto.DynamicFormDto
import io.reactivex.Completable
import io.reactivex.Single

interface DynamicFormRestClient {

    fun fetchForm(): Single<DynamicFormDto>

    fun submitForm(form: DynamicCompletedFormDto): Completable
}
