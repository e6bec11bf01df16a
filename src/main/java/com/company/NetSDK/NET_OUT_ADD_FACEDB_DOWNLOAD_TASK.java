/*
 * Serializable class with no fields besides serialVersionUID and no methods.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_ADD_FACEDB_DOWNLOAD_TASK implements Serializable {   
    private static final long serialVersionUID = 1L;
}
