/*
 * Holds the like reply. The nested object carries an int success flag returned by the server.
 */
package com.brinolor.shoppingguide.model.response;

/**
 * 小编推荐点赞（home/setlike）
 */
public class ResponseXbtjSetLike {

    private int status;
    private SetLike data;

    public int getStatus() {
        return status;
    }

    public SetLike getData() {
        return data;
    }

    public static class SetLike {

        /**
         * An int, not a boolean, read as the server sends it. It is 0 when absent.
         */
        private int success;

        public int getSuccess() {
            return success;
        }
    }
}
