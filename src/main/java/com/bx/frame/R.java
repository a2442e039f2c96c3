package com.bx.frame;

public final class R {
	public static final class attr{
		public static final int indicator=0x7f03009f;
		public static final int indicator_color=0x7f0300a0;
		/**
		 * 分割线颜色
		 */
		public static final int dddividerColor=0x7f030067;
		/**
		 * 遮罩颜色
		 */
		public static final int ddmaskColor=0x7f030068;
		/**
		 * 下拉菜单背景颜色
		 */
		public static final int ddmenuBackgroundColor=0x7f030069;
		/**
		 * 下拉菜单选中的图标
		 */
		public static final int ddmenuSelectedIcon=0x7f03006a;
		/**
		 * 下拉菜单大小
		 */
		public static final int ddmenuTextSize=0x7f03006b;
		/**
		 * 下拉菜单未选中的图标
		 */
		public static final int ddmenuUnselectedIcon=0x7f03006c;
		/**
		 * 下拉菜单文字选中颜色
		 */
		public static final int ddtextSelectedColor=0x7f03006d;
		/**
		 * 下拉菜单文字未选中颜色
		 */
		public static final int ddtextUnselectedColor=0x7f03006e;
		/**
		 * 下拉菜单下划线颜色
		 */
		public static final int ddunderlineColor=0x7f03006f;
		public static final int fontProviderAuthority=0x7f03008b;
		public static final int fontProviderCerts=0x7f03008c;
		public static final int fontProviderFetchStrategy=0x7f03008d;
		public static final int fontProviderFetchTimeout=0x7f03008e;
		public static final int fontProviderPackage=0x7f03008f;
		public static final int fontProviderQuery=0x7f030090;
		public static final int font=0x7f030089;
		public static final int fontStyle=0x7f030091;
		public static final int fontWeight=0x7f030092;
	}
		public static final class layout{
			public static final int notification_action=0x7f0a0033;
			public static final int notification_action_tombstone=0x7f0a0034;
			public static final int notification_media_action=0x7f0a0035;
			public static final int notification_media_cancel_action=0x7f0a0036;
			public static final int notification_template_big_media=0x7f0a0037;
			public static final int notification_template_big_media_custom=0x7f0a0038;
			public static final int notification_template_big_media_narrow=0x7f0a0039;
			public static final int notification_template_big_media_narrow_custom=0x7f0a003a;
			public static final int notification_template_custom_big=0x7f0a003b;
			public static final int notification_template_icon_group=0x7f0a003c;
			public static final int notification_template_lines_media=0x7f0a003d;
			public static final int notification_template_media=0x7f0a003e;
			public static final int notification_template_media_custom=0x7f0a003f;
			public static final int notification_template_part_chronometer=0x7f0a0040;
			public static final int notification_template_part_time=0x7f0a0041;
			/**
			 * List上拉
			 */
			public static final int listview_footer=0x7f0a0031;
			/**
			 * 刷新提示头部
			 */
			public static final int listview_header=0x7f0a0032;
			public static final int pull_to_refresh_head=0x7f0a0045;
		}
		public static final class style{
			public static final int TextAppearance_Compat_Notification=0x7f0d00f0;
			public static final int TextAppearance_Compat_Notification_Info=0x7f0d00f1;
			public static final int TextAppearance_Compat_Notification_Info_Media=0x7f0d00f2;
			public static final int TextAppearance_Compat_Notification_Line2=0x7f0d00f3;
			public static final int TextAppearance_Compat_Notification_Line2_Media=0x7f0d00f4;
			public static final int TextAppearance_Compat_Notification_Media=0x7f0d00f5;
			public static final int TextAppearance_Compat_Notification_Time=0x7f0d00f6;
			public static final int TextAppearance_Compat_Notification_Time_Media=0x7f0d00f7;
			public static final int TextAppearance_Compat_Notification_Title=0x7f0d00f8;
			public static final int TextAppearance_Compat_Notification_Title_Media=0x7f0d00f9;
			public static final int Widget_Compat_NotificationActionContainer=0x7f0d0162;
			public static final int Widget_Compat_NotificationActionText=0x7f0d0163;
		}
			public static final class string{
				public static final int app_name=0x7f0c001f;
				public static final int listview_header_hint_normal=0x7f0c0024;
				public static final int listview_header_hint_release=0x7f0c0025;
				public static final int listview_header_last_time=0x7f0c0026;
				public static final int listview_loading=0x7f0c0027;
				public static final int nomore_loading=0x7f0c002a;
				public static final int refresh_done=0x7f0c0036;
				public static final int refreshing=0x7f0c0037;
				public static final int status_bar_notification_info_overflow=0x7f0c0039;
			}
				public static final class integer{
					public static final int cancel_button_image_alpha=0x7f090002;
					public static final int status_bar_notification_info_maxnum=0x7f090004;
				}
					public static final class id{
						public static final int action0=0x7f080022;
						public static final int action_container=0x7f08002a;
						public static final int action_divider=0x7f08002c;
						public static final int action_image=0x7f08002d;
						public static final int action_text=0x7f080033;
						public static final int actions=0x7f080034;
						public static final int async=0x7f080039;
						public static final int blocking=0x7f08003b;
						public static final int cancel_action=0x7f080040;
						public static final int chronometer=0x7f080054;
						public static final int end_padder=0x7f080066;
						public static final int forever=0x7f080076;
						/**
						 * 顶部提示旋转箭头控件
						 */
						public static final int head_arrowImageView=0x7f08007a;
						/**
						 * 顶部提示内容
						 */
						public static final int head_contentLayout=0x7f08007b;
						/**
						 * 顶部提示更新时间控件
						 */
						public static final int head_lastUpdatedTextView=0x7f08007c;
						/**
						 * 顶部提示旋转进度控件
						 */
						public static final int head_progressBar=0x7f08007d;
						/**
						 * 顶部提示文本控件
						 */
						public static final int head_tipsTextView=0x7f08007e;
						public static final int icon=0x7f080081;
						public static final int icon_group=0x7f080082;
						public static final int info=0x7f080090;
						public static final int tag_transition_group=0x7f080101;
						public static final int italic=0x7f080092;
						public static final int last_refresh_time=0x7f080096;
						public static final int line1=0x7f08009a;
						public static final int line3=0x7f08009b;
						/**
						 * 加载更多
						 */
						public static final int listview_foot_more=0x7f08009e;
						/**
						 * 加载进度
						 */
						public static final int listview_foot_progress=0x7f08009f;
						/**
						 * 头部箭头
						 */
						public static final int listview_header_arrow=0x7f0800a0;
						/**
						 * 头部
						 */
						public static final int listview_header_content=0x7f0800a1;
						/**
						 * 头部进度
						 */
						public static final int listview_header_progressbar=0x7f0800a2;
						/**
						 * 头部提示
						 */
						public static final int listview_header_text=0x7f0800a3;
						public static final int media_actions=0x7f0800b0;
						public static final int normal=0x7f0800b8;
						public static final int notification_background=0x7f0800b9;
						public static final int notification_main_column=0x7f0800ba;
						public static final int notification_main_column_container=0x7f0800bb;
						public static final int refresh_status_textview=0x7f0800cc;
						public static final int right_icon=0x7f0800ce;
						public static final int right_side=0x7f0800cf;
						public static final int status_bar_latest_event_content=0x7f0800fd;
						public static final int text=0x7f080102;
						public static final int text2=0x7f080103;
						public static final int time=0x7f080106;
						public static final int title=0x7f080107;
					}
						public static final class drawable{
							/**
							 * 刷新动画
							 */
							public static final int ic_loading_rotate=0x7f070074;
							/**
							 * 箭头
							 */
							public static final int ic_pulltorefresh_arrow=0x7f070076;
							public static final int loading_01=0x7f07007e;
							public static final int loading_02=0x7f07007f;
							public static final int loading_03=0x7f070080;
							public static final int loading_04=0x7f070081;
							public static final int loading_05=0x7f070082;
							public static final int loading_06=0x7f070083;
							public static final int loading_07=0x7f070084;
							public static final int loading_08=0x7f070085;
							public static final int loading_09=0x7f070086;
							public static final int loading_10=0x7f070087;
							public static final int loading_11=0x7f070088;
							public static final int loading_12=0x7f070089;
							public static final int notification_action_background=0x7f07008d;
							public static final int notification_bg=0x7f07008e;
							public static final int notification_bg_low=0x7f07008f;
							public static final int notification_bg_low_normal=0x7f070090;
							public static final int notification_bg_low_pressed=0x7f070091;
							public static final int notification_bg_normal=0x7f070092;
							public static final int notification_bg_normal_pressed=0x7f070093;
							public static final int notification_icon_background=0x7f070094;
							public static final int notification_template_icon_bg=0x7f070095;
							public static final int notification_template_icon_low_bg=0x7f070096;
							public static final int notification_tile_bg=0x7f070097;
							public static final int notify_panel_notification_icon_bg=0x7f070098;
							/**
							 * 刷新动画
							 */
							public static final int progressbar=0x7f07009b;
							/**
							 * 刷新动画
							 */
							public static final int progressloading=0x7f07009c;
						}
							public static final class dimen{
								public static final int compat_button_inset_horizontal_material=0x7f06004c;
								public static final int compat_button_inset_vertical_material=0x7f06004d;
								public static final int compat_button_padding_horizontal_material=0x7f06004e;
								public static final int compat_button_padding_vertical_material=0x7f06004f;
								public static final int compat_control_corner_material=0x7f060050;
								public static final int notification_action_icon_size=0x7f060067;
								public static final int notification_action_text_size=0x7f060068;
								public static final int notification_big_circle_margin=0x7f060069;
								public static final int notification_content_margin_start=0x7f06006a;
								public static final int notification_large_icon_height=0x7f06006b;
								public static final int notification_large_icon_width=0x7f06006c;
								public static final int notification_main_column_padding_top=0x7f06006d;
								public static final int notification_media_narrow_margin=0x7f06006e;
								public static final int notification_right_icon_size=0x7f06006f;
								public static final int notification_right_side_padding_top=0x7f060070;
								public static final int notification_small_icon_background_padding=0x7f060071;
								public static final int notification_small_icon_size_as_large=0x7f060072;
								public static final int notification_subtext_size=0x7f060073;
								public static final int notification_top_pad=0x7f060074;
								public static final int notification_top_pad_large_text=0x7f060075;
								public static final int textandiconmargin=0x7f060077;
							}
								public static final class color{
									public static final int check_bg=0x7f05002b;
									public static final int city_item_pressed_bg=0x7f05002c;
									/**
									 * 下拉菜单选中文字颜色
									 */
									public static final int drop_down_selected=0x7f050037;
									/**
									 * 下拉菜单未选中文字颜色
									 */
									public static final int drop_down_unselected=0x7f050038;
									/**
									 * 灰色
									 */
									public static final int gray=0x7f05003d;
									/**
									 * 下拉菜单遮罩颜色
									 */
									public static final int mask_color=0x7f050041;
									public static final int mystyle=0x7f05004e;
									public static final int notification_action_color_filter=0x7f05004f;
									public static final int notification_icon_bg_color=0x7f050050;
									public static final int notification_material_background_media_default_color=0x7f050051;
									public static final int primary_text_default_material_dark=0x7f050056;
									public static final int province_item_bg=0x7f05005a;
									public static final int ripple_material_light=0x7f05005e;
									public static final int secondary_text_default_material_dark=0x7f05005f;
									public static final int secondary_text_default_material_light=0x7f050060;
									public static final int systemcolor=0x7f050069;
									/**
									 * 未按钉颜色
									 */
									public static final int un_press_color=0x7f050071;
									/**
									 * 白色
									 */
									public static final int white=0x7f050073;
								}
									public static final class bool{
										public static final int abc_action_bar_embed_tabs=0x7f040000;
									}
			public static final class anim {
		    	public static final int dd_mask_in = 0x7f01000c;
		    	public static final int dd_mask_out = 0x7f01000d;
		    	public static final int dd_menu_in = 0x7f01000e;
		    	public static final int dd_menu_out = 0x7f01000f;
			}
			public static final class styleable {
			    public static final int[] FontFamily = {
			        0x7f03008b, 0x7f03008c, 0x7f03008d, 0x7f03008e,
			        0x7f03008f, 0x7f030090
			    };
			    public static final int FontFamily_fontProviderAuthority = 0;
			    public static final int FontFamily_fontProviderCerts = 1;
			    public static final int FontFamily_fontProviderFetchStrategy = 2;
			    public static final int FontFamily_fontProviderFetchTimeout = 3;
			    public static final int FontFamily_fontProviderPackage = 4;
			    public static final int FontFamily_fontProviderQuery = 5;
			    public static final int[] FontFamilyFont = {
			        0x01010532, 0x01010533, 0x0101053f, 0x7f030089,
			        0x7f030091, 0x7f030092
			    };
			    public static final int FontFamilyFont_android_font = 0;
			    public static final int FontFamilyFont_android_fontStyle = 2;
			    public static final int FontFamilyFont_android_fontWeight = 1;
			    public static final int FontFamilyFont_font = 3;
			    public static final int FontFamilyFont_fontStyle = 4;
			    public static final int FontFamilyFont_fontWeight = 5;
			    public static final int[] AVLoadingIndicatorView = {
			        0x7f03009f, 0x7f0300a0
			    };
			    public static final int AVLoadingIndicatorView_indicator = 0;
			    public static final int AVLoadingIndicatorView_indicator_color = 1;
			    /** DropDownMenu 属性：分割线颜色、遮罩颜色、菜单背景颜色、选中/未选中图标、文字大小、文字选中/未选中颜色、下划线颜色 */
			    public static final int[] DropDownMenu = {
			        0x7f030067, 0x7f030068, 0x7f030069, 0x7f03006a,
			        0x7f03006b, 0x7f03006c, 0x7f03006d, 0x7f03006e,
			        0x7f03006f
			    };
			    public static final int DropDownMenu_dddividerColor = 0;
			    public static final int DropDownMenu_ddmaskColor = 1;
			    public static final int DropDownMenu_ddmenuBackgroundColor = 2;
			    public static final int DropDownMenu_ddmenuSelectedIcon = 3;
			    public static final int DropDownMenu_ddmenuTextSize = 4;
			    public static final int DropDownMenu_ddmenuUnselectedIcon = 5;
			    public static final int DropDownMenu_ddtextSelectedColor = 6;
			    public static final int DropDownMenu_ddtextUnselectedColor = 7;
			    public static final int DropDownMenu_ddunderlineColor = 8;
			};
}
