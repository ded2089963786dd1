/*
 * Adapts DialogMobileJaenanAlarmBinding.inflate into a Kotlin three-argument function reference so
 * a binding base class can inflate the dialog layout; the single INSTANCE is shared.
 */
package app.dialog;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.DialogMobileJaenanAlarmBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class InflateFunction extends FunctionReferenceImpl implements Function3 {
    public static final InflateFunction INSTANCE = new InflateFunction();

    InflateFunction() {
        super(3, DialogMobileJaenanAlarmBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/example/storeapp/databinding/DialogMobileJaenanAlarmBinding;", 0);
    }

    @Override
    public /* bridge */ /* synthetic */ Object invoke(Object p1, Object p2, Object p3) {
        // Casts the arguments in order to inflater, parent and attach flag; a null third argument
        // fails when it is unboxed.
        return inflateBinding((LayoutInflater) p1, (ViewGroup) p2, ((Boolean) p3).booleanValue());
    }

    public final DialogMobileJaenanAlarmBinding inflateBinding(LayoutInflater p0, ViewGroup p1, boolean p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return DialogMobileJaenanAlarmBinding.inflate(p0, p1, p2);
    }
}
