/*
 * Reply model for the start-up settings: InitActInfo sits under data, LiveConfigBean sits under
 * its live_config, and LiuHeCaiModel sits one level deeper under heCai6. Readers walk
 * getData().getLive_config().getHeCai6(), and a reply without one of these objects leaves that
 * link unset. Every field is read-only after parsing. The flags action_switch and latest_fore are
 * strings compared to "1" or "0", while has_new is a real boolean.
 */
package com.quanelin.myframe.bean;

/**
 * Reply of init(InitParme): the app's start-up settings (captcha, risk check, update, customer
 * service, live and IM configuration).
 */
public class InitActModel extends BaseModel {

    private InitActInfo data;

    public InitActInfo getData() {
        return data;
    }

    /**
     * A static nested class, so parsing can build it without an outer instance; all of its values
     * come from the reply's data object.
     */
    public static class InitActInfo {
        private String captchaId;
        /**
         * "1" asks for the captcha before a visitor login.
         */
        private String action_switch;
        private String product_id;
        /**
         * Minutes between two runs of the polling service.
         */
        private int idle;
        /**
         * has_new tells whether an update exists, while latest_fore, a separate string, tells
         * whether that update is forced.
         */
        private boolean has_new;
        private String latest_version;
        /**
         * This download link comes with the start-up reply; CheckUpdateBean carries its own
         * down_url from checkUpdate.
         */
        private String down_url;
        private String update_text;
        /**
         * "1" = forced update, "0" = the user may skip it.
         */
        private String latest_fore;
        /**
         * Two customer-service links are kept side by side, and nothing here chooses between them.
         */
        private String customer_url;
        private String customer_url2;
        private String web_url;
        /**
         * A nested object rather than flat fields; LiveConfigBean below holds the live and IM
         * settings.
         */
        private LiveConfigBean live_config;

        public String getCaptchaId() {
            return captchaId;
        }

        public String getAction_switch() {
            return action_switch;
        }

        public String getProduct_id() {
            return product_id;
        }

        public int getIdle() {
            return idle;
        }

        public boolean isHas_new() {
            return has_new;
        }

        public String getLatest_version() {
            return latest_version;
        }

        public String getDown_url() {
            return down_url;
        }

        public String getUpdate_text() {
            return update_text;
        }

        public String getLatest_fore() {
            return latest_fore;
        }

        public String getCustomer_url() {
            return customer_url;
        }

        public String getCustomer_url2() {
            return customer_url2;
        }

        public String getWeb_url() {
            return web_url;
        }

        public LiveConfigBean getLive_config() {
            return live_config;
        }
    }

    /**
     * A static nested class, so it can be created by parsing without an InitActModel instance.
     */
    public static class LiveConfigBean {
        /**
         * Tencent IM app id, numeric text; empty means no IM.
         */
        private String tim_sdkappid;
        /**
         * Both group ids are kept as raw strings and are not converted here.
         */
        private String on_line_group_id;
        private String wheel_pool_group_id;
        private String diamond_name;
        /**
         * Seconds of free preview in a paid room.
         */
        private int livePayPreview;
        private int jr_user_level;
        /**
         * Carries a LiuHeCaiModel as parsed, and nothing in this class reads into it.
         */
        private LiuHeCaiModel heCai6;

        public String getTim_sdkappid() {
            return tim_sdkappid;
        }

        public String getOn_line_group_id() {
            return on_line_group_id;
        }

        public String getWheel_pool_group_id() {
            return wheel_pool_group_id;
        }

        public String getDiamond_name() {
            return diamond_name;
        }

        public int getLivePayPreview() {
            return livePayPreview;
        }

        public int getJr_user_level() {
            return jr_user_level;
        }

        public LiuHeCaiModel getHeCai6() {
            return heCai6;
        }
    }
}
