/*
 * Splits the VIP reply into the level table and three status codes. vipSetList has one
 * VipSetListDTO per level with level_flag, level_money and the reward amounts jjcj, zfl and yfl.
 * jjcj_status, zfl_status and yfl_status give the claim state of the matching reward.
 */
package com.quanelin.myframe.bean;

import java.util.List;

/**
 * Reply of getVipPrivilege: the VIP level table and whether each reward of the user's level can be
 * claimed (status 0 not claimable, 1 claimable, 2 claimed).
 */
public class VipInfoBean extends BaseModel {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private List<VipSetListDTO> vipSetList;
        /**
         * A missing status reads 0, the not-claimable value, so an absent key hides the reward
         * instead of offering it.
         */
        private int jjcj_status;
        private int zfl_status;
        private int yfl_status;

        public List<VipSetListDTO> getVipSetList() {
            return vipSetList;
        }

        public int getJjcj_status() {
            return jjcj_status;
        }

        public int getZfl_status() {
            return zfl_status;
        }

        public int getYfl_status() {
            return yfl_status;
        }

        public static class VipSetListDTO {
            private int level_flag;
            private double level_money;
            private double jjcj;
            private double zfl;
            private double yfl;

            public int getLevel_flag() {
                return level_flag;
            }

            public double getLevel_money() {
                return level_money;
            }

            public double getJjcj() {
                return jjcj;
            }

            public double getZfl() {
                return zfl;
            }

            public double getYfl() {
                return yfl;
            }
        }
    }
}
