/*
 * Connects the account list item layout (R.layout.li_account) to a PersonalAccount and a selection
 * flag. The abstract type holds the three views that have IDs and stores the two bindable
 * variables. AccountItemBindingImpl supplies the setters, which mark inputs dirty and schedule a
 * rebind. The static factories either inflate the layout or wrap a view that is already inflated.
 * Overloads that take no component pass DataBindingUtil's default component.
 */
package ru.calvaro.lichnyi_kabinet_fl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.calvaro.lichnyi_kabinet_fl.R;
import ru.calvaro.lichnyi_kabinet_fl.data.model.PersonalAccount;
import ru.calvaro.lichnyi_kabinet_fl.utils.custom.spot.CustomAccountSpot;

public abstract class AccountItemBinding extends ViewDataBinding {
  @NonNull
  public final CustomAccountSpot sAccount;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvCloseDate;

  /**
   * Kept as a nullable Boolean exactly as it was set; the getter returns it without unboxing, so
   * callers must handle null.
   */
  @Bindable
  protected Boolean mSelected;

  @Bindable
  protected PersonalAccount mAccount;

  protected AccountItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomAccountSpot sAccount, AppCompatTextView tvAddress, AppCompatTextView tvCloseDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sAccount = sAccount;
    this.tvAddress = tvAddress;
    this.tvCloseDate = tvCloseDate;
  }

  /**
   * AccountItemBindingImpl stores the value, sets a dirty bit and requests a rebind, so the views
   * change only when the bindings next execute, not during this call.
   */
  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  public abstract void setAccount(@Nullable PersonalAccount account);

  @Nullable
  public PersonalAccount getAccount() {
    return mAccount;
  }

  /**
   * With attachToRoot true the inflated item is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static AccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountItemBinding>inflateInternal(inflater, R.layout.li_account, root, attachToRoot, component);
  }

  @NonNull
  public static AccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AccountItemBinding>inflateInternal(inflater, R.layout.li_account, null, false, component);
  }

  /**
   * The view must be the root of an inflated li_account layout, because the result is cast to
   * AccountItemBinding.
   */
  public static AccountItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AccountItemBinding)bind(component, view, R.layout.li_account);
  }
}
