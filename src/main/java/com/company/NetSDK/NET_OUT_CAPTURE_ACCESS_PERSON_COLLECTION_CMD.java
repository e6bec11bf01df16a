/*
 * Declares only serialVersionUID, with no data fields and no methods.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_OUT_CAPTURE_ACCESS_PERSON_COLLECTION_CMD implements Serializable {
    private static final long serialVersionUID = 1L;
}
