/*
 * Binds activity task rows: icon, title, description, a reward shown as "+" and the formatted
 * amount, a progress bar with a current/target label, and a claim button whose text, background
 * and clickability follow the task status. The class extends the raw BaseQuickAdapter, so the
 * library calls convert(BaseViewHolder, Object). That method casts each item to
 * ActivityTaskListBean.DataDTO and hands it to the typed overload. Taps on btn_lingqu and ask are
 * registered as child clicks for the adapter's child click listener.
 */
package com.quanelin.myframe.ui.adapter.action;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanelin.myframe.bean.ActivityTaskListBean;
import com.quanelin.myframe.utils.CommonUtil;
import com.quanelin.myframe.utils.GlideUtils;

import java.util.List;

public class ActivityTaskAdapter extends BaseQuickAdapter {
    private Context context;


    /**
     * The list must hold only DataDTO items, since the Object overload casts every element to that
     * type.
     */
    public ActivityTaskAdapter(int layoutResId, List<ActivityTaskListBean.DataDTO> data, Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    protected void convert(BaseViewHolder helper, ActivityTaskListBean.DataDTO item) {
        // This id resolves through the imported butterknife.R. The other ids name
        // com.norratia.hjhsstwo.R explicitly.
        ImageView iv=helper.getView(R.id.icon);
        GlideUtils.loadImage(context,item.getIcon(),iv,0,null);
        helper.setText(com.norratia.hjhsstwo.R.id.game_type,item.getTitle());
        helper.setText(com.norratia.hjhsstwo.R.id.tz_money,item.getContent());
        helper.setText(com.norratia.hjhsstwo.R.id.tv_money,"+"+CommonUtil.double2Str(Double.valueOf(item.getReward())));
        ProgressBar progressBar=helper.getView(com.norratia.hjhsstwo.R.id.task_pro);
        // Max is set before progress so the value is clamped against this task's target. For
        // example, curNum 3 and target 10 fill 30% and pro_tv reads 3/10.
        progressBar.setMax(item.getTarget());
        progressBar.setProgress(item.getCurNum());
        helper.setText(com.norratia.hjhsstwo.R.id.pro_tv,item.getCurNum()+"/"+item.getTarget());
        // These calls only register the ids; taps arrive at the adapter's child click listener
        // along with this row's position.
        helper.addOnClickListener(com.norratia.hjhsstwo.R.id.btn_lingqu);
        helper.addOnClickListener(com.norratia.hjhsstwo.R.id.ask);
        TextView btn_lingqu=helper.getView(com.norratia.hjhsstwo.R.id.btn_lingqu);
        // Statuses 0 and 1 share the mine_btn_login background and stay clickable, and differ only
        // in text (qwc vs keq). Status 2 makes the button unclickable with mine_btn_unlogin2. Any
        // other value leaves the button as the recycled view last had it.
        switch (item.getStatus()){
            case 0:
                btn_lingqu.setText(context.getResources().getString(com.norratia.hjhsstwo.R.string.qwc));
                btn_lingqu.setBackground(context.getResources().getDrawable(com.norratia.hjhsstwo.R.drawable.mine_btn_login));
                btn_lingqu.setClickable(true);
                break;
            case 1:
                btn_lingqu.setText(context.getResources().getString(com.norratia.hjhsstwo.R.string.keq));
                btn_lingqu.setBackground(context.getResources().getDrawable(com.norratia.hjhsstwo.R.drawable.mine_btn_login));
                btn_lingqu.setClickable(true);
                break;
            case 2:
                btn_lingqu.setClickable(false);
                btn_lingqu.setText(context.getResources().getString(com.norratia.hjhsstwo.R.string.ylq));
                btn_lingqu.setBackground(context.getResources().getDrawable(com.norratia.hjhsstwo.R.drawable.mine_btn_unlogin2));
                break;
        }
    }


    /**
     * The library calls this entry point; it delegates so that the typed method holds all the bind
     * logic.
     */
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convert(helper, (ActivityTaskListBean.DataDTO) item);
    }
}
