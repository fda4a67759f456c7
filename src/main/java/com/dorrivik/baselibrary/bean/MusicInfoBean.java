package com.dorrivik.baselibrary.bean;

public class MusicInfoBean {
    public String type;//0网络音乐，1本地音乐

    public String id;//音乐ID
    public String url;//音乐链接
    public String isplaying;//是否正在播放
    public String mode;//播放模式
    public String singer;//歌手
    public String name;//名字

    /**
     * Only type is set here; every other field stays null until assigned.
     */
    public MusicInfoBean(String type) {
        this.type = type;
    }
}
