package com.zenbevio.androidnotifications;

public final class R {
	private R() {
	}

	public static final class color {
		public static int makej_notification_body_text = 0x7f050069;
		public static int makej_notification_title_text = 0x7f05006a;

		private color() {
		}
	}

	public static final class drawable {
		public static int makej_notification_play_now_bg = 0x7f0700c9;

		private drawable() {
		}
	}

	public static final class id {
		public static int makej_notification_banner = 0x7f0800f6;
		public static int makej_notification_big_description = 0x7f0800f7;
		public static int makej_notification_big_root = 0x7f0800f8;
		public static int makej_notification_big_title = 0x7f0800f9;
		public static int makej_notification_content_icon = 0x7f0800fa;
		public static int makej_notification_description = 0x7f0800fb;
		public static int makej_notification_play_now = 0x7f0800fc;
		public static int makej_notification_root = 0x7f0800fd;
		public static int makej_notification_small_banner = 0x7f0800fe;
		public static int makej_notification_title = 0x7f0800ff;

		private id() {
		}
	}

	public static final class layout {
		public static int makej_notification_big_demo = 0x7f0b002b;
		public static int makej_notification_play_now = 0x7f0b002c;
		public static int makej_notification_small = 0x7f0b002d;
		public static int makej_notification_small_icon_text_banner = 0x7f0b002e;
		public static int makej_notification_text_only = 0x7f0b002f;

		private layout() {
		}
	}
}
