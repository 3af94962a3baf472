package a.plush.aplusconference;

public final class R {
    public static final class array {
        public static final int spinnerItems=0x7f060000;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int black=0x7f040004;
        public static final int footer_color=0x7f040008;
        public static final int header_btn_color_afterclick=0x7f040006;
        public static final int header_btn_color_afterclick_deep=0x7f040007;
        public static final int header_color=0x7f040005;
        public static final int help_border_color_code=0x7f04000e;
        public static final int help_border_color_code1=0x7f04000f;
        public static final int help_bottom_color_code=0x7f04000d;
        public static final int help_top_color_code=0x7f04000c;
        public static final int line_color=0x7f040009;
        public static final int opaque_red=0x7f040000;
        public static final int orange=0x7f040011;
        public static final int splashscreen_background=0x7f040002;
        public static final int textcolor=0x7f040010;
        public static final int translucent_red=0x7f040001;
        public static final int viewprofile_deep_color=0x7f04000b;
        public static final int viewprofile_light_color=0x7f04000a;
        public static final int white=0x7f040003;
    }
    public static final class drawable {
        public static final int arrow=0x7f020000;
        public static final int b1=0x7f020001;
        public static final int b2=0x7f020002;
        public static final int back=0x7f020003;
        public static final int back_button=0x7f020004;
        public static final int back_icon=0x7f020005;
        public static final int blue_button=0x7f020006;
        public static final int calender=0x7f020007;
        public static final int call=0x7f020008;
        public static final int call_hover=0x7f020009;
        public static final int conference_list_bg_selector=0x7f02000a;
        public static final int conference_list_bg_selector1=0x7f02000b;
        public static final int contact=0x7f02000c;
        public static final int contact_hover=0x7f02000d;
        public static final int date=0x7f02000e;
        public static final int delete=0x7f02000f;
        public static final int delete11=0x7f020010;
        public static final int delete2=0x7f020011;
        public static final int delete_hover=0x7f020012;
        public static final int dropdown=0x7f020013;
        public static final int edit=0x7f020014;
        public static final int edit_hover=0x7f020015;
        public static final int exit=0x7f020016;
        public static final int exit_hover=0x7f020017;
        public static final int gradient_bg=0x7f020018;
        public static final int gradient_bg_hover=0x7f020019;
        public static final int help=0x7f02001a;
        public static final int help_hover=0x7f02001b;
        public static final int home=0x7f02001c;
        public static final int home_hover=0x7f02001d;
        public static final int ic_launcher=0x7f02001e;
        public static final int info=0x7f02001f;
        public static final int info_hover=0x7f020020;
        public static final int input=0x7f020021;
        public static final int logo=0x7f020022;
        public static final int logo_noti=0x7f020023;
        public static final int logo_splash=0x7f020024;
        public static final int orange_button=0x7f020025;
        public static final int plus=0x7f020026;
        public static final int plus_icon=0x7f020027;
        public static final int rightborder=0x7f020028;
        public static final int tablecell_border=0x7f020029;
        public static final int time=0x7f02002a;
        public static final int toggle_off=0x7f02002b;
        public static final int toggle_on=0x7f02002c;
        public static final int toggle_selector=0x7f02002d;
        public static final int view=0x7f02002e;
        public static final int view11=0x7f02002f;
        public static final int view_hover=0x7f020030;
    }
    public static final class id {
        public static final int Changepassword_for_Tag_Relative=0x7f080001;
        public static final int Changepassword_for_Tag_Relative11=0x7f08001b;
        public static final int Dashboard_Relative=0x7f08001a;
        public static final int add_new_coference=0x7f08002b;
        public static final int addparticipaint_btn=0x7f080013;
        public static final int addparticipant_relative=0x7f080014;
        public static final int backbutton_imgview=0x7f080000;
        public static final int bookevent_row_relative=0x7f08002e;
        public static final int button1=0x7f08003f;
        public static final int code_txt=0x7f080035;
        public static final int conference_date_txt=0x7f080041;
        public static final int conference_duration_txt=0x7f080043;
        public static final int conference_listrow_relative=0x7f080016;
        public static final int conference_listview=0x7f08003c;
        public static final int conference_member_txt=0x7f080044;
        public static final int conference_name_edt=0x7f080004;
        public static final int conference_name_txt=0x7f080003;
        public static final int conference_number_txt=0x7f080017;
        public static final int conference_passcode_txt=0x7f080019;
        public static final int conference_time_txt=0x7f080042;
        public static final int conference_txt=0x7f080038;
        public static final int contact=0x7f080024;
        public static final int date_edt=0x7f08000a;
        public static final int date_imgbtn=0x7f08000b;
        public static final int date_time_txt=0x7f080009;
        public static final int delay_insec_spinner=0x7f08000f;
        public static final int delay_insec_txt=0x7f08000e;
        public static final int delete_txt=0x7f080028;
        public static final int description_txt=0x7f080036;
        public static final int editText1=0x7f080002;
        public static final int edit_txt=0x7f080027;
        public static final int email_id_txt=0x7f080020;
        public static final int email_txt=0x7f08001f;
        public static final int exit=0x7f080025;
        public static final int host_txt=0x7f080012;
        public static final int imageView1=0x7f080040;
        public static final int info=0x7f080023;
        public static final int information_listview=0x7f080039;
        public static final int join_Relative11=0x7f08003b;
        public static final int join_new_conference=0x7f08002c;
        public static final int joinconference_txt=0x7f080021;
        public static final int joinconference_txt_home=0x7f080022;
        public static final int moderator_txt=0x7f080037;
        public static final int modify_conference=0x7f08002d;
        public static final int name_est=0x7f08003d;
        public static final int new_txt=0x7f08003a;
        public static final int participaint_txt=0x7f080010;
        public static final int passcode_edt=0x7f080008;
        public static final int passcode_txt=0x7f080007;
        public static final int phone_edt=0x7f08003e;
        public static final int phoneno_edt=0x7f080006;
        public static final int phoneno_txt=0x7f080005;
        public static final int phoneno_txt2=0x7f08001d;
        public static final int phonenumber_data_txt=0x7f08001c;
        public static final int phonenumber_data_txt2=0x7f08001e;
        public static final int save_btn=0x7f080015;
        public static final int startcall_txt=0x7f080029;
        public static final int textView1=0x7f08002a;
        public static final int time_edt=0x7f08000c;
        public static final int time_imgbtn=0x7f08000d;
        public static final int toggleButton1=0x7f080011;
        public static final int v1=0x7f080018;
        public static final int view_txt=0x7f080026;
        public static final int viewprofile_row_details_img=0x7f080034;
        public static final int viewprofile_row_details_txt=0x7f080033;
        public static final int viewprofile_row_tagname_txt=0x7f08002f;
        public static final int viewprofile_row_view1=0x7f080030;
        public static final int viewprofile_row_view2=0x7f080032;
        public static final int viewprofile_row_view_txt=0x7f080031;
    }
    public static final class layout {
        public static final int addnew_conference=0x7f030000;
        public static final int addnew_conference_copy=0x7f030001;
        public static final int callnow_conference=0x7f030002;
        public static final int conference_list_row=0x7f030003;
        public static final int contactpage=0x7f030004;
        public static final int edit_conference=0x7f030005;
        public static final int footertab=0x7f030006;
        public static final int footertab_next=0x7f030007;
        public static final int help=0x7f030008;
        public static final int home_activity=0x7f030009;
        public static final int home_activity_copy=0x7f03000a;
        public static final int info_row_listview=0x7f03000b;
        public static final int info_table_row_data=0x7f03000c;
        public static final int information=0x7f03000d;
        public static final int join_conference_now=0x7f03000e;
        public static final int modify_conference=0x7f03000f;
        public static final int participaintname=0x7f030010;
        public static final int splash_screen=0x7f030011;
        public static final int view_conference=0x7f030012;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
        public static final int email_id=0x7f050006;
        public static final int hello_world=0x7f050001;
        public static final int help=0x7f050007;
        public static final int international_phone_number=0x7f050003;
        public static final int phone_number_one=0x7f050004;
        public static final int phone_number_two=0x7f050005;
        public static final int tollfree_phone_number=0x7f050002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070002;
        public static final int AppTheme=0x7f070001;
        public static final int app_them=0x7f070000;
    }
}
