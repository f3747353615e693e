/*
 * Holds one goods entry together with its countdown and timing values, as private fields behind
 * get/set pairs that contain no logic. It shares most String fields with HalfFareGoodsBean, but
 * coupon_end_time, qiang_sort and qiang_time are Strings here, and it adds the longs
 * countRushingTime, countTime, rushStartTime, rushEndTime and server_time plus the ints countTag
 * and isCurrent. No method computes these timing fields or keeps them consistent, so whoever fills
 * the object must set each one; unset longs and ints read as 0.
 */
package com.brinolor.shoppingguide.model;

public class HalfFareIngGoodsBean {
    private String activity_type;
    /**
     * A long like the other time fields here, so arithmetic with rushStartTime, rushEndTime or
     * server_time needs no parsing; with rushStartTime 1000 and rushEndTime 4000, their difference
     * is 3000 in whatever unit the caller used.
     */
    private long countRushingTime;
    private int countTag;
    private long countTime;
    private String coupon_amount;
    /**
     * A String here, whereas HalfFareGoodsBean keeps the same name as Object.
     */
    private String coupon_end_time;
    private String hd_leixing;
    private String id;
    /**
     * An int, not a boolean; any number may be set and is returned unchanged.
     */
    private int isCurrent;
    private String is_mama_quan;
    private String item_id;
    private String item_sold_num;
    private String name;
    private String pic_url;
    private String qiang_num;
    private String qiang_sort;
    private String qiang_time;
    /**
     * Neither setter checks that rushEndTime is after rushStartTime; an end of 0 with a start of
     * 500 is stored as given.
     */
    private long rushEndTime;
    /**
     * rushRoundTag and rushingTag are Strings, separate from the int countTag; setting one leaves
     * the others unchanged.
     */
    private String rushRoundTag;
    private long rushStartTime;
    private String rushingTag;
    private String sale_price;
    /**
     * A long, while start_time below is a String, so comparing the two needs start_time parsed
     * first.
     */
    private long server_time;
    private String start_fee_num;
    private String start_time;
    private String substract;
    private String use_quan;
    private String yijuhua;

    public String getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(String activity_type) {
        this.activity_type = activity_type;
    }

    public long getCountRushingTime() {
        return countRushingTime;
    }

    public void setCountRushingTime(long countRushingTime) {
        this.countRushingTime = countRushingTime;
    }

    public int getCountTag() {
        return countTag;
    }

    /**
     * No range check; 0, negative or large values are kept as given.
     */
    public void setCountTag(int countTag) {
        this.countTag = countTag;
    }

    public long getCountTime() {
        return countTime;
    }

    public void setCountTime(long countTime) {
        this.countTime = countTime;
    }

    public String getCoupon_amount() {
        return coupon_amount;
    }

    public void setCoupon_amount(String coupon_amount) {
        this.coupon_amount = coupon_amount;
    }

    public String getCoupon_end_time() {
        return coupon_end_time;
    }

    public void setCoupon_end_time(String coupon_end_time) {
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

    public int getIsCurrent() {
        return isCurrent;
    }

    public void setIsCurrent(int isCurrent) {
        this.isCurrent = isCurrent;
    }

    public String getIs_mama_quan() {
        return is_mama_quan;
    }

    public void setIs_mama_quan(String is_mama_quan) {
        this.is_mama_quan = is_mama_quan;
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

    public String getQiang_num() {
        return qiang_num;
    }

    public void setQiang_num(String qiang_num) {
        this.qiang_num = qiang_num;
    }

    public String getQiang_sort() {
        return qiang_sort;
    }

    public void setQiang_sort(String qiang_sort) {
        this.qiang_sort = qiang_sort;
    }

    public String getQiang_time() {
        return qiang_time;
    }

    public void setQiang_time(String qiang_time) {
        this.qiang_time = qiang_time;
    }

    public long getRushEndTime() {
        return rushEndTime;
    }

    /**
     * Stores the value without comparing it to rushStartTime or server_time.
     */
    public void setRushEndTime(long rushEndTime) {
        this.rushEndTime = rushEndTime;
    }

    public String getRushRoundTag() {
        return rushRoundTag;
    }

    public void setRushRoundTag(String rushRoundTag) {
        this.rushRoundTag = rushRoundTag;
    }

    public long getRushStartTime() {
        return rushStartTime;
    }

    public void setRushStartTime(long rushStartTime) {
        this.rushStartTime = rushStartTime;
    }

    public String getRushingTag() {
        return rushingTag;
    }

    public void setRushingTag(String rushingTag) {
        this.rushingTag = rushingTag;
    }

    public String getSale_price() {
        return sale_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public long getServer_time() {
        return server_time;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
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
