// Stand-in for the compose-impression library (tv.abema.compose.impression, not served by Maven Central or Google):
// the state and modifier the app's lists call. An element counts as seen the first time it is laid out with part
// of it inside the window; each key is reported once for the life of its state.
// Not the project's own code.
package tv.abema.compose.impression

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned

class ImpressionState {
    private val seen = HashSet<Any>()

    /** Records [key]; true only the first time. */
    fun onSeen(key: Any): Boolean = seen.add(key)
}

@Composable
fun rememberImpressionState(): MutableState<ImpressionState> = remember { mutableStateOf(ImpressionState()) }

fun Modifier.impression(key: Any, state: ImpressionState, onImpression: () -> Unit): Modifier =
    onGloballyPositioned { coordinates ->
        val bounds = coordinates.boundsInWindow()
        if (coordinates.isAttached && bounds.width > 0f && bounds.height > 0f && state.onSeen(key)) onImpression()
    }
