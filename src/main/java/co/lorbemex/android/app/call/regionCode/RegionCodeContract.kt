package co.lorbemex.android.app.call.regionCode

import co.lorbemex.android.clean.presentation.BasePresenter
import co.lorbemex.android.clean.presentation.BaseView

/**
 * The region code screen: what its presenter calls on the view, and what the view calls on the
 * presenter.
 */
interface RegionCodeContract {
    interface View : BaseView {
        fun dismissPicker()
        fun showCountries(countries: List<Country?>)
        fun returnRegionCode(regionCode: String?)
    }

    interface Presenter : BasePresenter {
        fun filterCountries(query: String)
        fun onCountrySelected(country: Country)
    }
}
