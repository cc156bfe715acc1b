/*
 * Maps one page of turntable spin records. data wraps has_next and the list of records. The list
 * starts empty, while data itself starts null until a reply fills it. ctime, name and prize are
 * all strings, kept as the reply formats them.
 */
package com.quanelin.myframe.bean.room;

import com.quanelin.myframe.bean.BaseModel;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of turntable spins: time, prize name and amount of each.
 */
public class WheelDeatailBean extends BaseModel {
    private DataDTOX data;

    public DataDTOX getData() {
        return data;
    }

    public static class DataDTOX {
        /**
         * Tells whether another page follows. Read it before requesting the next page_num.
         */
        private boolean has_next;
        private List<DataDTO> data = new ArrayList<>();

        public boolean isHas_next() {
            return has_next;
        }

        public List<DataDTO> getData() {
            return data;
        }

        public static class DataDTO {
            private String ctime;
            private String name;
            private String prize;

            public String getCtime() {
                return ctime;
            }

            public String getName() {
                return name;
            }

            public String getPrize() {
                return prize;
            }
        }
    }
}
