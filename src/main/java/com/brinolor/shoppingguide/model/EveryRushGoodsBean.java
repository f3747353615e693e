/*
 * Describes one item in a timed rush sale: item ids, name, image, prices, coupon data, sales
 * counts, rush time window, server time, countdowns and display tags. Most money and count fields
 * are strings and need parsing before arithmetic. No method derives one field from another, so the
 * start and end times, server time and both countdowns stay consistent only if the caller sets
 * each one. Accessors pass values through unchanged.
 */
package com.brinolor.shoppingguide.model;

public class EveryRushGoodsBean {
    private String id;
    private String item_id;
    /**
     * isCurrent is an int that reads 0 when unset.
     */
    private int isCurrent;
    private String rushRoundTag;
    /**
     * start_time is text while rushStartTime and rushEndTime are longs; setting one never updates
     * the others.
     */
    private String start_time;
    private long rushStartTime;
    private long rushEndTime;

    private String name;
    //商品主图
    private String pic_url;
    //实际销售价格
    private String sale_price;
    //优惠券面额
    private String coupon_amount;
    /**
     * substract and yijuhua are plain strings stored as given.
     */
    private String substract;
    //优惠券结束时间
    private String coupon_end_time;
    //优惠券剩余多少
    private String use_quan;
    private String yijuhua;

    //销量
    private String item_sold_num;
    //抢购时间点
    private String qiang_time;
    /**
     * qiang_sort is a String, so sorting by it compares text, where "10" comes before "9", unless
     * the caller parses it.
     */
    private String qiang_sort;
    //2为返利10%
    private String is_mama_quan;
    //活动类型
    private String activity_type;
    //以抢
    private String qiang_num;
    //该特色时段商品共计多少
    private String start_fee_num;
    //10%的现金红包 1是 0否
    private String hd_leixing;
    //原价
    private String price;


    /**
     * server_time is a long that reads 0 until set.
     */
    private long server_time;
    //距离开枪开始时间
    private long countTime;
    //距离枪结束时间
    private long countRushingTime;
    //标签
    private String rushingTag;


    /**
     * countTag and red are ints that read 0 when unset.
     */
    private int countTag;
    //标识
    private int red;


    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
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

    public String getRushRoundTag() {
        return rushRoundTag;
    }

    public void setRushRoundTag(String rushRoundTag) {
        this.rushRoundTag = rushRoundTag;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public long getRushStartTime() {
        return rushStartTime;
    }

    public void setRushStartTime(long rushStartTime) {
        this.rushStartTime = rushStartTime;
    }

    public long getRushEndTime() {
        return rushEndTime;
    }

    public void setRushEndTime(long rushEndTime) {
        this.rushEndTime = rushEndTime;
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

    public String getSale_price() {
        return sale_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public String getCoupon_amount() {
        return coupon_amount;
    }

    public void setCoupon_amount(String coupon_amount) {
        this.coupon_amount = coupon_amount;
    }

    public String getSubstract() {
        return substract;
    }

    public void setSubstract(String substract) {
        this.substract = substract;
    }

    public String getCoupon_end_time() {
        return coupon_end_time;
    }

    public void setCoupon_end_time(String coupon_end_time) {
        this.coupon_end_time = coupon_end_time;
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

    public String getItem_sold_num() {
        return item_sold_num;
    }

    public void setItem_sold_num(String item_sold_num) {
        this.item_sold_num = item_sold_num;
    }

    public String getQiang_time() {
        return qiang_time;
    }

    public void setQiang_time(String qiang_time) {
        this.qiang_time = qiang_time;
    }

    public String getQiang_sort() {
        return qiang_sort;
    }

    public void setQiang_sort(String qiang_sort) {
        this.qiang_sort = qiang_sort;
    }

    public String getIs_mama_quan() {
        return is_mama_quan;
    }

    public void setIs_mama_quan(String is_mama_quan) {
        this.is_mama_quan = is_mama_quan;
    }

    public String getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(String activity_type) {
        this.activity_type = activity_type;
    }

    public String getQiang_num() {
        return qiang_num;
    }

    public void setQiang_num(String qiang_num) {
        this.qiang_num = qiang_num;
    }

    public String getStart_fee_num() {
        return start_fee_num;
    }

    public void setStart_fee_num(String start_fee_num) {
        this.start_fee_num = start_fee_num;
    }

    public String getHd_leixing() {
        return hd_leixing;
    }

    public void setHd_leixing(String hd_leixing) {
        this.hd_leixing = hd_leixing;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public long getServer_time() {
        return server_time;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    /**
     * Returns the stored value only; it does not count down over time or recompute from
     * server_time.
     */
    public long getCountTime() {
        return countTime;
    }

    /**
     * Changes only countTime; countRushingTime and the rush start and end times are left as they
     * were.
     */
    public void setCountTime(long countTime) {
        this.countTime = countTime;
    }

    public long getCountRushingTime() {
        return countRushingTime;
    }

    /**
     * Like setCountTime, this stores the value with no check, so a negative countdown is kept as
     * given.
     */
    public void setCountRushingTime(long countRushingTime) {
        this.countRushingTime = countRushingTime;
    }

    public String getRushingTag() {
        return rushingTag;
    }

    public void setRushingTag(String rushingTag) {
        this.rushingTag = rushingTag;
    }

    public int getCountTag() {
        return countTag;
    }

    public void setCountTag(int countTag) {
        this.countTag = countTag;
    }

    public int getRed() {
        return red;
    }

    public void setRed(int red) {
        this.red = red;
    }
}
