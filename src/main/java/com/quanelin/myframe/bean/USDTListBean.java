/*
 * Lists USDT channels through a nested page: data.data is the row list, and each row is a numeric
 * id and a channel name.
 */
package com.quanelin.myframe.bean;

import java.util.List;

/**
 * The USDT recharge channels.
 */
public class USDTListBean extends BaseModel {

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

        public static class DataDTO {

            /**
             * An int, so an absent id reads 0 and cannot be told apart from a real id of 0.
             */
            private int id;
            private String channel_name;

            public int getId() {
                return id;
            }

            public String getChannel_name() {
                return channel_name;
            }
        }
    }
}
