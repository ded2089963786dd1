/*
 * Wires the app's object graph for Hilt. DaggerAppComponent.builder() takes an
 * ApplicationContextModule and builds AppComponentImpl, whose 35 app-level providers (ids 0 to 34)
 * are each built once, on first use, through DoubleCheck. Nested builders create the retained,
 * activity, fragment, view-model and service components; each keeps a reference to its parents and
 * reads their provider fields when it constructs an object. Every provider is a SwitchingProvider
 * holding an integer id whose get() picks the construction in a switch, so dependencies are
 * resolved at get() time, not when fields are assigned. The view-model component exposes a
 * class-name-keyed map of 63 providers, which the activity component pairs with an equally sized
 * key map for the Hilt factory; some activities, one fragment and one service receive the shared
 * BillingData store through their inject methods.
 */
package app.core.monkeysphone;

import Fb.o1_2;

import Ia.n_2;
import Ia.s_2;

import app.dialog.BillingScreen;
import app.dialog.DataBinder;
import app.dialog.ScreenCaptureFragment;

import Rd.X_2;

import Sb.m_2;

import Tb.r_2;

import android.app.Activity;
import android.app.Service;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

import repository.LedgerRepository;
import repository.LedgerRepositoryImpl;
import repository.McareRepository;
import repository.McareRepositoryImpl;

import api.ApiService;

import dialog.installment.InstallmentRepository;
import dialog.installment.InstallmentViewModel;
import dialog.installment.StandardInstallmentDialog;

import app.api.ServerTimeApi;

import app.mcare.settlement.ComponentDialog;
import app.mcare.settlement.ComponentFragment;
import app.mcare.settlement.SettlementListViewModel;
import app.mcare.settlement.SettlementViewModel;
import app.mcare.settlement.f0_2;

import app.join.form.JoinDialogFragment;
import app.payment.receipt.ReceiptRepository;
import app.payment.receipt.ReceiptRequestDialog;
import app.payment.receipt.ReceiptRequestViewModel;

import app.stopdialog.StandardNoticeDialog;
import app.stopdialog.StopChangeScheduleDialog;
import app.stopdialog.StopScheduleViewModel;

import badge.BillingData;
import badge.BillingDataImpl;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import app.join.form.JoinViewModel;
import app.join.form.x0_2;

import sjw.core.monkeysphone.firebase.MyFirebaseMessagingService;
import sjw.core.monkeysphone.firebase.PushActivity;
import sjw.core.monkeysphone.ui.screen.appsetting.SettingActivity;
import sjw.core.monkeysphone.ui.screen.comparesangdam.ActCompareSpec;
import sjw.core.monkeysphone.ui.screen.comparesangdam.ActCompareTotal;
import sjw.core.monkeysphone.ui.screen.comparesangdam.ActCompareYogum;
import sjw.core.monkeysphone.ui.screen.contact.ContactActivity;
import sjw.core.monkeysphone.ui.screen.detailcable.CableDetailActivity;
import app.core.monkeysphone.ui.screen.detailmobile.DetailPresenter;
import app.core.monkeysphone.ui.screen.detailmobile.MobileDetailActivity;
import sjw.core.monkeysphone.ui.screen.find.FindEmailPasswordActivity;
import sjw.core.monkeysphone.ui.screen.login.LoginActivity;
import sjw.core.monkeysphone.ui.screen.main.MainActivity;
import sjw.core.monkeysphone.ui.screen.main.MainActivity_MembersInjector;
import sjw.core.monkeysphone.ui.screen.notice.NoticeActivity;
import sjw.core.monkeysphone.ui.screen.ranking.RankingActivity;
import sjw.core.monkeysphone.ui.screen.recorder.RecorderMenuContainerActivity;
import sjw.core.monkeysphone.ui.screen.recorder.save.RecorderSaveActivity;
import sjw.core.monkeysphone.ui.screen.splash.SplashActivity;
import sjw.core.monkeysphone.ui.screen.supportpricechange.SupportPriceChangeActivity;
import sjw.core.monkeysphone.ui.screen.supportpricechange.SupportPriceChangeViewModel;

/**
 * Holds no state. builder() is its only member, and the working component is the private
 * AppComponentImpl that Builder.build() returns as U_2.
 */
public abstract class DaggerAppComponent {
  /**
   * Returns a new Builder on each call, so two callers do not share a half-configured builder.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the one required module before build(). The setter returns this so calls chain, as in
   * builder().appModule(module).build().
   */
  public static final class Builder {
    /**
     * Stays null until appModule(...) is called, and build() refuses to continue while it is null.
     */
    private ApplicationContextModule appModule;

    private Builder() {
    }

    public Builder appModule(ApplicationContextModule appModule) {
      // Preconditions.checkNotNull throws NullPointerException for a null module, so a bad
      // argument fails here at the setter rather than later inside build().
      this.appModule = (ApplicationContextModule) Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Preconditions.checkBuilderRequirement throws IllegalStateException naming
     * ApplicationContextModule when the module is still null. So builder().build() without
     * appModule(...) fails before any component or provider exists.
     */
    public U_2 build() {
      // build() passes appModule to O5.c_2.a with ApplicationContextModule.class. Without a prior appModule(...)
      // call the field is still null at that point.
      Preconditions.checkBuilderRequirement(appModule, ApplicationContextModule.class);
      // Each build() creates an independent AppComponentImpl. Its DoubleCheck providers cache per
      // instance, so two built components hold two separate BillingData stores, two ApiService
      // objects and two of every other app-level value.
      return new AppComponentImpl(appModule);
    }
  }

  /**
   * App-level component whose providers hold the objects shared by every nested component. Each
   * nested builder receives this instance so the components below can read providers such as
   * provider0 and provider4 directly.
   */
  private static final class AppComponentImpl extends U_2 {
    /**
     * Read at get() time by each case that needs the application, through
     * ApplicationContextModule_ProvideContextFactory.provideContext or
     * ApplicationContextModule_ProvideApplicationFactory.provideApplication.
     */
    private final ApplicationContextModule appModule;

    /**
     * Self-reference, the same object as this, handed to each SwitchingProvider and builder so
     * nested classes can reach the app-level fields.
     */
    private final AppComponentImpl appComponent = this;

    /**
     * Each providerN holds a DoubleCheck wrapper around the SwitchingProvider with id N. The first
     * get() builds the value and later calls return that same object for the life of this
     * component.
     */
    private Provider provider0;

    private Provider provider1;

    private Provider provider2;

    private Provider provider3;

    private Provider provider4;

    private Provider provider5;

    private Provider provider6;

    private Provider provider7;

    private Provider provider8;

    private Provider provider9;

    /**
     * Keeps the unwrapped SwitchingProvider for id 9 beside provider9. A get() on this field would
     * run case 9 again and build a fresh u9.c_2 instead of returning the cached one.
     */
    private Provider switchingProvider9;

    private Provider provider10;

    private Provider provider11;

    private Provider provider12;

    private Provider provider13;

    private Provider provider14;

    private Provider provider15;

    private Provider provider16;

    private Provider provider17;

    private Provider provider18;

    private Provider provider19;

    private Provider provider20;

    private Provider provider21;

    private Provider provider22;

    private Provider provider23;

    private Provider provider24;

    private Provider provider25;

    private Provider provider26;

    private Provider provider27;

    private Provider provider28;

    private Provider provider29;

    /**
     * Same arrangement for id 30. This raw provider builds a new I9.b_2 on every get(), while
     * provider30 caches one.
     */
    private Provider switchingProvider30;

    private Provider provider30;

    private Provider provider31;

    private Provider provider32;

    private Provider provider33;

    private Provider provider34;

    /**
     * The module is stored before initialize runs. SwitchingProvider reads appModule and the
     * provider fields only inside get(), so nothing is built during construction itself.
     */
    private AppComponentImpl(ApplicationContextModule appModuleParam) {
      this.appModule = appModuleParam;
      initialize(appModuleParam);
    }

    /**
     * Builds a new Yc.a_2 on each call around the cached ApiService from provider4. Only
     * getRepositoryOwner calls it.
     */
    private Yc.a_2 getRepositoryProvider() {
      return new Yc.a_2((ApiService) provider4.get());
    }

    /**
     * Wraps a fresh Yc.a_2 in a fresh Zc.b_2. View-model case 52 calls this each time it builds an
     * ed.D_2, so each such view model gets its own pair while sharing the one ApiService.
     */
    private Zc.b_2 getRepositoryOwner() {
      return new Zc.b_2(getRepositoryProvider());
    }

    /**
     * Creates a new C7.a_2 per call. Its only caller is app case 30, whose result provider30
     * caches, so through provider30 this runs once per app component.
     */
    private C7.a_2 getClientProvider() {
      return new C7.a_2((ApiService) provider4.get());
    }

    /**
     * Assigns every app-level provider. The order tracks dependencies, for example 1 before 0 and
     * 7, 6 and 8 before 5. Values are built lazily inside get(), so what matters is that all
     * fields are set before the first get(), and the constructor finishes this method before the
     * component is returned.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule appModuleParam) {
      // First billingData() call, traced: provider0 runs case 0, which asks provider1. Case 1
      // builds J7.f_2 from the application context and provider1 caches it. Case 0 then wraps its
      // getContext() in BillingDataImpl, which provider0 caches. A second billingData() call
      // returns the same BillingDataImpl without touching provider1.
      this.provider1 = DoubleCheck.provider(new SwitchingProvider(appComponent, 1));
      this.provider0 = DoubleCheck.provider(new SwitchingProvider(appComponent, 0));
      this.provider7 = DoubleCheck.provider(new SwitchingProvider(appComponent, 7));
      this.provider6 = DoubleCheck.provider(new SwitchingProvider(appComponent, 6));
      this.provider8 = DoubleCheck.provider(new SwitchingProvider(appComponent, 8));
      this.provider5 = DoubleCheck.provider(new SwitchingProvider(appComponent, 5));
      this.provider4 = DoubleCheck.provider(new SwitchingProvider(appComponent, 4));
      this.provider3 = DoubleCheck.provider(new SwitchingProvider(appComponent, 3));
      this.provider2 = DoubleCheck.provider(new SwitchingProvider(appComponent, 2));
      this.provider10 = DoubleCheck.provider(new SwitchingProvider(appComponent, 10));
      // The assignment expression stores the raw provider in switchingProvider9 and also passes it
      // to DoubleCheck, so both fields refer to one underlying SwitchingProvider and only
      // provider9 caches.
      this.provider9 = DoubleCheck.provider(switchingProvider9 = new SwitchingProvider(appComponent, 9));
      this.provider12 = DoubleCheck.provider(new SwitchingProvider(appComponent, 12));
      this.provider11 = DoubleCheck.provider(new SwitchingProvider(appComponent, 11));
      this.provider14 = DoubleCheck.provider(new SwitchingProvider(appComponent, 14));
      this.provider15 = DoubleCheck.provider(new SwitchingProvider(appComponent, 15));
      this.provider13 = DoubleCheck.provider(new SwitchingProvider(appComponent, 13));
      this.provider17 = DoubleCheck.provider(new SwitchingProvider(appComponent, 17));
      this.provider16 = DoubleCheck.provider(new SwitchingProvider(appComponent, 16));
      this.provider18 = DoubleCheck.provider(new SwitchingProvider(appComponent, 18));
      this.provider20 = DoubleCheck.provider(new SwitchingProvider(appComponent, 20));
      this.provider19 = DoubleCheck.provider(new SwitchingProvider(appComponent, 19));
      this.provider23 = DoubleCheck.provider(new SwitchingProvider(appComponent, 23));
      this.provider22 = DoubleCheck.provider(new SwitchingProvider(appComponent, 22));
      this.provider21 = DoubleCheck.provider(new SwitchingProvider(appComponent, 21));
      this.provider24 = DoubleCheck.provider(new SwitchingProvider(appComponent, 24));
      this.provider26 = DoubleCheck.provider(new SwitchingProvider(appComponent, 26));
      this.provider25 = DoubleCheck.provider(new SwitchingProvider(appComponent, 25));
      this.provider28 = DoubleCheck.provider(new SwitchingProvider(appComponent, 28));
      this.provider27 = DoubleCheck.provider(new SwitchingProvider(appComponent, 27));
      this.provider29 = DoubleCheck.provider(new SwitchingProvider(appComponent, 29));
      // As with id 9, switchingProvider30 and provider30 share one SwitchingProvider, and only
      // provider30 caches the I9.b_2 that case 30 builds.
      this.provider30 = DoubleCheck.provider(switchingProvider30 = new SwitchingProvider(appComponent, 30));
      this.provider32 = DoubleCheck.provider(new SwitchingProvider(appComponent, 32));
      this.provider31 = DoubleCheck.provider(new SwitchingProvider(appComponent, 31));
      this.provider34 = DoubleCheck.provider(new SwitchingProvider(appComponent, 34));
      this.provider33 = DoubleCheck.provider(new SwitchingProvider(appComponent, 33));
    }

    /**
     * The body is empty, so the application object receives no members from this component.
     */
    @Override
    public void inject(MonkeyApplication monkeyApplication) {
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // A fresh builder per call. Each yields its own ActivityRetainedComponentImpl once
      // savedStateHandleHolder(...) and then build() are called.
      return new ActivityRetainedBuilderImpl(appComponent);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // A fresh builder per call; service(...) must be called before build() or build() throws.
      return new ServiceBuilderImpl(appComponent);
    }

    @Override
    public BillingData billingData() {
      // Returns the cached BillingDataImpl from provider0. The same object goes to the activities,
      // the BillingScreen fragment, the messaging service and the view models that take
      // BillingData.
      return (BillingData) provider0.get();
    }

    @Override
    public Set getDisableFragmentGetContextFix() {
      // Returns an empty immutable set on each call.
      return ImmutableSet.of();
    }

    @Override
    public ServerTimeApi serverTimeApi() {
      // Builds a new ServerTimeApi on every call. The G9.a_2 it receives is the cached provider2
      // value, which case 2 derives from provider3 and case 3 from the ApiService of provider4.
      return new ServerTimeApi((G9.a_2) provider2.get());
    }

    /**
     * Collects the SavedStateHandleHolder for one retained component. It keeps appComponent so the
     * retained component and everything built below it can reach app-level providers.
     */
    private static final class ActivityRetainedBuilderImpl implements ActivityRetainedComponentBuilder {
      private final AppComponentImpl appComponent;

      /**
       * Null until savedStateHandleHolder(...) is called.
       */
      private SavedStateHandleHolder lifecycleHandle;

      private ActivityRetainedBuilderImpl(AppComponentImpl appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public ActivityRetainedBuilderImpl savedStateHandleHolder(SavedStateHandleHolder lifecycleHandleParam) {
        // A null holder is rejected here with NullPointerException, before build() is reached.
        this.lifecycleHandle = (SavedStateHandleHolder) Preconditions.checkNotNull(lifecycleHandleParam);
        return this;
      }

      @Override
      public Q_2 build() {
        // Throws IllegalStateException if the holder was never set; otherwise each call creates a
        // new retained component.
        Preconditions.checkBuilderRequirement(lifecycleHandle, SavedStateHandleHolder.class);
        return new ActivityRetainedComponentImpl(appComponent, lifecycleHandle);
      }
    }

    /**
     * Builds an activity component tied to one retained component. Activity components built from
     * the same retained component share it, and the view-model builders they hand out are bound to
     * it as well.
     */
    private static final class ActivityBuilderImpl implements ActivityComponentBuilder {
      private final AppComponentImpl appComponent;

      private final ActivityRetainedComponentImpl activityRetainedComponent;

      private Activity activity;

      private ActivityBuilderImpl(AppComponentImpl appComponentParam,
          ActivityRetainedComponentImpl activityRetainedComponentParam) {
        this.appComponent = appComponentParam;
        this.activityRetainedComponent = activityRetainedComponentParam;
      }

      @Override
      public ActivityBuilderImpl activity(Activity activityParam) {
        // checkNotNull rejects a null activity immediately with NullPointerException.
        this.activity = (Activity) Preconditions.checkNotNull(activityParam);
        return this;
      }

      @Override
      public P_2 build() {
        // Throws IllegalStateException when activity(...) was skipped; each successful call
        // creates a new ActivityComponentImpl.
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityComponentImpl(appComponent, activityRetainedComponent, activity);
      }
    }

    /**
     * Builds a fragment component that keeps the activity component it came from, so the
     * fragment's view-model factory comes from that activity.
     */
    private static final class FragmentBuilderImpl implements FragmentComponentBuilder {
      private final AppComponentImpl appComponent;

      private final ActivityRetainedComponentImpl activityRetainedComponent;

      private final ActivityComponentImpl activityComponentImpl;

      private Fragment fragment;

      private FragmentBuilderImpl(AppComponentImpl appComponentParam,
          ActivityRetainedComponentImpl activityRetainedComponentParam,
          ActivityComponentImpl activityComponentImplParam) {
        this.appComponent = appComponentParam;
        this.activityRetainedComponent = activityRetainedComponentParam;
        this.activityComponentImpl = activityComponentImplParam;
      }

      @Override
      public FragmentBuilderImpl fragment(Fragment fragmentParam) {
        // A null fragment fails here with NullPointerException.
        this.fragment = (Fragment) Preconditions.checkNotNull(fragmentParam);
        return this;
      }

      @Override
      public S_2 build() {
        // Throws IllegalStateException unless fragment(...) was called first.
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        return new FragmentComponentImpl(appComponent, activityRetainedComponent, activityComponentImpl, fragment);
      }
    }

    /**
     * Requires both a SavedStateHandle and a ViewModelLifecycle, and build() fails if either
     * setter was skipped. It carries the retained component so every view-model component built
     * from it shares that parent.
     */
    private static final class ViewModelBuilderImpl implements ViewModelComponentBuilder {
      private final AppComponentImpl appComponent;

      private final ActivityRetainedComponentImpl activityRetainedComponent;

      private SavedStateHandle savedStateHandle;

      private ViewModelLifecycle viewModelLifecycle;

      private ViewModelBuilderImpl(AppComponentImpl appComponentParam,
          ActivityRetainedComponentImpl activityRetainedComponentParam) {
        this.appComponent = appComponentParam;
        this.activityRetainedComponent = activityRetainedComponentParam;
      }

      @Override
      public ViewModelBuilderImpl savedStateHandle(SavedStateHandle savedStateHandleParam) {
        this.savedStateHandle = (SavedStateHandle) Preconditions.checkNotNull(savedStateHandleParam);
        return this;
      }

      @Override
      public ViewModelBuilderImpl viewModelLifecycle(ViewModelLifecycle viewModelLifecycleParam) {
        this.viewModelLifecycle = (ViewModelLifecycle) Preconditions.checkNotNull(viewModelLifecycleParam);
        return this;
      }

      @Override
      public V_2 build() {
        // Both requirements are checked before any construction, so a missing lifecycle is
        // reported even when the handle is set, and the reverse.
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
        // Each build creates fresh Ca.a_2 and Ea.i_2 module objects that belong to the new
        // ViewModelCImpl alone. Providers that read module or viewModelModule therefore do not
        // share results across view-model components.
        return new ViewModelCImpl(appComponent, activityRetainedComponent, new Ca.a_2(), new Ea.i_2(),
            savedStateHandle, viewModelLifecycle);
      }
    }

    /**
     * Builds the service-side injector, which needs only appComponent to reach provider0.
     */
    private static final class ServiceBuilderImpl implements ServiceComponentBuilder {
      private final AppComponentImpl appComponent;

      private Service service;

      private ServiceBuilderImpl(AppComponentImpl appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public ServiceBuilderImpl service(Service serviceParam) {
        // A null service fails here with NullPointerException.
        this.service = (Service) Preconditions.checkNotNull(serviceParam);
        return this;
      }

      @Override
      public T_2 build() {
        // Throws IllegalStateException unless service(...) was called.
        Preconditions.checkBuilderRequirement(service, Service.class);
        return new ServiceInjectorImpl(appComponent, service);
      }
    }

    /**
     * Retained component: it owns one cached ActivityRetainedLifecycle and passes itself to every
     * activity builder it creates.
     */
    private static final class ActivityRetainedComponentImpl extends Q_2 {
      private final AppComponentImpl appComponent;

      private final ActivityRetainedComponentImpl activityRetainedComponent = this;

      /**
       * DoubleCheck-wrapped, so every getActivityRetainedLifecycle() call on this component
       * returns the first lifecycle object obtained.
       */
      private Provider activityRetainedLifecycleProvider;

      private ActivityRetainedComponentImpl(AppComponentImpl appComponentParam,
          SavedStateHandleHolder lifecycleHandleParam) {
        this.appComponent = appComponentParam;
        initialize(lifecycleHandleParam);
      }

      /**
       * Builds the lifecycle provider once per retained component. Its SwitchingProvider receives
       * both the app component and this retained component, although case 0 reads neither.
       */
      @SuppressWarnings("unchecked")
      private void initialize(final SavedStateHandleHolder lifecycleHandleParam) {
        // Only id 0 exists for this component, and its get() returns ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle() through O5.a_2.a.
        // Any other id would throw in get().
        this.activityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider(appComponent, activityRetainedComponent, 0));
      }

      @Override
      public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) activityRetainedLifecycleProvider.get();
      }

      @Override
      public ActivityComponentBuilder activityComponentBuilder() {
        // Each call creates a new activity builder bound to this retained component and to the app
        // component.
        return new ActivityBuilderImpl(appComponent, activityRetainedComponent);
      }

      /**
       * Dispatches on id like the app-level SwitchingProvider but knows only id 0.
       */
      private static final class SwitchingProvider implements Provider {
        private final AppComponentImpl appComponent;

        private final ActivityRetainedComponentImpl activityRetainedComponent;

        private final int id;

        SwitchingProvider(AppComponentImpl appComponent,
            ActivityRetainedComponentImpl activityRetainedComponent, int id) {
          this.appComponent = appComponent;
          this.activityRetainedComponent = activityRetainedComponent;
          this.id = id;
        }

        @Override
        public Object get() {
          // Any id other than 0 throws AssertionError carrying the id; for example, id 1 fails on
          // its first get().
          switch (id) {
            case 0:
            return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

            default: throw new AssertionError(id);
          }
        }
      }
    }

    /**
     * View-model component. It holds per-component module objects, one SavedStateHandle and 101
     * providers with ids 0 to 100. Every provider listed in the view-model map is left unwrapped,
     * so each get() constructs a new view model. Every provider outside the map is
     * DoubleCheck-wrapped, so the repositories and helpers the view models need are built once per
     * component and shared.
     */
    private static final class ViewModelCImpl extends V_2 {
      private final AppComponentImpl appComponent;

      private final ActivityRetainedComponentImpl activityRetainedComponent;

      private final ViewModelCImpl viewModelCImpl = this;

      /**
       * The Ea.i_2 module from the builder. Thirteen cases (2, 5, 10, 19, 31, 34, 51, 55, 68, 75,
       * 78, 87 and 96) pass it as the first argument to an Ea factory method.
       */
      private final Ea.i_2 module;

      /**
       * One handle per component; each view model built here that takes a SavedStateHandle
       * receives this same object.
       */
      private final SavedStateHandle savedStateHandle;

      /**
       * The Ca.a_2 module; case 81 is the only reader.
       */
      private final Ca.a_2 viewModelModule;

      /**
       * provider0 to provider100 follow the ids of SwitchingProvider; initialize shows which are
       * wrapped in DoubleCheck.
       */
      private Provider provider0;

      private Provider provider1;

      private Provider provider2;

      private Provider provider3;

      private Provider provider4;

      private Provider provider5;

      private Provider provider6;

      private Provider provider7;

      private Provider provider8;

      /**
       * Raw provider for id 9, also wrapped by provider9. A direct get() here would build a
       * separate InstallmentRepository instead of the cached one.
       */
      private Provider switchingProvider9;

      private Provider provider9;

      private Provider provider10;

      private Provider provider11;

      private Provider provider12;

      private Provider provider13;

      private Provider provider14;

      /**
       * Raw provider for id 15; provider15 wraps the same object and caches its r9.b_2.
       */
      private Provider switchingProvider15;

      private Provider provider15;

      private Provider provider16;

      private Provider provider17;

      private Provider provider18;

      private Provider provider19;

      private Provider provider20;

      private Provider provider21;

      private Provider provider22;

      private Provider provider23;

      private Provider provider24;

      private Provider provider25;

      private Provider provider26;

      private Provider provider27;

      /**
       * Raw providers for ids 28 and 29 sit beside the cached ones. Cases 27, 56 to 59, 61 to 65
       * and 84 read provider28 (and several of them provider29), so they share one repository of
       * each kind per component.
       */
      private Provider switchingProvider28;

      private Provider provider28;

      private Provider switchingProvider29;

      private Provider provider29;

      private Provider provider30;

      private Provider provider31;

      private Provider provider32;

      private Provider provider33;

      private Provider provider34;

      private Provider provider35;

      private Provider provider36;

      private Provider provider37;

      private Provider provider38;

      private Provider provider39;

      private Provider provider40;

      private Provider provider41;

      private Provider provider42;

      private Provider provider43;

      private Provider provider44;

      private Provider provider45;

      private Provider provider46;

      private Provider provider47;

      private Provider provider48;

      private Provider provider49;

      private Provider switchingProvider50;

      private Provider provider50;

      private Provider provider51;

      private Provider provider52;

      private Provider provider53;

      private Provider provider54;

      private Provider provider55;

      private Provider provider56;

      private Provider provider57;

      private Provider provider58;

      private Provider provider59;

      private Provider provider60;

      private Provider provider61;

      private Provider provider62;

      private Provider provider63;

      private Provider provider64;

      private Provider provider65;

      private Provider provider66;

      private Provider switchingProvider67;

      private Provider provider67;

      private Provider provider68;

      private Provider provider69;

      private Provider provider70;

      private Provider provider71;

      private Provider provider72;

      private Provider provider73;

      private Provider provider74;

      private Provider provider75;

      private Provider provider76;

      private Provider provider77;

      private Provider provider78;

      private Provider provider79;

      private Provider provider80;

      private Provider provider81;

      private Provider provider82;

      private Provider provider83;

      private Provider provider84;

      private Provider provider85;

      private Provider provider86;

      private Provider provider87;

      private Provider provider88;

      private Provider provider89;

      private Provider provider90;

      private Provider provider91;

      private Provider provider92;

      private Provider provider93;

      private Provider provider94;

      private Provider provider95;

      private Provider provider96;

      private Provider provider97;

      private Provider provider98;

      private Provider provider99;

      private Provider provider100;

      /**
       * Creates a new i7.a_2 around the application context per call. Case 67 uses it, and since
       * provider67 is cached this happens once per component.
       */
      private i7.a_2 createI7Provider() {
        return new i7.a_2(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule));
      }

      /**
       * Creates a new o7.a_2 over the cached ApiService; it is used only inside createS9Provider.
       */
      private o7.a_2 createO7Provider() {
        return new o7.a_2((ApiService) appComponent.provider4.get());
      }

      /**
       * Builds a fresh s9.a_2 with a fresh o7.a_2. Case 16 calls this directly with no cache in
       * between, so each Pb.i_2 gets its own chain.
       */
      private s9.a_2 createS9Provider() {
        return new s9.a_2(createO7Provider());
      }

      /**
       * Each of these helpers wraps the app-level ApiService in a new object per call. Their
       * callers (cases 36, 38, 40, 42, 44, 46 and 72) sit behind cached providers, so in practice
       * each runs once per component.
       */
      private jc.a_2 createJcProvider() {
        return new jc.a_2((ApiService) appComponent.provider4.get());
      }

      private oc.a_2 createOcProvider() {
        return new oc.a_2((ApiService) appComponent.provider4.get());
      }

      private tc.c_2 createTcProvider() {
        return new tc.c_2((ApiService) appComponent.provider4.get());
      }

      private yc.a_2 createYcProvider() {
        return new yc.a_2((ApiService) appComponent.provider4.get());
      }

      private Dc.a_2 createDcProvider() {
        return new Dc.a_2((ApiService) appComponent.provider4.get());
      }

      private r7.a_2 createR7Provider() {
        return new r7.a_2((ApiService) appComponent.provider4.get());
      }

      private w7.a_2 createW7Provider() {
        return new w7.a_2((ApiService) appComponent.provider4.get());
      }

      /**
       * Assigns providers 0 to 93, and initialize2 assigns 94 to 100. Values are read only inside
       * get(), so the order here, such as 2 before 1 before 0, mirrors dependencies but is not
       * what makes construction work.
       */
      @SuppressWarnings("unchecked")
      private void initialize(final Ca.a_2 viewModelModuleParam, final Ea.i_2 moduleParam,
          final SavedStateHandle savedStateHandleParam, final ViewModelLifecycle lifecycleOwnerParam) {
        this.provider2 = DoubleCheck.provider(new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 2));
        this.provider1 = DoubleCheck.provider(new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 1));
        // Unwrapped, so each provider0.get() builds a new bb.E_2. Trace of the first call: case 0
        // asks provider1, case 1 asks provider2, and case 2 asks the app's provider4, which case 4
        // derives from the Retrofit of case 5, built from cases 6 to 8. Later calls reuse every
        // cached link and only the bb.E_2 is new.
        this.provider0 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 0);
        this.provider5 = DoubleCheck.provider(new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 5));
        this.provider4 = DoubleCheck.provider(new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 4));
        this.provider3 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 3);
        this.provider6 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 6);
        this.provider7 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 7);
        this.provider10 = DoubleCheck.provider(new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 10));
        // switchingProvider9 and provider9 share one SwitchingProvider. Cases 8 and 88 read
        // provider9, so an nb.D_2 and an InstallmentViewModel built in the same component use one
        // InstallmentRepository.
        this.provider9 = DoubleCheck.provider(switchingProvider9 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 9));
        this.provider8 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 8);
        this.provider11 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 11);
        this.provider12 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 12);
        this.provider13 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 13);
        this.provider15 = DoubleCheck.provider(switchingProvider15 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 15));
        this.provider14 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 14);
        this.provider16 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 16);
        this.provider19 = DoubleCheck.provider(new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 19));
        this.provider18 = DoubleCheck.provider(new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 18));
        this.provider17 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 17);
        this.provider20 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 20);
        this.provider21 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 21);
        this.provider22 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 22);
        this.provider23 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 23);
        this.provider24 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 24);
        this.provider25 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 25);
        this.provider26 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 26);
        // Both repository providers are cached per component, each built from the application
        // context on its first get().
        this.provider28 = DoubleCheck.provider(switchingProvider28 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 28));
        this.provider29 = DoubleCheck.provider(switchingProvider29 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 29));
        this.provider31 = DoubleCheck.provider(new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 31));
        this.provider30 = DoubleCheck.provider(new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 30));
        this.provider27 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 27);
        this.provider34 = DoubleCheck.provider(new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 34));
        this.provider33 = DoubleCheck.provider(new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 33));
        this.provider32 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 32);
        this.provider36 = DoubleCheck.provider(new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 36));
        this.provider35 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 35);
        this.provider38 = DoubleCheck.provider(new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 38));
        this.provider37 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 37);
        this.provider40 = DoubleCheck.provider(new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 40));
        this.provider39 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 39);
        this.provider42 = DoubleCheck.provider(new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 42));
        this.provider41 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 41);
        this.provider44 = DoubleCheck.provider(new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 44));
        this.provider43 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 43);
        this.provider46 = DoubleCheck.provider(new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 46));
        this.provider45 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 45);
        this.provider47 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 47);
        this.provider48 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 48);
        this.provider51 = DoubleCheck.provider(new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 51));
        this.provider50 = DoubleCheck.provider(switchingProvider50 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 50));
        this.provider49 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 49);
        this.provider52 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 52);
        this.provider55 = DoubleCheck.provider(new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 55));
        this.provider54 = DoubleCheck.provider(new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 54));
        this.provider53 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 53);
        this.provider56 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 56);
        this.provider57 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 57);
        this.provider58 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 58);
        this.provider59 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 59);
        this.provider60 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 60);
        this.provider61 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 61);
        this.provider62 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 62);
        this.provider63 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 63);
        this.provider64 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 64);
        this.provider65 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 65);
        this.provider68 = DoubleCheck.provider(new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 68));
        this.provider67 = DoubleCheck.provider(switchingProvider67 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 67));
        this.provider66 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 66);
        this.provider69 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 69);
        this.provider70 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 70);
        this.provider72 = DoubleCheck.provider(new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 72));
        this.provider71 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 71);
        this.provider75 = DoubleCheck.provider(new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 75));
        this.provider74 = DoubleCheck.provider(new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 74));
        this.provider73 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 73);
        this.provider78 = DoubleCheck.provider(new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 78));
        this.provider77 = DoubleCheck.provider(new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 77));
        this.provider76 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 76);
        this.provider81 = DoubleCheck.provider(new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 81));
        this.provider80 = DoubleCheck.provider(new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 80));
        this.provider79 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 79);
        this.provider82 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 82);
        this.provider83 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 83);
        this.provider84 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 84);
        this.provider87 = DoubleCheck.provider(new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 87));
        this.provider86 = DoubleCheck.provider(new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 86));
        this.provider85 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 85);
        this.provider88 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 88);
        this.provider89 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 89);
        this.provider90 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 90);
        this.provider91 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 91);
        this.provider92 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 92);
        this.provider93 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 93);
      }

      /**
       * Handles ids 94 to 100 after initialize. The constructor calls both methods, so all 101
       * fields are set before getHiltViewModelMap can read them.
       */
      @SuppressWarnings("unchecked")
      private void initialize2(final Ca.a_2 viewModelModuleParam, final Ea.i_2 moduleParam,
          final SavedStateHandle savedStateHandleParam, final ViewModelLifecycle lifecycleOwnerParam) {
        this.provider96 = DoubleCheck.provider(new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 96));
        this.provider95 = DoubleCheck.provider(new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 95));
        this.provider94 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 94);
        this.provider97 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 97);
        this.provider98 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 98);
        this.provider99 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 99);
        this.provider100 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 100);
      }

      /**
       * The fields read by SwitchingProvider are assigned first. The providers capture
       * viewModelCImpl and read module, savedStateHandle and viewModelModule later, inside get().
       */
      private ViewModelCImpl(AppComponentImpl appComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl, Ca.a_2 viewModelModuleParam,
          Ea.i_2 moduleParam, SavedStateHandle savedStateHandleParam, ViewModelLifecycle lifecycleOwnerParam) {
        this.appComponent = appComponentImpl;
        this.activityRetainedComponent = activityRetainedComponentImpl;
        this.module = moduleParam;
        this.savedStateHandle = savedStateHandleParam;
        this.viewModelModule = viewModelModuleParam;
        initialize(viewModelModuleParam, moduleParam, savedStateHandleParam, lifecycleOwnerParam);
        initialize2(viewModelModuleParam, moduleParam, savedStateHandleParam, lifecycleOwnerParam);
      }

      @Override
      public Map getHiltViewModelMap() {
        // Maps 63 class-name strings to the unwrapped view-model providers, matching the expected
        // size of 63. Adding a view model needs a key in ViewModelClassNames, a provider and an
        // entry here; Guava's builder throws IllegalArgumentException on a duplicate key when
        // build() runs. Each call builds a new map but reuses the same provider objects.
        return LazyClassKeyMap.of(ImmutableMap.<String, Object>builderWithExpectedSize(63).put(ViewModelClassNames.BB_E, provider0).put(ViewModelClassNames.MB_A, provider3).put(ViewModelClassNames.YB_Z, provider6).put(ViewModelClassNames.MB_J, provider7).put(ViewModelClassNames.NB_D, provider8).put(ViewModelClassNames.SJW_CORE_MONKEYSPHONE_UI_SCREEN_CONTACT_C, provider11)
            .put(ViewModelClassNames.QB_K, provider12).put(ViewModelClassNames.QB_S, provider13).put(ViewModelClassNames.VB_U, provider14).put(ViewModelClassNames.PB_I, provider16).put(ViewModelClassNames.TB_R, provider17).put(ViewModelClassNames.VB_Z, provider20).put(ViewModelClassNames.YB_L, provider21).put(ViewModelClassNames.XB_Z, provider22)
            .put(ViewModelClassNames.ZB_I, provider23).put(ViewModelClassNames.SB_M, provider24).put(ViewModelClassNames.AC_J, provider25).put(ViewModelClassNames.UB_X, provider26).put(ViewModelClassNames.RD_Y, provider27).put(ViewModelClassNames.EC_D, provider32).put(ViewModelClassNames.LC_D, provider35).put(ViewModelClassNames.QC_E, provider37)
            .put(ViewModelClassNames.VC_K, provider39).put(ViewModelClassNames.AC_E, provider41).put(ViewModelClassNames.FC_E, provider43).put(ViewModelClassNames.KC_G, provider45).put(ViewModelClassNames.LC_F, provider47).put(ViewModelClassNames.JC_M, provider48).put(ViewModelClassNames.XD_A, provider49)
            .put(ViewModelClassNames.ED_D, provider52).put(ViewModelClassNames.GD_S, provider53).put(ViewModelClassNames.MD_O, provider56).put(ViewModelClassNames.JD_O, provider57).put(ViewModelClassNames.LD_B, provider58).put(ViewModelClassNames.OD_P, provider59).put(ViewModelClassNames.OD_W0, provider60)
            .put(ViewModelClassNames.KD_J, provider61).put(ViewModelClassNames.LD_E0, provider62).put(ViewModelClassNames.HD_I, provider63).put(ViewModelClassNames.UD_Y, provider64).put(ViewModelClassNames.QD_V, provider65).put(ViewModelClassNames.SJW_CORE_MONKEYSPHONE_UI_SCREEN_DETAILMOBILE_C0, provider66).put(ViewModelClassNames.YD_I, provider69)
            .put(ViewModelClassNames.KB_B, provider70).put(ViewModelClassNames.CC_I, provider71).put(ViewModelClassNames.ND_E, provider73).put(ViewModelClassNames.PD_U, provider76).put(ViewModelClassNames.RD_B0, provider79).put(ViewModelClassNames.SJW_CORE_MONKEYSPHONE_UI_SCREEN_RECORDER_SAVE_C, provider82).put(ViewModelClassNames.QD_N, provider83)
            .put(ViewModelClassNames.VD_B, provider84).put(ViewModelClassNames.YD_S, provider85).put(ViewModelClassNames.EB_Q, provider88).put(ViewModelClassNames.DB_A, provider89).put(ViewModelClassNames.DB_J, provider90).put(ViewModelClassNames.LB_E, provider91).put(ViewModelClassNames.SJW_CORE_MONKEYSPHONE_UI_SCREEN_SUPPORTPRICECHANGE_C, provider92)
            .put(ViewModelClassNames.FE_M, provider93).put(ViewModelClassNames.GE_Y, provider94).put(ViewModelClassNames.HE_U, provider97).put(ViewModelClassNames.KE_I, provider98).put(ViewModelClassNames.ME_N, provider99).put(ViewModelClassNames.OE_A, provider100).build());
      }

      @Override
      public Map getHiltViewModelAssistedMap() {
        // No assisted view models: an empty immutable map on each call.
        return ImmutableMap.of();
      }

      /**
       * Holds the three component references and an id; get() picks the construction. It reads
       * sibling providers through viewModelCImpl and app-level ones through appComponent, and each
       * read is cast, so a provider returning an unexpected type throws ClassCastException at that
       * cast.
       */
      private static final class SwitchingProvider implements Provider {
        private final AppComponentImpl appComponent;

        private final ActivityRetainedComponentImpl activityRetainedComponent;

        private final ViewModelCImpl viewModelCImpl;

        private final int id;

        SwitchingProvider(AppComponentImpl appComponent,
            ActivityRetainedComponentImpl activityRetainedComponent,
            ViewModelCImpl viewModelCImpl, int id) {
          this.appComponent = appComponent;
          this.activityRetainedComponent = activityRetainedComponent;
          this.viewModelCImpl = viewModelCImpl;
          this.id = id;
        }

        /**
         * Covers ids 0 to 99, each of which has a case.
         */
        private Object createUnderHundred() {
          switch (id) {
            case 0:
            // New bb.E_2 per call, combining the cached k9.a_2 with this component's handle.
            return new bb.E_2((k9.a_2) viewModelCImpl.provider1.get(), viewModelCImpl.savedStateHandle);

            case 1:
            return Ia.k_2.a((g7.a_2) viewModelCImpl.provider2.get());

            case 2:
            // Cached through provider2, so the module and the app's ApiService pass to Ea.j_2.a
            // once per component.
            return Ea.j_2.a(viewModelCImpl.module, (ApiService) appComponent.provider4.get());

            case 3:
            // Cases 3, 6 and 7 all read the cached provider4, so an mb.a_2, a yb.z_2 and an mb.j_2
            // built in one component share one n9.a_2.
            return new mb.a_2(viewModelCImpl.savedStateHandle, (n9.a_2) viewModelCImpl.provider4.get());

            case 4:
            return Ia.l_2.a((k7.a_2) viewModelCImpl.provider5.get());

            case 5:
            return Ea.l_2.a(viewModelCImpl.module, (ApiService) appComponent.provider4.get());

            case 6:
            // yb.z_2 also takes the app's u9.a_2 from provider9, which case 9 builds over the
            // FirebaseRemoteConfig of case 10.
            return new yb.z_2(viewModelCImpl.savedStateHandle, (u9.a_2) appComponent.provider9.get(), (n9.a_2) viewModelCImpl.provider4.get());

            case 7:
            return new mb.j_2(viewModelCImpl.savedStateHandle, (n9.a_2) viewModelCImpl.provider4.get());

            case 8:
            return new nb.D_2((InstallmentRepository) viewModelCImpl.provider9.get());

            case 9:
            // Reads the context held by appModule; cached through provider9 and reached by cases 8
            // and 88.
            return new InstallmentRepository(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule));

            case 10:
            return Ea.t_2.a(viewModelCImpl.module, (ApiService) appComponent.provider4.get());

            case 11:
            // Takes the app's provider11, an o9.a_2 built once per app component from case 11 and
            // its ApiService-based provider12, so every view-model component's c_2 shares it.
            return new sjw.core.monkeysphone.ui.screen.contact.c_2((o9.a_2) appComponent.provider11.get(), viewModelCImpl.savedStateHandle);

            case 12:
            // Cases 12 and 13 both take the app's cached E9.a_2 from provider13, each with this
            // component's handle.
            return new qb.k_2((E9.a_2) appComponent.provider13.get(), viewModelCImpl.savedStateHandle);

            case 13:
            return new qb.S_2((E9.a_2) appComponent.provider13.get(), viewModelCImpl.savedStateHandle);

            case 14:
            return new vb.u_2((r9.a_2) viewModelCImpl.provider15.get());

            case 15:
            // r9.b_2 receives the app's provider15, the same n7.a_2 that app case 13 passes to
            // Ia.f_2.a.
            return new r9.b_2((n7.a_2) appComponent.provider15.get());

            case 16:
            // No cached provider in between: createS9Provider builds a new s9.a_2 and o7.a_2 for
            // each Pb.i_2.
            return new Pb.i_2(viewModelCImpl.createS9Provider(), viewModelCImpl.savedStateHandle);

            case 17:
            // provider18 is cached, so the view models of cases 17, 20 to 26 and 63 built in one
            // component share one t9.a_2. Case 18 obtains it through Ia n_2.a from provider19,
            // which comes from the module and ApiService.
            return new r_2((t9.a_2) viewModelCImpl.provider18.get());

            case 18:
            return n_2.a((p7.a_2) viewModelCImpl.provider19.get());

            case 19:
            return Ea.n_2.a(viewModelCImpl.module, (ApiService) appComponent.provider4.get());

            case 20:
            return new Vb.z_2((t9.a_2) viewModelCImpl.provider18.get(), viewModelCImpl.savedStateHandle);

            case 21:
            return new Yb.l_2((t9.a_2) viewModelCImpl.provider18.get(), viewModelCImpl.savedStateHandle);

            case 22:
            // Xb.z_2 also takes the app-wide BillingData, the object billingData() returns.
            return new Xb.z_2((t9.a_2) viewModelCImpl.provider18.get(), (BillingData) appComponent.provider0.get());

            case 23:
            return new Zb.i_2((t9.a_2) viewModelCImpl.provider18.get());

            case 24:
            return new m_2((t9.a_2) viewModelCImpl.provider18.get());

            case 25:
            return new ac.J_2((t9.a_2) viewModelCImpl.provider18.get());

            case 26:
            return new Ub.x_2((t9.a_2) viewModelCImpl.provider18.get());

            case 27:
            // rd.y_2 draws on both repositories, the cached q9.a_2, the app's J7.b_2 from app
            // cases 21 to 23 and the app's u9.a_2. Case 84 uses the same first three.
            return new rd.y_2((McareRepository) viewModelCImpl.provider28.get(), (LedgerRepository) viewModelCImpl.provider29.get(), (q9.a_2) viewModelCImpl.provider30.get(),
                (J7.b_2) appComponent.provider21.get(), (u9.a_2) appComponent.provider9.get(), viewModelCImpl.savedStateHandle);

            case 28:
            // Cached per component through provider28 and built from the context held by
            // appModule.
            return new McareRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule));

            case 29:
            return new LedgerRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule));

            case 30:
            return Ia.m_2.a((m7.a_2) viewModelCImpl.provider31.get());

            case 31:
            // Two app-level values feed this: provider18 cast to String, built by Ga.g_2.a(), and
            // provider19 cast to Y8.b_2, built from the Retrofit of app case 20.
            return Ea.m_2.a(viewModelCImpl.module, (String) appComponent.provider18.get(), (Y8.b_2) appComponent.provider19.get());

            case 32:
            return new ec.d_2((z9.a_2) viewModelCImpl.provider33.get());

            case 33:
            return Ia.v_2.a((v7.a_2) viewModelCImpl.provider34.get());

            case 34:
            return Ea.q_2.a(viewModelCImpl.module, (ApiService) appComponent.provider4.get());

            case 35:
            // lc.d_2 gets the cached jc.b_2 of case 36, so one per component.
            return new lc.d_2((jc.b_2) viewModelCImpl.provider36.get(), viewModelCImpl.savedStateHandle);

            case 36:
            return Ia.o_2.a(viewModelCImpl.createJcProvider());

            case 37:
            return new qc.e_2((oc.b_2) viewModelCImpl.provider38.get(), viewModelCImpl.savedStateHandle);

            case 38:
            return Ia.p_2.a(viewModelCImpl.createOcProvider());

            case 39:
            // vc.k_2 mixes inputs: the cached tc.d_2 of this component, the app's tc.a_2 from app
            // case 24, the shared BillingData and the handle.
            return new vc.k_2((tc.d_2) viewModelCImpl.provider40.get(), (tc.a_2) appComponent.provider24.get(), (BillingData) appComponent.provider0.get(),
                viewModelCImpl.savedStateHandle);

            case 40:
            return Ia.q_2.a(viewModelCImpl.createTcProvider());

            case 41:
            return new Ac.e_2((yc.b_2) viewModelCImpl.provider42.get(), viewModelCImpl.savedStateHandle);

            case 42:
            return Ia.r_2.a(viewModelCImpl.createYcProvider());

            case 43:
            return new Fc.e_2((Dc.b_2) viewModelCImpl.provider44.get(), viewModelCImpl.savedStateHandle);

            case 44:
            return s_2.a(viewModelCImpl.createDcProvider());

            case 45:
            // Cases 45, 47 and 48 share the cached v9.a_2 of provider46; 45 and 48 also take
            // BillingData, with the handle in a different argument position.
            return new Kc.g_2((v9.a_2) viewModelCImpl.provider46.get(), viewModelCImpl.savedStateHandle, (BillingData) appComponent.provider0.get());

            case 46:
            return Ia.t_2.a(viewModelCImpl.createR7Provider());

            case 47:
            return new Lc.F_2((v9.a_2) viewModelCImpl.provider46.get(), viewModelCImpl.savedStateHandle);

            case 48:
            return new Jc.M_2((v9.a_2) viewModelCImpl.provider46.get(), (BillingData) appComponent.provider0.get(), viewModelCImpl.savedStateHandle);

            case 49:
            // xd.A_2 gets provider50's cached w9.b_2, itself built over the s7.a_2 of provider51.
            return new xd.A_2((w9.a_2) viewModelCImpl.provider50.get(), viewModelCImpl.savedStateHandle);

            case 50:
            return new w9.b_2((s7.a_2) viewModelCImpl.provider51.get());

            case 51:
            return Ea.o_2.a(viewModelCImpl.module, (ApiService) appComponent.provider4.get());

            case 52:
            // getRepositoryOwner builds a new Zc.b_2 and Yc.a_2 for each ed.D_2.
            return new ed.D_2(appComponent.getRepositoryOwner(), viewModelCImpl.savedStateHandle);

            case 53:
            // gd.s_2 receives the cached x9.a_2 of provider54, built once from provider55.
            return new gd.s_2((x9.a_2) viewModelCImpl.provider54.get(), viewModelCImpl.savedStateHandle);

            case 54:
            return Ia.u_2.a((t7.a_2) viewModelCImpl.provider55.get());

            case 55:
            return Ea.p_2.a(viewModelCImpl.module, (ApiService) appComponent.provider4.get());

            case 56:
            // Cases 56 to 65 share view-model providers 28 and 29, and several of them also read
            // the application object through ApplicationContextModule_ProvideContextFactory.provideContext(appModule).
            return new md.o_2((LedgerRepository) viewModelCImpl.provider29.get(), (McareRepository) viewModelCImpl.provider28.get(), ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule));

            case 57:
            return new jd.o_2((LedgerRepository) viewModelCImpl.provider29.get(), (McareRepository) viewModelCImpl.provider28.get(), (G9.a_2) appComponent.provider2.get(),
                ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule));

            case 58:
            return new SettlementListViewModel((LedgerRepository) viewModelCImpl.provider29.get(), (McareRepository) viewModelCImpl.provider28.get(), ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule));

            case 59:
            return new od.p_2((McareRepository) viewModelCImpl.provider28.get(), viewModelCImpl.savedStateHandle, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule));

            case 60:
            // JoinViewModel takes the Application from provideApplication rather than a Context,
            // plus the handle.
            return new JoinViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.appModule), viewModelCImpl.savedStateHandle);

            case 61:
            return new kd.j_2((McareRepository) viewModelCImpl.provider28.get());

            case 62:
            // SettlementViewModel takes only the cached McareRepository.
            return new SettlementViewModel((McareRepository) viewModelCImpl.provider28.get());

            case 63:
            // hd.I_2 takes six inputs from three places: both repositories and t9.a_2 cached in
            // this component, u9.a_2 and BillingData from the app component, and the application
            // context.
            return new hd.I_2((McareRepository) viewModelCImpl.provider28.get(), (u9.a_2) appComponent.provider9.get(), (LedgerRepository) viewModelCImpl.provider29.get(),
                (t9.a_2) viewModelCImpl.provider18.get(), (BillingData) appComponent.provider0.get(), ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule));

            case 64:
            return new ud.y_2((McareRepository) viewModelCImpl.provider28.get(), ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule), viewModelCImpl.savedStateHandle,
                (BillingData) appComponent.provider0.get());

            case 65:
            return new qd.v_2((McareRepository) viewModelCImpl.provider28.get(), ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule));

            case 66:
            // DetailPresenter is built from the Application alone and is keyed in the map under
            // its own class name.
            return new DetailPresenter(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.appModule));

            case 67:
            // Cached through provider67; case 99 reads the same m9.b_2.
            return new m9.b_2((j7.a_2) viewModelCImpl.provider68.get(), viewModelCImpl.createI7Provider());

            case 68:
            return Ea.k_2.a(viewModelCImpl.module, (ApiService) appComponent.provider4.get());

            case 69:
            // appComponent.serverTimeApi() builds a new ServerTimeApi on each call, so every yd.i_2 receives its own
            // instance.
            return new yd.i_2(appComponent.serverTimeApi());

            case 70:
            // kb.b_2 needs only the handle.
            return new kb.b_2(viewModelCImpl.savedStateHandle);

            case 71:
            // cc.I_2 reads the cached B9.a_2 from provider72, which wraps a new w7.a_2 once per
            // component.
            return new cc.I_2((B9.a_2) viewModelCImpl.provider72.get(), viewModelCImpl.savedStateHandle);

            case 72:
            return Ia.w_2.a(viewModelCImpl.createW7Provider());

            case 73:
            // Nd.e_2 joins the cached C9.b_2 with two app-level values, p9.a_2 from app case 25
            // and N9.b_2 from app case 27; case 94 takes the same two app values.
            return new Nd.e_2((C9.b_2) viewModelCImpl.provider74.get(), (p9.a_2) appComponent.provider25.get(), (N9.b_2) appComponent.provider27.get());

            case 74:
            return Ia.x_2.a((x7.a_2) viewModelCImpl.provider75.get());

            case 75:
            return Ea.r_2.a(viewModelCImpl.module, (ApiService) appComponent.provider4.get());

            case 76:
            // ReceiptRequestViewModel uses the cached ReceiptRepository of provider77, built from
            // the application context.
            return new ReceiptRequestViewModel((ReceiptRepository) viewModelCImpl.provider77.get(), viewModelCImpl.savedStateHandle);

            case 77:
            return new ReceiptRepository(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule));

            case 78:
            return Ea.v_2.a(viewModelCImpl.module, (ApiService) appComponent.provider4.get());

            case 79:
            // Cases 79, 82 and 83 share the cached D9.a_2 of provider80, which Ia.y_2.a builds
            // from the value of case 81.
            return new Rd.b0_2((D9.a_2) viewModelCImpl.provider80.get());

            case 80:
            return Ia.y_2.a((y7.a_2) viewModelCImpl.provider81.get());

            case 81:
            // This case reads viewModelModule, the Ca.a_2 created in ViewModelBuilderImpl.build(),
            // together with the app-wide provider29 cast to CoroutineDispatcher.
            return Ca.b_2.a(viewModelCImpl.viewModelModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule), (CoroutineDispatcher) appComponent.provider29.get());

            // The recorder.save c_2 also takes the app-wide dispatcher from provider29, the same
            // one case 81 passes to Ca.b_2.a.
            case 82:
            return new sjw.core.monkeysphone.ui.screen.recorder.save.c_2((D9.a_2) viewModelCImpl.provider80.get(),
                (CoroutineDispatcher) appComponent.provider29.get(), viewModelCImpl.savedStateHandle);

            case 83:
            return new Qd.n_2((D9.a_2) viewModelCImpl.provider80.get(), viewModelCImpl.savedStateHandle);

            case 84:
            // vd.B_2 takes the same repositories and q9.a_2 as case 27, plus the handle and the
            // context.
            return new vd.B_2((McareRepository) viewModelCImpl.provider28.get(), (LedgerRepository) viewModelCImpl.provider29.get(), (q9.a_2) viewModelCImpl.provider30.get(),
                viewModelCImpl.savedStateHandle, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule));

            case 85:
            // Yd.s_2 reads the cached F9.a_2 of provider86, built once from provider87.
            return new Yd.s_2((F9.a_2) viewModelCImpl.provider86.get(), viewModelCImpl.savedStateHandle);

            case 86:
            return Ia.z_2.a((A7.a_2) viewModelCImpl.provider87.get());

            case 87:
            return Ea.s_2.a(viewModelCImpl.module, (ApiService) appComponent.provider4.get());

            case 88:
            // Same InstallmentRepository as case 8 within this component.
            return new InstallmentViewModel((InstallmentRepository) viewModelCImpl.provider9.get(), viewModelCImpl.savedStateHandle);

            case 89:
            // The I9.b_2 comes from the app's provider30, so all view-model components share it.
            return new app.stopdialog.A_2((I9.a_2) appComponent.provider30.get(), viewModelCImpl.savedStateHandle);

            case 90:
            // StopScheduleViewModel and SupportPriceChangeViewModel (case 92) take no arguments,
            // so each get() simply constructs a new one.
            return new StopScheduleViewModel();

            case 91:
            // Cases 91, 93, 94, 97 and 98 share the app's L9.a_2 from provider31.
            return new lb.e_2((L9.a_2) appComponent.provider31.get(), viewModelCImpl.savedStateHandle);

            case 92:
            return new SupportPriceChangeViewModel();

            case 93:
            return new fe.m_2((L9.a_2) appComponent.provider31.get());

            case 94:
            // ge.y_2 has the widest inputs here: four app-level values (L9.a_2, p9.a_2, N9.b_2,
            // u9.a_2), the cached J9.a_2 of provider95 and the handle.
            return new ge.y_2((L9.a_2) appComponent.provider31.get(), (p9.a_2) appComponent.provider25.get(), (N9.b_2) appComponent.provider27.get(),
                (J9.a_2) viewModelCImpl.provider95.get(), (u9.a_2) appComponent.provider9.get(), viewModelCImpl.savedStateHandle);

            case 95:
            return Ia.A_2.a((E7.a_2) viewModelCImpl.provider96.get());

            case 96:
            return Ea.u_2.a(viewModelCImpl.module, (ApiService) appComponent.provider4.get());

            case 97:
            return new he.u_2((L9.a_2) appComponent.provider31.get());

            case 98:
            return new ke.i_2((L9.a_2) appComponent.provider31.get(), viewModelCImpl.savedStateHandle);

            case 99:
            // provider67 is read only here, so this is the one view model that uses the m9.b_2
            // built from j7.a_2 and i7.a_2.
            return new me.n_2((m9.a_2) viewModelCImpl.provider67.get());

            // Unreachable for ids 0 to 99; reached by ids from -99 to -1, whose id / 100 is 0.
            default: throw new AssertionError(id);
          }
        }

        /**
         * Only id 100 is valid; any other id in the 100 to 199 block throws AssertionError.
         */
        private Object createFromHundred() {
          if (id != 100) {
            throw new AssertionError(id);
          }
          // oe.a_2 takes the app's cached M9.a_2 from provider33.
          return new oe.a_2((M9.a_2) appComponent.provider33.get());
        }

        // Ids are handled in blocks of one hundred.
        @Override
        public Object get() {
          // Integer division picks the block. Id 57 gives 0 and goes to createUnderHundred, id 100
          // gives 1 and goes to createFromHundred, and id 250 gives 2 and throws. Java truncates
          // toward zero, so id -5 also gives 0 and then fails in the switch default.
          int block = id / 100;
          if (block != 0) {
            if (block != 1) {
              throw new AssertionError(id);
            }
            return createFromHundred();
          }
          return createUnderHundred();
        }
      }

      /**
       * Fully qualified class names used as view-model map keys. Each string has to equal the name
       * of the class its provider builds, since lookups by Class go by name; ActivityClassNames
       * repeats the same strings for the key map.
       */
      private abstract static class ViewModelClassNames {
        static String RD_Y = "rd.y_2";

        static String ND_E = "Nd.e_2";

        static String ZB_I = "Zb.i_2";

        static String PB_I = "Pb.i_2";

        static String SJW_CORE_MONKEYSPHONE_UI_SCREEN_DETAILMOBILE_C0 = "app.core.monkeysphone.ui.screen.detailmobile.DetailPresenter";

        static String YD_S = "Yd.s_2";

        static String FE_M = "fe.m_2";

        static String NB_D = "nb.D_2";

        static String YB_Z = "yb.z_2";

        static String XB_Z = "Xb.z_2";

        static String HD_I = "hd.I_2";

        static String ED_D = "ed.D_2";

        static String KD_J = "kd.j_2";

        static String VC_K = "vc.k_2";

        static String VB_U = "vb.u_2";

        static String LC_D = "lc.d_2";

        static String SJW_CORE_MONKEYSPHONE_UI_SCREEN_RECORDER_SAVE_C = "sjw.core.monkeysphone.ui.screen.recorder.save.c_2";

        static String SJW_CORE_MONKEYSPHONE_UI_SCREEN_SUPPORTPRICECHANGE_C = "sjw.core.monkeysphone.ui.screen.supportpricechange.SupportPriceChangeViewModel";

        static String YB_L = "Yb.l_2";

        static String BB_E = "bb.E_2";

        static String RD_B0 = "Rd.b0_2";

        static String QD_N = "Qd.n_2";

        static String QB_K = "qb.k_2";

        static String EC_D = "ec.d_2";

        static String VD_B = "vd.B_2";

        static String DB_J = "app.stopdialog.StopScheduleViewModel";

        static String MD_O = "md.o_2";

        static String AC_E = "Ac.e_2";

        static String OD_P = "od.p_2";

        static String PD_U = "app.payment.receipt.ReceiptRequestViewModel";

        static String OE_A = "oe.a_2";

        static String MB_J = "mb.j_2";

        static String LB_E = "lb.e_2";

        static String JC_M = "Jc.M_2";

        static String UB_X = "Ub.x_2";

        static String LC_F = "Lc.F_2";

        static String MB_A = "mb.a_2";

        static String DB_A = "app.stopdialog.A_2";

        static String SB_M = "Sb.m_2";

        static String OD_W0 = "app.join.form.JoinViewModel";

        static String UD_Y = "ud.y_2";

        static String QB_S = "qb.S_2";

        static String KB_B = "kb.b_2";

        static String FC_E = "Fc.e_2";

        static String GD_S = "gd.s_2";

        static String GE_Y = "ge.y_2";

        static String LD_E0 = "app.mcare.settlement.SettlementViewModel";

        static String ME_N = "me.n_2";

        static String YD_I = "yd.i_2";

        static String XD_A = "xd.A_2";

        static String QC_E = "qc.e_2";

        static String HE_U = "he.u_2";

        static String AC_J = "ac.J_2";

        static String LD_B = "app.mcare.settlement.SettlementListViewModel";

        static String SJW_CORE_MONKEYSPHONE_UI_SCREEN_CONTACT_C = "sjw.core.monkeysphone.ui.screen.contact.c_2";

        static String VB_Z = "Vb.z_2";

        static String EB_Q = "dialog.installment.InstallmentViewModel";

        static String TB_R = "Tb.r_2";

        static String CC_I = "cc.I_2";

        static String QD_V = "qd.v_2";

        static String KC_G = "Kc.g_2";

        static String JD_O = "jd.o_2";

        static String KE_I = "ke.i_2";
      }
    }

    /**
     * Activity component: it supplies view-model builders bound to the retained component and sets
     * fields on five activity types.
     */
    private static final class ActivityComponentImpl extends P_2 {
      private final AppComponentImpl appComponent;

      private final ActivityRetainedComponentImpl activityRetainedComponent;

      private final ActivityComponentImpl activityComponentImpl = this;

      /**
       * The activity is required by the builder but this component does not keep it.
       */
      private ActivityComponentImpl(AppComponentImpl appComponent,
          ActivityRetainedComponentImpl activityRetainedComponent, Activity activity) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
      }

      @Override
      public ViewModelComponentBuilder getViewModelComponentBuilder() {
        // New builder per call; every view-model component it builds shares this activity's
        // retained component.
        return new ViewModelBuilderImpl(appComponent, activityRetainedComponent);
      }

      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        // Passes itself so fragment components reach this activity's factory.
        return new FragmentBuilderImpl(appComponent, activityRetainedComponent, activityComponentImpl);
      }

      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Combines the key map with one ViewModelBuilderImpl for the Hilt factory; both are fresh
        // on each call, while the providers behind them are not.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelBuilderImpl(appComponent, activityRetainedComponent));
      }

      @Override
      public void inject(MobileDetailActivity mobileDetailActivity) {
        // MobileDetailActivity receives ApiService and BillingData through injectMobileDetail.
        injectMobileDetail(mobileDetailActivity);
      }

      /**
       * The inject methods with empty bodies leave their activities unchanged; only
       * MobileDetailActivity, MainActivity, CableDetailActivity, ActCompareTotal and
       * NoticeActivity get values set here.
       */
      @Override
      public void inject(ContactActivity contactActivity) {
      }

      @Override
      public void inject(SplashActivity splashActivity) {
      }

      @Override
      public void inject(SupportPriceChangeActivity supportPriceChangeActivity) {
      }

      @Override
      public void inject(SettingActivity settingActivity) {
      }

      @Override
      public void inject(RecorderSaveActivity recorderSaveActivity) {
      }

      @Override
      public void inject(RankingActivity rankingActivity) {
      }

      @Override
      public void inject(PushActivity pushActivity) {
      }

      @Override
      public void inject(ActCompareYogum actCompareYogum) {
      }

      @Override
      public void injectMainActivity(MainActivity mainActivity) {
        // MainActivity is injected through injectMainActivity rather than an inject overload, and
        // receives the shared BillingData.
        injectMain(mainActivity);
      }

      @Override
      public void inject(CableDetailActivity cableDetailActivity) {
        injectCableDetail(cableDetailActivity);
      }

      @Override
      public void inject(ActCompareSpec actCompareSpec) {
      }

      @Override
      public void inject(ActCompareTotal actCompareTotal) {
        injectCompareTotal(actCompareTotal);
      }

      @Override
      public void inject(LoginActivity loginActivity) {
      }

      @Override
      public void inject(RecorderMenuContainerActivity recorderMenuContainerActivity) {
      }

      @Override
      public void inject(NoticeActivity noticeActivity) {
        injectNotice(noticeActivity);
      }

      @Override
      public void inject(FindEmailPasswordActivity findEmailPasswordActivity) {
      }

      @Override
      public Map getViewModelKeys() {
        // Pairs each of the 63 class-name keys, the same strings as in getHiltViewModelMap, with
        // the Boolean returned by a per-class a() method; the expected size is 63.
        return LazyClassKeyMap.of(ImmutableMap.<String, Boolean>builderWithExpectedSize(63).put(ActivityClassNames.BB_E, bb.F_2.a()).put(ActivityClassNames.MB_A, mb.b_2.a()).put(ActivityClassNames.YB_Z, yb.A_2.a())
            .put(ActivityClassNames.MB_J, mb.k_2.a()).put(ActivityClassNames.NB_D, nb.E_2.a()).put(ActivityClassNames.SJW_CORE_MONKEYSPHONE_UI_SCREEN_CONTACT_C, ob.v_2.a()).put(ActivityClassNames.QB_K, qb.l_2.a())
            .put(ActivityClassNames.QB_S, qb.T_2.a()).put(ActivityClassNames.VB_U, vb.v_2.a()).put(ActivityClassNames.PB_I, Pb.j_2.a()).put(ActivityClassNames.TB_R, Tb.s_2.a())
            .put(ActivityClassNames.VB_Z, Vb.A_2.a()).put(ActivityClassNames.YB_L, Yb.m_2.a()).put(ActivityClassNames.XB_Z, Xb.A_2.a()).put(ActivityClassNames.ZB_I, Zb.j_2.a())
            .put(ActivityClassNames.SB_M, Sb.n_2.a()).put(ActivityClassNames.AC_J, ac.K_2.a()).put(ActivityClassNames.UB_X, Ub.y_2.a()).put(ActivityClassNames.RD_Y, rd.z_2.a())
            .put(ActivityClassNames.EC_D, ec.e_2.a()).put(ActivityClassNames.LC_D, lc.e_2.a()).put(ActivityClassNames.QC_E, qc.f_2.a()).put(ActivityClassNames.VC_K, vc.l_2.a())
            .put(ActivityClassNames.AC_E, Ac.f_2.a()).put(ActivityClassNames.FC_E, Fc.f_2.a()).put(ActivityClassNames.KC_G, Kc.h_2.a()).put(ActivityClassNames.LC_F, Lc.G_2.a())
            .put(ActivityClassNames.JC_M, Jc.N_2.a()).put(ActivityClassNames.XD_A, xd.B_2.a()).put(ActivityClassNames.ED_D, ed.E_2.a()).put(ActivityClassNames.GD_S, gd.t_2.a())
            .put(ActivityClassNames.MD_O, md.p_2.a()).put(ActivityClassNames.JD_O, jd.p_2.a()).put(ActivityClassNames.LD_B, app.mcare.settlement.D_2.a()).put(ActivityClassNames.OD_P, od.q_2.a())
            .put(ActivityClassNames.OD_W0, x0_2.a()).put(ActivityClassNames.KD_J, kd.k_2.a()).put(ActivityClassNames.LD_E0, f0_2.a()).put(ActivityClassNames.HD_I, hd.J_2.a())
            .put(ActivityClassNames.UD_Y, ud.z_2.a()).put(ActivityClassNames.QD_V, qd.w_2.a()).put(ActivityClassNames.SJW_CORE_MONKEYSPHONE_UI_SCREEN_DETAILMOBILE_C0, o1_2.a()).put(ActivityClassNames.YD_I, yd.j_2.a())
            .put(ActivityClassNames.KB_B, kb.c_2.a()).put(ActivityClassNames.CC_I, cc.J_2.a()).put(ActivityClassNames.ND_E, Nd.f_2.a()).put(ActivityClassNames.PD_U, Pd.v_2.a())
            .put(ActivityClassNames.RD_B0, Rd.c0_2.a()).put(ActivityClassNames.SJW_CORE_MONKEYSPHONE_UI_SCREEN_RECORDER_SAVE_C, Vd.g_2.a()).put(ActivityClassNames.QD_N, Qd.o_2.a()).put(ActivityClassNames.VD_B, vd.C_2.a())
            .put(ActivityClassNames.YD_S, Yd.t_2.a()).put(ActivityClassNames.EB_Q, dialog.installment.B_2.a()).put(ActivityClassNames.DB_A, app.stopdialog.B_2.a()).put(ActivityClassNames.DB_J, app.stopdialog.K_2.a())
            .put(ActivityClassNames.LB_E, lb.f_2.a()).put(ActivityClassNames.SJW_CORE_MONKEYSPHONE_UI_SCREEN_SUPPORTPRICECHANGE_C, ee.g_2.a()).put(ActivityClassNames.FE_M, fe.n_2.a()).put(ActivityClassNames.GE_Y, ge.z_2.a())
            .put(ActivityClassNames.HE_U, he.x_2.a()).put(ActivityClassNames.KE_I, ke.j_2.a()).put(ActivityClassNames.ME_N, me.o_2.a()).put(ActivityClassNames.OE_A, oe.b_2.a()).build());
      }

      /**
       * This activity reads provider5 as Retrofit directly, not the provider4 built from it.
       */
      private ActCompareTotal injectCompareTotal(ActCompareTotal instance) {
        // Passes the cached Retrofit from app provider5, the same object that app case 4 turns
        // into ApiService.
        sjw.core.monkeysphone.ui.screen.comparesangdam.k_2.a(instance, (Retrofit) appComponent.provider5.get());
        return instance;
      }

      private CableDetailActivity injectCableDetail(CableDetailActivity instance) {
        // CableDetailActivity gets the shared BillingData through
        // CableDetailAccessor.setDetailModel.
        sjw.core.monkeysphone.ui.screen.detailcable.CableDetailAccessor.setDetailModel(instance, (BillingData) appComponent.provider0.get());
        return instance;
      }

      private MainActivity injectMain(MainActivity instance) {
        // The shared BillingData goes in through MainActivity_MembersInjector.injectNoticeStore.
        MainActivity_MembersInjector.injectNoticeStore(instance, (BillingData) appComponent.provider0.get());
        return instance;
      }

      /**
       * The two setters take provider4 as ApiService and provider0 as BillingData, in that order.
       */
      private MobileDetailActivity injectMobileDetail(MobileDetailActivity instance) {
        // ApiService is the cached provider4 value shared app-wide.
        app.core.monkeysphone.ui.screen.detailmobile.a0_2.a(instance, (ApiService) appComponent.provider4.get());
        app.core.monkeysphone.ui.screen.detailmobile.a0_2.b(instance, (BillingData) appComponent.provider0.get());
        return instance;
      }

      private NoticeActivity injectNotice(NoticeActivity instance) {
        // NoticeActivity receives the shared BillingData.
        sjw.core.monkeysphone.ui.screen.notice.b_2.a(instance, (BillingData) appComponent.provider0.get());
        return instance;
      }

      /**
       * Same class-name strings as ViewModelClassNames in a different order, used as the keys of
       * getViewModelKeys.
       */
      private abstract static class ActivityClassNames {
        static String SJW_CORE_MONKEYSPHONE_UI_SCREEN_SUPPORTPRICECHANGE_C = "sjw.core.monkeysphone.ui.screen.supportpricechange.SupportPriceChangeViewModel";

        static String VB_U = "vb.u_2";

        static String YD_I = "yd.i_2";

        static String VB_Z = "Vb.z_2";

        static String MB_A = "mb.a_2";

        static String JD_O = "jd.o_2";

        static String PB_I = "Pb.i_2";

        static String FE_M = "fe.m_2";

        static String KD_J = "kd.j_2";

        static String KE_I = "ke.i_2";

        static String VC_K = "vc.k_2";

        static String EC_D = "ec.d_2";

        static String BB_E = "bb.E_2";

        static String CC_I = "cc.I_2";

        static String QC_E = "qc.e_2";

        static String TB_R = "Tb.r_2";

        static String ND_E = "Nd.e_2";

        static String KC_G = "Kc.g_2";

        static String EB_Q = "dialog.installment.InstallmentViewModel";

        static String OD_P = "od.p_2";

        static String FC_E = "Fc.e_2";

        static String ED_D = "ed.D_2";

        static String NB_D = "nb.D_2";

        static String MD_O = "md.o_2";

        static String MB_J = "mb.j_2";

        static String QB_K = "qb.k_2";

        static String XB_Z = "Xb.z_2";

        static String LD_B = "app.mcare.settlement.SettlementListViewModel";

        static String SB_M = "Sb.m_2";

        static String OD_W0 = "app.join.form.JoinViewModel";

        static String OE_A = "oe.a_2";

        static String LB_E = "lb.e_2";

        static String KB_B = "kb.b_2";

        static String QB_S = "qb.S_2";

        static String AC_J = "ac.J_2";

        static String AC_E = "Ac.e_2";

        static String GD_S = "gd.s_2";

        static String ZB_I = "Zb.i_2";

        static String SJW_CORE_MONKEYSPHONE_UI_SCREEN_DETAILMOBILE_C0 = "app.core.monkeysphone.ui.screen.detailmobile.DetailPresenter";

        static String ME_N = "me.n_2";

        static String HD_I = "hd.I_2";

        static String RD_B0 = "Rd.b0_2";

        static String LC_D = "lc.d_2";

        static String YB_L = "Yb.l_2";

        static String PD_U = "app.payment.receipt.ReceiptRequestViewModel";

        static String VD_B = "vd.B_2";

        static String LD_E0 = "app.mcare.settlement.SettlementViewModel";

        static String GE_Y = "ge.y_2";

        static String DB_A = "app.stopdialog.A_2";

        static String RD_Y = "rd.y_2";

        static String YB_Z = "yb.z_2";

        static String QD_N = "Qd.n_2";

        static String UD_Y = "ud.y_2";

        static String DB_J = "app.stopdialog.StopScheduleViewModel";

        static String SJW_CORE_MONKEYSPHONE_UI_SCREEN_RECORDER_SAVE_C = "sjw.core.monkeysphone.ui.screen.recorder.save.c_2";

        static String XD_A = "xd.A_2";

        static String QD_V = "qd.v_2";

        static String LC_F = "Lc.F_2";

        static String HE_U = "he.u_2";

        static String YD_S = "Yd.s_2";

        static String UB_X = "Ub.x_2";

        static String SJW_CORE_MONKEYSPHONE_UI_SCREEN_CONTACT_C = "sjw.core.monkeysphone.ui.screen.contact.c_2";

        static String JC_M = "Jc.M_2";
      }
    }

    /**
     * Fragment component: it sets BillingData on BillingScreen and delegates its view-model
     * factory to the activity component.
     */
    private static final class FragmentComponentImpl extends S_2 {
      private final AppComponentImpl appComponent;

      private final ActivityRetainedComponentImpl activityRetainedComponent;

      private final ActivityComponentImpl activityComponentImpl;

      private final FragmentComponentImpl fragmentComponentImpl = this;

      /**
       * Takes the fragment as a required input but does not store it.
       */
      private FragmentComponentImpl(AppComponentImpl appComponent,
          ActivityRetainedComponentImpl activityRetainedComponent,
          ActivityComponentImpl activityComponentImpl, Fragment fragment) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activityComponentImpl = activityComponentImpl;
      }

      @Override
      public void inject(BillingScreen billingScreen) {
        // BillingScreen is the only fragment type given a value here.
        injectFragment(billingScreen);
      }

      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Delegates to the owning activity component, so fragments use that activity's key map and
        // a builder bound to the same retained component.
        return activityComponentImpl.getHiltInternalFactoryFactory();
      }

      /**
       * These inject methods have empty bodies, so the fragment types they take get nothing set by
       * this component.
       */
      @Override
      public void inject(ke.e_2 fragment) {
      }

      @Override
      public void inject(lb.b_2 fragment) {
      }

      @Override
      public void inject(ud.v_2 fragment) {
      }

      @Override
      public void inject(vd.l_2 fragment) {
      }

      @Override
      public void inject(Ac.c_2 fragment) {
      }

      @Override
      public void inject(vc.i_2 fragment) {
      }

      @Override
      public void inject(ac.E_2 fragment) {
      }

      @Override
      public void inject(jd.l_2 fragment) {
      }

      @Override
      public void inject(ge.u_2 fragment) {
      }

      @Override
      public void inject(ub.f_2 fragment) {
      }

      @Override
      public void inject(Zb.c_2 fragment) {
      }

      @Override
      public void inject(ComponentFragment fragment) {
      }

      @Override
      public void inject(ComponentDialog fragment) {
      }

      @Override
      public void inject(md.k_2 fragment) {
      }

      @Override
      public void inject(qb.g_2 fragment) {
      }

      @Override
      public void inject(Tb.m_2 fragment) {
      }

      @Override
      public void inject(Yb.f_2 fragment) {
      }

      @Override
      public void inject(StopChangeScheduleDialog fragment) {
      }

      /**
       * onResult has an empty body, so ScreenCaptureFragment is left unchanged.
       */
      @Override
      public void onResult(ScreenCaptureFragment screenCaptureFragment) {
      }

      @Override
      public void inject(od.m_2 fragment) {
      }

      @Override
      public void inject(ReceiptRequestDialog receiptRequestDialog) {
      }

      @Override
      public void inject(Fc.c_2 fragment) {
      }

      @Override
      public void inject(xd.q_2 fragment) {
      }

      @Override
      public void inject(kd.e_2 fragment) {
      }

      @Override
      public void inject(qb.J_2 fragment) {
      }

      @Override
      public void inject(cc.m_2 fragment) {
      }

      @Override
      public void inject(Sb.h_2 fragment) {
      }

      @Override
      public void inject(mb.B_2 fragment) {
      }

      @Override
      public void inject(Lc.s_2 fragment) {
      }

      @Override
      public void inject(fe.i_2 fragment) {
      }

      @Override
      public void inject(ed.x_2 fragment) {
      }

      @Override
      public void inject(app.mcare.settlement.SettlementFragment settlementFragment) {
      }

      @Override
      public void inject(Xb.q_2 fragment) {
      }

      @Override
      public void inject(Ub.v_2 fragment) {
      }

      @Override
      public void inject(gd.b_2 fragment) {
      }

      @Override
      public void inject(Jc.y_2 fragment) {
      }

      @Override
      public void inject(Pb.g_2 fragment) {
      }

      @Override
      public void inject(Yd.q_2 fragment) {
      }

      @Override
      public void inject(rd.t_2 fragment) {
      }

      @Override
      public void inject(Vb.n_2 fragment) {
      }

      @Override
      public void inject(vb.c_2 fragment) {
      }

      @Override
      public void inject(qd.j_2 fragment) {
      }

      @Override
      public void inject(he.p_2 fragment) {
      }

      @Override
      public void inject(Kc.d_2 fragment) {
      }

      @Override
      public void inject(mb.h_2 fragment) {
      }

      @Override
      public void inject(X_2 fragment) {
      }

      @Override
      public void inject(StandardInstallmentDialog fragment) {
      }

      @Override
      public void inject(StandardNoticeDialog fragment) {
      }

      @Override
      public void inject(bb.f_2 fragment) {
      }

      @Override
      public void inject(JoinDialogFragment joinDialogFragment) {
      }

      @Override
      public void inject(me.k_2 fragment) {
      }

      @Override
      public void inject(qc.c_2 fragment) {
      }

      private BillingScreen injectFragment(BillingScreen instance) {
        // DataBinder.bind receives the app-wide BillingData, the same object as billingData().
        DataBinder.bind(instance, (BillingData) appComponent.provider0.get());
        return instance;
      }
    }
  }

  /**
   * Service component: it keeps only the app component, which it needs for provider0.
   */
  private static final class ServiceInjectorImpl extends T_2 {
    private final AppComponentImpl appComponent;

    private final ServiceInjectorImpl serviceInjectorImpl = this;

    private ServiceInjectorImpl(AppComponentImpl appComponent, Service serviceParam) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(MyFirebaseMessagingService service) {
      // Sets the shared BillingData on the messaging service through injectService.
      injectService(service);
    }

    private MyFirebaseMessagingService injectService(MyFirebaseMessagingService instance) {
      // MyFirebaseMessagingService receives the same provider0 value, cast to BillingData, that
      // the activities receive.
      sjw.core.monkeysphone.firebase.c_2.a(instance, (BillingData) appComponent.provider0.get());
      return instance;
    }
  }

  /**
   * App-level dispatcher for ids 0 to 34; initialize wraps each in DoubleCheck, so through those
   * fields each case runs once per component.
   */
  private static final class SwitchingProvider implements Provider {
    private final AppComponentImpl appComponent;

    private final int id;

    SwitchingProvider(AppComponentImpl appComponent, int id) {
      this.appComponent = appComponent;
      this.id = id;
    }

    @Override
    public Object get() {
      switch (id) {
        // Case 0 reads provider1 (case 1, a J7.f_2 over the application context) and passes its
        // getContext() to BillingDataImpl.
        case 0:
        // Every reader casts provider0.get() to BillingData. These are billingData(), cases 22, 39, 45,
        // 48, 63 and 64, and the inject methods. A store that could not be cast to
        // BillingData would fail in each of those places with a ClassCastException.
        return new BillingDataImpl(((J7.f_2) appComponent.provider1.get()).getContext());

        case 1:
        // Cached J7.f_2; case 0 is its only reader in this switch.
        return new J7.f_2(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule));

        case 2:
        // G9.a_2 chain: case 2 wraps case 3's value, which comes from ApiService; serverTimeApi()
        // and view-model case 57 read it.
        return Ia.g_2.a((B7.a_2) appComponent.provider3.get());

        case 3:
        // Reads provider4, so if nothing has built ApiService yet, the first serverTimeApi() call
        // runs cases 4 to 8 as well.
        return Ea.f_2.a((ApiService) appComponent.provider4.get());

        // Ga.i_2.a turns the cached Retrofit into the value that every reader casts to ApiService.
        case 4:
        // Provider4 is the input read most often. Many cases here and in the view-model provider
        // cast it to ApiService, as do getRepositoryProvider, getClientProvider and
        // injectMobileDetail. A change to what case 4 returns reaches all of them. It is built
        // from provider5, which in turn reads provider6 (fed by 7) and provider8.
        return Ga.i_2.a((Retrofit) appComponent.provider5.get());

        // Retrofit built from the OkHttpClient of case 6 and the Converter.Factory of case 8;
        // injectCompareTotal also reads it directly.
        case 5:
        // Cases 5, 17 and 20 take the same pair of inputs, provider6 as OkHttpClient and provider8 as
        // Converter.Factory, and feed 4, 16 and 19 respectively. Changing provider6 or provider8 affects all
        // three chains.
        return Ga.l_2.a((OkHttpClient) appComponent.provider6.get(), (Converter.Factory) appComponent.provider8.get());

        case 6:
        // OkHttpClient built from the Z8.a_2 of case 7, and shared by cases 5, 17 and 20.
        return Ga.k_2.a((Z8.a_2) appComponent.provider7.get());

        case 7:
        // Cases 7, 8, 10, 18 and 29 take no inputs.
        return Ga.j_2.a();

        case 8:
        return Ga.h_2.a();

        case 9:
        // Provider10 must yield FirebaseRemoteConfig, or this cast fails. Case 10
        // builds that value from Fa.c_2.a().
        return new u9.c_2((FirebaseRemoteConfig) appComponent.provider10.get());

        case 10:
        // Value cached and cast to FirebaseRemoteConfig by case 9.
        return Fa.c_2.a();

        case 11:
        // o9.a_2 path for view-model case 11: case 11 wraps case 12, which is built from
        // ApiService.
        return Ia.b_2.a((q7.a_2) appComponent.provider12.get());

        case 12:
        return Ea.b_2.a((ApiService) appComponent.provider4.get());

        case 13:
        // E9.a_2 for view-model cases 12 and 13, built from case 14's ApiService-based value and
        // the n7.a_2 of case 15.
        return Ia.f_2.a((z7.a_2) appComponent.provider14.get(), (n7.a_2) appComponent.provider15.get());

        case 14:
        return Ea.e_2.a((ApiService) appComponent.provider4.get());

        case 15:
        // n7.a_2 over the application context, shared by case 13 and view-model case 15.
        return new n7.a_2(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule));

        case 16:
        // Second Retrofit chain: case 16 wraps the Retrofit of case 17, which uses the same
        // OkHttpClient and Converter.Factory as case 5.
        return Ga.c_2.a((Retrofit) appComponent.provider17.get());

        case 17:
        return Ga.d_2.a((OkHttpClient) appComponent.provider6.get(), (Converter.Factory) appComponent.provider8.get());

        case 18:
        // View-model case 31 reads this value as a String.
        return Ga.g_2.a();

        case 19:
        // Third Retrofit chain, from case 20; view-model case 31 reads its value as Y8.b_2.
        return Ga.e_2.a((Retrofit) appComponent.provider20.get());

        case 20:
        return Ga.f_2.a((OkHttpClient) appComponent.provider6.get(), (Converter.Factory) appComponent.provider8.get());

        case 21:
        // J7.b_2 built from the context and case 22, which wraps case 23's wa.b_2; view-model case
        // 27 reads it.
        return new J7.b_2(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule), (J7.c_2) appComponent.provider22.get());

        case 22:
        return new J7.c_2((wa.b_2) appComponent.provider23.get());

        case 23:
        return new wa.b_2(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule));

        case 24:
        // tc.a_2 for view-model case 39, built from the application context alone.
        return Ia.d_2.a(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule));

        case 25:
        // p9.a_2 for view-model cases 73 and 94, from the ApiService-based l7.a_2 of case 26.
        return Ia.c_2.a((l7.a_2) appComponent.provider26.get());

        case 26:
        return Ea.c_2.a((ApiService) appComponent.provider4.get());

        case 27:
        // N9.b_2 for view-model cases 73 and 94, from the I7.a_2 of case 28.
        return Ia.i_2.a((I7.a_2) appComponent.provider28.get());

        case 28:
        return Ea.h_2.a((ApiService) appComponent.provider4.get());

        case 29:
        // CoroutineDispatcher read by view-model cases 81 and 82.
        return Da.b_2.a();

        case 30:
        // Built over a new C7.a_2 but cached through provider30, so view-model case 89 sees one
        // I9.b_2 per app component.
        return new I9.b_2(appComponent.getClientProvider());

        case 31:
        // L9.a_2 read by view-model cases 91, 93, 94, 97 and 98, from the G7.a_2 of case 32.
        return Ia.e_2.a((G7.a_2) appComponent.provider32.get());

        case 32:
        return Ea.d_2.a((ApiService) appComponent.provider4.get());

        case 33:
        // M9.a_2 for view-model case 100, from the H7.a_2 of case 34.
        return Ia.h_2.a((H7.a_2) appComponent.provider34.get());

        case 34:
        return Ea.g_2.a((ApiService) appComponent.provider4.get());

        // Ids outside 0 to 34 throw AssertionError carrying the id.
        default: throw new AssertionError(id);
      }
    }
  }
}
