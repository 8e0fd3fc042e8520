/*
 * Renders the skeleton placeholders shown while recipe details load, as Compose composable lambdas
 * held in static fields that are built once when the class loads. Each lambda casts its raw
 * arguments and forwards them to a static content method. Every content method follows one
 * pattern: test the changed bitmask and skip the group when nothing changed; otherwise emit layout
 * nodes and skeleton components, wrapped in trace events only while tracing runs. The lambdas
 * nest: skeletonItemLambda wraps skeletonListLambda in a shimmer, headerSkeletonLambda wraps
 * headerLambda, and the screen lambda picks a compact or medium layout from the scaffold padding.
 */
package com.renmero.mobile.android.feature.recipes.ui.details;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.y;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Dp;

import com.renmero.mobile.android.core.common.ui.ScaffoldInnerPadding;
import com.renmero.mobile.android.salt.components.skeleton.SaltIconSkeleton;
import com.renmero.mobile.android.salt.components.skeleton.SaltImageSkeleton;
import com.renmero.mobile.android.salt.components.skeleton.SaltShimmer;
import com.renmero.mobile.android.salt.components.skeleton.SaltTypographySkeleton;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

public final class RecipeDetailsLoadingComposables {
  /**
   * Singleton through which the getters below are reached; the lambdas themselves are static
   * fields shared by every caller.
   */
  public static final RecipeDetailsLoadingComposables INSTANCE = new RecipeDetailsLoadingComposables();
  /**
   * Screen-level lambda taking a modifier, a spacing value and a ScaffoldInnerPadding. Each
   * integer key passed to composableLambdaInstance in this class is distinct, and the runtime uses
   * it to identify the lambda's group, so changing or duplicating a key would break that matching.
   */
  public static Function5 loadingScreenLambda = ComposableLambdaKt.composableLambdaInstance(-264342694, false,
          (Function5) (modifier, contentSpacing, scaffoldPadding, composer, changed) -> loadingScreenContent((Modifier) modifier, (Dp) ((androidx.compose.ui.unit.h) contentSpacing).real(), (ScaffoldInnerPadding) scaffoldPadding,
          androidx.compose.runtime.r.of((Composer) composer), (Integer) changed));
  public static Function2 spinnerLambda = ComposableLambdaKt.composableLambdaInstance(52351018, false,
          (Function2) (composer, changed) -> spinnerContent(androidx.compose.runtime.r.of((Composer) composer), (Integer) changed));
  public static Function2 skeletonListLambda = ComposableLambdaKt.composableLambdaInstance(936330603, false,
          (Function2) (composer, changed) -> skeletonListContent(androidx.compose.runtime.r.of((Composer) composer), (Integer) changed));
  public static Function3 skeletonItemLambda = ComposableLambdaKt.composableLambdaInstance(-1979622905, false,
          (Function3) (saltShimmerHolder, composer, changed) -> skeletonItemContent((y) saltShimmerHolder, androidx.compose.runtime.r.of((Composer) composer), (Integer) changed));
  public static Function2 headerLambda = ComposableLambdaKt.composableLambdaInstance(-1825868124, false,
          (Function2) (composer, changed) -> headerContent(androidx.compose.runtime.r.of((Composer) composer), (Integer) changed));
  public static Function3 headerSkeletonLambda = ComposableLambdaKt.composableLambdaInstance(-872928376, false,
          (Function3) (saltShimmerHolder, composer, changed) -> headerSkeletonContent((y) saltShimmerHolder, androidx.compose.runtime.r.of((Composer) composer), (Integer) changed));
  public static Function2 previewLoadingLambda = ComposableLambdaKt.composableLambdaInstance(287805332, false,
          (Function2) (composer, changed) -> previewLoadingContent(androidx.compose.runtime.r.of((Composer) composer), (Integer) changed));
  public static Function2 previewFooterLambda = ComposableLambdaKt.composableLambdaInstance(397264233, false,
          (Function2) (composer, changed) -> previewFooterContent(androidx.compose.runtime.r.of((Composer) composer), (Integer) changed));

  /**
   * Composes the loading screen with a null modifier; previewFooterContent has the same body and
   * differs only in its trace key.
   */
  public static Unit previewLoadingContent(androidx.compose.runtime.r composer, int changed) {
      // Skipping is allowed only when the low two bits of changed are exactly 2 (nothing changed,
      // no forced run). For example, changed=2 may skip, while changed=0 or 3 executes the body.
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
          if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventStart(287805332, changed, -1, "com.renmero.mobile.android.feature.recipes.ui.details.ComposableSingletons$RecipeDetailsLoadingScreenKt.lambda$287805332.<anonymous> (RecipeDetailsLoadingScreen.kt:193)");
          }
          RecipeDetailsLoadingScreenKt.RecipeDetailsLoadingScreen(null, composer, 0, 1);
          if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventEnd();
          }
      } else {
          // skipToGroupEnd keeps this group's previous output in place instead of composing it
          // again.
          composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
  }

  /**
   * Emits a single SaltImageSkeleton as the spinner placeholder, under the same low-two-bit skip
   * rule as previewLoadingContent.
   */
  public static Unit spinnerContent(androidx.compose.runtime.r composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
          if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventStart(52351018, changed, -1, "com.renmero.mobile.android.feature.recipes.ui.details.ComposableSingletons$RecipeDetailsLoadingScreenKt.lambda$52351018.<anonymous> (RecipeDetailsLoadingScreen.kt:88)");
          }
          SaltImageSkeleton.SaltImageSkeletonContent(androidx.compose.foundation.layout.m.b(androidx.compose.foundation.layout.a4.h(Modifier.Companion, 0.0f, 1, null), 1.0f, false, 2, null), composer, 6, 0);
          if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventEnd();
          }
      } else {
          composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
  }

  public static Unit previewFooterContent(androidx.compose.runtime.r composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
          if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventStart(397264233, changed, -1, "com.renmero.mobile.android.feature.recipes.ui.details.ComposableSingletons$RecipeDetailsLoadingScreenKt.lambda$397264233.<anonymous> (RecipeDetailsLoadingScreen.kt:199)");
          }
          RecipeDetailsLoadingScreenKt.RecipeDetailsLoadingScreen(null, composer, 0, 1);
          if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventEnd();
          }
      } else {
          composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
  }

  /**
   * Lays out the loading screen as one column node whose spacing values come from SaltTheme, then
   * fills it with the compact or medium preview. modifier and scaffoldPadding must be non-null;
   * getClass() throws on null before any composer work.
   */
  public static Unit loadingScreenContent(Modifier modifier, Dp contentSpacing, ScaffoldInnerPadding scaffoldPadding, androidx.compose.runtime.r composer, int changed) {
      modifier.getClass();
      scaffoldPadding.getClass();
      // Mark which parameters changed since the last composition
      int dirty;
      // When bits 1-2 of changed are zero, the caller did not report the modifier's state, so the
      // composer compares it with the last value: 4 marks it changed, 2 unchanged. Otherwise the
      // caller's bits are kept as given.
      if ((changed & 6) == 0) {
          dirty = (composer.changed(modifier) ? 4 : 2) | changed;
      } else {
          dirty = changed;
      }
      // scaffoldPadding is handled the same way in bits 7-8 and compared by enum ordinal: 256
      // marks it changed, 128 unchanged.
      if ((changed & 0x180) == 0) {
          dirty |= composer.changed(scaffoldPadding.ordinal()) ? 256 : 128;
      }
      // 0x483 keeps the force bit, both tracked parameter slots and bit 0x400, which comes only
      // from the incoming changed. Skipping is allowed only when the result is 1154: both
      // parameters unchanged, 0x400 set and no force. Example: changed=0x400 with an unchanged
      // modifier and padding gives dirty=0x400|2|128=1154, so the group may skip.
      if (composer.shouldExecute((dirty & 0x483) != 1154, dirty & 1)) {
          if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventStart(-264342694, dirty, -1, "com.renmero.mobile.android.feature.recipes.ui.details.ComposableSingletons$RecipeDetailsLoadingScreenKt.lambda$-264342694.<anonymous> (RecipeDetailsLoadingScreen.kt:37)");
          }
          // COMPACT selects medium spacing between children and the compact preview; every other
          // padding value selects large spacing and the medium preview.
          boolean isCompactPadding = scaffoldPadding == ScaffoldInnerPadding.COMPACT;
          SaltTheme theme = SaltTheme.INSTANCE;
          // The caller's modifier is combined with the theme's large spacing here, and this
          // result, not the raw modifier, is what gets materialized onto the column.
          Modifier paddedModifier = androidx.compose.foundation.layout.e3.o(modifier, 0.0f, theme.getSpacing(composer, 6).getLargeSpacing(), 1, null);
          androidx.compose.foundation.layout.k containerArrangement = androidx.compose.foundation.layout.k.a;
          float spacing;
          if (isCompactPadding) {
              // Each branch opens a replace group with its own key, so switching between compact
              // and medium replaces the group's slots instead of reusing mismatched ones. The
              // single endReplaceGroup below closes whichever group was opened.
              composer.startReplaceGroup(-630249280);
              spacing = theme.getSpacing(composer, 6).getMediumSpacing();
          } else {
              composer.startReplaceGroup(-630248320);
              spacing = theme.getSpacing(composer, 6).getLargeSpacing();
          }
          composer.endReplaceGroup();
          // Children are stacked start-aligned and separated by the spacing chosen above.
          MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(containerArrangement.r(spacing), Alignment.Companion.getStart(), composer, 0);
          // The composite key hash is folded from long to int before it is stored on the node.
          int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
          CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
          Modifier composedModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
          androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
          Function0 factory = node.k();
          // A composer without an applier cannot build nodes, so invalidApplier is called to
          // report it.
          if (composer.getApplier() == null) {
              ComposablesKt.invalidApplier();
          }
          // startReusableNode must be matched by the endNode after the children. createNode builds
          // a new node on first insertion, and useNode reuses the existing one on recomposition.
          composer.startReusableNode();
          if (composer.getInserting()) {
              composer.createNode(factory);
          } else {
              composer.useNode();
          }
          // The new node receives the measure policy, composition locals, key hash and
          // materialized modifier through nodeComposer, each paired with its accessor from node.
          androidx.compose.runtime.r nodeComposer = androidx.compose.runtime.b6.c(composer);
          androidx.compose.runtime.b6.g(nodeComposer, columnMeasurePolicy, node.m());
          androidx.compose.runtime.b6.g(nodeComposer, localMap, node.o());
          androidx.compose.runtime.b6.g(nodeComposer, compositeKeyHash, node.l());
          androidx.compose.runtime.b6.f(nodeComposer, node.j());
          androidx.compose.runtime.b6.g(nodeComposer, composedModifier, node.n());
          androidx.compose.foundation.layout.k0 columnScope = androidx.compose.foundation.layout.k0.a;
          // The child chosen here mirrors the spacing branch above, again with a separate group
          // key for each branch.
          if (isCompactPadding) {
              composer.startReplaceGroup(-2102132918);
              RecipeDetailsLoadingScreenKt.CompactCompositionPreview(composer, 0);
              composer.endReplaceGroup();
          } else {
              composer.startReplaceGroup(-2102075413);
              RecipeDetailsLoadingScreenKt.MediumCompositionPreview(composer, 0);
              composer.endReplaceGroup();
          }
          composer.endNode();
          if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventEnd();
          }
      } else {
          composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
  }

  /**
   * Emits a start-aligned column of four text skeletons separated by the theme's medium spacing,
   * all drawn inside the shimmer that skeletonItemContent supplies.
   */
  public static Unit skeletonListContent(androidx.compose.runtime.r composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
          if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventStart(936330603, changed, -1, "com.renmero.mobile.android.feature.recipes.ui.details.ComposableSingletons$RecipeDetailsLoadingScreenKt.lambda$936330603.<anonymous> (RecipeDetailsLoadingScreen.kt:98)");
          }
          androidx.compose.foundation.layout.k containerArrangement = androidx.compose.foundation.layout.k.a;
          SaltTheme theme = SaltTheme.INSTANCE;
          Arrangement.HorizontalOrVertical verticalArrangement = containerArrangement.r(theme.getSpacing(composer, 6).getMediumSpacing());
          Modifier.Companion modifier = Modifier.Companion;
          MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, Alignment.Companion.getStart(), composer, 0);
          int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
          CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
          Modifier composedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
          androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
          Function0 factory = node.k();
          if (composer.getApplier() == null) {
              ComposablesKt.invalidApplier();
          }
          composer.startReusableNode();
          if (composer.getInserting()) {
              composer.createNode(factory);
          } else {
              composer.useNode();
          }
          androidx.compose.runtime.r nodeComposer = androidx.compose.runtime.b6.c(composer);
          androidx.compose.runtime.b6.g(nodeComposer, columnMeasurePolicy, node.m());
          androidx.compose.runtime.b6.g(nodeComposer, localMap, node.o());
          androidx.compose.runtime.b6.g(nodeComposer, compositeKeyHash, node.l());
          androidx.compose.runtime.b6.f(nodeComposer, node.j());
          androidx.compose.runtime.b6.g(nodeComposer, composedModifier, node.n());
          androidx.compose.foundation.layout.k0 columnScope = androidx.compose.foundation.layout.k0.a;
          // The first two lines use the heading and caption styles with fractions 0.8f and 0.5f.
          // The last two share the body style and differ only in the size call and fraction (the
          // no-fraction call, then 0.6f).
          SaltTypographySkeleton.SaltTypographySkeletonContent(androidx.compose.foundation.layout.a4.g(modifier, 0.8f), theme.getTypography(composer, 6).getHeadingStyle(), composer, 6, 0);
          SaltTypographySkeleton.SaltTypographySkeletonContent(androidx.compose.foundation.layout.a4.g(modifier, 0.5f), theme.getTypography(composer, 6).getCaptionStyle(), composer, 6, 0);
          SaltTypographySkeleton.SaltTypographySkeletonContent(androidx.compose.foundation.layout.a4.h(modifier, 0.0f, 1, null), theme.getTypography(composer, 6).getBodyStyle(), composer, 6, 0);
          SaltTypographySkeleton.SaltTypographySkeletonContent(androidx.compose.foundation.layout.a4.g(modifier, 0.6f), theme.getTypography(composer, 6).getBodyStyle(), composer, 6, 0);
          composer.endNode();
          if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventEnd();
          }
      } else {
          composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
  }

  /**
   * Wraps skeletonListLambda in SaltShimmerContent, so the whole list of text skeletons shimmers
   * as one block.
   */
  public static Unit skeletonItemContent(y saltShimmerHolder, androidx.compose.runtime.r composer, int changed) {
      saltShimmerHolder.getClass();
      // This skip test masks 17 (the force bit plus bit 4): changed=16 may skip, while 17 or 0
      // executes the body.
      if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
          if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventStart(-1979622905, changed, -1, "com.renmero.mobile.android.feature.recipes.ui.details.ComposableSingletons$RecipeDetailsLoadingScreenKt.lambda$-1979622905.<anonymous> (RecipeDetailsLoadingScreen.kt:97)");
          }
          SaltShimmer.SaltShimmerContent(null, 0L, 0, 0, skeletonListLambda, composer, 24576, 15);
          if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventEnd();
          }
      } else {
          composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
  }

  /**
   * Has the same shape as skeletonItemContent, but the shimmer wraps headerLambda instead of the
   * list.
   */
  public static Unit headerSkeletonContent(y saltShimmerHolder, androidx.compose.runtime.r composer, int changed) {
      saltShimmerHolder.getClass();
      if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
          if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventStart(-872928376, changed, -1, "com.renmero.mobile.android.feature.recipes.ui.details.ComposableSingletons$RecipeDetailsLoadingScreenKt.lambda$-872928376.<anonymous> (RecipeDetailsLoadingScreen.kt:147)");
          }
          SaltShimmer.SaltShimmerContent(null, 0L, 0, 0, headerLambda, composer, 24576, 15);
          if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventEnd();
          }
      } else {
          composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
  }

  /**
   * Emits a column separated by small spacing. It holds a row (an icon skeleton and a heading
   * skeleton, centred vertically and separated by medium spacing) followed by a body skeleton at
   * fraction 0.5f.
   */
  public static Unit headerContent(androidx.compose.runtime.r composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
          if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventStart(-1825868124, changed, -1, "com.renmero.mobile.android.feature.recipes.ui.details.ComposableSingletons$RecipeDetailsLoadingScreenKt.lambda$-1825868124.<anonymous> (RecipeDetailsLoadingScreen.kt:148)");
          }
          androidx.compose.foundation.layout.k containerArrangement = androidx.compose.foundation.layout.k.a;
          SaltTheme theme = SaltTheme.INSTANCE;
          Arrangement.HorizontalOrVertical verticalArrangement = containerArrangement.r(theme.getSpacing(composer, 6).getSmallSpacing());
          Modifier.Companion modifier = Modifier.Companion;
          Alignment.Companion alignment = Alignment.Companion;
          MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, alignment.getStart(), composer, 0);
          int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
          CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
          Modifier composedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
          androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
          Function0 factory = node.k();
          if (composer.getApplier() == null) {
              ComposablesKt.invalidApplier();
          }
          composer.startReusableNode();
          if (composer.getInserting()) {
              composer.createNode(factory);
          } else {
              composer.useNode();
          }
          androidx.compose.runtime.r nodeComposer = androidx.compose.runtime.b6.c(composer);
          androidx.compose.runtime.b6.g(nodeComposer, columnMeasurePolicy, node.m());
          androidx.compose.runtime.b6.g(nodeComposer, localMap, node.o());
          androidx.compose.runtime.b6.g(nodeComposer, compositeKeyHash, node.l());
          androidx.compose.runtime.b6.f(nodeComposer, node.j());
          androidx.compose.runtime.b6.g(nodeComposer, composedModifier, node.n());
          androidx.compose.foundation.layout.k0 columnScope = androidx.compose.foundation.layout.k0.a;
          // Icon and title placeholders side by side
          Alignment.Vertical yPosition = alignment.getCenterVertically();
          MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(containerArrangement.r(theme.getSpacing(composer, 6).getMediumSpacing()), yPosition, composer, 48);
          // The key hash, locals and modifier are read again here, because the current position is
          // now inside the column, and the row node is emitted with the same steps as the column.
          int rowCompositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
          CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
          Modifier rowComposedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
          Function0 rowFactory = node.k();
          if (composer.getApplier() == null) {
              ComposablesKt.invalidApplier();
          }
          composer.startReusableNode();
          if (composer.getInserting()) {
              composer.createNode(rowFactory);
          } else {
              composer.useNode();
          }
          androidx.compose.runtime.r rowComposer = androidx.compose.runtime.b6.c(composer);
          androidx.compose.runtime.b6.g(rowComposer, rowMeasurePolicy, node.m());
          androidx.compose.runtime.b6.g(rowComposer, rowLocalMap, node.o());
          androidx.compose.runtime.b6.g(rowComposer, rowCompositeKeyHash, node.l());
          androidx.compose.runtime.b6.f(rowComposer, node.j());
          androidx.compose.runtime.b6.g(rowComposer, rowComposedModifier, node.n());
          androidx.compose.foundation.layout.x3 rowScope = androidx.compose.foundation.layout.x3.a;
          SaltIconSkeleton.SaltIconSkeletonContent(null, null, composer, 0, 3);
          SaltTypographySkeleton.SaltTypographySkeletonContent(androidx.compose.foundation.layout.a4.h(modifier, 0.0f, 1, null), theme.getTypography(composer, 6).getHeadingStyle(), composer, 6, 0);
          // This endNode closes the row, so the body skeleton that follows is placed in the column
          // below the row; the next endNode closes the column. Dropping or reordering either call
          // would unbalance the node tree.
          composer.endNode();
          SaltTypographySkeleton.SaltTypographySkeletonContent(androidx.compose.foundation.layout.a4.g(modifier, 0.5f), theme.getTypography(composer, 6).getBodyStyle(), composer, 6, 0);
          composer.endNode();
          if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventEnd();
          }
      } else {
          composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
  }

  /**
   * Getters expose four of the lambdas. Within this class, skeletonListLambda and headerLambda are
   * used only inside their shimmer wrappers.
   */
  public final Function3 getSkeletonItemLambda() {
      return skeletonItemLambda;
  }

  public final Function5 getLoadingScreenLambda() {
      return loadingScreenLambda;
  }

  public final Function3 getHeaderSkeletonLambda() {
      return headerSkeletonLambda;
  }

  public final Function2 getSpinnerLambda() {
      return spinnerLambda;
  }
}
