/*
 * Binds the user-data settings layout. il_email and il_phone, found by id, land in slots 1 and 2,
 * the ConstraintLayout root lands in slot 0, and all three are passed to UserDataBinding. Unlike
 * LoginBindingImpl and PhoneHelpBindingImpl, setVm here marks flag 0x1, fires
 * notifyPropertyChanged and requests a rebind, so each new vm costs one pass that only resets the
 * flags.
 */
package ru.calvaro.lichnyi_kabinet_fl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.calvaro.lichnyi_kabinet_fl.BR;
import ru.calvaro.lichnyi_kabinet_fl.R;
import ru.calvaro.lichnyi_kabinet_fl.ui.settings.user_data.UserDataViewModel;

/**
 * The layout has no expressions: the view model is only kept for getVm.
 */
public class UserDataBindingImpl extends UserDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.il_email, 1);
    sViewsWithIds.put(R.id.il_phone, 2);
  }

  // dirty flag
  private  long mDirtyFlags = -1L;

  public UserDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private UserDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order follows the superclass constructor: the two TextInputLayouts first, then
    // the root.
    super(bindingComponent, root, 0
      , (com.google.android.material.textfield.TextInputLayout) bindings[1]
      , (com.google.android.material.textfield.TextInputLayout) bindings[2]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      );
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (BR.vm == variableId) {
        setVm((UserDataViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setVm(@Nullable UserDataViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // Flag 0x1 records the vm change; it is ORed in so that a pending 0x2 from invalidateAll is
      // kept.
      mDirtyFlags |= 0x1L;
    }
    // Listeners registered with addOnPropertyChangedCallback hear about the new vm before the
    // rebind is requested.
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Both flags are dropped together, because no view depends on either.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): vm
      flag 1 (0x2L): null
    flag mapping end*/
}
