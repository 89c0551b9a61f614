/*
 * Gives typed access to the password recovery screen, fr_recovery, and holds its
 * PasswordRecoveryViewModel. The views are two CustomSpot views, a segmented control with login,
 * email and phone buttons, text inputs for login, email, phone and password confirmation, a code
 * input layout, an auth-field container and three text views. The constructor stores each view
 * once in a final field, so the references stay fixed for the life of the binding; the view model
 * goes through the abstract setVm instead. The inflate and bind helpers mirror the other bindings,
 * each keyed on R.layout.fr_recovery.
 */
package ru.calvaro.lichnyi_kabinet_fl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.calvaro.lichnyi_kabinet_fl.R;
import ru.calvaro.lichnyi_kabinet_fl.ui.login.recovery.PasswordRecoveryViewModel;
import ru.calvaro.lichnyi_kabinet_fl.utils.custom.SegmentedControl;
import ru.calvaro.lichnyi_kabinet_fl.utils.custom.SegmentedControlButton;
import ru.calvaro.lichnyi_kabinet_fl.utils.custom.spot.CustomSpot;

public abstract class PasswordRecoveryBinding extends ViewDataBinding {
  @NonNull
  public final CustomSpot cBottom;

  @NonNull
  public final CustomSpot cHeader;

  @NonNull
  public final TextInputEditText etEMailValue;

  @NonNull
  public final TextInputEditText etLogin;

  @NonNull
  public final TextInputEditText etLoginValue;

  @NonNull
  public final TextInputEditText etPasswordConfirm;

  @NonNull
  public final TextInputEditText etPhoneValue;

  @NonNull
  public final TextInputLayout ilCode;

  @NonNull
  public final LinearLayout llAuthField;

  /**
   * A ConstraintLayout passed separately from _root; the constructor stores whatever the caller
   * supplies, so the two need not be the same object.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SegmentedControlButton scEmail;

  @NonNull
  public final SegmentedControl scGroup;

  @NonNull
  public final SegmentedControlButton scLogin;

  @NonNull
  public final SegmentedControlButton scPhone;

  @NonNull
  public final AppCompatTextView tvInfoRecovery;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Has no initializer, so getVm may return null.
   */
  @Bindable
  protected PasswordRecoveryViewModel mVm;

  /**
   * The seventeen view parameters are assigned in their declared order. Their types alone do not
   * tell apart the two CustomSpot, the five TextInputEditText, the three SegmentedControlButton or
   * the three AppCompatTextView arguments. A caller that reorders arguments of the same type still
   * compiles but wires the wrong views.
   */
  protected PasswordRecoveryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomSpot cBottom, CustomSpot cHeader, TextInputEditText etEMailValue,
      TextInputEditText etLogin, TextInputEditText etLoginValue, TextInputEditText etPasswordConfirm,
      TextInputEditText etPhoneValue, TextInputLayout ilCode, LinearLayout llAuthField,
      ConstraintLayout root, SegmentedControlButton scEmail, SegmentedControl scGroup,
      SegmentedControlButton scLogin, SegmentedControlButton scPhone,
      AppCompatTextView tvInfoRecovery, AppCompatTextView tvSubTitle, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cBottom = cBottom;
    this.cHeader = cHeader;
    this.etEMailValue = etEMailValue;
    this.etLogin = etLogin;
    this.etLoginValue = etLoginValue;
    this.etPasswordConfirm = etPasswordConfirm;
    this.etPhoneValue = etPhoneValue;
    this.ilCode = ilCode;
    this.llAuthField = llAuthField;
    this.root = root;
    this.scEmail = scEmail;
    this.scGroup = scGroup;
    this.scLogin = scLogin;
    this.scPhone = scPhone;
    this.tvInfoRecovery = tvInfoRecovery;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  public abstract void setVm(@Nullable PasswordRecoveryViewModel vm);

  @Nullable
  public PasswordRecoveryViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static PasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added under root at once; with false, root only
    // lends its layout params.
    return ViewDataBinding.<PasswordRecoveryBinding>inflateInternal(inflater, R.layout.fr_recovery, root, attachToRoot, component);
  }

  @NonNull
  public static PasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: there is no parent, so the root's layout params from the XML cannot be
    // resolved against one.
    return ViewDataBinding.<PasswordRecoveryBinding>inflateInternal(inflater, R.layout.fr_recovery, null, false, component);
  }

  public static PasswordRecoveryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PasswordRecoveryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the base class builds for the view.
    return (PasswordRecoveryBinding)bind(component, view, R.layout.fr_recovery);
  }
}
