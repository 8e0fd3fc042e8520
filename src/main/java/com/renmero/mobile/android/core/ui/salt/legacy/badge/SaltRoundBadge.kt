package com.renmero.mobile.android.core.ui.salt.legacy.badge

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.r
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.salt.components.badge.QuantityBadgeStyle
import com.renmero.mobile.android.salt.components.badge.SaltQuantityBadge

/**
 * The legacy round count badge as a View, for layouts and view bindings: draws SaltQuantityBadge
 * with the count set as its text. Variant 0 is the secondary filled style, any other the action
 * filled one (as the filter buttons pick them).
 */
public class SaltRoundBadge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {

    private var variantState by mutableStateOf(0)
    private var textState by mutableStateOf<CharSequence?>(null)

    public var text: CharSequence?
        get() = textState
        set(value) {
            textState = value
        }

    public fun setVariant(variant: Int) {
        variantState = variant
    }

    @Composable
    override fun Content() {
        val style: QuantityBadgeStyle = if (variantState == 0) BadgeVariant.SecondaryFilled else BadgeVariant.ActionFilled
        OspThemeContent {
            SaltQuantityBadge.SaltQuantityBadge(
                textState?.toString()?.toIntOrNull() ?: 0,
                style,
                androidx.compose.ui.r.of(Modifier),
                r.of(currentComposer),
                0,
                0,
            )
        }
    }
}
