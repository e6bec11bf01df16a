/*
 * Reports face library download progress for one group, as successes against total, with the group
 * ID and library version in byte buffers.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 人脸优选库信息
 */
public class NET_FACE_LIB_INFO_EX implements Serializable {

    private static final long serialVersionUID = 1L;

    public byte[] szGroupID = new byte[64];//分组id
    public int nSuccessDownloadCount;//下载成功的数量
    public int nTotalDownloadCount;//总数量
    public byte[] szFaceLibVersion = new byte[32];//人员库版本号
}
