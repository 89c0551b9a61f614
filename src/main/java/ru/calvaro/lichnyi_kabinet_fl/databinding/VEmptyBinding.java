/*
 * Describes the v_empty layout as a binding with no view fields and one String variable,
 * textEmpty. The concrete subclass implements setTextEmpty and writes the value into the layout.
 * getTextEmpty reads back the protected mTextEmpty that the setter fills. The inflate and bind
 * overloads mirror each other and use DataBindingUtil.getDefaultComponent() when no component is
 * given.
 */
package ru.calvaro.lichnyi_kabinet_fl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.calvaro.lichnyi_kabinet_fl.R;

/**
 * Binding for the v_empty layout: one text shown when a list has nothing to show.
 */
public abstract class VEmptyBinding extends ViewDataBinding {
  @Bindable
  protected String mTextEmpty;

  /**
   * No view is exposed, so only the component, the root and the observed-field count reach
   * ViewDataBinding.
   */
  protected VEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTextEmpty(@Nullable String textEmpty);

  @Nullable
  public String getTextEmpty() {
    // Null until setTextEmpty stores a value.
    return mTextEmpty;
  }

  @NonNull
  public static VEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VEmptyBinding>inflateInternal(inflater, R.layout.v_empty, root, attachToRoot, component);
  }

  @NonNull
  public static VEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attaching: the caller places the returned root view itself.
    return ViewDataBinding.<VEmptyBinding>inflateInternal(inflater, R.layout.v_empty, null, false, component);
  }

  public static VEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    return (VEmptyBinding)bind(component, view, R.layout.v_empty);
  }
}
