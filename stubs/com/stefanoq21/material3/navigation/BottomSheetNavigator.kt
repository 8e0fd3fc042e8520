// Stand-in for the material3-navigation library (com.stefanoq21.material3.navigation), which no
// registry the build reaches serves: a Navigation Compose navigator whose destinations show in a
// Material 3 modal bottom sheet. Only the members the app calls: rememberBottomSheetNavigator,
// ModalBottomSheetLayout and NavGraphBuilder.bottomSheet<T>.
// Not the project's own code.
package com.stefanoq21.material3.navigation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.Navigator
import androidx.navigation.NavigatorState
import androidx.navigation.compose.LocalOwnersProvider
import androidx.navigation.get
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Keeps the bottom sheet destinations of a NavController's back stack; the topmost one is shown
 * by [ModalBottomSheetLayout].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Navigator.Name("bottomSheet")
class BottomSheetNavigator(val sheetState: SheetState) : Navigator<BottomSheetNavigator.Destination>() {

    // The NavHost attaches the navigator when it sets its graph; the layout may read the stack
    // before that (a NavHost inside a Scaffold composes later), so until then it is empty.
    private var attached by mutableStateOf(false)

    internal val backStack get() = if (attached) state.backStack else MutableStateFlow(emptyList())

    override fun onAttach(state: NavigatorState) {
        super.onAttach(state)
        attached = true
    }

    override fun createDestination(): Destination = Destination(this) { }

    override fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?, navigatorExtras: Extras?) {
        entries.forEach { state.push(it) }
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        state.pop(popUpTo, savedState)
    }

    internal fun dismiss(entry: NavBackStackEntry) {
        popBackStack(entry, false)
    }

    @NavDestination.ClassType(Composable::class)
    class Destination(
        navigator: BottomSheetNavigator,
        internal val content: @Composable ColumnScope.(NavBackStackEntry) -> Unit,
    ) : NavDestination(navigator)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun rememberBottomSheetNavigator(
    skipPartiallyExpanded: Boolean = false,
    confirmValueChange: (SheetValue) -> Boolean = { true },
): BottomSheetNavigator {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded, confirmValueChange)
    return remember(sheetState) { BottomSheetNavigator(sheetState) }
}

/**
 * Draws [content] (the NavHost) and, over it, the topmost bottom sheet destination in a modal
 * bottom sheet; dismissing the sheet pops that destination.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModalBottomSheetLayout(
    bottomSheetNavigator: BottomSheetNavigator,
    modifier: Modifier = Modifier,
    containerColor: Color = BottomSheetDefaults.ContainerColor,
    scrimColor: Color = BottomSheetDefaults.ScrimColor,
    dragHandle: @Composable (() -> Unit)? = { BottomSheetDefaults.DragHandle() },
    content: @Composable () -> Unit,
) {
    Box(modifier) {
        content()
    }
    val backStack by bottomSheetNavigator.backStack.collectAsState()
    val entry = backStack.lastOrNull() ?: return
    val destination = entry.destination as BottomSheetNavigator.Destination
    val saveableStateHolder = rememberSaveableStateHolder()
    ModalBottomSheet(
        onDismissRequest = { bottomSheetNavigator.dismiss(entry) },
        sheetState = bottomSheetNavigator.sheetState,
        containerColor = containerColor,
        scrimColor = scrimColor,
        dragHandle = dragHandle,
    ) {
        entry.LocalOwnersProvider(saveableStateHolder) {
            destination.content(this, entry)
        }
    }
}

class BottomSheetNavigatorDestinationBuilder(
    private val sheetNavigator: BottomSheetNavigator,
    route: KClass<*>,
    typeMap: Map<KType, @JvmSuppressWildcards NavType<*>>,
    private val content: @Composable ColumnScope.(NavBackStackEntry) -> Unit,
) : NavDestinationBuilder<BottomSheetNavigator.Destination>(sheetNavigator, route, typeMap) {

    override fun instantiateDestination(): BottomSheetNavigator.Destination =
        BottomSheetNavigator.Destination(sheetNavigator, content)
}

/** Adds a bottom sheet destination for the route type [T]. */
inline fun <reified T : Any> NavGraphBuilder.bottomSheet(
    typeMap: Map<KType, @JvmSuppressWildcards NavType<*>> = emptyMap(),
    noinline content: @Composable ColumnScope.(NavBackStackEntry) -> Unit,
) {
    destination(
        BottomSheetNavigatorDestinationBuilder(provider[BottomSheetNavigator::class], T::class, typeMap, content)
    )
}
