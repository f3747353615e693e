/*
 * Holds four int switches, an editor icon string and three nested beans. The nested trio matches
 * CommonAppSearch field for field. No method derives, checks or copies anything, so each accessor
 * reads or writes one field directly.
 */
package com.brinolor.shoppingguide.model;

public class CommonData {

    /**
     * These four ints read 0 when unset. Only their names say what they switch, so a caller
     * testing for 1 treats an unset field as off.
     */
    private int half_activity;

    private int open_ancient_update;

    private int activity;

    private int whole_net_search;

    /**
     * The three nested beans are null until set, so any chained call such as
     * getPrice_half().getLimit() needs a null check first.
     */
    private CommonDoubleElevenBean activity_banner;

    /**
     * editor_icon is a plain string that stays null until set.
     */
    private String editor_icon;

    private CommonEditorSayBean editor_say;

    private CommonEveryRushBannerBean price_half;

    public int getHalf_activity() {
        return half_activity;
    }

    public int getOpen_ancient_update() {
        return open_ancient_update;
    }

    public int getActivity() {
        return activity;
    }

    public int getWhole_net_search() {
        return whole_net_search;
    }

    public CommonDoubleElevenBean getActivity_banner() {
        return activity_banner;
    }

    public String getEditor_icon() {
        return editor_icon;
    }

    public CommonEditorSayBean getEditor_say() {
        return editor_say;
    }

    public CommonEveryRushBannerBean getPrice_half() {
        return price_half;
    }

    public void setHalf_activity(int half_activity) {
        this.half_activity = half_activity;
    }

    public void setOpen_ancient_update(int open_ancient_update) {
        this.open_ancient_update = open_ancient_update;
    }

    public void setActivity(int activity) {
        this.activity = activity;
    }

    public void setWhole_net_search(int whole_net_search) {
        this.whole_net_search = whole_net_search;
    }

    public void setActivity_banner(CommonDoubleElevenBean activity_banner) {
        this.activity_banner = activity_banner;
    }

    public void setEditor_icon(String editor_icon) {
        this.editor_icon = editor_icon;
    }

    public void setEditor_say(CommonEditorSayBean editor_say) {
        this.editor_say = editor_say;
    }

    public void setPrice_half(CommonEveryRushBannerBean price_half) {
        this.price_half = price_half;
    }
}
