/*
 * Holds from, code and nonce for a cobrowse creation request, and compares, hashes and prints by
 * those three values.
 */
package co.lorbemex.android.api.request

import co.lorbemex.android.commons.libs.uson.SerializedName

class CobrowseCreateRequest(
    @SerializedName("from")
    private val from: String,
    @SerializedName("code")
    private val code: String,
    @SerializedName("nonce")
    private val nonce: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CobrowseCreateRequest) return false

        if (from != other.from) return false
        if (code != other.code) return false
        if (nonce != other.nonce) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the three hashes in field order with the multiplier 31, so requests that are
        // equal under equals always get equal hashes.
        var result = from.hashCode()
        result = 31 * result + code.hashCode()
        result = 31 * result + nonce.hashCode()
        return result
    }

    override fun toString(): String {
        return "CobrowseCreateRequest(from=$from, code=$code, nonce=$nonce)"
    }
}
