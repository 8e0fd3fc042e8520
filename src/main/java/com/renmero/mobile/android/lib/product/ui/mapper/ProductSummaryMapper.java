/*
 * Builds the tax-code summary model for the current product. It joins the labels through
 * NamesSummaryMapper and takes the VAT font size from the product supplied through FlowSupplier.
 */
package com.renmero.mobile.android.lib.product.ui.mapper;

import javax.inject.Inject;
import com.renmero.mobile.android.lib.product.domain.model.FontSize;
import com.renmero.mobile.android.lib.product.domain.model.Product;
import com.renmero.mobile.android.lib.product.domain.usecase.FlowSupplier;
import com.renmero.mobile.android.lib.product.ui.model.ProductTaxCodesUIModel;

import java.util.List;

public final class ProductSummaryMapper {
    public final FlowSupplier productUseCase;
    public final NamesSummaryMapper namesMapper;

    @Inject
    public ProductSummaryMapper(FlowSupplier productUseCase, NamesSummaryMapper namesMapper) {
        this.productUseCase = productUseCase;
        this.namesMapper = namesMapper;
    }

    /**
     * Returns null when the list is empty, when there is no current product, or when that product
     * has no VAT font size. A model is built only when labels and a font size are both present.
     */
    public final ProductTaxCodesUIModel mapSummary(List<String> taxCodeLabels) {
        if (taxCodeLabels.isEmpty()) {
            return null;
        }
        Product currentProduct = getCurrentProduct();
        FontSize textSize = currentProduct != null ? currentProduct.getVatFontSize() : null;
        if (textSize != null) {
            return new ProductTaxCodesUIModel(taxCodeLabels, this.namesMapper.formatNames(taxCodeLabels), textSize);
        }
        return null;
    }

    public final Product getCurrentProduct() {
        // Takes the value held at call time by the object that invoke() returns and casts it to
        // Product; a null value reaches mapSummary as null.
        return (Product) this.productUseCase.invoke().getValue();
    }
}
