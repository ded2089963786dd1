/*
 * Adapts the static DeviceSpecBinding.inflate to a three-argument function object, so the fragment
 * base class can inflate the layout through the single shared INSTANCE. invoke casts its untyped
 * arguments and forwards them to the typed inflate, which rejects a null LayoutInflater before
 * delegating.
 */
package app.devicespec;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.DeviceSpecBinding;

final class BindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final BindingInflater INSTANCE = new BindingInflater();

    BindingInflater() {
        super(3, DeviceSpecBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lsjw/core/monkeysphone/databinding/FragmentDeviceSpecBinding;", 0);
    }

    public final DeviceSpecBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return DeviceSpecBinding.inflate(p0, p1, p2);
    }

    @Override
    public Object invoke(Object layoutInflater, Object viewGroup, Object attachToParent) {
        // Unboxing the third argument as a Boolean throws if it is null; the first two casts throw
        // if the objects have other types.
        return inflate((LayoutInflater) layoutInflater, (ViewGroup) viewGroup, (Boolean) attachToParent);
    }
}
