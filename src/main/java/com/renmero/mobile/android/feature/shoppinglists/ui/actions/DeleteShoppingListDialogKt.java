/*
 * Builds the confirmation dialog for deleting a shopping list. DeleteShoppingListDialog works out
 * which of its three inputs changed. It then passes onCancel and three remembered composable
 * lambdas to the outer call, together with the label lambdas from
 * DeleteShoppingListDialogSingletons. The three lambdas call deleteButton, cancelButton and
 * dialogTextContent, and each of these draws one slot from the value it captured. Once the group
 * ends, a restart callback is registered that calls the dialog again with the same arguments.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.actions;

import androidx.compose.material3.j;
import androidx.compose.material3.r0;
import androidx.compose.material3.sd;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class DeleteShoppingListDialogKt {
   /**
    * Body of the cancel slot. It passes onCancel, a modifier tagged delete_shopping_list_cancel
    * and the singleton dismiss-button lambda as content.
    */
   public static Unit cancelButton(Function0<Unit> onCancel, Composer composer, int changed) {
      // The body runs unless the two lowest flag bits equal exactly 2, which means nothing is
      // forced and nothing is marked changed. In that case the composer skips to the group end and
      // keeps the earlier output.
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1779181147, changed, -1,
                    "com.renmero.mobile.android.feature.shoppinglists.ui.actions.DeleteShoppingListDialog.<anonymous> (DeleteShoppingListDialog.kt:52)");
         }
         r0.e(onCancel, TestTagKt.testTag(Modifier.Companion, "delete_shopping_list_cancel"), false, null, null, null, null,
                 null, null, DeleteShoppingListDialogSingletons.INSTANCE.getDismissButtonLambda(), composer, 805306416, 508);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Body of the confirm slot, built the same way as cancelButton but with onDelete, the
    * delete_shopping_list_delete tag and the confirm-button lambda. The distinct tags let UI tests
    * tell the two buttons apart.
    */
   public static Unit deleteButton(Function0<Unit> onDelete, Composer composer, int changed) {
      // Uses the same skip rule as cancelButton: it skips only when the low two flag bits are
      // exactly 2.
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1685132515, changed, -1,
                    "com.renmero.mobile.android.feature.shoppinglists.ui.actions.DeleteShoppingListDialog.<anonymous> (DeleteShoppingListDialog.kt:40)");
         }
         r0.e(onDelete, TestTagKt.testTag(Modifier.Companion, "delete_shopping_list_delete"), false, null, null, null, null,
                 null, null, DeleteShoppingListDialogSingletons.INSTANCE.getConfirmButtonLambda(), composer, 805306416, 508);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Restart entry point. It calls the dialog again with the original flags plus bit 0, which
    * forces the body to run instead of skipping. updateChangedFlags adjusts the other per-argument
    * bits for the new pass.
    */
   public static Unit recomposeDeleteShoppingListDialog(String dialogText, Function0<Unit> onDelete, Function0<Unit> onCancel,
                                                        int changed, Composer composer, int force) {
      DeleteShoppingListDialog(dialogText, onDelete, onCancel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
      return Unit.INSTANCE;
   }

   /**
    * Body of the text slot. It draws dialogText in the Salt theme's body typography and leaves
    * every other styling argument at its default.
    */
   public static Unit dialogTextContent(String dialogText, Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(533200696, changed, -1,
                    "com.renmero.mobile.android.feature.shoppinglists.ui.actions.DeleteShoppingListDialog.<anonymous> (DeleteShoppingListDialog.kt:34)");
         }
         sd.h(dialogText, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                 SaltTheme.INSTANCE.getTypography(composer, 6).getBody(), composer, 0, 0, 131070);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   public static final void DeleteShoppingListDialog(String dialogText, Function0<Unit> onDelete, Function0<Unit> onCancel,
                                                     Composer composer, int changed) {
      int dirty = changed;
      Composer restartComposer = composer.startRestartGroup(-1702034331);
      // Each argument owns three bits: dialogText uses bits 1–3, onDelete bits 4–6 and onCancel
      // bits 7–9. When the caller left a slot at 0, the composer compares the value now and writes
      // either the changed value (4, 32 or 256) or the same value (2, 16 or 128).
      if ((changed & 6) == 0) {
         dirty = (restartComposer.changed(dialogText) ? 4 : 2) | changed;
      }
      if ((changed & 0x30) == 0) {
         // changedInstance compares by identity, so a new lambda instance counts as changed even
         // when it behaves the same.
         dirty |= restartComposer.changedInstance(onDelete) ? 32 : 16;
      }
      if ((changed & 0x180) == 0) {
         dirty |= restartComposer.changedInstance(onCancel) ? 256 : 128;
      }
      // The mask 0x93 keeps bit 0 and the same-bit of all three slots, and the body is skipped
      // only when the result is 146. For example, with nothing changed dirty holds 2|16|128 and
      // the masked value is 146, so the body is skipped. If onDelete changed, dirty holds
      // 2|32|128, the masked value is 130 and the body runs.
      if (restartComposer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1702034331, dirty, -1,
                    "com.renmero.mobile.android.feature.shoppinglists.ui.actions.DeleteShoppingListDialog (DeleteShoppingListDialog.kt:22)");
         }
         // This tag lets UI tests locate the whole dialog; the buttons carry their own tags.
         Modifier dialogModifier = TestTagKt.testTag(Modifier.Companion, "delete_shopping_list_dialog");
         long containerColor = SaltTheme.INSTANCE.getColors(restartComposer, 6).getSurface();
         // onCancel's change flags are passed on as those of onDismissRequest.
         j.b(onCancel,
                 ComposableLambdaKt.rememberComposableLambda(-1685132515, true,
                         (Function2<Composer, Integer, Unit>) (innerComposer, innerChanged) -> deleteButton(onDelete, innerComposer, innerChanged),
                         restartComposer, 54),
                 dialogModifier,
                 ComposableLambdaKt.rememberComposableLambda(1779181147, true,
                         (Function2<Composer, Integer, Unit>) (innerComposer, innerChanged) -> cancelButton(onCancel, innerComposer, innerChanged),
                         restartComposer, 54),
                 null, DeleteShoppingListDialogSingletons.INSTANCE.getMessageLambda(),
                 ComposableLambdaKt.rememberComposableLambda(533200696, true,
                         (Function2<Composer, Integer, Unit>) (innerComposer, innerChanged) -> dialogTextContent(dialogText, innerComposer, innerChanged),
                         restartComposer, 54),
                 null, containerColor, 0L, 0L, 0L, 0.0F, null, restartComposer, dirty >> 6 & 0xe | 0x1b0db0, 0, 16016);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         restartComposer.skipToGroupEnd();
      }
      // A null scope means nothing read in this pass can trigger a restart, so no callback is
      // stored. Otherwise the callback captures the caller's original changed value, not dirty.
      ScopeUpdateScope scope = restartComposer.endRestartGroup();
      if (scope != null) {
         scope.updateScope((updatedComposer, force) ->
                 recomposeDeleteShoppingListDialog(dialogText, onDelete, onCancel, changed, updatedComposer, force));
      }
   }
}
