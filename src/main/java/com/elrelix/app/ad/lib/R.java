package com.elrelix.app.ad.lib;

public final class R {
  private R() {}
  public static final class dimen {
    public static final int policy_dialog_content_size=0x7f040016;
    public static final int policy_dialog_title_size=0x7f040017;
    private dimen() {}
  }
  public static final class drawable {
    public static final int game_advice=0x7f050006;
    private drawable() {}
  }
  public static final class id {
    public static final int copyright_declare_view=0x7f06003d;
    public static final int message=0x7f06004d;
    public static final int no=0x7f06004e;
    public static final int policyDetail=0x7f060054;
    public static final int privacy_policy_cancel=0x7f060055;
    public static final int privacy_policy_confirm=0x7f060056;
    public static final int privacy_policy_content=0x7f060057;
    public static final int privacy_policy_explain=0x7f060058;
    public static final int splash_root=0x7f06005c;
    public static final int tv_back=0x7f0600f9;
    public static final int tv_title=0x7f0600fa;
    public static final int yes=0x7f0600fb;
    private id() {}
  }
  public static final class layout {
    public static final int common_dialog_layout=0x7f080001;
    public static final int layout_loading=0x7f080003;
    public static final int layout_splash=0x7f080004;
    public static final int policy_detail_view=0x7f080014;
    public static final int privacy_policy_view=0x7f080015;
    private layout() {}
  }
  public static final class mipmap {
    public static final int privacy_dialog_back=0x7f090001;
    private mipmap() {}
  }
  public static final class string {
    public static final int agree_button_text=0x7f0a0000;
    public static final int app_name=0x7f0a0001;
    public static final int cancle_exit_game=0x7f0a0029;
    public static final int copyright_declare=0x7f0a002a;
    public static final int disagree_button_text=0x7f0a002b;
    public static final int exit_game=0x7f0a002d;
    public static final int exit_game_hint=0x7f0a002e;
    public static final int exit_hint=0x7f0a002f;
    public static final int next_time=0x7f0a0032;
    public static final int no_permission_hint=0x7f0a0033;
    public static final int open_permission=0x7f0a0034;
    public static final int policy_dialog_content=0x7f0a0036;
    public static final int policy_dialog_explain=0x7f0a0037;
    public static final int policy_dialog_title=0x7f0a0038;
    public static final int policy_detail_title=0x7f0a0035;
    public static final int privacy_policy=0x7f0a0039;
    public static final int read_phone_status_info=0x7f0a003a;
    private string() {}
  }
  public static final class style {
    public static final int Theme_AppStartLoadTranslucent=0x7f0b000a;
    public static final int game=0x7f0b0014;
    private style() {}
  }
}
