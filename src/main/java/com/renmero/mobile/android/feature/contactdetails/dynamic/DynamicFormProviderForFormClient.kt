package com.renmero.mobile.android.feature.contactdetails.dynamic

import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ApiException
import com.renmero.mobile.android.feature.contactdetails.data.mapper.ContactDetailsMapper
import com.renmero.mobile.android.feature.contactdetails.domain.model.CompletedForm
import com.renmero.mobile.android.feature.contactdetails.domain.model.Form
import com.renmero.mobile.android.feature.contactdetails.domain.model.FormItem
import com.renmero.mobile.android.lib.contactdetails.data.network.DynamicFormRestClient
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.await

/**
 * A [DynamicFormProvider] over a form's rest client: the form is fetched and submitted through [formClient], off the
 * main thread, and mapped with the contact details mapper, whose fields take their labels from [labelFormatter]. A
 * rejected submission becomes the mapper's validation error, as in ContactDetailsRepositoryImpl. The client serves
 * one form, so the form item is not read.
 */
class DynamicFormProviderForFormClient(
    private val formClient: DynamicFormRestClient,
    labelFormatter: DynamicFieldLabelFormatter,
) : DynamicFormProvider {

    private val mapper = ContactDetailsMapper(labelFormatter, labelFormatter.context.resources)

    override suspend fun getDetails(formItem: FormItem): Form =
        mapper.mapForm(formClient.fetchForm().subscribeOn(Schedulers.io()).await())

    override suspend fun submitDetails(completedForm: CompletedForm, formItem: FormItem) {
        val request = with(mapper) { completedForm.toRequestBody() }
        try {
            formClient.submitForm(request).subscribeOn(Schedulers.io()).await()
        } catch (e: ApiException) {
            throw mapper.mapError(e)
        }
    }
}
