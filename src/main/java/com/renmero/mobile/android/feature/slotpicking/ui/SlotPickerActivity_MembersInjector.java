/*
 * Dagger members injector for SlotPickerActivity. create takes one provider per injected field.
 * injectMembers draws an instance from each provider and hands it to the matching static method,
 * which assigns one field of the activity. The static methods can also be called alone to set a
 * single member.
 */
package com.renmero.mobile.android.feature.slotpicking.ui;

import com.renmero.mobile.android.core.common.navigation.OldShoppingNavigator;
import com.renmero.mobile.android.core.common.navigation.ShoppingNavigator;
import com.renmero.mobile.android.core.util.DateTimeFormatter2;
import com.renmero.mobile.android.lib.config.model.Config;
import com.renmero.mobile.android.lib.subscription.ui.DeliverPassBannerClickListener;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SlotPickerActivity_MembersInjector implements MembersInjector<SlotPickerActivity> {
  /**
   * Each provider is held unresolved, so nothing is built until injectMembers calls get; whether
   * get returns a new or a shared instance depends on the binding's scope.
   */
  private final Provider<OldShoppingNavigator> oldShoppingNavigatorProvider;

  private final Provider<ShoppingNavigator> shoppingNavigatorProvider;

  /**
   * Supplies a DateTimeFormatter2, which is written to the dateAndTimePresentationFormatter field.
   */
  private final Provider<DateTimeFormatter2> dateAndTimePresentationFormatterProvider;

  /**
   * Supplies the assisted factory through which SlotPickerViewModel is created with its address,
   * delivery method, shipping group and column count.
   */
  private final Provider<SlotPickerViewModel.Factory> viewModelFactoryProvider;

  /**
   * Supplies the SlotPickerController that builds the grid's models.
   */
  private final Provider<SlotPickerController> slotPickerControllerProvider;

  private final Provider<Config> configProvider;

  private final Provider<DeliverPassBannerClickListener> deliveryPassBannerClickListenerProvider;

  /**
   * Private; instances come only from create.
   */
  private SlotPickerActivity_MembersInjector(Provider<OldShoppingNavigator> oldShoppingNavigatorProvider,
      Provider<ShoppingNavigator> shoppingNavigatorProvider,
      Provider<DateTimeFormatter2> dateAndTimePresentationFormatterProvider,
      Provider<SlotPickerViewModel.Factory> viewModelFactoryProvider,
      Provider<SlotPickerController> slotPickerControllerProvider, Provider<Config> configProvider,
      Provider<DeliverPassBannerClickListener> deliveryPassBannerClickListenerProvider) {
    this.oldShoppingNavigatorProvider = oldShoppingNavigatorProvider;
    this.shoppingNavigatorProvider = shoppingNavigatorProvider;
    this.dateAndTimePresentationFormatterProvider = dateAndTimePresentationFormatterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.slotPickerControllerProvider = slotPickerControllerProvider;
    this.configProvider = configProvider;
    this.deliveryPassBannerClickListenerProvider = deliveryPassBannerClickListenerProvider;
  }

  /**
   * Arguments come in the constructor's order, which is also the order in which injectMembers
   * fills the fields.
   */
  public static MembersInjector<SlotPickerActivity> create(
      Provider<OldShoppingNavigator> oldShoppingNavigatorProvider,
      Provider<ShoppingNavigator> shoppingNavigatorProvider,
      Provider<DateTimeFormatter2> dateAndTimePresentationFormatterProvider,
      Provider<SlotPickerViewModel.Factory> viewModelFactoryProvider,
      Provider<SlotPickerController> slotPickerControllerProvider, Provider<Config> configProvider,
      Provider<DeliverPassBannerClickListener> deliveryPassBannerClickListenerProvider) {
    return new SlotPickerActivity_MembersInjector(oldShoppingNavigatorProvider, shoppingNavigatorProvider,
        dateAndTimePresentationFormatterProvider, viewModelFactoryProvider, slotPickerControllerProvider,
        configProvider, deliveryPassBannerClickListenerProvider);
  }

  /**
   * Each provider is asked once per injection; the fields are written directly, so they must stay visible to this
   * class.
   */
  @Override
  public void injectMembers(SlotPickerActivity instance) {
    // Fields are filled in this fixed order, so a provider that throws leaves the later fields
    // unset.
    injectOldShoppingNavigator(instance, oldShoppingNavigatorProvider.get());
    injectShoppingNavigator(instance, shoppingNavigatorProvider.get());
    injectDateAndTimePresentationFormatter(instance, dateAndTimePresentationFormatterProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSlotPickerController(instance, slotPickerControllerProvider.get());
    // The activity keeps the Config instance obtained here; a later value from the provider is not
    // seen by it.
    injectConfig(instance, configProvider.get());
    injectDeliveryPassBannerClickListener(instance, deliveryPassBannerClickListenerProvider.get());
  }

  public static void injectOldShoppingNavigator(SlotPickerActivity instance, OldShoppingNavigator oldShoppingNavigator) {
    instance.oldShoppingNavigator = oldShoppingNavigator;
  }

  public static void injectShoppingNavigator(SlotPickerActivity instance, ShoppingNavigator shoppingNavigator) {
    instance.shoppingNavigator = shoppingNavigator;
  }

  public static void injectDateAndTimePresentationFormatter(SlotPickerActivity instance,
      DateTimeFormatter2 dateAndTimePresentationFormatter) {
    instance.dateAndTimePresentationFormatter = dateAndTimePresentationFormatter;
  }

  /**
   * Writes only the factory; the view model itself is not created here.
   */
  public static void injectViewModelFactory(SlotPickerActivity instance, SlotPickerViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSlotPickerController(SlotPickerActivity instance, SlotPickerController slotPickerController) {
    instance.slotPickerController = slotPickerController;
  }

  public static void injectConfig(SlotPickerActivity instance, Config config) {
    instance.config = config;
  }

  public static void injectDeliveryPassBannerClickListener(SlotPickerActivity instance,
      DeliverPassBannerClickListener deliveryPassBannerClickListener) {
    instance.deliveryPassBannerClickListener = deliveryPassBannerClickListener;
  }
}
