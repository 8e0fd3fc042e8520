/*
 * Builds the UI model for a content block from its details and text. Colors for the title, label
 * and call to action go through ColorMapper. A banner is chosen by matching the screen width in dp
 * against each image's width range, and the title and body are joined into one string. hasContent
 * is true when the details carry a color or some banner fits the current width, and the block's
 * alignment is passed along unchanged.
 */
package com.renmero.mobile.android.feature.contentblock.ui;

import android.content.Context;

import com.renmero.mobile.android.core.common.domain.model.bannerimage.BannerImage;
import com.renmero.mobile.android.core.common.domain.model.bannerimage.BannerImageRange;
import com.renmero.mobile.android.core.common.mapper.ColorMapper;
import com.renmero.mobile.android.core.util.ViewUtils;
import com.renmero.mobile.android.lib.contentblock.domain.model.ContentBlock;
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel;

import dagger.hilt.android.qualifiers.ApplicationContext;
import java.util.Iterator;
import java.util.List;
import javax.inject.Inject;

public final class ContentBlockUiMapper implements com.renmero.mobile.android.lib.contentblock.ui.ContentBlockUiMapper {
    public final Context context;
    public final ColorMapper formatter;

    @Inject
    public ContentBlockUiMapper(@ApplicationContext Context context, ColorMapper formatter) {
        this.context = context;
        this.formatter = formatter;
    }

    @Override
    public ContentBlockUiModel toUiModel(ContentBlock block) {
        // findBannerForWidth runs here and again for the model's banner argument, reading the
        // screen width each time.
        boolean hasContent = hasContent(block.getDetails().getColor(), block.getDetails().getImages());
        int titleId = resolveTitleId(block.getDetails().getColor());
        ContentBlock.ContentBlockText text = block.getText();
        // When the block has no text, a null color reaches the color mapper for both the label and
        // the call-to-action ids.
        int labelId = resolveLabelId(text != null ? text.getColor() : null);
        ContentBlock.ContentBlockText secondText = block.getText();
        ContentBlock.ContentBlockText titleText = block.getText();
        String title = titleText != null ? titleText.getTitleText() : null;
        ContentBlock.ContentBlockText bodyText = block.getText();
        return new ContentBlockUiModel(block, hasContent, titleId, labelId, resolveLabelId(secondText != null ? secondText.getColorCallToAction() : null), findBannerForWidth(block.getDetails().getImages()), joinText(title, bodyText != null ? bodyText.getText() : null), block.getDetails().getAlignment());
    }

    public boolean hasContent(String color, List<BannerImage> bannerImages) {
        return color != null || findBannerForWidth(bannerImages) != null;
    }

    // Picks the first banner whose width range contains the current screen width.
    public BannerImage findBannerForWidth(List<BannerImage> list) {
        Object obj;
        // With no images, hasContent depends on the color alone.
        if (list == null || list.isEmpty()) {
            return null;
        }
        int screenWidthDp = ViewUtils.getScreenWidthDp(this.context);
        Iterator<BannerImage> it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            BannerImageRange range = ((BannerImage) obj).getWidthRange();
            int minWidth = range.getMinWidth();
            int maxWidth = range.getMaxWidth();
            // Bounds are inclusive and the first match in list order wins; at 360 dp, ranges 0 to
            // 359 and 360 to 599 pick the second, and if no range fits, null is returned.
            if (minWidth <= screenWidthDp && screenWidthDp <= maxWidth) {
                break;
            }
        }
        return (BannerImage) obj;
    }

    public int resolveTitleId(String color) {
        return ColorMapper.mapColor$default(this.formatter, color, 0, 2, null);
    }

    public int resolveLabelId(String color) {
        return ColorMapper.mapColor$default(this.formatter, color, 0, 2, null);
    }

    // Joins both texts as "first. second", leaving out missing parts.
    public String joinText(String title, String body) {
        String concat;
        if (title != null) {
            concat = title.concat(". ");
        } else {
            concat = "";
        }
        // Examples: Sale and Today give Sale. Today; a null title gives Today; a null body gives
        // Sale. with its trailing space; and two nulls give an empty string.
        return concat.concat(body == null ? "" : body);
    }
}
