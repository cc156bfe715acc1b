package com.quanelin.myframe.bean.room;

import com.quanelin.myframe.bean.BaseModel;
import java.io.Serializable;

/**
 * The current issue of a lottery: its number, seconds to the draw and the last drawn code.
 */
public class LotteryIssueModel extends BaseModel implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String issue;
        private int countdown;
        private String codeJust;

        public String getIssue() {
            return issue;
        }

        public int getCountdown() {
            return countdown;
        }

        public String getCodeJust() {
            return codeJust;
        }
    }
}
