/*
 * Drives two visibilities on the payment-choice screen from the view model's LiveData: the header
 * row follows the tariff group map, the sub-label follows the overpayment flag. setVm and LiveData
 * changes each set their own bit in mDirtyFlags and request a rebind; executeBindings then reads
 * only the parts whose bits are set, re-registers the LiveData it observes, and applies the
 * visibilities. LiveData updates reach the binding only if a lifecycle owner was set on it.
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
import androidx.lifecycle.MutableLiveData;

import java.util.List;
import java.util.Map;

import ru.calvaro.lichnyi_kabinet_fl.BR;
import ru.calvaro.lichnyi_kabinet_fl.R;
import ru.calvaro.lichnyi_kabinet_fl.data.model.Tariff;
import ru.calvaro.lichnyi_kabinet_fl.ui.accounts.payment.ChoosePaymentViewModel;

/**
 * The header is shown while vm.groupList holds groups; the sub-label while vm.haveOverpayment is
 * true. Both LiveData values are observed.
 */
public class ChoosePaymentBindingImpl extends ChoosePaymentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the label is found by id, at slot 3; slots 1 and 2 come from the views whose
        // visibility is bound.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_label, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * All ones until invalidateAll in the constructor replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ChoosePaymentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ChoosePaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields: vm.groupList (0) and vm.haveOverpayment (1).
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        this.llHeader.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSubLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks used by executeBindings, so a full invalidate recomputes
                // both visibilities.
                mDirtyFlags = 0x8L;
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
            setVm((ChoosePaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable ChoosePaymentViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 falls in both 0xd and 0xe, so a new vm recomputes both views and re-registers
            // both LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration: 0 for the group list, 1
        // for the overpayment flag.
        switch (localFieldId) {
            case 0 :
                return onChangeVmGroupList(fieldId);
            case 1 :
                return onChangeVmHaveOverpayment(fieldId);
        }
        return false;
    }
    private boolean onChangeVmGroupList(int fieldId) {
        // fieldId 0 is a change of the whole LiveData value; returning true asks the base class
        // for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHaveOverpayment(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a change during this pass sets new
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChoosePaymentViewModel vm = mVm;
        int headerVisibility = 0;
        int overpaymentVisibility = 0;

        // 0xd is 0x1, 0x4 and 0x8: for example a group list update sets only 0x1, which passes
        // this mask but not 0xe, so the sub-label is left alone.
        if ((dirtyFlags & 0xdL) != 0) {
            MutableLiveData<Map<Integer, List<Tariff>>> vmGroupList = null;
            Map<Integer, List<Tariff>> vmGroupListValue = null;
            if (vm != null) {
                // read vm.groupList
                vmGroupList = vm.getGroupList();
            }
            // Runs even when vm is null, so observation of a previous model's LiveData is dropped.
            updateLiveDataRegistration(0, vmGroupList);
            // With no LiveData the value stays null; a null or empty map then hides the header,
            // and a map with any key shows it.
            if (vmGroupList != null) {
                vmGroupListValue = vmGroupList.getValue();
            }
            // read vm.groupList.value is null or empty ? View.GONE : View.VISIBLE
            headerVisibility = (vmGroupListValue == null || vmGroupListValue.isEmpty()) ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            MutableLiveData<Boolean> vmHaveOverpayment = null;
            if (vm != null) {
                // read vm.haveOverpayment
                vmHaveOverpayment = vm.getHaveOverpayment();
            }
            updateLiveDataRegistration(1, vmHaveOverpayment);
            // safeUnbox turns a null Boolean into false, so a missing or unset flag hides the
            // sub-label.
            boolean vmHaveOverpaymentValue = ViewDataBinding.safeUnbox(
                    vmHaveOverpayment != null ? vmHaveOverpayment.getValue() : null);
            overpaymentVisibility = vmHaveOverpaymentValue ? View.VISIBLE : View.GONE;
        }

        // Uses the same mask as the computation above, so a visibility is only written when it was
        // just computed.
        if ((dirtyFlags & 0xdL) != 0) {
            this.llHeader.setVisibility(headerVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.tvSubLabel.setVisibility(overpaymentVisibility);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.groupList
        flag 1 (0x2L): vm.haveOverpayment
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
