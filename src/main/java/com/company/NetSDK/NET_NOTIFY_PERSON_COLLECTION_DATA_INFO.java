/*
 * Four plain int fields and no methods; nothing here checks that nOffset and nLength are
 * non-negative or fit any buffer.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_NOTIFY_PERSON_COLLECTION_DATA_INFO implements Serializable {
    private static final long serialVersionUID = 1L;
    public int nType;                                                   // 数据类型
    public int nErrorCode;                                              // 错误码
    public int nOffset;                                                 // 该数据段在大数据中的偏移地址
    public int nLength;
}
