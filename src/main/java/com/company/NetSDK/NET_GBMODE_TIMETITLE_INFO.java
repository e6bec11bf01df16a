package com.company.NetSDK;

import java.io.Serializable;

/**
 * 国标叠加字符内容结构体（冠标前端使用）
 */
public class NET_GBMODE_TIMETITLE_INFO implements Serializable {

    /**
     * emPositon 0 puts the time title on the first line, 1 on the second; nTextAlign 0, 1 and 2
     * mean left, centre and right.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 是否开启时间标题 true开启 false不开启
     */
    public boolean bEnable;
    /**
     * 时间标题显示的行 0-为上一行 1-第二行
     */
    public int emPositon;
    /**
     * 显示星期 true 开启false 不开启
     */
    public boolean bShowWeek;
    /**
     * 文字对齐方式 0-左对齐 1-居中 2-右对齐
     */
    public int nTextAlign;
}
