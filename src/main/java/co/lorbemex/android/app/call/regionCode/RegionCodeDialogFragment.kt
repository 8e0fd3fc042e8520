/*
 * Shows a searchable country picker dialog backed by RegionCodePresenter, which drives it through
 * the RegionCodeContract.View methods. onCreate reads the request key and code and builds the
 * presenter. onCreateDialog then builds the list, its adapter and the search field, and onResume
 * starts the presenter. Typing re-filters through the presenter, and tapping a country hands it to
 * the presenter. The selection is returned as a fragment result under the request key, with the
 * request code and RESULT_OK.
 */
package co.lorbemex.android.app.call.regionCode

import android.app.Activity.RESULT_OK
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ListView
import androidx.core.os.bundleOf
import co.lorbemex.android.R
import co.lorbemex.android.app.common.BaseDialogFragment
import co.lorbemex.android.app.common.DialogBuilderImpl
import co.lorbemex.android.data.LocalRepository
import co.lorbemex.android.internal.Configuration
import co.lorbemex.android.ui.style.UjetViewStyler

class RegionCodeDialogFragment : BaseDialogFragment(), RegionCodeContract.View {
    private var presenter: RegionCodePresenter? = null
    private var countryListView: ListView? = null
    private var requestKey: String? = null
    /**
     * Stays Int.MIN_VALUE when no argument is given, and that value is sent back as-is.
     */
    private var requestCode: Int = Int.MIN_VALUE

    override fun returnRegionCode(regionCode: String?) {
        // parentFragmentManager is only used while the fragment is added; otherwise no result is
        // sent.
        if (isAdded) {
            val bundle = bundleOf(
                "region_code" to regionCode,
                "request_code" to requestCode,
                "result_code" to RESULT_OK
            )
            // Without a request key the result is dropped.
            requestKey?.let { parentFragmentManager.setFragmentResult(it, bundle) }
        }
    }

    override fun dismissPicker() {
        dismiss()
    }

    override fun showCountries(countries: List<Country?>) {
        // This reuses the adapter made in onCreateDialog rather than creating a new one.
        val adapter = countryListView?.adapter as CountryListAdapter
        // Since the adapter consists of the data list only, setting it to null won't have
        // to reset anything else except the data.
        countryListView?.adapter = null
        adapter.clear()
        adapter.addAll(countries)
        countryListView?.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            requestKey = args.getString("args_request_key", null)
            requestCode = args.getInt("args_request_code", Int.MIN_VALUE)
        }
        // Without a context the presenter stays null, and every later presenter?. call does
        // nothing.
        val context = context ?: return
        val repository = LocalRepository.getInstance(context, Configuration.getInstance())
        presenter = RegionCodePresenter(repository, this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = DialogBuilderImpl(this, ujetStyle)
        builder.gravity = Gravity.CENTER
        builder.layoutResId = R.layout.ujet_dialog_region_code
        builder.title = builder.context.resources.getString(R.string.ujet_country_code_selection_title)
        builder.height = ViewGroup.LayoutParams.MATCH_PARENT
        builder.width = ViewGroup.LayoutParams.MATCH_PARENT
        val dialog = builder.build()
        // Without an activity, the dialog is returned with no list or search setup.
        val context = activity ?: return dialog
        countryListView = dialog.findViewById(R.id.country_list_view)
        countryListView?.let {
            // The adapter starts empty and is filled by showCountries. Each bound row reports its
            // index so the divider height can follow it.
            it.adapter = CountryListAdapter(context, ujetStyle, ArrayList()) { itemIndex -> updateDividerHeight(it, itemIndex) }
            it.onItemClickListener = AdapterView.OnItemClickListener {
                adapterView, _, index, _ -> onCountryItemClick(
                    this@RegionCodeDialogFragment,
                    adapterView,
                    index
                )
            }
        }
        val search = dialog.findViewById<EditText>(R.id.country_search)
        UjetViewStyler.stylePrimaryEditText(ujetStyle, search)
        search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable) {
                // The whole current text is sent on each change, so filtering never depends on the
                // previous query.
                presenter?.filterCountries(editable.toString())
            }
        })
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the list is not held after the view is gone.
        countryListView = null
    }

    override fun onResume() {
        super.onResume()
        // The presenter is started on every resume, not only the first one.
        presenter?.start()
    }

    companion object {
        private fun updateDividerHeight(listView: ListView, itemIndex: Int) {
            // Sets the divider height for the whole list in pixels, using the last bound index:
            // indexes 0 and 1 give 1, and 2 or higher give 2.
            listView.dividerHeight = if (itemIndex < 2) 1 else 2
        }

        @JvmStatic
        private fun onCountryItemClick(thisRef: RegionCodeDialogFragment, adapterView: AdapterView<*>, index: Int) {
            // The clicked item is cast to Country, so only country rows are selected; other rows
            // are ignored.
            val country = adapterView.adapter.getItem(index) as? Country ?: return
            thisRef.presenter?.onCountrySelected(country)
        }
    }
}
