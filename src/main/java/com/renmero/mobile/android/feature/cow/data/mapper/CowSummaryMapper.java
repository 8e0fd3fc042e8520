/*
 * Converts checkout-walk network DTOs into domain models. mapSections turns each page into a
 * free-gift page when any of its sections carries free gifts, and into a standard page otherwise.
 * mapOrder builds the cart-level CartCheckoutWalk by handing totals, taxes, summary lines, payment
 * split, grouped items, the small-order charge and loyalty to the injected mappers. Free-gift
 * sections resolve gift product ids against a map built from the same section's mapped products.
 * The mapper fields are set once by injection and no other state is kept.
 */
package com.renmero.mobile.android.feature.cow.data.mapper;

import app.core.tk;

import com.renmero.mobile.android.core.common.data.datasource.network.mapper.PriceListMapper;
import com.renmero.mobile.android.core.common.datamodel.loyalty.Loyalty;
import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.common.domain.model.basket.SmallOrderCharge;
import com.renmero.mobile.android.core.common.domain.model.basket.Totals;
import com.renmero.mobile.android.feature.basket.domain.usecase.CheckoutRestrictionsKt;
import com.renmero.mobile.android.feature.cow.data.dto.CartCheckoutWalkActiveGroupDto;
import com.renmero.mobile.android.feature.cow.data.dto.CartCheckoutWalkDeliveryDto;
import com.renmero.mobile.android.feature.cow.data.dto.CartCheckoutWalkDto;
import com.renmero.mobile.android.feature.cow.data.dto.CheckoutWalkDto;
import com.renmero.mobile.android.feature.cow.data.dto.FreeGiftProductDto;
import com.renmero.mobile.android.feature.cow.data.dto.FreeGiftPromotionDto;
import com.renmero.mobile.android.feature.cow.data.dto.FreeGiftsDto;
import com.renmero.mobile.android.feature.cow.data.dto.PageDto;
import com.renmero.mobile.android.feature.cow.data.dto.SectionDto;
import com.renmero.mobile.android.feature.cow.domain.model.CartCheckoutWalk;
import com.renmero.mobile.android.feature.cow.domain.model.CartCheckoutWalkActiveGroup;
import com.renmero.mobile.android.feature.cow.domain.model.CheckoutWalkGroup;
import com.renmero.mobile.android.feature.cow.domain.model.CheckoutWalkPage;
import com.renmero.mobile.android.feature.cow.domain.model.CheckoutWalkPages;
import com.renmero.mobile.android.feature.cow.domain.model.CheckoutWalkSection;
import com.renmero.mobile.android.feature.cow.domain.model.FreeGift;
import com.renmero.mobile.android.lib.basket.data.mapper.BasketItemMapper;
import com.renmero.mobile.android.lib.basket.data.mapper.BasketSummaryFactory;
import com.renmero.mobile.android.lib.basket.data.mapper.BasketSummaryMapper;
import com.renmero.mobile.android.lib.checkout.mapper.CheckoutItemsMapper;
import com.renmero.mobile.android.lib.order.details.data.mapper.OrderItemMapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;
import javax.inject.Inject;

public final class CowSummaryMapper {
    public final BasketItemMapper basketMapper;
    public final BasketSummaryMapper basketSummaryMapper;
    public final BasketSummaryFactory discountMapper;
    public final CheckoutItemsMapper checkoutMapper;
    public final OrderItemMapper orderDetailsMapper;
    public final PriceListMapper networkMapper;
    public static final int mapperFlags;
    static {
        mapperFlags = CheckoutItemsMapper.MAPPING_FLAGS;
    }

    @Inject
    public CowSummaryMapper(OrderItemMapper orderDetailsMapper, BasketItemMapper basketMapper, 
            BasketSummaryMapper basketSummaryMapper, PriceListMapper networkMapper, 
            BasketSummaryFactory discountMapper, CheckoutItemsMapper checkoutMapper) {
        super();
        this.orderDetailsMapper = orderDetailsMapper;
        this.basketMapper = basketMapper;
        this.basketSummaryMapper = basketSummaryMapper;
        this.networkMapper = networkMapper;
        this.discountMapper = discountMapper;
        this.checkoutMapper = checkoutMapper;
    }

    // Maps the section's products and indexes them by product id.
    public final Map<String, ProductItem> buildItemMap(SectionDto sectionDto) {
        // Products are mapped the same way as order items; mask 6 marks the second and third
        // arguments as defaulted, so the nulls given for them are not used.
        Iterable items = (Iterable) OrderItemMapper.mapItems$default(orderDetailsMapper, sectionDto.getProducts(), null, null, 6, null);
        // Sizes the map so it can hold every mapped item without rehashing, never below 16; an
        // Iterable that is not a Collection counts as 10 items. Example: 30 items give 30 / 0.75 +
        // 1 = 41, while 3 items give 5, which is raised to 16.
        int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(items, 10)), 16);
        Map result = new LinkedHashMap(capacity);
        for (Object item : items) {
            // A repeated product id overwrites the earlier item but keeps the key's first
            // position, so each id resolves to the last product mapped with it.
            result.put(((ProductItem) item).getProductId(), item);
        }
        return result;
    }

    public final CartCheckoutWalkActiveGroup mapSummary(CartCheckoutWalkActiveGroupDto cartCheckoutWalkActiveGroupDto) {
        List restrictions = CheckoutRestrictionsKt.toExternalAddresses(cartCheckoutWalkActiveGroupDto.getCheckoutRestrictions());
        CartCheckoutWalkDeliveryDto delivery = cartCheckoutWalkActiveGroupDto.getDelivery();
        Boolean priceChanged;
        boolean deliveryPriceChanged;
        // A missing delivery block or a null flag both count as no delivery price change; the
        // Boolean is unboxed only when it is present.
        if (delivery != null && (priceChanged = delivery.getDeliveryPriceChanged()) != null) {
            deliveryPriceChanged = priceChanged;
        } else {
            deliveryPriceChanged = false;
        }
        return new CartCheckoutWalkActiveGroup(restrictions, deliveryPriceChanged);
    }

    // True when no section of the page carries free gifts.
    public final boolean hasNoOptions(PageDto pageDto) {
        Iterable sections = (Iterable) pageDto.getSections();
        // An empty section list counts as having no free gifts, so such a page becomes a standard
        // page with no sections instead of being dropped.
        if (sections instanceof Collection && ((Collection) sections).isEmpty()) {
            return true;
        }
        for (SectionDto sectionDto : (Iterable<SectionDto>) sections) {
            if (sectionDto.getFreeGifts() == null) {
                continue;
            }
            return false;
        }
        return true;
    }

    public final CheckoutWalkPages mapSections(CheckoutWalkDto checkoutWalkDto) {
        Iterable pages = (Iterable) checkoutWalkDto.getPages();
        ArrayList list = new ArrayList();
        for (PageDto item : (Iterable<PageDto>) pages) {
            CheckoutWalkPage page;
            // A single section with free gifts is enough to switch the whole page to the free-gift
            // form, and that form maps every section as a free-gift section.
            if (this.hasNoOptions(item)) {
                page = this.mapGroupWithEntries(item);
            } else {
                page = this.mapSingleGroup(item);
            }
            // Only the free-gift path can produce null; skipped pages leave the remaining ones in
            // their original order.
            if (page != null) {
                list.add(page);
            }
        }
        return new CheckoutWalkPages(list);
    }

    public final CartCheckoutWalk mapOrder(CartCheckoutWalkDto cartCheckoutWalkDto) {
        // Each part of the cart view goes to one injected mapper; summary lines and payment split
        // both pass through networkMapper.mapList.
        CartCheckoutWalkActiveGroup activeGroup = this.mapSummary(cartCheckoutWalkDto.getActiveCheckoutGroup());
        Totals totals = this.basketMapper.mapBasketPrice(cartCheckoutWalkDto.getTotals());
        List taxes = this.basketSummaryMapper.mapBasketList(cartCheckoutWalkDto.getTotals().getTaxesTotals());
        List summary = this.networkMapper.mapList(cartCheckoutWalkDto.getSummary().getLines());
        List paymentSplit = this.networkMapper.mapList(cartCheckoutWalkDto.getSummary().getSplit());
        List list = this.checkoutMapper.mapCheckoutItems(cartCheckoutWalkDto.getTotalsWithSummaryGroups());
        List thresholds = cartCheckoutWalkDto.getSmallOrderChargeThresholds();
        SmallOrderCharge smallOrderCharge;
        // The small-order charge is built only when thresholds are present, and it receives the
        // raw summary lines rather than the mapped ones, together with the FAQ URL; without
        // thresholds the CartCheckoutWalk carries null.
        if (thresholds != null) {
            List summaryEntries = cartCheckoutWalkDto.getSummary().getLines();
            smallOrderCharge = this.discountMapper.createSummary(thresholds, cartCheckoutWalkDto.getSocLearnMoreFaqUrl(), summaryEntries);
        } else {
            smallOrderCharge = null;
        }
        Loyalty loyalty = this.basketSummaryMapper.mapLoyaltyPoints(cartCheckoutWalkDto.getLoyalty());
        return new CartCheckoutWalk(activeGroup, totals, taxes, summary, paymentSplit, list, smallOrderCharge, loyalty);
    }

    public final CheckoutWalkPage.FreeGiftPage mapSingleGroup(PageDto pageDto) {
        Iterable sections = (Iterable) pageDto.getSections();
        ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(sections, 10));
        for (SectionDto sectionDto : (Iterable<SectionDto>) sections) {
            list.add(this.mapEntry(sectionDto));
        }
        // A free-gift page carries only one section, the first mapped one. If the page has no
        // sections, or its first section yields null because it has no free gifts, the method
        // returns null and mapSections leaves the page out.
        CheckoutWalkSection.FreeGiftSection firstOrNull = (CheckoutWalkSection.FreeGiftSection) CollectionsKt.firstOrNull(list);
        if (firstOrNull != null) {
            return new CheckoutWalkPage.FreeGiftPage(pageDto.getKey(), pageDto.getTitle(), pageDto.getScreenTitle(),
                    pageDto.getSubtitle(), firstOrNull);
        }
        return null;
    }

    public final List<CheckoutWalkGroup> mapGroupItems(FreeGiftsDto freeGiftsDto, Map<String, ProductItem> map) {
        // One group is produced for each promotion, in order, even when none of its products
        // resolve and its gift list stays empty.
        Iterable promotions = (Iterable) freeGiftsDto.getPromotions();
        ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(promotions, 10));
        for (FreeGiftPromotionDto promotion : (Iterable<FreeGiftPromotionDto>) promotions) {
            String promotionId = promotion.getPromotionId();
            int promotionUsageLimit = promotion.getPromotionUsageLimit();
            Iterable products = (Iterable) promotion.getProducts();
            ArrayList gifts = new ArrayList();
            for (FreeGiftProductDto product : (Iterable<FreeGiftProductDto>) products) {
                // Gift product ids are looked up in the section's item map, and ids with no mapped
                // product are skipped. Example: a promotion listing p1 and p9 with only p1 in the
                // map gives a group holding one gift for p1, carrying that entry's selected flag.
                ProductItem productItem = map.get(product.getProductId());
                FreeGift freeGift;
                if (productItem != null) {
                    boolean selected = product.getSelected();
                    freeGift = new FreeGift(selected, productItem);
                } else {
                    freeGift = null;
                }
                if (freeGift != null) {
                    gifts.add(freeGift);
                }
            }
            list.add(new CheckoutWalkGroup(promotionUsageLimit, promotionId, gifts));
        }
        return list;
    }

    public final CheckoutWalkSection.FreeGiftSection mapEntry(SectionDto sectionDto) {
        FreeGiftsDto freeGifts = sectionDto.getFreeGifts();
        // A section without free gifts gives null here, which mapSingleGroup reads as no page when
        // it is the first section.
        if (freeGifts == null) {
            tk.a("Required value was null.");
            return null;
        }
        String sectionTitle = sectionDto.getSectionTitle();
        // A missing title becomes an empty string, the same rule that standard sections follow.
        if (sectionTitle == null) {
            sectionTitle = "";
        }
        // The item map is built from this same section's products, so a promotion can only offer
        // gifts that the section itself lists as products.
        return new CheckoutWalkSection.FreeGiftSection(sectionTitle, sectionDto.getEngine(),
                sectionDto.getFreeGifts().getAllPromotionsUsageLimit(),
                this.mapGroupItems(freeGifts, this.buildItemMap(sectionDto)));
    }

    public final CheckoutWalkPage.StandardPage mapGroupWithEntries(PageDto pageDto) {
        String key = pageDto.getKey();
        String title = pageDto.getTitle();
        String screenTitle = pageDto.getScreenTitle();
        Iterable sections = (Iterable) pageDto.getSections();
        ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(sections, 10));
        // Every section maps to a standard section in order; mapSimpleEntry always builds an
        // object, so the list matches the sections one to one.
        for (SectionDto sectionDto : (Iterable<SectionDto>) sections) {
            list.add(this.mapSimpleEntry(sectionDto));
        }
        return new CheckoutWalkPage.StandardPage(key, title, screenTitle, list);
    }

    public final CheckoutWalkSection.StandardSection mapSimpleEntry(SectionDto sectionDto) {
        String sectionTitle = sectionDto.getSectionTitle();
        if (sectionTitle == null) {
            sectionTitle = "";
        }
        // Mask 2 defaults only the second argument, so unlike in buildItemMap the section's missed
        // promotions reach the item mapper.
        List items = OrderItemMapper.mapItems$default(this.orderDetailsMapper, sectionDto.getProducts(), null,
                sectionDto.getMissedPromotions(), 2, null);
        String engine = sectionDto.getEngine();
        return new CheckoutWalkSection.StandardSection(sectionTitle, engine, items);
    }
}
