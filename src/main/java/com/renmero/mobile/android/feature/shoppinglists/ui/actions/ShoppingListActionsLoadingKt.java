/*
 * Draws the placeholder shown while shopping-list actions are loading. ShoppingListActionsLoading
 * resolves its optional modifier and combines it with the theme's surface colour and content
 * padding. It adds a semantics block that carries the loading label, then creates a layout node
 * and emits two ActionRowSkeleton children into it. Each ActionRowSkeleton puts the loading lambda
 * from ShoppingListActionsLoadingSingletons inside a SaltBox. Both composables register restart
 * callbacks that call them again with the force bit set.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.actions;

import androidx.compose.foundation.j;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.b6;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.res.h;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.salt.components.box.SaltBoxKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class ShoppingListActionsLoadingKt {
   /**
    * Restart entry point. It passes defaults through again, so an omitted modifier is replaced by
    * the default once more on the forced pass.
    */
   public static Unit recomposeShoppingListActionsLoading(Modifier modifier, int changed, int defaults, Composer composer, int force) {
      ShoppingListActionsLoading(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
      return Unit.INSTANCE;
   }

   /**
    * Restart entry point for one skeleton row. Setting bit 0 turns the flags nonzero, so the row
    * body runs.
    */
   public static Unit recomposeActionRowSkeleton(int changed, Composer composer, int force) {
      ActionRowSkeleton(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
      return Unit.INSTANCE;
   }

   public static final void ActionRowSkeleton(Composer composer, int changed) {
      Composer restartComposer = composer.startRestartGroup(-676046284);
      // The row has no parameters, so any nonzero flag makes it run. The parent passes 0, which
      // lets the row skip when the composer allows it.
      if (restartComposer.shouldExecute(changed != 0, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-676046284, changed, -1,
                    "com.renmero.mobile.android.feature.shoppinglists.ui.actions.ActionRowSkeleton (ShoppingListActionsLoading.kt:46)");
         }
         // The content is the fixed singleton loading lambda. Its output therefore only changes on
         // first composition or on a forced restart.
         SaltBoxKt.SaltBox(a4.h(Modifier.Companion, 0.0F, 1, null), false, false, null,
                 ShoppingListActionsLoadingSingletons.INSTANCE.getLoadingLambda(), androidx.compose.runtime.r.of(restartComposer), 24582, 14);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         restartComposer.skipToGroupEnd();
      }
      ScopeUpdateScope scope = restartComposer.endRestartGroup();
      if (scope != null) {
         scope.updateScope((updatedComposer, force) -> recomposeActionRowSkeleton(changed, updatedComposer, force));
      }
   }

   public static final void ShoppingListActionsLoading(Modifier modifier, Composer composer, int changed, int defaults) {
      int dirty = changed;
      Composer restartComposer = composer.startRestartGroup(-1108596293);
      // Bit 0 of defaults means the caller omitted modifier. The slot is then marked 6 (static),
      // and Modifier.Companion replaces the value only inside the execute branch. When the body is
      // skipped, currentModifier keeps the raw argument.
      int modifierDefault = defaults & 1;
      Modifier currentModifier;
      if (modifierDefault != 0) {
         dirty = changed | 6;
         currentModifier = modifier;
      } else if ((changed & 6) == 0) {
         currentModifier = modifier;
         dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
      } else {
         currentModifier = modifier;
      }
      // Example: with the modifier omitted, dirty contains 6, so dirty & 3 is 2 and the body is
      // skipped unless the force bit raises it to 3. A changed modifier gives 4, dirty & 3 becomes
      // 0, and the body runs.
      if (restartComposer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
         if (modifierDefault != 0) {
            currentModifier = Modifier.Companion;
         }
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1108596293, dirty, -1,
                    "com.renmero.mobile.android.feature.shoppinglists.ui.actions.ShoppingListActionsLoading (ShoppingListActionsLoading.kt:25)");
         }
         // The label comes from the loading_content_description resource and is attached to the
         // node as its content description.
         String loadingLabel = h.c(ResourceIds.loading_content_description, restartComposer, 0);
         Modifier fillWidthModifier = a4.h(currentModifier, 0.0F, 1, null);
         SaltTheme theme = SaltTheme.INSTANCE;
         Modifier paddedModifier = e3.m(j.d(fillWidthModifier, theme.getColors(restartComposer, 6).getSurface(), null, 2, null),
                 theme.getSpacing(restartComposer, 6).getContentPadding());
         // The semantics lambda is remembered and rebuilt only when the label differs or the slot
         // is still empty. This way, passes with the same label reuse the same lambda instance.
         boolean labelChanged = restartComposer.changed(loadingLabel);
         Object semanticsBlock = restartComposer.rememberedValue();
         if (labelChanged || semanticsBlock == Composer.Companion.getEmpty()) {
            semanticsBlock = (Function1<j1, Unit>) receiver -> setLoadingSemantics(loadingLabel, receiver);
            restartComposer.updateRememberedValue(semanticsBlock);
         }
         Modifier semanticsModifier = a0.d(paddedModifier, false, (Function1) semanticsBlock, 1, null);
         // The measure policy is built from the theme's item spacing and an alignment value.
         z0 measurePolicy = androidx.compose.foundation.layout.g0.a(
                 androidx.compose.foundation.layout.k.a.r(theme.getSpacing(restartComposer, 6).getItemSpacing()),
                 androidx.compose.ui.c.a_5.k(), restartComposer, 0);
         int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
         CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
         Modifier materializedModifier = ComposedModifierKt.materializeModifier(restartComposer, semanticsModifier);
         androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
         Function0 nodeFactory = nodeCompanion.k();
         // The applier is checked before a node is created, because without one invalidApplier is
         // called instead of emitting.
         if (restartComposer.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }
         // On first composition a new node is built from the factory; on later passes the existing
         // node is reused. endNode must close it only after both children have been emitted.
         restartComposer.startReusableNode();
         if (restartComposer.getInserting()) {
            restartComposer.createNode(nodeFactory);
         } else {
            restartComposer.useNode();
         }
         Composer updater = b6.c(restartComposer);
         b6.g(updater, measurePolicy, nodeCompanion.m());
         b6.g(updater, localMap, nodeCompanion.o());
         b6.g(updater, compositeKeyHash, nodeCompanion.l());
         b6.f(updater, nodeCompanion.j());
         b6.g(updater, materializedModifier, nodeCompanion.n());
         androidx.compose.foundation.layout.k0 columnScope = androidx.compose.foundation.layout.k0.a_5;
         restartComposer.startReplaceGroup(-717963915);
         // Emits exactly two skeleton rows, each given 0 flags. The replace group keeps their
         // slots together under one key.
         for (int row = 0; row < 2; row++) {
            ActionRowSkeleton(restartComposer, 0);
         }
         restartComposer.endReplaceGroup();
         restartComposer.endNode();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         restartComposer.skipToGroupEnd();
      }
      ScopeUpdateScope scope = restartComposer.endRestartGroup();
      if (scope != null) {
         // Copies the value into a final local for the lambda to capture. It holds the raw
         // argument, not the default that replaced it, which is why defaults is passed along as
         // well.
         Modifier finalModifier = currentModifier;
         scope.updateScope((updatedComposer, force) ->
                 recomposeShoppingListActionsLoading(finalModifier, changed, defaults, updatedComposer, force));
      }
   }

   // Gives the loading section a role and the loading label as its content description.
   public static final Unit setLoadingSemantics(String loadingLabel, j1 receiver) {
      f1.q0(receiver, androidx.compose.ui.semantics.k.b.b());
      f1.g0(receiver, loadingLabel);
      return Unit.INSTANCE;
   }
}
