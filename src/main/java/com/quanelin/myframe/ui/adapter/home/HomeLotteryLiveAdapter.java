/*
 * Binds live room rows: a cover image loaded with a fallback, a viewer count, a title, the host
 * name and a type label. For the agent "77mm" the label is hidden. Otherwise the label is shown
 * and its text, background and transparency depend on whether the room is paid.
 */
package com.quanelin.myframe.ui.adapter.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.MyApplication;
import com.quanelin.myframe.bean.VideoListBean;
import com.quanelin.myframe.utils.GlideUtils;

import java.util.List;

public class HomeLotteryLiveAdapter extends BaseQuickAdapter<VideoListBean.DataDTOX.DataDTO, BaseViewHolder> {

    private Context context;

    public HomeLotteryLiveAdapter(int layoutResId, List<VideoListBean.DataDTOX.DataDTO> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoListBean.DataDTOX.DataDTO item) {

        ImageView imageView = helper.getView(R.id.item_iv);
        GlideUtils.loadImage(context, item.getLiveImage(), imageView, R.mipmap.live_error, null);

        // The shown count is the parsed watch number times 7, e.g. "12" shows "84"; a null or
        // non-numeric value makes parseInt throw.
        helper.setText(R.id.num, Integer.parseInt(item.getWatchNumber()) * 7 + "");
        helper.setText(R.id.content, item.getTitle());

        TextView view = helper.getView(R.id.type);

        if (!"77mm".equals(MyApplication.getAGENT())) {
            view.setVisibility(View.VISIBLE);
            // "0" shows the lottery name on a fully opaque purple label, while "1" shows the
            // paid-live string at 0.4 alpha; any other value leaves the label visible with
            // whatever text it already had.
            if ("0".equals(item.getIsLivePay())) {
                view.setText(item.getLotteryName());
                view.setBackground(context.getResources().getDrawable(R.drawable.btn_video_title_purple_shape));
                view.setAlpha(1.0f);
            } else if ("1".equals(item.getIsLivePay())) {
                view.setText(context.getResources().getString(R.string.ffzb));
                view.setBackground(context.getResources().getDrawable(R.drawable.pop_updata1));
                view.setAlpha(0.4f);
            }
        } else {
            view.setVisibility(View.GONE);
        }
        helper.setText(R.id.title, item.getHostName());
    }

}
