package com.company.NetSDK;

import java.io.Serializable;

public class NET_OPENDOOR_MATCHINFO_EX implements Serializable {
    private static final long serialVersionUID = 1L;
    public byte[]                 szUserNameEx = new byte[128];     // 扩展用户名
    public NET_ANTIGEN_INFO       stuAntigenInfo = new NET_ANTIGEN_INFO();      // 抗原检测信息
    public int                  emVoiceType;                      // 语音播报信息类型 0: 未知 1: 未通过 2: 验证通过
    /**
     * Ignore this text when emVoiceType is 0.
     */
    public byte[]                 szVoiceTTSMessage = new byte[128];// 要播报的语音文本内容, 仅emVoiceType字段为 1 或 2 时有效
    /**
     * The same value is pushed only once, so it can be used to drop repeats.
     */
    public byte[]                 szTransmissionUuid = new byte[64];// 心跳透传数据, 相同数据仅推送一次
    public int                  nCheckLocal;                      // 是否校验本地数据 0: 不校验, 1: 校验
    public byte[]                 szUniqueID = new byte[512];       // 开锁用户信息唯一标识
}
