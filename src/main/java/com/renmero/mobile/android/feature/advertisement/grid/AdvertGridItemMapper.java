/*
 * Turns one in-grid module UI item into a grid cell that shows either an image advert or a
 * product. toGridItem first builds the pieces both kinds share: the header content, the background
 * and the analytics data. It then picks a branch from the type index of the item's data. The
 * advert branch wires listener callbacks into a card content, while the product branch leaves
 * content creation to a function the caller supplies. Both branches wrap the content in the same
 * decoration and metadata, and a null result means the item gets no cell.
 */
package com.renmero.mobile.android.feature.advertisement.grid;

import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.common.domain.model.ingridmoduleitem.IngridModuleItem;
import com.renmero.mobile.android.core.grid.model.CellBackground;
import com.renmero.mobile.android.core.grid.model.CornerStyle;
import com.renmero.mobile.android.core.grid.model.GridContent;
import com.renmero.mobile.android.core.grid.model.GridDecoration;
import com.renmero.mobile.android.core.grid.model.GridItem;
import com.renmero.mobile.android.core.grid.model.GridItemMetadata;
import com.renmero.mobile.android.core.grid.model.RowHeight;
import com.renmero.mobile.android.core.util.ColorParser;
import com.renmero.mobile.android.lib.advertisement.AdvertisementListener;
import com.renmero.mobile.android.lib.advertisement.analytics.event.ingridmodule.InGridModuleAnalyticsData;
import com.renmero.mobile.android.lib.advertisement.domain.model.ImageAdvertBanner;
import com.renmero.mobile.android.lib.advertisement.grid.content.InGridModuleHeaderContent;
import com.renmero.mobile.android.lib.advertisement.grid.content.InGridModuleProductCardContent;
import com.renmero.mobile.android.lib.advertisement.grid.mapper.InGridModuleGridMapper;
import com.renmero.mobile.android.lib.advertisement.grid.mapper.InGridProductArgs;
import com.renmero.mobile.android.lib.advertisement.ui.ingridmodule.InGridModuleUIItem;
import com.renmero.mobile.android.lib.advertisement.ui.mapper.AdvertBannerMapper;
import com.renmero.mobile.android.lib.advertisement.ui.model.BannerImageItem;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;

public final class AdvertGridItemMapper implements InGridModuleGridMapper {

    public static final int mapperTypeId = AdvertBannerMapper.$stable;

    /**
     * Used only by createAdvertModel; when it returns no BannerImageItem for a banner, that advert
     * is dropped rather than shown without an image.
     */
    public final AdvertBannerMapper mapper;

    @Inject
    public AdvertGridItemMapper(AdvertBannerMapper mapper) {
        this.mapper = mapper;
    }

    /**
     * Adapts the listener's click call to a Unit-returning lambda: this two-value callback is the
     * banner's tap. Note the order change: moduleId moves from third argument to last.
     */
    public static Unit notifyAdvertImpression(AdvertisementListener listener, ImageAdvertBanner banner, String moduleId,
            String firstValue, String secondValue, int position) {
        // Only moduleId is forwarded here; notifyAdvertClicked forwards both moduleTrackId and
        // moduleId.
        listener.onBannerClick(banner, firstValue, secondValue, position, moduleId);
        return Unit.INSTANCE;
    }

    /**
     * Same adaptation for impressions: this three-value callback fires when the banner is shown.
     * Here moduleTrackId and moduleId move after position, in that order.
     */
    public static Unit notifyAdvertClicked(AdvertisementListener listener, ImageAdvertBanner banner, String moduleTrackId,
            String moduleId, String firstValue, String secondValue, String thirdValue, int position) {
        listener.onBannerImpression(banner, firstValue, secondValue, thirdValue, position, moduleTrackId, moduleId);
        return Unit.INSTANCE;
    }

    /**
     * The header, background and analytics data are computed before the type check, so both
     * branches share them. The casts rely on index 0 going with ImageAdvertBanner and index 1 with
     * ProductItem; if the data has the other type, the cast throws ClassCastException.
     */
    @Override
    public GridItem toGridItem(final InGridModuleUIItem item, final AdvertisementListener listener, Function1 itemToProductContentFn) {
        GridContent header = createContent(item);
        CellBackground background = mapImage(item);
        InGridModuleAnalyticsData gridAnalyticsEvent = createAnalyticsEvent(item);
        IngridModuleItem data = item.getData();
        // 0 for an image advert, 1 for a product, anything else is unsupported
        int itemType = BannerSpecTypeIndex.typeIndexOf(data, 0);
        if (itemType == 0) {
            return createAdvertModel((ImageAdvertBanner) data, item.getModuleId(), item.getModuleTrackId(), listener, background, header, gridAnalyticsEvent);
        } else if (itemType != 1) {
            // Logs through Timber and returns null, so unsupported data produces no cell instead
            // of failing the whole grid.
            timber.log.Timber.Forest.e("Unsupported InGridModuleUIItem: " + InGridModuleUIItem.class.getName());
            return null;
        } else {
            return createProductModel((ProductItem) data, item.getModuleId(), item.getModuleTrackId(), item.getModuleTitle(), item.getModuleBackgroundColor(), background, header, gridAnalyticsEvent, itemToProductContentFn);
        }
    }

    /**
     * Only the first item of a section gets analytics data, built from the module id, track id,
     * item count and segments; every later item gets null, so the module-level data is attached
     * once per section.
     */
    public final InGridModuleAnalyticsData createAnalyticsEvent(InGridModuleUIItem item) {
        if (item.isFirstInSection()) {
            return new InGridModuleAnalyticsData(item.getModuleId(), item.getModuleTrackId(), item.getItemCount(), item.getSegments());
        }
        return null;
    }

    /**
     * Maps the module background colour, not an image: a null string gives NoBackground, and any
     * other string is parsed to a colour int for a solid fill.
     */
    public final CellBackground mapImage(InGridModuleUIItem item) {
        String moduleBackgroundColor = item.getModuleBackgroundColor();
        if (moduleBackgroundColor == null) {
            return CellBackground.NoBackground.INSTANCE;
        }
        return new CellBackground.SolidBackground(ColorParser.INSTANCE.parseColorInt(moduleBackgroundColor));
    }

    /**
     * Returns null when the module title is null or empty, so such a module gets no header at all.
     * Otherwise every item gets header content, but only the first one carries the text. For
     * example, with the title "Deals" and three items, item 0 gets "Deals" and items 1 and 2 get
     * "".
     */
    public final GridContent createContent(InGridModuleUIItem item) {
        // Only the first item of a section shows the title text
        String moduleTitle = "";
        if (item.isFirstInSection()) {
            String title = item.getModuleTitle();
            if (title != null) {
                moduleTitle = title;
            }
        }
        String moduleTitle2 = item.getModuleTitle();
        if (moduleTitle2 == null || moduleTitle2.length() == 0) {
            return null;
        }
        return new InGridModuleHeaderContent(item.getModuleId(), moduleTitle, item.getModuleBackgroundColor(), item.getModuleTitleColor());
    }

    /**
     * The card content receives two lambdas that capture the listener, the banner and both ids.
     * The four-value lambda goes to notifyAdvertClicked and the three-value lambda to
     * notifyAdvertImpression. Position is unboxed from Integer, so a null position throws
     * NullPointerException.
     */
    public final GridItem createAdvertModel(ImageAdvertBanner data, String moduleId, String moduleTrackId, AdvertisementListener listener, CellBackground background, GridContent header, InGridModuleAnalyticsData analyticsData) {
        BannerImageItem bannerUiModel = this.mapper.toBannerUiModel(data);
        if (bannerUiModel == null) {
            return null;
        }
        InGridModuleProductCardContent content = new InGridModuleProductCardContent(moduleId, data, bannerUiModel,
                (firstValue, secondValue, thirdValue, position) -> notifyAdvertClicked(listener, data, moduleTrackId, moduleId,
                        (String) firstValue, (String) secondValue, (String) thirdValue, (Integer) position),
                (firstValue, secondValue, position) -> notifyAdvertImpression(listener, data, moduleId, (String) firstValue,
                        (String) secondValue, (Integer) position));
        // The metadata and decoration here match createProductModel: wrap-content row height, an
        // empty set, and CornerStyle.None with the module id.
        GridItemMetadata gridItemMetadata = new GridItemMetadata(-1, RowHeight.WrapContent.INSTANCE, 1, analyticsData, SetsKt.emptySet());
        return new GridItem.Cell(content, new GridDecoration(header, background, CornerStyle.None, moduleId), gridItemMetadata);
    }

    public final GridItem createProductModel(ProductItem data, String moduleId, String moduleTrackId, String moduleTitle, String moduleBackgroundColor, CellBackground background, GridContent contentHeader, InGridModuleAnalyticsData analyticsData, Function1 itemToProductContentFn) {
        // The caller's function gets the product together with the module id, track id, title and
        // background colour. Its result is cast to GridContent, so returning any other type throws
        // ClassCastException.
        GridContent gridContent = (GridContent) itemToProductContentFn.invoke(new InGridProductArgs(data, moduleId, moduleTrackId, moduleTitle, moduleBackgroundColor));
        return new GridItem.Cell(gridContent, new GridDecoration(contentHeader, background, CornerStyle.None, moduleId), new GridItemMetadata(-1, RowHeight.WrapContent.INSTANCE, 1, analyticsData, SetsKt.emptySet()));
    }
}
