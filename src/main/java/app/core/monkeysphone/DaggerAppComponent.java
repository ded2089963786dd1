package app.core.monkeysphone;

import Fb.o1_2;

import Ia.n_2;
import Ia.s_2;

import Ka.BillingScreen;
import Ka.DataBinder;

import P3.o_2;

import Rd.X_2;

import Sb.m_2;

import Tb.r_2;

import android.app.Activity;
import android.app.Service;

import androidx.fragment.app.Fragment;

import java.util.Map;
import java.util.Set;

import app.mcare.settlement.f0_2;

import app.join.form.JoinDialogFragment;
import app.join.form.w0_2;
import app.join.form.x0_2;

import sjw.core.monkeysphone.firebase.MyFirebaseMessagingService;
import sjw.core.monkeysphone.firebase.PushActivity;
import sjw.core.monkeysphone.ui.screen.appsetting.SettingActivity;
import sjw.core.monkeysphone.ui.screen.comparesangdam.ActCompareSpec;
import sjw.core.monkeysphone.ui.screen.comparesangdam.ActCompareTotal;
import sjw.core.monkeysphone.ui.screen.comparesangdam.ActCompareYogum;
import sjw.core.monkeysphone.ui.screen.contact.ContactActivity;
import sjw.core.monkeysphone.ui.screen.detailcable.CableDetailActivity;
import app.core.monkeysphone.ui.screen.detailmobile.MobileDetailActivity;
import sjw.core.monkeysphone.ui.screen.find.FindEmailPasswordActivity;
import sjw.core.monkeysphone.ui.screen.login.LoginActivity;
import sjw.core.monkeysphone.ui.screen.main.MainActivity;
import sjw.core.monkeysphone.ui.screen.notice.NoticeActivity;
import sjw.core.monkeysphone.ui.screen.ranking.RankingActivity;
import sjw.core.monkeysphone.ui.screen.recorder.RecorderMenuContainerActivity;
import sjw.core.monkeysphone.ui.screen.recorder.save.RecorderSaveActivity;
import sjw.core.monkeysphone.ui.screen.splash.SplashActivity;
import sjw.core.monkeysphone.ui.screen.supportpricechange.SupportPriceChangeActivity;

public abstract class DaggerAppComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private M5.a_2 appModule;

    private Builder() {
    }

    public Builder appModule(M5.a_2 appModule) {
      this.appModule = (M5.a_2) O5.c_2.b(appModule);
      return this;
    }

    public U_2 build() {
      // build() passes appModule to O5.c_2.a with M5.a_2.class. Without a prior appModule(...)
      // call the field is still null at that point.
      O5.c_2.a(appModule, M5.a_2.class);
      return new AppComponentImpl(appModule);
    }
  }

  /**
   * Holds the app-wide providers. Activity-retained, activity, fragment, view-model and service
   * components all read their shared inputs through this instance.
   */
  private static final class AppComponentImpl extends U_2 {
    private final M5.a_2 appModule;

    /**
     * Every SwitchingProvider receives this reference and reads provider fields and appModule
     * through it, so all providers of one component see that component's fields.
     */
    private final AppComponentImpl appComponent = this;

    private O5.d_2 provider0;

    private O5.d_2 provider1;

    private O5.d_2 provider2;

    private O5.d_2 provider3;

    private O5.d_2 provider4;

    private O5.d_2 provider5;

    private O5.d_2 provider6;

    private O5.d_2 provider7;

    private O5.d_2 provider8;

    private O5.d_2 provider9;

    private O5.d_2 switchingProvider9;

    private O5.d_2 provider10;

    private O5.d_2 provider11;

    private O5.d_2 provider12;

    private O5.d_2 provider13;

    private O5.d_2 provider14;

    private O5.d_2 provider15;

    private O5.d_2 provider16;

    private O5.d_2 provider17;

    private O5.d_2 provider18;

    private O5.d_2 provider19;

    private O5.d_2 provider20;

    private O5.d_2 provider21;

    private O5.d_2 provider22;

    private O5.d_2 provider23;

    private O5.d_2 provider24;

    private O5.d_2 provider25;

    private O5.d_2 provider26;

    private O5.d_2 provider27;

    private O5.d_2 provider28;

    private O5.d_2 provider29;

    private O5.d_2 switchingProvider30;

    private O5.d_2 provider30;

    private O5.d_2 provider31;

    private O5.d_2 provider32;

    private O5.d_2 provider33;

    private O5.d_2 provider34;

    private AppComponentImpl(M5.a_2 appModuleParam) {
      this.appModule = appModuleParam;
      initialize(appModuleParam);
    }

    /**
     * Each call builds a new Yc.a_2 around the current provider4 value. View-model case 52 reaches
     * it through getRepositoryOwner, so every ed.D_2 gets its own Zc.b_2.
     */
    private Yc.a_2 getRepositoryProvider() {
      return new Yc.a_2((Y8.c_2) provider4.get());
    }

    private Zc.b_2 getRepositoryOwner() {
      return new Zc.b_2(getRepositoryProvider());
    }

    /**
     * Each call builds a new C7.a_2. Only app case 30 reads it, and it wraps the result in I9.b_2.
     */
    private C7.a_2 getClientProvider() {
      return new C7.a_2((Y8.c_2) provider4.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final M5.a_2 appModuleParam) {
      // Fields are filled dependency-first: provider1 before provider0, and provider7, 6 and 8
      // before 5 and 4. A SwitchingProvider reads its sibling fields only inside get(), so the
      // order matters only in that all of them must be set before the constructor returns. Adding
      // an id means adding a field, a line here and a case in the top-level
      // SwitchingProvider.get().
      this.provider1 = O5.a_2.a(new SwitchingProvider(appComponent, 1));
      this.provider0 = O5.a_2.a(new SwitchingProvider(appComponent, 0));
      this.provider7 = O5.a_2.a(new SwitchingProvider(appComponent, 7));
      this.provider6 = O5.a_2.a(new SwitchingProvider(appComponent, 6));
      this.provider8 = O5.a_2.a(new SwitchingProvider(appComponent, 8));
      this.provider5 = O5.a_2.a(new SwitchingProvider(appComponent, 5));
      this.provider4 = O5.a_2.a(new SwitchingProvider(appComponent, 4));
      this.provider3 = O5.a_2.a(new SwitchingProvider(appComponent, 3));
      this.provider2 = O5.a_2.a(new SwitchingProvider(appComponent, 2));
      this.provider10 = O5.a_2.a(new SwitchingProvider(appComponent, 10));
      this.provider9 = O5.a_2.a(switchingProvider9 = new SwitchingProvider(appComponent, 9));
      this.provider12 = O5.a_2.a(new SwitchingProvider(appComponent, 12));
      this.provider11 = O5.a_2.a(new SwitchingProvider(appComponent, 11));
      this.provider14 = O5.a_2.a(new SwitchingProvider(appComponent, 14));
      this.provider15 = O5.a_2.a(new SwitchingProvider(appComponent, 15));
      this.provider13 = O5.a_2.a(new SwitchingProvider(appComponent, 13));
      this.provider17 = O5.a_2.a(new SwitchingProvider(appComponent, 17));
      this.provider16 = O5.a_2.a(new SwitchingProvider(appComponent, 16));
      this.provider18 = O5.a_2.a(new SwitchingProvider(appComponent, 18));
      this.provider20 = O5.a_2.a(new SwitchingProvider(appComponent, 20));
      this.provider19 = O5.a_2.a(new SwitchingProvider(appComponent, 19));
      this.provider23 = O5.a_2.a(new SwitchingProvider(appComponent, 23));
      this.provider22 = O5.a_2.a(new SwitchingProvider(appComponent, 22));
      this.provider21 = O5.a_2.a(new SwitchingProvider(appComponent, 21));
      this.provider24 = O5.a_2.a(new SwitchingProvider(appComponent, 24));
      this.provider26 = O5.a_2.a(new SwitchingProvider(appComponent, 26));
      this.provider25 = O5.a_2.a(new SwitchingProvider(appComponent, 25));
      this.provider28 = O5.a_2.a(new SwitchingProvider(appComponent, 28));
      this.provider27 = O5.a_2.a(new SwitchingProvider(appComponent, 27));
      this.provider29 = O5.a_2.a(new SwitchingProvider(appComponent, 29));
      this.provider30 = O5.a_2.a(switchingProvider30 = new SwitchingProvider(appComponent, 30));
      this.provider32 = O5.a_2.a(new SwitchingProvider(appComponent, 32));
      this.provider31 = O5.a_2.a(new SwitchingProvider(appComponent, 31));
      this.provider34 = O5.a_2.a(new SwitchingProvider(appComponent, 34));
      this.provider33 = O5.a_2.a(new SwitchingProvider(appComponent, 33));
    }

    @Override
    public void a(MonkeyApplication monkeyApplication) {
    }

    @Override
    public J5.b_2 f() {
      return new ActivityRetainedBuilderImpl(appComponent);
    }

    @Override
    public J5.d_2 b() {
      return new ServiceBuilderImpl(appComponent);
    }

    @Override
    public A9.BillingData c() {
      return (A9.BillingData) provider0.get();
    }

    @Override
    public Set d() {
      return P3.q_2.t();
    }

    @Override
    public Na.a_2 e() {
      return new Na.a_2((G9.a_2) provider2.get());
    }

    private static final class ActivityRetainedBuilderImpl implements J5.b_2 {
      private final AppComponentImpl appComponent;

      private L5.g_2 lifecycleHandle;

      private ActivityRetainedBuilderImpl(AppComponentImpl appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public ActivityRetainedBuilderImpl a(L5.g_2 lifecycleHandleParam) {
        this.lifecycleHandle = (L5.g_2) O5.c_2.b(lifecycleHandleParam);
        return this;
      }

      @Override
      public Q_2 build() {
        O5.c_2.a(lifecycleHandle, L5.g_2.class);
        return new ActivityRetainedComponentImpl(appComponent, lifecycleHandle);
      }
    }

    private static final class ActivityBuilderImpl implements J5.a_2 {
      private final AppComponentImpl appComponent;

      private final ActivityRetainedComponentImpl activityRetainedComponent;

      private Activity activity;

      private ActivityBuilderImpl(AppComponentImpl appComponentParam,
          ActivityRetainedComponentImpl activityRetainedComponentParam) {
        this.appComponent = appComponentParam;
        this.activityRetainedComponent = activityRetainedComponentParam;
      }

      @Override
      public ActivityBuilderImpl a(Activity activityParam) {
        this.activity = (Activity) O5.c_2.b(activityParam);
        return this;
      }

      @Override
      public P_2 build() {
        O5.c_2.a(activity, Activity.class);
        return new ActivityComponentImpl(appComponent, activityRetainedComponent, activity);
      }
    }

    private static final class FragmentBuilderImpl implements J5.c_2 {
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
      public FragmentBuilderImpl a(Fragment fragmentParam) {
        this.fragment = (Fragment) O5.c_2.b(fragmentParam);
        return this;
      }

      @Override
      public S_2 build() {
        O5.c_2.a(fragment, Fragment.class);
        return new FragmentComponentImpl(appComponent, activityRetainedComponent, activityComponentImpl, fragment);
      }
    }

    private static final class ViewModelBuilderImpl implements J5.e_2 {
      private final AppComponentImpl appComponent;

      private final ActivityRetainedComponentImpl activityRetainedComponent;

      private androidx.lifecycle.S_2 savedStateHandle;

      private F5.c_2 viewModelLifecycle;

      private ViewModelBuilderImpl(AppComponentImpl appComponentParam,
          ActivityRetainedComponentImpl activityRetainedComponentParam) {
        this.appComponent = appComponentParam;
        this.activityRetainedComponent = activityRetainedComponentParam;
      }

      @Override
      public ViewModelBuilderImpl b(androidx.lifecycle.S_2 savedStateHandleParam) {
        this.savedStateHandle = (androidx.lifecycle.S_2) O5.c_2.b(savedStateHandleParam);
        return this;
      }

      @Override
      public ViewModelBuilderImpl a(F5.c_2 viewModelLifecycleParam) {
        this.viewModelLifecycle = (F5.c_2) O5.c_2.b(viewModelLifecycleParam);
        return this;
      }

      @Override
      public V_2 build() {
        O5.c_2.a(savedStateHandle, androidx.lifecycle.S_2.class);
        O5.c_2.a(viewModelLifecycle, F5.c_2.class);
        // Each build creates a new Ca.a_2 and a new Ea.i_2. Per-view-model cases such as 2, 5 and
        // 81 therefore read modules owned only by this ViewModelCImpl. Both savedStateHandle and
        // viewModelLifecycle must be set before build().
        return new ViewModelCImpl(appComponent, activityRetainedComponent, new Ca.a_2(), new Ea.i_2(),
            savedStateHandle, viewModelLifecycle);
      }
    }

    private static final class ServiceBuilderImpl implements J5.d_2 {
      private final AppComponentImpl appComponent;

      private Service service;

      private ServiceBuilderImpl(AppComponentImpl appComponentParam) {
        this.appComponent = appComponentParam;
      }

      @Override
      public ServiceBuilderImpl a(Service serviceParam) {
        this.service = (Service) O5.c_2.b(serviceParam);
        return this;
      }

      @Override
      public T_2 build() {
        O5.c_2.a(service, Service.class);
        return new ServiceInjectorImpl(appComponent, service);
      }
    }

    private static final class ActivityRetainedComponentImpl extends Q_2 {
      private final AppComponentImpl appComponent;

      private final ActivityRetainedComponentImpl activityRetainedComponent = this;

      private O5.d_2 activityRetainedLifecycleProvider;

      private ActivityRetainedComponentImpl(AppComponentImpl appComponentParam,
          L5.g_2 lifecycleHandleParam) {
        this.appComponent = appComponentParam;
        initialize(lifecycleHandleParam);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final L5.g_2 lifecycleHandleParam) {
        // Only id 0 exists for this component, and its get() returns L5.c_2.a() through O5.a_2.a.
        // Any other id would throw in get().
        this.activityRetainedLifecycleProvider = O5.a_2.a(new SwitchingProvider(appComponent, activityRetainedComponent, 0));
      }

      @Override
      public F5.a_2 a() {
        return (F5.a_2) activityRetainedLifecycleProvider.get();
      }

      @Override
      public J5.a_2 b() {
        return new ActivityBuilderImpl(appComponent, activityRetainedComponent);
      }

      private static final class SwitchingProvider implements O5.d_2 {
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
          switch (id) {
            case 0:
            return L5.c_2.a();

            // Reached for any id other than 0, as an AssertionError carrying the id.
            default: throw new AssertionError(id);
          }
        }
      }
    }

    /**
     * One instance exists per ViewModelBuilderImpl.build(). Its providers wrapped with O5.a_2.a
     * are held here, so two view-models built from the same map can reach the same wrapped
     * provider objects.
     */
    private static final class ViewModelCImpl extends V_2 {
      private final AppComponentImpl appComponent;

      private final ActivityRetainedComponentImpl activityRetainedComponent;

      private final ViewModelCImpl viewModelCImpl = this;

      private final Ea.i_2 module;

      private final androidx.lifecycle.S_2 savedStateHandle;

      private final Ca.a_2 viewModelModule;

      private O5.d_2 provider0;

      private O5.d_2 provider1;

      private O5.d_2 provider2;

      private O5.d_2 provider3;

      private O5.d_2 provider4;

      private O5.d_2 provider5;

      private O5.d_2 provider6;

      private O5.d_2 provider7;

      private O5.d_2 provider8;

      private O5.d_2 switchingProvider9;

      private O5.d_2 provider9;

      private O5.d_2 provider10;

      private O5.d_2 provider11;

      private O5.d_2 provider12;

      private O5.d_2 provider13;

      private O5.d_2 provider14;

      private O5.d_2 switchingProvider15;

      private O5.d_2 provider15;

      private O5.d_2 provider16;

      private O5.d_2 provider17;

      private O5.d_2 provider18;

      private O5.d_2 provider19;

      private O5.d_2 provider20;

      private O5.d_2 provider21;

      private O5.d_2 provider22;

      private O5.d_2 provider23;

      private O5.d_2 provider24;

      private O5.d_2 provider25;

      private O5.d_2 provider26;

      private O5.d_2 provider27;

      private O5.d_2 switchingProvider28;

      private O5.d_2 provider28;

      private O5.d_2 switchingProvider29;

      private O5.d_2 provider29;

      private O5.d_2 provider30;

      private O5.d_2 provider31;

      private O5.d_2 provider32;

      private O5.d_2 provider33;

      private O5.d_2 provider34;

      private O5.d_2 provider35;

      private O5.d_2 provider36;

      private O5.d_2 provider37;

      private O5.d_2 provider38;

      private O5.d_2 provider39;

      private O5.d_2 provider40;

      private O5.d_2 provider41;

      private O5.d_2 provider42;

      private O5.d_2 provider43;

      private O5.d_2 provider44;

      private O5.d_2 provider45;

      private O5.d_2 provider46;

      private O5.d_2 provider47;

      private O5.d_2 provider48;

      private O5.d_2 provider49;

      private O5.d_2 switchingProvider50;

      private O5.d_2 provider50;

      private O5.d_2 provider51;

      private O5.d_2 provider52;

      private O5.d_2 provider53;

      private O5.d_2 provider54;

      private O5.d_2 provider55;

      private O5.d_2 provider56;

      private O5.d_2 provider57;

      private O5.d_2 provider58;

      private O5.d_2 provider59;

      private O5.d_2 provider60;

      private O5.d_2 provider61;

      private O5.d_2 provider62;

      private O5.d_2 provider63;

      private O5.d_2 provider64;

      private O5.d_2 provider65;

      private O5.d_2 provider66;

      private O5.d_2 switchingProvider67;

      private O5.d_2 provider67;

      private O5.d_2 provider68;

      private O5.d_2 provider69;

      private O5.d_2 provider70;

      private O5.d_2 provider71;

      private O5.d_2 provider72;

      private O5.d_2 provider73;

      private O5.d_2 provider74;

      private O5.d_2 provider75;

      private O5.d_2 provider76;

      private O5.d_2 provider77;

      private O5.d_2 provider78;

      private O5.d_2 provider79;

      private O5.d_2 provider80;

      private O5.d_2 provider81;

      private O5.d_2 provider82;

      private O5.d_2 provider83;

      private O5.d_2 provider84;

      private O5.d_2 provider85;

      private O5.d_2 provider86;

      private O5.d_2 provider87;

      private O5.d_2 provider88;

      private O5.d_2 provider89;

      private O5.d_2 provider90;

      private O5.d_2 provider91;

      private O5.d_2 provider92;

      private O5.d_2 provider93;

      private O5.d_2 provider94;

      private O5.d_2 provider95;

      private O5.d_2 provider96;

      private O5.d_2 provider97;

      private O5.d_2 provider98;

      private O5.d_2 provider99;

      private O5.d_2 provider100;

      /**
       * Each create* method returns a new object per call. Where the caller is a wrapped provider,
       * as with 28, 29, 36 or 38, the result is passed into it. Bare callers, such as case 16
       * calling createS9Provider, build a fresh one every get().
       */
      private h7.a_2 createH7Provider() {
        return new h7.a_2((Y8.a_2) appComponent.provider16.get());
      }

      private i7.a_2 createI7Provider() {
        return new i7.a_2(M5.b_2.a(appComponent.appModule));
      }

      private o7.a_2 createO7Provider() {
        return new o7.a_2((Y8.c_2) appComponent.provider4.get());
      }

      private s9.a_2 createS9Provider() {
        return new s9.a_2(createO7Provider());
      }

      private jc.a_2 createJcProvider() {
        return new jc.a_2((Y8.c_2) appComponent.provider4.get());
      }

      private oc.a_2 createOcProvider() {
        return new oc.a_2((Y8.c_2) appComponent.provider4.get());
      }

      private tc.c_2 createTcProvider() {
        return new tc.c_2((Y8.c_2) appComponent.provider4.get());
      }

      private yc.a_2 createYcProvider() {
        return new yc.a_2((Y8.c_2) appComponent.provider4.get());
      }

      private Dc.a_2 createDcProvider() {
        return new Dc.a_2((Y8.c_2) appComponent.provider4.get());
      }

      private r7.a_2 createR7Provider() {
        return new r7.a_2((Y8.c_2) appComponent.provider4.get());
      }

      private u7.a_2 createU7Provider() {
        return new u7.a_2((Y8.c_2) appComponent.provider4.get());
      }

      private w7.a_2 createW7Provider() {
        return new w7.a_2((Y8.c_2) appComponent.provider4.get());
      }

      @SuppressWarnings("unchecked")
      private void initialize(final Ca.a_2 viewModelModuleParam, final Ea.i_2 moduleParam,
          final androidx.lifecycle.S_2 savedStateHandleParam, final F5.c_2 lifecycleOwnerParam) {
        // This block wraps some providers with O5.a_2.a and leaves others bare. A bare
        // SwitchingProvider runs its case on every get(). For example, provider0 builds a new
        // bb.E_2 each time, but it reads provider1, which is wrapped, and provider1 in turn reads
        // provider2. Each SwitchingProvider reads the fields only inside get(), so every field
        // must be assigned before the first get(). A field still null at that point would raise a
        // NullPointerException in the case that reads it.
        this.provider2 = O5.a_2.a(new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 2));
        this.provider1 = O5.a_2.a(new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 1));
        this.provider0 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 0);
        this.provider5 = O5.a_2.a(new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 5));
        this.provider4 = O5.a_2.a(new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 4));
        this.provider3 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 3);
        this.provider6 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 6);
        this.provider7 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 7);
        this.provider10 = O5.a_2.a(new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 10));
        this.provider9 = O5.a_2.a(switchingProvider9 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 9));
        this.provider8 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 8);
        this.provider11 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 11);
        this.provider12 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 12);
        this.provider13 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 13);
        this.provider15 = O5.a_2.a(switchingProvider15 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 15));
        this.provider14 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 14);
        this.provider16 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 16);
        this.provider19 = O5.a_2.a(new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 19));
        this.provider18 = O5.a_2.a(new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 18));
        this.provider17 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 17);
        this.provider20 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 20);
        this.provider21 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 21);
        this.provider22 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 22);
        this.provider23 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 23);
        this.provider24 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 24);
        this.provider25 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 25);
        this.provider26 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 26);
        this.provider28 = O5.a_2.a(switchingProvider28 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 28));
        this.provider29 = O5.a_2.a(switchingProvider29 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 29));
        this.provider31 = O5.a_2.a(new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 31));
        this.provider30 = O5.a_2.a(new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 30));
        this.provider27 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 27);
        this.provider34 = O5.a_2.a(new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 34));
        this.provider33 = O5.a_2.a(new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 33));
        this.provider32 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 32);
        this.provider36 = O5.a_2.a(new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 36));
        this.provider35 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 35);
        this.provider38 = O5.a_2.a(new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 38));
        this.provider37 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 37);
        this.provider40 = O5.a_2.a(new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 40));
        this.provider39 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 39);
        this.provider42 = O5.a_2.a(new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 42));
        this.provider41 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 41);
        this.provider44 = O5.a_2.a(new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 44));
        this.provider43 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 43);
        this.provider46 = O5.a_2.a(new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 46));
        this.provider45 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 45);
        this.provider47 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 47);
        this.provider48 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 48);
        this.provider51 = O5.a_2.a(new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 51));
        this.provider50 = O5.a_2.a(switchingProvider50 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 50));
        this.provider49 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 49);
        this.provider52 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 52);
        this.provider55 = O5.a_2.a(new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 55));
        this.provider54 = O5.a_2.a(new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 54));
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
        this.provider68 = O5.a_2.a(new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 68));
        this.provider67 = O5.a_2.a(switchingProvider67 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 67));
        this.provider66 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 66);
        this.provider69 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 69);
        this.provider70 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 70);
        this.provider72 = O5.a_2.a(new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 72));
        this.provider71 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 71);
        this.provider75 = O5.a_2.a(new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 75));
        this.provider74 = O5.a_2.a(new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 74));
        this.provider73 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 73);
        this.provider78 = O5.a_2.a(new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 78));
        this.provider77 = O5.a_2.a(new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 77));
        this.provider76 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 76);
        this.provider81 = O5.a_2.a(new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 81));
        this.provider80 = O5.a_2.a(new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 80));
        this.provider79 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 79);
        this.provider82 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 82);
        this.provider83 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 83);
        this.provider84 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 84);
        this.provider87 = O5.a_2.a(new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 87));
        this.provider86 = O5.a_2.a(new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 86));
        this.provider85 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 85);
        this.provider88 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 88);
        this.provider89 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 89);
        this.provider90 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 90);
        this.provider91 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 91);
        this.provider92 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 92);
        this.provider93 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 93);
      }

      @SuppressWarnings("unchecked")
      private void initialize2(final Ca.a_2 viewModelModuleParam, final Ea.i_2 moduleParam,
          final androidx.lifecycle.S_2 savedStateHandleParam, final F5.c_2 lifecycleOwnerParam) {
        // initialize2 fills ids 94 to 100 and runs after initialize in the constructor. Providers
        // read fields only inside get(), so no order between the two methods matters as long as
        // both finish before any get().
        this.provider96 = O5.a_2.a(new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 96));
        this.provider95 = O5.a_2.a(new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 95));
        this.provider94 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 94);
        this.provider97 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 97);
        this.provider98 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 98);
        this.provider99 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 99);
        this.provider100 = new SwitchingProvider(appComponent, activityRetainedComponent, viewModelCImpl, 100);
      }

      private ViewModelCImpl(AppComponentImpl appComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl, Ca.a_2 viewModelModuleParam,
          Ea.i_2 moduleParam, androidx.lifecycle.S_2 savedStateHandleParam, F5.c_2 lifecycleOwnerParam) {
        this.appComponent = appComponentImpl;
        this.activityRetainedComponent = activityRetainedComponentImpl;
        this.module = moduleParam;
        this.savedStateHandle = savedStateHandleParam;
        this.viewModelModule = viewModelModuleParam;
        // module, savedStateHandle and viewModelModule are assigned before initialize, and the
        // SwitchingProvider cases read those three fields directly. initialize must precede
        // initialize2 only in the sense that both have to complete before this component is handed
        // out.
        initialize(viewModelModuleParam, moduleParam, savedStateHandleParam, lifecycleOwnerParam);
        initialize2(viewModelModuleParam, moduleParam, savedStateHandleParam, lifecycleOwnerParam);
      }

      @Override
      public Map a() {
        // Only the providers that are not passed through O5.a_2.a appear as map values.
        // SwitchingProvider.get() builds a new view-model object on every call, so each lookup
        // through this map yields a new instance. The wrapped providers, such as 1, 2, 4, 5 and 9,
        // are only the inputs those view-models read. The argument 63 equals the number of .f(...)
        // entries chained here. The same 63 keys appear in ActivityComponentImpl.g(), so an entry
        // added or removed here needs its twin there.
        return O5.b_2.a(o_2.a(63).f(ViewModelClassNames.BB_E, provider0).f(ViewModelClassNames.MB_A, provider3).f(ViewModelClassNames.YB_Z, provider6).f(ViewModelClassNames.MB_J, provider7).f(ViewModelClassNames.NB_D, provider8).f(ViewModelClassNames.SJW_CORE_MONKEYSPHONE_UI_SCREEN_CONTACT_C, provider11)
            .f(ViewModelClassNames.QB_K, provider12).f(ViewModelClassNames.QB_S, provider13).f(ViewModelClassNames.VB_U, provider14).f(ViewModelClassNames.PB_I, provider16).f(ViewModelClassNames.TB_R, provider17).f(ViewModelClassNames.VB_Z, provider20).f(ViewModelClassNames.YB_L, provider21).f(ViewModelClassNames.XB_Z, provider22)
            .f(ViewModelClassNames.ZB_I, provider23).f(ViewModelClassNames.SB_M, provider24).f(ViewModelClassNames.AC_J, provider25).f(ViewModelClassNames.UB_X, provider26).f(ViewModelClassNames.RD_Y, provider27).f(ViewModelClassNames.EC_D, provider32).f(ViewModelClassNames.LC_D, provider35).f(ViewModelClassNames.QC_E, provider37)
            .f(ViewModelClassNames.VC_K, provider39).f(ViewModelClassNames.AC_E, provider41).f(ViewModelClassNames.FC_E, provider43).f(ViewModelClassNames.KC_G, provider45).f(ViewModelClassNames.LC_F, provider47).f(ViewModelClassNames.JC_M, provider48).f(ViewModelClassNames.XD_A, provider49)
            .f(ViewModelClassNames.ED_D, provider52).f(ViewModelClassNames.GD_S, provider53).f(ViewModelClassNames.MD_O, provider56).f(ViewModelClassNames.JD_O, provider57).f(ViewModelClassNames.LD_B, provider58).f(ViewModelClassNames.OD_P, provider59).f(ViewModelClassNames.OD_W0, provider60)
            .f(ViewModelClassNames.KD_J, provider61).f(ViewModelClassNames.LD_E0, provider62).f(ViewModelClassNames.HD_I, provider63).f(ViewModelClassNames.UD_Y, provider64).f(ViewModelClassNames.QD_V, provider65).f(ViewModelClassNames.SJW_CORE_MONKEYSPHONE_UI_SCREEN_DETAILMOBILE_C0, provider66).f(ViewModelClassNames.YD_I, provider69)
            .f(ViewModelClassNames.KB_B, provider70).f(ViewModelClassNames.CC_I, provider71).f(ViewModelClassNames.ND_E, provider73).f(ViewModelClassNames.PD_U, provider76).f(ViewModelClassNames.RD_B0, provider79).f(ViewModelClassNames.SJW_CORE_MONKEYSPHONE_UI_SCREEN_RECORDER_SAVE_C, provider82).f(ViewModelClassNames.QD_N, provider83)
            .f(ViewModelClassNames.VD_B, provider84).f(ViewModelClassNames.YD_S, provider85).f(ViewModelClassNames.EB_Q, provider88).f(ViewModelClassNames.DB_A, provider89).f(ViewModelClassNames.DB_J, provider90).f(ViewModelClassNames.LB_E, provider91).f(ViewModelClassNames.SJW_CORE_MONKEYSPHONE_UI_SCREEN_SUPPORTPRICECHANGE_C, provider92)
            .f(ViewModelClassNames.FE_M, provider93).f(ViewModelClassNames.GE_Y, provider94).f(ViewModelClassNames.HE_U, provider97).f(ViewModelClassNames.KE_I, provider98).f(ViewModelClassNames.ME_N, provider99).f(ViewModelClassNames.OE_A, provider100).a());
      }

      @Override
      public Map b() {
        return o_2.g();
      }

      /**
       * This provider reaches per-view-model fields through viewModelCImpl and app-wide fields
       * through appComponent. Its cases are grouped by id into blocks of one hundred.
       */
      private static final class SwitchingProvider implements O5.d_2 {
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

        private Object createUnderHundred() {
          switch (id) {
            case 0:
            // This case shows a typical chain: provider0 (bb.E_2) reads provider1 (Ia.k_2.a),
            // which reads provider2 (Ea.j_2.a), which reads the app-wide provider4. Only provider0
            // is bare.
            return new bb.E_2((k9.a_2) viewModelCImpl.provider1.get(), viewModelCImpl.savedStateHandle);

            case 1:
            return Ia.k_2.a((g7.a_2) viewModelCImpl.provider2.get());

            case 2:
            return Ea.j_2.a(viewModelCImpl.module, (Y8.c_2) appComponent.provider4.get());

            case 3:
            return new mb.a_2(viewModelCImpl.savedStateHandle, (n9.a_2) viewModelCImpl.provider4.get());

            case 4:
            return Ia.l_2.a((k7.a_2) viewModelCImpl.provider5.get());

            case 5:
            return Ea.l_2.a(viewModelCImpl.module, (Y8.c_2) appComponent.provider4.get());

            case 6:
            return new yb.z_2(viewModelCImpl.savedStateHandle, (u9.a_2) appComponent.provider9.get(), (n9.a_2) viewModelCImpl.provider4.get());

            case 7:
            return new mb.j_2(viewModelCImpl.savedStateHandle, (n9.a_2) viewModelCImpl.provider4.get());

            case 8:
            return new nb.D_2((H9.a_2) viewModelCImpl.provider9.get());

            case 9:
            return new H9.b_2((D7.a_2) viewModelCImpl.provider10.get());

            case 10:
            return Ea.t_2.a(viewModelCImpl.module, (Y8.c_2) appComponent.provider4.get());

            case 11:
            return new sjw.core.monkeysphone.ui.screen.contact.c_2((o9.a_2) appComponent.provider11.get(), viewModelCImpl.savedStateHandle);

            case 12:
            return new qb.k_2((E9.a_2) appComponent.provider13.get(), viewModelCImpl.savedStateHandle);

            case 13:
            return new qb.S_2((E9.a_2) appComponent.provider13.get(), viewModelCImpl.savedStateHandle);

            case 14:
            return new vb.u_2((r9.a_2) viewModelCImpl.provider15.get());

            case 15:
            return new r9.b_2((n7.a_2) appComponent.provider15.get());

            case 16:
            return new Pb.i_2(viewModelCImpl.createS9Provider(), viewModelCImpl.savedStateHandle);

            case 17:
            return new r_2((t9.a_2) viewModelCImpl.provider18.get());

            case 18:
            return n_2.a((p7.a_2) viewModelCImpl.provider19.get());

            case 19:
            return Ea.n_2.a(viewModelCImpl.module, (Y8.c_2) appComponent.provider4.get());

            case 20:
            return new Vb.z_2((t9.a_2) viewModelCImpl.provider18.get(), viewModelCImpl.savedStateHandle);

            case 21:
            return new Yb.l_2((t9.a_2) viewModelCImpl.provider18.get(), viewModelCImpl.savedStateHandle);

            case 22:
            return new Xb.z_2((t9.a_2) viewModelCImpl.provider18.get(), (A9.BillingData) appComponent.provider0.get());

            case 23:
            return new Zb.i_2((t9.a_2) viewModelCImpl.provider18.get());

            case 24:
            return new m_2((t9.a_2) viewModelCImpl.provider18.get());

            case 25:
            return new ac.J_2((t9.a_2) viewModelCImpl.provider18.get());

            case 26:
            return new Ub.x_2((t9.a_2) viewModelCImpl.provider18.get());

            case 27:
            // rd.y_2 takes six inputs, from three view-model providers (28, 29, 30), two app
            // providers (21, 9) and the saved state. Changing the constructor order of rd.y_2
            // requires changing this argument list in step.
            return new rd.y_2((y9.b_2) viewModelCImpl.provider28.get(), (l9.a_2) viewModelCImpl.provider29.get(), (q9.a_2) viewModelCImpl.provider30.get(),
                (J7.b_2) appComponent.provider21.get(), (u9.a_2) appComponent.provider9.get(), viewModelCImpl.savedStateHandle);

            case 28:
            return new y9.a_2(viewModelCImpl.createU7Provider());

            case 29:
            return new l9.b_2(viewModelCImpl.createH7Provider());

            case 30:
            return Ia.m_2.a((m7.a_2) viewModelCImpl.provider31.get());

            case 31:
            // The cast to String requires app-level provider18, which is case 18 and Ga.g_2.a(),
            // to yield a String. Provider19 must likewise yield a Y8.b_2.
            return Ea.m_2.a(viewModelCImpl.module, (String) appComponent.provider18.get(), (Y8.b_2) appComponent.provider19.get());

            case 32:
            return new ec.d_2((z9.a_2) viewModelCImpl.provider33.get());

            case 33:
            return Ia.v_2.a((v7.a_2) viewModelCImpl.provider34.get());

            case 34:
            return Ea.q_2.a(viewModelCImpl.module, (Y8.c_2) appComponent.provider4.get());

            case 35:
            return new lc.d_2((jc.b_2) viewModelCImpl.provider36.get(), viewModelCImpl.savedStateHandle);

            case 36:
            return Ia.o_2.a(viewModelCImpl.createJcProvider());

            case 37:
            return new qc.e_2((oc.b_2) viewModelCImpl.provider38.get(), viewModelCImpl.savedStateHandle);

            case 38:
            return Ia.p_2.a(viewModelCImpl.createOcProvider());

            case 39:
            return new vc.k_2((tc.d_2) viewModelCImpl.provider40.get(), (tc.a_2) appComponent.provider24.get(), (A9.BillingData) appComponent.provider0.get(),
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
            return new Kc.g_2((v9.a_2) viewModelCImpl.provider46.get(), viewModelCImpl.savedStateHandle, (A9.BillingData) appComponent.provider0.get());

            case 46:
            return Ia.t_2.a(viewModelCImpl.createR7Provider());

            case 47:
            return new Lc.F_2((v9.a_2) viewModelCImpl.provider46.get(), viewModelCImpl.savedStateHandle);

            case 48:
            return new Jc.M_2((v9.a_2) viewModelCImpl.provider46.get(), (A9.BillingData) appComponent.provider0.get(), viewModelCImpl.savedStateHandle);

            case 49:
            return new xd.A_2((w9.a_2) viewModelCImpl.provider50.get(), viewModelCImpl.savedStateHandle);

            case 50:
            return new w9.b_2((s7.a_2) viewModelCImpl.provider51.get());

            case 51:
            return Ea.o_2.a(viewModelCImpl.module, (Y8.c_2) appComponent.provider4.get());

            case 52:
            return new ed.D_2(appComponent.getRepositoryOwner(), viewModelCImpl.savedStateHandle);

            case 53:
            return new gd.s_2((x9.a_2) viewModelCImpl.provider54.get(), viewModelCImpl.savedStateHandle);

            case 54:
            return Ia.u_2.a((t7.a_2) viewModelCImpl.provider55.get());

            case 55:
            return Ea.p_2.a(viewModelCImpl.module, (Y8.c_2) appComponent.provider4.get());

            case 56:
            // Cases 56 to 65 share view-model providers 28 and 29, and several of them also read
            // the application object through M5.b_2.a(appModule).
            return new md.o_2((l9.a_2) viewModelCImpl.provider29.get(), (y9.b_2) viewModelCImpl.provider28.get(), M5.b_2.a(appComponent.appModule));

            case 57:
            return new jd.o_2((l9.a_2) viewModelCImpl.provider29.get(), (y9.b_2) viewModelCImpl.provider28.get(), (G9.a_2) appComponent.provider2.get(),
                M5.b_2.a(appComponent.appModule));

            case 58:
            return new app.mcare.settlement.B_2((l9.a_2) viewModelCImpl.provider29.get(), (y9.b_2) viewModelCImpl.provider28.get(), M5.b_2.a(appComponent.appModule));

            case 59:
            return new od.p_2((y9.b_2) viewModelCImpl.provider28.get(), viewModelCImpl.savedStateHandle, M5.b_2.a(appComponent.appModule));

            case 60:
            return new w0_2((p9.a_2) appComponent.provider25.get(), (l9.a_2) viewModelCImpl.provider29.get(), (y9.b_2) viewModelCImpl.provider28.get(),
                (G9.a_2) appComponent.provider2.get(), M5.b_2.a(appComponent.appModule), viewModelCImpl.savedStateHandle);

            case 61:
            return new kd.j_2((y9.b_2) viewModelCImpl.provider28.get());

            case 62:
            return new ld.e0_2((y9.b_2) viewModelCImpl.provider28.get());

            case 63:
            return new hd.I_2((y9.b_2) viewModelCImpl.provider28.get(), (u9.a_2) appComponent.provider9.get(), (l9.a_2) viewModelCImpl.provider29.get(),
                (t9.a_2) viewModelCImpl.provider18.get(), (A9.BillingData) appComponent.provider0.get(), M5.b_2.a(appComponent.appModule));

            case 64:
            return new ud.y_2((y9.b_2) viewModelCImpl.provider28.get(), M5.b_2.a(appComponent.appModule), viewModelCImpl.savedStateHandle,
                (A9.BillingData) appComponent.provider0.get());

            case 65:
            return new qd.v_2((y9.b_2) viewModelCImpl.provider28.get(), M5.b_2.a(appComponent.appModule));

            case 66:
            // Several inputs here are shared with other cases: provider4 with cases 3 and 6,
            // provider9 with cases 8 and 88, and provider67 with case 99.
            return new sjw.core.monkeysphone.ui.screen.detailmobile.c0_2((n9.a_2) viewModelCImpl.provider4.get(),
                (u9.a_2) appComponent.provider9.get(), (m9.a_2) viewModelCImpl.provider67.get(), (H9.a_2) viewModelCImpl.provider9.get(),
                (E9.a_2) appComponent.provider13.get(), viewModelCImpl.savedStateHandle);

            case 67:
            // This case mixes the wrapped provider68 with a new i7.a_2 from createI7Provider.
            return new m9.b_2((j7.a_2) viewModelCImpl.provider68.get(), viewModelCImpl.createI7Provider());

            case 68:
            return Ea.k_2.a(viewModelCImpl.module, (Y8.c_2) appComponent.provider4.get());

            case 69:
            // appComponent.e() builds a new Na.a_2 on each call, so every yd.i_2 receives its own
            // instance.
            return new yd.i_2(appComponent.e());

            case 70:
            return new kb.b_2(viewModelCImpl.savedStateHandle);

            case 71:
            return new cc.I_2((B9.a_2) viewModelCImpl.provider72.get(), viewModelCImpl.savedStateHandle);

            case 72:
            return Ia.w_2.a(viewModelCImpl.createW7Provider());

            case 73:
            return new Nd.e_2((C9.b_2) viewModelCImpl.provider74.get(), (p9.a_2) appComponent.provider25.get(), (N9.b_2) appComponent.provider27.get());

            case 74:
            return Ia.x_2.a((x7.a_2) viewModelCImpl.provider75.get());

            case 75:
            return Ea.r_2.a(viewModelCImpl.module, (Y8.c_2) appComponent.provider4.get());

            case 76:
            return new Pd.u_2((K9.a_2) viewModelCImpl.provider77.get(), viewModelCImpl.savedStateHandle);

            case 77:
            return Ia.B_2.a((F7.a_2) viewModelCImpl.provider78.get());

            case 78:
            return Ea.v_2.a(viewModelCImpl.module, (Y8.c_2) appComponent.provider4.get());

            case 79:
            return new Rd.b0_2((D9.a_2) viewModelCImpl.provider80.get());

            case 80:
            return Ia.y_2.a((y7.a_2) viewModelCImpl.provider81.get());

            case 81:
            // This case reads viewModelModule, the Ca.a_2 created in ViewModelBuilderImpl.build(),
            // together with the app-wide provider29 cast to q6.J_2.
            return Ca.b_2.a(viewModelCImpl.viewModelModule, M5.b_2.a(appComponent.appModule), (q6.J_2) appComponent.provider29.get());

            case 82:
            return new sjw.core.monkeysphone.ui.screen.recorder.save.c_2((D9.a_2) viewModelCImpl.provider80.get(),
                (q6.J_2) appComponent.provider29.get(), viewModelCImpl.savedStateHandle);

            case 83:
            return new Qd.n_2((D9.a_2) viewModelCImpl.provider80.get(), viewModelCImpl.savedStateHandle);

            case 84:
            return new vd.B_2((y9.b_2) viewModelCImpl.provider28.get(), (l9.a_2) viewModelCImpl.provider29.get(), (q9.a_2) viewModelCImpl.provider30.get(),
                viewModelCImpl.savedStateHandle, M5.b_2.a(appComponent.appModule));

            case 85:
            return new Yd.s_2((F9.a_2) viewModelCImpl.provider86.get(), viewModelCImpl.savedStateHandle);

            case 86:
            return Ia.z_2.a((A7.a_2) viewModelCImpl.provider87.get());

            case 87:
            return Ea.s_2.a(viewModelCImpl.module, (Y8.c_2) appComponent.provider4.get());

            case 88:
            return new eb.q_2((H9.a_2) viewModelCImpl.provider9.get(), viewModelCImpl.savedStateHandle);

            case 89:
            return new app.stopdialog.A_2((I9.a_2) appComponent.provider30.get(), viewModelCImpl.savedStateHandle);

            case 90:
            // Cases 90 and 92 take no inputs, so their view-models depend on nothing from either
            // component.
            return new app.stopdialog.J_2();

            case 91:
            return new lb.e_2((L9.a_2) appComponent.provider31.get(), viewModelCImpl.savedStateHandle);

            case 92:
            return new sjw.core.monkeysphone.ui.screen.supportpricechange.c_2();

            case 93:
            return new fe.m_2((L9.a_2) appComponent.provider31.get());

            case 94:
            return new ge.y_2((L9.a_2) appComponent.provider31.get(), (p9.a_2) appComponent.provider25.get(), (N9.b_2) appComponent.provider27.get(),
                (J9.a_2) viewModelCImpl.provider95.get(), (u9.a_2) appComponent.provider9.get(), viewModelCImpl.savedStateHandle);

            case 95:
            return Ia.A_2.a((E7.a_2) viewModelCImpl.provider96.get());

            case 96:
            return Ea.u_2.a(viewModelCImpl.module, (Y8.c_2) appComponent.provider4.get());

            case 97:
            return new he.u_2((L9.a_2) appComponent.provider31.get());

            case 98:
            return new ke.i_2((L9.a_2) appComponent.provider31.get(), viewModelCImpl.savedStateHandle);

            case 99:
            return new me.n_2((m9.a_2) viewModelCImpl.provider67.get());

            // This branch covers ids 0 to 99 without a case. A gap in the switch therefore fails
            // loudly instead of returning null.
            default: throw new AssertionError(id);
          }
        }

        private Object createFromHundred() {
          // Block 1 holds only id 100. Any other id from 101 to 199 passes the block check in
          // get() but throws here. A new case from 101 upward has to be added both here and in the
          // id list in initialize2.
          if (id != 100) {
            throw new AssertionError(id);
          }
          return new oe.a_2((M9.a_2) appComponent.provider33.get());
        }

        // Ids are handled in blocks of one hundred.
        @Override
        public Object get() {
          // Ids are split by integer division, so 0 to 99 give block 0 and 100 to 199 give block
          // 1. For example, id 100 gives 100 / 100 = 1 and reaches createFromHundred, while id 57
          // gives 0 and reaches createUnderHundred. Java division truncates toward zero, so a
          // negative id such as -5 also lands in block 0 and then fails in the default branch. An
          // id of 200 or more gives block 2 or higher and throws here.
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
       * These strings are the keys of ViewModelCImpl.a(). Each one has an equal string in
       * ActivityClassNames, and a key changed in only one table would leave the two maps out of
       * step.
       */
      private abstract static class ViewModelClassNames {
        static String RD_Y = "rd.y";

        static String ND_E = "Nd.e";

        static String ZB_I = "Zb.i";

        static String PB_I = "Pb.i";

        static String SJW_CORE_MONKEYSPHONE_UI_SCREEN_DETAILMOBILE_C0 = "sjw.core.monkeysphone.ui.screen.detailmobile.c0";

        static String YD_S = "Yd.s";

        static String FE_M = "fe.m";

        static String NB_D = "nb.D";

        static String YB_Z = "yb.z";

        static String XB_Z = "Xb.z";

        static String HD_I = "hd.I";

        static String ED_D = "ed.D";

        static String KD_J = "kd.j";

        static String VC_K = "vc.k";

        static String VB_U = "vb.u";

        static String LC_D = "lc.d";

        static String SJW_CORE_MONKEYSPHONE_UI_SCREEN_RECORDER_SAVE_C = "sjw.core.monkeysphone.ui.screen.recorder.save.c";

        static String SJW_CORE_MONKEYSPHONE_UI_SCREEN_SUPPORTPRICECHANGE_C = "sjw.core.monkeysphone.ui.screen.supportpricechange.c";

        static String YB_L = "Yb.l";

        static String BB_E = "bb.E";

        static String RD_B0 = "Rd.b0";

        static String QD_N = "Qd.n";

        static String QB_K = "qb.k";

        static String EC_D = "ec.d";

        static String VD_B = "vd.B";

        static String DB_J = "db.J";

        static String MD_O = "md.o";

        static String AC_E = "Ac.e";

        static String OD_P = "od.p";

        static String PD_U = "Pd.u";

        static String OE_A = "oe.a";

        static String MB_J = "mb.j";

        static String LB_E = "lb.e";

        static String JC_M = "Jc.M";

        static String UB_X = "Ub.x";

        static String LC_F = "Lc.F";

        static String MB_A = "mb.a";

        static String DB_A = "db.A";

        static String SB_M = "Sb.m";

        static String OD_W0 = "od.w0";

        static String UD_Y = "ud.y";

        static String QB_S = "qb.S";

        static String KB_B = "kb.b";

        static String FC_E = "Fc.e";

        static String GD_S = "gd.s";

        static String GE_Y = "ge.y";

        static String LD_E0 = "ld.e0";

        static String ME_N = "me.n";

        static String YD_I = "yd.i";

        static String XD_A = "xd.A";

        static String QC_E = "qc.e";

        static String HE_U = "he.u";

        static String AC_J = "ac.J";

        static String LD_B = "ld.B";

        static String SJW_CORE_MONKEYSPHONE_UI_SCREEN_CONTACT_C = "sjw.core.monkeysphone.ui.screen.contact.c";

        static String VB_Z = "Vb.z";

        static String EB_Q = "eb.q";

        static String TB_R = "Tb.r";

        static String CC_I = "cc.I";

        static String QD_V = "qd.v";

        static String KC_G = "Kc.g";

        static String JD_O = "jd.o";

        static String KE_I = "ke.i";
      }
    }

    private static final class ActivityComponentImpl extends P_2 {
      private final AppComponentImpl appComponent;

      private final ActivityRetainedComponentImpl activityRetainedComponent;

      private final ActivityComponentImpl activityComponentImpl = this;

      private ActivityComponentImpl(AppComponentImpl appComponent,
          ActivityRetainedComponentImpl activityRetainedComponent, Activity activity) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
      }

      @Override
      public J5.e_2 r() {
        return new ViewModelBuilderImpl(appComponent, activityRetainedComponent);
      }

      @Override
      public J5.c_2 s() {
        return new FragmentBuilderImpl(appComponent, activityRetainedComponent, activityComponentImpl);
      }

      @Override
      public K5.a_2.c_2 a() {
        // Each call pairs g() with a new ViewModelBuilderImpl, so every view-model component built
        // from it gets its own modules and providers.
        return K5.b_2.a(g(), new ViewModelBuilderImpl(appComponent, activityRetainedComponent));
      }

      /**
       * Five activities receive members: MobileDetailActivity, MainActivity, CableDetailActivity,
       * ActCompareTotal and NoticeActivity. The other activity overloads have empty bodies and
       * leave their argument unchanged.
       */
      @Override
      public void b(MobileDetailActivity mobileDetailActivity) {
        injectMobileDetail(mobileDetailActivity);
      }

      @Override
      public void c(ContactActivity contactActivity) {
      }

      @Override
      public void d(SplashActivity splashActivity) {
      }

      @Override
      public void e(SupportPriceChangeActivity supportPriceChangeActivity) {
      }

      @Override
      public void f(SettingActivity settingActivity) {
      }

      @Override
      public void h(RecorderSaveActivity recorderSaveActivity) {
      }

      @Override
      public void i(RankingActivity rankingActivity) {
      }

      @Override
      public void j(PushActivity pushActivity) {
      }

      @Override
      public void k(ActCompareYogum actCompareYogum) {
      }

      @Override
      public void l(MainActivity mainActivity) {
        injectMain(mainActivity);
      }

      @Override
      public void m(CableDetailActivity cableDetailActivity) {
        injectCableDetail(cableDetailActivity);
      }

      @Override
      public void n(ActCompareSpec actCompareSpec) {
      }

      @Override
      public void o(ActCompareTotal actCompareTotal) {
        injectCompareTotal(actCompareTotal);
      }

      @Override
      public void p(LoginActivity loginActivity) {
      }

      @Override
      public void q(RecorderMenuContainerActivity recorderMenuContainerActivity) {
      }

      @Override
      public void t(NoticeActivity noticeActivity) {
        injectNotice(noticeActivity);
      }

      @Override
      public void u(FindEmailPasswordActivity findEmailPasswordActivity) {
      }

      @Override
      public Map g() {
        // Values in this map come from factory a() calls, not from the view-model providers, so
        // building this map creates no view-model. Its 63 keys are the same strings used in
        // ViewModelCImpl.a(), and the two key sets must stay identical.
        return O5.b_2.a(o_2.a(63).f(ActivityClassNames.BB_E, bb.F_2.a()).f(ActivityClassNames.MB_A, mb.b_2.a()).f(ActivityClassNames.YB_Z, yb.A_2.a())
            .f(ActivityClassNames.MB_J, mb.k_2.a()).f(ActivityClassNames.NB_D, nb.E_2.a()).f(ActivityClassNames.SJW_CORE_MONKEYSPHONE_UI_SCREEN_CONTACT_C, ob.v_2.a()).f(ActivityClassNames.QB_K, qb.l_2.a())
            .f(ActivityClassNames.QB_S, qb.T_2.a()).f(ActivityClassNames.VB_U, vb.v_2.a()).f(ActivityClassNames.PB_I, Pb.j_2.a()).f(ActivityClassNames.TB_R, Tb.s_2.a())
            .f(ActivityClassNames.VB_Z, Vb.A_2.a()).f(ActivityClassNames.YB_L, Yb.m_2.a()).f(ActivityClassNames.XB_Z, Xb.A_2.a()).f(ActivityClassNames.ZB_I, Zb.j_2.a())
            .f(ActivityClassNames.SB_M, Sb.n_2.a()).f(ActivityClassNames.AC_J, ac.K_2.a()).f(ActivityClassNames.UB_X, Ub.y_2.a()).f(ActivityClassNames.RD_Y, rd.z_2.a())
            .f(ActivityClassNames.EC_D, ec.e_2.a()).f(ActivityClassNames.LC_D, lc.e_2.a()).f(ActivityClassNames.QC_E, qc.f_2.a()).f(ActivityClassNames.VC_K, vc.l_2.a())
            .f(ActivityClassNames.AC_E, Ac.f_2.a()).f(ActivityClassNames.FC_E, Fc.f_2.a()).f(ActivityClassNames.KC_G, Kc.h_2.a()).f(ActivityClassNames.LC_F, Lc.G_2.a())
            .f(ActivityClassNames.JC_M, Jc.N_2.a()).f(ActivityClassNames.XD_A, xd.B_2.a()).f(ActivityClassNames.ED_D, ed.E_2.a()).f(ActivityClassNames.GD_S, gd.t_2.a())
            .f(ActivityClassNames.MD_O, md.p_2.a()).f(ActivityClassNames.JD_O, jd.p_2.a()).f(ActivityClassNames.LD_B, app.mcare.settlement.D_2.a()).f(ActivityClassNames.OD_P, od.q_2.a())
            .f(ActivityClassNames.OD_W0, x0_2.a()).f(ActivityClassNames.KD_J, kd.k_2.a()).f(ActivityClassNames.LD_E0, f0_2.a()).f(ActivityClassNames.HD_I, hd.J_2.a())
            .f(ActivityClassNames.UD_Y, ud.z_2.a()).f(ActivityClassNames.QD_V, qd.w_2.a()).f(ActivityClassNames.SJW_CORE_MONKEYSPHONE_UI_SCREEN_DETAILMOBILE_C0, o1_2.a()).f(ActivityClassNames.YD_I, yd.j_2.a())
            .f(ActivityClassNames.KB_B, kb.c_2.a()).f(ActivityClassNames.CC_I, cc.J_2.a()).f(ActivityClassNames.ND_E, Nd.f_2.a()).f(ActivityClassNames.PD_U, Pd.v_2.a())
            .f(ActivityClassNames.RD_B0, Rd.c0_2.a()).f(ActivityClassNames.SJW_CORE_MONKEYSPHONE_UI_SCREEN_RECORDER_SAVE_C, Vd.g_2.a()).f(ActivityClassNames.QD_N, Qd.o_2.a()).f(ActivityClassNames.VD_B, vd.C_2.a())
            .f(ActivityClassNames.YD_S, Yd.t_2.a()).f(ActivityClassNames.EB_Q, dialog.installment.B_2.a()).f(ActivityClassNames.DB_A, app.stopdialog.B_2.a()).f(ActivityClassNames.DB_J, app.stopdialog.K_2.a())
            .f(ActivityClassNames.LB_E, lb.f_2.a()).f(ActivityClassNames.SJW_CORE_MONKEYSPHONE_UI_SCREEN_SUPPORTPRICECHANGE_C, ee.g_2.a()).f(ActivityClassNames.FE_M, fe.n_2.a()).f(ActivityClassNames.GE_Y, ge.z_2.a())
            .f(ActivityClassNames.HE_U, he.x_2.a()).f(ActivityClassNames.KE_I, ke.j_2.a()).f(ActivityClassNames.ME_N, me.o_2.a()).f(ActivityClassNames.OE_A, oe.b_2.a()).a());
      }

      /**
       * This activity reads provider5 as a7.J_2 directly, not the provider4 built from it.
       */
      private ActCompareTotal injectCompareTotal(ActCompareTotal instance) {
        sjw.core.monkeysphone.ui.screen.comparesangdam.k_2.a(instance, (a7.J_2) appComponent.provider5.get());
        return instance;
      }

      private CableDetailActivity injectCableDetail(CableDetailActivity instance) {
        sjw.core.monkeysphone.ui.screen.detailcable.CableDetailAccessor.setDetailModel(instance, (A9.BillingData) appComponent.provider0.get());
        return instance;
      }

      private MainActivity injectMain(MainActivity instance) {
        sjw.core.monkeysphone.ui.screen.main.r_2.a(instance, (A9.BillingData) appComponent.provider0.get());
        return instance;
      }

      /**
       * The two setters take provider4 as Y8.c_2 and provider0 as A9.BillingData, in that order.
       */
      private MobileDetailActivity injectMobileDetail(MobileDetailActivity instance) {
        sjw.core.monkeysphone.ui.screen.detailmobile.a0_2.a(instance, (Y8.c_2) appComponent.provider4.get());
        sjw.core.monkeysphone.ui.screen.detailmobile.a0_2.b(instance, (A9.BillingData) appComponent.provider0.get());
        return instance;
      }

      private NoticeActivity injectNotice(NoticeActivity instance) {
        sjw.core.monkeysphone.ui.screen.notice.b_2.a(instance, (A9.BillingData) appComponent.provider0.get());
        return instance;
      }

      /**
       * This table holds the same 63 strings as ViewModelClassNames. It is kept separately for
       * ActivityComponentImpl.g(), and a rename has to be made in both tables.
       */
      private abstract static class ActivityClassNames {
        static String SJW_CORE_MONKEYSPHONE_UI_SCREEN_SUPPORTPRICECHANGE_C = "sjw.core.monkeysphone.ui.screen.supportpricechange.c";

        static String VB_U = "vb.u";

        static String YD_I = "yd.i";

        static String VB_Z = "Vb.z";

        static String MB_A = "mb.a";

        static String JD_O = "jd.o";

        static String PB_I = "Pb.i";

        static String FE_M = "fe.m";

        static String KD_J = "kd.j";

        static String KE_I = "ke.i";

        static String VC_K = "vc.k";

        static String EC_D = "ec.d";

        static String BB_E = "bb.E";

        static String CC_I = "cc.I";

        static String QC_E = "qc.e";

        static String TB_R = "Tb.r";

        static String ND_E = "Nd.e";

        static String KC_G = "Kc.g";

        static String EB_Q = "eb.q";

        static String OD_P = "od.p";

        static String FC_E = "Fc.e";

        static String ED_D = "ed.D";

        static String NB_D = "nb.D";

        static String MD_O = "md.o";

        static String MB_J = "mb.j";

        static String QB_K = "qb.k";

        static String XB_Z = "Xb.z";

        static String LD_B = "ld.B";

        static String SB_M = "Sb.m";

        static String OD_W0 = "od.w0";

        static String OE_A = "oe.a";

        static String LB_E = "lb.e";

        static String KB_B = "kb.b";

        static String QB_S = "qb.S";

        static String AC_J = "ac.J";

        static String AC_E = "Ac.e";

        static String GD_S = "gd.s";

        static String ZB_I = "Zb.i";

        static String SJW_CORE_MONKEYSPHONE_UI_SCREEN_DETAILMOBILE_C0 = "sjw.core.monkeysphone.ui.screen.detailmobile.c0";

        static String ME_N = "me.n";

        static String HD_I = "hd.I";

        static String RD_B0 = "Rd.b0";

        static String LC_D = "lc.d";

        static String YB_L = "Yb.l";

        static String PD_U = "Pd.u";

        static String VD_B = "vd.B";

        static String LD_E0 = "ld.e0";

        static String GE_Y = "ge.y";

        static String DB_A = "db.A";

        static String RD_Y = "rd.y";

        static String YB_Z = "yb.z";

        static String QD_N = "Qd.n";

        static String UD_Y = "ud.y";

        static String DB_J = "db.J";

        static String SJW_CORE_MONKEYSPHONE_UI_SCREEN_RECORDER_SAVE_C = "sjw.core.monkeysphone.ui.screen.recorder.save.c";

        static String XD_A = "xd.A";

        static String QD_V = "qd.v";

        static String LC_F = "Lc.F";

        static String HE_U = "he.u";

        static String YD_S = "Yd.s";

        static String UB_X = "Ub.x";

        static String SJW_CORE_MONKEYSPHONE_UI_SCREEN_CONTACT_C = "sjw.core.monkeysphone.ui.screen.contact.c";

        static String JC_M = "Jc.M";
      }
    }

    private static final class FragmentComponentImpl extends S_2 {
      private final AppComponentImpl appComponent;

      private final ActivityRetainedComponentImpl activityRetainedComponent;

      private final ActivityComponentImpl activityComponentImpl;

      private final FragmentComponentImpl fragmentComponentImpl = this;

      private FragmentComponentImpl(AppComponentImpl appComponent,
          ActivityRetainedComponentImpl activityRetainedComponent,
          ActivityComponentImpl activityComponentImpl, Fragment fragment) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activityComponentImpl = activityComponentImpl;
      }

      /**
       * BillingScreen is the only fragment given a member. Every other fragment overload here has
       * an empty body.
       */
      @Override
      public void s(BillingScreen billingScreen) {
        injectFragment(billingScreen);
      }

      @Override
      public K5.a_2.c_2 a() {
        // Fragments reuse the owning activity component's a(), so a fragment and its activity draw
        // from the same map of keys.
        return activityComponentImpl.a();
      }

      @Override
      public void A(ke.e_2 fragment) {
      }

      @Override
      public void B(lb.b_2 fragment) {
      }

      @Override
      public void C(ud.v_2 fragment) {
      }

      @Override
      public void D(vd.l_2 fragment) {
      }

      @Override
      public void E(Ac.c_2 fragment) {
      }

      @Override
      public void F(vc.i_2 fragment) {
      }

      @Override
      public void G(ac.E_2 fragment) {
      }

      @Override
      public void H(jd.l_2 fragment) {
      }

      @Override
      public void I(ge.u_2 fragment) {
      }

      @Override
      public void J(ub.f_2 fragment) {
      }

      @Override
      public void K(Zb.c_2 fragment) {
      }

      @Override
      public void L(app.mcare.settlement.J_2 fragment) {
      }

      @Override
      public void M(ld.w_2 fragment) {
      }

      @Override
      public void N(md.k_2 fragment) {
      }

      @Override
      public void O(qb.g_2 fragment) {
      }

      @Override
      public void P(Tb.m_2 fragment) {
      }

      @Override
      public void Q(Yb.f_2 fragment) {
      }

      @Override
      public void R(app.stopdialog.G_2 fragment) {
      }

      @Override
      public void S(Ka.ScreenCaptureFragment screenCaptureFragment) {
      }

      @Override
      public void T(od.m_2 fragment) {
      }

      @Override
      public void U(Pd.ReceiptRequestDialog receiptRequestDialog) {
      }

      @Override
      public void V(Fc.c_2 fragment) {
      }

      @Override
      public void W(xd.q_2 fragment) {
      }

      @Override
      public void X(kd.e_2 fragment) {
      }

      @Override
      public void Y(qb.J_2 fragment) {
      }

      @Override
      public void Z(cc.m_2 fragment) {
      }

      @Override
      public void a0(Sb.h_2 fragment) {
      }

      @Override
      public void b(mb.B_2 fragment) {
      }

      @Override
      public void b0(Lc.s_2 fragment) {
      }

      @Override
      public void c(fe.i_2 fragment) {
      }

      @Override
      public void d(ed.x_2 fragment) {
      }

      @Override
      public void e(app.mcare.settlement.SettlementFragment settlementFragment) {
      }

      @Override
      public void f(Xb.q_2 fragment) {
      }

      @Override
      public void g(Ub.v_2 fragment) {
      }

      @Override
      public void h(gd.b_2 fragment) {
      }

      @Override
      public void i(Jc.y_2 fragment) {
      }

      @Override
      public void j(Pb.g_2 fragment) {
      }

      @Override
      public void k(Yd.q_2 fragment) {
      }

      @Override
      public void l(rd.t_2 fragment) {
      }

      @Override
      public void m(Vb.n_2 fragment) {
      }

      @Override
      public void n(vb.c_2 fragment) {
      }

      @Override
      public void o(qd.j_2 fragment) {
      }

      @Override
      public void p(he.p_2 fragment) {
      }

      @Override
      public void q(Kc.d_2 fragment) {
      }

      @Override
      public void r(mb.h_2 fragment) {
      }

      @Override
      public void t(X_2 fragment) {
      }

      @Override
      public void u(eb.k_2 fragment) {
      }

      @Override
      public void v(db.v_2 fragment) {
      }

      @Override
      public void w(bb.f_2 fragment) {
      }

      @Override
      public void x(JoinDialogFragment joinDialogFragment) {
      }

      @Override
      public void y(me.k_2 fragment) {
      }

      @Override
      public void z(qc.c_2 fragment) {
      }

      private BillingScreen injectFragment(BillingScreen instance) {
        DataBinder.bind(instance, (A9.BillingData) appComponent.provider0.get());
        return instance;
      }
    }
  }

  /**
   * This class sits outside AppComponentImpl but reads its provider0 through the appComponent
   * reference it is given.
   */
  private static final class ServiceInjectorImpl extends T_2 {
    private final AppComponentImpl appComponent;

    private final ServiceInjectorImpl serviceInjectorImpl = this;

    private ServiceInjectorImpl(AppComponentImpl appComponent, Service serviceParam) {
      this.appComponent = appComponent;
    }

    @Override
    public void a(MyFirebaseMessagingService service) {
      injectService(service);
    }

    private MyFirebaseMessagingService injectService(MyFirebaseMessagingService instance) {
      // MyFirebaseMessagingService receives the same provider0 value, cast to A9.BillingData, that
      // the activities receive.
      sjw.core.monkeysphone.firebase.c_2.a(instance, (A9.BillingData) appComponent.provider0.get());
      return instance;
    }
  }

  /**
   * This is the app-level provider. Id 0 to 34 here match the provider0 to provider34 fields of
   * AppComponentImpl, and any other id throws.
   */
  private static final class SwitchingProvider implements O5.d_2 {
    private final AppComponentImpl appComponent;

    private final int id;

    SwitchingProvider(AppComponentImpl appComponent, int id) {
      this.appComponent = appComponent;
      this.id = id;
    }

    @Override
    public Object get() {
      switch (id) {
        case 0:
        // Every reader casts provider0.get() to A9.BillingData. These are c(), cases 22, 39, 45,
        // 48, 63 and 64, and the inject methods. An A9.c_2 that could not be cast to
        // A9.BillingData would fail in each of those places with a ClassCastException.
        return new A9.c_2((J7.f_2) appComponent.provider1.get());

        case 1:
        return new J7.f_2(M5.b_2.a(appComponent.appModule));

        case 2:
        return Ia.g_2.a((B7.a_2) appComponent.provider3.get());

        case 3:
        return Ea.f_2.a((Y8.c_2) appComponent.provider4.get());

        case 4:
        // Provider4 is the input read most often. Many cases here and in the view-model provider
        // cast it to Y8.c_2, as do getRepositoryProvider, getClientProvider and
        // injectMobileDetail. A change to what case 4 returns reaches all of them. It is built
        // from provider5, which in turn reads provider6 (fed by 7) and provider8.
        return Ga.i_2.a((a7.J_2) appComponent.provider5.get());

        case 5:
        // Cases 5, 17 and 20 take the same pair of inputs, provider6 as J6.z_2 and provider8 as
        // G6.b_2, and feed 4, 16 and 19 respectively. Changing provider6 or provider8 affects all
        // three chains.
        return Ga.l_2.a((J6.z_2) appComponent.provider6.get(), (G6.b_2) appComponent.provider8.get());

        case 6:
        return Ga.k_2.a((Z8.a_2) appComponent.provider7.get());

        case 7:
        return Ga.j_2.a();

        case 8:
        return Ga.h_2.a();

        case 9:
        // Provider10 must yield com.google.firebase.remoteconfig.a_2, or this cast fails. Case 10
        // builds that value from Fa.c_2.a().
        return new u9.c_2((com.google.firebase.remoteconfig.a_2) appComponent.provider10.get());

        case 10:
        return Fa.c_2.a();

        case 11:
        return Ia.b_2.a((q7.a_2) appComponent.provider12.get());

        case 12:
        return Ea.b_2.a((Y8.c_2) appComponent.provider4.get());

        case 13:
        // Provider15 is read here and also directly by view-model case 15, so n7.a_2 reaches both
        // through the same field.
        return Ia.f_2.a((z7.a_2) appComponent.provider14.get(), (n7.a_2) appComponent.provider15.get());

        case 14:
        return Ea.e_2.a((Y8.c_2) appComponent.provider4.get());

        case 15:
        return new n7.a_2(M5.b_2.a(appComponent.appModule));

        case 16:
        return Ga.c_2.a((a7.J_2) appComponent.provider17.get());

        case 17:
        return Ga.d_2.a((J6.z_2) appComponent.provider6.get(), (G6.b_2) appComponent.provider8.get());

        case 18:
        // Case 18 is the source of the String that view-model case 31 casts from
        // appComponent.provider18.get().
        return Ga.g_2.a();

        case 19:
        return Ga.e_2.a((a7.J_2) appComponent.provider20.get());

        case 20:
        return Ga.f_2.a((J6.z_2) appComponent.provider6.get(), (G6.b_2) appComponent.provider8.get());

        case 21:
        // This case starts a chain: 21 reads 22, which reads 23, and only 21 and 23 use the
        // application object.
        return new J7.b_2(M5.b_2.a(appComponent.appModule), (J7.c_2) appComponent.provider22.get());

        case 22:
        return new J7.c_2((wa.b_2) appComponent.provider23.get());

        case 23:
        return new wa.b_2(M5.b_2.a(appComponent.appModule));

        case 24:
        return Ia.d_2.a(M5.b_2.a(appComponent.appModule));

        case 25:
        return Ia.c_2.a((l7.a_2) appComponent.provider26.get());

        case 26:
        return Ea.c_2.a((Y8.c_2) appComponent.provider4.get());

        case 27:
        return Ia.i_2.a((I7.a_2) appComponent.provider28.get());

        case 28:
        return Ea.h_2.a((Y8.c_2) appComponent.provider4.get());

        case 29:
        return Da.b_2.a();

        case 30:
        return new I9.b_2(appComponent.getClientProvider());

        case 31:
        return Ia.e_2.a((G7.a_2) appComponent.provider32.get());

        case 32:
        return Ea.d_2.a((Y8.c_2) appComponent.provider4.get());

        case 33:
        return Ia.h_2.a((H7.a_2) appComponent.provider34.get());

        case 34:
        return Ea.g_2.a((Y8.c_2) appComponent.provider4.get());

        // Ids outside 0 to 34 reach this branch.
        default: throw new AssertionError(id);
      }
    }
  }
}
