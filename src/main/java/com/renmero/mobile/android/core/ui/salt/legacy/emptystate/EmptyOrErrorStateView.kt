/*
 * Lets Epoxy bind an empty or error state into a list. Each content setter writes Compose state,
 * so the calls can come in any order, and Content redraws EmptyOrError with the latest values
 * inside OspThemeContent. Minimum height and margins skip that state and go straight to View
 * properties, in pixels read from dimension resources.
 */
package com.renmero.mobile.android.core.ui.salt.legacy.emptystate

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import com.renmero.mobile.android.core.common.ui.MarginValues
import com.renmero.mobile.android.core.ui.OspThemeContent

/**
 * The empty or error state as a View for the Epoxy lists: an icon, a title, a description and one action button,
 * drawn by [EmptyOrError]. The margins (dimension resources) pad the view; the minimum height keeps it at least that
 * tall.
 */
public class EmptyOrErrorStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {

    private var icon by mutableStateOf<Int?>(null)
    private var titleValue by mutableStateOf("")
    private var description by mutableStateOf<String?>(null)
    private var buttonText by mutableStateOf<String?>(null)
    private var onAction by mutableStateOf<OnClickListener?>(null)

    public fun setIconRes(iconRes: Int?) {
        icon = iconRes
    }

    public fun setTitle(title: CharSequence?) {
        // A null title becomes an empty string, because EmptyOrError's title cannot be null.
        titleValue = title?.toString().orEmpty()
    }

    public fun setDescription(description: CharSequence?) {
        this.description = description?.toString()
    }

    public fun setButtonText(buttonText: CharSequence?) {
        this.buttonText = buttonText?.toString()
    }

    public fun setOnActionClicked(listener: OnClickListener?) {
        onAction = listener
    }

    public fun setMinimumHeightRes(minimumHeightRes: Int?) {
        // A null resource resets the minimum height to 0.
        minimumHeight = minimumHeightRes?.let { resources.getDimensionPixelSize(it) } ?: 0
    }

    public fun setMarginValues(margins: MarginValues?) {
        // The four pixel values are passed in list order as start, top, end and bottom padding,
        // truncated to whole pixels; null margins clear all four.
        val px = margins?.toPixelList(resources)?.map { it.toInt() } ?: listOf(0, 0, 0, 0)
        setPaddingRelative(px[0], px[1], px[2], px[3])
    }

    @Composable
    override fun Content() {
        // The listener is wrapped in a no-argument lambda that reports this view as the clicked
        // one; with no listener, EmptyOrError gets no handler.
        val listener = onAction
        OspThemeContent {
            EmptyOrError(
                title = titleValue,
                modifier = Modifier,
                rightIconRes = icon,
                subtitleString = description,
                primaryButtonText = buttonText,
                onPrimaryButtonClick = listener?.let { { it.onClick(this as View) } },
            )
        }
    }
}
