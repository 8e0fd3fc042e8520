/*
 * Binds one product's details onto an already inflated product details screen.
 * ProductDetailsAdapter is not a list adapter; it is a helper whose one public entry,
 * bindProductDetails, hands each screen section to a private binder in a fixed order. The
 * presentation mappers passed in decide formatting and what to show or hide. The binders push
 * those results into views and wire click, load and impression callbacks. Promotions, detail
 * sections and lifestyle icons are built only while their container is still empty, whereas texts,
 * prices, banners and carousels are written on every call. Two pieces of state last across binds:
 * the image pager's tab mediator, which is detached before a new one is attached, and the optional
 * callbacks that receive horizontal banner state changes.
 */
package com.renmero.mobile.android.feature.productdetails.ui

import android.graphics.Paint
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyModel
import com.google.android.material.tabs.TabLayoutMediator
import com.renmero.mobile.android.core.common.domain.model.IconAttribute
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.advertisement.Banner
import com.renmero.mobile.android.core.common.domain.model.advertisement.BannerFormat
import com.renmero.mobile.android.core.common.domain.model.advertisement.BannerLocation
import com.renmero.mobile.android.core.common.domain.model.advertisement.BannerPlacement
import com.renmero.mobile.android.core.common.domain.model.advertisement.ProductsAdBanner
import com.renmero.mobile.android.core.common.domain.model.communicationsblock.CommunicationsBlock
import com.renmero.mobile.android.core.common.domain.model.instalments.FinancingPlans
import com.renmero.mobile.android.core.common.domain.model.product.ProductDetails
import com.renmero.mobile.android.core.common.domain.model.product.ProductDetailsSection
import com.renmero.mobile.android.core.common.domain.model.product.ProductRatingSummary
import com.renmero.mobile.android.core.common.resources.ResourceMapper
import com.renmero.mobile.android.core.common.ui.mapper.BannerImagePresentationMapper
import com.renmero.mobile.android.core.ui.databinding.NavigationCardBinding
import com.renmero.mobile.android.core.ui.utils.setStartIcon
import com.renmero.mobile.android.core.util.image.loadImage
import com.renmero.mobile.android.core.util.lifestyleIconName
import com.renmero.mobile.android.databinding.FragmentProductDetailsBinding
import com.renmero.mobile.android.databinding.ProductDetailsBinding
import com.renmero.mobile.android.databinding.ProductDetailsDetailSectionBinding
import com.renmero.mobile.android.databinding.ProductDetailsImagePagerBinding
import com.renmero.mobile.android.databinding.ProductDetailsInstalmentsBinding
import com.renmero.mobile.android.databinding.ProductDetailsListsSectionBinding
import com.renmero.mobile.android.databinding.ProductDetailsProductIconListItemBinding
import com.renmero.mobile.android.databinding.ProductDetailsTableSectionBinding
import com.renmero.mobile.android.feature.productdetails.imagedetail.ui.ImagePagerAdapter
import com.renmero.mobile.android.feature.productdetails.imagedetail.ui.ProductImageRequest
import com.renmero.mobile.android.feature.productdetails.productreview.ui.ProductReviewsSection
import com.renmero.mobile.android.feature.productdetails.productreview.ui.ProductReviewsViewModel
import com.renmero.mobile.android.lib.advertisement.ui.banner.BannerViewState
import com.renmero.mobile.android.lib.advertisement.ui.banner.advertising.epoxy.AdBannerEpoxyView
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.HorizontalBannerCallbacks
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.HorizontalBannerState
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.epoxy.HorizontalBannerEpoxyViewModel
import com.renmero.mobile.android.lib.advertisement.ui.model.BannerImageData
import com.renmero.mobile.android.lib.communicationsblock.ui.CommunicationsBlockEpoxyView
import com.renmero.mobile.android.lib.communicationsblock.ui.CommunicationsBlockPresentationMapper
import com.renmero.mobile.android.lib.product.domain.model.LegalBadge
import com.renmero.mobile.android.lib.product.domain.model.ProductUIConfigs
import com.renmero.mobile.android.lib.product.ui.epoxy.AlternativeProductsCarousel
import com.renmero.mobile.android.lib.product.ui.epoxy.ProductCallbacks
import com.renmero.mobile.android.lib.product.ui.epoxy.ProductCardFactory
import com.renmero.mobile.android.network.ImageUrlProvider
import com.renmero.mobile.android.service.analytics.events.AnalyticsProductListImpl
import com.renmero.mobile.android.service.analytics.events.ImpressionScreenName
import com.renmero.mobile.android.service.analytics.events.ImpressionScreenSection
import com.renmero.mobile.core.basket.domain.model.QuickAddCallbacks
import com.ocadoretail.mobile.android.R

/**
 * Keeps no product data between calls. Each bind takes the view state, the product and the
 * callbacks as arguments, and only the tab mediator and the callbacks field persist.
 */
class ProductDetailsAdapter(
    private val detailsMapper: ProductDetailsPresentationMapper,
    private val communicationsBlockMapper: CommunicationsBlockPresentationMapper,
    private val bannerImagePresentationMapper: BannerImagePresentationMapper,
    private val resourceMapper: ResourceMapper,
    private val productCardFactory: ProductCardFactory,
    private val imageUrlProvider: ImageUrlProvider,
) {

    /**
     * Receives horizontal banner state changes from fillHorizontalBanner. While it is null those
     * events are dropped, because each call goes through a safe call.
     */
    var callbacks: Callbacks? = null

    /**
     * Holds the mediator linking the image pager to its tab indicator from the latest
     * bindImagePager call, so the next call can detach it before attaching a new one.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * Binds every section in a fixed order from the view state and the product, passing each UI
     * callback to the binder that owns its view. For each grid position the horizontal banner path
     * is tried first. The single-banner path runs only when no banner has both that placement and
     * the horizontal format.
     */
    fun bindProductDetails(
        parentContainer: FragmentProductDetailsBinding,
        viewState: ProductDetailsViewState,
        productDetails: ProductDetails,
        onFavoriteClick: () -> Unit,
        onListClick: (ProductItem) -> Unit,
        onRegularsClick: (ProductItem) -> Unit,
        onShareClick: () -> Unit,
        onPromotionOnProductDetailsClicked:
            (ProductDetails, ProductDetails.Promotion, Int, String?, String?, String?) -> Unit,
        addPromotionImpression: (String, ProductDetails.Promotion) -> Unit,
        onWriteReviewClick: () -> Unit,
        onBannerLoaded: (item: Banner, bannerImageUrl: String) -> Unit,
        bannerClickListener: (item: Banner, bannerImageUrl: String) -> Unit,
        onCommunicationBlockClick: (item: CommunicationsBlock) -> Unit,
        imageClick: (ProductImageRequest) -> Unit,
        pharmacyBadgeActionClick: () -> Unit,
        ratingBadgeClick: () -> Unit,
        onShowMoreReviewsClick: () -> Unit,
        reviewsVM: ProductReviewsViewModel,
        onSortOptionSelected: (Any) -> Unit,
        reportShowHideReplyClick: (Any) -> Unit,
        impressionDelegate: ProductDetailsImpressionsDelegate,
        productCardCallbacks: ProductCallbacks,
        showErrorSnackBar: (String) -> Unit,
        quickAddClickCallback: QuickAddCallbacks,
    ) {
        // Above the grid, horizontal banners take priority: if any banner is ABOVE_GRID and
        // HORIZONTAL, the whole filtered list goes to the horizontal view. fillHorizontalBanner
        // returns Unit, so this let yields a non-null value and the run branch is skipped. That
        // holds even when none of these banners maps to an image; the horizontal view is then
        // hidden and the single banner view is left as it was.
        viewState.adBanners
            .filter { banner ->
                banner.placement == BannerPlacement.ABOVE_GRID && banner.format == BannerFormat.HORIZONTAL
            }.takeIf { it.isNotEmpty() }
            ?.let { isVerifiedPurchaseBanners ->
                fillHorizontalBanner(
                    view = parentContainer.aboveGridHorizontalBanner,
                    banner = isVerifiedPurchaseBanners,
                    onBannerLoaded = onBannerLoaded,
                    bannerClickListener = bannerClickListener,
                    horizontalBannerState = viewState.horizontalBannerStateTop,
                    placement = BannerPlacement.ABOVE_GRID,
                )
            } ?: run {
            // Reached only when no ABOVE_GRID banner has the horizontal format. The first
            // ABOVE_GRID banner in list order is shown, and when there is none the view is left
            // unchanged.
            viewState.adBanners
                .firstOrNull { banner ->
                    banner.placement == BannerPlacement.ABOVE_GRID
                }?.let { banner ->
                    fillTopBanner(
                        view = parentContainer.aboveGridBanner,
                        banner = banner,
                        onBannerLoaded = onBannerLoaded,
                        bannerClickListener = bannerClickListener,
                    )
                }
        }
        // Shown only when the block exists and the mapper reports its colours as displayable;
        // otherwise the view is hidden.
        bindCommunicationsBlock(
            view = parentContainer.communicationsBlockView,
            block = viewState.communicationsBlock,
            click = onCommunicationBlockClick,
        )
        // Builds a new pager adapter and replaces the tab mediator on every bind.
        bindImagePager(parentContainer.productDetailsImagePagerContainer, productDetails.product, imageClick)
        bindProductInfo(
            binding = parentContainer.productDetailsContainer,
            item = productDetails.product,
            ratingBadgeClick = ratingBadgeClick,
            isKoreanCountryOfOriginEnabled = viewState.isKoreanCountryOfOriginEnabled,
            legalBadge = viewState.legalBadge,
        )
        bindProductActions(
            binding = parentContainer.listsSection,
            item = productDetails.product,
            isRegularEnabled = viewState.isRegularEnabled,
            onFavoriteClick = onFavoriteClick,
            onListClick = onListClick,
            onRegularsClick = onRegularsClick,
            onShareClick = onShareClick,
        )
        // The product is captured here, so the inner callback only needs the promotion, its index
        // and the optional texts. Once the container has children, later binds rebuild nothing.
        fillPromotions(
            productId = productDetails.product.productId,
            parent = parentContainer.promotionsContainer,
            promotions = productDetails.promotions,
            onPromotionClick = { promotion, index, label, description, link ->
                onPromotionOnProductDetailsClicked(productDetails, promotion, index, label, description, link)
            },
            addPromotionImpression = addPromotionImpression,
            impressionDelegate = impressionDelegate,
        )
        // Lifestyle icons and certification labels share one container and are built only while it
        // is empty.
        bindLifestyleIcons(
            item = productDetails.product,
            certificationLabels = viewState.certificationLabels,
            parent = parentContainer.lifestyleContainer,
        )

        bindDetailedDescription(parentContainer.detailedDescriptionContainer, productDetails.detailedDescription)
        // Related and similar carousels both get their cards from the card factory. Each passes
        // its own ImpressionScreenSection to its cards.
        bindRelatedProducts(
            relatedProducts = viewState.relatedAndFeaturedProducts,
            productCardCallbacks = productCardCallbacks,
            carousel = parentContainer.relatedCarousel,
            productUIConfigs = viewState.productUIConfigs,
            quickAddEnabled = viewState.quickAddEnabled,
            quickAddClickCallback = quickAddClickCallback,
        )
        // Each section becomes a text view or a table view, chosen by its type. As with
        // promotions, they are built only while the container is empty.
        bindDetailSections(
            sections = productDetails.sections,
            parent = parentContainer.sectionsContainer,
        )
        bindSimilarProducts(
            similarProducts = viewState.similarProducts,
            productCardCallbacks = productCardCallbacks,
            carousel = parentContainer.similarCarousel,
            productUIConfigs = viewState.productUIConfigs,
            quickAddEnabled = viewState.quickAddEnabled,
            quickAddClickCallback = quickAddClickCallback,
        )
        // Mirrors the top banner choice for BELOW_GRID, using the bottom state and
        // fillBottomBanner as the fallback. Because the result is again Unit, the fallback runs
        // only when no BELOW_GRID banner is horizontal.
        with(viewState) {
            adBanners.filter {
                it.placement == BannerPlacement.BELOW_GRID && it.format == BannerFormat.HORIZONTAL
            }.takeIf { it.isNotEmpty() }?.let { banners ->
                fillHorizontalBanner(
                    view = parentContainer.belowGridHorizontalBanner,
                    banner = banners,
                    onBannerLoaded = onBannerLoaded,
                    bannerClickListener = bannerClickListener,
                    horizontalBannerState = viewState.horizontalBannerStateBottom,
                    placement = BannerPlacement.BELOW_GRID,
                )
            } ?: run {
                adBanners.firstOrNull { it.placement == BannerPlacement.BELOW_GRID }?.let { banner ->
                    fillBottomBanner(
                        view = parentContainer.belowGridBanner,
                        banner = banner,
                        onBannerLoaded = onBannerLoaded,
                        clickListener = bannerClickListener,
                    )
                }
            }
        }
        // A null rating summary hides the reviews view and skips both the impression and the
        // composition.
        fillReviews(
            ratingSummary = productDetails.product.ratingSummary,
            reviewsComposeView = parentContainer.reviewsComposeView,
            reviewsVM = reviewsVM,
            onAddReviewClick = onWriteReviewClick,
            onShowMoreReviewsClick = onShowMoreReviewsClick,
            onSortOptionSelected = onSortOptionSelected,
            reportShowHideReplyClick = reportShowHideReplyClick,
            impressionDelegate = impressionDelegate,
            showErrorSnackBar = showErrorSnackBar,
        )
        // Visibility follows the resource flag, but the click listener is set in both cases.
        bindPharmacyBadge(parentContainer.pharmacyBadgeContainer, pharmacyBadgeActionClick)
        // The instalments binding sits inside the product info binding, not directly in the outer
        // container.
        bindInstalments(
            financingPlans = viewState.financingPlans,
            instalmentsBinding = parentContainer.productDetailsContainer.productDetailsInstalments,
        )
    }

    /**
     * Shows the pager only when the product has images, and the tab indicator only when there are
     * two or more. One image gives a visible pager with no indicator. The adapter gets the primary
     * image id together with the full image list.
     */
    private fun bindImagePager(
        binding: ProductDetailsImagePagerBinding,
        item: ProductItem,
        onImageClick: (ProductImageRequest) -> Unit,
    ) {
        binding.root.visibility = if (item.images.isNotEmpty()) View.VISIBLE else View.GONE
        binding.imagePager.adapter =
            ImagePagerAdapter(
                imageUrlProvider,
                item.imageId,
                item.images,
                onImageClick,
            )
        binding.tabLayout.visibility = if (item.images.size > 1) View.VISIBLE else View.GONE
        // The empty tab configuration leaves bare tabs that act as page indicators. autoRefresh
        // rebuilds them when the adapter's data changes. A new mediator replaces the previous one
        // on every bind.
        tabLayoutMediator?.detach()
        tabLayoutMediator =
            TabLayoutMediator(binding.tabLayout, binding.imagePager, true) { _, _ -> }.also { it.attach() }
    }

    /**
     * Fills the product header: name, label, prices, rating, badges, charges and disclaimers. Each
     * visibility and text comes from the details mapper. One colour from getPriceColor tints the
     * unit and weight, the current price, the unit price and the legal disclaimer.
     */
    private fun bindProductInfo(
        binding: ProductDetailsBinding,
        item: ProductItem,
        ratingBadgeClick: () -> Unit,
        isKoreanCountryOfOriginEnabled: Boolean,
        legalBadge: LegalBadge?,
    ) = binding.run {
        with(detailsMapper) {
            val textColor = getPriceColor(item)
            productName.text = formatName(item)
            productName.contentDescription = formatNameContentDescription(item)
            productLabel.visibility = if (shouldShowLabel(item)) View.VISIBLE else View.GONE
            productLabel.text = formatLabel(item)
            // The country of origin area is made visible only when the flag is on and the product
            // has a country. In every other case this block sets nothing on those views.
            if (isKoreanCountryOfOriginEnabled && item.countryOfOrigin != null) {
                koreaCountryOfOriginArea.visibility = View.VISIBLE
                countryOfOriginTitleTextView.text = getCountryOfOriginTitle()
                countryOfOriginTextView.text = item.countryOfOrigin
            }
            unitAndWeight.apply {
                visibility = if (shouldShowUnitSizeAndWeight(item)) View.VISIBLE else View.GONE
                text = formatUnitSizeAndWeight(item)
                setTextColor(ContextCompat.getColor(context, textColor))
            }
            approximateWeightLabel.run {
                // Only a non-null approximate weight touches this label. A null weight leaves the
                // label's visibility unchanged.
                item.approximateWeight?.let {
                    visibility = View.VISIBLE
                    text = formatApproximateWeight(item)
                }
            }
            currentPrice.run {
                text = formatPrice(item)
                contentDescription = formatPriceContentDescription(item)
                setTextColor(ContextCompat.getColor(context, textColor))
            }
            // The label price is shown, struck through, only when the product has one and no unit
            // price is shown, so it never appears alongside the unit price. Example: a label price
            // is present and the unit price is shown, so the result is GONE and no strikethrough
            // flag is added.
            beforePromotionPrice.run {
                val showLabel = hasLabelPrice(item) && !shouldShowUnitPrice(item)
                text = formatLabelPrice(item)
                contentDescription = formatLabelPriceContentDescription(item)
                visibility = if (showLabel) View.VISIBLE else View.GONE
                if (showLabel) {
                    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
            }
            unitPrice.run {
                text = formatUnitPrice(item)
                contentDescription = formatUnitPriceContentDescription(item)
                setTextColor(ContextCompat.getColor(context, textColor))
                visibility = if (shouldShowUnitPrice(item)) View.VISIBLE else View.GONE
            }
            // Uses the SPANNABLE buffer type so that the text is stored as a Spannable and any
            // spans from the mapper are kept.
            ratingLink.apply {
                visibility = if (shouldShowRatingLink(item.ratingInfo)) View.VISIBLE else View.GONE
                contentDescription = formatRatingLinkContentDescription(item.ratingInfo)
                setText(
                    formatRatingLink(item.ratingInfo),
                    TextView.BufferType.SPANNABLE,
                )
            }
            // A null badge state hides the badge, but the click listener is still attached.
            ratingBadge.apply {
                val ratingBadgeState = getRatingBadgeState(item)
                visibility = if (ratingBadgeState != null) View.VISIBLE else View.GONE
                ratingBadgeState?.let {
                    setText(it.text)
                    setContentDescription(it.contentDescription)
                    setRating(it.rating)
                }
                setOnClickListener {
                    ratingBadgeClick()
                }
            }
            // The legal badge comes from the view state, not the product. Its text fills both the
            // label and the box's content description, and its icon is loaded from its URL.
            legalBadgeBox.apply {
                visibility = if (legalBadge != null) View.VISIBLE else View.GONE
                legalBadge?.let {
                    contentDescription = it.text
                    pharmaIcon.loadImage(it.iconUrl)
                    pharmaBadge.text = it.text
                }
            }
            // Deposit and additional charges follow the same pattern: the mapper decides
            // visibility and supplies spannable text plus a separate spoken description.
            productDetailsDepositChargeGroup.apply {
                visibility = if (shouldShowDepositCharge(item.depositCharge)) View.VISIBLE else View.GONE
                legalPriceRegulation.setText(
                    formatDepositCharge(item.depositCharge),
                    TextView.BufferType.SPANNABLE,
                )
                legalPriceRegulation.contentDescription = formatDepositChargeContentDescription(item.depositCharge)
            }
            productDetailsAdditionalProductChargesGroup.apply {
                visibility =
                    if (shouldShowAdditionalProductCharges(item.additionalProductCharges)) View.VISIBLE else View.GONE
                productInfo.setText(
                    formatAdditionalProductCharges(item.additionalProductCharges),
                    TextView.BufferType.SPANNABLE,
                )
                productInfo.contentDescription =
                    formatAdditionalProductChargesContentDescription(item.additionalProductCharges)
            }

            // The no-refund and automotive messages are set even when their alert is hidden.
            noRefundAlert.apply {
                visibility = if (shouldShowNoRefundAlert(item.refundPolicy)) View.VISIBLE else View.GONE
                setMessage(formatNoRefundMessage(item.refundPolicy))
            }
            automotiveDisclaimerElement.apply {
                visibility = if (shouldShowAutomotiveDisclaimer(item)) View.VISIBLE else View.GONE
                setMessage(formatAutomotiveDisclaimer(item))
            }
            // Like the struck-through price, the legal disclaimer is hidden whenever the unit
            // price is shown.
            legalDisclaimer.apply {
                visibility =
                    if (shouldShowLegalDisclaimer(item) && !shouldShowUnitPrice(item)) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                setTextColor(ContextCompat.getColor(context, textColor))
            }
            legalDisclaimer
        }
    }

    /**
     * Sets up the favourite, shopping list, regulars and share links. Icons and texts come from
     * the mapper and depend on the product's current state. The list and regulars callbacks
     * receive the product; the favourite and share callbacks take no argument.
     */
    private fun bindProductActions(
        binding: ProductDetailsListsSectionBinding,
        item: ProductItem,
        isRegularEnabled: Boolean,
        onFavoriteClick: () -> Unit,
        onListClick: (ProductItem) -> Unit,
        onRegularsClick: (ProductItem) -> Unit,
        onShareClick: () -> Unit,
    ) = binding.run {
        with(detailsMapper) {
            favoriteLink.run {
                setStartIcon(getFavoriteIcon(item), R.dimen.icon_size_smallish)
                text = getFavoriteText(item)
                setOnClickListener { onFavoriteClick() }
            }
            shoppingListLink.run {
                setStartIcon(getShoppingListIcon(item), R.dimen.icon_size_smallish)
                text = getShoppingListText(item)
                setOnClickListener { onListClick(item) }
            }
            if (isRegularEnabled) {
                regularLink.run {
                    setStartIcon(getRegularsIcon(item), R.dimen.icon_size_smallish)
                    text = getRegularsText(item)
                    setOnClickListener { onRegularsClick(item) }
                }
            } else {
                // With regulars disabled the link is hidden and gets no icon, text or listener.
                regularLink.visibility = View.GONE
            }
            // Share always uses the fixed share icon, whatever the product's state.
            shareLink.apply {
                setStartIcon(R.drawable.share, R.dimen.icon_size_smallish)
                visibility = View.VISIBLE
                setOnClickListener { onShareClick() }
            }
        }
    }

    /**
     * Inflates one navigation card per promotion and adds the cards in order. Every card after the
     * first is spaced by space2, and each card gets an impression registration. A click reports
     * the promotion and its position, with null label, description and link. Example: three
     * promotions give cards tagged 0, 1 and 2, and cards 1 and 2 get the top margin.
     */
    private fun fillPromotions(
        productId: String,
        parent: LinearLayout,
        promotions: List<ProductDetails.Promotion>,
        onPromotionClick: (ProductDetails.Promotion, Int, String?, String?, String?) -> Unit,
        addPromotionImpression: (String, ProductDetails.Promotion) -> Unit,
        impressionDelegate: ProductDetailsImpressionsDelegate,
    ) {
        // Already populated on a previous bind
        if (parent.childCount != 0) {
            return
        }
        // An empty promotions list leaves the container with no children, so later binds pass the
        // guard again and set it to GONE again.
        parent.visibility = if (promotions.isNotEmpty()) View.VISIBLE else View.GONE
        val spacing = parent.resources.getDimensionPixelSize(R.dimen.space2)
        promotions
            .mapIndexed { index, item ->
                createPromotionCard(
                    parent = parent,
                    sequence = index,
                    promotion = item,
                    onPromotionClick = { onPromotionClick(item, index, null, null, null) },
                )
            }.forEachIndexed { index, view ->
                if (index > 0) {
                    (view.layoutParams as? LinearLayout.LayoutParams)?.setMargins(0, spacing, 0, 0)
                }
                parent.addView(view)
                // The impression lambda looks up the promotion by the same index that was used to
                // build the card.
                impressionDelegate.trackImpression(view) {
                    addPromotionImpression(productId, promotions[index])
                }
            }
    }

    /**
     * Builds one view per section, choosing the layout by section type, and adds a space2 top
     * margin to every view after the first.
     */
    private fun bindDetailSections(
        sections: List<ProductDetailsSection>,
        parent: LinearLayout,
    ) {
        // Already populated on a previous bind
        if (parent.childCount != 0) {
            return
        }
        parent.visibility = if (sections.isNotEmpty()) View.VISIBLE else View.GONE
        val spacing = parent.resources.getDimensionPixelSize(R.dimen.space2)
        sections
            .map { section ->
                when (section) {
                    is ProductDetailsSection.Detail -> createDetailSectionView(section, parent)
                    is ProductDetailsSection.Table -> createTableSectionView(section, parent)
                }
            }.forEachIndexed { index, view ->
                if (index > 0) {
                    (view.layoutParams as? LinearLayout.LayoutParams)?.setMargins(0, spacing, 0, 0)
                }
                parent.addView(view)
            }
    }

    /**
     * Hides the carousel for an empty list. Otherwise it builds cards tagged with the SIMILAR
     * section, sets the title and passes the cards to the shared carousel setup.
     */
    private fun bindSimilarProducts(
        similarProducts: List<ProductItem>,
        productCardCallbacks: ProductCallbacks,
        carousel: AlternativeProductsCarousel,
        productUIConfigs: ProductUIConfigs,
        quickAddEnabled: Boolean,
        quickAddClickCallback: QuickAddCallbacks,
    ) {
        if (similarProducts.isEmpty()) {
            carousel.visibility = View.GONE
        } else {
            carousel.visibility = View.VISIBLE
            val productCards =
                getProductCards(
                    products = similarProducts,
                    productUIConfigs = productUIConfigs,
                    productCardCallbacks = productCardCallbacks,
                    impressionScreenSection = ImpressionScreenSection.SIMILAR,
                    quickAddEnabled = quickAddEnabled,
                    quickAddClickCallback = quickAddClickCallback,
                )
            carousel.setTitle(carousel.context.getString(R.string.product_similar_products))
            setProductsCarousel(carousel, productCards)
        }
    }

    /**
     * Same flow as bindSimilarProducts, using the RELATED section and the related products title.
     */
    private fun bindRelatedProducts(
        relatedProducts: List<ProductItem>,
        productCardCallbacks: ProductCallbacks,
        carousel: AlternativeProductsCarousel,
        productUIConfigs: ProductUIConfigs,
        quickAddEnabled: Boolean,
        quickAddClickCallback: QuickAddCallbacks,
    ) {
        if (relatedProducts.isEmpty()) {
            carousel.visibility = View.GONE
        } else {
            carousel.visibility = View.VISIBLE
            val productCards =
                getProductCards(
                    products = relatedProducts,
                    productUIConfigs = productUIConfigs,
                    productCardCallbacks = productCardCallbacks,
                    impressionScreenSection = ImpressionScreenSection.RELATED,
                    quickAddEnabled = quickAddEnabled,
                    quickAddClickCallback = quickAddClickCallback,
                )
            carousel.setTitle(carousel.context.getString(R.string.product_related_products))
            setProductsCarousel(carousel, productCards)
        }
    }

    /**
     * Resets and restyles the carousel on every call, hiding the drop shadow and close button and
     * using the main background colour. It initialises the carousel before the products are set.
     */
    private fun setProductsCarousel(
        carousel: AlternativeProductsCarousel,
        productCards: List<EpoxyModel<*>>,
    ) {
        carousel.reset()
        carousel.setDropShadowVisibility(View.GONE)
        carousel.setCloseButtonVisibility(View.GONE)
        carousel.setCarouselBackgroundColor(ContextCompat.getColor(carousel.context, R.color.main_background))
        carousel.initCarousel()
        // Item width depends on the carousel width, known only once laid out
        carousel.doOnLayout {
            carousel.setItemWidth(
                carousel.context.resources.getDimensionPixelSize(R.dimen.item_fop_max_width),
                carousel.width,
            )
            carousel.setProducts(productCards)
        }
    }

    /**
     * Shows the reviews Compose view only when there is a rating summary. It then registers the
     * impression for that view and sets the Compose content with the review callbacks.
     */
    private fun fillReviews(
        ratingSummary: ProductRatingSummary?,
        reviewsComposeView: ComposeView,
        reviewsVM: ProductReviewsViewModel,
        onAddReviewClick: () -> Unit,
        onShowMoreReviewsClick: () -> Unit,
        onSortOptionSelected: (Any) -> Unit,
        reportShowHideReplyClick: (Any) -> Unit,
        impressionDelegate: ProductDetailsImpressionsDelegate,
        showErrorSnackBar: (String) -> Unit,
    ) {
        reviewsComposeView.isVisible = ratingSummary != null
        ratingSummary?.let {
            impressionDelegate.trackImpression(reviewsComposeView) {
                reviewsVM.onReviewsImpression(ratingSummary)
            }
            reviewsComposeView.apply {
                // The composition is disposed when the view tree's lifecycle owner is destroyed,
                // not when the view detaches, so it survives a detach and reattach within the same
                // lifecycle.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    ProductReviewsSection(
                        ratingSummary,
                        reviewsVM,
                        onAddReviewClick,
                        onShowMoreReviewsClick,
                        onSortOptionSelected,
                        reportShowHideReplyClick,
                        showErrorSnackBar,
                    )
                }
            }
        }
    }

    /**
     * Maps each product to a factory card in list order. The index is passed both directly and as
     * the position lambda, and every card shares one sectioned analytics list for the product
     * details screen. Example: three related products give positions 0, 1 and 2, each tagged
     * RELATED.
     */
    private fun getProductCards(
        products: List<ProductItem>,
        productUIConfigs: ProductUIConfigs,
        productCardCallbacks: ProductCallbacks,
        impressionScreenSection: ImpressionScreenSection,
        quickAddEnabled: Boolean,
        quickAddClickCallback: QuickAddCallbacks,
    ): List<EpoxyModel<*>> =
        products.mapIndexed { index, item ->
            productCardFactory.createProductCard(
                product = item,
                impressionInfo = { impressionScreenSection to item },
                position = { index },
                index = index,
                productCallbacks = productCardCallbacks,
                quickAddEnabled = quickAddEnabled,
                quickAddClickCallback = quickAddClickCallback,
                analyticsProductList =
                    AnalyticsProductListImpl.Sectioned(
                        ImpressionScreenName.PRODUCT_DETAILS,
                        impressionScreenSection,
                    ),
                productUIConfigs = productUIConfigs,
            )
        }

    /**
     * Inflates a navigation card without attaching it, so the caller controls its margins and when
     * it is added. Title and label are hidden when blank. The promotion colour tints both the
     * label and the chevron.
     */
    private fun createPromotionCard(
        parent: LinearLayout,
        sequence: Int,
        promotion: ProductDetails.Promotion,
        onPromotionClick: () -> Unit,
    ): CardView =
        NavigationCardBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            val title = detailsMapper.formatPromotionTitle(promotion)
            cardTitle.apply {
                text = title
                visibility = if (title.isNotBlank()) View.VISIBLE else View.GONE
            }
            val label = detailsMapper.formatPromotionLabel(promotion)
            val color = ContextCompat.getColor(parent.context, detailsMapper.getPromotionColor(promotion))
            cardLabel.apply {
                visibility = if (label.isBlank()) View.GONE else View.VISIBLE
                text = label
                setTextColor(color)
            }
            chevron.setColorFilter(color)
        }.root.apply {
            // Stores the card's position in the promotion list as its view tag.
            setTag(sequence)
            setOnClickListener { onPromotionClick() }
        }

    /**
     * Shows the section title as given and passes the body through the mapper's description
     * formatter.
     */
    private fun createDetailSectionView(
        section: ProductDetailsSection.Detail,
        parent: LinearLayout,
    ): LinearLayout =
        ProductDetailsDetailSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            sectionTitle.text = section.title
            sectionBody.text = detailsMapper.formatDescription(section.content)
        }.root

    /**
     * Inflates a table section without attaching it, then fills it row by row through fillTable.
     */
    private fun createTableSectionView(
        section: ProductDetailsSection.Table,
        parent: LinearLayout,
    ): LinearLayout =
        ProductDetailsTableSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            sectionTitle.text = section.title
            fillTable(catalogueSectionTable, section.rows)
        }.root

    /**
     * Clears the table and adds one row per data row, alternating even and odd row layouts and
     * choosing a header or normal layout for each cell. It also sets spoken descriptions. The
     * first row is hidden from accessibility, value cells are read with their column header, and
     * category cells are read with the current category.
     */
    private fun fillTable(
        table: TableLayout,
        rows: List<ProductDetailsSection.Table.Row>,
    ) {
        // removeAllViewsInLayout clears the rows without requesting a layout; adding the new rows
        // afterwards requests one.
        table.removeAllViewsInLayout()
        // Blank category cells are announced with the last non-blank category
        var categoryDescription = ""
        for (i in 0 until rows.size) {
            val row = rows[i]
            val rowView = createTableRow(i, table)
            for (j in 0 until row.cells.size) {
                val cell = row.cells[j]
                val cellView = createTableCell(cell, rowView)
                // Column 0 holds the categories and row 0 holds the column headers.
                val categoryColumnKey = 0
                val firstRow = 0
                when {
                    // A value cell outside row 0 and column 0 that is neither empty nor a dash is
                    // read with its header, with asterisks removed. Example: header Per 100g* and
                    // cell 12g give the description 12g Per 100g. with a trailing space. A missing
                    // header cell gives an empty header text.
                    i != firstRow && j != categoryColumnKey && !TextUtils.isEmpty(cell.text) && cell.text != "-" -> {
                        val headerSymbolDescription =
                            rows[0].cells.getOrNull(j)?.text?.replace("\\*".toRegex(), "") ?: ""
                        cellView.contentDescription = "${cell.text} $headerSymbolDescription. "
                    }
                    i == firstRow -> {
                        rowView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                        cellView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                    }
                }
                // Category cells below the header carry forward the last non-blank category.
                // Example: categories Fat, blank, blank read Fat on all three rows, while a blank
                // first category reads as empty.
                if (i != firstRow && j == categoryColumnKey) {
                    if (!cell.text.isBlank()) {
                        categoryDescription = cell.text
                    }
                    cellView.contentDescription = categoryDescription
                }
                cellView.text = cell.text
                cellView.gravity = getTableGravity(j)
                rowView.addView(cellView)
            }
            table.addView(rowView)
        }
    }

    /**
     * Row 0 uses the even layout, so the header row shares it with every second row. The cast
     * requires both row layouts to have a TableRow root.
     */
    private fun createTableRow(
        rowIndex: Int,
        root: ViewGroup,
    ): TableRow =
        when (rowIndex % 2) {
            0 -> LayoutInflater.from(root.context).inflate(R.layout.product_details_table_row_even, root, false)
            else -> LayoutInflater.from(root.context).inflate(R.layout.product_details_table_row_odd, root, false)
        } as TableRow

    /**
     * The cast requires both cell layouts to have a TextView root.
     */
    private fun createTableCell(
        cell: ProductDetailsSection.Table.Row.Cell,
        root: ViewGroup,
    ): TextView =
        when (cell.isHeader) {
            true -> LayoutInflater.from(root.context).inflate(R.layout.product_details_table_cell_header, root, false)
            else -> LayoutInflater.from(root.context).inflate(R.layout.product_details_table_cell, root, false)
        } as TextView

    /**
     * The first column aligns to the start and every other column to the end; all columns are
     * vertically centred.
     */
    private fun getTableGravity(columnIndex: Int): Int =
        when (columnIndex == 0) {
            true -> Gravity.START or Gravity.CENTER_VERTICAL
            else -> Gravity.END or Gravity.CENTER_VERTICAL
        }

    /**
     * Hides the container when the description is null. Otherwise it fills the title and the
     * formatted body through view ids that must exist inside the container.
     */
    private fun bindDetailedDescription(
        informationContainer: LinearLayout,
        detailedDescription: ProductDetails.DetailedDescription?,
    ) {
        informationContainer.visibility = if (detailedDescription == null) View.GONE else View.VISIBLE
        detailedDescription?.let { description ->
            with(detailsMapper) {
                with(informationContainer) {
                    findViewById<TextView>(R.id.detailed_description_title).text = description.title
                    findViewById<TextView>(R.id.detailed_description_body).text = formatDescription(description.content)
                }
            }
        }
    }

    /**
     * Builds the icon attribute views first, then the certification label views, into one list,
     * and adds them with space2 between neighbours. Example: two icons and one label give three
     * views, and the second and third get a top margin.
     */
    private fun bindLifestyleIcons(
        item: ProductItem,
        certificationLabels: List<CertificationLabel>,
        parent: LinearLayout,
    ) {
        // Already populated on a previous bind
        if (parent.childCount != 0) {
            return
        }
        // The container is hidden only when both lists are empty.
        parent.visibility =
            if (item.iconAttributes.isEmpty() && certificationLabels.isEmpty()) View.GONE else View.VISIBLE
        val spacing = parent.resources.getDimensionPixelSize(R.dimen.space2)
        item.iconAttributes.map { iconAttribute -> createIconView(parent, iconAttribute) }
            .plus(certificationLabels.map { label -> createCertificationView(parent, label) })
            .forEachIndexed { index, view ->
                if (index > 0) {
                    (view.layoutParams as? LinearLayout.LayoutParams)?.setMargins(0, spacing, 0, 0)
                }
                parent.addView(view)
            }
    }

    /**
     * Looks up the drawable by the name from lifestyleIconName, using getIdentifier in the app's
     * own package, and stores the resolved id as the icon's tag. The attribute description serves
     * as both the caption and the spoken text.
     */
    private fun createIconView(
        parent: LinearLayout,
        iconAttribute: IconAttribute,
    ): LinearLayout =
        ProductDetailsProductIconListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .apply {
                with(root.context) {
                    val iconName = lifestyleIconName(iconAttribute.iconName)
                    val icon = resources.getIdentifier(iconName, "drawable", packageName)
                    icon.let { iconId ->
                        val description = iconAttribute.description
                        bopProductIcon.contentDescription = description
                        textView.text = description
                        bopProductIcon.setImageResource(iconId)
                        bopProductIcon.tag = iconId
                    }
                }
            }.root

    /**
     * Loads the certification image from its URL and keeps that URL as the icon's tag. The label
     * name serves as both the caption and the spoken text.
     */
    private fun createCertificationView(
        parent: LinearLayout,
        certificationLabel: CertificationLabel,
    ): LinearLayout =
        ProductDetailsProductIconListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .apply {
                bopProductIcon.contentDescription = certificationLabel.name
                textView.text = certificationLabel.name
                bopProductIcon.loadImage(certificationLabel.imageUrl)
                bopProductIcon.tag = certificationLabel.imageUrl
            }.root

    /**
     * Shows a single bottom banner when the mapper finds an image for its densities and placement.
     * A null banner or a null image leaves the view untouched. The load and click listeners report
     * the banner together with the resolved image URL.
     */
    private fun fillBottomBanner(
        view: AdBannerEpoxyView,
        banner: ProductsAdBanner?,
        onBannerLoaded: (item: Banner, bannerImageUrl: String) -> Unit,
        clickListener: (item: Banner, bannerImageUrl: String) -> Unit,
    ) {
        banner?.run {
            bannerImagePresentationMapper
                .mapBannerImage(imagesByDensity, placement, BannerLocation.PRODUCT_DETAILS)
                ?.let { bannerImageItem ->
                    view.setBannerData(BannerImageData(bannerImageItem))
                    view.setBannerContentDescription(contentDescription)
                    view.setBannerClickListener {
                        clickListener(this, bannerImageItem.url)
                    }
                    view.setBannerLoadedListener {
                        onBannerLoaded(this, bannerImageItem.url)
                    }
                    view.visibility = View.VISIBLE
                }
        }
    }

    /**
     * Converts the banners to view states. If any remain, it configures the horizontal view with
     * them, the stored banner state and a callback object; otherwise it hides the view. State
     * changes go to the adapter's callbacks by placement: ABOVE_GRID reports
     * onHorizontalBannerLoaded and any other placement reports onHorizontalBannerDismissed.
     */
    private fun fillHorizontalBanner(
        view: HorizontalBannerEpoxyViewModel,
        banner: List<Banner>,
        onBannerLoaded: (item: Banner, bannerImageUrl: String) -> Unit,
        bannerClickListener: (item: Banner, bannerImageUrl: String) -> Unit,
        horizontalBannerState: HorizontalBannerState,
        placement: BannerPlacement,
    ) {
        // takeIf turns an empty result into null, so the elvis branch hides the view.
        filterHorizontalBanners(banner, placement).takeIf { it.isNotEmpty() }?.let { bannerViewStates ->

            view.run {
                setBannerViewState(bannerViewStates)
                setHorizontalBannerState(horizontalBannerState)
                setVisibility(View.VISIBLE)
                setHorizontalBannerCallbacks(
                    object : HorizontalBannerCallbacks {
                        override fun onBannerImageLoaded(banner: Banner, bannerImageUrl: String) {
                            onBannerLoaded(banner, bannerImageUrl)
                        }

                        override fun onBannerClicked(banner: Banner, bannerImageUrl: String) {
                            bannerClickListener(banner, bannerImageUrl)
                        }

                        override fun onStateChanged(horizontalBannerState: HorizontalBannerState) {
                            if (placement == BannerPlacement.ABOVE_GRID) {
                                callbacks?.onHorizontalBannerLoaded(horizontalBannerState)
                            } else {
                                callbacks?.onHorizontalBannerDismissed(horizontalBannerState)
                            }
                        }
                    },
                )
                // setupBanners is called last, after the states, the stored banner state and the
                // callbacks have been set.
                visibility = View.VISIBLE
                setupBanners()
            }
        } ?: view.setVisibility(View.GONE)
    }

    /**
     * Keeps, in input order, each ProductsAdBanner that has the requested placement and the
     * horizontal format and whose image the mapper resolves. Other Banner types and banners with
     * no image are dropped. Unlike the single-banner paths, this one also passes the format to the
     * image mapper.
     */
    private fun filterHorizontalBanners(
        banners: List<Banner>,
        placement: BannerPlacement,
    ): List<BannerViewState> {
        val bannerList = mutableListOf<BannerViewState>()
        banners
            .filter { it.placement == placement && it.format == BannerFormat.HORIZONTAL }
            .forEach { banner ->
                if (banner is ProductsAdBanner) {
                    banner.let { bannerItem ->
                        bannerImagePresentationMapper.mapBannerImage(
                            bannerItem.imagesByDensity,
                            bannerItem.placement,
                            BannerLocation.PRODUCT_DETAILS,
                            bannerItem.format,
                        )?.let { bannerImageItem ->
                            bannerList.add(
                                BannerViewState(
                                    bannerItem,
                                    bannerImageItem,
                                    bannerItem.contentDescription,
                                ),
                            )
                        }
                    }
                }
            }
        return bannerList
    }

    /**
     * Starts hidden and switches to visible only when the block is non-null and displayable. The
     * background, title, body, icon and call-to-action colours all come from the mapper.
     */
    private fun bindCommunicationsBlock(
        view: CommunicationsBlockEpoxyView,
        block: CommunicationsBlock?,
        click: (block: CommunicationsBlock) -> Unit,
    ) {
        var visible = false
        block?.let { communicationsBlock ->
            if (communicationsBlockMapper.isDisplayable(
                    communicationsBlock.appearance.backgroundColor,
                    communicationsBlock.appearance.isoCode,
                )
            ) {
                visible = true
                view.setBlockBackgroundColor(
                    communicationsBlockMapper.mapBackgroundColor(communicationsBlock.appearance.backgroundColor),
                )
                view.setTextContent(communicationsBlock.text)
                view.setTitleTextColor(communicationsBlockMapper.mapTextColor(communicationsBlock.text?.titleColor))
                view.setBodyTextColor(communicationsBlockMapper.mapTextColor(communicationsBlock.text?.bodyColor))
                view.setIconColor(communicationsBlockMapper.mapIconColor(communicationsBlock.appearance.isoCode))
                view.setCtaTextColor(
                    communicationsBlockMapper.mapCtaColor(
                        communicationsBlock.text?.ctaColor,
                        communicationsBlock.appearance.ctaIsoCode,
                    ),
                )
                view.setOnBlockClickListener {
                    click(communicationsBlock)
                }
            }
        }
        // Visibility is applied once at the end, so every path that does not display the block
        // hides the view.
        view.isVisible = visible
    }

    /**
     * Shows the instalments section whenever financing plans exist, but uses only the first
     * option. Example: plans with no options keep the section visible while hiding both the amount
     * and the name.
     */
    private fun bindInstalments(
        financingPlans: FinancingPlans?,
        instalmentsBinding: ProductDetailsInstalmentsBinding,
    ) {
        instalmentsBinding.run {
            instalmentsRoot.isVisible = financingPlans != null
            financingPlans?.let { plans ->
                val financingOption = plans.options.firstOrNull()
                val instalmentAmount = financingOption?.monthlyAmount
                val instalmentRate = financingOption?.displayName
                instalmentAmount?.let {
                    monthlyAmount.text = detailsMapper.formatMonthlyAmount(it)
                }
                displayName.text = instalmentRate
                monthlyAmount.isVisible = instalmentAmount != null
                displayName.isVisible = instalmentRate != null
            }
        }
    }

    /**
     * The container must contain pharmacy_badge_banner, because the listener is set on the lookup
     * result without a null check.
     */
    private fun bindPharmacyBadge(
        container: ViewGroup,
        pharmacyBadgeActionClick: () -> Unit,
    ) {
        container.isVisible = resourceMapper.isPharmacyBadgeEnabled()
        container.findViewById<View>(R.id.pharmacy_badge_banner).setOnClickListener { pharmacyBadgeActionClick() }
    }

    /**
     * Same flow as fillBottomBanner, applied to the top banner view with its own click listener.
     */
    private fun fillTopBanner(
        view: AdBannerEpoxyView,
        banner: ProductsAdBanner?,
        onBannerLoaded: (item: Banner, bannerImageUrl: String) -> Unit,
        bannerClickListener: (item: Banner, bannerImageUrl: String) -> Unit,
    ) {
        banner?.run {
            bannerImagePresentationMapper
                .mapBannerImage(imagesByDensity, placement, BannerLocation.PRODUCT_DETAILS)
                ?.let { bannerImageItem ->
                    view.setBannerData(BannerImageData(bannerImageItem))
                    view.setBannerContentDescription(contentDescription)
                    view.setBannerClickListener {
                        bannerClickListener(this, bannerImageItem.url)
                    }
                    view.setBannerLoadedListener {
                        onBannerLoaded(this, bannerImageItem.url)
                    }
                    view.visibility = View.VISIBLE
                }
        }
    }

    /**
     * Extends ProductCallbacks with the two horizontal banner events that fillHorizontalBanner
     * forwards by placement.
     */
    internal interface Callbacks : ProductCallbacks {

        fun onHorizontalBannerLoaded(horizontalBannerState: HorizontalBannerState)
        fun onHorizontalBannerDismissed(horizontalBannerState: HorizontalBannerState)
    }
}
