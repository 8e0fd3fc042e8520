/*
 * Reads and writes choose a data source the same way: spanModelTypeIndex on the form item returns
 * 0 for the primary source and 1 for the secondary, and any other value throws
 * NoWhenBranchMatchedException. Reads pass the raw response to the mapper to build a Form. Writes
 * first turn the completed form into a request body. Only submitDetails converts ApiException
 * through the mapper, so calling postDetails directly lets the raw exception propagate.
 */
package com.renmero.mobile.android.feature.contactdetails.data.repository

import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ApiException
import com.renmero.mobile.android.feature.contactdetails.data.mapper.ContactDetailsMapper
import com.renmero.mobile.android.feature.contactdetails.domain.model.CompletedForm
import com.renmero.mobile.android.feature.contactdetails.domain.model.Form
import com.renmero.mobile.android.feature.contactdetails.domain.model.FormItem
import com.renmero.mobile.android.feature.contactdetails.domain.repository.ContactDetailsRepository
import com.renmero.mobile.android.feature.contactdetails.performancemonitoring.ContactDetailsSpanModelTypes
import com.renmero.mobile.android.lib.contactdetails.data.network.dto.DynamicFormDto
import retrofit2.Response
import com.renmero.mobile.android.lib.contactdetails.data.datasource.ContactDetailsDataSource

/**
 * Routes contact details operations to the primary or secondary data source
 * based on the given [FormItem] and maps responses via [ContactDetailsMapper].
 *
 * [ApiException] raised while saving is translated via
 * [ContactDetailsMapper.mapError].
 */
public class ContactDetailsRepositoryImpl(
    private val primaryDataSource: ContactDetailsDataSource,
    private val secondaryDataSource: ContactDetailsDataSource,
    private val mapper: ContactDetailsMapper,
) : ContactDetailsRepository {
    override suspend fun submitDetails(
        completedForm: CompletedForm,
        formItem: FormItem,
    ) {
        try {
            postDetails(completedForm, formItem)
        } catch (e: ApiException) {
            // The mapped exception replaces the original, so callers see the mapper's error type
            // instead of ApiException.
            throw mapper.mapError(e)
        }
    }

    override suspend fun getDetails(formItem: FormItem): Form? {
        val response = when (ContactDetailsSpanModelTypes.spanModelTypeIndex(formItem, 0)) {
            0 -> primaryDataSource.fetchContactDetails()
            1 -> secondaryDataSource.fetchContactDetails()
            else -> throw NoWhenBranchMatchedException()
        }
        // Generic erasure means the cast is not checked at runtime, so a response with another
        // body type fails only when the mapper reads it.
        @Suppress("UNCHECKED_CAST")
        return mapper.mapFormResponse(response as Response<DynamicFormDto>)
    }

    public suspend fun postDetails(
        completedForm: CompletedForm,
        formItem: FormItem,
    ) {
        // The body is built once, before routing, so the same request goes to whichever source is
        // chosen.
        val request = with(mapper) { completedForm.toRequestBody() }
        when (ContactDetailsSpanModelTypes.spanModelTypeIndex(formItem, 0)) {
            0 -> primaryDataSource.saveContactDetails(request)
            1 -> secondaryDataSource.saveContactDetails(request)
            else -> throw NoWhenBranchMatchedException()
        }
    }

}
