/*
 * Gives typed access to the views of the li_drawer_menu layout, an AppCompatTextView and an
 * AppCompatImageView, and holds one bindable DrawerMenuItem variable. The static inflate overloads
 * build that layout through ViewDataBinding.inflateInternal. The bind overloads wrap a view tree
 * that has already been inflated. Each overload without a component argument passes
 * DataBindingUtil's default component to its deprecated counterpart. A concrete subclass supplies
 * setDrawerMenuItem, and getDrawerMenuItem reads back whatever that subclass stored.
 */
package ru.calvaro.lichnyi_kabinet_fl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.calvaro.lichnyi_kabinet_fl.R;
import ru.calvaro.lichnyi_kabinet_fl.data.model.DrawerMenuItem;

public abstract class DrawerMenuBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView itemText;

  @NonNull
  public final AppCompatImageView ivLogo;

  /**
   * Null until a subclass assigns it, because the constructor below never sets it.
   */
  @Bindable
  protected DrawerMenuItem mDrawerMenuItem;

  protected DrawerMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView itemText, AppCompatImageView ivLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemText = itemText;
    this.ivLogo = ivLogo;
  }

  /**
   * getDrawerMenuItem only reads mDrawerMenuItem, so an implementation has to store the new item
   * in that field for the getter to return it.
   */
  public abstract void setDrawerMenuItem(@Nullable DrawerMenuItem drawerMenuItem);

  @Nullable
  public DrawerMenuItem getDrawerMenuItem() {
    return mDrawerMenuItem;
  }

  @NonNull
  public static DrawerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DrawerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters for the inflated tree and, when attachToRoot is true, also
    // becomes its parent.
    return ViewDataBinding.<DrawerMenuBinding>inflateInternal(inflater, R.layout.li_drawer_menu, root, attachToRoot, component);
  }

  @NonNull
  public static DrawerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DrawerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and is not attached, so its root view gets no layout
    // parameters from a container.
    return ViewDataBinding.<DrawerMenuBinding>inflateInternal(inflater, R.layout.li_drawer_menu, null, false, component);
  }

  public static DrawerMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DrawerMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tree inflated from li_drawer_menu, because the layout id passed
    // here decides which binding is produced before the cast.
    return (DrawerMenuBinding)bind(component, view, R.layout.li_drawer_menu);
  }
}
