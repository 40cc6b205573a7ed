package com.elrilio.bartender;

public final class R {

    public static final class anim {

        public static final int fade_in = 0x7f040000;

        public static final int gide = 0x7f040001;

        public static final int in_lefttoright = 0x7f040002;

        public static final int loading = 0x7f040003;

        public static final int out_righttoleft = 0x7f040004;

        public static final int push_bottom_in_1 = 0x7f040005;

        public static final int push_left_in = 0x7f040006;

        public static final int push_left_out = 0x7f040007;

        public static final int push_right_in = 0x7f040008;

        public static final int push_right_out = 0x7f040009;

        public static final int tran_enter = 0x7f04000a;

        public static final int tran_exit = 0x7f04000b;
    }

    public static final class array {

        public static final int fileEndingAudio = 0x7f080002;

        public static final int fileEndingExcel = 0x7f080008;

        public static final int fileEndingImage = 0x7f080001;

        public static final int fileEndingPPT = 0x7f080009;

        public static final int fileEndingPackage = 0x7f080004;

        public static final int fileEndingPdf = 0x7f08000a;

        public static final int fileEndingText = 0x7f080006;

        public static final int fileEndingVideo = 0x7f080003;

        public static final int fileEndingWebText = 0x7f080005;

        public static final int fileEndingWord = 0x7f080007;

        public static final int input_type = 0x7f080000;

        public static final int statelist = 0x7f08000b;
    }

    public static final class attr {

        public static final int behindOffset = 0x7f01001a;

        public static final int behindScrollScale = 0x7f01001c;

        public static final int behindWidth = 0x7f01001b;

        public static final int fadeDegree = 0x7f010022;

        public static final int fadeEnabled = 0x7f010021;

        public static final int mode = 0x7f010017;

        public static final int sectionListView_listItemBackground = 0x7f010016;

        public static final int sectionListView_listItemPadding = 0x7f010015;

        public static final int sectionListView_listTextViewPadding = 0x7f010012;

        public static final int sectionListView_listTextViewTextColor = 0x7f010013;

        public static final int sectionListView_listTextViewTextSize = 0x7f010014;

        public static final int sectionListView_sectionItemBackground = 0x7f010011;

        public static final int sectionListView_sectionItemPadding = 0x7f010010;

        public static final int sectionListView_sectionTextViewPadding = 0x7f01000d;

        public static final int sectionListView_sectionTextViewTextColor = 0x7f01000e;

        public static final int sectionListView_sectionTextViewTextSize = 0x7f01000f;

        public static final int selectorDrawable = 0x7f010024;

        public static final int selectorEnabled = 0x7f010023;

        public static final int shadowDrawable = 0x7f01001f;

        public static final int shadowWidth = 0x7f010020;

        public static final int siArrowPosition = 0x7f010000;

        public static final int siBorderAlpha = 0x7f010007;

        public static final int siBorderColor = 0x7f010005;

        public static final int siBorderType = 0x7f010001;

        public static final int siBorderWidth = 0x7f010006;

        public static final int siForeground = 0x7f010008;

        public static final int siRadius = 0x7f010009;

        public static final int siShape = 0x7f01000b;

        public static final int siSquare = 0x7f010004;

        public static final int siStrokeCap = 0x7f010002;

        public static final int siStrokeJoin = 0x7f010003;

        public static final int siStrokeMiter = 0x7f01000c;

        public static final int siTriangleHeight = 0x7f01000a;

        public static final int touchModeAbove = 0x7f01001d;

        public static final int touchModeBehind = 0x7f01001e;

        public static final int viewAbove = 0x7f010018;

        public static final int viewBehind = 0x7f010019;
    }

    public static final class color {

        public static final int ButtonBackgroundColor1 = 0x7f09000b;

        public static final int ButtonBackgroundColor2 = 0x7f09000c;

        public static final int ButtonBackgroundColor3 = 0x7f09000d;

        public static final int ButtonBackgroundColor4 = 0x7f09000e;

        public static final int ListBackgroundColor = 0x7f09000a;

        public static final int aliceblue = 0x7f09003c;

        public static final int antiquewhite = 0x7f090032;

        public static final int aqua = 0x7f090090;

        public static final int aquamarine = 0x7f090072;

        public static final int azure = 0x7f09003a;

        public static final int beige = 0x7f090037;

        public static final int bisque = 0x7f09001d;

        public static final int black = 0x7f09009f;

        public static final int blanchedalmond = 0x7f09001b;

        public static final int blue = 0x7f09009b;

        public static final int blueviolet = 0x7f09006b;

        public static final int brown = 0x7f090060;

        public static final int burlywood = 0x7f090044;

        public static final int cadetblue = 0x7f09007f;

        public static final int chartreuse = 0x7f090073;

        public static final int chocolate = 0x7f09004f;

        public static final int coral = 0x7f090027;

        public static final int cornflowerblue = 0x7f09007e;

        public static final int cornsilk = 0x7f090017;

        public static final int crimson = 0x7f090047;

        public static final int cyan = 0x7f090091;

        public static final int darkblue = 0x7f09009d;

        public static final int darkcyan = 0x7f090097;

        public static final int darkgoldenrod = 0x7f090057;

        public static final int darkgray = 0x7f09005e;

        public static final int darkgreen = 0x7f09009a;

        public static final int darkgrey = 0x7f09005f;

        public static final int darkkhaki = 0x7f090054;

        public static final int darkmagenta = 0x7f090069;

        public static final int darkolivegreen = 0x7f090080;

        public static final int darkorange = 0x7f090026;

        public static final int darkorchid = 0x7f090062;

        public static final int darkred = 0x7f09006a;

        public static final int darksalmon = 0x7f090041;

        public static final int darkseagreen = 0x7f090067;

        public static final int darkslateblue = 0x7f090083;

        public static final int darkslategray = 0x7f090089;

        public static final int darkslategrey = 0x7f09008a;

        public static final int darkturquoise = 0x7f090095;

        public static final int darkviolet = 0x7f090064;

        public static final int deeppink = 0x7f09002b;

        public static final int deepskyblue = 0x7f090096;

        public static final int dimgray = 0x7f09007c;

        public static final int dodgerblue = 0x7f09008e;

        public static final int firebrick = 0x7f090058;

        public static final int floralwhite = 0x7f090015;

        public static final int forestgreen = 0x7f09008c;

        public static final int fuchsia = 0x7f09002c;

        public static final int gainsboro = 0x7f090046;

        public static final int ghostwhite = 0x7f090034;

        public static final int gold = 0x7f090021;

        public static final int goldenrod = 0x7f090049;

        public static final int gray = 0x7f09006e;

        public static final int green = 0x7f090099;

        public static final int greenyellow = 0x7f09005c;

        public static final int honeydew = 0x7f09003b;

        public static final int hotpink = 0x7f090028;

        public static final int indianred = 0x7f090051;

        public static final int indigo = 0x7f090081;

        public static final int ivory = 0x7f090011;

        public static final int khaki = 0x7f09003d;

        public static final int lavender = 0x7f090042;

        public static final int lavenderblush = 0x7f090019;

        public static final int lawngreen = 0x7f090074;

        public static final int lemonchiffon = 0x7f090016;

        public static final int lightblue = 0x7f09005d;

        public static final int lightcoral = 0x7f09003e;

        public static final int lightcyan = 0x7f090043;

        public static final int lightgoldenrodyellow = 0x7f090030;

        public static final int lightgray = 0x7f09004c;

        public static final int lightgreen = 0x7f090066;

        public static final int lightgrey = 0x7f09004d;

        public static final int lightpink = 0x7f090023;

        public static final int lightsalmon = 0x7f090025;

        public static final int lightseagreen = 0x7f09008d;

        public static final int lightskyblue = 0x7f09006c;

        public static final int lightslategray = 0x7f090076;

        public static final int lightslategrey = 0x7f090077;

        public static final int lightsteelblue = 0x7f09005a;

        public static final int lightyellow = 0x7f090012;

        public static final int lime = 0x7f090093;

        public static final int limegreen = 0x7f090088;

        public static final int linen = 0x7f090031;

        public static final int listview_text_color = 0x7f090008;

        public static final int listview_title_color = 0x7f090007;

        public static final int listviewlayout_text_color1 = 0x7f090005;

        public static final int listviewlayout_text_color2 = 0x7f090006;

        public static final int listviewlayout_text_selector = 0x7f0900ac;

        public static final int little_gray = 0x7f0900a2;

        public static final int magenta = 0x7f09002d;

        public static final int mail_read_bg = 0x7f0900ad;

        public static final int mail_unread_bg = 0x7f0900ae;

        public static final int maroon = 0x7f090071;

        public static final int mediumaquamarine = 0x7f09007d;

        public static final int mediumblue = 0x7f09009c;

        public static final int mediumorchid = 0x7f090056;

        public static final int mediumpurple = 0x7f090065;

        public static final int mediumseagreen = 0x7f090087;

        public static final int mediumslateblue = 0x7f090075;

        public static final int mediumspringgreen = 0x7f090094;

        public static final int mediumturquoise = 0x7f090082;

        public static final int mediumvioletred = 0x7f090052;

        public static final int midnightblue = 0x7f09008f;

        public static final int mintcream = 0x7f090035;

        public static final int mistyrose = 0x7f09001c;

        public static final int moccasin = 0x7f09001e;

        public static final int nav_title = 0x7f0900a0;

        public static final int navajowhite = 0x7f09001f;

        public static final int navy = 0x7f09009e;

        public static final int oldlace = 0x7f09002f;

        public static final int olive = 0x7f09006f;

        public static final int olivedrab = 0x7f09007a;

        public static final int orange = 0x7f090024;

        public static final int orangered = 0x7f09002a;

        public static final int orchid = 0x7f09004a;

        public static final int palegoldenrod = 0x7f09003f;

        public static final int palegreen = 0x7f090063;

        public static final int paleturquoise = 0x7f09005b;

        public static final int palevioletred = 0x7f090048;

        public static final int papayawhip = 0x7f09001a;

        public static final int peachpuff = 0x7f090020;

        public static final int peru = 0x7f090050;

        public static final int pink = 0x7f090022;

        public static final int plum = 0x7f090045;

        public static final int powderblue = 0x7f090059;

        public static final int purple = 0x7f090070;

        public static final int red = 0x7f09002e;

        public static final int rosybrown = 0x7f090055;

        public static final int royalblue = 0x7f090085;

        public static final int saddlebrown = 0x7f090068;

        public static final int salmon = 0x7f090033;

        public static final int sandybrown = 0x7f090039;

        public static final int seagreen = 0x7f09008b;

        public static final int seashell = 0x7f090018;

        public static final int sienna = 0x7f090061;

        public static final int silver = 0x7f090053;

        public static final int skyblue = 0x7f09006d;

        public static final int slateblue = 0x7f09007b;

        public static final int slategray = 0x7f090078;

        public static final int slategrey = 0x7f090079;

        public static final int snow = 0x7f090014;

        public static final int springgreen = 0x7f090092;

        public static final int steelblue = 0x7f090084;

        public static final int tabhost_selector = 0x7f0900af;

        public static final int tabhost_text_color1 = 0x7f090009;

        public static final int tan = 0x7f09004e;

        public static final int tb_munion_item_force = 0x7f0900a3;

        public static final int teal = 0x7f090098;

        public static final int theme_text = 0x7f0900a1;

        public static final int thistle = 0x7f09004b;

        public static final int title_color = 0x7f0900b0;

        public static final int tomato = 0x7f090029;

        public static final int transparent = 0x7f090000;

        public static final int turquoise = 0x7f090086;

        public static final int violet = 0x7f090040;

        public static final int vpi__background_holo_dark = 0x7f0900a4;

        public static final int vpi__background_holo_light = 0x7f0900a5;

        public static final int vpi__bright_foreground_disabled_holo_dark = 0x7f0900a8;

        public static final int vpi__bright_foreground_disabled_holo_light = 0x7f0900a9;

        public static final int vpi__bright_foreground_holo_dark = 0x7f0900a6;

        public static final int vpi__bright_foreground_holo_light = 0x7f0900a7;

        public static final int vpi__bright_foreground_inverse_holo_dark = 0x7f0900aa;

        public static final int vpi__bright_foreground_inverse_holo_light = 0x7f0900ab;

        public static final int vpi__dark_theme = 0x7f0900b1;

        public static final int vpi__light_theme = 0x7f0900b2;

        public static final int wheat = 0x7f090038;

        public static final int white = 0x7f090010;

        public static final int whitesmoke = 0x7f090036;

        public static final int yellow = 0x7f090013;

        public static final int zl_back = 0x7f090002;

        public static final int zl_back_old = 0x7f090001;

        public static final int zl_logo = 0x7f090003;

        public static final int zl_logo_new = 0x7f09000f;

        public static final int zl_title = 0x7f090004;
    }

    public static final class dimen {

        public static final int activity_horizontal_margin = 0x7f0b0000;

        public static final int activity_vertical_margin = 0x7f0b0001;

        public static final int historyscore_tb = 0x7f0b0003;

        public static final int nav_height = 0x7f0b0002;

        public static final int slidingmenu_offset = 0x7f0b0004;
    }

    public static final class drawable {

        public static final int a_icon3 = 0x7f020000;

        public static final int add = 0x7f020001;

        public static final int avatar_dotline_add_bg = 0x7f020002;

        public static final int avatar_dotline_add_bg_pressed = 0x7f020003;

        public static final int back = 0x7f020004;

        public static final int badge_circle = 0x7f020005;

        public static final int bjk_03 = 0x7f020006;

        public static final int blue_button_selector = 0x7f020007;

        public static final int btn_03 = 0x7f020008;

        public static final int btn_normal_new = 0x7f020009;

        public static final int btn_press_new = 0x7f02000a;

        public static final int camera = 0x7f02000b;

        public static final int chatting_btn_bg = 0x7f02000c;

        public static final int chatting_keyboard_btn_normal = 0x7f02000d;

        public static final int check = 0x7f02000e;

        public static final int circle_comment = 0x7f02000f;

        public static final int circle_praise = 0x7f020010;

        public static final int clock = 0x7f020011;

        public static final int coment_pressed = 0x7f020012;

        public static final int comment_bg = 0x7f020013;

        public static final int comment_bg_left = 0x7f020014;

        public static final int comment_bg_right = 0x7f020015;

        public static final int control_listview_ic_pulltorefresh_arrow = 0x7f020016;

        public static final int control_listview_pull_to_refresh_header_background = 0x7f020017;

        public static final int dbbj = 0x7f020018;

        public static final int delete_state = 0x7f020019;

        public static final int dh_03 = 0x7f02001a;

        public static final int email_bullets_1 = 0x7f02001b;

        public static final int error = 0x7f02001c;

        public static final int esc = 0x7f02001d;

        public static final int face1 = 0x7f02001e;

        public static final int fengmian_02 = 0x7f02001f;

        public static final int fengmian_03 = 0x7f020020;

        public static final int fengmian_04 = 0x7f020021;

        public static final int fenxiang = 0x7f020022;

        public static final int fenxiang1 = 0x7f020023;

        public static final int fup = 0x7f020024;

        public static final int gjbj_14 = 0x7f020025;

        public static final int gjxbj_14 = 0x7f020026;

        public static final int guide = 0x7f020027;

        public static final int head_logo = 0x7f020028;

        public static final int ic_launcher = 0x7f020029;

        public static final int ico_doc = 0x7f02002a;

        public static final int ico_other = 0x7f02002b;

        public static final int ico_txt = 0x7f02002c;

        public static final int ico_zip = 0x7f02002d;

        public static final int icon1_21 = 0x7f02002e;

        public static final int icon1_23 = 0x7f02002f;

        public static final int icon1_25 = 0x7f020030;

        public static final int icon1_27 = 0x7f020031;

        public static final int icon_attach = 0x7f020032;

        public static final int icon_bb = 0x7f020033;

        public static final int invitexs = 0x7f020034;

        public static final int jia_09 = 0x7f020035;

        public static final int jian_07 = 0x7f020036;

        public static final int jisuan_add = 0x7f020037;

        public static final int jisuan_chu = 0x7f020038;

        public static final int jisuan_deng = 0x7f020039;

        public static final int jisuan_dian = 0x7f02003a;

        public static final int jisuan_eight = 0x7f02003b;

        public static final int jisuan_five = 0x7f02003c;

        public static final int jisuan_four = 0x7f02003d;

        public static final int jisuan_nine = 0x7f02003e;

        public static final int jisuan_one = 0x7f02003f;

        public static final int jisuan_seven = 0x7f020040;

        public static final int jisuan_six = 0x7f020041;

        public static final int jisuan_sub = 0x7f020042;

        public static final int jisuan_three = 0x7f020043;

        public static final int jisuan_two = 0x7f020044;

        public static final int jisuan_x = 0x7f020045;

        public static final int lajiao = 0x7f020046;

        public static final int layout_bg1 = 0x7f020047;

        public static final int ling = 0x7f020048;

        public static final int loading_bg = 0x7f020049;

        public static final int login_13 = 0x7f02004a;

        public static final int login_backgroud = 0x7f02004b;

        public static final int login_background = 0x7f02004c;

        public static final int logo2_13 = 0x7f02004d;

        public static final int logo2_13_zmy = 0x7f02004e;

        public static final int logo_hn = 0x7f02004f;

        public static final int logo_hori = 0x7f020050;

        public static final int logo_setngs_zmy = 0x7f020051;

        public static final int myborder = 0x7f020052;

        public static final int nav = 0x7f020053;

        public static final int new_item = 0x7f020054;

        public static final int newrightzmy = 0x7f020055;

        public static final int no_05 = 0x7f020056;

        public static final int notice_icon01 = 0x7f020057;

        public static final int overicon_07 = 0x7f020058;

        public static final int overicon_09 = 0x7f020059;

        public static final int position = 0x7f02005a;

        public static final int quit = 0x7f02005b;

        public static final int report = 0x7f02005c;

        public static final int report1 = 0x7f02005d;

        public static final int reports = 0x7f02005e;

        public static final int select_comment_left = 0x7f02005f;

        public static final int select_comment_right = 0x7f020060;

        public static final int selector_avatar_add_btn = 0x7f020061;

        public static final int selector_linear_bg = 0x7f020062;

        public static final int selector_taking_btn = 0x7f020063;

        public static final int setting = 0x7f020064;

        public static final int setting1 = 0x7f020065;

        public static final int settings = 0x7f020066;

        public static final int shadow = 0x7f020067;

        public static final int shang_03 = 0x7f020068;

        public static final int shape_btn_bg_pressed_yusheng = 0x7f020069;

        public static final int shape_edittext_bg_yusheng = 0x7f02006a;

        public static final int shape_info_bg = 0x7f02006b;

        public static final int shape_rounded_rectangle = 0x7f02006c;

        public static final int ss_06 = 0x7f02006d;

        public static final int sub = 0x7f02006e;

        public static final int sumit = 0x7f02006f;

        public static final int summary = 0x7f020070;

        public static final int summary1 = 0x7f020071;

        public static final int summarys = 0x7f020072;

        public static final int switch_off_normal = 0x7f020073;

        public static final int switch_on_normal = 0x7f020074;

        public static final int sx = 0x7f020075;

        public static final int sx1_06 = 0x7f020076;

        public static final int sx1_09 = 0x7f020077;

        public static final int sx_06 = 0x7f020078;

        public static final int tabhost_focused = 0x7f020079;

        public static final int tabhost_unfocus = 0x7f02007a;

        public static final int talking_normal = 0x7f02007b;

        public static final int talking_pressed = 0x7f02007c;

        public static final int tb_munion_icon = 0x7f02007d;

        public static final int tb_munion_item_selector = 0x7f02007e;

        public static final int tu1 = 0x7f02007f;

        public static final int tu2 = 0x7f020080;

        public static final int tu3 = 0x7f020081;

        public static final int tu4 = 0x7f020082;

        public static final int tu5 = 0x7f020083;

        public static final int tu6 = 0x7f020084;

        public static final int tu7 = 0x7f020085;

        public static final int tu8 = 0x7f020086;

        public static final int tx = 0x7f020087;

        public static final int umeng_common_gradient_green = 0x7f020088;

        public static final int umeng_common_gradient_orange = 0x7f020089;

        public static final int umeng_common_gradient_red = 0x7f02008a;

        public static final int umeng_update_btn_check_off_focused_holo_light = 0x7f02008b;

        public static final int umeng_update_btn_check_off_holo_light = 0x7f02008c;

        public static final int umeng_update_btn_check_off_pressed_holo_light = 0x7f02008d;

        public static final int umeng_update_btn_check_on_focused_holo_light = 0x7f02008e;

        public static final int umeng_update_btn_check_on_holo_light = 0x7f02008f;

        public static final int umeng_update_btn_check_on_pressed_holo_light = 0x7f020090;

        public static final int umeng_update_button_cancel_bg_focused = 0x7f020091;

        public static final int umeng_update_button_cancel_bg_normal = 0x7f020092;

        public static final int umeng_update_button_cancel_bg_selector = 0x7f020093;

        public static final int umeng_update_button_cancel_bg_tap = 0x7f020094;

        public static final int umeng_update_button_check_selector = 0x7f020095;

        public static final int umeng_update_button_close_bg_selector = 0x7f020096;

        public static final int umeng_update_button_ok_bg_focused = 0x7f020097;

        public static final int umeng_update_button_ok_bg_normal = 0x7f020098;

        public static final int umeng_update_button_ok_bg_selector = 0x7f020099;

        public static final int umeng_update_button_ok_bg_tap = 0x7f02009a;

        public static final int umeng_update_close_bg_normal = 0x7f02009b;

        public static final int umeng_update_close_bg_tap = 0x7f02009c;

        public static final int umeng_update_dialog_bg = 0x7f02009d;

        public static final int umeng_update_title_bg = 0x7f02009e;

        public static final int umeng_update_wifi_disable = 0x7f02009f;

        public static final int weixin = 0x7f0200a0;

        public static final int xia_06 = 0x7f0200a1;

        public static final int xuanzhongstate = 0x7f0200a2;

        public static final int xuanzhongstate1 = 0x7f0200a3;

        public static final int yes_03 = 0x7f0200a4;

        public static final int yqicon_13 = 0x7f0200a5;

        public static final int yuyin = 0x7f0200a6;
    }

    public static final class id {

        public static final int All_button = 0x7f06002f;

        public static final int Consultation = 0x7f06013f;

        public static final int Consultation_add = 0x7f060142;

        public static final int Consultation_number = 0x7f060140;

        public static final int Consultation_number_edit = 0x7f060141;

        public static final int Consultation_sub = 0x7f060143;

        public static final int LinearLayout1 = 0x7f060033;

        public static final int Pager = 0x7f0601b6;

        public static final int RelativeLayout1 = 0x7f0600fe;

        public static final int action_settings = 0x7f0601d4;

        public static final int activity_dialog_new = 0x7f060020;

        public static final int activity_dialog_new_item = 0x7f06001f;

        public static final int ad_image = 0x7f0601bf;

        public static final int addImageView_attachFileName = 0x7f060080;

        public static final int addImg_companyspace = 0x7f0600a8;

        public static final int add_image_zmy = 0x7f0600c0;

        public static final int all_summary = 0x7f06000f;

        public static final int amo = 0x7f060123;

        public static final int amo_edit = 0x7f060125;

        public static final int application_fenxiang = 0x7f060162;

        public static final int avatar_companyspacelist1 = 0x7f0600be;

        public static final int b_send = 0x7f060175;

        public static final int bevel = 0x7f060007;

        public static final int body = 0x7f060174;

        public static final int boss = 0x7f06003c;

        public static final int boss_forum = 0x7f06003d;

        public static final int boss_image_fourm = 0x7f06003e;

        public static final int boss_image_set = 0x7f060044;

        public static final int boss_image_summary = 0x7f060042;

        public static final int boss_select_shop_title = 0x7f06000d;

        public static final int boss_set = 0x7f060043;

        public static final int boss_summary = 0x7f060041;

        public static final int brother_reptor = 0x7f060120;

        public static final int btn_companyspace_discuss = 0x7f0600b7;

        public static final int btn_quit_setting = 0x7f060167;

        public static final int btn_register = 0x7f060110;

        public static final int btn_speech_over_dialog = 0x7f0600df;

        public static final int btn_speek2_companyspace = 0x7f0600a7;

        public static final int btn_speek2_taskinfo_content = 0x7f0601be;

        public static final int btn_speek_dialog = 0x7f0600de;

        public static final int btn_task_zan = 0x7f0600b4;

        public static final int buton_ok = 0x7f06002c;

        public static final int butt = 0x7f060004;

        public static final int buttonLogin = 0x7f060109;

        public static final int button_no = 0x7f060170;

        public static final int button_yes = 0x7f06016f;

        public static final int button_yq = 0x7f0600da;

        public static final int card = 0x7f060144;

        public static final int card_add = 0x7f060147;

        public static final int card_number = 0x7f060145;

        public static final int card_number_edit = 0x7f060146;

        public static final int card_sub = 0x7f060148;

        public static final int chang_pwd_layout = 0x7f060164;

        public static final int change_back = 0x7f060017;

        public static final int change_ok = 0x7f06001e;

        public static final int change_pwd = 0x7f060165;

        public static final int change_pwd_title = 0x7f060016;

        public static final int clerk_icon = 0x7f060013;

        public static final int clerk_name = 0x7f060014;

        public static final int communityname = 0x7f060089;

        public static final int contactsList = 0x7f060031;

        public static final int contacts_name = 0x7f060100;

        public static final int contacts_phone = 0x7f060101;

        public static final int contacts_search = 0x7f060030;

        public static final int control_attchment_ico = 0x7f0600c8;

        public static final int control_attchment_name = 0x7f0600c9;

        public static final int control_avatar_askforleavelist = 0x7f060083;

        public static final int control_discuss_content = 0x7f0600cd;

        public static final int control_discuss_user_name = 0x7f0600cc;

        public static final int department_name = 0x7f060036;

        public static final int desc_op_tv = 0x7f060086;

        public static final int desc_tv = 0x7f060085;

        public static final int describe_01 = 0x7f060035;

        public static final int describe_02 = 0x7f060039;

        public static final int describe_03 = 0x7f06003a;

        public static final int dialog_list_view = 0x7f0600d6;

        public static final int download_back = 0x7f06002e;

        public static final int editTextContent = 0x7f0600a4;

        public static final int editTextCorpName = 0x7f060104;

        public static final int editTextPassWord = 0x7f060106;

        public static final int editTextPublisher = 0x7f06009c;

        public static final int editTextReceiverName = 0x7f06009f;

        public static final int editTextTitle = 0x7f060094;

        public static final int editTextUserName = 0x7f060105;

        public static final int editText_dialog2 = 0x7f0600d9;

        public static final int editTextcode = 0x7f0600f4;

        public static final int editTextcompany = 0x7f0600eb;

        public static final int editTextemail = 0x7f0600f1;

        public static final int editTextuser = 0x7f0600ee;

        public static final int eight_mounth = 0x7f060056;

        public static final int eleven_mounth = 0x7f060059;

        public static final int employee_name = 0x7f060034;

        public static final int employee_phoneNumber = 0x7f060037;

        public static final int etContent_dialog_speech = 0x7f0600db;

        public static final int etContent_taskinfo_content = 0x7f0601bd;

        public static final int et_classify = 0x7f060098;

        public static final int et_companyspace_discuss = 0x7f0600b5;

        public static final int et_discuss_content_companyspace_info = 0x7f0600b2;

        public static final int et_register_company = 0x7f060114;

        public static final int et_register_contacts = 0x7f06011c;

        public static final int et_register_phone = 0x7f06011a;

        public static final int et_register_pwd = 0x7f060118;

        public static final int et_register_user = 0x7f060116;

        public static final int fenxiang = 0x7f060163;

        public static final int fill = 0x7f060003;

        public static final int findpassword = 0x7f060108;

        public static final int findpassword_submit = 0x7f0600fa;

        public static final int five_mounth = 0x7f060053;

        public static final int four_mounth = 0x7f060052;

        public static final int fullscreen = 0x7f06000a;

        public static final int group_layout = 0x7f06003b;

        public static final int guide = 0x7f060021;

        public static final int horizontalScrollView_control = 0x7f0600ce;

        public static final int ibAdd_control = 0x7f0600d1;

        public static final int imageView1 = 0x7f06008e;

        public static final int imageView1_contact = 0x7f060084;

        public static final int imageViewCamera = 0x7f060169;

        public static final int imageViewCancel = 0x7f060076;

        public static final int imageViewCancel_register = 0x7f06010f;

        public static final int imageViewCancel_settings = 0x7f060168;

        public static final int imageViewDone = 0x7f060090;

        public static final int imageViewNew = 0x7f060077;

        public static final int image_report = 0x7f060040;

        public static final int imageview1 = 0x7f0601b4;

        public static final int in_add = 0x7f060029;

        public static final int in_back = 0x7f060023;

        public static final int in_bottom = 0x7f06002a;

        public static final int in_gridView = 0x7f06002b;

        public static final int in_login = 0x7f060149;

        public static final int in_sub = 0x7f0600fb;

        public static final int in_title = 0x7f060022;

        public static final int in_zhong = 0x7f060024;

        public static final int into = 0x7f060131;

        public static final int into_add = 0x7f060134;

        public static final int into_number = 0x7f060132;

        public static final int into_number_edit = 0x7f060133;

        public static final int into_sub = 0x7f060135;

        public static final int invite = 0x7f060038;

        public static final int ivCance_task1 = 0x7f0600e0;

        public static final int ivCancel_taskinfo_content = 0x7f0601b9;

        public static final int ivDone_task1 = 0x7f0600e2;

        public static final int ivSubmit_taskinfo_content = 0x7f0601bb;

        public static final int iv_approval_remind_switch = 0x7f06006c;

        public static final int iv_attachment = 0x7f0600c5;

        public static final int iv_cancel_setting = 0x7f06005c;

        public static final int iv_client_remind_switch = 0x7f060067;

        public static final int iv_clock = 0x7f06008a;

        public static final int iv_code = 0x7f0600f7;

        public static final int iv_companylist = 0x7f0600bd;

        public static final int iv_contact_remind_switch = 0x7f06006d;

        public static final int iv_discuss_quit_companyspace_info = 0x7f0600b0;

        public static final int iv_discuss_submit_companyspace_info = 0x7f0600b1;

        public static final int iv_email_remind_switch = 0x7f060062;

        public static final int iv_invite = 0x7f0600ff;

        public static final int iv_keybord2_companyspace = 0x7f0600a6;

        public static final int iv_keybord_dialog = 0x7f0600dd;

        public static final int iv_log_remind_switch = 0x7f060066;

        public static final int iv_logo_setting = 0x7f06015d;

        public static final int iv_notice_remind_switch = 0x7f06005f;

        public static final int iv_order_remind_switch = 0x7f060069;

        public static final int iv_pic_avatar = 0x7f0600ca;

        public static final int iv_postion = 0x7f06008c;

        public static final int iv_salechance_remind_switch = 0x7f06006e;

        public static final int iv_speek_dialog = 0x7f0600dc;

        public static final int iv_task_remind_switch = 0x7f060065;

        public static final int jisuan_add = 0x7f06014e;

        public static final int jisuan_add_xuanzhong = 0x7f06014f;

        public static final int jisuan_chu = 0x7f06015b;

        public static final int jisuan_close = 0x7f06014a;

        public static final int jisuan_delete = 0x7f060158;

        public static final int jisuan_deng = 0x7f06015c;

        public static final int jisuan_dian = 0x7f06015a;

        public static final int jisuan_eight = 0x7f060156;

        public static final int jisuan_five = 0x7f060151;

        public static final int jisuan_four = 0x7f060150;

        public static final int jisuan_ling = 0x7f060159;

        public static final int jisuan_nine = 0x7f060157;

        public static final int jisuan_one = 0x7f06014b;

        public static final int jisuan_seven = 0x7f060155;

        public static final int jisuan_six = 0x7f060152;

        public static final int jisuan_sub = 0x7f060153;

        public static final int jisuan_sub_xuanzhong = 0x7f060154;

        public static final int jisuan_three = 0x7f06014d;

        public static final int jisuan_two = 0x7f06014c;

        public static final int left = 0x7f060000;

        public static final int line = 0x7f0601b7;

        public static final int line_group = 0x7f0600c6;

        public static final int linear = 0x7f060122;

        public static final int linear_middle = 0x7f060189;

        public static final int linear_top = 0x7f0601b8;

        public static final int lines = 0x7f060126;

        public static final int lines12 = 0x7f060192;

        public static final int linesi = 0x7f0601b1;

        public static final int listView1 = 0x7f0600bb;

        public static final int list_count = 0x7f0600c7;

        public static final int llImages_control = 0x7f0600cf;

        public static final int ll_approval_setting = 0x7f06006a;

        public static final int ll_attchment_companyspace_info = 0x7f0600a9;

        public static final int ll_avatar_setting = 0x7f06005d;

        public static final int ll_btn = 0x7f0600b6;

        public static final int ll_check_ad = 0x7f060063;

        public static final int ll_classify = 0x7f060097;

        public static final int ll_code = 0x7f0600f6;

        public static final int ll_companyspace_discuss = 0x7f0600b3;

        public static final int ll_content_companyspace_info = 0x7f0600a3;

        public static final int ll_discuss_companyspace_new = 0x7f0600ab;

        public static final int ll_email = 0x7f0600f0;

        public static final int ll_findpassword_company = 0x7f0600ea;

        public static final int ll_findpassword_user = 0x7f0600ed;

        public static final int ll_invite_download = 0x7f060160;

        public static final int ll_myprogress = 0x7f06010a;

        public static final int ll_notice_setting = 0x7f060060;

        public static final int ll_publiser = 0x7f06009b;

        public static final int ll_publish_time_companyspace_info_new = 0x7f0600a1;

        public static final int ll_receiver_companyspace_info = 0x7f06009e;

        public static final int ll_register = 0x7f060111;

        public static final int ll_register_company = 0x7f060113;

        public static final int ll_register_contacts = 0x7f06011b;

        public static final int ll_register_phone = 0x7f060119;

        public static final int ll_register_pwd = 0x7f060117;

        public static final int ll_register_user = 0x7f060115;

        public static final int ll_speech = 0x7f0600a5;

        public static final int ll_submit = 0x7f0600f9;

        public static final int ll_task_content = 0x7f0601bc;

        public static final int ll_title_class = 0x7f060096;

        public static final int ll_title_info = 0x7f060093;

        public static final int ll_url_ad = 0x7f060166;

        public static final int ll_useinfo_setting_user = 0x7f06016c;

        public static final int ll_userinfo_setting_company = 0x7f06016a;

        public static final int ll_verification_code = 0x7f0600f3;

        public static final int lmounth_champion = 0x7f060186;

        public static final int loadMoreButton = 0x7f060088;

        public static final int loadMoreButton_root = 0x7f060087;

        public static final int loading = 0x7f0601c3;

        public static final int lv_all_askform = 0x7f060074;

        public static final int lv_attchment_companyspace_info = 0x7f0600aa;

        public static final int lv_discuss_companyspace_new = 0x7f0600ad;

        public static final int lv_discuss_task_info = 0x7f0600e4;

        public static final int margin = 0x7f060009;

        public static final int miter = 0x7f060008;

        public static final int mounth_target = 0x7f06017b;

        public static final int mysrcrollerview = 0x7f060045;

        public static final int name = 0x7f06011f;

        public static final int new_add_right = 0x7f060099;

        public static final int new_password = 0x7f06001c;

        public static final int new_passwords = 0x7f06001d;

        public static final int new_pwss = 0x7f06001a;

        public static final int new_pwssd = 0x7f06001b;

        public static final int nine_mounth = 0x7f060057;

        public static final int none = 0x7f06000b;

        public static final int num = 0x7f060127;

        public static final int num_peo_add = 0x7f06012a;

        public static final int num_peo_sub = 0x7f06012b;

        public static final int num_people_edit = 0x7f060129;

        public static final int number = 0x7f06012c;

        public static final int number_add = 0x7f06012f;

        public static final int number_edit = 0x7f06012e;

        public static final int number_people = 0x7f06012d;

        public static final int number_sub = 0x7f060130;

        public static final int old = 0x7f060018;

        public static final int old_pwd = 0x7f060019;

        public static final int one_mounth = 0x7f06004f;

        public static final int pb_myprogress = 0x7f06010b;

        public static final int pbar_add_control = 0x7f0600d0;

        public static final int pbar_askforme = 0x7f060075;

        public static final int pbar_invite = 0x7f060032;

        public static final int pbar_register = 0x7f060112;

        public static final int people = 0x7f060028;

        public static final int phone = 0x7f060173;

        public static final int photo = 0x7f060012;

        public static final int pinglun = 0x7f0600c4;

        public static final int popu_comment = 0x7f06010e;

        public static final int popu_praise = 0x7f06010d;

        public static final int progress_companyspacelist = 0x7f0600ba;

        public static final int progress_frame = 0x7f0601c1;

        public static final int progressbar_addcompanyspace = 0x7f060091;

        public static final int progressbar_addnotice = 0x7f0600e8;

        public static final int promoter_frame = 0x7f0601c0;

        public static final int pull_to_refresh_image = 0x7f0600d3;

        public static final int pull_to_refresh_progress = 0x7f0600d2;

        public static final int pull_to_refresh_text = 0x7f0600d4;

        public static final int pull_to_refresh_updated_at = 0x7f0600d5;

        public static final int register = 0x7f060107;

        public static final int rela_group = 0x7f0600c1;

        public static final int rela_right = 0x7f0600c2;

        public static final int report = 0x7f06003f;

        public static final int reptor = 0x7f060121;

        public static final int right = 0x7f060001;

        public static final int rl_discuss_content_info_companyspace_new = 0x7f0600ac;

        public static final int rl_discuss_content_task_info = 0x7f0600e3;

        public static final int rl_discuss_title_companyspace_info = 0x7f0600af;

        public static final int rl_publich_discuss_companyspace_info = 0x7f0600ae;

        public static final int round = 0x7f060005;

        public static final int scrollView = 0x7f060081;

        public static final int scrollView_content_companyspace = 0x7f060092;

        public static final int scrollView_content_notice = 0x7f0600e9;

        public static final int see = 0x7f060015;

        public static final int select_shop = 0x7f060010;

        public static final int select_shop_bottoom = 0x7f060071;

        public static final int select_shop_name = 0x7f060011;

        public static final int select_shop_summary = 0x7f06017e;

        public static final int select_title = 0x7f06000e;

        public static final int selected_view = 0x7f06000c;

        public static final int seven_mounth = 0x7f060055;

        public static final int shop_name_listView = 0x7f060072;

        public static final int shop_name_select = 0x7f060070;

        public static final int shop_name_title = 0x7f06006f;

        public static final int show = 0x7f060026;

        public static final int show_dialog2_name = 0x7f0600d7;

        public static final int show_grid_item = 0x7f0600fc;

        public static final int show_master_layout = 0x7f060177;

        public static final int show_name_dia = 0x7f06016e;

        public static final int showdateExpirationTime = 0x7f0600a2;

        public static final int six_mounth = 0x7f060054;

        public static final int slidingMenus_listView = 0x7f060172;

        public static final int slidingmenumain = 0x7f060171;

        public static final int spacetitle = 0x7f0600b9;

        public static final int square = 0x7f060006;

        public static final int status_msg = 0x7f0601c2;

        public static final int stroke = 0x7f060002;

        public static final int sum = 0x7f06005b;

        public static final int sum_show_master = 0x7f060179;

        public static final int sum_text_msater = 0x7f060178;

        public static final int sumarry_title = 0x7f0601af;

        public static final int summary_clerk_name = 0x7f060181;

        public static final int summary_clerkname = 0x7f060182;

        public static final int summary_detail = 0x7f0601b3;

        public static final int summary_history = 0x7f0601b0;

        public static final int summary_shopName = 0x7f060180;

        public static final int summary_shop_name = 0x7f06017f;

        public static final int targent_back = 0x7f060047;

        public static final int targent_layout_clerkname = 0x7f06004c;

        public static final int targent_layout_shopname = 0x7f060049;

        public static final int targent_save = 0x7f060048;

        public static final int targent_title = 0x7f060046;

        public static final int ten_mounth = 0x7f060058;

        public static final int textView1 = 0x7f0600d8;

        public static final int textViewContent = 0x7f060082;

        public static final int textViewDeadline = 0x7f06007e;

        public static final int textViewPublisherName = 0x7f060079;

        public static final int textViewPublisherName1 = 0x7f0600bf;

        public static final int textViewReceiverName = 0x7f06007f;

        public static final int textViewTime = 0x7f06007a;

        public static final int textViewTimeType = 0x7f06007c;

        public static final int textViewTitle = 0x7f060078;

        public static final int textViewTitle_taskNew1 = 0x7f0600e1;

        public static final int textViewUserId = 0x7f06007b;

        public static final int textViewVacationType = 0x7f06007d;

        public static final int text_amo = 0x7f060124;

        public static final int text_discuss_count = 0x7f0600e6;

        public static final int text_discuss_name = 0x7f0600e5;

        public static final int text_list_count = 0x7f060103;

        public static final int text_list_name = 0x7f060102;

        public static final int text_lmounth_champion = 0x7f060185;

        public static final int text_mounth_target = 0x7f06017a;

        public static final int text_name = 0x7f06011e;

        public static final int text_num_people = 0x7f060128;

        public static final int text_show_grname = 0x7f0600fd;

        public static final int text_title_summary = 0x7f060176;

        public static final int text_today_champion = 0x7f060183;

        public static final int text_wenben = 0x7f0601b5;

        public static final int text_year_champion = 0x7f060187;

        public static final int text_year_target = 0x7f06017c;

        public static final int this_day = 0x7f06018a;

        public static final int this_day_amo = 0x7f06018f;

        public static final int this_day_amonum = 0x7f060194;

        public static final int this_day_card_num = 0x7f0601ac;

        public static final int this_day_con_num = 0x7f0601a0;

        public static final int this_day_into = 0x7f06019c;

        public static final int this_day_number = 0x7f060198;

        public static final int this_day_trial = 0x7f0601a4;

        public static final int this_day_trial_number = 0x7f0601a8;

        public static final int this_more = 0x7f06018d;

        public static final int this_mounth = 0x7f06018b;

        public static final int this_mounth_amo = 0x7f060190;

        public static final int this_mounth_amonum = 0x7f060195;

        public static final int this_mounth_card_num = 0x7f0601ad;

        public static final int this_mounth_con_num = 0x7f0601a1;

        public static final int this_mounth_into = 0x7f06019d;

        public static final int this_mounth_number = 0x7f060199;

        public static final int this_mounth_trial = 0x7f0601a5;

        public static final int this_mounth_trial_number = 0x7f0601a9;

        public static final int this_null = 0x7f0601b2;

        public static final int this_sumarry_amo = 0x7f06018e;

        public static final int this_sumarry_amonum = 0x7f060193;

        public static final int this_sumarry_card = 0x7f0601ab;

        public static final int this_sumarry_con = 0x7f06019f;

        public static final int this_sumarry_into = 0x7f06019b;

        public static final int this_sumarry_number = 0x7f060197;

        public static final int this_sumarry_trial = 0x7f0601a3;

        public static final int this_sumarry_trial_number = 0x7f0601a7;

        public static final int this_year = 0x7f06018c;

        public static final int this_year_amo = 0x7f060191;

        public static final int this_year_amonum = 0x7f060196;

        public static final int this_year_card_num = 0x7f0601ae;

        public static final int this_year_con_num = 0x7f0601a2;

        public static final int this_year_into = 0x7f06019e;

        public static final int this_year_number = 0x7f06019a;

        public static final int this_year_trial = 0x7f0601a6;

        public static final int this_year_trial_number = 0x7f0601aa;

        public static final int three_mounth = 0x7f060051;

        public static final int title = 0x7f06002d;

        public static final int today_champion = 0x7f060184;

        public static final int top = 0x7f06011d;

        public static final int tragment_clerkname = 0x7f06004d;

        public static final int tragment_shopname = 0x7f06004a;

        public static final int tragment_text_clerkname = 0x7f06004e;

        public static final int tragment_text_shopname = 0x7f06004b;

        public static final int trial = 0x7f060136;

        public static final int trial_add = 0x7f060139;

        public static final int trial_number = 0x7f060137;

        public static final int trial_number_edit = 0x7f060138;

        public static final int trial_number_sub = 0x7f06013e;

        public static final int trial_numbers = 0x7f06013b;

        public static final int trial_numbers_add = 0x7f06013d;

        public static final int trial_numbers_edit = 0x7f06013c;

        public static final int trial_sub = 0x7f06013a;

        public static final int tv_approval_ad = 0x7f06006b;

        public static final int tv_avatar_setting = 0x7f06015f;

        public static final int tv_check_ad = 0x7f060064;

        public static final int tv_code = 0x7f0600f8;

        public static final int tv_companyspace_info_title = 0x7f06008f;

        public static final int tv_empty = 0x7f060073;

        public static final int tv_findpassword_title = 0x7f0600e7;

        public static final int tv_invite_download = 0x7f060161;

        public static final int tv_lajiao = 0x7f0600b8;

        public static final int tv_myprogress = 0x7f06010c;

        public static final int tv_name_avatar = 0x7f0600cb;

        public static final int tv_notice_setting = 0x7f060061;

        public static final int tv_order_ad = 0x7f060068;

        public static final int tv_signIn_address = 0x7f06008d;

        public static final int tv_signIn_time = 0x7f06008b;

        public static final int tv_t_setting = 0x7f06005e;

        public static final int tv_title_taskinfo_content = 0x7f0601ba;

        public static final int tv_useinfo_setting_user = 0x7f06016d;

        public static final int tv_userinfo_setting_company = 0x7f06016b;

        public static final int tv_version_setting = 0x7f06015e;

        public static final int twelve_mounth = 0x7f06005a;

        public static final int two_mounth = 0x7f060050;

        public static final int umeng_common_icon_view = 0x7f0601c4;

        public static final int umeng_common_notification = 0x7f0601c8;

        public static final int umeng_common_notification_controller = 0x7f0601c5;

        public static final int umeng_common_progress_bar = 0x7f0601cb;

        public static final int umeng_common_progress_text = 0x7f0601ca;

        public static final int umeng_common_rich_notification_cancel = 0x7f0601c7;

        public static final int umeng_common_rich_notification_continue = 0x7f0601c6;

        public static final int umeng_common_title = 0x7f0601c9;

        public static final int umeng_update_content = 0x7f0601cf;

        public static final int umeng_update_frame = 0x7f0601cc;

        public static final int umeng_update_id_cancel = 0x7f0601d2;

        public static final int umeng_update_id_check = 0x7f0601d0;

        public static final int umeng_update_id_close = 0x7f0601ce;

        public static final int umeng_update_id_ignore = 0x7f0601d3;

        public static final int umeng_update_id_ok = 0x7f0601d1;

        public static final int umeng_update_wifi_indicator = 0x7f0601cd;

        public static final int user_num = 0x7f060027;

        public static final int user_photo = 0x7f060025;

        public static final int view_findpassword_code = 0x7f0600f5;

        public static final int view_line_id = 0x7f0600ec;

        public static final int view_line_id_classify = 0x7f060095;

        public static final int view_line_publiser = 0x7f06009a;

        public static final int view_personel_companyspace_info_new = 0x7f06009d;

        public static final int view_personel_findpassword_info_new = 0x7f0600ef;

        public static final int view_publish_time_companyspace_info_new = 0x7f0600a0;

        public static final int view_publish_time_notic_info_new = 0x7f0600f2;

        public static final int vp_space_list = 0x7f0600bc;

        public static final int year_champion = 0x7f060188;

        public static final int year_target = 0x7f06017d;

        public static final int zan = 0x7f0600c3;
    }

    public static final class layout {

        public static final int activity_boss_select_shop = 0x7f030000;

        public static final int activity_change_pwd = 0x7f030001;

        public static final int activity_dialog_new_item = 0x7f030002;

        public static final int activity_diaolog_new = 0x7f030003;

        public static final int activity_guide = 0x7f030004;

        public static final int activity_invitation = 0x7f030005;

        public static final int activity_invite_download = 0x7f030006;

        public static final int activity_invite_download_02 = 0x7f030007;

        public static final int activity_main = 0x7f030008;

        public static final int activity_sale_traget = 0x7f030009;

        public static final int activity_setting_notice = 0x7f03000a;

        public static final int activity_shop_name = 0x7f03000b;

        public static final int all_askform_fragment = 0x7f03000c;

        public static final int askforleaveinfo = 0x7f03000d;

        public static final int askforleavelist_item = 0x7f03000e;

        public static final int collapsible_textview = 0x7f03000f;

        public static final int common_listview_loadmore = 0x7f030010;

        public static final int communitysignlist_listviewlayout = 0x7f030011;

        public static final int companyspace_info_new = 0x7f030012;

        public static final int companyspacelist = 0x7f030013;

        public static final int companyspacelist02 = 0x7f030014;

        public static final int companyspacelist_listviewlayout = 0x7f030015;

        public static final int control_attchment = 0x7f030016;

        public static final int control_avartar_layout = 0x7f030017;

        public static final int control_discuss = 0x7f030018;

        public static final int control_horizal_scrollview_add_image = 0x7f030019;

        public static final int control_listview_pull_to_refresh_header = 0x7f03001a;

        public static final int dialog = 0x7f03001b;

        public static final int dialog2 = 0x7f03001c;

        public static final int dialog_speech = 0x7f03001d;

        public static final int discuss_task = 0x7f03001e;

        public static final int disscuss_item = 0x7f03001f;

        public static final int findpassword = 0x7f030020;

        public static final int forum = 0x7f030021;

        public static final int griditem = 0x7f030022;

        public static final int groupfragment = 0x7f030023;

        public static final int item_invite_download = 0x7f030024;

        public static final int list_count_item = 0x7f030025;

        public static final int login_new2 = 0x7f030026;

        public static final int myprogress = 0x7f030027;

        public static final int popup = 0x7f030028;

        public static final int register = 0x7f030029;

        public static final int report = 0x7f03002a;

        public static final int scroll = 0x7f03002b;

        public static final int set = 0x7f03002c;

        public static final int settings = 0x7f03002d;

        public static final int shop_name_list_item = 0x7f03002e;

        public static final int show_dialog1 = 0x7f03002f;

        public static final int slidingmenumain = 0x7f030030;

        public static final int slidingmenus = 0x7f030031;

        public static final int sms_send = 0x7f030032;

        public static final int summary_02 = 0x7f030033;

        public static final int summarys = 0x7f030034;

        public static final int tab_item_view = 0x7f030035;

        public static final int table_top = 0x7f030036;

        public static final int tabviewpagers = 0x7f030037;

        public static final int task_content = 0x7f030038;

        public static final int tb_munion_aditem = 0x7f030039;

        public static final int tb_munion_adview = 0x7f03003a;

        public static final int umeng_common_download_notification = 0x7f03003b;

        public static final int umeng_update_dialog = 0x7f03003c;
    }

    public static final class menu {

        public static final int main = 0x7f0c0000;
    }

    public static final class raw {

        public static final int imgview_diamond = 0x7f050000;

        public static final int imgview_heart = 0x7f050001;

        public static final int imgview_hexagon = 0x7f050002;

        public static final int imgview_octogon = 0x7f050003;

        public static final int imgview_pentagon = 0x7f050004;

        public static final int imgview_star = 0x7f050005;
    }

    public static final class string {

        public static final int UMAppUpdate = 0x7f0a0043;

        public static final int UMBreak_Network = 0x7f0a003b;

        public static final int UMDialog_InstallAPK = 0x7f0a0047;

        public static final int UMGprsCondition = 0x7f0a0041;

        public static final int UMIgnore = 0x7f0a0045;

        public static final int UMNewVersion = 0x7f0a003d;

        public static final int UMNotNow = 0x7f0a0044;

        public static final int UMTargetSize = 0x7f0a0040;

        public static final int UMToast_IsUpdating = 0x7f0a0046;

        public static final int UMUpdateCheck = 0x7f0a0048;

        public static final int UMUpdateContent = 0x7f0a003e;

        public static final int UMUpdateNow = 0x7f0a0042;

        public static final int UMUpdateSize = 0x7f0a003f;

        public static final int UMUpdateTitle = 0x7f0a003c;

        public static final int access_forum = 0x7f0a0011;

        public static final int action_settings = 0x7f0a0003;

        public static final int amo = 0x7f0a0008;

        public static final int amo_num = 0x7f0a0009;

        public static final int apk_url = 0x7f0a0001;

        public static final int app_name = 0x7f0a0002;

        public static final int card_num = 0x7f0a000f;

        public static final int con_num = 0x7f0a000e;

        public static final int department_name = 0x7f0a001c;

        public static final int desc_shrinkup = 0x7f0a0029;

        public static final int desc_spread = 0x7f0a002a;

        public static final int describe_01 = 0x7f0a0016;

        public static final int describe_02 = 0x7f0a0017;

        public static final int describe_03 = 0x7f0a0018;

        public static final int employee_name = 0x7f0a001a;

        public static final int employee_phoneNumber = 0x7f0a001b;

        public static final int entry_order = 0x7f0a0010;

        public static final int hello_world = 0x7f0a0004;

        public static final int into_num = 0x7f0a000b;

        public static final int invite = 0x7f0a0019;

        public static final int master = 0x7f0a0006;

        public static final int number = 0x7f0a000a;

        public static final int pref_key_iat_show = 0x7f0a0027;

        public static final int pref_title_iat_show = 0x7f0a0028;

        public static final int pull_to_refresh_pull_label = 0x7f0a001d;

        public static final int pull_to_refresh_refreshing_label = 0x7f0a001f;

        public static final int pull_to_refresh_release_label = 0x7f0a001e;

        public static final int pull_to_refresh_tap_label = 0x7f0a0020;

        public static final int report = 0x7f0a0007;

        public static final int summary_detail = 0x7f0a0015;

        public static final int tb_munion_tip_download_prefix = 0x7f0a002b;

        public static final int text_begin = 0x7f0a0021;

        public static final int text_download_success = 0x7f0a0026;

        public static final int text_upload_contacts = 0x7f0a0022;

        public static final int text_upload_success = 0x7f0a0024;

        public static final int text_upload_userwords = 0x7f0a0023;

        public static final int text_userword_empty = 0x7f0a0025;

        public static final int this_day = 0x7f0a0012;

        public static final int this_mounth = 0x7f0a0014;

        public static final int this_year = 0x7f0a0013;

        public static final int title = 0x7f0a0005;

        public static final int trial_num = 0x7f0a000c;

        public static final int trial_number = 0x7f0a000d;

        public static final int umeng_common_action_cancel = 0x7f0a0030;

        public static final int umeng_common_action_continue = 0x7f0a002f;

        public static final int umeng_common_action_info_exist = 0x7f0a002c;

        public static final int umeng_common_action_pause = 0x7f0a002e;

        public static final int umeng_common_download_failed = 0x7f0a0036;

        public static final int umeng_common_download_finish = 0x7f0a0037;

        public static final int umeng_common_download_notification_prefix = 0x7f0a0031;

        public static final int umeng_common_icon = 0x7f0a003a;

        public static final int umeng_common_info_interrupt = 0x7f0a002d;

        public static final int umeng_common_network_break_alert = 0x7f0a0035;

        public static final int umeng_common_patch_finish = 0x7f0a0038;

        public static final int umeng_common_pause_notification_prefix = 0x7f0a0032;

        public static final int umeng_common_silent_download_finish = 0x7f0a0039;

        public static final int umeng_common_start_download_notification = 0x7f0a0033;

        public static final int umeng_common_start_patch_notification = 0x7f0a0034;

        public static final int version_url = 0x7f0a0000;
    }

    public static final class style {

        public static final int AnimationFade = 0x7f070019;

        public static final int AppBaseTheme = 0x7f070000;

        public static final int AppTheme = 0x7f070001;

        public static final int BadgeTextViewStyle = 0x7f070014;

        public static final int EditText_Content_style1 = 0x7f07000f;

        public static final int ListItemStyle = 0x7f070013;

        public static final int ListTextViewStyle = 0x7f070012;

        public static final int SectionItemStyle = 0x7f070011;

        public static final int SectionTextViewStyle = 0x7f070010;

        public static final int Translucent = 0x7f07001e;

        public static final int button_style1 = 0x7f07000d;

        public static final int button_style2 = 0x7f07000e;

        public static final int email_style_bullets1 = 0x7f07000c;

        public static final int email_style_text1 = 0x7f07000a;

        public static final int email_style_text2 = 0x7f07000b;

        public static final int listviewlayout_text = 0x7f070005;

        public static final int listviewlayout_text2 = 0x7f070006;

        public static final int menu_grid_item_iv = 0x7f07001b;

        public static final int menu_grid_item_rl = 0x7f07001a;

        public static final int menu_grid_item_text = 0x7f07001c;

        public static final int notice_style_text1 = 0x7f070007;

        public static final int notice_style_text2 = 0x7f070008;

        public static final int notice_style_text3 = 0x7f070009;

        public static final int pop_filter_date = 0x7f07001d;

        public static final int rl_title_common = 0x7f070002;

        public static final int style_edit_info_yusheng = 0x7f070020;

        public static final int style_text_info_yusheng = 0x7f07001f;

        public static final int style_tv_info_yusheng = 0x7f070021;

        public static final int task_style_edit_info = 0x7f070017;

        public static final int task_style_ll_info = 0x7f070018;

        public static final int task_style_text_info = 0x7f070015;

        public static final int text_style_info = 0x7f070016;

        public static final int textview_title = 0x7f070004;

        public static final int title_common = 0x7f070003;
    }

    public static final class styleable {

        public static final int[] ShaderImageView = { 0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004,
                0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c };

        public static final int ShaderImageView_siArrowPosition = 0;

        public static final int ShaderImageView_siBorderAlpha = 7;

        public static final int ShaderImageView_siBorderColor = 5;

        public static final int ShaderImageView_siBorderType = 1;

        public static final int ShaderImageView_siBorderWidth = 6;

        public static final int ShaderImageView_siForeground = 8;

        public static final int ShaderImageView_siRadius = 9;

        public static final int ShaderImageView_siShape = 11;

        public static final int ShaderImageView_siSquare = 4;

        public static final int ShaderImageView_siStrokeCap = 2;

        public static final int ShaderImageView_siStrokeJoin = 3;

        public static final int ShaderImageView_siStrokeMiter = 12;

        public static final int ShaderImageView_siTriangleHeight = 10;

        public static final int[] SlidingMenu = { 0x7f010017, 0x7f010018, 0x7f010019, 0x7f01001a, 0x7f01001b,
                0x7f01001c, 0x7f01001d, 0x7f01001e, 0x7f01001f, 0x7f010020, 0x7f010021, 0x7f010022, 0x7f010023,
                0x7f010024 };

        public static final int SlidingMenu_behindOffset = 3;

        public static final int SlidingMenu_behindScrollScale = 5;

        public static final int SlidingMenu_behindWidth = 4;

        public static final int SlidingMenu_fadeDegree = 11;

        public static final int SlidingMenu_fadeEnabled = 10;

        public static final int SlidingMenu_mode = 0;

        public static final int SlidingMenu_selectorDrawable = 13;

        public static final int SlidingMenu_selectorEnabled = 12;

        public static final int SlidingMenu_shadowDrawable = 8;

        public static final int SlidingMenu_shadowWidth = 9;

        public static final int SlidingMenu_touchModeAbove = 6;

        public static final int SlidingMenu_touchModeBehind = 7;

        public static final int SlidingMenu_viewAbove = 1;

        public static final int SlidingMenu_viewBehind = 2;
    }
}
