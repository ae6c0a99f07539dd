package com.garviza.features.license;

/**
 * Recursos
 */
public final class R {
    private R() {
    }

    public static final class attr {
        public static final int zxing_framing_rect_height = 2130903470;
        public static final int zxing_framing_rect_width = 2130903471;
        public static final int zxing_possible_result_points = 2130903472;
        public static final int zxing_preview_scaling_strategy = 2130903473;
        public static final int zxing_result_view = 2130903474;
        public static final int zxing_scanner_layout = 2130903475;
        public static final int zxing_use_texture_view = 2130903476;
        public static final int zxing_viewfinder_laser = 2130903477;
        public static final int zxing_viewfinder_mask = 2130903478;

        private attr() {
        }
    }

    public static final class color {
        public static final int colorAccent = 2131034160;
        public static final int colorPrimary = 2131034162;
        public static final int colorPrimaryDark = 2131034163;
        public static final int zxing_custom_possible_result_points = 2131034244;
        public static final int zxing_custom_result_view = 2131034245;
        public static final int zxing_custom_viewfinder_laser = 2131034246;
        public static final int zxing_custom_viewfinder_mask = 2131034247;
        public static final int zxing_possible_result_points = 2131034248;
        public static final int zxing_result_view = 2131034249;
        public static final int zxing_status_text = 2131034250;
        public static final int zxing_transparent = 2131034251;
        public static final int zxing_viewfinder_laser = 2131034252;
        public static final int zxing_viewfinder_mask = 2131034253;

        private color() {
        }
    }

    public static final class string {
        public static final int accept = 2131689568;
        public static final int action_scan = 2131689571;
        public static final int action_settings = 2131689572;
        public static final int all_permission_are_required = 2131689579;
        public static final int app_name = 2131689580;
        public static final int btn_licencia = 2131689588;
        public static final int confirm_password_hint = 2131689600;
        public static final int connection_error_message = 2131689601;
        public static final int connection_failed = 2131689602;
        public static final int edit_licencia = 2131689609;
        public static final int email_id_hint = 2131689610;
        public static final int entrar_login = 2131689611;
        public static final int fields_email_empty = 2131689615;
        public static final int fields_firstname_empty = 2131689616;
        public static final int fields_lastname_empty = 2131689617;
        public static final int fields_mobile_empty = 2131689618;
        public static final int fields_password_empty = 2131689619;
        public static final int fields_username_empty = 2131689620;
        public static final int fill_email = 2131689621;
        public static final int fill_firstname = 2131689622;
        public static final int fill_lastname = 2131689623;
        public static final int fill_mobile = 2131689624;
        public static final int fill_password = 2131689625;
        public static final int fill_username = 2131689626;
        public static final int first_name_hint = 2131689627;
        public static final int invalid_credentials = 2131689641;
        public static final int last_name_hint = 2131689645;
        public static final int licencia_empresa = 2131689647;
        public static final int licencia_fecha = 2131689648;
        public static final int licencia_hecho = 2131689649;
        public static final int licencia_version = 2131689650;
        public static final int license_edit_hint = 2131689653;
        public static final int license_error = 2131689654;
        public static final int login_contrasena = 2131689660;
        public static final int login_message_empty_password = 2131689661;
        public static final int login_message_empty_username = 2131689662;
        public static final int login_message_lasttwotries = 2131689663;
        public static final int login_message_nonexistent_user = 2131689664;
        public static final int login_message_unknown_error = 2131689665;
        public static final int login_message_unregistered_terminal = 2131689666;
        public static final int login_message_unregistered_terminal_username = 2131689667;
        public static final int login_message_user_deactivated = 2131689668;
        public static final int login_message_wrongpassword = 2131689669;
        public static final int login_message_wrongusername = 2131689670;
        public static final int login_usuario = 2131689671;
        public static final int message_alert = 2131689676;
        public static final int message_license_date_expired = 2131689677;
        public static final int message_license_enter_correct = 2131689678;
        public static final int message_license_expired = 2131689679;
        public static final int message_license_incorrect = 2131689680;
        public static final int message_license_ok = 2131689681;
        public static final int mobile_no_hint = 2131689683;
        public static final int network_failure_login = 2131689686;
        public static final int network_failure_login_offline_option = 2131689687;
        public static final int network_failure_registration = 2131689688;
        public static final int no = 2131689689;
        public static final int not_yet_reg_tv = 2131689694;
        public static final int password_hint = 2131689700;
        public static final int password_length = 2131689701;
        public static final int permission_need_for_license = 2131689707;
        public static final int re_type_password = 2131689724;
        public static final int registration_duplicate_entry = 2131689725;
        public static final int registration_failed = 2131689726;
        public static final int registration_successful = 2131689727;
        public static final int server_not_responding = 2131689733;
        public static final int tray__authority = 2131689768;
        public static final int username_hint = 2131689777;
        public static final int valid_email = 2131689779;
        public static final int yes = 2131689781;
        public static final int zxing_app_name = 2131689782;
        public static final int zxing_button_ok = 2131689783;
        public static final int zxing_msg_camera_framework_bug = 2131689784;
        public static final int zxing_msg_default_status = 2131689785;

        private string() {
        }
    }

    public static final class raw {
        public static final int zxing_beep = 2131623936;

        private raw() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131558400;

        private mipmap() {
        }
    }

    public static final class menu {
        public static final int menuscan = 2131492864;

        private menu() {
        }
    }

    public static final class layout {
        public static final int activity_license = 2131427356;
        public static final int zxing_barcode_scanner = 2131427420;
        public static final int zxing_capture = 2131427421;

        private layout() {
        }
    }

    public static final class id {
        public static final int action_scan = 2131296286;
        public static final int centerCrop = 2131296320;
        public static final int fitCenter = 2131296382;
        public static final int fitXY = 2131296383;
        public static final int zxing_back_button = 2131296640;
        public static final int zxing_barcode_scanner = 2131296641;
        public static final int zxing_barcode_surface = 2131296642;
        public static final int zxing_camera_closed = 2131296643;
        public static final int zxing_camera_error = 2131296644;
        public static final int zxing_decode = 2131296645;
        public static final int zxing_decode_failed = 2131296646;
        public static final int zxing_decode_succeeded = 2131296647;
        public static final int zxing_possible_result_points = 2131296648;
        public static final int zxing_preview_failed = 2131296649;
        public static final int zxing_prewiew_size_ready = 2131296650;
        public static final int zxing_status_view = 2131296651;
        public static final int zxing_viewfinder_view = 2131296652;

        private id() {
        }

    }

    public static final class drawable {
        public static final int wm = 2131165345;

        private drawable() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131099723;
        public static final int activity_vertical_margin = 2131099724;

        private dimen() {
        }
    }

    public static final class style {
        public static final int zxing_CaptureTheme = 2131755401;

        private style() {
        }
    }

    public static final class styleable {

        public static final int zxing_camera_preview_zxing_framing_rect_height = 0;
        public static final int zxing_camera_preview_zxing_framing_rect_width = 1;
        public static final int zxing_camera_preview_zxing_preview_scaling_strategy = 2;
        public static final int zxing_camera_preview_zxing_use_texture_view = 3;
        public static final int[] zxing_finder = {R.attr.zxing_possible_result_points,
                R.attr.zxing_result_view, R.attr.zxing_viewfinder_laser,
                R.attr.zxing_viewfinder_mask};
        public static final int zxing_finder_zxing_possible_result_points = 0;
        public static final int zxing_finder_zxing_result_view = 1;
        public static final int zxing_finder_zxing_viewfinder_laser = 2;
        public static final int zxing_finder_zxing_viewfinder_mask = 3;
        public static final int[] zxing_view = {R.attr.zxing_scanner_layout};
        public static final int zxing_view_zxing_scanner_layout = 0;

        private styleable() {
        }

        public static final int[] zxing_camera_preview = {
                R.attr.zxing_framing_rect_height,
                R.attr.zxing_framing_rect_width,
                R.attr.zxing_preview_scaling_strategy, R.attr.zxing_use_texture_view};

    }

}
