/*
 * Lists countries from a private copy of the given list, treating null entries as divider rows.
 * Two view types keep recycled views matched to their kind. onBindPosition runs for every bound
 * position so the owner can adjust the list, and the dialog uses it to set divider height.
 */
package co.lorbemex.android.app.call.regionCode

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import co.lorbemex.android.R
import co.lorbemex.android.commons.util.AccessibilityUtil
import co.lorbemex.android.commons.util.ResizeTextAccessibilityUtil
import co.lorbemex.android.libs.materialcamera.util.Degrees
import co.lorbemex.android.ui.style.UjetStyle
import co.lorbemex.android.ui.style.UjetViewStyler
import co.lorbemex.android.ui.util.DesignUtil

class CountryListAdapter(
    context: FragmentActivity,
    private val style: UjetStyle,
    list: ArrayList<Country>,
    private val onBindPosition: (Int) -> Unit
) : ArrayAdapter<Country>(context, 0, ArrayList(list)) {

    /**
     * Type 1 is a country row and type 0 is a null divider row.
     */
    override fun getViewTypeCount() = 2

    override fun getItemViewType(position: Int): Int {
        // Because the type follows nullness, convertView for a country row is always a country
        // layout and never a divider.
        return if (getItem(position) != null) 1 else 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Runs before the null check, so divider positions are reported too.
        onBindPosition(position)
        val country = getItem(position)
        return if (country != null) {
            var view = convertView
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.ujet_view_country_list_item, parent, false)
            }
            val name = view!!.findViewById<TextView>(R.id.country_name)
            UjetViewStyler.stylePrimaryText(style, name)
            UjetViewStyler.overrideTypeface(style, name)
            name.text = country.displayLabel
            AccessibilityUtil.overrideContentDescription(name, country.name)

            val code = view.findViewById<TextView>(R.id.country_code)
            UjetViewStyler.stylePrimaryText(style, code)
            UjetViewStyler.overrideTypeface(style, code)
            code.text = country.dialCode
            val layout: ConstraintLayout = view.findViewById(R.id.main_container)
            // Extra padding is applied only when large text is enabled and the display is in
            // landscape: 10dp left and right, 13dp top and bottom, converted to pixels.
            if (ResizeTextAccessibilityUtil.isLargeTextAccessibilityEnabled(layout.context) &&
                Degrees.isLandscape(Degrees.getDisplayRotation(layout.context))) {
                val paddingLeft = DesignUtil.dpToPx(layout.context, 10).toInt()
                val paddingTop = DesignUtil.dpToPx(layout.context, 13).toInt()
                val paddingRight = DesignUtil.dpToPx(layout.context, 10).toInt()
                val paddingBottom = DesignUtil.dpToPx(layout.context, 13).toInt()
                layout.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
            }
            view
        } else {
            // Per getItemViewType, a recycled view here is already a divider, so it is reused
            // unchanged.
            convertView ?: LayoutInflater.from(context).inflate(R.layout.ujet_view_country_list_divider, parent, false)
        }
    }
}
