package com.renmero.mobile.android.feature.contactdetails.ui.contactdetails

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences
import com.renmero.mobile.android.core.util.DeepLinkLauncher
import com.renmero.mobile.android.core.util.ErrorMessageProvider
import com.renmero.mobile.android.core.util.StringToUriMapper
import com.renmero.mobile.android.core.util.UrlQueryUtils
import com.renmero.mobile.android.feature.contactdetails.credentials.data.CredentialsRepository
import com.renmero.mobile.android.feature.contactdetails.credentials.data.mapper.CredentialsDtoMapper
import com.renmero.mobile.android.feature.contactdetails.credentials.domain.usecase.GetSsoCredentialsDetailsUseCase
import com.renmero.mobile.android.feature.contactdetails.credentials.ui.SsoHeaderViewModel
import com.renmero.mobile.android.feature.contactdetails.domain.ContactDetailsResolver
import com.renmero.mobile.android.feature.contactdetails.domain.ContactDetailsSaver
import com.renmero.mobile.android.feature.contactdetails.domain.ContactDetailsUpdater
import com.renmero.mobile.android.feature.contactdetails.domain.ContactDetailsValidator
import com.renmero.mobile.android.feature.contactdetails.domain.FormChangeDetector
import com.renmero.mobile.android.feature.contactdetails.domain.model.CheckboxField
import com.renmero.mobile.android.feature.contactdetails.domain.model.CompletedForm
import com.renmero.mobile.android.feature.contactdetails.domain.model.ContactDetailsForm
import com.renmero.mobile.android.feature.contactdetails.domain.model.Form
import com.renmero.mobile.android.feature.contactdetails.domain.model.Section
import com.renmero.mobile.android.feature.contactdetails.domain.model.SelectField
import com.renmero.mobile.android.feature.contactdetails.domain.model.TextField
import com.renmero.mobile.android.feature.contactdetails.domain.repository.ContactDetailsRepository
import com.renmero.mobile.android.feature.contactdetails.dynamic.ui.ContactDetailsDynamicViewModel
import com.renmero.mobile.android.feature.contactdetails.performancemonitoring.ContactDetailsPerformanceMonitor
import com.renmero.mobile.android.lib.auth.domain.LoginUseCase
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockTracker
import com.renmero.mobile.android.lib.performancemonitoring.Tracing
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The contact details page: saving a changed form asks for sign-in first; cancel closes the dialog, confirming submits the details (fields under their titles, a ticked checkbox as "true"). */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class ContactDetailsFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    private val submitted = mutableListOf<Any?>()
    private val loginFlags = mutableListOf<List<Boolean>>()

    /** Shows the page over a one-field form (email "ann@example.com") and submits it changed to "bea@example.com". */
    private fun showAndSubmitChangedEmail() = showAndSubmit(TextField("email", "Email", null, "ann@example.com", emptyList(), false, true)) {
        composeRule.onNodeWithTag("text_field_Email").performTextReplacement("bea@example.com")
    }

    /** Shows the page over a form of [fields], changes it by [change] and submits it. */
    private fun showAndSubmit(vararg fields: ContactDetailsForm, change: () -> Unit) {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val tracker = fake<PageViewTracker> { name -> if (name == "getEventFlow") emptyFlow<Any>() else null }
        val monitor = ContactDetailsPerformanceMonitor(fake<Tracing> { name -> if (name == "isTracing") false else null })
        val form = Form(listOf(Section(fields.toList(), null)), "Your details")
        val repository = Proxy.newProxyInstance(ContactDetailsRepository::class.java.classLoader, arrayOf(ContactDetailsRepository::class.java)) { _, m, args ->
            when (m.name) {
                "getDetails" -> form
                "submitDetails" -> { submitted += args!![0]; Unit }
                else -> null
            }
        } as ContactDetailsRepository
        val validator = ContactDetailsValidator()
        app.injectors = listOf(ContactDetailsFragmentComponent::class.java)
        app.viewModels = mapOf(
            SsoHeaderViewModel::class.java to { _ ->
                SsoHeaderViewModel(GetSsoCredentialsDetailsUseCase(CredentialsRepository(fake { null }, CredentialsDtoMapper(UrlQueryUtils(), StringToUriMapper()))), fake { 0 }, tracker, fake { null })
            },
            ContactDetailsDynamicViewModel::class.java to { _ ->
                ContactDetailsDynamicViewModel(
                    ErrorMessageProvider(app.resources), signedIn, fake<AuthPreferences> { name -> if (name == "isLoggedIn") true else null },
                    tracker, fake<ConfigModel> { null }, fake { null }, fake<ContentBlockTracker> { null },
                    ContactDetailsSaver(repository), ContactDetailsUpdater(repository), fake<DeepLinkLauncher> { null },
                    validator, ContactDetailsResolver(validator), FormChangeDetector(), monitor,
                    SaltNotificationManager(Dispatchers.Unconfined) { 0L },
                )
            },
        )
        val activity = HiltHostActivity.start()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, ContactDetailsFragment()).commitNow()

        composeRule.onNodeWithTag("contact_details_auth_dialog").assertDoesNotExist()
        change()
        composeRule.onNodeWithTag("dynamic_form_submit_button").performClick()
    }

    @Test
    fun savingAChangedFormAsksForSignInAndCancelClosesTheDialog() {
        showAndSubmitChangedEmail()

        composeRule.onNodeWithTag("contact_details_auth_dialog").assertExists()
        composeRule.onNodeWithTag("contact_details_auth_dialog_negative_button").performClick()
        composeRule.onNodeWithTag("contact_details_auth_dialog").assertDoesNotExist()
        assertEquals(emptyList<Any?>(), submitted)
    }

    @Test
    fun confirmingTheSignInSubmitsTheChangedDetails() {
        showAndSubmitChangedEmail()

        composeRule.onNodeWithTag("contact_details_auth_dialog_positive_button").performClick()
        composeRule.waitForIdle()

        composeRule.onNodeWithTag("contact_details_auth_dialog").assertDoesNotExist()
        assertEquals(listOf(CompletedForm(listOf(CompletedForm.CompletedField("email", "bea@example.com")))), submitted)
    }

    @Test
    fun fieldsShowTheirTitlesAndATickedCheckboxIsSubmittedAsTrue() {
        showAndSubmit(SelectField("salutation", listOf("Mr", "Ms"), "Title", "Mr", emptyList(), false, false), CheckboxField("news", "Newsletter", null, false, false)) {
            composeRule.onNodeWithTag("dropdown_Title").assertExists()
            composeRule.onNodeWithText("Newsletter").performClick()
        }
        composeRule.onNodeWithTag("contact_details_auth_dialog_positive_button").performClick()
        composeRule.waitForIdle()

        assertEquals(listOf(CompletedForm(listOf(CompletedForm.CompletedField("salutation", "Mr"), CompletedForm.CompletedField("news", "true")))), submitted)
    }

    /** OAuthLoginManager hands the three flags to AuthFlowRunner.login in order: reauthentication, registration, age check. */
    @Test
    fun confirmingTheSignInAsksForReauthenticationNotRegistration() {
        showAndSubmitChangedEmail()

        composeRule.onNodeWithTag("contact_details_auth_dialog_positive_button").performClick()
        composeRule.waitForIdle()

        assertEquals(listOf(listOf(true, false, false)), loginFlags)
    }

    private val signedIn = object : LoginUseCase {
        override fun observeAuthState(): Flow<LoginUseCase.AuthState> = emptyFlow()
        override val currentAuthState = LoginUseCase.AuthState.Authenticated
        override suspend fun login(code: String, state: String) = Result.success(Unit)
        override suspend fun login(
            silent: Boolean, retry: Boolean, fromCache: Boolean,
            onToken: (suspend (code: String) -> Unit)?, onAuthenticated: (() -> Unit)?,
        ) { loginFlags += listOf(silent, retry, fromCache) }
        override suspend fun getLoginIntent(silent: Boolean, retry: Boolean, fromCache: Boolean): Intent? = null
        override suspend fun awaitLoginResult() = Result.success(Unit)
    }
}
