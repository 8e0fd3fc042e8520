/*
 * Ties the views of the address-search layout to typed, final fields. inflate builds
 * AddressLayoutIds.ADDRESS_SEARCH without attaching it, adds it to the parent on request, and
 * passes the root to bind. bind looks up eight child views by their AddressViewIds ids in a fixed
 * order. It builds the binding only when every lookup succeeds, and it casts the root to
 * ConstraintLayout. getRoot returns that root.
 */
package com.renmero.mobile.android.feature.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.y0;

import com.google.android.material.appbar.AppBarLayout;
import com.renmero.mobile.android.feature.address.AddressLayoutIds;
import com.renmero.mobile.android.feature.address.AddressViewIds;

public final class AddressSearchBinding implements ViewBinding {
    /**
     * rootView is the view handed to bind, cast to ConstraintLayout; every other field is a child
     * of it found by id.
     */
    public final ConstraintLayout rootView;
    public final AppBarLayout appBarLayout;
    public final ImageView imageView;
    public final ComposeView primaryComposeView;
    public final EditText editText;
    public final ComposeView secondaryComposeView;
    public final RecyclerView recyclerView;
    public final CardView cardView;
    public final Toolbar toolbar;

    public AddressSearchBinding(ConstraintLayout constraintLayout, AppBarLayout appBarLayout, ImageView imageView, ComposeView composeView, EditText editText, ComposeView composeView2, RecyclerView recyclerView, CardView cardView, Toolbar toolbar) {
        this.rootView = constraintLayout;
        this.appBarLayout = appBarLayout;
        this.imageView = imageView;
        this.primaryComposeView = composeView;
        this.editText = editText;
        this.secondaryComposeView = composeView2;
        this.recyclerView = recyclerView;
        this.cardView = cardView;
        this.toolbar = toolbar;
    }

    public static AddressSearchBinding bind(View view) {
        // id is overwritten before each lookup, so when a lookup fails it still holds that view's
        // id and the later lookups never run; e.g. if the edit text is absent, id equals
        // AddressViewIds.EDIT_TEXT when the message is built.
        int id = AddressViewIds.APP_BAR_LAYOUT;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, id);
        if (appBarLayout != null) {
            id = AddressViewIds.IMAGE_VIEW;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = AddressViewIds.PRIMARY_COMPOSE_VIEW;
                ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, id);
                if (composeView != null) {
                    id = AddressViewIds.EDIT_TEXT;
                    EditText editText = (EditText) ViewBindings.findChildViewById(view, id);
                    if (editText != null) {
                        id = AddressViewIds.SECONDARY_COMPOSE_VIEW;
                        ComposeView composeView2 = (ComposeView) ViewBindings.findChildViewById(view, id);
                        if (composeView2 != null) {
                            id = AddressViewIds.RECYCLER_VIEW;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                            if (recyclerView != null) {
                                id = AddressViewIds.CARD_VIEW;
                                CardView cardView = (CardView) ViewBindings.findChildViewById(view, id);
                                if (cardView != null) {
                                    id = AddressViewIds.TOOLBAR;
                                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
                                    if (toolbar != null) {
                                        // The root is cast only here, so a root of another type
                                        // throws ClassCastException even after all eight children
                                        // were found.
                                        return new AddressSearchBinding((ConstraintLayout) view, appBarLayout, imageView, composeView, editText, composeView2, recyclerView, cardView, toolbar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName turns the first missing id
        // into its resource name for the message, and bind then returns null rather than a partial
        // binding.
        y0.a("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    public static AddressSearchBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToParent false still lets a non-null viewGroup supply layout
        // params. Adding the view by hand means bind receives the inflated root, not the parent
        // that inflate would return when attaching.
        View inflate = layoutInflater.inflate(AddressLayoutIds.ADDRESS_SEARCH, viewGroup, false);
        // With attachToParent true, viewGroup must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
