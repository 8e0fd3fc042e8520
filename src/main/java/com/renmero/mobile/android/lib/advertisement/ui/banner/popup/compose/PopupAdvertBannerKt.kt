package com.renmero.mobile.android.lib.advertisement.ui.banner.popup.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.constraintlayout.compose.ConstraintLayout
import coil3.compose.AsyncImagePainter.State
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import com.renmero.mobile.android.core.DimenIds
import com.renmero.mobile.android.core.DrawableIds
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ui.DimenIds as UiDimens
import com.renmero.mobile.android.core.util.image.ImageRequestExtensions
import com.renmero.mobile.android.lib.advertisement.AdvertisementDimens
import com.renmero.mobile.android.lib.advertisement.domain.model.PopupAdvert
import com.renmero.mobile.android.lib.advertisement.ui.banner.advertising.compose.LoadingLottieAnimationViewKt
import com.renmero.mobile.android.salt.components.button.ButtonIconSize
import com.renmero.mobile.android.salt.components.button.ButtonSize
import com.renmero.mobile.android.salt.components.button.ButtonStyle
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.theme.SaltTheme

@Composable
fun PopupAdvertBanner(
    modifier: Modifier = Modifier,
    popupAdvert: PopupAdvert,
    onPopupClick: () -> Unit,
    onPopupLoad: () -> Unit,
    onCloseButtonClick: () -> Unit,
) {
    PopupAdvertBannerContainer(
        modifier = modifier.testTag("popup_advert"),
    ) {
        val resolution = popupAdvert.image.resolution
        // Float divided by Int gives a float ratio; for example, a 1200 by 600 image gives 2.0, so
        // a 360dp wide banner is laid out 180dp tall for both the skeleton and the content.
        val imageRatio = resolution.width.toFloat() / resolution.height
        val contentModifier = Modifier
            .fillMaxWidth()
            .aspectRatio(imageRatio)
        // Keyed by the image URL, so a different advert resets the state to Empty and shows the
        // skeleton again until its own image settles.
        var imageState by remember(popupAdvert.image.url) { mutableStateOf<State>(State.Empty) }
        // The request is built from the current context with the advert's image URL and goes
        // through ImageRequestExtensions.setSkipAuthHeader with true before being built.
        val imageRequest = ImageRequestExtensions.setSkipAuthHeader(
            ImageRequest.Builder(LocalContext.current).data(popupAdvert.image.url),
            true,
        ).build()
        // The painter is remembered before the branch below, so the same instance and its onState
        // callback persist when the skeleton is swapped for the content that draws it. Each state
        // it reports is written to imageState, and that write recomposes this block.
        val painter = rememberAsyncImagePainter(
            model = imageRequest,
            onState = {
                imageState = it
            },
        )
        // The content replaces the skeleton once the image has either loaded or failed.
        val isLoaded = imageState is State.Success || imageState is State.Error
        // The effect restarts whenever isLoaded changes, so onPopupLoad runs once per switch to
        // true. Because Error also counts as loaded, the callback fires even when the image fails.
        // A URL change resets the state and can fire it again.
        LaunchedEffect(isLoaded) {
            if (isLoaded) {
                onPopupLoad()
            }
        }
        // On Error the content branch is still used, so the close button stays on screen even
        // without a picture.
        if (isLoaded) {
            PopupAdvertBannerContent(
                modifier = contentModifier,
                painter = painter,
                altText = popupAdvert.analyticsName,
                onPopupClick = onPopupClick,
                onCloseButtonClick = onCloseButtonClick,
            )
        } else {
            PopupAdvertBannerSkeleton(
                modifier = contentModifier,
            )
        }
    }
}

@Composable
fun PopupAdvertBannerContainer(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // Only the top corners are rounded. The clip keeps the cropped image inside the same shape
    // that the Card draws.
    val shape = RoundedCornerShape(
        topStart = dimensionResource(id = DimenIds.dimenIdThird),
        topEnd = dimensionResource(id = DimenIds.dimenIdThird),
    )
    // The width is capped at the banner width, so children using fillMaxWidth stretch only up to
    // that limit. The transparent background leaves just the content and the elevation shadow
    // visible.
    Card(
        modifier = modifier
            .widthIn(max = dimensionResource(id = AdvertisementDimens.BANNER_WIDTH))
            .clip(shape),
        shape = shape,
        backgroundColor = Color.Transparent,
        elevation = dimensionResource(id = UiDimens.cardElevation),
        content = content,
    )
}

@Composable
fun PopupAdvertBannerContent(
    modifier: Modifier,
    painter: Painter,
    altText: String,
    onPopupClick: () -> Unit,
    onCloseButtonClick: () -> Unit,
) {
    // The advert's analytics name is formatted into the localized description. It is applied
    // through the semantics modifier below, while the Image's own contentDescription is left null.
    val imageAlt = stringResource(id = ResourceIds.res_popup_advert_x_content_description, altText)
    ConstraintLayout(
        modifier = modifier.fillMaxWidth(),
        content = {
            val (image, closeButton) = createRefs()

            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .testTag("popup_advert-image")
                    .constrainAs(image) {
                        // Linking all four sides to the parent centres the image across the whole
                        // layout, which the caller's modifier sizes to the image's aspect ratio.
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
                    .fillMaxWidth()
                    .semantics {
                        contentDescription = imageAlt
                    }
                    .clickable(onClick = onPopupClick),
                contentScale = ContentScale.Crop,
            )
            SaltButton(
                style = ButtonStyle.TertiaryContrast,
                onClick = onCloseButtonClick,
                modifier = Modifier
                    .testTag("popup_advert-close")
                    .padding(SaltTheme.spacing.inset)
                    .semantics {
                        // Exposes the test tags as resource IDs so UI automation tools outside
                        // Compose can find the close button.
                        testTagsAsResourceId = true
                    }
                    .constrainAs(closeButton) {
                        // Pinned to the top-end corner. Being declared after the image, it is
                        // drawn over it and takes the taps in its own area.
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    },
                text = stringResource(id = ResourceIds.res_close),
                size = ButtonSize.S,
                iconSize = ButtonIconSize.XS,
                leadingIcon = painterResource(id = DrawableIds.salt_ic_close_small),
            )
        },
    )
}

@Composable
fun PopupAdvertBannerSkeleton(
    modifier: Modifier,
) {
    // Draws the loading animation in the space the image will take, tagged for tests, using the
    // same modifier that sizes the content.
    LoadingLottieAnimationViewKt.loadingLottieAnimation(
        androidx.compose.ui.r.of(modifier.testTag("popup_advert-skeleton")),
        androidx.compose.runtime.r.of(currentComposer),
        0,
    )
}
