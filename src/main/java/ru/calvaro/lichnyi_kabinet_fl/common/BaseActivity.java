/*
 * Base screen that inflates a data-bound layout, puts the view model into it, and shows loading
 * and error dialogs through the BaseNavigator callbacks.
 */
package ru.calvaro.lichnyi_kabinet_fl.common;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.calvaro.lichnyi_kabinet_fl.databinding.LoadingMessageBinding;

/**
 * Subclasses supply the layout, the binding variable id and the view model.
 */
public abstract class BaseActivity<T extends ViewDataBinding, V extends BaseViewModel>
        extends AppCompatActivity implements BaseNavigator {

    private T mViewDataBinding;
    private AlertDialog mLoadingDialog;

    public abstract int getBindingVariable();

    public abstract int getLayoutId();

    public abstract V getViewModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setVariable below, so the layout is inflated and set as
        // content first.
        mViewDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        // getViewModel is called once here; subclasses may keep the instance it returns.
        mViewDataBinding.setVariable(getBindingVariable(), getViewModel());
        mViewDataBinding.setLifecycleOwner(this);
        // Runs pending bindings now so the first frame already shows the view model's values.
        mViewDataBinding.executePendingBindings();
    }

    public T getViewDataBinding() {
        return mViewDataBinding;
    }

    @Override
    public void showLoading() {
        // The dialog is built once and reused; later calls only show it again.
        if (mLoadingDialog == null) {
            mLoadingDialog = new AlertDialog.Builder(this)
                    .setView(LoadingMessageBinding.inflate(getLayoutInflater()).getRoot())
                    .setCancelable(false)
                    .create();
        }
        mLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Does nothing when showLoading never ran or the dialog is already hidden.
        if (mLoadingDialog != null && mLoadingDialog.isShowing())
            mLoadingDialog.dismiss();
    }

    @Override
    public void showError(String message) {
        // Builds a new dialog each call, so two errors open two dialogs.
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                .show();
    }
}
