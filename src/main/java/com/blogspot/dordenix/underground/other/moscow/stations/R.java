package com.blogspot.dordenix.underground.other.moscow.stations;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int button_bg=0x7f020000;
        public static final int expander_ic_maximized=0x7f020001;
        public static final int ic_btn_search=0x7f020002;
        public static final int ic_list_station_h_grey=0x7f020003;
        public static final int ic_list_station_h_red=0x7f020004;
        public static final int ic_list_station_v_grey=0x7f020005;
        public static final int ic_list_station_v_red=0x7f020006;
        public static final int icon2_plugin=0x7f020007;
        public static final int local_train_gradient=0x7f020008;
        public static final int local_trains_button_back_gradient=0x7f020009;
        public static final int separator_gradient=0x7f02000a;
        public static final int wizard_bg_gradient=0x7f02000b;
        public static final int wizard_bg_gradient2_black=0x7f02000c;
        public static final int wizard_title_gradient=0x7f02000d;
        public static final int wizard_title_gradient2=0x7f02000e;
        public static final int wizard_title_gradient3=0x7f02000f;
        public static final int wizard_title_gradient4=0x7f020010;
    }
    public static final class color {
        public static final int black=0x7f050008;
        public static final int dimColor=0x7f050007;
        public static final int disabled_grey=0x7f05000b;
        public static final int err_red=0x7f050009;
        public static final int headerTextColor=0x7f050000;
        public static final int headerTextShadowColor=0x7f050001;
        public static final int listHeaderColor=0x7f050005;
        public static final int normalTextColor=0x7f050002;
        public static final int normalTextShadowColor=0x7f050003;
        public static final int ok_green=0x7f05000c;
        public static final int screenBackgroundColor=0x7f050004;
        public static final int transparentColor=0x7f050006;
        public static final int warn_yellow=0x7f05000a;
    }
    public static final class id {
        public static final int custom_list_icon=0x7f080001;
        public static final int custom_list_row_chkbox=0x7f080003;
        public static final int custom_list_row_text=0x7f080002;
        public static final int id_custom_list_header=0x7f080000;
        public static final int id_searc_hint_hard_btn=0x7f080008;
        public static final int id_search_list_root=0x7f080006;
        public static final int id_search_station_btn=0x7f080009;
        public static final int id_search_station_list=0x7f080007;
        public static final int station_search=0x7f080005;
        public static final int webview_id=0x7f080004;
    }
    public static final class layout {
        public static final int custom_list_row=0x7f030000;
        public static final int main=0x7f030001;
        public static final int station_search=0x7f030002;
    }
    public static final class string {
        public static final int app_desc=0x7f060001;
        public static final int app_name=0x7f060000;
        public static final int no_station_scheme=0x7f060002;
        public static final int search_scr_search_btn=0x7f060007;
        public static final int soft_kb_open=0x7f060006;
        public static final int copyright_dlg_msg=0x7f060004;
        public static final int copyright_dlg_title=0x7f060003;
        public static final int copyright_dlg_ok=0x7f060005;
    }
    public static final class style {
        public static final int CustomSettingsScreen=0x7f070015;
        public static final int CustomTitleBackground=0x7f070003;
        public static final int CustomTitleBackground2=0x7f070005;
        public static final int CustomTitleBackground3=0x7f070007;
        public static final int CustomTitleBackground4=0x7f07000a;
        public static final int CustomTitleBackground5=0x7f07000b;
        public static final int CustomTitleBar=0x7f070002;
        public static final int CustomTitleBar2=0x7f070004;
        public static final int CustomTitleBar3=0x7f070006;
        public static final int CustomTitleBar4=0x7f070008;
        public static final int CustomTitleBar5=0x7f070009;
        public static final int HeaderText=0x7f07000e;
        public static final int HelpScreen=0x7f070000;
        public static final int NormalText=0x7f070010;
        public static final int TextSeporator=0x7f07000f;
        public static final int WizardButton=0x7f070011;
        public static final int WizardButtonBar=0x7f07000c;
        public static final int WizardButtonBar2=0x7f07000d;
        public static final int WizardEmptyList=0x7f070014;
        public static final int WizardList=0x7f070013;
        public static final int WizardListLayout=0x7f070012;
        public static final int WizardScreen=0x7f070001;
    }
    public static final class xml {
        public static final int moscow=0x7f040000;
    }
}
