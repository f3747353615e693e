/*
 * Data for one more-menu entry: its display name, an item type that PopMorePopup maps to an
 * action, and a URL used by the web-page and share types.
 */
package com.brinolor.shoppingguide.ui.widget.popmore.bean;

/**
 * 提类说明：分享更多实体类
 */

public class PopMoreBean {
    /**
     * PopMorePopup.onItemClick acts on values 1 to 6.
     */
    private int itemType;
    private String itemName;
    private String clickUrl;
    private int isVisible;

    public String getClickUrl() {
        return clickUrl;
    }

    public int getIsVisible() {
        return isVisible;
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

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
