/*
 * Maps the rules reply as a list of title and content pairs. The list starts empty, so a fresh
 * model can be iterated before any reply arrives.
 */
package com.quanelin.myframe.bean.room;

import com.quanelin.myframe.bean.BaseModel;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The play rules of a lottery, one entry per rule.
 */
public class LotteryRuleModel extends BaseModel implements Serializable {
    private List<DataBean> data = new ArrayList<>();

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
