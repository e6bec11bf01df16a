/*
 * Contains no fields, only a serialization version, so it holds no data.
 */
package com.company.NetSDK;

import java.io.Serializable;

// 实时监视(CLIENT_RealPlay)出参
public class NET_OUT_REALPLAY implements Serializable{
	private static final long serialVersionUID = 1L;
}
