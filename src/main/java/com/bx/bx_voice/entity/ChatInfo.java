package com.bx.bx_voice.entity;

/**
 * 聊天列表中的一条消息
 */
public class ChatInfo {
    /** 消息内容（用户说的原文） */
    public String content;
    /** 1：用户的原文，显示在右边；0：译文，显示在左边 */
    public int fromOrTo;
    /** 时间 */
    public String time;
    /** 右边语言的名称 */
    public String totitle;
    /** 右边语言的代码 */
    public String toright;
    /** 左边语言的名称 */
    public String fromtitle;
    /** 左边语言的代码（译文的目标语言） */
    public String toleft;
    /** 头像图片资源 */
    public int iconFromResId;
}
