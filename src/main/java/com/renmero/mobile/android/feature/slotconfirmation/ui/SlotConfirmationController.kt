/*
 * Turns a SlotConfirmationViewState.State.SuccessUnconfirmed into the Epoxy models for a screen
 * that shows an old and a new booked slot, alert banners, unavailable products and confirm/cancel
 * buttons. buildModels calls the private builders in a fixed order, and each builder adds zero or
 * more models through add, so that call order is the order on screen. Out-of-stock items become
 * product cards with an alternatives carousel through the delegated
 * IAlternativesControllerDelegate, while time-restricted items become plain cards. The callbacks
 * and recyclerView fields are shared by the builders: setCallbacks routes button and product
 * clicks, and the RecyclerView reference is held only while the controller is attached.
 */
package com.renmero.mobile.android.feature.slotconfirmation.ui

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.airbnb.epoxy.EpoxyModel
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductList
import com.renmero.mobile.android.core.common.domain.model.orderchanges.UnavailableItem
import com.renmero.mobile.android.core.common.resources.ResourceMapper
import com.renmero.mobile.android.core.common.ui.Margins
import com.renmero.mobile.android.core.common.ui.ProductAlternativesViewState
import com.renmero.mobile.android.core.common.ui.epoxy.PharmacyBadgeEpoxyViewModel_
import com.renmero.mobile.android.core.common.ui.view.ListSectionHeaderViewModel_
import com.renmero.mobile.android.core.common.ui.view.SectionHeaderViewModel_
import com.renmero.mobile.android.core.common.voucher.InvalidVoucher
import com.renmero.mobile.android.core.ui.salt.divider.SaltDividerViewModel_
import com.renmero.mobile.android.core.ui.salt.legacy.AlertBanner
import com.renmero.mobile.android.core.ui.salt.legacy.AlertBannerModel_
import com.renmero.mobile.android.core.util.BookedSlot
import com.renmero.mobile.android.core.util.epoxy.Fop
import com.renmero.mobile.android.core.util.epoxy.GridCalculator
import com.renmero.mobile.android.core.util.epoxy.RecyclerViewSpacingsHolder
import com.renmero.mobile.android.core.util.epoxy.TypedEpoxyControllerWithGrid
import com.renmero.mobile.android.feature.slotconfirmation.R
import com.renmero.mobile.android.lib.orderchanges.ui.OrderChangesPresentationMapper
import com.renmero.mobile.android.lib.product.domain.model.ProductUIConfigs
import com.renmero.mobile.android.lib.product.ui.AlternativesControllerDelegate
import com.renmero.mobile.android.lib.product.ui.IAlternativesControllerDelegate
import com.renmero.mobile.android.lib.product.ui.epoxy.ProductCallbacks
import com.renmero.mobile.android.lib.product.ui.epoxy.ProductCardFactory
import com.renmero.mobile.android.lib.product.ui.epoxy.createProductCard
import com.renmero.mobile.android.lib.product.ui.model.AlternativesViewState
import com.renmero.mobile.android.lib.product.ui.model.ProductId
import com.renmero.mobile.android.lib.product.ui.model.ProductItemWithId
import com.renmero.mobile.android.service.analytics.events.AnalyticsProductListImpl
import com.renmero.mobile.android.service.analytics.events.ImpressionScreenName
import com.renmero.mobile.android.service.analytics.events.ImpressionScreenSection

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Named

/**
 * Grid-aware typed controller whose alternatives behaviour comes from the injected
 * AlternativesControllerDelegate through Kotlin interface delegation; calls not declared here,
 * such as addAlternativesCarousel, getOosaStateForProduct and setAlternativesProductCallbacks,
 * resolve through that delegate or the grid base class, as do spanCount, columnCount and
 * spanSizeCallback.
 */
class SlotConfirmationController @Inject constructor(
    private val mapper: OrderChangesPresentationMapper,
    private val productCardFactory: ProductCardFactory,
    spacingsHolder: RecyclerViewSpacingsHolder,
    @ApplicationContext private val context: Context,
    @Named private val gridCalculator: GridCalculator,
    private val resourceMapper: ResourceMapper,
    private val alternativesControllerDelegate: AlternativesControllerDelegate,
) : TypedEpoxyControllerWithGrid<SlotConfirmationViewState.State.SuccessUnconfirmed>(context, gridCalculator, spacingsHolder),
    IAlternativesControllerDelegate by alternativesControllerDelegate {

    /**
     * Null until setCallbacks is called; every use goes through ?., so clicks that arrive before
     * then, or after null is passed, do nothing.
     */
    private var callbacks: Callbacks? = null
    /**
     * Set in onAttachedToRecyclerView and cleared in onDetachedFromRecyclerView; the carousel
     * builder receives whatever value it holds at build time, which is null if models are built
     * while detached.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * Each builder appends directly to the controller, so reordering these calls reorders the
     * screen; builders whose input is null, false or empty add nothing.
     */
    override fun buildModels(state: SlotConfirmationViewState.State.SuccessUnconfirmed) {
        val changes = state.changes
        buildHeader(changes.oldSlot)
        buildRegionChangedBannerModel(changes.regionChanged)
        buildInvalidVouchersModel(changes.invalidVouchers)
        buildPriceChangedBannerModel(changes.newTotal)
        // The out-of-stock flag affects only the new-slot card, where it toggles that card's alert
        // banner.
        buildSlotModel(
            newSlot = changes.newSlot,
            oldSlot = changes.oldSlot,
            hasOutOfStockItems = state.changes.unavailable.isNotEmpty(),
        )
        buildOutOfStockItemModels(
            products = changes.unavailable,
            productIds = state.productIds,
            alternativesViewState = state.alternativesViewState,
            productUIConfigs = state.productUIConfigs,
        )
        buildTimeRestrictedModels(
            items = changes.missingMin,
            productUIConfigs = state.productUIConfigs,
        )
        buildBottomBanner(changes.minimumThresholdText)
        buildChangeConfirmButtons()
        // The footer looks at both lists and is skipped only when both are empty.
        buildLegalFooter(state.changes.unavailable, state.changes.missingMin)
    }

    private fun buildHeader(oldSlot: BookedSlot?) {
        SectionHeaderViewModel_()
            .also { epoxyModel ->
                epoxyModel.id("slot-confirmation-header")
                // The header text is R.string.f when a previous slot exists and R.string.g when it
                // does not.
                epoxyModel.headerTextRes(if (oldSlot != null) R.string.f else R.string.g)
                epoxyModel.margin(mapper.defaultMargins())
            }
            .also(::add)
    }

    // region BUILD SLOT MODEL
    private fun buildSlotModel(
        newSlot: BookedSlot? = null,
        oldSlot: BookedSlot? = null,
        hasOutOfStockItems: Boolean,
    ) {
        // The old-slot card is added before the new one and shows the double-arrow-down icon; it
        // never shows an alert banner.
        if (oldSlot != null) {
            SlotConfirmationCardEpoxyViewModel_()
                .also { model ->
                    model.id("oldSlot")
                    model.setTitleWithIcon(mapper.slotTitle(oldSlot))
                    model.setCardSubtitle(mapper.slotSubtitle(oldSlot))
                    model.setShowAlertBanner(false)
                    model.setShowDoubleArrowDownIcon(true)
                    // The old card always gets badge R.string.i, because this branch runs only
                    // when oldSlot is non-null.
                    model.setBadgeTextRes(R.string.i)
                }
                .also(::add)
        }

        // If newSlot is null only the old card is shown, and if both are null no slot card is
        // added.
        if (newSlot != null) {
            SlotConfirmationCardEpoxyViewModel_()
                .also { model ->
                    model.id("newSlot")
                    model.setTitleWithIcon(mapper.slotTitle(newSlot))
                    model.setCardSubtitle(mapper.slotSubtitle(newSlot))
                    // Only the new card can show the alert banner, and only when
                    // state.changes.unavailable is non-empty.
                    model.setShowAlertBanner(hasOutOfStockItems)
                    model.setShowDoubleArrowDownIcon(false)
                    // The new card gets badge R.string.j only when an old slot is present to
                    // compare against; with no old slot, no badge is set on it.
                    oldSlot?.let { model.setBadgeTextRes(R.string.j) }
                }
                .also(::add)
        }
    }
    // endregion

    // region BOTTOM BANNER
    private fun buildBottomBanner(minimumThresholdText: CharSequence?) {
        // A null threshold text means no bottom banner, and the banner that is shown uses ALERT
        // status rather than ERROR.
        if (minimumThresholdText != null) {
            AlertBannerModel_()
                .also { model ->
                    model.id("bottomBanner")
                    model.text(minimumThresholdText)
                    model.status(AlertBanner.Status.ALERT)
                    model.margins(mapper.defaultMargins())
                    model.contentMargins(mapper.defaultMargins())
                }
                .also(::add)
        }
    }
    // endregion

    // region CHANGE CONFIRM BUTTONS
    private fun buildChangeConfirmButtons() {
        // The buttons are always added, whatever the state holds.
        ConfirmChangeButtonsViewModel_()
            .also { model ->
                model.id("changeConfirmButtons")
                model.margins(mapper.defaultMargins())
                // The anonymous callback reads the callbacks field when a button is clicked rather
                // than when it is built, so a later setCallbacks takes effect without rebuilding
                // models.
                model.callback(
                    object : ConfirmChangeButtonsView.Callback {
                        override fun onConfirmClick() {
                            callbacks?.onConfirmClick()
                        }

                        override fun onCancelClick() {
                            callbacks?.onCancelClick()
                        }
                    },
                )
            }
            .also(::add)
    }
    // endregion

    // region REGION CHANGED BANNER
    private fun buildRegionChangedBannerModel(hasRegionChanged: Boolean) {
        // The region banner appears only when regionChanged is true and, like the voucher banners,
        // uses ERROR status.
        if (hasRegionChanged) {
            AlertBannerModel_()
                .also { model ->
                    model.id("region-change-banner")
                    // The region, voucher and price banners all set view id R.id.a, while their
                    // Epoxy ids stay distinct.
                    model.viewId(R.id.a)
                    model.textRes(R.string.a)
                    model.status(AlertBanner.Status.ERROR)
                    model.margins(mapper.defaultMargins())
                    model.contentMargins(mapper.defaultMargins())
                }
                .also(::add)
        }
    }
    // endregion

    // region INVALID VOUCHERS
    private fun buildInvalidVouchersModel(invalidVouchers: List<InvalidVoucher>) {
        // One banner per invalid voucher, keyed by list position; for example, two vouchers give
        // "invalid-voucher-0" and "invalid-voucher-1", so repeated banners never share an Epoxy
        // id.
        invalidVouchers.forEachIndexed { index, voucher ->
            AlertBannerModel_()
                .also { model ->
                    model.id("invalid-voucher-$index")
                    model.viewId(R.id.a)
                    model.text(mapper.invalidVoucherMessage(voucher))
                    model.status(AlertBanner.Status.ERROR)
                    model.margins(mapper.defaultMargins())
                    model.contentMargins(mapper.defaultMargins())
                }
                .also(::add)
        }
    }
    // endregion

    // region PRICE CHANGED BANNER
    private fun buildPriceChangedBannerModel(newTotal: CharSequence?) {
        // newTotal is taken as ready-made text, and a null value hides the price banner.
        if (newTotal != null) {
            AlertBannerModel_()
                .also { model ->
                    model.id("price-changed-banner")
                    model.viewId(R.id.a)
                    model.text(newTotal)
                    model.status(AlertBanner.Status.ALERT)
                    model.margins(mapper.defaultMargins())
                    model.contentMargins(mapper.defaultMargins())
                }
                .also(::add)
        }
    }
    // endregion

    // region LIST OF OUT OF STOCK ITEMS
    private fun buildOutOfStockItemModels(
        products: List<UnavailableItem>,
        productIds: List<ProductId>,
        alternativesViewState: AlternativesViewState,
        productUIConfigs: ProductUIConfigs,
    ) {
        // With no unavailable items, neither the section header nor the cards or carousel are
        // built.
        if (products.isEmpty()) return

        ListSectionHeaderViewModel_()
            .also { model ->
                model.id("out-of-stock")
                model.listHeaderTextRes(R.string.h)
                model.margin(mapper.defaultMargins())
            }
            .also(::add)

        // The cards are built into a list first and added only afterwards, after
        // buildIndexedProducts has also called addAlternativesCarousel with that list.
        val productModels =
            buildIndexedProducts(
                products = products,
                productIds = productIds,
                alternativesViewState = alternativesViewState,
                analyticsProductList = AnalyticsProductListImpl.Sectioned(
                    listName = ImpressionScreenName.SLOT_BOOKING,
                    sectionName = ImpressionScreenSection.OUT_OF_STOCK,
                ),
                productUIConfigs = productUIConfigs,
            )

        // Each card model adds itself to this controller, in list order, after the section header.
        productModels.forEach { it.addTo(this) }
    }

    private fun buildIndexedProducts(
        products: List<UnavailableItem>,
        productIds: List<ProductId>,
        alternativesViewState: AlternativesViewState,
        analyticsProductList: AnalyticsProductListImpl.Sectioned,
        productUIConfigs: ProductUIConfigs,
    ): List<EpoxyModel<*>> {
        // Throws IllegalStateException when the lists differ in length, because productIds is read
        // by the same index as products; with 3 products and 2 ids, index 2 would otherwise fail.
        check(products.size == productIds.size) { "Sizes should be the same" }

        // Each card's alternatives state is looked up from its matching product id, and the list
        // index becomes part of its Epoxy id.
        val productModels = products.mapIndexed { index, unavailableItem ->
            createFopModels(
                index = index,
                product = unavailableItem.product,
                productCardFactory = productCardFactory,
                analyticsProductList = analyticsProductList,
                oosaState = getOosaStateForProduct(productIds[index], alternativesViewState),
                missingQuantity = unavailableItem.missingQuantity,
                productUIConfigs = productUIConfigs,
            )
        }.toList()

        // The carousel builder gets the full product list paired with ids, the built card models
        // and the current RecyclerView; no banners are counted before it, quick add is off, and
        // its analytics list reuses the section's list name as an Alternatives list.
        addAlternativesCarousel(
            spanCount = spanCount,
            bannersSize = 0,
            items = products.mapIndexed { index, unavailableItem ->
                ProductItemWithId(productIds[index], unavailableItem.product)
            },
            alternativesViewState = alternativesViewState,
            isEligibleForQuickAdd = false,
            productModels = productModels,
            recyclerView = recyclerView,
            callbacks = callbacks,
            analyticsProductList = AnalyticsProductListImpl.Alternatives(
                analyticsProductList.listName,
            ),
            itemPosition = { adapter.getModelPosition(it) },
            productUIConfigs = productUIConfigs,
        )

        // The same models passed to the carousel builder are returned for the caller to add.
        return productModels
    }
    // endregion

    // region FOOTER TIME RESTRICTED PRODUCTS
    private fun buildTimeRestrictedModels(items: List<UnavailableItem>, productUIConfigs: ProductUIConfigs) {
        // An empty list adds no header and no cards.
        if (items.isEmpty()) return

        // Time-restricted cards report under the OTHER section of the same screen name used for
        // out-of-stock cards.
        val analyticsList = AnalyticsProductListImpl.Sectioned(
            listName = ImpressionScreenName.SLOT_BOOKING,
            sectionName = ImpressionScreenSection.OTHER,
        )

        // This header is added after the out-of-stock section and before the bottom banner.
        ListSectionHeaderViewModel_()
            .also { model ->
                model.id("time-restricted")
                model.listHeaderTextRes(R.string.k)
                model.margin(mapper.defaultMargins())
            }
            .also(::add)

        // Alternatives are fixed to NOT_DISPLAYING_ALTERNATIVES, so no carousel is built here, and
        // each card is added straight away instead of being collected first.
        items.forEachIndexed { index, item ->
            createFopModels(
                index = index,
                product = item.product,
                productCardFactory = productCardFactory,
                analyticsProductList = analyticsList,
                oosaState = ProductAlternativesViewState.NOT_DISPLAYING_ALTERNATIVES,
                missingQuantity = item.missingQuantity,
                productUIConfigs = productUIConfigs,
            ).addTo(this)
        }
    }
    // endregion

    //region LEGAL
    private fun buildLegalFooter(outOfStockItems: List<UnavailableItem>, timeRestrictedItems: List<UnavailableItem>) {
        // The footer needs at least one out-of-stock or time-restricted item.
        if (outOfStockItems.isEmpty() && timeRestrictedItems.isEmpty()) return

        // When the pharmacy badge is disabled, the footer adds nothing, not even the divider.
        if (resourceMapper.isPharmacyBadgeEnabled()) {
            SaltDividerViewModel_()
                .also { model ->
                    model.id("legalSeparator")
                    model.margins(
                        Margins(R.dimen.a, R.dimen.b),
                    )
                }
                .also(::add)

            PharmacyBadgeEpoxyViewModel_()
                .also { model ->
                    model.id("pharmacyBadgeEpoxyView")
                    // A tap on the badge is forwarded to onRetryClicked on whatever callbacks are
                    // set at click time.
                    model.onClickListener { callbacks?.onRetryClicked() }
                }
                .also(::add)
        }
    }
    // endregion

    // region UTILITIES
    private fun createFopModels(
        index: Int,
        product: ProductItem,
        productCardFactory: ProductCardFactory,
        analyticsProductList: AnalyticsProductList,
        oosaState: ProductAlternativesViewState,
        missingQuantity: Int,
        productUIConfigs: ProductUIConfigs,
    ): EpoxyModel<*> = productCardFactory.createProductCard(
        item = product,
        analyticsList = analyticsProductList,
        // Keys each card by product reference and position
        viewKey = { model -> model.id("${product.retailerProductReference}-$index") },
        itemPosition = { adapter.getModelPosition(it) },
        index = index,
        callbacks = callbacks,
        spanSizeCallback = spanSizeCallback(Fop),
        onClickEnabled = true,
        productUIConfigs = productUIConfigs,
        oosaState = oosaState,
        missingQuantity = missingQuantity,
    )

    /**
     * The span count is taken from columnCount only after the base class has handled attachment,
     * and the view is kept for later carousel builds.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Cards built before the first attach use whatever spanCount held before this assignment.
        spanCount = columnCount
        this.recyclerView = recyclerView
    }

    /**
     * Dropping the reference keeps the controller from holding the RecyclerView after it is
     * detached.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    /**
     * The same receiver is handed to the alternatives delegate, so carousel product clicks and
     * this controller's buttons reach one place; passing null clears both.
     */
    fun setCallbacks(callbacks: Callbacks?) {
        this.callbacks = callbacks
        setAlternativesProductCallbacks(callbacks)
    }
    // endregion

    interface Callbacks : ProductCallbacks {
        /**
         * Fired by the confirm button of the change buttons model.
         */
        fun onConfirmClick()
        /**
         * Fired by the cancel button of the change buttons model.
         */
        fun onCancelClick()
    }
}
