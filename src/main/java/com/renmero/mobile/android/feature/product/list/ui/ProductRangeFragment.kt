/*
 * Provides the product range screen's view: Hilt fills both grid-builder fields when the fragment
 * attaches, and the ComposeView returned from onCreateView renders ProductRangeScreen with them.
 * The host activity and its fragment manager are passed as lambdas, so requireActivity runs only
 * when the screen calls them and throws if the fragment is detached at that moment.
 */
package com.renmero.mobile.android.feature.product.list.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.compose.content
import com.renmero.mobile.android.lib.advertisement.ui.mapper.IngridModuleGridMapper
import com.renmero.mobile.android.lib.product.ui.ProductGridBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

// Hosts ProductRangeScreen in a ComposeView.
@AndroidEntryPoint
class ProductRangeFragment : Hilt_ProductRangeFragment() {

    /**
     * A lateinit field, so reading it before injection throws.
     */
    @Inject lateinit var productGridBuilder: ProductGridBuilder

    @Inject lateinit var fopGridItemsBuilder: IngridModuleGridMapper

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView =
        content {
            // No view model is passed, so ProductRangeScreen uses its viewModel() default from the
            // current ViewModelStoreOwner.
            ProductRangeScreen(
                { requireActivity() as AppCompatActivity },
                { requireActivity().supportFragmentManager },
                productGridBuilder = productGridBuilder,
                fopGridItemsBuilder = fopGridItemsBuilder,
            )
        }
}
