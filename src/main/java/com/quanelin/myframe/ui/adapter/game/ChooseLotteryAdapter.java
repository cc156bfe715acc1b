/*
 * Shows a lottery's play options with their odds and keeps a multi-selection of them. A tap is
 * applied by calling setCheckId with the item's id and then rebinding. The next convert of that
 * item flips its isselect flag and its highlight, and adds it to or removes it from both selection
 * lists. getBetIds and getChoiceData return those same lists, which later toggles keep changing.
 */
package com.quanelin.myframe.ui.adapter.game;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.bean.LotteryOutInitBean;

import java.util.ArrayList;
import java.util.List;

public class ChooseLotteryAdapter extends BaseQuickAdapter<LotteryOutInitBean.DataDTO.MethodsDTO.GamesDTO, BaseViewHolder> {
    /**
     * Ids of the selected games in the order chosen, kept in step with choices_data.
     */
    private List<String> choices=new ArrayList<>();
    private List<LotteryOutInitBean.DataDTO.MethodsDTO.GamesDTO> choices_data=new ArrayList<>();
    /**
     * Id of the item whose next bind should toggle; empty means there is no pending toggle.
     */
    private String checkId="";
    private Context context;

    public void setCheckId(String checkId){
        this.checkId=checkId;
    }

    public ChooseLotteryAdapter(int layoutResId, List<LotteryOutInitBean.DataDTO.MethodsDTO.GamesDTO> data, Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    /**
     * Removes only the first item with the given id; nothing changes when the list is empty or no
     * item matches.
     */
    private void removeChoice(String id){
        if (choices_data.size()>0){
            for (int i=0;i<choices_data.size();i++){
                if (id.equals(choices_data.get(i).getId())){
                    choices_data.remove(i);
                    break;
                }

            }
        }

    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    protected void convert(BaseViewHolder helper, LotteryOutInitBean.DataDTO.MethodsDTO.GamesDTO item) {
        helper.setText(R.id.lottery,item.getInfo());
        helper.setText(R.id.money,item.getOdds());
        TextView tv=helper.getView(R.id.lottery);
        // The bind that follows setCheckId flips isselect of the checked row and adds or removes
        // it; checkId is then cleared, so a later bind of that row leaves it as it is.
        if (checkId.equals(item.getId())){
            checkId="";
            if (item.isIsselect()){
                tv.setBackground(context.getResources().getDrawable(R.drawable.mine_bg));
                tv.setTextColor(context.getResources().getColor(R.color.black));
                item.setIsselect(false);
                removeChoice(item.getId());
                choices.remove(item.getId());
            }else {
                tv.setBackground(context.getResources().getDrawable(R.drawable.mine_btn_login));
                tv.setTextColor(context.getResources().getColor(com.allen.library.R.color.white));
                item.setIsselect(true);
                choices_data.add(item);
                choices.add(item.getId());
            }
        }
    }

    public List<String> getBetIds(){
        return choices;
    }
    public List<LotteryOutInitBean.DataDTO.MethodsDTO.GamesDTO> getChoiceData(){
        return choices_data;
    }
}
