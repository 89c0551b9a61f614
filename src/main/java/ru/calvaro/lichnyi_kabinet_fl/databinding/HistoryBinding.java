/*
 * Gives typed access to the views of the fr_history layout: two FrameLayouts, a
 * SwipeRefreshLayout, two AppCompatSpinners, a TabLayout and a ViewPager. It also holds one
 * bindable HistoryViewModel variable, mVm. A subclass implements setVm and has to store the model
 * that getVm reads back. The inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, optionally inside a parent. bind attaches a binding to a view
 * tree that was already inflated from fr_history. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated ones.
 */
package ru.calvaro.lichnyi_kabinet_fl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ru.calvaro.lichnyi_kabinet_fl.R;
import ru.calvaro.lichnyi_kabinet_fl.ui.accounts.history.HistoryViewModel;

public abstract class HistoryBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flFilter;

  @NonNull
  public final FrameLayout flPeriod;

  @NonNull
  public final SwipeRefreshLayout lSwipeRefresh;

  @NonNull
  public final AppCompatSpinner sFilter;

  @NonNull
  public final AppCompatSpinner sPeriod;

  @NonNull
  public final TabLayout tlType;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Null until a subclass stores a model through setVm. getVm returns the field exactly as it is
   * stored.
   */
  @Bindable
  protected HistoryViewModel mVm;

  /**
   * The parameters follow the order of the field declarations. Swapping two of the same type, such
   * as sFilter and sPeriod or flFilter and flPeriod, would still compile but would wire each field
   * to the other view.
   */
  protected HistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flFilter, FrameLayout flPeriod, SwipeRefreshLayout lSwipeRefresh,
      AppCompatSpinner sFilter, AppCompatSpinner sPeriod, TabLayout tlType, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flFilter = flFilter;
    this.flPeriod = flPeriod;
    this.lSwipeRefresh = lSwipeRefresh;
    this.sFilter = sFilter;
    this.sPeriod = sPeriod;
    this.tlType = tlType;
    this.viewPager = viewPager;
  }

  /**
   * getVm only reads mVm, so an implementation has to assign that field for the getter to see the
   * new model.
   */
  public abstract void setVm(@Nullable HistoryViewModel vm);

  @Nullable
  public HistoryViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static HistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the fr_history tree becomes a child of root. With false, root only
    // supplies layout parameters.
    return ViewDataBinding.<HistoryBinding>inflateInternal(inflater, R.layout.fr_history, root, attachToRoot, component);
  }

  @NonNull
  public static HistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated without a parent and is not attached, leaving the caller to add the
    // returned root view to a container.
    return ViewDataBinding.<HistoryBinding>inflateInternal(inflater, R.layout.fr_history, null, false, component);
  }

  public static HistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view is the root of a tree inflated from fr_history, because
    // that layout id selects the binding that is returned.
    return (HistoryBinding)bind(component, view, R.layout.fr_history);
  }
}
