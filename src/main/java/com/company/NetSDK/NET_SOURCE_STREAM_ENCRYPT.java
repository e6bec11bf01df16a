/*
 * Describes source stream encryption: a pass-through flag, int codes for level, algorithm and key
 * exchange, and a 1032-byte pre-shared key buffer.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_SOURCE_STREAM_ENCRYPT implements Serializable {
    private static final long serialVersionUID = 1L;

    public boolean bUnvarnished; // 是否直推码流
    public int emEncryptLevel; // 加密级别 EM_ENCRYPT_LEVEL
    public int emAlgorithm; // 加密算法 EM_SOURCE_STREAM_ENCRYPT_ALGORITHM
    public int emExchange; // 密钥交换算法 EM_EXCHANGE_METHOD
    public byte[] szPSK = new byte[1032]; // 预共享密钥，加密级别为DSM_ENCRYPT与PUBLIC_KEY_ENCRYPT时，用来加密码流
    // （不与私有加密混用，直接为码流加密时使用，不支持国标码流的加密）。
}
