/*
 * Builds a fixed list of open cards that share one background image and hands out that same list.
 */
package com.quanelin.myframe;

import com.norratia.hjhsstwo.R;

import java.util.ArrayList;
import java.util.List;

public class DataSource {
    List<CardModel> list = new ArrayList<>();

    public DataSource() {
        // 15张卡牌，均为打开状态并使用统一的牌背背景
        for (int i = 0; i <= 14; i++) {
            CardModel model = new CardModel();
            model.setOpen(true);
            model.setImageResourceBGId(R.mipmap.back_card_venue);

            list.add(model);
        }
    }

    /**
     * Returns the field itself, so changes made by the caller alter this object's list.
     */
    public List<CardModel> getList() {
        return list;
    }

    public void setList(List<CardModel> list) {
        this.list = list;
    }
}
