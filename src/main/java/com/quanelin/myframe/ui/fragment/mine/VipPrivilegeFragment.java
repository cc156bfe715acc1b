/*
 * Shows the current VIP level, the points needed for the next level and three claimable rewards,
 * and lets the user claim any reward whose status allows it. On start it reads the level and point
 * values from the hosting VipCenterActivity, writes the header texts and asks the presenter for
 * the privilege data while a loading dialog shows. httpCallback fills in the three amounts for the
 * current level and sets each button's text, background and clickability from its status. A click
 * sends the matching reward type, and a successful claim reloads the privilege data so the buttons
 * show their new state. Each response handler dismisses the dialog first.
 */
package com.quanelin.myframe.ui.fragment.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.base.BaseMvpFragment;
import com.quanelin.myframe.bean.BaseModel;
import com.quanelin.myframe.bean.VipInfoBean;
import com.quanelin.myframe.bean.parme.VipCheckParme;
import com.quanelin.myframe.ui.activity.vip.VipCenterActivity;
import com.quanelin.myframe.ui.fragment.mine.contract.VipPrivilegeContract;
import com.quanelin.myframe.ui.fragment.mine.presenter.VipPrivilegePresenter;
import com.quanelin.myframe.utils.CommonUtil;

import java.util.List;

public class VipPrivilegeFragment extends BaseMvpFragment<VipPrivilegePresenter> implements VipPrivilegeContract.View {

    @BindView(R.id.vip_tv_jinji)
    TextView vipTvJinji;
    @BindView(R.id.btn_jinji)
    TextView btnJinji;
    @BindView(R.id.vip_tv_week)
    TextView vipTvWeek;
    @BindView(R.id.btn_week)
    TextView btnWeek;
    @BindView(R.id.vip_tv_mouth)
    TextView vipTvMouth;
    @BindView(R.id.btn_mouth)
    TextView btnMouth;
    @BindView(R.id.vip)
    TextView vip;
    @BindView(R.id.vip_contetn)
    TextView vipContetn;
    @BindView(R.id.tv_vip_leve)
    TextView tv_vip_leve;


    /**
     * Host activity, taken by a cast in initViewAndData, so the cast throws ClassCastException if
     * this fragment is attached to any other activity.
     */
    private VipCenterActivity cneter;
    private int vipLevel;
    private double level_integral;
    private double next_level_integral;
    /**
     * One request object is reused for every claim, and onClick overwrites only its type before
     * each send.
     */
    private VipCheckParme vipCheckParme;

    @Override
    protected int getLayout() {
        return R.layout.fragment_vip_privilege;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        vipCheckParme = new VipCheckParme();
        cneter = (VipCenterActivity) getActivity();
        vipLevel = cneter.getVip();
        level_integral = cneter.getLevel_integral();
        next_level_integral = cneter.getNext_level_integral();
        tv_vip_leve.setText(getResources().getString(R.string.vip) + vipLevel);
        vip.setText(vipLevel + "");
        // Example: at level 2 with next_level_integral 500.0 the text is the first string, then
        // 500.0, then the second string, then 3. The double is concatenated as it is, so it keeps
        // its trailing .0.
        vipContetn.setText(getResources().getString(R.string.vip_cpntent)
                + next_level_integral + getResources().getString(R.string.vip_content2) + (vipLevel + 1));
        // The request is sent before the dialog is shown, and httpCallback or httpError dismisses
        // it.
        mPresenter.getVipPrivilege();
        dialogShow();
    }

    @Override
    public void httpError(String error) {
        dialogDismiss();
    }

    @Override
    public void httpCallback(VipInfoBean bean) {
        dialogDismiss();
        if (bean.getCode() == 0) {
            // Level n reads entry n - 1, so only levels 1 to vipSetList.size() have amounts. Level 3
            // uses index 2.
            List<VipInfoBean.DataDTO.VipSetListDTO> vipSetList = bean.getData().getVipSetList();
            if (vipLevel >= 1 && vipLevel <= vipSetList.size()) {
                vipTvJinji.setText(CommonUtil.double2Str(Double.valueOf(vipSetList.get(vipLevel - 1).getJjcj())));
                vipTvWeek.setText(CommonUtil.double2Str(Double.valueOf(vipSetList.get(vipLevel - 1).getZfl())));
                vipTvMouth.setText(CommonUtil.double2Str(Double.valueOf(vipSetList.get(vipLevel - 1).getYfl())));
            }
            int jjcj_status = bean.getData().getJjcj_status();//0不可领取 1未领取 2已领取
            int zfl_status = bean.getData().getZfl_status();//0不可领取 1未领取 2已领取
            int yfl_status = bean.getData().getYfl_status();//0不可领取 1未领取 2已领取
            getBtnStatus(jjcj_status, btnJinji);
            getBtnStatus(zfl_status, btnWeek);
            getBtnStatus(yfl_status, btnMouth);
        } else {
            ToastUtils.showShort(bean.getMsg());
        }

    }

    /**
     * Maps a status code to a button's text, background and clickability. Codes 0 and 2 give grey
     * buttons that cannot be clicked, with different texts, and code 1 gives the orange-to-red
     * clickable one. Any other value leaves the button as it was, and the same helper serves all
     * three buttons.
     */
    private void getBtnStatus(int jjcj_status, TextView btn) {
        switch (jjcj_status) {
            case 0:
                btn.setText(getResources().getString(R.string.bklq));
                btn.setBackground(getResources().getDrawable(R.drawable.btn_common_grey_to_grey_shape));
                // A view that is not clickable ignores taps, so the bound click listener sends a
                // claim only while the status is 1.
                btn.setClickable(false);
                break;
            case 1:
                btn.setText(getResources().getString(R.string.wlq));
                btn.setBackground(getResources().getDrawable(R.drawable.btn_common_orange_to_red_shape));
                btn.setClickable(true);
                break;
            case 2:
                btn.setText(getResources().getString(R.string.ylq));
                btn.setBackground(getResources().getDrawable(R.drawable.btn_common_grey_to_grey_shape));
                btn.setClickable(false);
                break;
        }
    }

    @OnClick({R.id.btn_jinji, R.id.btn_week, R.id.btn_mouth})
    public void onClick(View view) {
        // Types 1, 2 and 3 match btnJinji, btnWeek and btnMouth. The reply comes back through
        // httpVipCheckCallback or httpVipCheckError.
        switch (view.getId()) {
            case R.id.btn_jinji:
                vipCheckParme.setType(1);
                mPresenter.getVipReward(vipCheckParme);
                break;
            case R.id.btn_week:
                vipCheckParme.setType(2);
                mPresenter.getVipReward(vipCheckParme);
                break;
            case R.id.btn_mouth:
                vipCheckParme.setType(3);
                mPresenter.getVipReward(vipCheckParme);
                break;
        }
    }

    @Override
    public void httpVipCheckError(String error) {
        dialogDismiss();
    }

    @Override
    public void httpVipCheckCallback(BaseModel model) {
        dialogDismiss();
        // On success the privilege data is requested again so the claimed button picks up its new
        // status. The server message is shown in both branches.
        if (model.getCode() == 0) {
            ToastUtils.showShort(model.getMsg());
            mPresenter.getVipPrivilege();
            dialogShow();
        } else {
            ToastUtils.showShort(model.getMsg());
        }
    }
}
