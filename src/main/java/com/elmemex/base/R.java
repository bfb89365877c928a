package com.elmemex.base;

public final class R {
/**
 * Holds one int ID per drawable resource, for use with calls such as Resources.getDrawable or
 * ImageView.setImageResource. Each value must equal the ID in the compiled resource table shipped
 * with the app. A value that drifts from that table either throws Resources.NotFoundException or
 * loads a different drawable without any error. Every field is static final with a constant
 * initializer, so javac copies the number into each class that reads it. Changing a value here
 * therefore has no effect on those callers until they are recompiled too.
 */
public static final class drawable {
    /**
     * Each value packs three fields into one int as 0xPPTTEEEE: a package byte, a type byte and an
     * entry index. Here 2131230727 is 0x7F080007, so the package is 0x7F, the type is 0x08 and the
     * entry is 7. Package 0x7F is the one the Android build gives an app's own resources, and 0x08
     * is the drawable type in this table. Every constant in this class must therefore stay between
     * 0x7F080000 and 0x7F08FFFF; a number outside that range points at another package or resource
     * type. The highest value here, 2131231305, is 0x7F080249, entry 585, well inside the range.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    public static final int abc_btn_check_material_anim = 2131230731;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
    public static final int abc_btn_colored_material = 2131230734;
    public static final int abc_btn_default_mtrl_shape = 2131230735;
    public static final int abc_btn_radio_material = 2131230736;
    public static final int abc_btn_radio_material_anim = 2131230737;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
    public static final int abc_cab_background_internal_bg = 2131230742;
    public static final int abc_cab_background_top_material = 2131230743;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
    public static final int abc_control_background_material = 2131230745;
    public static final int abc_dialog_material_background = 2131230746;
    public static final int abc_edit_text_material = 2131230747;
    public static final int abc_ic_ab_back_material = 2131230748;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
    public static final int abc_ic_clear_material = 2131230750;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
    public static final int abc_ic_go_search_api_material = 2131230752;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_overflow_material = 2131230755;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
    public static final int abc_ic_search_api_material = 2131230759;
    public static final int abc_ic_voice_search_api_material = 2131230760;
    public static final int abc_item_background_holo_dark = 2131230761;
    public static final int abc_item_background_holo_light = 2131230762;
    public static final int abc_list_divider_material = 2131230763;
    public static final int abc_list_divider_mtrl_alpha = 2131230764;
    public static final int abc_list_focused_holo = 2131230765;
    public static final int abc_list_longpressed_holo = 2131230766;
    public static final int abc_list_pressed_holo_dark = 2131230767;
    public static final int abc_list_pressed_holo_light = 2131230768;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230769;
    public static final int abc_list_selector_background_transition_holo_light = 2131230770;
    public static final int abc_list_selector_disabled_holo_dark = 2131230771;
    public static final int abc_list_selector_disabled_holo_light = 2131230772;
    public static final int abc_list_selector_holo_dark = 2131230773;
    public static final int abc_list_selector_holo_light = 2131230774;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230775;
    public static final int abc_popup_background_mtrl_mult = 2131230776;
    public static final int abc_ratingbar_indicator_material = 2131230777;
    public static final int abc_ratingbar_material = 2131230778;
    public static final int abc_ratingbar_small_material = 2131230779;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230780;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230781;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230782;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230783;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230784;
    public static final int abc_seekbar_thumb_material = 2131230785;
    public static final int abc_seekbar_tick_mark_material = 2131230786;
    public static final int abc_seekbar_track_material = 2131230787;
    public static final int abc_spinner_mtrl_am_alpha = 2131230788;
    public static final int abc_spinner_textfield_background_material = 2131230789;
    public static final int abc_star_black_48dp = 2131230790;
    public static final int abc_star_half_black_48dp = 2131230791;
    public static final int abc_switch_thumb_material = 2131230792;
    public static final int abc_switch_track_mtrl_alpha = 2131230793;
    public static final int abc_tab_indicator_material = 2131230794;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230795;
    public static final int abc_text_cursor_material = 2131230796;
    public static final int abc_text_select_handle_left_mtrl = 2131230797;
    public static final int abc_text_select_handle_middle_mtrl = 2131230798;
    public static final int abc_text_select_handle_right_mtrl = 2131230799;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230800;
    public static final int abc_textfield_default_mtrl_alpha = 2131230801;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230802;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230803;
    public static final int abc_textfield_search_material = 2131230804;
    public static final int abc_vector_test = 2131230805;
    public static final int avd_hide_password = 2131230806;
    public static final int avd_show_password = 2131230807;
    /**
     * Values rise with the names, but they are not contiguous: avd_show_password above is
     * 2131230807 and this one is 2131230809. No code may compute one ID from another by adding or
     * subtracting an offset. Always read the named constant instead.
     */
    public static final int bg_checkbox_lock = 2131230809;
    public static final int btn_checkbox_checked_mtrl = 2131230819;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230820;
    public static final int btn_checkbox_unchecked_mtrl = 2131230821;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230822;
    public static final int btn_radio_off_mtrl = 2131230823;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230824;
    public static final int btn_radio_on_mtrl = 2131230825;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230826;
    public static final int corners_blue_shape = 2131230830;
    public static final int design_fab_background = 2131230831;
    public static final int design_ic_visibility = 2131230832;
    public static final int design_ic_visibility_off = 2131230833;
    public static final int design_password_eye = 2131230834;
    public static final int design_snackbar_background = 2131230835;
    public static final int gdt_ic_express_pause = 2131230836;
    public static final int gdt_ic_express_play = 2131230837;
    public static final int ic_arrow_back_black_24dp = 2131230855;
    public static final int ic_arrow_back_white_24dp = 2131230856;
    public static final int ic_bar_back = 2131230861;
    public static final int ic_clock_black_24dp = 2131230864;
    public static final int ic_keyboard_black_24dp = 2131230877;
    public static final int ic_mtrl_checked_circle = 2131230895;
    public static final int ic_mtrl_chip_checked_black = 2131230896;
    public static final int ic_mtrl_chip_checked_circle = 2131230897;
    public static final int ic_mtrl_chip_close_circle = 2131230898;
    public static final int ic_replace_email = 2131230902;
    public static final int ic_replace_folder = 2131230903;
    public static final int ic_replace_location = 2131230904;
    public static final int ic_replace_theme = 2131230906;
    public static final int ic_replace_weather = 2131230907;
    public static final int ic_select_n = 2131230910;
    public static final int ic_select_y = 2131230913;
    public static final int ic_transfer_to_complete = 2131230914;
    public static final int ic_web_error = 2131230923;
    public static final int icon_back = 2131230925;
    public static final int ksad_ad_dislike_bottom = 2131230926;
    public static final int ksad_ad_dislike_gray = 2131230927;
    public static final int ksad_ad_hand = 2131230928;
    public static final int ksad_ad_icon = 2131230929;
    public static final int ksad_ad_live_end = 2131230930;
    public static final int ksad_api_default_app_icon = 2131230931;
    public static final int ksad_arrow_left = 2131230932;
    public static final int ksad_author_circle = 2131230933;
    public static final int ksad_author_icon_bg = 2131230934;
    public static final int ksad_button_bg = 2131230935;
    public static final int ksad_click_wave_bg = 2131230936;
    public static final int ksad_close_bg = 2131230937;
    public static final int ksad_compliance_view_bg = 2131230938;
    public static final int ksad_compliance_white_bg = 2131230939;
    public static final int ksad_coupon_dialog_action_btn_bg = 2131230940;
    public static final int ksad_coupon_dialog_bg = 2131230941;
    public static final int ksad_default_app_icon = 2131230942;
    public static final int ksad_download_progress_mask_bg = 2131230943;
    public static final int ksad_draw_bottom_bg = 2131230944;
    public static final int ksad_draw_card_close = 2131230945;
    public static final int ksad_draw_card_white_bg = 2131230946;
    public static final int ksad_draw_concert_light_bg = 2131230947;
    public static final int ksad_draw_convert_light_press = 2131230948;
    public static final int ksad_draw_convert_light_unpress = 2131230949;
    public static final int ksad_draw_convert_normal_bg = 2131230950;
    public static final int ksad_draw_download_progress = 2131230951;
    public static final int ksad_draw_follow_arrow_down = 2131230952;
    public static final int ksad_draw_follow_btn_bg = 2131230953;
    public static final int ksad_draw_live_actionbar_shop_bg = 2131230954;
    public static final int ksad_draw_live_bottom_base_bg = 2131230955;
    public static final int ksad_draw_live_button_bg = 2131230956;
    public static final int ksad_feed_actionbar_before_bg = 2131230957;
    public static final int ksad_feed_actionbar_cover_bg = 2131230958;
    public static final int ksad_feed_actionbar_cover_normal = 2131230959;
    public static final int ksad_feed_actionbar_cover_pressed = 2131230960;
    public static final int ksad_feed_actionbar_h5_cover = 2131230961;
    public static final int ksad_feed_app_download_before_bg = 2131230962;
    public static final int ksad_feed_app_h5_before_bg = 2131230963;
    public static final int ksad_feed_biserial_bg = 2131230964;
    public static final int ksad_feed_download_progress = 2131230965;
    public static final int ksad_feed_download_progress_novel = 2131230966;
    public static final int ksad_feed_immerse_image_bg = 2131230967;
    public static final int ksad_feed_immerse_video_bg = 2131230968;
    public static final int ksad_feed_novel_bg = 2131230969;
    public static final int ksad_feed_novel_bottom_bg = 2131230970;
    public static final int ksad_feed_shake_bg = 2131230971;
    public static final int ksad_feed_webview_bg = 2131230972;
    public static final int ksad_ic_arrow_right = 2131230973;
    public static final int ksad_ic_arrow_right_main_color = 2131230974;
    public static final int ksad_ic_clock = 2131230975;
    public static final int ksad_ic_clock_grey = 2131230976;
    public static final int ksad_ic_default_user_avatar = 2131230977;
    public static final int ksad_ic_fire = 2131230978;
    public static final int ksad_ic_reflux_recommend = 2131230979;
    public static final int ksad_ic_rotate_line = 2131230980;
    public static final int ksad_ic_rotate_phone = 2131230981;
    public static final int ksad_ic_shake_combo_hand = 2131230982;
    public static final int ksad_ic_shake_hand = 2131230983;
    public static final int ksad_ic_shake_phone = 2131230984;
    public static final int ksad_icon_auto_close = 2131230985;
    public static final int ksad_image_player_sweep1 = 2131230986;
    public static final int ksad_image_player_sweep2 = 2131230987;
    public static final int ksad_install_dialog_bg = 2131230988;
    public static final int ksad_install_tips_bg = 2131230989;
    public static final int ksad_install_tips_bottom_bg = 2131230990;
    public static final int ksad_install_tips_btn_install_bg = 2131230991;
    public static final int ksad_install_tips_btn_install_bottom_bg = 2131230992;
    public static final int ksad_install_tips_ic_close = 2131230993;
    public static final int ksad_interstitial_actionbar_app_progress = 2131230994;
    public static final int ksad_interstitial_btn_bg = 2131230995;
    public static final int ksad_interstitial_btn_voice = 2131230996;
    public static final int ksad_interstitial_btn_watch_continue_bg = 2131230997;
    public static final int ksad_interstitial_close = 2131230998;
    public static final int ksad_interstitial_intercept_dialog_bg = 2131230999;
    public static final int ksad_interstitial_left_arrow = 2131231000;
    public static final int ksad_interstitial_left_slide_bg = 2131231001;
    public static final int ksad_interstitial_mute = 2131231002;
    public static final int ksad_interstitial_playable_timer_bg = 2131231003;
    public static final int ksad_interstitial_right_arrow = 2131231004;
    public static final int ksad_interstitial_right_slide_bg = 2131231005;
    public static final int ksad_interstitial_toast_bg = 2131231006;
    public static final int ksad_interstitial_toast_logo = 2131231007;
    public static final int ksad_interstitial_unmute = 2131231008;
    public static final int ksad_interstitial_video_play = 2131231009;
    public static final int ksad_jinniu_light_sweep = 2131231010;
    public static final int ksad_ksad_reward_btn_blue_bg = 2131231011;
    public static final int ksad_ksad_reward_follow_btn_follow_bg = 2131231012;
    public static final int ksad_ksad_reward_follow_btn_follow_unchecked_bg = 2131231013;
    public static final int ksad_live_icon_corner_badge_bg = 2131231014;
    public static final int ksad_live_top_back = 2131231015;
    public static final int ksad_logo_bg_big_radius = 2131231016;
    public static final int ksad_logo_gray = 2131231017;
    public static final int ksad_logo_white = 2131231018;
    public static final int ksad_main_color_card_bg = 2131231019;
    public static final int ksad_message_toast_2_bg = 2131231020;
    public static final int ksad_message_toast_bg = 2131231021;
    public static final int ksad_native_rotate_alpha_phone = 2131231022;
    public static final int ksad_native_rotate_circle = 2131231023;
    public static final int ksad_native_rotate_line = 2131231024;
    public static final int ksad_native_rotate_phone = 2131231025;
    public static final int ksad_native_video_duration_bg = 2131231026;
    public static final int ksad_navi_back_selector = 2131231027;
    public static final int ksad_navi_close_selector = 2131231028;
    public static final int ksad_navigation_back = 2131231029;
    public static final int ksad_navigation_back_pressed = 2131231030;
    public static final int ksad_navigation_close = 2131231031;
    public static final int ksad_navigation_close_pressed = 2131231032;
    public static final int ksad_notification_control_btn_bg_checked = 2131231033;
    public static final int ksad_notification_control_btn_bg_unchecked = 2131231034;
    public static final int ksad_notification_default_icon = 2131231035;
    public static final int ksad_notification_install_bg = 2131231036;
    public static final int ksad_notification_progress = 2131231037;
    public static final int ksad_notification_small_icon = 2131231038;
    public static final int ksad_page_close = 2131231039;
    public static final int ksad_photo_video_play_icon_2 = 2131231040;
    public static final int ksad_play_again_dialog_img = 2131231041;
    public static final int ksad_play_again_dialog_img_bg = 2131231042;
    public static final int ksad_playable_pre_tips_bg = 2131231043;
    public static final int ksad_reward_apk_stars_divider = 2131231044;
    public static final int ksad_reward_apk_tags_divider = 2131231045;
    public static final int ksad_reward_call_bg = 2131231046;
    public static final int ksad_reward_card_bg = 2131231047;
    public static final int ksad_reward_card_close = 2131231048;
    public static final int ksad_reward_card_tag_bg = 2131231049;
    public static final int ksad_reward_card_tag_white_bg = 2131231050;
    public static final int ksad_reward_deep_task_icon_bg = 2131231051;
    public static final int ksad_reward_deep_task_view_bg = 2131231052;
    public static final int ksad_reward_follow_add = 2131231053;
    public static final int ksad_reward_follow_arrow_down = 2131231054;
    public static final int ksad_reward_gift = 2131231055;
    public static final int ksad_reward_install_btn_bg = 2131231056;
    public static final int ksad_reward_jinniu_close = 2131231057;
    public static final int ksad_reward_live_action_bottom_bg = 2131231058;
    public static final int ksad_reward_live_app_download_bg = 2131231059;
    public static final int ksad_reward_live_download_progress = 2131231060;
    public static final int ksad_reward_live_end_bottom_action_btn_bg = 2131231061;
    public static final int ksad_reward_live_end_bottom_bg = 2131231062;
    public static final int ksad_reward_live_end_bottom_des_btn_bg = 2131231063;
    public static final int ksad_reward_open_land_page_time_bg = 2131231064;
    public static final int ksad_reward_order_card_coupon_divider = 2131231065;
    public static final int ksad_reward_origrin_live_actionbar_bg = 2131231066;
    public static final int ksad_reward_origrin_live_button_bg = 2131231067;
    public static final int ksad_reward_preview_bottom_bg = 2131231068;
    public static final int ksad_reward_preview_close = 2131231069;
    public static final int ksad_reward_preview_top_gift = 2131231070;
    public static final int ksad_reward_preview_topbar_progress = 2131231071;
    public static final int ksad_reward_red_right_arrow = 2131231072;
    public static final int ksad_reward_reflux_recommand = 2131231073;
    public static final int ksad_reward_reflux_title_close = 2131231074;
    public static final int ksad_reward_step_big_icon_forground = 2131231075;
    public static final int ksad_reward_step_icon_bg_unchecked = 2131231076;
    public static final int ksad_reward_step_icon_checked = 2131231077;
    public static final int ksad_reward_task_dialog_bg = 2131231078;
    public static final int ksad_sdk_logo = 2131231079;
    public static final int ksad_seconed_confirm_bg = 2131231080;
    public static final int ksad_seekbar_btn_slider = 2131231081;
    public static final int ksad_seekbar_btn_slider_gray = 2131231082;
    public static final int ksad_shake_center_bg = 2131231083;
    public static final int ksad_shake_layout_bg = 2131231084;
    public static final int ksad_shake_tips_bg = 2131231085;
    public static final int ksad_shake_tips_icon_bg = 2131231086;
    public static final int ksad_skip_view_bg = 2131231087;
    public static final int ksad_slide_hand = 2131231088;
    public static final int ksad_slide_hand_bg = 2131231089;
    public static final int ksad_slide_square_bg_shape = 2131231090;
    public static final int ksad_splash_actionbar_bg = 2131231091;
    public static final int ksad_splash_base_arrows = 2131231092;
    public static final int ksad_splash_bg_slide = 2131231093;
    public static final int ksad_splash_default_bgimg = 2131231094;
    public static final int ksad_splash_default_icon = 2131231095;
    public static final int ksad_splash_down_highlight_arrow = 2131231096;
    public static final int ksad_splash_endcard_btn_bg = 2131231097;
    public static final int ksad_splash_endcard_close = 2131231098;
    public static final int ksad_splash_endcard_close_bg = 2131231099;
    public static final int ksad_splash_endcard_giftbox = 2131231100;
    public static final int ksad_splash_endcard_title = 2131231101;
    public static final int ksad_splash_float_white_bg = 2131231102;
    public static final int ksad_splash_hand = 2131231103;
    public static final int ksad_splash_hand_lb = 2131231104;
    public static final int ksad_splash_hand_lt = 2131231105;
    public static final int ksad_splash_hand_rb = 2131231106;
    public static final int ksad_splash_hand_rt = 2131231107;
    public static final int ksad_splash_left_highlight_arrow = 2131231108;
    public static final int ksad_splash_logo = 2131231109;
    public static final int ksad_splash_logo_bg = 2131231110;
    public static final int ksad_splash_mute = 2131231111;
    public static final int ksad_splash_mute_pressed = 2131231112;
    public static final int ksad_splash_right_highlight_arrow = 2131231113;
    public static final int ksad_splash_rotate_combo_left_arrow = 2131231114;
    public static final int ksad_splash_rotate_combo_phone = 2131231115;
    public static final int ksad_splash_rotate_combo_right_arrow = 2131231116;
    public static final int ksad_splash_rotate_type_two = 2131231117;
    public static final int ksad_splash_shake_combo_border = 2131231118;
    public static final int ksad_splash_shake_combo_button = 2131231119;
    public static final int ksad_splash_side_bg = 2131231120;
    public static final int ksad_splash_slide_animation_hand = 2131231121;
    public static final int ksad_splash_slide_round_bg = 2131231122;
    public static final int ksad_splash_slide_round_white_bg = 2131231123;
    public static final int ksad_splash_slide_square_bg = 2131231124;
    public static final int ksad_splash_slide_tag = 2131231125;
    public static final int ksad_splash_sound_selector = 2131231126;
    public static final int ksad_splash_unmute = 2131231127;
    public static final int ksad_splash_unmute_pressed = 2131231128;
    public static final int ksad_splash_up_highlight_arrow = 2131231129;
    public static final int ksad_splash_vplus_close = 2131231130;
    public static final int ksad_split_mini_video_close_btn = 2131231131;
    public static final int ksad_star_checked = 2131231132;
    public static final int ksad_star_half = 2131231133;
    public static final int ksad_star_unchecked = 2131231134;
    public static final int ksad_tips_card_bg = 2131231135;
    public static final int ksad_toast_corner_bg = 2131231136;
    public static final int ksad_toast_text = 2131231137;
    public static final int ksad_video_actionbar_app_progress = 2131231138;
    public static final int ksad_video_actionbar_cover_bg = 2131231139;
    public static final int ksad_video_actionbar_cover_normal = 2131231140;
    public static final int ksad_video_actionbar_cover_pressed = 2131231141;
    public static final int ksad_video_actionbar_h5_bg = 2131231142;
    public static final int ksad_video_app_12_bg = 2131231143;
    public static final int ksad_video_app_16_bg = 2131231144;
    public static final int ksad_video_app_20_bg = 2131231145;
    public static final int ksad_video_btn_bg = 2131231146;
    public static final int ksad_video_closedialog_bg = 2131231147;
    public static final int ksad_video_install_bg = 2131231148;
    public static final int ksad_video_play_165 = 2131231149;
    public static final int ksad_video_play_176 = 2131231150;
    public static final int ksad_video_player_back_btn = 2131231151;
    public static final int ksad_video_player_exit_fullscreen_btn = 2131231152;
    public static final int ksad_video_player_fullscreen_btn = 2131231153;
    public static final int ksad_video_player_pause_btn = 2131231154;
    public static final int ksad_video_player_pause_center = 2131231155;
    public static final int ksad_video_player_play_btn = 2131231156;
    public static final int ksad_video_progress = 2131231157;
    public static final int ksad_video_progress_normal = 2131231158;
    public static final int ksad_video_reward_deep_task_icon = 2131231159;
    public static final int ksad_video_reward_icon = 2131231160;
    public static final int ksad_video_skip_icon = 2131231161;
    public static final int ksad_video_sound_close = 2131231162;
    public static final int ksad_video_sound_open = 2131231163;
    public static final int ksad_video_sound_selector = 2131231164;
    public static final int ksad_web_exit_intercept_dialog_bg = 2131231165;
    public static final int ksad_web_exit_intercept_negative_btn_bg = 2131231166;
    public static final int ksad_web_exit_intercept_positive_btn_bg = 2131231167;
    public static final int ksad_web_reward_task_img = 2131231168;
    public static final int ksad_web_reward_task_text_bg = 2131231169;
    public static final int ksad_web_tip_bar_close_button = 2131231170;
    public static final int live_loading_anim = 2131231171;
    public static final int live_loading_background = 2131231172;
    public static final int material_cursor_drawable = 2131231181;
    public static final int material_ic_calendar_black_24dp = 2131231182;
    public static final int material_ic_clear_black_24dp = 2131231183;
    public static final int material_ic_edit_black_24dp = 2131231184;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231185;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231186;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231187;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231188;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231189;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231190;
    public static final int mtrl_dialog_background = 2131231191;
    public static final int mtrl_dropdown_arrow = 2131231192;
    public static final int mtrl_ic_arrow_drop_down = 2131231193;
    public static final int mtrl_ic_arrow_drop_up = 2131231194;
    public static final int mtrl_ic_cancel = 2131231195;
    public static final int mtrl_ic_error = 2131231196;
    public static final int mtrl_popupmenu_background = 2131231198;
    public static final int mtrl_tabs_default_indicator = 2131231200;
    public static final int navigation_empty_icon = 2131231201;
    public static final int notification_action_background = 2131231202;
    public static final int notification_bg = 2131231203;
    public static final int notification_bg_low = 2131231204;
    public static final int notification_bg_low_normal = 2131231205;
    public static final int notification_bg_low_pressed = 2131231206;
    public static final int notification_bg_normal = 2131231207;
    public static final int notification_bg_normal_pressed = 2131231208;
    public static final int notification_icon_background = 2131231209;
    public static final int notification_template_icon_bg = 2131231210;
    public static final int notification_template_icon_low_bg = 2131231211;
    public static final int notification_tile_bg = 2131231212;
    public static final int notify_panel_notification_icon_bg = 2131231213;
    public static final int select_agreement = 2131231217;
    public static final int selector_num_pwd_btn_bg = 2131231224;
    /**
     * The name reads like a text color, but 2131231225 is 0x7F0801F9, entry 505, with type byte
     * 0x08. It is registered in the drawable table like every other constant in this class.
     */
    public static final int selector_num_pwd_btn_text_color = 2131231225;
    public static final int shape_agreen_btn = 2131231226;
    public static final int shape_dialog_permission_pop_bg = 2131231233;
    public static final int shape_exit_n = 2131231234;
    public static final int shape_exit_y = 2131231235;
    public static final int shape_recovery_btn_bg = 2131231256;
    public static final int shape_tip_img_dialog_bg = 2131231264;
    public static final int shape_tip_img_dialog_btn = 2131231265;
    public static final int shape_tip_img_img_bg = 2131231266;
    public static final int shape_toast_bg = 2131231267;
    /**
     * This name differs from shape_toast_bg above only by the trailing underscore. The two hold
     * separate values, 2131231267 and 2131231268, so using one name in place of the other selects
     * a different drawable.
     */
    public static final int shape_toast_bg_ = 2131231268;
    public static final int shape_white_bg_8dp_100 = 2131231276;
    public static final int splash_bg = 2131231279;
    public static final int test_custom_background = 2131231281;
    public static final int test_level_drawable = 2131231282;
    public static final int tooltip_frame_dark = 2131231283;
    public static final int tooltip_frame_light = 2131231284;
    public static final int touch_bg = 2131231285;
    public static final int tt_appdownloader_action_bg = 2131231286;
    public static final int tt_appdownloader_action_new_bg = 2131231287;
    public static final int tt_appdownloader_ad_detail_download_progress = 2131231288;
    public static final int tt_appdownloader_detail_download_success_bg = 2131231289;
    public static final int tt_appdownloader_download_progress_bar_horizontal = 2131231290;
    public static final int tt_appdownloader_download_progress_bar_horizontal_new = 2131231291;
    public static final int tt_appdownloader_download_progress_bar_horizontal_night = 2131231292;
    public static final int tt_gdt_logo = 2131231293;
    public static final int tt_ks_logo = 2131231294;
    public static final int ttdownloader_bg_appinfo_btn = 2131231295;
    public static final int ttdownloader_bg_appinfo_dialog = 2131231296;
    public static final int ttdownloader_bg_button_blue_corner = 2131231297;
    public static final int ttdownloader_bg_kllk_btn1 = 2131231298;
    public static final int ttdownloader_bg_kllk_btn2 = 2131231299;
    public static final int ttdownloader_bg_transparent = 2131231300;
    public static final int ttdownloader_bg_white_corner = 2131231301;
    public static final int ttdownloader_dash_line = 2131231302;
    public static final int ttdownloader_icon_back_arrow = 2131231303;
    public static final int ttdownloader_icon_download = 2131231304;
    public static final int ttdownloader_icon_yes = 2131231305;
    /**
     * Field order in this class carries no meaning; only the value counts. This entry sits last in
     * the file, yet its value 2131230924 (0x7F0801CC, entry 460) lies between ic_web_error at
     * 2131230923 and icon_back at 2131230925. Lookups never depend on declaration order, so the
     * line can move, but its number must not change. No other constant in this class holds
     * 2131230924, and every value here is distinct, so each name selects exactly one drawable.
     */
    public static final int ic_zw = 2131230924;
}
public static final class id {
    public static final int title = 2131297655;
    public static final int body = 2131296384;
    public static final int cancelBtn = 2131296419;
    public static final int cancel_button = 2131296420;
    public static final int confirmBtn = 2131296456;
    public static final int confirm_button = 2131296457;
    public static final int tv_msg = 2131297729;
    public static final int iv_img = 2131296622;
    public static final int fl_content = 2131296538;
    public static final int user_avatar = 2131297757;
    public static final int icon = 2131296570;
    public static final int content = 2131296463;
    public static final int cancel = 2131296418;
    public static final int confirm = 2131296455;
    public static final int barTitle = 2131296371;
    public static final int barBack = 2131296369;
    public static final int agreementContent = 2131296338;
    public static final int webView = 2131297781;
    public static final int error_view = 2131296522;
    public static final int view = 2131297766;
}
public static final class layout {
    public static final int dialog_tip = 2131493120;
    public static final int dialog_tip_img = 2131493121;
    public static final int dialog_permission_base = 2131493122;
    public static final int fragment_base = 0x7f0c0600;
    public static final int dialog_launch_tip = 2131493888;
    public static final int activity_agreement_content_base = 2131493889;
    public static final int activity_tutorials_by_http = 2131493890;
    public static final int act_webview = 2131493891;
}
public static final class style {
    public static final int MyDialog = 2131886336;
}
public static final class string {
    public static final int userAgreement = 2131820957;
    public static final int xieyi = 2131820963;
}
public static final class color {
    public static final int white = 2131100672;
}
public static final class attr {
    public static final int barColor = 2130904064;
    public static final int bgColor = 2130904065;
}
/** Attribute arrays are sorted by attr id, as aapt writes them; the index constants follow. */
public static final class styleable {
    public static final int[] LVCircularRing = {attr.barColor, attr.bgColor};
    public static final int LVCircularRing_barColor = 0;
    public static final int LVCircularRing_bgColor = 1;
}
}
