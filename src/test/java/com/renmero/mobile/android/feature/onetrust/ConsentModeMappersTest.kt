/*
 * Parses consent-mode JSON with ConsentModeMapper and turns the resulting DTO into a model with
 * GoogleConsentModeMapper. The parser ignores unknown keys. payload() wraps a consent-mode
 * fragment in the culture/MobileData envelope, leaving the sibling fields null, so each test
 * varies only the fragment.
 */
package com.renmero.mobile.android.feature.onetrust

import com.renmero.mobile.android.feature.onetrust.googleconsentmode.mapper.GoogleConsentModeMapper
import com.renmero.mobile.android.feature.onetrust.googleconsentmode.model.ConsentCategory
import com.renmero.mobile.android.feature.onetrust.onetrust.mapper.ConsentModeMapper
import com.renmero.mobile.android.feature.onetrust.onetrust.model.ConsentGroup
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ConsentModeMappersTest {

    private val consentModeMapper = ConsentModeMapper(Json { ignoreUnknownKeys = true })

    /**
     * The fragment is spliced in as raw text, so it must itself be valid JSON, such as an object
     * or null.
     */
    private fun payload(googleConsentMode: String) =
        """{"culture":{"MobileData":{"googleConsentMode":$googleConsentMode,"general":null,""" +
            """"multiProfileConsent":null,"preferenceCenterData":null}}}"""

    @Test
    fun `an enabled consent mode maps all four categories, a missing id as the empty group`() {
        // The non-null assertion fails the test at once if a well-formed payload yields no DTO.
        val dto = consentModeMapper.mapToConsentMode(
            payload("""{"categoryIds":{"adPersonalization":"C2","adStorage":"C3","adUserData":"C1",""" +
                """"analyticsStorage":null,"functionalityStorage":null,"personalizationStorage":null,""" +
                """"securityStorage":null},"general":{"isEnabled":true,"redactEnable":null,"waitTime":null}}""")
        )!!

        val model = GoogleConsentModeMapper().toConsentModel(dto)

        assertTrue(model.isEnabled)
        assertEquals(ConsentGroup("C1"), model.otConsentCategoryMap[ConsentCategory.AD_USER_DATA])
        assertEquals(ConsentGroup("C2"), model.otConsentCategoryMap[ConsentCategory.AD_PERSONALIZATION])
        assertEquals(ConsentGroup("C3"), model.otConsentCategoryMap[ConsentCategory.AD_STORAGE])
        // analyticsStorage is null in the JSON, yet the map holds ConsentGroup with an empty id
        // for it. A null id becomes the empty group rather than being dropped.
        assertEquals(ConsentGroup(""), model.otConsentCategoryMap[ConsentCategory.ANALYTICS_STORAGE])
    }

    @Test
    fun `a consent mode without the enabled flag maps no categories`() {
        // Both categoryIds and general are null here; the model comes out disabled with no
        // categories.
        val dto = consentModeMapper.mapToConsentMode(payload("""{"categoryIds":null,"general":null}"""))!!

        val model = GoogleConsentModeMapper().toConsentModel(dto)

        assertFalse(model.isEnabled)
        assertTrue(model.otConsentCategoryMap.isEmpty())
    }

    @Test
    fun `no input, a bad payload or no mobile data give no consent mode`() {
        // Null input, unparsable text and a null MobileData each yield null rather than an
        // exception.
        assertNull(consentModeMapper.mapToConsentMode(null))
        assertNull(consentModeMapper.mapToConsentMode("not json"))
        assertNull(consentModeMapper.mapToConsentMode("""{"culture":{"MobileData":null}}"""))
    }
}
