/*
 * Holds a received chunk of data and its length; the buffer starts out null.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_DOWNLOADFILE_RESERVED_INFO implements Serializable {
    private static final long serialVersionUID = 1L;
    public byte[] pPieceBuff;        // 接收到数据的缓冲区
    public int   nPieceLen;           // 接收到的数据长度
}
