/*
 * Holds direct references to the views of the settings_list_item_category layout so that callers
 * do not look them up repeatedly. inflate builds the view tree from that layout and passes it to
 * bind. bind finds each required child by ID and either returns a filled binding or throws, naming
 * the first ID it could not find. The root ConstraintLayout is stored in both root and container,
 * so those two fields point to the same object.
 */
package com.renmero.mobile.android.lib.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmero.mobile.android.lib.settings.R;

public final class SettingsListItemCategoryBinding
        implements ViewBinding {
    public final ImageView imageView;

    public final ProgressBar progressBar;

    public final ImageView secondImageView;

    public final ConstraintLayout container;

    public final TextView titleText;

    public final ConstraintLayout root;

    public SettingsListItemCategoryBinding(ConstraintLayout root,
            ImageView imageView, ProgressBar progressBar,
            ImageView secondImageView, ConstraintLayout container,
            TextView titleText) {
        this.root = root;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.secondImageView = secondImageView;
        this.container = container;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Each lookup sets id before it searches, so after a break id still holds the ID that failed.
     * For example, if image_view and progress_bar are found but second_image_view is not, the
     * exception names second_image_view and title_text is never searched.
     */
    public static SettingsListItemCategoryBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.second_image_view;
            ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
            if (secondImageView == null) {
                break missingId;
            }

            // This requires rootView to be a ConstraintLayout; otherwise the cast throws
            // ClassCastException.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new SettingsListItemCategoryBinding((ConstraintLayout) rootView, imageView, progressBar,
                    secondImageView, container, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SettingsListItemCategoryBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater take layout params from parent without
        // attaching the view. Attaching is done separately so that bind always receives the
        // inflated root rather than the parent.
        View root = inflater.inflate(R.layout.settings_list_item_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
