/*
 * Gives typed access to the v_loading_message layout, whose single field, progressBar, is its root
 * view. Callers either inflate the layout through an inflate overload or wrap an already inflated
 * view with bind. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the ones that take a component, and those hand the
 * layout id to ViewDataBinding.
 */
package ru.calvaro.lichnyi_kabinet_fl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.calvaro.lichnyi_kabinet_fl.R;

/**
 * Binding for the v_loading_message layout, whose root is the progress bar itself.
 */
public abstract class LoadingMessageBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Stores the progress bar that the concrete binding found while mapping the view tree;
   * _localFieldCount goes to ViewDataBinding as the number of observed fields.
   */
  protected LoadingMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }

  @NonNull
  public static LoadingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoadingMessageBinding>inflateInternal(inflater, R.layout.v_loading_message, root, attachToRoot, component);
  }

  @NonNull
  public static LoadingMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout_ attributes get no LayoutParams until the
    // caller adds the view to a parent.
    return ViewDataBinding.<LoadingMessageBinding>inflateInternal(inflater, R.layout.v_loading_message, null, false, component);
  }

  public static LoadingMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadingMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoadingMessageBinding)bind(component, view, R.layout.v_loading_message);
  }
}
