/*
 * Hosts the delivery pass settings screen. It inflates the settings layout, sets a titled toolbar,
 * and on first creation adds DeliveryPassSettingsFragment into the fragment container. Field
 * injection comes from HiltDeliveryPassSettingsActivity.
 */
package com.renmero.mobile.android.feature.subscriptions.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.Objects;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.activity.BaseActivity;
import com.renmero.mobile.android.feature.subscriptions.ViewIds;
import com.renmero.mobile.android.feature.subscriptions.databinding.DeliveryPassSettingsBinding;

public final class DeliveryPassSettingsActivity extends HiltDeliveryPassSettingsActivity {
    public static final int TOOLBAR_STYLE = BaseActivity.$stable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate and before setContentView, so the window is already
        // edge-to-edge when the content is set.
        androidx.activity.EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        DeliveryPassSettingsBinding binding = DeliveryPassSettingsBinding.inflate(getLayoutInflater());
        Objects.requireNonNull(binding);
        setContentView(binding.getRoot());
        String string = getString(ResourceIds.deliveryPassSettingsTitle);
        Objects.requireNonNull(string);
        // No icon and an empty right-hand content, the Kotlin defaults.
        bindToolbar(this, string, true, null, (composer, changed) -> kotlin.Unit.INSTANCE);
        // Adds the fragment only on first creation: after recreation the FragmentManager restores
        // the fragment itself, and adding it again would put a second copy in the container.
        if (savedInstanceState == null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            Objects.requireNonNull(transaction);
            // Lets the FragmentManager reorder and optimise the operations inside this
            // transaction.
            transaction.setReorderingAllowed(true);
            transaction.add(ViewIds.fragmentContainerId, DeliveryPassSettingsFragment.class, null, null);
            transaction.commit();
        }
    }
}
