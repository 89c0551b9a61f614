/*
 * Exposes the two views of the ac_settings layout: appBarSpot, a CustomTopSpot, and
 * fragmentContainer, a FrameLayout. The concrete binding's constructor hands both in after it maps
 * the view tree. They are final, so they stay the same views for the binding's whole life. The
 * static inflate and bind overloads differ only in whether the caller supplies a binding
 * component; the ones that don't use DataBindingUtil.getDefaultComponent().
 */
package ru.calvaro.lichnyi_kabinet_fl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.calvaro.lichnyi_kabinet_fl.R;
import ru.calvaro.lichnyi_kabinet_fl.utils.custom.spot.CustomTopSpot;

/**
 * Binding for ac_settings: the top bar and the container the settings screens are swapped in.
 */
public abstract class SettingBinding extends ViewDataBinding {
  @NonNull
  public final CustomTopSpot appBarSpot;

  @NonNull
  public final FrameLayout fragmentContainer;

  protected SettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTopSpot appBarSpot, FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarSpot = appBarSpot;
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the inflated view gets LayoutParams from root
    // but is not added to it, which is standard LayoutInflater behaviour.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingBinding>inflateInternal(inflater, R.layout.ac_settings, root, attachToRoot, component);
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SettingBinding>inflateInternal(inflater, R.layout.ac_settings, null, false, component);
  }

  public static SettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from ac_settings.
    return (SettingBinding)bind(component, view, R.layout.ac_settings);
  }
}
