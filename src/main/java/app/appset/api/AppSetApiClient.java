/*
 * Builds one shared API descriptor from a fixed name, builder and key. Each client instance keeps
 * its own context and options alongside that descriptor.
 */
package app.appset.api;

import I4.D_2;

import android.content.Context;

import n7.m_2;

public final class AppSetApiClient extends k4.f_2 {

	public final Context context;

	public final j4.f_2 options;

    public static final m_2 API;

	static {
		D_2 key = new D_2(26);
		J4.b_2 builder = new J4.b_2(4);
		API = new m_2("AppSet.API", builder, key);
	}

	public AppSetApiClient(Context context, j4.f_2 options) {
		super(context, API, k4.b_2.a, k4.e_2.b);
		this.context = context;
		this.options = options;
	}
}
