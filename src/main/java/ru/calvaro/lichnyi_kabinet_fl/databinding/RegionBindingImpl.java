/*
 * Connects a region-choice screen's views to a RegionViewModel. Twelve clickable text views get
 * fixed organization names from Region constants and a click listener each. One container's
 * visibility follows vm.testVisible(), and one text view's visibility follows the vm.nuxVisible
 * LiveData. setVm, invalidateAll and the LiveData observer behind onFieldChange each set a bit in
 * mDirtyFlags and ask for a rebind. executeBindings later reads and clears those bits under the
 * object lock and updates only the affected views. Taps go through numbered listeners into
 * _internalCallbackOnClick, which maps each source id to a selectRegion argument.
 */
package ru.calvaro.lichnyi_kabinet_fl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.calvaro.lichnyi_kabinet_fl.BR;
import ru.calvaro.lichnyi_kabinet_fl.R;
import ru.calvaro.lichnyi_kabinet_fl.data.model.Region;
import ru.calvaro.lichnyi_kabinet_fl.ui.login.region.RegionViewModel;

/**
 * Implements the callback Listener interface so that each numbered OnClickListener hands its
 * click, with the id it was built with, back to _internalCallbackOnClick.
 */
public class RegionBindingImpl extends RegionBinding implements ru.calvaro.lichnyi_kabinet_fl.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 14 to 21 of the bindings array; those views are found by id,
        // while slots 0 to 13 are found through the tags that the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.c_header, 14);
        sViewsWithIds.put(R.id.tv_title, 15);
        sViewsWithIds.put(R.id.tv_sub_title, 16);
        sViewsWithIds.put(R.id.tv_info_region, 17);
        sViewsWithIds.put(R.id.ll_region, 18);
        sViewsWithIds.put(R.id.c_bottom, 19);
        sViewsWithIds.put(R.id.tv_version, 20);
        sViewsWithIds.put(R.id.c_center, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView10;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView11;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView12;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView13;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView7;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView8;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback39;
    private final android.view.View.OnClickListener mCallback35;
    private final android.view.View.OnClickListener mCallback30;
    private final android.view.View.OnClickListener mCallback36;
    private final android.view.View.OnClickListener mCallback32;
    private final android.view.View.OnClickListener mCallback31;
    private final android.view.View.OnClickListener mCallback37;
    private final android.view.View.OnClickListener mCallback33;
    private final android.view.View.OnClickListener mCallback40;
    private final android.view.View.OnClickListener mCallback38;
    private final android.view.View.OnClickListener mCallback34;
    private final android.view.View.OnClickListener mCallback41;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RegionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the size of the bindings array, covering slots 0 to 21: the tagged views 0 to 13
        // plus the id-mapped views 14 to 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private RegionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding tracks, which is only local id 0,
        // the nuxVisible LiveData. Each cast must match the view type at that slot in the layout,
        // or construction throws ClassCastException.
        super(bindingComponent, root, 1
            , (ru.calvaro.lichnyi_kabinet_fl.utils.custom.spot.CustomSpot) bindings[19]
            , (androidx.constraintlayout.widget.Constraints) bindings[21]
            , (ru.calvaro.lichnyi_kabinet_fl.utils.custom.spot.CustomSpot) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the lookup tag the view carried; the same is done for every view that has
        // expressions, including testButton.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (androidx.appcompat.widget.AppCompatTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (androidx.appcompat.widget.AppCompatTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (androidx.appcompat.widget.AppCompatTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.testButton.setTag(null);
        // Links the root view to this binding so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback39 = new ru.calvaro.lichnyi_kabinet_fl.generated.callback.OnClickListener(this, 10);
        mCallback35 = new ru.calvaro.lichnyi_kabinet_fl.generated.callback.OnClickListener(this, 6);
        mCallback30 = new ru.calvaro.lichnyi_kabinet_fl.generated.callback.OnClickListener(this, 1);
        mCallback36 = new ru.calvaro.lichnyi_kabinet_fl.generated.callback.OnClickListener(this, 7);
        mCallback32 = new ru.calvaro.lichnyi_kabinet_fl.generated.callback.OnClickListener(this, 3);
        mCallback31 = new ru.calvaro.lichnyi_kabinet_fl.generated.callback.OnClickListener(this, 2);
        mCallback37 = new ru.calvaro.lichnyi_kabinet_fl.generated.callback.OnClickListener(this, 8);
        mCallback33 = new ru.calvaro.lichnyi_kabinet_fl.generated.callback.OnClickListener(this, 4);
        mCallback40 = new ru.calvaro.lichnyi_kabinet_fl.generated.callback.OnClickListener(this, 11);
        mCallback38 = new ru.calvaro.lichnyi_kabinet_fl.generated.callback.OnClickListener(this, 9);
        mCallback34 = new ru.calvaro.lichnyi_kabinet_fl.generated.callback.OnClickListener(this, 5);
        mCallback41 = new ru.calvaro.lichnyi_kabinet_fl.generated.callback.OnClickListener(this, 12);
        // Schedules the first bind with flag 0x4. Since 0x4 lies inside both masks 0x6 and 0x7,
        // that pass also sets both visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 falls inside both masks that the bits 0x1 and 0x2
                // trigger, so it covers all of their work.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags, and again
            // after any change until the next bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and stores nothing.
        if (BR.vm == variableId) {
            // A non-null argument that is not a RegionViewModel throws ClassCastException here;
            // null is passed through.
            setVm((RegionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable RegionViewModel Vm) {
        // A null vm is accepted: the next bind hides both conditional views, and clicks then do
        // nothing.
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 makes the next bind re-read testVisible() and nuxVisible, but not re-set the
            // fixed texts and listeners, which need 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        // Schedules executeBindings instead of updating views right away.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the slot that executeBindings registers for vm.nuxVisible; no other slot
        // is registered, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmNuxVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmNuxVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmNuxVisible, int fieldId) {
        // Only field id 0 is handled: it marks bit 0x1, and returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a flag set while views are updating stays for the
        // next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean vmNuxVisibleGetValue = null;
        int vmTestVisibleViewGONEViewVISIBLE = 0;
        // Reads mVm once, so the whole pass uses the same view model even if setVm runs meanwhile.
        ru.calvaro.lichnyi_kabinet_fl.ui.login.region.RegionViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmNuxVisible = null;
        int vmNuxVisibleViewGONEViewVISIBLE = 0;
        boolean safeUnboxVmNuxVisibleGetValue = false;
        boolean vmTestVisible = false;

        // Entered when any of bits 0x1, 0x2 or 0x4 is set.
        if ((dirtyFlags & 0x7L) != 0) {


            // testVisible() is re-read only for 0x2 or 0x4, not for a nuxVisible change alone.
            // Because it is a plain method call, a new result shows only after setVm or
            // invalidateAll.
            if ((dirtyFlags & 0x6L) != 0) {
                    // With a null vm, vmTestVisible stays false and the container becomes GONE.
                    if (vm != null) {
                        // read vm.testVisible()
                        vmTestVisible = vm.testVisible();
                    }
                if((dirtyFlags & 0x6L) != 0) {
                    if(vmTestVisible) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read (vm.testVisible()) ? (View.VISIBLE) : (View.GONE)
                    vmTestVisibleViewGONEViewVISIBLE = ((vmTestVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // nuxVisible is re-read on any of the three bits.
            if ((dirtyFlags & 0x7L) != 0) {

                    if (vm != null) {
                        // read vm.nuxVisible
                        vmNuxVisible = vm.nuxVisible;
                    }
                    // Moves the slot-0 observer to the current vm's LiveData. When vm or its field
                    // is null, any old registration is dropped, so a replaced vm's LiveData no
                    // longer triggers binds.
                    updateLiveDataRegistration(0, vmNuxVisible);


                    // If vm is null or the LiveData holds null, vmNuxVisibleGetValue stays null,
                    // safeUnbox turns it into false, and mboundView8 becomes GONE. Boolean.TRUE
                    // gives VISIBLE.
                    if (vmNuxVisible != null) {
                        // read vm.nuxVisible.getValue()
                        vmNuxVisibleGetValue = vmNuxVisible.getValue();
                    }


                    // read safeUnbox(vm.nuxVisible.getValue())
                    safeUnboxVmNuxVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmNuxVisibleGetValue);
                if((dirtyFlags & 0x7L) != 0) {
                    if(safeUnboxVmNuxVisibleGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read (safeUnbox(vm.nuxVisible.getValue())) ? (View.VISIBLE) : (View.GONE)
                    vmNuxVisibleViewGONEViewVISIBLE = ((safeUnboxVmNuxVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Applies the testVisible result only on passes where it was computed.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setVisibility(vmTestVisibleViewGONEViewVISIBLE);
        }
        // Texts and listeners do not depend on vm, so they are set only on a full invalidation,
        // not on setVm.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView10.setOnClickListener(mCallback38);
            // Example: a tap on mboundView10 goes through mCallback38, source id 9, to
            // selectRegion(5).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, Region.khm.getOrganizationName());
            this.mboundView11.setOnClickListener(mCallback39);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, Region.sveNT.getOrganizationName());
            this.mboundView12.setOnClickListener(mCallback40);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, Region.che.getOrganizationName());
            this.mboundView13.setOnClickListener(mCallback41);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, Region.nric.getOrganizationName());
            this.mboundView3.setOnClickListener(mCallback31);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, Region.che_test.getOrganizationName());
            this.mboundView4.setOnClickListener(mCallback32);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, Region.tyu.getOrganizationName());
            this.mboundView5.setOnClickListener(mCallback33);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, Region.kgn.getOrganizationName());
            this.mboundView6.setOnClickListener(mCallback34);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, Region.ore.getOrganizationName());
            this.mboundView7.setOnClickListener(mCallback35);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, Region.yan.getOrganizationName());
            this.mboundView8.setOnClickListener(mCallback36);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, Region.nux.getOrganizationName());
            this.mboundView9.setOnClickListener(mCallback37);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, Region.sve.getOrganizationName());
            // A tap on testButton goes through mCallback30, source id 1, to selectRegion(0).
            this.testButton.setOnClickListener(mCallback30);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.testButton, Region.test.getOrganizationName());
        }
        // Uses the same 0x7 mask under which vmNuxVisibleViewGONEViewVISIBLE was computed. While
        // the view is GONE it cannot be tapped, so its selectRegion(13) is reachable only while
        // nuxVisible is true.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView8.setVisibility(vmNuxVisibleViewGONEViewVISIBLE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads mVm into a local once per click, so the null check and the call use the same
        // object. A click with no vm set is ignored, and an unknown source id does nothing.
        switch(sourceId) {
            // Source 10 comes from mCallback39 on mboundView11.
            case 10: {
                // localize variables for thread safety
                ru.calvaro.lichnyi_kabinet_fl.ui.login.region.RegionViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.selectRegion(8);
                }
                break;
            }
            // Source 11 comes from mCallback40 on mboundView12.
            case 11: {
                // localize variables for thread safety
                ru.calvaro.lichnyi_kabinet_fl.ui.login.region.RegionViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.selectRegion(11);
                }
                break;
            }
            // Source 6 comes from mCallback35 on mboundView7.
            case 6: {
                // localize variables for thread safety
                ru.calvaro.lichnyi_kabinet_fl.ui.login.region.RegionViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.selectRegion(4);
                }
                break;
            }
            // Source 1 comes from mCallback30 on testButton.
            case 1: {
                // localize variables for thread safety
                ru.calvaro.lichnyi_kabinet_fl.ui.login.region.RegionViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.selectRegion(0);
                }
                break;
            }
            // Source 7 comes from mCallback36 on mboundView8, the view hidden unless nuxVisible is
            // true.
            case 7: {
                // localize variables for thread safety
                ru.calvaro.lichnyi_kabinet_fl.ui.login.region.RegionViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.selectRegion(13);
                }
                break;
            }
            // Source 3 comes from mCallback32 on mboundView4.
            case 3: {
                // localize variables for thread safety
                ru.calvaro.lichnyi_kabinet_fl.ui.login.region.RegionViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.selectRegion(1);
                }
                break;
            }
            // Source 2 comes from mCallback31 on mboundView3.
            case 2: {
                // localize variables for thread safety
                ru.calvaro.lichnyi_kabinet_fl.ui.login.region.RegionViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.selectRegion(12);
                }
                break;
            }
            // Source 8 comes from mCallback37 on mboundView9.
            case 8: {
                // localize variables for thread safety
                ru.calvaro.lichnyi_kabinet_fl.ui.login.region.RegionViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.selectRegion(6);
                }
                break;
            }
            // Source 4 comes from mCallback33 on mboundView5.
            case 4: {
                // localize variables for thread safety
                ru.calvaro.lichnyi_kabinet_fl.ui.login.region.RegionViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.selectRegion(2);
                }
                break;
            }
            // Source 5 comes from mCallback34 on mboundView6.
            case 5: {
                // localize variables for thread safety
                ru.calvaro.lichnyi_kabinet_fl.ui.login.region.RegionViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.selectRegion(7);
                }
                break;
            }
            // Source 12 comes from mCallback41 on mboundView13.
            case 12: {
                // localize variables for thread safety
                ru.calvaro.lichnyi_kabinet_fl.ui.login.region.RegionViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.selectRegion(14);
                }
                break;
            }
            // Source 9 comes from mCallback38 on mboundView10.
            case 9: {
                // localize variables for thread safety
                ru.calvaro.lichnyi_kabinet_fl.ui.login.region.RegionViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.selectRegion(5);
                }
                break;
            }
        }
    }
}
