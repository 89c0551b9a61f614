/*
 * Binds the v_bs_history_counter_info layout. It exposes no id-bearing views as fields, only a
 * bindable HistoryCounterValue variable. setHistoryValue is left to a subclass, and
 * getHistoryValue returns whatever that subclass stored in mHistoryValue. The static inflate and
 * bind overloads create or attach the binding for this layout. The forms without a component
 * forward DataBindingUtil's default component.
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
import ru.calvaro.lichnyi_kabinet_fl.data.model.HistoryCounterValue;

public abstract class HistoryCounterBinding extends ViewDataBinding {
  /**
   * Null until a subclass assigns it in setHistoryValue.
   */
  @Bindable
  protected HistoryCounterValue mHistoryValue;

  /**
   * Only the component, root and local field count are passed upward, since the layout contributes
   * no view fields.
   */
  protected HistoryCounterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHistoryValue(@Nullable HistoryCounterValue historyValue);

  @Nullable
  public HistoryCounterValue getHistoryValue() {
    return mHistoryValue;
  }

  @NonNull
  public static HistoryCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root becomes the parent of the inflated tree. Otherwise root only
    // lends layout parameters.
    return ViewDataBinding.<HistoryCounterBinding>inflateInternal(inflater, R.layout.v_bs_history_counter_info, root, attachToRoot, component);
  }

  @NonNull
  public static HistoryCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the layout with no parent, so the returned root view is not yet part of any
    // hierarchy.
    return ViewDataBinding.<HistoryCounterBinding>inflateInternal(inflater, R.layout.v_bs_history_counter_info, null, false, component);
  }

  public static HistoryCounterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HistoryCounterBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a v_bs_history_counter_info tree, because the layout id decides
    // which binding is created before the cast.
    return (HistoryCounterBinding)bind(component, view, R.layout.v_bs_history_counter_info);
  }
}
