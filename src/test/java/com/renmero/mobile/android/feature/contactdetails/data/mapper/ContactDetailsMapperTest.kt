/*
 * Exercises ContactDetailsMapper with a real text formatter and the Robolectric application's
 * resources. It covers field mapping with the rules the mapper adds, handling of response status
 * codes, and filtering of field errors. Retrofit responses are built directly, so no network is
 * involved.
 */
package com.renmero.mobile.android.feature.contactdetails.data.mapper

import android.app.Application
import com.renmero.mobile.android.feature.contactdetails.data.network.dto.DynamicFieldErrorDto
import com.renmero.mobile.android.feature.contactdetails.data.network.dto.DynamicFormErrorResultDto
import com.renmero.mobile.android.feature.contactdetails.domain.model.ContactDetailsErrorException
import com.renmero.mobile.android.feature.contactdetails.domain.model.TextField
import com.renmero.mobile.android.feature.contactdetails.dynamic.ContactDetailsTextFormatter
import com.renmero.mobile.android.lib.contactdetails.data.network.dto.DynamicFieldDto
import com.renmero.mobile.android.lib.contactdetails.data.network.dto.DynamicFieldValidatorDto
import com.renmero.mobile.android.lib.contactdetails.data.network.dto.DynamicFormDto
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContactDetailsMapperTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * The formatter and the resources come from the same Robolectric application context.
     */
    private val mapper = ContactDetailsMapper(ContactDetailsTextFormatter(context), context.resources)

    @Test
    fun requiredTextFieldGetsTheRequiredRuleBeforeTheServerRules_andUnknownTypesFail() {
        // One field has a null id, a second validator with a null pattern, and both the required
        // and read-only flags on, so a single mapping covers several cases.
        val field = DynamicFieldDto(
            fieldId = null,
            type = "text",
            value = "a",
            isReadOnly = true,
            isRequired = true,
            validations = listOf(DynamicFieldValidatorDto("[a-z]+", "letters"), DynamicFieldValidatorDto(null, "dropped")),
        )

        val mapped = mapper.mapField(field) as TextField

        // A null fieldId is mapped to the id "unknown".
        assertEquals("unknown", mapped.id)
        assertTrue(mapped.isReadOnly)
        // The required rule comes first. Its pattern matches any text that holds at least one
        // non-blank character, and (?s) lets the dot span line breaks. The validator with a null
        // pattern is not kept, so two patterns remain.
        assertEquals(listOf("(?s).*\\S.*", "[a-z]+"), mapped.validations.map { it.pattern })
        // Only the type differs here; "date" is not mapped, and the call throws.
        val unknown = runCatching { mapper.mapField(field.copy(type = "date")) }.exceptionOrNull()
        assertTrue(unknown is RuntimeException)
    }

    @Test
    fun responseCodes_204IsNoForm_401IsAnAuthError_othersThrow() {
        // An empty body with no media type is enough to build the error responses.
        val empty = "".toResponseBody(null)
        // A 204 gives null even though a form body is present.
        assertNull(mapper.mapFormResponse(Response.success(204, DynamicFormDto())))
        val auth = runCatching { mapper.extractBody(Response.error(401, empty)) }.exceptionOrNull()
        assertTrue(auth is ContactDetailsErrorException)
        val other = runCatching { mapper.extractBody(Response.error(500, empty)) }.exceptionOrNull()
        // A 500 throws, but not as the auth error type that a 401 gives.
        assertTrue(other is RuntimeException && other !is ContactDetailsErrorException)
    }

    @Test
    fun errorFieldsWithoutIdOrMessageAreDropped() {
        val dto = DynamicFormErrorResultDto(
            "form",
            listOf(DynamicFieldErrorDto("email", "bad"), DynamicFieldErrorDto(null, "x"), DynamicFieldErrorDto("phone", null)),
        )

        // Only the entry that has both an id and a message is kept.
        assertEquals(mapOf("email" to "bad"), mapper.mapErrorFields(dto))
    }
}
