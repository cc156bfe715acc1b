/*
 * Sets up and tears down the MVP wiring and the loading dialog of the fragments. onCreateView
 * binds the views, runs the subclass's initInject and attaches the injected presenter before
 * initViewAndData, so setup code can already use the presenter. onDestroyView undoes this work: it
 * dismisses the dialog, detaches the presenter and unbinds the views. dialogShow and dialogDismiss
 * both post to a main-thread Handler, so their work runs in call order and can run after the view
 * is gone.
 */
package com.quanelin.myframe.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quanelin.myframe.MyApplication;
import com.quanelin.myframe.dragger.component.DaggerFragmentComponent;
import com.quanelin.myframe.dragger.component.FragmentComponent;
import com.quanelin.myframe.dragger.module.FragmentModule;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the MVP fragments. onCreateView inflates the layout, binds the views, lets the subclass
 * inject its presenter, attaches the presenter and then calls initViewAndData.
 */
public abstract class BaseMvpFragment<T extends BaseMvpPresenter> extends Fragment {

    @Inject
    protected T mPresenter;

    private Unbinder unbinder;
    private Dialog loadingDialog;
    /**
     * Bound to the main looper, so posts made from background threads still run on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected abstract int getLayout();

    protected abstract void initInject();

    protected abstract void initViewAndData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // Must run before the null check below. A subclass that injects nothing leaves mPresenter
        // null, and the fragment then has no presenter.
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initViewAndData();
        return view;
    }

    @Override
    public void onDestroyView() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Cleared so that a dialogShow after the view is rebuilt creates a new dialog for the
        // current activity instead of reusing the old one.
        loadingDialog = null;
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    protected FragmentComponent getFragmentComponent() {
        return DaggerFragmentComponent.builder()
                .fragmentModule(new FragmentModule(this))
                .appComponent(MyApplication.getInstances().getAppComponent())
                .build();
    }

    /**
     * Shows the loading dialog. Safe from any thread: the work is posted to the main thread.
     */
    public void dialogShow() {
        mainHandler.post(() -> {
            // A show posted just before the view was destroyed can arrive after onDestroyView.
            // This check stops it from building a dialog for a fragment that is detached or has no
            // view.
            if (getActivity() == null || !isAdded() || getView() == null) {
                return;
            }
            if (loadingDialog == null) {
                loadingDialog = new Dialog(getActivity());
                loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                loadingDialog.setContentView(com.sd.lib.dialogview.R.layout.lib_dialogview_progress_view);
                loadingDialog.setCanceledOnTouchOutside(false);
                if (loadingDialog.getWindow() != null) {
                    loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
            }
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        });
    }

    /**
     * Hides the loading dialog. Safe from any thread.
     */
    public void dialogDismiss() {
        mainHandler.post(() -> {
            // Needs no view check: after onDestroyView the field is null, so a late dismiss does
            // nothing.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        });
    }
}
