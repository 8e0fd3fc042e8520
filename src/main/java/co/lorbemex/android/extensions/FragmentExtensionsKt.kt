/*
 * Adds an activity menu on behalf of a fragment and ties it to the fragment's view lifecycle, so
 * the menu goes away when the view is destroyed. Each time the menu is built, it inflates the
 * resource, restyles the exit item, and then passes the menu to the optional callbacks.
 */
package co.lorbemex.android.extensions

import android.text.SpannableString
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.annotation.MenuRes
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import co.lorbemex.android.R
import co.lorbemex.android.modulemanager.EntryPointFactory
import co.lorbemex.android.modulemanager.entrypoints.configuration.Configuration
import co.lorbemex.android.ui.style.UjetStyle
import co.lorbemex.android.ui.util.StyleUtil

fun Fragment.registerNavigationBarMenu(
    @MenuRes menuResId: Int,
    firstItemCallback: (MenuItem) -> Unit = {},
    itemSelectedCallback: (Int) -> Boolean,
    menuCallback: ((Menu) -> Unit)? = null,
) {
    // Does nothing while the fragment is not attached to an activity.
    val activity = this.activity ?: return
    activity.addMenuProvider(object : MenuProvider {
        override fun onCreateMenu(menu: Menu, inflater: MenuInflater) {
            menu.clear()
            inflater.inflate(menuResId, menu)
            val closeMenuItem = menu.findItem(R.id.ujet_menu_item_exit)
            if (closeMenuItem != null) {
                // The typeface span covers the whole title, and it is applied only when a typeface
                // is configured and the title is non-empty.
                UjetStyle.getInstance(activity, EntryPointFactory.provideEntryPoint(Configuration::class.java))
                    .typeFace?.takeIf {  closeMenuItem.title?.isNotEmpty() == true }?.let {
                        val s = SpannableString(closeMenuItem.title)
                        s.setSpan(StyleUtil.CustomTypefaceSpan(it), 0, s.length, 0)
                        closeMenuItem.title = s
                }
            }
            // Runs after inflation and styling. The first-item callback comes next and fires only
            // if the menu holds at least one item.
            menuCallback?.invoke(menu)
            if (menu.size() >= 1) {
                val menuItem = menu.getItem(0)
                firstItemCallback(menuItem)
            }
        }

        // Returning true marks the click as handled.
        override fun onMenuItemSelected(item: MenuItem): Boolean {
            return itemSelectedCallback(item.itemId)
        }
    }, viewLifecycleOwner)
}
