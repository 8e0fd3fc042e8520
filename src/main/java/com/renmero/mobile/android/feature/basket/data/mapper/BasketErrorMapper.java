/*
 * Reduces basket failures to a single BasketError. toProductError reads a list of product error
 * details. toUpdateError asks BasketCollectionMapper.groupUpdates for the limited items of an
 * update wrapper; when exactly one product failed one kind of update, it routes that product's
 * checkout reason to toSelectionError or toQuantityError. A null result means there is nothing to
 * report.
 */
package com.renmero.mobile.android.feature.basket.data.mapper;

import javax.inject.Inject;
import app.core.si;

import com.renmero.mobile.core.basket.data.BasketError;
import com.renmero.mobile.core.basket.data.datasource.network.dto.CartUpdateOperationResultDtoWrapper;
import com.renmero.mobile.core.basket.data.datasource.network.dto.CheckoutDto;
import com.renmero.mobile.core.basket.data.datasource.network.dto.ProductErrorDto;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class BasketErrorMapper {
    public final BasketCollectionMapper collectionMapper;

    @Inject
    public BasketErrorMapper(BasketCollectionMapper collectionMapper) {
        this.collectionMapper = collectionMapper;
    }

    public final BasketError toProductError(List errors) {
        // An empty list means no error; otherwise only the first detail's code decides, and later
        // details are ignored.
        if (errors.isEmpty()) {
            return null;
        }
        ProductErrorDto.Detail.ErrorCode code = ((ProductErrorDto.Detail) CollectionsKt.first(errors)).getCodeEnum();
        switch (code) {
            case FULLY_EXCEEDED_MAX_QUANTITY:
                return BasketError.PRODUCT_MAX_QUANTITY;
            case OUT_OF_STOCK:
                return BasketError.PRODUCT_OUT_OF_STOCK;
            default:
                return BasketError.GENERAL;
        }
    }

    public final BasketError toUpdateError(CartUpdateOperationResultDtoWrapper wrapper) {
        Map updates = collectionMapper.groupUpdates(wrapper);
        // Examples: no limited items gives null; products p and q both limited gives
        // MULTIPLE_PRODUCTS_UPDATE_FAILED; p limited in both selection and unselection gives
        // GENERAL.
        if (updates.isEmpty()) {
            return null;
        }
        if (updates.size() > 1) {
            return BasketError.MULTIPLE_PRODUCTS_UPDATE_FAILED;
        }
        Map item = (Map) CollectionsKt.first((Iterable) updates.values());
        if (item.size() > 1) {
            return BasketError.GENERAL;
        }
        Map.Entry entry = (Map.Entry) CollectionsKt.first((Iterable) item.entrySet());
        UpdateType type = (UpdateType) entry.getKey();
        CheckoutDto checkout = (CheckoutDto) entry.getValue();
        // Only an unselection failure uses the saved-for-later mapping; the other three update
        // types share the quantity mapping.
        switch (type) {
            case Unselection:
                return toSelectionError(checkout);
            case Selection:
            case SelectedQuantity:
            case UnselectedQuantity:
                return toQuantityError(checkout);
            default:
                si.a();
                return null;
        }
    }

    /**
     * Mirrors toProductError's code mapping, and any other reason becomes GENERAL.
     */
    public final BasketError toQuantityError(CheckoutDto checkout) {
        switch (checkout) {
            case FULLY_EXCEEDED_MAX_QUANTITY:
                return BasketError.PRODUCT_MAX_QUANTITY;
            case OUT_OF_STOCK:
                return BasketError.PRODUCT_OUT_OF_STOCK;
            default:
                return BasketError.GENERAL;
        }
    }

    /**
     * Only an exceeded saved-for-later size gets its own error; every other reason is GENERAL.
     */
    public final BasketError toSelectionError(CheckoutDto checkout) {
        switch (checkout) {
            case EXCEEDED_SAVED_FOR_LATER_MAX_SIZE:
                return BasketError.CART_MAX_UNSELECTED_SIZE;
            default:
                return BasketError.GENERAL;
        }
    }
}
