package com.renmero.mobile.android;

import androidx.hilt.work.HiltWorkerFactory;
import com.renmero.mobile.android.core.ui.webbrowser.WebBrowserActivityEntryPoint;
import com.renmero.mobile.android.feature.address.book.ui.universaladdress.error.NotFoundActivityComponent;
import com.renmero.mobile.android.feature.appearancesettings.ui.AppearanceSettingsFragmentInjector;
import com.renmero.mobile.android.feature.common.ui.activity.UriInterceptorInjector;
import com.renmero.mobile.android.feature.common.ui.error.FatalErrorActivityInjector;
import com.renmero.mobile.android.feature.email.ui.SendEmailSheetInjector;
import com.renmero.mobile.android.feature.filters.ui.sort.FopSortingBottomSheetFragmentInjector;
import com.renmero.mobile.android.feature.selfservicerefunds.ui.SelfServiceRefundsActivity;
import com.renmero.mobile.android.feature.settings.ui.ospplugin.OSSPluginFragmentInjector;
import com.renmero.mobile.android.feature.slotconfirmation.SlotHostActivityInjector;
import com.renmero.mobile.android.feature.storeselector.ui.StoreSelectorActivityInjector;
import com.renmero.mobile.android.feature.updatepayment.ui.FailedPaymentsDialogInjector;
import com.renmero.mobile.android.lib.locale.LocaleReceiverInjector;
import com.renmero.mobile.android.service.userconsent.lib.onetrust.ui.ConsentBannerActivity;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import okhttp3.OkHttpClient;

public final class ShoppingApplication_HiltComponents {
  private ShoppingApplication_HiltComponents() {
  }

  public abstract static class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      LocaleReceiverInjector,
      SingletonComponent,
      GeneratedComponent {
    public abstract HiltWorkerFactory hiltWorkerFactory();

    public abstract OkHttpClient.Builder okHttpClientBuilder();
  }

  public abstract static class ActivityRetainedC extends BaseHiltFragment {
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  public abstract static class ViewModelC extends ShoppingApplicationBase {
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  public abstract static class ActivityC implements WebBrowserActivityEntryPoint, NotFoundActivityComponent, UriInterceptorInjector,
      StoreSelectorActivityInjector, FatalErrorActivityInjector, SlotHostActivityInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    public abstract void inject(ConsentBannerActivity activity);

    public abstract void inject(SelfServiceRefundsActivity activity);

    interface Builder extends ActivityComponentBuilder {
    }
  }

  public abstract static class FragmentC implements SendEmailSheetInjector, FailedPaymentsDialogInjector,
      AppearanceSettingsFragmentInjector, FopSortingBottomSheetFragmentInjector, OSSPluginFragmentInjector,
      com.renmero.mobile.android.feature.contactdetails.ui.contactdetails.ContactDetailsFragmentComponent,
      com.renmero.mobile.android.feature.contactdetails.ui.userdetailstocheckout.CheckoutFragmentInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      GeneratedComponent {
    interface Builder extends FragmentComponentBuilder {
    }
  }

  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    interface Builder extends ViewComponentBuilder {
    }
  }

  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
