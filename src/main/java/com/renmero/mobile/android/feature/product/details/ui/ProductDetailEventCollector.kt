/*
 * Sends each product-details UI event to its handler. Most events go to the navigator with the
 * current activity, some go to the navigateTo callback, and the age-verification intent goes to
 * the activity-result launcher. Favourite toggles become accessibility announcements. As a
 * FlowCollector it gets events one at a time on the collecting coroutine.
 */
package com.renmero.mobile.android.feature.product.details.ui

import android.content.Intent
import android.view.View
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.feature.product.details.ui.data.ProductDetailsUiEvent
import com.renmero.mobile.android.feature.product.details.ui.viewmodel.ProductDetailsViewModel
import com.renmero.mobile.android.feature.product.imagedetails.ui.ImageDetailsData
import com.renmero.mobile.android.feature.product.imagedetails.ui.ImageDetailsWithData
import com.renmero.mobile.android.feature.product.reviews.list.ui.ReviewsList
import kotlinx.coroutines.flow.FlowCollector

/**
 * The activity comes from a function rather than a stored reference, so each event uses whatever
 * activity the caller returns at that moment.
 */
internal class ProductDetailEventCollector(private val getActivity: () -> AppCompatActivity,
                                           private val navHelper: ProductDetailsNavigator,
                                           private val viewModel: ProductDetailsViewModel,
                                           private val navigateTo: (AnalyticsEventProvider) -> Unit,
                                           private val view: View, private val refreshLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>) : FlowCollector<ProductDetailsUiEvent> {

    override suspend fun emit(value: ProductDetailsUiEvent) {
        handleEvent(value)
    }

    private suspend fun handleEvent(event: ProductDetailsUiEvent) {
        // This runs once per event, before a branch is chosen, so branches that ignore the
        // activity, such as the review navigations, still call getActivity.
        val activity = getActivity()
        when (event) {
            is ProductDetailsUiEvent.PromotionClickedEvent -> navHelper.openPromotion(activity, event)
            is ProductDetailsUiEvent.LaunchLoginEvent -> navHelper.goToLogin(activity, viewModel::reload)
            is ProductDetailsUiEvent.ListClickedEvent -> navHelper.showBopInfoDialog(activity.supportFragmentManager, event)
            is ProductDetailsUiEvent.AddToRegularsClickedEvent -> navHelper.showRegularsDialog(activity, viewModel.currentPageViewId, event, viewModel::onRegularAdded)
            is ProductDetailsUiEvent.ContentBlockClickedEvent -> navHelper.openInstalmentsBottomSheet(activity, event)
            is ProductDetailsUiEvent.BannerClickedEvent -> navHelper.openBrandPage(activity, event)
            is ProductDetailsUiEvent.WriteReviewClickedEvent -> navigateTo(WriteProductReview(event.retailerProductId, event.productId))
            is ProductDetailsUiEvent.NavigateToAllReviewsEvent -> navigateTo(ReviewsList)
            is ProductDetailsUiEvent.FavouriteClickedEvent -> {
                // Both strings are filled with the localized favourites list name. isFavourite
                // true gives the "added" wording and false gives the "removed" wording.
                val favouriteText = if (event.isFavourite) {
                    activity.getString(R.string.added_to_list_announcement, activity.getString(R.string.favourites_list_name))
                } else {
                    activity.getString(R.string.removed_from_list_announcement, activity.getString(R.string.favourites_list_name))
                }
                // Spoken through the hosting view for screen readers. No navigation takes place.
                view.announceForAccessibility(favouriteText)
            }

            is ProductDetailsUiEvent.ShowInstalmentsDialogEvent -> navHelper.showInstalmentsDetails(
                activity.supportFragmentManager, event.financingPlans
            )

            is ProductDetailsUiEvent.PharmacyBadgeActionClickEvent -> navHelper.showPharmacyBadgeInfo(event.pageViewId, activity)
            is ProductDetailsUiEvent.ImageClickEvent -> navigateTo(ImageDetailsWithData(event.startingPosition, event.data.filterIsInstance<ImageDetailsData>()))
            is ProductDetailsUiEvent.ShareItemClickedEvent -> navHelper.shareText(activity, event.shareLink)
            is ProductDetailsUiEvent.BrandClickEvent -> navHelper.openBrowseProducts(activity, event)
            is ProductDetailsUiEvent.LaunchAgeVerificationEvent -> refreshLauncher.launch(event.intent)
            is ProductDetailsUiEvent.CustomButtonClickedEvent -> navHelper.dismissConfigurableBopWithResult(activity, event)
            // Matched by equality with a single value rather than by type check.
            ProductDetailsUiEvent.BottomSheetDismissEvent -> navHelper.dismissConfigurableBop(activity)
        }
    }
}
