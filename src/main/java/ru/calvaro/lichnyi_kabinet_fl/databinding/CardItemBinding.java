/*
 * Holds the views of the li_card layout, a CardView with bank and brand ImageViews plus date and
 * number TextViews, together with the Binding model they show. An inflate overload creates a fresh
 * li_card view tree, while bind wraps one that already exists, and both delegate the work to
 * ViewDataBinding. The model is handed over through setCard, which concrete subclasses implement,
 * and is read back with getCard.
 */
package ru.calvaro.lichnyi_kabinet_fl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.calvaro.lichnyi_kabinet_fl.R;
import ru.calvaro.lichnyi_kabinet_fl.data.model.Binding;

public abstract class CardItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvCard;

  @NonNull
  public final ImageView ivBankLogo;

  @NonNull
  public final ImageView ivBrandLogo;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNumber;

  @Bindable
  protected Binding mCard;

  /**
   * Keeps the five view references in final fields, so they cannot be swapped after construction;
   * the remaining arguments go to the ViewDataBinding constructor.
   */
  protected CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvCard, ImageView ivBankLogo, ImageView ivBrandLogo, TextView tvDate,
      TextView tvNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvCard = cvCard;
    this.ivBankLogo = ivBankLogo;
    this.ivBrandLogo = ivBrandLogo;
    this.tvDate = tvDate;
    this.tvNumber = tvNumber;
  }

  public abstract void setCard(@Nullable Binding card);

  /**
   * Returns mCard directly, which is null while no card has been stored.
   */
  @Nullable
  public Binding getCard() {
    return mCard;
  }

  /**
   * Passes the default binding component on; attachToRoot decides whether the inflated li_card is
   * added to root or root only lends layout parameters.
   */
  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates li_card with the given component instead of the default one.
   */
  @NonNull
  @Deprecated
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardItemBinding>inflateInternal(inflater, R.layout.li_card, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the inflated view is detached and carries no parent layout parameters.
   */
  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CardItemBinding>inflateInternal(inflater, R.layout.li_card, null, false, component);
  }

  /**
   * For a view already inflated from li_card, so no new views are created.
   */
  public static CardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, which the cast narrows to this class.
    return (CardItemBinding)bind(component, view, R.layout.li_card);
  }
}
