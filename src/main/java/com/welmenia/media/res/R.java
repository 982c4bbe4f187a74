package com.welmenia.media.res;

public final class R {

    private R() {
    }

    public static final class color {

        private color() {
        }

        public static int app_def_main_color = 2131099684;

        public static int app_def_second_color = 2131099685;

        public static int app_main_text_color = 2131099686;

        public static int app_main_text_color_20 = 2131099687;

        public static int app_main_text_color_30 = 2131099688;

        public static int app_main_text_color_40 = 2131099689;

        public static int app_main_text_color_50 = 2131099690;

        public static int app_main_text_color_60 = 2131099691;

        public static int app_main_text_color_80 = 2131099692;

        public static int app_main_text_color_90 = 2131099693;

        public static int bg_gray_history = 2131099698;

        public static int black = 2131099699;

        public static int btn_rect_alpha = 2131099711;

        public static int card_view_dark_background = 2131099716;

        public static int color_008F93 = 2131099734;

        public static int color_0D0D0D = 2131099735;

        public static int color_0F0C89D6 = 2131099736;

        public static int color_14008F93 = 2131099737;

        public static int color_140C89D6 = 2131099738;

        public static int color_142f70f3 = 2131099739;

        public static int color_14666666 = 2131099740;

        public static int color_14fb6058 = 2131099741;

        public static int color_2AB051 = 2131099742;

        public static int color_2F70F3 = 2131099743;

        public static int color_404144 = 2131099744;

        public static int color_42000000 = 2131099745;

        public static int color_444444 = 2131099746;

        public static int color_4D000000 = 2131099748;

        public static int color_565656 = 2131099750;

        public static int color_666666 = 2131099752;

        public static int color_676E71 = 2131099753;

        public static int color_979797 = 2131099754;

        public static int color_999999 = 2131099755;

        public static int color_BDBDBD = 2131099756;

        public static int color_C8C8C8 = 2131099757;

        public static int color_D0D0D0 = 2131099758;

        public static int color_D3D3D3 = 2131099759;

        public static int color_D6D6D6 = 2131099760;

        public static int color_D7D7D7 = 2131099761;

        public static int color_D9D9D9 = 2131099762;

        public static int color_E03131 = 2131099763;

        public static int color_E07B0E = 2131099764;

        public static int color_E3E3E3 = 2131099765;

        public static int color_E7E7E7 = 2131099766;

        public static int color_ECECEC = 2131099767;

        public static int color_EF7D17 = 2131099768;

        public static int color_EFA917 = 2131099769;

        public static int color_EFEFEF = 2131099770;

        public static int color_F0F0F0 = 2131099771;

        public static int color_F23030 = 2131099772;

        public static int color_F2F2F2 = 2131099773;

        public static int color_F3F3F3 = 2131099774;

        public static int color_F3F4F4 = 2131099775;

        public static int color_F4F4F4 = 2131099776;

        public static int color_F5F5F5 = 2131099777;

        public static int color_F6F6F6 = 2131099778;

        public static int color_F7F7F7 = 2131099779;

        public static int color_F8F8F8 = 2131099780;

        public static int color_FA222222 = 2131099781;

        public static int color_FB6058 = 2131099782;

        public static int color_FF0C89D6 = 2131099783;

        public static int color_FF4D4B = 2131099784;

        public static int color_FF68AE00 = 2131099785;

        public static int color_FF724E = 2131099786;

        public static int color_FF76C500 = 2131099787;

        public static int color_FFF23030 = 2131099788;

        public static int color_black_39 = 2131099789;

        public static int color_black_68 = 2131099790;

        public static int color_black_8 = 2131099791;

        public static int color_divider_color_light_gray = 2131099792;

        public static int color_f4f8ee = 2131099793;

        public static int color_f8f7f7 = 2131099795;

        public static int color_image_bg = 2131099796;

        public static int color_line_black = 2131099797;

        public static int color_tiktok_navigation = 2131099800;

        public static int color_white_10 = 2131099801;

        public static int color_white_19 = 2131099802;

        public static int color_white_20 = 2131099803;

        public static int color_white_40 = 2131099804;

        public static int color_white_60 = 2131099805;

        public static int color_white_8 = 2131099806;

        public static int color_white_80 = 2131099807;

        public static int color_white_90 = 2131099808;

        public static int dark = 2131099809;

        public static int darkGray = 2131099810;

        public static int dark_black = 2131099811;

        public static int gray = 2131099873;

        public static int lightGray = 2131099876;

        public static int lineColor = 2131099877;

        public static int material_amber_100 = 2131100313;

        public static int material_amber_200 = 2131100314;

        public static int material_amber_300 = 2131100315;

        public static int material_amber_400 = 2131100316;

        public static int material_amber_50 = 2131100317;

        public static int material_amber_500 = 2131100318;

        public static int material_amber_600 = 2131100319;

        public static int material_amber_700 = 2131100320;

        public static int material_amber_800 = 2131100321;

        public static int material_amber_900 = 2131100322;

        public static int material_amber_A100 = 2131100323;

        public static int material_amber_A200 = 2131100324;

        public static int material_amber_A400 = 2131100325;

        public static int material_amber_A700 = 2131100326;

        public static int material_black_1000 = 2131100327;

        public static int material_black_1000_alpha_35 = 2131100328;

        public static int material_black_1000_alpha_40 = 2131100329;

        public static int material_black_1000_alpha_50 = 2131100330;

        public static int material_black_1000_alpha_60 = 2131100331;

        public static int material_black_1000_alpha_90 = 2131100332;

        public static int material_blue_100 = 2131100333;

        public static int material_blue_200 = 2131100334;

        public static int material_blue_300 = 2131100335;

        public static int material_blue_400 = 2131100336;

        public static int material_blue_50 = 2131100337;

        public static int material_blue_500 = 2131100338;

        public static int material_blue_600 = 2131100339;

        public static int material_blue_700 = 2131100340;

        public static int material_blue_800 = 2131100341;

        public static int material_blue_900 = 2131100342;

        public static int material_blue_A100 = 2131100343;

        public static int material_blue_A200 = 2131100344;

        public static int material_blue_A400 = 2131100345;

        public static int material_blue_A700 = 2131100346;

        public static int material_blue_grey_100 = 2131100347;

        public static int material_blue_grey_200 = 2131100348;

        public static int material_blue_grey_300 = 2131100349;

        public static int material_blue_grey_400 = 2131100350;

        public static int material_blue_grey_50 = 2131100351;

        public static int material_blue_grey_500 = 2131100352;

        public static int material_blue_grey_600 = 2131100353;

        public static int material_blue_grey_700 = 2131100354;

        public static int material_blue_grey_800 = 2131100355;

        public static int material_blue_grey_900 = 2131100356;

        public static int material_brown_100 = 2131100358;

        public static int material_brown_200 = 2131100359;

        public static int material_brown_300 = 2131100360;

        public static int material_brown_400 = 2131100361;

        public static int material_brown_50 = 2131100362;

        public static int material_brown_500 = 2131100363;

        public static int material_brown_600 = 2131100364;

        public static int material_brown_700 = 2131100365;

        public static int material_brown_800 = 2131100366;

        public static int material_brown_900 = 2131100367;

        public static int material_cyan_100 = 2131100369;

        public static int material_cyan_200 = 2131100370;

        public static int material_cyan_300 = 2131100371;

        public static int material_cyan_400 = 2131100372;

        public static int material_cyan_50 = 2131100373;

        public static int material_cyan_500 = 2131100374;

        public static int material_cyan_600 = 2131100375;

        public static int material_cyan_700 = 2131100376;

        public static int material_cyan_800 = 2131100377;

        public static int material_cyan_900 = 2131100378;

        public static int material_cyan_A100 = 2131100379;

        public static int material_cyan_A200 = 2131100380;

        public static int material_cyan_A400 = 2131100381;

        public static int material_cyan_A700 = 2131100382;

        public static int material_deep_orange_100 = 2131100383;

        public static int material_deep_orange_200 = 2131100384;

        public static int material_deep_orange_300 = 2131100385;

        public static int material_deep_orange_400 = 2131100386;

        public static int material_deep_orange_50 = 2131100387;

        public static int material_deep_orange_500 = 2131100388;

        public static int material_deep_orange_600 = 2131100389;

        public static int material_deep_orange_700 = 2131100390;

        public static int material_deep_orange_800 = 2131100391;

        public static int material_deep_orange_900 = 2131100392;

        public static int material_deep_orange_A100 = 2131100393;

        public static int material_deep_orange_A200 = 2131100394;

        public static int material_deep_orange_A400 = 2131100395;

        public static int material_deep_orange_A700 = 2131100396;

        public static int material_deep_purple_100 = 2131100397;

        public static int material_deep_purple_200 = 2131100398;

        public static int material_deep_purple_300 = 2131100399;

        public static int material_deep_purple_400 = 2131100400;

        public static int material_deep_purple_50 = 2131100401;

        public static int material_deep_purple_500 = 2131100402;

        public static int material_deep_purple_600 = 2131100403;

        public static int material_deep_purple_700 = 2131100404;

        public static int material_deep_purple_800 = 2131100405;

        public static int material_deep_purple_900 = 2131100406;

        public static int material_deep_purple_A100 = 2131100407;

        public static int material_deep_purple_A200 = 2131100408;

        public static int material_deep_purple_A400 = 2131100409;

        public static int material_deep_purple_A700 = 2131100410;

        public static int material_green_100 = 2131100487;

        public static int material_green_200 = 2131100488;

        public static int material_green_300 = 2131100489;

        public static int material_green_400 = 2131100490;

        public static int material_green_50 = 2131100491;

        public static int material_green_500 = 2131100492;

        public static int material_green_600 = 2131100493;

        public static int material_green_700 = 2131100494;

        public static int material_green_800 = 2131100495;

        public static int material_green_900 = 2131100496;

        public static int material_green_A100 = 2131100497;

        public static int material_green_A200 = 2131100498;

        public static int material_green_A400 = 2131100499;

        public static int material_green_A700 = 2131100500;

        public static int material_grey_100 = 2131100501;

        public static int material_grey_200 = 2131100502;

        public static int material_grey_300 = 2131100503;

        public static int material_grey_400 = 2131100504;

        public static int material_grey_50 = 2131100505;

        public static int material_grey_500 = 2131100506;

        public static int material_grey_600 = 2131100507;

        public static int material_grey_700 = 2131100508;

        public static int material_grey_800 = 2131100509;

        public static int material_grey_850 = 2131100510;

        public static int material_grey_900 = 2131100511;

        public static int material_indigo_100 = 2131100516;

        public static int material_indigo_200 = 2131100517;

        public static int material_indigo_300 = 2131100518;

        public static int material_indigo_400 = 2131100519;

        public static int material_indigo_50 = 2131100520;

        public static int material_indigo_500 = 2131100521;

        public static int material_indigo_600 = 2131100522;

        public static int material_indigo_700 = 2131100523;

        public static int material_indigo_800 = 2131100524;

        public static int material_indigo_900 = 2131100525;

        public static int material_indigo_A100 = 2131100526;

        public static int material_indigo_A200 = 2131100527;

        public static int material_indigo_A400 = 2131100528;

        public static int material_indigo_A700 = 2131100529;

        public static int material_light_blue_100 = 2131100530;

        public static int material_light_blue_200 = 2131100531;

        public static int material_light_blue_300 = 2131100532;

        public static int material_light_blue_400 = 2131100533;

        public static int material_light_blue_50 = 2131100534;

        public static int material_light_blue_500 = 2131100535;

        public static int material_light_blue_600 = 2131100536;

        public static int material_light_blue_700 = 2131100537;

        public static int material_light_blue_800 = 2131100538;

        public static int material_light_blue_900 = 2131100539;

        public static int material_light_blue_A100 = 2131100540;

        public static int material_light_blue_A200 = 2131100541;

        public static int material_light_blue_A400 = 2131100542;

        public static int material_light_blue_A700 = 2131100543;

        public static int material_light_green_100 = 2131100544;

        public static int material_light_green_200 = 2131100545;

        public static int material_light_green_300 = 2131100546;

        public static int material_light_green_400 = 2131100547;

        public static int material_light_green_50 = 2131100548;

        public static int material_light_green_500 = 2131100549;

        public static int material_light_green_600 = 2131100550;

        public static int material_light_green_700 = 2131100551;

        public static int material_light_green_800 = 2131100552;

        public static int material_light_green_900 = 2131100553;

        public static int material_light_green_A100 = 2131100554;

        public static int material_light_green_A200 = 2131100555;

        public static int material_light_green_A400 = 2131100556;

        public static int material_light_green_A700 = 2131100557;

        public static int material_lime_100 = 2131100558;

        public static int material_lime_200 = 2131100559;

        public static int material_lime_300 = 2131100560;

        public static int material_lime_400 = 2131100561;

        public static int material_lime_50 = 2131100562;

        public static int material_lime_500 = 2131100563;

        public static int material_lime_600 = 2131100564;

        public static int material_lime_700 = 2131100565;

        public static int material_lime_800 = 2131100566;

        public static int material_lime_900 = 2131100567;

        public static int material_lime_A100 = 2131100568;

        public static int material_lime_A200 = 2131100569;

        public static int material_lime_A400 = 2131100570;

        public static int material_lime_A700 = 2131100571;

        public static int material_orange_100 = 2131100582;

        public static int material_orange_200 = 2131100583;

        public static int material_orange_300 = 2131100584;

        public static int material_orange_400 = 2131100585;

        public static int material_orange_50 = 2131100586;

        public static int material_orange_500 = 2131100587;

        public static int material_orange_600 = 2131100588;

        public static int material_orange_700 = 2131100589;

        public static int material_orange_800 = 2131100590;

        public static int material_orange_900 = 2131100591;

        public static int material_orange_A100 = 2131100592;

        public static int material_orange_A200 = 2131100593;

        public static int material_orange_A400 = 2131100594;

        public static int material_orange_A700 = 2131100595;

        public static int material_pink_100 = 2131100648;

        public static int material_pink_200 = 2131100649;

        public static int material_pink_300 = 2131100650;

        public static int material_pink_400 = 2131100651;

        public static int material_pink_50 = 2131100652;

        public static int material_pink_500 = 2131100653;

        public static int material_pink_600 = 2131100654;

        public static int material_pink_700 = 2131100655;

        public static int material_pink_800 = 2131100656;

        public static int material_pink_900 = 2131100657;

        public static int material_pink_A100 = 2131100658;

        public static int material_pink_A200 = 2131100659;

        public static int material_pink_A400 = 2131100660;

        public static int material_pink_A700 = 2131100661;

        public static int material_purple_100 = 2131100662;

        public static int material_purple_200 = 2131100663;

        public static int material_purple_300 = 2131100664;

        public static int material_purple_400 = 2131100665;

        public static int material_purple_50 = 2131100666;

        public static int material_purple_500 = 2131100667;

        public static int material_purple_600 = 2131100668;

        public static int material_purple_700 = 2131100669;

        public static int material_purple_800 = 2131100670;

        public static int material_purple_900 = 2131100671;

        public static int material_purple_A100 = 2131100672;

        public static int material_purple_A200 = 2131100673;

        public static int material_purple_A400 = 2131100674;

        public static int material_purple_A700 = 2131100675;

        public static int material_red_100 = 2131100676;

        public static int material_red_200 = 2131100677;

        public static int material_red_300 = 2131100678;

        public static int material_red_400 = 2131100679;

        public static int material_red_50 = 2131100680;

        public static int material_red_500 = 2131100681;

        public static int material_red_600 = 2131100682;

        public static int material_red_700 = 2131100683;

        public static int material_red_800 = 2131100684;

        public static int material_red_900 = 2131100685;

        public static int material_red_A100 = 2131100686;

        public static int material_red_A200 = 2131100687;

        public static int material_red_A400 = 2131100688;

        public static int material_red_A700 = 2131100689;

        public static int material_teal_100 = 2131100696;

        public static int material_teal_200 = 2131100697;

        public static int material_teal_300 = 2131100698;

        public static int material_teal_400 = 2131100699;

        public static int material_teal_50 = 2131100700;

        public static int material_teal_500 = 2131100701;

        public static int material_teal_600 = 2131100702;

        public static int material_teal_700 = 2131100703;

        public static int material_teal_800 = 2131100704;

        public static int material_teal_900 = 2131100705;

        public static int material_teal_A100 = 2131100706;

        public static int material_teal_A200 = 2131100707;

        public static int material_teal_A400 = 2131100708;

        public static int material_teal_A700 = 2131100709;

        public static int material_white_1000 = 2131100715;

        public static int material_yellow_100 = 2131100716;

        public static int material_yellow_200 = 2131100717;

        public static int material_yellow_300 = 2131100718;

        public static int material_yellow_400 = 2131100719;

        public static int material_yellow_50 = 2131100720;

        public static int material_yellow_500 = 2131100721;

        public static int material_yellow_600 = 2131100722;

        public static int material_yellow_700 = 2131100723;

        public static int material_yellow_800 = 2131100724;

        public static int material_yellow_900 = 2131100725;

        public static int material_yellow_A100 = 2131100726;

        public static int material_yellow_A200 = 2131100727;

        public static int material_yellow_A400 = 2131100728;

        public static int material_yellow_A700 = 2131100729;

        public static int navigation_bar_divider_dark = 2131100785;

        public static int spaceColor = 2131100852;

        public static int text_black = 2131100860;

        public static int text_black_50 = 2131100861;

        public static int text_trans_40 = 2131100865;

        public static int transparent = 2131100868;

        public static int transparent_p50 = 2131100869;

        public static int white = 2131100903;

        public static int white_20 = 2131100904;

        public static int windowBackgroundColor = 2131100905;

        public static int window_background = 2131100906;
    }

    public static final class drawable {

        private drawable() {
        }

        public static int baseline_close_24 = 2131230842;

        public static int bg_custom_update = 2131230862;

        public static int bg_playing_playback_progress = 2131230870;

        public static int flash_off = 2131231032;

        public static int flash_on = 2131231033;

        public static int flash_selected_selector = 2131231034;

        public static int ic_baseline_adb_24 = 2131231040;

        public static int ic_launch_image = 2131231055;

        public static int ic_logo_bar_black = 2131231057;

        public static int ic_logo_bar_white = 2131231058;

        public static int ic_logo_launcher = 2131231059;

        public static int ic_playing_play_pause_selector = 2131231070;

        public static int ic_playing_playback_progress_thumb = 2131231071;

        public static int icon_label_live = 2131231080;

        public static int icon_news_poster_ph = 2131231081;

        public static int icon_tv_play_tag = 2131231085;

        public static int pic_logo_login_qx = 2131231283;

        public static int rect_center_dialog_bkg_gray_6 = 2131231357;

        public static int rect_center_dialog_bkg_light = 2131231358;

        public static int rect_center_dialog_bkg_light_12 = 2131231359;

        public static int rect_center_dialog_bkg_light_6 = 2131231360;

        public static int rect_center_dialog_bkg_light_gray = 2131231361;

        public static int rect_topic_page_round_corner_white_12 = 2131231380;

        public static int rect_topic_page_title_bg = 2131231381;

        public static int res_com_round_black_3_bg = 2131231385;

        public static int res_com_round_gray_bg = 2131231386;

        public static int res_com_round_white_20_bg = 2131231387;

        public static int res_com_round_white_bg = 2131231388;

        public static int start1 = 2131231422;

        public static int start2 = 2131231423;

        public static int start3 = 2131231424;

        public static int toast_black_bg_radius_8 = 2131231429;
    }

    public static final class mipmap {

        private mipmap() {
        }

        public static int audio_placeholder = 2131755008;

        public static int by_icon_refresh = 2131755009;

        public static int emoji_1 = 2131755010;

        public static int emoji_10 = 2131755011;

        public static int emoji_11 = 2131755012;

        public static int emoji_12 = 2131755013;

        public static int emoji_13 = 2131755014;

        public static int emoji_14 = 2131755015;

        public static int emoji_15 = 2131755016;

        public static int emoji_16 = 2131755017;

        public static int emoji_17 = 2131755018;

        public static int emoji_18 = 2131755019;

        public static int emoji_19 = 2131755020;

        public static int emoji_2 = 2131755021;

        public static int emoji_20 = 2131755022;

        public static int emoji_3 = 2131755023;

        public static int emoji_4 = 2131755024;

        public static int emoji_5 = 2131755025;

        public static int emoji_51 = 2131755026;

        public static int emoji_52 = 2131755027;

        public static int emoji_53 = 2131755028;

        public static int emoji_54 = 2131755029;

        public static int emoji_55 = 2131755030;

        public static int emoji_56 = 2131755031;

        public static int emoji_57 = 2131755032;

        public static int emoji_6 = 2131755033;

        public static int emoji_7 = 2131755034;

        public static int emoji_8 = 2131755035;

        public static int emoji_9 = 2131755036;

        public static int ic_enlarge_map = 2131755037;

        public static int ic_narrow_map = 2131755038;

        public static int ic_no_comment_dark = 2131755039;

        public static int ic_reset = 2131755040;

        public static int ic_social_no_image_placeholder = 2131755041;

        public static int icon_all_close = 2131755042;

        public static int icon_all_close_16 = 2131755043;

        public static int icon_all_search_magnifier_24 = 2131755044;

        public static int icon_attchment = 2131755045;

        public static int icon_audio_cllection_28 = 2131755046;

        public static int icon_audio_cllection_sel_28 = 2131755047;

        public static int icon_audio_comment_24 = 2131755048;

        public static int icon_audio_like_28 = 2131755049;

        public static int icon_audio_play_in_24 = 2131755050;

        public static int icon_audio_share_24 = 2131755051;

        public static int icon_cllection_white_full_24 = 2131755053;

        public static int icon_close_white = 2131755054;

        public static int icon_com_attest_16 = 2131755055;

        public static int icon_com_author = 2131755056;

        public static int icon_com_calendar = 2131755057;

        public static int icon_com_clock = 2131755058;

        public static int icon_com_close_16 = 2131755059;

        public static int icon_com_close_24 = 2131755060;

        public static int icon_com_close_white_piece_24 = 2131755061;

        public static int icon_com_delet_16 = 2131755062;

        public static int icon_com_delet_gray_16 = 2131755063;

        public static int icon_com_delete_24 = 2131755064;

        public static int icon_com_dot_gray = 2131755065;

        public static int icon_com_download_white_24 = 2131755066;

        public static int icon_com_enter_gray_16 = 2131755067;

        public static int icon_com_expande_gray_16 = 2131755068;

        public static int icon_com_filter_16 = 2131755069;

        public static int icon_com_help = 2131755070;

        public static int icon_com_help_2 = 2131755071;

        public static int icon_com_integral_32 = 2131755072;

        public static int icon_com_introduction_16 = 2131755073;

        public static int icon_com_label = 2131755074;

        public static int icon_com_left_nav_close_24 = 2131755075;

        public static int icon_com_listen_news = 2131755076;

        public static int icon_com_mine_top_black = 2131755077;

        public static int icon_com_mine_top_white = 2131755078;

        public static int icon_com_newspaper_24 = 2131755079;

        public static int icon_com_newspaper_24_white = 2131755080;

        public static int icon_com_pic = 2131755081;

        public static int icon_com_pictorial_56 = 2131755082;

        public static int icon_com_position_black_16 = 2131755083;

        public static int icon_com_position_facet_black_24 = 2131755084;

        public static int icon_com_position_gray_16 = 2131755085;

        public static int icon_com_position_gray_24 = 2131755086;

        public static int icon_com_position_white_16 = 2131755087;

        public static int icon_com_position_white_24 = 2131755088;

        public static int icon_com_pull_black = 2131755089;

        public static int icon_com_release = 2131755090;

        public static int icon_com_release_graph_64 = 2131755091;

        public static int icon_com_release_projection_64 = 2131755092;

        public static int icon_com_report = 2131755093;

        public static int icon_com_return_back_24 = 2131755094;

        public static int icon_com_return_white_24 = 2131755095;

        public static int icon_com_right_gray_16 = 2131755096;

        public static int icon_com_right_gray_24 = 2131755097;

        public static int icon_com_right_white_16 = 2131755098;

        public static int icon_com_scan_black_24 = 2131755099;

        public static int icon_com_scan_white_24 = 2131755100;

        public static int icon_com_search_24 = 2131755101;

        public static int icon_com_search_24_white = 2131755102;

        public static int icon_com_search_gray_16 = 2131755103;

        public static int icon_com_search_white90_16 = 2131755104;

        public static int icon_com_share_24 = 2131755105;

        public static int icon_com_share_nav_24 = 2131755106;

        public static int icon_com_share_nav_white_24 = 2131755107;

        public static int icon_com_share_white_24 = 2131755108;

        public static int icon_com_shield = 2131755109;

        public static int icon_com_size_font = 2131755110;

        public static int icon_com_source_album = 2131755111;

        public static int icon_com_switch_black_24 = 2131755112;

        public static int icon_com_switch_white_24 = 2131755113;

        public static int icon_com_time_gap = 2131755114;

        public static int icon_com_toggle_en_24 = 2131755115;

        public static int icon_com_toggle_en_white_24 = 2131755116;

        public static int icon_com_toggle_hw_24 = 2131755117;

        public static int icon_com_toggle_hw_white_24 = 2131755118;

        public static int icon_com_toggle_zw_24 = 2131755119;

        public static int icon_com_toggle_zw_white_24 = 2131755120;

        public static int icon_com_weather_24 = 2131755121;

        public static int icon_com_weather_24_white = 2131755122;

        public static int icon_comment_gray_20 = 2131755123;

        public static int icon_comment_white_20 = 2131755124;

        public static int icon_down_loading = 2131755125;

        public static int icon_earphone = 2131755126;

        public static int icon_earphone_gray = 2131755127;

        public static int icon_fullscreen_live_white = 2131755128;

        public static int icon_heart_gray_20 = 2131755129;

        public static int icon_hook = 2131755130;

        public static int icon_interflow_cllection = 2131755131;

        public static int icon_interflow_cllection_black = 2131755132;

        public static int icon_interflow_cllection_black_deep = 2131755133;

        public static int icon_interflow_cllection_gray = 2131755134;

        public static int icon_interflow_cllection_orange_sel = 2131755135;

        public static int icon_interflow_cllection_white = 2131755136;

        public static int icon_interflow_cllection_white_16 = 2131755137;

        public static int icon_interflow_cllection_white_line_16 = 2131755138;

        public static int icon_interflow_clock_gray_24 = 2131755139;

        public static int icon_interflow_exchange_gray_24 = 2131755140;

        public static int icon_interflow_like_24 = 2131755141;

        public static int icon_interflow_like_black_16 = 2131755142;

        public static int icon_interflow_like_black_24 = 2131755143;

        public static int icon_interflow_like_gray_24 = 2131755144;

        public static int icon_interflow_message = 2131755145;

        public static int icon_interflow_message_black = 2131755146;

        public static int icon_interflow_message_gray = 2131755147;

        public static int icon_interflow_pengyouquan_24 = 2131755148;

        public static int icon_interflow_share = 2131755149;

        public static int icon_interflow_share_black = 2131755150;

        public static int icon_interflow_share_gray = 2131755151;

        public static int icon_interflow_weixin_24 = 2131755152;

        public static int icon_label_completed = 2131755153;

        public static int icon_label_pic_8 = 2131755154;

        public static int icon_label_video_8 = 2131755155;

        public static int icon_label_video_gray_8 = 2131755156;

        public static int icon_like_white_24 = 2131755157;

        public static int icon_list_add_16 = 2131755158;

        public static int icon_list_followed_32 = 2131755159;

        public static int icon_list_followed_gray_16 = 2131755160;

        public static int icon_list_followed_white_24 = 2131755161;

        public static int icon_live_play_in_24 = 2131755162;

        public static int icon_load_finish = 2131755163;

        public static int icon_loadmore_end = 2131755164;

        public static int icon_login_clear_gray_16 = 2131755165;

        public static int icon_login_clear_gray_24 = 2131755166;

        public static int icon_login_password_close_24 = 2131755167;

        public static int icon_login_password_open_24 = 2131755168;

        public static int icon_login_sel_16 = 2131755169;

        public static int icon_login_sel_gender_16 = 2131755170;

        public static int icon_login_unsel_16 = 2131755171;

        public static int icon_mall_add_dis = 2131755172;

        public static int icon_mall_add_enable = 2131755173;

        public static int icon_mall_address = 2131755174;

        public static int icon_mall_code = 2131755175;

        public static int icon_mall_event = 2131755176;

        public static int icon_mall_fail_64 = 2131755177;

        public static int icon_mall_inquire = 2131755178;

        public static int icon_mall_like = 2131755179;

        public static int icon_mall_message = 2131755180;

        public static int icon_mall_phone_gray_24 = 2131755181;

        public static int icon_mall_post = 2131755182;

        public static int icon_mall_read = 2131755183;

        public static int icon_mall_reduce_dis = 2131755184;

        public static int icon_mall_reduce_enable = 2131755185;

        public static int icon_mall_register = 2131755186;

        public static int icon_mall_share = 2131755187;

        public static int icon_mall_success_64 = 2131755188;

        public static int icon_mall_success_schedule = 2131755189;

        public static int icon_mall_user_add = 2131755190;

        public static int icon_member_right_white_12 = 2131755191;

        public static int icon_mine_appeal = 2131755192;

        public static int icon_mine_clear = 2131755193;

        public static int icon_mine_code = 2131755194;

        public static int icon_mine_comment = 2131755195;

        public static int icon_mine_earn_integral = 2131755196;

        public static int icon_mine_earn_integral_dark = 2131755197;

        public static int icon_mine_favorites = 2131755198;

        public static int icon_mine_feedback = 2131755199;

        public static int icon_mine_follow = 2131755200;

        public static int icon_mine_help = 2131755201;

        public static int icon_mine_history = 2131755202;

        public static int icon_mine_home = 2131755203;

        public static int icon_mine_inform_black_have = 2131755204;

        public static int icon_mine_inform_black_no = 2131755205;

        public static int icon_mine_inform_have = 2131755206;

        public static int icon_mine_inform_no = 2131755207;

        public static int icon_mine_information_prompt_notext = 2131755208;

        public static int icon_mine_integral = 2131755209;

        public static int icon_mine_live = 2131755210;

        public static int icon_mine_live_close_24 = 2131755211;

        public static int icon_mine_live_description_16 = 2131755212;

        public static int icon_mine_live_pause_24 = 2131755213;

        public static int icon_mine_live_play_24 = 2131755214;

        public static int icon_mine_live_resolution_16 = 2131755215;

        public static int icon_mine_live_spin_24 = 2131755216;

        public static int icon_mine_live_time_16 = 2131755217;

        public static int icon_mine_live_title_16 = 2131755218;

        public static int icon_mine_phone = 2131755219;

        public static int icon_mine_reservation = 2131755220;

        public static int icon_mine_shield = 2131755221;

        public static int icon_mine_sign = 2131755222;

        public static int icon_mine_sign_dark = 2131755223;

        public static int icon_mine_site = 2131755224;

        public static int icon_mine_site_black = 2131755225;

        public static int icon_music_author = 2131755226;

        public static int icon_music_next_white = 2131755227;

        public static int icon_music_pause_white_64 = 2131755228;

        public static int icon_music_play_white_64 = 2131755229;

        public static int icon_music_playlist = 2131755230;

        public static int icon_music_previous_white = 2131755231;

        public static int icon_music_speed = 2131755232;

        public static int icon_nav_mid_big_sel = 2131755233;

        public static int icon_nav_mid_big_unsel = 2131755234;

        public static int icon_nav_more_black = 2131755235;

        public static int icon_nav_more_white = 2131755236;

        public static int icon_plat_department = 2131755237;

        public static int icon_plat_essential_8 = 2131755238;

        public static int icon_plat_heart_shaped_add_16 = 2131755239;

        public static int icon_plat_heart_shaped_add_gray_20 = 2131755240;

        public static int icon_plat_heart_shaped_followed_16 = 2131755241;

        public static int icon_plat_photo = 2131755242;

        public static int icon_plat_publish_bg = 2131755243;

        public static int icon_plat_publish_triangle_bg = 2131755244;

        public static int icon_plat_say = 2131755245;

        public static int icon_plat_score_sel = 2131755246;

        public static int icon_plat_score_unsel = 2131755247;

        public static int icon_plat_search_options_bg = 2131755248;

        public static int icon_plat_switches_off = 2131755249;

        public static int icon_plat_switches_on = 2131755250;

        public static int icon_plat_topic_16 = 2131755251;

        public static int icon_play_all = 2131755252;

        public static int icon_play_audio_white_20 = 2131755253;

        public static int icon_play_gray_20 = 2131755254;

        public static int icon_play_live_status_living = 2131755255;

        public static int icon_play_live_status_playback = 2131755256;

        public static int icon_play_live_status_wait = 2131755257;

        public static int icon_play_white_16 = 2131755258;

        public static int icon_play_white_20 = 2131755259;

        public static int icon_pop_photo = 2131755260;

        public static int icon_pop_success = 2131755261;

        public static int icon_pop_wrong = 2131755262;

        public static int icon_popup_indicator = 2131755263;

        public static int icon_positive_order = 2131755264;

        public static int icon_quickentry_activity = 2131755265;

        public static int icon_quickentry_appeal = 2131755266;

        public static int icon_quickentry_bulletin = 2131755267;

        public static int icon_quickentry_report = 2131755268;

        public static int icon_quickentry_signin = 2131755269;

        public static int icon_radio_play_rb_8 = 2131755270;

        public static int icon_read_flame = 2131755271;

        public static int icon_reverse_order = 2131755272;

        public static int icon_right_close = 2131755273;

        public static int icon_share_copy_link = 2131755274;

        public static int icon_share_full_24 = 2131755275;

        public static int icon_share_poster_24 = 2131755276;

        public static int icon_share_pyq = 2131755277;

        public static int icon_share_pyq_24 = 2131755278;

        public static int icon_share_qq = 2131755279;

        public static int icon_share_qq_24 = 2131755280;

        public static int icon_share_save_pic = 2131755281;

        public static int icon_share_wb = 2131755282;

        public static int icon_share_wb_24 = 2131755283;

        public static int icon_share_wx = 2131755284;

        public static int icon_share_wx_24 = 2131755285;

        public static int icon_square_checked = 2131755286;

        public static int icon_square_unchecked = 2131755287;

        public static int icon_success = 2131755288;

        public static int icon_thumbs_gray_20 = 2131755289;

        public static int icon_thumbs_white_20 = 2131755290;

        public static int icon_tv_broadcast_sel = 2131755291;

        public static int icon_tv_broadcast_unsel = 2131755292;

        public static int icon_tv_date = 2131755293;

        public static int icon_tv_program_list = 2131755294;

        public static int icon_tv_replay_sel = 2131755295;

        public static int icon_tv_replay_unsel = 2131755296;

        public static int icon_tv_show_replay = 2131755297;

        public static int icon_tv_tv_sel = 2131755298;

        public static int icon_tv_tv_unsel = 2131755299;

        public static int icon_video_cllection_orange_32_sel = 2131755300;

        public static int icon_video_cllection_orange_40 = 2131755301;

        public static int icon_video_cllection_white_32 = 2131755302;

        public static int icon_video_cllection_white_40 = 2131755303;

        public static int icon_video_closelock_white_32 = 2131755304;

        public static int icon_video_collect_solid_white = 2131755305;

        public static int icon_video_comment_white_24 = 2131755306;

        public static int icon_video_comment_white_32 = 2131755307;

        public static int icon_video_comment_white_40 = 2131755308;

        public static int icon_video_error_white = 2131755309;

        public static int icon_video_full_screen_exit_white_24 = 2131755310;

        public static int icon_video_full_white_24 = 2131755311;

        public static int icon_video_full_white_32 = 2131755312;

        public static int icon_video_fullscreen_white_24 = 2131755313;

        public static int icon_video_like_black_16 = 2131755314;

        public static int icon_video_like_grey_16 = 2131755315;

        public static int icon_video_like_red_16 = 2131755316;

        public static int icon_video_like_red_24 = 2131755317;

        public static int icon_video_like_red_32 = 2131755318;

        public static int icon_video_like_red_40 = 2131755319;

        public static int icon_video_like_white_16 = 2131755320;

        public static int icon_video_like_white_32 = 2131755321;

        public static int icon_video_like_white_40 = 2131755322;

        public static int icon_video_mute_white_24 = 2131755323;

        public static int icon_video_number_white_20 = 2131755324;

        public static int icon_video_pause_white_40 = 2131755325;

        public static int icon_video_pause_white_48 = 2131755326;

        public static int icon_video_pause_white_bg_40 = 2131755327;

        public static int icon_video_play_56 = 2131755328;

        public static int icon_video_play_in_24 = 2131755329;

        public static int icon_video_play_white_24 = 2131755330;

        public static int icon_video_play_white_40 = 2131755331;

        public static int icon_video_play_white_48 = 2131755332;

        public static int icon_video_play_white_8 = 2131755333;

        public static int icon_video_radio_play_white_40 = 2131755334;

        public static int icon_video_screenshot_white_24 = 2131755335;

        public static int icon_video_screenshot_white_32 = 2131755336;

        public static int icon_video_share_solid_white = 2131755337;

        public static int icon_video_share_white_24 = 2131755338;

        public static int icon_video_share_white_32 = 2131755339;

        public static int icon_video_share_white_40 = 2131755340;

        public static int icon_video_sound_white_24 = 2131755341;

        public static int icon_video_speed_16 = 2131755342;

        public static int icon_video_suspend_white_24 = 2131755343;

        public static int icon_video_triangle_bg = 2131755344;

        public static int icon_video_unlock_white_32 = 2131755345;

        public static int icon_video_view_grey_20 = 2131755346;

        public static int icon_video_view_white_20 = 2131755347;

        public static int icon_video_write_grey2_24 = 2131755348;

        public static int icon_video_write_grey_24 = 2131755349;

        public static int icon_vs = 2131755350;

        public static int icon_waterfall_flow_video_count = 2131755351;

        public static int img_common_finish = 2131755352;

        public static int label_ai = 2131755353;

        public static int label_topic = 2131755354;

        public static int live_four = 2131755356;

        public static int live_one = 2131755357;

        public static int live_three = 2131755358;

        public static int live_two = 2131755359;

        public static int loading_news_detail = 2131755360;

        public static int loading_news_list = 2131755361;

        public static int loading_wpt_list = 2131755362;

        public static int logo_login_lower_rm = 2131755363;

        public static int logo_login_qx = 2131755364;

        public static int logo_title_default = 2131755365;

        public static int mine_topbg = 2131755366;

        public static int multi_digg_num_0 = 2131755367;

        public static int multi_digg_num_1 = 2131755368;

        public static int multi_digg_num_2 = 2131755369;

        public static int multi_digg_num_3 = 2131755370;

        public static int multi_digg_num_4 = 2131755371;

        public static int multi_digg_num_5 = 2131755372;

        public static int multi_digg_num_6 = 2131755373;

        public static int multi_digg_num_7 = 2131755374;

        public static int multi_digg_num_8 = 2131755375;

        public static int multi_digg_num_9 = 2131755376;

        public static int multi_digg_word_level_1 = 2131755377;

        public static int multi_digg_word_level_2 = 2131755378;

        public static int multi_digg_word_level_3 = 2131755379;

        public static int pic_data_null = 2131755380;

        public static int pic_discuss_null = 2131755381;

        public static int pic_hot = 2131755382;

        public static int pic_label_live = 2131755383;

        public static int pic_live_null = 2131755384;

        public static int pic_login_avatar_def = 2131755385;

        public static int pic_login_avatar_def_b = 2131755386;

        public static int pic_login_avatar_def_g = 2131755387;

        public static int pic_login_phone = 2131755388;

        public static int pic_login_qq = 2131755389;

        public static int pic_login_wb = 2131755390;

        public static int pic_login_wx = 2131755391;

        public static int pic_login_zfb = 2131755392;

        public static int pic_mall_integral_bg = 2131755393;

        public static int pic_mall_sign_bg = 2131755394;

        public static int pic_media_data_null = 2131755395;

        public static int pic_mine_mall = 2131755396;

        public static int pic_mine_news = 2131755397;

        public static int pic_mine_topbg = 2131755398;

        public static int pic_nav_mid_bg = 2131755399;

        public static int pic_news_null = 2131755400;

        public static int pic_no_network = 2131755401;

        public static int pic_placeholder_16_9 = 2131755402;

        public static int pic_placeholder_1_1 = 2131755403;

        public static int pic_placeholder_1_1_audio = 2131755404;

        public static int pic_placeholder_3_2 = 2131755405;

        public static int pic_placeholder_3_4 = 2131755406;

        public static int pic_placeholder_3_4_audio = 2131755407;

        public static int pic_placeholder_4_3 = 2131755408;

        public static int pic_placeholder_5_6 = 2131755409;

        public static int pic_placeholder_avatar = 2131755410;

        public static int pic_plat_upload = 2131755411;

        public static int pic_play_bg = 2131755412;

        public static int pic_reply_null = 2131755413;

        public static int pic_rmh_bg = 2131755414;

        public static int pic_scan_code = 2131755415;

        public static int pic_service_bg = 2131755416;

        public static int pic_subject_bg = 2131755417;

        public static int pic_upgrade_null = 2131755418;

        public static int pop_font_st = 2131755419;

        public static int ps_orange_arrow_down = 2131755420;

        public static int weather_a0 = 2131755421;

        public static int weather_a1 = 2131755422;

        public static int weather_a10 = 2131755423;

        public static int weather_a11 = 2131755424;

        public static int weather_a12 = 2131755425;

        public static int weather_a13 = 2131755426;

        public static int weather_a14 = 2131755427;

        public static int weather_a15 = 2131755428;

        public static int weather_a16 = 2131755429;

        public static int weather_a17 = 2131755430;

        public static int weather_a18 = 2131755431;

        public static int weather_a19 = 2131755432;

        public static int weather_a2 = 2131755433;

        public static int weather_a20 = 2131755434;

        public static int weather_a21 = 2131755435;

        public static int weather_a22 = 2131755436;

        public static int weather_a23 = 2131755437;

        public static int weather_a24 = 2131755438;

        public static int weather_a25 = 2131755439;

        public static int weather_a26 = 2131755440;

        public static int weather_a27 = 2131755441;

        public static int weather_a28 = 2131755442;

        public static int weather_a29 = 2131755443;

        public static int weather_a3 = 2131755444;

        public static int weather_a30 = 2131755445;

        public static int weather_a31 = 2131755446;

        public static int weather_a32 = 2131755447;

        public static int weather_a33 = 2131755448;

        public static int weather_a34 = 2131755449;

        public static int weather_a35 = 2131755450;

        public static int weather_a36 = 2131755451;

        public static int weather_a4 = 2131755452;

        public static int weather_a5 = 2131755453;

        public static int weather_a6 = 2131755454;

        public static int weather_a7 = 2131755455;

        public static int weather_a8 = 2131755456;

        public static int weather_a9 = 2131755457;

        public static int weather_nothing = 2131755458;

        public static int zd_bg = 2131755459;
    }

    public static final class raw {

        private raw() {
        }

        public static int player = 2131951617;
    }

    public static final class string {

        private string() {
        }

        public static int font_medium = 2132017464;

        public static int mall_30_mins_stay = 2132017529;

        public static int mall_add_integral = 2132017530;

        public static int mall_apply = 2132017531;

        public static int mall_back_home = 2132017532;

        public static int mall_cancel_order = 2132017533;

        public static int mall_cancel_success = 2132017534;

        public static int mall_change_number = 2132017535;

        public static int mall_clent_stay_time = 2132017536;

        public static int mall_code_share = 2132017537;

        public static int mall_comments = 2132017538;

        public static int mall_confirm_pay = 2132017539;

        public static int mall_daily_dianzan = 2132017540;

        public static int mall_daily_publish_apply = 2132017541;

        public static int mall_daily_publish_report = 2132017542;

        public static int mall_daily_publish_social = 2132017543;

        public static int mall_daily_read_news = 2132017544;

        public static int mall_daily_sign = 2132017545;

        public static int mall_dianzan = 2132017547;

        public static int mall_earn_integral = 2132017548;

        public static int mall_exchange_cancel = 2132017549;

        public static int mall_exchange_goods = 2132017550;

        public static int mall_goods_detail = 2132017551;

        public static int mall_goods_intro = 2132017552;

        public static int mall_information_tip = 2132017553;

        public static int mall_integral_detail = 2132017554;

        public static int mall_integral_exchange = 2132017555;

        public static int mall_integral_get_or_lose_record = 2132017556;

        public static int mall_integral_mall = 2132017557;

        public static int mall_integral_record = 2132017558;

        public static int mall_integral_shortage = 2132017559;

        public static int mall_job_done = 2132017560;

        public static int mall_left = 2132017561;

        public static int mall_left_amount = 2132017562;

        public static int mall_new_address = 2132017563;

        public static int mall_new_user = 2132017564;

        public static int mall_new_user_register = 2132017565;

        public static int mall_operate_success = 2132017566;

        public static int mall_participate = 2132017567;

        public static int mall_pay = 2132017568;

        public static int mall_pay_count = 2132017569;

        public static int mall_pay_fail = 2132017570;

        public static int mall_pay_result = 2132017571;

        public static int mall_pay_success = 2132017572;

        public static int mall_payed = 2132017573;

        public static int mall_read_news = 2132017574;

        public static int mall_receive_integral = 2132017575;

        public static int mall_receiving_information = 2132017576;

        public static int mall_register = 2132017577;

        public static int mall_register_done = 2132017578;

        public static int mall_release_comment = 2132017579;

        public static int mall_result_back_home = 2132017581;

        public static int mall_score = 2132017582;

        public static int mall_scores_higest = 2132017583;

        public static int mall_share = 2132017584;

        public static int mall_share_success = 2132017585;

        public static int mall_sign_done = 2132017586;

        public static int mall_sign_in = 2132017587;

        public static int mall_stay_30_progress = 2132017589;

        public static int mall_stay_time = 2132017590;

        public static int mall_str_current_integral = 2132017591;

        public static int mall_str_my_integral = 2132017592;

        public static int mall_third_part = 2132017593;

        public static int mall_to_comment = 2132017594;

        public static int mall_to_dianzan = 2132017595;

        public static int mall_to_invite = 2132017596;

        public static int mall_to_read = 2132017597;

        public static int mall_to_share = 2132017598;

        public static int mall_to_sign = 2132017599;

        public static int mall_to_trans = 2132017600;

        public static int mall_trans_content = 2132017601;

        public static int notification_channel = 2132017783;

        public static int notification_channel_description = 2132017784;

        public static int notification_completed_text = 2132017785;

        public static int notification_failed_text = 2132017786;

        public static int notification_paused_text = 2132017787;

        public static int notification_pending_text = 2132017788;

        public static int notification_started_text = 2132017789;

        public static int social_contract = 2132017994;

        public static int social_expend = 2132017995;

        public static int social_text_target = 2132017996;

        public static int str_all_search_hint = 2132018193;

        public static int str_apply = 2132018194;

        public static int str_cancel_collect_success = 2132018211;

        public static int str_collect_success = 2132018212;

        public static int str_copyright_notice = 2132018219;

        public static int str_file_too_large = 2132018225;

        public static int str_label_10 = 2132018235;

        public static int str_label_11 = 2132018236;

        public static int str_label_12 = 2132018237;

        public static int str_label_13 = 2132018238;

        public static int str_label_14 = 2132018239;

        public static int str_label_15 = 2132018240;

        public static int str_label_30 = 2132018241;

        public static int str_label_31 = 2132018242;

        public static int str_label_32 = 2132018243;

        public static int str_label_33 = 2132018244;

        public static int str_scan_result_unable_resolve = 2132018268;

        public static int str_social = 2132018275;

        public static int str_title_commit_apply = 2132018285;

        public static int str_title_finite_more = 2132018286;

        public static int str_title_forget_password = 2132018287;

        public static int str_title_integral_earn = 2132018288;

        public static int str_title_kingkong_more = 2132018289;

        public static int str_title_launch = 2132018290;

        public static int str_title_login = 2132018291;

        public static int str_title_main = 2132018292;

        public static int str_title_one_key_login = 2132018293;

        public static int str_title_preview_video = 2132018294;

        public static int str_title_register = 2132018295;

        public static int str_title_release_search = 2132018296;

        public static int str_title_service_contacts = 2132018298;

        public static int str_title_service_search = 2132018299;

        public static int str_title_topic_choose = 2132018300;

        public static int str_title_unable_code = 2132018301;

        public static int str_unknown_text = 2132018309;

        public static int str_unless_user = 2132018310;

        public static int str_vote_blue = 2132018317;

        public static int str_vote_red = 2132018318;
    }

    public static final class xml {

        private xml() {
        }

        public static int data_extraction_rules = 2132213762;
    }
}
