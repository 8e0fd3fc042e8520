/*
 * Holds the latest trimmed input and loads the manager's stored request text into the view unless
 * input already exists.
 */
package co.lorbemex.android.smartaction.ui.text

import co.lorbemex.android.smartaction.manager.SmartActionManager

internal class TextRequestPresenter(val view: TextRequestContract.View, val fromSmartAction: Boolean) : TextRequestContract.Presenter {

    var inputText: String? = null

    fun prefillText() {

        // Existing input means the user already typed or it was already prefilled.
        if (!inputText.isNullOrEmpty()) {
            return
        }

        val text = SmartActionManager.getTextRequestText()
        inputText = text
        view.setInputText(text.orEmpty())
    }
}
