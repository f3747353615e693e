/*
 * Plain mutable holder for one share-popup entry: an int type code, a display name, an icon value,
 * a click URL and an int visibility flag, all read and written through getters and setters with no
 * checks.
 */
package com.brinolor.shoppingguide.ui.widget.popshare.bean;

/**
 * 分享弹窗的一项：类型（1 QQ、2 微信、3 微博、4 复制链接、5 图片）、名称、图标、分享链接
 */

public class PopShareBean {
    private int itemType;
    private String itemName;
    private String clickUrl;
    /**
     * An int flag that the class itself never interprets, so its meaning rests on the callers that
     * set and read it.
     */
    private int isVisible;
    private int itemIcon;

    public String getClickUrl() {
        return clickUrl;
    }

    public int getIsVisible() {
        return isVisible;
    }

    public int getItemIcon() {
        return itemIcon;
    }

    public String getItemName() {
        return itemName;
    }

    public int getItemType() {
        return itemType;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setIsVisible(int isVisible) {
        this.isVisible = isVisible;
    }

    public void setItemIcon(int itemIcon) {
        this.itemIcon = itemIcon;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
