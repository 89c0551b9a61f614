/*
 * Declares the binding for the v_bs_phone_call layout: one LinearLayout field and a bindable
 * PhoneHelpViewModel held in mVm, whose setter a concrete subclass supplies. Every inflate
 * overload ends in inflateInternal with that layout, and every bind overload ends in the base bind
 * with the same layout, using DataBindingUtil's default component when none is given.
 */
package ru.calvaro.lichnyi_kabinet_fl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.calvaro.lichnyi_kabinet_fl.R;
import ru.calvaro.lichnyi_kabinet_fl.ui.help.PhoneHelpViewModel;

public abstract class PhoneHelpBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout fragmentHistoryMenuBottom;

    @Bindable
    protected PhoneHelpViewModel mVm;

    /**
     * Receives the view already found for the layout, along with the count of observable fields
     * the subclass watches.
     */
    protected PhoneHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout fragmentHistoryMenuBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentHistoryMenuBottom = fragmentHistoryMenuBottom;
    }

    public abstract void setVm(@Nullable PhoneHelpViewModel vm);

    @Nullable
    public PhoneHelpViewModel getVm() {
        // Returns whatever was last stored by the subclass's setter, or null before any set.
        return mVm;
    }

    @NonNull
    public static PhoneHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PhoneHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated layout is added to root; root may be null only if
        // attachToRoot is false.
        return ViewDataBinding.<PhoneHelpBinding>inflateInternal(inflater, R.layout.v_bs_phone_call, root, attachToRoot, component);
    }

    @NonNull
    public static PhoneHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PhoneHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so parent layout params are not applied.
        return ViewDataBinding.<PhoneHelpBinding>inflateInternal(inflater, R.layout.v_bs_phone_call, null, false, component);
    }

    public static PhoneHelpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PhoneHelpBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from v_bs_phone_call.
        return (PhoneHelpBinding)bind(component, view, R.layout.v_bs_phone_call);
    }
}
