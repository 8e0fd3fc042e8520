package com.renmero.mobile.android.core.common.ui.epoxy

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.AbstractComposeView
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.ui.pharmacybadge.PharmacyBadgeFooterKt

/**
 * The pharmacy badge footer as a View for the Epoxy lists: draws PharmacyBadgeFooter; a click goes to the
 * listener set with [setClickListener].
 */
public class PharmacyBadgeEpoxyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {

    private var clickListener: OnClickListener? = null

    public fun setClickListener(listener: OnClickListener?) {
        clickListener = listener
    }

    @Composable
    override fun Content() {
        OspThemeContent {
            // Compiled form: the modifier is left to its default (bit 2 of the default flags).
            PharmacyBadgeFooterKt.PharmacyBadgeFooter(
                { clickListener?.onClick(this) },
                null,
                androidx.compose.runtime.r.of(currentComposer),
                0,
                2,
            )
        }
    }
}
