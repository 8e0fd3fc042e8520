package com.renmero.mobile.android;

import android.app.Activity;
import android.app.Service;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import com.renmero.mobile.android.feature.cow.di.CheckoutWalkModule;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**
 * Holds the component tree: singleton, activity-retained, activity, fragment, view,
 * view-with-fragment, view-model and service. Each builder receives its parent components through
 * its constructor and one Android object through a setter. build() fails unless that object was
 * set.
 */
@DaggerGenerated
public final class DaggerShoppingApplication_HiltComponents_SingletonC {

    /**
     * The parent components are fixed when the builder is created, and only the Activity is
     * supplied afterwards.
     */
    public static final class ActivityCBuilder implements ShoppingApplication_HiltComponents.ActivityC.Builder {
        public final SingletonCImpl singletonCImpl;

        public final ActivityRetainedCImpl activityRetainedCImpl;

        public Activity activity;

        public ActivityCBuilder(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ActivityCBuilder activity(Activity activity) {
            this.activity = Preconditions.b(activity);
            return this;
        }

        @Override
        public ShoppingApplication_HiltComponents.ActivityC build() {
            // checkBuilderRequirement throws IllegalStateException when activity() was never
            // called, so build() fails instead of creating an ActivityCImpl without its activity.
            Preconditions.checkBuilderRequirement(this.activity, Activity.class);
            return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
        }
    }

    /**
     * The activity-retained component sits between the singleton and activity components. It needs
     * a SavedStateHandleHolder before it can be built.
     */
    public static final class ActivityRetainedCBuilder implements ShoppingApplication_HiltComponents.ActivityRetainedC.Builder {
        public final SingletonCImpl singletonCImpl;

        public SavedStateHandleHolder savedStateHandleHolder;

        public ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        @Override
        public ActivityRetainedCBuilder savedStateHandleHolder(
                SavedStateHandleHolder holder) {
            this.savedStateHandleHolder = Preconditions.b(holder);
            return this;
        }

        @Override
        public ShoppingApplication_HiltComponents.ActivityRetainedC build() {
            Preconditions.checkBuilderRequirement(this.savedStateHandleHolder, SavedStateHandleHolder.class);
            // A new CheckoutWalkModule is created for every activity-retained component, so no
            // state held by a module instance is shared between two retained scopes. No other
            // builder here passes a module instance.
            return new ActivityRetainedCImpl(singletonCImpl, new CheckoutWalkModule(), savedStateHandleHolder);
        }
    }

    /**
     * This component hangs below a fragment component, so the builder carries all four ancestors
     * and passes them down unchanged.
     */
    public static final class ViewWithFragmentCBuilder implements ShoppingApplication_HiltComponents.ViewWithFragmentC.Builder {
        public final SingletonCImpl singletonCImpl;

        public final ActivityRetainedCImpl activityRetainedCImpl;

        public final ActivityCImpl activityCImpl;

        public final FragmentCImpl fragmentCImpl;

        public View view;

        public ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
                FragmentCImpl fragmentCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
            this.fragmentCImpl = fragmentCImpl;
        }

        @Override
        public ViewWithFragmentCBuilder view(View view) {
            this.view = Preconditions.b(view);
            return this;
        }

        @Override
        public ShoppingApplication_HiltComponents.ViewWithFragmentC build() {
            Preconditions.checkBuilderRequirement(this.view, View.class);
            return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
        }
    }

    public static final class FragmentCBuilder implements ShoppingApplication_HiltComponents.FragmentC.Builder {
        public final SingletonCImpl singletonCImpl;

        public final ActivityRetainedCImpl activityRetainedCImpl;

        public final ActivityCImpl activityCImpl;

        public Fragment fragment;

        public FragmentCBuilder(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
            this.fragment = Preconditions.b(fragment);
            return this;
        }

        @Override
        public ShoppingApplication_HiltComponents.FragmentC build() {
            Preconditions.checkBuilderRequirement(this.fragment, Fragment.class);
            return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
        }
    }

    /**
     * Unlike ViewWithFragmentCBuilder, this builder has no fragment parent. Its views are tied
     * only to the activity component.
     */
    public static final class ViewCBuilder implements ShoppingApplication_HiltComponents.ViewC.Builder {
        public final SingletonCImpl singletonCImpl;

        public final ActivityRetainedCImpl activityRetainedCImpl;

        public final ActivityCImpl activityCImpl;

        public View view;

        public ViewCBuilder(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public ViewCBuilder view(View view) {
            this.view = Preconditions.b(view);
            return this;
        }

        @Override
        public ShoppingApplication_HiltComponents.ViewC build() {
            Preconditions.checkBuilderRequirement(this.view, View.class);
            return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
        }
    }

    /**
     * The parent is the activity-retained component, not the activity component. A view model
     * component is therefore never bound to one ActivityCImpl.
     */
    public static final class ViewModelCBuilder implements ShoppingApplication_HiltComponents.ViewModelC.Builder {
        public final SingletonCImpl singletonCImpl;

        public final ActivityRetainedCImpl activityRetainedCImpl;

        public SavedStateHandle savedStateHandle;

        public ViewModelLifecycle viewModelLifecycle;

        public ViewModelCBuilder(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = Preconditions.b(handle);
            return this;
        }

        @Override
        public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
            this.viewModelLifecycle = Preconditions.b(viewModelLifecycle);
            return this;
        }

        @Override
        public ShoppingApplication_HiltComponents.ViewModelC build() {
            Preconditions.checkBuilderRequirement(this.savedStateHandle, SavedStateHandle.class);
            // Both setters must be called before build(). The checks run in this order, so when
            // neither was called, the error names SavedStateHandle first.
            Preconditions.checkBuilderRequirement(this.viewModelLifecycle, ViewModelLifecycle.class);
            return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
        }
    }

    /**
     * Service components attach directly to the singleton component, with no activity in between.
     */
    public static final class ServiceCBuilder implements ShoppingApplication_HiltComponents.ServiceC.Builder {
        public final SingletonCImpl singletonCImpl;

        public Service service;

        public ServiceCBuilder(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        @Override
        public ServiceCBuilder service(Service service) {
            this.service = Preconditions.b(service);
            return this;
        }

        @Override
        public ShoppingApplication_HiltComponents.ServiceC build() {
            Preconditions.checkBuilderRequirement(this.service, Service.class);
            return new ServiceCImpl(singletonCImpl, service);
        }
    }

    public static final class ViewWithFragmentCImpl extends ShoppingApplication_HiltComponents.ViewWithFragmentC {

        public final SingletonCImpl singletonCImpl;

        public final ActivityRetainedCImpl activityRetainedCImpl;

        public final ActivityCImpl activityCImpl;

        public final FragmentCImpl fragmentCImpl;

        /**
         * This self-reference sits next to the ancestor fields, so this component can be reached
         * the same way as its parents.
         */
        public final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

        public ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
                FragmentCImpl fragmentCImpl, View viewParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
            this.fragmentCImpl = fragmentCImpl;
        }
    }
}
