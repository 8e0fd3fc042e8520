package com.renmero.mobile.android.feature.contentexperience.domain.usecase

import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.lib.contentexperience.domain.ContentExperienceRepository
import com.renmero.mobile.android.lib.userconsent.ConsentManager
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.stub
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The content experience id at start-up: with nothing stored and the feature and consent on, an id is fetched and
 * handed to both stores; with both off, the stored values are cleared and nothing is fetched; a forced run fetches
 * from the stored base value and hands it only where its gate is open.
 */
class ContentExperienceUseCaseImplTest {

    private val calls = mutableListOf<String>()

    private fun useCase(enabled: Boolean, consent: Boolean, baseUrl: String? = null, sessionId: String? = null): ContentExperienceUseCaseImpl {
        val repository = fake<ContentExperienceRepository> { name, args ->
            when (name) {
                "getBaseUrl" -> baseUrl
                "getSessionId" -> sessionId
                else -> { calls += "$name(${args!![0]})"; if (name == "getItem") "id-1" else Unit }
            }
        }
        val consentManager = stub<ConsentManager> { name -> if (name == "isConsentRequired") enabled else if (name == "isPurposesShown") consent else null }
        return ContentExperienceUseCaseImpl(repository, IsFeatureEnabledUseCase { enabled }, consentManager)
    }

    @Test
    fun theIdIsFetchedOnlyWhenDueAndHandedWhereItsGateIsOpen() = runBlocking {
        useCase(enabled = true, consent = true).execute(false)
        assertEquals(listOf("getItem(null)", "removeItem(id-1)", "deleteItem(id-1)"), calls)

        calls.clear()
        useCase(enabled = false, consent = false).execute(false)
        assertEquals(listOf("removeItem(null)", "deleteItem(null)"), calls)

        calls.clear()
        useCase(enabled = true, consent = true, baseUrl = "base").execute(false)
        assertEquals(listOf("deleteItem(base)"), calls)

        calls.clear()
        useCase(enabled = false, consent = true, baseUrl = "base").execute(true)
        assertEquals(listOf("getItem(base)", "deleteItem(id-1)"), calls)
    }
}
