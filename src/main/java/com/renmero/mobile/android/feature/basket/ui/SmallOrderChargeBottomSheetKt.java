/*
 * Renders the small-order-charge bottom sheet: a titled sheet tagged
 * "SmallOrderChargeBottomSheetRoot" that shows the state's text and, only when the state carries a
 * learn-more URL, a secondary button. SmallOrderChargeBottomSheet passes sheetState and onDismiss
 * to BottomSheet and supplies SmallOrderChargeContent as the sheet's column content. Tapping the
 * button calls openLearnMoreDialog with that URL.
 */
package com.renmero.mobile.android.feature.basket.ui;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.p3;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.sd;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.ui.bottomsheet.BottomSheetKt;
import com.renmero.mobile.android.core.ui.bottomsheet.BottomSheetTitle;
import com.renmero.mobile.android.lib.basket.ui.model.SmallOrderChargeBottomSheetState;
import com.renmero.mobile.android.salt.components.button.ButtonSize;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public abstract class SmallOrderChargeBottomSheetKt {
  // Restarts SmallOrderChargeBottomSheet with the arguments of the previous composition.
  public static Unit smallOrderChargeBottomSheetRecompose(SheetState sheetState, SmallOrderChargeBottomSheetState state, Function0 onDismiss, Function1 openLearnMoreDialog, int changed, Composer composer, int flags) {
    // Setting bit 0 forces the restarted call to run its body.
    SmallOrderChargeBottomSheet(sheetState, state, onDismiss, openLearnMoreDialog, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
    return Unit.INSTANCE;
  }

  public static final void SmallOrderChargeBottomSheet(SheetState sheetState, SmallOrderChargeBottomSheetState state, Function0 onDismiss, Function1 openLearnMoreDialog, Composer composer, int changed) {
    sheetState.getClass();
    state.getClass();
    onDismiss.getClass();
    openLearnMoreDialog.getClass();
    Composer restartComposer = composer.startRestartGroup(-1979176979);
    int changed2 = changed;
    if ((changed & 6) == 0) {
      changed2 |= restartComposer.changed(sheetState) ? 4 : 2;
    }
    if ((changed & 48) == 0) {
      // Bit 64 in the state's field picks the comparison: when it is clear, state is compared by
      // equality through changed; when it is set, state is compared by identity through
      // changedInstance.
      changed2 |= ((changed & 64) == 0 ? restartComposer.changed(state) : restartComposer.changedInstance(state)) ? 32 : 16;
    }
    if ((changed & 384) == 0) {
      changed2 |= restartComposer.changedInstance(onDismiss) ? 256 : 128;
    }
    if ((changed & 3072) == 0) {
      changed2 |= restartComposer.changedInstance(openLearnMoreDialog) ? 2048 : 1024;
    }
    // The body is skipped only when all four fields hold their unchanged value (2+16+128+1024 =
    // 1170 after masking with 1171) and the force bit 0 is clear.
    if (restartComposer.shouldExecute((changed2 & 1171) != 1170, changed2 & 1)) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-1979176979, changed2, -1, "com.renmero.mobile.android.feature.basket.ui.SmallOrderChargeBottomSheet (SmallOrderChargeBottomSheet.kt:36)");
      }
      // sheetState's bits pass through under mask 14. 24624 marks the literal true (48) and the
      // test tag (3 << 13) as static. Shifting left by 15 moves onDismiss's field from 384 into
      // slot 7 (mask 29360128). The final mask 844 (4+8+64+256+512) marks the nulls at positions
      // 2, 3 and 6, the false and the 0.0f as defaulted.
      BottomSheetKt.BottomSheet(sheetState, true, null, null, "SmallOrderChargeBottomSheetRoot",
          new BottomSheetTitle(StringResources_androidKt.stringResource(ResourceIds.smallOrderChargeTitle, restartComposer, 0), null, null, false, 14, null),
          null, onDismiss, false, 0.0f,
          (Function3) ComposableLambdaKt.rememberComposableLambda(-2135085361, true,
              (Function3<ColumnScope, Composer, Integer, Unit>) (columnScope, contentComposer, flags) -> SmallOrderChargeContent(state, openLearnMoreDialog, columnScope, contentComposer, flags),
              restartComposer, 54),
          restartComposer, (changed2 & 14) | 24624 | BottomSheetTitle.$stable << 15 | ((changed2 << 15) & 29360128), 6, 844);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      restartComposer.skipToGroupEnd();
    }
    ScopeUpdateScope scope = restartComposer.endRestartGroup();
    if (scope != null) {
      // The restart passes the original changed rather than changed2, so the fields that were
      // filled by comparison are worked out again on the next run.
      scope.updateScope((scopeComposer, flags) -> smallOrderChargeBottomSheetRecompose(sheetState, state, onDismiss, openLearnMoreDialog, changed, scopeComposer, flags));
    }
  }

  public static final Unit SmallOrderChargeContent(SmallOrderChargeBottomSheetState state, Function1 openLearnMoreDialog, ColumnScope columnScope, Composer composer, int changed) {
    columnScope.getClass();
    int changed2 = changed;
    if ((changed & 6) == 0) {
      changed2 |= composer.changed(columnScope) ? 4 : 2;
    }
    // The mask 19 keeps the force bit and the low bits of the first two fields. The body is
    // skipped only when they read 18 with bit 0 clear.
    if (composer.shouldExecute((changed2 & 19) != 18, changed2 & 1)) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-2135085361, changed2, -1, "com.renmero.mobile.android.feature.basket.ui.SmallOrderChargeBottomSheet.<anonymous> (SmallOrderChargeBottomSheet.kt:46)");
      }
      Modifier.Companion companion = Modifier.Companion;
      // Weight 1 with fill false lets the text take at most the space left in the column.
      // Unweighted children such as the button are measured first, so the button stays visible
      // when the text is long.
      Modifier weightedModifier = columnScope.weight(companion, 1.0f, false);
      SaltTheme saltTheme = SaltTheme.INSTANCE;
      Modifier textModifier = p3.i(e3.m(weightedModifier, saltTheme.getSpacing(composer, 6).getMedium()), p3.d(0, composer, 0, 1), false, null, false, 14, null);
      TextStyle bodyStyle = androidx.compose.ui.text.j4.real(saltTheme.getTypography(composer, 6).getBody());
      sd.h(state.getText(), textModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 131068);
      String learnMoreUrl = state.getLearnMoreUrl();
      // A null URL opens an empty replace group and draws no button. The two branches use distinct
      // keys, so switching between them replaces the group's slots.
      if (learnMoreUrl == null) {
        composer.startReplaceGroup(2137995414);
        composer.endReplaceGroup();
      } else {
        composer.startReplaceGroup(2137995415);
        Modifier buttonModifier = e3.m(a4.h(companion, 0.0f, 1, null), saltTheme.getSpacing(composer, 6).getMedium());
        String buttonText = StringResources_androidKt.stringResource(ResourceIds.smallOrderChargeLearnMore, composer, 0);

        ButtonSize buttonSize = ButtonSize.M;

        ButtonStyle2 buttonStyle = ButtonStyle2.Secondary;
        // The | operator evaluates both comparisons, and each records its argument. The click
        // handler is rebuilt when the callback or the URL changes.
        boolean invalid = composer.changed(openLearnMoreDialog) | composer.changed(learnMoreUrl);
        Object remembered = composer.rememberedValue();
        if (invalid || remembered == Composer.Companion.getEmpty()) {
          // The handler captures the URL that was already checked as non-null, so
          // openLearnMoreDialog never receives null from this button.
          remembered = (Function0<Unit>) () -> SmallOrderChargeContent$lambda$2$lambda$1(openLearnMoreDialog, learnMoreUrl);
          composer.updateRememberedValue(remembered);
        }
        Function0 onClick = (Function0) remembered;
        // 196614 marks the enum button style (6) and the button size (3 << 16) as static. 2000
        // marks positions 4, 6, 7, 8, 9 and 10 as defaulted, which matches the nulls and falses
        // passed there.
        SaltButtonKt.SaltButton(buttonStyle, onClick, buttonModifier, buttonText, null, buttonSize, null, false, false, null, null, composer, 196614, 0, 2000);
        composer.endReplaceGroup();
      }
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }

  public static final Unit SmallOrderChargeContent$lambda$2$lambda$1(Function1 function1, String url) {
    function1.invoke(url);
    return Unit.INSTANCE;
  }
}
