/*
 * Converts the checkout walk domain tree into UI models: pages to PageUI, sections to SectionUI,
 * free gift promotions to FreeGiftPromotionUI and gifts to FreeGiftUI. toCowUiModel maps each page
 * through toOrderItemUiModel. That method uses ModelClassifier to pick a branch: free gift pages
 * descend through toOrderUiModel, toShippingGroupUiModel and toSlotUiModel, and standard pages
 * through toItemUiModel. Pages the classifier does not recognise give null and are left out, so
 * the result can hold fewer pages than the input.
 */
package com.renmero.mobile.android.feature.cow.ui.mapper;

import javax.inject.Inject;
import app.core.si;

import com.renmero.mobile.android.feature.cow.domain.model.CheckoutWalkGroup;
import com.renmero.mobile.android.feature.cow.domain.model.CheckoutWalkPage;
import com.renmero.mobile.android.feature.cow.domain.model.CheckoutWalkPages;
import com.renmero.mobile.android.feature.cow.domain.model.CheckoutWalkSection;
import com.renmero.mobile.android.feature.cow.domain.model.FreeGift;
import com.renmero.mobile.android.feature.cow.ui.model.CheckoutWalkUI;
import com.renmero.mobile.android.feature.cow.ui.model.FreeGiftPromotionUI;
import com.renmero.mobile.android.feature.cow.ui.model.FreeGiftUI;
import com.renmero.mobile.android.feature.cow.ui.model.PageUI;
import com.renmero.mobile.android.feature.cow.ui.model.SectionUI;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CowUiMapper {
    @Inject
    public CowUiMapper() {
    }

   public final CheckoutWalkUI toCowUiModel(CheckoutWalkPages checkoutWalk, boolean shouldShowContinueShoppingButton, boolean shouldShowAboveTwelveNovaBadge) {
      // getClass() makes a null argument fail with NullPointerException before any mapping.
      checkoutWalk.getClass();
      Iterable pages = (Iterable)checkoutWalk.getPages();
      Collection pageUiModels = (Collection)(new ArrayList());
      Iterator pageIterator = pages.iterator();

      while(pageIterator.hasNext()) {
         PageUI pageUi = this.toOrderItemUiModel((CheckoutWalkPage)pageIterator.next());
         // Skipping nulls keeps the list free of them; for example, three pages with one unknown
         // give two PageUI entries.
         if (pageUi != null) {
            pageUiModels.add(pageUi);
         }
      }

      return new CheckoutWalkUI((List)pageUiModels, shouldShowContinueShoppingButton, shouldShowAboveTwelveNovaBadge, 0);
   }

   public final FreeGiftUI toSlotUiModel(FreeGift $this$toSlotUiModel) {
      // Only selected and product are carried over; the middle flag is always false here.
      return new FreeGiftUI($this$toSlotUiModel.getSelected(), false, $this$toSlotUiModel.getProduct());
   }

   public final FreeGiftPromotionUI toShippingGroupUiModel(CheckoutWalkGroup $this$toShippingGroupUiModel) {
      int limit = $this$toShippingGroupUiModel.getLimit();
      String promotionId = $this$toShippingGroupUiModel.getPromotionId();
      Iterable freeGifts = (Iterable)$this$toShippingGroupUiModel.getGifts();
      // collectionSizeOrDefault presizes to the input's size when it is a Collection and to 10
      // otherwise; gifts map one-to-one in order.
      Collection freeGiftUiModels = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(freeGifts, 10)));
      Iterator freeGiftIterator = freeGifts.iterator();

      while(freeGiftIterator.hasNext()) {
         freeGiftUiModels.add(this.toSlotUiModel((FreeGift)freeGiftIterator.next()));
      }

      return new FreeGiftPromotionUI(limit, promotionId, (List)freeGiftUiModels);
   }

   public final SectionUI.FreeGiftSectionUI toOrderUiModel(CheckoutWalkSection.FreeGiftSection $this$toOrderUiModel) {
      String title = $this$toOrderUiModel.getTitle();
      String engine = $this$toOrderUiModel.getEngine();
      int limit = $this$toOrderUiModel.getLimit();
      Iterable promotions = (Iterable)$this$toOrderUiModel.getPromotions();
      Collection promotionUiModels = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(promotions, 10)));
      Iterator promotionIterator = promotions.iterator();

      while(promotionIterator.hasNext()) {
         promotionUiModels.add(this.toShippingGroupUiModel((CheckoutWalkGroup)promotionIterator.next()));
      }

      return new SectionUI.FreeGiftSectionUI(title, engine, limit, (List)promotionUiModels);
   }

   public final PageUI toOrderItemUiModel(CheckoutWalkPage $this$toUiModel) {
      // Type 0 makes StandardPage give 0 and FreeGiftPage reach 1 through the fall-through. Any
      // other page gives -2, and null gives -1.
      int pageType = ModelClassifier.classifyModel($this$toUiModel, 0);
      if (pageType != 0) {
         if (pageType != 1) {
            // Both -1 and -2 land here: si.a() is called and the page maps to null, which
            // toCowUiModel drops.
            si.a();
            return null;
         } else {
            // The cast relies on the classifier returning 1 only for a FreeGiftPage.
            CheckoutWalkPage.FreeGiftPage freeGiftPage = (CheckoutWalkPage.FreeGiftPage)$this$toUiModel;
            return new PageUI.FreeGiftPageUI(freeGiftPage.getKey(), freeGiftPage.getTitle(), freeGiftPage.getScreenTitle(), freeGiftPage.getSubtitle(), this.toOrderUiModel(freeGiftPage.getSection()));
         }
      } else {
         CheckoutWalkPage.StandardPage standardPage = (CheckoutWalkPage.StandardPage)$this$toUiModel;
         String key = standardPage.getKey();
         String title = standardPage.getTitle();
         String screenTitle = standardPage.getScreenTitle();
         Iterable sections = (Iterable)standardPage.getSections();
         Collection sectionUiModels = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(sections, 10)));
         Iterator sectionIterator = sections.iterator();

         while(sectionIterator.hasNext()) {
            sectionUiModels.add(this.toItemUiModel((CheckoutWalkSection.StandardSection)sectionIterator.next()));
         }

         return new PageUI.StandardPageUI(key, title, screenTitle, (List)sectionUiModels);
      }
   }

   public final SectionUI.StandardSectionUI toItemUiModel(CheckoutWalkSection.StandardSection $this$toUiModel) {
      // Products are handed over as one list, without per-element mapping.
      return new SectionUI.StandardSectionUI($this$toUiModel.getTitle(), $this$toUiModel.getEngine(), (List) $this$toUiModel.getProducts());
   }
}
