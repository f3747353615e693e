/*
 * Holds the item description reply. Instead of an int status it has a ret list of strings, and the
 * nested data object holds the image strings.
 */
package com.brinolor.shoppingguide.model.response;

import java.util.List;

/**
 * 淘宝图文详情
 */
public class ResponseTaoGoodsDetail {

    private List<String> ret;
    private DescData data;

    public List<String> getRet() {
        return ret;
    }

    public DescData getData() {
        return data;
    }

    public static class DescData {

        private List<String> images;

        public List<String> getImages() {
            return images;
        }
    }
}
