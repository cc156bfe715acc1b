/*
 * Binds room gift items to the item_room_gift layout and outlines the selected one. bindData sets
 * the type badge, the multi-send marker, the name, a price line that depends on whether the model
 * has a diamond string, and the icon. The original price color is cached on the price view so a
 * recycled row can get it back. onUpdateView adds or clears the border from each model's selected
 * flag. Item clicks are routed to the adapter itself.
 */
package com.quanelin.myframe.ui.adapter.room;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fanwe.library.adapter.SDSimpleAdapter;
import com.fanwe.library.utils.LogUtil;
import com.fanwe.library.utils.SDViewBinder;
import com.fanwe.library.utils.SDViewUtil;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.bean.room.RoomGiftModel;
import com.quanelin.myframe.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class RoomGiftAdapter extends SDSimpleAdapter<RoomGiftModel> {
    private List<RoomGiftModel> mDatas = new ArrayList<>();
    private Context mContext;
   private GradientDrawable selectedDrawable;

    public RoomGiftAdapter(Context context, List<RoomGiftModel> datas) {
        // The context is cast to Activity for the base class, so callers must pass an Activity or
        // construction throws ClassCastException.
        super(datas, (Activity) context);
        mDatas = datas;
        this.mContext = context;
    }

    @Override
    public int getLayoutId(int position, View convertView, ViewGroup parent) {
        return R.layout.item_room_gift;
    }

    @Override
    public void bindData(int position, View convertView, ViewGroup parent, RoomGiftModel model) {
        ImageView iv_gift = (ImageView) convertView.findViewById(R.id.iv_gift);

        ImageView tv_is_much = (ImageView) convertView.findViewById(R.id.tv_is_much);
        TextView tv_gift_name = (TextView) convertView.findViewById(R.id.tv_gift_name);
        TextView tv_price = (TextView) convertView.findViewById(R.id.tv_price);
        TextView tv_expired=convertView.findViewById(R.id.tv_expired);
        TextView tv_gift_type=convertView.findViewById(R.id.tv_gift_type);
        ImageView ivDiscount = convertView.findViewById(R.id.iv_discount);
        // On first bind, the layout's own price colors are stored in a tag on the view. Later
        // binds can then restore them after the discount branch has painted this recycled view
        // yellow.
        if (tv_price.getTag(R.id.tv_price) == null) {
            tv_price.setTag(R.id.tv_price, tv_price.getTextColors());
        }

        // Gift type 1 and 2 each get a text badge, and any other value hides it. Every case sets
        // visibility because the view may be recycled.
        if(model.getGift_type()==1){
            SDViewUtil.setVisible(tv_gift_type);
            tv_gift_type.setText("星榜");
        }else if(model.getGift_type()==2){
            SDViewUtil.setVisible(tv_gift_type);
            tv_gift_type.setText("VIP");
        }else {
            SDViewUtil.setGone(tv_gift_type);
        }

        if (model.getIsMuch() == 1) {
            SDViewUtil.setVisible(tv_is_much);
        } else {
            SDViewUtil.setGone(tv_is_much);
        }
        SDViewBinder.setTextView(tv_gift_name,String.valueOf(model.getName()));

        // The discount marker is hidden up front so a recycled row does not keep it. Only the
        // discounted-price branch below turns it back on.
        ivDiscount.setVisibility(View.GONE);
        // An empty diamond string means the price line comes from the user's mount status (1 to 4)
        // and the expiry line is shown. Otherwise the diamond string is shown as the price and the
        // expiry line is hidden.
        if (model.getStringDiamonds().length() == 0) {
            tv_expired.setVisibility(View.VISIBLE);
            if(model.getUserMountStatus()==1){
                // A discount of 0 shows the plain price in the cached original color. Any other
                // value shows the old and discounted prices side by side.
                if (model.getDiscount() == 0) {
                    SDViewBinder.setTextView(tv_price, model.getPrice() + "¥");
                    tv_expired.setText("有效期: " + String.valueOf(model.getVday()) + "天");
                    tv_price.setTextSize(8f);
                    tv_price.setTextColor((ColorStateList) tv_price.getTag(R.id.tv_price));
                    ivDiscount.setVisibility(View.GONE);
                } else {
                    ivDiscount.setVisibility(View.VISIBLE);
                    // For price 10 and discounted price 8 the text is "10¥ /8¥". Both spans cover
                    // indexes 0 to 3, the "10¥", which is struck through and gray. The rest takes
                    // the yellow text color set below.
                    SpannableString ss = new SpannableString(model.getPrice() + "¥ " + "/" + model.getDisPrice() + "¥");
                    StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.gray));//设置前景色
                    ss.setSpan(strikethroughSpan, 0, (model.getPrice() + "¥").length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);//设置删除线
                    ss.setSpan(foregroundColorSpan, 0, (model.getPrice() + "¥").length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);//颜色
                    tv_price.setTextSize(8f);
                    tv_price.setTextColor(mContext.getResources().getColor(R.color.room_msg_color_yellow));
                    SDViewBinder.setTextView(tv_price, ss);
                    tv_expired.setText("有效期: " + String.valueOf(model.getVday()) + "天");
                }
            }else if(model.getUserMountStatus()==2){
                // Statuses 2, 3 and 4 replace the price with a fixed status label and still show
                // the validity days. A status outside 1 to 4 leaves the price and expiry text as
                // they were.
                SDViewBinder.setTextView(tv_price, "可领取" );
                tv_price.setTextSize(8f);
                tv_expired.setText("有效期: " + String.valueOf(model.getVday()) + "天");
            }else if(model.getUserMountStatus()==3){
                SDViewBinder.setTextView(tv_price, "可使用" );
                tv_price.setTextSize(8f);
                tv_expired.setText("有效期: " + String.valueOf(model.getVday()) + "天");
            }else if(model.getUserMountStatus()==4){
                SDViewBinder.setTextView(tv_price, "已使用");
                tv_price.setTextSize(8f);
                tv_expired.setText("有效期: " + String.valueOf(model.getVday()) + "天");
            }

        } else {
            tv_expired.setVisibility(View.GONE);
            SDViewBinder.setTextView(tv_price, model.getStringDiamonds() + "¥");
        }

        // A null icon shows a bundled placeholder, an empty icon falls back to the model's icon
        // URL, and anything else is loaded as the icon itself.
        if (model.getIcon() == null) {
            iv_gift.setImageResource(R.mipmap.game_bg4);
        }else if(model.getIcon().length()==0){
            GlideUtils.loadImage(mContext,model.getIconUrl(),iv_gift,0,null);
        }else {
            GlideUtils.loadImage(mContext,model.getIcon(), iv_gift, 0, null);
        }

        // The adapter is the click listener for each row view.
        convertView.setOnClickListener(this);
        LogUtil.i(String.valueOf(position));
    }

    /**
     * Selection is drawn only from the model's flag. The background must be cleared in the else
     * branch, or a recycled view would keep the border of an earlier selected item.
     */
    @Override
    protected void onUpdateView(int position, View convertView, ViewGroup parent, RoomGiftModel model) {
        if(model.isSelected()){
             SDViewUtil.setBackgroundDrawable(convertView,mContext.getDrawable(R.drawable.border_grey_five));
        }
        else {
            SDViewUtil.setBackgroundDrawable(convertView,null);
        }
    }
}
