/*
 * Builds the bottom betting bar of a game screen: a label with the account total, a recharge link,
 * and a horizontal row of chips whose amounts come from JSON saved under the CHOOSECHIP preference
 * key. Tapping a chip in the row makes it the only flagged one and copies its amount into betChip.
 * The choose-chip button opens a bottom sheet listing every chip from the chip.json asset, where
 * the user toggles exactly six amounts into chooseChipNum. Confirming sorts them, turns them into
 * chip JSON with resetChip, saves that under the same key and calls chip() to rebuild the row, so
 * the row always reflects the last saved set.
 */
package com.quanelin.myframe.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.cxz.xrecyclerview.rvadapter.MultiItemTypeAdapter;
import com.fanwe.library.view.SDAppView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.norratia.hjhsstwo.R;
import com.quanelin.dao.PersonDaoImpl;
import com.quanelin.dialog.ChooseChipBottomSheetDialog;
import com.quanelin.dialog.adapter.ChipAdapter;
import com.quanelin.dialog.contract.BalanceContract;
import com.quanelin.dialog.presenter.BalancePresenter;
import com.quanelin.im.constant.RoomConstant;
import com.quanelin.im.model.InBetSucceedBean;
import com.quanelin.myframe.bean.ChipBean;
import com.quanelin.myframe.ui.activity.recharge.RechargeActivity;
import com.quanelin.myframe.utils.CommonUtil;
import com.quanelin.myframe.utils.io.FileUtil;
import com.quanelin.myframe.utils.room.QZJsonUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Attaches itself to a BalancePresenter in initView but leaves both presenter callbacks empty, so
 * nothing in this view reacts to them.
 */
public class CommonGameBettingView extends SDAppView implements BalanceContract.View {
    /**
     * Stored by setOnClickBottomListener for the host screen.
     */
    public OnClickBottomListener onClickBottomListener;
    /**
     * The constructor's context, used to start the recharge screen, build layout managers and
     * inflate the dialog content.
     */
    public Context mActivity;
    GridSpaceItemDecoration gridSpaceItemDecoration;
    /**
     * Amount of the chip currently selected in the row; starts at 1, is replaced in chip() by the
     * first saved chip's amount, and again on each tap in the row.
     */
    public int betChip = 1;
    BalancePresenter balancePresenter = new BalancePresenter();
    RecyclerView xChipRecyclerView;
    ChipAdapter chipAdapter;
    List<ChipBean> chipBeans;
    ChipAdapter chooseChipAdapter;
    TextView tv_choose_chip, tv_recharge;
    public TextView tv_amount;
    ChooseChipBottomSheetDialog chooseChipBottomSheetDialog;
    /**
     * Full chip list parsed from chip.json each time the dialog opens; its flags record which
     * chips are toggled in the current dialog session.
     */
    List<ChipBean> chooseChipBeans;
    /**
     * Amounts picked in the dialog, in tap order; the item handler caps it at six, and both
     * resetChip and the dismiss listener empty it.
     */
    private List<Integer> chooseChipNum = new ArrayList<>();

    public CommonGameBettingView(Context context) {
        super(context);
        this.mActivity = context;
        // initView runs inside the constructor, so the content layout must already be in place for
        // its findViewById calls.
        initView();
    }

    @Override
    public void httpCallback(InBetSucceedBean.DataDTO enterCode) {

    }

    @Override
    public void httpError(String error) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        super.onActivityStarted(activity);
    }

    /**
     * Returns this so the listener can be set in the same expression that creates the view.
     */
    public CommonGameBettingView setOnClickBottomListener(OnClickBottomListener listener){
        this.onClickBottomListener = listener;
        return this;
    }

    @Override
    protected int onCreateContentView() {
        return R.layout.view_game_betting_buttom;
    }
    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }
    private void initView() {
        // Built once and kept in a field so that chip() can remove this same instance before
        // adding it again.
        gridSpaceItemDecoration = new GridSpaceItemDecoration(6, 15, true);
        balancePresenter.attachView(this);
        xChipRecyclerView = findViewById(R.id.xChipRecyclerView);
        tv_choose_chip = findViewById(R.id.tv_choose_chip);
        tv_recharge = findViewById(R.id.tv_recharge);
        tv_amount = findViewById(R.id.tv_amount);
        tv_recharge.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.startActivity(new Intent(mActivity, RechargeActivity.class));
            }
        });
        tv_choose_chip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showChooseChipSheetDialog();
            }
        });


        // The balance is read and formatted once here; nothing shown later updates tv_amount.
        tv_amount.setText(CommonUtil.double2Str(Double.valueOf(PersonDaoImpl.getInstances().query().getTotal_account())));
        chip();
    }

    /**
     * Rebuilds the chip row from the saved JSON; called once at construction and again after the
     * dialog saves a new set.
     */
    private void chip() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        xChipRecyclerView.setLayoutManager(linearLayoutManager);
        // Removing first keeps repeated chip() calls from stacking the same decoration and adding
        // its spacing more than once.
        xChipRecyclerView.removeItemDecoration(gridSpaceItemDecoration);
        xChipRecyclerView.addItemDecoration(gridSpaceItemDecoration);
        chipBeans = new ArrayList<>();
        // Expects the key to hold a JSON array with at least one chip, because the first element
        // is read straight after parsing.
        String chipJson = SPUtils.getInstance().getString(RoomConstant.CHOOSECHIP,"");

        Type carListType = new TypeToken<List<ChipBean>>() {
        }.getType();
        chipBeans = new Gson().fromJson(chipJson, carListType);
        // resetChip flags the first chip it saves, so after a save the highlighted chip and
        // betChip start on the same amount.
        betChip = chipBeans.get(0).getChipAmount();
        chipAdapter = new ChipAdapter(mActivity, R.layout.item_dice_lottery, chipBeans);
        chipAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Single selection: with a saved row of 1, 5, 10, 20, 50, 100, tapping position 2
                // sets betChip to 10 and leaves only that chip flagged.
                betChip = chipAdapter.getDatas().get(position).getChipAmount();
                for (int i = 0; i < chipAdapter.getDatas().size(); i++) {
                    if (i == position) {
                        chipAdapter.getDatas().get(i).setFlag(true);
                    } else {
                        chipAdapter.getDatas().get(i).setFlag(false);
                    }
                }
                chipAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        xChipRecyclerView.setAdapter(chipAdapter);
    }

    public interface OnClickBottomListener {
        void onPositiveClick();
        void onNegtiveClick();
    }


    /**
     * Adds an amount to chooseChipNum, or removes entries equal to it; removing from an empty list
     * returns at once.
     */
    private void removeOrAdd(int dataChipAmount, boolean isRemove) {
        if (isRemove && chooseChipNum.size() == 0) {
            return;
        }
        if (isRemove) {
            for (int i = 0 ; i < chooseChipNum.size() ; i ++) {
                // The Integer element is unboxed here, so amounts are compared by value rather
                // than by reference.
                if (chooseChipNum.get(i) == dataChipAmount) {
                    chooseChipNum.remove(i);
                }
            }
        } else {
            chooseChipNum.add(dataChipAmount);
        }
    }

    /**
     * Turns the picked amounts into unflagged ChipBean objects in the given order and returns them
     * as JSON; an amount not among the cases is still added, but with no amount set.
     */
    private String resetChip(List<Integer> chooseChip) {
        List<ChipBean> resultChips = new ArrayList<>();
        for (int i = 0; i < chooseChip.size(); i++) {
            ChipBean chipBean = new ChipBean();
            switch (chooseChip.get(i)) {
                case 1:
                    chipBean.setChipAmount(1);
                    chipBean.setFlag(false);
                    break;
                case 5:
                    chipBean.setChipAmount(5);
                    chipBean.setFlag(false);
                    break;
                case 10:
                    chipBean.setChipAmount(10);
                    chipBean.setFlag(false);
                    break;
                case 20:
                    chipBean.setChipAmount(20);
                    chipBean.setFlag(false);
                    break;
                case 50:
                    chipBean.setChipAmount(50);
                    chipBean.setFlag(false);
                    break;
                case 100:
                    chipBean.setChipAmount(100);
                    chipBean.setFlag(false);
                    break;
                case 200:
                    chipBean.setChipAmount(200);
                    chipBean.setFlag(false);
                    break;
                case 500:
                    chipBean.setChipAmount(500);
                    chipBean.setFlag(false);
                    break;
                case 1000:
                    chipBean.setChipAmount(1000);
                    chipBean.setFlag(false);
                    break;
                case 2000:
                    chipBean.setChipAmount(2000);
                    chipBean.setFlag(false);
                    break;
                case 2500:
                    chipBean.setChipAmount(2500);
                    chipBean.setFlag(false);
                    break;
                case 5000:
                    chipBean.setChipAmount(5000);
                    chipBean.setFlag(false);
                    break;
                case 10000:
                    chipBean.setChipAmount(10000);
                    chipBean.setFlag(false);
                    break;
                case 20000:
                    chipBean.setChipAmount(20000);
                    chipBean.setFlag(false);
                    break;
                case 50000:
                    chipBean.setChipAmount(50000);
                    chipBean.setFlag(false);
                    break;
            }
            // the first chip starts out selected
            if (resultChips.size() == 0) {
                chipBean.setFlag(true);
            }
            resultChips.add(chipBean);

        }
        // Empties the shared selection list as a side effect, so callers must read chooseChipNum
        // before calling this.
        chooseChipNum.clear();
        // The JSON written here is what chip() later parses back as a ChipBean list.
        return QZJsonUtil.object2Json(resultChips);
    }
    /**
     * Reuses one dialog instance, and the early return on a showing dialog stops a second tap from
     * rebuilding its content while it is open.
     */
    private void showChooseChipSheetDialog() {
        if (chooseChipBottomSheetDialog == null) {
            chooseChipBottomSheetDialog = new ChooseChipBottomSheetDialog(mActivity);
        }
        if (chooseChipBottomSheetDialog.isShowing()) {
            return;
        }
        // Reparsed on every open, so flags toggled in an earlier session that was dismissed
        // without saving do not carry over.
        String chipJson = FileUtil.readAssets("chip.json", mActivity);
        Type carListType = new TypeToken<List<ChipBean>>() {
        }.getType();
        chooseChipBeans  = new Gson().fromJson(chipJson, carListType);

        // A fresh content view, RecyclerView and adapter are built on each open, so the decoration
        // added below is never stacked on the same list.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_choose_chip, null);
        RecyclerView chooseChipRecyclerView = view.findViewById(R.id.xChooseChipRecyclerView);
        TextView tv_edit_chip = view.findViewById(R.id.tv_edit_chip);
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 5);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        chooseChipRecyclerView.setLayoutManager(layoutManager);
        chooseChipRecyclerView.addItemDecoration(new GridSpaceItemDecoration(5, 25, true));
        chooseChipAdapter = new ChipAdapter(mActivity, R.layout.item_dice_lottery, chooseChipBeans);
        chooseChipRecyclerView.setAdapter(chooseChipAdapter);
        chooseChipAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                for (int i = 0; i < chooseChipBeans.size(); i++) {
                    if (i == position) {
                        if (chooseChipBeans.get(i).isFlag()) {
                            chooseChipBeans.get(i).setFlag(false);
                            removeOrAdd(chooseChipBeans.get(i).getChipAmount(), true);
                        } else {
                            // The cap is checked before flagging, so a seventh tap shows a hint
                            // and returns without changing any flag or redrawing.
                            if (chooseChipNum.size() == 6) {
                                ToastUtils.show(R.string.video_game_choose_chip_hint);
                                return;
                            }
                            chooseChipBeans.get(i).setFlag(true);
                            removeOrAdd(chooseChipBeans.get(i).getChipAmount(), false);
                        }
                    }
                }
                chooseChipAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        tv_edit_chip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving needs exactly six picks. Sorting makes the row ascend: taps of 100, 5,
                // 1000, 1, 50, 10 are saved as 1, 5, 10, 50, 100, 1000, with 1 flagged and
                // becoming betChip.
                if (chooseChipNum.size() == 6) {
                    Collections.sort(chooseChipNum);
                    String chipString = resetChip(chooseChipNum);
                    // The value has to be stored before chip() runs, since chip() rereads it from
                    // preferences.
                    SPUtils.getInstance().put(RoomConstant.CHOOSECHIP, chipString);
                    chip();
                    chooseChipBottomSheetDialog.dismiss();
                } else {
                    ToastUtils.show(R.string.video_game_choose_chip_hint2);
                }
            }
        });

        chooseChipBottomSheetDialog.setContentView(view);
        // Clearing on dismiss keeps picks from a closed, unsaved session out of the next one; the
        // listener is set again on each open.
        chooseChipBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                chooseChipNum.clear();
            }
        });
        chooseChipBottomSheetDialog.show();
    }
}
