package co.lorbemex.android.data.model

import co.lorbemex.android.commons.libs.uson.SerializedName

/**
 * A menu that a call or chat went through, as the server reports it.
 */
class CommunicationMenu {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("name")
    var name: String? = null
}
