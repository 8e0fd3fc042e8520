/*
 * Packs what opening the pharmacy form uses into a Navigator.Route whose destination never varies:
 * the host Activity, a FragmentManager, an ActivityResultLauncher and the questionnaire. Every
 * field is public final and has a matching getter, so reading the field or calling the getter
 * gives the same value.
 */
package com.renmero.mobile.android.lib.pharmacyform.navigation;

import android.app.Activity;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentManager;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.lib.pharmacyform.domain.model.MedicalQuestionnaireInfo;

public final class PharmacyFormNavArgs implements Navigator.Route {
    public final Activity activity;
    public final FragmentManager fragmentManager;
    public final MedicalQuestionnaireInfo form;
    public final ActivityResultLauncher resultLauncher;
    /**
     * Set only in the constructor, always to PharmacyFormTarget.INSTANCE, so every instance routes
     * to the same destination.
     */
    public final Navigator.Destination target;

    /**
     * The launcher comes in second but is stored in resultLauncher. No argument is checked for
     * null.
     */
    public PharmacyFormNavArgs(Activity activity, ActivityResultLauncher activityResultLauncher, FragmentManager fragmentManager, MedicalQuestionnaireInfo form) {
        this.activity = activity;
        this.resultLauncher = activityResultLauncher;
        this.fragmentManager = fragmentManager;
        this.form = form;
        this.target = PharmacyFormTarget.INSTANCE;
    }

    @Override
    public Navigator.Destination getDestination() {
        return this.target;
    }

    public final FragmentManager getFragmentManager() {
        return this.fragmentManager;
    }

    public final Activity getActivity() {
        return this.activity;
    }

    public final MedicalQuestionnaireInfo getForm() {
        return this.form;
    }

    public final ActivityResultLauncher getResultLauncher() {
        return this.resultLauncher;
    }
}
