/*
 * Gives Gson the JSON shape of a responsive advert. Each top-level field is read from the key in
 * its @SerializedName, and the nested classes give the shape of the roundel, text, call-to-action,
 * image and target objects. The two enums limit the positions an image may take.
 */
package com.renmero.mobile.android.lib.advertisement.data.datasource.network.dto

import com.google.gson.annotations.SerializedName
import com.renmero.mobile.android.core.common.data.datasource.network.dto.banner.BannerSegmentDto

/**
 * The fields of a responsive advert, parsed from the advert's raw fields object. Every part may be
 * absent.
 */
data class ResponsiveBannerDto(
    @SerializedName("name")
    val name: String,
    @SerializedName("format")
    val format: String?,
    @SerializedName("roundel")
    val roundel: Roundel?,
    @SerializedName("text")
    val text: Text?,
    @SerializedName("callToAction")
    val callToAction: CallToAction?,
    @SerializedName("clickBehavior")
    val clickBehavior: String?,
    @SerializedName("primaryBackgroundImage")
    val primaryBackgroundImage: BackgroundImage?,
    @SerializedName("secondaryBackgroundImage")
    val secondaryBackgroundImage: SecondaryBackgroundImage?,
    @SerializedName("foregroundImage")
    val foregroundImage: Image?,
    @SerializedName("backgroundImage")
    val backgroundImage: Image?,
    @SerializedName("target")
    val target: Target?,
    @SerializedName("contentSource")
    val contentSource: String?,
    @SerializedName("advertSegmentIds")
    val advertSegmentIds: List<BannerSegmentDto>?,
) {
    /**
     * Holds only the roundel's text. The view shows no roundel when this text is null or empty.
     */
    data class Roundel(
        @SerializedName("text")
        val text: String?,
    )

    /**
     * The banner's main text, with its colour as a colour string. A null colour leaves the view's
     * default text colours.
     */
    data class Text(
        @SerializedName("text")
        val text: String?,
        @SerializedName("textColor")
        val textColor: String?,
    )

    /**
     * The button's label, with its background colour as a colour string.
     */
    data class CallToAction(
        @SerializedName("text")
        val text: String?,
        @SerializedName("backgroundColor")
        val backgroundColor: String?,
    )

    /**
     * Shape shared by foregroundImage and backgroundImage. Unlike the two background-image
     * classes, it carries no position.
     */
    data class Image(
        @SerializedName("url")
        val url: String?,
        @SerializedName("altText")
        val altText: String?,
    )

    /**
     * The primary background image, whose position allows all three values of
     * BackgroundImagePosition.
     */
    data class BackgroundImage(
        @SerializedName("url")
        val url: String?,
        @SerializedName("altText")
        val altText: String?,
        @SerializedName("position")
        val position: BackgroundImagePosition?,
    )

    data class SecondaryBackgroundImage(
        @SerializedName("url")
        val url: String?,
        @SerializedName("altText")
        val altText: String?,
        @SerializedName("position")
        val position: SecondaryBackgroundImagePosition?,
    )

    /**
     * Where a click on the advert leads: a url, extra query parameters as plain string pairs, and
     * a language.
     */
    data class Target(
        @SerializedName("url")
        val url: String?,
        @SerializedName("queryParameters")
        val queryParameters: Map<String, String>?,
        @SerializedName("language")
        val language: String?,
    )

    /**
     * Gson matches enum constants by name. A position string outside these constants reads as null
     * rather than failing the whole parse.
     */
    enum class BackgroundImagePosition {
        LEFT_ALIGNED,
        RIGHT_ALIGNED,
        REPEATING,
    }

    /**
     * Has no REPEATING constant, so a secondary image sent as "REPEATING" parses to a null
     * position.
     */
    enum class SecondaryBackgroundImagePosition {
        LEFT_ALIGNED,
        RIGHT_ALIGNED,
    }
}
