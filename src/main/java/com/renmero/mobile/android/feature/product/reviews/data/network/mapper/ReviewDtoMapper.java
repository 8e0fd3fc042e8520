/*
 * Converts review network DTOs into domain models, with toReviewsPage as the entry point. It maps
 * each review through toReview, which uses toAuthor for a retailer response and toMediaList for
 * attachments. It also turns the rating histogram into a map keyed by star rating and builds the
 * metadata with toSummary and toLabel. Several nullable DTO fields get defaults such as 0, false
 * or an empty list.
 */
package com.renmero.mobile.android.feature.product.reviews.data.network.mapper;

import javax.inject.Inject;
import com.renmero.mobile.android.core.common.domain.SortOption;
import com.renmero.mobile.android.feature.product.reviews.data.network.dto.ReviewMediaType;
import com.renmero.mobile.android.feature.product.reviews.data.network.dto.ReviewsDto;
import com.renmero.mobile.android.feature.product.reviews.data.network.dto.ReviewsMediaDto;
import com.renmero.mobile.android.feature.product.reviews.data.network.dto.ReviewsMetadataDto;
import com.renmero.mobile.android.feature.product.reviews.data.network.dto.ReviewsMetadataSortOptionsDto;
import com.renmero.mobile.android.feature.product.reviews.data.network.dto.ReviewsRetailerResponseDto;
import com.renmero.mobile.android.feature.product.reviews.data.network.dto.ReviewsReviewDto;
import com.renmero.mobile.android.feature.product.reviews.domain.model.ProductReview;
import com.renmero.mobile.android.feature.product.reviews.domain.model.ProductReviewMetadata;
import com.renmero.mobile.android.feature.product.reviews.domain.model.ProductReviews;
import com.renmero.mobile.android.feature.product.reviews.domain.model.ReviewMedia;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class ReviewDtoMapper {

    public static final int $stable;

    @Inject
    public ReviewDtoMapper() {
    }

    public final ProductReviews toReviewsPage(ReviewsDto dto) {
        // Reviews keep the DTO's order, and collectionSizeOrDefault sizes the list from the
        // source, or 10 when the source is not a collection.
        Iterable iterable = (Iterable)dto.getReviews();
        Collection reviews =
            new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (ReviewsReviewDto data : (Iterable<ReviewsReviewDto>) iterable) {
            reviews.add(toReview(data));
        }

        // Each histogram position becomes a pair, so counts [5, 3, 0, 10, 40] give 1→5, 2→3, 3→0,
        // 4→10 and 5→40.
        Iterable iterable2 = (Iterable)dto.getRatingHistogram();
        Collection ratingHistogram = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));

        // Keys are 1-based star ratings, values are the counts at each position
        int i = 0;
        for (Object item : iterable2) {
            int rating = i + 1;
            // i goes negative only after int overflow past Integer.MAX_VALUE elements, and
            // throwIndexOverflow then throws ArithmeticException.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            int count = ((Number)item).intValue();
            ratingHistogram.add(TuplesKt.to(rating, count));
            // i takes the value rating, which is i + 1, so the next element is numbered one
            // higher.
            i = rating;
        }

        // The keys are distinct, so no count is lost, and toMap keeps the positions' order.
        Map ratingHistogramMap = MapsKt.toMap(ratingHistogram);
        ProductReviewMetadata metadata = toSummary(dto.getMetadata());
        Integer reviewCount = dto.getReviewCount();
        return new ProductReviews((List) reviews, metadata, ratingHistogramMap, reviewCount);
    }

    public final List toMediaList(List mediaList) {
        List result = null;
        // A null media list yields an empty list, never null.
        if (mediaList != null) {
            Collection destination = new ArrayList();
            for (ReviewsMediaDto item : (Iterable<ReviewsMediaDto>) mediaList) {
                ReviewMediaType type = item.getType();
                ReviewMedia.MediaType mediaToDomain;
                // Only IMAGE maps to a domain type, so media of any other type are dropped. A null
                // type makes the switch throw NullPointerException.
                switch (type) {
                    case IMAGE:
                        mediaToDomain = ReviewMedia.MediaType.IMAGE;
                        break;
                    default:
                        mediaToDomain = null;
                        break;
                }

                ReviewMedia media = mediaToDomain != null ?
                    new ReviewMedia(item.getReviewId(), item.getImageUrl(), mediaToDomain, item.getAltText()) : null;
                if (media != null) {
                    destination.add(media);
                }
            }

            result = (List) destination;
        }

        return result == null ? CollectionsKt.emptyList() : result;
    }

    public final ProductReviewMetadata toSummary(ReviewsMetadataDto summary) {
        Iterable sortOptionDtos = (Iterable)summary.getSortOptions();
        Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortOptionDtos, 10));

        for (ReviewsMetadataSortOptionsDto it : (Iterable<ReviewsMetadataSortOptionsDto>) sortOptionDtos) {
            destination.add(toLabel(it));
        }

        List sortOptions = (List)destination;
        // The next page value is passed on unchanged.
        String reviewsPageRequest = summary.getNextPage();
        return new ProductReviewMetadata(sortOptions, reviewsPageRequest);
    }

    public final ProductReview.RetailerResponse toAuthor(ReviewsRetailerResponseDto dto) {
        return new ProductReview.RetailerResponse(dto.getResponse(), dto.getCreatedDate());
    }

    public final ProductReview toReview(ReviewsReviewDto dto) {
        ReviewsRetailerResponseDto retailerResponse = dto.getRetailerResponse();
        Integer helpfulVotes = dto.getHelpfulVotes();
        Boolean customerFoundReviewHelpful = dto.getCustomerFoundReviewHelpful();
        // Both false arguments are fixed whatever the DTO holds. A null vote count becomes 0, a
        // null helpful flag becomes false, and a null retailer response stays null.
        return new ProductReview(
            dto.getId(),
            dto.getRating(),
            dto.getHeadline(),
            dto.getComments(),
            false,
            dto.getCreatedDate(),
            dto.getNickname(),
            retailerResponse != null ? toAuthor(retailerResponse) : null,
            false,
            dto.isVerifiedBuyer(),
            helpfulVotes != null ? helpfulVotes.intValue() : 0,
            customerFoundReviewHelpful != null ? customerFoundReviewHelpful.booleanValue() : false,
            this.toMediaList(dto.getMedia())
        );
    }

    /**
     * The id, translation and enabled flag are copied into SortOption in that order.
     */
    public final SortOption toLabel(ReviewsMetadataSortOptionsDto dto) {
        return new SortOption(dto.getReviewSortOptionId(), dto.getTranslation(), dto.getEnabled());
    }

    static {
        // $stable is 0, and the mapper has no instance fields.
        $stable = 0;
    }
}
