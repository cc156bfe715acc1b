/*
 * Models a page of live rooms. data is a DataDTOX holding the room list and has_next. Each DataDTO
 * room carries ids, an encrypted stream URL, the host name, cover image, title and string flags.
 * Both nested classes implement Serializable, because serializing the outer bean walks into their
 * fields and fails with NotSerializableException on any that does not.
 */
package com.quanelin.myframe.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of live rooms (a category, the hot list or a search). Serializable, because the page
 * and its rooms are handed to the room screen as Intent extras.
 */
public class VideoListBean extends BaseModel implements Serializable {

    private DataDTOX data;

    public DataDTOX getData() {
        return data;
    }

    public static class DataDTOX implements Serializable {
        private List<DataDTO> data;
        /**
         * false, including when the key is missing, marks the last page, so stop requesting more.
         */
        private boolean has_next;

        public List<DataDTO> getData() {
            return data;
        }

        public boolean isHas_next() {
            return has_next;
        }

        /**
         * One live room. nPlayFlv is the stream URL, AES-encrypted with MyApplication.urlKey.
         * watchNumber is an integer string; isLivePay and liveIn are "0" or "1".
         */
        public static class DataDTO implements Serializable {
            private int id;
            private String groupId;
            /**
             * Still encrypted here; decrypt it before handing it to a player.
             */
            private String nPlayFlv;
            private String hostName;
            /**
             * Write-only in this class: there is no getter, so nothing here reads the value back.
             */
            private boolean createType;
            private String liveImage;
            /**
             * Null when absent rather than "0", so check for null before Integer.parseInt.
             */
            private String watchNumber;
            private String title;
            /**
             * Compare isLivePay and liveIn with "1".equals(...) so that a null value counts as not
             * set instead of throwing.
             */
            private String isLivePay;
            private String lotteryName;
            private String liveIn;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getGroupId() {
                return groupId;
            }

            public void setGroupId(String groupId) {
                this.groupId = groupId;
            }

            public String getNPlayFlv() {
                return nPlayFlv;
            }

            public void setNPlayFlv(String nPlayFlv) {
                this.nPlayFlv = nPlayFlv;
            }

            public String getHostName() {
                return hostName;
            }

            public void setHostName(String hostName) {
                this.hostName = hostName;
            }

            public void setCreateType(boolean createType) {
                this.createType = createType;
            }

            public String getLiveImage() {
                return liveImage;
            }

            public String getWatchNumber() {
                return watchNumber;
            }

            public String getTitle() {
                return title;
            }

            public String getIsLivePay() {
                return isLivePay;
            }

            public String getLotteryName() {
                return lotteryName;
            }

            public String getLiveIn() {
                return liveIn;
            }
        }
    }
}
