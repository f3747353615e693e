/*
 * Holds the editor recommendation reply: a status and a nested object with the tag strings and the
 * recommended articles.
 */
package com.brinolor.shoppingguide.model.response;

import com.brinolor.shoppingguide.model.XbtjBean;

import java.util.List;

/**
 * 小编推荐列表（home/xbtj-list, day=0 今日 / 1 昨日）
 */
public class ResponseXbtjList {

    private int status;
    private XbtjList data;

    public int getStatus() {
        return status;
    }

    public XbtjList getData() {
        return data;
    }

    /**
     * Both lists are null when their JSON keys are missing, so callers must check them before use.
     */
    public static class XbtjList {

        private List<String> tags;//轮播图
        private List<XbtjBean> list;//推荐文章

        public List<String> getTags() {
            return tags;
        }

        public List<XbtjBean> getList() {
            return list;
        }
    }
}
