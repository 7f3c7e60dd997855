package com.syrovia.yknznh;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int black=0x7f050003;
        public static final int focused=0x7f050007;
        public static final int pressed=0x7f050005;
        public static final int selected=0x7f050006;
        public static final int transparent=0x7f050001;
        public static final int unfocused=0x7f050004;
        public static final int vifrification=0x7f050000;
        public static final int white=0x7f050002;
    }
    public static final class drawable {
        public static final int d_mm_about=0x7f020000;
        public static final int d_mm_help=0x7f020001;
        public static final int d_mm_level1=0x7f020002;
        public static final int d_mm_level2=0x7f020003;
        public static final int d_mm_level2_lock=0x7f020004;
        public static final int d_mm_level3=0x7f020005;
        public static final int d_mm_level3_lock=0x7f020006;
        public static final int d_mm_more=0x7f020007;
        public static final int d_mm_play=0x7f020008;
        public static final int d_mm_rank=0x7f020009;
        public static final int d_r_again=0x7f02000a;
        public static final int d_r_continue=0x7f02000b;
        public static final int d_r_mm=0x7f02000c;
        public static final int g_heart=0x7f02000d;
        public static final int ic_launcher=0x7f02000e;
        public static final int icon=0x7f02000f;
        public static final int level1=0x7f020010;
        public static final int level1p=0x7f020011;
        public static final int level2=0x7f020012;
        public static final int level2_lock=0x7f020013;
        public static final int level2p=0x7f020014;
        public static final int level2p_lock=0x7f020015;
        public static final int level3=0x7f020016;
        public static final int level3_lock=0x7f020017;
        public static final int level3p=0x7f020018;
        public static final int level3p_lock=0x7f020019;
        public static final int team=0x7f02001a;
        public static final int u_mm__rank=0x7f02001b;
        public static final int u_mm__rank1=0x7f02001c;
        public static final int u_mm__rank2=0x7f02001d;
        public static final int u_mm_about=0x7f02001e;
        public static final int u_mm_about1=0x7f02001f;
        public static final int u_mm_about2=0x7f020020;
        public static final int u_mm_bg=0x7f020021;
        public static final int u_mm_help=0x7f020022;
        public static final int u_mm_help1=0x7f020023;
        public static final int u_mm_help2=0x7f020024;
        public static final int u_mm_more=0x7f020025;
        public static final int u_mm_more1=0x7f020026;
        public static final int u_mm_more2=0x7f020027;
        public static final int u_mm_play=0x7f020028;
        public static final int u_mm_play1=0x7f020029;
        public static final int ui_bcdf=0x7f02002a;
        public static final int ui_bg=0x7f02002b;
        public static final int ui_continue=0x7f02002c;
        public static final int ui_continue1=0x7f02002d;
        public static final int ui_r_again=0x7f02002e;
        public static final int ui_r_again1=0x7f02002f;
        public static final int ui_r_bg=0x7f020030;
        public static final int ui_r_hero_fail=0x7f020031;
        public static final int ui_r_hero_pause=0x7f020032;
        public static final int ui_r_mm=0x7f020033;
        public static final int ui_r_mm1=0x7f020034;
        public static final int ui_t_about=0x7f020035;
        public static final int ui_t_help=0x7f020036;
        public static final int ui_t_high=0x7f020037;
        public static final int ui_t_over=0x7f020038;
        public static final int ui_t_pause=0x7f020039;
        public static final int ui_zgdf=0x7f02003a;
        public static final int welcome_bg=0x7f02003b;
    }
    public static final class id {
        public static final int a_help=0x7f080010;
        public static final int f_again=0x7f080006;
        public static final int f_bcdf=0x7f080005;
        public static final int f_mm=0x7f080007;
        public static final int f_zgdf=0x7f080004;
        public static final int h_score0=0x7f080011;
        public static final int h_score1=0x7f080012;
        public static final int h_score2=0x7f080013;
        public static final int h_score3=0x7f080014;
        public static final int h_score4=0x7f080015;
        public static final int h_score5=0x7f080016;
        public static final int h_score6=0x7f080017;
        public static final int h_score7=0x7f080018;
        public static final int h_score8=0x7f080019;
        public static final int h_score9=0x7f08001a;
        public static final int imageView1=0x7f080001;
        public static final int imageView2=0x7f080002;
        public static final int imageView3=0x7f080003;
        public static final int imageView4=0x7f080000;
        public static final int level1=0x7f08000a;
        public static final int level2=0x7f080008;
        public static final int level2_lock=0x7f080009;
        public static final int level3=0x7f08000d;
        public static final int level3_lock=0x7f08000e;
        public static final int mm_about=0x7f08000f;
        public static final int mm_help=0x7f08000c;
        public static final int mm_rank=0x7f08000b;
        public static final int p_continue=0x7f08001b;
        public static final int p_mm=0x7f08001c;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int fail=0x7f030001;
        public static final int g_mainmenu=0x7f030002;
        public static final int help=0x7f030003;
        public static final int highscore=0x7f030004;
        public static final int main=0x7f030005;
        public static final int pause=0x7f030006;
        public static final int welcome_layout=0x7f030007;
    }
    public static final class raw {
        public static final int bg_music=0x7f040000;
        public static final int effect=0x7f040001;
        public static final int man=0x7f040002;
    }
    public static final class string {
        public static final int about=0x7f060002;
        public static final int app_name=0x7f060001;
        public static final int hello=0x7f060000;
        public static final int help=0x7f060003;
    }
    public static final class style {
        public static final int BackgroundOnly=0x7f070010;
        public static final int abm_title=0x7f070000;
        public static final int activityTheme=0x7f070007;
        public static final int control=0x7f07000b;
        public static final int createroom=0x7f07000c;
        public static final int dialog=0x7f070006;
        public static final int example=0x7f070008;
        public static final int gamehelp=0x7f07000f;
        public static final int grade_title=0x7f070002;
        public static final int list_addr=0x7f070004;
        public static final int list_intro=0x7f070003;
        public static final int list_level=0x7f070005;
        public static final int list_title=0x7f070001;
        public static final int msgStyle=0x7f070009;
        public static final int serverlist=0x7f07000e;
        public static final int tablechat=0x7f07000d;
        public static final int tipprogress=0x7f07000a;
    }
}
