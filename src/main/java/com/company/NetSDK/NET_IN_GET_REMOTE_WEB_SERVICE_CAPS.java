/*
 * Requests external web service capabilities for the server identified by a 128-byte UUID buffer.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * @apiNote 获取外接web服务能力扩展
 */
public class NET_IN_GET_REMOTE_WEB_SERVICE_CAPS implements Serializable
{
    private static final long serialVersionUID = 1L;
    
    public byte[] szUUID = new byte[128];   // 服务器唯一id
}
