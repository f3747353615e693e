/*
 * Groups three nested beans: an activity banner, an editor-say block and a price-half banner.
 * CommonData carries the same three types under the same names.
 */
package com.brinolor.shoppingguide.model;

public class CommonAppSearch {
    /**
     * Each nested reference is null until set, so a caller must null-check it before reading its
     * fields.
     */
    private CommonDoubleElevenBean activity_banner;

    private CommonEditorSayBean editor_say;

    private CommonEveryRushBannerBean price_half;

    public CommonDoubleElevenBean getActivity_banner() {
        return activity_banner;
    }

    public CommonEditorSayBean getEditor_say() {
        return editor_say;
    }

    public CommonEveryRushBannerBean getPrice_half() {
        return price_half;
    }

    public void setActivity_banner(CommonDoubleElevenBean activity_banner) {
        this.activity_banner = activity_banner;
    }

    public void setEditor_say(CommonEditorSayBean editor_say) {
        this.editor_say = editor_say;
    }

    public void setPrice_half(CommonEveryRushBannerBean price_half) {
        this.price_half = price_half;
    }
}
