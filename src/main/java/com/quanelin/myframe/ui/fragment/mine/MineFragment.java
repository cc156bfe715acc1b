/*
 * Drives the account screen: it binds views with ButterKnife, routes the bound taps through one
 * click handler that opens other screens, copies text or starts popups, and renders server replies
 * delivered through the MineContract.View callbacks. On each resume it asks the presenter for the
 * safe-box state and the member info, and the member reply fills the header, saves balance and id
 * to shared preferences and updates the stored Person record. The safe-box flow depends on shared
 * state: isSettingPwd, set by the box-state reply, decides whether the password popup verifies an
 * existing password or creates one, and the reply handlers close the popup held in pwdpop. Update
 * handling either opens a download URL returned by the server or, through the update popup and
 * download helpers, fetches an APK and hands it to the package installer.
 */
package com.quanelin.myframe.ui.fragment.mine;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.Html;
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

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.zhouwei.library.CustomPopWindow;
import com.fanwe.library.view.CircleImageView;
import com.itingchunyu.badgeview.BadgeTextView;
import com.norratia.hjhsstwo.R;
import com.quanelin.contants.Contants;
import com.quanelin.dao.PersonDaoImpl;
import com.quanelin.myframe.MyApplication;
import com.quanelin.myframe.base.BaseMvpFragment;
import com.quanelin.myframe.bean.BaseModel;
import com.quanelin.myframe.bean.BoxAccountBean;
import com.quanelin.myframe.bean.CheckUpdateBean;
import com.quanelin.myframe.bean.InitActModel;
import com.quanelin.myframe.bean.IsBoxBean;
import com.quanelin.myframe.bean.MerberInfoBean;
import com.quanelin.myframe.bean.Person;
import com.quanelin.myframe.bean.parme.PwdParme;
import com.quanelin.myframe.ui.activity.extension.ExtensionMoneyActivity;
import com.quanelin.myframe.ui.activity.message.MessageCenterNewActivity;
import com.quanelin.myframe.ui.activity.mine.AccountDetailsActivity;
import com.quanelin.myframe.ui.activity.mine.BettingRecordActivity;
import com.quanelin.myframe.ui.activity.mine.CustomerServiceActivity;
import com.quanelin.myframe.ui.activity.mine.FollowAnchorActivity;
import com.quanelin.myframe.ui.activity.mine.GameBalanceActivity;
import com.quanelin.myframe.ui.activity.mine.PersonalDataActivity;
import com.quanelin.myframe.ui.activity.mine.PersonalReportActivity;
import com.quanelin.myframe.ui.activity.mine.ProblemActivity;
import com.quanelin.myframe.ui.activity.mine.SafeBoxActivity;
import com.quanelin.myframe.ui.activity.recharge.RechargeActivity;
import com.quanelin.myframe.ui.activity.recharge.RechargeDetailActivity;
import com.quanelin.myframe.ui.activity.room.manage.LevelImageBgManage;
import com.quanelin.myframe.ui.activity.setting.BindPhoneActivity;
import com.quanelin.myframe.ui.activity.setting.SettingActivty;
import com.quanelin.myframe.ui.activity.start.CheckActivity;
import com.quanelin.myframe.ui.activity.vip.VipCenterActivity;
import com.quanelin.myframe.ui.activity.washcode.WashingCodeActivity;
import com.quanelin.myframe.ui.activity.withdrawal.WithdrawalActivity;
import com.quanelin.myframe.ui.fragment.mine.contract.MineContract;
import com.quanelin.myframe.ui.fragment.mine.presenter.MinePresenter;
import com.quanelin.myframe.ui.widget.CommonDialog;
import com.quanelin.myframe.ui.widget.KeyBoardPwd;
import com.quanelin.myframe.updata.CommonConstants;
import com.quanelin.myframe.updata.UpdateService;
import com.quanelin.myframe.utils.AppManageUtils;
import com.quanelin.myframe.utils.CommonUtil;
import com.quanelin.myframe.utils.GlideUtils;

import java.io.File;


/**
 * Implements MineContract.View, so results of mPresenter requests arrive in the http* methods
 * below rather than as return values.
 */
public class MineFragment extends BaseMvpFragment<MinePresenter> implements MineContract.View {
    @BindView(R.id.mine_head)
    RelativeLayout mineHead;
    @BindView(R.id.mine_grbb)
    LinearLayout mineGrbb;
    @BindView(R.id.mine_cjwt)
    LinearLayout mineCjwt;
    @BindView(R.id.img_msg)
    ImageView imageView;
    @BindView(R.id.mine_msg)
    ImageView mineMsg;
    @BindView(R.id.mine_setting)
    TextView mineSetting;
    @BindView(R.id.mine_total_money)
    TextView mineTotalMoney;
    @BindView(R.id.mine_recharge)
    LinearLayout mineRecharge;
    @BindView(R.id.mine_withdrawal)
    LinearLayout mineWithdrawal;
    @BindView(R.id.mine_czkl)
    LinearLayout mineCzjl;
    @BindView(R.id.mine_tzjl)
    LinearLayout mineTzjl;
    @BindView(R.id.mine_zhmx)
    LinearLayout mineZhmx;
    @BindView(R.id.csClick)
    TextView csClick;
    @BindView(R.id.mine_kf)
    LinearLayout mineKf;
    @BindView(R.id.mine_xxzx)
    LinearLayout mineXxzx;
    @BindView(R.id.mine_bxx)
    LinearLayout mineBxx;
    @BindView(R.id.safe_bind_phone)
    RelativeLayout safe_bind_phone;
    @BindView(R.id.wz_num)
    TextView wzNum;
    @BindView(R.id.fuzhi1)
    TextView fuzhi1;
    @BindView(R.id.bbh_num)
    TextView bbhNum;
    @BindView(R.id.userIDWin)
    TextView userId;
    @BindView(R.id.tv_is_newCode)
    TextView tv_is_newCode;
    @BindView(R.id.vip_level)
    ImageView vipLevel;
    @BindView(R.id.layout_contain)
    LinearLayout layoutContain;
    @BindView(R.id.layout_zxbb)
    RelativeLayout layoutZxbb;
    @BindView(R.id.mine_xm)
    LinearLayout mineXm;
    @BindView(R.id.mine_vip)
    LinearLayout mineVip;
    @BindView(R.id.mine_make_money)
    LinearLayout mineMakeMoney;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.user_phone)
    TextView userPhone;
    @BindView(R.id.user_money)
    TextView userMoney;
    @BindView(R.id.mine_gz)
    LinearLayout mine_gz;

    /**
     * One request object shared by both safe-box calls; it is created in initViewAndData and its
     * password is overwritten on every confirm tap.
     */
    private PwdParme pwdParme;

    private Person person;
    /**
     * Badge for unread messages; it is only attached to the message icon once onResume sees a
     * non-zero count.
     */
    private BadgeTextView mBadgeView;

    /**
     * Member data from the last successful user-info reply; it stays null until such a reply
     * arrives, which is why the copy-id and VIP cases check it.
     */
    private MerberInfoBean.DataDTO merberInfoBeanData;
    private KeyBoardPwd keyBoardPwd;

    /**
     * pwdpop always points at the most recently opened safe-box popup, so the box reply handlers
     * dismiss that one; customPopWindow holds the update popup.
     */
    private CustomPopWindow pwdpop,customPopWindow;

    /**
     * These update-popup views are looked up in showUpdataPop and later toggled by its click
     * listeners and the download callback.
     */
    private View nextLayout,pro_layout;

    private TextView next_updata,update,updata1;

    private TextView tv_jindu;

    private ProgressBar progressBar;

    /**
     * True when the server reports that a safe-box password already exists; it is false until the
     * first box-state reply and is set true after a password is created successfully.
     */
    private boolean isSettingPwd;

    /**
     * Starts the system installer for a downloaded APK, using the standard package-archive MIME
     * type so the installer handles the URI.
     */
    private void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri data;
        if (Build.VERSION.SDK_INT >= 24) {
            // The authority string has to match a provider declared in the manifest, or
            // getUriForFile throws.
            data = FileProvider.getUriForFile(getActivity(), "com.quanelin.myframe.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            data = Uri.fromFile(file);
        }
        intent.setDataAndType(data, "application/vnd.android.package-archive");
        startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        // Creating the request object here means the safe-box confirm listener, which runs later,
        // always finds it non-null.
        pwdParme = new PwdParme();
        mBadgeView = new BadgeTextView(getActivity());

        bbhNum.setText(AppManageUtils.getVersionName(getActivity()));
        // The site URL and version text are only written when startup data has been loaded;
        // otherwise these views keep whatever the layout defines.
        if (MyApplication.initActModel!=null && MyApplication.initActModel.getData()!=null){
            wzNum.setText(MyApplication.initActModel.getData().getWeb_url());

            if (MyApplication.initActModel.getData().isHas_new()){
                tv_is_newCode.setText("有新版本,请更新");
            }else {
                tv_is_newCode.setText("最新版本");
            }
        }

    }

    @OnClick({R.id.tv_change_line,R.id.mine_head, R.id.fuzhi, R.id.mine_grbb, R.id.mine_cjwt, R.id.mine_xm, R.id.mine_czkl, R.id.mine_withdrawal, R.id.safe_bind_phone, R.id.mine_tzjl,
            R.id.mine_zhmx, R.id.layout_zxbb, R.id.fuzhi1, R.id.mine_xxzx, R.id.mine_make_money, R.id.mine_kf, R.id.csClick, R.id.mine_bxx,R.id.mine_vip,R.id.mine_recharge,R.id.ll_game_balance,R.id.mine_setting,R.id.mine_gz,R.id.mine_msg})
    public void onClick(View view) {
        // A tap proceeds only when CommonUtil.isFastClick() returns true; otherwise the whole
        // handler is skipped and nothing opens.
        if (!CommonUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_game_balance:
                startActivity(new Intent(getActivity(), GameBalanceActivity.class));
                break;
            case R.id.mine_setting:
                startActivity(new Intent(getActivity(), SettingActivty.class));
                break;
            case R.id.mine_recharge:
                startActivity(new Intent(getActivity(), RechargeActivity.class));
                break;
            case R.id.tv_change_line:
                // Clear the saved domain and restart from the line check screen
                SPUtils.getInstance().put(Contants.DOMAIN,"");
                // After the saved domain is emptied, the app is relaunched, the tracked activities
                // are cleared and CheckActivity is started with FLAG_ACTIVITY_NEW_TASK, in that
                // order.
                AppUtils.relaunchApp(true);
                MyApplication.getInstances().removeALLActivity_();
                Intent intent = new Intent(getActivity(), CheckActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.mine_head:
                startActivity(new Intent(getActivity(), PersonalDataActivity.class));
                break;

            case R.id.mine_grbb:
                startActivity(new Intent(getActivity(), PersonalReportActivity.class));
                break;

            case R.id.mine_cjwt:
                startActivity(new Intent(getActivity(), ProblemActivity.class));
                break;

            case R.id.mine_czkl:
                startActivity(new Intent(getActivity(), RechargeDetailActivity.class));
                break;

            case R.id.mine_withdrawal:
                // With no phone saved under "phone" the user sees a dialog; both buttons dismiss
                // it first, then one opens phone binding and the other continues to withdrawal.
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("phone"))){
                    CommonDialog dialog=new CommonDialog(getActivity());
                    dialog.setMessage(
                           Html.fromHtml("<font color='#000000'>您当前账号为</font><font color='#7e74ee'>游客账号</font><font color='#000000'>,请绑定手机,防止账户丢失。</font>")
                    ).setNegtive("继续提现").setPositive("前往绑定").setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            dialog.dismiss();
                            startActivity(new Intent(getActivity(), BindPhoneActivity.class));
                        }
                        @Override
                        public void onNegtiveClick() {
                            dialog.dismiss();
                            startActivity(new Intent(getActivity(), WithdrawalActivity.class));
                        }
                    }).show();
                }else {
                    startActivity(new Intent(getActivity(), WithdrawalActivity.class));
                }
                break;
            case R.id.safe_bind_phone:
                startActivity(new Intent(getActivity(), BindPhoneActivity.class));
                break;
            case R.id.fuzhi:
                // Before the first successful member reply there is no id to copy, so the tap does
                // nothing; returning here has the same effect as break.
                if (merberInfoBeanData == null) {
                    return;
                }
                CommonUtil.copyText(getActivity(), merberInfoBeanData.getId());
                ToastUtils.showShort("已复制：" + merberInfoBeanData.getId());
                break;
            case R.id.mine_tzjl:
                startActivity(new Intent(getActivity(), BettingRecordActivity.class));
                break;

            case R.id.mine_zhmx:
                startActivity(new Intent(getActivity(), AccountDetailsActivity.class));
                break;

            case R.id.fuzhi1:
                // Copies whatever the site-URL view currently shows, which is the web URL set in
                // initViewAndData or the layout text if that never ran.
                String copyValue = wzNum.getText().toString().trim();
                CommonUtil.copyText(getActivity(), copyValue);
                ToastUtils.showShort(copyValue);
                break;
            case R.id.layout_zxbb:
                // The result comes back asynchronously in httpUpdateCallback.
                mPresenter.checkUpdate();
                break;
            case R.id.mine_xxzx:
                startActivity(new Intent(getActivity(), MessageCenterNewActivity.class));
                break;
            case R.id.mine_make_money:
                startActivity(new Intent(getActivity(), ExtensionMoneyActivity.class));
                break;
            case R.id.mine_kf:
                startActivity(new Intent(getActivity(), CustomerServiceActivity.class));
                break;
            case R.id.csClick:
                String url = null;
                // Prefers the customer URL from startup data and falls back to the
                // application-level URL when that data is missing; the chosen value is both copied
                // and shown as a toast.
                if (MyApplication.initActModel!=null && MyApplication.initActModel.getData()!=null){
                    url=MyApplication.initActModel.getData().getCustomer_url2();
                }else {
                    url=MyApplication.getCustomerUrl();
                }
                CommonUtil.copyText(getActivity(), url);
                ToastUtils.showShort(url);
                break;
            case R.id.mine_bxx:
                // Safe box: enter the password if one is set, otherwise set a new one
                View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.pop_bxx_pwd, null);
                // A new popup is inflated and shown on every tap, replacing the reference in
                // pwdpop so later replies dismiss the newest one.
                pwdpop = new CustomPopWindow.PopupWindowBuilder(getActivity())
                        .setView(view1)
                        .enableBackgroundDark(true)
                        .setBgDarkAlpha(0.7f)
                        .create()
                        .showAtLocation(layoutContain, Gravity.CENTER, 0, 0);
                PinEntryEditText pinEntry = (PinEntryEditText) view1.findViewById(R.id.txt_pin_entry);
                TextView tv_pwd=(TextView)view1.findViewById(R.id.tv_pwd);
                TextView know=(TextView)view1.findViewById(R.id.know);
                // The hint text depends on isSettingPwd, which mirrors the last box-state reply
                // from onResume or a successful password set.
                if (isSettingPwd){
                    tv_pwd.setText("提示：请输入您的保险箱密码");
                }else {
                    tv_pwd.setText("提示：请设置并牢记您的保险箱密码");
                }
                know.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty PIN only shows a toast and leaves the popup open; otherwise the
                        // PIN goes into pwdParme and either verifies the existing password
                        // (checkBoxAccount) or creates one (setBoxPwd), with replies handled in
                        // httpBoxAccountCallback and httpBoxPwdCallback.
                        String pwdInput = pinEntry.getText().toString();
                        if (TextUtils.isEmpty(pwdInput)){
                            ToastUtils.showShort("请输入保险箱密码");
                            return;
                        }
                        pwdParme.setBoxpass(pwdInput);
                        if (isSettingPwd){
                            mPresenter.checkBoxAccount(pwdParme);
                        }else {
                            mPresenter.setBoxPwd(pwdParme);
                        }
                    }
                });
                break;
            case R.id.mine_vip: {
                Intent vipIntent = new Intent(getActivity(), VipCenterActivity.class);
                // Without fresh member data, the VIP level and both integral values come from the
                // locally stored Person record instead.
                if (merberInfoBeanData == null) {
                    vipIntent.putExtra("vip", PersonDaoImpl.getInstances().query().getVip());
                    vipIntent.putExtra("Level_integral", PersonDaoImpl.getInstances().query().getLevel_integral());
                    vipIntent.putExtra("Next_level_integral", PersonDaoImpl.getInstances().query().getNext_level_integral());
                } else {
                    vipIntent.putExtra("vip", merberInfoBeanData.getVip());
                    vipIntent.putExtra("Level_integral", merberInfoBeanData.getLevel_integral());
                    vipIntent.putExtra("Next_level_integral", merberInfoBeanData.getNext_level_integral());
                }
                startActivity(vipIntent);
                break;
            }
            case R.id.mine_xm:
                startActivity(new Intent(getActivity(), WashingCodeActivity.class));
                break;
            case R.id.mine_gz:
                startActivity(new Intent(getActivity(), FollowAnchorActivity.class));
                break;


            default:
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fragments switched by show/hide don't get onResume, so member info is refreshed here
        // each time the fragment becomes visible again.
        if (!hidden) {
            mPresenter.getUserInfo();
        }
    }

    @Override
    public void httpCallback(MerberInfoBean bean) {
        // Only code 0 counts as success; any other code shows the server message and leaves the
        // current views and stored data untouched.
        if (bean.getCode() == 0) {
            merberInfoBeanData = bean.getData();


            userPhone.setText(bean.getData().getNick_name());
            // The id is appended to the localized label string, so the view shows the label
            // followed directly by the numeric id.
            userId.setText(getResources().getString(R.string.mine_id) + bean.getData().getId());
            GlideUtils.loadImage(getActivity(), merberInfoBeanData.getHead_img(), ivHead, 0, null);
            int level = merberInfoBeanData.getVip();
            // LevelImageBgManage maps the VIP level to a drawable resource, and the same level is
            // also written to the Person record below.
            Drawable drawable = getResources().getDrawable(LevelImageBgManage.getVipImage(level));
            vipLevel.setImageDrawable(drawable);
            userMoney.setText(CommonUtil.double2Str(Double.valueOf(bean.getData().getTotal_account())));
            // The balance is stored in the same formatted string form as displayed, together with
            // the account id, so other screens can read them from preferences.
            SPUtils.getInstance().put(Contants.USER_MONEY, CommonUtil.double2Str(Double.valueOf(bean.getData().getTotal_account())));
            SPUtils.getInstance().put(Contants.ACCOUNT, bean.getData().getId());

            // The existing local Person is read, the fields from this reply are copied onto it and
            // it is written back, so fields not in this list keep their stored values.
            person = PersonDaoImpl.getInstances().query();
            person.setId(merberInfoBeanData.getId());
            person.setPhone(merberInfoBeanData.getPhone());
            person.setTotal_account(merberInfoBeanData.getTotal_account());
            person.setNick_name(merberInfoBeanData.getNick_name());
            person.setVip(level);
            person.setHead_img(merberInfoBeanData.getHead_img());
            PersonDaoImpl.getInstances().updata(person);
        } else {
            ToastUtils.showShort(bean.getMsg());
        }
    }

    @Override
    public void httpError(String error) {

    }

    @Override
    public void onResume() {
        super.onResume();

        // Both requests run on every resume: the box state decides the safe-box popup mode and the
        // member info refreshes the header.
        mPresenter.getBoxIsOpen();
        mPresenter.getUserInfo();
        int unReadCount = SPUtils.getInstance().getInt("unRead");
        // A stored count of 0 hides the badge; a count such as 3 attaches the badge to the message
        // icon and shows 3.
        if (unReadCount == 0) {
            mBadgeView.setVisibility(View.GONE);
        } else {
            mBadgeView.setTargetView(imageView);
            mBadgeView.setBadgeCount(unReadCount);
        }
    }

    @Override
    public void httpUpdateCallback(CheckUpdateBean bean) {
        // A successful reply with an empty download URL means no update; a non-empty URL is opened
        // with ACTION_VIEW so another app handles the download.
        if (bean.getCode() == 0 && bean.getData() != null) {
            String path = bean.getData().getDown_url();
            if (TextUtils.isEmpty(path)) {
                ToastUtils.showShort("当前版本是最新版本");
                return;
            }
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri uri = Uri.parse(path);
            intent.setData(uri);
            startActivity(intent);
        } else {
            ToastUtils.showShort(bean.getMsg());
        }
    }

    /**
     * Shows a non-dismissable update popup with the current version name and the update text from
     * startup data; the later button only closes it, while the update button swaps in the progress
     * view and starts the download.
     */
    private void showUpdataPop(InitActModel.InitActInfo initActInfo){

        View view=LayoutInflater.from(getActivity()).inflate(R.layout.pop_updata,null);
        customPopWindow=new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(view)
                .enableBackgroundDark(true)
                .enableOutsideTouchableDissmiss(false)
                .setBgDarkAlpha(0.5f)
                .create()
                .showAtLocation(layoutContain, Gravity.CENTER, 0, 0);

        update=(TextView)view.findViewById(R.id.updata);
        updata1=(TextView)view.findViewById(R.id.updata1);
        TextView pop_version=(TextView) view.findViewById(R.id.pop_version);
        nextLayout=view.findViewById(R.id.next_layout);
        pro_layout=view.findViewById(R.id.pro_layout);
        next_updata=(TextView)view.findViewById(R.id.next_updata);
        progressBar=(ProgressBar)view.findViewById(R.id.pro_bar);
        tv_jindu=(TextView)view.findViewById(R.id.tv_jindu);
        TextView contentTxt=(TextView) view.findViewById(R.id.updata_content);

        pop_version.setText("V"+AppManageUtils.getVersionName(getActivity()));
        contentTxt.setText(initActInfo.getUpdate_text());
        // The second update button is always hidden, so the popup offers only the update and later
        // actions.
        updata1.setVisibility(View.GONE);

        next_updata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customPopWindow.dissmiss();
            }
        });
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Progress is shown and the choice buttons hidden before the download starts, so
                // the user can't start it twice from the same popup.
                pro_layout.setVisibility(View.VISIBLE);
                nextLayout.setVisibility(View.GONE);
                updataApk();

            }
        });
    }

    private void updataApk() {
        // The download URL is read from startup data, so initActModel and its data must be present
        // when this runs; the file name passed here must match the path built in onSuccess.
        UpdateService.download(MyApplication.initActModel.getData().getDown_url(), "7700.apk", new UpdateService.UpdateCallback() {
            @Override
            public void onProgress(int progress) {
                // For example, a progress of 45 shows "45/100" and moves the bar to 45.
                tv_jindu.setText(progress + "/100");
                progressBar.setProgress(progress);
            }

            @Override
            public void onSuccess() {

                // Installation is only attempted while external storage is mounted; otherwise the
                // downloaded file is left in place.
                if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    return;
                }
                // Builds the same file name given to UpdateService.download under
                // CommonConstants.DOWNLOAD_PATH.
                File file = new File(CommonConstants.DOWNLOAD_PATH + "7700" + ".apk");
                try {
                    installApk(file);
                } catch (Exception e) {
                }


            }

            @Override
            public void onFailure() {
            }
        });
    }

    @Override
    public void httpBoxIsOpenCallback(IsBoxBean bean) {
        if (bean.getCode()==0){
            // Only a successful reply changes the flag; a failed reply keeps the previous mode for
            // the next safe-box tap.
            isSettingPwd=bean.isData();
        }
    }

    @Override
    public void httpBoxIsOpenError(String msg) {

    }

    @Override
    public void httpBoxPwdCallback(BaseModel bean) {
        if (bean.getCode()==0){
            ToastUtils.showShort(bean.getMsg());
            // After the password is created the flag flips to true, so the next tap on the safe
            // box asks for the password instead of setting it.
            isSettingPwd=true;
            pwdpop.dissmiss();
        }else {
            ToastUtils.showShort(bean.getMsg());
        }
    }

    @Override
    public void httpBoxPwdError(String msg) {

    }

    @Override
    public void httpBoxAccountCallback(BoxAccountBean bean) {
        if (bean.getCode()==0){
            // The safe-box balance and the main account balance are passed as double extras, and
            // the password popup is closed only after the new screen has been started.
            double totalMoney=bean.getData().getBox_account();
            double xianMoney=bean.getData().getTotal_account();
            Intent intent=new Intent(getActivity(), SafeBoxActivity.class);
            intent.putExtra("box_account",totalMoney);
            intent.putExtra("total_account",xianMoney);
            startActivity(intent);
            pwdpop.dissmiss();
        }else {
            ToastUtils.showShort(bean.getMsg());
        }
    }

    @Override
    public void httpBoxAccountError(String msg) {

    }
}
