/*
 * Carries day counts and display settings that Gson parses from JSON, exposed only through
 * getters. Being Serializable, the whole object can be passed between components, and the fixed
 * serialVersionUID keeps stored forms compatible.
 */
package com.velvera.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Commonality implements Serializable {

    /**
     * When a key is absent from the JSON, these fields stay 0, because Gson uses the implicit
     * no-argument constructor and only sets the keys it finds.
     */
    @SerializedName("not_qq_group_day")
    private int noQqDay = 0;               //不加群间隔天数
    @SerializedName("not_share_day")
    private int noShareDay = 0;         //不分享间隔天数
    @SerializedName("not_function_day")
    private int noMoreActionDay = 0;   //没有更多功能间隔天数
    @SerializedName("not_share_no_advert")
    private int noInviteDay = 0;
    @SerializedName("game_shut_day")
    private int noGameGays = 0;            //小游戏不展示天数
    @SerializedName("no_shopping_day")
    private int noShopDays = 0;              //当天无充值天数
    @SerializedName("game_type")
    private int entranceType = 0;            //小游戏展示入口类型
    private int novel_shut_day;           //离线小说不展示
    private int comic_shut_day;           //离线漫画不展示
    private int movie_shut_day;             //离线视频不展示
    private int newsdate;               //资讯天数
    /**
     * Kept as raw text: getProportion returns it unparsed, and returns null when the key is
     * missing.
     */
    private String proportion;

    private static final long serialVersionUID = 2096968305208582474L;

    public int getNoQqDay() {
        return noQqDay;
    }

    public int getNoShareDay() {
        return noShareDay;
    }

    public int getNoMoreActionDay() {
        return noMoreActionDay;
    }

    public int getNoInviteDay() {
        return noInviteDay;
    }

    public int getNoGameGays() {
        return noGameGays;
    }

    /**
     * getBookDays, getCartoonDays and getVideoDays return the snake_case fields under other names,
     * while the JSON keys stay novel_shut_day, comic_shut_day and movie_shut_day.
     */
    public int getBookDays() {
        return novel_shut_day;
    }

    public int getCartoonDays() {
        return comic_shut_day;
    }

    public int getVideoDays() {
        return movie_shut_day;
    }

    public int getNoShopDays() {
        return noShopDays;
    }

    public int getEntranceType() {
        return entranceType;
    }

    public String getProportion() {
        return proportion;
    }

    public int getNewsdate() {
        return newsdate;
    }
}
