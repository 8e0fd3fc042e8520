package com.renmero.mobile.android.core.ui.salt.button

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.res.painterResource
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.ui.salt.button.enums.SaltButtonSize
import com.renmero.mobile.android.core.ui.salt.button.enums.SaltButtonType
import com.renmero.mobile.android.salt.components.button.SaltButton

/**
 * The Salt button as a View, for layouts and view bindings: draws SaltButton with the text, type,
 * size, leading icon and alt text set on it; a click goes to the listener given to [onClick].
 */
public class SaltButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {

    private var buttonText by mutableStateOf<CharSequence?>(null)
    private var buttonType by mutableStateOf(SaltButtonType.Primary)
    private var buttonSize by mutableStateOf(SaltButtonSize.M)
    private var iconRes by mutableStateOf<Int?>(null)
    private var altTextState by mutableStateOf<String?>(null)
    private var loadingState by mutableStateOf(false)
    private var enabledState by mutableStateOf(isEnabled)
    private var clickListener: OnClickListener? = null

    /** The button's content description, read by screen readers instead of its text. */
    @get:JvmName("getAltTextValue")
    @set:JvmName("setAltTextValue")
    public var altText: String?
        get() = altTextState
        set(value) {
            altTextState = value
        }

    public fun setText(value: CharSequence?) {
        buttonText = value
    }

    public fun setAltText(value: String?) {
        altTextState = value
    }

    public fun setType(value: SaltButtonType) {
        buttonType = value
    }

    /** The leading icon, a drawable resource; null removes it. */
    public fun setIcon(@DrawableRes resId: Int?) {
        iconRes = resId
    }

    public fun applySize(size: SaltButtonSize) {
        buttonSize = size
    }

    public fun setLoading(value: Boolean) {
        loadingState = value
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        enabledState = enabled
    }

    public fun onClick(listener: OnClickListener?) {
        clickListener = listener
    }

    /** The width the list gives the button (a layout params width, e.g. -1 for MATCH_PARENT). */
    public fun setLayoutWidth(width: Int) {
        layoutParams = (layoutParams ?: android.view.ViewGroup.LayoutParams(width, android.view.ViewGroup.LayoutParams.WRAP_CONTENT))
            .also { it.width = width }
    }

    @Composable
    override fun Content() {
        OspThemeContent {
            SaltButton(
                style = buttonType.style,
                onClick = { clickListener?.onClick(this) },
                text = buttonText?.toString(),
                contentDescription = altTextState,
                size = buttonSize,
                isLoading = loadingState,
                isDisabled = !enabledState,
                leadingIcon = iconRes?.let { painterResource(it) },
            )
        }
    }
}
