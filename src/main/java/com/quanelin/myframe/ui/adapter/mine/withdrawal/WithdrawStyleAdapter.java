/*
 * Lists withdrawal accounts as selectable rows, each showing a masked account number, bank name
 * and bank icon, with a check icon on the selected row. The selected index clickId starts at -1,
 * the constructor sets it from the items flagged isDv, and callers move it with setClickPosition.
 * Each time convert runs, it compares clickId with the row's adapter position.
 */
package com.quanelin.myframe.ui.adapter.mine.withdrawal;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.bean.WithdrawalMoneyBean;
import com.quanelin.myframe.utils.CommonUtil;
import com.quanelin.myframe.utils.GlideUtils;

import java.util.List;

public class WithdrawStyleAdapter extends BaseQuickAdapter<WithdrawalMoneyBean.DataDTO.ResultListDTO, BaseViewHolder> {
    private Context context;
    private int clickId=-1;
    public WithdrawStyleAdapter(int layoutResId, List<WithdrawalMoneyBean.DataDTO.ResultListDTO> data,Context mcontext) {
        super(layoutResId, data);
        this.context = mcontext;
        // Later flagged items overwrite earlier ones. With flags at indices 1 and 3 the selection
        // starts at 3, and with no flag it stays -1, so no row is checked.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isDv()){
                clickId = i;
            }
        }
    }
    @Override
    protected void convert(BaseViewHolder helper, WithdrawalMoneyBean.DataDTO.ResultListDTO item) {
        ImageView chooseView = (ImageView) helper.getView(R.id.iv_choose);
        TextView cardNum = (TextView) helper.getView(R.id.card_num);
        ImageView icon = (ImageView) helper.getView(butterknife.R.id.icon);
        int adapterPosition = helper.getAdapterPosition();
        String bankAccount = item.getBank_account();

        // The account is starred by CommonUtil.getStarString from index 0 up to four characters
        // before its end, which leaves the last four visible, and the wh string is put in front.
        // An account shorter than four characters gives a negative end index.
        cardNum.setText(context.getResources().getString(R.string.wh)+CommonUtil.getStarString(bankAccount, 0, bankAccount.length() - 4));
        // Both branches set the image, so a recycled row drops the check icon when it no longer
        // matches the selection.
        if (clickId==adapterPosition){
            chooseView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_choose));
        }else {
            chooseView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_unchoose));
        }
        helper.setText(R.id.card_name, item.getBank_name());
        GlideUtils.loadImage(context, item.getBank_icon(), icon, 0, null);
    }

    /**
     * This only stores the index. The list has to be refreshed before the check icons move to the
     * new row.
     */
    public void setClickPosition(int clickPosition){
        this.clickId = clickPosition;
    }

}
