/*
 * Runs AiMealAssistantViewModel over a real repository and a canned MealAgentApi, all on
 * Dispatchers.Unconfined, and steps through one session. The session covers the opening greeting,
 * image selection, blank and padded input, a double send and two product actions. State is read
 * through a lambda that idles the main looper first. One-shot navigation events are read from the
 * current wrapper in the events flow.
 */
package com.renmero.mobile.android.feature.aimealassistant.ui

import android.app.Application
import android.net.Uri
import android.os.Looper
import com.renmero.mobile.android.core.common.domain.model.AuthState
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.core.util.time.TimeProvider
import com.renmero.mobile.android.feature.aimealassistant.data.AiMealAssistantCacheCleaner
import com.renmero.mobile.android.feature.aimealassistant.data.AiMealAssistantRepository
import com.renmero.mobile.android.feature.aimealassistant.data.SelectedImageProcessor
import com.renmero.mobile.android.feature.aimealassistant.data.datasource.network.MealAgentApi
import com.renmero.mobile.android.feature.aimealassistant.data.datasource.network.dto.MessageComponentDto
import com.renmero.mobile.android.feature.aimealassistant.data.datasource.network.dto.SendMessageRequestDto
import com.renmero.mobile.android.feature.aimealassistant.data.datasource.network.dto.SendMessageResponseDto
import com.renmero.mobile.android.feature.aimealassistant.data.datasource.network.dto.StartChatResponseDto
import com.renmero.mobile.android.feature.aimealassistant.data.mapper.MealAssistantMapper
import com.renmero.mobile.android.feature.aimealassistant.domain.model.AiMealAssistantModel
import com.renmero.mobile.android.feature.aimealassistant.domain.model.ChatMessage
import com.renmero.mobile.android.feature.aimealassistant.domain.model.ImageSource
import com.renmero.mobile.android.feature.aimealassistant.domain.usecase.ClearConversationUseCase
import com.renmero.mobile.android.feature.aimealassistant.domain.usecase.ObserveMealAssistantStateUseCase
import com.renmero.mobile.android.feature.aimealassistant.domain.usecase.SaveMealPlanUseCase
import com.renmero.mobile.android.feature.aimealassistant.domain.usecase.SendMealRequestUseCase
import com.renmero.mobile.android.lib.user.domain.usecase.ObserveUserLoggedInState
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.stub
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The assistant sheet's view model: it opens the chat, keeps at most two images, sends only non-blank input (trimmed, once),
 * and turns "browse products" into a search of the matched ingredients' texts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AiMealAssistantViewModelTest {

    @Test
    fun sendsSubmittableInputOnceAndSearchesMatchedIngredients() {
        val context = RuntimeEnvironment.getApplication()
        val sent = mutableListOf<String?>()
        // The API records each request's message and always answers with the same one-line text
        // reply.
        val api = object : MealAgentApi {
            override suspend fun startChat() = StartChatResponseDto("c1", "Hello")
            override suspend fun sendMessage(request: SendMessageRequestDto): SendMessageResponseDto {
                sent += request.message
                return SendMessageResponseDto("c1", listOf(MessageComponentDto.Text("Try pasta")))
            }
        }
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val repository = AiMealAssistantRepository(
            api, MealAssistantMapper(), SelectedImageProcessor(context),
            AiMealAssistantCacheCleaner(context, fake<TimeProvider> { name, _ -> if (name == "currentTimeMillis") 0L else null }),
            AppCoroutinesScope(scope, scope, scope),
            object : ObserveUserLoggedInState { override fun invoke() = MutableStateFlow(AuthState.AUTHORISED) },
        )
        // All three dispatcher slots are Unconfined, so view model coroutines run inline.
        val viewModel = AiMealAssistantViewModel(
            context.resources, AppCoroutinesDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
            ClearConversationUseCase(repository), SaveMealPlanUseCase(repository), SendMealRequestUseCase(repository),
            ObserveMealAssistantStateUseCase(repository), stub(), stub(), stub(),
        )
        // Idling the main looper first lets any work the view model posted there finish before
        // uiState is read.
        val state = { shadowOf(Looper.getMainLooper()).idle(); viewModel.uiState.value }
        val greeting = ChatMessage.AssistantMessage(AiMealAssistantModel.Text("Hello"))
        // Building the view model was enough to open the chat, so the greeting is the only
        // message.
        assertEquals(listOf(greeting), state().messages)

        // Three gallery images are offered, but only two are kept.
        viewModel.addImages((1..3).map { ImageSource.Gallery(Uri.parse("content://images/$it")) })
        assertEquals(2, state().selectedImages.size)
        // Removing index 1 before index 0 empties the selection without shifting an index that is
        // still to be removed. The user message later therefore carries no images.
        viewModel.removeImage(1)
        viewModel.removeImage(0)
        // Input that is only whitespace is not sent at all.
        viewModel.updateInputText("   ")
        viewModel.sendMessage()
        assertEquals(emptyList<String?>(), sent)

        // The padded text goes out trimmed. The second send finds the input already cleared, so
        // only one request is made.
        viewModel.updateInputText(" pasta ")
        viewModel.sendMessage()
        viewModel.sendMessage()
        assertEquals(listOf<String?>("pasta"), sent)
        assertEquals("", state().inputText)
        assertEquals(
            listOf(greeting, ChatMessage.UserMessage("pasta", emptyList()), ChatMessage.AssistantMessage(AiMealAssistantModel.Text("Try pasta"))),
            state().messages,
        )

        // The details event below is expected to carry p1, 1 and r1 from this product.
        val product = AiMealAssistantModel.ImportedMeal.Ingredient.Product("p1", "r1", "Eggs", 1, false, null, Money.parse("GBP 2.00"), null)
        val ingredients = listOf(
            AiMealAssistantModel.ImportedMeal.Ingredient("2 eggs, beaten", listOf(product)),
            AiMealAssistantModel.ImportedMeal.Ingredient("salt", emptyList()),
        )
        // This meal's only ingredient has no matched products, so no event is raised and the
        // events wrapper still holds null.
        viewModel.browseProducts(AiMealAssistantModel.ImportedMeal("Omelette", 1, 10, ingredients.drop(1)))
        assertEquals(null, viewModel.events.value.value)
        viewModel.browseProducts(AiMealAssistantModel.ImportedMeal("Omelette", 1, 10, ingredients))
        // Only the ingredient with a product is searched, and its text loses the comma: 2 eggs,
        // beaten becomes 2 eggs beaten.
        assertEquals(IngredientSearchEvent("2 eggs beaten"), viewModel.events.value.getContentIfNotHandled())
        viewModel.onProductClicked(product)
        // The product click raises a new event, which getContentIfNotHandled reads as not yet
        // handled.
        assertEquals(ShowProductDetailsEvent("p1", 1, "r1"), viewModel.events.value.getContentIfNotHandled())
    }
}
