/*
 * Read-only response envelope: an int status plus a nested data object holding one info bean and a
 * list of items. There are no setters, so every field is filled only by reflective mapping.
 */
package com.brinolor.shoppingguide.model.response;

import com.brinolor.shoppingguide.model.AdNewsFlashBean;
import com.brinolor.shoppingguide.model.AdPopularizeInfoBean;
import java.util.List;

/**
 * 轮播快报（recommend/flash-report）
 */
public class ResponseAdNewsFlash {

    private int status;
    private NewsFlashData data;

    public int getStatus() {
        return status;
    }

    public NewsFlashData getData() {
        return data;
    }

    /**
     * Static nested class, so its instances hold no reference to an outer ResponseAdNewsFlash.
     */
    public static class NewsFlashData {

        private AdPopularizeInfoBean info;
        /**
         * list stays null, not empty, when never filled, so it has to be checked before iterating.
         */
        private List<AdNewsFlashBean> list;

        public AdPopularizeInfoBean getInfo() {
            return info;
        }

        public List<AdNewsFlashBean> getList() {
            return list;
        }
    }
}
