/*
 * Maps shop-in-shop components to layout values and to the image that fits the current screen.
 * toLayoutId picks a ContextValueProvider per layout, where four- and eight-item layouts depend on
 * whether the window is compact, and resolves it against the application context. toUiModel picks
 * an image in one of three ways: for STRUCTURED components of type ordinal 0 it matches asset size
 * to the window size class, and for ordinal 1 it takes the first image. Every other case goes to
 * findBestMatch, which compares each image's ratio with the one calculateRatio derives from the
 * screen width in dp.
 */
package com.renmero.mobile.android.feature.shopinshop.ui;

import android.content.Context;

import com.renmero.mobile.android.core.common.domain.model.shopinshop.AssetSize;
import com.renmero.mobile.android.core.common.domain.model.shopinshop.Component;
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ComponentImage;
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ComponentLayout;
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ComponentType;
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ImageRatio;
import com.renmero.mobile.android.core.common.ui.ScaffoldInnerPadding;
import com.renmero.mobile.android.core.common.ui.WindowSizeChecker;
import com.renmero.mobile.android.core.common.ui.WindowSizeClassProvider;
import com.renmero.mobile.android.core.util.ContextValueProvider;
import com.renmero.mobile.android.core.util.DimensionIntProvider;
import com.renmero.mobile.android.core.util.IntResourceEighthProvider;
import com.renmero.mobile.android.core.util.IntResourceFifthProvider;
import com.renmero.mobile.android.core.util.IntResourceFirstProvider;
import com.renmero.mobile.android.core.util.IntResourceFourthProvider;
import com.renmero.mobile.android.core.util.IntResourceSeventhProvider;
import com.renmero.mobile.android.core.util.IntResourceSixthProvider;
import com.renmero.mobile.android.core.util.ViewUtils;
import com.renmero.mobile.android.lib.shopinshop.ui.ShopInShopUiMapper;

import dagger.hilt.android.qualifiers.ApplicationContext;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import javax.inject.Inject;

public final class ShopInShopLayoutResolver implements ShopInShopUiMapper {
    /**
     * The application context, used both to resolve layout values and to read the screen width in
     * dp.
     */
    public final Context context;
    /**
     * Queried on every call, so results follow the current window size class rather than one taken
     * at construction.
     */
    public final WindowSizeClassProvider windowSizeProvider;

    @Inject
    public ShopInShopLayoutResolver(@ApplicationContext Context context, WindowSizeClassProvider windowSizeClassProvider) {
        this.context = context;
        this.windowSizeProvider = windowSizeClassProvider;
    }

    @Override
    public int toLayoutId(ComponentLayout componentLayout) {
        ContextValueProvider contextValueProvider;
        // Each listed layout maps to one provider, and STRUCTURED or any other unlisted value
        // falls to the eighth provider. A null layout makes the enum switch throw a
        // NullPointerException.
        switch (componentLayout) {
            case LEAD_IMAGE:
                contextValueProvider = DimensionIntProvider.INSTANCE;
                break;
            case TWO_ITEMS:
                contextValueProvider = IntResourceSeventhProvider.INSTANCE;
                break;
            case THREE_ITEMS:
                contextValueProvider = IntResourceSixthProvider.INSTANCE;
                break;
            case FOUR_ITEMS:
                contextValueProvider = getFourItemsLayout();
                break;
            case SIX_ITEMS:
                contextValueProvider = IntResourceFourthProvider.INSTANCE;
                break;
            case EIGHT_ITEMS:
                contextValueProvider = getEightItemsLayout();
                break;
            default:
                contextValueProvider = IntResourceEighthProvider.INSTANCE;
                break;
        }
        // The chosen provider, not this class, turns the choice into an int using the application
        // context.
        return contextValueProvider.resolveValue(this.context);
    }

    @Override
    public ComponentImage toUiModel(Component component) {
        Object obj;
        // Component types are told apart by their ordinal here
        switch (component.getType().ordinal()) {
            // Ordinal 0 with a STRUCTURED layout returns the first image whose asset size maps to
            // the same padding class as the current window. Images with no asset size are skipped,
            // and null means no image matched. Any other layout breaks out to the ratio fallback.
            case 0:
                if (component.getLayout() != ComponentLayout.STRUCTURED) {
                    break;
                } else {
                    List<ComponentImage> images = component.getImages();
                    if (images == null) {
                        return null;
                    }
                    Iterator<ComponentImage> it = images.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            obj = it.next();
                            AssetSize assetSize = ((ComponentImage) obj).getAssetSize();
                            if (assetSize != null && this.windowSizeProvider.getWindowSizeClass().getScaffoldInnerPadding() == toScreenSizeClass(assetSize)) {
                                break;
                            }
                        } else {
                            obj = null;
                            break;
                        }
                    }
                    return (ComponentImage) obj;
                }
            case 1:
                // Ordinal 1 with a STRUCTURED layout takes the first image, or null for an empty
                // list. Any other layout falls through to the ratio fallback.
                if (component.getLayout() != ComponentLayout.STRUCTURED) {
                    break;
                } else {
                    List<ComponentImage> images2 = component.getImages();
                    if (images2 == null) {
                        return null;
                    }
                    return CollectionsKt.firstOrNull(images2);
                }
        }
        // Fallback for every other type and layout pair, matching by aspect ratio. A null image
        // list gives null.
        List<ComponentImage> images3 = component.getImages();
        if (images3 == null) {
            return null;
        }
        return findBestMatch(images3, component.getType(), component.getLayout());
    }

    public final ContextValueProvider getFourItemsLayout() {
        // Compact windows get the fifth provider and larger ones the first; getEightItemsLayout
        // makes the same choice.
        return isCompactScreen() ? IntResourceFifthProvider.INSTANCE : IntResourceFirstProvider.INSTANCE;
    }

    public final ContextValueProvider getEightItemsLayout() {
        return isCompactScreen() ? IntResourceFifthProvider.INSTANCE : IntResourceFirstProvider.INSTANCE;
    }

    public final ComponentImage findBestMatch(List<ComponentImage> list, ComponentType componentType, ComponentLayout componentLayout) {
        Object obj;
        // The target ratio is computed once. The loop then returns the first image whose ratio,
        // turned into a string and parsed by ImageRatio.Companion, equals it. List order decides
        // between several matches, and null is returned when none match.
        ImageRatio calculateRatio = calculateRatio(ViewUtils.getScreenWidthDp(this.context), componentType, componentLayout);
        Iterator<ComponentImage> it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (ImageRatio.Companion.fromString(String.valueOf(((ComponentImage) obj).getRatio())) == calculateRatio) {
                break;
            }
        }
        return (ComponentImage) obj;
    }

    // Picks the image ratio for the screen width, using the breakpoints 575, 768 and 992
    public final ImageRatio calculateRatio(int i, ComponentType componentType, ComponentLayout componentLayout) {
        switch (componentType.ordinal()) {
            // Width i is in dp, as passed from findBestMatch. Ordinal 0 gives 2:1 up to 575, 4:1
            // from 576 to 991 and 6:1 from 992 on; for example, width 700 gives RATIO_4_1.
            case 0:
                if (i <= 575) {
                    return ImageRatio.RATIO_2_1;
                }
                if (576 <= i && i < 768) {
                    return ImageRatio.RATIO_4_1;
                }
                if (768 <= i && i < 992) {
                    return ImageRatio.RATIO_4_1;
                }
                return i >= 992 ? ImageRatio.RATIO_6_1 : null;
            // Ordinal 1 decides here only for LEAD_IMAGE: 1:1 up to 575, else 2:1. Other layouts
            // leave the switch and take the layout rules after it.
            case 1:
                if (componentLayout != ComponentLayout.LEAD_IMAGE) {
                    break;
                } else if (i <= 575) {
                    return ImageRatio.RATIO_1_1;
                } else {
                    return ImageRatio.RATIO_2_1;
                }
            case 2:
                // Ordinal 2 gives 2:1 at every width except 768 to 991, which gives 1:1.
                if (i <= 575) {
                    return ImageRatio.RATIO_2_1;
                }
                if (576 <= i && i < 768) {
                    return ImageRatio.RATIO_2_1;
                }
                if (768 <= i && i < 992) {
                    return ImageRatio.RATIO_1_1;
                }
                return i >= 992 ? ImageRatio.RATIO_2_1 : null;
            default:
                // Any other type ordinal has no target ratio.
                return null;
        }
        // Reached only for ordinal 1 with a layout other than LEAD_IMAGE. Up to 575, TWO_ITEMS and
        // THREE_ITEMS break out to the final 2:1, and every other layout gets 1:1.
        if (i <= 575) {
            switch (componentLayout) {
                case TWO_ITEMS:
                case THREE_ITEMS:
                    break;
                default:
                    return ImageRatio.RATIO_1_1;
            }
        } else if (576 <= i && i < 768) {
            // From 576 to 767 only EIGHT_ITEMS breaks out to 2:1. For example, width 600 gives
            // RATIO_2_1 for EIGHT_ITEMS and RATIO_1_1 for SIX_ITEMS.
            switch (componentLayout) {
                case EIGHT_ITEMS:
                    break;
                default:
                    return ImageRatio.RATIO_1_1;
            }
        } else {
            // From 768 to 991 the choice flips, with EIGHT_ITEMS getting 1:1 and every other
            // layout 2:1. From 992 on, every layout gets 4:1.
            if (768 <= i && i < 992) {
                switch (componentLayout) {
                    case EIGHT_ITEMS:
                        return ImageRatio.RATIO_1_1;
                    default:
                        return ImageRatio.RATIO_2_1;
                }
            } else if (i >= 992) {
                return ImageRatio.RATIO_4_1;
            } else {
                return null;
            }
        }
        // Shared result for the layouts that broke out of the width switches above.
        return ImageRatio.RATIO_2_1;
    }

    public final boolean isCompactScreen() {
        // Reads the window size class afresh each time, so the answer tracks the current window.
        return WindowSizeChecker.INSTANCE.isCompactWindow(this.windowSizeProvider.getWindowSizeClass());
    }

    public final ScaffoldInnerPadding toScreenSizeClass(AssetSize assetSize) {
        // TINY, SMALL and MEDIUM map to COMPACT, MEDIUM and EXPANDED, and any other size becomes
        // IMMENSE. A null size would throw, which toUiModel avoids by checking for null first.
        switch (assetSize) {
            case TINY:
                return ScaffoldInnerPadding.COMPACT;
            case SMALL:
                return ScaffoldInnerPadding.MEDIUM;
            case MEDIUM:
                return ScaffoldInnerPadding.EXPANDED;
            default:
                return ScaffoldInnerPadding.IMMENSE;
        }
    }
}
