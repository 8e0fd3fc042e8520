/*
 * Holds one image reference (URL, alt text, optional size and ratio) with hand-written value
 * equality, hashing and text form that cover all four fields, so two images with the same values
 * compare and hash as equal.
 */
package com.renmero.mobile.android.core.common.domain.model.shopinshop

class ComponentImage(
    val url: String,
    val altText: String,
    val assetSize: AssetSize? = null,
    val ratio: ImageRatio? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ComponentImage) return false

        if (url != other.url) return false
        if (altText != other.altText) return false
        if (assetSize != other.assetSize) return false
        if (ratio != other.ratio) return false

        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + altText.hashCode()
        // Absent size or ratio adds 0 to the hash, which keeps the hash defined for nulls.
        result = 31 * result + (assetSize?.hashCode() ?: 0)
        result = 31 * result + (ratio?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ComponentImage(url=$url, altText=$altText, assetSize=$assetSize, ratio=$ratio)"
    }
}
