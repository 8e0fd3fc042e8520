package com.renmero.mobile.android.feature.promotion.ui

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.r
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import com.airbnb.epoxy.ModelView
import com.renmero.mobile.android.core.ui.OspThemeContent

/**
 * Epoxy generates PromotionGroupTitleViewModel_ from this view: a promotion group heading row that
 * draws PromotionGroupTitle for the title it was last given (nothing before the first).
 */
@ModelView
class PromotionGroupTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {

    private var titleState by mutableStateOf<ComboPromotionTitle?>(null)

    /** Sets the combo promotion title (the model's comboPromotionTitle prop). */
    fun a(comboPromotionTitle: ComboPromotionTitle) {
        titleState = comboPromotionTitle
    }

    @Composable
    override fun Content() {
        val title = titleState ?: return
        OspThemeContent {
            PromotionGroupTitleKt.PromotionGroupTitle(title, r.of(currentComposer), 0)
        }
    }
}
