/*
 * Backs a product review form: it keeps the star rating, three text fields and the attached
 * images, checks them, and sends the review. UI calls to updateField, addImages, setImages and
 * removeImage change the input, with image changes going through ReviewWriteStateReducer into the
 * state flow. validateForm marks missing input and sets scrollIndex to the first problem. It then
 * either logs an error event or calls submitReview, which toggles isSubmitting, publishes
 * submitStatus and posts notifications. Image cache files are cleared when the ViewModel is
 * cleared.
 */
package com.renmero.mobile.android.feature.product.reviews.write.viewmodel

import android.content.res.Resources
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.ui.FormField
import com.renmero.mobile.android.core.ui.SelectionState
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ResponseErrorException
import com.renmero.mobile.android.feature.product.details.domain.analytics.CreateReviewEvent
import com.renmero.mobile.android.feature.product.details.ui.WriteProductReview
import com.renmero.mobile.android.feature.product.details.ui.mapper.ReviewEventMapper
import com.renmero.mobile.android.feature.product.reviews.data.ReviewImageProcessor
import com.renmero.mobile.android.feature.product.reviews.domain.model.SubmitProductReview
import com.renmero.mobile.android.feature.product.reviews.domain.usecase.SubmitReviewUseCase
import com.renmero.mobile.android.feature.product.reviews.write.ui.RatingInputState
import com.renmero.mobile.android.feature.product.reviews.write.ui.ReviewField
import com.renmero.mobile.android.feature.product.reviews.write.viewmodel.state.ValidationField
import com.renmero.mobile.android.feature.product.reviews.write.viewmodel.state.WriteProductReviewImage
import com.renmero.mobile.android.lib.userconsent.ConsentPreferences
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Delegates NotificationHandler to the injected instance, so addNotification calls here post
 * directly to the shared notification handler.
 */
@dagger.hilt.android.lifecycle.HiltViewModel
class ReviewWriteViewModel @javax.inject.Inject constructor(
    state: SavedStateHandle,
    private val submitReviewUseCase: SubmitReviewUseCase,
    private val pageViewReporter: PageViewTracker,
    private val resources: Resources,
    private val dispatchers: AppCoroutinesDispatchers,
    private val mapper: ReviewWriteStateReducer,
    private val mediaMapper: ReviewImageProcessor,
    private val consentStore: ConsentPreferences,
    private val notifications: NotificationHandler,
) : ViewModel(), NotificationHandler by notifications {

    /**
     * Typed navigation arguments read from the saved state; retailerProductId is used for
     * submission and analytics, and productId only for the submitted event.
     */
    private val productDetailsViewModel: WriteProductReview = state.toRoute<WriteProductReview>()

    private val mutableState = MutableStateFlow(mapper.createInitialState())
    val state = mutableState.asStateFlow()

    /**
     * Starts as an EventState holding null and is set to "SUCCESS" only after a submission
     * succeeds; failures are reported through notifications instead.
     */
    private val mutableSubmitStatus = MutableStateFlow<EventState<String?>>(EventState(null))
    val submitStatus = mutableSubmitStatus.asStateFlow()

    val ratingState = RatingInputState()

    /**
     * Only the three text fields are kept here; the rating lives in ratingState, so validation
     * loops over this map cover text input only.
     */
    val fieldStates = mapOf(
        ReviewField.TITLE to SelectionState(FormField(fieldId = ReviewField.TITLE.name)),
        ReviewField.REVIEW to SelectionState(FormField(fieldId = ReviewField.REVIEW.name)),
        ReviewField.NICKNAME to SelectionState(FormField(fieldId = ReviewField.NICKNAME.name)),
    )

    override fun onCleared() {
        super.onCleared()
        mediaMapper.clearCacheDirectory()
    }

    fun buildSubmitRequest(): SubmitProductReview {
        val rating = ratingState.rating.toInt()
        // Empty strings become null, so blank optional fields are sent as absent rather than as
        // "".
        val textInput = fieldStates[ReviewField.TITLE]?.query.takeUnless { it.isNullOrEmpty() }
        val reviewInput = fieldStates[ReviewField.REVIEW]?.query.takeUnless { it.isNullOrEmpty() }
        val nickname = fieldStates[ReviewField.NICKNAME]?.query.takeUnless { it.isNullOrEmpty() }
        val allImages = state.value.attachedImages
        return SubmitProductReview(rating, textInput, reviewInput, nickname, allImages)
    }

    /**
     * Only the two listed errorReason values get their own code; any other throwable, including
     * non-response errors, maps to "UNKNOWN".
     */
    private fun errorCodeOf(error: Throwable): String = when {
        error is ResponseErrorException && error.errorReason == "REVIEW_ALREADY_SUBMITTED" -> "REVIEW_ALREADY_SUBMITTED"
        error is ResponseErrorException && error.errorReason == "REVIEW_VALIDATION_FAILED" -> "REVIEW_VALIDATION_FAILED"
        else -> "UNKNOWN"
    }

    /**
     * RATING is mapped too, even though fieldStates has no RATING key; any other ReviewField value
     * maps to NONE.
     */
    private fun ReviewField.toValidationField(): ValidationField = when (this) {
        ReviewField.RATING -> ValidationField.RATING
        ReviewField.TITLE -> ValidationField.TITLE
        ReviewField.REVIEW -> ValidationField.REVIEW
        ReviewField.NICKNAME -> ValidationField.NICKNAME
        else -> ValidationField.NONE
    }

    fun clearFocusedField(): Unit =
        mutableState.update { it.copy(scrollIndex = ValidationField.NONE) }

    fun setSingleImage(image: WriteProductReviewImage): Unit =
        mutableState.update { mapper.addPhotos(it, listOf(image)) }

    fun showInfoMessage(): Unit =
        addNotification(NotificationStatus.INFO, resources.getString(ResourceIds.infoMessage))

    fun clearFieldError(fieldId: ReviewField) {
        fieldStates[fieldId]?.resetSelection()
    }

    /**
     * The allowance is read once, before filtering. For example, with an allowance of 3 and 5
     * picked URIs, the error notification is shown, the first 3 are kept, and any of those already
     * attached are dropped. Fewer than 3 may then be added.
     */
    fun addImages(uris: List<Uri>) {
        val max = state.value.imageUploadAllowance
        if (uris.size > max) {
            addNotification(NotificationStatus.ERROR, resources.getString(ResourceIds.imageLimitExceeded, max))
        }
        // The duplicate check compares only against images already attached, and each new image
        // gets a random UUID as its id.
        val newUris = uris.take(max)
            .filter { candidate -> state.value.attachedImages.none { it.uri == candidate } }
            .map {
                WriteProductReviewImage(
                    uri = it,
                    type = WriteProductReviewImage.ImageType.Gallery,
                    id = UUID.randomUUID().toString(),
                )
            }
        mutableState.update { current -> mapper.addPhotos(current, newUris) }
    }

    /**
     * Returns Unit when the id has no entry in fieldStates, such as RATING.
     */
    fun updateField(id: ReviewField, text: String): Unit =
        fieldStates[id]?.run { setQueryOnly(text) } ?: Unit

    fun validateForm() {
        // A sorted set, so first() is the lowest entry by ValidationField's ordering, and an issue
        // added twice counts once.
        val issues = sortedSetOf<ValidationField>()

        // A rating below 1, such as the unset value, sets the rating error.
        ratingState.updateError(ratingState.rating < MIN_RATING)
        if (ratingState.hasError) {
            issues.add(ValidationField.RATING)
        }

        // Clears earlier error marks before rechecking, so a field fixed since the last attempt
        // loses its error.
        fieldStates.keys.forEach(::clearFieldError)

        // Text fields only become required once the user has entered text or attached an image.
        val anyFilled = fieldStates.values.any { it.query.isNotEmpty() }
        if (anyFilled || state.value.attachedImages.isNotEmpty()) {
            fieldStates.forEach { (id, fieldState) ->
                if (fieldState.query.isEmpty()) {
                    // Marks an empty field with its error text from id.resId; the marked field
                    // later counts as failing in hasErrors and in buildReviewEvent.
                    fieldStates[id]?.selectValue(resources.getString(id.resId))
                    issues.add(id.toValidationField())
                }
            }
        }

        // With no issues, NONE tells the UI there is nothing to scroll to.
        mutableState.update { it.copy(scrollIndex = if (issues.isEmpty()) ValidationField.NONE else issues.first()) }

        // The && binds tighter than ||, so the check is: any text field is marked, or the rating
        // has an error.
        val hasErrors = fieldStates.isNotEmpty() && fieldStates.values.any { !it.isNotSelected } || ratingState.hasError
        if (hasErrors) {
            reportReviewEvent()
            return
        }
        submitReview()
    }

    fun submitReview() {
        viewModelScope.launch {
            // isSubmitting is set inside the try, so it is true while the use case runs.
            val result = try {
                mutableState.update { it.copy(isSubmitting = true) }
                Result.success(
                    submitReviewUseCase.submitReview(productDetailsViewModel.retailerProductId, buildSubmitRequest()),
                )
            } catch (thrown: CancellationException) {
                // Cancellation of viewModelScope is rethrown rather than shown as a failure; in
                // that case isSubmitting is not reset.
                throw thrown
            } catch (thrown: Throwable) {
                Result.failure(thrown)
            }
            if (result.isSuccess) {
                mutableSubmitStatus.value = EventState("SUCCESS")
                addNotification(NotificationStatus.SUCCESS, resources.getString(ResourceIds.reviewSubmitted))
                // Two event listeners are registered one after the other with the same
                // pageViewReporter: a submitted-review event and a CreateReviewEvent carrying the
                // consent banner id.
                pageViewReporter.setEventListener { pageViewId ->
                    ReviewEventMapper.instance.reviewSubmittedEvent(
                        pageViewId, productDetailsViewModel.retailerProductId, productDetailsViewModel.productId, ratingState.rating.toInt(),
                    )
                }
                pageViewReporter.setEventListener { pageViewId ->
                    CreateReviewEvent(pageViewId, productDetailsViewModel.retailerProductId, consentStore.bannerId, ratingState.rating)
                }
            }
            // Runs only on failure, and isSubmitting is then reset on both the success and failure
            // paths.
            result.exceptionOrNull()?.let { showSubmitError(it) }
            mutableState.update { it.copy(isSubmitting = false) }
        }
    }

    fun showSubmitError(error: Throwable) {
        // Only an already-submitted error gets its own message; every other error shows the
        // generic failure text.
        val message = if (errorCodeOf(error) == "REVIEW_ALREADY_SUBMITTED") {
            resources.getString(ResourceIds.reviewAlreadySubmitted)
        } else {
            resources.getString(ResourceIds.reviewSubmitFailed)
        }
        addNotification(NotificationStatus.ERROR, message)
    }

    fun removeImage(index: Int) {
        // The image is read before the state update so the right file is found. An index out of
        // range gives null, so nothing is deleted but removePhoto is still called.
        val toRemove = state.value.attachedImages.getOrNull(index)
        // Only camera images own a file, and it is deleted on the IO dispatcher so disk work stays
        // off the main thread.
        viewModelScope.launch(dispatchers.io) {
            (toRemove?.type as? WriteProductReviewImage.ImageType.Camera)?.file?.delete()
        }
        mutableState.update { mapper.removePhoto(it, index) }
    }

    private fun reportReviewEvent() {
        pageViewReporter.setEventListener { pageViewId -> buildReviewEvent(pageViewId) }
    }

    /**
     * Each text flag is true when that field holds an error selection from validateForm.
     */
    private fun buildReviewEvent(pageViewId: UUID) = ReviewEventMapper.instance.writeReviewErrorEvent(
        pageViewId,
        ratingState.hasError,
        fieldStates[ReviewField.TITLE]?.selected != null,
        fieldStates[ReviewField.REVIEW]?.selected != null,
        fieldStates[ReviewField.NICKNAME]?.selected != null,
    )

    fun setImages(images: List<WriteProductReviewImage>): Unit =
        mutableState.update { mapper.replacePhotos(it, images) }

    companion object {
        /**
         * Ratings below this value fail validation.
         */
        private const val MIN_RATING = 1f
    }
}
