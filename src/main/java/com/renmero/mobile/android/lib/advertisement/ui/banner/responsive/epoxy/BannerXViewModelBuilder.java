/*
 * Declares chained setters for a responsive banner model, covering text content, image URLs with
 * their alignments, colours, a link, click handling, an action and span size. Each setter returns
 * the builder, so a whole banner can be configured in one expression. No value is checked at this
 * level.
 */
package com.renmero.mobile.android.lib.advertisement.ui.banner.responsive.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.renmero.mobile.android.core.common.domain.model.advertisement.ResponsiveBanner;

import kotlin.jvm.functions.Function0;

/**
 * A Epoxy model builder interface.
 */
@EpoxyBuildScope
public interface BannerXViewModelBuilder {

    BannerXViewModelBuilder setId(CharSequence id);

    /**
     * Function0 is Kotlin's no-argument function type; it is raw here, so its result type is not
     * fixed.
     */
    BannerXViewModelBuilder setAction(Function0 action);

    BannerXViewModelBuilder setLink(String link);

    BannerXViewModelBuilder setLogoUrl(String logoUrl);

    BannerXViewModelBuilder setClickListener(OnModelClickListener clickListener);

    BannerXViewModelBuilder setSubtitle(String subtitle);

    BannerXViewModelBuilder setTitle(String title);

    BannerXViewModelBuilder setText(ResponsiveBanner.Text text);

    BannerXViewModelBuilder setAltText(String altText);

    BannerXViewModelBuilder setButtonText(String buttonText);

    BannerXViewModelBuilder setImageUrl(String imageUrl);

    BannerXViewModelBuilder setSecondaryImageUrl(String secondaryImageUrl);

    BannerXViewModelBuilder setSecondaryBackgroundImageAlignment(
            ResponsiveBanner.SecondaryBackgroundImageAlignment secondaryBackgroundImageAlignment);

    BannerXViewModelBuilder setBackgroundImageUrl(String backgroundImageUrl);

    BannerXViewModelBuilder setPrimaryBackgroundImageAlignment(
            ResponsiveBanner.PrimaryBackgroundImageAlignment primaryBackgroundImageAlignment);

    /**
     * Colours are plain int values, and this interface applies no range check to any of them.
     */
    BannerXViewModelBuilder setPrimaryTextColor(int primaryTextColor);

    BannerXViewModelBuilder setSecondaryTextColor(int secondaryTextColor);

    BannerXViewModelBuilder setTitleColor(int titleColor);

    BannerXViewModelBuilder setSubtitleColor(int subtitleColor);

    BannerXViewModelBuilder setButtonColor(int buttonColor);

    BannerXViewModelBuilder setBackgroundColor(int backgroundColor);

    /**
     * With this callback, the span a banner takes in a grid can be chosen per position instead of
     * being fixed.
     */
    BannerXViewModelBuilder setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
