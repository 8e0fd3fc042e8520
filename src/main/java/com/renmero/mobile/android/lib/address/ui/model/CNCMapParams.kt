package com.renmero.mobile.android.lib.address.ui.model

import com.google.android.gms.maps.model.LatLng
import javax.inject.Inject
import javax.inject.Singleton

/**
 * What the click-and-collect map shows, set by the collection address screens: the point it
 * centres on (null when no map position is known) and the collection point markers.
 */
@Singleton
class CNCMapParams @Inject constructor() {
    var location: LatLng? = null
    var items: List<CNCLocationMarker> = emptyList()
}
