package com.quanelin.myframe.bean;

import java.util.List;

/**
 * One page of betting records.
 */
public class BettingRecordBean extends BaseModel {

    private DataDTOX data;

    public DataDTOX getData() {
        return data;
    }

    /**
     * One page of rows.
     */
    public static class DataDTOX {

        private List<DataDTO> data;

        public List<DataDTO> getData() {
            return data;
        }

        /**
         * A bet: profit (payout minus stake), the stake (all_bet), its id (game_id) and time.
         */
        public static class DataDTO {

            private double profit;
            private double all_bet;
            private String game_id;
            private String create_time;

            public double getProfit() {
                return profit;
            }

            public double getAll_bet() {
                return all_bet;
            }

            public String getGame_id() {
                return game_id;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
