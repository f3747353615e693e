/*
 * Builds a list of display tags, each pairing one "@"-separated text segment with an icon
 * drawable. The last character of type must be a digit and picks the starting icon. Each following
 * tag takes the next icon and wraps back to the first after the sixth.
 */
package com.brinolor.shoppingguide.util.common;

import com.dataoke.shoppingguide.app1279.R;
import com.brinolor.shoppingguide.model.GoodsTagNewBean;
import com.brinolor.shoppingguide.util.log.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * DdqGoodsTagUtil
 */

public class DdqGoodsTagUtil {

    public static List <GoodsTagNewBean> getGoodsTagList(String tagStr, String type) {

        List <GoodsTagNewBean> goodsTagNewBeanArrayList = new ArrayList<>();
        List<String> tagStrList = new ArrayList<>();
        String strings[];
        // split drops trailing empty segments, and the result is copied into a modifiable
        // ArrayList.
        strings = tagStr.split("@");
        tagStrList = Arrays.asList(strings);
        List <String> goodsTagNewBeanList = new ArrayList<>(tagStrList);

        Logger.log("DdqGoodsTagUtil_getGoodsTagNewBeanList--goodsTagNew-->" + tagStr);

        int iconId[] = {
                R.drawable.icon_goods_tag_1,
                R.drawable.icon_goods_tag_2,
                R.drawable.icon_goods_tag_33,
                R.drawable.icon_goods_tag_4,
                R.drawable.icon_goods_tag_5,
                R.drawable.icon_goods_tag_66
        };

        // Only the last character of type is read. A non-digit throws NumberFormatException, and
        // an empty type throws StringIndexOutOfBoundsException.
        int idLatest = Integer.parseInt(type.substring(type.length() - 1, type.length()));
        Logger.log("DdqGoodsTagUtil_getGoodsTagNewBeanList--idLatest-->" + idLatest);
        for (int i = 0; i < goodsTagNewBeanList.size(); i++) {
            int temp = Integer.parseInt(type.substring(type.length() - 1, type.length()));
            // Once the index passes the table end, it is wrapped with modulo. For example, type
            // ending in "4" with four tags gives icon indices 4, 5, 0, 1, because 6 maps to
            // (6-6)%6 = 0 and 7 maps to 1.
            if (idLatest >= iconId.length) {
                GoodsTagNewBean goodsTagNewBean = new GoodsTagNewBean();
                goodsTagNewBean.setGoodsTagNewTv(goodsTagNewBeanList.get(i));
                goodsTagNewBean.setGoodsTagNewImageId(iconId[(idLatest - iconId.length) % iconId.length]);
                goodsTagNewBeanArrayList.add(goodsTagNewBean);
            } else {
                GoodsTagNewBean goodsTagNewBean = new GoodsTagNewBean();
                goodsTagNewBean.setGoodsTagNewTv(goodsTagNewBeanList.get(i));
                goodsTagNewBean.setGoodsTagNewImageId(iconId[idLatest]);
                goodsTagNewBeanArrayList.add(goodsTagNewBean);
            }
            idLatest++;
        }
        return goodsTagNewBeanArrayList;
    }

}
