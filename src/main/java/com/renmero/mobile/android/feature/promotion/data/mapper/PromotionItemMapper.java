/*
 * Turns coupon DTOs into display-ready Coupon models. mapItems reads the product image pixel size
 * once per call and passes it to mapImages for every coupon. For each coupon it builds reward
 * text, with cash first, then percent, else empty. It also builds the product list with sized
 * image URLs and an expiry string from the active period. The injected formatters, URL builder and
 * resources are only read, so one instance can map any number of lists.
 */
package com.renmero.mobile.android.feature.promotion.data.mapper;

import javax.inject.Inject;

import android.content.res.Resources;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter;
import com.renmero.mobile.android.core.common.domain.model.RestrictedVisibility;
import com.renmero.mobile.android.core.common.domain.model.VisibilityChecks;
import com.renmero.mobile.android.core.util.DateTimeFormatter2;
import com.renmero.mobile.android.lib.common.formatters.NumberFormatter;
import com.renmero.mobile.android.lib.common.network.UrlBuilder;
import com.renmero.mobile.android.lib.promotion.data.dto.CouponDto;
import com.renmero.mobile.android.lib.promotion.domain.Coupon;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.joda.money.Money;

public final class PromotionItemMapper {
    public static final int STABILITY_FLAGS = 8;

    public final DateTimeFormatter2 dateFormatter;

    public final UrlBuilder imageUrlProvider;

    public final MoneyFormatter moneyFormatter;

    public final NumberFormatter numberFormatter;

    public final Resources resources;

    @Inject
    public PromotionItemMapper(DateTimeFormatter2 dateFormatter, MoneyFormatter moneyFormatter, UrlBuilder imageUrlProvider, Resources resources, NumberFormatter numberFormatter) {
        this.dateFormatter = dateFormatter;
        this.moneyFormatter = moneyFormatter;
        this.imageUrlProvider = imageUrlProvider;
        this.resources = resources;
        this.numberFormatter = numberFormatter;
    }

    /**
     * The percent string is parsed as a double before formatting, so "12.5" is formatted as 12.5.
     * A null or unparsable value such as "abc" yields null rather than throwing.
     */
    public final String formatAmount(String percent) {
        if (percent != null) {
            Double t = StringsKt.toDoubleOrNull(percent);
            if (t != null) {
                double d2 = t.doubleValue();
                return this.numberFormatter.format(d2, 0, 2);
            }
        }
        return null;
    }

    public final String formatDate(CouponDto.ActivePeriodDto activePeriodDto) {
        OffsetDateTime activeTo = activePeriodDto.getActiveTo();
        // A coupon without an end of its active period has no date text; the null passes straight
        // into the Coupon.
        if (activeTo == null) {
            return null;
        }
        return this.dateFormatter.format(activeTo, DateTimeFormatter2.FormatStyle.PAST_SHORT, DateTimeFormatter2.TimeMode.ABSOLUTE);
    }

    public final String formatPriceText(CouponDto.RewardDto rewardDto) {
        String formatMoneyAsDecimal;
        Money cash = rewardDto.getCash();
        // Cash takes priority and is used only when the formatter returns non-null text. Otherwise
        // control falls through to the percent.
        if (cash != null && (formatMoneyAsDecimal = this.moneyFormatter.formatMoneyAsDecimal(cash)) != null) {
            return formatMoneyAsDecimal;
        }
        String formatAmount = formatAmount(rewardDto.getPercent());
        // A reward with neither usable cash nor a parsable percent shows an empty string, never
        // null.
        return formatAmount == null ? "" : formatAmount;
    }

    /**
     * The size i is the pixel size requested for every image URL in the list; mapItems passes the
     * coupon card image dimension.
     */
    public final List<Coupon.CouponProduct> mapImages(List<CouponDto.CouponProductDto> list, int i) {
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (CouponDto.CouponProductDto couponProductDto : list) {
            RestrictedVisibility a2 = RestrictedVisibility.Companion.fromValue(couponProductDto.getRestrictedVisibility());
            // Only BLURRED_IMAGE sets the blur flag. The same flag decides whether the restricted
            // placeholder drawable id is attached or left null.
            boolean z = a2 == RestrictedVisibility.BLURRED_IMAGE;
            // The last constructor argument is always false for coupon products here.
            arrayList.add(new Coupon.CouponProduct(this.imageUrlProvider.buildUrl(couponProductDto.getImage().getImageId(), i), couponProductDto.getProductName(), z, z ? Integer.valueOf(DrawableIds.img_promotion_restricted_coupon_product) : null, VisibilityChecks.isBlurredFop(a2), false));
        }
        return arrayList;
    }

    public final List<Coupon> mapItems(List<CouponDto> coupons) {
        // Read once per call so every coupon in the list shares the same image size.
        int dimensionPixelSize = this.resources.getDimensionPixelSize(DimenIds.coupon_card_product_image_size);
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(coupons, 10));
        for (CouponDto couponDto : coupons) {
            String couponName = couponDto.getCouponName();
            // A missing coupon name becomes an empty string, while a missing date stays null.
            arrayList.add(new Coupon(couponDto.getId(), formatPriceText(couponDto.getReward()), couponName == null ? "" : couponName, mapImages(couponDto.getProducts(), dimensionPixelSize), formatDate(couponDto.getActivePeriod())));
        }
        return arrayList;
    }
}
