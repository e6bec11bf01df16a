/*
 * Hangs up a video intercom call. It names the remote video channel, and it holds the call type
 * and call ID as fixed byte buffers. An overseas cloud intercom substructure is created up front
 * for direct filling.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * @apiNote 该接口用于挂断两路或多路视频对讲
 *
 */
public class NET_IN_HANGUP_VIDEO_TALK_2_CLOUD implements Serializable{
    private static final long serialVersionUID = 1L;

    public int            nChannel;                       //远程视频通道
    public byte[]         szCallType = new byte[32];      //呼叫类型
    public NET_HANGUP_OVER_SEAS_CLOUD stuOverSeasCloud = new NET_HANGUP_OVER_SEAS_CLOUD(); //境外云对讲结构体
    public byte[]         szCallId = new byte[64];        //呼叫Id
}
