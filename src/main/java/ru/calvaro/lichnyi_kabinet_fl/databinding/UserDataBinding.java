/*
 * Declares the binding for the fr_user_data layout: references to two input layouts and a root
 * ConstraintLayout, the UserDataViewModel variable, and static factories that inflate or bind that
 * layout. Each factory uses DataBindingUtil's default component unless one is passed. The inflate
 * overloads end in inflateInternal and the bind overloads in ViewDataBinding.bind, always with
 * R.layout.fr_user_data. setVm is left abstract for a subclass.
 */
package ru.calvaro.lichnyi_kabinet_fl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import ru.calvaro.lichnyi_kabinet_fl.R;
import ru.calvaro.lichnyi_kabinet_fl.ui.settings.user_data.UserDataViewModel;

public abstract class UserDataBinding extends ViewDataBinding {

    @NonNull
    public final TextInputLayout ilEmail;

    @NonNull
    public final TextInputLayout ilPhone;

    @NonNull
    public final ConstraintLayout root;

    /**
     * Returned as is by getVm; null until something assigns it.
     */
    @Bindable
    protected UserDataViewModel mVm;

    /**
     * The three views arrive already located in the inflated tree; the local field count goes
     * straight to ViewDataBinding.
     */
    protected UserDataBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputLayout ilEmail, TextInputLayout ilPhone, ConstraintLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ilEmail = ilEmail;
        this.ilPhone = ilPhone;
        this.root = root;
    }

    public abstract void setVm(@Nullable UserDataViewModel vm);

    public UserDataViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static UserDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UserDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both inflate paths with a parent end here; the one-argument and two-argument forms pass
        // a null parent and never attach.
        return inflateInternal(inflater, R.layout.fr_user_data, root, attachToRoot, component);
    }

    @NonNull
    public static UserDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UserDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.fr_user_data, null, false, component);
    }

    public static UserDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserDataBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding ViewDataBinding.bind returns for this layout; a result of another
        // binding type fails the cast with ClassCastException.
        return (UserDataBinding) bind(component, view, R.layout.fr_user_data);
    }
}
