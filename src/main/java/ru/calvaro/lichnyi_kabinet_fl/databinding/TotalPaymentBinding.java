/*
 * Exposes the fr_total_payment layout through five final view fields (banner, ilCode, llHeader,
 * tvLabel and tvSubTitle) plus a PaymentViewModel variable. The concrete subclass supplies the
 * views from its mapped view tree and implements setVm. getVm reads the protected mVm that this
 * class shares with that subclass. Callers get an instance either by inflating the layout or by
 * binding an existing view, optionally with a binding component.
 */
package ru.calvaro.lichnyi_kabinet_fl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import ru.calvaro.lichnyi_kabinet_fl.R;
import ru.calvaro.lichnyi_kabinet_fl.ui.accounts.payment.type.PaymentViewModel;

/**
 * Binding for the fr_total_payment layout: the named views of the total-payment screen and its vm.
 */
public abstract class TotalPaymentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView banner;

  @NonNull
  public final TextInputLayout ilCode;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @Bindable
  protected PaymentViewModel mVm;

  protected TotalPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView banner, TextInputLayout ilCode, LinearLayout llHeader, AppCompatTextView tvLabel,
      AppCompatTextView tvSubTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.ilCode = ilCode;
    this.llHeader = llHeader;
    this.tvLabel = tvLabel;
    this.tvSubTitle = tvSubTitle;
  }

  /**
   * Abstract: getVm only returns what the implementation stores in mVm.
   */
  public abstract void setVm(@Nullable PaymentViewModel vm);

  @Nullable
  public PaymentViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static TotalPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the four-argument overload then inflates fr_total_payment and
    // returns its binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TotalPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TotalPaymentBinding>inflateInternal(inflater, R.layout.fr_total_payment, root, attachToRoot, component);
  }

  @NonNull
  public static TotalPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TotalPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TotalPaymentBinding>inflateInternal(inflater, R.layout.fr_total_payment, null, false, component);
  }

  public static TotalPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TotalPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fr_total_payment; the cast expects the binding registered
    // for that layout.
    return (TotalPaymentBinding)bind(component, view, R.layout.fr_total_payment);
  }
}
