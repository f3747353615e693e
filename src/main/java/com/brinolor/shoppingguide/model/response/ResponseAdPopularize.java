/*
 * Read-only response envelope with the same shape as ResponseAdNewsFlash, but its list elements
 * are AdPopularizeListBean. Fields are filled only by reflective mapping.
 */
package com.brinolor.shoppingguide.model.response;

import com.brinolor.shoppingguide.model.AdPopularizeInfoBean;
import com.brinolor.shoppingguide.model.AdPopularizeListBean;
import java.util.List;

/**
 * 推广广告（recommend/pop、recommend/poster）
 */
public class ResponseAdPopularize {

    private int status;
    private AdPopularizeDataBean data;

    public int getStatus() {
        return status;
    }

    public AdPopularizeDataBean getData() {
        return data;
    }

    /**
     * Static nested class, so it needs no enclosing ResponseAdPopularize instance.
     */
    public static class AdPopularizeDataBean {

        private AdPopularizeInfoBean info;
        /**
         * list is null when never filled, so it has to be checked before iterating.
         */
        private List<AdPopularizeListBean> list;

        public AdPopularizeInfoBean getInfo() {
            return info;
        }

        public List<AdPopularizeListBean> getList() {
            return list;
        }
    }
}
