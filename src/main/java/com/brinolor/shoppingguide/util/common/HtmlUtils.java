/*
 * Wraps HTML fragments for display in a web view, adding a viewport meta tag and CSS that keeps
 * images within the screen width.
 */
package com.brinolor.shoppingguide.util.common;

/**
 * HtmlUtils
 */

public class HtmlUtils {

    /**
     * html 标签封装
     *
     */
    public static String wrapHtml(String html) {
        // The viewport meta tag fixes the page to the device width and disables zoom. The img rule
        // scales wide images down while keeping their aspect ratio.
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>"
                + html.replace("spaceball.gif\"", "spaceball.gif\" style=\"display:none\" ")
                + "</body></html>";
    }

    /**
     * 包装页面内容
     *
     */
    public static String wrapEditorContent(String sHtml) {
        String content = "<div class=\"editor-content-main\">";
        content = content.concat(sHtml);
        content = content.concat("</div>");
        // The style block is appended after the closing div. It clips overflow and limits images
        // to the container width.
        content = content.concat("<style>\n" +
                ".editor-content-main {\n" +
                "    z-index:1;\n" +
                "    position: relative;\n" +
                "    display: block;\n" +
                "    margin-bottom: 15px;\n" +
                "    width: 100%;\n" +
                "    overflow: hidden;\n" +
                "}\n" +
                ".editor-content-main img {\n" +
                "    max-width:100%;\n" +
                "    vertical-align: top;\n" +
                "}\n" +
                "</style>");

        return content;
    }
}
