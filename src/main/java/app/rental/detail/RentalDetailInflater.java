/*
 * Adapts the data-binding class's static three-argument inflate method into a Kotlin Function3
 * object. RentalPlanDetailDialog hands the single INSTANCE to its base class, which can then build
 * the layout binding without knowing the binding type.
 */
package app.rental.detail;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function3;

import app.ui.DialogRentalYogumDetailBinding;

final class RentalDetailInflater extends FunctionReferenceImpl implements Function3 {
    public static final RentalDetailInflater INSTANCE = new RentalDetailInflater();

    RentalDetailInflater() {
        super(3, DialogRentalYogumDetailBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lsjw/core/monkeysphone/databinding/DialogRentalYogumDetailBinding;", 0);
    }

    @Override // kotlin.jvm.functions.Function3
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Casts the untyped arguments to LayoutInflater, ViewGroup and Boolean. A third argument
        // that is null or not a Boolean fails here, before inflation starts.
        return inflate3((LayoutInflater) obj, (ViewGroup) obj2, ((Boolean) obj3).booleanValue());
    }

    public final DialogRentalYogumDetailBinding inflate3(LayoutInflater p0, ViewGroup p1, boolean z) {
        // The inflater must be non-null, but the parent p1 may be null.
        Intrinsics.checkNotNullParameter(p0, "p0");
        return DialogRentalYogumDetailBinding.inflate(p0, p1, z);
    }
}
