/*
 * Builds the starting review-form state and returns updated copies of it when photos are added,
 * replaced or removed. The starting state reads the guidelines link, text length limits and image
 * limit from the injected config, the image-upload switch from the feature flags, and the temp
 * image folder from the image processor. Each photo method copies every other field unchanged and
 * recomputes the remaining image count as the configured maximum minus the new list size, rather
 * than from the state's own stored maximum.
 */
package com.renmero.mobile.android.feature.product.reviews.write.viewmodel;

import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.feature.product.reviews.data.ReviewImageProcessor;
import com.renmero.mobile.android.feature.product.reviews.write.viewmodel.state.WriteProductReviewConfig;
import com.renmero.mobile.android.feature.product.reviews.write.viewmodel.state.WriteProductReviewImage;
import com.renmero.mobile.android.feature.product.reviews.write.viewmodel.state.WriteProductReviewState;
import com.renmero.mobile.android.feature.product.reviews.write.viewmodel.state.ValidationField;
import com.renmero.mobile.android.lib.config.model.ConfigModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ReviewWriteStateReducer {
    public final ConfigModel config;
    public final IsFeatureEnabledUseCase featureFlags;
    public final ReviewImageProcessor repository;

    public static final int STABILITY = ReviewImageProcessor.$stable;

    @javax.inject.Inject
    public ReviewWriteStateReducer(ConfigModel config, IsFeatureEnabledUseCase featureFlags, ReviewImageProcessor repository) {
        this.config = config;
        this.featureFlags = featureFlags;
        this.repository = repository;
    }

    public final WriteProductReviewState createInitialState() {
        File cacheDirectory = this.repository.getCacheDirectory();
        String guidelinesUrl = this.config.getReviewGuidelinesUrl();
        // A missing guidelines link becomes an empty string, so the config object never receives
        // null.
        if (guidelinesUrl == null) {
            guidelinesUrl = "";
        }
        // The form starts not submitting, with no images and validation marker NONE; the image
        // limit and the remaining count both start at the configured maximum.
        return new WriteProductReviewState(new WriteProductReviewConfig(guidelinesUrl, this.config.getReviewMinLength(), this.config.getReviewMaxLength(), this.config.getReviewTitleMaxLength(), this.featureFlags.isEnabled(FeatureFlag.UPLOAD_IMAGES_TO_REVIEWS)), false, CollectionsKt.emptyList(), ValidationField.NONE, this.config.getMaxReviewImages(), this.config.getMaxReviewImages(), cacheDirectory);
    }

    /**
     * New images go in front of those already attached. Example: limit 5, one attached and two
     * added gives three images and 2 remaining. The count is not clamped, so it can fall below
     * zero if the list exceeds the limit.
     */
    public final WriteProductReviewState addPhotos(WriteProductReviewState writeProductReviewState, List<WriteProductReviewImage> newImages) {
        List combined = CollectionsKt.plus(newImages, writeProductReviewState.getAttachedImages());
        return writeProductReviewState.copy(writeProductReviewState.getConfig(), writeProductReviewState.isSubmitting(), combined, writeProductReviewState.getScrollIndex(), writeProductReviewState.getMaxImageCount(), this.config.getMaxReviewImages() - combined.size(), writeProductReviewState.getTempImageDirectory());
    }

    /**
     * The given list becomes the whole attachment list, and the remaining count is derived from
     * its size alone.
     */
    public final WriteProductReviewState replacePhotos(WriteProductReviewState writeProductReviewState, List<WriteProductReviewImage> attachedImages) {
        return writeProductReviewState.copy(writeProductReviewState.getConfig(), writeProductReviewState.isSubmitting(), attachedImages, writeProductReviewState.getScrollIndex(), writeProductReviewState.getMaxImageCount(), this.config.getMaxReviewImages() - attachedImages.size(), writeProductReviewState.getTempImageDirectory());
    }

    /**
     * Keeps every image whose position differs from index. An index outside the list removes
     * nothing. Example: images a, b, c with index 1 leave a, c, and the remaining count becomes
     * the maximum minus 2.
     */
    public final WriteProductReviewState removePhoto(WriteProductReviewState writeProductReviewState, int index) {
        Iterable images = CollectionsKt.toMutableList(writeProductReviewState.getAttachedImages());
        ArrayList arrayList = new ArrayList();
        int position = 0;
        for (Object obj : images) {
            int nextPosition = position + 1;
            // The counter only goes negative after integer overflow, and then the helper throws
            // instead of matching a wrong position.
            if (position < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            WriteProductReviewImage writeProductReviewImage = (WriteProductReviewImage) obj;
            if (position != index) {
                arrayList.add(obj);
            }
            position = nextPosition;
        }
        return writeProductReviewState.copy(writeProductReviewState.getConfig(), writeProductReviewState.isSubmitting(), arrayList, writeProductReviewState.getScrollIndex(), writeProductReviewState.getMaxImageCount(), this.config.getMaxReviewImages() - arrayList.size(), writeProductReviewState.getTempImageDirectory());
    }
}
