package com.quanelin.myframe.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.quanelin.myframe.MyApplication;
import com.quanelin.myframe.dragger.component.ActivityComponent;
import com.quanelin.myframe.dragger.component.DaggerActivityComponent;
import com.quanelin.myframe.dragger.module.ActivityModule;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the MVP screens. onCreate sets the layout, binds the views, lets the subclass inject its
 * presenter, attaches the presenter to this screen and then calls initViewAndData. A subclass
 * with @Subscribe methods is registered with EventBus for its whole life.
 */
public abstract class BaseMvpActivity<T extends BaseMvpPresenter> extends AppCompatActivity {

    @Inject
    protected T mPresenter;

    private Unbinder unbinder;
    private Dialog loadingDialog;

    protected abstract int getLayout();

    protected abstract void initInject();

    protected abstract void initViewAndData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        unbinder = ButterKnife.bind(this);
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initViewAndData();
        if (hasSubscriberMethods() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    protected ActivityComponent getActivityComponent() {
        return DaggerActivityComponent.builder()
                .appComponent(MyApplication.getInstances().getAppComponent())
                .activityModule(new ActivityModule(this))
                .build();
    }

    /**
     * Shows the loading dialog. Safe from any thread: the work runs on the main thread.
     */
    public void dialogShow() {
        runOnUiThread(() -> {
            if (isFinishing() || isDestroyed()) {
                return;
            }
            if (loadingDialog == null) {
                loadingDialog = new Dialog(this);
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
        runOnUiThread(() -> {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        });
    }

    public void show_Toast(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * Finishes every open activity.
     */
    public void removeALLActivity() {
        MyApplication.getInstances().removeALLActivity_();
    }

    /**
     * EventBus.register throws for a class without @Subscribe methods, so look for one in this
     * class and its superclasses up to this base.
     */
    private boolean hasSubscriberMethods() {
        for (Class<?> c = getClass(); c != null && c != BaseMvpActivity.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }
}
