/*
 * Binds withdrawal cards as rows with a rounded left-to-right gradient background built from each
 * item's start and end colors, the bank name and icon, and a masked account number. On each row
 * the init_account view gets the jcbd text, a fixed background and grey text, and it is registered
 * as a child click target, so the adapter's child-click listener receives taps on it. The
 * constructor sets clickId from the isDv-flagged items, and setClickPosition overwrites it.
 */
package com.quanelin.myframe.ui.adapter.mine.withdrawal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanelin.myframe.bean.WithdrawalMoneyBean;
import com.quanelin.myframe.utils.CommonUtil;
import com.quanelin.myframe.utils.GlideUtils;

import java.util.List;

public class WithdrawalCardAdapter extends BaseQuickAdapter<WithdrawalMoneyBean.DataDTO.ResultListDTO, BaseViewHolder> {
    private Context context;
    private int clickId=-1;
    public WithdrawalCardAdapter(int layoutResId,  List<WithdrawalMoneyBean.DataDTO.ResultListDTO> data,Context mcontext) {
        super(layoutResId, data);
        this.context=mcontext;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isDv()){
                clickId = i;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper,   WithdrawalMoneyBean.DataDTO.ResultListDTO item) {
        helper.getAdapterPosition();
        // Here R is the butterknife R class imported above, so the icon id resolves there, while
        // every other id uses the fully qualified project R.
        ImageView icon = (ImageView) helper.getView(R.id.icon);
        TextView bindAccount = (TextView) helper.getView(com.norratia.hjhsstwo.R.id.init_account);
        LinearLayout layoutBg = (LinearLayout) helper.getView(com.norratia.hjhsstwo.R.id.layout_bankcard_bg);
        helper.setText(com.norratia.hjhsstwo.R.id.bank_name,item.getBank_name());

        // Color.parseColor accepts strings such as #RRGGBB or #AARRGGBB. Any other text throws
        // IllegalArgumentException and stops the bind.
        int[] colors = {Color.parseColor(item.getColor_start()), Color.parseColor(item.getColor_end())};
        //创建drawable
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        // The radius of 10 is in pixels, so the corners look less rounded on denser screens.
        gradientDrawable.setCornerRadius(10);
        layoutBg.setBackgroundDrawable(gradientDrawable);

        String bankAccount = item.getBank_account();

        // This masking matches the withdraw-style list: every character except the last four is
        // starred, so an account ending in 1234 shows only 1234 in clear.
        helper.setText(com.norratia.hjhsstwo.R.id.bank_account,CommonUtil.getStarString(bankAccount, 0, bankAccount.length() - 4));

        GlideUtils.loadImage(context, item.getBank_icon(), icon, 0, null);
        // The click is registered on every bind, so the listener also works on recycled rows.
        helper.addOnClickListener(com.norratia.hjhsstwo.R.id.init_account);
        bindAccount.setText(context.getResources().getString(com.norratia.hjhsstwo.R.string.jcbd));
        bindAccount.setBackground(context.getResources().getDrawable(com.norratia.hjhsstwo.R.drawable.mine_btn_unlogin1));
        bindAccount.setTextColor(context.getResources().getColor(com.norratia.hjhsstwo.R.color.color_auxiliary_fond_grey));
    }

    public void setClickPosition(int clickPosition){
        this.clickId = clickPosition;
    }

}
