/*
 * Builds analytics payloads for the browse page from category, banner and sub-category data,
 * without sending them. Impression methods wrap one ImpressionPayload in an EventBatch keyed by
 * the visit id. The click method builds a PageEvent with named attributes, while categoryEvent and
 * subCategoryEvent build typed event objects. Callers reach all of them through the shared static
 * instance.
 */
package com.renmero.mobile.android.feature.browse.analytics;

import com.renmero.mobile.android.core.analytics.events.EventBatch;
import com.renmero.mobile.android.core.analytics.events.EventBatch.ImpressionPayload.EntryField;
import com.renmero.mobile.android.core.analytics.events.EventBatch.ImpressionPayload.EntryField.EntryFieldKey;
import com.renmero.mobile.android.core.analytics.events.PageEvent;
import com.renmero.mobile.android.core.analytics.events.PageEvent.PageAttribute;
import com.renmero.mobile.android.core.common.domain.model.browse.BrowseBanner;
import com.renmero.mobile.android.core.common.domain.model.browse.BrowseSubCategory;
import com.renmero.mobile.android.core.common.domain.model.browse.UrlParts;
import com.renmero.mobile.android.feature.browse.analytics.event.BrowseEventAction;
import com.renmero.mobile.android.feature.browse.analytics.event.CategoryEvent;
import com.renmero.mobile.android.feature.browse.analytics.event.ViewSubCategoryEvent;

import java.util.UUID;

import kotlin.collections.CollectionsKt;

public final class BrowseAnalyticsEvents {
   /**
    * Created once when the class initialises; the class holds no other state.
    */
   public static final BrowseAnalyticsEvents instance;

   static {
      instance = new BrowseAnalyticsEvents();
   }

   /**
    * The batch holds a single hero-banner impression with three fields: the category id, the
    * banner headline and the caller's eventId.
    */
   public final EventBatch heroImageBannerImpression(UUID visitId, String category, BrowseBanner browseBanner, String eventId) {
      return new EventBatch(
              visitId,
              CollectionsKt.listOf(new EventBatch.ImpressionPayload(
              EventBatch.ImpressionPayload.EntryType.HERO_IMAGE_BANNER_IMPRESSION,
              CollectionsKt.listOf(new EntryField[]{
                      new EntryField(EntryFieldKey.CATEGORY_ID, category),
	                   new EntryField(EntryFieldKey.EVENT_HEADLINE, browseBanner.headline()),
	                   new EntryField(EntryFieldKey.EVENT_ID, eventId)
              })
      ))
      );
   }

   /**
    * TYPE comes from UrlParts.extractHost on the sub-category, alongside its id, name and value
    * and the parent category id.
    */
   public final PageEvent subCategoryImageClicked(UUID visitId, String category, BrowseSubCategory subCategory) {
      return new PageEvent(
      visitId, new PageEvent.Type("SUB_CATEGORY_IMAGE_CLICKED", "User clicked an Events sub category"),
      CollectionsKt.listOf(new PageAttribute[]{
              new PageAttribute("SUB_CATEGORY_ID", subCategory.id()),
              new PageAttribute("SUB_CATEGORY_NAME", subCategory.name()),
              new PageAttribute("PARENT_CATEGORY_ID", category),
              new PageAttribute("TYPE", UrlParts.extractHost(subCategory)),
              new PageAttribute("VALUE", subCategory.value())
      }));
   }

   /**
    * The sequence number is sent as a string, so sequence 3 becomes "3" under the SEQUENCE key.
    */
   public final EventBatch subCategoryImageImpression(UUID visitId, String category, BrowseSubCategory subCategory) {
      return new EventBatch(
      visitId,
      CollectionsKt.listOf(
      new EventBatch.ImpressionPayload(
      EventBatch.ImpressionPayload.EntryType.SUB_CATEGORY_IMAGE_IMPRESSION,
      CollectionsKt.listOf(new EntryField[]{
              new EntryField(EntryFieldKey.SUB_CATEGORY_ID,subCategory.id()),
              new EntryField(EntryFieldKey.SUB_CATEGORY_NAME,subCategory.name()),
              new EntryField(EntryFieldKey.CATEGORY_ID,category),
              new EntryField(EntryFieldKey.SEQUENCE,String.valueOf(subCategory.sequence()))
      }))));
   }

   /**
    * The caller's index and category pass straight through. The kind is fixed to Category, the
    * label to "subcategory" and the last argument to an empty string.
    */
   public final CategoryEvent categoryEvent(
      BrowseSubCategory subCategory, String category, int index
   ) {
      return new CategoryEvent(
      category,
      CategoryEvent.Kind.Category,
      subCategory.categoryName(),
      index,
      subCategory.value(),
      UrlParts.extractHost(subCategory),
      "subcategory",
      ""
   );
   }

   /**
    * Unlike the other builders, this one uses the link's last segment rather than its host. It
    * labels the image by sequence, so sequence 2 gives "Sub category image 2".
    */
   public final ViewSubCategoryEvent subCategoryEvent(BrowseSubCategory subCategory, String category) {
      return new ViewSubCategoryEvent(
      BrowseEventAction.SUB_CATEGORY_IMAGE_IMPRESSION,
      category,
      "category",
      subCategory.categoryName(),
      UrlParts.extractLastSegment(subCategory),
      "Sub category image " + subCategory.sequence(),
      subCategory.linkType(),
      subCategory.value());
   }
}
