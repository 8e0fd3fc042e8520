/*
 * Draws a card-shaped, clickable image component and reports when it has been seen. The caller's
 * selector picks the image to show, and Coil loads it at original size. A loading animation
 * appears until the painter leaves its Empty or Loading state, then the image is shown and the
 * impression callback fires. The container supplies the shared card shape, background and
 * elevation.
 */
package com.renmero.mobile.android.core.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImage
import coil3.compose.SubcomposeAsyncImageContent
import coil3.request.ImageRequest
import coil3.size.Size
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.domain.model.shopinshop.Component
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ComponentImage
import com.renmero.mobile.android.core.ui.utils.LoadingLottieAnimationView
import com.renmero.mobile.android.salt.theme.SaltTheme

/**
 * Clicks reach onClick only when the component's targetUri is not blank. The test tag combines the
 * prefix and id, so a component with id 42 and the default prefix gets "lead_image_42".
 */
@Composable
fun LeadImage(component: Component, modifier: Modifier = Modifier, onClick: (Component) -> Unit, onComponentImpression: (Component) -> Unit, imageSelector: (Component) -> ComponentImage?, contentScale: ContentScale = ContentScale.FillWidth, testTagPrefix: String = "lead_image") {
    LeadImageContainer(
        modifier = modifier
            .focusable()
            .testTag("${testTagPrefix}_${component.id}")
            .clip(SaltTheme.shapes.card),
        content = {
            val image = imageSelector(component)
            SubcomposeAsyncImage(
                model = ImageRequest.Builder(LocalContext.current).size(Size.ORIGINAL).data(image?.url).build(),
                contentDescription = image?.altText?.let {
                    // Empty alt text falls back to a generic description. A null image or null
                    // altText skips this lambda and leaves the description null.
                    if (it.isEmpty()) stringResource(ResourceIds.leadImageContentDescription) else it
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(enabled = component.targetUri.isNotBlank(), onClick = { onClick(component) }),
                contentScale = contentScale,
                content = {
                    val state by painter.state.collectAsState()
                    // Shows a loading animation until the image has been resolved, then reports the impression once.
                    if (state !is AsyncImagePainter.State.Loading && state !is AsyncImagePainter.State.Empty) {
                        // Both Success and Error states reach this branch, so the impression is
                        // reported even when loading fails.
                        SubcomposeAsyncImageContent()
                        // Runs once each time this branch enters composition. If the state returns
                        // to Loading and then resolves again, the impression is reported again.
                        LaunchedEffect(Unit) { onComponentImpression(component) }
                    } else {
                        // Shown for both the Empty and the Loading state.
                        LoadingLottieAnimationView()
                    }
                },
            )
        },
    )
}

/**
 * Wraps content in a full-width, focusable card clipped to the theme's card shape.
 */
@Composable
fun LeadImageContainer(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    val shape = SaltTheme.shapes.card
    // The same shape is used both for the clip and for the card, so its background and elevation
    // shadow follow the clipped outline.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .focusable()
            .clip(shape),
        shape = shape,
        backgroundColor = SaltTheme.colors.cardBackground,
        elevation = dimensionResource(DimenIds.cardElevation),
        content = content,
    )
}
