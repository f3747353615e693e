/*
 * Holds one entry of the list carried by HalfFareDataBean, as private fields behind get/set pairs
 * with no logic. Most values, prices and counts included, are Strings; itemStatus and red are ints
 * that start at 0. coupon_end_time, qiang_sort and qiang_time are typed Object, so they accept any
 * value and callers must check the runtime type before casting.
 */
package com.brinolor.shoppingguide.model;

public class HalfFareGoodsBean {
    private String activity_type;
    private String coupon_amount;
    /**
     * Typed Object, unlike the String field of the same name in HalfFareIngGoodsBean, so moving a
     * value across needs a type check or conversion; a Double stored here would throw
     * ClassCastException if cast to String.
     */
    private Object coupon_end_time;
    private String hd_leixing;
    private String id;
    private String is_mama_quan;
    private int itemStatus;
    private String item_id;
    private String item_sold_num;
    private String name;
    private String pic_url;
    /**
     * price and sale_price are independent Strings; nothing here derives one from the other, so a
     * difference such as "59.00" minus "29.90" needs both parsed first.
     */
    private String price;
    private String qiang_num;
    /**
     * Same as coupon_end_time: any object, or null, is accepted and returned as is.
     */
    private Object qiang_sort;
    private Object qiang_time;
    /**
     * Both ints default to 0, so an unset red or itemStatus reads the same as one explicitly set
     * to 0.
     */
    private int red;
    private String sale_price;
    private String start_fee_num;
    private String start_time;
    /**
     * Stored as text like the price fields; setSubstract does not touch price or sale_price.
     */
    private String substract;
    private String use_quan;
    private String yijuhua;

    public String getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(String activity_type) {
        this.activity_type = activity_type;
    }

    public String getCoupon_amount() {
        return coupon_amount;
    }

    public void setCoupon_amount(String coupon_amount) {
        this.coupon_amount = coupon_amount;
    }

    public Object getCoupon_end_time() {
        return coupon_end_time;
    }

    /**
     * Accepts any Object without checks; the getter hands back that same instance.
     */
    public void setCoupon_end_time(Object coupon_end_time) {
        this.coupon_end_time = coupon_end_time;
    }

    public String getHd_leixing() {
        return hd_leixing;
    }

    public void setHd_leixing(String hd_leixing) {
        this.hd_leixing = hd_leixing;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIs_mama_quan() {
        return is_mama_quan;
    }

    public void setIs_mama_quan(String is_mama_quan) {
        this.is_mama_quan = is_mama_quan;
    }

    public int getItemStatus() {
        return itemStatus;
    }

    public void setItemStatus(int itemStatus) {
        this.itemStatus = itemStatus;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getItem_sold_num() {
        return item_sold_num;
    }

    public void setItem_sold_num(String item_sold_num) {
        this.item_sold_num = item_sold_num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getQiang_num() {
        return qiang_num;
    }

    public void setQiang_num(String qiang_num) {
        this.qiang_num = qiang_num;
    }

    public Object getQiang_sort() {
        return qiang_sort;
    }

    public void setQiang_sort(Object qiang_sort) {
        this.qiang_sort = qiang_sort;
    }

    public Object getQiang_time() {
        return qiang_time;
    }

    public void setQiang_time(Object qiang_time) {
        this.qiang_time = qiang_time;
    }

    public int getRed() {
        return red;
    }

    public void setRed(int red) {
        this.red = red;
    }

    public String getSale_price() {
        return sale_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public String getStart_fee_num() {
        return start_fee_num;
    }

    public void setStart_fee_num(String start_fee_num) {
        this.start_fee_num = start_fee_num;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getSubstract() {
        return substract;
    }

    public void setSubstract(String substract) {
        this.substract = substract;
    }

    public String getUse_quan() {
        return use_quan;
    }

    public void setUse_quan(String use_quan) {
        this.use_quan = use_quan;
    }

    public String getYijuhua() {
        return yijuhua;
    }

    public void setYijuhua(String yijuhua) {
        this.yijuhua = yijuhua;
    }
}
