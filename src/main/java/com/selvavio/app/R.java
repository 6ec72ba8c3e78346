package com.selvavio.app;

/** Application-level symbols for resources. */
public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        /**
         * custom attribute
         */
        public static int currentStep = 2130968930;

        /**
         * custom attribute
         */
        public static int totalSteps = 2130969768;
    }

    public static final class color {
        private color() {}

        public static int badge_success_bg = 2131099681;

        public static int badge_success_text = 2131099682;

        public static int black = 2131099684;

        public static int button_disabled_bg = 2131099691;

        public static int chip_certificate_bg = 2131099700;

        public static int chip_certificate_stroke = 2131099701;

        public static int chip_certificate_text = 2131099702;

        public static int chip_filter_bg = 2131099703;

        public static int chip_filter_stroke = 2131099704;

        public static int chip_filter_text = 2131099705;

        public static int chip_tab_bg = 2131099706;

        public static int chip_tab_text = 2131099707;

        public static int cream_bg = 2131099719;

        public static int crosshair_bg = 2131099720;

        public static int cyan_100 = 2131099721;

        public static int cyan_500 = 2131099722;

        public static int cyan_700 = 2131099723;

        public static int danger = 2131099724;

        public static int danger_bg = 2131099725;

        public static int divider = 2131099768;

        public static int gold_100 = 2131099773;

        public static int gold_500 = 2131099774;

        public static int green_500 = 2131099775;

        public static int green_600 = 2131099776;

        public static int green_700 = 2131099777;

        public static int green_800 = 2131099778;

        public static int green_900 = 2131099779;

        public static int input_bg = 2131099782;

        public static int input_border = 2131099783;

        public static int orange_500 = 2131100437;

        public static int orange_600 = 2131100438;

        public static int pink_100 = 2131100439;

        public static int pink_500 = 2131100440;

        public static int pink_700 = 2131100441;

        public static int progress_filled = 2131100450;

        public static int progress_track = 2131100451;

        public static int purple_100 = 2131100452;

        public static int purple_500 = 2131100453;

        public static int purple_700 = 2131100454;

        public static int success_check_bg = 2131100461;

        public static int text_on_green = 2131100468;

        public static int text_on_green_muted = 2131100469;

        public static int text_primary = 2131100470;

        public static int text_secondary = 2131100471;

        public static int tips_bg = 2131100472;

        public static int tips_border = 2131100473;

        public static int tips_icon_bg = 2131100474;

        public static int white = 2131100477;
    }

    public static final class drawable {
        private drawable() {}

        public static int bg_action_btn_outline = 2131230841;

        public static int bg_action_btn_solid = 2131230842;

        public static int bg_asset_status_pill = 2131230843;

        public static int bg_avatar_blue = 2131230844;

        public static int bg_avatar_initials = 2131230845;

        public static int bg_badge_important = 2131230846;

        public static int bg_badge_neutral_pill = 2131230847;

        public static int bg_badge_pdf = 2131230848;

        public static int bg_badge_plan = 2131230849;

        public static int bg_badge_saved = 2131230850;

        public static int bg_badge_success = 2131230851;

        public static int bg_badge_white_transparent = 2131230852;

        public static int bg_bottom_sheet = 2131230853;

        public static int bg_btn_download = 2131230854;

        public static int bg_btn_preview = 2131230855;

        public static int bg_btn_view_asset = 2131230856;

        public static int bg_button_disabled = 2131230857;

        public static int bg_button_outline = 2131230858;

        public static int bg_button_primary = 2131230859;

        public static int bg_button_secondary = 2131230860;

        public static int bg_card_outline = 2131230861;

        public static int bg_category_icon_blue = 2131230862;

        public static int bg_category_icon_green = 2131230863;

        public static int bg_category_icon_orange = 2131230864;

        public static int bg_cert_ajb = 2131230865;

        public static int bg_cert_badge = 2131230866;

        public static int bg_cert_girik = 2131230867;

        public static int bg_cert_hgb = 2131230868;

        public static int bg_cert_shm = 2131230869;

        public static int bg_checkbox_checked = 2131230870;

        public static int bg_chip_active = 2131230871;

        public static int bg_chip_inactive = 2131230872;

        public static int bg_circle_back_button = 2131230873;

        public static int bg_circle_back_white = 2131230874;

        public static int bg_circle_number_light = 2131230875;

        public static int bg_circle_number_solid = 2131230876;

        public static int bg_circle_white_outline = 2131230877;

        public static int bg_crosshair_circle = 2131230878;

        public static int bg_dashed_box = 2131230879;

        public static int bg_disclaimer = 2131230880;

        public static int bg_doctype_badge_blue = 2131230881;

        public static int bg_doctype_badge_green = 2131230882;

        public static int bg_doctype_badge_neutral = 2131230883;

        public static int bg_doctype_badge_orange = 2131230884;

        public static int bg_dot_unread = 2131230885;

        public static int bg_drag_handle = 2131230886;

        public static int bg_fab_center = 2131230887;

        public static int bg_gps_monitor = 2131230888;

        public static int bg_gps_warning = 2131230889;

        public static int bg_header_gradient = 2131230890;

        public static int bg_icon_circle_green = 2131230891;

        public static int bg_icon_circle_orange = 2131230892;

        public static int bg_input_field = 2131230893;

        public static int bg_login_card = 2131230894;

        public static int bg_logo_square = 2131230895;

        public static int bg_mini_stat = 2131230896;

        public static int bg_mode_toggle_container = 2131230897;

        public static int bg_pin_badge = 2131230898;

        public static int bg_result_panel = 2131230899;

        public static int bg_result_panel_dark = 2131230900;

        public static int bg_search_field = 2131230901;

        public static int bg_search_input = 2131230902;

        public static int bg_signal_bar_off = 2131230903;

        public static int bg_signal_bar_on = 2131230904;

        public static int bg_sort_active = 2131230905;

        public static int bg_splash_gradient = 2131230906;

        public static int bg_stat_dark = 2131230907;

        public static int bg_tab_active_green = 2131230908;

        public static int bg_tab_container = 2131230909;

        public static int bg_thumbnail_blue = 2131230910;

        public static int bg_thumbnail_green = 2131230911;

        public static int bg_thumbnail_neutral = 2131230912;

        public static int bg_thumbnail_orange = 2131230913;

        public static int bg_tips_box = 2131230914;

        public static int bg_value_card = 2131230915;

        public static int bg_white_card = 2131230916;

        public static int ic_area = 2131230955;

        public static int ic_bell = 2131230957;

        public static int ic_book = 2131230958;

        public static int ic_building = 2131230959;

        public static int ic_camera = 2131230966;

        public static int ic_certificate = 2131230967;

        public static int ic_check = 2131230968;

        public static int ic_check_circle = 2131230969;

        public static int ic_check_large = 2131230970;

        public static int ic_chevron_left = 2131230971;

        public static int ic_chevron_left_dark = 2131230972;

        public static int ic_chevron_right_gray = 2131230973;

        public static int ic_chevron_right_green = 2131230974;

        public static int ic_chevron_right_white = 2131230975;

        public static int ic_clock = 2131230977;

        public static int ic_close = 2131230979;

        public static int ic_credit_card = 2131230980;

        public static int ic_crosshair = 2131230981;

        public static int ic_crosshair_white = 2131230982;

        public static int ic_document = 2131230983;

        public static int ic_document_dark = 2131230984;

        public static int ic_download = 2131230985;

        public static int ic_drainage = 2131230986;

        public static int ic_edit = 2131230987;

        public static int ic_electricity = 2131230988;

        public static int ic_email = 2131230989;

        public static int ic_eye = 2131230990;

        public static int ic_eye_off = 2131230991;

        public static int ic_eye_outline = 2131230992;

        public static int ic_filter = 2131230993;

        public static int ic_filter_sliders = 2131230994;

        public static int ic_fingerprint = 2131230995;

        public static int ic_grid = 2131230996;

        public static int ic_headset = 2131230997;

        public static int ic_launcher_background = 2131230999;

        public static int ic_launcher_foreground = 2131231000;

        public static int ic_layers = 2131231001;

        public static int ic_legend_ajb = 2131231002;

        public static int ic_legend_girik = 2131231003;

        public static int ic_legend_hgb = 2131231004;

        public static int ic_legend_shm = 2131231005;

        public static int ic_lock = 2131231006;

        public static int ic_logo_selvavio = 2131231007;

        public static int ic_logout = 2131231008;

        public static int ic_mountain_outline = 2131231012;

        public static int ic_nav_folder = 2131231017;

        public static int ic_nav_home = 2131231018;

        public static int ic_nav_home_inactive = 2131231019;

        public static int ic_nav_map = 2131231020;

        public static int ic_nav_user = 2131231021;

        public static int ic_pin = 2131231022;

        public static int ic_pin_dark = 2131231023;

        public static int ic_pin_orange = 2131231024;

        public static int ic_play_circle = 2131231025;

        public static int ic_plus = 2131231026;

        public static int ic_plus_white = 2131231027;

        public static int ic_profile_user = 2131231028;

        public static int ic_road = 2131231029;

        public static int ic_rss = 2131231030;

        public static int ic_ruler = 2131231031;

        public static int ic_search = 2131231032;

        public static int ic_search_white = 2131231034;

        public static int ic_send = 2131231035;

        public static int ic_shield_check = 2131231036;

        public static int ic_status_done = 2131231037;

        public static int ic_status_pending = 2131231038;

        public static int ic_status_warning = 2131231039;

        public static int ic_store = 2131231040;

        public static int ic_trash = 2131231041;

        public static int ic_tree_outline = 2131231042;

        public static int ic_trending_up = 2131231043;

        public static int ic_upload = 2131231044;

        public static int ic_wallet = 2131231045;

        public static int ic_water = 2131231046;
    }

    public static final class id {
        private id() {}

        public static int actionCertificate = 2131296304;

        public static int actionMeasure = 2131296307;

        public static int actionRow = 2131296308;

        public static int actionStatus = 2131296309;

        public static int actionSubmit = 2131296310;

        public static int assetRow = 2131296345;

        public static int avatarCircle = 2131296351;

        public static int badgeChange = 2131296352;

        public static int badgeCode = 2131296353;

        public static int badgeCover = 2131296354;

        public static int badgeDate = 2131296355;

        public static int badgeDocType = 2131296356;

        public static int badgeGpsOk = 2131296357;

        public static int badgeImportant = 2131296358;

        public static int badgePdf = 2131296359;

        public static int badgePlan = 2131296360;

        public static int badgeStatus = 2131296361;

        public static int bar1 = 2131296362;

        public static int bar2 = 2131296363;

        public static int bar3 = 2131296364;

        public static int bar4 = 2131296365;

        public static int beforeAfterRow = 2131296368;

        public static int bottomNavBar = 2131296374;

        public static int bottomSheet = 2131296375;

        public static int btnAction = 2131296380;

        public static int btnAddNextTag = 2131296381;

        public static int btnBack = 2131296382;

        public static int btnBackToHome = 2131296383;

        public static int btnBiometricWrap = 2131296384;

        public static int btnClear = 2131296385;

        public static int btnClearSearch = 2131296386;

        public static int btnClose = 2131296387;

        public static int btnCloseSheet = 2131296388;

        public static int btnConfirmMapPoint = 2131296389;

        public static int btnConvert = 2131296390;

        public static int btnDelete = 2131296391;

        public static int btnDownload = 2131296392;

        public static int btnDownloadPdf = 2131296393;

        public static int btnDownloadPreview = 2131296394;

        public static int btnEdit = 2131296395;

        public static int btnFilter = 2131296396;

        public static int btnFinishOverview = 2131296397;

        public static int btnGpsCapture = 2131296398;

        public static int btnGridToggle = 2131296399;

        public static int btnLocate = 2131296400;

        public static int btnLocateOnMap = 2131296401;

        public static int btnLoginText = 2131296402;

        public static int btnLoginWrap = 2131296403;

        public static int btnMarkPosition = 2131296404;

        public static int btnModeGps = 2131296405;

        public static int btnModeTap = 2131296406;

        public static int btnNotif = 2131296407;

        public static int btnNotifWrap = 2131296408;

        public static int btnPreview = 2131296409;

        public static int btnPreviewPdf = 2131296410;

        public static int btnPrint = 2131296411;

        public static int btnPrintItem = 2131296412;

        public static int btnRegister = 2131296413;

        public static int btnRemove = 2131296414;

        public static int btnRetry = 2131296415;

        public static int btnSave = 2131296416;

        public static int btnSearch = 2131296417;

        public static int btnSheetDetail = 2131296418;

        public static int btnSheetFullMap = 2131296419;

        public static int btnSheetNavigate = 2131296420;

        public static int btnSheetUkur = 2131296421;

        public static int btnSortArea = 2131296422;

        public static int btnSortNewest = 2131296423;

        public static int btnSortValue = 2131296424;

        public static int btnStartTagging = 2131296425;

        public static int btnSubmit = 2131296426;

        public static int btnTakePhoto = 2131296427;

        public static int btnTogglePassword = 2131296428;

        public static int btnTogglePasswordConfirm = 2131296429;

        public static int btnUndo = 2131296430;

        public static int btnUpload = 2131296431;

        public static int btnView = 2131296432;

        public static int btnViewAsset = 2131296433;

        public static int btnViewUploadedMap = 2131296434;

        public static int cardDocuments = 2131296439;

        public static int cardForm = 2131296440;

        public static int cardHeader = 2131296441;

        public static int cardIntro = 2131296442;

        public static int cardLandDetail = 2131296443;

        public static int cardLatestPoint = 2131296444;

        public static int cardLocation = 2131296445;

        public static int cardLogout = 2131296446;

        public static int cardMap = 2131296447;

        public static int cardMenu = 2131296448;

        public static int cardPhotos = 2131296449;

        public static int cardPolygon = 2131296450;

        public static int cardQuickActions = 2131296451;

        public static int cardStats = 2131296452;

        public static int cardTagTarget = 2131296453;

        public static int cardTax = 2131296454;

        public static int cardTips = 2131296455;

        public static int cardTotalValue = 2131296456;

        public static int cardUtilities = 2131296457;

        public static int cbRememberMe = 2131296459;

        public static int checkCircle = 2131296468;

        public static int chipAjb = 2131296471;

        public static int chipAktif = 2131296472;

        public static int chipAll = 2131296473;

        public static int chipAssetInfo = 2131296474;

        public static int chipBalikNama = 2131296475;

        public static int chipDokumen = 2131296476;

        public static int chipFilterAll = 2131296477;

        public static int chipFilterAssets = 2131296478;

        public static int chipFilterDocuments = 2131296479;

        public static int chipFilterLocations = 2131296480;

        public static int chipGirik = 2131296481;

        public static int chipGroupBadges = 2131296482;

        public static int chipGroupCertificate = 2131296483;

        public static int chipGroupFilters = 2131296484;

        public static int chipGroupPopular = 2131296485;

        public static int chipGroupRecent = 2131296486;

        public static int chipGroupTabs = 2131296487;

        public static int chipGroupTypes = 2131296488;

        public static int chipHarga = 2131296489;

        public static int chipHgb = 2131296490;

        public static int chipHgu = 2131296491;

        public static int chipImportant = 2131296492;

        public static int chipLainnya = 2131296493;

        public static int chipNjop = 2131296494;

        public static int chipProses = 2131296495;

        public static int chipRegistered = 2131296496;

        public static int chipScroll = 2131296497;

        public static int chipSemua = 2131296498;

        public static int chipSengketa = 2131296499;

        public static int chipSertifikat = 2131296500;

        public static int chipShm = 2131296501;

        public static int chipStatusAll = 2131296502;

        public static int chipTanah = 2131296503;

        public static int chipTipeAll = 2131296504;

        public static int chipTypeAjb = 2131296505;

        public static int chipTypeAll = 2131296506;

        public static int chipTypeHgb = 2131296507;

        public static int chipTypeImb = 2131296508;

        public static int chipTypePbb = 2131296509;

        public static int chipTypeShm = 2131296510;

        public static int chipUkurUlang = 2131296511;

        public static int chipUnread = 2131296512;

        public static int circleCert = 2131296514;

        public static int circleLatestNumber = 2131296515;

        public static int circleNumber = 2131296516;

        public static int crosshairCircle = 2131296536;

        public static int divider = 2131296562;

        public static int divider1 = 2131296563;

        public static int divider2 = 2131296564;

        public static int divider3 = 2131296565;

        public static int dividerBoundaries = 2131296566;

        public static int dividerLatest = 2131296567;

        public static int dividerLeft = 2131296568;

        public static int dividerPolygon = 2131296569;

        public static int dividerRight = 2131296570;

        public static int dividerTax = 2131296571;

        public static int dotUnread = 2131296572;

        public static int dotsContainer = 2131296573;

        public static int emailFieldWrap = 2131296591;

        public static int errorContainer = 2131296597;

        public static int etAddress = 2131296598;

        public static int etAreaSize = 2131296599;

        public static int etAssetName = 2131296600;

        public static int etBoundaryEast = 2131296601;

        public static int etBoundaryNorth = 2131296602;

        public static int etBoundarySouth = 2131296603;

        public static int etBoundaryWest = 2131296604;

        public static int etCertHolder = 2131296605;

        public static int etCertNumber = 2131296606;

        public static int etCity = 2131296607;

        public static int etCode = 2131296608;

        public static int etCompanyName = 2131296609;

        public static int etDescription = 2131296610;

        public static int etDistrict = 2131296611;

        public static int etEmail = 2131296612;

        public static int etLatitude = 2131296613;

        public static int etLongitude = 2131296614;

        public static int etName = 2131296615;

        public static int etPassword = 2131296616;

        public static int etPasswordConfirm = 2131296617;

        public static int etPricePerUnit = 2131296618;

        public static int etProvince = 2131296619;

        public static int etSearch = 2131296620;

        public static int etTaxObjectNumber = 2131296621;

        public static int etVillage = 2131296622;

        public static int fabAdd = 2131296626;

        public static int filterPanel = 2131296632;

        public static int gpsMonitorCard = 2131296652;

        public static int headerBar = 2131296658;

        public static int headerBg = 2131296659;

        public static int headerTitle = 2131296660;

        public static int iconBg = 2131296669;

        public static int iconCamera = 2131296670;

        public static int iconCircle = 2131296671;

        public static int iconPdf = 2131296672;

        public static int iconTips = 2131296673;

        public static int ivAvatarPhoto = 2131296689;

        public static int ivChevron = 2131296690;

        public static int ivGpsIcon = 2131296691;

        public static int ivIcon = 2131296692;

        public static int ivImagePreview = 2131296693;

        public static int ivMarkIcon = 2131296694;

        public static int ivMenuIcon = 2131296695;

        public static int ivNavHome = 2131296696;

        public static int ivNavigate = 2131296697;

        public static int ivPage = 2131296698;

        public static int ivPhoto = 2131296699;

        public static int ivStackIcon = 2131296700;

        public static int ivStatusIcon = 2131296701;

        public static int ivSubmitIcon = 2131296702;

        public static int ivThumbnail = 2131296703;

        public static int landDetailRows = 2131296707;

        public static int latestCoordinatesRow = 2131296708;

        public static int layoutDisclaimer = 2131296710;

        public static int layoutEmpty = 2131296711;

        public static int layoutGpsWarning = 2131296712;

        public static int layoutLoading = 2131296713;

        public static int layoutMapPicker = 2131296714;

        public static int layoutMiniMap = 2131296715;

        public static int layoutModeToggle = 2131296716;

        public static int loadingContainer = 2131296726;

        public static int locationInfoContainer = 2131296727;

        public static int locationRow = 2131296728;

        public static int loginCard = 2131296729;

        public static int logoContainer = 2131296730;

        public static int logoSmall = 2131296731;

        public static int menuAccount = 2131296758;

        public static int menuKnowledgeBase = 2131296759;

        public static int menuLogout = 2131296760;

        public static int menuSubscription = 2131296761;

        public static int menuSupport = 2131296762;

        public static int metaRow = 2131296764;

        public static int miniStatRow = 2131296767;

        public static int modeToggle = 2131296768;

        public static int nameFieldWrap = 2131296800;

        public static int navAccount = 2131296801;

        public static int navAddSpace = 2131296802;

        public static int navFiles = 2131296803;

        public static int navHome = 2131296804;

        public static int navMap = 2131296805;

        public static int notifDot = 2131296821;

        public static int passwordFieldWrap = 2131296851;

        public static int photoScrollView = 2131296857;

        public static int polygonPreview = 2131296859;

        public static int polygonView = 2131296860;

        public static int progressBar = 2131296865;

        public static int progressLoading = 2131296866;

        public static int progressLogin = 2131296867;

        public static int progressMarking = 2131296868;

        public static int progressSave = 2131296869;

        public static int progressSearching = 2131296870;

        public static int progressSubmit = 2131296871;

        public static int registerPrompt = 2131296877;

        public static int resultPanel = 2131296879;

        public static int rvAssetResults = 2131296887;

        public static int rvAssets = 2131296888;

        public static int rvBerkas = 2131296889;

        public static int rvDocumentResults = 2131296890;

        public static int rvDocuments = 2131296891;

        public static int rvEntryPhotos = 2131296892;

        public static int rvExplore = 2131296893;

        public static int rvFileStatus = 2131296894;

        public static int rvHistory = 2131296895;

        public static int rvList = 2131296896;

        public static int rvLocationResults = 2131296897;

        public static int rvNews = 2131296898;

        public static int rvNotifications = 2131296899;

        public static int rvPbbPayments = 2131296900;

        public static int rvPhotos = 2131296901;

        public static int rvPointEntries = 2131296902;

        public static int rvPoints = 2131296903;

        public static int rvSaved = 2131296904;

        public static int rvSavedPoints = 2131296905;

        public static int scrollContent = 2131296912;

        public static int scrollDefaultContent = 2131296913;

        public static int scrollFilters = 2131296914;

        public static int scrollResultContent = 2131296917;

        public static int searchContainer = 2131296920;

        public static int searchFieldWrap = 2131296921;

        public static int signalBarsContainer = 2131296941;

        public static int spinnerAreaUnit = 2131296953;

        public static int spinnerCertType = 2131296954;

        public static int spinnerDrainage = 2131296955;

        public static int spinnerElectricity = 2131296956;

        public static int spinnerRoadAccess = 2131296957;

        public static int spinnerStatus = 2131296958;

        public static int spinnerWater = 2131296959;

        public static int statActive = 2131296975;

        public static int statArea = 2131296976;

        public static int statBerkas = 2131296977;

        public static int statBidang = 2131296978;

        public static int statLuas = 2131296979;

        public static int statNeedsAction = 2131296980;

        public static int statPoints = 2131296981;

        public static int statRow = 2131296982;

        public static int statTotal = 2131296983;

        public static int statsCard = 2131296986;

        public static int swipeRefresh = 2131296992;

        public static int tabGps = 2131296993;

        public static int tabMap = 2131296994;

        public static int taxRows = 2131297009;

        public static int thumbnailWrap = 2131297026;

        public static int tvActionLabel = 2131297043;

        public static int tvAddress = 2131297044;

        public static int tvAfter = 2131297045;

        public static int tvAktif = 2131297046;

        public static int tvAppName = 2131297047;

        public static int tvArea = 2131297048;

        public static int tvAreaMain = 2131297049;

        public static int tvAreaUnit = 2131297050;

        public static int tvAreaValue = 2131297051;

        public static int tvAssetLine = 2131297052;

        public static int tvAssetName = 2131297053;

        public static int tvAssetsAffected = 2131297054;

        public static int tvAssetsEmpty = 2131297055;

        public static int tvAssetsSectionTitle = 2131297056;

        public static int tvAssetsSeeAll = 2131297057;

        public static int tvAssetsTitle = 2131297058;

        public static int tvAvatarInitials = 2131297059;

        public static int tvBadgeCode = 2131297060;

        public static int tvBadgeStatus = 2131297061;

        public static int tvBadgeType = 2131297062;

        public static int tvBadgeVersion = 2131297063;

        public static int tvBefore = 2131297064;

        public static int tvBody = 2131297065;

        public static int tvBoundariesTitle = 2131297066;

        public static int tvBoundaryEast = 2131297067;

        public static int tvBoundaryNorth = 2131297068;

        public static int tvBoundarySouth = 2131297069;

        public static int tvBoundaryWest = 2131297070;

        public static int tvCardTitle = 2131297071;

        public static int tvCert = 2131297072;

        public static int tvCertBadge = 2131297073;

        public static int tvCertInitial = 2131297074;

        public static int tvCertLabel = 2131297075;

        public static int tvChangePercent = 2131297076;

        public static int tvChipAssetInfo = 2131297077;

        public static int tvClearHistory = 2131297078;

        public static int tvCodeAndArea = 2131297079;

        public static int tvCoordinates = 2131297080;

        public static int tvCount = 2131297081;

        public static int tvDate = 2131297082;

        public static int tvDelta = 2131297083;

        public static int tvDescription = 2131297084;

        public static int tvDetailTitle = 2131297085;

        public static int tvDocTitle = 2131297086;

        public static int tvDocType = 2131297087;

        public static int tvDocumentsEmpty = 2131297088;

        public static int tvDocumentsSectionTitle = 2131297089;

        public static int tvDocumentsTitle = 2131297090;

        public static int tvEmailError = 2131297091;

        public static int tvEmailLabel = 2131297092;

        public static int tvEmpty = 2131297093;

        public static int tvEmptyState = 2131297094;

        public static int tvError = 2131297095;

        public static int tvErrorMessage = 2131297096;

        public static int tvExploreTitle = 2131297097;

        public static int tvFileSize = 2131297098;

        public static int tvFileStatusEmpty = 2131297099;

        public static int tvFileStatusHistory = 2131297100;

        public static int tvFileStatusTitle = 2131297101;

        public static int tvFilename = 2131297102;

        public static int tvFinishButtonText = 2131297103;

        public static int tvFixHint = 2131297104;

        public static int tvForgotPassword = 2131297105;

        public static int tvGeneralError = 2131297106;

        public static int tvGpsAccuracy = 2131297107;

        public static int tvGpsLabel = 2131297108;

        public static int tvGpsQuality = 2131297109;

        public static int tvGpsSatellites = 2131297110;

        public static int tvGreetingLabel = 2131297111;

        public static int tvHeaderTitle = 2131297112;

        public static int tvHeading = 2131297113;

        public static int tvHektar = 2131297114;

        public static int tvIcon = 2131297115;

        public static int tvLabel = 2131297116;

        public static int tvLandDetailTitle = 2131297117;

        public static int tvLatestCoordinates = 2131297118;

        public static int tvLatestNumber = 2131297119;

        public static int tvLatestTitle = 2131297120;

        public static int tvListCount = 2131297121;

        public static int tvLoadingLabel = 2131297122;

        public static int tvLocation = 2131297123;

        public static int tvLocationLine = 2131297124;

        public static int tvLocationTitle = 2131297125;

        public static int tvLocationsSectionTitle = 2131297126;

        public static int tvLogin = 2131297127;

        public static int tvMapAccuracy = 2131297128;

        public static int tvMapCoord = 2131297129;

        public static int tvMapOpen = 2131297130;

        public static int tvMapTitle = 2131297131;

        public static int tvMarkAllRead = 2131297132;

        public static int tvMarkButtonText = 2131297133;

        public static int tvMenuLabel = 2131297134;

        public static int tvMinCharsHint = 2131297135;

        public static int tvMinPointsHint = 2131297136;

        public static int tvName = 2131297137;

        public static int tvNameError = 2131297138;

        public static int tvNameLabel = 2131297139;

        public static int tvNavHome = 2131297140;

        public static int tvNewsDate = 2131297141;

        public static int tvNewsDesc = 2131297142;

        public static int tvNewsSource = 2131297143;

        public static int tvNewsTitle = 2131297144;

        public static int tvNjopLabel = 2131297145;

        public static int tvNjopUpdate = 2131297146;

        public static int tvNotes = 2131297147;

        public static int tvNotifCount = 2131297148;

        public static int tvNumber = 2131297149;

        public static int tvOr = 2131297150;

        public static int tvPageIndicator = 2131297151;

        public static int tvPasswordError = 2131297152;

        public static int tvPasswordLabel = 2131297153;

        public static int tvPbbEmpty = 2131297154;

        public static int tvPbbHistoryTitle = 2131297155;

        public static int tvPerimeter = 2131297156;

        public static int tvPhotoCount = 2131297157;

        public static int tvPhotoCountLabel = 2131297158;

        public static int tvPhotoError = 2131297159;

        public static int tvPhotoMinHint = 2131297160;

        public static int tvPhotosEmpty = 2131297161;

        public static int tvPhotosTitle = 2131297162;

        public static int tvPickedCoord = 2131297163;

        public static int tvPlanBadge = 2131297164;

        public static int tvPointCount = 2131297165;

        public static int tvPointEntriesTitle = 2131297166;

        public static int tvPointsValue = 2131297167;

        public static int tvPolygonTitle = 2131297168;

        public static int tvPopularTitle = 2131297169;

        public static int tvRecentTitle = 2131297170;

        public static int tvRegister = 2131297171;

        public static int tvRegisteredCount = 2131297172;

        public static int tvResultEmpty = 2131297173;

        public static int tvSavedCount = 2131297174;

        public static int tvSheetArea = 2131297175;

        public static int tvSheetCert = 2131297176;

        public static int tvSheetCode = 2131297177;

        public static int tvSheetLocation = 2131297178;

        public static int tvSheetName = 2131297179;

        public static int tvSheetStatus = 2131297180;

        public static int tvSheetValue = 2131297181;

        public static int tvShown = 2131297182;

        public static int tvSize = 2131297183;

        public static int tvStatActive = 2131297184;

        public static int tvStatBerkasValue = 2131297185;

        public static int tvStatBidangValue = 2131297186;

        public static int tvStatLuasValue = 2131297187;

        public static int tvStatNeedsAction = 2131297188;

        public static int tvStatTotal = 2131297189;

        public static int tvStatus = 2131297190;

        public static int tvStatusSub = 2131297191;

        public static int tvStepLabel = 2131297192;

        public static int tvSubmitText = 2131297193;

        public static int tvSubtitle = 2131297194;

        public static int tvSubtitle1 = 2131297195;

        public static int tvSubtitle2 = 2131297196;

        public static int tvSync = 2131297197;

        public static int tvTagline = 2131297198;

        public static int tvTargetInstruction = 2131297199;

        public static int tvTargetTitle = 2131297200;

        public static int tvTaxTitle = 2131297201;

        public static int tvThisMonth = 2131297202;

        public static int tvTime = 2131297203;

        public static int tvTipsTitle = 2131297204;

        public static int tvTitle = 2131297205;

        public static int tvTotal = 2131297206;

        public static int tvTotalBidang = 2131297207;

        public static int tvTotalDok = 2131297208;

        public static int tvTotalLuas = 2131297209;

        public static int tvTotalNilai = 2131297210;

        public static int tvTotalValue = 2131297211;

        public static int tvTypeIcon = 2131297212;

        public static int tvUnreadCount = 2131297213;

        public static int tvUserEmail = 2131297214;

        public static int tvUserName = 2131297215;

        public static int tvUtilitiesTitle = 2131297216;

        public static int tvValue = 2131297217;

        public static int tvValueCardTitle = 2131297218;

        public static int tvVersion = 2131297219;

        public static int tvVideoTitle = 2131297220;

        public static int tvViewDetail = 2131297221;

        public static int tvWelcomeSubtitle = 2131297222;

        public static int tvWelcomeTitle = 2131297223;

        public static int undoRow = 2131297225;

        public static int utilitiesRows = 2131297230;

        public static int videoThumbWrap = 2131297232;

        public static int viewPagerPdf = 2131297233;

        public static int webView = 2131297242;

        public static int webViewHomeMap = 2131297243;

        public static int webViewMap = 2131297244;

        public static int webViewMapPicker = 2131297245;
    }

    public static final class layout {
        private layout() {}

        public static int activity_asset_detail = 2131492892;

        public static int activity_asset_edit_web = 2131492893;

        public static int activity_asset_list = 2131492894;

        public static int activity_asset_version_web = 2131492895;

        public static int activity_berkas = 2131492896;

        public static int activity_document = 2131492897;

        public static int activity_document_preview = 2131492898;

        public static int activity_edit_asset = 2131492899;

        public static int activity_history_aset = 2131492900;

        public static int activity_home = 2131492901;

        public static int activity_login = 2131492902;

        public static int activity_news = 2131492903;

        public static int activity_notifications = 2131492904;

        public static int activity_peta_aset = 2131492905;

        public static int activity_print_preview_web = 2131492906;

        public static int activity_profile = 2131492907;

        public static int activity_register = 2131492908;

        public static int activity_saved_measurement_list = 2131492909;

        public static int activity_search = 2131492910;

        public static int activity_splash = 2131492911;

        public static int activity_tagging_step1 = 2131492912;

        public static int activity_tagging_step2 = 2131492913;

        public static int activity_tagging_step3 = 2131492914;

        public static int activity_tagging_success = 2131492915;

        public static int activity_ukur_bidang = 2131492916;

        public static int activity_ukur_bidang_detail = 2131492917;

        public static int activity_webview = 2131492918;

        public static int bottom_sheet_asset_print = 2131492919;

        public static int item_asset_card = 2131492939;

        public static int item_asset_list = 2131492940;

        public static int item_asset_photo = 2131492941;

        public static int item_berkas_card = 2131492942;

        public static int item_document_card = 2131492943;

        public static int item_document_row = 2131492944;

        public static int item_explore_category = 2131492945;

        public static int item_file_status = 2131492946;

        public static int item_history_card = 2131492947;

        public static int item_history_header = 2131492948;

        public static int item_history_home = 2131492949;

        public static int item_news_card = 2131492950;

        public static int item_notification = 2131492951;

        public static int item_notification_header = 2131492952;

        public static int item_overview_point = 2131492953;

        public static int item_pdf_page = 2131492954;

        public static int item_peta_list = 2131492955;

        public static int item_photo_thumbnail = 2131492956;

        public static int item_photo_view_only = 2131492957;

        public static int item_point_entry = 2131492958;

        public static int item_profile_menu = 2131492959;

        public static int item_saved_measurement = 2131492960;

        public static int item_search_result = 2131492961;

        public static int item_tag_point = 2131492962;

        public static int view_gps_monitor = 2131493025;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131623936;

        public static int ic_launcher_round = 2131623937;
    }

    public static final class plurals {
        private plurals() {}

        public static int asset_detail_polygon_count = 2131689472;

        public static int notif_count_label = 2131689474;

        public static int notif_unread_count = 2131689475;

        public static int photo_count_simple = 2131689476;

        public static int search_asset_count = 2131689477;
    }

    public static final class string {
        private string() {}

        public static int action_add_next_tag = 2131755035;

        public static int action_back_to_home = 2131755036;

        public static int action_biometric_login = 2131755037;

        public static int action_cancel = 2131755038;

        public static int action_delete = 2131755039;

        public static int action_finish_overview = 2131755040;

        public static int action_forgot_password = 2131755041;

        public static int action_getting_location = 2131755042;

        public static int action_login = 2131755043;

        public static int action_mark_position = 2131755044;

        public static int action_overview = 2131755045;

        public static int action_register = 2131755046;

        public static int action_start_tagging = 2131755047;

        public static int action_submit_asset = 2131755048;

        public static int action_submitting = 2131755049;

        public static int action_take_photo = 2131755050;

        public static int app_name = 2131755052;

        public static int app_tagline = 2131755053;

        public static int app_version_label = 2131755054;

        public static int asset_detail_action_view = 2131755056;

        public static int asset_detail_action_view_sppt = 2131755057;

        public static int asset_detail_address_format = 2131755058;

        public static int asset_detail_boundaries_title = 2131755059;

        public static int asset_detail_boundary_east = 2131755060;

        public static int asset_detail_boundary_north = 2131755061;

        public static int asset_detail_boundary_south = 2131755062;

        public static int asset_detail_boundary_west = 2131755063;

        public static int asset_detail_coordinates_format = 2131755064;

        public static int asset_detail_cover_badge = 2131755065;

        public static int asset_detail_documents_empty = 2131755066;

        public static int asset_detail_label_area = 2131755067;

        public static int asset_detail_label_certificate_holder = 2131755068;

        public static int asset_detail_label_certificate_number = 2131755069;

        public static int asset_detail_label_certificate_type = 2131755070;

        public static int asset_detail_label_created = 2131755071;

        public static int asset_detail_label_drainage = 2131755072;

        public static int asset_detail_label_electricity = 2131755073;

        public static int asset_detail_label_estimated_value = 2131755074;

        public static int asset_detail_label_nop = 2131755075;

        public static int asset_detail_label_price_per_unit = 2131755076;

        public static int asset_detail_label_road = 2131755077;

        public static int asset_detail_label_sppt = 2131755078;

        public static int asset_detail_label_updated = 2131755079;

        public static int asset_detail_label_water = 2131755080;

        public static int asset_detail_map_uploaded = 2131755081;

        public static int asset_detail_pbb_empty = 2131755082;

        public static int asset_detail_pbb_history_title = 2131755083;

        public static int asset_detail_photos_empty = 2131755084;

        public static int asset_detail_point_entries_title = 2131755085;

        public static int asset_detail_point_entry_subtitle = 2131755086;

        public static int asset_detail_polygon_title = 2131755087;

        public static int asset_detail_section_documents = 2131755088;

        public static int asset_detail_section_land = 2131755089;

        public static int asset_detail_section_location = 2131755090;

        public static int asset_detail_section_photos = 2131755091;

        public static int asset_detail_section_tax = 2131755092;

        public static int asset_detail_section_utilities = 2131755093;

        public static int asset_detail_tax_year_format = 2131755094;

        public static int asset_detail_value_empty = 2131755095;

        public static int asset_detail_version_format = 2131755096;

        public static int asset_detail_video_title = 2131755097;

        public static int biometric_no_enrolled = 2131755098;

        public static int biometric_no_saved_session = 2131755099;

        public static int biometric_not_available = 2131755100;

        public static int biometric_prompt_subtitle = 2131755101;

        public static int biometric_prompt_title = 2131755102;

        public static int cd_add_asset = 2131755116;

        public static int cd_app_logo = 2131755117;

        public static int cd_back_button = 2131755118;

        public static int cd_clear_history_item = 2131755119;

        public static int cd_clear_search = 2131755120;

        public static int cd_close = 2131755121;

        public static int cd_delete_point = 2131755122;

        public static int cd_download_document = 2131755123;

        public static int cd_edit_point = 2131755124;

        public static int cd_filter = 2131755125;

        public static int cd_image_preview = 2131755126;

        public static int cd_notifications = 2131755127;

        public static int cd_pdf_page = 2131755128;

        public static int cd_photo_thumbnail = 2131755129;

        public static int cd_play_video = 2131755130;

        public static int cd_preview_document = 2131755131;

        public static int cd_profile_photo = 2131755132;

        public static int cd_remove_photo = 2131755133;

        public static int cd_search = 2131755134;

        public static int cd_toggle_password = 2131755135;

        public static int cd_upload_document = 2131755136;

        public static int checkbox_remember_me = 2131755140;

        public static int chip_all = 2131755141;

        public static int chip_harga = 2131755142;

        public static int chip_sertifikat = 2131755143;

        public static int chip_tanah = 2131755144;

        public static int confirm_map_point = 2131755165;

        public static int detail_per_point_title = 2131755167;

        public static int dialog_remove_point_message = 2131755168;

        public static int dialog_remove_point_title = 2131755169;

        public static int doc_action_preview = 2131755170;

        public static int doc_action_view_asset = 2131755171;

        public static int doc_empty = 2131755172;

        public static int doc_filter_all = 2131755173;

        public static int doc_search_hint = 2131755174;

        public static int doc_size_unknown = 2131755175;

        public static int doc_stat_active = 2131755176;

        public static int doc_stat_needs_action = 2131755177;

        public static int doc_stat_total = 2131755178;

        public static int doc_title = 2131755179;

        public static int download_permission_required = 2131755180;

        public static int download_started = 2131755181;

        public static int download_success = 2131755182;

        public static int error_asset_name_required = 2131755184;

        public static int error_email_invalid = 2131755185;

        public static int error_email_required = 2131755186;

        public static int error_location_failed_title = 2131755188;

        public static int error_min_one_photo = 2131755189;

        public static int error_network = 2131755190;

        public static int error_password_required = 2131755191;

        public static int error_unknown = 2131755192;

        public static int gps_disclaimer = 2131755206;

        public static int gps_ok_badge = 2131755207;

        public static int hint_asset_name = 2131755209;

        public static int hint_email = 2131755210;

        public static int hint_fix_via_back = 2131755211;

        public static int hint_password = 2131755212;

        public static int home_action_certificate = 2131755213;

        public static int home_action_measure = 2131755214;

        public static int home_action_news = 2131755215;

        public static int home_action_status = 2131755216;

        public static int home_action_submit = 2131755217;

        public static int home_assets_empty = 2131755218;

        public static int home_assets_see_all = 2131755219;

        public static int home_assets_title = 2131755220;

        public static int home_greeting = 2131755221;

        public static int home_map_open = 2131755222;

        public static int home_map_registered_format = 2131755223;

        public static int home_map_title = 2131755224;

        public static int home_map_view_detail = 2131755225;

        public static int home_njop_label = 2131755226;

        public static int home_njop_update_format = 2131755227;

        public static int home_stat_berkas = 2131755228;

        public static int home_stat_bidang = 2131755229;

        public static int home_stat_luas = 2131755230;

        public static int home_status_empty = 2131755231;

        public static int home_status_history = 2131755232;

        public static int home_status_title = 2131755233;

        public static int home_total_value_title = 2131755234;

        public static int label_asset_name = 2131755237;

        public static int label_certificate_type = 2131755238;

        public static int label_email = 2131755239;

        public static int label_estimated_area = 2131755240;

        public static int label_or = 2131755241;

        public static int label_password = 2131755242;

        public static int label_points = 2131755243;

        public static int locate_me_icon = 2131755244;

        public static int min_points_hint = 2131755283;

        public static int nav_account = 2131755346;

        public static int nav_files = 2131755347;

        public static int nav_home = 2131755348;

        public static int nav_map = 2131755349;

        public static int news_empty = 2131755350;

        public static int news_subtitle = 2131755351;

        public static int news_title = 2131755352;

        public static int notif_badge_important = 2131755353;

        public static int notif_empty_all = 2131755354;

        public static int notif_empty_important = 2131755355;

        public static int notif_empty_search = 2131755356;

        public static int notif_empty_unread = 2131755357;

        public static int notif_mark_all_read = 2131755358;

        public static int notif_search_hint = 2131755359;

        public static int notif_tab_all = 2131755360;

        public static int notif_tab_important = 2131755361;

        public static int notif_tab_unread = 2131755362;

        public static int notif_title = 2131755363;

        public static int overview_chip_default_name = 2131755364;

        public static int overview_chip_format = 2131755365;

        public static int photo_count_label = 2131755371;

        public static int photo_min_hint = 2131755372;

        public static int point_subtitle_format = 2131755373;

        public static int point_title = 2131755374;

        public static int preview_error_generic = 2131755375;

        public static int preview_error_unsupported = 2131755376;

        public static int preview_loading = 2131755377;

        public static int preview_page_indicator = 2131755378;

        public static int preview_retry = 2131755379;

        public static int profile_badge_free = 2131755380;

        public static int profile_logout_confirm_message = 2131755381;

        public static int profile_logout_confirm_title = 2131755382;

        public static int profile_menu_account = 2131755383;

        public static int profile_menu_knowledge_base = 2131755384;

        public static int profile_menu_logout = 2131755385;

        public static int profile_menu_subscription = 2131755386;

        public static int profile_menu_support = 2131755387;

        public static int profile_title = 2131755388;

        public static int prompt_no_account = 2131755389;

        public static int search_clear_all = 2131755390;

        public static int search_empty_result = 2131755391;

        public static int search_explore_title = 2131755392;

        public static int search_filter_all = 2131755393;

        public static int search_filter_assets = 2131755394;

        public static int search_filter_documents = 2131755395;

        public static int search_filter_locations = 2131755396;

        public static int search_filter_status = 2131755397;

        public static int search_hint = 2131755398;

        public static int search_min_chars_hint = 2131755400;

        public static int search_popular_title = 2131755401;

        public static int search_recent_title = 2131755402;

        public static int search_section_assets = 2131755403;

        public static int search_section_documents = 2131755404;

        public static int search_section_locations = 2131755405;

        public static int tab_gps_auto = 2131755412;

        public static int tab_map_pick = 2131755413;

        public static int tag_position_instruction = 2131755414;

        public static int tag_position_number = 2131755415;

        public static int tagging_step1_card_subtitle = 2131755416;

        public static int tagging_step1_card_title = 2131755417;

        public static int tagging_step1_title = 2131755418;

        public static int tagging_step2_title = 2131755419;

        public static int tagging_step3_title = 2131755420;

        public static int tagging_step_label = 2131755421;

        public static int tagging_success_body = 2131755422;

        public static int tagging_success_heading = 2131755423;

        public static int tagging_success_step_label = 2131755424;

        public static int tagging_success_title = 2131755425;

        public static int tips_body = 2131755426;

        public static int tips_title = 2131755427;

        public static int webview_error_generic = 2131755428;

        public static int webview_preparing = 2131755429;

        public static int welcome_subtitle = 2131755430;

        public static int welcome_title = 2131755431;
    }

    public static final class style {
        private style() {}

        public static int Theme_Tanahku = 2131821179;

        public static int Theme_Tanahku_Splash = 2131821180;

        public static int Widget_Tanahku_Chip_Certificate = 2131821672;

        public static int Widget_Tanahku_Chip_Pill = 2131821673;

        public static int Widget_Tanahku_Chip_SearchFilter = 2131821674;

        public static int Widget_Tanahku_Chip_Tab = 2131821675;
    }

    public static final class styleable {
        private styleable() {}

        public static int[] StepProgressView = { 2130968930, 2130969768 };

        public static int StepProgressView_currentStep = 0;

        public static int StepProgressView_totalSteps = 1;
    }

    public static final class xml {
        private xml() {}

        public static int file_paths = 2131951616;
    }
}
