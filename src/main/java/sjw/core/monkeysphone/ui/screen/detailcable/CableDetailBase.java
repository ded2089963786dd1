package sjw.core.monkeysphone.ui.screen.detailcable;

import factories.ViewModelFactoryHelper;
import components.ComponentManager;
import components.LifecycleHandle;
import generated.ComponentOwnerMarker;
import generated.GeneratedComponent;
import generated.UnsafeCasts;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.e0_2;

import app.core.monkeysphone.PermissionBaseActivity;

import injection.CableInjector;

/**
 * Base activity that builds its component manager lazily and injects the CableDetailActivity at
 * most once.
 */
abstract class CableDetailBase
	extends PermissionBaseActivity
	implements GeneratedComponent
{
	private volatile ComponentManager componentManager;
	private final Object componentLock = new Object();
	private LifecycleHandle lifecycleHandle;
	private boolean injected = false;

	CableDetailBase()
	{
		// Registered in the constructor so the listener is in place before the context becomes
		// ready.
		registerInjectionCallback();
	}

	// Injects dependencies once the context becomes available
	private void registerInjectionCallback()
	{
		X(new hooks.ContextReadyListener()
		{
			@Override
			public void onContextReady(Context context)
			{
				CableDetailBase.this.injectOnce();
			}
		});
	}

	private void setupLifecycleHandle()
	{
		// The handle exists only when the application is a ComponentOwnerMarker, and its extras
		// are set only while it is invalid.
		if (getApplication() instanceof ComponentOwnerMarker)
		{
			lifecycleHandle = getComponentManager().getLifecycleHandle();
			if (lifecycleHandle.isInvalid())
			{
				lifecycleHandle.setExtras(l());
			}
		}
	}

	public final ComponentManager getComponentManager()
	{
		// Double-checked locking; volatile keeps another thread from seeing a partly built
		// manager.
		if (componentManager == null)
		{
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

	protected ComponentManager createComponentManager()
	{
		return new ComponentManager(this);
	}

	protected void injectOnce()
	{
		if (!injected)
		{
			// The flag is set before injecting, so a re-entrant call does not inject twice.
			injected = true;
			((CableInjector)getGeneratedComponent()).inject((CableDetailActivity)UnsafeCasts.cast(this));
		}
	}

	@Override
	public final Object getGeneratedComponent()
	{
		return getComponentManager().getComponent();
	}

	@Override
	public e0_2.c_2 k()
	{
		return ViewModelFactoryHelper.wrap(this, super.k());
	}

	@Override
	public void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		setupLifecycleHandle();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// The handle stays null when the application was not a ComponentOwnerMarker.
		if (lifecycleHandle != null)
		{
			lifecycleHandle.clear();
		}
	}
}
