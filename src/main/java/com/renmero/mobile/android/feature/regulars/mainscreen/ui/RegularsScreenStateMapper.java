/*
 * Builds the flat list of screen items for the regulars screen from the view model State. Without
 * data, at most a main loading or main error item appears. With data, the list holds a regulars
 * section or a no-regulars item, an optional other-products section, and then trailing items
 * chosen by the load status. Each product row carries its position across both sections.
 */
package com.renmero.mobile.android.feature.regulars.mainscreen.ui;

import app.core.si;

import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.common.domain.model.Regular;
import com.renmero.mobile.android.feature.regulars.mainscreen.ui.RegularsScreenState.ScreenItem;
import com.renmero.mobile.android.lib.config.model.ConfigModel;
import com.renmero.mobile.android.lib.product.ui.model.ProductUIModel;
import com.renmero.mobile.android.lib.product.ui.ProductViewMapper;

import java.util.ArrayList;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;

public final class RegularsScreenStateMapper {

    public final ProductViewMapper productUiMapper;

    public final ConfigModel regularsConfig;

    @Inject
    public RegularsScreenStateMapper(ConfigModel regularsConfig, ProductViewMapper productUiMapper) {
        this.regularsConfig = regularsConfig;
        this.productUiMapper = productUiMapper;
    }

    public final RegularsScreenState buildUiState(RegularsViewModel.State state) {
        ArrayList items = new ArrayList();
        // With no data, LOADING gives MainLoading, ERROR gives MainError, and any other status
        // leaves the list empty.
        if (state.getData() == null) {
            switch (state.getStatus()) {
                case LOADING:
                    items.add(ScreenItem.MainLoading.INSTANCE);
                    break;
                case ERROR:
                    items.add(ScreenItem.MainError.INSTANCE);
                    break;
                default:
                    break;
            }
        } else {
            if (state.getData().getRegularProducts().isEmpty()) {
                items.add(ScreenItem.NoRegularsSection.INSTANCE);
            } else {
                items.add(ScreenItem.RegularProductsHeader.INSTANCE);
                Iterable regularProducts = (Iterable) state.getData().getRegularProducts();
                // The list is presized to the product count when regularProducts is a Collection,
                // and to 10 otherwise.
                ArrayList regularItems = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(regularProducts, 10));
                int index = 0;
                for (Object element : regularProducts) {
                    int next = index + 1;
                    // index turns negative only after passing Integer.MAX_VALUE, and then
                    // throwIndexOverflow stops the loop.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    ProductItem productItem = (ProductItem) element;
                    // 110 is the default-argument mask for the omitted parameters
                    ProductUIModel productUiModel = ProductViewMapper.map$default(this.productUiMapper, productItem, false, false, null, true, false, null, 110, null);
                    Regular regular = productItem.getRegular();
                    // A product counts as regular only when it has a Regular and isActive() is
                    // true. A product with an inactive Regular is still listed in this section.
                    boolean isRegular = regular != null && regular.isActive();
                    Regular regular2 = productItem.getRegular();
                    Regular.Frequency frequency;
                    // With no Regular or no frequency, WEEKLY is used, which keeps
                    // ProductRegularsUiModel.hashCode from meeting null. The quantity then falls
                    // back to 0.
                    if (regular2 == null || (frequency = regular2.getFrequency()) == null) {
                        frequency = Regular.Frequency.WEEKLY;
                    }
                    Regular regular3 = productItem.getRegular();
                    regularItems.add(new RegularsScreenState.RegularsProduct(productUiModel, new ProductRegularsUiModel(isRegular, frequency, regular3 != null ? regular3.getQuantity() : 0, this.regularsConfig.getRegularsMaxQuantity()), index));
                    index = next;
                }
                items.add(new ScreenItem.RegularsProducts(regularItems));
            }
            if (!state.getData().getOtherProducts().isEmpty()) {
                items.add(ScreenItem.OtherProductsHeader.INSTANCE);
                // While the status is LOADING_OTHERS, the other-products header is shown but its
                // rows are left out.
                if (state.getStatus() != RegularsViewModel.LoadStatus.LOADING_OTHERS) {
                    Iterable otherProducts = (Iterable) state.getData().getOtherProducts();
                    ArrayList otherItems = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(otherProducts, 10));
                    int otherIndex = 0;
                    for (Object element : otherProducts) {
                        int next = otherIndex + 1;
                        if (otherIndex < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }
                        // Positions continue after the regulars: with 3 regular products, the
                        // first other product gets 3 and the second gets 4.
                        otherItems.add(new RegularsScreenState.OtherProduct(ProductViewMapper.map$default(this.productUiMapper, (ProductItem) element, false, false, null, true, false, null, 110, null), state.getData().getRegularProducts().size() + otherIndex));
                        otherIndex = next;
                    }
                    items.add(new ScreenItem.OtherProducts(otherItems));
                }
            }
            // LOADING and LOADING_OTHERS add MoreLoading. ERROR adds ListError plus
            // MoreLoadTrigger, and IDLE adds MoreLoading plus MoreLoadTrigger, but both only while
            // canLoadMore() is true. A fully loaded list therefore ends without a trailing item.
            switch (state.getStatus()) {
                case LOADING:
                case LOADING_OTHERS:
                    items.add(ScreenItem.MoreLoading.INSTANCE);
                    break;
                case ERROR:
                    if (state.getData().canLoadMore()) {
                        items.add(ScreenItem.ListError.INSTANCE);
                        items.add(ScreenItem.MoreLoadTrigger.INSTANCE);
                    }
                    break;
                case IDLE:
                    if (state.getData().canLoadMore()) {
                        items.add(ScreenItem.MoreLoading.INSTANCE);
                        items.add(ScreenItem.MoreLoadTrigger.INSTANCE);
                    }
                    break;
                default:
                    // Any status without a case here, reached only when data is present, makes the
                    // method call si.a() and return null instead of a state.
                    si.a();
                    return null;
            }
        }
        return new RegularsScreenState(items);
    }
}
