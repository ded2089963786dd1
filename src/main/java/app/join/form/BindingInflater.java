/*
 * Adapts the generated DialogMcareJoinTermBinding.inflate factory into a three-argument function
 * object, so DetailDialog can pass one shared INSTANCE to its base fragment. invoke takes untyped
 * arguments, casts them, and forwards them to inflate6, which calls the binding's static inflate.
 */
package app.join.form;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.DialogMcareJoinTermBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class BindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final BindingInflater INSTANCE;

    BindingInflater() {
        super(3, DialogMcareJoinTermBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lsjw/core/monkeysphone/databinding/DialogMcareJoinTermBinding;", 0);
    }

    static {
        INSTANCE = new BindingInflater();
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // A third argument that is not a Boolean fails here with ClassCastException, and a null
        // one fails with NullPointerException while unboxing, before inflation starts.
        return inflate6((LayoutInflater)p1, (ViewGroup)p2, ((Boolean)p3).booleanValue());
    }

    public final DialogMcareJoinTermBinding inflate6(LayoutInflater p0, ViewGroup p1, boolean p2) {
        // A null inflater is rejected here, but the parent ViewGroup may be null.
        Intrinsics.checkNotNullParameter(p0, "p0");
        return DialogMcareJoinTermBinding.inflate(p0, p1, p2);
    }
}
