/*
 * Starts a request chain from a nullable URI or path string.
 */
package co.lorbemex.android.commons.libs.graffiti.misc

import android.net.Uri

interface GraffitiSource {
    fun from(uri: Uri?): GraffitiChaining
    fun from(path: String?): GraffitiChaining
}
