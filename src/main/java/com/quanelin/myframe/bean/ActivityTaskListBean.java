/*
 * Reply model for one category's task rows; every field has only a getter and no setter, so the
 * values come straight from the parsed reply.
 */
package com.quanelin.myframe.bean;

import java.util.List;

/**
 * Reply of getActivityTaskList: the tasks of one category with the user's progress. status: 0 not
 * done yet, 1 done and the reward can be claimed, 2 reward received.
 */
public class ActivityTaskListBean extends BaseModel {

    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String id;
        private String title;
        private String content;
        private String detail;
        private String icon;
        /**
         * reward is a double, so plain string concatenation shows 5 as "5.0".
         */
        private double reward;
        /**
         * target and curNum are plain ints taken as they come; no ratio or clamp is computed here,
         * so a curNum above target is passed through unchanged.
         */
        private int target;
        private int curNum;
        private int status;
        /**
         * platform_id is an int while kind_id and game_id stay strings, the same types that
         * GameListBean uses for its platform_id and kind_id pair.
         */
        private int platform_id;
        private String kind_id;
        private String game_id;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getDetail() {
            return detail;
        }

        public String getIcon() {
            return icon;
        }

        public double getReward() {
            return reward;
        }

        public int getTarget() {
            return target;
        }

        public int getCurNum() {
            return curNum;
        }

        public int getStatus() {
            return status;
        }

        public int getPlatform_id() {
            return platform_id;
        }

        public String getKind_id() {
            return kind_id;
        }

        public String getGame_id() {
            return game_id;
        }
    }
}
