/*
 * Renders one content block. ContentBlockComposable draws nothing when the model's background is
 * not valid. Otherwise it paints the parsed background colour and adds semantics and click
 * handling, then shows either the banner layout or the text alone. ContentBlockImageContent loads
 * the banner URL at original size with coil3 and shows a Lottie loading animation in the same
 * bounds until the painter reports Success. After that it draws the image followed by
 * ContentBlockBodyContent, and stores the body's measured height in an integer holder created on
 * the first pass, which caps the image height on the next pass. Each composable ends by
 * registering a lambda that calls it again through its recompose helper, and the flag bits each
 * one computes are handed on, shifted into place, to the children it calls.
 */
package com.renmero.mobile.android.lib.contentblock.ui;

import android.content.Context;

import androidx.compose.foundation.interaction.l;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.layout.z;
import androidx.compose.foundation.s1;
import androidx.compose.foundation.t1;
import androidx.compose.foundation.x1;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b5;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.m5;
import androidx.compose.runtime.o2;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.u5;
import androidx.compose.runtime.w3;
import androidx.compose.ui.graphics.v1;
import androidx.compose.ui.layout.c0;
import androidx.compose.ui.layout.o1;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.y4;
import androidx.compose.ui.platform.z1;
import androidx.compose.ui.r;
import androidx.compose.ui.res.e;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.text.j4;
import androidx.compose.ui.text.style.v;
import androidx.compose.ui.unit.d;

import coil3.request.ImageRequest;
import coil3.size.Size;

import com.renmero.mobile.android.core.Dimens;
import com.renmero.mobile.android.core.RawResources;
import com.renmero.mobile.android.core.common.domain.model.bannerimage.BannerImage;
import com.renmero.mobile.android.core.common.domain.model.bannerimage.BannerImageRange;
import com.renmero.mobile.android.core.common.domain.model.bannerimage.BannerImageSize;
import com.renmero.mobile.android.core.util.ColorParser;
import com.renmero.mobile.android.lib.contentblock.domain.model.ContentBlock;
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class ContentBlockComposableKt {

    /**
     * Sample model built once in the static block from two banner images, left alignment, the
     * details colour "#CCCCCC" and text values including "#000000" and "#FF0000".
     */
    public static final ContentBlockUiModel PreviewContentBlock;

    static {
        // The two ranges meet without a gap: the first ends at 575 and the second starts at 576,
        // each with its own pixel size (960 by 600, then 1728 by 900).
        BannerImage bannerImage1 = new BannerImage(
                "https://shop.example/xsbanner",
                new BannerImageRange(0, 575),
                new BannerImageSize(960, 600)
        );
        BannerImage bannerImage2 = new BannerImage(
                "https://shop.example/sbanner",
                new BannerImageRange(576, 767),
                new BannerImageSize(1728, 900)
        );
        PreviewContentBlock = new ContentBlockUiModel(
                new ContentBlock(
                        "id",
                        "name",
                        new ContentBlock.ContentBlockDetails(
                                "Some alt text",
                                ContentBlock.ImageAlignment.LEFT,
                                "#CCCCCC",
                                CollectionsKt.listOf(new BannerImage[]{bannerImage1, bannerImage2})
                        ),
                        new ContentBlock.ContentBlockText("#000000", "Headline Text", "50% discount in Black Friday", "Shop Now", "#FF0000"),
                        null,
                        "linkType"
                ),
                true,
                0, 0, 0,
                null,
                "Content Description",
                null
        );
    }


    /**
     * Lays out one outer node holding a text group (headline, then body), followed by the
     * call-to-action text. The flags argument carries two bits per parameter, contentBlock in 0x6
     * and modifier in 0x30, plus bit 0; defaults bit 2 means the caller left the modifier out.
     */
    public static final void ContentBlockBodyContent(ContentBlock contentBlock, r modifier, androidx.compose.runtime.r composer, int flags, int defaults) {
        androidx.compose.runtime.r wr = composer.h(144948152);
        int $flags;
        // When the caller left contentBlock's slot at zero it is filled in on this pass: the value
        // 8 bit chooses wr.G or wr.W, and a true result gives 4, otherwise 2.
        if ((flags & 6) == 0) {
            $flags = flags | (((flags & 8) == 0 ? wr.W(contentBlock) : wr.G(contentBlock)) ? 4 : 2);
        } else {
            $flags = flags;
        }
        int modifierDefault = defaults & 2;
        r mod;
        // A defaulted modifier has its 0x30 bits forced on, and r.M0 replaces it only inside the
        // drawing branch.
        if (modifierDefault != 0) {
            $flags |= 0x30;
            mod = modifier;
        } else if ((flags & 0x30) == 0) {
            mod = modifier;
            $flags |= wr.W(modifier) ? 32 : 16;
        } else {
            mod = modifier;
        }
        // Worked case: contentBlock bits 2 plus modifier bits 16 give 18 under the 0x13 mask, so
        // the first argument is false only when both slots report their lower value and bit 0 is
        // clear; the else branch then calls wr.N() instead of drawing.
        if (wr.r(($flags & 0x13) != 18, $flags & 1)) {
            if (modifierDefault != 0) {
                mod = r.M0;
            }
            if (t.j()) {
                t.m(144948152, $flags, -1, "com.renmero.mobile.android.lib.contentblock.ui.ContentBlockBodyContent (ContentBlockComposable.kt:188)");
            }
            androidx.compose.ui.c.a alignmentCompanion = androidx.compose.ui.c.a_5;
            androidx.compose.ui.c.c_2 centerVertically = alignmentCompanion.i();
            androidx.compose.foundation.layout.k arrangement = androidx.compose.foundation.layout.k.a;
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            z0 rowMeasurePolicy = t3.b(arrangement.r(saltTheme.getSpacing(wr, 6).getMedium()), centerVertically, wr, 48);
            int rowKeyHash = Long.hashCode(m.b(wr, 0));
            f0 rowLocalMap = wr.t();
            r rowModifier = androidx.compose.ui.m.h(wr, mod);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 rowFactory = nodeCompanion.k();
            // A node comes from rowFactory when wr.f() is true, otherwise wr.u() runs; in both
            // cases the five b6 calls then apply the measure policy, locals, key hash and
            // modifier, and the text group and the box further down repeat this sequence.
            if (wr.k() == null) {
                m.d();
            }
            wr.J();
            if (wr.f()) {
                wr.M(rowFactory);
            } else {
                wr.u();
            }
            androidx.compose.runtime.r rowUpdater = b6.c(wr);
            b6.g(rowUpdater, rowMeasurePolicy, nodeCompanion.m());
            b6.g(rowUpdater, rowLocalMap, nodeCompanion.o());
            b6.g(rowUpdater, rowKeyHash, nodeCompanion.l());
            b6.f(rowUpdater, nodeCompanion.j());
            b6.g(rowUpdater, rowModifier, nodeCompanion.n());
            x3 rowScope = x3.a_5;
            r.a modifierCompanion = r.M0;
            // The 1.0F argument applies to the text group only; the call-to-action later gets its
            // own modifier built from 86.
            r weightModifier = androidx.compose.foundation.layout.w3.c(rowScope, modifierCompanion, 1.0F, false, 2, null);
            z0 columnMeasurePolicy = g0.a(arrangement.k(), alignmentCompanion.k(), wr, 0);
            int columnKeyHash = Long.hashCode(m.b(wr, 0));
            f0 columnLocalMap = wr.t();
            r columnModifier = androidx.compose.ui.m.h(wr, weightModifier);
            Function0 columnFactory = nodeCompanion.k();
            if (wr.k() == null) {
                m.d();
            }
            wr.J();
            if (wr.f()) {
                wr.M(columnFactory);
            } else {
                wr.u();
            }
            androidx.compose.runtime.r columnUpdater = b6.c(wr);
            b6.g(columnUpdater, columnMeasurePolicy, nodeCompanion.m());
            b6.g(columnUpdater, columnLocalMap, nodeCompanion.o());
            b6.g(columnUpdater, columnKeyHash, nodeCompanion.l());
            b6.f(columnUpdater, nodeCompanion.j());
            b6.g(columnUpdater, columnModifier, nodeCompanion.n());
            k0 columnScope = k0.a_5;
            // With no text object, headline and body are both skipped, and the call-to-action
            // check below reads getText() again and also finds nothing.
            ContentBlock.ContentBlockText contentBlockText = contentBlock.getText();
            if (contentBlockText == null) {
                wr.X(-1834059419);
                wr.R();
            } else {
                wr.X(-1834059418);
                // One parsed colour serves both the headline and the body.
                long textColor = ColorParser.INSTANCE.parseColorLong(contentBlockText.getColor());
                String headline = contentBlockText.getTitleText();
                // A null title drops only the headline; the body is still drawn with the same
                // colour.
                if (headline == null) {
                    wr.X(-592892521);
                    wr.R();
                } else {
                    wr.X(-592892520);
                    j4 headlineStyle = saltTheme.getTypography(wr, 6).getHeading();
                    sd.h(headline, null, textColor, null, 0L, null, null, null, 0L, null, null, 0L, v.a.b(), false, 3, 0, null, headlineStyle,
                            wr, 0, 24960, 110586);
                    Unit unit = Unit.INSTANCE;
                    wr.R();
                }
                String body = contentBlockText.getText();
                j4 bodyStyle = saltTheme.getTypography(wr, 6).getBody();
                sd.h(body, null, textColor, null, 0L, null, null, null, 0L, null, null, 0L, v.a.b(), false, 3, 0, null, bodyStyle, wr,
                        0, 24960, 110586);
                Unit unit = Unit.INSTANCE;
                wr.R();
            }
            // Paired with the wr.J() that opened the text group, so the call-to-action below
            // belongs to the outer node, after the group.
            wr.x();
            ContentBlock.ContentBlockText ctaBlockText = contentBlock.getText();
            String ctaText;
            if (ctaBlockText != null) {
                ctaText = ctaBlockText.getTextCallToAction();
            } else {
                ctaText = null;
            }
            // With no call-to-action text nothing is drawn for it; when text is present but its
            // colour is null, the colour falls back to v1.b.e().
            if (ctaText == null) {
                wr.X(667546980);
                wr.R();
            } else {
                wr.X(667546981);
                // getText() is read again here; this branch is reached only when the earlier read
                // was non-null and gave call-to-action text.
                String ctaColorValue = contentBlock.getText().getColorCallToAction();
                long ctaColor = ctaColorValue != null ? ColorParser.INSTANCE.parseColorLong(ctaColorValue) : v1.b.e();
                // Styled with the heading typography, like the headline, not with the body
                // typography.
                sd.h(ctaText, a4.x(modifierCompanion, 0.0F, androidx.compose.ui.unit.h.g(86.0F), 1, null), ctaColor, null, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, saltTheme.getTypography(wr, 6).getHeading(), wr, 48, 0, 131064);
                Unit unit = Unit.INSTANCE;
                wr.R();
            }
            // Closes the outer node opened with rowFactory.
            wr.x();
            if (t.j()) {
                t.l();
            }
        } else {
            wr.N();
        }
        // Runs after both branches: when the group is non-null, it registers a lambda that calls
        // this composable again with the resolved modifier, the original flags with bit 0 set and
        // the same defaults.
        s4 endRestartGroup = wr.l();
        if (endRestartGroup != null) {
            r finalModifier = mod;
            endRestartGroup.a((restartComposer, restartFlags) -> recomposeContentBlockBodyContent(contentBlock, finalModifier, flags, defaults, restartComposer, restartFlags));
        }
    }

    /**
     * Restart target: re-enters ContentBlockBodyContent with bit 0 added to flags; the changed
     * argument is not used.
     */
    public static Unit recomposeContentBlockBodyContent(ContentBlock contentBlock, r modifier, int flags, int defaults, androidx.compose.runtime.r composer, int changed) {
        ContentBlockBodyContent(contentBlock, modifier, composer, w3.a(flags | 1), defaults);
        return Unit.INSTANCE;
    }



    /**
     * Entry point for one block. Flag slots: model 0x6, onClick 0x30, modifier 0x180,
     * contentModifier 0xc00; defaults bit 4 marks a missing modifier and bit 8 a missing
     * contentModifier. onClick goes to the clickable modifier for every drawn block, while
     * linkType only decides the indication and the semantics click action.
     */
    public static final void ContentBlockComposable(ContentBlockUiModel contentBlockUiModel, Function0 onClick, r modifier, r contentModifier, androidx.compose.runtime.r composer, int flags, int defaults) {
        int $flags = flags;
        androidx.compose.runtime.r wr = composer.h(-1487274816);
        if ((flags & 6) == 0) {
            $flags = (((flags & 8) == 0 ? wr.W(contentBlockUiModel) : wr.G(contentBlockUiModel)) ? 4 : 2) | flags;
        }
        // onClick is checked only with wr.G, so its slot is 32 or 16.
        if ((flags & 0x30) == 0) {
            $flags |= wr.G(onClick) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        r mod;
        if (modifierDefault != 0) {
            $flags |= 0x180;
            mod = modifier;
        } else if ((flags & 0x180) == 0) {
            mod = modifier;
            $flags |= wr.W(modifier) ? 256 : 128;
        } else {
            mod = modifier;
        }
        r contentMod;
        // A defaulted contentModifier gets 1024 instead of being forced to 0xc00 like the
        // modifier; its bits are cleared later, once the default has been built.
        if ((flags & 0xc00) == 0) {
            int contentModifierFlag;
            if ((defaults & 8) == 0) {
                contentMod = contentModifier;
                if (wr.W(contentModifier)) {
                    contentModifierFlag = 2048;
                } else {
                    contentModifierFlag = 1024;
                }
            } else {
                contentMod = contentModifier;
                contentModifierFlag = 1024;
            }
            $flags |= contentModifierFlag;
        } else {
            contentMod = contentModifier;
        }
        s4 endRestartGroup;
        Function2<androidx.compose.runtime.r, Integer, Unit> restartBlock;
        // The mask 0x493 is 1171 and the target 1170 is 2+16+128+1024, so drawing is skipped only
        // when all four slots report their lower value and bit 0 is clear.
        if (wr.r(($flags & 0x493) != 1170, $flags & 1)) {
            wr.H();
            t1 indication = null;
            // With bit 0 set and wr.P() false, no defaults are rebuilt, but the 0x1c00 bits of a
            // defaulted contentModifier are still cleared, as in the other branch.
            if ((flags & 1) != 0 && !wr.P()) {
                wr.N();
                $flags = (defaults & 8) != 0 ? $flags & ~0x1c00 : $flags;
            } else {
                if (modifierDefault != 0) {
                    mod = r.M0;
                }
                if ((defaults & 8) != 0) {
                    // The default is built from Dimens.content_block_padding and the theme's
                    // medium spacing; clearing 0x1c00 gives children zero bits for it, so they
                    // check it themselves.
                    contentMod = e3.n(a4.h(r.M0, 0.0F, 1, null), e.b(Dimens.content_block_padding, wr, 0),
                            SaltTheme.INSTANCE.getSpacing(wr, 6).getMedium());
                    $flags &= ~0x1c00;
                }
            }
            wr.y();
            boolean tracing = t.j();
            int alignmentIndex = -1;
            if (tracing) {
                t.m(-1487274816, $flags, -1, "com.renmero.mobile.android.lib.contentblock.ui.ContentBlockComposable (ContentBlockComposable.kt:70)");
            }
            // Nothing is drawn for a hidden block, but the restart scope is still registered
            if (!contentBlockUiModel.getHasValidBackground()) {
                if (t.j()) {
                    t.l();
                }
                // The hidden path returns early, so it closes the trace and registers its own
                // restart lambda here; that lambda re-enters ContentBlockComposable, which checks
                // getHasValidBackground again.
                endRestartGroup = wr.l();
                if (endRestartGroup != null) {
                    r hiddenModifier = mod;
                    r hiddenContentModifier = contentMod;
                    restartBlock = (restartComposer, restartFlags) -> recomposeHiddenContentBlockComposable(contentBlockUiModel, onClick, hiddenModifier, hiddenContentModifier, flags, defaults, restartComposer, restartFlags);
                    endRestartGroup.a(restartBlock);
                    return;
                }
                return;
            }
            // A missing colour string falls back to v1.b.d() and never reaches ColorParser.
            String backgroundColorValue = contentBlockUiModel.getContentBlock().getDetails().getColor();
            long backgroundColor = backgroundColorValue != null ? ColorParser.INSTANCE.parseColorLong(backgroundColorValue) : v1.b.d();
            // Each later modifier wraps this one in turn: background, then semantics, then click
            // handling, all on top of the caller's modifier.
            r backgroundModifier = androidx.compose.foundation.j.d(a4.h(mod, 0.0F, 1, null), backgroundColor, null, 2, null);
            // The result is 1 when the model slot reads 4 (or the value 8 bit is set and wr.G
            // returns true) or when the onClick slot reads 32; then the semantics lambda is
            // rebuilt, otherwise the value from wr.E() is reused unless it equals a_5.a().
            int semanticsChanged = (($flags & 0xe) != 4 && (($flags & 8) == 0 || !wr.G(contentBlockUiModel)) ? 0 : 1) | (($flags & 0x70) == 32 ? 1 : 0);
            Object semanticsBlock = wr.E();
            if (semanticsChanged != 0 || semanticsBlock == androidx.compose.runtime.r.a_5.a()) {
                semanticsBlock = (Function1<j1, Unit>) semantics -> applyContentBlockSemantics(contentBlockUiModel, onClick, semantics);
                wr.v(semanticsBlock);
            }
            r semanticsModifier = a0.a(backgroundModifier, (Function1) semanticsBlock);
            // Only linked blocks show a click indication
            if (contentBlockUiModel.getContentBlock().getLinkType() != null) {
                wr.X(-520276157);
                indication = (t1) wr.p(x1.c());
                wr.R();
            } else {
                wr.X(-520208298);
                wr.R();
            }
            // Created through l.a() only when wr.E() returns the a_5.a() value, so later passes
            // hand the same object to the clickable modifier.
            Object interactionSource = wr.E();
            if (interactionSource == androidx.compose.runtime.r.a_5.a()) {
                interactionSource = l.a();
                wr.v(interactionSource);
            }
            // onClick is attached here for every drawn block, linked or not; for an unlinked block
            // the indication stays null.
            r clickableModifier = androidx.compose.foundation.g0.k(semanticsModifier, (androidx.compose.foundation.interaction.m) interactionSource, indication, false, null,
                    null, onClick, 28, null);
            androidx.compose.ui.c.a alignmentCompanion = androidx.compose.ui.c.a_5;
            z0 boxMeasurePolicy = androidx.compose.foundation.layout.t.h(alignmentCompanion.m(), false);
            int boxKeyHash = Long.hashCode(m.b(wr, 0));
            f0 boxLocalMap = wr.t();
            r boxModifier = androidx.compose.ui.m.h(wr, clickableModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 boxFactory = nodeCompanion.k();
            if (wr.k() == null) {
                m.d();
            }
            wr.J();
            if (wr.f()) {
                wr.M(boxFactory);
            } else {
                wr.u();
            }
            androidx.compose.runtime.r boxUpdater = b6.c(wr);
            b6.g(boxUpdater, boxMeasurePolicy, nodeCompanion.m());
            b6.g(boxUpdater, boxLocalMap, nodeCompanion.o());
            b6.g(boxUpdater, boxKeyHash, nodeCompanion.l());
            b6.f(boxUpdater, nodeCompanion.j());
            b6.g(boxUpdater, boxModifier, nodeCompanion.n());
            z boxScope = z.a;
            // With a banner image the image layout is used, with the body inside it; without one
            // only the body is drawn, using contentMod directly.
            BannerImage bannerImage = contentBlockUiModel.getBannerImage();
            if (bannerImage != null) {
                wr.X(-1869005232);
                ContentBlock.ImageAlignment imageAlignment = contentBlockUiModel.getContentBlock().getDetails().getAlignment();
                // LEFT gives index 1 and alignmentCompanion.h(), RIGHT gives 2 and f(); a null
                // alignment keeps -1 and any other constant reads 0, and both end at e().
                if (imageAlignment != null) {
                    alignmentIndex = WhenMappings.$EnumSwitchMapping$0[imageAlignment.ordinal()];
                }
                androidx.compose.ui.c imageContentAlignment = alignmentIndex != 1 ? alignmentIndex != 2 ? alignmentCompanion.e() : alignmentCompanion.f() : alignmentCompanion.h();
                // The $stable values of the model types fill the first two slots, and the
                // contentModifier bits keep their 0x1c00 position, which is also
                // ContentBlockImageContent's modifier slot.
                ContentBlockImageContent(bannerImage, contentBlockUiModel.getContentBlock(), imageContentAlignment, contentMod, wr,
                        BannerImage.$stable
                        | ContentBlock.$stable << 3 | $flags & 0x1c00, 0);
                wr.R();
            } else {
                wr.X(-1868490911);
                // Shifting by 6 moves the contentModifier bits from 0x1c00 down to 0x70, the
                // modifier slot of ContentBlockBodyContent: for example 2048 becomes 32.
                ContentBlockBodyContent(contentBlockUiModel.getContentBlock(), contentMod, wr, ContentBlock.$stable | $flags >> 6 & 0x70, 0);
                wr.R();
            }
            wr.x();
            if (t.j()) {
                t.l();
            }
        } else {
            wr.N();
        }
        // Shared end for the drawn and the skipped branches; the hidden path has already returned
        // by this point.
        endRestartGroup = wr.l();
        if (endRestartGroup == null) {
            return;
        }
        r finalModifier = mod;
        r finalContentModifier = contentMod;
        restartBlock = (restartComposer, restartFlags) -> recomposeContentBlockComposable(contentBlockUiModel, onClick, finalModifier, finalContentModifier, flags, defaults, restartComposer, restartFlags);
        endRestartGroup.a(restartBlock);
    }

    /**
     * Always sets the fixed test tag content_block_test_tag and the model's content description,
     * and adds a click action only when linkType is non-null.
     */
    public static final Unit applyContentBlockSemantics(ContentBlockUiModel contentBlockUiModel, Function0 onClick, j1 semantics) {
        f1.B0(semantics, "content_block_test_tag");
        f1.g0(semantics, contentBlockUiModel.getContentDescription());
        if (contentBlockUiModel.getContentBlock().getLinkType() != null) {
            f1.B(semantics, null, () -> onContentBlockClick(onClick), 1, null);
        }
        return Unit.INSTANCE;
    }

    /**
     * Body of the semantics click action: runs onClick, then returns true.
     */
    public static final boolean onContentBlockClick(Function0 onClick) {
        onClick.invoke();
        return true;
    }

    /**
     * Restart target for the drawn and skipped paths; it matches the hidden-path helper, so both
     * check getHasValidBackground again on the next pass.
     */
    public static Unit recomposeContentBlockComposable(ContentBlockUiModel contentBlockUiModel, Function0 onClick, r modifier, r contentModifier, int flags, int defaults, androidx.compose.runtime.r composer, int changed) {
        ContentBlockComposable(contentBlockUiModel, onClick, modifier, contentModifier, composer, w3.a(flags | 1), defaults);
        return Unit.INSTANCE;
    }

    public static Unit recomposeHiddenContentBlockComposable(ContentBlockUiModel contentBlockUiModel, Function0 onClick, r modifier, r contentModifier, int flags, int defaults, androidx.compose.runtime.r composer, int changed) {
        ContentBlockComposable(contentBlockUiModel, onClick, modifier, contentModifier, composer, w3.a(flags | 1), defaults);
        return Unit.INSTANCE;
    }



    /**
     * Loads and shows the banner, with ContentBlockBodyContent after it once loading succeeds.
     * Flag slots: bannerImage 0x6, contentBlock 0x30, alignment 0x180, modifier 0xc00; defaults
     * bit 8 marks a missing modifier. The imageHeight holder links the two, since the body's
     * measured height becomes the image's upper bound.
     */
    public static final void ContentBlockImageContent(BannerImage bannerImage, ContentBlock contentBlock, androidx.compose.ui.c alignment, r modifier, androidx.compose.runtime.r composer, int flags, int defaults) {
        int $flags = flags;
        androidx.compose.runtime.r wr = composer.h(1733592481);
        if ((flags & 6) == 0) {
            $flags = (((flags & 8) == 0 ? wr.W(bannerImage) : wr.G(bannerImage)) ? 4 : 2) | flags;
        }
        if ((flags & 0x30) == 0) {
            $flags |= ((flags & 0x40) == 0 ? wr.W(contentBlock) : wr.G(contentBlock)) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            $flags |= wr.W(alignment) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        r mod;
        if (modifierDefault != 0) {
            $flags |= 0xc00;
            mod = modifier;
        } else if ((flags & 0xc00) == 0) {
            mod = modifier;
            $flags |= wr.W(modifier) ? 2048 : 1024;
        } else {
            mod = modifier;
        }
        if (wr.r(($flags & 0x493) != 1170, $flags & 1)) {
            mod = modifierDefault != 0 ? r.M0 : mod;
            if (t.j()) {
                t.m(1733592481, $flags, -1, "com.renmero.mobile.android.lib.contentblock.ui.ContentBlockImageContent (ContentBlockComposable.kt:129)");
            }
            // The request uses the banner URL with Size.ORIGINAL, so coil3 loads the image at its
            // original dimensions instead of a size derived from the layout.
            coil3.compose.AsyncImagePainter painter = coil3.compose.w.a(new ImageRequest.Builder((Context) wr.p(z1.h())).data(bannerImage.getUrl()).size(Size.ORIGINAL).build(), null, null,
                    null, 0, wr, 0, 30);
            u5 painterState = m5.b(painter.getState(), null, wr, 0, 1);
            Object imageHeightState = wr.E();
            androidx.compose.runtime.r.a composerCompanion = androidx.compose.runtime.r.a_5;
            // The holder starts at 0 on the first pass, which the height check below treats as not
            // yet measured.
            if (imageHeightState == composerCompanion.a()) {
                imageHeightState = b5.a(0);
                wr.v(imageHeightState);
            }
            o2 imageHeight = (o2) imageHeightState;
            r fillWidthModifier = a4.h(r.M0, 0.0F, 1, null);
            float minHeight = androidx.compose.ui.unit.h.g(52.0F);
            float maxHeight;
            // Once the body has been measured, the image is limited to its height
            if (getImageHeight(imageHeight) > 0) {
                wr.X(-1527507316);
                maxHeight = ((d) wr.p(y4.P())).O1(getImageHeight(imageHeight));
                wr.R();
            } else {
                wr.X(-1527418253);
                wr.R();
                // Before the body has reported a size the bound comes from h.b.c(), so only the 52
                // minimum applies.
                maxHeight = androidx.compose.ui.unit.h.b.c();
            }
            // The same bounds serve the image on success and the loading animation otherwise, so
            // both take the same space.
            r imageModifier = a4.j(fillWidthModifier, minHeight, maxHeight);
            if ((coil3.compose.AsyncImagePainter.State) painterState.getValue() instanceof coil3.compose.AsyncImagePainter.State.Success) {
                wr.X(-1527276986);
                androidx.compose.ui.layout.k contentScale = androidx.compose.ui.layout.k.a_5.a();
                o2 heightState = imageHeight;
                // Shifting by 3 moves the alignment bits from 0x380 into 0x1c00, the slot of the
                // fourth argument, where alignment is passed: for example 256 becomes 2048.
                s1.c(painter, null, imageModifier, alignment, contentScale, 0.0F, null, wr, $flags << 3 & 0x1c00 | 0x6030, 96);
                // The callback is created only when wr.E() equals a_5.a(); it captures the holder,
                // which is the same object on every pass.
                Object positionedBlock = wr.E();
                if (positionedBlock == composerCompanion.a()) {
                    positionedBlock = (Function1<c0, Unit>) coordinates -> updateImageHeight(heightState, coordinates);
                    wr.v(positionedBlock);
                }
                // o1.a wraps the body's modifier with the callback, so each report overwrites the
                // holder with the body's latest value. Shifting by 3 moves the contentBlock bits
                // from 0x70 into 0xe: 32 becomes 4.
                ContentBlockBodyContent(contentBlock, o1.a(mod, (Function1) positionedBlock), wr,
                        $flags >> 3 & 0xe | ContentBlock.$stable, 0);
                wr.R();
            } else {
                wr.X(-1526769888);
                // Every state other than Success lands here, so the body text is not drawn until
                // loading succeeds.
                LoadingLottieAnimationView(imageModifier, wr, 0);
                wr.R();
            }
            if (t.j()) {
                t.l();
            }
        } else {
            wr.N();
        }
        s4 endRestartGroup = wr.l();
        if (endRestartGroup != null) {
            r finalModifier = mod;
            endRestartGroup.a((restartComposer, restartFlags) -> recomposeContentBlockImageContent(bannerImage, contentBlock, alignment, finalModifier, flags, defaults, restartComposer, restartFlags));
        }
    }


    /**
     * Reads the holder; 0 means the body has not reported a size yet.
     */
    public static final int getImageHeight(o2 pixels) {
        return pixels.d();
    }

    /**
     * In this file it is called only from updateImageHeight.
     */
    public static final void setImageHeight(o2 pixels, int height) {
        pixels.g(height);
    }

    /**
     * Keeps the low 32 bits of the packed coordinates.b() value: for 0x0000043800000258 it stores
     * 0x258, that is 600.
     */
    public static final Unit updateImageHeight(o2 imageHeight, c0 coordinates) {
        setImageHeight(imageHeight, (int) (coordinates.b() & 0xffffffffL));
        return Unit.INSTANCE;
    }

    /**
     * Restart target: calls ContentBlockImageContent again with the same arguments and bit 0 of
     * flags set.
     */
    public static Unit recomposeContentBlockImageContent(BannerImage bannerImage, ContentBlock contentBlock, androidx.compose.ui.c alignment, r modifier, int flags, int defaults, androidx.compose.runtime.r composer, int changed) {
        ContentBlockImageContent(bannerImage, contentBlock, alignment, modifier, composer, w3.a(flags | 1), defaults);
        return Unit.INSTANCE;
    }


    /**
     * Plays the raw loading_animation resource with the given modifier, which is the only
     * parameter and sits in slot 0x6.
     */
    public static final void LoadingLottieAnimationView(r modifier, androidx.compose.runtime.r composer, final int flags) {
        int $dirty;

        androidx.compose.runtime.r wr = composer.h(1829524369);
        if ((flags & 6) == 0) {
            $dirty = flags | (wr.W(modifier) ? 4 : 2);
        } else {
            $dirty = flags;
        }
        // Compares mask 3 with 2: drawing is skipped only when the modifier slot reports 2 and bit
        // 0 is clear.
        if (wr.r(($dirty & 3) != 2, ($dirty & 1))) {
            if (t.j()) {
                t.m(1829524369, $dirty, -1, "com.renmero.mobile.android.lib.contentblock.ui.LoadingLottieAnimationView (ContentBlockComposable.kt:174)");
            }
            // The modifier bits are shifted by 3 into 0x70, the slot of the second argument, where
            // the modifier is passed: 4 becomes 32.
            com.airbnb.lottie.compose.LottieAnimationKt.LottieAnimation(lottieComposition(com.airbnb.lottie.compose.RememberLottieCompositionKt.rememberLottieComposition((com.airbnb.lottie.compose.LottieCompositionSpec) androidx.compose.runtime.BridgeMh.box(com.airbnb.lottie.compose.LottieCompositionSpec.RawRes.class, RawResources.loading_animation),
                    null, null, null, null, null, wr, 0, 62)), modifier, false, false, null, 0.0F, 0, false, false, false,
                    false, null, false, false, null, androidx.compose.ui.c.a_5.e(),
                    androidx.compose.ui.layout.k.a_5.a(), false, false, null, false, null, wr, $dirty << 3 & 0x70, 1769472,
                    0, 4095996);
            if (t.j()) {
                t.l();
            }
        } else {
            wr.N();
        }
        s4 endRestartGroup = wr.l();
        if (endRestartGroup != null) {
            endRestartGroup.a((restartComposer, restartFlags) -> recomposeLoadingLottieAnimationView(modifier, flags, restartComposer, restartFlags));
        }
    }

    /**
     * Unwraps the result so that LottieAnimation receives the composition value itself.
     */
    public static final com.airbnb.lottie.LottieComposition lottieComposition(com.airbnb.lottie.compose.LottieCompositionResult compositionResult) {
        return compositionResult.getValue();
    }

    /**
     * Restart target: calls LoadingLottieAnimationView again with bit 0 of flags set.
     */
    public static Unit recomposeLoadingLottieAnimationView(r modifier, int flags, androidx.compose.runtime.r composer, int changed) {
        LoadingLottieAnimationView(modifier, composer, w3.a(flags | 1));
        return Unit.INSTANCE;
    }

    // Maps image alignments to indexes: LEFT -> 1, RIGHT -> 2
    public abstract static class WhenMappings {
        /**
         * Indexed by ordinal; constants other than LEFT and RIGHT keep 0.
         */
        public static final int[] $EnumSwitchMapping$0;

        static {
            int[] mapping = new int[ContentBlock.ImageAlignment.values().length];
            // A NoSuchFieldError for a missing constant is ignored, so the array is still built
            // and that entry stays 0.
            try {
                mapping[ContentBlock.ImageAlignment.LEFT.ordinal()] = 1;
            } catch (NoSuchFieldError ignored) {}
            try {
                mapping[ContentBlock.ImageAlignment.RIGHT.ordinal()] = 2;
            } catch (NoSuchFieldError ignored) {}
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
