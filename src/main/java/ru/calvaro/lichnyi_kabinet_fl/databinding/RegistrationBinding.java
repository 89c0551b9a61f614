/*
 * Holds the view references and the vm variable for the fr_registration layout, plus the static
 * ways to get an instance. The inflate overloads create the views from that layout, and the bind
 * overloads wrap a view already inflated from it. Both go through the base-class helpers with a
 * binding component, which is the default component when none is given. A concrete subclass must
 * implement setVm and store the variable in mVm, which getVm returns.
 */
package ru.calvaro.lichnyi_kabinet_fl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.calvaro.lichnyi_kabinet_fl.R;
import ru.calvaro.lichnyi_kabinet_fl.utils.custom.spot.CustomSpot;

public abstract class RegistrationBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSubTitle;
    @NonNull
    public final CustomSpot cBottom;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etPhone;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout ilPhone;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvPrivacyPolicy;
    @NonNull
    public final LinearLayout llAuthField;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox cbAgreement;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout ilLogin;
    @NonNull
    public final CustomSpot cHeader;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvAgreement;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etNumber;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox cbPrivacyPolicy;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout ilConfirmPassword;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvPhoneHint;
    /**
     * Null until a subclass's setVm stores a view model here.
     */
    @Bindable
    protected ru.calvaro.lichnyi_kabinet_fl.ui.login.registration.RegistrationViewModel mVm;

    /**
     * Only stores references, and _localFieldCount tells the base class how many observable fields
     * the subclass tracks. The parameter order differs from the field declaration order, so a
     * subclass must pass views in parameter order.
     */
    protected RegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomSpot cBottom
        , CustomSpot cHeader
        , androidx.appcompat.widget.AppCompatCheckBox cbAgreement
        , androidx.appcompat.widget.AppCompatCheckBox cbPrivacyPolicy
        , com.google.android.material.textfield.TextInputEditText etNumber
        , com.google.android.material.textfield.TextInputEditText etPhone
        , com.google.android.material.textfield.TextInputLayout ilConfirmPassword
        , com.google.android.material.textfield.TextInputLayout ilLogin
        , com.google.android.material.textfield.TextInputLayout ilPhone
        , LinearLayout llAuthField
        , ConstraintLayout root
        , androidx.appcompat.widget.AppCompatTextView tvAgreement
        , androidx.appcompat.widget.AppCompatTextView tvPhoneHint
        , androidx.appcompat.widget.AppCompatTextView tvPrivacyPolicy
        , androidx.appcompat.widget.AppCompatTextView tvSubTitle
        , androidx.appcompat.widget.AppCompatTextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cBottom = cBottom;
        this.cHeader = cHeader;
        this.cbAgreement = cbAgreement;
        this.cbPrivacyPolicy = cbPrivacyPolicy;
        this.etNumber = etNumber;
        this.etPhone = etPhone;
        this.ilConfirmPassword = ilConfirmPassword;
        this.ilLogin = ilLogin;
        this.ilPhone = ilPhone;
        this.llAuthField = llAuthField;
        this.root = root;
        this.tvAgreement = tvAgreement;
        this.tvPhoneHint = tvPhoneHint;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    /**
     * Subclasses store the argument in mVm and schedule whatever rebind their bindings need.
     */
    public abstract void setVm(@Nullable ru.calvaro.lichnyi_kabinet_fl.ui.login.registration.RegistrationViewModel vm);

    @Nullable
    public ru.calvaro.lichnyi_kabinet_fl.ui.login.registration.RegistrationViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static RegistrationBinding inflate(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup root, final boolean attachToRoot) {
        // Uses the default binding component; with attachToRoot true, the inflated views are added
        // to the given parent.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RegistrationBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        // Inflates fr_registration under the given parent and returns its binding cast to this
        // type; the component is accepted as a plain Object.
        return androidx.databinding.ViewDataBinding.<RegistrationBinding>inflateInternal(inflater, R.layout.fr_registration, root, attachToRoot, component);
    }
    @NonNull
    public static RegistrationBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RegistrationBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final Object component) {
        // Inflates with no parent and attaches nothing, so the caller must add the root view to a
        // hierarchy itself.
        return androidx.databinding.ViewDataBinding.<RegistrationBinding>inflateInternal(inflater, R.layout.fr_registration, null, false, component);
    }
    public static RegistrationBinding bind(@NonNull final View view) {
        // The view must be the root of an inflated fr_registration layout; the default component
        // is used.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RegistrationBinding bind(@NonNull final View view, @Nullable final Object component) {
        // The result is cast to RegistrationBinding, so a binding for another layout type fails
        // the cast.
        return (RegistrationBinding)bind(component, view, R.layout.fr_registration);
    }
}
