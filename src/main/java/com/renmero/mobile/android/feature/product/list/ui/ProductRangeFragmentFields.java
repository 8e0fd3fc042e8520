/*
 * Static setters that write a grid mapper and a grid builder straight into a
 * ProductRangeFragment's fields.
 */
package com.renmero.mobile.android.feature.product.list.ui;

import com.renmero.mobile.android.lib.advertisement.ui.mapper.IngridModuleGridMapper;
import com.renmero.mobile.android.lib.product.ui.ProductGridBuilder;

public abstract class ProductRangeFragmentFields {

    /**
     * The mapper is stored in the field fopGridItemsBuilder, which does not share the parameter's
     * name.
     */
    public static void setAdvertisementMapper(ProductRangeFragment instance, IngridModuleGridMapper advertisementMapper) {
        instance.fopGridItemsBuilder = advertisementMapper;
    }

    /**
     * productCardFactory ends up in productGridBuilder.
     */
    public static void setProductCardFactory(ProductRangeFragment instance, ProductGridBuilder productCardFactory) {
        instance.productGridBuilder = productCardFactory;
    }
}
