/*
 * Holds one time-title overlay setting: an int layer code, two flags, and three nested objects
 * allocated at construction. toString gives a one-line dump of all of them.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OSD_TIME_TITLE implements Serializable {
    private static final long serialVersionUID = 1L;
    public int                 emOsdBlendType;                         // 所在叠加层
    public boolean                 bEncodeBlend;                           // 是否叠加到码流
    public NET_COLOR_RGBA          stuFrontColor = new NET_COLOR_RGBA();            // 标题字体颜色
    public NET_COLOR_RGBA          stuBackColor = new NET_COLOR_RGBA();             // 标题字体背景
    public NET_RECT                stuRect = new NET_RECT();                   // 叠加的坐标位置
    public boolean                 bShowWeek;                              // 是否显示星期

    /**
     * The three nested objects are rendered by their own toString, so their text depends on those
     * classes. For example, bShowWeek true ends the string with ", bShowWeek=true}".
     */
    @Override
    public String toString() {
        return "NET_OSD_TIME_TITLE{" +
                "emOsdBlendType=" + emOsdBlendType +
                ", bEncodeBlend=" + bEncodeBlend +
                ", stuFrontColor=" + stuFrontColor +
                ", stuBackColor=" + stuBackColor +
                ", stuRect=" + stuRect +
                ", bShowWeek=" + bShowWeek +
                '}';
    }
}
