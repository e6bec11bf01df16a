/*
 * Empty input for reading the recognition library version; it carries no fields.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * @apiNote 图片识别 - 获取识别库版本号
 */
public class NET_IN_GET_FACE_DB_VERSION implements Serializable {
    private static final long serialVersionUID = 1L;
}
