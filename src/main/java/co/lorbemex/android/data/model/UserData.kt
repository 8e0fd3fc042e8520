/*
 * Identifies a user attached to an entry: name, numeric id and avatar URL, each optional.
 */
package co.lorbemex.android.data.model

import co.lorbemex.android.commons.libs.uson.SerializedName

data class UserData(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("avatar_url")
    val avatarUrl: String? = null
)
