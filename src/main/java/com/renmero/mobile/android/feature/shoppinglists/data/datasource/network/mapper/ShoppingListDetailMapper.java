/*
 * Builds a domain ShoppingList from a ShoppingListDto. Scalar fields are copied and a missing
 * offers count becomes 0. Each representative image becomes a ShoppingListImage whose blur flags
 * come from its restricted-visibility value. Products and missed promotions go to the injected
 * ProductItemMapper. Null image, product and promotion lists are treated as empty, so map does not
 * fail on them.
 */
package com.renmero.mobile.android.feature.shoppinglists.data.datasource.network.mapper;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.common.domain.model.RestrictedVisibility;
import com.renmero.mobile.android.core.common.domain.model.VisibilityChecks;
import com.renmero.mobile.android.feature.shoppinglists.data.dto.RepresentativeProductImageDto;
import com.renmero.mobile.android.feature.shoppinglists.data.dto.ShoppingListDto;
import com.renmero.mobile.android.feature.shoppinglists.domain.model.ShoppingList;
import com.renmero.mobile.android.feature.shoppinglists.domain.model.ShoppingListImage;
import com.renmero.mobile.android.lib.product.data.mapper.ProductItemMapper;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.joda.money.Money;
import javax.inject.Inject;

public final class ShoppingListDetailMapper {
    public static final int DEFAULT_LIMIT = 8;

    public final ProductItemMapper productMapper;

    @Inject
    public ShoppingListDetailMapper(ProductItemMapper productMapper) {
        this.productMapper = productMapper;
    }

    public final ShoppingList map(ShoppingListDto dto) {
        String listId = dto.getListId();
        String listName = dto.getListName();
        int productCount = dto.getProductCount();
        Integer num = dto.getOffersCount();
        // A null offers count maps to 0, so getOffersCount() returning null gives 0 and returning
        // 3 gives 3.
        int offersCount = num != null ? num.intValue() : 0;
        Money totalPrice = dto.getTotalPrice();
        OffsetDateTime lastUpdated = dto.getLastUpdated();
        List<RepresentativeProductImageDto> imageDtos = dto.getRepresentativeProductImages();
        if (imageDtos == null) {
            imageDtos = CollectionsKt.emptyList();
        }
        // collectionSizeOrDefault returns the list's size here, so capacity matches the image
        // count; 10 applies only to iterables that are not collections.
        ArrayList images = new ArrayList(CollectionsKt.collectionSizeOrDefault(imageDtos, 10));
        for (RepresentativeProductImageDto imageDto : imageDtos) {
            // An image counts as blurred only when its visibility parses to BLURRED_IMAGE, and
            // only then gets the blurredImageIcon drawable; otherwise the icon is null. The next
            // flag is taken separately from VisibilityChecks.isBlurredFop.
            RestrictedVisibility visibility = RestrictedVisibility.Companion.fromValue(imageDto.getRestrictedVisibility());
            // fifth argument left to its default value
            images.add(new ShoppingListImage(imageDto.getImageId(), visibility == RestrictedVisibility.BLURRED_IMAGE, visibility == RestrictedVisibility.BLURRED_IMAGE ? Integer.valueOf(DrawableIds.blurredImageIcon) : null, VisibilityChecks.isBlurredFop(visibility), false));
        }
        List productDtos = dto.getProducts();
        if (productDtos == null) {
            productDtos = CollectionsKt.emptyList();
        }
        List missedPromotions = dto.getMissedPromotions();
        if (missedPromotions == null) {
            missedPromotions = CollectionsKt.emptyList();
        }
        // Products and missed promotions are mapped together in ProductItemMapper.mapProducts,
        // with null passed as the second argument.
        List products = this.productMapper.mapProducts(productDtos, null, missedPromotions);
        Money finalPrice = dto.getFinalPrice();
        // Constructor order differs from read order: finalPrice is fifth while totalPrice and
        // totalSavings come last, so keep positions aligned when editing.
        return new ShoppingList(listId, listName, productCount, offersCount, finalPrice, lastUpdated, images, products, totalPrice, dto.getTotalSavings());
    }
}
