/*
 * Implements SettingBinding by mapping three views. The ConstraintLayout root goes into slot 0,
 * and app_bar_spot and fragmentContainer, found by id through sViewsWithIds, go into slots 1 and
 * 2. The layout has no variables or expressions, so the dirty flag only tracks whether
 * invalidateAll has requested a pass that has not run yet.
 */
package ru.calvaro.lichnyi_kabinet_fl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.calvaro.lichnyi_kabinet_fl.R;

public class SettingBindingImpl extends SettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to binding slots: app_bar_spot to 1 and fragmentContainer to 2. Slot 0 is the
        // root, which is why mapBindings is given a count of 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_spot, 1);
        sViewsWithIds.put(R.id.fragmentContainer, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.calvaro.lichnyi_kabinet_fl.utils.custom.spot.CustomTopSpot) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            );
        // The root is kept privately only so its tag can be cleared; only the id-mapped views are
        // public fields.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the one flag this binding uses, because nothing else can become dirty.
                mDirtyFlags = 0x1L;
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
        // The layout declares no variable, so the view model BaseActivity passes is not kept.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
