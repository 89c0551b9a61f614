/*
 * Exposes the four id-bearing views of the ac_group_item layout as final fields: a CustomTopSpot,
 * a CustomSpot, a FrameLayout named fragmentContainer and a plain View. The layout has no bindable
 * variables. inflate builds the layout through ViewDataBinding.inflateInternal, either inside a
 * given parent or detached, and bind wraps a tree that already exists. The overloads without a
 * component forward DataBindingUtil's default component to the deprecated overloads that take one.
 * GroupItemBindingImpl is the concrete subclass that locates these views.
 */
package ru.calvaro.lichnyi_kabinet_fl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.calvaro.lichnyi_kabinet_fl.R;
import ru.calvaro.lichnyi_kabinet_fl.utils.custom.spot.CustomSpot;
import ru.calvaro.lichnyi_kabinet_fl.utils.custom.spot.CustomTopSpot;

public abstract class GroupItemBinding extends ViewDataBinding {
  @NonNull
  public final CustomTopSpot appBarSpot;

  @NonNull
  public final CustomSpot cBottom;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final View vShowcaseRightIcon;

  /**
   * The subclass passes the views it located in the inflated tree. Their order here decides which
   * view ends up in which field.
   */
  protected GroupItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTopSpot appBarSpot, CustomSpot cBottom, FrameLayout fragmentContainer,
      View vShowcaseRightIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarSpot = appBarSpot;
    this.cBottom = cBottom;
    this.fragmentContainer = fragmentContainer;
    this.vShowcaseRightIcon = vShowcaseRightIcon;
  }

  @NonNull
  public static GroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated ac_group_item tree is added to root. Otherwise root
    // only lends layout parameters.
    return ViewDataBinding.<GroupItemBinding>inflateInternal(inflater, R.layout.ac_group_item, root, attachToRoot, component);
  }

  @NonNull
  public static GroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated with no parent and is not attached, so the caller has to place the root
    // view itself.
    return ViewDataBinding.<GroupItemBinding>inflateInternal(inflater, R.layout.ac_group_item, null, false, component);
  }

  public static GroupItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view has to be the root of an ac_group_item tree, because the layout id chooses the binding
    // that is then cast to this type.
    return (GroupItemBinding)bind(component, view, R.layout.ac_group_item);
  }
}
