/*
 * Base class for the cable detail activity that sets up Hilt-style dependency injection. The
 * constructor registers a context listener that injects CableDetailActivity once through the
 * activity component. The component manager is created lazily and then shared by injection and
 * generatedComponent. onCreate and onDestroy set up and clear the saved-state handle holder, and
 * the view model factory is wrapped so the Hilt activity factory is used.
 */
package sjw.core.monkeysphone.ui.screen.detailcable;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.core.monkeysphone.PermissionBaseActivity;

import injection.CableInjector;

abstract class CableDetailBase
	extends PermissionBaseActivity
	implements GeneratedComponentManagerHolder
{
	/**
	 * Volatile so that double-checked locking in componentManager() publishes a fully built
	 * manager to other threads.
	 */
	private volatile ActivityComponentManager componentManager;
	private final Object componentLock = new Object();
	private SavedStateHandleHolder lifecycleHandle;
	/**
	 * Guards injectOnce so the inject call runs at most once per activity instance, even if the
	 * context listener fires again.
	 */
	private boolean injected = false;

	CableDetailBase()
	{
		// Registered in the constructor so the listener is in place before the activity's context
		// becomes available.
		registerInjectionCallback();
	}

	// Injects dependencies once the context becomes available
	private void registerInjectionCallback()
	{
		addOnContextAvailableListener(new OnContextAvailableListener()
		{
			@Override
			public void onContextAvailable(Context context)
			{
				CableDetailBase.this.injectOnce();
			}
		});
	}

	private void setupLifecycleHandle()
	{
		// The handle exists only when the application is a GeneratedComponentManager, and its extras
		// are set only while it is invalid.
		if (getApplication() instanceof GeneratedComponentManager)
		{
			lifecycleHandle = componentManager().getSavedStateHandleHolder();
			if (lifecycleHandle.isInvalid())
			{
				lifecycleHandle.setExtras(getDefaultViewModelCreationExtras());
			}
		}
	}

	public final ActivityComponentManager componentManager()
	{
		if (componentManager == null)
		{
			// The second null check inside the lock stops two threads that both saw null from each
			// creating a manager.
			synchronized (componentLock)
			{
				if (componentManager == null)
				{
					componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
	}

	protected ActivityComponentManager createComponentManager()
	{
		return new ActivityComponentManager(this);
	}

	protected void injectOnce()
	{
		if (!injected)
		{
			injected = true;
			((CableInjector)generatedComponent()).inject((CableDetailActivity)UnsafeCasts.unsafeCast(this));
		}
	}

	@Override
	public final Object generatedComponent()
	{
		return componentManager().generatedComponent();
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
	{
		// Wraps the superclass factory so view models are created through the Hilt activity
		// factory, with the default factory as its fallback.
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		// Runs after super.onCreate, so the default creation extras come from the fully created
		// activity.
		setupLifecycleHandle();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// The handle stays null when the application was not a GeneratedComponentManager.
		if (lifecycleHandle != null)
		{
			lifecycleHandle.clear();
		}
	}
}
