/*
 * Holds the views of the fr_choose_payment layout, a LinearLayout header with a label and a
 * sub-label, together with the ChoosePaymentViewModel behind them. A caller either inflates the
 * layout through one of the inflate overloads or wraps an existing view tree with bind, and
 * ViewDataBinding carries out both. The view model is supplied through setVm, whose body comes
 * from concrete subclasses.
 */
package ru.calvaro.lichnyi_kabinet_fl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.calvaro.lichnyi_kabinet_fl.R;
import ru.calvaro.lichnyi_kabinet_fl.ui.accounts.payment.ChoosePaymentViewModel;

public abstract class ChoosePaymentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvSubLabel;

  @Bindable
  protected ChoosePaymentViewModel mVm;

  /**
   * Each view goes into a final field, fixed once the binding exists; the remaining arguments are
   * forwarded to the base constructor.
   */
  protected ChoosePaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llHeader, AppCompatTextView tvLabel, AppCompatTextView tvSubLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llHeader = llHeader;
    this.tvLabel = tvLabel;
    this.tvSubLabel = tvSubLabel;
  }

  public abstract void setVm(@Nullable ChoosePaymentViewModel vm);

  /**
   * Gives back mVm as stored, which is null until setVm has supplied a model.
   */
  @Nullable
  public ChoosePaymentViewModel getVm() {
    return mVm;
  }

  /**
   * Forwards the default component; with attachToRoot true the layout is added to root, otherwise
   * root only provides layout parameters.
   */
  @NonNull
  public static ChoosePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same inflation, but with a caller-chosen binding component.
   */
  @NonNull
  @Deprecated
  public static ChoosePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChoosePaymentBinding>inflateInternal(inflater, R.layout.fr_choose_payment, root, attachToRoot, component);
  }

  /**
   * Uses no parent, so the returned view is detached and lacks parent layout parameters.
   */
  @NonNull
  public static ChoosePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChoosePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChoosePaymentBinding>inflateInternal(inflater, R.layout.fr_choose_payment, null, false, component);
  }

  /**
   * For a view already inflated from fr_choose_payment, so no new views are created.
   */
  public static ChoosePaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChoosePaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast turns the base ViewDataBinding result into this class.
    return (ChoosePaymentBinding)bind(component, view, R.layout.fr_choose_payment);
  }
}
