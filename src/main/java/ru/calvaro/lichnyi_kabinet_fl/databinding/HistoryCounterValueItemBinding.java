/*
 * Binds the li_history_counter_value layout. A CustomSpotSquare, an AppCompatImageView, a
 * LinearLayout, a RelativeLayout and an AppCompatTextView for the date become final fields, and
 * one HistoryCounterValue is the bindable variable. This is the same model type that
 * HistoryCounterBinding holds. A subclass implements setHistoryCounterValue and stores the value
 * that getHistoryCounterValue returns. inflate creates the tree through
 * ViewDataBinding.inflateInternal, either inside a given parent or detached, and bind wraps a tree
 * that already exists. The overloads without a component hand DataBindingUtil's default component
 * to the deprecated overloads.
 */
package ru.calvaro.lichnyi_kabinet_fl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.calvaro.lichnyi_kabinet_fl.R;
import ru.calvaro.lichnyi_kabinet_fl.data.model.HistoryCounterValue;
import ru.calvaro.lichnyi_kabinet_fl.utils.custom.spot.CustomSpotSquare;

public abstract class HistoryCounterValueItemBinding extends ViewDataBinding {
  @NonNull
  public final CustomSpotSquare cSpot;

  @NonNull
  public final AppCompatImageView ivLogoType;

  @NonNull
  public final LinearLayout llValue;

  @NonNull
  public final RelativeLayout rlInfo;

  @NonNull
  public final AppCompatTextView tvDate;

  /**
   * Null until a subclass assigns it. getHistoryCounterValue returns the field unchanged.
   */
  @Bindable
  protected HistoryCounterValue mHistoryCounterValue;

  /**
   * Views arrive in the order of the field declarations. cSpot, ivLogoType, llValue, rlInfo and
   * tvDate each go to the field of the same name.
   */
  protected HistoryCounterValueItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomSpotSquare cSpot, AppCompatImageView ivLogoType,
      LinearLayout llValue, RelativeLayout rlInfo, AppCompatTextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cSpot = cSpot;
    this.ivLogoType = ivLogoType;
    this.llValue = llValue;
    this.rlInfo = rlInfo;
    this.tvDate = tvDate;
  }

  /**
   * getHistoryCounterValue only reads mHistoryCounterValue, so an implementation must assign that
   * field for the getter to reflect the new value.
   */
  public abstract void setHistoryCounterValue(@Nullable HistoryCounterValue historyCounterValue);

  @Nullable
  public HistoryCounterValue getHistoryCounterValue() {
    return mHistoryCounterValue;
  }

  @NonNull
  public static HistoryCounterValueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryCounterValueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root lends layout parameters to the inflated tree and, when attachToRoot is true, also
    // receives it as a child.
    return ViewDataBinding.<HistoryCounterValueItemBinding>inflateInternal(inflater, R.layout.li_history_counter_value, root, attachToRoot, component);
  }

  @NonNull
  public static HistoryCounterValueItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryCounterValueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated with no parent and is not attached, so the caller decides where the
    // returned root view goes.
    return ViewDataBinding.<HistoryCounterValueItemBinding>inflateInternal(inflater, R.layout.li_history_counter_value, null, false, component);
  }

  public static HistoryCounterValueItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HistoryCounterValueItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view has to be the root of a tree inflated from li_history_counter_value, because the layout
    // id selects the binding that is cast to this type.
    return (HistoryCounterValueItemBinding)bind(component, view, R.layout.li_history_counter_value);
  }
}
