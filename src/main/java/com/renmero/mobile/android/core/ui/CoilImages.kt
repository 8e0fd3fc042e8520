@file:JvmName("CoilImages")

package com.renmero.mobile.android.core.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil3.ImageLoader
import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImage
import coil3.compose.SubcomposeAsyncImageScope
import coil3.compose.rememberAsyncImagePainter

/*
 * coil's AsyncImage and SubcomposeAsyncImage, and DrawScope's default filter quality, for the
 * compiled-form ImageKt: their real JVM names carry value-class suffixes that Java cannot name.
 * The parameters are theirs, in their order, so ImageKt's flags keep their slots; the filter
 * quality is its raw value and the colour filter may be the bridge's renamed one.
 */

/** DrawScope.DefaultFilterQuality, as its raw value. */
val defaultFilterQuality: Int
    @JvmName("getDefaultFilterQuality") get() = DrawScope.DefaultFilterQuality.value

private fun filterQualityOf(raw: Int): FilterQuality =
    listOf(FilterQuality.None, FilterQuality.Low, FilterQuality.Medium, FilterQuality.High)
        .firstOrNull { it.value == raw } ?: DrawScope.DefaultFilterQuality

private fun colorFilterOf(colorFilter: Any?): ColorFilter? = androidx.compose.runtime.f0.unwrap(colorFilter) as ColorFilter?

@JvmName("asyncImage")
@Composable
fun coilAsyncImage(
    model: Any?,
    contentDescription: String?,
    imageLoader: ImageLoader,
    modifier: Modifier,
    placeholder: Painter?,
    error: Painter?,
    fallback: Painter?,
    onLoading: ((AsyncImagePainter.State.Loading) -> Unit)?,
    onSuccess: ((AsyncImagePainter.State.Success) -> Unit)?,
    onError: ((AsyncImagePainter.State.Error) -> Unit)?,
    alignment: Alignment,
    contentScale: ContentScale,
    alpha: Float,
    colorFilter: Any?,
    filterQuality: Int,
    clipToBounds: Boolean = true,
) {
    AsyncImage(
        model, contentDescription, imageLoader, modifier, placeholder, error, fallback, onLoading, onSuccess,
        onError, alignment, contentScale, alpha, colorFilterOf(colorFilter), filterQualityOf(filterQuality), clipToBounds,
    )
}

@Suppress("UNCHECKED_CAST")
@JvmName("subcomposeAsyncImage")
@Composable
fun coilSubcomposeAsyncImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier,
    transform: (AsyncImagePainter.State) -> AsyncImagePainter.State,
    onState: ((AsyncImagePainter.State) -> Unit)?,
    alignment: Alignment,
    contentScale: ContentScale,
    alpha: Float,
    colorFilter: Any?,
    filterQuality: Int,
    clipToBounds: Boolean = true,
    content: Any,
) {
    SubcomposeAsyncImage(
        model, contentDescription, modifier, transform, onState, alignment, contentScale, alpha,
        colorFilterOf(colorFilter), filterQualityOf(filterQuality), clipToBounds,
        androidx.compose.runtime.internal.BridgeLambdas.cast<@Composable SubcomposeAsyncImageScope.() -> Unit>(content),
    )
}

/** coil's rememberAsyncImagePainter(model) with its other parameters at their defaults. */
@JvmName("rememberAsyncImagePainter")
@Composable
fun coilRememberAsyncImagePainter(model: Any?): AsyncImagePainter = rememberAsyncImagePainter(model)
