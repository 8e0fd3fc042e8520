/*
 * Builds the retailer recipe suggestion UI as Jetpack Compose functions.
 * AiMealAssistantRetailerRecipeSuggestions keeps a saveable nullable index. While no recipe
 * resolves from it, a pager-backed horizontal scroll shows one AiMealAssistantRecipeCard per
 * recipe through recipePagerPage. Clicking a card writes its page into that index. The next
 * composition then swaps the scroll for AiMealAssistantSelectedRecipe, which shows an optional
 * clear button, a larger card and the ingredient tabs. AiMealAssistantRecipeCard stacks a remote
 * image, a gradient scrim, the title, AiMealAssistantRecipeInfo rows and an
 * AiMealAssistantRecipeAction row, and every composable here follows the same $changed/$default
 * bookkeeping and restart registration.
 */
package com.renmero.mobile.android.feature.aimealassistant.ui.composables;

import androidx.compose.foundation.g0;
import androidx.compose.foundation.j;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.layout.y;
import androidx.compose.foundation.layout.z;
import androidx.compose.foundation.pager.h1;
import androidx.compose.foundation.pager.u0;
import androidx.compose.material3.n6;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.m5;
import androidx.compose.runtime.q2;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.graphics.l1;
import androidx.compose.ui.graphics.v1;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.y4;
import androidx.compose.ui.r;
import androidx.compose.ui.semantics.n;
import androidx.compose.ui.text.j4;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.ui.ImageKt;
import com.renmero.mobile.android.feature.aimealassistant.domain.model.AiMealAssistantModel;
import com.renmero.mobile.android.lib.common.network.UrlBuilder;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.horizontalscroll.HorizontalScrollKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlin.TuplesKt;

public abstract class AiMealAssistantRetailerRecipeSuggestionsKt {

   /**
    * Fixed width of each card in the suggestion scroll; recipePagerPage also passes it to the
    * scroll as its page size.
    */
   public static final float CardWidth;
   /**
    * Passed to O0 in AiMealAssistantRecipeCard to get the pixel size that fills both placeholders
    * of the image URL.
    */
   public static final float ImageSize;
   /**
    * Size given to every icon through a4.q, in both AiMealAssistantRecipeInfo and
    * AiMealAssistantRecipeAction.
    */
   public static final float ContentPadding;
   public static final float ActionHorizontalPadding;
   /**
    * Despite the name, this is passed as the text and icon colour in the info, title and action
    * calls; only AiMealAssistantRecipeAction also derives its bgColour from it, at 0.1F.
    */
   public static final long BackgroundColor;
   /**
    * Sample data with two recipes that both reuse SampleMeal's ingredients; the second passes null
    * where the first passes 2.
    */
   public static final AiMealAssistantModel.RetailerRecipeSuggestions PreviewSuggestions;

   static {
      // Each dimension is a literal wrapped by h.g once, when the class initialises, and then
      // shared by every composition.
      CardWidth = androidx.compose.ui.unit.h.g(350.0F);
      ImageSize = androidx.compose.ui.unit.h.g(500.0F);
      ContentPadding = androidx.compose.ui.unit.h.g(16.0F);
      ActionHorizontalPadding = androidx.compose.ui.unit.h.g(20.0F);
      BackgroundColor = v1.b.f();
      // Both sample recipes pass an empty string in the fourth position, so no real image address
      // is involved.
      PreviewSuggestions = new AiMealAssistantModel.RetailerRecipeSuggestions(
         kotlin.collections.CollectionsKt.listOf(
            new AiMealAssistantModel.RetailerRecipeSuggestions.Recipe[]{
               new AiMealAssistantModel.RetailerRecipeSuggestions.Recipe(
                  "anchovy-spaghetti",
                  "Anchovy Spaghetti",
                  45,
                  "",
                  2,
                  AiMealAssistantImportedMealCardKt.SampleMeal.getIngredients()
               ),
               new AiMealAssistantModel.RetailerRecipeSuggestions.Recipe("tomato-pasta", "10-Minute Tomato Pasta", 10, "", null, AiMealAssistantImportedMealCardKt.SampleMeal.getIngredients())
            }
         )
      );
   }

   // Fills the {width} and {height} placeholders of an image URL template.
   public static final String replaceSizePlaceholders(String $this$replaceSizePlaceholders, int width, int height) {
      // The match is case-sensitive (ignoreCase is false) and replaces every occurrence; a
      // template without the placeholder comes back unchanged.
      String withWidth = StringsKt.replace($this$replaceSizePlaceholders, "{width}", String.valueOf(width), false);
      // Example: "img_{width}_{height}" with width 600 and height 600 becomes "img_600_600" after
      // the two passes.
      return StringsKt.replace(withWidth, "{height}", String.valueOf(height), false);
   }

   /**
    * Restart entry for AiMealAssistantRecipeCard: it re-runs the card with the captured arguments
    * and $changed with bit 0 set, passed through w3.a. The $default mask is kept, so omitted
    * parameters still resolve to their defaults.
    */
   public static Unit AiMealAssistantRecipeCard$lambda$4$lambda$3(AiMealAssistantModel.RetailerRecipeSuggestions.Recipe recipe, String actionLabel, Function0 onOpenRecipe, r modifier, Integer actionIconRes, String onClickLabel, int $changed, int $default, androidx.compose.runtime.r $composer, int force) {
      AiMealAssistantRecipeCard(recipe, actionLabel, onOpenRecipe, modifier, actionIconRes, onClickLabel, $composer, w3.a($changed | 1), $default);
      return Unit.INSTANCE;
   }

   /**
    * Bridges the Function4 handed to the scroll to recipePagerPage, unboxing nothing itself; page
    * and $changed arrive already converted by the caller's casts.
    */
   public static Unit invokeRecipePagerPage(AiMealAssistantModel.RetailerRecipeSuggestions recipes, q2 selectedIndex, u0 pagerScope, int page, androidx.compose.runtime.r $composer, int $changed) {
      return recipePagerPage(recipes, selectedIndex, pagerScope, page, $composer, $changed);
   }

   /**
    * Restart entry for AiMealAssistantRecipeInfo. It replays the last arguments with $changed | 1,
    * which forces the body to run again.
    */
   public static Unit AiMealAssistantRecipeInfo$lambda$6(int iconRes, String label, r modifier, int $changed, int $default, androidx.compose.runtime.r $composer, int force) {
      AiMealAssistantRecipeInfo(iconRes, label, modifier, $composer, w3.a($changed | 1), $default);
      return Unit.INSTANCE;
   }

   /**
    * Restart entry for AiMealAssistantRecipeAction. It replays the captured label, icon and
    * modifier with bit 0 of $changed set.
    */
   public static Unit AiMealAssistantRecipeAction$lambda$7(String label, Integer iconRes, r modifier, int $changed, int $default, androidx.compose.runtime.r $composer, int force) {
      AiMealAssistantRecipeAction(label, iconRes, modifier, $composer, w3.a($changed | 1), $default);
      return Unit.INSTANCE;
   }

   /**
    * Restart entry for the top-level composable. All six inputs and the resolved modifier are
    * replayed with $changed | 1.
    */
   public static Unit AiMealAssistantRetailerRecipeSuggestions$lambda$16(AiMealAssistantModel.RetailerRecipeSuggestions recipes, UrlBuilder urlBuilder, Function1 onIngredientSelected, Function1 onRecipeSelected, Function1 onRecipeDetails, Function1 onIngredientsTabChange, r modifier, int $changed, int $default, androidx.compose.runtime.r $composer, int force) {
      AiMealAssistantRetailerRecipeSuggestions(recipes, urlBuilder, onIngredientSelected, onRecipeSelected, onRecipeDetails, onIngredientsTabChange, modifier, $composer, w3.a($changed | 1), $default);
      return Unit.INSTANCE;
   }

   /**
    * Restart entry for AiMealAssistantSelectedRecipe. onClearSelection may be null here, and it is
    * replayed as null.
    */
   public static Unit AiMealAssistantSelectedRecipe$lambda$20(AiMealAssistantModel.RetailerRecipeSuggestions.Recipe selectedResult, UrlBuilder urlBuilder, Function1 onIngredientSelected, Function0 onClearSelection, Function0 onOpenRecipe, Function0 onViewDetails, Function1 onIngredientsTabChange, r modifier, int $changed, int $default, androidx.compose.runtime.r $composer, int force) {
      AiMealAssistantSelectedRecipe(selectedResult, urlBuilder, onIngredientSelected, onClearSelection, onOpenRecipe, onViewDetails, onIngredientsTabChange, modifier, $composer, w3.a($changed | 1), $default);
      return Unit.INSTANCE;
   }

   /**
    * Renders the action label, followed by an icon only when iconRes is non-null. The label and
    * the icon both use BackgroundColor, and the row behind them uses a 0.1F derivative of it.
    */
   public static final void AiMealAssistantRecipeAction(String label, Integer iconRes, r modifier, androidx.compose.runtime.r $composer, int $changed, int $default) {
      int $dirty = $changed;
      androidx.compose.runtime.r composer = $composer.h(558504515);
      // Each parameter owns a 3-bit slot in $changed, starting at bit 1. The composer is only
      // asked when the caller left the slot at zero. A difference sets the slot to 4, and no
      // difference sets it to 2.
      if (($changed & 6) == 0) {
         $dirty = (composer.W(label) ? 4 : 2) | $changed;
      }

      if (($changed & 48) == 0) {
         $dirty |= composer.W(iconRes) ? 32 : 16;
      }

      // Bit 2 of $default means the caller omitted modifier. Its slot is then marked 384, which is
      // all ones, so it never counts as changed; the body substitutes r.M0.
      int modifierDefault = $default & 4;
      r actualModifier;
      if (modifierDefault != 0) {
         $dirty |= 384;
         actualModifier = modifier;
      } else if (($changed & 384) == 0) {
         actualModifier = modifier;
         $dirty |= composer.W(modifier) ? 256 : 128;
      } else {
         actualModifier = modifier;
      }

      // The mask 147 covers the three slots plus the force bit 0. 146 means all three are marked 2
      // and nothing is forced, so r is asked with false; any difference or a forced run yields
      // true.
      if (composer.r(($dirty & 147) != 146, $dirty & 1)) {
         if (modifierDefault != 0) {
            actualModifier = r.M0;
         }

         if (t.j()) {
            t.m(558504515, $dirty, -1, "com.renmero.mobile.android.feature.aimealassistant.ui.composables.AiMealAssistantRecipeAction (AiMealAssistantRetailerRecipeSuggestions.kt:239)");
         }

         // The modifier is built from the outside in: a4.k applies ActionHorizontalPadding, j.c
         // applies bgColour and the medium shape, and e3.o applies medium spacing.
         r paddedModifier = a4.k(actualModifier, ActionHorizontalPadding, 0.0F, 2, null);
         long backgroundColor = BackgroundColor;
         // The bgColour is BackgroundColor passed through v1.k with 0.1F; the text and icon below
         // use the unmodified BackgroundColor.
         long bgColour = v1.k(backgroundColor, 0.1F, 0.0F, 0.0F, 0.0F, 14, null);
         com.renmero.mobile.android.salt.theme.SaltTheme theme = com.renmero.mobile.android.salt.theme.SaltTheme.INSTANCE;
         r rowModifier = e3.o(j.c(paddedModifier, bgColour, theme.getShapes(composer, 6).getMedium()), theme.getSpacing(composer, 6).getMedium(), 0.0F, 2, null);
         c.c_2 verticalAlignment = c.a_5.i();
         z0 rowMeasurePolicy = t3.b(k.a.r(theme.getSpacing(composer, 6).getSmall()), verticalAlignment, composer, 48);
         int compositeKeyHash = Long.hashCode(m.b(composer, 0));
         androidx.compose.runtime.f0 localMap = composer.t();
         r composedModifier = androidx.compose.ui.m.h(composer, rowModifier);
         androidx.compose.ui.node.t.a nodeFactory = androidx.compose.ui.node.t.P0;
         Function0 constructor = nodeFactory.k();
         if (composer.k() == null) {
            m.d();
         }

         composer.J();
         if (composer.f()) {
            composer.M(constructor);
         } else {
            composer.u();
         }

         androidx.compose.runtime.r updater = b6.c(composer);
         b6.g(updater, rowMeasurePolicy, nodeFactory.m());
         b6.g(updater, localMap, nodeFactory.o());
         b6.g(updater, compositeKeyHash, nodeFactory.l());
         b6.f(updater, nodeFactory.j());
         b6.g(updater, composedModifier, nodeFactory.n());
         x3 rowScope = x3.a_5;
         // $dirty & 14 forwards the label's change slot, so the text call can skip when the label
         // is unchanged. 384 marks its third argument, the constant colour, as static.
         sd.h(label, null, backgroundColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, theme.getTypography(composer, 6).getLabelMedium(), composer, $dirty & 14 | 384, 24576, 114682);
         // Both branches are bracketed by composer.X with different keys and composer.R. The
         // null-icon branch stays an empty group, so the two outcomes never share slots.
         if (iconRes == null) {
            composer.X(-568697594);
            composer.R();
         } else {
            composer.X(-568697593);
            n6.d(androidx.compose.ui.res.d.c(iconRes.intValue(), composer, 0), null, a4.q(r.M0, ContentPadding), backgroundColor, composer, androidx.compose.ui.graphics.painter.d.g_3 | 3504, 0);
            composer.R();
         }

         composer.x();
         if (t.j()) {
            t.l();
         }
      } else {
         composer.N();
      }

      // This runs on both the executed path and the skipped path. The lambda captures
      // actualModifier, which is left as the caller's modifier even when the default was used,
      // because the default is resolved again from $default on restart.
      s4 endRestartGroup = composer.l();
      if (endRestartGroup != null) {
         r capturedModifier = actualModifier;
         endRestartGroup.a((restartComposer, force) -> AiMealAssistantRecipeAction$lambda$7(label, iconRes, capturedModifier, $changed, $default, restartComposer, force));
      }
   }

   /**
    * Draws a clickable card: a full-size remote image, a gradient column with the title, a row of
    * time and optional servings info, and the action row. onOpenRecipe is attached as the click
    * handler, with onClickLabel or, if that is omitted, actionLabel as the click label.
    */
   public static final void AiMealAssistantRecipeCard(AiMealAssistantModel.RetailerRecipeSuggestions.Recipe recipe, String actionLabel, Function0 onOpenRecipe, r modifier, Integer actionIconRes, String onClickLabel, androidx.compose.runtime.r $composer, int $changed, int $default) {
      int $dirty = $changed;
      androidx.compose.runtime.r composer = $composer.h(618399968);
      if (($changed & 6) == 0) {
         // Bit 3 of the recipe's slot tells which check to use. When it is clear, W is used; when
         // it is set, G is used. The same split appears for every object parameter that can arrive
         // with that flag.
         $dirty = ((($changed & 8) == 0 ? composer.W(recipe) : composer.G(recipe)) ? 4 : 2) | $changed;
      }

      String clickLabel;
      if (($changed & 48) == 0) {
         clickLabel = actionLabel;
         $dirty |= composer.W(actionLabel) ? 32 : 16;
      } else {
         clickLabel = actionLabel;
      }

      if (($changed & 384) == 0) {
         $dirty |= composer.G(onOpenRecipe) ? 256 : 128;
      }

      // $default bits: 8 for modifier, 16 for actionIconRes and 32 for onClickLabel. Each bit is
      // checked separately, so callers can omit any combination.
      int modifierDefault = $default & 8;
      r actualModifier;
      if (modifierDefault != 0) {
         $dirty |= 3072;
         actualModifier = modifier;
      } else if (($changed & 3072) == 0) {
         actualModifier = modifier;
         $dirty |= composer.W(modifier) ? 2048 : 1024;
      } else {
         actualModifier = modifier;
      }

      int iconDefault = $default & 16;
      Integer actualIconRes;
      if (iconDefault != 0) {
         $dirty |= 24576;
         actualIconRes = actionIconRes;
      } else if (($changed & 24576) == 0) {
         actualIconRes = actionIconRes;
         $dirty |= composer.W(actionIconRes) ? 16384 : 8192;
      } else {
         actualIconRes = actionIconRes;
      }

      // When onClickLabel is defaulted, its slot is marked 65536 (same) without asking the
      // composer, because the value used will not come from the caller.
      if ((196608 & $changed) == 0) {
         $dirty |= ($default & 32) == 0 && composer.W(onClickLabel) ? 131072 : 65536;
      }

      // 74898 is 2+16+128+1024+8192+65536, which means every one of the six slots is marked same.
      // Only that exact pattern with bit 0 clear skips the body.
      if (composer.r((74899 & $dirty) != 74898, $dirty & 1)) {
         composer.H();
         // This branch runs when bit 0 is set and composer.P() is false. It keeps the incoming
         // values and does not apply the defaults, and if onClickLabel was omitted its slot bits
         // are cleared.
         if (($changed & 1) != 0 && !composer.P()) {
            composer.N();
            clickLabel = onClickLabel;
            $dirty = ($default & 32) != 0 ? $dirty & ~458752 : $dirty;
         } else {
            // Defaults are resolved here: the modifier becomes r.M0 and the icon becomes null.
            // clickLabel, which starts as actionLabel, is replaced only when the caller supplied
            // onClickLabel.
            if (modifierDefault != 0) {
               actualModifier = r.M0;
            }

            if (iconDefault != 0) {
               actualIconRes = null;
            }

            if (($default & 32) != 0) {
               $dirty &= ~458752;
            } else {
               clickLabel = onClickLabel;
            }
         }

         composer.y();
         if (t.j()) {
            t.m(618399968, $dirty, -1, "com.renmero.mobile.android.feature.aimealassistant.ui.composables.AiMealAssistantRecipeCard (AiMealAssistantRetailerRecipeSuggestions.kt:164)");
         }

         com.renmero.mobile.android.salt.theme.SaltTheme theme = com.renmero.mobile.android.salt.theme.SaltTheme.INSTANCE;
         // Click handling sits on the clipped and coloured modifier. The resulting
         // clickableModifier is the one handed to the outer node, so the whole card area responds
         // to onOpenRecipe.
         r clickableModifier = g0.o(j.d(androidx.compose.ui.draw.j.a(actualModifier, theme.getShapes(composer, 6).getMedium()), theme.getColors(composer, 6).getSurface(), null, 2, null), false, clickLabel, n.j(n.b.a()), null, onOpenRecipe, 9, null);
         c.a alignment = c.a_5;
         z0 boxMeasurePolicy = androidx.compose.foundation.layout.t.h(alignment.o(), false);
         int compositeKeyHash = Long.hashCode(m.b(composer, 0));
         androidx.compose.runtime.f0 localMap = composer.t();
         r composedModifier = androidx.compose.ui.m.h(composer, clickableModifier);
         androidx.compose.ui.node.t.a nodeFactory = androidx.compose.ui.node.t.P0;
         Function0 constructor = nodeFactory.k();
         if (composer.k() == null) {
            m.d();
         }

         composer.J();
         if (composer.f()) {
            composer.M(constructor);
         } else {
            composer.u();
         }

         androidx.compose.runtime.r updater = b6.c(composer);
         b6.g(updater, boxMeasurePolicy, nodeFactory.m());
         b6.g(updater, localMap, nodeFactory.o());
         b6.g(updater, compositeKeyHash, nodeFactory.l());
         b6.f(updater, nodeFactory.j());
         b6.g(updater, composedModifier, nodeFactory.n());
         y boxScope = z.a;
         // The pixel size comes from O0 on the value read through y4.P(), applied to ImageSize.
         // The same number fills width and height, so the requested image is always square.
         int imageSizePx = ((androidx.compose.ui.unit.d) composer.p(y4.P())).O0(ImageSize);
         // getImageUrl is treated as a template. If it has no {width} or {height}, the URL is used
         // as it is.
         String imageUrl = replaceSizePlaceholders(recipe.getImageUrl(), imageSizePx, imageSizePx);
         androidx.compose.ui.layout.k contentScale = androidx.compose.ui.layout.k.a_5.a();
         r.a companion = r.M0;
         r imageModifier = a4.f(companion, 0.0F, 1, null);
         Pair[] gradientStops = new Pair[3];
         // The image is emitted before the overlay column inside the same outer node, so the
         // gradient and text are drawn over it.
         ImageKt.RemoteImage(imageModifier, imageUrl, null, null, null, null, null, null, null, null, null, contentScale, 0.0F, null, 0, composer, 390, 48, 30712);
         r overlayBase = a4.h(boxScope.g(companion, alignment.d()), 0.0F, 1, null);
         l1.a brushCompanion = l1.b;
         // Transparent top fading into a half-opaque scrim behind the text.
         gradientStops[0] = TuplesKt.to(0.0F, v1.g(v1.b.d()));
         gradientStops[1] = TuplesKt.to(0.5F, v1.g(v1.k(theme.getColors(composer, 6).getScrim(), 0.5F, 0.0F, 0.0F, 0.0F, 14, null)));
         gradientStops[2] = TuplesKt.to(1.0F, v1.g(v1.k(theme.getColors(composer, 6).getScrim(), 0.5F, 0.0F, 0.0F, 0.0F, 14, null)));
         // The three stops at 0, 0.5 and 1 are turned into a brush by l1.a.i, and j.b applies that
         // brush to the overlay aligned by alignment.d().
         r gradientOverlayModifier = j.b(overlayBase, l1.a.i(brushCompanion, gradientStops, 0.0F, 0.0F, 0, 14, null), null, 0.0F, 6, null);
         float startPadding = theme.getSpacing(composer, 6).getMedium();
         float endPadding = theme.getSpacing(composer, 6).getMedium();
         // The content column gets large spacing on top and medium spacing on the other three
         // sides.
         r contentModifier = e3.p(gradientOverlayModifier, startPadding, theme.getSpacing(composer, 6).getLarge(), endPadding, theme.getSpacing(composer, 6).getMedium());
         k arrangement = k.a;
         z0 columnMeasurePolicy = androidx.compose.foundation.layout.g0.a(arrangement.r(theme.getSpacing(composer, 6).getMedium()), alignment.k(), composer, 0);
         int columnKeyHash = Long.hashCode(m.b(composer, 0));
         androidx.compose.runtime.f0 columnLocalMap = composer.t();
         r columnModifier = androidx.compose.ui.m.h(composer, contentModifier);
         Function0 columnConstructor = nodeFactory.k();
         if (composer.k() == null) {
            m.d();
         }

         composer.J();
         if (composer.f()) {
            composer.M(columnConstructor);
         } else {
            composer.u();
         }

         androidx.compose.runtime.r columnUpdater = b6.c(composer);
         b6.g(columnUpdater, columnMeasurePolicy, nodeFactory.m());
         b6.g(columnUpdater, columnLocalMap, nodeFactory.o());
         b6.g(columnUpdater, columnKeyHash, nodeFactory.l());
         b6.f(columnUpdater, nodeFactory.j());
         b6.g(columnUpdater, columnModifier, nodeFactory.n());
         androidx.compose.foundation.layout.k0 columnScope = androidx.compose.foundation.layout.k0.a_5;
         String title = recipe.getTitle();
         j4 titleStyle = theme.getTypography(composer, 6).getTitleMedium();
         // Title text is coloured with BackgroundColor. The 384 flag marks that colour as static,
         // and the title's own slot is left at zero, so it is always compared.
         sd.h(title, null, BackgroundColor, null, 0L, null, null, null, 0L, null, null, 0L, androidx.compose.ui.text.style.v.a.b(), false, 2, 0, null, titleStyle, composer, 384, 24960, 110586);
         c.c_2 centerVertically = alignment.i();
         z0 rowMeasurePolicy = t3.b(arrangement.j(), centerVertically, composer, 48);
         int rowKeyHash = Long.hashCode(m.b(composer, 0));
         androidx.compose.runtime.f0 rowLocalMap = composer.t();
         r rowModifier = androidx.compose.ui.m.h(composer, companion);
         Function0 rowConstructor = nodeFactory.k();
         if (composer.k() == null) {
            m.d();
         }

         composer.J();
         if (composer.f()) {
            composer.M(rowConstructor);
         } else {
            composer.u();
         }

         androidx.compose.runtime.r rowUpdater = b6.c(composer);
         b6.g(rowUpdater, rowMeasurePolicy, nodeFactory.m());
         b6.g(rowUpdater, rowLocalMap, nodeFactory.o());
         b6.g(rowUpdater, rowKeyHash, nodeFactory.l());
         b6.f(rowUpdater, nodeFactory.j());
         b6.g(rowUpdater, rowModifier, nodeFactory.n());
         // The info row is given weight 1.0F inside the outer row, so it takes the space left over
         // by the action that follows it.
         r infoRowWeight = androidx.compose.foundation.layout.w3.c(x3.a_5, companion, 1.0F, false, 2, null);
         z0 infoMeasurePolicy = t3.b(arrangement.r(theme.getSpacing(composer, 6).getMedium()), alignment.l(), composer, 0);
         int infoKeyHash = Long.hashCode(m.b(composer, 0));
         androidx.compose.runtime.f0 infoLocalMap = composer.t();
         r infoModifier = androidx.compose.ui.m.h(composer, infoRowWeight);
         Function0 infoConstructor = nodeFactory.k();
         if (composer.k() == null) {
            m.d();
         }

         composer.J();
         if (composer.f()) {
            composer.M(infoConstructor);
         } else {
            composer.u();
         }

         androidx.compose.runtime.r infoUpdater = b6.c(composer);
         b6.g(infoUpdater, infoMeasurePolicy, nodeFactory.m());
         b6.g(infoUpdater, infoLocalMap, nodeFactory.o());
         b6.g(infoUpdater, infoKeyHash, nodeFactory.l());
         b6.f(infoUpdater, nodeFactory.j());
         b6.g(infoUpdater, infoModifier, nodeFactory.n());
         // The time text comes from a quantity-style lookup. getTotalTimeInMinutes is passed both
         // as the count and as the only format argument, so "45" would be substituted for a
         // 45-minute recipe.
         AiMealAssistantRecipeInfo(
            com.renmero.mobile.android.core.DrawableIds.resDrawable2131231244,
            androidx.compose.ui.res.h.b(com.renmero.mobile.android.core.StyleIds.resStyle2131886130, recipe.getTotalTimeInMinutes(), new Object[]{recipe.getTotalTimeInMinutes()}, composer, 0),
            null,
            composer,
            0,
            4
         );
         // The servings info is emitted only when getServings is non-null; recipes without it show
         // only the time entry.
         Number servings = recipe.getServings();
         if (servings == null) {
            composer.X(-286160617);
            composer.R();
         } else {
            composer.X(-286160616);
            Object[] formatArgs = new Object[1];
            int servingsCount = servings.intValue();
            int servingsIcon = com.renmero.mobile.android.core.DrawableIds.resDrawable2131231225;
            int servingsText = ResourceIds.recipeServings;
            formatArgs[0] = servingsCount;
            // Unlike the time entry, this lookup passes the count only as a format argument, with
            // no quantity selector.
            AiMealAssistantRecipeInfo(servingsIcon, androidx.compose.ui.res.h.d(servingsText, formatArgs, composer, 0), null, composer, 0, 4);
            composer.R();
         }

         // Closes the info row. The three composer.x() calls after the action then close the outer
         // row, the content column and the box, in reverse order of opening.
         composer.x();
         // Remaps slots for the action call. actionLabel's slot (bits 4–6) is shifted right 3 into
         // slot 0, and actualIconRes's slot (bits 14–16) is shifted right 9 into slot 1. For
         // example, 32 becomes 4 and 16384 becomes 32. $default 4 omits the modifier.
         AiMealAssistantRecipeAction(actionLabel, actualIconRes, null, composer, $dirty >> 3 & 14 | $dirty >> 9 & 112, 4);
         composer.x();
         composer.x();
         composer.x();
         if (t.j()) {
            t.l();
         }
      } else {
         composer.N();
         clickLabel = onClickLabel;
      }

      // The restart lambda captures the icon and click label as resolved in this pass, including
      // the skipped path, which sets clickLabel to onClickLabel.
      Integer capturedIconRes = actualIconRes;
      s4 endRestartGroup = composer.l();
      if (endRestartGroup != null) {
         r capturedModifier = actualModifier;
         String capturedClickLabel = clickLabel;
         endRestartGroup.a((restartComposer, force) -> AiMealAssistantRecipeCard$lambda$4$lambda$3(recipe, actionLabel, onOpenRecipe, capturedModifier, capturedIconRes, capturedClickLabel, $changed, $default, restartComposer, force));
      }
   }

   /**
    * Draws one icon-and-text info entry, with both parts coloured BackgroundColor and spaced 2
    * apart via h.g. Only AiMealAssistantRecipeCard calls it, always with modifier omitted
    * ($default 4).
    */
   public static final void AiMealAssistantRecipeInfo(int iconRes, String label, r modifier, androidx.compose.runtime.r $composer, int $changed, int $default) {
      int $dirty = $changed;
      androidx.compose.runtime.r composer = $composer.h(1071603809);
      if (($changed & 6) == 0) {
         // iconRes is an int, so its check uses composer.c instead of the object checks used
         // elsewhere.
         $dirty = (composer.c(iconRes) ? 4 : 2) | $changed;
      }

      if (($changed & 48) == 0) {
         $dirty |= composer.W(label) ? 32 : 16;
      }

      int modifierDefault = $default & 4;
      r actualModifier;
      if (modifierDefault != 0) {
         $dirty |= 384;
         actualModifier = modifier;
      } else if (($changed & 384) == 0) {
         actualModifier = modifier;
         $dirty |= composer.W(modifier) ? 256 : 128;
      } else {
         actualModifier = modifier;
      }

      // Same skip rule as the action: 146 is the three slots all marked same. Bit 0 still forces
      // execution.
      if (composer.r(($dirty & 147) != 146, $dirty & 1)) {
         if (modifierDefault != 0) {
            actualModifier = r.M0;
         }

         if (t.j()) {
            t.m(1071603809, $dirty, -1, "com.renmero.mobile.android.feature.aimealassistant.ui.composables.AiMealAssistantRecipeInfo (AiMealAssistantRetailerRecipeSuggestions.kt:222)");
         }

         c.c_2 verticalAlignment = c.a_5.i();
         z0 rowMeasurePolicy = t3.b(k.a.r(androidx.compose.ui.unit.h.g(2.0F)), verticalAlignment, composer, 54);
         int compositeKeyHash = Long.hashCode(m.b(composer, 0));
         androidx.compose.runtime.f0 localMap = composer.t();
         r composedModifier = androidx.compose.ui.m.h(composer, actualModifier);
         androidx.compose.ui.node.t.a nodeFactory = androidx.compose.ui.node.t.P0;
         Function0 constructor = nodeFactory.k();
         if (composer.k() == null) {
            m.d();
         }

         composer.J();
         if (composer.f()) {
            composer.M(constructor);
         } else {
            composer.u();
         }

         androidx.compose.runtime.r updater = b6.c(composer);
         b6.g(updater, rowMeasurePolicy, nodeFactory.m());
         b6.g(updater, localMap, nodeFactory.o());
         b6.g(updater, compositeKeyHash, nodeFactory.l());
         b6.f(updater, nodeFactory.j());
         b6.g(updater, composedModifier, nodeFactory.n());
         x3 rowScope = x3.a_5;
         // $dirty & 14 forwards iconRes's slot, so the painter lookup learns whether the resource
         // id changed.
         androidx.compose.ui.graphics.painter.d icon = androidx.compose.ui.res.d.c(iconRes, composer, $dirty & 14);
         long color = BackgroundColor;
         n6.d(icon, null, a4.q(r.M0, ContentPadding), color, composer, androidx.compose.ui.graphics.painter.d.g_3 | 3504, 0);
         // $dirty >> 3 & 14 moves label's slot from bits 4–6 down to slot 0 for the text call.
         sd.h(label, null, color, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, com.renmero.mobile.android.salt.theme.SaltTheme.INSTANCE.getTypography(composer, 6).getBodySmall(), composer, $dirty >> 3 & 14 | 384, 0, 131066);
         composer.x();
         if (t.j()) {
            t.l();
         }
      } else {
         composer.N();
      }

      s4 endRestartGroup = composer.l();
      if (endRestartGroup != null) {
         r capturedModifier = actualModifier;
         endRestartGroup.a((restartComposer, force) -> AiMealAssistantRecipeInfo$lambda$6(iconRes, label, capturedModifier, $changed, $default, restartComposer, force));
      }
   }

   /**
    * Entry point. recipes drives the scroll's page count and the selection lookup.
    * onRecipeSelected and onRecipeDetails are called with the selected Recipe. urlBuilder,
    * onIngredientSelected and onIngredientsTabChange are passed unchanged to
    * AiMealAssistantSelectedRecipe.
    */
   public static final void AiMealAssistantRetailerRecipeSuggestions(AiMealAssistantModel.RetailerRecipeSuggestions recipes, UrlBuilder urlBuilder, Function1 onIngredientSelected, Function1 onRecipeSelected, Function1 onRecipeDetails, Function1 onIngredientsTabChange, r modifier, androidx.compose.runtime.r $composer, int $changed, int $default) {
      int $dirty = $changed;
      androidx.compose.runtime.r composer = $composer.h(1277940358);
      if (($changed & 6) == 0) {
         $dirty = ((($changed & 8) == 0 ? composer.W(recipes) : composer.G(recipes)) ? 4 : 2) | $changed;
      }

      if (($changed & 48) == 0) {
         $dirty |= (($changed & 64) == 0 ? composer.W(urlBuilder) : composer.G(urlBuilder)) ? 32 : 16;
      }

      if (($changed & 384) == 0) {
         $dirty |= composer.G(onIngredientSelected) ? 256 : 128;
      }

      if (($changed & 3072) == 0) {
         $dirty |= composer.G(onRecipeSelected) ? 2048 : 1024;
      }

      if (($changed & 24576) == 0) {
         $dirty |= composer.G(onRecipeDetails) ? 16384 : 8192;
      }

      if ((196608 & $changed) == 0) {
         $dirty |= composer.G(onIngredientsTabChange) ? 131072 : 65536;
      }

      // The modifier is the seventh parameter, so its $default bit is 64 and its $changed slot is
      // bits 19–21 (1572864).
      int modifierDefault = $default & 64;
      if (modifierDefault != 0) {
         $dirty |= 1572864;
      } else if ((1572864 & $changed) == 0) {
         $dirty |= composer.W(modifier) ? 1048576 : 524288;
      }

      r actualModifier;
      // 599186 is the sum of "same" (the low bit of each 3-bit slot) for all seven slots. The body
      // is skipped only when every input is unchanged and no force is requested.
      if (composer.r((599187 & $dirty) != 599186, $dirty & 1)) {
         if (modifierDefault != 0) {
            actualModifier = r.M0;
         } else {
            actualModifier = modifier;
         }

         if (t.j()) {
            t.m(1277940358, $dirty, -1, "com.renmero.mobile.android.feature.aimealassistant.ui.composables.AiMealAssistantRetailerRecipeSuggestions (AiMealAssistantRetailerRecipeSuggestions.kt:70)");
         }

         // No saveable inputs are given, so the same state is restored for the lifetime of this
         // call site, no matter how recipes changes.
         Object[] saveableInputs = new Object[0];
         Object stateFactory = composer.E();
         androidx.compose.runtime.r.a composerCompanion = androidx.compose.runtime.r.a_5;
         if (stateFactory == composerCompanion.a()) {
            // The factory is cached in the composer's slot on the first pass and reused
            // afterwards. Its state starts as null, meaning nothing is selected.
            stateFactory = (Function0) () -> AiMealAssistantRetailerRecipeSuggestions$createSelectedIndexState();
            composer.v(stateFactory);
         }

         // selectedIndex holds an Integer or null. Its value is read through getSelectedIndex and
         // written only by selectRecipeIndex and clearSelectedIndex.
         q2 selectedIndex = (q2) androidx.compose.runtime.saveable.f.l(saveableInputs, (Function0) stateFactory, composer, 48);
         // This is 1 when recipes' slot says it differs (4), or when bit 3 is set and G reports a
         // change. Only then is the page-count lambda rebuilt, so it captures the current list.
         int recipesChanged = ($dirty & 14) != 4 && (($dirty & 8) == 0 || !composer.G(recipes)) ? 0 : 1;
         Object pageCount = composer.E();
         if (recipesChanged != 0 || pageCount == composerCompanion.a()) {
            pageCount = (Function0) () -> getRecipeCount(recipes);
            composer.v(pageCount);
         }

         // The page count is supplied lazily through getRecipeCount. This keeps it tied to the
         // same recipes instance that recipePagerPage indexes into.
         h1 pagerState = androidx.compose.foundation.pager.l1.m(0, 0.0F, (Function0) pageCount, composer, 0, 3);
         int singleResult;
         // The check is size == 1 exactly. An empty list goes down the index path, where the null
         // initial index leaves selectedResult null and the scroll shows zero pages.
         if (recipes.getRecipes().size() == 1) {
            singleResult = 1;
         } else {
            singleResult = 0;
         }

         // A single result is always shown as selected; otherwise the chosen pager index decides.
         AiMealAssistantModel.RetailerRecipeSuggestions.Recipe selectedResult;
         if (singleResult != 0) {
            selectedResult = CollectionsKt.single(recipes.getRecipes());
         } else {
            // An index stored earlier is kept even if recipes is replaced by a different list.
            Number index = getSelectedIndex(selectedIndex);
            if (index != null) {
               int indexValue = index.intValue();
               // getOrNull turns an index past the end of a shorter list into null, which falls
               // back to the scroll instead of throwing.
               selectedResult = CollectionsKt.getOrNull(recipes.getRecipes(), indexValue);
            } else {
               selectedResult = null;
            }
         }

         r boxModifier = a4.h(actualModifier, 0.0F, 1, null);
         z0 boxMeasurePolicy = androidx.compose.foundation.layout.t.h(c.a_5.o(), false);
         int compositeKeyHash = Long.hashCode(m.b(composer, 0));
         androidx.compose.runtime.f0 localMap = composer.t();
         r composedModifier = androidx.compose.ui.m.h(composer, boxModifier);
         androidx.compose.ui.node.t.a nodeFactory = androidx.compose.ui.node.t.P0;
         Function0 constructor = nodeFactory.k();
         if (composer.k() == null) {
            m.d();
         }

         composer.J();
         if (composer.f()) {
            composer.M(constructor);
         } else {
            composer.u();
         }

         androidx.compose.runtime.r updater = b6.c(composer);
         b6.g(updater, boxMeasurePolicy, nodeFactory.m());
         b6.g(updater, localMap, nodeFactory.o());
         b6.g(updater, compositeKeyHash, nodeFactory.l());
         b6.f(updater, nodeFactory.j());
         b6.g(updater, composedModifier, nodeFactory.n());
         z boxScope = z.a;
         // Exactly one of two keyed groups is emitted: the scroll when nothing is selected, or the
         // selected view otherwise.
         if (selectedResult == null) {
            composer.X(-1921121902);
            // The content lambda is wrapped by p.d with key 2106939040, the same key that
            // recipePagerPage reports. It captures recipes and selectedIndex, so each page can
            // both read its recipe and store its own index.
            HorizontalScrollKt.SaltHorizontalScrollImpl(
               pagerState,
               new androidx.compose.foundation.pager.o.b(CardWidth, null),
               a4.h(r.M0, 0.0F, 1, null),
               null,
               null,
               null,
               null,
               false,
               null,
               p.d(2106939040, true,
                  (kotlin.jvm.functions.Function4) (pagerScope, page, pageComposer, pageChanged) -> invokeRecipePagerPage(recipes, selectedIndex, (u0) pagerScope,
                     (Integer) page, (androidx.compose.runtime.r) pageComposer, (Integer) pageChanged), composer, 54),
               composer,
               805306752,
               504
            );
            composer.R();
         } else {
            // This stays null for a single result, so AiMealAssistantSelectedRecipe omits the
            // clear button when there is nothing else to go back to.
            Function0 clearSelection = null;
            boolean alwaysTrue = true;
            composer.X(-1920253840);
            // Separate keyed groups are used for the single and multi cases, so the remembered
            // clear lambda only occupies a slot in the multi case.
            if (singleResult != 0) {
               composer.X(-1920030083);
            } else {
               composer.X(-1920018550);
               // The clear lambda is rebuilt only when the state object itself changes. It is not
               // rebuilt when the state's value changes.
               boolean indexStateChanged = composer.W(selectedIndex);
               Object clearLambda = composer.E();
               if (indexStateChanged || clearLambda == composerCompanion.a()) {
                  clearLambda = (Function0) () -> clearSelectedIndex(selectedIndex);
                  composer.v(clearLambda);
               }

               clearSelection = (Function0) clearLambda;
            }

            composer.R();
            // 7168 masks onRecipeSelected's slot (bits 10–12). A value of 2048 means "different",
            // so a new callback invalidates the cached open lambda along with a new
            // selectedResult.
            boolean onRecipeSelectedChanged = ($dirty & 7168) == 2048;
            boolean openInvalid = composer.G(selectedResult) | onRecipeSelectedChanged;
            Object openLambda = composer.E();
            if (openInvalid || openLambda == composerCompanion.a()) {
               AiMealAssistantModel.RetailerRecipeSuggestions.Recipe result = selectedResult;
               openLambda = (Function0) () -> AiMealAssistantRetailerRecipeSuggestions$lambda$15$lambda$10$lambda$9(onRecipeSelected, result);
               composer.v(openLambda);
            }

            Function0 openRecipe = (Function0) openLambda;
            // 57344 masks onRecipeDetails's slot (bits 13–15), and 16384 means "different". The
            // same pair of conditions rebuilds the details lambda.
            boolean onRecipeDetailsChanged = (57344 & $dirty) != 16384 ? false : alwaysTrue;
            boolean detailsInvalid = composer.G(selectedResult) | onRecipeDetailsChanged;
            Object detailsLambda = composer.E();
            if (detailsInvalid || detailsLambda == composerCompanion.a()) {
               AiMealAssistantModel.RetailerRecipeSuggestions.Recipe result = selectedResult;
               detailsLambda = (Function0) () -> AiMealAssistantRetailerRecipeSuggestions$lambda$15$lambda$12$lambda$11(onRecipeDetails, result);
               composer.v(detailsLambda);
            }

            // The $changed value forwards the slots for urlBuilder (112) and onIngredientSelected
            // (896) unchanged. It also shifts onIngredientsTabChange's slot left 3, from bits
            // 16–18 to bits 19–21 (3670016), to match its position there. $default 128 omits the
            // modifier.
            AiMealAssistantSelectedRecipe(
               selectedResult,
               urlBuilder,
               onIngredientSelected,
               clearSelection,
               openRecipe,
               (Function0) detailsLambda,
               onIngredientsTabChange,
               null,
               composer,
               AiMealAssistantModel.RetailerRecipeSuggestions.Recipe.$stable | $dirty & 112 | $dirty & 896 | $dirty << 3 & 3670016,
               128
            );
            composer.R();
         }

         composer.x();
         if (t.j()) {
            t.l();
         }
      } else {
         composer.N();
         actualModifier = modifier;
      }

      s4 endRestartGroup = composer.l();
      if (endRestartGroup != null) {
         r capturedModifier = actualModifier;
         endRestartGroup.a((restartComposer, force) -> AiMealAssistantRetailerRecipeSuggestions$lambda$16(recipes, urlBuilder, onIngredientSelected, onRecipeSelected, onRecipeDetails, onIngredientsTabChange, capturedModifier, $changed, $default, restartComposer, force));
      }
   }

   public static final q2 AiMealAssistantRetailerRecipeSuggestions$createSelectedIndexState() {
      return m5.j(null, null, 2, null);
   }

   /**
    * Reads the current selection. Callers treat null as "show the scroll".
    */
   public static final Integer getSelectedIndex(q2 $selectedIndex$delegate) {
      return (Integer) $selectedIndex$delegate.getValue();
   }

   /**
    * Writing any value, including the current one, goes through the state's setter. Readers of the
    * state in the top-level composable are then recomposed.
    */
   public static final void setSelectedIndex(q2 $selectedIndex$delegate, Integer value) {
      $selectedIndex$delegate.setValue(value);
   }

   /**
    * Reads the list size on each call. The scroll therefore sees the size of whichever recipes
    * this lambda captured.
    */
   public static final int getRecipeCount(AiMealAssistantModel.RetailerRecipeSuggestions $recipes) {
      return $recipes.getRecipes().size();
   }

   // One pager page: a recipe card that selects its index when clicked.
   public static final Unit recipePagerPage(AiMealAssistantModel.RetailerRecipeSuggestions recipes, q2 selectedIndex, u0 pagerScope, int page, androidx.compose.runtime.r composer, int $changed) {
      // Only page's slot (bits 4–5) is resolved here. pagerScope's slot is never checked because
      // the body does not read it.
      if (($changed & 48) == 0) {
         $changed |= composer.c(page) ? 32 : 16;
      }

      boolean alwaysTrue = true;
      // 144 means page is marked same and the scope slot is untouched. Without bit 0 set, the page
      // body is then skipped.
      if (composer.r(($changed & 145) != 144, $changed & 1)) {
         if (t.j()) {
            t.m(2106939040, $changed, -1, "com.renmero.mobile.android.feature.aimealassistant.ui.composables.AiMealAssistantRetailerRecipeSuggestions.<anonymous>.<anonymous> (AiMealAssistantRetailerRecipeSuggestions.kt:88)");
         }

         Object[] formatArgs = new Object[1];
         // page must be below recipes.getRecipes().size(). That holds while the pager's count
         // comes from getRecipeCount for the same recipes.
         AiMealAssistantModel.RetailerRecipeSuggestions.Recipe recipe = recipes.getRecipes().get(page);
         // The action text is the same resource for every page. The click label differs, because
         // the recipe title is substituted as its only format argument.
         String actionLabel = androidx.compose.ui.res.h.c(ResourceIds.recipeSuggestionAction, composer, 0);
         int clickLabelRes = ResourceIds.recipeSuggestionClickLabel;
         formatArgs[0] = recipe.getTitle();
         String clickLabel = androidx.compose.ui.res.h.d(clickLabelRes, formatArgs, composer, 0);
         r cardModifier = androidx.compose.foundation.layout.m.b(a4.v(r.M0, CardWidth), 1.0F, false, 2, null);
         // The click lambda is rebuilt when the state object changes or when page's slot reads 32
         // ("different"). Otherwise a reused page would keep selecting its old index.
         boolean invalid = composer.W(selectedIndex) | (($changed & 112) != 32 ? false : alwaysTrue);
         Object onClick = composer.E();
         if (invalid || onClick == androidx.compose.runtime.r.a_5.a()) {
            // The page number is stored directly as the selection index. This relies on pages and
            // list positions matching one to one.
            onClick = (Function0) () -> selectRecipeIndex(page, selectedIndex);
            composer.v(onClick);
         }

         // $default 16 omits actionIconRes, so scroll cards show no action icon. The 3072 flag
         // marks the modifier slot as static, since cardModifier is rebuilt from constants each
         // time.
         AiMealAssistantRecipeCard(recipe, actionLabel, (Function0) onClick, cardModifier, null, clickLabel, composer, AiMealAssistantModel.RetailerRecipeSuggestions.Recipe.$stable | 3072, 16);
         if (t.j()) {
            t.l();
         }
      } else {
         composer.N();
      }

      return Unit.INSTANCE;
   }

   /**
    * Stores index through setSelectedIndex. The next composition resolves it with getOrNull and
    * shows the selected view.
    */
   public static final Unit selectRecipeIndex(int index, q2 selectedIndex) {
      setSelectedIndex(selectedIndex, index);
      return Unit.INSTANCE;
   }

   /**
    * Resets the selection to null. The top-level composable then shows the scroll again, unless
    * the list has exactly one recipe.
    */
   public static final Unit clearSelectedIndex(q2 selectedIndex) {
      setSelectedIndex(selectedIndex, null);
      return Unit.INSTANCE;
   }

   /**
    * Passes the captured Recipe, not an index, to onRecipeSelected. The callback therefore
    * receives the recipe that was current when the lambda was cached.
    */
   public static final Unit AiMealAssistantRetailerRecipeSuggestions$lambda$15$lambda$10$lambda$9(Function1 $onRecipeSelected, AiMealAssistantModel.RetailerRecipeSuggestions.Recipe $selectedResult) {
      $onRecipeSelected.invoke($selectedResult);
      return Unit.INSTANCE;
   }

   /**
    * Sends the cached Recipe to onRecipeDetails. AiMealAssistantSelectedRecipe receives it as
    * onViewDetails and passes it on to the ingredient tabs.
    */
   public static final Unit AiMealAssistantRetailerRecipeSuggestions$lambda$15$lambda$12$lambda$11(Function1 $onRecipeDetails, AiMealAssistantModel.RetailerRecipeSuggestions.Recipe $selectedResult) {
      $onRecipeDetails.invoke($selectedResult);
      return Unit.INSTANCE;
   }

   /**
    * Lays out, in one column: an optional clear button, the selected recipe card with the open
    * action and its icon, and then AiMealAssistantIngredientsTabs built from the recipe's
    * ingredients. There are eight parameters, so the modifier uses $default bit 128.
    */
   public static final void AiMealAssistantSelectedRecipe(AiMealAssistantModel.RetailerRecipeSuggestions.Recipe selectedResult, UrlBuilder urlBuilder, Function1 onIngredientSelected, Function0 onClearSelection, Function0 onOpenRecipe, Function0 onViewDetails, Function1 onIngredientsTabChange, r modifier, androidx.compose.runtime.r $composer, int $changed, int $default) {
      int $dirty = $changed;
      androidx.compose.runtime.r composer = $composer.h(-1548855153);
      if (($changed & 6) == 0) {
         $dirty = ((($changed & 8) == 0 ? composer.W(selectedResult) : composer.G(selectedResult)) ? 4 : 2) | $changed;
      }

      if (($changed & 48) == 0) {
         $dirty |= (($changed & 64) == 0 ? composer.W(urlBuilder) : composer.G(urlBuilder)) ? 32 : 16;
      }

      if (($changed & 384) == 0) {
         $dirty |= composer.G(onIngredientSelected) ? 256 : 128;
      }

      if (($changed & 3072) == 0) {
         $dirty |= composer.G(onClearSelection) ? 2048 : 1024;
      }

      if (($changed & 24576) == 0) {
         $dirty |= composer.G(onOpenRecipe) ? 16384 : 8192;
      }

      if ((196608 & $changed) == 0) {
         $dirty |= composer.G(onViewDetails) ? 131072 : 65536;
      }

      if ((1572864 & $changed) == 0) {
         $dirty |= composer.G(onIngredientsTabChange) ? 1048576 : 524288;
      }

      // 12582912 is all three bits of the modifier slot (bits 22–24). It is set outright when the
      // modifier is defaulted, so a defaulted modifier never reads as changed.
      int modifierDefault = $default & 128;
      if (modifierDefault != 0) {
         $dirty |= 12582912;
      } else if ((12582912 & $changed) == 0) {
         $dirty |= composer.W(modifier) ? 8388608 : 4194304;
      }

      r actualModifier;
      // 4793490 is "same" for all eight slots; anything else, or bit 0, runs the body.
      if (composer.r((4793491 & $dirty) != 4793490, $dirty & 1)) {
         if (modifierDefault != 0) {
            actualModifier = r.M0;
         } else {
            actualModifier = modifier;
         }

         if (t.j()) {
            t.m(-1548855153, $dirty, -1, "com.renmero.mobile.android.feature.aimealassistant.ui.composables.AiMealAssistantSelectedRecipe (AiMealAssistantRetailerRecipeSuggestions.kt:123)");
         }

         r columnModifier = a4.h(actualModifier, 0.0F, 1, null);
         z0 columnMeasurePolicy = androidx.compose.foundation.layout.g0.a(k.a.r(com.renmero.mobile.android.salt.theme.SaltTheme.INSTANCE.getSpacing(composer, 6).getMedium()),
               c.a_5.k(), composer, 0);
         int compositeKeyHash = Long.hashCode(m.b(composer, 0));
         androidx.compose.runtime.f0 localMap = composer.t();
         r composedModifier = androidx.compose.ui.m.h(composer, columnModifier);
         androidx.compose.ui.node.t.a nodeFactory = androidx.compose.ui.node.t.P0;
         Function0 constructor = nodeFactory.k();
         if (composer.k() == null) {
            m.d();
         }

         composer.J();
         if (composer.f()) {
            composer.M(constructor);
         } else {
            composer.u();
         }

         androidx.compose.runtime.r updater = b6.c(composer);
         b6.g(updater, columnMeasurePolicy, nodeFactory.m());
         b6.g(updater, localMap, nodeFactory.o());
         b6.g(updater, compositeKeyHash, nodeFactory.l());
         b6.f(updater, nodeFactory.j());
         b6.g(updater, composedModifier, nodeFactory.n());
         androidx.compose.foundation.layout.k0 columnScope = androidx.compose.foundation.layout.k0.a_5;
         // A null onClearSelection means the caller had a single result. Only the empty keyed
         // group is emitted then, and no button is shown.
         if (onClearSelection != null) {
            composer.X(-405970875);
            ButtonStyle2 buttonStyle = ButtonStyle2.Tertiary;
            com.renmero.mobile.android.salt.components.button.ButtonSize buttonSize = com.renmero.mobile.android.salt.components.button.ButtonSize.S;
            // $dirty >> 6 & 112 moves onClearSelection's slot from bits 10–12 into the button's
            // second slot, where the callback is passed.
            com.renmero.mobile.android.salt.components.button.SaltButtonKt.SaltButton(
               buttonStyle,
               onClearSelection,
               null,
               androidx.compose.ui.res.h.c(ResourceIds.clearRecipeSelection, composer, 0),
               null,
               buttonSize,
               null,
               false,
               false,
               androidx.compose.ui.res.d.c(com.renmero.mobile.android.core.DrawableIds.resDrawable2131230854, composer, 0),
               null,
               composer,
               $dirty >> 6 & 112 | 196614 | androidx.compose.ui.graphics.painter.d.g_3 << 27,
               0,
               1492
            );
            composer.R();
         } else {
            composer.X(-405618839);
            composer.R();
         }

         String openRecipeLabel = androidx.compose.ui.res.h.c(ResourceIds.openRecipe, composer, 0);
         int openRecipeIcon = com.renmero.mobile.android.core.DrawableIds.resDrawable2131230855;
         r cardModifier = androidx.compose.foundation.layout.m.b(a4.h(r.M0, 0.0F, 1, null), 1.1607717F, false, 2, null);
         Integer actionIconRes = openRecipeIcon;
         // 3072 marks the card's modifier as static. $dirty & 14 forwards selectedResult's slot
         // unchanged, because it is the first parameter in both functions.
         int cardChanged = AiMealAssistantModel.RetailerRecipeSuggestions.Recipe.$stable | 3072 | $dirty & 14;
         int shiftedDirty = $dirty >> 6;
         // shiftedDirty & 896 moves onOpenRecipe's slot from bits 13–15 to bits 7–9, matching the
         // card's third parameter. $default 32 omits onClickLabel, so the card uses
         // openRecipeLabel as its click label.
         AiMealAssistantRecipeCard(selectedResult, openRecipeLabel, onOpenRecipe, cardModifier, actionIconRes, null, composer, cardChanged | shiftedDirty & 896, 32);
         // 1008 forwards urlBuilder and onIngredientSelected in the same slots. onViewDetails and
         // onIngredientsTabChange move down 6 bits into slots 3 and 4. The ingredients list gets
         // no slot bits, so it is always compared.
         AiMealAssistantImportedMealCardKt.AiMealAssistantIngredientsTabs(selectedResult.getIngredients(), urlBuilder, onIngredientSelected, onViewDetails, onIngredientsTabChange, null, composer, $dirty & 1008 | shiftedDirty & 7168 | 57344 & shiftedDirty, 32);
         composer.x();
         if (t.j()) {
            t.l();
         }
      } else {
         composer.N();
         actualModifier = modifier;
      }

      // Registered after every pass, including the skipped one. On the skipped path actualModifier
      // is reset to the caller's value, so a restart resolves the default again from $default.
      s4 endRestartGroup = composer.l();
      if (endRestartGroup != null) {
         r capturedModifier = actualModifier;
         endRestartGroup.a((restartComposer, force) -> AiMealAssistantSelectedRecipe$lambda$20(selectedResult, urlBuilder, onIngredientSelected, onClearSelection, onOpenRecipe, onViewDetails, onIngredientsTabChange, capturedModifier, $changed, $default, restartComposer,
               force));
      }
   }
}
