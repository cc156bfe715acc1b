package com.quanelin.myframe.bean;

import java.util.List;
import java.io.Serializable;

/**
 * The recharge channel types: one recharge tab each. type picks the page: 1 online, 2 person, 3 USDT, 4 offline, 5 VIP.
 */
public class ChargeListBean extends BaseModel {

    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    /**
     * Passed to the tab page as its "data" argument; tex1..tex3 replace the page's default texts when set.
     */
    public static class DataDTO implements Serializable {

        private String id;
        private int type;
        private String name;
        private String iconUrl;
        private boolean isRecommend;
        private String tex1;
        private String tex2;
        private String tex3;

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public boolean isIsRecommend() {
            return isRecommend;
        }

        public String getTex1() {
            return tex1;
        }

        public String getTex2() {
            return tex2;
        }

        public String getTex3() {
            return tex3;
        }
    }
}
