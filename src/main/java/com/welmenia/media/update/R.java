package com.welmenia.media.update;

public final class R {
	private R() {}
	public static final class anim {
		public static int dialog_enter=2130772003;
		public static int dialog_out=2130772004;
		private anim() {}
	}
	public static final class color {
		public static int text_blue=2131100862;
		public static int text_content=2131100863;
		public static int text_title=2131100864;
		public static int white=2131100903;
		private color() {}
	}
	public static final class drawable {
		public static int bg_update_btn=2131230875;
		public static int bg_update_dialog=2131230876;
		public static int ic_update_logo=2131231078;
		private drawable() {}
	}
	public static final class id {
		public static int btn_update_cancel=2131362069;
		public static int btn_update_sure=2131362070;
		public static int iv_update_logo=2131362626;
		public static int scrollView2=2131363135;
		public static int tv_update_content=2131363620;
		public static int tv_update_title=2131363621;
		public static int view_line=2131363679;
		private id() {}
	}
	public static final class layout {
		public static int view_update_dialog_plentiful=2131559087;
		public static int view_update_dialog_simple=2131559088;
		private layout() {}
	}
	public static final class string {
		public static int cancel=2132017209;
		public static int check_wifi_notice=2132017348;
		public static int download_fail=2132017366;
		public static int downloading=2132017367;
		public static int install=2132017487;
		public static int no_storage_permission=2132017778;
		public static int notice=2132017782;
		public static int sure=2132018321;
		public static int toast_download_apk=2132018334;
		public static int update_cancel=2132018660;
		public static int update_content=2132018661;
		public static int update_now=2132018662;
		public static int update_title=2132018663;
		private string() {}
	}
	public static final class style {
		public static int AlertDialog=2132082692;
		public static int AppTheme=2132082705;
		public static int CustomDialog=2132083000;
		public static int DialogActivityTheme=2132083005;
		private style() {}
	}
	public static final class xml {
		public static int network_security_config=2132213766;
		public static int update_file_paths=2132213768;
		private xml() {}
	}
}
