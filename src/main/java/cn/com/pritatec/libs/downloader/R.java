package cn.com.pritatec.libs.downloader;

public final class R {
	public static final class color {
		public static final int lightgrey = 2131492931;

		public static final int prime_color = 2131492971;
		public static final int translucent = 2131493002;

	}
	public static final class drawable {
		public static final int bar_bg = 2130837590;
		public static final int btn_cancel_selector = 2130837613;
		public static final int btn_update_selector = 2130837615;
		public static final int ic_dj_launcher = 2130837730;
		public static final int pub_btn_bg = 2130837846;

	}
	public static final class id {
		public static final int btn_cancel = 2131558893;
		public static final int btn_center = 2131558884;

		public static final int btn_left = 2131558883;
		public static final int btn_right = 2131558885;
		public static final int btn_update = 2131558892;
		public static final int downloadCancel = 2131558777;

		public static final int downloadDelete = 2131558776;
		public static final int download_precent = 2131558772;
		public static final int download_progress = 2131558773;
		public static final int download_size = 2131558771;
		public static final int download_tip = 2131558774;
		public static final int icon_title = 2131558886;
		public static final int layout_msg = 2131558890;
		public static final int ll_btn = 2131558775;
		public static final int ll_btn_failure = 2131558778;
		public static final int tv_content = 2131558882;
		public static final int tv_exit = 2131558780;
		public static final int tv_reload = 2131558779;
		public static final int tv_title = 2131558887;

		public static final int txt_msg = 2131558891;
		public static final int txt_title = 2131558889;
		public static final int view1 = 2131558888;
	}
	public static final class layout {
		public static final int dialog_progress = 2130968664;

		public static final int pub_dialog = 2130968713;

		public static final int pub_dialog_title = 2130968714;
		public static final int pub_dialog_update = 2130968715;
	}
	public static final class string {

		public static final int app_name = 2131165234;
		public static final int data_parser_exception = 2131165241;
		public static final int dialog_cancel = 2131165242;

		public static final int dialog_failure_title = 2131165244;
		public static final int dialog_successful_title = 2131165246;
		public static final int dialog_title = 2131165247;
		public static final int dialog_update = 2131165248;
		public static final int file_notfound_exception = 2131165252;

		public static final int http_exception = 2131165254;
		public static final int http_status_code = 2131165255;
		public static final int io_exception = 2131165256;

		public static final int msg_onlywifi = 2131165259;
		public static final int network_connect_timeout = 2131165260;
		public static final int network_inavaible = 2131165261;
		public static final int socket_exception = 2131165277;
		public static final int unknown_exception = 2131165281;
		public static final int update_error = 2131165282;
		public static final int update_url_empty = 2131165283;
		public static final int update_wifi = 2131165284;

	}
	public static final class style {
		public static final int CommonDialog = 2131361985;
	}
}
