/*
 * Shows a searchable list of countries from which the user picks a region code, with the list and
 * the selection logic held in RegionCodePresenter. onCreate builds the presenter, onCreateView
 * wires the list and the search field, and onResume starts the presenter, which pushes rows back
 * through showCountries. Each edit of the search text goes to filterCountries, and picking a row
 * goes to onCountrySelected, which calls returnRegionCode and then dismissPicker. The result is
 * posted as a fragment result under requestKey. onResume also sets up D-pad focus movement between
 * the toolbar, the search field and the visible rows.
 */
package co.lorbemex.android.app.call.regionCode

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.EditText
import android.widget.ListView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import co.lorbemex.android.R
import co.lorbemex.android.app.common.BaseFragment
import co.lorbemex.android.commons.util.AccessibilityUtil
import co.lorbemex.android.data.LocalRepository
import co.lorbemex.android.extensions.registerNavigationBarMenu
import co.lorbemex.android.internal.Configuration
import co.lorbemex.android.libs.materialcamera.util.Degrees
import co.lorbemex.android.ui.style.UjetViewStyler

internal class RegionCodeFragment : BaseFragment(), RegionCodeContract.View {

    /**
     * Stays null when onCreate runs without a context; every call goes through ?. so the screen
     * then does nothing.
     */
    private var presenter: RegionCodePresenter? = null
    private var countryListView: ListView? = null
    private var searchField: EditText? = null

    /**
     * Both values come from the fragment arguments, and Int.MIN_VALUE marks a missing code; with
     * no requestKey, returnRegionCode posts nothing.
     */
    private var requestKey: String? = null
    private var requestCode: Int = Int.MIN_VALUE
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestKey = arguments?.getString("args_request_key", null)
        requestCode = arguments?.getInt("args_request_code", Int.MIN_VALUE) ?: Int.MIN_VALUE
        
        // The presenter is created only once the fragment has a context.
        val context = context ?: return

        presenter = RegionCodePresenter(
            LocalRepository.getInstance(
                context, Configuration.getInstance()), this
        )
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val activity = this.activity
        // Without an activity no view is inflated, so none of the wiring below runs.
        if (activity == null) {
            return null
        }

        val view = inflater.inflate(R.layout.ujet_fragment_region_code, container, false).also { view ->
            UjetViewStyler.styleFragmentBackground(ujetStyle, view)
        }

        countryListView = view.findViewById<ListView>(R.id.country_list_view)?.apply {
            // The adapter starts empty and is filled by showCountries after presenter.start().
            val countrySet = ArrayList<Country>()

            // The callback gets a row position: positions 0 and 1 get divider height 1 and later
            // ones get 2. This matches the presenter's default list, where index 0 is the user's
            // country and index 1 is a null entry.
            adapter = CountryListAdapter(activity, ujetStyle, countrySet) { position ->
                dividerHeight = if (position < 2) DIVIDER_SMALL else DIVIDER_NORMAL
            }

            setOnItemClickListener { adapterView, _, position, _ ->
                val country = adapterView.adapter.getItem(position) as? Country
                    ?: return@setOnItemClickListener
                presenter?.onCountrySelected(country)
            }
        }

        searchField = view.findViewById<EditText>(R.id.country_search)?.apply {
            UjetViewStyler.stylePrimaryEditText(ujetStyle, this)
            UjetViewStyler.overrideTypeface(ujetStyle, this)
            addTextChangedListener(object : TextWatcher {

                override fun onTextChanged(charSequence: CharSequence,
                                           start: Int,
                                           before: Int,
                                           count: Int) {
                }

                override fun beforeTextChanged(charSequence: CharSequence,
                                               start: Int,
                                               count: Int,
                                               after: Int) {
                }

                // The whole text goes to the presenter after every edit, and the presenter keeps
                // it even before start.
                override fun afterTextChanged(editable: Editable) {
                    presenter?.filterCountries(editable.toString())
                }
            })
        }
        // In landscape the list height is set to the display height in pixels.
        if (Degrees.isLandscape(Degrees.getDisplayRotation(context))) {
            countryListView?.apply {
                val layoutParams = getLayoutParams() as ViewGroup.LayoutParams
                layoutParams.height =
                    this@RegionCodeFragment.getResources().getDisplayMetrics().heightPixels
                setLayoutParams(layoutParams)
            }
        }
        // The first lambda announces the selected item's title. The second one finishes the
        // activity for exit, pops the back stack for home, and returns false for anything else.
        registerNavigationBarMenu(R.menu.ujet_menu_exit,
            { item: MenuItem ->
                announceTitleLater(
                    item.title.toString()
                )
            }
        , { itemId: Int ->
            when (itemId) {
                R.id.ujet_menu_item_exit -> {
                    activity.finish()
                    true
                }
                android.R.id.home -> {
                    parentFragmentManager.popBackStack()
                    true
                }
                else -> false
            }
        })
        applyWindowInsets(view)
        return view
    }

    /**
     * Clears the view references so that delayed callbacks find null instead of old views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        countryListView = null
        searchField = null
    }

    override fun onResume() {
        super.onResume()
        presenter?.start()
        // getChildAt(0) has nothing until the list lays out its rows, so focusing the first row
        // waits 200 ms.
        countryListView?.postDelayed({
            val firstChild = countryListView?.getChildAt(0)
            firstChild?.isFocusable = true
            firstChild?.requestFocus()
        }, 200)

        scheduleKeyNavigationSetup()
    }

    private fun scheduleKeyNavigationSetup() {
        // Posted to the view's queue so the toolbar and its menu views exist by the time it runs.
        // D-pad down from the exit item or the up button goes to the search field, and down from
        // the search field goes to the first visible row.
        getView()?.post {
            val activity = getActivity() ?: return@post

            val toolbar = activity.findViewById<Toolbar>(R.id.toolbar) ?: return@post
            val exitMenuItemView = getMenuItemView(toolbar, R.id.ujet_menu_item_exit)

            AccessibilityUtil.setupKeyboardAccessibility(exitMenuItemView,
                onDpadDown = { _ ->
                    searchField?.requestFocus()
                    true
                }
            )

            AccessibilityUtil.setupKeyboardAccessibility(upButton,
                onDpadDown = { _ ->
                    searchField?.requestFocus()
                    true
                }
            )

            AccessibilityUtil.setupKeyboardAccessibility(searchField,
                onDpadDown = { _ ->
                    // Add focus to first item - Keyboard accessibility
                    countryListView?.getChildAt(0)?.requestFocus()
                    true
                }
            )

            countryListView?.let { countryList ->

                setupItemAccessibility(countryList)

                // Add Scroll listener to change accessibility of items when scrolling
                countryList.setOnScrollListener(object : AbsListView.OnScrollListener {

                    override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {
                    }

                    override fun onScroll(view: AbsListView?, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
                        setupItemAccessibility(countryList)
                    }
                })
            }
        }
    }

    /**
     * Binds D-pad up/down to moveFocus and binds Enter and click to selection, for visible rows
     * only. The item count is captured at binding time.
     */
    private fun setupItemAccessibility(countryList: ListView) {

        val adapterCountItems = countryList.adapter?.count ?: 0

        val firstVisiblePosition = countryList.firstVisiblePosition
        val lastVisiblePosition = countryList.lastVisiblePosition

        for (i in firstVisiblePosition..lastVisiblePosition) {
            // The child index is counted from the first visible row: with row 10 first, position
            // 12 is child 2.
            val view = countryList.getChildAt(i - firstVisiblePosition) ?: continue

            val country = countryList.adapter.getItem(i) as? Country ?: continue

            AccessibilityUtil.setupKeyboardAccessibility(view = view,
                    onDpadDown = { _ ->
                        moveFocus(countryList, i, adapterCountItems, true)
                        true
                    },
                    onDpadUp = { _ ->
                        moveFocus(countryList, i, adapterCountItems, false)
                        true
                    },
                    onEnter = { _ ->
                        presenter?.onCountrySelected(country)
                        true
                    }
            )
            view.setOnClickListener { presenter?.onCountrySelected(country) }
        }
    }

    /**
     * A true direction means down. Moving up from position 0 gives -1 and sends focus to the
     * search field. Targets at or past maxPosition are ignored, so down on the last row does
     * nothing.
     */
    private fun moveFocus(listView: ListView, position: Int, maxPosition: Int, direction: Boolean) {
        var nextItemPosition = if (direction) (position + 1) else (position - 1)

        if (nextItemPosition == -1) {
            searchField?.requestFocus()
            return
        }

        if (nextItemPosition in 0 until maxPosition) {

            val firstVisiblePosition = listView.firstVisiblePosition
            val lastVisiblePosition = listView.lastVisiblePosition

            // if the next item is at the edge of the visible range, scroll to it
            val pos = if (direction) {
                // If rows 5 to 12 are visible, moving down to 11 meets 11 >= 11 and scrolls.
                // Moving down to 9 focuses child 4 directly.
                nextItemPosition >= (lastVisiblePosition - 1)
            } else {
                nextItemPosition <= (firstVisiblePosition + 1)
            }

            if (pos) {
                // Scroll to selected position and then handle focus
                scrollToPositionAndFocus(listView, nextItemPosition)
            } else {
                val childIndex = nextItemPosition - listView.firstVisiblePosition
                // This is the index of the last visible child, so childIndex must lie between 0
                // and it.
                val lvChildIndex = (listView.lastVisiblePosition - listView.firstVisiblePosition)

                if (childIndex in 0..lvChildIndex) {
                    listView.getChildAt(childIndex)?.apply {
                        isFocusable = true
                        requestFocus()
                    }
                }
            }
        }
    }

    /**
     * The scroll is animated, so after 200 ms the child index is recomputed from the new first
     * visible position. If the row is still out of view, focus does not move.
     */
    private fun scrollToPositionAndFocus(listView: ListView, position: Int) {
        // Scroll to selected position
        listView.smoothScrollToPosition(position)

        // Give/request focus to selected position after 200ms
        listView.postDelayed({
            // Check if position is in viewPort range
            val firstVisiblePosition = listView.firstVisiblePosition
            val lastVisiblePosition = listView.lastVisiblePosition
            val childIndex = position - firstVisiblePosition

            if (childIndex in 0..(lastVisiblePosition - firstVisiblePosition)) {
                listView.getChildAt(childIndex)?.apply {
                    isFocusable = true
                    requestFocus()
                }
            }
        }, 200)
    }

    override fun dismissPicker() {
        // Sets a shared flag in AccessibilityUtil before leaving the picker.
        AccessibilityUtil.isCountryCodeClicked = true
        parentFragmentManager.popBackStack()
    }

    override fun showCountries(countries: List<Country?>) {
        // The adapter is detached while it is cleared and refilled, then attached again so the
        // list rebuilds from the new contents.
        val adapter = countryListView?.adapter as CountryListAdapter
        countryListView?.adapter = null
        adapter.clear()
        adapter.addAll(countries)
        countryListView?.adapter = adapter
    }

    override fun returnRegionCode(regionCode: String?) {
        // Nothing is sent once the fragment is detached or when no requestKey was given. Otherwise
        // the region code, request code and RESULT_OK go out under requestKey.
        if (!isAdded) return
        parentFragmentManager.setFragmentResult(
            requestKey ?: return,
            bundleOf(
                "region_code" to regionCode,
                "request_code" to requestCode,
                "result_code" to Activity.RESULT_OK
            )
        )
    }

    companion object {

        private const val DIVIDER_SMALL = 1
        private const val DIVIDER_NORMAL = 2

    }
}
