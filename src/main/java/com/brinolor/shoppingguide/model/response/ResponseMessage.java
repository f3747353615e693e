/*
 * Holds a status and a list of message objects, each with one msg string. It is the reply type of
 * the userVisit, postPhoneInfo and submitFeedback calls.
 */
package com.brinolor.shoppingguide.model.response;

import java.util.List;

/**
 * 提交结果（center/count、center/user-visit）
 */
public class ResponseMessage {

    private int status;
    private List<Message> data;

    public int getStatus() {
        return status;
    }

    public List<Message> getData() {
        return data;
    }

    public static class Message {

        private String msg;

        public String getMsg() {
            return msg;
        }
    }
}
