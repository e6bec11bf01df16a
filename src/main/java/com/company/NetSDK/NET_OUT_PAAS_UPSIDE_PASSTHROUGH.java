/*
 * Output type with no data fields; only the serialization version constant exists.
 */
package com.company.NetSDK;

import java.io.Serializable;

/*
IPC与EC交互出参结构体(CLIENT_PaasUpsidePassthrough)
*/
public class NET_OUT_PAAS_UPSIDE_PASSTHROUGH implements Serializable{
	private static final long serialVersionUID = 1L;
}
