/*
 * Declares the fragment-scoped component that Dagger implements: one members-injection overload
 * per injectable fragment or dialog, plus Hilt's fragment view-model entry point and the methods
 * of the four app interfaces it extends. HiltBindingDialogFragment and HiltDialogFragment cast
 * their generatedComponent() to this type on first attach and give it to the subclass's
 * inject(S_2). There the subclass calls the overload that matches its own class.
 */
package app.core.monkeysphone;

import app.dialog.ResultListener;
import app.mcare.settlement.ComponentDialogInjector;
import app.mcare.settlement.ComponentFragmentInjector;
import app.mcare.settlement.FragmentInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The fragment component. A Hilt fragment base casts its generatedComponent() to this type and
 * calls inject(this) on its first attach (see BaseComponentDialog).
 */
public abstract class S_2 implements FragmentComponent, GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint,
        ResultListener, FragmentInjector, ComponentFragmentInjector, ComponentDialogInjector {
    /**
     * Overloads resolve by the argument's static type at compile time, so a fragment must pass
     * itself typed as exactly one of these classes to get the right members filled.
     */
    public abstract void inject(app.dialog.BillingScreen fragment);

    public abstract void inject(ke.e_2 fragment);

    public abstract void inject(lb.b_2 fragment);

    public abstract void inject(ud.v_2 fragment);

    public abstract void inject(vd.l_2 fragment);

    public abstract void inject(Ac.c_2 fragment);

    public abstract void inject(vc.i_2 fragment);

    public abstract void inject(ac.E_2 fragment);

    public abstract void inject(jd.l_2 fragment);

    public abstract void inject(ge.u_2 fragment);

    public abstract void inject(ub.f_2 fragment);

    public abstract void inject(Zb.c_2 fragment);

    public abstract void inject(md.k_2 fragment);

    public abstract void inject(qb.g_2 fragment);

    public abstract void inject(Tb.m_2 fragment);

    public abstract void inject(Yb.f_2 fragment);

    /**
     * Members are injected for the declared class and its superclasses only. A subclass of a
     * listed dialog gets its own added fields filled only through an overload of its own.
     */
    public abstract void inject(app.stopdialog.StopChangeScheduleDialog fragment);

    public abstract void inject(od.m_2 fragment);

    public abstract void inject(app.payment.receipt.ReceiptRequestDialog fragment);

    public abstract void inject(Fc.c_2 fragment);

    public abstract void inject(xd.q_2 fragment);

    public abstract void inject(kd.e_2 fragment);

    public abstract void inject(qb.J_2 fragment);

    public abstract void inject(cc.m_2 fragment);

    public abstract void inject(Sb.h_2 fragment);

    public abstract void inject(mb.B_2 fragment);

    public abstract void inject(Lc.s_2 fragment);

    public abstract void inject(fe.i_2 fragment);

    public abstract void inject(ed.x_2 fragment);

    public abstract void inject(Xb.q_2 fragment);

    public abstract void inject(Ub.v_2 fragment);

    public abstract void inject(gd.b_2 fragment);

    public abstract void inject(Jc.y_2 fragment);

    public abstract void inject(Pb.g_2 fragment);

    public abstract void inject(Yd.q_2 fragment);

    public abstract void inject(rd.t_2 fragment);

    public abstract void inject(Vb.n_2 fragment);

    public abstract void inject(vb.c_2 fragment);

    public abstract void inject(qd.j_2 fragment);

    public abstract void inject(he.p_2 fragment);

    public abstract void inject(Kc.d_2 fragment);

    public abstract void inject(mb.h_2 fragment);

    public abstract void inject(Rd.X_2 fragment);

    public abstract void inject(dialog.installment.StandardInstallmentDialog fragment);

    public abstract void inject(app.stopdialog.StandardNoticeDialog fragment);

    public abstract void inject(bb.f_2 fragment);

    public abstract void inject(app.join.form.JoinDialogFragment fragment);

    public abstract void inject(me.k_2 fragment);

    public abstract void inject(qc.c_2 fragment);
}
