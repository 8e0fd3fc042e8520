/*
 * Epoxy view holding a sort button (firstButton), a filter button (secondButton) and an
 * active-filter badge. The model's setters control visibility, click listeners, button size, badge
 * content and accessibility text. applyBottomMargin changes only the root's bottom margin.
 */
package com.renmero.mobile.android.lib.filters.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.ui.salt.button.enums.SaltButtonSize
import com.renmero.mobile.android.lib.filters.databinding.SortAndFilterButtonsViewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@ModelView
@AndroidEntryPoint
class SortAndFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : Hilt_SortAndFilterView(context, attrs, defStyleAttr) {

    /**
     * Hilt injects this. It is read in setActiveFiltersCounter to choose the badge variant.
     */
    @Inject
    lateinit var isFeatureEnabled: IsFeatureEnabledUseCase

    /**
     * Inflated with attachToParent true, so the buttons and badge become children of this view as
     * soon as it is constructed.
     */
    private var binding =
        SortAndFilterButtonsViewBinding.inflate(LayoutInflater.from(context), this, true)

    @ModelProp
    fun setSmallButtonSize(smallSize: Boolean) {
        // Only true changes anything: passing false leaves both buttons at whatever size they
        // already have.
        if (smallSize) {
            binding.secondButton.applySize(SaltButtonSize.S)
            binding.firstButton.applySize(SaltButtonSize.S)
        }
    }

    fun setOnFilterClickListener(clickListener: View.OnClickListener?) {
        binding.secondButton.onClick(clickListener)
    }

    fun setFilters(filters: List<*>) {
    }

    fun setFilterButtonVisible(visibility: Boolean) {
        binding.secondButton.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    fun setSortButtonVisible(visibility: Boolean) {
        binding.firstButton.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    fun setOnSortClickListener(clickListener: View.OnClickListener?) {
        binding.firstButton.onClick(clickListener)
    }

    fun setSortOptions(sortOptions: List<*>) {
    }

    @ModelProp
    fun setActiveFiltersCounter(activeFilters: Int) {
        // Badge variant depends on whether the filters UX update is enabled
        binding.badge.setVariant(
            if (isFeatureEnabled(FeatureFlag.FILTERS_UX_UPDATES)) 0 else 1,
        )
        // A count of zero or below hides the badge. The text is still set, so it is current when
        // the badge shows again.
        binding.badge.visibility = if (activeFilters > 0) View.VISIBLE else View.GONE
        binding.badge.text = activeFilters.toString()
        // Zero gets its own string. Any other count picks a plural form, and the count both
        // chooses the form and fills the text; for example, 3 selects the quantity-3 form and
        // inserts 3.
        binding.secondButton.altText = when {
            activeFilters == 0 -> resources.getString(R.string.sort_and_filter_buttons_view_no_selected_filters_alt_text)
            else -> resources.getQuantityString(
                R.plurals.sort_and_filter_buttons_view_activated_filters_alt_text,
                activeFilters,
                activeFilters,
            )
        }
    }

    fun applyBottomMargin(bottomMargin: Int?) {
        val currentParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        // A null id gives a bottom margin of 0; otherwise the dimension resource is resolved to
        // whole pixels.
        val bottomMarginInPx = bottomMargin?.let { margin -> binding.root.resources.getDimensionPixelSize(margin) } ?: 0
        // Left, top and right are read back from the current params, so only the bottom margin
        // changes. The params object is edited in place.
        currentParams.setMargins(
            binding.root.layoutParams?.let { (it as? ViewGroup.MarginLayoutParams)?.leftMargin } ?: 0,
            binding.root.layoutParams?.let { (it as? ViewGroup.MarginLayoutParams)?.topMargin } ?: 0,
            binding.root.layoutParams?.let { (it as? ViewGroup.MarginLayoutParams)?.rightMargin } ?: 0,
            bottomMarginInPx,
        )
    }
}
