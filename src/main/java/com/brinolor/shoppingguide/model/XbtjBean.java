/*
 * Holds one recommended post. The author, text, media and product fields are read-only, but
 * like_num and is_like have setters, so the like state can be changed in place after loading.
 * Xbtj_Like has rid and is_like fields of the same names and types, so a stored like state can be
 * matched to a post by rid and copied onto it.
 */
package com.brinolor.shoppingguide.model;

import java.util.List;

/**
 * 小编推荐
 */
public class XbtjBean {

    private int rid;
    private int type;
    private String head;
    private String nickname;
    /**
     * start_time is text here, unlike the long start_time of the goods classes.
     */
    private String start_time;
    private String content;
    private String cover_pic;
    private String video_url;
    /**
     * pic_list is null when never filled. getPic_list returns the field itself, so any change to
     * the returned list changes this bean.
     */
    private List<String> pic_list;
    private String d_title;
    private String xiaoliang;
    private String yuanjia;
    private String quan_jine;
    /**
     * Nothing in this class ties like_num to is_like. Each setter overwrites its own field without
     * range checks and leaves the other unchanged.
     */
    private long like_num;
    private int is_like;

    public int getRid() {
        return rid;
    }

    public int getType() {
        return type;
    }

    public String getHead() {
        return head;
    }

    public String getNickname() {
        return nickname;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getContent() {
        return content;
    }

    public String getCover_pic() {
        return cover_pic;
    }

    public String getVideo_url() {
        return video_url;
    }

    public List<String> getPic_list() {
        return pic_list;
    }

    public String getD_title() {
        return d_title;
    }

    public String getXiaoliang() {
        return xiaoliang;
    }

    public String getYuanjia() {
        return yuanjia;
    }

    public String getQuan_jine() {
        return quan_jine;
    }

    public long getLike_num() {
        return like_num;
    }

    public void setLike_num(long like_num) {
        this.like_num = like_num;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }
}
