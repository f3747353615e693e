/*
 * Holds the launcher guide reply: a status and a data object with a version number and a list of
 * image strings.
 */
package com.brinolor.shoppingguide.model.response;

import java.util.List;

/**
 * 引导页（home/introduce-pages）
 */
public class ResponseLauncherGuide {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * AppGuidePresenter uses the server images only when this exceeds 1. A missing key parses
         * as 0, which falls back to the local drawables.
         */
        private int version;
        private List<String> images;

        public int getVersion() {
            return version;
        }

        public List<String> getImages() {
            return images;
        }
    }
}
