package com.quanelin.myframe.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * The games of one category. platform_id 4 is the app's own lottery/baccarat (kind_id names the
 * lottery); is_wh 1 means the game is in maintenance.
 */
public class GameListBean extends BaseModel {

    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO implements MultiItemEntity {
        private String id;
        private String name;
        private String icon;
        private String edition_icon;
        private int platform_id;
        private String kind_id;
        private int is_wh;
        /** Set by the screen from the category's icon_type; not part of the JSON. */
        private transient int itemType;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getEdition_icon() {
            return edition_icon;
        }

        public int getPlatform_id() {
            return platform_id;
        }

        public String getKind_id() {
            return kind_id;
        }

        public int getIs_wh() {
            return is_wh;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        @Override
        public int getItemType() {
            return itemType;
        }
    }
}
