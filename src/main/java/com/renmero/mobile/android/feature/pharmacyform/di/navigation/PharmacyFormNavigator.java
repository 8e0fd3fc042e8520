/*
 * Opens the pharmacy form for a route carrying PharmacyFormNavArgs, choosing between a dialog
 * fragment and an activity by a feature flag. The flag is checked on every navigate call, so a
 * flag change takes effect on the next navigation without rebuilding the navigator. In the
 * activity path the form travels as an intent extra, and the caller's result launcher is used when
 * one is supplied.
 */
package com.renmero.mobile.android.feature.pharmacyform.di.navigation;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import app.core.tk;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.feature.pharmacyform.ui.PharmacyComposableActivity;
import com.renmero.mobile.android.feature.pharmacyform.ui.PharmacyDialogFragment;
import com.renmero.mobile.android.lib.pharmacyform.navigation.PharmacyFormNavArgs;
import javax.inject.Inject;

public final class PharmacyFormNavigator
  implements Navigator
{
  /**
   * Injected feature-flag use case, queried on each navigate call rather than once at
   * construction.
   */
  public final IsFeatureEnabledUseCase featureFlagChecker;

  @Inject
  public PharmacyFormNavigator(IsFeatureEnabledUseCase featureFlagChecker)
  {
    this.featureFlagChecker = featureFlagChecker;
  }

  @Override
  public void navigate(Navigator.Route paramRoute)
  {
    // Only PharmacyFormNavArgs routes are handled; any other route skips both branches and reaches
    // the message call at the end.
    if ((paramRoute instanceof PharmacyFormNavArgs))
    {
      // With the workaround flag on, the form is shown in a dialog instead of an activity
      if (featureFlagChecker.isEnabled(FeatureFlag.PHARMACY_WORKAROUND))
      {
        PharmacyDialogFragment.Companion localCompanion = PharmacyDialogFragment.Companion;
        PharmacyFormNavArgs forDialog = (PharmacyFormNavArgs)paramRoute;
        // The dialog is shown on the fragment manager carried in the args under the tag
        // "PharmacyDialogFragment", and the form goes to newInstance instead of an intent.
        localCompanion.newInstance(forDialog.getForm()).show(forDialog.getFragmentManager(), "PharmacyDialogFragment");
        return;
      }
      Intent intent = new Intent(((PharmacyFormNavArgs)paramRoute).getActivity(), PharmacyComposableActivity.class);
      // The receiving activity has to read the form under the key "medical_questionnaire_info".
      intent.putExtra("medical_questionnaire_info", ((PharmacyFormNavArgs)paramRoute).getForm());
      ActivityResultLauncher resultLauncher = ((PharmacyFormNavArgs)paramRoute).getResultLauncher();
      // A null launcher falls back to startActivityForResult on the args' activity with request
      // code 170, so the result then comes back through that activity's onActivityResult with that
      // code.
      if (resultLauncher != null)
      {
        resultLauncher.launch(intent);
        return;
      }
      ((PharmacyFormNavArgs)paramRoute).getActivity().startActivityForResult(intent, 170);
      return;
    }
    tk.a("This navigator requires PharmacyFormParams");
  }
}
