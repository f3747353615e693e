/*
 * Describes one goods entry in a round listing. An entry can nest further entries of type ListBean
 * in its list field. ListBean repeats every field of the outer class except type and list, so
 * nesting stops at one level. Counts and prices are strings and need parsing before arithmetic.
 * Accessors pass values through unchanged.
 */
package com.brinolor.shoppingguide.model;

import java.util.List;

public class DdqNewListBean {
    private String goods_id;
    private String image;
    /**
     * quan_over, sell_num and quan_num are strings, so "120" and "" are stored as given and need
     * parsing before use as numbers.
     */
    private String quan_over;
    private String sell_num;
    /**
     * is_video and tag are ints that read 0 when unset.
     */
    private int is_video;
    private String new_words;
    private String title;
    private String price;
    private int tag;
    private String coupon_value;
    private String id;
    /**
     * start_time is a long and reads 0 when unset.
     */
    private long start_time;
    private String quan_num;
    /**
     * overdue is an int flag that reads 0 when unset.
     */
    private int overdue;
    /**
     * huodong_type is a String here but an int in DiscountGoodsData, so the two cannot be compared
     * without converting one.
     */
    private String huodong_type;
    private int type;//1-普通商品，2-组合商品
    /**
     * Holds nested entries and is null until setList runs.
     */
    private List<ListBean> list;

    public String getImage() {
        return image;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getQuan_over() {
        return quan_over;
    }

    public void setQuan_over(String quan_over) {
        this.quan_over = quan_over;
    }

    public String getSell_num() {
        return sell_num;
    }

    public void setSell_num(String sell_num) {
        this.sell_num = sell_num;
    }

    public int getIs_video() {
        return is_video;
    }

    public void setIs_video(int is_video) {
        this.is_video = is_video;
    }

    public String getNew_words() {
        return new_words;
    }

    public void setNew_words(String new_words) {
        this.new_words = new_words;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public String getCoupon_value() {
        return coupon_value;
    }

    public void setCoupon_value(String coupon_value) {
        this.coupon_value = coupon_value;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public String getQuan_num() {
        return quan_num;
    }

    public void setQuan_num(String quan_num) {
        this.quan_num = quan_num;
    }

    public int getOverdue() {
        return overdue;
    }

    public void setOverdue(int overdue) {
        this.overdue = overdue;
    }

    public String getHuodong_type() {
        return huodong_type;
    }

    public void setHuodong_type(String huodong_type) {
        this.huodong_type = huodong_type;
    }

    /**
     * Returns the raw int with no check against 1 or 2, so an unset bean reports 0 and any other
     * value passes through.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the stored reference rather than a copy, so additions or removals through it change
     * this bean's list.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A static nested class, so it holds no reference to an outer instance and can be created on
     * its own. Its fields mirror the outer class minus type and list, so a ListBean cannot nest
     * further entries.
     */
    public static class ListBean {

        private String goods_id;
        private String image;
        private String quan_over;
        private String sell_num;
        private int is_video;
        private String new_words;
        private String title;
        /**
         * price and coupon_value are text, as in the outer class.
         */
        private String price;
        private int tag;
        private String coupon_value;
        private String id;
        /**
         * start_time reads 0 when unset.
         */
        private long start_time;
        private String quan_num;
        private int overdue;
        /**
         * huodong_type is a String, as in the outer class.
         */
        private String huodong_type;

        public String getImage() {
            return image;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getQuan_over() {
            return quan_over;
        }

        public void setQuan_over(String quan_over) {
            this.quan_over = quan_over;
        }

        public String getSell_num() {
            return sell_num;
        }

        public void setSell_num(String sell_num) {
            this.sell_num = sell_num;
        }

        public int getIs_video() {
            return is_video;
        }

        public void setIs_video(int is_video) {
            this.is_video = is_video;
        }

        public String getNew_words() {
            return new_words;
        }

        public void setNew_words(String new_words) {
            this.new_words = new_words;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getTag() {
            return tag;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }

        public String getCoupon_value() {
            return coupon_value;
        }

        public void setCoupon_value(String coupon_value) {
            this.coupon_value = coupon_value;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Returns the raw long; 0 means the value was never set or was set to 0.
         */
        public long getStart_time() {
            return start_time;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public String getQuan_num() {
            return quan_num;
        }

        public void setQuan_num(String quan_num) {
            this.quan_num = quan_num;
        }

        public int getOverdue() {
            return overdue;
        }

        public void setOverdue(int overdue) {
            this.overdue = overdue;
        }

        public String getHuodong_type() {
            return huodong_type;
        }

        public void setHuodong_type(String huodong_type) {
            this.huodong_type = huodong_type;
        }
    }
}
