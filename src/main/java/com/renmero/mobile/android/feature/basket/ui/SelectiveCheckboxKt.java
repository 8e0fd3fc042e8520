/*
 * Draws a selection checkbox for one basket product and exposes it as a product card control.
 * productCardSelectiveCheckbox builds a ProductCardActions that holds an accessibility action
 * flipping the product's selection and a content lambda that renders SelectiveCheckbox. Both
 * routes call the caller's two-argument callback with the new checked value and the product.
 * SelectiveCheckbox sets a spoken description built from the label and tags its root
 * "SelectiveCheckboxRoot". Lambdas sit in the composer's remembered slots and are rebuilt only
 * when their inputs change, so an unchanged instance lets the checkbox skip recomposition.
 */
package com.renmero.mobile.android.feature.basket.ui;

import androidx.compose.foundation.j;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.semantics.CustomAccessibilityAction;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.feature.basket.ui.compose.model.ProductCardComposeModel;
import com.renmero.mobile.android.lib.product.card.ui.controls.ProductCardActions;
import com.renmero.mobile.android.salt.components.checkbox.SaltCheckboxKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class SelectiveCheckboxKt {
  // Restarts SelectiveCheckbox with the arguments of the previous composition.
  public static Unit selectiveCheckboxRecompose(Modifier modifier, boolean checked, String label, Function1 onCheckedChange, int changed, int defaults, Composer composer, int flags) {
    // Setting bit 0 forces the restarted call to run its body instead of skipping it. defaults is
    // passed through, so an omitted modifier is still replaced.
    SelectiveCheckbox(modifier, checked, label, onCheckedChange, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
    return Unit.INSTANCE;
  }

  // Content of the product card control: the checkbox bound to the product's selection.
  public static Unit productCardSelectiveCheckboxContent(ProductCardComposeModel productCardComposeModel, Function2 onCheckedChangeReason, Modifier modifier, Composer composer, int changed) {
    modifier.getClass();
    // Only bits 0 and 4 are read here. The body is skipped when bit 4 is set and the force bit 0
    // is clear, and it runs in every other case.
    if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(1399902074, changed, -1, "com.renmero.mobile.android.feature.basket.ui.productCardSelectiveCheckbox.<anonymous> (SelectiveCheckbox.kt:65)");
      }
      boolean selected = productCardComposeModel.getUiModel().getProduct().isSelected();
      String label = productCardComposeModel.getUiModel().getTitleUIModel().getTitle();
      // The non-short-circuit | makes both comparisons run, since each stores its argument for the
      // next comparison. The callback is rebuilt when the reason callback or the model instance
      // changes; otherwise the same instance is passed on, so SelectiveCheckbox can treat it as
      // unchanged.
      boolean invalid = composer.changed(onCheckedChangeReason) | composer.changedInstance(productCardComposeModel);
      Object value = composer.rememberedValue();
      if (invalid || value == Composer.Companion.getEmpty()) {
        value = (Function1<Boolean, Unit>) checked -> productCardSelectiveCheckbox$lambda$5$lambda$4(onCheckedChangeReason, productCardComposeModel, checked);
        composer.updateRememberedValue(value);
      }
      // The modifier this function receives is only null-checked. Null is passed with defaults 1,
      // so SelectiveCheckbox substitutes Modifier.Companion.
      SelectiveCheckbox(null, selected, label, (Function1) value, composer, 0, 1);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }

  public static final void SelectiveCheckbox(Modifier modifier, boolean checked, String label, Function1 onCheckedChange, Composer composer, int changed, int defaults) {
    label.getClass();
    onCheckedChange.getClass();
    Composer restartComposer = composer.startRestartGroup(-1654166247);
    int changed2 = changed;
    // Each parameter owns a three-bit field in changed: modifier 6, checked 48, label 384,
    // callback 3072. A field the caller already filled is kept. An empty field is filled by asking
    // the composer: the higher value (4, 32, 256, 2048) means changed and the lower value (2, 16,
    // 128, 1024) means unchanged. An omitted modifier gets 6, so it is never compared.
    if ((defaults & 1) != 0) {
      changed2 |= 6;
    } else if ((changed & 6) == 0) {
      changed2 |= restartComposer.changed(modifier) ? 4 : 2;
    }
    if ((changed & 48) == 0) {
      changed2 |= restartComposer.changed(checked) ? 32 : 16;
    }
    if ((changed & 384) == 0) {
      changed2 |= restartComposer.changed(label) ? 256 : 128;
    }
    if ((changed & 3072) == 0) {
      changed2 |= restartComposer.changedInstance(onCheckedChange) ? 2048 : 1024;
    }
    // The mask 1171 keeps the low bit of each field plus the force bit. If all four fields report
    // unchanged, the masked value is 2+16+128+1024 = 1170 and the body is skipped. A changed label
    // sets 256 instead of 128, so the masked value drops to 1042 and the body runs.
    if (restartComposer.shouldExecute((changed2 & 1171) != 1170, changed2 & 1)) {
      if ((defaults & 1) != 0) {
        modifier = Modifier.Companion;
      }
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-1654166247, changed2, -1, "com.renmero.mobile.android.feature.basket.ui.SelectiveCheckbox (SelectiveCheckbox.kt:27)");
      }
      String contentDescription;
      // The spoken description comes from a selected or an unselected string resource, each
      // formatted with the label. Each branch has its own replace-group key, so switching branches
      // replaces that group's slots.
      if (checked) {
        restartComposer.startReplaceGroup(1188288577);
        contentDescription = StringResources_androidKt.stringResource(ResourceIds.selectiveCheckboxSelectedDescription, new Object[]{label}, restartComposer, 0);
        restartComposer.endReplaceGroup();
      } else {
        restartComposer.startReplaceGroup(1188397635);
        contentDescription = StringResources_androidKt.stringResource(ResourceIds.selectiveCheckboxUnselectedDescription, new Object[]{label}, restartComposer, 0);
        restartComposer.endReplaceGroup();
      }
      Modifier backgroundModifier = j.d(modifier, SaltTheme.INSTANCE.getColors(restartComposer, 6).getBackground(), null, 2, null);
      boolean descriptionChanged = restartComposer.changed(contentDescription);
      Object semanticsBlock = restartComposer.rememberedValue();
      // The semantics block is rebuilt only when the description text changes. On first
      // composition the slot holds the Empty marker, which also forces the block to be created.
      if (descriptionChanged || semanticsBlock == Composer.Companion.getEmpty()) {
        semanticsBlock = (Function1<SemanticsPropertyReceiver, Unit>) receiver -> SelectiveCheckbox$lambda$1$lambda$0(contentDescription, receiver);
        restartComposer.updateRememberedValue(semanticsBlock);
      }
      // mergeDescendants is false, so the description is set on this node without merging its
      // children.
      Modifier semanticsModifier = SemanticsModifierKt.semantics(backgroundModifier, false, (Function1) semanticsBlock);
      // The flags remap this function's fields into the callee's order. Shifting right by 3 moves
      // checked from 48 into slot 0 (mask 14) and the callback from 3072 into slot 2 (mask 896),
      // and 48 marks the empty string as static. For example, a changed checked (32) becomes 4 in
      // the callee's first field. The last mask, 496, marks positions 4 to 8 as defaulted.
      SaltCheckboxKt.SaltCheckboxBoolean(checked, "", onCheckedChange, androidx.compose.ui.r.of(TestTagKt.testTag(semanticsModifier, "SelectiveCheckboxRoot")), false, null, null, false, false, androidx.compose.runtime.r.of(restartComposer), (changed2 >> 3) & 14 | 48 | (changed2 >> 3) & 896, 496);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      restartComposer.skipToGroupEnd();
    }
    // The restart lambda receives the original changed and defaults rather than changed2. modifier
    // is copied into scopeModifier because it is reassigned above, and a Java lambda may only
    // capture effectively final locals.
    ScopeUpdateScope scope = restartComposer.endRestartGroup();
    if (scope != null) {
      Modifier scopeModifier = modifier;
      scope.updateScope((scopeComposer, flags) -> selectiveCheckboxRecompose(scopeModifier, checked, label, onCheckedChange, changed, defaults, scopeComposer, flags));
    }
  }

  public static final Unit SelectiveCheckbox$lambda$1$lambda$0(String description, SemanticsPropertyReceiver receiver) {
    receiver.getClass();
    SemanticsPropertiesKt.setContentDescription(receiver, description);
    return Unit.INSTANCE;
  }

  public static final ProductCardActions productCardSelectiveCheckbox(ProductCardComposeModel productCardComposeModel, Function2 onCheckedChangeReason, Composer composer, int changed) {
    productCardComposeModel.getClass();
    onCheckedChangeReason.getClass();
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(1218105057, changed, -1, "com.renmero.mobile.android.feature.basket.ui.productCardSelectiveCheckbox (SelectiveCheckbox.kt:50)");
    }
    String actionLabel;
    if (productCardComposeModel.getUiModel().getProduct().isSelected()) {
      composer.startReplaceGroup(389360554);
      actionLabel = StringResources_androidKt.stringResource(ResourceIds.selectiveCheckboxDeselectAction, composer, 0);
      composer.endReplaceGroup();
    } else {
      composer.startReplaceGroup(389484492);
      actionLabel = StringResources_androidKt.stringResource(ResourceIds.selectiveCheckboxSelectAction, composer, 0);
      composer.endReplaceGroup();
    }
    // For each argument, the caller's field decides. A field of 0 asks the composer; 32 (callback)
    // or 4 (model) counts as changed without asking; 16 or 2 counts as unchanged. With changed 0,
    // both comparisons run and the toggle is rebuilt if either argument differs.
    boolean invalid = ((((changed & 112) ^ 48) > 32 && composer.changed(onCheckedChangeReason)) || (changed & 48) == 32)
        | ((((changed & 14) ^ 6) > 4 && composer.changedInstance(productCardComposeModel)) || (changed & 6) == 4);
    Object value = composer.rememberedValue();
    if (invalid || value == Composer.Companion.getEmpty()) {
      value = (Function0<Boolean>) () -> productCardSelectiveCheckbox$lambda$3$lambda$2(onCheckedChangeReason, productCardComposeModel);
      composer.updateRememberedValue(value);
    }
    List actions = CollectionsKt.listOf(new androidx.compose.ui.semantics.h(actionLabel, (Function0) value));
    // The content lambda is remembered under key 1399902074, the same key
    // productCardSelectiveCheckboxContent traces with, and it forwards the card's modifier and
    // composer to that function.
    ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(1399902074, true,
        (Function3<Modifier, Composer, Integer, Unit>) (modifier, contentComposer, flags) -> productCardSelectiveCheckboxContent(productCardComposeModel, onCheckedChangeReason, modifier, contentComposer, flags),
        composer, 54);
    ProductCardActions productCardCheckbox = new ProductCardActions(actions, (Function3) content);
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
    return productCardCheckbox;
  }

  public static final boolean productCardSelectiveCheckbox$lambda$3$lambda$2(Function2 function2, ProductCardComposeModel productCardComposeModel) {
    // Reads the selection when the action fires, negates it and reports it with the product.
    // Returning true marks the action as handled.
    function2.invoke(Boolean.valueOf(!productCardComposeModel.getUiModel().getProduct().isSelected()), productCardComposeModel.getUiModel().getProduct());
    return true;
  }

  public static final Unit productCardSelectiveCheckbox$lambda$5$lambda$4(Function2 function2, ProductCardComposeModel productCardComposeModel, boolean checked) {
    function2.invoke(Boolean.valueOf(checked), productCardComposeModel.getUiModel().getProduct());
    return Unit.INSTANCE;
  }
}
