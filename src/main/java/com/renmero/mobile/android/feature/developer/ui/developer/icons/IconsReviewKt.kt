/*
 * A developer screen that finds the vector drawables among the app's drawable resources and lays
 * them out in an adaptive grid, drawing each one through a chosen rendering path. collectIcons
 * reads the static int fields of DrawableIds by reflection and opens each resource as XML. It
 * keeps only resources whose root tag is "vector", using skipToStartTag to reach that tag. The
 * screen holds two pieces of state, a palette index and a Mode, and two buttons cycle them. Every
 * cell reads both values, so pressing either button redraws the whole grid.
 */
package com.renmero.mobile.android.feature.developer.ui.developer.icons

import android.content.Context
import android.content.res.ColorStateList
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.renmero.mobile.android.core.DimenIds
import com.renmero.mobile.android.core.DrawableIds
import com.renmero.mobile.android.core.ui.salt.legacy.BottomSheetTitle
import com.renmero.mobile.android.salt.components.box.SaltBox
import com.renmero.mobile.android.salt.components.button.ButtonStyle
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.theme.SaltTheme
import com.renmero.mobile.android.salt.theme.elevationShadow3

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

@Composable
fun IconsReviewScreen(onBack: () -> Unit = {}) {
    val context = LocalContext.current

    // Keyed on context, and the derived state reads no snapshot state, so the reflection and XML
    // scan runs once per context, on the composing thread, the first time the value is read.
    val vectorIcons by remember(context) {
        derivedStateOf { collectIcons(context) }
    }

    // Tints cycled by the "Tint all icons" button; Unspecified leaves the icons untinted
    val palette = listOf(
        Color.Unspecified,
        SaltTheme.colors.borderBase100,
        SaltTheme.colors.borderBase200,
        SaltTheme.colors.borderBase300,
    )
    // Index into palette; 0 is Color.Unspecified, so icons start untinted. With four entries the
    // button steps 0→1→2→3, and then (3+1) % 4 wraps back to 0.
    var tintIndex by remember { mutableIntStateOf(0) }
    // Starts at Compose, the first enum entry.
    var mode by remember { mutableStateOf(Mode.entries.first()) }

    Column(
        modifier = Modifier
            .background(SaltTheme.colors.borderBase)
            .fillMaxSize()
    ) {
        BottomSheetTitle(
            title = "Icons Review",
            onCloseClick = onBack,
        )

        // Adaptive(100.dp) fits as many columns of at least 100dp as the width allows, and
        // weight(1f) gives the grid all the height left above the button panel.
        LazyVerticalGrid(
            columns = GridCells.Adaptive(100.dp),
            contentPadding = PaddingValues(SaltTheme.spacing.standard),
            modifier = Modifier
                .weight(1f),
            horizontalArrangement = Arrangement.spacedBy(SaltTheme.spacing.small),
            verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.small),
        ) {
            // Each pair from collectIcons is destructured into the field name, used as the label,
            // and the resource id.
            items(vectorIcons) { (name, resId) ->
                SaltBox {
                    // Changing mode swaps the composable in every cell, so View-based cells are
                    // created afresh rather than updated.
                    when (mode) {
                        Mode.Compose -> IconCompose(name = name, resId = resId, tintColor = palette[tintIndex])
                        Mode.ImageView -> IconView(name = name, resId = resId, tintColor = palette[tintIndex])
                        Mode.Both -> BothComposable(name = name, resId = resId, tintColor = palette[tintIndex])
                        Mode.CompoundImage -> IconCompoundImage(
                            name = name,
                            resId = resId,
                            tintColor = palette[tintIndex]
                        )
                    }
                }
            }
        }

        Column(
            verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.small),
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxWidth()
                .elevationShadow3()
                .background(SaltTheme.colors.background)
                .padding(SaltTheme.spacing.small)
        ) {
            SaltButton(
                style = ButtonStyle.Action,
                text = "Tint all icons",
                onClick = { tintIndex = (tintIndex + 1) % palette.size },
                modifier = Modifier
                    .widthIn(min = 400.dp, max = 600.dp),
            )
            val modes = Mode.entries
            // Wraps around the enum: from CompoundImage (index 3), (3+1) % 4 = 0 gives Compose.
            // The button label names the mode it will switch to, not the current one.
            val nextMode = modes[(modes.indexOf(mode) + 1) % modes.size]
            SaltButton(
                style = ButtonStyle.Action,
                text = "Switch to $nextMode",
                onClick = { mode = nextMode },
                modifier = Modifier
                    .widthIn(min = 400.dp, max = 600.dp),
            )
        }

    }
}

/**
 * Returns (field name, resource id) pairs for drawables whose XML root is <vector>. Fields whose
 * names start with "abc_" are skipped before any lookup. Any exception drops that field silently,
 * for example a non-int field, a resource that getXml cannot open as XML, or a parse failure.
 */
fun collectIcons(context: Context): List<Pair<String, Int>> {
    val vectorIcons = mutableListOf<Pair<String, Int>>()
    DrawableIds::class.java.declaredFields.forEach { field ->
        if (field.name.startsWith("abc_")) return@forEach
        try {
            // A null receiver works because the fields read are static. A non-static or non-int
            // field throws here, and the catch below absorbs it.
            val resId = field.getInt(null)
            val resources = context.resources
            val xml = resources.getXml(resId)
            // The finally block closes the parser even when skipToStartTag throws, so a failing
            // resource still releases it before the outer catch runs.
            val firstTag = try { skipToStartTag(xml).name } finally { xml.close() }
            // Only the root tag is checked, so the file's other contents are never parsed.
            if (firstTag == "vector") {
                vectorIcons.add(field.name to resId)
            }
        } catch (e: Exception) { /* ignore */
        }
    }
    return vectorIcons
}

// Advances the parser to the first start tag
fun skipToStartTag(parser: XmlPullParser): XmlPullParser {
    // next() is called before the first check, so the parser's current event is never inspected.
    // On a freshly opened parser that event is the document start.
    var eventType = parser.next()
    while (eventType != XmlPullParser.START_TAG && eventType != XmlPullParser.END_DOCUMENT) {
        eventType = parser.next()
    }
    // Reaching the end without a start tag is reported as an exception, which collectIcons treats
    // like any other unreadable resource.
    if (eventType != XmlPullParser.START_TAG) {
        throw XmlPullParserException("No start tag found")
    }
    return parser
}

@Composable
private fun BothComposable(name: String, resId: Int, tintColor: Color) {
    Column(
        verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.small),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
    ) {
        Text(text = name)
        IconCompose(name = "", resId = resId, tintColor = tintColor)
        IconView(name = "", resId = resId, tintColor = tintColor)
    }
}

@Composable
private fun IconCompose(name: String, @DrawableRes resId: Int, tintColor: Color) {
    Column(
        verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.small),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
    ) {
        Icon(
            painter = painterResource(id = resId),
            contentDescription = null,
            modifier = Modifier
                .size(SaltTheme.spacing.large),
            tint = tintColor,
        )
        Spacer(modifier = Modifier.size(SaltTheme.spacing.small))
        Text(
            text = name,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
        )
    }
}

@Composable
private fun IconCompoundImage(name: String, @DrawableRes resId: Int, tintColor: Color) {
    // Puts the drawable at the start of a TextView. The palette colour is applied only to the text
    // colour, so the drawable itself is not tinted. Padding is given in pixels.
    AndroidView(
        factory = { ctx ->
            TextView(ctx).apply {
                setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0)
                // Saves the default text colours before any setTextColor call, so update can
                // restore them when the tint returns to Unspecified. Setting the tag after the
                // tint would store the tinted colour instead.
                tag = textColors
                if (tintColor != Color.Unspecified) {
                    setTextColor(tintColor.toArgb())
                }
                text = name
                setPadding(8, 8, 8, 8)
            }
        },
        update = { view ->
            view.apply {
                text = name
                setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0)
                if (tintColor != Color.Unspecified) {
                    setTextColor(tintColor.toArgb())
                } else {
                    // Depends on the tag set in factory holding a ColorStateList; any other tag
                    // value would fail this cast.
                    setTextColor(tag as ColorStateList)
                }
            }
        }
    )
}

@Composable
private fun IconView(name: String, @DrawableRes resId: Int, tintColor: Color) {
    AndroidView(
        factory = { ctx ->
            LinearLayout(ctx).apply {
                orientation = LinearLayout.VERTICAL

                val imageView = ImageView(ctx).apply {
                    setImageResource(resId)

                    // Gap between the icon and its label
                    setPadding(0, 0, 0, 8)

                    // Square size in pixels taken from the spacing_large dimension resource.
                    layoutParams = LinearLayout.LayoutParams(
                        ctx.resources.getDimensionPixelSize(DimenIds.spacing_large),
                        ctx.resources.getDimensionPixelSize(DimenIds.spacing_large)
                    )
                    scaleType = ImageView.ScaleType.FIT_CENTER

                    // A null tint list removes any earlier tint, which matters once update reuses
                    // this view.
                    imageTintList = if (tintColor != Color.Unspecified) {
                        ColorStateList.valueOf(tintColor.toArgb())
                    } else {
                        null
                    }
                }

                addView(imageView)

                val textView = TextView(ctx)
                textView.text = name

                addView(textView)
            }
        },
        update = { layout ->
            val imageView = layout.getChildAt(0) as ImageView
            imageView.setImageResource(resId)
            imageView.imageTintList = if (tintColor != Color.Unspecified) tintColor.toArgb()
                .let { colorInt ->
                    ColorStateList.valueOf(colorInt)
                } else {
                // Clears the tint when the palette wraps back to Unspecified. Without this, the
                // last colour would stay on the view.
                null
            }

            val textView = layout.getChildAt(1) as TextView
            textView.text = name
        }
    )
}

/** How each icon is drawn; the screen starts with the first and its button cycles through them in this order. */
internal enum class Mode {
    Compose,
    ImageView,
    /**
     * Stacks the Compose and ImageView renderings of the same icon in one cell.
     */
    Both,
    /**
     * The last entry, so the switch button wraps from here back to Compose.
     */
    CompoundImage,
}
