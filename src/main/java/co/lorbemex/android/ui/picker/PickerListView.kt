/*
 * setItems wraps the items in BLANK_ROWS empty rows at each end, installs a fresh adapter, and
 * places the starting item. It then attaches scroll and click listeners that keep itemInListCenter
 * and the adapter's highlighted row in step. Two index spaces are in use: adapter rows count the
 * blank rows, and item indexes do not. The converting rule is row = item index + BLANK_ROWS.
 * setLastPositionBeforeConfigChanged must be called before setItems to have any effect.
 */
package co.lorbemex.android.ui.picker

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.TextView
import co.lorbemex.android.ui.R

/**
 * The scrolling list of a [Picker]: the items between two blank rows above and below, the row in
 * the centre being the selected one. Item indexes given to the listener leave the blank rows out.
 */
class PickerListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ListView(context, attrs, defStyleAttr) {

    /**
     * onCenterItemChanged gets an item index. onItemClickItemPickerUI gets the which value given
     * to setItems, the item index and that item's text.
     */
    interface PickerUIItemClickListener {
        fun onCenterItemChanged(position: Int)

        fun onItemClickItemPickerUI(which: Int, position: Int, valueResult: String?)
    }

    var pickerUIAdapter: PickerUIAdapter? = null
        private set

    /** Index of the item in the centre of the list, blank rows left out. */
    var itemInListCenter: Int = 0
        private set

    private var listener: PickerUIItemClickListener? = null
    private var items: List<String> = emptyList()
    private var which = 0
    /**
     * An adapter row, so it counts the blank rows; -1 means there is nothing to restore and the
     * position argument is used instead.
     */
    private var lastPositionBeforeConfigChanged = -1

    fun setOnClickItemPickerUIListener(listener: PickerUIItemClickListener) {
        this.listener = listener
    }

    fun setLastPositionBeforeConfigChanged(position: Int) {
        lastPositionBeforeConfigChanged = position
    }

    /**
     * Each call replaces the adapter and both listeners; the new listeners capture the adapter
     * created here.
     */
    fun setItems(context: Context, items: MutableList<String>, which: Int, position: Int) {
        this.items = items
        this.which = which
        val rows = ArrayList<String>()
        repeat(BLANK_ROWS) { rows.add("") }
        rows.addAll(items)
        repeat(BLANK_ROWS) { rows.add("") }
        val newAdapter = PickerUIAdapter(context, rows)
        pickerUIAdapter = newAdapter
        adapter = newAdapter

        // A saved row is turned into an item index: saved row 5 gives item 3.
        val start = if (lastPositionBeforeConfigChanged >= 0) lastPositionBeforeConfigChanged - BLANK_ROWS else position
        // maxOf keeps the range valid for an empty list, because coerceIn throws when max is below
        // min. For example, with 4 items, position 9 becomes 3; with none, any start becomes 0.
        itemInListCenter = start.coerceIn(0, maxOf(items.size - 1, 0))
        // The adapter takes a row, so item 0 is highlighted at row 2.
        newAdapter.handleSelectEvent(itemInListCenter + BLANK_ROWS)
        // Scrolls so that row itemInListCenter is at the top; the item itself is BLANK_ROWS rows
        // below it.
        setSelection(itemInListCenter)
        // The item shown in the centre is the selection until the user scrolls or taps.
        if (items.isNotEmpty()) listener?.onCenterItemChanged(itemInListCenter)

        setOnScrollListener(object : OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                // Acts only once scrolling has stopped. The empty check also keeps the coerceIn
                // range below from being 0 to -1.
                if (scrollState != OnScrollListener.SCROLL_STATE_IDLE || items.isEmpty()) return
                // The row under the middle of the view becomes an item index. For example, row 4
                // gives item 2. A miss (INVALID_POSITION, -1) or a blank row at the top is clamped
                // to item 0, and a trailing blank row is clamped to the last item.
                val center = (pointToPosition(width / 2, height / 2) - BLANK_ROWS).coerceIn(0, items.size - 1)
                // Only a real change is reported, so settling on the same item again does not call
                // the listener.
                if (center != itemInListCenter) {
                    itemInListCenter = center
                    newAdapter.handleSelectEvent(center + BLANK_ROWS)
                    listener?.onCenterItemChanged(center)
                }
            }

            override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {}
        })

        // Tapping a blank row gives an index outside the items and is ignored. For example, row 1
        // gives -1, and row 3 selects item 1.
        setOnItemClickListener { _, _, row, _ ->
            val index = row - BLANK_ROWS
            if (index in this.items.indices) {
                itemInListCenter = index
                newAdapter.handleSelectEvent(row)
                setSelection(index)
                listener?.onItemClickItemPickerUI(this.which, index, this.items[index])
            }
        }
    }

    /**
     * Rows of the picker; the selected row is drawn in the centre colour, the others in the
     * no-centre colour.
     */
    class PickerUIAdapter(private val context: Context, private val rows: List<String>) : BaseAdapter() {
        /**
         * An adapter row, blank rows counted; -1 highlights nothing until handleSelectEvent is
         * called.
         */
        private var selectedRow = -1
        private var colorTextCenter = Color.BLACK
        private var colorTextNoCenter = Color.GRAY
        private var typeface: Typeface? = null

        /**
         * Redraws every row so that only the given row takes the centre colour.
         */
        fun handleSelectEvent(row: Int) {
            selectedRow = row
            notifyDataSetChanged()
        }

        fun setColorTextCenter(color: Int) {
            colorTextCenter = color
            notifyDataSetChanged()
        }

        fun setColorTextNoCenter(color: Int) {
            colorTextNoCenter = color
            notifyDataSetChanged()
        }

        fun setTypeFace(typeface: Typeface?) {
            this.typeface = typeface
            notifyDataSetChanged()
        }

        /**
         * Includes the blank rows: 3 items give 7 rows.
         */
        override fun getCount(): Int = rows.size

        override fun getItem(position: Int): String = rows[position]

        override fun getItemId(position: Int): Long = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            // The picker item layout's root must be a TextView, because the inflated view is cast
            // to one.
            val view = convertView as? TextView
                ?: LayoutInflater.from(context).inflate(R.layout.ujet_picker_item, parent, false) as TextView
            view.text = rows[position]
            view.typeface = typeface
            view.setTextColor(if (position == selectedRow) colorTextCenter else colorTextNoCenter)
            return view
        }
    }

    private companion object {
        /**
         * Blank rows at each end; a count of 2 lets the first and last items reach the centre of
         * the list.
         */
        const val BLANK_ROWS = 2
    }
}
