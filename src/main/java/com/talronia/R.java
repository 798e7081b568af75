package com.talronia;

public final class R {
  private R() {}

  public static final class bool {
    private bool() {}

    public static int has_firebase=0x7f050006;
  }

  public static final class color {
    private color() {}

    public static int splash_background=0x7f060322;
  }

  public static final class drawable {
    private drawable() {}

    public static int app_assets_images_discover=0x7f080079;
    public static int app_assets_images_fans=0x7f08007a;
    public static int app_assets_images_informationcircle=0x7f08007b;
    public static int app_assets_images_lightningbolt=0x7f08007c;
    public static int app_assets_images_liveindicator=0x7f08007d;
    public static int app_assets_images_liveladdertable=0x7f08007e;
    public static int app_assets_images_liveladdertabletablet=0x7f08007f;
    public static int app_assets_images_play=0x7f080080;
    public static int app_assets_images_playerfallback=0x7f080081;
    public static int app_assets_images_playerstatebg=0x7f080082;
    public static int app_assets_images_positiondown=0x7f080083;
    public static int app_assets_images_positionup=0x7f080084;
    public static int app_assets_images_pushnotification=0x7f080085;
    public static int app_assets_images_selector=0x7f080086;
    public static int app_assets_images_selectordown=0x7f080087;
    public static int app_assets_images_selectorup=0x7f080088;
    public static int app_assets_images_shieldnotch=0x7f080089;
    public static int app_assets_images_splash=0x7f08008a;
    public static int ic_onesignal_large_icon_default=0x7f080117;
    public static int ic_stat_onesignal_default=0x7f08011a;
    public static int launch_background=0x7f08011c;
    public static int node_modules_reactnavigation_elements_src_assets_backicon=0x7f0801a6;
    public static int node_modules_reactnavigation_elements_src_assets_backiconmask=0x7f0801a7;
    public static int node_modules_storybook_addonondevicecontrols_dist_components_colorpicker_resources_colorcircle=0x7f0801a8;
    public static int node_modules_storybook_addonondevicecontrols_dist_components_colorpicker_resources_hsv_triangle_mask=0x7f0801a9;
    public static int rn_edit_text_material=0x7f0801b8;
  }

  public static final class integer {
    private integer() {}

    public static int react_native_dev_server_port=0x7f0b0045;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher=0x7f100000;
    public static int ic_launcher_round=0x7f100001;
  }

  public static final class string {
    private string() {}

    public static int HAS_FIREBASE=0x7f130000;
    public static int NRL_AD_URL=0x7f130001;
    public static int NRL_API_BASE_URL=0x7f130002;
    public static int NRL_API_ENDPOINT=0x7f130003;
    public static int NRL_APP_AUTH_ID=0x7f130004;
    public static int NRL_APP_BUNDLE_ID=0x7f130005;
    public static int NRL_APP_SHORT_NAME=0x7f130006;
    public static int NRL_APP_STORE_URL=0x7f130007;
    public static int NRL_APP_TYPE=0x7f130008;
    public static int NRL_CACHE_BURST=0x7f130009;
    public static int NRL_FIREBASE_APP_SECRET=0x7f13000a;
    public static int NRL_NATIVE_VERSION=0x7f13000b;
    public static int NRL_ONESIGNAL_APP_SECRET=0x7f13000c;
    public static int NRL_VERSION=0x7f13000d;
    public static int app_name=0x7f13002b;
    public static int bitmovin_analytics_key=0x7f13002e;
    public static int bitmovin_player_key=0x7f130030;
    public static int default_web_client_id=0x7f1300a9;
    public static int firebase_database_url=0x7f1300d6;
    public static int gcm_defaultSenderId=0x7f1300d8;
    public static int google_api_key=0x7f1300dc;
    public static int google_app_id=0x7f1300dd;
    public static int google_crash_reporting_api_key=0x7f1300de;
    public static int google_storage_bucket=0x7f1300df;
    public static int onesignal_notification_accent_color=0x7f130172;
    public static int project_id=0x7f130187;
  }

  public static final class style {
    private style() {}

    public static int AppTheme=0x7f14000d;
  }

  public static final class xml {
    private xml() {}

    public static int network_security_config=0x7f160004;
  }
}
