/*
 * Holds the views of the ac_change_password layout, a CustomTopSpot bar, a CustomSpot, a
 * LinearLayout field container and a ConstraintLayout, together with the ChangePasswordViewModel
 * they use. An inflate overload builds the layout anew, whereas bind attaches to a view tree that
 * already exists; each path goes through ViewDataBinding. The view model is supplied through
 * setVm, implemented by concrete subclasses.
 */
package ru.calvaro.lichnyi_kabinet_fl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.calvaro.lichnyi_kabinet_fl.R;
import ru.calvaro.lichnyi_kabinet_fl.ui.settings.change_password.ChangePasswordViewModel;
import ru.calvaro.lichnyi_kabinet_fl.utils.custom.spot.CustomSpot;
import ru.calvaro.lichnyi_kabinet_fl.utils.custom.spot.CustomTopSpot;

public abstract class ChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final CustomTopSpot appBarSpot;

  @NonNull
  public final CustomSpot cBottom;

  @NonNull
  public final LinearLayout llAuthField;

  @NonNull
  public final ConstraintLayout root;

  @Bindable
  protected ChangePasswordViewModel mVm;

  /**
   * Here root is the ConstraintLayout view stored in a field, not a parent container; all four
   * views end up in final fields and cannot be reassigned.
   */
  protected ChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTopSpot appBarSpot, CustomSpot cBottom, LinearLayout llAuthField,
      ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarSpot = appBarSpot;
    this.cBottom = cBottom;
    this.llAuthField = llAuthField;
    this.root = root;
  }

  public abstract void setVm(@Nullable ChangePasswordViewModel vm);

  /**
   * Returns mVm, which is null until a view model has been stored.
   */
  @Nullable
  public ChangePasswordViewModel getVm() {
    return mVm;
  }

  /**
   * In the static inflate methods, root is the parent ViewGroup parameter and has no link to the
   * root field; attachToRoot chooses whether the layout is added to it.
   */
  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form, except that the caller picks the binding component.
   */
  @NonNull
  @Deprecated
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChangePasswordBinding>inflateInternal(inflater, R.layout.ac_change_password, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the activity layout is returned detached and without parent
   * layout parameters.
   */
  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChangePasswordBinding>inflateInternal(inflater, R.layout.ac_change_password, null, false, component);
  }

  /**
   * Wraps an existing ac_change_password view tree rather than inflating one.
   */
  public static ChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base ViewDataBinding result to this class.
    return (ChangePasswordBinding)bind(component, view, R.layout.ac_change_password);
  }
}
