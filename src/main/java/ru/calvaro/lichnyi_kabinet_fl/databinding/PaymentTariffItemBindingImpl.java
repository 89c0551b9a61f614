/*
 * Binds one Tariff to a payment row: the service name, the formatted debt colored by its sign, a
 * provider info icon, an amount field and two areas whose visibility depends on payment flags.
 * setTariff and invalidateAll set bits in mDirtyFlags under the object lock and ask for a rebind.
 * executeBindings later takes and clears those bits, derives every view value from the tariff in
 * one pass, then writes them to the views. Bit 0x1 means the tariff changed and 0x2 means a full
 * invalidation; either one refreshes all tariff-driven views, but the amount field's two-digit
 * setup runs only on a full invalidation.
 */
package ru.calvaro.lichnyi_kabinet_fl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import ru.calvaro.lichnyi_kabinet_fl.BR;
import ru.calvaro.lichnyi_kabinet_fl.R;
import ru.calvaro.lichnyi_kabinet_fl.data.model.Tariff;

public class PaymentTariffItemBindingImpl extends PaymentTariffItemBinding  {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // iv_logo has an id but no binding expressions, so it is listed here to be placed at slot
        // 7 of the views array that mapBindings builds.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_logo, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public PaymentTariffItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns 8 views by slot: slots 0, 1, 3 and 4 are kept in
        // this class, and slots 2, 5, 6 and 7 go to the base class fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PaymentTariffItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, which is why
        // onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Tags are cleared once each view is captured; ivServiceInfo's tag is reused later to hold
        // the provider string.
        this.etValue.setTag(null);
        this.ivServiceInfo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.textPrepaymentAllowed.setTag(null);
        setRootTag(root);
        // Schedules the first pass with bit 0x2, so the views show the state for a null tariff and
        // the amount field gets its two-digit setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Shares the lock with setTariff and executeBindings, so a flag change cannot slip between
        // the read and the clear there.
        synchronized(this) {
                // Assigns rather than ORs; any earlier 0x1 is not needed because 0x2 alone makes
                // every tariff-driven section run.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so the caller knows it was not handled.
        if (BR.tariff == variableId) {
            setTariff((Tariff) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTariff(@Nullable Tariff Tariff) {
        // Written outside the lock; executeBindings reads the field once per pass, so the last
        // tariff set before a pass is the one shown.
        this.mTariff = Tariff;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding's tariff property, then asks for a pass; the dirty bits
        // accumulate, so several calls before a pass are handled by one pass.
        notifyPropertyChanged(BR.tariff);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; a setTariff arriving during the pass sets fresh bits
        // and leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable etValueEnabledEtValueAndroidDrawableIcCancel = null;
        java.lang.String tariffDebtByFormat = null;
        boolean tariffNewLkScheme = false;
        int tariffServiceProviderIsEmptyViewGONEViewVISIBLE = 0;
        boolean etValueEnabled = false;
        java.lang.String tariffService = null;
        int tariffPrepaymentAllowedViewGONEViewVISIBLE = 0;
        boolean tariffServiceProviderIsEmpty = false;
        boolean tariffServiceProviderIsNull = false;
        int tariffPrepaymentAllowed = 0;
        int tariffPaymentAllowed = 0;
        boolean tariffPrepaymentAllowedI0 = false;
        java.lang.String tariffServiceProvider = null;
        boolean tariffPaymentAllowedI1 = false;
        int tariffPaymentAllowedI1ViewVISIBLEViewGONE = 0;
        int tariffDebtLsI0TextViewColorText_blueTextViewColorError_dark = 0;
        java.lang.Double tariffDebt = null;
        double tariffDebtUnboxed = 0.0;
        java.lang.Integer tariffPrepaymentAllowedBoxed = null;
        java.lang.Integer tariffPaymentAllowedBoxed = null;
        boolean tariffDebtLsI0 = false;

        // Read once so the whole pass works on the same object even if setTariff runs meanwhile.
        Tariff tariff = mTariff;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null tariff every local keeps its default: null texts, a hidden provider
                // icon, debt 0.0 shown in text_blue, the prepayment text visible, the payment area
                // gone and the amount field disabled.
                if (tariff != null) {
                    // read tariff.debtByFormat
                    tariffDebtByFormat = tariff.getDebtByFormat();
                    // read tariff.newLkScheme
                    tariffNewLkScheme = tariff.newLkScheme();
                    // read tariff.serviceProvider
                    tariffServiceProvider = tariff.getServiceProvider();
                    // read tariff.debt
                    tariffDebt = tariff.getDebt();
                    // read tariff.prepaymentAllowed
                    tariffPrepaymentAllowedBoxed = tariff.getPrepaymentAllowed();
                    // read tariff.service
                    tariffService = tariff.getService();
                    // read tariff.paymentAllowed
                    tariffPaymentAllowedBoxed = tariff.getPaymentAllowed();
                }


                // The chosen branch is recorded only in the local copy of the flags, never in
                // mDirtyFlags.
                if ((dirtyFlags & 0x3L) != 0) {
                    if(tariffNewLkScheme) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                // read tariff.serviceProvider == null
                tariffServiceProviderIsNull = tariffServiceProvider == null;
                // read safeUnbox(tariff.debt)
                tariffDebtUnboxed = safeUnbox(tariffDebt);
                // read safeUnbox(tariff.prepaymentAllowed)
                tariffPrepaymentAllowed = safeUnbox(tariffPrepaymentAllowedBoxed);
                // read safeUnbox(tariff.paymentAllowed)
                tariffPaymentAllowed = safeUnbox(tariffPaymentAllowedBoxed);

            // Of these branch bits only 0x400, meaning the provider is not null, is tested later,
            // where it guards the isEmpty call.
            if((dirtyFlags & 0x3L) != 0) {
                if(tariffServiceProviderIsNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }



                // read safeUnbox(tariff.debt) <= 0.0
                tariffDebtLsI0 = (tariffDebtUnboxed) <= (0.0);
                // read safeUnbox(tariff.prepaymentAllowed) != 0
                tariffPrepaymentAllowedI0 = (tariffPrepaymentAllowed) != (0);
                // read safeUnbox(tariff.paymentAllowed) == 1
                tariffPaymentAllowedI1 = (tariffPaymentAllowed) == (1);


                // safeUnbox turns a null debt into 0.0; for example, -5.0 or 0.0 give text_blue,
                // while 120.5 gives error_dark.
                if((dirtyFlags & 0x3L) != 0) {
                    if(tariffDebtLsI0) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // Any non-zero prepaymentAllowed, such as 1 or 2, hides the prepayment text; 0 or
                // null shows it.
                if((dirtyFlags & 0x3L) != 0) {
                    if(tariffPrepaymentAllowedI0) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // Only exactly 1 shows the payment area; 0, 2 or null hide it.
                if((dirtyFlags & 0x3L) != 0) {
                    if(tariffPaymentAllowedI1) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }



                // read tariff.debt <= 0.0 ? @color/text_blue : @color/error_dark
                tariffDebtLsI0TextViewColorText_blueTextViewColorError_dark = tariffDebtLsI0 ? getColorFromResource(mboundView3, R.color.text_blue) : getColorFromResource(mboundView3, R.color.error_dark);
                // read tariff.prepaymentAllowed != 0 ? View.GONE : View.VISIBLE
                tariffPrepaymentAllowedViewGONEViewVISIBLE = tariffPrepaymentAllowedI0 ? View.GONE : View.VISIBLE;
                // read tariff.paymentAllowed == 1 ? View.VISIBLE : View.GONE
                tariffPaymentAllowedI1ViewVISIBLEViewGONE = tariffPaymentAllowedI1 ? View.VISIBLE : View.GONE;

        }

        // The amount field is editable when prepayment is non-zero or the new scheme applies; for
        // example, prepaymentAllowed 0 with newLkScheme false leaves it disabled.
        if ((dirtyFlags & 0x3L) != 0) {

                // read tariff.prepaymentAllowed != 0 || tariff.newLkScheme
                etValueEnabled = tariffPrepaymentAllowedI0 || tariffNewLkScheme;

                if((dirtyFlags & 0x3L) != 0) {
                    if(etValueEnabled) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // an editable field gets the cancel icon, otherwise no icon
                if (etValueEnabled) {
                    // When the field is disabled the drawable stays null, and that null is what
                    // gets passed on.
                    etValueEnabledEtValueAndroidDrawableIcCancel = AppCompatResources.getDrawable(etValue.getContext(), R.drawable.ic_cancel);
                }

        }

        // Bit 0x400 is set in this pass only when the provider is not null, so isEmpty is never
        // called on null.
        if ((dirtyFlags & 0x400L) != 0) {

                if (tariffServiceProvider != null) {
                    // read tariff.serviceProvider.isEmpty()
                    tariffServiceProviderIsEmpty = tariffServiceProvider.isEmpty();
                }
        }

        // A null provider counts as empty, so both null and "" hide the info icon.
        if ((dirtyFlags & 0x3L) != 0) {

                // read tariff.serviceProvider == null || tariff.serviceProvider.isEmpty()
                tariffServiceProviderIsEmpty = tariffServiceProviderIsNull ? true : tariffServiceProviderIsEmpty;


                if((dirtyFlags & 0x3L) != 0) {
                    if(tariffServiceProviderIsEmpty) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read tariff.serviceProvider is empty ? View.GONE : View.VISIBLE
                tariffServiceProviderIsEmptyViewGONEViewVISIBLE = tariffServiceProviderIsEmpty ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // All view writes happen here, after every value is derived, and only when the tariff
            // changed or everything was invalidated.
            this.etValue.setEnabled(etValueEnabled);
            ru.calvaro.lichnyi_kabinet_fl.utils.BindingUtils.setRightDrawableAndAddListener(this.etValue, etValueEnabledEtValueAndroidDrawableIcCancel);
            // Holds the raw provider string, null when the tariff or provider is absent.
            this.ivServiceInfo.setTag(tariffServiceProvider);
            this.ivServiceInfo.setVisibility(tariffServiceProviderIsEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, tariffService);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, tariffDebtByFormat);
            this.mboundView3.setTextColor(tariffDebtLsI0TextViewColorText_blueTextViewColorError_dark);
            this.mboundView4.setVisibility(tariffPaymentAllowedI1ViewVISIBLEViewGONE);
            this.textPrepaymentAllowed.setVisibility(tariffPrepaymentAllowedViewGONEViewVISIBLE);
        }
        // Bit 0x2 comes only from invalidateAll, so setTariff alone never repeats this setup.
        if ((dirtyFlags & 0x2L) != 0) {

            ru.calvaro.lichnyi_kabinet_fl.utils.BindingUtils.setTwoDigits(this.etValue, true);
        }
    }
}
