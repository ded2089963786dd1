package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.e0_2;

import H5.a_2;

import L5.f_2;

import N5.c_2;
import N5.d_2;
import N5.e_2;

/**
 * Hilt 주입을 담당하는 다이얼로그 프래그먼트의 부모 클래스.
 * 컴포넌트 매니저를 지연 생성하고, onAttach 시점에 한 번만 주입을 수행한다.
 */
abstract class HiltFragment extends BaseDialogFragment implements c_2 {

    /**
     * The wrapped context is built once from super.B() and reused; later calls to initContext keep
     * the first wrapper even if the base context changes.
     */
    private ContextWrapper baseContext;
    private boolean contextInjected;
    private final Object componentLock = new Object();
    private volatile f_2 componentManager;
    private boolean injected = false;

    private void initContext() {
        if (this.baseContext == null) {
            this.baseContext = f_2.b(super.B(), this);
            this.contextInjected = a_2.a(super.B());
        }
    }

    @Override
    public Context B() {
        // Returns null only when there is no base context and the injected-context flag was never
        // set; otherwise the wrapper is built on demand.
        if (super.B() == null && !this.contextInjected) {
            return null;
        }
        initContext();
        return this.baseContext;
    }

    protected void injectOnce() {
        // The flag is set before the listener runs because both y0 and z0 reach this method, and
        // injection must happen only once.
        if (!this.injected) {
            this.injected = true;
            ((ResultListener) f()).onResult((InjectedDialogFragment) e_2.a(this));
        }
    }

    public LayoutInflater L0(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterCloneInContext = super.L0(savedInstanceState);
        return layoutInflaterCloneInContext.cloneInContext(f_2.c(layoutInflaterCloneInContext, this));
    }

    @Override
    public final Object f() {
        return getComponentManager().f();
    }

    @Override
    public e0_2.c_2 k() {
        return K5.a_2.b(this, super.k());
    }

    public void y0(Activity activity) {
        super.y0(activity);
        // A second attach must carry the same activity the wrapper was built on; a different one
        // fails this check with the given message.
        d_2.c(this.baseContext == null || f_2.d(this.baseContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectOnce();
    }

    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    public final f_2 getComponentManager() {
        // Double-checked locking: the field is volatile, so the unlocked first read never sees a
        // half-built manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public void z0(Context context) {
        super.z0(context);
        initContext();
        injectOnce();
    }
}
