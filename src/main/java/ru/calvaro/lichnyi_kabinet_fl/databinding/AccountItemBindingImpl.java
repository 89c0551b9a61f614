/*
 * Concrete binding for the account list item. It tracks which inputs changed in the bit mask
 * mDirtyFlags, which is guarded by the instance lock. Each setter ORs in its bit and requests a
 * rebind. executeBindings copies the mask, clears it and recomputes only the view properties that
 * depend on changed bits: the address text, the close-date text and its visibility from the
 * account, and the row background from the selection. invalidateAll sets 0x4, which matches both
 * the 0x5 and 0x6 masks, so the first pass updates every bound property.
 */
package ru.calvaro.lichnyi_kabinet_fl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import java.util.Date;

import ru.calvaro.lichnyi_kabinet_fl.BR;
import ru.calvaro.lichnyi_kabinet_fl.R;
import ru.calvaro.lichnyi_kabinet_fl.data.model.PersonalAccount;
import ru.calvaro.lichnyi_kabinet_fl.utils.StringUtils;
import ru.calvaro.lichnyi_kabinet_fl.utils.custom.spot.CustomAccountSpot;

public class AccountItemBindingImpl extends AccountItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // s_account has no binding expression but is mapped to slot 4 of the five-slot bindings array
    // so the constructor can pass it on as sAccount; slots 0 to 3 are the tagged views.
    sViewsWithIds.put(R.id.s_account, 4);
  }

  // views
  private final LinearLayout mboundView0;
  private final LinearLayout mboundView1;
  // dirty flag
  private  long mDirtyFlags = -1L;

  public AccountItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private AccountItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (CustomAccountSpot) bindings[4]
      , (AppCompatTextView) bindings[2]
      , (AppCompatTextView) bindings[3]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clearing the tags removes the binding markers that mapBindings used to find these views.
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.tvAddress.setTag(null);
    this.tvCloseDate.setTag(null);
    setRootTag(root);
    // Forces the first executeBindings to fill every view even though no setter has been called
    // yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
      if (BR.account == variableId) {
        setAccount((PersonalAccount) variable);
      }
      else if (BR.selected == variableId) {
        setSelected((Boolean) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  /**
   * Setting the same account again still sets bit 0x1 and triggers a full rebind of the text
   * views.
   */
  public void setAccount(@Nullable PersonalAccount Account) {
    this.mAccount = Account;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.account);
    super.requestRebind();
  }
  public void setSelected(@Nullable Boolean Selected) {
    this.mSelected = Selected;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.selected);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The mask is copied and cleared under the lock, so a setter that runs during this pass sets a
    // fresh bit for the next pass instead of losing its change.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PersonalAccount account = mAccount;
    Boolean selected = mSelected;
    String accountCloseDateString = null;
    boolean accountCloseDateNull = false;
    int selectedInt4 = 0;
    int accountCloseDateNullInt16accountCloseDateNullInt8 = 0;
    boolean safeUnboxSelected = false;
    String accountAddress = null;
    Date accountCloseDate = null;

    if ((dirtyFlags & 0x5L) != 0) {



        // A null account leaves both the address and the close date null, so the address text is
        // cleared and the close-date view is hidden.
        if (account != null) {
          // read account.closeDate
          accountCloseDate = account.getCloseDate();
          // read account.address
          accountAddress = account.getAddress();
        }


        // read StringUtils.getCloseDate(account.closeDate)
        accountCloseDateString = StringUtils.getCloseDate(accountCloseDate);


        // read account.closeDate == null
        accountCloseDateNull = (accountCloseDate) == (null);
        if((dirtyFlags & 0x5L) != 0) {
            if(accountCloseDateNull) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }


        // read account.closeDate == null ? View.GONE : View.VISIBLE
        accountCloseDateNullInt16accountCloseDateNullInt8 = ((accountCloseDateNull) ? (View.GONE) : (View.VISIBLE));
    }

    if ((dirtyFlags & 0x6L) != 0) {
      // read ViewDataBinding.safeUnbox(selected)
      safeUnboxSelected = ViewDataBinding.safeUnbox(selected);
      if ((dirtyFlags & 0x6L) != 0) {
        if(safeUnboxSelected) {
            dirtyFlags |= 0x40L;
        }
        else {
            dirtyFlags |= 0x20L;
        }
      }

      // read ViewDataBinding.safeUnbox(selected) ? @color/selected_gray : @android:color/transparent
      selectedInt4 = ((safeUnboxSelected) ? (getColorFromResource(mboundView1, R.color.selected_gray)) : (getColorFromResource(mboundView1, android.R.color.transparent)));
    }

    if ((dirtyFlags & 0x6L) != 0) {
      // For example, selected true gives the selected_gray color, wrapped as a ColorDrawable;
      // false or null gives a transparent background.
      ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(selectedInt4));
    }
    // Runs when the account changed or on the initial full invalidation.
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.tvAddress, accountAddress);
      TextViewBindingAdapter.setText(this.tvCloseDate, accountCloseDateString);
      this.tvCloseDate.setVisibility(accountCloseDateNullInt16accountCloseDateNullInt8);
    }
  }
  /* flag mapping
      flag 0 (0x1L): account
      flag 1 (0x2L): selected
      flag 2 (0x4L): null
      flag 3 (0x8L): account.closeDate != null
      flag 4 (0x10L): account.closeDate == null
      flag 5 (0x20L): !selected
      flag 6 (0x40L): selected
    flag mapping end*/
}
