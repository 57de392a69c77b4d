package com.mivadex;

/** Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int colorAccent=0x7f060000;
        public static final int colorPrimary=0x7f060001;
        public static final int colorPrimaryDark=0x7f060002;
    }
    public static final class drawable {
        public static final int com_hg6kw_dialog_bg=0x7f020000;
        public static final int com_hg6kw_merge_sdk_arrow_down=0x7f020001;
        public static final int com_hg6kw_merge_sdk_button_login=0x7f020002;
        public static final int com_hg6kw_merge_sdk_dialog_bg=0x7f020003;
        public static final int com_hg6kw_merge_sdk_et_bg=0x7f020004;
        public static final int com_hg6kw_merge_sdk_ic_close=0x7f020005;
        public static final int com_hg6kw_merge_sdk_ic_login=0x7f020006;
        public static final int com_hg6kw_merge_sdk_ic_password=0x7f020007;
        public static final int com_hg6kw_merge_sdk_input_bg=0x7f020008;
        public static final int com_cyvatix_merge_sdk_update=0x7f020009;
        public static final int com_cyvatix_merge_sdk_update_close=0x7f02000a;
        public static final int icon=0x7f02000b;
        public static final int loading=0x7f02000c;
        public static final int realname=0x7f02000d;
        public static final int sdk_splash_landscape=0x7f02000e;
        public static final int sdk_splash_portrait=0x7f02000f;
        public static final int switchacc=0x7f020010;
    }
    public static final class id {
        public static final int loading=0x7f080000;
        public static final int realname_confirm=0x7f080005;
        public static final int realname_content=0x7f080004;
        public static final int realname_title=0x7f080003;
        public static final int switchAcc=0x7f080002;
        public static final int text_loading=0x7f080001;
        public static final int webview_progress=0x7f080007;
        public static final int wechat_pay_webview=0x7f080006;
        public static final int com_hg6kw_merge_sdk_can_canel=0x7f080008;
        public static final int com_hg6kw_merge_sdk_can_update=0x7f080009;
        public static final int com_hg6kw_merge_sdk_login_close=0x7f08000a;
        public static final int com_hg6kw_merge_sdk_login_et_account=0x7f08000b;
        public static final int com_hg6kw_merge_sdk_login_arrow=0x7f08000c;
        public static final int com_hg6kw_merge_sdk_login_et_password=0x7f08000d;
        public static final int com_hg6kw_merge_sdk_login_enter=0x7f08000e;
        public static final int com_hg6kw_merge_sdk_update=0x7f08000f;
    }
    public static final class layout {
        public static final int com_6kwsdk_ui_loading_phone =0x7f040000;
        public static final int com_6kwsdk_ui_realname =0x7f040001;
        public static final int com_6kwsdk_wechat_pay_web =0x7f040002;
        public static final int com_hg6kw_merge_sdk_can_update=0x7f040003;
        public static final int com_hg6kw_merge_sdk_login=0x7f040004;
        public static final int com_hg6kw_merge_sdk_update=0x7f040005;
    }
    public static final class mipmap {
        public static final int qiqu_float_logo=0x7f030000;
        public static final int qiqu_menu_bbs=0x7f030001;
        public static final int qiqu_menu_game=0x7f030002;
        public static final int qiqu_menu_gift=0x7f030003;
        public static final int qiqu_menu_logout=0x7f030004;
        public static final int qiqu_menu_news=0x7f030005;
        public static final int qiqu_menu_service=0x7f030006;
        public static final int qiqu_menu_user=0x7f030007;
    }
    public static final class string {
        public static final int app_name=0x7f070000;
    }
    public static final class xml {
        public static final int file_paths=0x7f050000;
    }
}
