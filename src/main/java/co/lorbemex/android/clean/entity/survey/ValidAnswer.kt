/*
 * One allowed answer as a nullable key/value pair with serialized key names.
 */
package co.lorbemex.android.clean.entity.survey

import co.lorbemex.android.commons.libs.uson.SerializedName

data class ValidAnswer (

    @SerializedName("key")
    val key: String? = null,

    @SerializedName("value")
    val value: String? = null
)
