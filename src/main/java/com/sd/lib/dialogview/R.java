package com.sd.lib.dialogview;

public final class R {
    private R() {}
    public static final class attr {
        public static final int cardBackgroundColor = 0x7f0400ef;
        public static final int cardCornerRadius = 0x7f0400f0;
        public static final int cardElevation = 0x7f0400f1;
        public static final int cardMaxElevation = 0x7f0400f3;
        public static final int cardPreventCornerOverlap = 0x7f0400f4;
        public static final int cardUseCompatPadding = 0x7f0400f5;
        public static final int cardViewStyle = 0x7f0400f6;
        public static final int contentPadding = 0x7f040157;
        public static final int contentPaddingBottom = 0x7f040158;
        public static final int contentPaddingLeft = 0x7f04015a;
        public static final int contentPaddingRight = 0x7f04015b;
        public static final int contentPaddingTop = 0x7f04015d;
        private attr() {}
    }
    public static final class color {
        public static final int cardview_dark_background = 0x7f060030;
        public static final int cardview_light_background = 0x7f060031;
        public static final int cardview_shadow_end_color = 0x7f060032;
        public static final int cardview_shadow_start_color = 0x7f060033;
        public static final int lib_dialogview_bg_button_pressed = 0x7f06008d;
        public static final int lib_dialogview_stroke = 0x7f06008e;
        public static final int lib_dialogview_view_confirm_text_cancel = 0x7f06008f;
        public static final int lib_dialogview_view_confirm_text_confirm = 0x7f060090;
        public static final int lib_dialogview_view_confirm_text_content = 0x7f060091;
        public static final int lib_dialogview_view_confirm_text_content_sub = 0x7f060092;
        public static final int lib_dialogview_view_confirm_text_title = 0x7f060093;
        public static final int lib_dialogview_view_menu_text_cancel = 0x7f060094;
        public static final int lib_dialogview_view_menu_text_item = 0x7f060095;
        public static final int lib_dialogview_view_menu_text_title = 0x7f060096;
        private color() {}
    }
    public static final class dimen {
        public static final int cardview_compat_inset_shadow = 0x7f070063;
        public static final int cardview_default_elevation = 0x7f070064;
        public static final int cardview_default_radius = 0x7f070065;
        public static final int lib_dialogview_stroke = 0x7f0700ef;
        public static final int lib_dialogview_view_confirm_corner = 0x7f0700f0;
        public static final int lib_dialogview_view_confirm_height_button = 0x7f0700f1;
        public static final int lib_dialogview_view_confirm_margin_bottom_content = 0x7f0700f2;
        public static final int lib_dialogview_view_confirm_margin_left_content = 0x7f0700f3;
        public static final int lib_dialogview_view_confirm_margin_right_content = 0x7f0700f4;
        public static final int lib_dialogview_view_confirm_margin_top_content = 0x7f0700f5;
        public static final int lib_dialogview_view_confirm_margin_top_title = 0x7f0700f6;
        public static final int lib_dialogview_view_confirm_text_cancel = 0x7f0700f7;
        public static final int lib_dialogview_view_confirm_text_confirm = 0x7f0700f8;
        public static final int lib_dialogview_view_confirm_text_content = 0x7f0700f9;
        public static final int lib_dialogview_view_confirm_text_content_sub = 0x7f0700fa;
        public static final int lib_dialogview_view_confirm_text_title = 0x7f0700fb;
        public static final int lib_dialogview_view_menu_height_cancel = 0x7f0700fc;
        public static final int lib_dialogview_view_menu_height_item = 0x7f0700fd;
        public static final int lib_dialogview_view_menu_height_title = 0x7f0700fe;
        public static final int lib_dialogview_view_menu_margin_top_cancel = 0x7f0700ff;
        public static final int lib_dialogview_view_menu_text_cancel = 0x7f070100;
        public static final int lib_dialogview_view_menu_text_item = 0x7f070101;
        public static final int lib_dialogview_view_menu_text_title = 0x7f070102;
        private dimen() {}
    }
    public static final class drawable {
        public static final int lib_dialogview_confirm_bg_cancel_item_normal = 0x7f080170;
        public static final int lib_dialogview_confirm_bg_cancel_item_pressed = 0x7f080171;
        public static final int lib_dialogview_confirm_bg_confirm_item_normal = 0x7f080172;
        public static final int lib_dialogview_confirm_bg_confirm_item_pressed = 0x7f080173;
        public static final int lib_dialogview_ic_progress_circle_white = 0x7f080174;
        public static final int lib_dialogview_menu_bg_cancel_normal = 0x7f080175;
        public static final int lib_dialogview_menu_bg_cancel_pressed = 0x7f080176;
        public static final int lib_dialogview_menu_bg_item_normal = 0x7f080177;
        public static final int lib_dialogview_menu_bg_item_pressed = 0x7f080178;
        public static final int lib_dialogview_progress_bg_dialog = 0x7f080179;
        public static final int lib_dialogview_progress_progress_white = 0x7f08017a;
        public static final int lib_dialogview_sel_confirm_bg_cancel_item = 0x7f08017b;
        public static final int lib_dialogview_sel_confirm_bg_confirm_item = 0x7f08017c;
        public static final int lib_dialogview_sel_menu_bg_cancel = 0x7f08017d;
        public static final int lib_dialogview_sel_menu_bg_item = 0x7f08017e;
        public static final int lib_dialogview_stroke = 0x7f08017f;
        private drawable() {}
    }
    public static final class id {
        public static final int fl_content = 0x7f0a019a;
        public static final int lv_content = 0x7f0a02db;
        public static final int pb_progress = 0x7f0a0380;
        public static final int tv_cancel = 0x7f0a04d7;
        public static final int tv_confirm = 0x7f0a04dc;
        public static final int tv_content = 0x7f0a04dd;
        public static final int tv_content_sub = 0x7f0a04df;
        public static final int tv_msg = 0x7f0a0538;
        public static final int tv_title = 0x7f0a056d;
        private id() {}
    }
    public static final class layout {
        public static final int lib_dialogview_confirm_view = 0x7f0d0130;
        public static final int lib_dialogview_confirm_view_buttons = 0x7f0d0131;
        public static final int lib_dialogview_menu_item_view = 0x7f0d0132;
        public static final int lib_dialogview_menu_view = 0x7f0d0133;
        public static final int lib_dialogview_progress_view = 0x7f0d0134;
        private layout() {}
    }
    public static final class string {
        public static final int lib_dialogview_view_confirm_text_cancel = 0x7f1100d8;
        public static final int lib_dialogview_view_confirm_text_confirm = 0x7f1100d9;
        public static final int lib_dialogview_view_confirm_text_title = 0x7f1100da;
        public static final int lib_dialogview_view_menu_text_cancel = 0x7f1100db;
        private string() {}
    }
    public static final class style {
        public static final int Base_CardView = 0x7f120015;
        public static final int CardView = 0x7f1200ef;
        public static final int CardView_Dark = 0x7f1200f0;
        public static final int CardView_Light = 0x7f1200f1;
        public static final int lib_dialoger_default = 0x7f12030a;
        public static final int lib_dialogview_view_confirm_text_cancel = 0x7f12030b;
        public static final int lib_dialogview_view_confirm_text_confirm = 0x7f12030c;
        public static final int lib_dialogview_view_confirm_text_content = 0x7f12030d;
        public static final int lib_dialogview_view_confirm_text_content_sub = 0x7f12030e;
        public static final int lib_dialogview_view_confirm_text_title = 0x7f12030f;
        public static final int lib_dialogview_view_menu_text_cancel = 0x7f120310;
        public static final int lib_dialogview_view_menu_text_item = 0x7f120311;
        public static final int lib_dialogview_view_menu_text_title = 0x7f120312;
        private style() {}
    }
    public static final class styleable {
        public static final int CardView_android_minHeight = 1;
        public static final int CardView_android_minWidth = 0;
        public static final int CardView_cardBackgroundColor = 2;
        public static final int CardView_cardCornerRadius = 3;
        public static final int CardView_cardElevation = 4;
        public static final int CardView_cardMaxElevation = 5;
        public static final int CardView_cardPreventCornerOverlap = 6;
        public static final int CardView_cardUseCompatPadding = 7;
        public static final int CardView_contentPadding = 8;
        public static final int CardView_contentPaddingBottom = 9;
        public static final int CardView_contentPaddingLeft = 10;
        public static final int CardView_contentPaddingRight = 11;
        public static final int CardView_contentPaddingTop = 12;
        public static final int[] CardView = {
            0x0101013f, 0x01010140, 0x7f0400ef, 0x7f0400f0, 0x7f0400f1,
            0x7f0400f3, 0x7f0400f4, 0x7f0400f5, 0x7f040157, 0x7f040158,
            0x7f04015a, 0x7f04015b, 0x7f04015d
        };
        private styleable() {}
    }
}
