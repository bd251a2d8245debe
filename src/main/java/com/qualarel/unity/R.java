package com.qualarel.unity;

public final class R {
	private R() {
	}

	public static final class id {
		public static int native_share_app_icon = 0x7f0801cb;
		public static int native_share_app_name = 0x7f0801cc;
		public static int native_share_grid_view_holder = 0x7f0801cd;

		private id() {
		}
	}

	public static final class layout {
		public static int native_share_custom_dialog_holder = 0x7f0b0071;
		public static int native_share_grid_element = 0x7f0b0072;
		public static int native_share_grid_view = 0x7f0b0073;

		private layout() {
		}
	}

	public static final class style {
		public static int Theme_NativeShareTransparent = 0x7f100112;

		private style() {
		}
	}
}
