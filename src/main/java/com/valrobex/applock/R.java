package com.valrobex.applock;

public final class R {
/**
 * View ids for this app, one int per name. Each field is a static final int with a constant
 * initializer, so javac copies the number into every class that reads it. Changing a value here
 * affects only code compiled afterwards. The number must also keep matching the id the packaged
 * layouts use; findViewById returns null when the current view tree has no view carrying that
 * number, and returns the wrong view if the number belongs to another name. Being compile-time
 * constants, these fields can serve as case labels in a switch.
 */
public static final class id {
    /**
     * Values rise strictly from top to bottom, so no two names here share a number. The order
     * follows the names compared by character code: capitals (65 to 90) come before '_' (95),
     * which comes before lower case (97 to 122). That is why every capitalised name gets a lower
     * number than any lower-case one. The numbers are not contiguous: BOTTOM_START is 2131296258
     * and the next name, FixedBehind, is 2131296261. A value's position in this list is therefore
     * not its distance from the first value.
     */
    public static final int BOTTOM_END = 2131296257;
    public static final int BOTTOM_START = 2131296258;
    public static final int FixedBehind = 2131296261;
    public static final int FixedFront = 2131296262;
    public static final int MatchLayout = 2131296264;
    public static final int NO_DEBUG = 2131296265;
    public static final int SHOW_ALL = 2131296267;
    public static final int SHOW_PATH = 2131296268;
    public static final int SHOW_PROGRESS = 2131296269;
    /**
     * Scale (2131296271) and scale (2131297521) are separate constants, because Java names are
     * case-sensitive. A layout that uses one is not found through the other.
     */
    public static final int Scale = 2131296271;
    public static final int TOP_END = 2131296272;
    public static final int TOP_START = 2131296273;
    /**
     * Translate (2131296274) and accelerate (2131296278) are adjacent in name order, but four
     * numbers apart. Neighbouring names do not imply neighbouring values.
     */
    public static final int Translate = 2131296274;
    public static final int accelerate = 2131296278;
    public static final int accessibility_action_clickable_span = 2131296279;
    /**
     * The 32 accessibility_custom_action ids sort by name as text, not by their numeric suffix. So
     * _10 (2131296282) comes right after _1, and _2 is 2131296292. The suffix is not an offset
     * from _0: _0 + 2 gives 2131296282, which is _10, not _2. The block as a whole is contiguous,
     * from _0 at 2131296280 to _9 at 2131296311. A range check from _0 to _9 therefore covers all
     * 32.
     */
    public static final int accessibility_custom_action_0 = 2131296280;
    public static final int accessibility_custom_action_1 = 2131296281;
    public static final int accessibility_custom_action_10 = 2131296282;
    public static final int accessibility_custom_action_11 = 2131296283;
    public static final int accessibility_custom_action_12 = 2131296284;
    public static final int accessibility_custom_action_13 = 2131296285;
    public static final int accessibility_custom_action_14 = 2131296286;
    public static final int accessibility_custom_action_15 = 2131296287;
    public static final int accessibility_custom_action_16 = 2131296288;
    public static final int accessibility_custom_action_17 = 2131296289;
    public static final int accessibility_custom_action_18 = 2131296290;
    public static final int accessibility_custom_action_19 = 2131296291;
    public static final int accessibility_custom_action_2 = 2131296292;
    public static final int accessibility_custom_action_20 = 2131296293;
    public static final int accessibility_custom_action_21 = 2131296294;
    public static final int accessibility_custom_action_22 = 2131296295;
    public static final int accessibility_custom_action_23 = 2131296296;
    public static final int accessibility_custom_action_24 = 2131296297;
    public static final int accessibility_custom_action_25 = 2131296298;
    public static final int accessibility_custom_action_26 = 2131296299;
    public static final int accessibility_custom_action_27 = 2131296300;
    public static final int accessibility_custom_action_28 = 2131296301;
    public static final int accessibility_custom_action_29 = 2131296302;
    public static final int accessibility_custom_action_3 = 2131296303;
    public static final int accessibility_custom_action_30 = 2131296304;
    public static final int accessibility_custom_action_31 = 2131296305;
    public static final int accessibility_custom_action_4 = 2131296306;
    public static final int accessibility_custom_action_5 = 2131296307;
    public static final int accessibility_custom_action_6 = 2131296308;
    public static final int accessibility_custom_action_7 = 2131296309;
    public static final int accessibility_custom_action_8 = 2131296310;
    public static final int accessibility_custom_action_9 = 2131296311;
    /**
     * actionDown, actionDownUp and actionUp (2131296312 to 2131296314) come before action_bar
     * (2131296315). Capital 'D' and 'U' sort ahead of '_', so camel-case names precede their
     * snake-case neighbours.
     */
    public static final int actionDown = 2131296312;
    public static final int actionDownUp = 2131296313;
    public static final int actionUp = 2131296314;
    public static final int action_bar = 2131296315;
    public static final int action_bar_activity_content = 2131296316;
    public static final int action_bar_container = 2131296317;
    public static final int action_bar_root = 2131296318;
    public static final int action_bar_spinner = 2131296319;
    public static final int action_bar_subtitle = 2131296320;
    public static final int action_bar_title = 2131296321;
    public static final int action_container = 2131296322;
    public static final int action_context_bar = 2131296323;
    public static final int action_divider = 2131296324;
    public static final int action_image = 2131296325;
    public static final int action_menu_divider = 2131296326;
    public static final int action_menu_presenter = 2131296327;
    public static final int action_mode_bar = 2131296328;
    public static final int action_mode_bar_stub = 2131296329;
    public static final int action_mode_close_button = 2131296330;
    public static final int action_text = 2131296331;
    public static final int actions = 2131296332;
    public static final int activity_chooser_view_content = 2131296333;
    public static final int add = 2131296334;
    public static final int agentweb_webview_id = 2131296337;
    public static final int agreementContent = 2131296338;
    public static final int alertTitle = 2131296340;
    public static final int aligned = 2131296342;
    public static final int allStates = 2131296344;
    public static final int animateToEnd = 2131296346;
    public static final int animateToStart = 2131296347;
    public static final int answer = 2131296348;
    public static final int antiClockwise = 2131296349;
    public static final int anticipate = 2131296350;
    public static final int app_icon = 2131296352;
    public static final int app_name = 2131296355;
    public static final int arc = 2131296357;
    public static final int asConfigured = 2131296358;
    public static final int async = 2131296359;
    public static final int auto = 2131296360;
    public static final int autoComplete = 2131296361;
    public static final int autoCompleteToEnd = 2131296362;
    public static final int autoCompleteToStart = 2131296363;
    public static final int banner_full_tk_card_view = 2131296367;
    public static final int bar = 2131296368;
    /**
     * barBack (2131296369) and bar_back (2131296373) are different ids, as are barTitle
     * (2131296371) and bar_title (2131296374). Views declared under one spelling do not answer to
     * the other.
     */
    public static final int barBack = 2131296369;
    public static final int barSetting = 2131296370;
    public static final int barTitle = 2131296371;
    public static final int barView = 2131296372;
    public static final int bar_back = 2131296373;
    public static final int bar_title = 2131296374;
    public static final int barrier = 2131296375;
    public static final int baseline = 2131296376;
    public static final int bestChoice = 2131296381;
    public static final int blocking = 2131296383;
    public static final int body = 2131296384;
    public static final int bold = 2131296385;
    public static final int bottom = 2131296386;
    public static final int bounce = 2131296388;
    public static final int btn = 2131296392;
    public static final int btn_back = 2131296393;
    public static final int btn_reset = 2131296394;
    public static final int btn_takepic = 2131296395;
    public static final int buttonPanel = 2131296407;
    public static final int callMeasure = 2131296417;
    /**
     * cancel, cancelBtn, cancel_button and cancel_tv are four separate ids, 2131296418 to
     * 2131296421. Code must use the exact name its layout declares.
     */
    public static final int cancel = 2131296418;
    public static final int cancelBtn = 2131296419;
    public static final int cancel_button = 2131296420;
    public static final int cancel_tv = 2131296421;
    public static final int carryVelocity = 2131296422;
    public static final int center = 2131296423;
    public static final int chain = 2131296426;
    public static final int chain2 = 2131296427;
    public static final int change = 2131296429;
    public static final int checkbox = 2131296430;
    public static final int checkbox_app = 2131296431;
    public static final int checkbox_sys = 2131296432;
    public static final int checked = 2131296433;
    /**
     * chip (2131296434), chip1 to chip3 (2131296435 to 2131296437) and chip_group (2131296438) are
     * adjacent. Digits (48 to 57) sort before '_', so the numbered chips come before chip_group.
     */
    public static final int chip = 2131296434;
    public static final int chip1 = 2131296435;
    public static final int chip2 = 2131296436;
    public static final int chip3 = 2131296437;
    public static final int chip_group = 2131296438;
    public static final int chronometer = 2131296439;
    public static final int circle_center = 2131296440;
    public static final int clean = 2131296441;
    public static final int clear_text = 2131296444;
    public static final int clockwise = 2131296447;
    public static final int close_lock = 2131296449;
    public static final int closest = 2131296450;
    public static final int compress = 2131296454;
    /**
     * confirm, confirmBtn, confirm_button and confirm_tv are four separate ids, 2131296455 to
     * 2131296458, in the same pattern as the cancel group.
     */
    public static final int confirm = 2131296455;
    public static final int confirmBtn = 2131296456;
    public static final int confirm_button = 2131296457;
    public static final int confirm_tv = 2131296458;
    public static final int constraint = 2131296459;
    public static final int container = 2131296460;
    public static final int content = 2131296463;
    public static final int contentPanel = 2131296464;
    public static final int contiguous = 2131296465;
    public static final int continuousVelocity = 2131296466;
    public static final int coordinator = 2131296467;
    public static final int cos = 2131296468;
    public static final int counterclockwise = 2131296469;
    public static final int currentState = 2131296471;
    public static final int custom = 2131296472;
    public static final int customPanel = 2131296473;
    public static final int cut = 2131296474;
    public static final int dash_line = 2131296475;
    public static final int date_picker_actions = 2131296476;
    public static final int decelerate = 2131296477;
    public static final int decelerateAndComplete = 2131296478;
    public static final int decor_content_parent = 2131296479;
    public static final int default_activity_button = 2131296480;
    public static final int delete_tv = 2131296481;
    public static final int deltaRelative = 2131296482;
    public static final int design_bottom_sheet = 2131296484;
    public static final int design_menu_item_action_area = 2131296485;
    public static final int design_menu_item_action_area_stub = 2131296486;
    public static final int design_menu_item_text = 2131296487;
    public static final int design_navigation_view = 2131296488;
    public static final int dialog_button = 2131296490;
    public static final int dialog_view = 2131296491;
    public static final int disjoint = 2131296498;
    public static final int dragAnticlockwise = 2131296500;
    public static final int dragClockwise = 2131296501;
    public static final int dragDown = 2131296502;
    public static final int dragEnd = 2131296503;
    public static final int dragLeft = 2131296504;
    public static final int dragRight = 2131296505;
    public static final int dragStart = 2131296506;
    public static final int dragUp = 2131296507;
    public static final int dropdown_menu = 2131296508;
    public static final int easeIn = 2131296510;
    public static final int easeInOut = 2131296511;
    public static final int easeOut = 2131296512;
    public static final int east = 2131296513;
    public static final int edit_query = 2131296514;
    public static final int edit_search = 2131296515;
    public static final int elastic = 2131296516;
    public static final int end = 2131296518;
    public static final int endToStart = 2131296519;
    public static final int error_view = 2131296522;
    public static final int expand_activities_button = 2131296528;
    public static final int expanded_menu = 2131296529;
    public static final int fade = 2131296530;
    public static final int fill = 2131296532;
    public static final int filled = 2131296535;
    public static final int fixed = 2131296537;
    public static final int fl_content = 2131296538;
    public static final int flip = 2131296539;
    public static final int floating = 2131296540;
    public static final int forever = 2131296541;
    public static final int forget = 2131296542;
    /**
     * fragment_container_view_tag (2131296543) and special_effects_controller_view_tag
     * (2131297577) are ordinary distinct ids. As tag keys they do not overwrite each other on one
     * view.
     */
    public static final int fragment_container_view_tag = 2131296543;
    public static final int frost = 2131296546;
    public static final int gesturepwd_root = 2131296547;
    public static final int ghost_view = 2131296548;
    public static final int ghost_view_holder = 2131296549;
    /**
     * glide_custom_view_target_tag (2131296550) is one more distinct key, usable with setTag(int,
     * Object) like the others.
     */
    public static final int glide_custom_view_target_tag = 2131296550;
    public static final int gone = 2131296551;
    public static final int group_divider = 2131296554;
    public static final int guideline = 2131296557;
    public static final int header_title = 2131296558;
    public static final int help = 2131296559;
    public static final int home = 2131296563;
    public static final int honorRequest = 2131296565;
    public static final int horizontal = 2131296566;
    public static final int horizontal_only = 2131296567;
    public static final int icon = 2131296570;
    public static final int icon_group = 2131296572;
    public static final int ignore = 2131296575;
    public static final int ignoreRequest = 2131296576;
    public static final int image = 2131296577;
    public static final int img = 2131296580;
    public static final int img_pwd = 2131296581;
    public static final int immediateStop = 2131296582;
    public static final int immersion_fits_layout_overlap = 2131296583;
    public static final int immersion_navigation_bar_view = 2131296584;
    public static final int immersion_status_bar_view = 2131296585;
    public static final int included = 2131296586;
    public static final int info = 2131296587;
    public static final int invisible = 2131296589;
    public static final int inward = 2131296590;
    public static final int italic = 2131296591;
    /**
     * item1 to item4 are consecutive, 2131296592 to 2131296595. In this table, item1 + 3 equals
     * item4.
     */
    public static final int item1 = 2131296592;
    public static final int item2 = 2131296593;
    public static final int item3 = 2131296594;
    public static final int item4 = 2131296595;
    public static final int item_time = 2131296596;
    public static final int item_touch_helper_previous_elevation = 2131296597;
    /**
     * iv_Thumbnail (2131296600) sorts before iv_app_icon (2131296605) because capital 'T' (84)
     * comes before lower-case 'a' (97).
     */
    public static final int iv_Thumbnail = 2131296600;
    public static final int iv_app_icon = 2131296605;
    public static final int iv_detail_back = 2131296609;
    public static final int iv_img = 2131296622;
    public static final int iv_num = 2131296625;
    public static final int iv_privacy_back = 2131296627;
    public static final int iv_show = 2131296640;
    public static final int iv_toast = 2131296648;
    public static final int jumpToEnd = 2131296651;
    public static final int jumpToStart = 2131296652;
    /**
     * The ids beginning ksad_ form one unbroken run from here, 2131296653, to
     * ksad_web_video_seek_bar, 2131297310. That is 658 consecutive values, one per line. Any name
     * inserted into that run would sit between existing neighbours in sort order.
     */
    public static final int ksad_activity_apk_info_area_native = 2131296653;
    public static final int ksad_ad_biserial_info_container = 2131296654;
    public static final int ksad_ad_btn_sub_title = 2131296655;
    public static final int ksad_ad_btn_title = 2131296656;
    public static final int ksad_ad_cover = 2131296657;
    public static final int ksad_ad_desc = 2131296658;
    public static final int ksad_ad_desc_layout = 2131296659;
    public static final int ksad_ad_developer_text = 2131296660;
    public static final int ksad_ad_dislike = 2131296661;
    public static final int ksad_ad_dislike_logo = 2131296662;
    public static final int ksad_ad_download_container = 2131296663;
    public static final int ksad_ad_endcard_appdesc = 2131296664;
    public static final int ksad_ad_endcard_appname = 2131296665;
    public static final int ksad_ad_endcard_appversion = 2131296666;
    public static final int ksad_ad_endcard_close_root = 2131296667;
    public static final int ksad_ad_endcard_icon = 2131296668;
    public static final int ksad_ad_endcard_line = 2131296669;
    public static final int ksad_ad_endcard_logo = 2131296670;
    public static final int ksad_ad_endcard_second = 2131296671;
    public static final int ksad_ad_endcard_title_view = 2131296672;
    public static final int ksad_ad_h5_container = 2131296673;
    public static final int ksad_ad_image = 2131296674;
    public static final int ksad_ad_image_left = 2131296675;
    public static final int ksad_ad_image_mid = 2131296676;
    public static final int ksad_ad_image_right = 2131296677;
    public static final int ksad_ad_info = 2131296678;
    public static final int ksad_ad_interstitial_logo = 2131296679;
    public static final int ksad_ad_label_play_bar = 2131296680;
    public static final int ksad_ad_land_page_native = 2131296681;
    public static final int ksad_ad_light_convert_btn = 2131296682;
    public static final int ksad_ad_normal_container = 2131296683;
    public static final int ksad_ad_normal_convert_btn = 2131296684;
    public static final int ksad_ad_normal_des = 2131296685;
    public static final int ksad_ad_normal_logo = 2131296686;
    public static final int ksad_ad_normal_title = 2131296687;
    public static final int ksad_ad_novel_container = 2131296688;
    public static final int ksad_ad_title = 2131296689;
    public static final int ksad_app_ad_desc = 2131296690;
    public static final int ksad_app_container = 2131296691;
    public static final int ksad_app_desc = 2131296692;
    public static final int ksad_app_download = 2131296693;
    public static final int ksad_app_download_btn = 2131296694;
    public static final int ksad_app_download_count = 2131296695;
    public static final int ksad_app_icon = 2131296696;
    public static final int ksad_app_introduce = 2131296697;
    public static final int ksad_app_name = 2131296698;
    public static final int ksad_app_score = 2131296699;
    public static final int ksad_app_title = 2131296700;
    public static final int ksad_author_animator = 2131296701;
    public static final int ksad_author_animator2 = 2131296702;
    public static final int ksad_author_arrow_down = 2131296703;
    public static final int ksad_author_btn_follow = 2131296704;
    public static final int ksad_author_icon = 2131296705;
    public static final int ksad_author_icon_frame = 2131296706;
    public static final int ksad_author_icon_layout = 2131296707;
    public static final int ksad_author_icon_outer = 2131296708;
    public static final int ksad_author_name_txt = 2131296709;
    public static final int ksad_author_name_txt_landscape = 2131296710;
    public static final int ksad_auto_close_btn = 2131296711;
    public static final int ksad_auto_close_text = 2131296712;
    public static final int ksad_back_icon = 2131296713;
    public static final int ksad_banner_base_content = 2131296714;
    public static final int ksad_banner_button_base = 2131296715;
    public static final int ksad_banner_item_button = 2131296716;
    public static final int ksad_banner_item_close = 2131296717;
    public static final int ksad_banner_item_content = 2131296718;
    public static final int ksad_banner_item_des = 2131296719;
    public static final int ksad_banner_item_image = 2131296720;
    public static final int ksad_banner_item_image_bg = 2131296721;
    public static final int ksad_banner_item_info = 2131296722;
    public static final int ksad_banner_item_title = 2131296723;
    public static final int ksad_banner_logo = 2131296724;
    public static final int ksad_blur_end_cover = 2131296725;
    public static final int ksad_blur_video_cover = 2131296726;
    public static final int ksad_card_ad_desc = 2131296727;
    public static final int ksad_card_app_close = 2131296728;
    public static final int ksad_card_app_container = 2131296729;
    public static final int ksad_card_app_desc = 2131296730;
    public static final int ksad_card_app_download_btn = 2131296731;
    public static final int ksad_card_app_download_count = 2131296732;
    public static final int ksad_card_app_icon = 2131296733;
    public static final int ksad_card_app_name = 2131296734;
    public static final int ksad_card_app_score = 2131296735;
    public static final int ksad_card_app_score_container = 2131296736;
    public static final int ksad_card_close = 2131296737;
    public static final int ksad_card_h5_container = 2131296738;
    public static final int ksad_card_h5_open_btn = 2131296739;
    public static final int ksad_card_logo = 2131296740;
    public static final int ksad_card_tips_root = 2131296741;
    public static final int ksad_card_tips_title = 2131296742;
    public static final int ksad_card_tips_view = 2131296743;
    public static final int ksad_center = 2131296744;
    public static final int ksad_click_mask = 2131296745;
    public static final int ksad_close_btn = 2131296746;
    public static final int ksad_common_app_action = 2131296747;
    public static final int ksad_common_app_card_land_stub = 2131296748;
    public static final int ksad_common_app_card_root = 2131296749;
    public static final int ksad_common_app_card_stub = 2131296750;
    public static final int ksad_common_app_desc = 2131296751;
    public static final int ksad_common_app_desc2 = 2131296752;
    public static final int ksad_common_app_icon = 2131296753;
    public static final int ksad_common_app_install_container = 2131296754;
    public static final int ksad_common_app_logo = 2131296755;
    public static final int ksad_common_app_name = 2131296756;
    public static final int ksad_common_app_tags = 2131296757;
    public static final int ksad_compliance_left_view = 2131296758;
    public static final int ksad_compliance_right_view = 2131296759;
    public static final int ksad_compliance_splash_endcard = 2131296760;
    public static final int ksad_compliance_view = 2131296761;
    public static final int ksad_container = 2131296762;
    public static final int ksad_continue_btn = 2131296763;
    public static final int ksad_coupon_dialog_bg = 2131296764;
    public static final int ksad_coupon_dialog_btn_action = 2131296765;
    public static final int ksad_coupon_dialog_card = 2131296766;
    public static final int ksad_coupon_dialog_content = 2131296767;
    public static final int ksad_coupon_dialog_desc = 2131296768;
    public static final int ksad_coupon_dialog_title = 2131296769;
    public static final int ksad_data_flow_container = 2131296770;
    public static final int ksad_data_flow_play_btn = 2131296771;
    public static final int ksad_data_flow_play_tip = 2131296772;
    public static final int ksad_detail_call_btn = 2131296773;
    public static final int ksad_detail_close_btn = 2131296774;
    public static final int ksad_detail_reward_deep_task_view = 2131296775;
    public static final int ksad_detail_reward_deep_task_view_playend = 2131296776;
    public static final int ksad_detail_reward_icon = 2131296777;
    public static final int ksad_download_bar = 2131296778;
    public static final int ksad_download_bar_cover = 2131296779;
    public static final int ksad_download_container = 2131296780;
    public static final int ksad_download_control_bg_image = 2131296781;
    public static final int ksad_download_control_btn = 2131296782;
    public static final int ksad_download_control_view = 2131296783;
    public static final int ksad_download_icon = 2131296784;
    public static final int ksad_download_install = 2131296785;
    public static final int ksad_download_name = 2131296786;
    public static final int ksad_download_percent_num = 2131296787;
    public static final int ksad_download_progress = 2131296788;
    public static final int ksad_download_progress_cover = 2131296789;
    public static final int ksad_download_size = 2131296790;
    public static final int ksad_download_status = 2131296791;
    public static final int ksad_download_tips_web_card_webView = 2131296792;
    public static final int ksad_download_title_view = 2131296793;
    public static final int ksad_draw_author_icon = 2131296794;
    public static final int ksad_draw_h5_logo = 2131296795;
    public static final int ksad_draw_live_base_stub = 2131296796;
    public static final int ksad_draw_live_card_bg = 2131296797;
    public static final int ksad_draw_live_end = 2131296798;
    public static final int ksad_draw_live_end_app_name = 2131296799;
    public static final int ksad_draw_live_end_text = 2131296800;
    public static final int ksad_draw_live_frame_bg = 2131296801;
    public static final int ksad_draw_live_kwai_logo = 2131296802;
    public static final int ksad_draw_live_shop_stub = 2131296803;
    public static final int ksad_draw_origin_live_base1 = 2131296804;
    public static final int ksad_draw_origin_live_relative = 2131296805;
    public static final int ksad_draw_origin_live_root = 2131296806;
    public static final int ksad_draw_tailframe_logo = 2131296807;
    public static final int ksad_draw_tk_container = 2131296808;
    public static final int ksad_draw_video_container = 2131296809;
    public static final int ksad_end_close_btn = 2131296810;
    public static final int ksad_end_left_call_btn = 2131296811;
    public static final int ksad_end_reward_icon = 2131296812;
    public static final int ksad_end_reward_icon_layout = 2131296813;
    public static final int ksad_end_right_call_btn = 2131296814;
    public static final int ksad_exit_intercept_content = 2131296815;
    public static final int ksad_exit_intercept_content_layout = 2131296816;
    public static final int ksad_exit_intercept_dialog_layout = 2131296817;
    public static final int ksad_fans_count = 2131296818;
    public static final int ksad_fans_hot_icon = 2131296819;
    public static final int ksad_feed_ad_label = 2131296820;
    public static final int ksad_feed_ad_video_container = 2131296821;
    public static final int ksad_feed_biserial_image = 2131296822;
    public static final int ksad_feed_biserial_video = 2131296823;
    public static final int ksad_feed_bottombar_container = 2131296824;
    public static final int ksad_feed_logo = 2131296825;
    public static final int ksad_feed_novel_image = 2131296826;
    public static final int ksad_feed_novel_video = 2131296827;
    public static final int ksad_feed_shake_bg = 2131296828;
    public static final int ksad_feed_shake_icon = 2131296829;
    public static final int ksad_feed_video_container = 2131296830;
    public static final int ksad_foreground_cover = 2131296831;
    public static final int ksad_h5_ad_desc = 2131296832;
    public static final int ksad_h5_container = 2131296833;
    public static final int ksad_h5_desc = 2131296834;
    public static final int ksad_h5_open = 2131296835;
    public static final int ksad_h5_open_btn = 2131296836;
    public static final int ksad_h5_open_cover = 2131296837;
    public static final int ksad_hand = 2131296838;
    public static final int ksad_hand_slide_hand = 2131296839;
    public static final int ksad_hand_slide_tail = 2131296840;
    public static final int ksad_image_container = 2131296841;
    public static final int ksad_info_container = 2131296842;
    public static final int ksad_inside_circle = 2131296843;
    public static final int ksad_install_cancel = 2131296844;
    public static final int ksad_install_tips_close = 2131296845;
    public static final int ksad_install_tips_content = 2131296846;
    public static final int ksad_install_tips_icon = 2131296847;
    public static final int ksad_install_tips_install = 2131296848;
    public static final int ksad_install_tv = 2131296849;
    public static final int ksad_interstitial_aggregate_convert = 2131296850;
    public static final int ksad_interstitial_aggregate_cut = 2131296851;
    public static final int ksad_interstitial_aggregate_refresh = 2131296852;
    public static final int ksad_interstitial_auto_close = 2131296853;
    public static final int ksad_interstitial_close_outer = 2131296854;
    public static final int ksad_interstitial_count_down = 2131296855;
    public static final int ksad_interstitial_desc = 2131296856;
    public static final int ksad_interstitial_download_btn = 2131296857;
    public static final int ksad_interstitial_full_bg = 2131296858;
    public static final int ksad_interstitial_intercept_app_icon = 2131296859;
    public static final int ksad_interstitial_intercept_app_title = 2131296860;
    public static final int ksad_interstitial_intercept_dialog_btn_continue = 2131296861;
    public static final int ksad_interstitial_intercept_dialog_btn_deny = 2131296862;
    public static final int ksad_interstitial_intercept_dialog_desc = 2131296863;
    public static final int ksad_interstitial_intercept_dialog_detail = 2131296864;
    public static final int ksad_interstitial_logo = 2131296865;
    public static final int ksad_interstitial_mute = 2131296866;
    public static final int ksad_interstitial_name = 2131296867;
    public static final int ksad_interstitial_native = 2131296868;
    public static final int ksad_interstitial_native_container = 2131296869;
    public static final int ksad_interstitial_native_video_container = 2131296870;
    public static final int ksad_interstitial_play_end = 2131296871;
    public static final int ksad_interstitial_playable_timer = 2131296872;
    public static final int ksad_interstitial_playing = 2131296873;
    public static final int ksad_interstitial_tail_frame = 2131296874;
    public static final int ksad_interstitial_toast_container = 2131296875;
    public static final int ksad_interstitial_video_blur = 2131296876;
    public static final int ksad_js_container = 2131296877;
    public static final int ksad_js_full_card = 2131296878;
    public static final int ksad_js_interact = 2131296879;
    public static final int ksad_js_live_card = 2131296880;
    public static final int ksad_js_reward_card = 2131296881;
    public static final int ksad_js_reward_image_card = 2131296882;
    public static final int ksad_js_task = 2131296883;
    public static final int ksad_js_tk_back_dialog = 2131296884;
    public static final int ksad_js_topfloor = 2131296885;
    public static final int ksad_kwad_titlebar = 2131296886;
    public static final int ksad_kwad_titlebar_title = 2131296887;
    public static final int ksad_kwad_web_navi_back = 2131296888;
    public static final int ksad_kwad_web_navi_close = 2131296889;
    public static final int ksad_kwad_web_title_bar = 2131296890;
    public static final int ksad_land_page_logo = 2131296891;
    public static final int ksad_land_page_root = 2131296892;
    public static final int ksad_landing_page_container = 2131296893;
    public static final int ksad_landing_page_root = 2131296894;
    public static final int ksad_landing_page_webview = 2131296895;
    public static final int ksad_live_actionbar_btn = 2131296896;
    public static final int ksad_live_author_icon = 2131296897;
    public static final int ksad_live_bg_img = 2131296898;
    public static final int ksad_live_container = 2131296899;
    public static final int ksad_live_end_bg_mantle = 2131296900;
    public static final int ksad_live_end_bottom_action_btn = 2131296901;
    /**
     * Each ksad_live_end_ name with a _landscape suffix is one above its base name. For example,
     * ksad_live_end_bottom_action_btn is 2131296901 and its _landscape form is 2131296902. This
     * pairing holds only while no other name sorts between the two.
     */
    public static final int ksad_live_end_bottom_action_btn_landscape = 2131296902;
    public static final int ksad_live_end_bottom_des_btn = 2131296903;
    public static final int ksad_live_end_bottom_des_btn_landscape = 2131296904;
    public static final int ksad_live_end_bottom_divider = 2131296905;
    public static final int ksad_live_end_bottom_divider_landscape = 2131296906;
    public static final int ksad_live_end_bottom_title = 2131296907;
    public static final int ksad_live_end_bottom_title_landscape = 2131296908;
    public static final int ksad_live_end_detail_layout = 2131296909;
    public static final int ksad_live_end_detail_layout_landscape = 2131296910;
    public static final int ksad_live_end_detail_like_person_count = 2131296911;
    public static final int ksad_live_end_detail_like_person_count_landscape = 2131296912;
    public static final int ksad_live_end_detail_watch_person_count = 2131296913;
    public static final int ksad_live_end_detail_watch_person_count_landscape = 2131296914;
    public static final int ksad_live_end_detail_watch_time = 2131296915;
    public static final int ksad_live_end_detail_watch_time_landscape = 2131296916;
    public static final int ksad_live_end_page_author_icon = 2131296917;
    public static final int ksad_live_end_page_author_icon_landscape = 2131296918;
    public static final int ksad_live_end_page_bg = 2131296919;
    public static final int ksad_live_end_page_bg_landscape = 2131296920;
    public static final int ksad_live_end_page_close_btn = 2131296921;
    public static final int ksad_live_end_page_layout_root = 2131296922;
    public static final int ksad_live_end_page_layout_root_landscape = 2131296923;
    public static final int ksad_live_end_text = 2131296924;
    public static final int ksad_live_end_top_divider = 2131296925;
    public static final int ksad_live_end_top_divider_landscape = 2131296926;
    public static final int ksad_live_end_txt = 2131296927;
    public static final int ksad_live_end_txt_landscape = 2131296928;
    public static final int ksad_live_subscribe_dialog_btn_close = 2131296929;
    public static final int ksad_live_subscribe_dialog_btn_continue = 2131296930;
    public static final int ksad_live_subscribe_dialog_btn_deny = 2131296931;
    public static final int ksad_live_subscribe_dialog_content = 2131296932;
    public static final int ksad_live_subscribe_dialog_content_txt = 2131296933;
    public static final int ksad_live_subscribe_dialog_icon = 2131296934;
    public static final int ksad_live_subscribe_dialog_title = 2131296935;
    public static final int ksad_live_subscribe_dialog_vide_detail = 2131296936;
    public static final int ksad_live_subscribe_end_btn_close = 2131296937;
    public static final int ksad_live_subscribe_end_btn_subscribe = 2131296938;
    public static final int ksad_live_subscribe_end_icon = 2131296939;
    public static final int ksad_live_subscribe_end_root = 2131296940;
    public static final int ksad_live_subscribe_end_start_time = 2131296941;
    public static final int ksad_live_subscribe_end_subscribe_count = 2131296942;
    public static final int ksad_live_subscribe_end_title = 2131296943;
    public static final int ksad_live_video_container = 2131296944;
    public static final int ksad_logo_container = 2131296945;
    public static final int ksad_logo_icon = 2131296946;
    public static final int ksad_logo_text = 2131296947;
    public static final int ksad_manual_tips_view = 2131296948;
    public static final int ksad_message_toast_txt = 2131296949;
    public static final int ksad_middle_end_card = 2131296950;
    public static final int ksad_middle_end_card_webview_container = 2131296951;
    public static final int ksad_multi_ad_container = 2131296952;
    public static final int ksad_multi_ad_indicator = 2131296953;
    public static final int ksad_native_container_stub = 2131296954;
    public static final int ksad_no_title_common_content_layout = 2131296955;
    public static final int ksad_no_title_common_content_text = 2131296956;
    public static final int ksad_no_title_common_dialog_layout = 2131296957;
    public static final int ksad_no_title_common_negative_btn = 2131296958;
    public static final int ksad_no_title_common_positive_btn = 2131296959;
    public static final int ksad_normal_text = 2131296960;
    public static final int ksad_origin_live_bottom_layout = 2131296961;
    public static final int ksad_origin_live_bottom_text = 2131296962;
    public static final int ksad_outside_circle = 2131296963;
    public static final int ksad_play_detail_top_toolbar = 2131296964;
    public static final int ksad_play_end_top_toolbar = 2131296965;
    public static final int ksad_play_end_web_card_container = 2131296966;
    public static final int ksad_play_right_area = 2131296967;
    public static final int ksad_play_right_area_bg_img = 2131296968;
    public static final int ksad_play_right_area_container = 2131296969;
    public static final int ksad_play_web_card_webView = 2131296970;
    public static final int ksad_playabale_end_blur_img = 2131296971;
    public static final int ksad_playabale_end_btn_action = 2131296972;
    public static final int ksad_playabale_end_btn_container = 2131296973;
    public static final int ksad_playabale_end_card = 2131296974;
    public static final int ksad_playabale_end_content = 2131296975;
    public static final int ksad_playabale_end_desc = 2131296976;
    public static final int ksad_playabale_end_icon = 2131296977;
    public static final int ksad_playabale_end_title = 2131296978;
    public static final int ksad_playabale_logo = 2131296979;
    public static final int ksad_playabale_middle_divider = 2131296980;
    public static final int ksad_playabale_try = 2131296981;
    /**
     * ksad_playabale_, ksad_playabel_ and ksad_playable_ are three prefixes with different
     * spellings. Their ids interleave by plain character order: 'a' < 'e' < 'l'.
     */
    public static final int ksad_playabel_pre_tips_icon = 2131296982;
    public static final int ksad_playabel_pre_tips_text = 2131296983;
    public static final int ksad_playable_activity_root = 2131296984;
    public static final int ksad_playable_end_stub = 2131296985;
    public static final int ksad_playable_end_tags = 2131296986;
    public static final int ksad_playable_pre_tips_root = 2131296987;
    public static final int ksad_playable_pre_tips_stub = 2131296988;
    public static final int ksad_playable_webview = 2131296989;
    public static final int ksad_playend_native_container = 2131296990;
    public static final int ksad_playend_native_jinniu = 2131296991;
    public static final int ksad_pre_form_card = 2131296992;
    public static final int ksad_preload_left_container = 2131296993;
    public static final int ksad_preload_right_container = 2131296994;
    public static final int ksad_preview_topbar_close = 2131296995;
    public static final int ksad_preview_topbar_progress = 2131296996;
    public static final int ksad_preview_topbar_reward_count = 2131296997;
    public static final int ksad_preview_topbar_reward_gift_icon = 2131296998;
    public static final int ksad_preview_topbar_reward_tips = 2131296999;
    public static final int ksad_preview_webview_container = 2131297000;
    public static final int ksad_product_price = 2131297001;
    public static final int ksad_progress_bar = 2131297002;
    public static final int ksad_progress_bg = 2131297003;
    public static final int ksad_push_ad_contaiber = 2131297004;
    public static final int ksad_recycler_container = 2131297005;
    public static final int ksad_recycler_view = 2131297006;
    public static final int ksad_reward_apk_info_card_h5 = 2131297007;
    public static final int ksad_reward_apk_info_card_native_container = 2131297008;
    public static final int ksad_reward_apk_info_card_root = 2131297009;
    public static final int ksad_reward_apk_info_desc = 2131297010;
    public static final int ksad_reward_apk_info_desc_2 = 2131297011;
    public static final int ksad_reward_apk_info_icon = 2131297012;
    public static final int ksad_reward_apk_info_install_action = 2131297013;
    public static final int ksad_reward_apk_info_install_container = 2131297014;
    public static final int ksad_reward_apk_info_install_start = 2131297015;
    public static final int ksad_reward_apk_info_name = 2131297016;
    public static final int ksad_reward_apk_info_score = 2131297017;
    public static final int ksad_reward_apk_info_stub = 2131297018;
    public static final int ksad_reward_apk_info_tags = 2131297019;
    public static final int ksad_reward_app_download_btn = 2131297020;
    public static final int ksad_reward_btn_for_live_cover = 2131297021;
    public static final int ksad_reward_close_extend_dialog_btn_continue = 2131297022;
    public static final int ksad_reward_close_extend_dialog_btn_deny = 2131297023;
    public static final int ksad_reward_close_extend_dialog_gift = 2131297024;
    public static final int ksad_reward_close_extend_dialog_play_time_tips = 2131297025;
    public static final int ksad_reward_deep_task_count_down = 2131297026;
    public static final int ksad_reward_deep_task_count_down_playend = 2131297027;
    public static final int ksad_reward_deep_task_sound_switch = 2131297028;
    public static final int ksad_reward_jinniu_btn_buy = 2131297029;
    public static final int ksad_reward_jinniu_card = 2131297030;
    public static final int ksad_reward_jinniu_coupon = 2131297031;
    public static final int ksad_reward_jinniu_coupon_layout = 2131297032;
    public static final int ksad_reward_jinniu_coupon_prefix = 2131297033;
    public static final int ksad_reward_jinniu_desc = 2131297034;
    public static final int ksad_reward_jinniu_dialog_btn_close = 2131297035;
    public static final int ksad_reward_jinniu_dialog_btn_continue = 2131297036;
    public static final int ksad_reward_jinniu_dialog_btn_deny = 2131297037;
    public static final int ksad_reward_jinniu_dialog_desc = 2131297038;
    public static final int ksad_reward_jinniu_dialog_detail = 2131297039;
    public static final int ksad_reward_jinniu_dialog_icon = 2131297040;
    public static final int ksad_reward_jinniu_dialog_play_time_tips = 2131297041;
    public static final int ksad_reward_jinniu_dialog_title = 2131297042;
    public static final int ksad_reward_jinniu_end_btn_buy = 2131297043;
    public static final int ksad_reward_jinniu_end_btn_vide_detail = 2131297044;
    public static final int ksad_reward_jinniu_end_card = 2131297045;
    public static final int ksad_reward_jinniu_end_card_root = 2131297046;
    public static final int ksad_reward_jinniu_end_desc = 2131297047;
    public static final int ksad_reward_jinniu_end_icon = 2131297048;
    public static final int ksad_reward_jinniu_end_price = 2131297049;
    public static final int ksad_reward_jinniu_end_title = 2131297050;
    public static final int ksad_reward_jinniu_icon = 2131297051;
    public static final int ksad_reward_jinniu_light_sweep = 2131297052;
    public static final int ksad_reward_jinniu_price = 2131297053;
    public static final int ksad_reward_jinniu_price_layout = 2131297054;
    public static final int ksad_reward_jinniu_right_label = 2131297055;
    public static final int ksad_reward_jinniu_root = 2131297056;
    public static final int ksad_reward_jinniu_text_area = 2131297057;
    public static final int ksad_reward_jinniu_title = 2131297058;
    public static final int ksad_reward_land_page_open_colon = 2131297059;
    public static final int ksad_reward_land_page_open_desc = 2131297060;
    public static final int ksad_reward_land_page_open_minute = 2131297061;
    public static final int ksad_reward_land_page_open_second = 2131297062;
    public static final int ksad_reward_land_page_open_tip = 2131297063;
    public static final int ksad_reward_live_kwai_logo = 2131297064;
    public static final int ksad_reward_live_subscribe_badge = 2131297065;
    public static final int ksad_reward_live_subscribe_btn_follow = 2131297066;
    public static final int ksad_reward_live_subscribe_count = 2131297067;
    public static final int ksad_reward_live_subscribe_desc = 2131297068;
    public static final int ksad_reward_live_subscribe_follower_area = 2131297069;
    public static final int ksad_reward_live_subscribe_follower_icon1 = 2131297070;
    public static final int ksad_reward_live_subscribe_follower_icon2 = 2131297071;
    public static final int ksad_reward_live_subscribe_follower_icon3 = 2131297072;
    public static final int ksad_reward_live_subscribe_icon = 2131297073;
    public static final int ksad_reward_live_subscribe_kwai_logo = 2131297074;
    public static final int ksad_reward_live_subscribe_name = 2131297075;
    public static final int ksad_reward_live_subscribe_right = 2131297076;
    public static final int ksad_reward_live_subscribe_root = 2131297077;
    public static final int ksad_reward_live_subscribe_stub = 2131297078;
    public static final int ksad_reward_order_btn_buy = 2131297079;
    public static final int ksad_reward_order_card = 2131297080;
    public static final int ksad_reward_order_coupon = 2131297081;
    public static final int ksad_reward_order_coupon_list = 2131297082;
    public static final int ksad_reward_order_dialog_btn_close = 2131297083;
    public static final int ksad_reward_order_dialog_btn_deny = 2131297084;
    public static final int ksad_reward_order_dialog_btn_view_detail = 2131297085;
    public static final int ksad_reward_order_dialog_desc = 2131297086;
    public static final int ksad_reward_order_dialog_icon = 2131297087;
    public static final int ksad_reward_order_end_btn_buy = 2131297088;
    public static final int ksad_reward_order_end_btn_close = 2131297089;
    public static final int ksad_reward_order_end_card = 2131297090;
    public static final int ksad_reward_order_end_card_root = 2131297091;
    public static final int ksad_reward_order_end_desc = 2131297092;
    public static final int ksad_reward_order_end_icon = 2131297093;
    public static final int ksad_reward_order_end_price = 2131297094;
    public static final int ksad_reward_order_end_title = 2131297095;
    public static final int ksad_reward_order_icon = 2131297096;
    public static final int ksad_reward_order_kwai_logo = 2131297097;
    public static final int ksad_reward_order_price = 2131297098;
    public static final int ksad_reward_order_root = 2131297099;
    public static final int ksad_reward_order_text_area = 2131297100;
    public static final int ksad_reward_order_title = 2131297101;
    public static final int ksad_reward_origin_live_base1 = 2131297102;
    public static final int ksad_reward_origin_live_base_stub = 2131297103;
    public static final int ksad_reward_origin_live_end_page_stub = 2131297104;
    public static final int ksad_reward_origin_live_end_page_stub_landscape = 2131297105;
    public static final int ksad_reward_origin_live_relative = 2131297106;
    public static final int ksad_reward_origin_live_root = 2131297107;
    public static final int ksad_reward_origin_live_shop_stub = 2131297108;
    public static final int ksad_reward_play_layout = 2131297109;
    public static final int ksad_reward_preview_hand_slide = 2131297110;
    public static final int ksad_reward_preview_hand_slide_container = 2131297111;
    public static final int ksad_reward_preview_logo = 2131297112;
    public static final int ksad_reward_preview_topbar = 2131297113;
    public static final int ksad_reward_right_arrow = 2131297114;
    public static final int ksad_reward_task_dialog_abandon = 2131297115;
    public static final int ksad_reward_task_dialog_continue = 2131297116;
    public static final int ksad_reward_task_dialog_icon = 2131297117;
    public static final int ksad_reward_task_dialog_steps = 2131297118;
    public static final int ksad_reward_task_dialog_title = 2131297119;
    public static final int ksad_reward_task_step_item_icon = 2131297120;
    public static final int ksad_reward_task_step_item_icon_text = 2131297121;
    public static final int ksad_reward_task_step_item_text = 2131297122;
    public static final int ksad_reward_text_aera = 2131297123;
    public static final int ksad_reward_time_close_dialog_btn_continue = 2131297124;
    public static final int ksad_reward_time_close_dialog_btn_deny = 2131297125;
    public static final int ksad_reward_time_close_dialog_desc = 2131297126;
    public static final int ksad_reward_time_close_dialog_detail = 2131297127;
    public static final int ksad_reward_time_close_dialog_icon = 2131297128;
    public static final int ksad_reward_time_close_dialog_play_time_tips = 2131297129;
    public static final int ksad_reward_time_close_dialog_title = 2131297130;
    public static final int ksad_right_area_webview = 2131297131;
    public static final int ksad_right_area_webview_container = 2131297132;
    public static final int ksad_right_close = 2131297133;
    public static final int ksad_root_container = 2131297134;
    public static final int ksad_root_live_container = 2131297135;
    public static final int ksad_rotate_action = 2131297136;
    public static final int ksad_rotate_combo_action_text = 2131297137;
    public static final int ksad_rotate_combo_layout = 2131297138;
    public static final int ksad_rotate_combo_root = 2131297139;
    public static final int ksad_rotate_combo_rotate_view = 2131297140;
    public static final int ksad_rotate_combo_slide_action_text = 2131297141;
    public static final int ksad_rotate_combo_slide_arrow_bottom = 2131297142;
    public static final int ksad_rotate_combo_slide_arrow_top = 2131297143;
    public static final int ksad_rotate_combo_slide_round_img = 2131297144;
    public static final int ksad_rotate_layout = 2131297145;
    public static final int ksad_rotate_root = 2131297146;
    public static final int ksad_rotate_text = 2131297147;
    public static final int ksad_rotate_view = 2131297148;
    public static final int ksad_score_fifth = 2131297149;
    public static final int ksad_score_fourth = 2131297150;
    public static final int ksad_second_confirm_cancle = 2131297151;
    public static final int ksad_second_confirm_content_view = 2131297152;
    public static final int ksad_second_confirm_ensure = 2131297153;
    public static final int ksad_second_confirm_root_view = 2131297154;
    public static final int ksad_shake_action = 2131297155;
    public static final int ksad_shake_center_circle_area = 2131297156;
    public static final int ksad_shake_center_circle_area_bg = 2131297157;
    public static final int ksad_shake_center_icon = 2131297158;
    public static final int ksad_shake_center_root = 2131297159;
    public static final int ksad_shake_center_sub_title = 2131297160;
    public static final int ksad_shake_center_title = 2131297161;
    public static final int ksad_shake_combo_button_background = 2131297162;
    public static final int ksad_shake_combo_button_spread = 2131297163;
    public static final int ksad_shake_combo_layout = 2131297164;
    public static final int ksad_shake_combo_root = 2131297165;
    public static final int ksad_shake_combo_shake_icon = 2131297166;
    public static final int ksad_shake_combo_shake_main_text = 2131297167;
    public static final int ksad_shake_combo_slide_action_text = 2131297168;
    public static final int ksad_shake_combo_slide_arrow_bottom = 2131297169;
    public static final int ksad_shake_combo_slide_arrow_top = 2131297170;
    public static final int ksad_shake_combo_slide_popup_view = 2131297171;
    public static final int ksad_shake_combo_sub_text = 2131297172;
    public static final int ksad_shake_layout = 2131297173;
    public static final int ksad_shake_root = 2131297174;
    public static final int ksad_shake_text = 2131297175;
    public static final int ksad_shake_tips_label = 2131297176;
    public static final int ksad_shake_view = 2131297177;
    public static final int ksad_skip_icon = 2131297178;
    public static final int ksad_skip_view_area = 2131297179;
    public static final int ksad_skip_view_divider = 2131297180;
    public static final int ksad_skip_view_skip = 2131297181;
    public static final int ksad_skip_view_timer = 2131297182;
    public static final int ksad_slide_combo_action_sub_text = 2131297183;
    public static final int ksad_slide_combo_action_text = 2131297184;
    public static final int ksad_slide_combo_layout = 2131297185;
    public static final int ksad_slide_combo_root = 2131297186;
    public static final int ksad_slide_combo_round_bg = 2131297187;
    public static final int ksad_slide_combo_slide_hand = 2131297188;
    public static final int ksad_slide_layout = 2131297189;
    public static final int ksad_space = 2131297190;
    public static final int ksad_splash_actionbar_full_screen = 2131297191;
    public static final int ksad_splash_actionbar_native = 2131297192;
    public static final int ksad_splash_actionbar_native_root = 2131297193;
    public static final int ksad_splash_actionbar_native_stub = 2131297194;
    public static final int ksad_splash_actionbar_text = 2131297195;
    public static final int ksad_splash_background = 2131297196;
    public static final int ksad_splash_circle_skip_left_view = 2131297197;
    public static final int ksad_splash_circle_skip_right_view = 2131297198;
    public static final int ksad_splash_default_desc = 2131297199;
    public static final int ksad_splash_default_icon = 2131297200;
    public static final int ksad_splash_default_image_view = 2131297201;
    public static final int ksad_splash_default_image_view_container = 2131297202;
    public static final int ksad_splash_default_img = 2131297203;
    public static final int ksad_splash_default_tips = 2131297204;
    public static final int ksad_splash_default_title = 2131297205;
    public static final int ksad_splash_end_card_giftbox_view = 2131297206;
    public static final int ksad_splash_end_card_native_bg = 2131297207;
    public static final int ksad_splash_end_card_native_dialog_root = 2131297208;
    public static final int ksad_splash_end_card_native_root = 2131297209;
    public static final int ksad_splash_end_card_native_view = 2131297210;
    public static final int ksad_splash_endcard_actionbar = 2131297211;
    public static final int ksad_splash_endcard_close_img = 2131297212;
    public static final int ksad_splash_endcard_view_stub = 2131297213;
    public static final int ksad_splash_foreground = 2131297214;
    public static final int ksad_splash_left_top_root = 2131297215;
    public static final int ksad_splash_logo_container = 2131297216;
    public static final int ksad_splash_preload_left_tips = 2131297217;
    public static final int ksad_splash_preload_right_tips = 2131297218;
    public static final int ksad_splash_right_top_root = 2131297219;
    public static final int ksad_splash_root_container = 2131297220;
    public static final int ksad_splash_skip_left_view = 2131297221;
    public static final int ksad_splash_skip_right_view = 2131297222;
    /**
     * ksad_splash_slideTouchView, ksad_splash_slideView and ksad_splash_slide_actiontext are three
     * ids, 2131297223 to 2131297225. 'T' and 'V' both sort ahead of '_'.
     */
    public static final int ksad_splash_slideTouchView = 2131297223;
    public static final int ksad_splash_slideView = 2131297224;
    public static final int ksad_splash_slide_actiontext = 2131297225;
    public static final int ksad_splash_slide_title = 2131297226;
    public static final int ksad_splash_slideview_root = 2131297227;
    public static final int ksad_splash_sound = 2131297228;
    public static final int ksad_splash_video_player = 2131297229;
    public static final int ksad_splash_webview_container = 2131297230;
    public static final int ksad_split_land_ad_feed_video = 2131297231;
    public static final int ksad_split_mini_close_btn = 2131297232;
    public static final int ksad_split_texture = 2131297233;
    public static final int ksad_status_tv = 2131297234;
    public static final int ksad_tf_h5_ad_desc = 2131297235;
    public static final int ksad_tf_h5_open_btn = 2131297236;
    public static final int ksad_title = 2131297237;
    public static final int ksad_tk_dialog_container = 2131297238;
    public static final int ksad_tk_root_container = 2131297239;
    public static final int ksad_tk_view = 2131297240;
    public static final int ksad_toast_view = 2131297241;
    public static final int ksad_top_flag_layout = 2131297242;
    public static final int ksad_top_layout = 2131297243;
    public static final int ksad_top_left = 2131297244;
    public static final int ksad_top_toolbar_close_tip = 2131297245;
    public static final int ksad_total_count_down_text = 2131297246;
    public static final int ksad_video_app_tail_frame = 2131297247;
    public static final int ksad_video_blur_bg = 2131297248;
    public static final int ksad_video_complete_app_container = 2131297249;
    public static final int ksad_video_complete_app_icon = 2131297250;
    public static final int ksad_video_complete_h5_container = 2131297251;
    public static final int ksad_video_container = 2131297252;
    public static final int ksad_video_control_button = 2131297253;
    public static final int ksad_video_control_container = 2131297254;
    public static final int ksad_video_control_fullscreen = 2131297255;
    public static final int ksad_video_control_fullscreen_container = 2131297256;
    public static final int ksad_video_control_fullscreen_title = 2131297257;
    public static final int ksad_video_control_play_button = 2131297258;
    public static final int ksad_video_control_play_duration = 2131297259;
    public static final int ksad_video_control_play_status = 2131297260;
    public static final int ksad_video_control_play_total = 2131297261;
    public static final int ksad_video_count_down = 2131297262;
    public static final int ksad_video_cover = 2131297263;
    public static final int ksad_video_cover_image = 2131297264;
    public static final int ksad_video_error_container = 2131297265;
    public static final int ksad_video_fail_tip = 2131297266;
    public static final int ksad_video_first_frame = 2131297267;
    public static final int ksad_video_first_frame_container = 2131297268;
    public static final int ksad_video_h5_tail_frame = 2131297269;
    public static final int ksad_video_immerse_text = 2131297270;
    public static final int ksad_video_immerse_text_container = 2131297271;
    public static final int ksad_video_network_unavailable = 2131297272;
    public static final int ksad_video_play_bar_app_landscape = 2131297273;
    public static final int ksad_video_play_bar_app_portrait = 2131297274;
    public static final int ksad_video_play_bar_h5 = 2131297275;
    public static final int ksad_video_player = 2131297276;
    public static final int ksad_video_progress = 2131297277;
    public static final int ksad_video_root_container = 2131297278;
    public static final int ksad_video_sound_switch = 2131297279;
    public static final int ksad_video_tail_frame = 2131297280;
    public static final int ksad_video_tail_frame_container = 2131297281;
    public static final int ksad_video_text_below = 2131297282;
    public static final int ksad_video_text_below_action_bar = 2131297283;
    public static final int ksad_video_text_below_action_icon = 2131297284;
    public static final int ksad_video_text_below_action_icon_layout = 2131297285;
    public static final int ksad_video_text_below_action_title = 2131297286;
    public static final int ksad_video_tf_logo = 2131297287;
    public static final int ksad_video_thumb_container = 2131297288;
    public static final int ksad_video_thumb_image = 2131297289;
    public static final int ksad_video_thumb_img = 2131297290;
    public static final int ksad_video_thumb_left = 2131297291;
    public static final int ksad_video_thumb_mid = 2131297292;
    public static final int ksad_video_thumb_right = 2131297293;
    /**
     * ksad_video_webView (2131297294) and the next line's ksad_video_webview (2131297295) differ
     * only in the case of one letter, yet they are separate ids.
     */
    public static final int ksad_video_webView = 2131297294;
    public static final int ksad_video_webview = 2131297295;
    public static final int ksad_web_bottom_card_webView = 2131297296;
    public static final int ksad_web_card_container = 2131297297;
    public static final int ksad_web_card_frame = 2131297298;
    public static final int ksad_web_card_webView = 2131297299;
    public static final int ksad_web_default_bottom_card_webView = 2131297300;
    public static final int ksad_web_download_container = 2131297301;
    public static final int ksad_web_download_progress = 2131297302;
    public static final int ksad_web_exit_intercept_negative_btn = 2131297303;
    public static final int ksad_web_exit_intercept_positive_btn = 2131297304;
    public static final int ksad_web_reward_task_layout = 2131297305;
    public static final int ksad_web_reward_task_text = 2131297306;
    public static final int ksad_web_tip_bar = 2131297307;
    public static final int ksad_web_tip_bar_textview = 2131297308;
    public static final int ksad_web_tip_close_btn = 2131297309;
    public static final int ksad_web_video_seek_bar = 2131297310;
    public static final int kwad_actionbar_des_text = 2131297311;
    public static final int kwad_actionbar_title = 2131297312;
    public static final int labeled = 2131297313;
    public static final int layout = 2131297314;
    public static final int layout_normal = 2131297315;
    public static final int layout_pull = 2131297316;
    public static final int left = 2131297317;
    public static final int leftToRight = 2131297318;
    public static final int line = 2131297320;
    public static final int line1 = 2131297321;
    public static final int line3 = 2131297323;
    public static final int linear = 2131297324;
    public static final int listMode = 2131297325;
    public static final int list_item = 2131297326;
    public static final int live_progress_cancel = 2131297327;
    public static final int ll_actionbar = 2131297328;
    public static final int ll_actionbar_centre = 2131297329;
    public static final int ll_actionbar_left = 2131297330;
    public static final int ll_actionbar_right = 2131297331;
    public static final int ll_download = 2131297332;
    public static final int ll_loading = 2131297333;
    public static final int loading_dismiss = 2131297335;
    public static final int loading_text = 2131297336;
    public static final int lockHeight = 2131297337;
    public static final int lockWidth = 2131297338;
    public static final int lock_app_type = 2131297339;
    public static final int lock_pattern_view = 2131297341;
    public static final int lock_tip = 2131297342;
    public static final int lvcr_loading = 2131297348;
    public static final int mainframe_error_container_id = 2131297351;
    public static final int mainframe_error_viewsub_id = 2131297352;
    public static final int masked = 2131297353;
    public static final int match_constraint = 2131297354;
    public static final int match_parent = 2131297355;
    public static final int material_clock_display = 2131297356;
    public static final int material_clock_face = 2131297357;
    public static final int material_clock_hand = 2131297358;
    public static final int material_clock_period_am_button = 2131297359;
    public static final int material_clock_period_pm_button = 2131297360;
    public static final int material_clock_period_toggle = 2131297361;
    public static final int material_hour_text_input = 2131297362;
    public static final int material_hour_tv = 2131297363;
    public static final int material_label = 2131297364;
    public static final int material_minute_text_input = 2131297365;
    public static final int material_minute_tv = 2131297366;
    public static final int material_textinput_timepicker = 2131297367;
    public static final int material_timepicker_cancel_button = 2131297368;
    public static final int material_timepicker_container = 2131297369;
    public static final int material_timepicker_edit_text = 2131297370;
    public static final int material_timepicker_mode_button = 2131297371;
    public static final int material_timepicker_ok_button = 2131297372;
    public static final int material_timepicker_view = 2131297373;
    public static final int material_value_index = 2131297374;
    public static final int menu_switch = 2131297376;
    public static final int message = 2131297377;
    public static final int message_tv = 2131297378;
    public static final int middle = 2131297379;
    public static final int mini = 2131297380;
    public static final int monospace = 2131297384;
    public static final int month_grid = 2131297385;
    public static final int month_navigation_bar = 2131297386;
    public static final int month_navigation_fragment_toggle = 2131297387;
    public static final int month_navigation_next = 2131297388;
    public static final int month_navigation_previous = 2131297389;
    public static final int month_title = 2131297390;
    public static final int motion_base = 2131297391;
    public static final int mtrl_anchor_parent = 2131297392;
    public static final int mtrl_calendar_day_selector_frame = 2131297393;
    public static final int mtrl_calendar_days_of_week = 2131297394;
    public static final int mtrl_calendar_frame = 2131297395;
    public static final int mtrl_calendar_main_pane = 2131297396;
    public static final int mtrl_calendar_months = 2131297397;
    public static final int mtrl_calendar_selection_frame = 2131297398;
    public static final int mtrl_calendar_text_input_frame = 2131297399;
    public static final int mtrl_calendar_year_selector_frame = 2131297400;
    public static final int mtrl_card_checked_layer_id = 2131297401;
    public static final int mtrl_child_content_container = 2131297402;
    public static final int mtrl_internal_children_alpha_tag = 2131297403;
    public static final int mtrl_motion_snapshot_view = 2131297404;
    public static final int mtrl_picker_fullscreen = 2131297405;
    public static final int mtrl_picker_header = 2131297406;
    public static final int mtrl_picker_header_selection_text = 2131297407;
    public static final int mtrl_picker_header_title_and_selection = 2131297408;
    public static final int mtrl_picker_header_toggle = 2131297409;
    public static final int mtrl_picker_text_input_date = 2131297410;
    public static final int mtrl_picker_text_input_range_end = 2131297411;
    public static final int mtrl_picker_text_input_range_start = 2131297412;
    public static final int mtrl_picker_title_text = 2131297413;
    public static final int mtrl_view_tag_bottom_padding = 2131297414;
    public static final int multiply = 2131297415;
    public static final int navigation_bar_item_active_indicator_view = 2131297416;
    public static final int navigation_bar_item_icon_container = 2131297417;
    public static final int navigation_bar_item_icon_view = 2131297418;
    public static final int navigation_bar_item_labels_group = 2131297419;
    public static final int navigation_bar_item_large_label_view = 2131297420;
    public static final int navigation_bar_item_small_label_view = 2131297421;
    public static final int navigation_header_container = 2131297422;
    public static final int neverCompleteToEnd = 2131297424;
    public static final int neverCompleteToStart = 2131297425;
    /**
     * noState (2131297428) is an ordinary positive id like the rest, not a marker for an absent
     * id.
     */
    public static final int noState = 2131297428;
    /**
     * This id is named none and has a real value, 2131297429. It is not View.NO_ID (-1), and no
     * value here is 0 or -1. A view given this id still has an id.
     */
    public static final int none = 2131297429;
    public static final int normal = 2131297430;
    public static final int north = 2131297431;
    public static final int notification_background = 2131297432;
    public static final int notification_main_column = 2131297433;
    public static final int notification_main_column_container = 2131297434;
    public static final int num_pwd = 2131297449;
    public static final int off = 2131297450;
    public static final int on = 2131297451;
    public static final int outline = 2131297456;
    public static final int outward = 2131297457;
    public static final int overshoot = 2131297458;
    public static final int packed = 2131297459;
    public static final int parallax = 2131297460;
    public static final int parent = 2131297461;
    public static final int parentPanel = 2131297462;
    public static final int parentRelative = 2131297463;
    public static final int parent_matrix = 2131297464;
    public static final int password_toggle = 2131297465;
    public static final int path = 2131297466;
    public static final int pathRelative = 2131297467;
    public static final int percent = 2131297470;
    public static final int permission_list = 2131297471;
    public static final int pin = 2131297473;
    public static final int position = 2131297474;
    public static final int postLayout = 2131297475;
    public static final int privacy_webview = 2131297479;
    public static final int progress_bar = 2131297481;
    public static final int progress_circular = 2131297482;
    public static final int progress_horizontal = 2131297483;
    public static final int pwd_root_view = 2131297484;
    public static final int pwd_tip = 2131297485;
    public static final int question = 2131297488;
    public static final int radio = 2131297489;
    public static final int rectangles = 2131297491;
    /**
     * recycler, recyclerView and recycler_view are three distinct ids: 2131297492, 2131297493 and
     * 2131297494. They are adjacent because 'V' (86) sorts before '_' (95). Looking up a view by
     * one of them does not find a view declared with another.
     */
    public static final int recycler = 2131297492;
    public static final int recyclerView = 2131297493;
    public static final int recycler_view = 2131297494;
    public static final int reverseSawtooth = 2131297498;
    public static final int right = 2131297499;
    public static final int rightToLeft = 2131297500;
    public static final int right_icon = 2131297501;
    public static final int right_side = 2131297502;
    public static final int root = 2131297510;
    public static final int rotate_alpha_phone = 2131297511;
    public static final int rotate_bg = 2131297512;
    public static final int rotate_line = 2131297513;
    public static final int rotate_phone = 2131297514;
    public static final int rounded = 2131297515;
    /**
     * row_index_key (2131297516) is another distinct positive id, so it fits the setTag(int,
     * Object) key rule too.
     */
    public static final int row_index_key = 2131297516;
    public static final int sans = 2131297517;
    public static final int save_non_transition_alpha = 2131297518;
    public static final int save_overlay_view = 2131297519;
    public static final int sawtooth = 2131297520;
    public static final int scale = 2131297521;
    public static final int screen = 2131297522;
    public static final int scrollIndicatorDown = 2131297525;
    public static final int scrollIndicatorUp = 2131297526;
    public static final int scrollView = 2131297527;
    public static final int scrollable = 2131297528;
    public static final int search_badge = 2131297529;
    public static final int search_bar = 2131297530;
    public static final int search_button = 2131297532;
    public static final int search_close_btn = 2131297533;
    public static final int search_edit_frame = 2131297534;
    public static final int search_go_btn = 2131297535;
    public static final int search_mag_icon = 2131297536;
    public static final int search_plate = 2131297537;
    public static final int search_src_text = 2131297538;
    public static final int search_title = 2131297540;
    public static final int search_voice_btn = 2131297541;
    public static final int select_dialog_listview = 2131297548;
    public static final int selected = 2131297549;
    public static final int selection_type = 2131297550;
    public static final int serif = 2131297552;
    public static final int setBtn = 2131297553;
    public static final int sharedValueSet = 2131297558;
    public static final int sharedValueUnset = 2131297559;
    public static final int shortcut = 2131297560;
    public static final int sin = 2131297565;
    public static final int skip = 2131297566;
    public static final int skipped = 2131297569;
    public static final int slide = 2131297570;
    public static final int snackbar_action = 2131297571;
    public static final int snackbar_text = 2131297572;
    public static final int south = 2131297575;
    public static final int spacer = 2131297576;
    public static final int special_effects_controller_view_tag = 2131297577;
    public static final int splash_end_card_view = 2131297580;
    public static final int splash_full_tk_play_card_view = 2131297581;
    public static final int splash_play_card_view = 2131297583;
    public static final int splash_tk_play_card_view = 2131297584;
    public static final int spline = 2131297585;
    public static final int split_action_bar = 2131297586;
    public static final int spread = 2131297587;
    public static final int spread_inside = 2131297588;
    public static final int spring = 2131297589;
    public static final int square = 2131297590;
    public static final int src_atop = 2131297591;
    public static final int src_in = 2131297592;
    public static final int src_over = 2131297593;
    public static final int srl_tag = 2131297594;
    public static final int standard = 2131297595;
    public static final int start = 2131297596;
    public static final int startHorizontal = 2131297597;
    public static final int startToEnd = 2131297598;
    public static final int startVertical = 2131297599;
    public static final int staticLayout = 2131297600;
    public static final int staticPostLayout = 2131297601;
    public static final int statusbar_view = 2131297602;
    public static final int stop = 2131297603;
    public static final int stretch = 2131297604;
    public static final int submenuarrow = 2131297605;
    public static final int submit_area = 2131297606;
    public static final int switch_compat = 2131297609;
    public static final int tabMode = 2131297610;
    /**
     * Names with tag_ or _tag in them, like any id here, fit the key argument of View.setTag(int,
     * Object). That call rejects keys whose top byte is below 2, and the top byte of every value
     * here is 0x7F. Distinct values keep one key from overwriting another's tag on the same view.
     */
    public static final int tag_accessibility_actions = 2131297612;
    public static final int tag_accessibility_clickable_spans = 2131297613;
    public static final int tag_accessibility_heading = 2131297614;
    public static final int tag_accessibility_pane_title = 2131297615;
    public static final int tag_on_apply_window_listener = 2131297617;
    public static final int tag_on_receive_content_listener = 2131297618;
    public static final int tag_on_receive_content_mime_types = 2131297619;
    public static final int tag_screen_reader_focusable = 2131297620;
    public static final int tag_state_description = 2131297621;
    public static final int tag_transition_group = 2131297622;
    public static final int tag_unhandled_key_event_manager = 2131297623;
    public static final int tag_unhandled_key_listeners = 2131297624;
    public static final int tag_window_insets_animation_callback = 2131297625;
    public static final int test_checkbox_android_button_tint = 2131297626;
    public static final int test_checkbox_app_button_tint = 2131297627;
    public static final int test_radiobutton_android_button_tint = 2131297628;
    public static final int test_radiobutton_app_button_tint = 2131297629;
    /**
     * text (2131297630) and text2 (2131297631) are separate ids. A lookup by text never returns a
     * view declared as text2.
     */
    public static final int text = 2131297630;
    public static final int text2 = 2131297631;
    public static final int textSpacerNoButtons = 2131297633;
    public static final int textSpacerNoTitle = 2131297634;
    public static final int text_input_end_icon = 2131297638;
    public static final int text_input_error_icon = 2131297639;
    public static final int text_input_start_icon = 2131297640;
    public static final int textinput_counter = 2131297642;
    public static final int textinput_error = 2131297643;
    public static final int textinput_helper_text = 2131297644;
    public static final int textinput_placeholder = 2131297645;
    public static final int textinput_prefix_text = 2131297646;
    public static final int textinput_suffix_text = 2131297647;
    public static final int textureView = 2131297648;
    public static final int time = 2131297649;
    public static final int tip_title = 2131297653;
    public static final int tip_view = 2131297654;
    public static final int title = 2131297655;
    public static final int titleDividerNoCustom = 2131297656;
    public static final int title_bar = 2131297657;
    public static final int title_template = 2131297658;
    public static final int toolbar = 2131297661;
    public static final int toolbar_title = 2131297662;
    public static final int top = 2131297663;
    public static final int topPanel = 2131297664;
    public static final int top_item_layout = 2131297665;
    public static final int top_layout = 2131297666;
    public static final int top_tip = 2131297667;
    public static final int touch_outside = 2131297668;
    public static final int transition_current_scene = 2131297671;
    public static final int transition_layout_save = 2131297672;
    public static final int transition_position = 2131297673;
    public static final int transition_scene_layoutid_cache = 2131297674;
    public static final int transition_transform = 2131297675;
    public static final int translucent_view = 2131297676;
    public static final int triangle = 2131297677;
    /**
     * The tt_appdownloader_ ids are twelve consecutive values, from 2131297678 to 2131297689.
     */
    public static final int tt_appdownloader_action = 2131297678;
    public static final int tt_appdownloader_desc = 2131297679;
    public static final int tt_appdownloader_download_progress = 2131297680;
    public static final int tt_appdownloader_download_progress_new = 2131297681;
    public static final int tt_appdownloader_download_size = 2131297682;
    public static final int tt_appdownloader_download_status = 2131297683;
    public static final int tt_appdownloader_download_success = 2131297684;
    public static final int tt_appdownloader_download_success_size = 2131297685;
    public static final int tt_appdownloader_download_success_status = 2131297686;
    public static final int tt_appdownloader_download_text = 2131297687;
    public static final int tt_appdownloader_icon = 2131297688;
    public static final int tt_appdownloader_root = 2131297689;
    /**
     * The three tt_mediation_..._tag_key ids run 2131297690 to 2131297692. Like the tag_ ids, they
     * are distinct positive keys with top byte 0x7F, so they pass the setTag(int, Object) key
     * check.
     */
    public static final int tt_mediation_gdt_developer_view_logo_tag_key = 2131297690;
    public static final int tt_mediation_gdt_developer_view_root_tag_key = 2131297691;
    public static final int tt_mediation_gdt_developer_view_tag_key = 2131297692;
    /**
     * tv_0 to tv_9 run consecutively here, from 2131297693 to 2131297702, so tv_0 + n equals tv_n
     * for n from 0 to 9. This holds only because single digits sort in numeric order and no other
     * name falls between them. Compare accessibility_custom_action, where two-digit suffixes break
     * the same arithmetic.
     */
    public static final int tv_0 = 2131297693;
    public static final int tv_1 = 2131297694;
    public static final int tv_2 = 2131297695;
    public static final int tv_3 = 2131297696;
    public static final int tv_4 = 2131297697;
    public static final int tv_5 = 2131297698;
    public static final int tv_6 = 2131297699;
    public static final int tv_7 = 2131297700;
    public static final int tv_8 = 2131297701;
    public static final int tv_9 = 2131297702;
    public static final int tv_app_detail = 2131297703;
    public static final int tv_app_developer = 2131297704;
    public static final int tv_app_name = 2131297705;
    public static final int tv_app_privacy = 2131297706;
    public static final int tv_app_version = 2131297707;
    public static final int tv_del = 2131297717;
    public static final int tv_dialog_launch_body = 2131297718;
    public static final int tv_dialog_launch_no = 2131297719;
    public static final int tv_dialog_launch_title = 2131297720;
    public static final int tv_dialog_launch_yes = 2131297721;
    public static final int tv_empty = 2131297722;
    public static final int tv_give_up = 2131297725;
    public static final int tv_msg = 2131297729;
    public static final int tv_permission_description = 2131297731;
    public static final int tv_permission_title = 2131297732;
    public static final int tv_textview = 2131297733;
    public static final int tv_toast = 2131297741;
    public static final int unchecked = 2131297746;
    public static final int uniform = 2131297747;
    public static final int unlabeled = 2131297749;
    public static final int unlock_fail_tip = 2131297751;
    public static final int unlock_layout = 2131297752;
    public static final int unlock_lock_view = 2131297753;
    public static final int unlock_text = 2131297754;
    public static final int up = 2131297755;
    public static final int vertical = 2131297763;
    public static final int vertical_only = 2131297764;
    public static final int video_cover = 2131297765;
    public static final int view = 2131297766;
    /**
     * view (2131297766) and view_offset_helper (2131297768) are unrelated ids despite the shared
     * prefix. Sharing a prefix means nothing beyond adjacent sort position.
     */
    public static final int view_offset_helper = 2131297768;
    public static final int view_stub_action_bar = 2131297769;
    public static final int view_stub_action_bar_landscape = 2131297770;
    public static final int view_transition = 2131297771;
    /**
     * The three view_tree_ ids, 2131297772 to 2131297774, are distinct positive values with top
     * byte 0x7F. As keys to setTag(int, Object) they cannot collide with each other or with any
     * other id here.
     */
    public static final int view_tree_lifecycle_owner = 2131297772;
    public static final int view_tree_saved_state_registry_owner = 2131297773;
    public static final int view_tree_view_model_store_owner = 2131297774;
    public static final int visible = 2131297779;
    public static final int visible_removing_fragment_view_tag = 2131297780;
    public static final int webView = 2131297781;
    public static final int web_parent_layout_id = 2131297782;
    public static final int west = 2131297784;
    public static final int withinBounds = 2131297786;
    public static final int wrap = 2131297788;
    public static final int wrap_content = 2131297789;
    public static final int wrap_content_constrained = 2131297790;
    public static final int x_left = 2131297791;
    public static final int x_right = 2131297792;
    /**
     * This is the highest value here: 2131297794, or 0x7F090602. The lowest, BOTTOM_END, is
     * 2131296257, or 0x7F090001. Every id in this class lies between them and shares the upper 16
     * bits 0x7F09. A test such as BOTTOM_END <= id && id <= zero_corner_chip accepts every id
     * listed here. It also accepts numbers in the gaps that no name here holds, so it cannot prove
     * an int is one of these ids.
     */
    public static final int zero_corner_chip = 2131297794;
}
/**
 * Compile-time constant table of drawable resource ids. Each value packs three fields: the top
 * byte is the package id (0x7F), the next byte is the resource type (0x08), and the low 16 bits
 * are the entry index. Example: 2131230727 = 0x7F080007, which is package 0x7F, type 0x08, entry
 * 7. Every field is a static final int initialised with a literal, so the Java compiler inlines
 * the number into each class that reads it. Changing a value here does not reach callers that were
 * already compiled; they still hold the old number until they are rebuilt too.
 */
public static final class drawable {
    /**
     * This is the lowest value in the class, with entry index 7 rather than 0. Code that sizes an
     * array from these ids, or indexes one by them, has to subtract 0x7F080007 rather than
     * 0x7F080000, or it wastes the first slots.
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
    /**
     * Values rise in the same order as the names sort, so a field's position in this list matches
     * its numeric order. Keep that in mind before sorting or binary-searching by value: the two
     * orders agree here only because both follow the names.
     */
    public static final int avd_hide_password = 2131230806;
    public static final int avd_show_password = 2131230807;
    /**
     * The sequence skips a number here. avd_show_password is 2131230807 (entry 87) and
     * bg_checkbox_lock is 2131230809 (entry 89), so 2131230808 belongs to no field of this class.
     * Never reach a neighbouring drawable by adding or subtracting 1 from an id; always name the
     * field.
     */
    public static final int bg_checkbox_lock = 2131230809;
    public static final int bg_frame_search = 2131230810;
    public static final int bg_num_cycle = 2131230811;
    public static final int bg_num_cycle_gray = 2131230812;
    public static final int bg_white80_round = 2131230813;
    public static final int bg_white_bottom_corner = 2131230814;
    public static final int bg_white_clicked = 2131230815;
    public static final int bg_white_clicked_corner = 2131230816;
    public static final int bg_white_round = 2131230817;
    public static final int bg_white_top_corner = 2131230818;
    public static final int btn_checkbox_checked_mtrl = 2131230819;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230820;
    public static final int btn_checkbox_unchecked_mtrl = 2131230821;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230822;
    public static final int btn_radio_off_mtrl = 2131230823;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230824;
    public static final int btn_radio_on_mtrl = 2131230825;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230826;
    /**
     * Another jump, from 2131230826 (entry 106) to 2131230830 (entry 110). A loop that walks ids
     * from the first value to the last will pass through numbers that match no field here.
     */
    public static final int corners_blue_shape = 2131230830;
    public static final int design_fab_background = 2131230831;
    public static final int design_ic_visibility = 2131230832;
    public static final int design_ic_visibility_off = 2131230833;
    public static final int design_password_eye = 2131230834;
    public static final int design_snackbar_background = 2131230835;
    public static final int gdt_ic_express_pause = 2131230836;
    public static final int gdt_ic_express_play = 2131230837;
    public static final int gesture_pattern_item_bg = 2131230838;
    public static final int gesture_pattern_selected = 2131230839;
    public static final int gesture_pattern_selected_wrong = 2131230840;
    /**
     * A wider jump, from 2131230840 (entry 120) to 2131230855 (entry 135): fifteen numbers with no
     * field. Treat the table as a sparse set of names, not a dense range.
     */
    public static final int ic_arrow_back_black_24dp = 2131230855;
    public static final int ic_arrow_back_white_24dp = 2131230856;
    public static final int ic_bar_back = 2131230861;
    public static final int ic_clock_black_24dp = 2131230864;
    public static final int ic_keyboard_black_24dp = 2131230877;
    public static final int ic_lock_by_img_n = 2131230879;
    public static final int ic_lock_by_img_y = 2131230880;
    public static final int ic_lock_by_num_n = 2131230881;
    public static final int ic_lock_by_num_y = 2131230882;
    /**
     * Jump from 2131230882 to 2131230886. Together with the smaller ones above and below, this
     * means the count of fields is less than last value minus first value plus one.
     */
    public static final int ic_m3_chip_check = 2131230886;
    public static final int ic_m3_chip_checked_circle = 2131230887;
    public static final int ic_m3_chip_close = 2131230888;
    public static final int ic_mtrl_checked_circle = 2131230895;
    public static final int ic_mtrl_chip_checked_black = 2131230896;
    public static final int ic_mtrl_chip_checked_circle = 2131230897;
    public static final int ic_mtrl_chip_close_circle = 2131230898;
    /**
     * Jump from 2131230898 to 2131230902. Ids that look adjacent in this list are not always
     * numerically adjacent.
     */
    public static final int ic_replace_email = 2131230902;
    public static final int ic_replace_folder = 2131230903;
    public static final int ic_replace_location = 2131230904;
    public static final int ic_replace_theme = 2131230906;
    public static final int ic_replace_weather = 2131230907;
    public static final int ic_search = 2131230908;
    public static final int ic_select_n = 2131230910;
    public static final int ic_select_y = 2131230913;
    public static final int ic_transfer_to_complete = 2131230914;
    /**
     * Jump from 2131230914 to 2131230923, nine apart, even though the two lines are consecutive
     * here.
     */
    public static final int ic_web_error = 2131230923;
    public static final int ic_zw = 2131230924;
    public static final int icon_back = 2131230925;
    /**
     * From here on the values run without a break through 2131231213
     * (notify_panel_notification_icon_bg). Do not rely on that continuity either, because any
     * added or removed name in this span changes it.
     */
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
    public static final int m3_appbar_background = 2131231173;
    public static final int m3_popupmenu_background_overlay = 2131231174;
    public static final int m3_radiobutton_ripple = 2131231175;
    public static final int m3_selection_control_ripple = 2131231176;
    public static final int m3_tabs_background = 2131231177;
    public static final int m3_tabs_line_indicator = 2131231178;
    public static final int m3_tabs_rounded_line_indicator = 2131231179;
    public static final int m3_tabs_transparent_background = 2131231180;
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
    public static final int mtrl_navigation_bar_item_background = 2131231197;
    public static final int mtrl_popupmenu_background = 2131231198;
    public static final int mtrl_popupmenu_background_overlay = 2131231199;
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
    /**
     * Jump from 2131231213 to 2131231217. The gaps grow more frequent from this line to the end of
     * the class.
     */
    public static final int select_agreement = 2131231217;
    /**
     * Despite "text_color" in its name, selector_num_pwd_btn_text_color is declared in this
     * drawable table and carries type byte 0x08 (2131231225 = 0x7F0804D9). Look it up as a
     * drawable, not as a color, or the lookup targets the wrong type.
     */
    public static final int selector_num_pwd_btn_bg = 2131231224;
    public static final int selector_num_pwd_btn_text_color = 2131231225;
    public static final int shape_agreen_btn = 2131231226;
    /**
     * Jump from 2131231226 to 2131231233, seven apart.
     */
    public static final int shape_dialog_permission_pop_bg = 2131231233;
    public static final int shape_exit_n = 2131231234;
    public static final int shape_exit_y = 2131231235;
    /**
     * Jump from 2131231235 to 2131231241. The _n and _y pairs that follow sit one apart
     * (2131231241 and 2131231242), but that spacing holds only for these two fields.
     */
    public static final int shape_lock_splash_page_item_select_n = 2131231241;
    public static final int shape_lock_splash_page_item_select_y = 2131231242;
    /**
     * Jump from 2131231242 to 2131231251. shape_num_pwd_bg_blue and shape_num_pwd_bg_gray are then
     * consecutive (2131231251 and 2131231252).
     */
    public static final int shape_num_pwd_bg_blue = 2131231251;
    public static final int shape_num_pwd_bg_gray = 2131231252;
    public static final int shape_page_top_bg = 2131231253;
    public static final int shape_recovery_btn_bg = 2131231256;
    public static final int shape_security_question_page_replace_btn_bg = 2131231257;
    public static final int shape_tip_img_dialog_bg = 2131231264;
    public static final int shape_tip_img_dialog_btn = 2131231265;
    public static final int shape_tip_img_img_bg = 2131231266;
    public static final int shape_toast_bg = 2131231267;
    /**
     * The trailing underscore makes this a separate field from shape_toast_bg, one value higher
     * (2131231268 against 2131231267). Picking the wrong one of the two compiles cleanly and
     * silently selects the other drawable.
     */
    public static final int shape_toast_bg_ = 2131231268;
    /**
     * Jump from 2131231268 to 2131231276, eight apart.
     */
    public static final int shape_white_bg_8dp_100 = 2131231276;
    /**
     * Jump from 2131231276 to 2131231279, then another to 2131231281 on the next field.
     */
    public static final int splash_bg = 2131231279;
    public static final int test_custom_background = 2131231281;
    public static final int test_level_drawable = 2131231282;
    public static final int tooltip_frame_dark = 2131231283;
    public static final int tooltip_frame_light = 2131231284;
    public static final int touch_bg = 2131231285;
    /**
     * From here to the end the values again run without gaps, from 2131231286 through 2131231305.
     */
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
    /**
     * This is the highest value, 2131231305 = 0x7F080249, entry index 585. Every value in the
     * class lies between 0x7F080007 and 0x7F080249, so all of them share type byte 0x08 and
     * package byte 0x7F. The top byte is 0x7F, the largest that keeps the int positive, so each id
     * compares greater than zero. A check such as "id > 0", or treating 0 as "no drawable", will
     * therefore never mistake one of these ids for the empty case.
     */
    public static final int ttdownloader_icon_yes = 2131231305;
}
public static final class layout {
    public static final int activity_album = 2131493376;
    public static final int activity_camera = 2131493377;
    public static final int activity_create_pwd = 2131493378;
    public static final int activity_create_pwd_by_num = 2131493379;
    public static final int activity_gesture_self_unlock = 2131493380;
    public static final int activity_gesture_unlock = 2131493381;
    public static final int activity_lock_splash = 2131493382;
    public static final int activity_main_ = 2131493383;
    public static final int activity_num_create = 2131493384;
    public static final int activity_num_self_unlock = 2131493385;
    public static final int activity_num_unlock = 2131493386;
    public static final int activity_security_question = 2131493387;
    public static final int dialog_question_pick = 2131493388;
    public static final int dialog_search = 2131493389;
    public static final int item_album = 2131493390;
    public static final int item_main_lock = 2131493391;
    public static final int item_question = 2131493392;
}
public static final class string {
    public static final int lock_need_to_confirm = 2131820711;
    public static final int lock_need_to_unlock_wrong = 2131820712;
    public static final int lock_pattern_confirmed_header = 2131820713;
    public static final int lock_pattern_entered_header = 2131820714;
    public static final int lock_recording_incorrect_too_short = 2131820715;
    public static final int lock_recording_intro_header = 2131820716;
    public static final int password_gestrue_tips = 2131820835;
}
public static final class mipmap {
    public static final int ic_launcher = 2131624448;
}
}
