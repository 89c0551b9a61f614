/*
 * Binds a payment screen's views to a PaymentViewModel. The bound data is the tariff list, the
 * debt date, a two-way sum field with its error message, the overpayment notes and the
 * paper-receipt actions, plus an included empty-state layout. setVm, invalidateAll and the
 * onChangeVm* callbacks set bits in mDirtyFlags. executeBindings takes and clears that mask, reads
 * only the vm values whose bits are set and writes only the views those values feed. Each pass
 * re-registers the LiveData and the ObservableBoolean under local field ids 0 to 5, so later
 * changes come back through onFieldChange as new bits.
 */
package ru.calvaro.lichnyi_kabinet_fl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import ru.calvaro.lichnyi_kabinet_fl.BR;
import ru.calvaro.lichnyi_kabinet_fl.R;
import ru.calvaro.lichnyi_kabinet_fl.data.model.Tariff;
import ru.calvaro.lichnyi_kabinet_fl.ui.accounts.payment.type.PaymentViewModel;
import ru.calvaro.lichnyi_kabinet_fl.utils.BindingUtils;

public class TotalPaymentBindingImpl extends TotalPaymentBinding {

    /**
     * Layout slot 0 includes v_empty, whose binding lands at slot 15 of the 19-slot array that
     * mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no bound expressions, mapped to slots 16 to 18 so the constructor
     * can pass them to the superclass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0,
                new String[]{"v_empty"},
                new int[]{15},
                new int[]{R.layout.v_empty});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_label, 16);
        sViewsWithIds.put(R.id.tv_sub_title, 17);
        sViewsWithIds.put(R.id.banner, 18);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Binding of the included empty-state layout; invalidation, the lifecycle owner and
     * pending-binding checks are forwarded to it, and its bindings run at the end of each pass.
     */
    private final VEmptyBinding mboundView01;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final RecyclerView mboundView14;
    @NonNull
    private final AppCompatTextView mboundView2;
    @NonNull
    private final AppCompatTextView mboundView3;
    @NonNull
    private final AppCompatTextView mboundView4;
    /**
     * The sum input, bound both ways: executeBindings sets its text from vm.getSum(), and the
     * inverse listener writes edits back.
     */
    @NonNull
    private final TextInputEditText mboundView6;
    @NonNull
    private final AppCompatTextView mboundView7;
    @NonNull
    private final AppCompatTextView mboundView8;
    // Writes the entered sum back to vm.getSum()
    private InverseBindingListener mboundView6androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // A null vm or a null sum LiveData means the typed text is not stored anywhere.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView6);
            // localize variables for thread safety
            PaymentViewModel vm = mVm;
            MutableLiveData<String> vmSum = null;
            boolean vmJavaLangObjectNull = false;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vmSum = vm.getSum();

                if (vmSum != null) {
                    // Setting the LiveData reaches onChangeVmSum through the registration at local
                    // field 3, marks bit 0x8 and schedules a rebind that passes the value back
                    // through TextViewBindingAdapter.setText.
                    vmSum.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x80 before the
     * first bind. Bits 0x1 to 0x20 track local fields 0 to 5, 0x40 a new vm and 0x80 a full
     * refresh; higher bits are only ever set on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public TotalPaymentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Locates the inflated views into 19 slots using the include and id tables, then the
        // private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private TotalPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields, matching ids 0 to 5 handled in onFieldChange.
        super(bindingComponent, root, 6
                , (ImageView) bindings[18]
                , (TextInputLayout) bindings[5]
                , (LinearLayout) bindings[9]
                , (AppCompatTextView) bindings[16]
                , (AppCompatTextView) bindings[17]
        );
        // Each view's tag was only needed so mapBindings could find it; it is cleared once the
        // view is captured.
        this.ilCode.setTag(null);
        this.llHeader.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (VEmptyBinding) bindings[15];
        // Registers the include as a child binding of this one.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (RecyclerView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextInputEditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // Schedules the first bind with bit 0x80, which also runs the one-time setup of the sum
        // field in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x80 is in every section mask used in executeBindings
            // (0xc0, 0xc1, 0xc2, 0xc5, 0xc8, 0xd0, 0xe0), so every view group is refreshed and
            // dropping earlier bits loses nothing.
            mDirtyFlags = 0x80L;
        }
        // Invalidates the include too so its bindings rerun in the same pass.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, means a bind is pending; otherwise the answer
            // comes from the include.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the vm variable is accepted. Any other id returns false and changes nothing.
        if (BR.vm == variableId) {
            setVm((PaymentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable PaymentViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // 0x40 is also in every section mask, so a new vm, or null, makes every value be read
            // again from it.
            mDirtyFlags |= 0x40L;
        }
        // Notifies listeners of this binding's vm property before the rebind is requested.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Handing the owner to the include lets its own LiveData observers follow the same
        // lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the first argument passed to updateLiveDataRegistration or
        // updateRegistration in executeBindings, and each case casts to the type registered under
        // that id; unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeVmTariffList((MutableLiveData<List<Tariff>>) object, fieldId);
            case 1:
                return onChangeVmDebtDateText((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeVmError((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeVmSum((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeVmSumError((MutableLiveData<Integer>) object, fieldId);
            case 5:
                return onChangeVmHaveOverpayment((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, a change of the whole value, marks the bit; other property ids are reported
     * as unhandled. The methods below follow the same pattern with bits 0x2 debt date, 0x4 error,
     * 0x8 sum, 0x10 sum error and 0x20 overpayment.
     */
    private boolean onChangeVmTariffList(MutableLiveData<List<Tariff>> VmTariffList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmDebtDateText(MutableLiveData<String> VmDebtDateText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmError(ObservableBoolean VmError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmSum(MutableLiveData<String> VmSum, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmSumError(MutableLiveData<Integer> VmSumError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmHaveOverpayment(MutableLiveData<Boolean> VmHaveOverpayment, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change arriving during the pass sets
            // fresh bits for a later bind instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaymentViewModel vm = mVm;
        String vmPaperReceiptText = null;
        String vmPaperReceiptLabel = null;
        int paperReceiptLabelVisibility = 0;
        List<Tariff> vmTariffListValue = null;
        boolean vmTariffListValueIsNull = false;
        boolean vmTariffListValueIsEmpty = false;
        String vmDebtDateTextValue = null;
        String vmSumValue = null;
        Integer vmSumErrorValue = null;
        int overpaymentVisibility = 0;
        int noOverpaymentVisibility = 0;
        int showPaperReceiptVisibility = 0;
        View.OnClickListener vmActionPaperReceipt = null;
        int regionCheVisibility = 0;
        int tariffListVisibility = 0;
        int emptyViewVisibility = 0;
        View.OnClickListener vmLoadReceipt = null;

        // Values below stay null, false or 0 unless their section runs.
        if ((dirtyFlags & 0xffL) != 0) {

            // These getters return plain values, not observables, so they are read again only when
            // the vm is replaced or everything is invalidated.
            if ((dirtyFlags & 0xc0L) != 0) {
                boolean showPaperReceipt = false;
                boolean regionChe = false;

                if (vm != null) {
                    vmPaperReceiptText = vm.paperReceiptText();
                    vmPaperReceiptLabel = vm.paperReceiptLabel();
                    showPaperReceipt = vm.getShowPaperReceipt();
                    vmActionPaperReceipt = vm.getActionPaperReceipt();
                    vmLoadReceipt = vm.getLoadReceipt();
                    regionChe = vm.getRegionChe();
                }
                if ((dirtyFlags & 0xc0L) != 0) {
                    if (showPaperReceipt) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
                if ((dirtyFlags & 0xc0L) != 0) {
                    if (regionChe) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }

                // A null label leaves IsEmpty false, so the label view stays visible with null
                // text; an empty string hides it.
                boolean vmPaperReceiptLabelIsEmpty = false;
                if (vmPaperReceiptLabel != null) {
                    vmPaperReceiptLabelIsEmpty = vmPaperReceiptLabel.isEmpty();
                }
                if ((dirtyFlags & 0xc0L) != 0) {
                    if (vmPaperReceiptLabelIsEmpty) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }

                showPaperReceiptVisibility = showPaperReceipt ? View.VISIBLE : View.GONE;
                regionCheVisibility = regionChe ? View.VISIBLE : View.GONE;
                paperReceiptLabelVisibility = vmPaperReceiptLabelIsEmpty ? View.GONE : View.VISIBLE;
            }
            // Runs for list or error changes and for refreshes. Registering here keeps the
            // observer on whichever LiveData the current vm returns.
            if ((dirtyFlags & 0xc5L) != 0) {
                MutableLiveData<List<Tariff>> vmTariffList = null;

                if (vm != null) {
                    vmTariffList = vm.getTariffList();
                }

                updateLiveDataRegistration(0, vmTariffList);

                if (vmTariffList != null) {
                    vmTariffListValue = vmTariffList.getValue();
                }

                vmTariffListValueIsNull = vmTariffListValue == null;
                // 0x8000 or 0x4000 records null versus non-null for the header logic further down,
                // which also runs when only the error bit is set.
                if ((dirtyFlags & 0xc5L) != 0) {
                    if (vmTariffListValueIsNull) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                // 0x4000000 lets the list size be taken below; it is set only for a non-null list
                // on a list change.
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (vmTariffListValueIsNull) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (vmTariffListValue != null) {
                        vmTariffListValueIsEmpty = vmTariffListValue.isEmpty();
                    }
                    if ((dirtyFlags & 0xc1L) != 0) {
                        if (vmTariffListValueIsEmpty) {
                            dirtyFlags |= 0x200800L;
                        } else {
                            dirtyFlags |= 0x100400L;
                        }
                    }

                    // Example: an empty list hides the tariff rows and shows the empty view; a
                    // null list leaves IsEmpty false here, so the rows stay VISIBLE and the empty
                    // view GONE.
                    tariffListVisibility = vmTariffListValueIsEmpty ? View.GONE : View.VISIBLE;
                    emptyViewVisibility = vmTariffListValueIsEmpty ? View.VISIBLE : View.GONE;
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                MutableLiveData<String> vmDebtDateText = null;

                if (vm != null) {
                    vmDebtDateText = vm.getDebtDateText();
                }

                updateLiveDataRegistration(1, vmDebtDateText);

                if (vmDebtDateText != null) {
                    vmDebtDateTextValue = vmDebtDateText.getValue();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                MutableLiveData<String> vmSum = null;

                if (vm != null) {
                    vmSum = vm.getSum();
                }

                updateLiveDataRegistration(3, vmSum);

                if (vmSum != null) {
                    vmSumValue = vmSum.getValue();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                MutableLiveData<Integer> vmSumError = null;

                if (vm != null) {
                    vmSumError = vm.getSumError();
                }

                updateLiveDataRegistration(4, vmSumError);

                if (vmSumError != null) {
                    vmSumErrorValue = vmSumError.getValue();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                MutableLiveData<Boolean> vmHaveOverpayment = null;

                if (vm != null) {
                    vmHaveOverpayment = vm.getHaveOverpayment();
                }

                updateLiveDataRegistration(5, vmHaveOverpayment);

                // safeUnbox turns a null LiveData or a null value into false.
                boolean vmHaveOverpaymentValue = ViewDataBinding.safeUnbox(
                        vmHaveOverpayment != null ? vmHaveOverpayment.getValue() : null);
                if ((dirtyFlags & 0xe0L) != 0) {
                    if (vmHaveOverpaymentValue) {
                        dirtyFlags |= 0x800200L;
                    } else {
                        dirtyFlags |= 0x400100L;
                    }
                }

                // Example: true shows the three overpayment text views and hides the
                // no-overpayment one; false or null does the reverse.
                overpaymentVisibility = vmHaveOverpaymentValue ? View.VISIBLE : View.GONE;
                noOverpaymentVisibility = vmHaveOverpaymentValue ? View.GONE : View.VISIBLE;
            }
        }

        // The size is taken only for a non-null list when list bits are dirty; the check after the
        // next two blocks forces 0 in every other case.
        int vmTariffListSize = (dirtyFlags & 0x4000000L) != 0 && vmTariffListValue != null
                ? vmTariffListValue.size() : 0;
        // When only the error bit is dirty, the list block skipped IsEmpty, so it is computed here
        // for a non-null list because the header needs it.
        if ((dirtyFlags & 0x4000L) != 0) {
            if (vmTariffListValue != null) {
                vmTariffListValueIsEmpty = vmTariffListValue.isEmpty();
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                if (vmTariffListValueIsEmpty) {
                    dirtyFlags |= 0x200800L;
                } else {
                    dirtyFlags |= 0x100400L;
                }
            }
        }
        // a missing tariff list counts as empty
        if ((dirtyFlags & 0xc5L) != 0) {
            if (vmTariffListValueIsNull) {
                vmTariffListValueIsEmpty = true;
            }
            if ((dirtyFlags & 0xc5L) != 0) {
                if (vmTariffListValueIsEmpty) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
        } else {
            vmTariffListValueIsEmpty = false;
        }
        if ((dirtyFlags & 0xc1L) == 0 || vmTariffListValueIsNull) {
            vmTariffListSize = 0;
        }

        // vm.Error is only read when there are tariffs to show
        boolean vmErrorGet = false;
        // 0x10000 is set only for a non-null, non-empty list, and only then is the error
        // registered at local field 2.
        if ((dirtyFlags & 0x10000L) != 0) {
            ObservableBoolean vmError = null;

            if (vm != null) {
                vmError = vm.getError();
            }

            updateRegistration(2, vmError);

            if (vmError != null) {
                vmErrorGet = vmError.get();
            }
        }

        int tariffHeaderVisibility = 0;
        // The header, the tariff RecyclerView and the view at slot 7 are hidden when the list is
        // null or empty or the error is true. Example: two tariffs with error false give VISIBLE;
        // two tariffs with error true, or no tariffs, give GONE.
        if ((dirtyFlags & 0xc5L) != 0) {
            if (vmTariffListValueIsEmpty) {
                vmErrorGet = true;
            }
            if ((dirtyFlags & 0xc5L) != 0) {
                if (vmErrorGet) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }

            tariffHeaderVisibility = vmErrorGet ? View.GONE : View.VISIBLE;
        }

        // Passes the Integer as read, possibly null, to BindingUtils whenever the sum error or vm
        // changes.
        if ((dirtyFlags & 0xd0L) != 0) {
            BindingUtils.setErrorMessage(this.ilCode, vmSumErrorValue);
        }
        // Runs only on a full refresh: sets up the input layout, the empty-state text, the clear
        // icon and the two-digit setting, and attaches the watcher.
        if ((dirtyFlags & 0x80L) != 0) {
            BindingUtils.setTextChange(this.ilCode, true);
            this.mboundView01.setTextEmpty(getRoot().getResources().getString(R.string.empty_payment));
            BindingUtils.setRightDrawableAndAddListener(this.mboundView6,
                    AppCompatResources.getDrawable(this.mboundView6.getContext(), R.drawable.ic_cancel));
            BindingUtils.setTwoDigits(this.mboundView6, true);
            // Without this watcher, edits in the sum field would never call the inverse listener
            // and never reach vm.getSum().
            TextViewBindingAdapter.setTextWatcher(this.mboundView6, null, null, null,
                    mboundView6androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc5L) != 0) {
            this.llHeader.setVisibility(tariffHeaderVisibility);
            this.mboundView14.setVisibility(tariffHeaderVisibility);
            this.mboundView7.setVisibility(tariffHeaderVisibility);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // The empty view and the tariff row container toggle in opposite ways; the
            // RecyclerView gets the list and a size that is 0 when the list is null.
            this.mboundView01.getRoot().setVisibility(emptyViewVisibility);
            this.mboundView1.setVisibility(tariffListVisibility);
            BindingUtils.configureTariffListRecyclerView(this.mboundView14, vmTariffListValue, vmTariffListSize);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.mboundView10.setVisibility(noOverpaymentVisibility);
            this.mboundView11.setVisibility(overpaymentVisibility);
            this.mboundView12.setVisibility(overpaymentVisibility);
            this.mboundView13.setVisibility(overpaymentVisibility);
        }
        // Slot 2 and the label at slot 4 both click to vm.getLoadReceipt(); slot 2 shows only when
        // getRegionChe() is true, and slot 3 shows the paper-receipt text with its own action only
        // when getShowPaperReceipt() is true.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.mboundView2.setOnClickListener(vmLoadReceipt);
            this.mboundView2.setVisibility(regionCheVisibility);
            TextViewBindingAdapter.setText(this.mboundView3, vmPaperReceiptText);
            this.mboundView3.setOnClickListener(vmActionPaperReceipt);
            this.mboundView3.setVisibility(showPaperReceiptVisibility);
            TextViewBindingAdapter.setText(this.mboundView4, vmPaperReceiptLabel);
            this.mboundView4.setOnClickListener(vmLoadReceipt);
            this.mboundView4.setVisibility(paperReceiptLabelVisibility);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, vmSumValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, vmDebtDateTextValue);
        }
        // Runs the include's pending bindings in this pass, after its empty text may have been set
        // above.
        executeBindingsOn(mboundView01);
    }
}
