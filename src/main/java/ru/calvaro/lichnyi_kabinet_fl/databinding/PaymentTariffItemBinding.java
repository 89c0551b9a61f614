/*
 * Wraps the li_payment item layout, which presents one Tariff through an editable value field, a
 * logo, a service-info image and a prepayment text. The constructor fixes those four views in
 * final fields. The Tariff is supplied through the abstract setTariff and read back through
 * getTariff. The static inflate and bind methods create the binding either together with a new
 * view tree or for an existing view. Overloads without a component pass DataBindingUtil's default
 * component to the deprecated ones.
 */
package ru.calvaro.lichnyi_kabinet_fl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import ru.calvaro.lichnyi_kabinet_fl.R;
import ru.calvaro.lichnyi_kabinet_fl.data.model.Tariff;

public abstract class PaymentTariffItemBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText etValue;

  @NonNull
  public final AppCompatImageView ivLogo;

  /**
   * Typed as a plain ImageView while ivLogo is an AppCompatImageView, so AppCompat-specific
   * methods are reachable through ivLogo only.
   */
  @NonNull
  public final ImageView ivServiceInfo;

  @NonNull
  public final AppCompatTextView textPrepaymentAllowed;

  /**
   * Null until assigned, so getTariff may return null for an item not yet given a tariff.
   */
  @Bindable
  protected Tariff mTariff;

  /**
   * The views are assigned in declaration order: etValue, ivLogo, ivServiceInfo,
   * textPrepaymentAllowed.
   */
  protected PaymentTariffItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText etValue, AppCompatImageView ivLogo, ImageView ivServiceInfo,
      AppCompatTextView textPrepaymentAllowed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etValue = etValue;
    this.ivLogo = ivLogo;
    this.ivServiceInfo = ivServiceInfo;
    this.textPrepaymentAllowed = textPrepaymentAllowed;
  }

  public abstract void setTariff(@Nullable Tariff tariff);

  @Nullable
  public Tariff getTariff() {
    return mTariff;
  }

  @NonNull
  public static PaymentTariffItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentTariffItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent with attachToRoot false sizes the item against that parent without adding
    // it.
    return ViewDataBinding.<PaymentTariffItemBinding>inflateInternal(inflater, R.layout.li_payment, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentTariffItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentTariffItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PaymentTariffItemBinding>inflateInternal(inflater, R.layout.li_payment, null, false, component);
  }

  public static PaymentTariffItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentTariffItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (PaymentTariffItemBinding)bind(component, view, R.layout.li_payment);
  }
}
