/*
 * An end-to-end test that starts the app signed in, with the local server's ai_meal_assistant
 * feature on, and works the meal assistant through its drawn semantics nodes. It taps the toolbar
 * button found by content description, waits for a greeting with the customer's first name, types
 * a request into the text field, sends it, and waits for the returned meal title and one of its
 * ingredients.
 */
package com.renmero.mobile.android.feature.aimealassistant

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.drawnNode
import com.renmero.mobile.android.testing.tap
import com.renmero.mobile.android.testing.text
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The AI meal assistant as a signed-in user opens it from the home page's toolbar (the stand-in's ai_meal_assistant flag
 * on): the sheet greets the user, and asking for a meal shows the stand-in's recipe with its ingredients.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class AiMealAssistantJobTest {

    /**
     * The rule provides the local server and the app starter. The flag below has to be set before
     * start() is called.
     */
    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun askingForAMealShowsTheSuggestedMeal() {
        app.server.state.features += "ai_meal_assistant"
        val main = app.start()
        // The toolbar button is matched by a content description that contains the resource
        // string, not one that equals it.
        val button = main.getString(ResourceIds.aiMealAssistantButtonDescription)
        main.tap(app.await("the assistant's toolbar button") {
            drawnNode { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(button) == true }
        })
        // The greeting is built from the first name in the server's customer state, so changing
        // that data changes the expected text.
        app.await("the assistant's greeting") { drawnNode { it.text().startsWith("Hello ${app.server.state.customer.firstName}") } }

        val input = app.await("the message field") { drawnNode { SemanticsActions.SetText in it.config } }
        // Text is entered by invoking the field's SetText semantics action directly. The action is
        // nullable, hence the !!.
        input.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Something with pasta"))
        main.tap(app.await("the send button") { drawnNode { it.text() == "Send" } })
        // Both the meal title and the ingredient must match a node's text exactly.
        app.await("the suggested meal") { drawnNode { it.text() == "Tomato pasta" } }
        app.await("its ingredients") { drawnNode { it.text() == "200 g penne pasta" } }
    }
}
