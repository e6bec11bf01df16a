/*
 * Single long field, lDownLoadHandle, which reads 0 until written; no methods.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_DOWNLOAD_MULTI_FILE implements Serializable {
    private static final long serialVersionUID = 1L;
    public long				lDownLoadHandle;
}
