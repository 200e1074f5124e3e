package jp.ne.ralrinor.android.rolling1.free;

public final class R {
    public static final class anim {
        public static final int blink=0x7f040000;
        public static final int bounce=0x7f040001;
        public static final int bounce_out=0x7f040002;
        public static final int fade_in=0x7f040003;
        public static final int fade_out=0x7f040004;
        public static final int fadein=0x7f040005;
        public static final int fadeout=0x7f040006;
        public static final int flip=0x7f040007;
        public static final int move=0x7f040008;
        public static final int scale_down=0x7f040009;
        public static final int scale_up=0x7f04000a;
        public static final int slidefrombottom_down=0x7f04000b;
        public static final int slidefrombottom_up=0x7f04000c;
        public static final int slidefromtop_down=0x7f04000d;
        public static final int slidefromtop_up=0x7f04000e;
        public static final int together=0x7f04000f;
        public static final int zoom_in=0x7f040010;
        public static final int zoom_out=0x7f040011;
    }
    public static final class attr {
        public static final int AAMSZ=0x7f010014;
        public static final int ADDEDPARAMS=0x7f010018;
        public static final int ADSERVER=0x7f010011;
        public static final int AREA=0x7f010013;
        public static final int CPC=0x7f010015;
        public static final int ROTATION_INTERVAL=0x7f010017;
        public static final int ROTATION_NUM=0x7f010016;
        public static final int SITE=0x7f010012;
        public static final int adSize=0x7f010000;
        public static final int adSizes=0x7f010001;
        public static final int adUnitId=0x7f010002;
        public static final int cameraBearing=0x7f010004;
        public static final int cameraTargetLat=0x7f010005;
        public static final int cameraTargetLng=0x7f010006;
        public static final int cameraTilt=0x7f010007;
        public static final int cameraZoom=0x7f010008;
        public static final int uiCompass=0x7f010009;
        public static final int uiRotateGestures=0x7f01000a;
        public static final int uiScrollGestures=0x7f01000b;
        public static final int uiTiltGestures=0x7f01000c;
        public static final int uiZoomControls=0x7f01000d;
        public static final int uiZoomGestures=0x7f01000e;
        public static final int useViewLifecycle=0x7f01000f;
        public static final int zOrderOnTop=0x7f010010;
        public static final int mapType=0x7f010003;
    }
    public static final class color {
        public static final int common_action_bar_splitter=0x7f090009;
        public static final int common_signin_btn_dark_text_default=0x7f090000;
        public static final int common_signin_btn_dark_text_disabled=0x7f090002;
        public static final int common_signin_btn_dark_text_focused=0x7f090003;
        public static final int common_signin_btn_dark_text_pressed=0x7f090001;
        public static final int common_signin_btn_default_background=0x7f090008;
        public static final int common_signin_btn_light_text_default=0x7f090004;
        public static final int common_signin_btn_light_text_disabled=0x7f090006;
        public static final int common_signin_btn_light_text_focused=0x7f090007;
        public static final int common_signin_btn_light_text_pressed=0x7f090005;
        public static final int common_signin_btn_text_dark=0x7f09000a;
        public static final int common_signin_btn_text_light=0x7f09000b;
    }
    public static final class dimen {
        public static final int padding_large=0x7f060002;
        public static final int padding_medium=0x7f060001;
        public static final int padding_small=0x7f060000;
    }
    public static final class drawable {
        public static final int atechbanner01=0x7f020000;
        public static final int atechbanner01e=0x7f020001;
        public static final int atechbanner02=0x7f020002;
        public static final int atechbanner02e=0x7f020003;
        public static final int ball=0x7f020004;
        public static final int bar1=0x7f020005;
        public static final int bar2=0x7f020006;
        public static final int bar3=0x7f020007;
        public static final int bar4=0x7f020008;
        public static final int bar5=0x7f020009;
        public static final int bara=0x7f02000a;
        public static final int barb=0x7f02000b;
        public static final int barc=0x7f02000c;
        public static final int bard_e=0x7f02000d;
        public static final int barf=0x7f02000e;
        public static final int barg_h=0x7f02000f;
        public static final int bari=0x7f020010;
        public static final int barj=0x7f020011;
        public static final int btn_apps=0x7f020012;
        public static final int btn_apps_e=0x7f020013;
        public static final int btn_blue=0x7f020014;
        public static final int btn_green=0x7f020015;
        public static final int btn_off=0x7f020016;
        public static final int btn_on=0x7f020017;
        public static final int btn_play=0x7f020018;
        public static final int btn_play_e=0x7f020019;
        public static final int btn_red=0x7f02001a;
        public static final int btn_return=0x7f02001b;
        public static final int btn_txt_blue=0x7f02001c;
        public static final int btn_txt_blue_e=0x7f02001d;
        public static final int btn_txt_blue_off=0x7f02001e;
        public static final int btn_txt_blue_off_e=0x7f02001f;
        public static final int btn_txt_blue_on=0x7f020020;
        public static final int btn_txt_blue_on_e=0x7f020021;
        public static final int btn_txt_green=0x7f020022;
        public static final int btn_txt_green_e=0x7f020023;
        public static final int btn_txt_green_off=0x7f020024;
        public static final int btn_txt_green_off_e=0x7f020025;
        public static final int btn_txt_green_on=0x7f020026;
        public static final int btn_txt_green_on_e=0x7f020027;
        public static final int btn_txt_red=0x7f020028;
        public static final int btn_txt_red_e=0x7f020029;
        public static final int btn_txt_red_off=0x7f02002a;
        public static final int btn_txt_red_off_e=0x7f02002b;
        public static final int btn_txt_red_on=0x7f02002c;
        public static final int btn_txt_red_on_e=0x7f02002d;
        public static final int btn_txt_yellow_off=0x7f02002e;
        public static final int btn_txt_yellow_off_e=0x7f02002f;
        public static final int btn_txt_yellow_on=0x7f020030;
        public static final int btn_txt_yellow_on_e=0x7f020031;
        public static final int btn_voice=0x7f020032;
        public static final int btn_voice_e=0x7f020033;
        public static final int common_signin_btn_icon_dark=0x7f020034;
        public static final int common_signin_btn_icon_disabled_dark=0x7f020035;
        public static final int common_signin_btn_icon_disabled_focus_dark=0x7f020036;
        public static final int common_signin_btn_icon_disabled_focus_light=0x7f020037;
        public static final int common_signin_btn_icon_disabled_light=0x7f020038;
        public static final int common_signin_btn_icon_focus_dark=0x7f020039;
        public static final int common_signin_btn_icon_focus_light=0x7f02003a;
        public static final int common_signin_btn_icon_light=0x7f02003b;
        public static final int common_signin_btn_icon_normal_dark=0x7f02003c;
        public static final int common_signin_btn_icon_normal_light=0x7f02003d;
        public static final int common_signin_btn_icon_pressed_dark=0x7f02003e;
        public static final int common_signin_btn_icon_pressed_light=0x7f02003f;
        public static final int common_signin_btn_text_dark=0x7f020040;
        public static final int common_signin_btn_text_disabled_dark=0x7f020041;
        public static final int common_signin_btn_text_disabled_focus_dark=0x7f020042;
        public static final int common_signin_btn_text_disabled_focus_light=0x7f020043;
        public static final int common_signin_btn_text_disabled_light=0x7f020044;
        public static final int common_signin_btn_text_focus_dark=0x7f020045;
        public static final int common_signin_btn_text_focus_light=0x7f020046;
        public static final int common_signin_btn_text_light=0x7f020047;
        public static final int common_signin_btn_text_normal_dark=0x7f020048;
        public static final int common_signin_btn_text_normal_light=0x7f020049;
        public static final int common_signin_btn_text_pressed_dark=0x7f02004a;
        public static final int common_signin_btn_text_pressed_light=0x7f02004b;
        public static final int fan1_0=0x7f02004c;
        public static final int fan1_1=0x7f02004d;
        public static final int fan2_0=0x7f02004e;
        public static final int fan2_1=0x7f02004f;
        public static final int ic_action_search=0x7f020050;
        public static final int ic_launcher=0x7f020051;
        public static final int ic_plusone_medium_off_client=0x7f020052;
        public static final int ic_plusone_small_off_client=0x7f020053;
        public static final int ic_plusone_standard_off_client=0x7f020054;
        public static final int ic_plusone_tall_off_client=0x7f020055;
        public static final int icon=0x7f020056;
        public static final int logo=0x7f020057;
        public static final int title=0x7f020058;
        public static final int title_e=0x7f020059;
        public static final int title_sub=0x7f02005a;
        public static final int title_sub_e=0x7f02005b;
        public static final int title_wheel=0x7f02005c;
        public static final int wheel1=0x7f02005d;
        public static final int wheel2=0x7f02005e;
        public static final int wheel2_on=0x7f02005f;
    }
    public static final class id {
        public static final int Button01=0x7f0a0010;
        public static final int ScrollView01=0x7f0a000f;
        public static final int adView=0x7f0a000b;
        public static final int ads=0x7f0a000a;
        public static final int adview=0x7f0a000e;
        public static final int amoAdView=0x7f0a000c;
        public static final int button300x250=0x7f0a0005;
        public static final int button480x480=0x7f0a0006;
        public static final int gmoAdView=0x7f0a000d;
        public static final int hybrid=0x7f0a0004;
        public static final int id_ll=0x7f0a0007;
        public static final int id_llb=0x7f0a0008;
        public static final int id_llf=0x7f0a0009;
        public static final int menu_settings=0x7f0a0011;
        public static final int none=0x7f0a0000;
        public static final int normal=0x7f0a0001;
        public static final int satellite=0x7f0a0002;
        public static final int terrain=0x7f0a0003;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f0b0000;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int ad=0x7f030001;
        public static final int ads_adlantisview=0x7f030002;
        public static final int ads_amoadview=0x7f030003;
        public static final int ads_gmoview=0x7f030004;
        public static final int ads_microadview=0x7f030005;
        public static final int ads_nendview=0x7f030006;
        public static final int ads_sproutview=0x7f030007;
        public static final int help=0x7f030008;
    }
    public static final class menu {
        public static final int activity_main=0x7f0c0000;
    }
    public static final class raw {
        public static final int add=0x7f050000;
        public static final int helveticabold=0x7f050001;
        public static final int koke=0x7f050002;
    }
    public static final class string {
        public static final int Lang=0x7f07001e;
        public static final int MAIN_MENU1=0x7f070023;
        public static final int MAIN_MENU2=0x7f070024;
        public static final int MAIN_MENU3=0x7f070025;
        public static final int MAIN_MENU4=0x7f070026;
        public static final int TITLE_MENU1=0x7f07001f;
        public static final int TITLE_MENU2=0x7f070020;
        public static final int TITLE_MENU3_OFF=0x7f070022;
        public static final int TITLE_MENU3_ON=0x7f070021;
        public static final int TITLE_TOAST1_OFF=0x7f070028;
        public static final int TITLE_TOAST1_ON=0x7f070027;
        public static final int app_name=0x7f070000;
        public static final int auth_client_needs_enabling_title=0x7f070019;
        public static final int auth_client_needs_installation_title=0x7f07001a;
        public static final int auth_client_needs_update_title=0x7f07001b;
        public static final int auth_client_play_services_err_notification_msg=0x7f07001c;
        public static final int auth_client_requested_by_msg=0x7f07001d;
        public static final int auth_client_using_bad_version_title=0x7f070018;
        public static final int common_google_play_services_enable_button=0x7f07000a;
        public static final int common_google_play_services_enable_text=0x7f070009;
        public static final int common_google_play_services_enable_title=0x7f070008;
        public static final int common_google_play_services_install_button=0x7f070007;
        public static final int common_google_play_services_install_text_phone=0x7f070005;
        public static final int common_google_play_services_install_text_tablet=0x7f070006;
        public static final int common_google_play_services_install_title=0x7f070004;
        public static final int common_google_play_services_invalid_account_text=0x7f070010;
        public static final int common_google_play_services_invalid_account_title=0x7f07000f;
        public static final int common_google_play_services_network_error_text=0x7f07000e;
        public static final int common_google_play_services_network_error_title=0x7f07000d;
        public static final int common_google_play_services_unknown_issue=0x7f070011;
        public static final int common_google_play_services_unsupported_date_text=0x7f070014;
        public static final int common_google_play_services_unsupported_text=0x7f070013;
        public static final int common_google_play_services_unsupported_title=0x7f070012;
        public static final int common_google_play_services_update_button=0x7f070015;
        public static final int common_google_play_services_update_text=0x7f07000c;
        public static final int common_google_play_services_update_title=0x7f07000b;
        public static final int common_signin_button_text=0x7f070016;
        public static final int common_signin_button_text_long=0x7f070017;
        public static final int hello_world=0x7f070001;
        public static final int helpbody=0x7f070029;
        public static final int menu_settings=0x7f070002;
        public static final int title_activity_main=0x7f070003;
    }
    public static final class style {
        public static final int AppTheme=0x7f080000;
        public static final int FadeDialogAnimation=0x7f080003;
        public static final int PauseDialog=0x7f080001;
        public static final int PauseDialogAnimation=0x7f080002;
        public static final int SlidefromBottomDialogAnimation=0x7f080005;
        public static final int SlidefromTopDialogAnimation=0x7f080004;
    }
    public static final class styleable {
        public static final int[] AdsAttrs = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] MapAttrs = {
            0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008,
            0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e,
            0x7f01000f, 0x7f010010
        };
        public static final int MapAttrs_cameraBearing = 1;
        public static final int MapAttrs_cameraTargetLat = 2;
        public static final int MapAttrs_cameraTargetLng = 3;
        public static final int MapAttrs_cameraTilt = 4;
        public static final int MapAttrs_cameraZoom = 5;
        public static final int MapAttrs_mapType = 0;
        public static final int MapAttrs_uiCompass = 6;
        public static final int MapAttrs_uiRotateGestures = 7;
        public static final int MapAttrs_uiScrollGestures = 8;
        public static final int MapAttrs_uiTiltGestures = 9;
        public static final int MapAttrs_uiZoomControls = 10;
        public static final int MapAttrs_uiZoomGestures = 11;
        public static final int MapAttrs_useViewLifecycle = 12;
        public static final int MapAttrs_zOrderOnTop = 13;
        public static final int[] jp_co_dac_smarti_android = {
            0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016,
            0x7f010017, 0x7f010018
        };
        public static final int jp_co_dac_smarti_android_AAMSZ = 3;
        public static final int jp_co_dac_smarti_android_ADDEDPARAMS = 7;
        public static final int jp_co_dac_smarti_android_ADSERVER = 0;
        public static final int jp_co_dac_smarti_android_AREA = 2;
        public static final int jp_co_dac_smarti_android_CPC = 4;
        public static final int jp_co_dac_smarti_android_ROTATION_INTERVAL = 6;
        public static final int jp_co_dac_smarti_android_ROTATION_NUM = 5;
        public static final int jp_co_dac_smarti_android_SITE = 1;
    }
}
