/*
 * Declares the activity-scoped component that Dagger implements: one members-injection method per
 * Hilt activity, plus entry points used by Hilt's activity view-model factory and fragment
 * component builder. Whatever MainActivity_GeneratedInjector and CableInjector declare also
 * becomes part of this component. BaseDetailActivity casts generatedComponent() to this type and
 * calls the overload for MobileDetailActivity once its context is available. Overloads are picked
 * by the argument's compile-time type, so each caller casts itself to its concrete class.
 */
package app.core.monkeysphone;

import app.core.monkeysphone.ui.screen.detailmobile.MobileDetailActivity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import injection.CableInjector;

import sjw.core.monkeysphone.firebase.PushActivity;
import sjw.core.monkeysphone.ui.screen.appsetting.SettingActivity;
import sjw.core.monkeysphone.ui.screen.comparesangdam.ActCompareSpec;
import sjw.core.monkeysphone.ui.screen.comparesangdam.ActCompareTotal;
import sjw.core.monkeysphone.ui.screen.comparesangdam.ActCompareYogum;
import sjw.core.monkeysphone.ui.screen.contact.ContactActivity;
import sjw.core.monkeysphone.ui.screen.find.FindEmailPasswordActivity;
import sjw.core.monkeysphone.ui.screen.login.LoginActivity;
import sjw.core.monkeysphone.ui.screen.main.MainActivity_GeneratedInjector;
import sjw.core.monkeysphone.ui.screen.notice.NoticeActivity;
import sjw.core.monkeysphone.ui.screen.ranking.RankingActivity;
import sjw.core.monkeysphone.ui.screen.recorder.RecorderMenuContainerActivity;
import sjw.core.monkeysphone.ui.screen.recorder.save.RecorderSaveActivity;
import sjw.core.monkeysphone.ui.screen.splash.SplashActivity;
import sjw.core.monkeysphone.ui.screen.supportpricechange.SupportPriceChangeActivity;

/**
 * The activity component. A Hilt activity base casts its generatedComponent() to this type and
 * calls inject(this) once its context is available (see CableDetailBase).
 */
public abstract class P_2 implements ActivityComponent, GeneratedComponent,
        DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        MainActivity_GeneratedInjector, CableInjector {
    /**
     * Reached from BaseDetailActivity.injectOnce through an unchecked cast of the base to
     * MobileDetailActivity.
     */
    public abstract void inject(MobileDetailActivity activity);

    /**
     * Dagger injects the members of the parameter's declared class and its superclasses. Fields
     * declared only in a subclass of that type are left untouched by this overload.
     */
    public abstract void inject(ContactActivity activity);

    public abstract void inject(SplashActivity activity);

    public abstract void inject(SupportPriceChangeActivity activity);

    public abstract void inject(SettingActivity activity);

    public abstract void inject(RecorderSaveActivity activity);

    public abstract void inject(RankingActivity activity);

    public abstract void inject(PushActivity activity);

    public abstract void inject(ActCompareYogum activity);

    public abstract void inject(ActCompareSpec activity);

    public abstract void inject(ActCompareTotal activity);

    public abstract void inject(LoginActivity activity);

    public abstract void inject(RecorderMenuContainerActivity activity);

    public abstract void inject(NoticeActivity activity);

    public abstract void inject(FindEmailPasswordActivity activity);
}
