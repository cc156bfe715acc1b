package com.quanelin.myframe.bean.wheel;

import com.quanelin.myframe.bean.BaseModel;

import java.util.List;

/**
 * Reply of getwheelinfos: the five pools (superior, greater, grand, major, minor), the board, whether
 * a turn is running (haveWheel) and whose (currentUser), and the rules as HTML (desc).
 */
public class WheelPoolInfoBean extends BaseModel {

    private WheelPoolInfoBeanDATADTO data;

    public WheelPoolInfoBeanDATADTO getData() {
        return data;
    }

    public static class WheelPoolInfoBeanDATADTO {
        private List<WheelPoolRspListDATADTO> wheelPoolRspList;
        private List<LotteryBean.LotteryBeanDATADTO.DrawTypeSort> positionDrawTypeSort;
        private boolean haveWheel;
        private String currentUser;
        private String desc;

        public List<WheelPoolRspListDATADTO> getWheelPoolRspList() {
            return wheelPoolRspList;
        }

        public List<LotteryBean.LotteryBeanDATADTO.DrawTypeSort> getPositionDrawTypeSort() {
            return positionDrawTypeSort;
        }

        public boolean isHaveWheel() {
            return haveWheel;
        }

        public String getCurrentUser() {
            return currentUser;
        }

        public String getDesc() {
            return desc;
        }

        /**
         * One pool: its amount now, its growth per second and its cap.
         */
        public static class WheelPoolRspListDATADTO {
            private float nowMoney;
            private float secMoney;
            private float limitMoney;

            public float getNowMoney() {
                return nowMoney;
            }

            public float getSecMoney() {
                return secMoney;
            }

            public float getLimitMoney() {
                return limitMoney;
            }
        }
    }
}
