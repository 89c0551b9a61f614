/*
 * Binds the fr_history_counter_value layout, exposing its RecyclerView rvDevice and a bindable
 * HistoryViewModel variable. This is the same model type that HistoryBinding carries. The
 * subclass's setVm is expected to store the model in mVm, which getVm returns. inflate builds the
 * layout through ViewDataBinding.inflateInternal, with or without a parent, and bind attaches to a
 * tree already inflated from this layout. The overloads without a component pass DataBindingUtil's
 * default component on.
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
import androidx.recyclerview.widget.RecyclerView;

import ru.calvaro.lichnyi_kabinet_fl.R;
import ru.calvaro.lichnyi_kabinet_fl.ui.accounts.history.HistoryViewModel;

public abstract class HistoryCounterValueBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvDevice;

  /**
   * Null until a subclass stores a model through setVm.
   */
  @Bindable
  protected HistoryViewModel mVm;

  /**
   * rvDevice is the view the subclass found in the inflated tree, and it is kept as a final field
   * for direct access.
   */
  protected HistoryCounterValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDevice = rvDevice;
  }

  public abstract void setVm(@Nullable HistoryViewModel vm);

  @Nullable
  public HistoryViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static HistoryCounterValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryCounterValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the fr_history_counter_value tree is added to root. Otherwise root
    // only provides layout parameters.
    return ViewDataBinding.<HistoryCounterValueBinding>inflateInternal(inflater, R.layout.fr_history_counter_value, root, attachToRoot, component);
  }

  @NonNull
  public static HistoryCounterValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryCounterValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the layout detached, with no parent, so the caller has to add the root view to a
    // container.
    return ViewDataBinding.<HistoryCounterValueBinding>inflateInternal(inflater, R.layout.fr_history_counter_value, null, false, component);
  }

  public static HistoryCounterValueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HistoryCounterValueBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an fr_history_counter_value tree, because that
    // layout id picks the binding that is returned.
    return (HistoryCounterValueBinding)bind(component, view, R.layout.fr_history_counter_value);
  }
}
