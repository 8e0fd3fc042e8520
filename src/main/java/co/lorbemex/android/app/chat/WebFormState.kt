package co.lorbemex.android.app.chat

/**
 * How the last web form page load ended; currentState holds the latest.
 */
enum class WebFormState {
    SUCCESS,
    ERROR;

    companion object {
        @JvmStatic
        var currentState: WebFormState? = null
    }
}
