/*
 * Wraps the v_bs_login_confirm layout, exposing its two card views, cvCheck and cvClose, plus a
 * LoginConfirmViewModel slot set through the abstract setVm. The static inflate methods build the
 * view tree and the binding together, either under a parent or detached. bind attaches a binding
 * to a view already inflated from this layout. Each variant without a component argument delegates
 * to its deprecated twin, passing DataBindingUtil's default component.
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

import ru.calvaro.lichnyi_kabinet_fl.R;
import ru.calvaro.lichnyi_kabinet_fl.ui.accounts.create.confirm.LoginConfirmViewModel;

public abstract class LoginConfirmBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvCheck;

  @NonNull
  public final CardView cvClose;

  @Bindable
  protected LoginConfirmViewModel mVm;

  /**
   * Keeps the two card views for direct access; _localFieldCount goes straight to the base class.
   */
  protected LoginConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvCheck, CardView cvClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvCheck = cvCheck;
    this.cvClose = cvClose;
  }

  public abstract void setVm(@Nullable LoginConfirmViewModel vm);

  @Nullable
  public LoginConfirmViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static LoginConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root; when it is false, root only
    // supplies layout params.
    return ViewDataBinding.<LoginConfirmBinding>inflateInternal(inflater, R.layout.v_bs_login_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static LoginConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LoginConfirmBinding>inflateInternal(inflater, R.layout.v_bs_login_confirm, null, false, component);
  }

  /**
   * Uses the default component, as the inflate overloads without a component do.
   */
  public static LoginConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoginConfirmBinding)bind(component, view, R.layout.v_bs_login_confirm);
  }
}
