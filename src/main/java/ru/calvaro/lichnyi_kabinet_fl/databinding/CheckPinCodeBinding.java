/*
 * Holds the views of the v_bs_check_pin_code layout, two CardViews and a TextInputLayout for the
 * code, together with the CheckPinCodeViewModel they are tied to. A caller creates the layout with
 * an inflate overload or wraps an existing instance with bind, and each route delegates to
 * ViewDataBinding. The view model is then passed to setVm, which concrete subclasses implement.
 */
package ru.calvaro.lichnyi_kabinet_fl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import ru.calvaro.lichnyi_kabinet_fl.R;
import ru.calvaro.lichnyi_kabinet_fl.ui.settings.check_pin.CheckPinCodeViewModel;

public abstract class CheckPinCodeBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvCheck;

  @NonNull
  public final CardView cvClose;

  @NonNull
  public final TextInputLayout ilCode;

  @Bindable
  protected CheckPinCodeViewModel mVm;

  /**
   * The three views are kept in final fields for the binding's lifetime; the rest goes to the
   * ViewDataBinding constructor.
   */
  protected CheckPinCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvCheck, CardView cvClose, TextInputLayout ilCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvCheck = cvCheck;
    this.cvClose = cvClose;
    this.ilCode = ilCode;
  }

  public abstract void setVm(@Nullable CheckPinCodeViewModel vm);

  /**
   * Returns mVm unchanged, which is null before any view model is stored.
   */
  @Nullable
  public CheckPinCodeViewModel getVm() {
    return mVm;
  }

  /**
   * Delegates with the default component; attachToRoot decides whether the new layout joins root
   * or only borrows its layout parameters.
   */
  @NonNull
  public static CheckPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant that takes an explicit binding component.
   */
  @NonNull
  @Deprecated
  public static CheckPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CheckPinCodeBinding>inflateInternal(inflater, R.layout.v_bs_check_pin_code, root, attachToRoot, component);
  }

  /**
   * No parent is supplied, so the inflated layout is detached and has no parent layout parameters.
   */
  @NonNull
  public static CheckPinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CheckPinCodeBinding>inflateInternal(inflater, R.layout.v_bs_check_pin_code, null, false, component);
  }

  /**
   * Wraps views already inflated from v_bs_check_pin_code instead of creating new ones.
   */
  public static CheckPinCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckPinCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base ViewDataBinding result to this class with a cast.
    return (CheckPinCodeBinding)bind(component, view, R.layout.v_bs_check_pin_code);
  }
}
