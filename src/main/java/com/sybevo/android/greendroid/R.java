package com.sybevo.android.greendroid;

public final class R {
    public static final class anim {
        public static final int gd_grow_from_bottom = 0x7f040000;
        public static final int gd_grow_from_bottomleft_to_topright = 0x7f040001;
        public static final int gd_grow_from_bottomright_to_topleft = 0x7f040002;
        public static final int gd_grow_from_top = 0x7f040003;
        public static final int gd_grow_from_topleft_to_bottomright = 0x7f040004;
        public static final int gd_grow_from_topright_to_bottomleft = 0x7f040005;
        public static final int gd_rack = 0x7f040006;
        public static final int gd_shrink_from_bottom = 0x7f040007;
        public static final int gd_shrink_from_bottomleft_to_topright = 0x7f040008;
        public static final int gd_shrink_from_bottomright_to_topleft = 0x7f040009;
        public static final int gd_shrink_from_top = 0x7f04000a;
        public static final int gd_shrink_from_topleft_to_bottomright = 0x7f04000b;
        public static final int gd_shrink_from_topright_to_bottomleft = 0x7f04000c;
    }
    public static final class attr {
        public static final int gdActionBarApplicationDrawable = 0x7f01002e;
        public static final int gdActionBarBackground = 0x7f01002a;
        public static final int gdActionBarDividerDrawable = 0x7f01002c;
        public static final int gdActionBarDividerStyle = 0x7f010032;
        public static final int gdActionBarDividerWidth = 0x7f01002d;
        public static final int gdActionBarHomeDrawable = 0x7f01002f;
        public static final int gdActionBarItemBackground = 0x7f01002b;
        public static final int gdActionBarItemStyle = 0x7f010033;
        public static final int gdActionBarStyle = 0x7f010030;
        public static final int gdActionBarTitleColor = 0x7f010029;
        public static final int gdActionBarTitleStyle = 0x7f010031;
        public static final int gdDescriptionItemViewStyle = 0x7f010011;
        public static final int gdDrawableHeight = 0x7f010006;
        public static final int gdDrawableItemViewStyle = 0x7f010016;
        public static final int gdDrawableItemViewStyleDrawable = 0x7f010018;
        public static final int gdDrawableItemViewStyleText = 0x7f010017;
        public static final int gdDrawableMargin = 0x7f010007;
        public static final int gdDrawableWidth = 0x7f010005;
        public static final int gdItemViewPreferredHalfHeight = 0x7f01000c;
        public static final int gdItemViewPreferredHeight = 0x7f01000b;
        public static final int gdItemViewPreferredPaddingLeft = 0x7f01000d;
        public static final int gdLongTextItemViewStyle = 0x7f010010;
        public static final int gdProgressBarHeight = 0x7f010009;
        public static final int gdProgressBarMargin = 0x7f01000a;
        public static final int gdProgressBarWidth = 0x7f010008;
        public static final int gdProgressItemViewStyle = 0x7f010013;
        public static final int gdProgressItemViewStyleProgressBar = 0x7f010015;
        public static final int gdProgressItemViewStyleText = 0x7f010014;
        public static final int gdQuickActionBarItemStyle = 0x7f010038;
        public static final int gdQuickActionBarStyle = 0x7f010037;
        public static final int gdQuickActionGridItemStyle = 0x7f01003a;
        public static final int gdQuickActionGridStyle = 0x7f010039;
        public static final int gdSegmentBackground = 0x7f010025;
        public static final int gdSegmentCheckmark = 0x7f010026;
        public static final int gdSegmentTextColor = 0x7f010023;
        public static final int gdSegmentTextSize = 0x7f010024;
        public static final int gdSegmentedBarStyle = 0x7f010027;
        public static final int gdSegmentedHostStyle = 0x7f010028;
        public static final int gdSeparatorItemViewPreferredHeight = 0x7f01000e;
        public static final int gdSeparatorItemViewStyle = 0x7f010012;
        public static final int gdSubtextItemViewStyle = 0x7f01001c;
        public static final int gdSubtextItemViewStyleSubtext = 0x7f01001e;
        public static final int gdSubtextItemViewStyleText = 0x7f01001d;
        public static final int gdSubtitleItemViewStyle = 0x7f010019;
        public static final int gdSubtitleItemViewStyleSubtitle = 0x7f01001b;
        public static final int gdSubtitleItemViewStyleText = 0x7f01001a;
        public static final int gdTabIndicatorBackground = 0x7f010036;
        public static final int gdTabIndicatorHeight = 0x7f010034;
        public static final int gdTabIndicatorTextAppearance = 0x7f010035;
        public static final int gdTextAppearance = 0x7f010000;
        public static final int gdTextAppearanceLarge = 0x7f010001;
        public static final int gdTextAppearanceMedium = 0x7f010002;
        public static final int gdTextAppearanceSeparator = 0x7f010004;
        public static final int gdTextAppearanceSmall = 0x7f010003;
        public static final int gdTextItemViewStyle = 0x7f01000f;
        public static final int gdThumbnailItemViewStyle = 0x7f01001f;
        public static final int gdThumbnailItemViewStyleSubtitle = 0x7f010021;
        public static final int gdThumbnailItemViewStyleText = 0x7f010020;
        public static final int gdThumbnailItemViewStyleThumbnail = 0x7f010022;
        public static final int enabled = 0x7f01003b;
        public static final int text = 0x7f01003c;
        /**
         * <code>isInProgress</code>
         */
        public static final int isInProgress = 0x7f01003d;
        /**
         * <code>drawable</code>
         */
        public static final int drawable = 0x7f01003e;
        /**
         * <code>subtitle</code>
         */
        public static final int subtitle = 0x7f01003f;
        /**
         * <code>subtext</code>
         */
        public static final int subtext = 0x7f010040;
        /**
         * <code>thumbnail</code>
         */
        public static final int thumbnail = 0x7f010041;
        public static final int dividerDrawable = 0x7f010042;
        public static final int dividerWidth = 0x7f010043;
        /**
         * <code>segmentedBar</code>
         */
        public static final int segmentedBar = 0x7f010044;
        /**
         * <code>segmentedContentView</code>
         */
        public static final int segmentedContentView = 0x7f010045;
        /**
         * <code>title</code>
         */
        public static final int title = 0x7f010046;
        public static final int type = 0x7f010047;
        public static final int homeDrawable = 0x7f010048;
        /**
         * <code>defaultSrc</code>
         */
        public static final int defaultSrc = 0x7f010049;
        /**
         * <code>url</code>
         */
        public static final int url = 0x7f01004a;
        /**
         * <code>inDensity</code>
         */
        public static final int inDensity = 0x7f01004b;
    }
    public static final class color {
        public static final int gd_action_bar_divider_tint = 0x7f060001;
        public static final int gd_action_bar_tint = 0x7f060000;
        public static final int link = 0x7f060002;
    }
    public static final class dimen {
        public static final int gd_action_bar_height = 0x7f07000b;
        public static final int gd_arrow_offset = 0x7f07000c;
        public static final int gd_drawable_height = 0x7f070006;
        public static final int gd_drawable_margin = 0x7f070007;
        public static final int gd_drawable_width = 0x7f070005;
        public static final int gd_item_view_half_height = 0x7f070003;
        public static final int gd_item_view_height = 0x7f070002;
        public static final int gd_item_view_padding_left = 0x7f070004;
        public static final int gd_progress_bar_height = 0x7f070009;
        public static final int gd_progress_bar_margin = 0x7f07000a;
        public static final int gd_progress_bar_width = 0x7f070008;
        public static final int gd_separator_item_view_height = 0x7f070000;
        public static final int gd_separator_item_view_padding_left = 0x7f070001;
        public static final int thumbnail_radius = 0x7f07000e;
        public static final int thumbnail_size = 0x7f07000d;
    }
    public static final class drawable {
        public static final int action_bar_background = 0x7f020000;
        public static final int action_bar_divider = 0x7f020001;
        public static final int app_icon = 0x7f020002;
        public static final int bgentrada = 0x7f020003;
        public static final int bgentrada_land = 0x7f020004;
        public static final int bginterna = 0x7f020005;
        public static final int bginterna_land = 0x7f020006;
        public static final int black = 0x7f020068;
        public static final int btnlogin = 0x7f020007;
        public static final int co = 0x7f020008;
        public static final int facebook = 0x7f020009;
        public static final int facebook_icon = 0x7f02000a;
        public static final int gd_action_bar_add = 0x7f02000b;
        public static final int gd_action_bar_all_friends = 0x7f02000c;
        public static final int gd_action_bar_compass = 0x7f02000d;
        public static final int gd_action_bar_compose = 0x7f02000e;
        public static final int gd_action_bar_edit = 0x7f02000f;
        public static final int gd_action_bar_export = 0x7f020010;
        public static final int gd_action_bar_eye = 0x7f020011;
        public static final int gd_action_bar_gallery = 0x7f020012;
        public static final int gd_action_bar_group = 0x7f020013;
        public static final int gd_action_bar_help = 0x7f020014;
        public static final int gd_action_bar_home = 0x7f020015;
        public static final int gd_action_bar_info = 0x7f020016;
        public static final int gd_action_bar_item = 0x7f020017;
        public static final int gd_action_bar_item_focused = 0x7f020018;
        public static final int gd_action_bar_item_pressed = 0x7f020019;
        public static final int gd_action_bar_list = 0x7f02001a;
        public static final int gd_action_bar_locate = 0x7f02001b;
        public static final int gd_action_bar_locate_myself = 0x7f02001c;
        public static final int gd_action_bar_mail = 0x7f02001d;
        public static final int gd_action_bar_refresh = 0x7f02001e;
        public static final int gd_action_bar_search = 0x7f02001f;
        public static final int gd_action_bar_settings = 0x7f020020;
        public static final int gd_action_bar_share = 0x7f020021;
        public static final int gd_action_bar_slideshow = 0x7f020022;
        public static final int gd_action_bar_sort_by_size = 0x7f020023;
        public static final int gd_action_bar_star = 0x7f020024;
        public static final int gd_action_bar_take_photo = 0x7f020025;
        public static final int gd_action_bar_talk = 0x7f020026;
        public static final int gd_action_bar_trashcan = 0x7f020027;
        public static final int gd_quick_action_arrow_up = 0x7f020028;
        public static final int gd_quick_action_bar_arrow_down = 0x7f020029;
        public static final int gd_quick_action_bar_background = 0x7f02002a;
        public static final int gd_quick_action_bar_bottom_frame = 0x7f02002b;
        public static final int gd_quick_action_bar_grip_left = 0x7f02002c;
        public static final int gd_quick_action_bar_grip_right = 0x7f02002d;
        public static final int gd_quick_action_bar_item = 0x7f02002e;
        public static final int gd_quick_action_bar_item_normal = 0x7f02002f;
        public static final int gd_quick_action_bar_item_pressed = 0x7f020030;
        public static final int gd_quick_action_bar_item_selected = 0x7f020031;
        public static final int gd_quick_action_grid_arrow_down = 0x7f020032;
        public static final int gd_quick_action_grid_bg = 0x7f020033;
        public static final int gd_quick_action_grid_bottom_frame = 0x7f020034;
        public static final int gd_quick_action_grid_selector = 0x7f020035;
        public static final int gd_quick_action_grid_selector_focused = 0x7f020036;
        public static final int gd_quick_action_grid_selector_pressed = 0x7f020037;
        public static final int gd_quick_action_top_frame = 0x7f020038;
        public static final int gd_segment_checkmark = 0x7f020039;
        public static final int gd_segment_checkmark_off = 0x7f02003a;
        public static final int gd_segment_checkmark_on = 0x7f02003b;
        public static final int gd_segment_divider = 0x7f02003c;
        public static final int gd_segment_label = 0x7f02003d;
        public static final int gd_segment_label_focused = 0x7f02003e;
        public static final int gd_segment_label_normal = 0x7f02003f;
        public static final int gd_segment_label_pressed = 0x7f020040;
        public static final int gd_shadow_bottom = 0x7f020041;
        public static final int gd_shadow_top = 0x7f020042;
        public static final int gd_tab_indicator = 0x7f020043;
        public static final int gd_tab_indicator_normal = 0x7f020044;
        public static final int gd_tab_indicator_pressed = 0x7f020045;
        public static final int gd_tab_indicator_selected = 0x7f020046;
        public static final int gd_tab_indicator_unselected = 0x7f020047;
        public static final int ic_action_bar_info = 0x7f020048;
        public static final int ic_title_export = 0x7f020049;
        public static final int ic_title_export_alt = 0x7f02004a;
        public static final int ic_title_export_default = 0x7f02004b;
        public static final int icon = 0x7f02004c;
        public static final int list_header_bg = 0x7f02004d;
        public static final int list_item_bg = 0x7f02004e;
        public static final int list_item_bg_pressed = 0x7f02004f;
        public static final int loading = 0x7f020050;
        public static final int login = 0x7f020051;
        public static final int login_button = 0x7f020052;
        public static final int logo = 0x7f020053;
        public static final int logocuponidad = 0x7f020054;
        public static final int logomentez = 0x7f020055;
        public static final int logoministerio = 0x7f020056;
        public static final int logonokia = 0x7f020057;
        public static final int logonuestrafiesta = 0x7f020058;
        public static final int logoradionacional = 0x7f020059;
        public static final int logoradionica = 0x7f02005a;
        public static final int logout = 0x7f02005b;
        public static final int logout_button = 0x7f02005c;
        public static final int logout_down = 0x7f02005d;
        public static final int logovivedigital = 0x7f02005e;
        public static final int match_item_selector = 0x7f02005f;
        public static final int mi_historial_icon = 0x7f020060;
        public static final int posiciones_icon = 0x7f020061;
        public static final int pronosticos_icon = 0x7f020062;
        public static final int recuadro = 0x7f020063;
        public static final int salir_icon = 0x7f020064;
        public static final int separator_bg = 0x7f020065;
        public static final int twitter = 0x7f020066;
        public static final int white = 0x7f020067;
    }
    public static final class id {
        public static final int BottomBar = 0x7f05004a;
        public static final int LinearLayout01 = 0x7f050056;
        public static final int TableRow01 = 0x7f050021;
        public static final int Team1 = 0x7f050041;
        public static final int Team2 = 0x7f050045;
        public static final int TextView01 = 0x7f050022;
        public static final int TopBar = 0x7f050047;
        public static final int aboutBox = 0x7f050012;
        public static final int action_bar_export = 0x7f05000d;
        public static final int action_bar_locate = 0x7f05000e;
        public static final int action_bar_refresh = 0x7f05000c;
        public static final int action_bar_view_info = 0x7f05000f;
        public static final int action_bar_view_logout = 0x7f050010;
        public static final int btnCancel = 0x7f05006c;
        public static final int btnEnviar = 0x7f05006b;
        public static final int btnFB = 0x7f050024;
        public static final int button1 = 0x7f050055;
        public static final int dashboard = 0x7f050001;
        public static final int empty = 0x7f050002;
        public static final int exit_button = 0x7f05002c;
        public static final int gd_action_bar = 0x7f050009;
        public static final int gd_action_bar_content_view = 0x7f05000b;
        public static final int gd_action_bar_home_item = 0x7f05002d;
        public static final int gd_action_bar_host = 0x7f05000a;
        public static final int gd_action_bar_item = 0x7f05002f;
        public static final int gd_action_bar_item_progress_bar = 0x7f050030;
        public static final int gd_action_bar_title = 0x7f05002e;
        public static final int gd_description = 0x7f050031;
        public static final int gd_drawable = 0x7f050032;
        public static final int gd_progress_bar = 0x7f050034;
        public static final int gd_segmented_bar = 0x7f050007;
        public static final int gd_segmented_content_view = 0x7f050008;
        public static final int gd_separator_text = 0x7f05003d;
        public static final int gd_subtext = 0x7f05003e;
        public static final int gd_subtitle = 0x7f05003f;
        public static final int gd_text = 0x7f050033;
        public static final int gd_thumbnail = 0x7f050040;
        public static final int gdi_arrow_down = 0x7f05003b;
        public static final int gdi_arrow_up = 0x7f050036;
        public static final int gdi_footer = 0x7f05003a;
        public static final int gdi_grid = 0x7f05003c;
        public static final int gdi_header = 0x7f050035;
        public static final int gdi_quick_action_items = 0x7f050039;
        public static final int gdi_rack = 0x7f050038;
        public static final int gdi_scroll = 0x7f050037;
        public static final int hdpi = 0x7f050005;
        public static final int historial_button = 0x7f05002b;
        public static final int history_list_view = 0x7f050049;
        public static final int icon = 0x7f05004d;
        public static final int icon_text = 0x7f05004e;
        public static final int imageView1 = 0x7f050013;
        public static final int imageView2 = 0x7f050018;
        public static final int imageView3 = 0x7f05001d;
        public static final int imageView4 = 0x7f050019;
        public static final int imageView5 = 0x7f05001a;
        public static final int imageView6 = 0x7f05001b;
        public static final int imageView7 = 0x7f05001e;
        public static final int imageView8 = 0x7f05001f;
        public static final int imageView9 = 0x7f050020;
        public static final int imgCountryFlag = 0x7f050051;
        public static final int imgFlag = 0x7f050026;
        public static final int imgLoading = 0x7f05004b;
        public static final int imgProfile = 0x7f05005c;
        public static final int layout_Team = 0x7f050050;
        public static final int layout_Team1 = 0x7f050069;
        public static final int layout_Team2 = 0x7f05006a;
        public static final int layout_root = 0x7f050068;
        public static final int ldpi = 0x7f050003;
        public static final int linearLayout1 = 0x7f050025;
        public static final int linearLayout2 = 0x7f05005f;
        public static final int linearLayout3 = 0x7f050062;
        public static final int listView1 = 0x7f050054;
        public static final int login = 0x7f05004f;
        public static final int mdpi = 0x7f050004;
        public static final int normal = 0x7f050000;
        public static final int pos_item_aciertos = 0x7f050061;
        public static final int pos_item_marcador = 0x7f050063;
        public static final int pos_item_pronosticos = 0x7f050060;
        public static final int pos_item_puntos = 0x7f050064;
        public static final int position_list_view = 0x7f05005b;
        public static final int pronosticos_button = 0x7f05002a;
        public static final int segmented_host = 0x7f050067;
        public static final int tableLayout1 = 0x7f050028;
        public static final int tableRow1 = 0x7f050011;
        public static final int tableRow2 = 0x7f050017;
        public static final int tableRow3 = 0x7f05001c;
        public static final int tableRow5 = 0x7f050015;
        public static final int tableRow6 = 0x7f050023;
        public static final int text = 0x7f05006d;
        public static final int textView1 = 0x7f050016;
        public static final int textView2 = 0x7f050014;
        public static final int top_button = 0x7f050029;
        public static final int txtBottom = 0x7f05004c;
        public static final int txtCountry = 0x7f050027;
        public static final int txtCountryCode = 0x7f050052;
        public static final int txtMatchDate = 0x7f050057;
        public static final int txtPosItem = 0x7f050065;
        public static final int txtPosName = 0x7f05005d;
        public static final int txtPosScore = 0x7f050066;
        public static final int txtPosSubtitle = 0x7f05005e;
        public static final int txtPosition = 0x7f050058;
        public static final int txtPredictedScore = 0x7f050053;
        public static final int txtResult1 = 0x7f050042;
        public static final int txtResult2 = 0x7f050044;
        public static final int txtScore = 0x7f050046;
        public static final int txtTop = 0x7f050048;
        public static final int txtTopName = 0x7f050059;
        public static final int txtTopScore = 0x7f05005a;
        public static final int txtVS = 0x7f050043;
        public static final int web_view = 0x7f05006e;
        public static final int xhdpi = 0x7f050006;
    }
    public static final class layout {
        public static final int about = 0x7f030000;
        public static final int bandera = 0x7f030001;
        public static final int dashboard = 0x7f030002;
        public static final int gd_action_bar_dashboard = 0x7f030003;
        public static final int gd_action_bar_empty = 0x7f030004;
        public static final int gd_action_bar_item_base = 0x7f030005;
        public static final int gd_action_bar_item_loader = 0x7f030006;
        public static final int gd_action_bar_normal = 0x7f030007;
        public static final int gd_content_dashboard = 0x7f030008;
        public static final int gd_content_empty = 0x7f030009;
        public static final int gd_content_normal = 0x7f03000a;
        public static final int gd_description_item_view = 0x7f03000b;
        public static final int gd_drawable_item_view = 0x7f03000c;
        public static final int gd_list_content_dashboard = 0x7f03000d;
        public static final int gd_list_content_empty = 0x7f03000e;
        public static final int gd_list_content_normal = 0x7f03000f;
        public static final int gd_long_text_item_view = 0x7f030010;
        public static final int gd_progress_item_view = 0x7f030011;
        public static final int gd_quick_action_bar = 0x7f030012;
        public static final int gd_quick_action_bar_item = 0x7f030013;
        public static final int gd_quick_action_grid = 0x7f030014;
        public static final int gd_quick_action_grid_item = 0x7f030015;
        public static final int gd_segment = 0x7f030016;
        public static final int gd_separator_item_view = 0x7f030017;
        public static final int gd_subtext_item_view = 0x7f030018;
        public static final int gd_subtitle_item_view = 0x7f030019;
        public static final int gd_tab_content = 0x7f03001a;
        public static final int gd_tab_indicator = 0x7f03001b;
        public static final int gd_text_item_view = 0x7f03001c;
        public static final int gd_thumbnail_item_view = 0x7f03001d;
        public static final int headed_text_item_view = 0x7f03001e;
        public static final int history_item = 0x7f03001f;
        public static final int history_list = 0x7f030020;
        public static final int icon_button = 0x7f030021;
        public static final int icon_logout = 0x7f030022;
        public static final int info = 0x7f030023;
        public static final int layout_team = 0x7f030024;
        public static final int list = 0x7f030025;
        public static final int login = 0x7f030026;
        public static final int main = 0x7f030027;
        public static final int pending_match_item = 0x7f030028;
        public static final int position_item = 0x7f030029;
        public static final int position_list = 0x7f03002a;
        public static final int profile = 0x7f03002b;
        public static final int profile_item = 0x7f03002c;
        public static final int segmented_controls = 0x7f03002d;
        public static final int submit_dialog = 0x7f03002e;
        public static final int text = 0x7f03002f;
        public static final int web_view = 0x7f030030;
    }
    public static final class string {
        public static final int about = 0x7f08003d;
        public static final int about_content = 0x7f080066;
        public static final int app_name = 0x7f08001f;
        public static final int app_url = 0x7f080020;
        public static final int custom_drawable = 0x7f080051;
        public static final int delete = 0x7f08002e;
        public static final int delete_label = 0x7f080029;
        public static final int error_conexion = 0x7f080036;
        public static final int error_fbid = 0x7f080030;
        public static final int error_invalid_session = 0x7f080037;
        public static final int error_label = 0x7f08002f;
        public static final int error_loginfailed = 0x7f080031;
        public static final int fb_appkey = 0x7f08001c;
        public static final int fb_appname = 0x7f08001b;
        public static final int fb_getData = 0x7f080035;
        public static final int fb_loginIN = 0x7f080033;
        public static final int fb_loginout = 0x7f080032;
        public static final int fb_loginoutfinish = 0x7f080034;
        public static final int fb_url = 0x7f080023;
        public static final int first_screen = 0x7f08004f;
        public static final int followus = 0x7f080065;
        public static final int full_data = 0x7f080038;
        public static final int gd_add = 0x7f08000b;
        public static final int gd_all_friends = 0x7f080016;
        public static final int gd_call = 0x7f080053;
        public static final int gd_compass = 0x7f08000f;
        public static final int gd_compose = 0x7f080003;
        public static final int gd_edit = 0x7f08000a;
        public static final int gd_export = 0x7f080004;
        public static final int gd_eye = 0x7f080015;
        public static final int gd_gallery = 0x7f080018;
        public static final int gd_go_home = 0x7f080000;
        public static final int gd_group = 0x7f080017;
        public static final int gd_help = 0x7f080010;
        public static final int gd_info = 0x7f080011;
        public static final int gd_list = 0x7f080013;
        public static final int gd_locate = 0x7f080009;
        public static final int gd_locate_myself = 0x7f08000e;
        public static final int gd_mail = 0x7f08001a;
        public static final int gd_pick_photo = 0x7f080008;
        public static final int gd_refresh = 0x7f080006;
        public static final int gd_search = 0x7f080001;
        public static final int gd_settings = 0x7f080012;
        public static final int gd_share = 0x7f080005;
        public static final int gd_slideshow = 0x7f080019;
        public static final int gd_sort_by_size = 0x7f08000d;
        public static final int gd_star = 0x7f08000c;
        public static final int gd_take_photo = 0x7f080007;
        public static final int gd_talk = 0x7f080002;
        public static final int gd_trashcan = 0x7f080014;
        public static final int hello = 0x7f08002b;
        public static final int history_full = 0x7f080047;
        public static final int history_load = 0x7f080046;
        public static final int image_for_position = 0x7f080052;
        public static final int img_stream = 0x7f080022;
        public static final int img_url = 0x7f080021;
        public static final int loading_label = 0x7f080025;
        public static final int loadingdata_label = 0x7f080027;
        public static final int loadingfull_label = 0x7f080028;
        public static final int loadinguser_label = 0x7f080026;
        public static final int login_label = 0x7f080024;
        public static final int main_historial = 0x7f08003b;
        public static final int main_pronosticos = 0x7f08003a;
        public static final int main_top = 0x7f080039;
        public static final int menu_exit = 0x7f08003c;
        public static final int more_info_on_greendroid = 0x7f08003f;
        public static final int okstring = 0x7f080063;
        public static final int positions_full = 0x7f080044;
        public static final int positions_header = 0x7f080040;
        public static final int positions_historial = 0x7f080041;
        public static final int positions_info = 0x7f080042;
        public static final int positions_load = 0x7f080043;
        public static final int positions_points = 0x7f080045;
        public static final int post = 0x7f08002d;
        public static final int pronosticos_cancel = 0x7f080061;
        public static final int pronosticos_confirm = 0x7f080059;
        public static final int pronosticos_fieldsempty = 0x7f08005b;
        public static final int pronosticos_labeltop = 0x7f08005a;
        public static final int pronosticos_no = 0x7f08005d;
        public static final int pronosticos_publishmsg = 0x7f08005f;
        public static final int pronosticos_send = 0x7f080060;
        public static final int pronosticos_sending = 0x7f08005e;
        public static final int pronosticos_yes = 0x7f08005c;
        public static final int refresh_pressed = 0x7f080050;
        public static final int request = 0x7f08002a;
        public static final int rules = 0x7f08003e;
        public static final int segment_1 = 0x7f080048;
        public static final int segment_2 = 0x7f080049;
        public static final int segment_3 = 0x7f08004a;
        public static final int segment_4 = 0x7f08004b;
        public static final int show_image_1 = 0x7f08004c;
        public static final int show_image_2 = 0x7f08004d;
        public static final int show_image_3 = 0x7f08004e;
        public static final int sponsors = 0x7f080062;
        public static final int upload = 0x7f08002c;
        public static final int userdetail_aciertosscore = 0x7f080056;
        public static final int userdetail_aciertoswin = 0x7f080055;
        public static final int userdetail_points = 0x7f080057;
        public static final int userdetail_position = 0x7f080058;
        public static final int userdetail_pronosticos = 0x7f080054;
        public static final int version = 0x7f080064;
        public static final int xmlrpc_port = 0x7f08001e;
        public static final int xmlrpc_url = 0x7f08001d;
    }
    public static final class style {
        public static final int GreenDroid = 0x7f090006;
        public static final int GreenDroid_Animation = 0x7f09002a;
        public static final int GreenDroid_Animation_PopDown = 0x7f09002b;
        public static final int GreenDroid_Animation_PopDown_Center = 0x7f09002e;
        public static final int GreenDroid_Animation_PopDown_Left = 0x7f09002c;
        public static final int GreenDroid_Animation_PopDown_Right = 0x7f09002d;
        public static final int GreenDroid_Animation_PopUp = 0x7f09002f;
        public static final int GreenDroid_Animation_PopUp_Center = 0x7f090032;
        public static final int GreenDroid_Animation_PopUp_Left = 0x7f090030;
        public static final int GreenDroid_Animation_PopUp_Right = 0x7f090031;
        public static final int GreenDroid_Widget = 0x7f090007;
        public static final int GreenDroid_Widget_ActionBar = 0x7f09001f;
        public static final int GreenDroid_Widget_ActionBar_Dashboard = 0x7f090020;
        public static final int GreenDroid_Widget_ActionBar_Empty = 0x7f090021;
        public static final int GreenDroid_Widget_ActionBar_Item = 0x7f090022;
        public static final int GreenDroid_Widget_ActionBar_Title = 0x7f090023;
        public static final int GreenDroid_Widget_ItemView = 0x7f090008;
        public static final int GreenDroid_Widget_ItemView_DescriptionItemView = 0x7f09000b;
        public static final int GreenDroid_Widget_ItemView_DrawableItemView = 0x7f09000d;
        public static final int GreenDroid_Widget_ItemView_DrawableItemView_Drawable = 0x7f09000e;
        public static final int GreenDroid_Widget_ItemView_DrawableItemView_Text = 0x7f09000f;
        public static final int GreenDroid_Widget_ItemView_LongTextItemView = 0x7f09000a;
        public static final int GreenDroid_Widget_ItemView_ProgressItemView = 0x7f090010;
        public static final int GreenDroid_Widget_ItemView_ProgressItemView_ProgressBar = 0x7f090011;
        public static final int GreenDroid_Widget_ItemView_ProgressItemView_Text = 0x7f090012;
        public static final int GreenDroid_Widget_ItemView_SeparatorItemView = 0x7f09000c;
        public static final int GreenDroid_Widget_ItemView_SubtextItemView = 0x7f090016;
        public static final int GreenDroid_Widget_ItemView_SubtextItemView_Subtext = 0x7f090018;
        public static final int GreenDroid_Widget_ItemView_SubtextItemView_Text = 0x7f090017;
        public static final int GreenDroid_Widget_ItemView_SubtitleItemView = 0x7f090013;
        public static final int GreenDroid_Widget_ItemView_SubtitleItemView_Subtitle = 0x7f090015;
        public static final int GreenDroid_Widget_ItemView_SubtitleItemView_Text = 0x7f090014;
        public static final int GreenDroid_Widget_ItemView_TextItemView = 0x7f090009;
        public static final int GreenDroid_Widget_ItemView_ThumbnailItemView = 0x7f090019;
        public static final int GreenDroid_Widget_ItemView_ThumbnailItemView_Subtitle = 0x7f09001b;
        public static final int GreenDroid_Widget_ItemView_ThumbnailItemView_Text = 0x7f09001a;
        public static final int GreenDroid_Widget_ItemView_ThumbnailItemView_Thumbnail = 0x7f09001c;
        public static final int GreenDroid_Widget_QuickAction = 0x7f090024;
        public static final int GreenDroid_Widget_QuickAction_Bar = 0x7f090025;
        public static final int GreenDroid_Widget_QuickAction_Bar_Item = 0x7f090028;
        public static final int GreenDroid_Widget_QuickAction_Grid = 0x7f090026;
        public static final int GreenDroid_Widget_QuickAction_Grid_Item = 0x7f090029;
        public static final int GreenDroid_Widget_QuickAction_Item = 0x7f090027;
        public static final int GreenDroid_Widget_SegmentedBar = 0x7f09001d;
        public static final int GreenDroid_Widget_SegmentedHost = 0x7f09001e;
        public static final int SeparatorItemView = 0x7f090035;
        public static final int TextAppearance = 0x7f090000;
        public static final int TextAppearanceLarge = 0x7f090036;
        public static final int TextAppearance_Large = 0x7f090001;
        public static final int TextAppearance_Medium = 0x7f090002;
        public static final int TextAppearance_Separator = 0x7f090004;
        public static final int TextAppearance_Small = 0x7f090003;
        public static final int TextAppearance_TabIndicator = 0x7f090005;
        public static final int Theme_GDCatalog = 0x7f090038;
        public static final int Theme_GDCatalog_TweakedItems = 0x7f090039;
        public static final int Theme_GreenDroid = 0x7f090033;
        public static final int Theme_GreenDroid_NoTitleBar = 0x7f090034;
        public static final int actionBarTitle = 0x7f090037;
    }
    public static final class styleable {
        /**
         * Attributes that can be used with a ActionBar.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #ActionBar_dividerDrawable R.styleable.ActionBar_dividerDrawable}</code></td><td></td></tr>
         * <tr><td><code>{@link #ActionBar_dividerWidth R.styleable.ActionBar_dividerWidth}</code></td><td></td></tr>
         * <tr><td><code>{@link #ActionBar_homeDrawable R.styleable.ActionBar_homeDrawable}</code></td><td></td></tr>
         * <tr><td><code>{@link #ActionBar_title R.styleable.ActionBar_title}</code></td><td></td></tr>
         * <tr><td><code>{@link #ActionBar_type R.styleable.ActionBar_type}</code></td><td></td></tr>
         * </table>
         * @see #ActionBar_dividerDrawable
         * @see #ActionBar_dividerWidth
         * @see #ActionBar_homeDrawable
         * @see #ActionBar_title
         * @see #ActionBar_type
         */
        public static final int[] ActionBar = {
            0x7f010042, 0x7f010043, 0x7f010046, 0x7f010047,
            0x7f010048
        };
        /**
         * <p>
         * @attr description
         * 
         * @attr name R.attr#dividerDrawable
         */
        public static final int ActionBar_dividerDrawable = 0;
        /**
         * <p>
         * @attr description
         * 
         * @attr name R.attr#dividerWidth
         */
        public static final int ActionBar_dividerWidth = 1;
        /**
         * <p>
         * @attr description
         * 
         * @attr name R.attr#homeDrawable
         */
        public static final int ActionBar_homeDrawable = 4;
        /**
         * <p>
         * @attr description
         * 
         * @attr name R.attr#title
         */
        public static final int ActionBar_title = 2;
        /**
         * <p>
         * @attr description
         * 
         * @attr name R.attr#type
         */
        public static final int ActionBar_type = 3;
        /**
         * Attributes that can be used with a AsyncImageView.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #AsyncImageView_defaultSrc R.styleable.AsyncImageView_defaultSrc}</code></td><td></td></tr>
         * <tr><td><code>{@link #AsyncImageView_url R.styleable.AsyncImageView_url}</code></td><td></td></tr>
         * <tr><td><code>{@link #AsyncImageView_inDensity R.styleable.AsyncImageView_inDensity}</code></td><td></td></tr>
         * </table>
         * @see #AsyncImageView_defaultSrc
         * @see #AsyncImageView_url
         * @see #AsyncImageView_inDensity
         */
        public static final int[] AsyncImageView = {
            0x7f010049, 0x7f01004a, 0x7f01004b
        };
        /**
         * <p>
         * @attr description
         * 
         * @attr name R.attr#defaultSrc
         */
        public static final int AsyncImageView_defaultSrc = 0;
        /**
         * <p>
         * @attr description
         * 
         * @attr name R.attr#inDensity
         */
        public static final int AsyncImageView_inDensity = 2;
        /**
         * <p>
         * @attr description
         * 
         * @attr name R.attr#url
         */
        public static final int AsyncImageView_url = 1;
        /**
         * Attributes that can be used with a DescriptionItem.
         */
        public static final int[] DescriptionItem = {
        };
        /**
         * Attributes that can be used with a DrawableItem.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #DrawableItem_drawable R.styleable.DrawableItem_drawable}</code></td><td></td></tr>
         * </table>
         * @see #DrawableItem_drawable
         */
        public static final int[] DrawableItem = {
            0x7f01003e
        };
        /**
         * <p>
         * @attr description
         * 
         * @attr name R.attr#drawable
         */
        public static final int DrawableItem_drawable = 0;
        /**
         * Attributes that can be used with a Item.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #Item_enabled R.styleable.Item_enabled}</code></td><td></td></tr>
         * </table>
         * @see #Item_enabled
         */
        public static final int[] Item = {
            0x7f01003b
        };
        /**
         * <p>
         * @attr description
         * 
         * @attr name R.attr#enabled
         */
        public static final int Item_enabled = 0;
        /**
         * Attributes that can be used with a LongTextItem.
         */
        public static final int[] LongTextItem = {
        };
        /**
         * Attributes that can be used with a ProgressItem.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #ProgressItem_isInProgress R.styleable.ProgressItem_isInProgress}</code></td><td></td></tr>
         * </table>
         * @see #ProgressItem_isInProgress
         */
        public static final int[] ProgressItem = {
            0x7f01003d
        };
        /**
         * <p>
         * @attr description
         * 
         * @attr name R.attr#isInProgress
         */
        public static final int ProgressItem_isInProgress = 0;
        /**
         * Attributes that can be used with a SegmentedBar.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #SegmentedBar_dividerDrawable R.styleable.SegmentedBar_dividerDrawable}</code></td><td></td></tr>
         * <tr><td><code>{@link #SegmentedBar_dividerWidth R.styleable.SegmentedBar_dividerWidth}</code></td><td></td></tr>
         * </table>
         * @see #SegmentedBar_dividerDrawable
         * @see #SegmentedBar_dividerWidth
         */
        public static final int[] SegmentedBar = {
            0x7f010042, 0x7f010043
        };
        public static final int SegmentedBar_dividerDrawable = 0;
        public static final int SegmentedBar_dividerWidth = 1;
        /**
         * Attributes that can be used with a SegmentedHost.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #SegmentedHost_segmentedBar R.styleable.SegmentedHost_segmentedBar}</code></td><td></td></tr>
         * <tr><td><code>{@link #SegmentedHost_segmentedContentView R.styleable.SegmentedHost_segmentedContentView}</code></td><td></td></tr>
         * </table>
         * @see #SegmentedHost_segmentedBar
         * @see #SegmentedHost_segmentedContentView
         */
        public static final int[] SegmentedHost = {
            0x7f010044, 0x7f010045
        };
        public static final int SegmentedHost_segmentedBar = 0;
        public static final int SegmentedHost_segmentedContentView = 1;
        /**
         * Attributes that can be used with a SeparatorItem.
         */
        public static final int[] SeparatorItem = {
        };
        /**
         * Attributes that can be used with a SubtextItem.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #SubtextItem_subtext R.styleable.SubtextItem_subtext}</code></td><td></td></tr>
         * </table>
         * @see #SubtextItem_subtext
         */
        public static final int[] SubtextItem = {
            0x7f010040
        };
        /**
         * <p>
         * @attr description
         * 
         * @attr name R.attr#subtext
         */
        public static final int SubtextItem_subtext = 0;
        /**
         * Attributes that can be used with a SubtitleItem.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #SubtitleItem_subtitle R.styleable.SubtitleItem_subtitle}</code></td><td></td></tr>
         * </table>
         * @see #SubtitleItem_subtitle
         */
        public static final int[] SubtitleItem = {
            0x7f01003f
        };
        /**
         * <p>
         * @attr description
         * 
         * @attr name R.attr#subtitle
         */
        public static final int SubtitleItem_subtitle = 0;
        /**
         * Attributes that can be used with a TextItem.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #TextItem_text R.styleable.TextItem_text}</code></td><td></td></tr>
         * </table>
         * @see #TextItem_text
         */
        public static final int[] TextItem = {
            0x7f01003c
        };
        /**
         * <p>
         * @attr description
         * 
         * @attr name R.attr#text
         */
        public static final int TextItem_text = 0;
        /**
         * Attributes that can be used with a ThumbnailItem.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #ThumbnailItem_thumbnail R.styleable.ThumbnailItem_thumbnail}</code></td><td></td></tr>
         * </table>
         * @see #ThumbnailItem_thumbnail
         */
        public static final int[] ThumbnailItem = {
            0x7f010041
        };
        /**
         * <p>
         * @attr description
         * 
         * @attr name R.attr#thumbnail
         */
        public static final int ThumbnailItem_thumbnail = 0;
    }
}
