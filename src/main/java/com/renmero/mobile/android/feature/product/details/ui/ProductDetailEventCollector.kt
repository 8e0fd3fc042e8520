package com.renmero.mobile.android.feature.product.details.ui

import android.content.Intent
import android.view.View
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.feature.product.details.ui.data.ProductDetailsUiEvent
import com.renmero.mobile.android.feature.product.details.ui.viewmodel.ProductDetailsViewModel
import com.renmero.mobile.android.feature.product.imagedetails.ui.ImageDetailsWithData
import com.renmero.mobile.android.feature.product.reviews.list.ui.ReviewsListSerializer
import kotlinx.coroutines.flow.FlowCollector

/**
 * Routes each product details UI event to navigation, a dialog, an activity launch or an
 * accessibility announcement.
 */
internal class ProductDetailEventCollector(private val getActivity: () -> AppCompatActivity,
                                           private val navHelper: ProductDetailsNavigator,
                                           private val viewModel: ProductDetailsViewModel,
                                           private val navigateTo: (ProductDetailsDestination) -> Unit,
                                           private val view: View, private val refreshLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>) : FlowCollector<ProductDetailsUiEvent> {

    override suspend fun emit(value: ProductDetailsUiEvent) {
        handleEvent(value)
    }

    private suspend fun handleEvent(event: ProductDetailsUiEvent) {
        // Resolved once before dispatch, even for events that never use it, so getActivity must
        // succeed whenever any event arrives.
        val activity = getActivity()
        when (event) {
            is ProductDetailsUiEvent.PromotionClicked -> navHelper.openPromotion(activity, event)
            is ProductDetailsUiEvent.NavigateToLogin -> navHelper.goToLogin(activity, viewModel::refreshProduct)
            is ProductDetailsUiEvent.ShowBopInfoDialog -> navHelper.showBopInfoDialog(activity.supportFragmentManager, event)
            is ProductDetailsUiEvent.AddRegularsClicked -> navHelper.showRegularsDialog(activity, viewModel.getPageViewId(), event, viewModel::onRegularUpdated)
            is ProductDetailsUiEvent.DefinitionListClicked -> navHelper.openInstalmentsBottomSheet(activity, event)
            is ProductDetailsUiEvent.LinkClicked -> navHelper.openBrandPage(activity, event)
            is ProductDetailsUiEvent.PromotionClickedV2 -> navigateTo(PromotionDestination(event.promotion, event.quantity))
            is ProductDetailsUiEvent.NavigateToReviews -> navigateTo(ReviewsListSerializer)
            is ProductDetailsUiEvent.FavouriteClickedEvent -> {
                // The favourites list name is filled into the added or removed template, so the
                // announced text matches the new state.
                val favouriteText = if (event.isFavourite) {
                    activity.getString(R.string.added_to_list_announcement, activity.getString(R.string.favourites_list_name))
                } else {
                    activity.getString(R.string.removed_from_list_announcement, activity.getString(R.string.favourites_list_name))
                }
                // Only announced to accessibility services; nothing visible changes here.
                view.announceForAccessibility(favouriteText)
            }

            is ProductDetailsUiEvent.ShowInstalmentsDialogEvent -> navHelper.showInstalmentsDetails(
                activity.supportFragmentManager, event.financingPlans
            )

            is ProductDetailsUiEvent.PharmacyBadgeActionClickEvent -> navHelper.showPharmacyBadgeInfo(event.pageViewId, activity)
            is ProductDetailsUiEvent.ImageClickEvent -> navigateTo(ImageDetailsWithData(event.data, event.startingPosition))
            is ProductDetailsUiEvent.ShareItemClickedEvent -> navHelper.shareText(activity, event.shareLink)
            is ProductDetailsUiEvent.BrandClicked -> navHelper.openBrowseProducts(activity, event)
            is ProductDetailsUiEvent.LaunchAgeVerificationEvent -> refreshLauncher.launch(event.intent)
            is ProductDetailsUiEvent.CustomButtonClicked -> navHelper.dismissConfigurableBopWithResult(activity, event)
            is ProductDetailsUiEvent.Dismiss -> navHelper.dismissConfigurableBop(activity)
        }
    }
}
