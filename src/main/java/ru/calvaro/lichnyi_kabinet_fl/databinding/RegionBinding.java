/*
 * Declares the binding for the fr_region layout: nine view fields, among them two CustomSpot
 * views, a Constraints view, a LinearLayout and five text views, plus a bindable RegionViewModel
 * in mVm whose setter is left to a concrete subclass. The constructor takes the views already
 * found and stores each in its field. The static inflate overloads all reach inflateInternal with
 * fr_region, and the bind overloads reach the base bind with the same layout, using
 * DataBindingUtil's default component when none is passed.
 */
package ru.calvaro.lichnyi_kabinet_fl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Constraints;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.calvaro.lichnyi_kabinet_fl.R;
import ru.calvaro.lichnyi_kabinet_fl.ui.login.region.RegionViewModel;
import ru.calvaro.lichnyi_kabinet_fl.utils.custom.spot.CustomSpot;

public abstract class RegionBinding extends ViewDataBinding {
  @NonNull
  public final CustomSpot cBottom;

  @NonNull
  public final Constraints cCenter;

  @NonNull
  public final CustomSpot cHeader;

  @NonNull
  public final LinearLayout llRegion;

  @NonNull
  public final AppCompatTextView testButton;

  @NonNull
  public final AppCompatTextView tvInfoRegion;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvVersion;

  @Bindable
  protected RegionViewModel mVm;

  /**
   * The view arguments arrive in the same order as the fields, so a subclass must pass them in
   * that order or views land in the wrong fields.
   */
  protected RegionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomSpot cBottom, Constraints cCenter, CustomSpot cHeader, LinearLayout llRegion,
      AppCompatTextView testButton, AppCompatTextView tvInfoRegion, AppCompatTextView tvSubTitle,
      AppCompatTextView tvTitle, AppCompatTextView tvVersion) {
    // The parent keeps the root view, the component and the count of observable fields the
    // subclass will watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.cBottom = cBottom;
    this.cCenter = cCenter;
    this.cHeader = cHeader;
    this.llRegion = llRegion;
    this.testButton = testButton;
    this.tvInfoRegion = tvInfoRegion;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
  }

  /**
   * A subclass stores vm in mVm and decides which views refresh.
   */
  public abstract void setVm(@Nullable RegionViewModel vm);

  @Nullable
  public RegionViewModel getVm() {
    // Null until the subclass's setter has stored a model.
    return mVm;
  }

  @NonNull
  public static RegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default component, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false but a non-null root, root still supplies layout params without the
    // view being added.
    return ViewDataBinding.<RegionBinding>inflateInternal(inflater, R.layout.fr_region, root, attachToRoot, component);
  }

  @NonNull
  public static RegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and no attach, so the returned root has no parent layout params.
    return ViewDataBinding.<RegionBinding>inflateInternal(inflater, R.layout.fr_region, null, false, component);
  }

  public static RegionBinding bind(@NonNull View view) {
    // Delegates to the component-taking overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is fr_region.
    return (RegionBinding)bind(component, view, R.layout.fr_region);
  }
}
