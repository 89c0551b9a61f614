/*
 * Holds the views of the fr_card layout, a ViewPager2 with a ScrollingPagerIndicator and a
 * CustomSpot, together with the CardViewModel they display. A caller gets an instance from an
 * inflate overload, which creates fr_card, or from bind, which wraps a view already created from
 * it; both routes end in ViewDataBinding. The model is then supplied through setVm, which concrete
 * subclasses implement.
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
import androidx.viewpager2.widget.ViewPager2;

import ru.calvaro.lichnyi_kabinet_fl.R;
import ru.calvaro.lichnyi_kabinet_fl.ui.settings.card.CardViewModel;
import ru.calvaro.lichnyi_kabinet_fl.ui.settings.card.ScrollingPagerIndicator;
import ru.calvaro.lichnyi_kabinet_fl.utils.custom.spot.CustomSpot;

public abstract class CardBinding extends ViewDataBinding {
  @NonNull
  public final CustomSpot cBottom;

  @NonNull
  public final ScrollingPagerIndicator indicator;

  @NonNull
  public final ViewPager2 vpCard;

  @Bindable
  protected CardViewModel mVm;

  /**
   * The view arguments are stored in final fields, so each reference stays fixed for the life of
   * the binding; the base constructor also receives the count of observable local fields.
   */
  protected CardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomSpot cBottom, ScrollingPagerIndicator indicator, ViewPager2 vpCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cBottom = cBottom;
    this.indicator = indicator;
    this.vpCard = vpCard;
  }

  public abstract void setVm(@Nullable CardViewModel vm);

  /**
   * Reads mVm as it stands, so the result is null until a model has been stored.
   */
  @Nullable
  public CardViewModel getVm() {
    return mVm;
  }

  /**
   * Equivalent to the four-argument overload with the default component; with attachToRoot true
   * the new layout is added to root, and with false root only supplies layout parameters.
   */
  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardBinding>inflateInternal(inflater, R.layout.fr_card, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no parent layout parameters until it is placed
   * in a container.
   */
  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CardBinding>inflateInternal(inflater, R.layout.fr_card, null, false, component);
  }

  /**
   * Wraps an existing fr_card view instead of inflating a new one.
   */
  public static CardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned by the base bind to this class.
    return (CardBinding)bind(component, view, R.layout.fr_card);
  }
}
