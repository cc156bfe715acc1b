/*
 * Runs a settings screen that shows the app version, the agent value from MyApplication and, when
 * the cached init model has data, the web URL and whether a newer version exists. Every click is
 * routed through one onClick switch, which copies text to the clipboard, asks the presenter to
 * check for updates, opens phone binding or logs out. The presenter's update result comes back in
 * httpUpdateCallback, which opens the download URL in an external viewer. A separate in-app path
 * builds an update popup whose button downloads the APK through UpdateService, shows progress in
 * the popup and hands the file to the package installer.
 */
package com.quanelin.myframe.ui.activity.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.zhouwei.library.CustomPopWindow;
import com.norratia.hjhsstwo.R;
import com.quanelin.contants.Contants;
import com.quanelin.myframe.MyApplication;
import com.quanelin.myframe.base.BaseMvpActivity;
import com.quanelin.myframe.bean.CheckUpdateBean;
import com.quanelin.myframe.bean.InitActModel;
import com.quanelin.myframe.ui.activity.login.LoginActivity;
import com.quanelin.myframe.ui.activity.setting.contract.SettingContract;
import com.quanelin.myframe.ui.activity.setting.presenter.SettingPresenter;
import com.quanelin.myframe.updata.CommonConstants;
import com.quanelin.myframe.updata.UpdateService;
import com.quanelin.myframe.utils.AppManageUtils;
import com.quanelin.myframe.utils.CommonUtil;
import com.quanelin.myframe.utils.DeviceIdUtil;

import java.io.File;

/**
 * The presenter is injected in initInject, and its results come back through the
 * SettingContract.View methods below.
 */
public class SettingActivty extends BaseMvpActivity<SettingPresenter> implements SettingContract.View {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.bbh_num)
    TextView bbhNum;
    @BindView(R.id.layout_zxbb)
    RelativeLayout layoutZxbb;
    @BindView(R.id.dlh_num)
    TextView dlhNum;
    @BindView(R.id.wz_num)
    TextView wzNum;
    @BindView(R.id.fuzhi)
    TextView fuzhi;
    @BindView(R.id.tv_is_newCode)
    TextView tv_is_newCode;
    @BindView(R.id.safe_bind_phone)
    RelativeLayout safe_bind_phone;
    /**
     * This id comes from another library's R class, not the app's. The view serves as the anchor
     * that the update popup is centred on.
     */
    @BindView(com.allen.library.R.id.layout)
    LinearLayout layout;


    @Override
    protected int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        headTitle.setText("设置");

        bbhNum.setText(AppManageUtils.getVersionName(this));
        dlhNum.setText(MyApplication.getAGENT());
        // If the init model or its data is null, wzNum and tv_is_newCode keep whatever text the
        // layout gives them.
        if (MyApplication.initActModel != null && MyApplication.initActModel.getData() != null) {
            wzNum.setText(MyApplication.initActModel.getData().getWeb_url());

            if (MyApplication.initActModel.getData().isHas_new()) {
                tv_is_newCode.setText("有新版本,请更新");
            } else {
                tv_is_newCode.setText("最新版本");
            }
        }
    }

    @Override
    public void httpUpdateCallback(CheckUpdateBean bean) {
        // Code 0 with data counts as success. A null or empty down_url means there is no update;
        // otherwise the URL is handed to ACTION_VIEW, so another app performs the download. Any
        // other code shows the server's message.
        if(bean.getCode() ==0 && bean.getData() !=null ){
            String down_url = bean.getData().getDown_url();
            if(TextUtils.isEmpty(down_url)){
                ToastUtils.showShort("当前版本是最新版本");
            }else{
                Intent intent=new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(down_url));
                startActivity(intent);
            }
        }else{
            ToastUtils.showShort(bean.getMsg());
        }
    }

    @Override
    public void httpError(String message) {

    }

    @OnClick({R.id.back, R.id.layout_zxbb, R.id.fuzhi, R.id.safe_bind_phone, R.id.login_out,R.id.fuzhiDeviceCode})
    public void onClick(View view) {
        // The cases match the ids listed in @OnClick, and the generated binding forwards clicks
        // for exactly those ids.
        switch (view.getId()) {
            case R.id.fuzhiDeviceCode: // 复制deviceCode
                CommonUtil.copyText(this, DeviceIdUtil.getDeviceId(this));
                ToastUtils.showShort("复制成功");
                break;
            case R.id.back: // 返回
                finish();
                break;
            case R.id.layout_zxbb: // 检查更新
                mPresenter.checkUpdate();
                break;
            case R.id.fuzhi: // 复制网址
                // The URL copied is the displayed text, trimmed. The toast then shows that copied
                // text rather than a success message.
                String trim = wzNum.getText().toString().trim();
                CommonUtil.copyText(this, trim);
                ToastUtils.showShort(trim);
                break;
            case R.id.safe_bind_phone: // 绑定手机号
                startActivity(new Intent(this, BindPhoneActivity.class));
                break;
            case R.id.login_out: // 退出登录
                // Logging out only sets the ISLOGIN flag to false in the login preferences. The
                // login screen is started before removeALLActivity is called.
                SPUtils.getInstance(Contants.LOGIN_SHARED).put(Contants.ISLOGIN, false);
                startActivity(new Intent(this, LoginActivity.class));
                removeALLActivity();
                break;
        }
    }

    /**
     * These fields keep references to the popup's views so that the click listeners and the
     * download callback can update them after showUpdataPop returns.
     */
    private View pro_layout;
    private View nextLayout;
    private TextView next_updata;
    private CustomPopWindow customPopWindow;
    private TextView update;
    private ProgressBar progressBar;
    private TextView tv_jindu;
    private TextView updata1;


    /**
     * 展示升级的popwindow
     */
    private void showUpdataPop(InitActModel.InitActInfo initActInfo) {
        // The view is inflated with no parent because the popup is not part of the activity's view
        // tree.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_updata, null);
        //创建并显示popWindow
        customPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                .enableOutsideTouchableDissmiss(false)
                .setBgDarkAlpha(0.5f)
                .create()
                .showAtLocation(layout, Gravity.CENTER, 0, 0);
        update = contentView.findViewById(R.id.updata);
        updata1 = contentView.findViewById(R.id.updata1);
        TextView version = contentView.findViewById(R.id.pop_version);
        nextLayout = contentView.findViewById(R.id.next_layout);
        pro_layout = contentView.findViewById(R.id.pro_layout);
        next_updata = contentView.findViewById(R.id.next_updata);
        progressBar = contentView.findViewById(R.id.pro_bar);
        tv_jindu = contentView.findViewById(R.id.tv_jindu);
        TextView updata_content = contentView.findViewById(R.id.updata_content);
        version.setText("V" + AppManageUtils.getVersionName(this));
        updata_content.setText(initActInfo.getUpdate_text());

        updata1.setVisibility(View.GONE);
        next_updata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customPopWindow.dissmiss();
            }
        });

        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button row is swapped for the progress layout before the download starts, so
                // progress updates appear in a visible bar.
                pro_layout.setVisibility(View.VISIBLE);
                nextLayout.setVisibility(View.GONE);
                updataApk();
            }
        });

    }

    /**
     * 开始下载apk文件
     */
    private void updataApk() {
        // The URL is read again from MyApplication.initActModel, not from the initActInfo shown in
        // the popup. The fixed name "7700.apk" must match the path that onSuccess rebuilds from
        // CommonConstants.DOWNLOAD_PATH.
        UpdateService.download(MyApplication.initActModel.getData().getDown_url(), "7700.apk", new UpdateService.UpdateCallback() {
            @Override
            public void onProgress(int progress) {
                // A progress value of 42, for example, is shown as "42/100" and is also set on the
                // bar.
                tv_jindu.setText("" + progress + "/100");
                progressBar.setProgress(progress);
            }

            @Override
            public void onSuccess() {
                // 检测sd卡是否存在
                boolean sdExist = android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
                // If external storage is not mounted, nothing is installed.
                if (!sdExist) {
                    return;
                } else {
                    File file = new File(CommonConstants.DOWNLOAD_PATH + "7700.apk");
                    try {
                        installApk(file);
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * 安装apk
     */
    private void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // 由于没有在Activity环境下启动Activity,设置下面的标签
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri data;
        // 判断版本大于等于7.0
        if (Build.VERSION.SDK_INT >= 24) {
            data = FileProvider.getUriForFile(this, "com.quanelin.myframe.fileprovider", file);
            // 给目标文件临时授权
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            data = Uri.fromFile(file);
        }
        // The APK MIME type routes the intent to the system package installer.
        intent.setDataAndType(data, "application/vnd.android.package-archive");
        startActivity(intent);
    }

}
