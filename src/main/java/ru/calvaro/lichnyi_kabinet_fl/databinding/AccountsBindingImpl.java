/*
 * Binds the accounts screen layout to its view model: the constructor maps twelve view slots into
 * an array and hands them to the base binding class, and a single dirty-flag word tracks what
 * needs rebinding. setVm and invalidateAll set flags and schedule a rebind; executeBindings then
 * runs and resets them. hasPendingBindings reports true while any flag is set.
 */
package ru.calvaro.lichnyi_kabinet_fl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ru.calvaro.lichnyi_kabinet_fl.BR;
import ru.calvaro.lichnyi_kabinet_fl.R;
import ru.calvaro.lichnyi_kabinet_fl.ui.accounts.AccountViewModel;
import ru.calvaro.lichnyi_kabinet_fl.utils.custom.spot.CustomBottomSpot;
import ru.calvaro.lichnyi_kabinet_fl.utils.custom.spot.CustomTopSpot;

/**
 * The layout has no binding expressions: the root drawer is slot 0 and every other named view is
 * found by id. vm is only stored.
 */
public class AccountsBindingImpl extends AccountsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Each id maps to the array slot its view lands in; the constructor casts slot by slot, so
     * these numbers and the casts must change together.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_spot, 1);
        sViewsWithIds.put(R.id.bottom_nav_spot, 2);
        sViewsWithIds.put(R.id.l_swipe_refresh, 3);
        sViewsWithIds.put(R.id.nav_container, 4);
        sViewsWithIds.put(R.id.root, 5);
        sViewsWithIds.put(R.id.rv_accounts, 6);
        sViewsWithIds.put(R.id.tv_address, 7);
        sViewsWithIds.put(R.id.tv_fio, 8);
        sViewsWithIds.put(R.id.tv_link_site, 9);
        sViewsWithIds.put(R.id.v_scroll, 10);
        sViewsWithIds.put(R.id.v_showcase_right_icon, 11);
    }

    public AccountsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 12 must be one more than the highest slot used, here 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AccountsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed here is the number of observed fields, since nothing is watched for
        // changes.
        super(bindingComponent, root, 0
            , (CustomTopSpot) bindings[1]
            , (CustomBottomSpot) bindings[2]
            , (DrawerLayout) bindings[0]
            , (SwipeRefreshLayout) bindings[3]
            , (FragmentContainerView) bindings[4]
            , (ConstraintLayout) bindings[5]
            , (RecyclerView) bindings[6]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[9]
            , (NestedScrollView) bindings[10]
            , (View) bindings[11]
            );
        // Clears the tag mapBindings used to find the root, leaving the view free of binding
        // markers.
        this.drawerLayout.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so hasPendingBindings is true right
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any pending vm flag is replaced by the all-bindings flag,
                // which covers it.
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
            setVm((AccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable AccountViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that vm changed before the rebind is queued.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expression reads vm, so a pass only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll overwrites it with 0x2 before any
     * pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
