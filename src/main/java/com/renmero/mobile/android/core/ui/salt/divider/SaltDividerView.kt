package com.renmero.mobile.android.core.ui.salt.divider

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView
import com.renmero.mobile.android.core.common.ui.Margins
import com.renmero.mobile.android.core.ui.OspThemeContent

/**
 * The horizontal Salt divider as a View for the Epoxy lists, with the top and bottom margins set through
 * [setMargins] (dimension resources; none leaves that side at 0).
 */
public class SaltDividerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {

    public fun setMargins(margins: Margins?) {
        val top = margins?.top?.let { resources.getDimensionPixelSize(it) } ?: 0
        val bottom = margins?.bottom?.let { resources.getDimensionPixelSize(it) } ?: 0
        setPadding(paddingLeft, top, paddingRight, bottom)
    }

    @Composable
    override fun Content() {
        OspThemeContent {
            SaltDivider()
        }
    }
}
