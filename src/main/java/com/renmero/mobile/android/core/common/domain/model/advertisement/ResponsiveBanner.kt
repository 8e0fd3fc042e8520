package com.renmero.mobile.android.core.common.domain.model.advertisement

/**
 * A banner laid out from its parts (text, call to action, roundel and images). [format] is the
 * response's own format value, copied unchanged; [type] is the format the banner is shown in.
 * The banner has no id of its own: its [name] serves as one.
 */
data class ResponsiveBanner(
    val name: String,
    val format: String?,
    val roundel: Roundel?,
    val text: Text?,
    val callToAction: CallToAction?,
    val clickBehavior: String?,
    val primaryBackgroundImage: Image?,
    val primaryBackgroundImageAlignment: PrimaryBackgroundImageAlignment,
    val secondaryBackgroundImage: Image?,
    val secondaryBackgroundImageAlignment: SecondaryBackgroundImageAlignment,
    val foregroundImage: Image?,
    val backgroundImage: Image?,
    override val target: Target?,
    override val placement: BannerPlacement?,
    val type: BannerFormat?,
    override val contentSource: ContentSource,
    val advertSegmentIds: List<AdvertSegmentId>,
) : Banner {

    override val id: String get() = name

    override val segments: List<AdvertSegmentId> get() = advertSegmentIds

    override val targetUri: String? get() = target?.url

    /**
     * Where a banner leads: a [url] with its [queryParameters] and [language], or, for an image
     * advert, a search of [type] over [destinations] (the link then in [url]).
     */
    data class Target(
        val url: String? = null,
        val queryParameters: Map<String, String> = emptyMap(),
        val language: String? = null,
        val type: String? = null,
        val destinations: List<String> = emptyList(),
    ) {
        /** The link reported to analytics for a click on the banner. */
        val analyticsLink: String? get() = url
    }

    data class Text(
        val text: String?,
        val textColor: String?,
    )

    data class CallToAction(
        val text: String?,
        val backgroundColor: String?,
    )

    data class Image(
        val url: String?,
        val altText: String?,
    )

    data class Roundel(
        val text: String?,
    )

    enum class PrimaryBackgroundImageAlignment {
        LEFT,
        RIGHT,
        REPEATING,
    }

    enum class SecondaryBackgroundImageAlignment {
        LEFT,
        RIGHT,
    }
}
