/*
 * Holds one selectable translation language: a flag drawable id, a code string in gram and a
 * display name; GroupAdapter reads the flag and the name for each row.
 */
package com.bx.bx_voice.entity;

/**
 * 可选的翻译语言
 */
public class Language {
    /** 国旗图片资源 */
    private int photo;
    /** 语言代码 */
    private String gram;
    /** 语言名称 */
    private String name;

    public int getPhoto() {
        return photo;
    }

    public void setPhoto(int photo) {
        this.photo = photo;
    }

    public String getGram() {
        return gram;
    }

    public void setGram(String gram) {
        this.gram = gram;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
