/*
 * Binding for the accounts screen layout R.layout.ac_account. It holds final references to twelve
 * views with IDs: a drawer, swipe-to-refresh layout, scroll view, accounts RecyclerView, fragment
 * container, three text views and the custom top and bottom spots. It also stores one bindable
 * variable, an AccountViewModel named vm. The constructor only assigns the view references; a
 * concrete subclass implements setVm and decides how the model reaches the views. The static
 * inflate and bind factories create the binding from a LayoutInflater or an existing view, passing
 * DataBindingUtil's default component when none is given.
 */
package ru.calvaro.lichnyi_kabinet_fl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ru.calvaro.lichnyi_kabinet_fl.R;
import ru.calvaro.lichnyi_kabinet_fl.ui.accounts.AccountViewModel;
import ru.calvaro.lichnyi_kabinet_fl.utils.custom.spot.CustomBottomSpot;
import ru.calvaro.lichnyi_kabinet_fl.utils.custom.spot.CustomTopSpot;

public abstract class AccountsBinding extends ViewDataBinding {
  @NonNull
  public final CustomTopSpot appBarSpot;

  @NonNull
  public final CustomBottomSpot bottomNavSpot;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final SwipeRefreshLayout lSwipeRefresh;

  @NonNull
  public final FragmentContainerView navContainer;

  /**
   * This is the ConstraintLayout with the ID root, which can differ from the view returned by
   * getRoot; the root parameter of inflate is the parent ViewGroup and has nothing to do with this
   * field.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvAccounts;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvFio;

  @NonNull
  public final AppCompatTextView tvLinkSite;

  @NonNull
  public final NestedScrollView vScroll;

  @NonNull
  public final View vShowcaseRightIcon;

  /**
   * Null until setVm is called, so getVm may return null.
   */
  @Bindable
  protected AccountViewModel mVm;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observable fields the binding
   * tracks; the view arguments are stored as given.
   */
  protected AccountsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTopSpot appBarSpot, CustomBottomSpot bottomNavSpot, DrawerLayout drawerLayout,
      SwipeRefreshLayout lSwipeRefresh, FragmentContainerView navContainer, ConstraintLayout root,
      RecyclerView rvAccounts, AppCompatTextView tvAddress, AppCompatTextView tvFio,
      AppCompatTextView tvLinkSite, NestedScrollView vScroll, View vShowcaseRightIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarSpot = appBarSpot;
    this.bottomNavSpot = bottomNavSpot;
    this.drawerLayout = drawerLayout;
    this.lSwipeRefresh = lSwipeRefresh;
    this.navContainer = navContainer;
    this.root = root;
    this.rvAccounts = rvAccounts;
    this.tvAddress = tvAddress;
    this.tvFio = tvFio;
    this.tvLinkSite = tvLinkSite;
    this.vScroll = vScroll;
    this.vShowcaseRightIcon = vShowcaseRightIcon;
  }

  public abstract void setVm(@Nullable AccountViewModel vm);

  @Nullable
  public AccountViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static AccountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated screen is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<AccountsBinding>inflateInternal(inflater, R.layout.ac_account, root, attachToRoot, component);
  }

  @NonNull
  public static AccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the layout_ attributes on the XML root are not applied until the
    // caller adds the view to a container.
    return ViewDataBinding.<AccountsBinding>inflateInternal(inflater, R.layout.ac_account, null, false, component);
  }

  /**
   * The view must be the root of an inflated ac_account layout, because the result is cast to
   * AccountsBinding.
   */
  public static AccountsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountsBinding bind(@NonNull View view, @Nullable Object component) {
    return (AccountsBinding)bind(component, view, R.layout.ac_account);
  }
}
