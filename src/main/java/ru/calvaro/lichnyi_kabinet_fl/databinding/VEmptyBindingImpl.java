/*
 * Shows textEmpty in the layout's root TextView. setTextEmpty stores the string, sets flag 0x1,
 * notifies property listeners and requests a rebind. The next executeBindings takes the flags
 * under the lock, clears them, and writes the text when either the variable flag or the invalidate
 * flag 0x2 is set. Because the constructor calls invalidateAll, the first pass writes the text
 * even if setTextEmpty was never called.
 */
package ru.calvaro.lichnyi_kabinet_fl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.calvaro.lichnyi_kabinet_fl.BR;

public class VEmptyBindingImpl extends VEmptyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final TextView mboundView0;
    private long mDirtyFlags = -1L;

    public VEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, the TextView root itself, since no view is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private VEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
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
        if (BR.textEmpty == variableId) {
            setTextEmpty((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTextEmpty(@Nullable String TextEmpty) {
        this.mTextEmpty = TextEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.textEmpty);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one synchronized step, so a setTextEmpty that
            // arrives during this pass sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String textEmpty = mTextEmpty;

        // Mask 0x3 covers both bits, 0x1 after setTextEmpty and 0x2 after invalidateAll; for
        // example, flags 0x2 give 0x2 & 0x3 = 2, so the text is set.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, textEmpty);
        }
    }
    /* flag mapping
        flag 0 (0x1L): textEmpty
        flag 1 (0x2L): null
    flag mapping end*/
}
