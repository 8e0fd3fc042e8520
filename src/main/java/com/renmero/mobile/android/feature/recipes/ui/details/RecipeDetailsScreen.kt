/*
 * Builds the recipe details screen. RecipeDetailsScreen wires the view model's state, a resume
 * hook and the event stream into the UI. RecipeDetailsNavigator turns one-shot events into
 * navigation, and RecipeDetailsContent picks an error, loading, not-found or success layout from
 * the view state. The success layout splits on the reported screen width: compact widths get a
 * single stacked column and other widths get side-by-side rows. User actions go back to the view
 * model through RecipeDetailsCallbacks, which the view model itself implements, while navigation
 * side effects arrive separately as events.
 */
package com.renmero.mobile.android.feature.recipes.ui.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.semantics.traversalIndex
import androidx.fragment.app.Fragment
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.core.DrawableIds
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.common.ui.ScaffoldInnerPadding
import com.renmero.mobile.android.core.ui.OspTheme
import com.renmero.mobile.android.core.ui.RootContentScreen
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.EmptyStateScreen
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.ErrorScreen
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.recipes.domain.model.RecipeDetails
import com.renmero.mobile.android.feature.recipes.ui.RecipesDestinations
import com.renmero.mobile.android.feature.recipes.ui.composables.CompactRecipeInfoCards
import com.renmero.mobile.android.feature.recipes.ui.composables.IngredientsCard
import com.renmero.mobile.android.feature.recipes.ui.composables.MediumRecipeInfoCards
import com.renmero.mobile.android.feature.recipes.ui.composables.MethodCard
import com.renmero.mobile.android.feature.recipes.ui.composables.RecipeDetailsImage
import com.renmero.mobile.android.feature.recipes.ui.composables.RecipeSaveAndShareCard
import com.renmero.mobile.android.feature.recipes.ui.composables.RecipeTitleAndDescriptionCard
import com.renmero.mobile.android.lib.auth.domain.AuthLoginHandler
import com.renmero.mobile.android.salt.components.button.ButtonStyle2
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.theme.SaltTheme
import kotlinx.coroutines.flow.Flow

/**
 * The view model defaults to a Hilt-provided instance. resolveFragment is called when the
 * navigator's effect starts rather than during composition.
 */
@Composable
internal fun RecipeDetailsScreen(
    viewModel: RecipeDetailsViewModel = hiltViewModel(),
    resolveFragment: () -> Fragment,
    navigateTo: (RecipesDestinations) -> Unit,
) {
    OspTheme {
        // State is collected only while the lifecycle is at least STARTED. When the screen becomes
        // visible again it renders the latest value.
        val state by viewModel.state.collectAsStateWithLifecycle()
        // onInitialise runs on every ON_RESUME, not just the first. Returning from login, the
        // share chooser or any other activity triggers it again.
        LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
            viewModel.onInitialise()
        }
        // The navigator is composed ahead of the content and independently of it. Events are
        // therefore collected whatever the view state is, including when toViewState is null.
        RecipeDetailsNavigator(
            loginLauncher = viewModel.loginLauncher,
            resolveFragment = resolveFragment,
            navigate = viewModel::navigate,
            eventFlow = viewModel.events,
            navigateTo = navigateTo,
        )
        // A null view state renders no content at all, leaving only the theme and the event
        // collection active.
        state.toViewState?.let { viewState ->
            RecipeDetailsContent(
                viewState = viewState,
                callbacks = viewModel,
            )
        }
    }
}

/**
 * Runs a single coroutine for as long as this composable stays in composition. Leaving composition
 * cancels it and stops all event handling.
 */
@Composable
internal fun RecipeDetailsNavigator(
    loginLauncher: AuthLoginHandler,
    resolveFragment: () -> Fragment,
    navigate: (Navigator.Route) -> Unit,
    eventFlow: Flow<EventState<RecipeDetailsViewModel.RecipeDetailsEvent>>,
    navigateTo: (RecipesDestinations) -> Unit,
) {
    // The constant key means the effect starts once and is never restarted on recomposition. The
    // callbacks and flow captured at first launch stay in use even if later recompositions pass
    // new ones.
    LaunchedEffect("RecipeDetailsNavigator") {
        // Resolving the fragment inside the effect keeps the lookup out of composition. The same
        // fragment instance then serves every event until the effect is cancelled.
        val fragment = resolveFragment()
        // Only events that were not handled yet are passed on.
        NavigationEventFlowMapper(eventFlow).collect(
            NavigationEventCollector(navigate, fragment, loginLauncher, navigateTo),
        )
    }
}

/**
 * The caller's modifier goes to whichever branch is shown, and each branch adds its own test tag.
 */
@Composable
internal fun RecipeDetailsContent(
    modifier: Modifier = Modifier,
    viewState: RecipeDetailsState.ViewState,
    callbacks: RecipeDetailsCallbacks,
) {
    when (viewState) {
        RecipeDetailsState.ViewState.Error -> {
            ErrorScreen(
                modifier = modifier.testTag("recipe-details-error-screen"),
                onRetry = { callbacks.onClose() },
            )
        }

        RecipeDetailsState.ViewState.Loading -> {
            // The string is resolved here because stringResource is composable and cannot be
            // called inside the semantics block.
            val loadingDescription = stringResource(ResourceIds.loading_content_description)
            RecipeDetailsLoadingScreen(
                modifier
                    .fillMaxSize()
                    .testTag("recipe-details-loading-screen")
                    .semantics {
                        // An assertive live region makes accessibility services announce the
                        // loading description as soon as it appears, interrupting other speech.
                        liveRegion = LiveRegionMode.Assertive
                        contentDescription = loadingDescription
                    },
            )
        }

        RecipeDetailsState.ViewState.RecipeNotFoundExceptionError -> {
            RecipeDetailsNotFoundErrorScreen(
                modifier = modifier.testTag("recipe_details_not_found_error_screen"),
                onButtonClick = { callbacks.onSaveClick() },
            )
        }

        is RecipeDetailsState.ViewState.Success -> {
            RecipeDetailsSuccessScreen(
                recipeDetails = viewState.recipeDetails,
                callbacks = callbacks,
                modifier = modifier,
            )
        }
    }
}

/**
 * The whole column scrolls vertically, so long ingredient and method content extends the
 * scrollable height instead of being limited to the viewport.
 */
@Composable
fun RecipeDetailsSuccessScreen(
    recipeDetails: RecipeDetails,
    callbacks: RecipeDetailsCallbacks,
    modifier: Modifier = Modifier,
) {
    // The second value supplied by RootContentScreen is ignored. verticalScroll is applied before
    // padding, so the vertical padding sits inside the scrolled content and scrolls away with it.
    RootContentScreen(modifier) { contentModifier, _, screenWidthSize ->
        val screenModifier = contentModifier
            .verticalScroll(rememberScrollState())
            .padding(vertical = SaltTheme.spacing.large)
            .semantics {
                // Exposes test tags as resource ids, so UI Automator style tests can find the
                // tagged nodes in this subtree.
                testTagsAsResourceId = true
                // As a traversal group with index 2f, this content receives accessibility focus
                // after sibling groups with lower indices and is finished before focus moves on.
                isTraversalGroup = true
                traversalIndex = 2f
            }
            .testTag("recipe-details-success-screen")
        // For example, a COMPACT width places the stacked children medium spacing apart, while
        // every other width class uses large spacing.
        val spacing = if (screenWidthSize == ScaffoldInnerPadding.COMPACT) {
            SaltTheme.spacing.medium
        } else {
            SaltTheme.spacing.large
        }
        Column(
            modifier = screenModifier,
            verticalArrangement = Arrangement.spacedBy(spacing),
        ) {
            // The chosen composition emits its children directly into this Column, so each child
            // is separated by the spacing computed above.
            if (screenWidthSize == ScaffoldInnerPadding.COMPACT) {
                RecipeDetailsCompactComposition(recipeDetails, callbacks)
            } else {
                RecipeDetailsMediumComposition(recipeDetails, callbacks)
            }
        }
    }
}

/**
 * Stacks the image, title card, shop button, save-and-share card, info cards, ingredients and
 * method in one column. The title card is capped at two lines here, against four in the wider
 * layout.
 */
@Composable
fun RecipeDetailsCompactComposition(
    recipeDetails: RecipeDetails,
    callbacks: RecipeDetailsCallbacks,
) {
    RecipeDetailsImage(image = recipeDetails.recipeImage)
    // formatDateTime is called during composition, so it runs again on every recomposition of this
    // composable.
    RecipeTitleAndDescriptionCard(
        title = recipeDetails.title,
        description = recipeDetails.description,
        metadata = callbacks.formatDateTime(recipeDetails.publishedDate),
        subtitle = recipeDetails.author,
        maxLines = 2,
    )
    // The test tag matches the one in the medium layout, so tests can find the button in either
    // width class.
    val shopButtonModifier = Modifier.fillMaxWidth().testTag("recipe-details-shop-for-ingredients")
    val shopButtonText = stringResource(ResourceIds.recipe_details_shop_for_ingredients)
    SaltButton(
        ButtonStyle2.Primary,
        { callbacks.showMessage(recipeDetails.title) },
        shopButtonModifier,
        shopButtonText,
    )
    RecipeSaveAndShareCard(
        Modifier.testTag("recipe-details-save-and-share"),
        recipeDetails.isSaved,
        { callbacks.onRetry() },
        { callbacks.onShareClick() },
    )
    CompactRecipeInfoCards(infoCards = recipeInfoCards(recipeDetails))
    IngredientsCard(ingredients = recipeDetails.ingredients)
    MethodCard(method = recipeDetails.method)
}

/**
 * Emits three children into the caller's Column. These are a row pairing the image with the title
 * and actions, the full-width info cards, and a row pairing ingredients with the method.
 */
@Composable
fun RecipeDetailsMediumComposition(
    recipeDetails: RecipeDetails,
    callbacks: RecipeDetailsCallbacks,
) {
    Row(horizontalArrangement = Arrangement.spacedBy(SaltTheme.spacing.large)) {
        // Equal weights give the image and the column beside it half each of the row width that
        // remains after spacing.
        RecipeDetailsImage(Modifier.weight(1f), recipeDetails.recipeImage)
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.large),
        ) {
            RecipeTitleAndDescriptionCard(
                title = recipeDetails.title,
                description = recipeDetails.description,
                metadata = callbacks.formatDateTime(recipeDetails.publishedDate),
                subtitle = recipeDetails.author,
                maxLines = 4,
            )
            val shopButtonModifier = Modifier.fillMaxWidth().testTag("recipe-details-shop-for-ingredients")
            val shopButtonText = stringResource(ResourceIds.recipe_details_shop_for_ingredients)
            SaltButton(
                ButtonStyle2.Primary,
                { callbacks.showMessage(recipeDetails.title) },
                shopButtonModifier,
                shopButtonText,
            )
            RecipeSaveAndShareCard(
                Modifier.testTag("recipe-details-save-and-share"),
                recipeDetails.isSaved,
                { callbacks.onRetry() },
                { callbacks.onShareClick() },
            )
        }
    }
    // Sits outside both rows, so it spans the full width between them.
    MediumRecipeInfoCards(infoCards = recipeInfoCards(recipeDetails))
    Row(horizontalArrangement = Arrangement.spacedBy(SaltTheme.spacing.large)) {
        IngredientsCard(Modifier.weight(1f), recipeDetails.ingredients)
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.large),
        ) {
            MethodCard(method = recipeDetails.method)
        }
    }
}

/**
 * The click defaults to a no-op, so the screen can be shown without an action. The padding is
 * appended after the caller's modifier chain.
 */
@Composable
fun RecipeDetailsNotFoundErrorScreen(
    modifier: Modifier = Modifier,
    onButtonClick: () -> Unit = {},
) {
    EmptyStateScreen(
        modifier.padding(SaltTheme.spacing.large),
        stringResource(ResourceIds.recipe_details_not_found_title),
        DrawableIds.recipe_details_not_found_icon,
        SaltTheme.colors.iconDefault,
        description = stringResource(ResourceIds.recipe_details_not_found_description),
        buttonText = stringResource(ResourceIds.recipe_details_not_found_button),
        onButtonClick = onButtonClick,
    )
}
