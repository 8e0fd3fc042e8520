package com.renmero.mobile.android.lib.address.ui.model

import com.google.android.gms.maps.model.LatLng

/**
 * What the click-and-collect map shows, set by the collection address screens: the point it
 * centres on (null when no map position is known) and the collection point markers.
 */
class CNCMapParams {
    var location: LatLng? = null
    var items: List<CNCLocationMarker> = emptyList()
}
