/*
 * Binds a native device-networking library into Java. The static initializer picks shared
 * libraries by platform and loads them once, when the class is initialised; every other member is
 * a static native method that links into those libraries through JNI. Init takes a disconnect
 * callback, and the Login variants return a long login value that most other methods take as
 * lLoginID or loginHandle. Many requests take an in object, an out object and an int wait time,
 * and return a boolean. Sessions started by Start, Attach, Play, Download or Open calls return a
 * long value that, by name and parameter, belongs to a matching Stop, Detach or Close call.
 */
package com.company.NetSDK;

/**
 * Every member is static, so the class is never instantiated for use. JNI resolves each native
 * method the first time it is called. A declaration whose name or signature matches no exported
 * native symbol therefore fails only at that first call, with UnsatisfiedLinkError, and not when
 * the class loads.
 */
public class INetSDK {
	static {
		// Runs once, during class initialisation, before any static native method of this class
		// can run. The libraries are therefore loaded before the first native call has to link.
		// Because LoadLibrarys catches the link error itself, a failed load does not abort
		// initialisation.
		LoadLibrarys();
	}
	/**
	 * Public and static, so it can be called again directly. System.loadLibrary treats a library
	 * already loaded by the same class loader as done, so a repeat call loads nothing new.
	 */
	static public void LoadLibrarys() {
		// One try block covers the whole chain. If an earlier loadLibrary throws, the later
		// libraries in the same branch are not attempted.
		try {
			// The platform is chosen by substring. An os.name value such as "Windows 10" contains
			// "Window" and takes this branch. The test is case-sensitive, so any other spelling
			// falls through to the vendor check and then to the default branch.
			if (System.getProperty("os.name").contains("Window")) {
				// System.loadLibrary turns the bare name into a file name through
				// System.mapLibraryName, so on Windows this looks for dhconfigsdk.dll on
				// java.library.path.
				System.loadLibrary("dhconfigsdk");
				System.loadLibrary("dhnetsdk");
				// Every branch loads jninetsdk last, after the two other libraries. Keeping that
				// order means both of them are already in the process when jninetsdk is opened.
				System.loadLibrary("jninetsdk");
			} else if (System.getProperty("java.vm.specification.vendor").contains("Android")) {
				// The Android branch is picked by the VM specification vendor, not by os.name. It
				// uses names without the dh prefix and loads netsdk before configsdk, the reverse
				// of the other two branches. mapLibraryName turns netsdk into libnetsdk.so.
				System.loadLibrary("netsdk");
				System.loadLibrary("configsdk");
    			System.loadLibrary("jninetsdk");
			} else {
				// Any platform that matches neither check lands here, with the same names and
				// order as Windows. On Linux the file looked up is libdhconfigsdk.so; on macOS it
				// is libdhconfigsdk.dylib.
				System.loadLibrary("dhconfigsdk");
				System.loadLibrary("dhnetsdk");
    			System.loadLibrary("jninetsdk");
			}
		} catch (UnsatisfiedLinkError e) {
			// Only UnsatisfiedLinkError is caught, and it is only printed, so class initialisation
			// still completes. A missing library then shows up later, as UnsatisfiedLinkError from
			// the first native method that cannot be linked.
			e.printStackTrace();
		}
	}
	
    /**
	* init SDK library
    */
    public static native boolean Init(CB_fDisConnect cbDisconnect);
    
    /**
    * cleanup SDK library's resource
    */
    public static native void Cleanup();
    
    /**
    * get the last error
    */
    public static native int GetLastError();
    
	/**
	* get the last error info
	*/
    public static native boolean GetLastErrorEx(NET_SDK_BURIED_POINT stLastError);
    
    /**
	 * Login device.
	 * deviceInfo setted with returned data after the connection done. return the error msg when failed.
	 */
    public static native long Login(String sDevIp, int wDevPort, String sUsername, String sPassword, NET_DEVICEINFO deviceInfo, Integer nError);
    
    /**
	 * Login device with extened params, can choose highRealload. 
	 * deviceInfo setted with returned data after the connection done. return the error msg when failed.
	 */
    public static native long LoginEx(String sDevIp, int wDevPort, String sUsername, String sPassword, int nSpecCap, Object pCapParam, NET_DEVICEINFO deviceInfo, Integer nError);
    
    /**
     * Takes the same inputs as LoginEx but fills a NET_DEVICEINFO_Ex instead of a NET_DEVICEINFO.
     * nSpecCap is a plain int and pCapParam an untyped Object, so the compiler cannot check that
     * the object matches the chosen capability. nError is a java.lang.Integer, whose value Java
     * code cannot change; any error code seen through it depends on the native side writing into
     * the boxed object.
     */
    public static native long LoginEx2(String sDevIp, int wDevPort, String sUsername, String sPassword, int nSpecCap, Object pCapParam, NET_DEVICEINFO_Ex deviceInfo, Integer nError);
    
	/**
	 * 通过结构体NET_LOGIN_PARAM登陆 最顶层登陆接口   结构体的包含所有可以登录的方式
	 */
    public static native long LoginEx3(NET_LOGIN_PARAM deviceParam, NET_DEVICEINFO_Ex deviceInfo, Integer nError);

    /**
	* Logout the device.
	*/
    public static native boolean Logout(long lLoginID);
    
    /**
    * Set some extended setting param.
    */
    public static native boolean SetOptimizeMode(int nPriType, Object pOptParam);
    
    /**
     * Takes only a byte array and returns void. Neither a success flag nor decoded output can come
     * back through the return value, so GetLastError is the declared way to ask about a failure.
     */
    public static native void AudioDec(byte buffer[]);
    
    /**
	 *  获取本地pcap包
	 */
	public static native long StartSniffer(long lLoginID, SDK_IN_START_SNIFFER lpSnifferIn, SDK_OUT_START_SNIFFER lpSnifferOut, int nWaitTime);

	/**
	 * Takes two longs: dwSnifferID, the kind of value StartSniffer returns, and a play handle.
	 * Passing the two in the wrong order still compiles, because both parameters are long.
	 */
	public static native boolean StopSniffer(long dwSnifferID, long playHandle);

    /**
     * One of the few calls with only an input object: no login value, no output object and no wait
     * time. Whatever it produces can come back only through the boolean or through fields of
     * pInParam.
     */
    public static native boolean GetJsonData(NET_IN_GET_JSON_DATA pInParam);
    
	/**
	 * Follows the common request shape used through most of this class: the login value, an in
	 * object the caller prepares, an out object for the result, and an int wait time. A false
	 * result can be followed by GetLastError or GetLastErrorEx to learn why.
	 */
	public static native boolean GetSnifferCaps(long lLoginID, NET_IN_GET_SNIFFER_CAP lpInParam, NET_OUT_GET_SNIFFER_CAP lpOutParam, int nWaitTime);
	
	/**
	 * Same shape as GetSnifferCaps, but uses the SDK_IN_/SDK_OUT_ struct family instead of
	 * NET_IN_/NET_OUT_. Objects from the two families are distinct classes and cannot be swapped.
	 */
	public static native boolean GetSnifferInfo(long lLoginID, SDK_IN_GET_SNIFFER_INFO pInParam, SDK_OUT_GET_SNIFFER_INFO pOutParam, int nWaitTime);

    /**
     * Uses the four-argument request shape. nWaitTime is an int, so the longest wait it can
     * express is Integer.MAX_VALUE in whatever unit the native side applies.
     */
    public static native boolean GetRecordFilePassword(long lLoginID, NET_IN_GET_RECORD_FILE_PASSWORD pstInParam, NET_OUT_GET_RECORD_FILE_PASSWORD pstOutParam, int nWaitTime );
	/**
	 * Looks up a size by the struct's name and returns it as an int. The name is free text, so a
	 * misspelt name compiles and is only noticed at run time.
	 */
	public static native int GetStructSize(String structName);
	
	///////////////////////MatrixLogicDeviceEncoder///////////////////////
	
	public static native boolean MatrixAddCameras(long lLoginID, SDK_IN_ADD_LOGIC_DEVICE_CAMERA lpInParam,  SDK_OUT_ADD_LOGIC_DEVICE_CAMERA lpOutParam, int nWaitTime);
	
	/**
	 * Variant of MatrixAddCameras that describes cameras by device; it takes SDK_ structs where
	 * the by-group variant below takes NET_ structs.
	 */
	public static native boolean MatrixAddCamerasByDevice(long lLoginID, SDK_IN_ADD_LOGIC_BYDEVICE_CAMERA pInParam,  SDK_OUT_ADD_LOGIC_BYDEVICE_CAMERA pOutParam, int nWaitTime);
	
	/**
	 * The group-based variant of the camera add calls. It keeps the same login, in, out and
	 * wait-time order, so only the struct classes differ.
	 */
	public static native boolean MatrixAddCamerasByGroup(long lLoginID, NET_IN_ADD_LOGIC_BYGROUP_CAMERA lpInParam,  NET_OUT_ADD_LOGIC_BYGROUP_CAMERA lpOutParam, int nWaitTime);
	
	/**
	 * Read side of the camera list; MatrixSetCameras below takes the same argument order with the
	 * set structs, so the two can be paired for read-modify-write.
	 */
	public static native boolean MatrixGetCameras(long lLoginID, SDK_IN_MATRIX_GET_CAMERAS lpInParam,  SDK_OUT_MATRIX_GET_CAMERAS lpOutParam, int nWaitTime);
	
	/**
	 * Write side of the camera list, paired with MatrixGetCameras; the result arrives only as the
	 * boolean and the SDK_OUT object.
	 */
	public static native boolean MatrixSetCameras(long lLoginID, SDK_IN_MATRIX_SET_CAMERAS lpInParam,  SDK_OUT_MATRIX_SET_CAMERAS lpOutParam, int nWaitTime);
	
	/**
	 * Adds an interface IP and pairs with DeleteNetInterfaceIfIP and ModifyNetInterfaceIfIP below.
	 * All three share the login, in, out and wait order.
	 */
	public static native boolean AddNetInterfaceIfIP(long lLoginID, NET_IN_ADD_NET_INTERFACE_IF_IP lpInParam, NET_OUT_ADD_NET_INTERFACE_IF_IP lpOutParam, int nWaitTime);
	
	/**
	 * Removes what AddNetInterfaceIfIP added; which entry it removes is described only in the in
	 * object, since the signature takes no index or handle.
	 */
	public static native boolean DeleteNetInterfaceIfIP(long lLoginID, NET_IN_DELETE_NET_INTERFACE_IF_IP lpInParam,  NET_OUT_DELETE_NET_INTERFACE_IF_IP lpOutParam, int nWaitTime);
	
	/**
	 * The name marks a paged query, yet the signature carries no page index of its own. Any page
	 * selection and page result travel inside the in and out objects.
	 */
	public static native boolean GetNetInterfaceIfByPage(long lLoginID, NET_IN_GET_NET_INTERFACE_IF_BY_PAGE lpInParam,  NET_OUT_GET_NET_INTERFACE_IF_BY_PAGE lpOutParam, int nWaitTime);
	
	/**
	 * Changes an existing interface IP; the target and the new value both travel in the in object.
	 */
	public static native boolean ModifyNetInterfaceIfIP(long lLoginID, NET_IN_MODIFY_NET_INTERFACE_IF_IP lpInParam,  NET_OUT_MODIFY_NET_INTERFACE_IF_IP lpOutParam, int nWaitTime);
	
	/**
	 * Get side of the VLAN group pair; SetNetInterfaceVlanGroup below uses the same argument order
	 * with the set structs.
	 */
	public static native boolean GetNetInterfaceVlanGroup(long lLoginID, NET_IN_GET_NET_INTERFACE_VLAN_GROUP lpInParam,   NET_OUT_GET_NET_INTERFACE_VLAN_GROUP lpOutParam, int nWaitTime);
	
	/**
	 * Set side of the VLAN group pair; DeleteNetInterfaceVlanGroup removes a group through its own
	 * in object.
	 */
	public static native boolean SetNetInterfaceVlanGroup(long lLoginID, NET_IN_SET_NET_INTERFACE_VLAN_GROUP lpInParam,   NET_OUT_SET_NET_INTERFACE_VLAN_GROUP lpOutParam, int nWaitTime);
	
	/**
	 * Get side of the per-port VLAN pair, matched by SetNetInterfacePortVlan below.
	 */
	public static native boolean GetNetInterfacePortVlan(long lLoginID, NET_IN_GET_NET_INTERFACE_PORT_VLAN lpInParam,   NET_OUT_GET_NET_INTERFACE_PORT_VLAN lpOutParam, int nWaitTime);
	
	/**
	 * Set side of the per-port VLAN pair; success is reported only as the boolean.
	 */
	public static native boolean SetNetInterfacePortVlan(long lLoginID, NET_IN_SET_NET_INTERFACE_PORT_VLAN lpInParam,  NET_OUT_SET_NET_INTERFACE_PORT_VLAN lpOutParam, int nWaitTime);
	
	/**
	 * Lists the ports that belong to a VLAN; the VLAN to query is given in the in object.
	 */
	public static native boolean GetNetInterfacePortListOfVlan(long lLoginID, NET_IN_GET_NET_INTERFACE_PORT_LIST_OF_VLAN lpInParam,  NET_OUT_GET_NET_INTERFACE_PORT_LIST_OF_VLAN lpOutParam, int nWaitTime);
	
	/**
	 * Deletes a VLAN group; like the other VLAN calls it is synchronous and bounded by nWaitTime.
	 */
	public static native boolean DeleteNetInterfaceVlanGroup(long lLoginID, NET_IN_DELETE_NET_INTERFACE_VLAN_GROUP lpInParam,   NET_OUT_DELETE_NET_INTERFACE_VLAN_GROUP lpOutParam, int nWaitTime);
	
	/**
	 * Reads the management VLAN; it has no set counterpart with the same name, so
	 * SetNetInterfaceVlanInfo is the closest write call here.
	 */
	public static native boolean GetNetInterfaceManageVlan(long lLoginID, NET_IN_GET_NET_INTERFACE_MANAGE_VLAN lpInParam,  NET_OUT_GET_NET_INTERFACE_MANAGE_VLAN lpOutParam, int nWaitTime);
	
	/**
	 * Writes VLAN information; the signature alone does not tie it to a single group or port.
	 */
	public static native boolean SetNetInterfaceVlanInfo(long lLoginID, NET_IN_SET_NET_INTERFACE_VLAN_INFO lpInParam,  NET_OUT_SET_NET_INTERFACE_VLAN_INFO lpOutParam, int nWaitTime);
	
	/**
	 * Sets a layer-3 interface; it uses the same four-argument shape as the other network
	 * interface calls.
	 */
	public static native boolean SetNetInterfaceL3If(long lLoginID, NET_IN_SET_NET_INTERFACE_L3_IF lpInParam,  NET_OUT_SET_NET_INTERFACE_L3_IF lpOutParam, int nWaitTime);
	
	/**
	 * Switches DHCP state for an interface; the interface and the state are both carried in the in
	 * object.
	 */
	public static native boolean SetNetInterfaceIfDHCPState(long lLoginID, NET_IN_SET_NET_INTERFACE_IF_DHCP_STATE lpInParam,   NET_OUT_SET_NET_INTERFACE_IF_DHCP_STATE lpOutParam, int nWaitTime);
	
	/**
	 * 设置当前设备权限密码明文
	 */
	public static native boolean ModifySecurityPasswordPlain(long lLoginID, NET_IN_MODIFY_SECURITY_PASSWORD_PLAIN_INFO lpInParam, NET_OUT_MODIFY_SECURITY_PASSWORD_PLAIN_INFO lpOutParam, int nWaitTime);
	//////////////////Upgrade////////////////////
	/**   
	* 设置url，单独升级 //同步接口
	*/
	public static native boolean Upgrader_SetUrl( long lLoginID,  NET_IN_UPGRADER_SETURL pInBuf,  NET_OUT_UPGRADER_SETURL pOutBuf, int waittime );

	/**   
	* 获取当前升级进展 //同步接口
	*/
	public static native boolean GetUpdateSerial(long loginId, NET_IN_UPGRADER_GETSERIAL pInParam, NET_OUT_UPGRADER_GETSERIAL pOutParam, int nWaitTime );
	//////////////////云升级////////////////////
	/**   
	* 启动云升级 //同步接口
	*/
	public static native boolean ExecuteCloudUpgrader( long loginID, NET_IN_EXECUTE_CLOUD_UPGRADER pInParam, NET_OUT_EXECUTE_CLOUD_UPGRADER pOutParam, int nWaitTime);
  
	/**   
	* 检查升级 //同步接口
	*/
    public static native boolean CheckCloudUpgrader(long loginID, NET_IN_CHECK_CLOUD_UPGRADER pInParam, NET_OUT_CHECK_CLOUD_UPGRADER pOutParam, int nWaitTime);
    
	/**   
	* 获取云升级状态 //同步接口
	*/
    public static native boolean GetCloudUpgraderState(long loginID, NET_IN_GET_CLOUD_UPGRADER_STATE pInParam, NET_OUT_GET_CLOUD_UPGRADER_STATE pOutParam, int nWaitTime);
	
    ///////////////云升级回调实现///////////////////////////////
	/**   
	* 检查 //同步接口
	*/
	public static native boolean CloudUpgraderCheck( NET_IN_CLOUD_UPGRADER_CHECK pInParam,  NET_OUT_CLOUD_UPGRADER_CHECK pOutParam, int nWaitTime );
	/**   
	* 云下载升级包 //同步接口
	*/	
	public static native long CloudUpgraderDownLoad( NET_IN_CLOUD_UPGRADER_DOWN pInParam,  NET_OUT_CLOUD_UPGRADER_DOWN pOutParam);
	/**   
	* 查询升级包下载状态 //同步接口
	*/
	public static native boolean CloudUpgraderGetState( long lLoginID, NET_IN_CLOUD_UPGRADER_GET_STATE pInParam,  NET_OUT_CLOUD_UPGRADER_GET_STATE pOutParam, int nWaitTime );
	/**   
	* 停止下载升级包 //同步接口
	*/
	public static native boolean CloudUpgraderStop( long lLoginID );

	/**
	 * Downside half of a passthrough pair; PaasUpsidePassthrough below takes the same shape with
	 * upside structs.
	 */
	public static native boolean PaasDownsidePassthrough(long lLoginID, NET_IN_PAAS_DOWNSIDE_PASSTHROUGH lpInParam, NET_OUT_PAAS_DOWNSIDE_PASSTHROUGH lpOutParam, int nWaitTime);
	
	/**
	 * Upside counterpart of PaasDownsidePassthrough; the two differ only in struct classes.
	 */
	public static native boolean PaasUpsidePassthrough(long lLoginID, NET_IN_PAAS_UPSIDE_PASSTHROUGH lpInParam, NET_OUT_PAAS_UPSIDE_PASSTHROUGH lpOutParam, int nWaitTime);

	/**
	 * emType is a plain int and pValue an untyped Object, so the compiler cannot check that the
	 * object class fits the chosen mode. A mismatch can surface only in native code. There is no
	 * wait time and no output object.
	 */
	public static native boolean SetDeviceMode(long lLoginID, int emType, Object pValue);

	/**
	 * Reads the device type through the usual in, out and wait shape.
	 */
	public static native boolean GetDeviceType(long lLoginID, NET_IN_GET_DEVICETYPE_INFO pInParam, NET_OUT_GET_DEVICETYPE_INFO pOutParam, int nWaitTime );
	
	/**
	 * 控制指令
	 */
	public static native boolean ControlDevice(long lLoginID, int emType, Object pInBuf, int nWaitTime);
	
	/**
	 * 控制指令
	 */
	public static native boolean ControlDeviceEx(long lLoginID, int emType, Object pInBuf, Object pOutBuf, int nWaitTime);

	/**
	 * Reads record state into a NET_OUT struct. The older QueryRecordState below uses a raw byte
	 * array for the same kind of data.
	 */
	public static native boolean GetRecordState(long lLoginID, NET_IN_GET_RECORD_STATE pInParam, NET_OUT_GET_RECORD_STATE pOutParam, int nWaitTime );

	/**
	 * A global setting with no login value, like SetOptimizeMode. emCfgType chooses how pCfgParam
	 * is read, and the compiler cannot check that pairing.
	 */
	public static native boolean SetSDKLocalCfg(int emCfgType, Object pCfgParam);

	/**
	 * 不解析设备配置数据，直接将文件下载到指定路径
	 */
	public static native boolean DownLoadMultiFile( long lLoginID, NET_IN_DOWNLOAD_MULTI_FILE pInParam, NET_OUT_DOWNLOAD_MULTI_FILE pOutParam, int nWaitTime );

	/**
	 * A local query with no login value and no wait time. GetLocalIPv6 below uses the same in/out
	 * shape with its own structs.
	 */
	public static native boolean GetLocalIPv4(NET_IN_GET_LOCAL_IPV4 pInParam, NET_OUT_GET_LOCAL_IPV4 pOutParam);
	
	/**
	 * 通过json获取ipv6接口
	 */
	public static native boolean GetLocalIPv6(NET_IN_GET_LOCAL_IPV6 pInParam, NET_OUT_GET_LOCAL_IPV6 pOutParam);
	
	/**
	 * 获取是否支持GDPR敏感信息加密
	 */
	public static native boolean GetGDPRVersion(long lLoginID, Integer pVersion, int nWaitTime);
	
	/**
	 * 设置是否开启GDPR敏感信息加密
	 */
	public static native void SetGDPREnable(boolean bEnable);
	
	/**
	 * A global setting with neither a login value nor a wait time, so it applies outside any
	 * single device session.
	 */
	public static native boolean SetSecureTransmitKeyLength(NET_IN_SET_SECURETRANSMIT_KEY_LENGTH pInParam, NET_OUT_SET_SECURETRANSMIT_KEY_LENGTH pOutParam);
	////////////////////////DHDecTVDecoder.java///////////////////////////////
	
	/**
	 * 查询解码通道信息
	 */
	public static native boolean QueryDecChannelFlux(long lLoginID, int nDecodeChn, DEV_DECCHANNEL_STATE pDecState, int nWaitTime);

	/**
	 * 查询编码器信息
	 */
	public static native boolean QueryDecEncoderInfo(long lLoginID, int nEncodeChn, DEV_ENCODER_INFO pEncodeInfo, int nWaitTime);

	/**
	 * 切换电视墙和远程编码器的内容
	 */
	public static native long SwitchDecTVEncoder(long lLoginID, int nDecChannelCount, DEV_ENCODER_INFO pEncodes);

	/**
	 * 切换电视墙和本地的内容
	 */
	public static native long DecTVPlayback(long lLoginID, int nDecChannelCount, int emType, Object pParam);
	
	/**
	 * 获取解码器能力
	 */
	public static native boolean QueryDecoderInfo(long lLoginID, DEV_DECODER_INFO pDecoderInfo, int nWaitTime);
	
	/**
	 * 设置解码器工作模式
	 */
	public static native boolean SetDecTVOutEnable(long lLoginID, byte[] szDevId, int nTVChannelId, int emWorkType);

	/**
	 * 配置解码 TV 单画面显示
	 */
	public static native long CtrlDecTVScreen(long lLoginID, int nTVChannelID, boolean bEnable, int emInputMode, Object pInParam, int nWaitTime );

	/**
	 * 手动添加轮巡组合接口
	 */
	public static native int AddTourCombin(long lLoginID, int emCtrlType, int nTVPage, byte[] pData, int bufLen, int nWaitTime);

	/**
	 * 设置解码轮巡接口
	 */
	public static native boolean SetDecoderTour(long lLoginID, int nTourID, DEC_TOUR_COMBIN pTourCombin, int nWaitTime);
	
	/**
	 * 手动删除轮巡组合接口
	 */
	public static native boolean DelTourCombin(long lLoginID, int emCtrlType, int nTVPage, int nWaitTime);
	
	/**
	 * 控制解码轮巡
	 */
	public static native boolean CtrlDecoderTour(long lLoginID, int nTourID, int nCtrlType, int nWaitTime);
	
	/**
	 * 电视墙轮巡配置查询接口
	 */
	public static native boolean QueryDecoderTour(long lLoginID, int nTourID, DEC_TOUR_COMBIN ptourInfo, int nWaitTime);
	
	/**
	 * 回放控制
	 */
	public static native boolean CtrlDecPlayback(long lLoginID, int nDecChannelCount, int emControlType, int nValue, int nWaitTime);
	
	/**
	 * 查询电视墙设备能力接口
	 */
	public static native boolean QueryDecoderTVInfo(long lLoginID, int nDecChannelCount, DEV_DECODER_TV pTVInfo, int nWaitTime);
	
	//////////////////DHRealPlay.java///////////////////////////
	/**
     * Start a real time play
     */
    public static native long RealPlay(long lLoginID, int nChnlID);
    
    /**
     * 基本实时预览接口，支持对返回的媒体数据做自定义分析
     */
    public static native long RealPlayEx2(long lLoginID, NET_IN_REALPLAY pInParam, NET_OUT_REALPLAY pOutParam, int nWaitTime );

    /**
     * Start a sub stream real time play
     */
    public static native long RealPlayEx(long lLoginID, int nChnlID, int rType);
    
    /**
     * 复杂实时预览接口，支持对返回的媒体数据做自定义分析
     */
    public static native long RealPlayByDataType(long lLoginID, NET_IN_REALPLAY_BY_DATA_TYPE pInParam, NET_OUT_REALPLAY_BY_DATA_TYPE pOutParam, int nWaitTime );
    
    
    /**
     * Stop the real time play.
     */
    public static native boolean  StopRealPlay(long playHandle);
    
    /**
     * Set video stream parameter if don't set,then used default parameters
     */
    public static native boolean SetRealDataCallBack(long playHandle, CB_fRealDataCallBack cbRealData);

	/**
	 * Set video stream parameter if don't set,then used default parameters,
	 * return isRAW data
	 */
    public static native boolean SetRealDataCallBackEx(long playHandle, CB_fRealDataCallBackEx cbRealData, int iFlag);

	/**
	 * Create a transparent channel
	 */
    public static native long CreateTransComChannel(long lLoginID, int nSerialType, int nPortType, int nOutBufferSize, int nInBufferSize, int nProtocolType, CB_fTransComCallBack cbTransCom);

	/**
	 * Destroy a transparent channel
	 */
    public static native boolean DestroyTransComChannel(long lTransComChannel);
    
	/**
	 * Send data by transparent channel
	 */
    public static native boolean SendTransComData(long lTransComChannel, byte[] pBuffer, int dwBufferSize);

	///////////////////DHVideoTalk.java//////////////////////////
	/**
	 * Call a talk between back device and client
	 */
    public static native long StartTalkEx(long lLoginID, CB_pfAudioDataCallBack cbAudioData);
    
	/**
	 * Call send data to talk
	 */
    public static native int TalkSendData(long lTalkHandle, byte[] pSendBuf);
    
	/**
	 * Close a talk between back device and client
	 */
    public static native boolean StopTalkEx(long lTalkHandle);
    
    /**
     * Takes a play handle, such as the long from RealPlay or PlayBackByTime, and returns whether
     * sound could be opened for it.
     */
    public static native boolean OpenSound(long lPlayHandle);
    
    /**
     * Unlike OpenSound it takes no handle, so the call cannot name which play session's sound it
     * closes.
     */
    public static native boolean CloseSound();

	///////////////////DHPlayBack.java//////////////////////////
	/**
	 *  Get the total record file count
	 */
    public static native boolean GetTotalFileCount(long lLoginID, Integer totalCount, int waittime);
    
	/**
	 * Get the download position
	 */
    public static native boolean GetDownloadPos(long lPlayHandle, Integer nTotalSize, Integer nDownLoadSize);

    /**
	 *  Start query record file Async
	 */
    public static native boolean StartQueryRecordFile(long lLoginID, NET_IN_START_QUERY_RECORDFILE inParam,  NET_OUT_START_QUERY_RECORDFILE outParam);

    /**
	 * Search record file (remember close search at finished)
	 */
    public static native long FindFile(long lLoginID, int nChannelId, int nRecordFileType,
    		String cardid, NET_TIME tmStart, NET_TIME tmEnd, boolean bTime, int waittime);

    /**
	 * Search record file (remember close search at finished)
	 */
    public static native long FindFileEx(long lLoginID, int emType, Object lpFindCondition, int waittime);

    /**
	 * Find next record file
	 */
    public static native int FindNextFile(long lFindHandle, NET_RECORDFILE_INFO lpFindData);

    /**
	 * Find next record file EX(remember close search at finished)
	 */
    public static native int FindNextFileEx(long lFindHandle, int emType, Object[] lpFindData, int waittime);

    /**
     * 查询一次顶层接口
     * @param in：查询参数
     * @param out：查询到的数据
     * @param nWaittime：超时时间
     */
    public static native int FindNextRecord( NET_IN_FIND_NEXT_RECORD_PARAM in,  NET_OUT_FIND_NEXT_RECORD_PARAM out, int nWaittime);

    /**
	 * Stop search record file
	 */
    public static native boolean FindClose(long lFindHandle);

    /**
	 * Stop search record file EX(remember close search at finished)
	 */
    public static native boolean FindCloseEx(long lFindHandle);
    
    /**
     * Download record file
     */
    public static native long DownloadByRecordFile(long lLoginID, NET_RECORDFILE_INFO lpRecordFile, String sSavedFileName, CB_fDownLoadPosCallBack cbDownLoadPos);
     
    /**
     * Download record file EX(remember stop download at finished)
     */
    public static native long DownloadByRecordFileEx(long lLoginID, NET_RECORDFILE_INFO lpRecordFile, String sSavedFileName, CB_fDownLoadPosCallBack cbDownLoadPos, CB_fDataCallBack fDownLoadDataCallBack, Object pUserData);

    /**
     * Download record file by time
     */
    public static native long DownloadByTime(long lLoginID, int nChannelId, int nRecordFileType,
    		NET_TIME tmStart, NET_TIME tmEnd, String sSavedFileName, CB_fTimeDownLoadPosCallBack cbTimeDownLoadPos);
    
    /**
     * Download record file by time EX(remember stop download at finished)
     */
    public static native long DownloadByTimeEx(long lLoginID, int nChannelId, int nRecordFileType,
          NET_TIME tmStart, NET_TIME tmEnd, String sSavedFileName, CB_fTimeDownLoadPosCallBack cbTimeDownLoadPos, CB_fDataCallBack fDownLoadDataCallBack, Object pUserData);
    
    /**
     * Download record file by time
     * @param nStreamType: stream type 0-mixed stream 1- main stream 2- sub stream
     */
    public static native long DownloadByTimeEx2(long lLoginID, int nChannelId, int nRecordFileType,NET_TIME tmStart, NET_TIME tmEnd, 
    		String sSavedFileName, CB_fTimeDownLoadPosCallBack cbTimeDownLoadPos, CB_fDataCallBack fDownLoadDataCallBack, int nStreamType,Object pUserData);

    /**
     * Stop download record file
     */
    public static native boolean StopDownload(long lFileHandle);

    /** 
	 * Play back by record file
	 */
    public static native long PlayBackByRecordFile(long lLoginID, NET_RECORDFILE_INFO lpRecordFile, CB_fDownLoadPosCallBack cbDownLoadPos);
    
    /**
	 * Play back by record file
	 */
    public static native long PlayBackByRecordFileEx(long lLoginID, NET_RECORDFILE_INFO lpRecordFile, CB_fDownLoadPosCallBack cbDownLoadPos, CB_fDataCallBack fDownLoadDataCallBack);
    
    /**
     * Play back by synopsis file
     */
     public static native long PlayBackBySynopsisFile(long lLoginID, NET_SYNOPSISFILE_INFO pSynopsisFileInfo, CB_fDownLoadPosCallBack cbDownLoadPos, CB_fDataCallBack fDownLoadDataCallBack, Object pUserData);
     
    /**
     * Play back by time
     */
    public static native long PlayBackByTime(long lLoginID, int nChannelId, NET_TIME tmStart, NET_TIME tmEnd, CB_fDownLoadPosCallBack cbDownLoadPos);

    /**
	 * Play back by time EX
	 */
    public static native long PlayBackByTimeEx(long lLoginID, int nChannelId, NET_TIME tmStart, NET_TIME tmEnd, CB_fDownLoadPosCallBack cbDownLoadPos, CB_fDataCallBack fDownLoadDataCallBack);
    
    /**
     * Play back by time NEW
     */
    public static native long PlayBackByTimeEx2(long lLoginID, int nChannelId,  NET_IN_PLAY_BACK_BY_TIME_INFO pInParam, NET_OUT_PLAY_BACK_BY_TIME_INFO pOutParam);
    
    
    /**
     * Play back by data type
     */
    public static native long PlayBackByDataType(long lLoginID, NET_IN_PLAYBACK_BY_DATA_TYPE in, NET_OUT_PLAYBACK_BY_DATA_TYPE out, int waittime);
    
    /**
	 * Control the play back
	 */
    public static native boolean PlayBackControlDirection(long lPlayHandle, boolean bDirection);
    
    /**
     * fast play back
     * @param lPlayHandle
     */
    public static native boolean FastPlayBack(long lPlayHandle);
    
    /**
     *  slow play back 
     */
    public static native boolean SlowPlayBack(long lPlayHandle);
    
    /**
  	 * recover default play 
     */
    public static native boolean NormalPlayBack(long lPlayHandle);
    
    /**
     * playback enter pause state
     */
    public static native boolean PausePlayBack(long lPlayHandle, boolean bPause);
    
    /**
     * playback step play
     */
    public static native boolean StepPlayBack(long lPlayHandle, boolean bStop);

    /**
  	 * Control the play back
     */
    public static native boolean SeekPlayBack(long lPlayHandle, int offsettime, int offsetbyte);

    /**
     * Set play back stream type
     */
    public static native boolean SetPlayBackStreamType(long lPlayHandle, int emStreamType);

    /**
     * Stop play back
     */
    public static native boolean StopPlayBack(long lPlayHandle);
    
    /**
     * Set play back call back function
     */
    public static native boolean SetDecPlaybackPos(long lPlayHandle, CB_fDecPlayBackPosCallBack cbDecPlayBackPos);
    
    /**
     * Set play back volume
     */
    public static native boolean SetVolume(long lPlayHandle, int nSoundIntensity);
    
    /**
     * Set play back speed
     */
    public static native boolean SetPlayBackSpeed(long lPlayHandle, int nSpeedRate);

    /**
	 * Load a picture ,when the event was happed,it will call pfProc
	 */
    public static native long RealLoadPicture(long lLoginID, int nChannelID, int bNeedPicFile, CB_fAnalyzerDataCallBack cbAlarmData);
    
	/**
	 * Load a picture ,when the event was happed,it will call pfProc
	 */
    public static native long RealLoadPictureEx(long lLoginID, int nChannelID, int bNeedPicFileOrNot, boolean bisIn, CB_fAnalyzerDataCallBack cbAlarmData, Object pUser);

    /**
	 * Stop save pic file
	 */
    public static native boolean StopLoadPic(long lLoadHandle);

    /**
	 * Add render a picture start play video by hWnd
	 */
     public static native long MultiPlay(long lLoginID, Object hWnd);
    
    /**
	 * Add render a picture stop play video
	 */
     public static native boolean StopMultiPlay(long lPlayHandle);

	/**
	 * Save real data to file
	 */
     public static native boolean SaveRealData(long lRealHandle, String sSaveFileName);

	/**
	 * Stop saving real data
	 */
     public static native boolean StopSaveRealData(long lRealHandle);

    ////////////////////////////DHDevConfig.java////////////////////////////
    /**
	 * Get device configuration info
	 */
    public static native boolean GetDevConfig(long lLoginID, int dwCommand, int nChannelNum, Object[] lpOutBuffer, Integer guaranteedWaitTime, int waittime);

    /**
	 * Set device configuration info
	 */
    public static native boolean SetDevConfig(long lLoginID, int dwCommand, int lChannel, Object[] lpInBuffer, int waittime);

    /**
	 * Get new protocol device configuration info
	 */
    public static native boolean GetNewDevConfig(long lLoginID, String szCommand, int nChannelID, char[] szOutBuffer, int lpBytesReturned, Integer error, int waittime);
    
    /**
     * new get device info for web
     */
    public static native boolean GetNewDevConfigForWeb(long lLoginID, byte szRequest[], int iSize, byte szResponse[], Integer pdwResponseLength, int waittime);
    
    /**
	 * Set new protocol device configuration info
	 */
    public static native boolean SetNewDevConfig(long lLoginID, String szCommand, int nChannelID, char[] szInBuffer,
			long lpBytesReturned, Integer error, Integer restart, int time);
	
	/**
	 * Writes the device clock from a NET_TIME. Unlike QueryDeviceTime below it takes no wait time.
	 */
	public static native boolean SetupDeviceTime(long lLoginID, NET_TIME pDeviceTime);

	/**
	 * Reads the device clock into the caller's NET_TIME; the caller creates the object and the
	 * call updates it, since Java passes the reference by value.
	 */
	public static native boolean QueryDeviceTime(long lLoginID, NET_TIME pDeviceTime, int waittime);

	/**
	 * names is a raw byte array, so the layout of each name and the character encoding are fixed
	 * by the native side, not by Java.
	 */
	public static native boolean SetupChannelName(long lLoginID, byte[] names);

	/**
	 * The caller allocates names, and its length bounds what can come back. error is a boxed
	 * Integer used the same way as nError in Login.
	 */
	public static native boolean QueryChannelName(long lLoginID, byte[] names, Integer error, int waittime);
	
	/**
	 * Sets record states from a raw byte array; the meaning of each byte, and whether each one
	 * stands for a channel, is not fixed on the Java side.
	 */
	public static native boolean SetupRecordState(long lLoginID, byte[] states);

	/**
	 * Read counterpart of SetupRecordState. It fills the caller's states array and takes the same
	 * boxed Integer error as QueryChannelName.
	 */
	public static native boolean QueryRecordState(long lLoginID, byte[] states, Integer error, int waittime);
	
	/**
	 * 查询特定录像类型的通道状态,支持 0,EM_FILE_TYPE 结构；1,特殊录像标志
	 */
	public static native boolean QueryExtraRecordState(long lLoginID, byte[] states, Integer error, int waittime);

	/**
	 * 设置特定类型的录像状态,支持 0,config->szExtraRecordMode , NET_RECORD_MODE_CONFIG * 表示动检录像配置
	 */
	public static native boolean SetupExtraRecordState(long lLoginID, char[] szBuffer, int dwBuffLen, int waittime);

	/**
	 * Takes a single start time plus a card-id String, rather than a start and end pair. The
	 * status lands in the caller's NET_RECORD_STATUS.
	 */
	public static native boolean QueryRecordStatus(long lLoginID, int nRecordFileType,int nChannelID, NET_TIME pStartTime, String szCardid, NET_RECORD_STATUS states, int waittime);

	/**
	 * nSystemType decides which class pSysInfo must be. Because the parameter is an Object, the
	 * compiler accepts any class.
	 */
	public static native boolean QuerySystemInfo(long lLoginID, int nSystemType, Object pSysInfo, int waittime);

	/**
	 * A generic control entry: emType chooses the operation, and both in and out are untyped
	 * Objects matched to it only at run time.
	 */
	public static native boolean ControlSpecialDevice(long lLoginID, int emType, Object pInParam, Object pOutParam, int nWaitTime);

	/**
	 * Full reset through in and out structs; ResetSystemEx below takes the Ex structs so that only
	 * chosen parameters are restored.
	 */
	public static native boolean ResetSystem(long lLoginID, NET_IN_RESET_SYSTEM pInParam, NET_OUT_RESET_SYSTEM pOutParam, int nWaitTime);
	
	/**
	 * 按类型恢复配置，可以只恢复几个参数
	 */
	public static native boolean ResetSystemEx(long lLoginID, NET_IN_RESET_SYSTEM_EX pInParam, NET_OUT_RESET_SYSTEM_EX pOutParam, int nWaitTime);
	
	/**
	 * Takes no in object, only the SDK_PRODUCTION_DEFNITION that receives the result, plus a wait
	 * time.
	 */
	public static native boolean QueryProductionDefinition(long lLoginID,  SDK_PRODUCTION_DEFNITION stProductionDefnition, int nWaitTime);
    
    //////////////////DHSnapPic.java///////////////////////////
    public static native void SetSnapRevCallBack(CB_fSnapRev OnSnapRevMessage);
    
    
    /**
 	 * Snap picture,result will call jSetSnapRevCallBack()
     */
    public static native boolean SnapPicture(long lLoginID, SNAP_PARAMS jPam);
    
    /**
	 * Snap picture EX,result will call jSetSnapRevCallBack()
     */
    public static native boolean SnapPictureEx(long lLoginID, SNAP_PARAMS jPam);
    /*
	 * 定制抓图
	 */
    public static native boolean SnapPictureToFile(long lLoginID, NET_IN_SNAP_PIC_TO_FILE_PARAM stuSnapParam, NET_OUT_SNAP_PIC_TO_FILE_PARAM stuOutParam, int waittime);


    ////////////////////////DHAlarm.java////////////////////////////////
    public static native void SetDVRMessCallBack(CB_fMessageCallBack cbMessage);

    /**
 	 *  设置订阅报警
     */
    public static native boolean StartListen(long lLoginID);
    
    /**
  	 * 带回调函数及附加信息的设置订阅报警
     */
    public static native boolean StartListenEx(long lLoginID);
       
     /**
 	 * 取消订阅报警信息
      */
    public static native boolean StopListen(long lLoginID);
          
     /**
 	 * 设置重连回调接口
      */ 
    public static native void SetAutoReconnect(CB_fHaveReConnect cbAutoConnect);
    
    /**
     * 设置子连接断开回调（子连接断开后，SDK会自动重连，如果重连成功，则有SubHaveReConnect发出回调）
     */
    public static native void SetSubconnCallBack(CB_fSubDisConnect cbSubDisConnect);
	
	////////////////////////////DHDiscover.java//////////////////////////////
    /**
	 * Search device
     */
    public static native boolean  SearchDevices(DEVICE_NET_INFO[] pDeviceList, Integer nRetNum, int waittime);

    
    /**
   	 * 按IP段组播或广播的设备搜索
    */
    public static native boolean  SearchDevicesByIPs(DEVICE_IP_SEARCH_INFO ipSearchInfo, CB_fSearchDevicesCB cbSearchDevices, int waittime );

	///////////////////////////////DHRecord.java/////////////////////////////////
    public static native boolean RecordStart();
    
    /**
     * RecordStart and RecordStop take no arguments, while this variant takes a login value.
     * RecordStop has no parameter, so it cannot say which start it ends.
     */
    public static native boolean RecordStartEx(long lLoginID);

    /**
     * Takes no arguments; see RecordStartEx for the asymmetry with the login-based start.
     */
    public static native boolean RecordStop();
    
    /**
     * Registers a global GPS callback with no login value. SubcribeGPS below then turns per-login
     * delivery on or off through bStart.
     */
    public static native void SetSubcribeGPSCallBack(CB_fSubcribeGPSCallBack cbGPSCallBack);
    
    /**
	 * GPS告警订阅
     */
    public static native boolean SubcribeGPS(long lLoginID, boolean bStart, int intervelTime, int nWaitTime);

    /**
     * Takes no wait time, unlike most in/out calls here; the capture parameters and result travel
     * in the two structs.
     */
    public static native boolean CapturePictureEx2(long lLoginID, NET_IN_CAPTURE_PICTURE pCapturePic, NET_OUT_CAPTURE_PICTURE pOutParam);

    ////////////////////////////DHPTZControl.java///////////////////////////////
    public static native boolean PTZControl(long lLoginID, int lChannelID, int emPTZCmdType, int step, boolean bStop);
    
    /**
     * param1 to param3 are Java bytes, which are signed and hold only -128 to 127. A step of 200
     * has to be cast with (byte) and arrives as -56. SDKPTZControlEx below widens the three
     * parameters to int.
     */
    public static native boolean SDKPTZControl(long lLoginID, int nChannelID, int emPTZCmdType, byte param1, byte param2, byte param3, boolean bStop);
    
    /**
     * Same command set as SDKPTZControl, but with int parameters, so values such as 200 pass
     * through without sign wrapping.
     */
    public static native boolean SDKPTZControlEx(long lLoginID, int nChannelID, int emPTZCmdType, int param1, int param2, int param3, boolean bStop);

    /**
     * Widens the parameters again to long and adds an untyped pExtend Object, whose class depends
     * on emPTZCmdType.
     */
    public static native boolean SDKPTZControlEx2(long lLoginID, int nChannelID, int emPTZCmdType, long param1, long param2, long param3, boolean bStop, Object pExtend);

    
    /**
     * pOptAttrBuf is an untyped Object, so the attribute class expected for the channel is fixed
     * only at run time.
     */
    public static native boolean GetPtzOptAttr(long lLoginID, int channelid, Object pOptAttrBuf, int waittime);
    /////////////////////////////////DHDevControl.java//////////////////////////////    
    /**
     * 通过UserID与TName这个结构来操作设备
     */
    public static native boolean IOControl(long lLoginID, int dwTypeCode, Object[] lpInBuffer);

    /**
	 * 重启设备
     */
    public static native boolean RebootDev(long lLoginID);
    
    /**
	 * 重启设备
    */
    public static native boolean RebootDevice(long lLoginID, NET_IN_REBOOT_DEVICE pInParam, NET_OUT_REBOOT_DEVICE pOutParam, int nWaitTime);
    /**
	 * 关闭设备
    */
    public static native boolean ShutDownDev(long lLoginID);
    
    /**
	 * 发送升级信息
    */
    public static native boolean SendUpgrade(long lLoginID);
    
    /**
	 * 发送升级文件
    */
    public static native boolean SendFileBurned(long lLoginID);
  
    /**
	 * 文件烧录接口 设备侧文件烧录启动
    */
    public static native long StartUploadFileBurned(long lLoginID, NET_IN_FILEBURNED_START pStartBurnedParam, NET_OUT_FILEBURNED_START pStopBurnedParam, int nWaitTime);
    
    /** 
     * 文件烧录接口 暂停烧录，不需要等待
    */
    public static native boolean PauseBurn(long lBurnedID, boolean bIsPause);
    
     /**
     * 文件烧录接口 停止烧录，不需要等待
     */
     public static native boolean StopBurn(long lBurnedID);
     
     /**
      * 获取烧录状态
      */
     public static native boolean BurnGetState(long lLoginID, NET_IN_BURN_GET_STATE pInParam, NET_OUT_BURN_GET_STATE pOutParam, int nWaitTime);
     
     /**
      * lTotalSize is a long passed by value, so it is an input only; the statistic comes back
      * solely as the int result.
      */
     public static native int GetStatiscFlux(long lLoginID, long lTotalSize);
     
    /**
     * wFlux is a Java short, range -32768 to 32767. A limit of 40000 has to be cast and arrives as
     * -25536, so larger values cannot be expressed directly.
     */
    public static native boolean SetMaxFlux(long lLoginID, short wFlux);
    
    /**
	 * CN 设备升级 
    */
    public static native long StartUpgradeEx(long lLoginID, int emType, String szFileName, CB_fUpgradeCallBack cbUpgrade);

    /**
     * Same inputs as StartUpgradeEx, but reports progress through CB_fUpgradeCallBackEx. The long
     * it returns is what StopUpgrade takes as lUpgradeID.
     */
    public static native long StartUpgradeEx2(long lLoginID, int emType, String szFileName, CB_fUpgradeCallBackEx cbUpgradeEx);
    
    /**
     * Takes the long returned by StartUpgrade, StartUpgradeEx or StartUpgradeEx2.
     */
    public static native boolean StopUpgrade(long lUpgradeID);

    
    /**
     * Uses the standard in, out and wait shape for setting a work directory group.
     */
    public static native boolean SetWorkDirectoryGoup(long lLoginID, NET_IN_SET_WORK_DIRECTORY_GROUP pInParam, NET_OUT_SET_WORK_DIRECTORY_GROUP pOutParam, int nWaitTime);
 
    
    // ///////////////////////DHTN.java//////////////////////////////
    /**
	 * Set device current time
    */
    public static native boolean SetDeviceUTC(long lLoginID,  NET_UTCTIME utcTime);
    
    /**
     * Reads device time with no login value; the device to ask is named inside the in object.
     */
    public static native boolean QueryDeviceTimeNoLogin(NET_IN_QUERY_DEVICETIME_NO_LOGIN pInParam,  NET_OUT_QUERY_DEVICETIME_NO_LOGIN stTime, int nWaitTime);
    
    /**
	 * Set encrypt real data call back
    */
    public static native boolean SetEncryptRealDataCallBack(long lPlayHandle,  CB_fEncryptRealDataCallBackEx cbEncryptRealData);
    
    
    ////////////////////////////DHNAS.java//////////////////////////////////
    /**
	 * Set key in authenticate phase
     */
    public static native boolean SetSecurityKey(long lLoginID,  byte[] bSecurityKey);
    
    /**
     * Toggles a flag on a play handle; the boolean is the only input besides the handle.
     */
    public static native boolean SetPrivacyRecover(long lPlayHandle, boolean bPrivacyCallback);
    
    /**
     * Toggles rendering of private data on a play handle, with the same handle-plus-flag shape as
     * SetPrivacyRecover.
     */
    public static native boolean RenderPrivateData(long lPlayHandle, boolean bRenderMark);
    
    /**
	 * NAS file authentication
     */
    public static native boolean NASFileAuthenticate(long operateHandle,  NET_IN_AUTHENTICATE pAuthenticateIn,  NET_OUT_AUTHENTICATE pAuthenticateOut, int waittime);
    
    /**
	 * NAS Modify password
     */
    public static native boolean NASFileModifyPassword(long operateHandle,  NET_IN_MODIFY_PASSWORD pModifyPasswordIn,  NET_OUT_MODIFY_PASSWORD pModifyPasswordOut, int waittime);
    
    /**
  	 * NAS, updated MP user information
     */
    public static native boolean NASFileSetUserAuthInfo(long operateHandle,  NET_IN_SET_USER_AUTH_INFO pSetUserAuthInfoIn,  NET_OUT_SET_USER_AUTH_INFO pSetUserAuthInfoOut, int waittime);
    
    /**
	 * Get Status Of LogicVolume
     */
    public static native boolean NASGetLogicVolumeStatus(long operateHandle,  NET_IN_NAS_GETLOGICVOLUMESTATUS pGetLogicVolumeStatusIn,  NET_OUT_NAS_GETLOGICVOLUMESTATUS pGetLogicVolumeStatusOut, int nWaittime);
	/**
	 * A global network setting that returns void, so a rejected value cannot be reported through
	 * the call itself.
	 */
	public static native void SetNetworkParam(NET_PARAM pNetParam);
    
	/////////////////////////DHVoiceTalk.java///////////
	public static native int g711uEncode(byte[] in, byte[] out, int size);

    /**
	 * 上传离线轨迹数据
    */	
    public static native long LoadOffLineFile(long lLoginID, int nChannelID, int rType, NET_TIME_EX tmStart, NET_TIME_EX tmEnd, CB_fAnalyzerDataCallBack fAnalyzerDataCallBack); 
    
    /**
     * A global connection setting with no login value. It returns void, so the two ints are not
     * validated back to the caller.
     */
    public static native  void SetConnectTime(int waittime, int tryTimes);
    
	/**
	* 初始化账号
    */	
    public static native boolean InitAccount(NET_IN_INIT_ACCOUNT pInBuf,  NET_OUT_INIT_ACCOUNT pOutBuf, int waittime, String extraInfo);
    
    /**
   	 * 根据IP初始化账号
    */	
    public static native boolean InitAccountByIP(NET_IN_INIT_ACCOUNT pInBuf,  NET_OUT_INIT_ACCOUNT pOutBuf, int waittime, String extraInfo, String ip);
    
    /**
   	 * 根据设备序列号初始化设备账号
    */	
    public static native boolean InitDevAccount(NET_IN_INIT_DEVICE_ACCOUNT pInBuf,  NET_OUT_INIT_DEVICE_ACCOUNT pOutBuf, int waittime, String extraInfo);
    
    /**
   	 * 根据IP初始化设备账号
    */	
    public static native boolean InitDevAccountByIP(NET_IN_INIT_DEVICE_ACCOUNT pInBuf,  NET_OUT_INIT_DEVICE_ACCOUNT pOutBuf, int waittime, String extraInfo, String ip);
    
    /**
  	 * 根据端口号初始化设备账号
   */	
    public static native boolean InitDevAccountByPort(NET_IN_INIT_DEVICE_ACCOUNT_BY_PORT pInBuf,  NET_OUT_INIT_DEVICE_ACCOUNT_BY_PORT pOutBuf, int waittime, String extraInfo);
    
	/**
	 * Marks files through the usual in, out and wait shape. SetMarkFileByTime below selects them
	 * by time instead.
	 */
	public static native boolean SetMarkFile(long lLoginID,  NET_IN_SET_MARK_FILE pInBuf,  NET_OUT_SET_MARK_FILE pOutBuf, int waittime);
	
	/**
	 * Time-range variant of SetMarkFile, with identical argument order.
	 */
	public static native boolean SetMarkFileByTime(long lLoginID,  NET_IN_SET_MARK_FILE_BY_TIME pInBuf,  NET_OUT_SET_MARK_FILE_BY_TIME pOutBuf, int nWaittime);
	
	/**
   	 * 设置设备信息
   */	
	public static native boolean SetDeviceInfo(long lLoginID,  NET_IN_SET_DEVICE_INFO pInParam,  NET_OUT_SET_DEVICE_INFO pOutParam, int waittime);
	
	/**
   	 * 设置位置信息
   */	
	public static native boolean SetDevicePosition(long lLoginID,  NET_IN_SET_DEVICE_POSITION pInBuf,  NET_OUT_SET_DEVICE_POSITION pOutBuf, int waittime);
	
	/**
   	 * 查询设备当前网络情况
   */	
	public static native boolean QueryNetStat(long lLoginID, int emType, Object pQueryInParam, Object pQueryOutParam, Integer error, int waittime);
	
	/**
	* 轮巡组合管理接口
    */	
	public static native boolean SetTourCombin(long lLoginID, int emCtrlType, int nTVPage, int nPollingInter,  byte[] pData, int bufLen, int nWaitTime);
	
	/**
   	 * 查询轮巡配置
   */	
	public static native boolean QueryTourCombin(long lLoginID, int emCtrlType, int nTVPage, DEC_COMBIN_INFO combinInfo, int nWaitTime);
	
	/**
   	 * 查询设备能力
   */
	public static native boolean GetDevCaps(long lLoginID, int emQueryType, Object pInParam, Object pOutParam, int nWaitTime);
	
	/**
   	 * 初始化远程设备账号
   */
	public static native boolean InitDevAccess(NET_IN_INIT_DEVICE_ACCESS pInBuf, NET_OUT_INIT_DEVICE_ACCESS pOutBuf, int waittime, String extraInfo);
	
	/**
   	 * 根据IP初始化远程设备账号
   */
	public static native boolean InitDevAccessByIp(NET_IN_INIT_DEVICE_ACCESS pInBuf, NET_OUT_INIT_DEVICE_ACCESS pOutBuf, int waittime, String extraInfo, String pSearchIP);
	
	/**
	 * Like the InitAccount calls, it takes no login value and adds a trailing extraInfo String
	 * after the wait time.
	 */
	public static native boolean GetPwdSpecification(NET_IN_PWD_SPECI pPwdParam, NET_OUT_PWD_SPECI pPWdResult, int waittime, String extraInfo);
		
	/**
	 * Same no-login shape as GetPwdSpecification: in, out, wait time, then extraInfo.
	 */
	public static native boolean SetNetAccess(NET_IN_NETACCESS pNetAccessParam, NET_OUT_NETACCESS PNetAccessResult, int waittime, String extraInfo);
	
	/**
   	 * 根据IP重置远程设备密码
   */
	public static native boolean ResetPwdByIP(NET_IN_RESET_PWD_BYIP pResetPwdParam, NET_OUT_RESET_PWD_BYIP pResetPwdResult, int waittime);
	
	/**
	 * Reset by port, with the target ip String last. The wait-time parameter is spelled waittimeo
	 * but is an ordinary int.
	 */
	public static native boolean ResetPwdByPort(NET_IN_RESET_PWD_BY_PORT pResetPwdParam, NET_OUT_RESET_PWD_BY_PORT pResetPwdResult, int waittimeo, String ip);
	
	/**
   	 * 设置当前GPS上传状态
   */
	public static native boolean SetGPSStatus(long lLoginID, NET_IN_SET_GPS_STATUS pGpsParam,  NET_OUT_SET_GPS_STATUS pGpsResult, int waittime);
	
	/**
   	 * 设置设备当前时区信息可用于UTC/非UTC时间互转
   */
	public static native boolean SetCurrentUTC(NET_IN_SET_CURRENT_UTC pCurrentUTCParam,  NET_OUT_SET_CURRENT_UTC pCurrentUTCResult, int waittime);
	
	/**
	 * emLocalMode chooses the class of lLoginParam, which despite its name is an Object, not a
	 * long.
	 */
	public static native boolean SetLocalMode(long lLoginID, int emLocalMode, Object lLoginParam);
	
	/**
	 * Sets a smart lock user name; the result is reported through the out object and the boolean.
	 */
	public static native boolean SetSmartLockUsername(long lLoginID, NET_IN_SET_SMART_LOCK_USERNAME pInParam, NET_OUT_SET_SMART_LOCK_USERNAME pOutParam, int nWaitime);
	
	/**
	 * Reads smart lock registration info, with the same shape as SetSmartLockUsername.
	 */
	public static native boolean GetSmartLockRegisterInfo(long lLoginID, NET_IN_GET_SMART_LOCK_REGISTER_INFO pInParam,NET_OUT_GET_SMART_LOCK_REGISTER_INFO pOutParam, int nWaitime);
	
	/**
	 * //查询电网接口入参
	 */
	public static native boolean GetMiscElecInfo(long lLoginID, NET_IN_GET_MISC_ELEC_INFO pInBuf, NET_OUT_GET_MISC_ELEC_INFO pOutBuf, int waitTime);


	/**
	 * //设置绑定语音
	 */
	public static native boolean SetBindMode(long lLoginID, NET_IN_SET_BIND_MODE_INFO pInBuf, NET_OUT_SET_BIND_MODE_INFO pOutBuf, int waitTime);

	/**
	 * //获取绑定语音
	 */
	public static native boolean GetBindMode(long lLoginID, NET_IN_GET_BIND_MODE_INFO pInBuf, NET_OUT_GET_BIND_MODE_INFO pOutBuf, int waitTime);
	
	/**
	 * Reads IoT device info through the standard in, out and wait shape.
	 */
	public static native boolean GetIoTDeviceInfo(long lLoginID, NET_IN_GET_IOT_DEVICE_INFO pInParam, NET_OUT_GET_IOT_DEVICE_INFO pOutParam, int nWaitTime);
	
	/**
	 * /设置语音订阅回调
	 */
	public static native boolean SetOperateCallBack(long lLoginID, CB_fMessDataCallBack cbMessDataCallBack);
	
	/**
	 * //发送语音数据给设备
	 */
	public static native boolean PutMediaAudioOutInfo(long lLoginID, NET_IN_PUT_MEDIA_AUDIO_OUTPUT_INFO pInparam, NET_OUT_PUT_MEDIA_AUDIO_OUTPUT_INFO pOutParam, int nWaitTime);

	/**
	 * //获取语音订阅接口信息
	 */
	public static native boolean GetMediaAudioOutInfo(long lLoginID, NET_IN_GET_MEDIA_AUDIO_OUTPUT_INFO pInParam, NET_OUT_GET_MEDIA_AUDIO_OUTPUT_INFO pOutParam, int nWaitTime);

	/**
	 * 获得隐私加密接口
	 */
	public static native boolean GetMediaEncryptCaps(long lLoginID, NET_IN_GET_MEDIA_ENCRYPT_CAPS pInParam, NET_OUT_GET_MEDIA_ENCRYPT_CAPS pOutParam, int nWaitTime);
	
	/**
	 * emOperateType picks the operation, and pOpParam and pOutParam are untyped Objects whose
	 * classes must match it at run time.
	 */
	public static native boolean OperateUserInfoNew(long lLoginID, int emOperateType, Object pOpParam, Object pOutParam, int waittime);

	/**
	 * 排片
	 */
	public static native boolean OperateCourseRecordManager(long lLoginID, int emOperateType, Object pInParam, Object pOutParam, int waittime);
	
	/**
	 * //查询有效课程数量，支持带查询条件或者不带查询条件
	 */
	public static native boolean QueryRecordCount(NET_IN_QUEYT_RECORD_COUNT_PARAM inParam, NET_OUT_QUEYT_RECORD_COUNT_PARAM outParm, int waitTime);

	/**
	 * Operates on the face recognition database with typed structs; the operation kind is carried
	 * inside the in object.
	 */
	public static native boolean OperateFaceRecognitionDB(long lLoginID, NET_IN_OPERATE_FACERECONGNITIONDB pInParam, NET_OUT_OPERATE_FACERECONGNITIONDB pOutParam, int nWaitTime);
	
	/**
	 * //批量上传数据
	 */
	public static native boolean BatchAppendFaceRecognition(long lLoginID, NET_IN_BATCH_APPEND_FACERECONGNITION input, NET_OUT_BATCH_APPEND_FACERECONGNITION out, int nWaitTime);

	/**
	 * //获取设备资源信息
	 */
	public static native boolean GetDeviceAllInfo(long lLoginID, NET_IN_GET_DEVICE_AII_INFO pInParam, NET_OUT_GET_DEVICE_AII_INFO pOutParam, int nWaitTime);

	/**
	 * Standard request shape; the scene correction parameters and result travel in the structs.
	 */
	public static native boolean CorrectScene(long lLoginID, NET_IN_CORRECT_SCENE pInParam, NET_OUT_CORRECT_SCENE pOutParam, int nWaitTime);

	/**
	 * Returns a long, but DetachTransmitInfo below takes the login value and an in object rather
	 * than that long. The returned value is therefore not handed to the detach call as a
	 * parameter.
	 */
	public static native long AttachTransmitInfo(long lLoginID, NET_IN_ATTACH_TRANSMIT_INFO pInParam, NET_OUT_ATTACH_TRANSMIT_INFO pOutParam, int nWaitTime);

	/**
	 * Takes the login value plus in and out objects; see AttachTransmitInfo for how this differs
	 * from handle-based detaches.
	 */
	public static native boolean DetachTransmitInfo(long lLoginID, NET_IN_DETACH_TRANSMIT_INFO pInParam, NET_OUT_DETACH_TRANSMIT_INFO pOutParam, int nWaitTime);

	/**
	 * Takes the login value, not the long that StartFindSCADA returns. The search it continues can
	 * only be identified through the in object.
	 */
	public static native boolean DoFindSCADA(long lLoginID, NET_IN_SCADA_DO_FIND pInParam, NET_OUT_SCADA_DO_FIND pOutParam, int nWaitTime);

	/**
	 * Start and stop for device audio decoding both return boolean and take the login value, so no
	 * decode handle comes back.
	 */
	public static native boolean StartDevAudioDecode(long lLoginID, NET_IN_START_DEV_AUDIO_DECODE_INFO pInParam, NET_OUT_START_DEV_AUDIO_DECODE_INFO pOutParam, int nWaitTime);

	/**
	 * Counterpart of StartDevAudioDecode, with the same argument order and stop structs.
	 */
	public static native boolean StopDevAudioDecode(long lLoginID, NET_IN_STOP_DEV_AUDIO_DECODE_INFO pInParam, NET_OUT_STOP_DEV_AUDIO_DECODE_INFO pOutParam, int nWaitTime);

	/**
	 * Get side of the tour source pair; SetTourSource below matches it.
	 */
	public static native boolean GetTourSource(long lLoginID, NET_IN_GET_TOUR_SOURCE pInParam, NET_OUT_GET_TOUR_SOURCE pOutParam, int nWaitTime);
	
	/**
	 * Set side of the tour source pair, with identical argument order.
	 */
	public static native boolean SetTourSource(long lLoginID, NET_IN_SET_TOUR_SOURCE pInParam,  NET_OUT_SET_TOUR_SOURCE pOutParam, int nWaitTime);

	/**
	 * Set side of the PoE perpetual-enable pair; GetSwitchPoEPerpetualPoEEnable below reads it
	 * back.
	 */
	public static native boolean SetSwitchPoEPerpetualPoEEnable(long lLoginID, NET_IN_SET_SWITCH_POE_PERPETUAL_POE_ENABLE pInParam, NET_OUT_SET_SWITCH_POE_PERPETUAL_POE_ENABLE pOutParam, int nWaitTime);
	
	/**
	 * Read side of the PoE perpetual-enable pair.
	 */
	public static native boolean GetSwitchPoEPerpetualPoEEnable(long lLoginID, NET_IN_GET_SWITCH_POE_PERPETUAL_POE_ENABLE pInParam, NET_OUT_GET_SWITCH_POE_PERPETUAL_POE_ENABLE pOutParam, int nWaitTime);
	
	/**
	 * emType chooses the debug operation, and pInParam and pOutParam are untyped Objects matched
	 * to it at run time.
	 */
	public static native boolean OperateDebugInfo(long lLoginID, int emType, Object pInParam, Object pOutParam, int waitTime);
	
	/**
	 * Standard capability query for OSD management.
	 */
	public static native boolean GetOSDManagerCaps(long lLoginID, NET_IN_GET_OSD_MANAGER_CAPS pInParam, NET_OUT_GET_OSD_MANAGER_CAPS pOutParam, int nWaitTime);

	/**
	 * //删除订阅
	 */
	public static native boolean DelMobilePusherNotification(long lLoginID, NET_IN_DEL_MOBILE_PUSHER_NOTIFICATION pInParam, NET_OUT_DEL_MOBILE_PUSHER_NOTIFICATION pOutParam, int nWaitTime);

	/**
	 * //增加或修改订阅
	 */
	public static native boolean AddMobilePusherNotification(long lLoginID, NET_IN_ADD_MOBILE_PUSHER_NOTIFICATION pInParam, NET_OUT_ADD_MOBILE_PUSHER_NOTIFICATION pOutParam, int nWaitTime);
	
	/**
	 * //查询订阅
	 */
	public static native boolean GetMobilePusherNotificationCfg(long lLoginID, NET_IN_GET_MOBILE_PUSHER_NOTIFICATION_INFO pInParam, NET_OUT_GET_MOBILE_PUSHER_NOTIFICATION_INFO pOutParam, int nWaitTime);
	
	/**
	 * //查询订阅能力
	 */
	public static native boolean GetMobilePusherCaps(long lLoginID, NET_IN_GET_MOBILE_PUSHER_CAPS pInParam, NET_OUT_GET_MOBILE_PUSHER_CAPS pOutParam, int nWaitTime);
	
	/**
	 * //设置订阅使能
	 */
	public static native boolean EnablePushMobilePusher(long lLoginID, NET_IN_ENABLE_PUSH_MOBILE_PUSHER pInParam, NET_OUT_ENABLE_PUSH_MOBILE_PUSHER pOutParam, int nWaitTime);
	
	/**
	 * //显示模式切换
	 */
	public static native boolean ModifyFullScreenMode (long lLoginID, NET_IN_MODIFY_FULL_SCREEN_MODE_INFO pInParam, NET_OUT_MODIFY_FULL_SCREEN_MODE_INFO pOutParam, int nWaitTime);

	/**
	 * //获取是否支持全屏切换
	 */
	public static native boolean GetWorkModeCaps (long lLoginID, NET_IN_GET_WORK_MODE_CAPS pInParam, NET_OUT_GET_WORK_MODE_CAPS pOutParam, int nWaitTime);

	/**
	 * Generic course composite channel operation, where emOperateType chooses the classes of the
	 * two Objects.
	 */
	public static native boolean OperateCourseCompositeChannel (long lLoginID, int emOperateType, Object pOpParam, Object pOutParam, int waittime);
	
	/**
	 * Typed binding call for course composite channels; the struct names carry the spelling
	 * COMPOSITR.
	 */
	public static native boolean BindCourseCompositeChannel(long lLoginID, NET_IN_BIND_COURSE_COMPOSITR_CHANNEL_INFO pInParam, NET_OUT_BIND_COURSE_COMPOSITR_CHANNEL_INFO pOutParam, int nWaitTime);

	/**
	 * Same generic shape as OperateCourseCompositeChannel, applied to channel modes.
	 */
	public static native boolean OperateCourseCompositeChannelMode(long lLoginID, int emOperateType, Object pOpParam, Object pOutParam, int waittime);
	
	/**
	 * 唤醒低功耗设备
	 */
	public static native boolean DoWakeUpLowPowerDevcie(long lLoginID, NET_IN_WAKE_UP_INFO pInParam, NET_OUT_WAKE_UP_INFO pOutParam);
	
	/**
	 * 创建与低功耗设备的唤醒通道
	 */
	public static native boolean CreateLowPowerChannel(long lLoginID, NET_IN_CREATE_LOW_POWER_CHANNEL pInParam, NET_OUT_CREATE_LOW_POWER_CHANNEL pOutParam);

	/**
	 *移除与低功耗设备的唤醒通道
	 */
	public static native boolean DestoryLowPowerChannel(long lLoginID);
	
	/**
	 * Standard request shape for elevator work info.
	 */
	public static native boolean SetElevatorWorkInfo(long lLoginID, NET_IN_SET_ELEVATOR_WORK_INFO pInParam, NET_OUT_SET_ELEVATOR_WORK_INFO pOutParam, int nWaitTime);
	
	/**
	 * Generic access-control operation; emOperateType fixes which classes pOpParam and pOutParam
	 * must be.
	 */
	public static native boolean OperateAccessControlManager(long lLoginID, int emOperateType, Object pOpParam, Object pOutParam, int waittime);
	/**
	 * Typed traffic list operation; the operation kind travels in the in struct.
	 */
	public static native boolean OperateTrafficList(long lLoginID, NET_IN_OPERATE_TRAFFIC_LIST_RECORD pInParam, NET_OUT_OPERATE_TRAFFIC_LIST_RECORD pOutParam, int nWaitTime);

	/**
	 * 远程删除设备
	 */
	public static native boolean RemoveDevice(long lLoginID, NET_IN_REMOVE_DEVICE pInParam, NET_OUT_REMOVE_DEVICE pOutParam, int nWaitTime);
	
	/**
	 * //人未到，活体检测等设备保活接口
	 */
	public static native boolean SyncClientInfo(long lLoginID, NET_IN_SYNC_CLIENT_INFO pInParam, NET_OUT_SYNC_CLIENT_INFO pOutParam, int nWaitTime);

	/**
	 * //设置电子课表接口
	 */
	public static native boolean SetExamRecordingPlans(long lLoginID, NET_IN_SET_EXAM_RECORDING_PLANS pInParam,NET_OUT_SET_EXAM_RECORDING_PLANS pOutParam, int nWaitTime);
	
	/**
	 * Standard capability query for remote net apps.
	 */
	public static native boolean GetRemoteNetAppCaps(long lLoginID, NET_IN_GET_REMOTE_NETAPP_CAPS pInParam, NET_OUT_GET_REMOTE_NETAPP_CAPS pOutParam, int nWaitTime);
	
	/**
	 * 视频分析，获取设备具备的所有智能算法功能信息
	 */
	public static native boolean GetAnalyseCaps(long loginHandle, EM_ANALYSE_CAPS_TYPE type, Object outParam, int waittime);
	
	/**
	 * Standard capability query for web services.
	 */
	public static native boolean GetWebServiceCaps(long lLoginID, NET_IN_GET_WEB_SERVICE_CAPS pstInParam, NET_OUT_GET_WEB_SERVICE_CAPS pstOutParam, int nWaitTime);


	/**
	 * //获取远程采集能力
	 */
	public static native boolean GetRemoteCollectDevInfo(long loginHandle, NET_IN_GET_REMOTE_COLLECT_DEV_INFO pInParam, NET_OUT_GET_REMOTE_COLLECT_DEV_INFO pOutParam, int nWaitTime);
	

	/******************** UserService Start ***************************/
	public static native long StartFindUserInfo(long lLoginID, NET_IN_USERINFO_START_FIND pInParam,
			NET_OUT_USERINFO_START_FIND pOutParam, int nWaitTime);

	/**
	 * Takes the login value rather than the long that StartFindUserInfo returns. Only
	 * StopFindUserInfo consumes that long, so the search position must travel in the in object.
	 */
	public static native boolean DoFindUserInfo(long lLoginID, NET_IN_USERINFO_DO_FIND pInParam,
			NET_OUT_USERINFO_DO_FIND pOutParam, int nWaitTime);

	/**
	 * Takes the long from StartFindUserInfo and ends that search; no wait time is given.
	 */
	public static native boolean StopFindUserInfo(long findID);

	/******************** OperateUserInfo Start ***************************/
	public static native boolean OperateUserInfo(long lLoginID, int emOperateType, Object pOpParam, Object outParam, int waittime);
	/******************** OperateUserInfo End ***************************/

	/******************** UserService End ***************************/

	
	/**
	* //获取远程服务能力
	 */
	public static native boolean GetRemoteWebServiceCaps(long loginHandle, NET_IN_GET_REMOTE_WEB_SERVICE_CAPS pInParam, NET_OUT_GET_REMOTE_WEB_SERVICE_CAPS pOutParam, int nWaitTime);
	
	/**
	 * //https 通用转发接口
	 */
	public static native boolean PacketData(String sPath, Object pInBuffer, char[] szBuffer, int nBufferLen);

	/**
	 * //https 解析接口
	 */
	public static native boolean ParseData(String sPath, char[] szBuffer, Object outParam, Object arg);

	/**
	 * //https 获取远程采集能力
	 */
	public static native boolean GetSensorCollectSupportList(long loginHandle, NET_IN_GET_SENSOR_COLLECT_SUPPORT_LIST pInParam, NET_OUT_GET_SENSOR_COLLECT_SUPPORT_LIST pOutParam, int nWaitTime);

	/**
	* 获取智能分析订阅结果信息
	 */
	public static native long AttachAccessPersonCollectionPushProc(long loginHandle,NET_IN_ATTACH_ACCESS_PERSON_COLLECTION_PUSH_PROC pInParam,NET_OUT_ATTACH_ACCESS_PERSON_COLLECTION_PUSH_PROC pOutParam,int nWaitTime);
	
	/**
	 * Standard request shape for the authority classification list.
	 */
	public static native boolean GetAuthClassifyList(long loginHandle, NET_IN_GET_AUTHORITY_INFO_LIST pInParam, NET_OUT_GET_AUTHORITY_INFO_LIST pOutParam, int nWaitTime);

	/**
	 * Generic access-user operation, selected by emOperateType with untyped in and out Objects.
	 */
	public static native boolean OperateAccessUserService(long loginHandle, int emOperateType, Object pOpParam, Object outParam, int waittime);
	/**
	 * Takes the login value, not the long returned by AttachAccessPersonCollectionPushProc.
	 */
	public static native boolean DetachAccessPersonCollectionPushProc(long loginHandle);

	/**
	 * //获取区域录像能力
	 */
	public static native boolean GetCourseRecordMode(long loginHandle, NET_IN_GET_COURSE_RECORD_MODE pInParam, NET_OUT_GET_COURSE_RECORD_MODE pOutParam, int nWaitTime);

	/**
	 * //设置区域录像模式
	 */
	public static native boolean SetCourseRecordMode(long loginHandle, NET_IN_SET_COURSE_RECORD_MODE pInParam, NET_OUT_SET_COURSE_RECORD_MODE pOutParam, int nWaitTime);

	/**
	 * //设置录像状态
	 */
	public static native boolean SetCourseRecordState(long loginHandle, NET_IN_SET_COURSE_RECORD_STATE pInParam, NET_OUT_SET_COURSE_RECORD_STATE pOutParam, int nWaitTime);
	

	/**
	 * //联动接口
	 */
	public static native boolean AlarmReset(long lLoginID, int nAlarmType, int nChannel, Object pProtocal, int nWaittime);

	/**
	 * Standard request shape for video input info.
	 */
	public static native boolean GetVideoInputInfo(long loginHandle, NET_IN_GET_VIDEO_INPUT_INFO pInParam, NET_OUT_GET_VIDEO_INPUT_INFO pOutParam, int nWaitTime);

	/**
	 * Changes a vehicle register database group; create and delete calls further down share the
	 * same shape.
	 */
	public static native boolean ModifyGroupForVehicleRegisterDB(long loginHandle, NET_IN_MODIFY_GROUP_FOR_VEHICLE_REG_DB pInParam, NET_OUT_MODIFY_GROUP_FOR_VEHICLE_REG_DB pOutParam, int nWaitTime);
	
	/**
	* 查询默认返显通道
	 */
	public static native boolean GetDefaultRealChannel(long loginHandle, NET_IN_GET_DEFAULT_REAL_CHANNEL pInParam, NET_OUT_GET_DEFAULT_REAL_CHANNEL pOutParam, int nWaitTime);

		/**
	* 设置返显通道
	 */
	public static native boolean SetBlindRealChannel(long loginHandle, NET_IN_SET_BLIND_REAL_CHANNEL pInParam, NET_OUT_SET_BLIND_REAL_CHANNEL pOutParam, int nWaitTime);
	
	/**
	* 查询一次顶层接口
	 */
	public static native boolean DoFindVehicleRegisterDB(long loginHandle, NET_IN_DO_FIND_VEHICLE_REG_DB pInParam, NET_OUT_DO_FIND_VEHICLE_REG_DB pOutParam, int nWaitTime);

	/**
	* 停止查询
	 */
	public static native boolean StopFindVehicleRegisterDB(long loginHandle, NET_IN_STOP_FIND_VEHICLE_REG_DB pInParam, NET_OUT_STOP_FIND_VEHICLE_REG_DB pOutParam, int nWaitTime);

	/**
	 * Standard request shape for elevator floor counter calibration.
	 */
	public static native boolean CalibratElevatorFloorCounter(long loginHandle, NET_IN_CALIBRAT_ELEVATOR_FLOOR_COUNTER_INFO pInParam, NET_OUT_CALIBRAT_ELEVATOR_FLOOR_COUNTER_INFO pOutParam, int nWaitTime);

	/**
	* 获取设备以太网口状态
	 */
	public static native boolean GetEEEPortEnable(long loginHandle, NET_IN_GET_EEE_PORT_ENABLE pInParam, NET_OUT_GET_EEE_PORT_ENABLE pOutParam, int nWaitTime);

	/**
	* 设置设备以太网口状态
	 */
	public static native boolean SetEEEPortEnable(long loginHandle, NET_IN_SET_EEE_PORT_ENABLE pInParam, NET_OUT_SET_EEE_PORT_ENABLE pOutParam, int nWaitTime);

	/**
	* 自动校正
	 */
	public static native boolean AutoCalibrate(long loginHandle, NET_IN_AUTO_CALIBRATE pInParam, NET_OUT_AUTO_CALIBRATE pOutParam, int nWaitTime);

	/**
	* 根据客户端的IP转换获取局域网设备IP, 在NAT设备环境下使用
	 */
	public static native boolean GetDVRIPByResolveSvr(String szDynServerAddr, short uPort, byte[] szSerialNumber, byte[] szDevIP, char[] uDevPort);

	/**
	* ///查询指定课程的媒体文件 
	 */
	public static native boolean DoQueryCourseMediaFile(long loginHandle, NET_IN_QUERY_COURSEMEDIA_FILE pInParam, NET_OUT_QUERY_COURSEMEDIA_FILE pOutParam, int nWaitTime);

	/**
	* //修改已排课程的接口
	 */
	public static native boolean ModifyCoureMediaFile(long loginHandle, NET_IN_MODIFY_COURSE_MEDIA_FILE_INFO pInParam, NET_OUT_MODIFY_COURSE_MEDIA_FILE_INFO pOutParam, int nWaitTime);
	
	/**
	* /超时重新查询课表数据使用数据库计数
	 */
	public static native boolean OpenQueryCourseMediaFile(long loginHandle, NET_IN_QUERY_COURSEMEDIA_FILEOPEN pInParam, NET_OUT_QUERY_COURSEMEDIA_FILEOPEN pOutParam, int nWaitTime);

	/**
	* //超时重新查询课表数据使用数据库计数
	 */
	public static native boolean CloseQueryCourseMediaFile(long loginHandle, NET_IN_QUERY_COURSEMEDIA_FILECLOSE pInParam, NET_OUT_QUERY_COURSEMEDIA_FILECLOSE pOutParam, int nWaitTime);
	
	/**
	* //获取设备日志
	 */
	public static native boolean QueryDeviceLog(long loginHandle, QUERY_DEVICE_LOG_PARAM pQueryParam, Object[] szBuffer, Integer pRetBufLen, int nWaitTime);

	/**
	* //获取灯板状态
	 */
	public static native boolean GetFaceBoardInkScreenCaps(long loginHandle, NET_IN_GET_INKSCREEN_CAPS_INFO pInParam, NET_OUT_GET_INKSCREEN_CAPS_INFO pOutParam, int nWaitTime);

	/**
	* //灯板写屏
	 */
	public static native boolean SetFaceBoardInkScreenConfig(long loginHandle, NET_IN_SET_INKSCREEN_CONFIG_INFO pInParam, NET_OUT_SET_INKSCREEN_CONFIG_INFO pOutParam, int nWaitTime);
	
	/**
	* //查询灯板配置
	 */
	public static native boolean GetFaceBoardInkScreenConfig(long loginHandle, NET_IN_GET_INKSCREEN_CONFIG_INFO pInParam, NET_OUT_GET_INKSCREEN_CONFIG_INFO pOutParam, int nWaitTime);

/******************** Radiometry Start ***************************/
	/**
	* //获取测温信息
	 */
	public static native boolean RadiometryGetTemper(long loginHandle, NET_IN_RADIOMETRY_GET_TEMPER_INFO pInParam, NET_OUT_RADIOMETRY_GET_TEMPER_INFO pOutParam, int nWaitTime);
	
	/**
	* //获取当前所有通道测温信息
	 */
	public static native boolean RadiometryGetCurTemperAll(long loginHandle, NET_IN_RADIOMETRY_GET_CUR_TEMPER_ALL_INFO pInParam, NET_OUT_RADIOMETRY_GET_CUR_TEMPER_ALL_INFO pOutParam, int nWaitTime);
	
	/**
	* //获取测温历史信息
	 */
	public static native boolean RadiometryFetch(long loginHandle, NET_IN_RADIOMETRY_FETCH input, NET_OUT_RADIOMETRY_FETCH out, int nWaitTime);
	
	/**
	* //解析热度图信息
	 */
	public static native boolean RadiometryDataParse(NET_RADIOMETRY_DATA pData, short[] temp, float[] maxAndMinTemp);
	
	/**
	* //订阅测温
	 */
	public static native long RadiometryAttach(long loginHandle, NET_IN_RADIOMETRY_ATTACH input, NET_OUT_RADIOMETRY_ATTACH pOutParam, int nWaitTime);
	/**
	* //反订阅测温
	 */
	public static native boolean RadiometryDetach(long attachHandle);

	/**
	* //订阅测温
	 */
	public static native long RadiometryAttachTemper(long loginHandle, NET_IN_RADIOMETRY_ATTACH_TEMPER pInParam, NET_OUT_RADIOMETRY_ATTACH_TEMPER pOutParam, int nWaitTime);
	
	/**
	* //反订阅测温
	 */
	public static native boolean RadiometryDetachTemper(long attachHandle);
	
	/**
	* //局部测温
	 */
	public static native boolean RadiometryGetRandomRegionTemper(long loginHandle, NET_IN_RADIOMETRY_RANDOM_REGION_TEMPER pInParam, NET_OUT_RADIOMETRY_RANDOM_REGION_TEMPER pOutParam, int nWaitTime);
	
	
/******************** Radiometry End ***************************/
	public static native int GetSDKVersion();

	/**
	* 通用透传接口--向上
	 */
	public static native boolean TransmitInfoForWeb(long loginHandle, byte[] amInbuffer, byte[] amOutBuffer, int nWaitTime);
	/**
	* 通用透传接口--向下
	 */
	public static native boolean TransmitInfoForWebEx(long loginHandle, NET_IN_TRANSMIT_INFO pInBuffer, NET_OUT_TRANSMIT_INFO pOutBuffer, int nWaaitTime);
	
	/**
	 * The direction comes back in the EM_TALK_DIRECTION object that the caller passes; the boolean
	 * reports only success.
	 */
	public static native boolean GetTalkDirection(long loginHandle, EM_TALK_DIRECTION emTalkDirect);

	/**
	* 获取用户权限--增强接口
	 */
	public static native boolean QueryUserRights(long loginHandle, NET_IN_QUERYUSER_RIGHT pInBuf, NET_OUT_QUERYUSER_RIGHT pOutBuf, int nWaitTime);

	/**
	* 锁定/解锁设备
	 */
	public static native boolean PTZSetLockupStatus( long loginHandle, NET_IN_PTZ_SET_LOCKUP_STATUS_INFO pInParam,  NET_OUT_PTZ_SET_LOCKUP_STATUS_INFO pOutParam,  int nWaitTime);

	/**
	* ///查询是否被锁定
	 */
	public static native boolean PTZGetLockupStatus( long loginHandle,  NET_IN_PTZ_GET_LOCKUP_STATUS_INFO pInParam,  NET_OUT_PTZ_GET_LOCKUP_STATUS_INFO pOutParam,  int nWaitTime);

	/**
	 * pSrcList is allocated by the caller, and its length caps how many sources can be returned.
	 * nCount is a boxed Integer, while SetSplitSource below takes a plain int count.
	 */
	public static native boolean GetSplitSource(long loginHandle, int nChannelCount, int nRequestID, SDK_SPLIT_SOURCE[] pSrcList, Integer nCount, int nWaitTime);
	
	/**
	 * 设置子窗口流
	 */
	public static native boolean SetSplitSource(long loginHandle, int nChannelCount, int nSplitWindowID, SDK_SPLIT_SOURCE[] pSrcList, int nCount, int nWaitTime);
 
	/**
	 * 创建分割窗口
	 */
	public static native boolean OpenSplitWindow(long loginHandle, SDK_IN_SPLIT_OPEN_WINDOW pInParam, SDK_OUT_SPLIT_OPEN_WINDOW pOutParam, int nWaitTime);

	/**
	 * 设置子窗口流 扩容
	 */
	public static native boolean SetSplitSourceEx(long loginHandle, NET_IN_SET_SPLIT_SOURCE pInParam, NET_OUT_SET_SPLIT_SOURCE pOutParam, int nWaitTime);
	
	/**
	 * 分割窗口展示
	 */
	public static native boolean SetSplitTopWindow(long loginHandle, SDK_IN_SPLIT_SET_TOP_WINDOW pInParam, SDK_OUT_SPLIT_SET_TOP_WINDOW pOutParam, int nWaitTime);

	/**
	 * 删除分割窗口
	 */
	public static native boolean CloseSplitWindow(long loginHandle, SDK_IN_SPLIT_CLOSE_WINDOW pInParam, SDK_OUT_SPLIT_CLOSE_WINDOW pOutParam, int nWaitTime);
	
	/**
	 * 设置分割窗口
	 */
	public static native boolean SetSplitWindowRect(long loginHandle, SDK_IN_SPLIT_SET_RECT pInParam, SDK_OUT_SPLIT_SET_RECT pOutParam, int nWaitTime);


	/* *****************************
	* 手机推送
	 ********************************/
	public static native boolean SetMobilePushNotifyCfg(long handle, NET_MOBILE_PUSH_NOTIFY_CFG stParam, Integer nIsSuccess, Integer nLen, int waitTime);
	/**
	 * Shares the boxed Integer nIsSuccess and nLen outputs with SetMobilePushNotifyCfg; both are
	 * Integer objects rather than ints.
	 */
	public static native boolean SetMobilePushNotify(long handle, NET_MOBILE_PUSH_NOTIFY stParam, Integer nIsSuccess, Integer nLen, int waitTime);
	/**
	 * Deletes a push notification and reports through NET_OUT_DELETECFG, the same out class used
	 * by the other delete calls in this group.
	 */
	public static native boolean DelMobilePushNotify(long handle, NET_MOBILE_PUSH_NOTIFY_DEL stParam, NET_OUT_DELETECFG outParam, int waitTime);
	/**
	 * Deletes a push notification config, with the same shape as DelMobilePushNotify.
	 */
	public static native boolean DelMobilePushNotifyCfg(long handle, NET_MOBILE_PUSH_NOTIFY_CFG_DEL stParam, NET_OUT_DELETECFG outParam, int waitTime);
	
	/**
	 * Takes the same NET_MOBILE_PUSH_NOTIFY_CFG as SetMobilePushNotifyCfg, but for subscriptions.
	 */
	public static native boolean SetMobileSubscribeCfg(long handle, NET_MOBILE_PUSH_NOTIFY_CFG stParam, Integer nIsSuccess, Integer nLen, int waitTime);
	/**
	 * Reads a subscription config into the caller's struct; the only count returned is the boxed
	 * nRetLen.
	 */
	public static native boolean GetMobileSubscribeCfg(long handle, NET_MOBILE_PUSH_NOTIFY_CFG stParam, Integer nRetLen, int waitTime);
	/**
	 * Sets a subscription, with the same boxed success and length outputs as SetMobilePushNotify.
	 */
	public static native boolean SetMobileSubscribe(long handle, NET_MOBILE_PUSH_NOTIFY stParam, Integer nIsSuccess, Integer nLen, int waitTime);
	/**
	 * Deletes a subscription, reporting through NET_OUT_DELETECFG.
	 */
	public static native boolean DelMobileSubscribe(long handle, NET_MOBILE_PUSH_NOTIFY_DEL stParam, NET_OUT_DELETECFG outParam, int waitTime);
	/**
	 * Deletes a subscription config, reporting through NET_OUT_DELETECFG.
	 */
	public static native boolean DelMobileSubscribeCfg(long handle, NET_MOBILE_PUSH_NOTIFY_CFG_DEL stParam, NET_OUT_DELETECFG outParam, int waitTime);
	
	/**
	 * Reads all subscription configs into one struct; the parameter named iszCommand is a struct,
	 * not a String.
	 */
	public static native boolean GetMobileSubscribeAllCfg(long handle, NET_MOBILE_SUBSCRIBE_ALL_CFG_INFO iszCommand, Integer nRetLen, int wTime);

	/**
	 * Starts reverse mirroring and returns boolean, not a handle. StopReverseScreenMirroring takes
	 * the login value and its own in object.
	 */
	public static native boolean StartReverseScreenMirroring(long handle, NET_IN_START_REVERSE_SCREEN_MIRRORIN_INFO pInParam, NET_OUT_START_REVERSE_SCREEN_MIRRORIN_INFO pOutParam, int nWaitTime);
	/**
	 * Stops reverse mirroring; the session it ends can be described only in the in object.
	 */
	public static native boolean StopReverseScreenMirroring(long handle, NET_IN_STOP_REVERSE_SCREEN_MIRRORIN_INFO pInParam, NET_OUT_STOP_REVERSE_SCREEN_MIRRORIN_INFO pOutParam, int nWaitTime);
	/**
	 * Forward mirroring start, with the same boolean-only shape as the reverse variant.
	 */
	public static native boolean StartScreenMirroring(long handle, NET_IN_START_SCREEN_MIRRORIN_INFO pInParam, NET_OUT_START_SCREEN_MIRRORIN_INFO pOutParam, int nWaitTime);
	/**
	 * Forward mirroring stop, matching StartScreenMirroring.
	 */
	public static native boolean StopScreenMirroring(long handle, NET_IN_STOP_SCREEN_MIRRORIN_INFO pInParam, NET_OUT_STOP_SCREEN_MIRRORIN_INFO pOutParam, int nWaitTime);
	
	/**
	 * Standard query for matrix card info.
	 */
	public static native boolean GetMatrixCardsInfo(long loginHandle, NET_IN_GET_MATRIX_CARDS_INFO pInParam, NET_OUT_GET_MATRIX_CARDS_INFO pOutParam, int nWaitTime);
	/**
	 * Power control uses the SDK_ struct family rather than NET_.
	 */
	public static native boolean PowerControl(long loginHandle, SDK_IN_WM_POWER_CTRL pInParam, SDK_OUT_WM_POWER_CTRL pOutParam, int nWaitTime);
	/**
	 * Standard query for video output info.
	 */
	public static native boolean GetVideoOutInfo(long loginHandle, NET_IN_VIDEO_OUTPUT_MANAGER_GET_VIDEO_OUT_INFO pInParam, NET_OUT_VIDEO_OUTPUT_MANAGER_GET_VIDEO_OUT_INFO pOutParam, int nWaitTime);
	/**
	 * Takes raw byte arrays for the API type and input buffer, plus a boxed Integer for the
	 * result. Any string in those arrays has to be encoded by the caller.
	 */
	public static native boolean GetVideoInAnalyse(long loginHandle, byte[] szApiType, int snapNum, int nCamType, byte[] szInBuf, Integer outParam, int nWaitTime);
	
	/**
	* 切换ip
	 */
	public static native boolean SetLocalIPv6(int emIPv6Type);
	
	/**
	 * Standard query for LLDP neighbour info.
	 */
	public static native boolean GetLLDPNeighborsInfo(long loginHandle, NET_IN_GET_LLDP_NEIGHBORS_INFO pInParam, NET_OUT_GET_LLDP_NEIGHBORS_INFO pOutParam, int nWaitTime);
	/**
	 * Standard query for alarm output state.
	 */
	public static native boolean GetAlarmOutState(long loginHandle, NET_IN_GET_ALARM_OUT_STATE pInParam, NET_OUT_GET_ALARM_OUT_STATE pOutParam, int nWaitTime);

	/**
	 * Standard query for SCADA device status; unlike the SCADA find calls it needs no find handle.
	 */
	public static native boolean GetSCADADeviceStatus(long loginHandle, NET_IN_GET_SCADA_STATUS pInParam, NET_OUT_GET_SCADA_STATUS pOutParam, int nWaitTime);
	
	/**
	 * Polls remote upgrade state; it pairs with StartRemoteUpgrade further down.
	 */
	public static native boolean GetRemoteUpgradeState(long loginHandle, NET_IN_GET_REMOTEUPGRADE_STATE pInParam, NET_OUT_GET_REMOTEUPGRADE_STATE pOutParam, int nWaitTime);
	
	/**
	 * Standard query for I-frame data from stored video.
	 */
	public static native boolean GetIFrameDataFromStorageVideo(long loginHandle, NET_IN_GET_I_FRAME_DATA_FROM_STORAGE_VIDEO pInParam, NET_OUT_GET_I_FRAME_DATA_FROM_STORAGE_VIDEO pOutParam, int nWaitTime);
	/**
	 * Standard query for com-port device channel info.
	 */
	public static native boolean GetComPortDeviceChannelInfo(long loginHandle, NET_IN_GET_COM_PORT_DEVICE_CHANNEL_INFO pInParam, NET_OUT_GET_COM_PORT_DEVICE_CHANNEL_INFO pOutParam, int nWaitTime);
	
	/**
	 * Takes one USER_MANAGE_INFO_EX that receives the result, with no separate in object.
	 */
	public static native boolean QueryUserInfoEx(long loginHandle, USER_MANAGE_INFO_EX stuManageInfoEx, int waitTime);

	/**
	 * Gets a token for face recognition appends; the token arrives in the out struct.
	 */
	public static native boolean GetFaceRecognitionAppendToken(long loginHandle, NET_IN_GET_FACE_RECOGNITION_APPEND_TOKEN pInParam, NET_OUT_GET_FACE_RECOGNITION_APPEND_TOKEN pOutParam, int nWaitTime);
	
	/**
	 * Standard request shape for WLAN configuration.
	 */
	public static native boolean SetWlanConfigInfo(long loginHandle, NET_IN_WLAN_CONFIG_INFO pInParam, NET_OUT_WLAN_CONFIG_INFO pOutParam, int nWaitTime);

	/**
	* //获取WiFi列表
	 */
	public static native boolean GetDevWifiListInfo( NET_IN_GET_DEV_WIFI_LIST pInBuf,  NET_OUT_GET_DEV_WIFI_LIST pOutBuf, int waitTime );

	/**
	* //配置WiFi
	 */
	public static native boolean SetDevWifiInfo( NET_IN_SET_DEV_WIFI pInBuf,  NET_OUT_SET_DEV_WIFI pOutBuf, int waitTime );
	
	/**
	* //状态上报
	 */
	public static native boolean GetSelfCheckInfo(long loginHandle, NET_IN_GET_SELTCHECK_INFO pInParam, NET_SELFCHECK_INFO pOutParam, int nWaitTime);
	
	/**
	* 操作ECS模块
	 */
	public static native boolean ThingsServiceOperate(long loginHandle, int emOperateType, Object pInParam, Object pOutParam, int waitTime);
	
	/**
	* //API获取厂商信息
	 */
	public static native boolean GetVendor(long loginHandle, NET_IN_GET_VENDOR_INFO pInParam, NET_OUT_GET_VENDOR_INFO pOutParam, int nWaitTime);
	
	/**
	* //透传接口模块
	 */
	public static native boolean RPC_NetApp(long loginHandle, int emOperateType, Object pInParam, Object pOutParam, int waitTime);
	
	/**
	* //API获取权限码
	 */
	public static native boolean GetVK(long loginHandle, NET_IN_GET_VKINFO pInParam, NET_OUT_GET_VKINFO pOutParam, int nWaitTime);
	
	/**
	* //API更新权限码
	 */
	public static native boolean UpdateVK(long loginHandle, NET_IN_UPDATE_VKINFO pInParam, NET_OUT_UPDATE_VKINFO pOutParam, int nWaitTime);
	
	/**
	* //分页获取日期方法
	 */
	public static native boolean QueryRecordFileEx(long loginHandle, NET_IN_QUERY_RECORD_FILE_EX pInParam, NET_OUT_QUERY_RECORD_FILE_EX pOutParam, int nWaitTime);

	/**
	 * Returns a long from an attach. DetachStatusRTMPManager below takes the login value and
	 * in/out objects instead of that long.
	 */
	public static native long AttachStatusRTMPManager(long loginHandle, NET_IN_RTMP_MANAGER_ATTACH_STATUS pInParam, NET_OUT_RTMP_MANAGER_ATTACH_STATUS pOutParam, int nWaitTime);

	/**
	 * Detach that returns a long rather than a boolean and takes no wait time.
	 */
	public static native long DetachStatusRTMPManager(long loginHandle, NET_IN_RTMP_MANAGER_DETACH_STATUS pInParam, NET_OUT_RTMP_MANAGER_DETACH_STATUS pOutParam);
	
	/**
	 * Set side of the PIR alarm pair; GetPirAlarmParam below reads it back.
	 */
	public static native boolean SetPirAlarmParam(long loginHandle, NET_IN_SET_PIR_ALARM_PARAM pInParam, NET_OUT_SET_PIR_ALARM_PARAM pOutParam, int nWaitTime);
	
	/**
	 * Get side of the PIR alarm pair.
	 */
	public static native boolean GetPirAlarmParam(long loginHandle, NET_IN_GET_PIR_ALARM_PARAM pInParam, NET_OUT_GET_PIR_ALARM_PARAM pOutParam, int nWaitTime);

	/**
	 * Standard request shape for heat maps.
	 */
	public static native boolean GetHeatMapsDirectly(long loginHandle, NET_IN_GET_HEATMAPS_INFO pInParam, NET_OUT_GET_HEATMAPS_INFO pOutParam, int nWaitTime);

	/**
	 * Standard request shape for relative lens focus adjustment.
	 */
	public static native boolean AdjustRelativeLensFocus(long loginHandle, NET_IN_ADJUSTRELATIVELENSFOCUS pInParam, NET_OUT_ADJUSTRELATIVELENSFOCUS pOutParam, int nWaitTime);

	/**
	* 首次获取权限密码
	 */
	public static native boolean InitPwdAgentAccount(long loginHandle, NET_IN_INIT_PWD_AGENT_ACCOUNT_INFO pInParam, NET_OUT_INIT_PWD_AGENT_ACCOUNT_INFO pOutParam, int nWaitTime);

	/**
	* 查询初始化进展
	 */
	public static native boolean PwdAgentGetInitProgress(long loginHandle, NET_IN_GET_INIT_PROGRESS_INFO pInParam, NET_OUT_GET_INIT_PROGRESS_INFO pOutParam, int nWaitTime);

	/**
	* 上传车辆信息
	 */
	public static native boolean AddMission(long loginHandle, NET_IN_ADD_MISSION pInParam, NET_OUT_ADD_MISSION pOutParam, int nWaitTime);

	/**
	 * Removes several hand-print records at once; the list travels in the in struct.
	 */
	public static native boolean RemoveMultiAccessHandPrint(long loginHandle, NET_IN_REMOVE_MULTI_ACCESS_HAND_PRINT pInParam, NET_OUT_REMOVE_MULTI_ACCESS_HAND_PRINT pOutParam, int nWaitTime);

	/**
	 * Takes the login value and no wait time. The long from StartFindAccessFingerprint goes only
	 * to StopFindAccessFingerprint.
	 */
	public static native boolean DoFindAccessFingerprint(long loginHandle, NET_IN_FINGERPRINT_DO_FIND_INFO input, NET_OUT_FINGERPRINT_DO_FIND_INFO outParam);
	
	/**
	 * Returns the search long and, like DoFindAccessFingerprint, takes no wait time.
	 */
	public static native long StartFindAccessFingerprint(long loginHandle, NET_IN_FINGERPRINT_START_FIND_INFO inParam, NET_OUT_FINGERPRINT_START_FIND_INFO outParam);
	
	/**
	 * Takes the long from StartFindAccessFingerprint; the parameter is spelled findHnadle.
	 */
	public static native boolean StopFindAccessFingerprint(long findHnadle);

	/**
	 * Lists hand prints through the standard shape; insert and update calls use matching structs.
	 */
	public static native boolean ListAccessHandPrint(long loginHandle, NET_IN_LIST_ACCESS_HAND_PRINT pInParam, NET_OUT_LIST_ACCESS_HAND_PRINT pOutParam, int nWaitTime);	

	/**
	 * Inserts several hand-print records at once through the in struct.
	 */
	public static native boolean InsertMultiAccessHandPrint(long loginHandle, NET_IN_INSERT_MULTI_ACCESS_HAND_PRINT pInParam, NET_OUT_INSERT_MULTI_ACCESS_HAND_PRINT pOutParam, int nWaitTime);

	/**
	 * Standard request shape for record backup and restore tasks.
	 */
	public static native boolean FindRecordBackupRestoreTaskInfos(long loginHandle, NET_IN_FIND_REC_BAK_RST_TASK pInParam, NET_OUT_FIND_REC_BAK_RST_TASK pOutParam, int nWaitTime);
	
	/**
	 * Standard request shape for object media file search.
	 */
	public static native boolean FindObjectMediaFindFile(long loginHandle, NET_IN_FIND_OBJECT_MEDIA_FIND_FILE pInParam, NET_OUT_FIND_OBJECT_MEDIA_FIND_FILE pOutParam, int nWaitTime);

	/* ************************
	*	对象型媒体查询
	 ************************** */
	public static native long StartFindObjectMediaFind(long loginHandle, NET_IN_START_FIND_OBJECT_MEDIA_FIND stFindParam, NET_OUT_START_FIND_OBJECT_MEDIA_FIND stOutParam, int nWaitTime);

	/* ************************
	*	对象型媒体事件查询
	 ************************** */
	public static native boolean FindObjectMediaFindEvent(long loginHandle, NET_IN_FIND_OBJECT_MEDIA_FIND_EVENT stFindParam, NET_OUT_FIND_OBJECT_MEDIA_FIND_EVENT stOutParam, int nWaitTime);

	/* ************************
	*	关闭对象型媒体查询
	 ************************** */
	public static native boolean StopFindObjectMediaFind(long loginHandle, NET_IN_STOP_FIND_OBJECT_MEDIA_FIND stFindParam, NET_OUT_STOP_FIND_OBJECT_MEDIA_FIND stOutParam, int nWaitTime);

	/**
	 * Creates a group in the vehicle register database; ModifyGroupForVehicleRegisterDB and
	 * DeleteGroupFromVehicleRegisterDB share the same shape.
	 */
	public static native boolean CreateGroupForVehicleRegisterDB(long loginHandle, NET_IN_CREATE_GROUP_FOR_VEHICLE_REG_DB pInParam, NET_OUT_CREATE_GROUP_FOR_VEHICLE_REG_DB pOutParam, int nWaitTime);
	/**
	 * Deletes a group from the vehicle register database.
	 */
	public static native boolean DeleteGroupFromVehicleRegisterDB(long loginHandle, NET_IN_DELETE_GROUP_FROM_VEHICLE_REG_DB pInParam, NET_OUT_DELETE_GROUP_FROM_VEHICLE_REG_DB pOutParam, int nWaitTime);
	/**
	 * Deletes vehicles from the vehicle register database.
	 */
	public static native boolean DeleteVehicleFromVehicleRegisterDB(long loginHandle, NET_IN_DELETE_VEHICLE_FROM_VEHICLE_REG_DB pInParam, NET_OUT_DELETE_VEHICLE_FROM_VEHICLE_REG_DB pOutParam, int nWaitTime);
	/**
	 * Appends several vehicles in one call through the in struct.
	 */
	public static native boolean MultiAppendToVehicleRegisterDB(long loginHandle, NET_IN_MULTI_APPEND_TO_VEHICLE_REG_DB pInParam, NET_OUT_MULTI_APPEND_TO_VEHICLE_REG_DB pOutParam, int nWaitTime);
	
	/**
	 * Starts a multi-target face search and returns boolean, so no search long comes back from the
	 * return value.
	 */
	public static native boolean StartMultiFindFaceRecognition(long loginHandle, NET_IN_STARTMULTIFIND_FACERECONGNITION pInParam, NET_OUT_STARTMULTIFIND_FACERECONGNITION pOutParam, int nWaitTime);
	/**
	 * Returns a long from an attach, but DetachFaceFindState below takes the login value rather
	 * than that long.
	 */
	public static native long AttachFaceFindState(long loginHandle, NET_IN_FACE_FIND_STATE pInParam, NET_OUT_FACE_FIND_STATE pOutParam, int nWaitTime);
	/**
	 * Takes the login value; see AttachFaceFindState.
	 */
	public static native boolean DetachFaceFindState(long loginHandle);

	/**
	 * Adds a tour point; RemoveTourPoint below uses the same shape.
	 */
	public static native boolean AddTourPoint(long loginHandle, NET_IN_ADD_TOUR_POINT pInParam, NET_OUT_ADD_TOUR_POINT pOutParam, int nWaitTime);

	/**
	 * Removes a tour point through the in struct.
	 */
	public static native boolean RemoveTourPoint(long loginHandle, NET_IN_REMOVE_TOUR_POINT_INFO pInParam, NET_OUT_REMOVE_TOUR_POINT_INFO pOutParam, int nWaitTime);

	/**
	 * All three SMD find calls return boolean and take only the login value. No find handle is
	 * passed between them, so any search state travels in the in and out objects.
	 */
	public static native boolean DoFindSMDData(long loginHandle, NET_IN_DO_FIND_SMD_DATA pInParam, NET_OUT_DO_FIND_SMD_DATA pOutParam, int nWaitTime);
	/**
	 * Starts an SMD search; see DoFindSMDData.
	 */
	public static native boolean StartFindSMDData(long loginHandle, NET_IN_START_FIND_SMD_DATA pInParam, NET_OUT_START_FIND_SMD_DATA pOutParam, int nWaitTime);
	/**
	 * Ends an SMD search; see DoFindSMDData.
	 */
	public static native boolean StopFindSMDData(long loginHandle, NET_IN_STOP_FIND_SMD_DATA pInParam, NET_OUT_STOP_FIND_SMD_DATA pOutParam, int nWaitTime);

	/**
	 * A global setting with only one in struct, no login value, no output and no wait time.
	 */
	public static native boolean SetInternalControlParam(NET_INTERNAL_CONTROL_PARAM pInParam);

	/**
	 * Returns a long for the download session; the data type and target travel in the in struct.
	 */
	public static native long DownloadByDataType(long loginHandle, NET_IN_DOWNLOAD_BY_DATA_TYPE pInParam, NET_OUT_DOWNLOAD_BY_DATA_TYPE pOutParam, int nWaitTime);
	/**
	 * Returns a long, but DetachMonitorWallScene below takes the login value rather than that
	 * long.
	 */
	public static native long AttachMonitorWallScene(long loginHandle, NET_IN_ATTACH_MONITOR_WALL_SCENE pInParam, NET_OUT_ATTACH_MONITOR_WALL_SCENE pOutParam, int nWaitTime);
	/**
	 * Takes the login value; see AttachMonitorWallScene.
	 */
	public static native boolean DetachMonitorWallScene(long loginHandle);

	/**
	 * type chooses the split operation, and the in and out Objects must match it at run time.
	 */
	public static native boolean OperateSplit(long loginHandle, int type, Object pInParam, Object pOutParam, int nWaitTime);
	
	/**
	 * Lists monitor wall collections; save, load and rename below take the same shape.
	 */
	public static native boolean GetMonitorWallCollections(long loginHandle, SDK_IN_WM_GET_COLLECTIONS pInParam, SDK_OUT_WM_GET_COLLECTIONS pOutParam, int nWaitTime);
	/**
	 * Saves a monitor wall collection through SDK_ structs.
	 */
	public static native boolean SaveMonitorWallCollection(long loginHandle, SDK_IN_WM_SAVE_COLLECTION pInParam, SDK_OUT_WM_SAVE_COLLECTION pOutParam, int nWaitTime);
	/**
	 * Loads a monitor wall collection through SDK_ structs.
	 */
	public static native boolean LoadMonitorWallCollection(long loginHandle, SDK_IN_WM_LOAD_COLLECTION pInParam, SDK_OUT_WM_LOAD_COLLECTION pOutParam, int nWaitTime);
	/**
	 * Renames a monitor wall collection through SDK_ structs.
	 */
	public static native boolean RenameMonitorWallCollection(long loginHandle, SDK_IN_WM_RENAME_COLLECTION pInParam, SDK_OUT_WM_RENAME_COLLECTION pOutParam, int nWaitTime);

	/**
	 * Get side of the monitor wall scene pair; MonitorWallSetScene below matches it.
	 */
	public static native boolean MonitorWallGetScene(long loginHandle, SDK_IN_MONITORWALL_GET_SCENE pInParam, SDK_OUT_MONITORWALL_GET_SCENE pOutParam, int nWaitTime);
	/**
	 * Set side of the monitor wall scene pair.
	 */
	public static native boolean MonitorWallSetScene(long loginHandle, SDK_IN_MONITORWALL_SET_SCENE pInParam, SDK_OUT_MONITORWALL_SET_SCENE pOutParam, int nWaitTime);
	
	/**
	 * Takes coordinates as doubles and a long param alongside int cmd, scope and time. Several
	 * adjacent int arguments mean a swapped order still compiles.
	 */
	public static native boolean FocusControl(long loginHandle, int cmd, long param, double x, double y, int scope, int time);
	
	
	/**
	 * Adds a route; DelRouteInfo and ModRouteInfo share the same shape.
	 */
	public static native boolean AddRouteInfo(long loginHandle, NET_IN_ADD_ROUTE_INFO pInParam, NET_OUT_ADD_ROUTE_INFO pOutParam, int nWaitTime);
	/**
	 * Deletes a route through the in struct.
	 */
	public static native boolean DelRouteInfo(long loginHandle, NET_IN_DEL_ROUTE_INFO pInParam, NET_OUT_DEL_ROUTE_INFO pOutParam, int nWaitTime);
	/**
	 * Modifies a route through the in struct.
	 */
	public static native boolean ModRouteInfo(long loginHandle, NET_IN_MOD_ROUTE_INFO pInParam, NET_OUT_MOD_ROUTE_INFO pOutParam, int nWaitTime);
	/**
	 * Returns a long, yet DoFindRoute and StopFindRoute below both take the login value, so that
	 * long is not passed to either of them.
	 */
	public static native long StartFindRoute(long loginHandle, NET_IN_START_FIND_ROUTE pInParam, NET_OUT_START_FIND_ROUTE pOutParam, int nWaitTime);
	/**
	 * Continues a route search by login value; see StartFindRoute.
	 */
	public static native boolean DoFindRoute(long loginHandle, NET_IN_DO_FIND_ROUTE pInParam, NET_OUT_DO_FIND_ROUTE pOutParam, int nWaitTime);
	/**
	 * Ends a route search by login value alone, with no wait time.
	 */
	public static native boolean StopFindRoute(long loginHandle);
	
	/**
	 * Reads IP speaker capabilities; the bind-channel get/set pair follows.
	 */
	public static native boolean IpSpeakerGetCaps(long loginHandle, NET_IN_IPSPEAKER_GET_CAPS pInParam, NET_OUT_IPSPEAKER_GET_CAPS pOutParam, int nWaitTime);
	/**
	 * Get side of the IP speaker bind-channel pair.
	 */
	public static native boolean IpSpeakerGetBindChannelsInfo(long loginHandle, NET_IN_IPSPEAKER_GET_BIND_CHANNELS_INFO pInParam, NET_OUT_IPSPEAKER_GET_BIND_CHANNELS_INFO pOutParam, int nWaitTime);
	/**
	 * Set side of the IP speaker bind-channel pair.
	 */
	public static native boolean IpSpeakerSetBindChannelsInfo(long loginHandle, NET_IN_IPSPEAKER_SET_BIND_CHANNELS_INFO pInParam, NET_OUT_IPSPEAKER_SET_BIND_CHANNELS_INFO pOutParam, int nWaitTime);

	/**
	 * Puts a face recognition disposition; FaceRecognitionDelDisposition below removes one.
	 */
	public static native boolean FaceRecognitionPutDisposition(long loginHandle, NET_IN_FACE_RECOGNITION_PUT_DISPOSITION_INFO pInParam, NET_OUT_FACE_RECOGNITION_PUT_DISPOSITION_INFO pOutParam, int nWaitTime);
	/**
	 * Deletes a face recognition disposition.
	 */
	public static native boolean FaceRecognitionDelDisposition(long loginHandle, NET_IN_FACE_RECOGNITION_DEL_DISPOSITION_INFO pInParam, NET_OUT_FACE_RECOGNITION_DEL_DISPOSITION_INFO pOutParam, int nWaitTime);
	
	/**
	 * Standard request shape for face-based door opening.
	 */
	public static native boolean FaceOpenDoor(long loginHandle, NET_IN_FACE_OPEN_DOOR pInParam, NET_OUT_FACE_OPEN_DOOR pOutParam, int nWaitTime);
	
	/**
	 * Adds organization nodes; delete, get and set below share the SDK_ shape.
	 */
	public static native boolean OrganizationAddNodes(long loginHandle, SDK_IN_ORGANIZATION_ADD_NODES pInParam, SDK_OUT_ORGANIZATION_ADD_NODES pOutParam, int nWaitTime);
	/**
	 * Deletes organization nodes.
	 */
	public static native boolean OrganizationDeleteNodes(long loginHandle, SDK_IN_ORGANIZATION_DELETE_NODES pInParam, SDK_OUT_ORGANIZATION_DELETE_NODES pOutParam, int nWaitTime);
	/**
	 * Reads organization nodes.
	 */
	public static native boolean OrganizationGetNodes(long loginHandle, SDK_IN_ORGANIZATION_GET_NODES pInParam, SDK_OUT_ORGANIZATION_GET_NODES pOutParam, int nWaitTime);
	/**
	 * Sets one organization node.
	 */
	public static native boolean OrganizationSetNode(long loginHandle, SDK_IN_ORGANIZATION_SET_NODE pInParam, SDK_OUT_ORGANIZATION_SET_NODE pOutParam, int nWaitTime);
	
	/**
	 * Synchronous piece download: it returns boolean, not a session long.
	 */
	public static native boolean DownloadPieceFile(long loginHandle, NET_IN_DOWNLOAD_PIECE_FILE pInParam, NET_OUT_DOWNLOAD_PIECE_FILE pOutParam, int nWaitTime);
	
	/**
	* 访客订阅
	 */
 	public static native long AttachVideoAnalyseTrackProc(long loginHandle, NET_IN_ATTACH_VIDEO_ANALYSE_TRACK_PROC stParam, NET_OUT_ATTACH_VIDEO_ANALYSE_TRACK_PROC stOutParam, int wait);
	
	/**
	 * Returns a long that DetachCrowdDistriMap takes as lAttachHandle.
	 */
	public static native long AttachCrowdDistriMap(long loginHandle, NET_IN_ATTACH_CROWDDISTRI_MAP_INFO pInParam, NET_OUT_ATTACH_CROWDDISTRI_MAP_INFO pOutParam, int nWaitTime);

	/**
	 * Reads a crowd distribution summary without needing the attach long.
	 */
	public static native boolean GetSummaryCrowdDistriMap(long loginHandle, NET_IN_GETSUMMARY_CROWDDISTRI_MAP_INFO pInParam, NET_OUT_GETSUMMARY_CROWDDISTRI_MAP_INFO pOutParam, int nWaitTime);

	/**
	 * Standard capability query for crowd distribution maps.
	 */
	public static native boolean GetCrowdDistriMapCaps(long loginHandle, NET_IN_GET_CROWD_DISTRIMAP_CAPS_INFO pInParam, NET_OUT_GET_CROWD_DISTRIMAP_CAPS_INFO pOutParam, int nWaitTime);

	/**
	 * Argument order differs from most calls here: waitTime comes second, before two untyped
	 * Objects, and arrayLen is last. Swapping the two int arguments still compiles.
	 */
	public static native boolean GetAlarmRegionInfo(long loginHandle, int waitTime, Object pDetect, Object pMulti, int arrayLen);
	/**
	 * Takes no wait time; _num and copyLen are both ints around the two untyped Objects, so their
	 * order is not checked by the compiler.
	 */
	public static native boolean SetAlarmRegionInfo(long loginHandle, int _num,  Object pDetect, Object pMulti, int copyLen);
	
	/**
	 * Adds an ONVIF user; password change and list calls follow.
	 */
	public static native boolean AddOnvifUser(long loginHandle, NET_IN_ADD_ONVIF_USER_INFO pInParam, NET_OUT_ADD_ONVIF_USER_INFO pOutParam, int nWaitTime);
 
	/**
	 * Changes an ONVIF user password.
	 */
	public static native boolean ModifyOnvifUserPassword(long loginHandle, NET_IN_MODIFYONVIF_PASSWORD_INFO pInParam, NET_OUT_MODIFYONVIF_PASSWORD_INFO pOutParam, int nWaitTime);
 
	/**
	 * Reads all ONVIF user info.
	 */
	public static native boolean GetOnvifUserInfoAll(long loginHandle, NET_IN_GETONVIF_USERINFO_ALL_INFO pInParam, NET_OUT_GETONVIF_USERINFO_ALL_INFO pOutParam, int nWaitTime);
	
	/**
	 * emType and the szId String together select what is queried; the time lands in the caller's
	 * NET_FURTHEST_RECORD_TIME.
	 */
	public static native boolean QueryFurthestRecordTime(long loginHandle, int emType, String szId, NET_FURTHEST_RECORD_TIME stTime, int waitTime);
	
	/**
	 * Typed face recognition group operation; the operation kind travels in the in struct.
	 */
	public static native boolean OperateFaceRecognitionGroup(long lLoginID, NET_IN_OPERATE_FACERECONGNITION_GROUP pInParam, NET_OUT_OPERATE_FACERECONGNITION_GROUP pOutParam, int nWaitTime);
	
	/**
	 * Returns an int rather than a boolean and takes no wait time. The search it continues is
	 * identified through the login value and the in struct.
	 */
	public static native int DoFindNumberStat(long lLoginID, NET_IN_DOFINDNUMBERSTAT pInParam, NET_OUT_DOFINDNUMBERSTAT pOutParam);

	/**
	 * Returns a long, but StopFindNumberStat below takes the login value instead of that long.
	 */
	public static native long StartFindNumberStat(long lLoginID, NET_IN_FINDNUMBERSTAT pInParam, NET_OUT_FINDNUMBERSTAT pOutParam);
	
	/**
	 * Takes the login value; see StartFindNumberStat.
	 */
	public static native boolean StopFindNumberStat(long lLoginID);

	/**
	 * dwCommand selects the configuration, and pCmdParam, pParamOut and pExtend are all untyped.
	 * The wait time sits between the in and out Objects; GetConfig has a similar, shorter shape.
	 */
	public static native boolean SetConfig(long lLoginID, int dwCommand, int nChannelID, Object pCmdParam, int nWaitTime, Object pParamOut, Object pExtend);
	
	/**
	 * Uploads a display cast file; progress is then polled with GetDisplayCastFileProgress.
	 */
	public static native boolean UploadDisplayCastFile(long lLoginID, NET_IN_UPLOAD_DISPLAY_CAST_FILE_INFO pInParam, NET_OUT_UPLOAD_DISPLAY_CAST_FILE_INFO pOutParam, int nWaitTime);
	/**
	 * Polls upload progress for a display cast file.
	 */
	public static native boolean GetDisplayCastFileProgress(long lLoginID, NET_IN_GET_DISPLAY_CASTFILE_PROGRESS_INFO pInParam, NET_OUT_GET_DISPLAY_CASTFILE_PROGRESS_INFO pOutParam, int nWaitTime);
	/**
	 * Cancels a display cast file transfer with no wait time.
	 */
	public static native boolean CancelDisplayCastFile(long lLoginID, NET_IN_CANCEL_DISPLAY_CASTFILE_INFO pInParam, NET_OUT_CANCEL_DISPLAY_CASTFILE_INFO pOutParam);
	
	/**
	 * Returns a long, but DetachDisplayCastDevState below takes the login value.
	 */
	public static native long AttachDisplayCastDevState(long lLoginID, NET_IN_ATTACH_DISPLAY_CAST_DEV_STATE pInParam, NET_OUT_ATTACH_DISPLAY_CAST_DEV_STATE pOutParam, int nWaitTime);
	/**
	 * Takes the login value; see AttachDisplayCastDevState.
	 */
	public static native boolean DetachDisplayCastDevState(long loginHandle);

	/**
	 * No login value. szErrorMsg is a caller-allocated byte array, so its length bounds any
	 * message written back, and decoding it is up to the caller.
	 */
	public static native boolean CheckAuthCode(NET_IN_CHECK_AUTHCODE pInParam, NET_OUT_CHECK_AUTHCODE pOutParam, int nWaitTime, byte[] szErrorMsg);
	/**
	 * Returns a long, but DetachGyro takes the login value.
	 */
	public static native long AttachGyro(long lLoginID, NET_IN_ATTACH_GYRO pInParam, NET_OUT_ATTACH_GYRO pOutParam, int dwWaitTime);
	/**
	 * Takes the login value; see AttachGyro.
	 */
	public static native boolean DetachGyro(long loginHandle);
	/**
	 * Returns a long; StopRemoteUpgrade takes the login value, and GetRemoteUpgradeState polls
	 * progress.
	 */
	public static native long StartRemoteUpgrade(long lLoginID, NET_IN_START_REMOTE_UPGRADE_INFO pInParam, NET_OUT_START_REMOTE_UPGRADE_INFO pOutParam, int dwWaitTime);
	/**
	 * Takes the login value rather than the long from StartRemoteUpgrade.
	 */
	public static native boolean StopRemoteUpgrade(long lLoginID);
	/**
	 * Returns a long, but StopRemoteUploadFile takes the login value; RemotePreUploadFile and
	 * SendFtpUploadServerInfo are separate synchronous steps.
	 */
	public static native long StartRemoteUploadFile(long loginHandle, NET_IN_REMOTE_UPLOAD_FILE pInParam, NET_OUT_REMOTE_UPLOAD_FILE pOutParam, int waitTime);
	/**
	 * Synchronous pre-upload step with the standard shape.
	 */
	public static native boolean RemotePreUploadFile(long loginHandle, NET_IN_REMOTE_PREUPLOAD_FILE pInParam, NET_OUT_REMOTE_PREUPLOAD_FILE pOutParam, int waitTime);
	/**
	 * Sends FTP upload server info with the standard shape.
	 */
	public static native boolean SendFtpUploadServerInfo(long loginHandle, NET_IN_SEND_FTP_UPLOAD_SERVER_INFO pInParam, NET_OUT_SEND_FTP_UPLOAD_SERVER_INFO pOutParam, int waitTime);
	/**
	 * Takes the login value; see StartRemoteUploadFile.
	 */
	public static native boolean StopRemoteUploadFile(long loginHandle);
	/**
	 * Returns a long, but StopRemoteCollectToFile takes the login value.
	 */
	public static native long StartRemoteCollectToFile(long lLoginID, NET_IN_START_REMOTE_COLLECT_TO_FILE pInParam, NET_OUT_START_REMOTE_COLLECT_TO_FILE pOutParam, int dwWaitTime);
	/**
	 * Takes the login value; see StartRemoteCollectToFile.
	 */
	public static native boolean StopRemoteCollectToFile(long lLoginID);
	/**
	 * Local file conversion with no login value: it reads srcFileName, writes dstFileName, and
	 * module is a plain int selector.
	 */
	public static native boolean ConvertStreamFile(String srcFileName, String dstFileName, int module);

	/**
	 * Standard request shape for an event-triggered snapshot.
	 */
	public static native boolean SnapPictureByEvent(long loginHandle, NET_IN_SNAP_BY_EVENT pInParam, NET_OUT_SNAP_BY_EVENT pOutParam, int nWaitTime);

	/**
	 * Adds a device by summary; despite the name it takes a wait time and returns boolean.
	 */
	public static native boolean AsyncAddDeviceBySummary(long loginHandle, NET_IN_ASYNC_ADD_DEVICE_BY_SUMMARY pInParam, NET_OUT_ASYNC_ADD_DEVICE_BY_SUMMARY pOutParam, int nWaitTime);

	/**
	 * emProtocolVersion is a plain int placed before the structs, and there is no wait time.
	 */
	public static native boolean TrafficSnapByNetwork(long loginHandle, int emProtocolVersion, NET_IN_SNAPSHOT pInBuf, NET_OUT_SNAPSHOT pOutBuf);

	/**
	 * Returns a long, but DetachVideoStatSummary takes the login value.
	 */
	public static native long AttachVideoStatSummary(long loginHandle, NET_IN_ATTACH_VIDEOSTAT_SUM pInParam, NET_OUT_ATTACH_VIDEOSTAT_SUM pOutParam, int nWaitTime);
	/**
	 * Takes the login value; see AttachVideoStatSummary.
	 */
	public static native boolean DetachVideoStatSummary(long loginHandle);

	/**
	 * Standard request shape for refusing a low-power device's sleep.
	 */
	public static native boolean RefuseLowPowerDevSleep(long loginHandle, NET_IN_REFUSE_SLEEP_INFO pInParam, NET_OUT_REFUSE_SLEEP_INFO pOutParam, int nWaitTime);

	/**
	 * No login value; the trailing pReserved is a byte array here, while the two set calls below
	 * take a String.
	 */
	public static native boolean InitDevGetLocalityConfig(NET_IN_INIT_DEVICE_GET_LOCALITY_CONFIG_INFO pInParam, NET_OUT_INIT_DEVICE_GET_LOCALITY_CONFIG_INFO pOutParam, int nWaitTime, byte[] pReserved);

	/**
	 * No login value; pReserved is a String here, unlike the byte array in
	 * InitDevGetLocalityConfig.
	 */
	public static native boolean InitDevSetLocalityConfig(NET_IN_INIT_DEVICE_SET_LOCALITY_CONFIG_INFO pInParam, NET_OUT_INIT_DEVICE_SET_LOCALITY_CONFIG_INFO pOutParam, int nWaitTime, String pReserved);

	/**
	 * Same no-login shape as InitDevSetLocalityConfig.
	 */
	public static native boolean InitDevSetProtocolAgree(NET_IN_INIT_DEVICE_SET_PROTOCOL_AGREE_INFO pInParam, NET_OUT_INIT_DEVICE_SET_PROTOCOL_AGREE_INFO pOutParam, int nWaitTime, String pReserved);

	/**
	 * Returns a long, but DetachAccessPersonCollection takes the login value;
	 * CaptureAccessPersonCollectionCmd is a separate synchronous step.
	 */
	public static native long AttachAccessPersonCollection(long loginHandle, NET_IN_ATTACH_ACCESS_PERSON_COLLECTION pInParam, NET_OUT_ATTACH_ACCESS_PERSON_COLLECTION pOutParam, int nWaitTime);
	/**
	 * Sends a capture command with the standard shape.
	 */
	public static native boolean CaptureAccessPersonCollectionCmd(long loginHandle, NET_IN_CAPTURE_ACCESS_PERSON_COLLECTION_CMD pInParam, NET_OUT_CAPTURE_ACCESS_PERSON_COLLECTION_CMD pOutParam, int nWaitTime);
	/**
	 * Takes the login value; see AttachAccessPersonCollection.
	 */
	public static native boolean DetachAccessPersonCollection(long loginHandle);

	/**
	 * Takes a callback instead of a wait time and returns a long that StopUploadRemoteFile takes.
	 * UploadRemoteFile below is the synchronous variant with the same structs.
	 */
	public static native long StartUploadRemoteFile(long loginHandle, SDK_IN_UPLOAD_REMOTE_FILE pInParam, SDK_OUT_UPLOAD_REMOTE_FILE pOutParam, CB_fUploadFileCallBack cbUploadFileCallBack);
	/**
	 * Synchronous download using SDK_ structs.
	 */
	public static native boolean DownloadRemoteFile(long loginHandle, SDK_IN_DOWNLOAD_REMOTE_FILE pInParam, SDK_OUT_DOWNLOAD_REMOTE_FILE pOutParam, int nWaitTime);
	/**
	 * Synchronous upload with the same SDK_ structs as StartUploadRemoteFile, bounded by
	 * nWaitTime.
	 */
	public static native boolean UploadRemoteFile(long loginHandle, SDK_IN_UPLOAD_REMOTE_FILE pInParam, SDK_OUT_UPLOAD_REMOTE_FILE pOutParam, int nWaitTime);
	/**
	 * Lists remote files using SDK_ structs.
	 */
	public static native boolean ListRemoteFile(long loginHandle, SDK_IN_LIST_REMOTE_FILE pInParam, SDK_OUT_LIST_REMOTE_FILE pOutParam, int nWaitTime);
	/**
	 * Removes remote files using SDK_ structs.
	 */
	public static native boolean RemoveRemoteFiles(long loginHandle, SDK_IN_REMOVE_REMOTE_FILES pInParam, SDK_OUT_REMOVE_REMOTE_FILES pOutParam, int nWaitTime);

	/**
	 * Standard request shape for coaxial sensor info.
	 */
	public static native boolean GetCoaxialSensorInfo(long loginHandle, NET_IN_GET_COAXIAL_SENSOR_INFO pInParam, NET_OUT_GET_COAXIAL_SENSOR_INFO pOutParam, int nWaitTime);

	/**
	 * Set side of the split audio output pair; GetSplitAudioOuput below reads it.
	 */
	public static native boolean SetSplitAudioOuput(long lLoginID, SDK_IN_SET_AUDIO_OUTPUT pInParam, SDK_OUT_SET_AUDIO_OUTPUT pOutParam, int nWaitTime);
	/**
	 * Get side of the split audio output pair.
	 */
	public static native boolean GetSplitAudioOuput(long loginHandle, SDK_IN_GET_AUDIO_OUTPUT pInParam, SDK_OUT_GET_AUDIO_OUTPUT pOutParam, int nWaitTime);

	/**
	 * emCommand chooses the operation, and inParam and outParam are untyped Objects matched to it
	 * at run time.
	 */
	public static native boolean OperateMonitorWall(long loginHandle, int emCommand, Object inParam, Object outParam, int nWaitTime);

	/**
	* 端口管理获取端口信息
	 */
	public static native boolean GetPortManagerPortInfo( long loginHandle, NET_IN_GET_PORT_MANAGER_PORT_INFO pInParam, NET_OUT_GET_PORT_MANAGER_PORT_INFO pOutParam, int nWaitTime );

	/**
	* 端口管理设置端口
	 */
	public static native boolean PortManagerSetPortInfo( long loginHandle, NET_IN_PORTMANAGER_SET_PORT_INFO pInParam, NET_OUT_PORTMANAGER_SET_PORT_INFO pOutParam, int nWaitTime );

	/**
	* 获取端口管理能力
	 */
	public static native boolean GetPortManagerCaps( long loginHandle, NET_IN_GET_PORT_MANAGER_CAPS pInParam, NET_OUT_GET_PORT_MANAGER_CAPS pOutParam, int nWaitTime );

	/**
	 * Configures device discovery; start and stop below share its shape.
	 */
	public static native boolean SetConfigDeviceDiscovery(long loginHandle, NET_IN_SETCONFIG_DEVICE_DISCOVERY pInParam, NET_OUT_SETCONFIG_DEVICE_DISCOVERY pOutParam, int nWaitTime);
	/**
	 * Starts device discovery and returns boolean, not a handle.
	 */
	public static native boolean StartDeviceDiscovery(long loginHandle, NET_IN_START_DEVICE_DISCOVERY pInParam, NET_OUT_START_DEVICE_DISCOVERY pOutParam, int nWaitTime);
	/**
	 * Stops discovery through its own in object.
	 */
	public static native boolean StopDeviceDiscovery(long loginHandle, NET_IN_STOP_DEVICE_DISCOVERY pInParam, NET_OUT_STOP_DEVICE_DISCOVERY pOutParam, int nWaitTime);
	/**
	 * Takes a callback before the wait time and returns a long that DetachDeviceDiscovery takes.
	 */
	public static native long AttachDeviceDiscovery(long loginHandle, NET_IN_ATTACH_DEVICE_DISCOVERY pInParam, NET_OUT_ATTACH_DEVICE_DISCOVERY pOutParam, CB_fAttachDeviceDiscoveryCB cbAttachDeviceDiscoveryCB, int nWaitTime);
	/**
	 * Takes the long from AttachDeviceDiscovery.
	 */
	public static native boolean DetachDeviceDiscovery(long attachHandle);

	/**
	 * No login value and no wait time. The returned long is what StopSearchDevices takes, as is
	 * the long from StartSearchDevices.
	 */
	public static native long StartSearchDevicesEx(NET_IN_STARTSERACH_DEVICE pInBuf, NET_OUT_STARTSERACH_DEVICE pOutBuf);
	/**
	 * Takes the long from StartSearchDevicesEx or StartSearchDevices.
	 */
	public static native boolean StopSearchDevices(long lSearchHandle);

	/**
	 * Adds OSD text; the wait parameter is spelled waiteTime but is an ordinary int.
	 */
	public static native boolean AddOSDText(long loginHandle, NET_IN_ADD_OSD_TEXT_INFO pInBuf,  NET_OUT_ADD_OSD_TEXT_INFO pOutBuf, int waiteTime);

	/**
	 * Standard request shape for changing floor height.
	 */
	public static native boolean ModifyFloorHeight(long loginHandle, NET_IN_MODIFY_FLOOR_HEIGHT pInBuf , NET_OUT_MODIFY_FLOOR_HEIGHT pOutBuf, int waiteTime);

	/**
	 * 创建聚合组设置信息
	 * @param loginHandle
	 * @param pInParam
	 * @param pOutParam
	 * @param nWaitTime
	 * @return
	 */
	public static native boolean SetAggregationGroupInfo(long loginHandle, NET_IN_SET_AGGREGATION_GROUP_INFO pInParam, NET_OUT_SET_AGGREGATION_GROUP_INFO pOutParam, int nWaitTime);
	
	/**
	 * Reads aggregation group info; disable and enable follow.
	 */
	public static native boolean GetAggregationGroupInfo(long loginHandle, NET_IN_GET_AGGREGATION_GROUP_INFO pInParam, NET_OUT_GET_AGGREGATION_GROUP_INFO pOutParam, int nWaitTime);

	/**
	 * Disables an aggregation group.
	 */
	public static native boolean DisableAggregationGroup(long loginHandle, NET_IN_DISABLE_AGGREGATION_GROUP pInParam, NET_OUT_DISABLE_AGGREGATION_GROUP pOutParam, int nWaitTime);

	/**
	 * Enables an aggregation group.
	 */
	public static native boolean EnableAggregationGroup(long loginHandle, NET_IN_ENABLE_AGGREGATION_GROUP pInParam, NET_OUT_ENABLE_AGGREGATION_GROUP pOutParam, int nWaitTime);
	
	/**
	 * Takes only an in struct and a wait time, with no out object, so only the boolean reports the
	 * result.
	 */
	public static native boolean SetRealplayBufferPolicy(long loginHandle, NET_IN_BUFFER_POLICY pInParam, int nWaitTime);

	/**
	 * Standard request shape for mark info.
	 */
	public static native boolean GetMarkInfo(long lLoginID, NET_IN_GET_MARK_INFO lpInBuf, NET_OUT_GET_MARK_INFO lpOutBuf, int nWaitTime);
	
	/**
	 * 视频标注 
	 */
	public static native boolean BurnMarkTag(long loginHandle, NET_IN_BURN_MARK_TAG pInParam, NET_OUT_BURN_MARK_TAG pOutParam, int nWaitTime);
	
	/**
	 * Returns a long, but DetachVideoTalk2Cloud takes the login value; OnRing and Hangup are
	 * separate calls.
	 */
	public static native long AttachVideoTalk2Cloud(long loginHandle, NET_IN_ATTACH_VIDEO_TALK_2_CLOUD  pstInParam, NET_OUT_ATTACH_VIDEO_TALK_2_CLOUD  pOutParam, int nWaitTime);
	/**
	 * Takes the login value; see AttachVideoTalk2Cloud.
	 */
	public static native boolean DetachVideoTalk2Cloud(long loginHandle);
	/**
	 * Reports a ring event through the standard shape.
	 */
	public static native boolean OnRingVideoTalk2Cloud(long loginHandle, NET_IN_ONRING_VIDEO_TALK_2_CLOUD  pstInParam, NET_OUT_ONRING_VIDEO_TALK_2_CLOUD  pOutParam, int nWaitTime);
	/**
	 * Hangs up through the standard shape.
	 */
	public static native boolean HangupVideoTalk2Cloud(long loginHandle, NET_IN_HANGUP_VIDEO_TALK_2_CLOUD  pstInParam, NET_OUT_HANGUP_VIDEO_TALK_2_CLOUD  pOutParam, int nWaitTime);
	
	/**
	 * Returns the login long and puts any device info in the out struct rather than in a separate
	 * argument.
	 */
	public static native long LoginWithPolicy(NET_IN_LOGIN_POLICY_PARAM pInParam, NET_OUT_LOGIN_POLICY_PARAM pOutParam, int nWaitTime);
	
	//智能分析接口
	public static native boolean AttachMission(long loginHandle, NET_IN_ATTACH_MISSION_PARAM pInParam, CB_fMissionInfoCallBack cbPedalInfo, NET_OUT_ATTACH_MISSION_PARAM pOutParam, int nWaitTime);
	/**
	 * AttachMission returns boolean, not a handle, so the iAttachHandle given here does not come
	 * from AttachMission's return value.
	 */
	public static native boolean DetachMission(long iAttachHandle);

	/**
	 * Returns a long rather than a boolean for a screen operation.
	 */
	public static native long AIOScreen(long lLoginID, NET_IN_AIO_SCREEN pInParam, NET_OUT_AIO_SCREEN pOutParam, int nWaitTime);

	/**
	 * Continues the search started by AccessStartFindFaceInfo; unlike many Do calls here it takes
	 * that find long directly.
	 */
	public static native boolean AccessDoFindFaceInfo(long lFindHandle, NET_IN_ACCESS_FACEINFO_DO_FIND pInParam, NET_OUT_ACCESS_FACEINFO_DO_FIND pOutParam, int nWaitTime);

	/**
	 * Returns the find long consumed by AccessDoFindFaceInfo and AccessStopFindFaceInfo.
	 */
	public static native long AccessStartFindFaceInfo(long lLoginID, NET_IN_ACCESS_FACEINFO_START_FIND pInParam, NET_OUT_ACCESS_FACEINFO_START_FIND pOutParam, int nWaitTime);

	/**
	 * Ends the search started by AccessStartFindFaceInfo.
	 */
	public static native boolean AccessStopFindFaceInfo(long lFindHandle);

	/**
	 * Adds a face database download task; AttachFaceDbDownLoadResult delivers results.
	 */
	public static native boolean AddFaceDbDownLoadTask(long lLoginID, NET_IN_ADD_FACEDB_DOWNLOAD_TASK pInParam, NET_OUT_ADD_FACEDB_DOWNLOAD_TASK pOutParam, int nWaitTime);

	/**
	 * Attach calls in this group return a long that the matching Detach call takes as
	 * lAttachHandle.
	 */
	public static native long AttachBurnCheckState(long lLoginID, NET_IN_ATTACH_BURN_CHECK pInParam, NET_OUT_ATTACH_BURN_CHECK pOutParam, int nWaitTime);

	/**
	 * Returns the long taken by DetachBurnState.
	 */
	public static native long AttachBurnState(long lLoginID, NET_IN_ATTACH_STATE pInParam, NET_OUT_ATTACH_STATE pOutParam, int nWaitTime);

	/**
	 * The callback sits between the in and out objects; the returned long is taken by
	 * DetachBusState.
	 */
	public static native long AttachBusState(long lLoginID, NET_IN_BUS_ATTACH pInParam, CB_fBusStateCallBack cbBusState, NET_OUT_BUS_ATTACH pOutParam, int nWaitTime);

	/**
	 * Like AttachBusState, the callback comes before the out object; the long goes to DetachCAN.
	 */
	public static native long AttachCAN(long lLoginID, NET_IN_ATTACH_CAN pInParam, CB_fAttachCANCB cbAttachCAN, NET_OUT_ATTACH_CAN pOutParam, int nWaitTime);

	/**
	 * Returns the long taken by DetachCameraState.
	 */
	public static native long AttachCameraState(long lLoginID, NET_IN_CAMERASTATE pInParam, NET_OUT_CAMERASTATE pOutParam, int nWaitTime);

	/**
	 * Returns the long taken by DetachClassBrand.
	 */
	public static native long AttachClassBrand(long lLoginID, NET_IN_ATTACH_CLASS_BRAND pInParam, NET_OUT_ATTACH_CLASS_BRAND pOutParam, int nWaitTime);

	/**
	 * Returns the long taken by DetachConfigChange.
	 */
	public static native long AttachConfigChange(long lLoginID, NET_IN_ATTACH_CONFIGCHANNGE pInParam, NET_OUT_ATTACH_CONFIGCHANNGE pOutParam, int nWaitTime);

	/**
	 * Returns the long taken by DetachDebugInfo.
	 */
	public static native long AttachDebugInfo(long lLoginID, NET_IN_ATTACH_DBGINFO pInParam, NET_OUT_ATTACH_DBGINFO pOutParam, int nWaitTime);

	/**
	 * Callback before the out object; the returned long goes to DetachDevComm.
	 */
	public static native long AttachDevComm(long lLoginID, NET_IN_ATTACH_DEVCOMM pInParam, CB_fAttachDevCommCB cbAttachDevComm, NET_OUT_ATTACH_DEVCOMM pOutParam, int nWaitTime);

	/**
	 * Returns the long taken by DetachFaceDbDownLoadResult.
	 */
	public static native long AttachFaceDbDownLoadResult(long lLoginID, NET_IN_ATTACH_FACEDB_DOWNLOAD_RESULT pInParam, NET_OUT_ATTACH_FACEDB_DOWNLOAD_RESULT pOutParam, int nWaitTime);

	/**
	 * Returns the long taken by DetachLowRateWPAN.
	 */
	public static native long AttachLowRateWPAN(long lLoginID, NET_IN_ATTACH_LOWRATEWPAN pInParam, NET_OUT_ATTACH_LOWRATEWPAN pOutParam, int nWaitTime);

	/**
	 * Returns the long taken by DetachMiniRadarAlarmPointInfo.
	 */
	public static native long AttachMiniRadarAlarmPointInfo(long lLoginID, NET_IN_MINI_RADAR_ALARMPOINTINFO pInParam, NET_OUT_MINI_RADAR_ALARMPOINTINFO pOutParam, int nWaitTime);

	/**
	 * Returns the long taken by DetachNASRepairState.
	 */
	public static native long AttachNASRepairState(long lLoginID, NET_IN_ATTACH_NAS_REPAIRSTATE pInParam, NET_OUT_ATTACH_NAS_REPAIRSTATE pOutParam, int nWaitTime);

	/**
	 * Takes no out object, only the in struct and a wait time, yet still returns a long.
	 */
	public static native long AttachNMPAlarmInfo(long lLoginID, NET_IN_ATTACH_NMP_ALARM_INFO pInParam, int nWaitTime);

	/**
	 * Same in-only shape as AttachNMPAlarmInfo.
	 */
	public static native long AttachNMPPortCongestion(long lLoginID, NET_IN_ATTACH_NMP_PORT_CONGESTION pInParam, int nWaitTime);

	/**
	 * Same in-only shape; its long is taken by DetachNMPPortStatus.
	 */
	public static native long AttachNMPPortStatus(long lLoginID, NET_IN_ATTACH_NMP_PORT_STATUS pInParam, int nWaitTime);

	/**
	 * Returns the long taken by DetachPTZStatusProc.
	 */
	public static native long AttachPTZStatusProc(long lLoginID, NET_IN_PTZ_STATUS_PROC pInParam, NET_OUT_PTZ_STATUS_PROC pOutParam, int nWaitTime);

	/**
	 * Takes no wait time; the long goes to DetachSnap.
	 */
	public static native long AttachSnap(long lLoginID, NET_IN_ATTACH_INTER_SNAP pInParam, NET_OUT_ATTACH_INTER_SNAP pOutParam);

	/**
	 * Returns the long taken by DetachSniffer.
	 */
	public static native long AttachSniffer(long lLoginID, NET_IN_ATTACH_SNIFFER pInParam, NET_OUT_ATTACH_SNIFFER pOutParam, int nWaitTime);

	/**
	 * Returns the long taken by DetachSplitTour.
	 */
	public static native long AttachSplitTour(long lLoginID, NET_IN_ATTACH_SPLIT_TOUR pInParam, NET_OUT_ATTACH_SPLIT_TOUR pOutParam, int nWaitTime);

	/**
	 * Returns the long taken by DetachTouchControl.
	 */
	public static native long AttachTouchControl(long lLoginID, NET_IN_TOUCH_CONTROL_ATTACH_INFO pInParam, NET_OUT_TOUCH_CONTROL_ATTACH_INFO pOutParam, int nWaitTime);

	/**
	 * Returns the long taken by DetachVK, which also needs a wait time.
	 */
	public static native long AttachVK(long lLoginID, NET_IN_ATTACH_VK pInParam, NET_OUT_ATTACH_VK pOutParam, int nWaitTime);

	/**
	 * Callback before the out object; the long goes to DetachVTPCallState.
	 */
	public static native long AttachVTPCallState(long lLoginID, NET_IN_VTP_CALL_STATE_ATTACH pInParam, CB_fVTPCallStateCallBack cbVTPCallState, NET_OUT_VTP_CALL_STATE_ATTACH pOutParam, int nWaitTime);

	/**
	 * Returns boolean, not a long, so the lAttachHandle given to DetachVideoAnalyseState does not
	 * come from this return value.
	 */
	public static native boolean AttachVideoAnalyseState(long lLoginID, NET_IN_ATTACH_VIDEOANALYSE_STATE pInParam, CB_fVideoAnalyseState cbVideoAnalyseState, NET_OUT_ATTACH_VIDEOANALYSE_STATE pOutParam, int nWaitTime);

	/**
	 * Returns the long taken by DetachVideoOutInfo.
	 */
	public static native long AttachVideoOutInfo(long lLoginID, NET_IN_VIDEO_OUTPUT_MANAGER_ATTACH_VIDEO_OUT_INFO pInParam, NET_OUT_VIDEO_OUTPUT_MANAGER_ATTACH_VIDEO_OUT_INFO pOutParam, int nWaitTime);

	/**
	 * Standard request shape for confirming a bus event.
	 */
	public static native boolean BusConfirmEvent(long lLoginID, NET_IN_BUS_CONFIRM_EVENT pInParam, NET_OUT_BUS_CONFIRM_EVENT pOutParam, int nWaitTime);

	/**
	 * Takes the int task id that PostLoginTask returns, and returns an int rather than a boolean.
	 */
	public static native int CancelLoginTask(int nTaskID);

	/**
	 * Takes a play handle and a file path String; the picture is written to that path, not
	 * returned.
	 */
	public static native boolean CapturePicture(long lPlayHandle, String pchPicFileName);

	/**
	 * Standard request shape for checking mark status in the object favourites library.
	 */
	public static native boolean CheckObjectFavoritesLibraryMarkStatus(long lLoginID, NET_IN_CHECK_OBJECT_FAVORITES_LIBRARY_MARK_STATUS pInParam, NET_OUT_CHECK_OBJECT_FAVORITES_LIBRARY_MARK_STATUS pOutParam, int nWaitTime);

	/**
	 * Uses NET_OUT_DELETECFG, the same out class as the mobile push delete calls.
	 */
	public static native boolean DeleteDevConfig(long lLoginID, NET_IN_DELETECFG pInParam, NET_OUT_DELETECFG pOutParam, int nWaitTime);

	/**
	 * Takes the long from AttachBurnCheckState.
	 */
	public static native boolean DetachBurnCheckState(long lAttachHandle);

	/**
	 * Takes the long from AttachBurnState.
	 */
	public static native boolean DetachBurnState(long lAttachHandle);

	/**
	 * Takes the long from AttachBusState.
	 */
	public static native boolean DetachBusState(long lAttachHandle);

	/**
	 * Takes the long from AttachCAN.
	 */
	public static native boolean DetachCAN(long lAttachHandle);

	/**
	 * Takes the long from AttachCameraState.
	 */
	public static native boolean DetachCameraState(long lAttachHandle);

	/**
	 * Takes the long from AttachClassBrand.
	 */
	public static native boolean DetachClassBrand(long lAttachHandle);

	/**
	 * Takes the long from AttachConfigChange.
	 */
	public static native boolean DetachConfigChange(long lAttachHandle);

	/**
	 * Takes the long from AttachCrowdDistriMap.
	 */
	public static native boolean DetachCrowdDistriMap(long lAttachHandle);

	/**
	 * Takes the long from AttachDebugInfo.
	 */
	public static native boolean DetachDebugInfo(long lAttachHandle);

	/**
	 * Takes the long from AttachDevComm.
	 */
	public static native boolean DetachDevComm(long lAttachHandle);

	/**
	 * Takes the long from AttachFaceDbDownLoadResult.
	 */
	public static native boolean DetachFaceDbDownLoadResult(long lAttachHandle);

	/**
	 * Takes the long from AttachLowRateWPAN.
	 */
	public static native boolean DetachLowRateWPAN(long lAttachHandle);

	/**
	 * Takes the long from AttachMiniRadarAlarmPointInfo.
	 */
	public static native boolean DetachMiniRadarAlarmPointInfo(long lAttachHandle);

	/**
	 * Takes the long from AttachNASRepairState.
	 */
	public static native boolean DetachNASRepairState(long lAttachHandle);

	/**
	 * Takes the long from AttachNMPPortStatus.
	 */
	public static native boolean DetachNMPPortStatus(long lAttachHandle);

	/**
	 * Takes the long from AttachPTZStatusProc.
	 */
	public static native boolean DetachPTZStatusProc(long lAttachHandle);

	/**
	 * Takes the long from AttachSnap.
	 */
	public static native boolean DetachSnap(long lAttachHandle);

	/**
	 * Takes the long from AttachSniffer.
	 */
	public static native boolean DetachSniffer(long lAttachHandle);

	/**
	 * Takes the long from AttachSplitTour.
	 */
	public static native boolean DetachSplitTour(long lAttachHandle);

	/**
	 * Takes the long from AttachTouchControl.
	 */
	public static native boolean DetachTouchControl(long lAttachHandle);

	/**
	 * The only Detach in this run that also takes a wait time.
	 */
	public static native boolean DetachVK(long lAttachHandle, int nWaitTime);

	/**
	 * Takes the long from AttachVTPCallState.
	 */
	public static native boolean DetachVTPCallState(long lAttachHandle);

	public static native boolean DetachVideoAnalyseState(long lAttachHandle);

	/**
	 * Takes the long returned by AttachVideoAnalyseTrackProc.
	 */
	public static native boolean DetachVideoAnalyseTrackProc(long lAttachHandle);

	/**
	 * Takes the long from AttachVideoOutInfo.
	 */
	public static native boolean DetachVideoOutInfo(long lAttachHandle);

	/**
	 * Generic search step: emType chooses the classes of both Objects. StartFind returns boolean,
	 * so the lFindHandle passed here does not come from StartFind's return value.
	 */
	public static native boolean DoFind(long lFindHandle, int emType, Object pInParam, Object pOutParam, int nWaitTime);

	/**
	 * Continues the search started by StartFindCardInfo, using that find long.
	 */
	public static native boolean DoFindCardInfo(long lFindHandle, NET_IN_CARDINFO_DO_FIND pInParam, NET_OUT_CARDINFO_DO_FIND pOutParam, int nWaitTime);

	/**
	 * Takes neither a login value nor a find handle, so the search it continues is identified
	 * entirely through the in struct.
	 */
	public static native boolean DoFindFaceRecognition(NET_IN_DOFIND_FACERECONGNITION pInParam, NET_OUT_DOFIND_FACERECONGNITION pOutParam, int nWaitTime);

	/**
	 * Continues the search from StartFindObjectFavoritesLibrary, using its long.
	 */
	public static native boolean DoFindObjectFavoritesLibrary(long lFindHandle, NET_IN_DO_FIND_OBJECT_FAVORITES_LIBRARY pInParam, NET_OUT_DO_FIND_OBJECT_FAVORITES_LIBRARY pOutParam, int nWaitTime);

	/**
	 * Continues the search from StartFindOfflineStatistic, using its long.
	 */
	public static native boolean DoFindOfflineStatistic(long lFindHandle, NET_IN_DO_FIND_OFFLINE_STATISTIC pInParam, NET_OUT_DO_FIND_OFFLINE_STATISTIC pOutParam, int nWaitTime);

	/**
	 * emType chooses the class of lpMediaFileInfo. The returned long is taken by
	 * StopDownloadMediaFile.
	 */
	public static native long DownloadMediaFile(long lLoginID, int emType, Object lpMediaFileInfo, String sSavedFileName, CB_fDownLoadPosCallBack cbDownLoadPos);

	/**
	 * No login value; the string to encrypt and the result travel in the structs.
	 */
	public static native boolean EncryptString(NET_IN_ENCRYPT_STRING pInParam, NET_OUT_ENCRYPT_STRING pOutParam, int nWaitTime);

	/**
	 * Returns a long rather than a boolean for a data exchange.
	 */
	public static native long ExChangeData(long lLoginID, NET_IN_EXCHANGEDATA pInParam, NET_OUT_EXCHANGEDATA pOutParam, int nWaitTime);

	/**
	 * szInBuf is a Java char array of 16-bit UTF-16 units, not bytes. The returned long and the
	 * callback carry the transfer.
	 */
	public static native long FileTransmit(long lLoginID, int nTransType, char[] szInBuf, CB_fTransFileCallBack cbTransFile, int nWaitTime);

	/**
	 * Standard request shape for group info.
	 */
	public static native boolean FindGroupInfo(long lLoginID, NET_IN_FIND_GROUP_INFO pInParam, NET_OUT_FIND_GROUP_INFO pOutParam, int nWaitTime);

	/**
	 * Returns boolean, so the lFindHandle that FindRecordClose needs does not come from this
	 * return value.
	 */
	public static native boolean FindRecord(long lLoginID, NET_IN_FIND_RECORD_PARAM pInParam, NET_OUT_FIND_RECORD_PARAM pOutParam, int nWaitTime);

	/**
	 * Closes a search opened by FindRecord.
	 */
	public static native boolean FindRecordClose(long lFindHandle);

	/**
	 * Standard request shape for alarm input slots.
	 */
	public static native boolean GetAlarmInSlots(long lLoginID, NET_IN_GET_ALARM_IN_SLOTS_INFO pInParam, NET_OUT_GET_ALARM_IN_SLOTS_INFO pOutParam, int nWaitTime);

	/**
	 * Standard request shape for auto-register state.
	 */
	public static native boolean GetAutoRegisterState(long lLoginID, NET_IN_GET_AUTO_REGISTER_STATE pInParam, NET_OUT_GET_AUTO_REGISTER_STATE pOutParam, int nWaitTime);

	/**
	 * Standard request shape for boot parameters.
	 */
	public static native boolean GetBootParameter(long lLoginID, NET_IN_GET_BOOT_PARAMETER pInParam, NET_OUT_GET_BOOT_PARAMETER pOutParam, int nWaitTime);

	/**
	 * Standard request shape for calibration status.
	 */
	public static native boolean GetCalibrateStatus(long lLoginID, NET_IN_GET_CALIBRATE_STATUS pInParam, NET_OUT_GET_CALIBRATE_STATUS pOutParam, int nWaitTime);

	/**
	 * Audio input channel query; GetChannelOfAudioOutput below mirrors it.
	 */
	public static native boolean GetChannelOfAudioInput(long lLoginID, NET_IN_GET_CHANNEL_OF_AUDIO_INPUT pInParam, NET_OUT_GET_CHANNEL_OF_AUDIO_INPUT pOutParam, int nWaitTime);

	/**
	 * Audio output channel query.
	 */
	public static native boolean GetChannelOfAudioOutput(long lLoginID, NET_IN_GET_CHANNEL_OF_AUDIO_OUTPUT pInParam, NET_OUT_GET_CHANNEL_OF_AUDIO_OUTPUT pOutParam, int nWaitTime);

	/**
	 * Standard request shape for the composite preview channel.
	 */
	public static native boolean GetCompositePreviewChannel(long lLoginID, NET_IN_GET_COMPOSITE_PREVIEW_CHANNEL pInParam, NET_OUT_GET_COMPOSITE_PREVIEW_CHANNEL pOutParam, int nWaitTime);

	/**
	 * dwCommand selects the configuration, and pOutBuffer and pExtend are untyped. Unlike
	 * SetConfig there is no separate in object.
	 */
	public static native boolean GetConfig(long lLoginID, int dwCommand, int nChannelID, Object pOutBuffer, int nWaitTime, Object pExtend);

	/**
	 * Standard capability query for config management.
	 */
	public static native boolean GetConfigManagerCaps(long lLoginID, NET_IN_GET_CONFIG_MANAGER_CAPS pInParam, NET_OUT_GET_CONFIG_MANAGER_CAPS pOutParam, int nWaitTime);

	/**
	 * Get side of the contact pair; SetContact matches it.
	 */
	public static native boolean GetContact(long lLoginID, NET_IN_GET_CONTACT_INFO pInParam, NET_OUT_GET_CONTACT_INFO pOutParam, int nWaitTime);

	/**
	 * Get side of the reset-password contact pair; SetContactForResetPasswd matches it.
	 */
	public static native boolean GetContactForResetPasswd(long lLoginID, NET_IN_GET_CONTACT_FOR_RESET_PASSWD pInParam, NET_OUT_GET_CONTACT_FOR_RESET_PASSWD pOutParam, int nWaitTime);

	/**
	 * No login value; extraInfo trails the wait time, as in the InitAccount calls.
	 */
	public static native boolean GetDescriptionForResetPwd(NET_IN_DESCRIPTION_FOR_RESET_PWD pInParam, NET_OUT_DESCRIPTION_FOR_RESET_PWD pOutParam, int nWaitTime, String extraInfo);

	/**
	 * IP-based variant with no trailing String.
	 */
	public static native boolean GetDescriptionForResetPwdByIP(NET_IN_DESCRIPTION_FOR_RESET_PWD_BYIP pInParam, NET_OUT_DESCRIPTION_FOR_RESET_PWD_BYIP pOutParam, int nWaitTime);

	/**
	 * Port-based variant; the ip String comes last.
	 */
	public static native boolean GetDescriptionForResetPwdByPort(NET_IN_DESCRIPTION_FOR_RESET_PWD_BY_PORT pInParam, NET_OUT_DESCRIPTION_FOR_RESET_PWD_BY_PORT pOutParam, int nWaitTime, String ip);

	/**
	 * Standard request shape for extended device info.
	 */
	public static native boolean GetDeviceInfoEx(long lLoginID, NET_IN_GET_DEVICE_INFO_EX pInParam, NET_OUT_GET_DEVICE_INFO_EX pOutParam, int nWaitTime);

	/**
	 * Get side of the position pair; SetDevicePosition matches it.
	 */
	public static native boolean GetDevicePosition(long lLoginID, NET_IN_GET_DEVICE_POSITION pInParam, NET_OUT_GET_DEVICE_POSITION pOutParam, int nWaitTime);

	/**
	 * Standard request shape for the serial number.
	 */
	public static native boolean GetDeviceSerialNo(long lLoginID, NET_IN_GET_DEVICESERIALNO_INFO pInParam, NET_OUT_GET_DEVICESERIALNO_INFO pOutParam, int nWaitTime);

	/**
	 * Standard request shape for event channels.
	 */
	public static native boolean GetEventChannels(long lLoginID, NET_IN_EVENT_CHANNELS pInParam, NET_OUT_EVENT_CHANNELS pOutParam, int nWaitTime);

	/**
	 * Standard request shape for event links.
	 */
	public static native boolean GetEventLink(long lLoginID, NET_IN_EVENT_LINK pInParam, NET_OUT_EVENT_LINK pOutParam, int nWaitTime);

	/**
	 * Standard request shape for the face database version.
	 */
	public static native boolean GetFaceDbVersion(long lLoginID, NET_IN_GET_FACE_DB_VERSION pInParam, NET_OUT_GET_FACE_DB_VERSION pOutParam, int nWaitTime);

	/**
	 * Get side of the global STP config pair; SetGlobalSTPCfgInfo matches it.
	 */
	public static native boolean GetGlobalSTPCfgInfo(long lLoginID, NET_IN_GET_GLOBAL_STP_CFG_INFO pInParam, NET_OUT_GET_GLOBAL_STP_CFG_INFO pOutParam, int nWaitTime);

	/**
	 * Standard capability query for human radio.
	 */
	public static native boolean GetHumanRadioCaps(long lLoginID, NET_IN_GET_HUMAN_RADIO_CAPS pInParam, NET_OUT_GET_HUMAN_RADIO_CAPS pOutParam, int nWaitTime);

	/**
	 * Standard request shape for input channel media.
	 */
	public static native boolean GetInputChannelMedia(long lLoginID, NET_IN_GET_INPUT_CHANNEL_MEDIA pInParam, NET_OUT_GET_INPUT_CHANNEL_MEDIA pOutParam, int nWaitTime);

	/**
	 * Standard request shape for lens info.
	 */
	public static native boolean GetLensInfo(long lLoginID, NET_IN_GETLENSINFO pInParam, NET_OUT_GETLENSINFO pOutParam, int nWaitTime);

	/**
	 * Standard request shape for load balance mode.
	 */
	public static native boolean GetLoadBalanceMode(long lLoginID, NET_IN_GET_LOAD_BALANCE_MODE pInParam, NET_OUT_GET_LOAD_BALANCE_MODE pOutParam, int nWaitTime);

	/**
	 * Standard request shape for the course logic channel.
	 */
	public static native boolean GetLogicChannel(long lLoginID, NET_IN_GET_COURSE_LOGIC_CHANNEL pInParam, NET_OUT_GET_COURSE_LOGIC_CHANNEL pOutParam, int nWaitTime);

	/**
	 * Takes no wait time, unlike most in/out queries.
	 */
	public static native boolean GetLoginAuthPatchInfo(long lLoginID, NET_IN_GET_LOGIN_AUTH_PATCH_INFO pInParam, NET_OUT_GET_LOGIN_AUTH_PATCH_INFO pOutParam);

	/**
	 * Standard capability query.
	 */
	public static native boolean GetMagicBoxCaps(long lLoginID, NET_IN_GET_MAGIC_BOX_CAPS pInParam, NET_OUT_GET_MAGIC_BOX_CAPS pOutParam, int nWaitTime);

	/**
	 * Standard request shape for member names.
	 */
	public static native boolean GetMemberNames(long lLoginID, NET_IN_MEMBERNAME pInParam, NET_OUT_MEMBERNAME pOutParam, int nWaitTime);

	/**
	 * Standard request shape for the mobile pusher event list.
	 */
	public static native boolean GetMobilePusherEventList(long lLoginID, NET_IN_GET_MOBILE_PUSHER_EVNET_LIST pInParam, NET_OUT_GET_MOBILE_PUSHER_EVNET_LIST pOutParam, int nWaitTime);

	/**
	 * emType chooses the classes of the two untyped Objects.
	 */
	public static native boolean GetMobileSIMInfo(long lLoginID, int emType, Object pInParam, Object pOutParam, int nWaitTime);

	/**
	 * Standard request shape for NMP CPU usage.
	 */
	public static native boolean GetNMPCPUUsage(long lLoginID, NET_IN_GET_NMP_CPU_USAGE pInParam, NET_OUT_GET_NMP_CPU_USAGE pOutParam, int nWaitTime);

	/**
	 * Standard capability query for NMP devices.
	 */
	public static native boolean GetNMPDevCaps(long lLoginID, NET_IN_GET_NMPDEV_CAPS pInParam, NET_OUT_GET_NMPDEV_CAPS pOutParam, int nWaitTime);

	/**
	 * Paged NMP neighbour query; page selection travels in the structs.
	 */
	public static native boolean GetNMPNeighborInfoByPage(long lLoginID, NET_IN_GET_NMPNEIGHBOR_BY_PAGE pInParam, NET_OUT_GET_NMPNEIGHBOR_BY_PAGE pOutParam, int nWaitTime);

	/**
	 * Paged NMP port query; page selection travels in the structs.
	 */
	public static native boolean GetNMPPortInfoByPage(long lLoginID, NET_IN_GET_NMPPORT_BY_PAGE pInParam, NET_OUT_GET_NMPPORT_BY_PAGE pOutParam, int nWaitTime);

	/**
	 * Standard request shape for library channels by group.
	 */
	public static native boolean GetObjectFavoritesLibraryChannelsByGroup(long lLoginID, NET_IN_GET_OBJECT_FAVORITES_LIBRARY_CHANNELS_BYGROUP pInParam, NET_OUT_GET_OBJECT_FAVORITES_LIBRARY_CHANNELS_BYGROUP pOutParam, int nWaitTime);

	/**
	 * Standard request shape for the operator name.
	 */
	public static native boolean GetOperatorName(long lLoginID, NET_IN_GET_OPERATOR_NAME pInParam, NET_OUT_GET_OPERATOR_NAME pOutParam, int nWaitTime);

	/**
	 * Standard request shape for per-port STP instance info.
	 */
	public static native boolean GetPortSTPInstanceInfo(long lLoginID, NET_IN_GET_PORT_STP_INSTANCE_INFO pInParam, NET_OUT_GET_PORT_STP_INSTANCE_INFO pOutParam, int nWaitTime);

	/**
	 * Reads RTMP push infos; OperateRTMPManager covers other RTMP operations.
	 */
	public static native boolean GetPushInfosRTMPManager(long lLoginID, NET_IN_RTMP_MANAGER_GETPUSHINFOS pInParam, NET_OUT_RTMP_MANAGER_GETPUSHINFOS pOutParam, int nWaitTime);

	/**
	 * Standard request shape for the real preview channel.
	 */
	public static native boolean GetRealPreviewChannel(long lLoginID, NET_IN_GET_REAL_PREVIEW_CHANNEL pInParam, NET_OUT_GET_REAL_PREVIEW_CHANNEL pOutParam, int nWaitTime);

	/**
	 * Standard capability query for low-rate WPAN.
	 */
	public static native boolean GetRemoteLowRateWPANCaps(long lLoginID, NET_IN_GET_REMOTELOWRATEWPAN_CAPS pInParam, NET_OUT_GET_REMOTELOWRATEWPAN_CAPS pOutParam, int nWaitTime);

	/**
	 * Standard request shape for the ring file list.
	 */
	public static native boolean GetRingFileList(long lLoginID, NET_IN_GET_RINGFILELIST pInParam, NET_OUT_GET_RINGFILELIST pOutParam, int nWaitTime);

	/**
	 * Standard STP instance query; ModSTPInstance changes it.
	 */
	public static native boolean GetSTPInstanceInfo(long lLoginID, NET_IN_GET_STP_INSTANCE_INFO pInParam, NET_OUT_GET_STP_INSTANCE_INFO pOutParam, int nWaitTime);

	/**
	 * Standard request shape for the software version.
	 */
	public static native boolean GetSoftwareVersion(long lLoginID, NET_IN_GET_SOFTWAREVERSION_INFO pInParam, NET_OUT_GET_SOFTWAREVERSION_INFO pOutParam, int nWaitTime);

	/**
	 * Caps land in the caller's SDK_SPLIT_CAPS; there is no separate in object.
	 */
	public static native boolean GetSplitCaps(long lLoginID, int nChannel, SDK_SPLIT_CAPS stuCaps, int nWaitTime);

	/**
	 * Get side of the split mode pair; SetSplitMode takes the same struct.
	 */
	public static native boolean GetSplitMode(long lLoginID, int nChannel, SDK_SPLIT_MODE_INFO stuSplitInfo, int nWaitTime);

	/**
	 * Get side of SetSplitWindowRect.
	 */
	public static native boolean GetSplitWindowRect(long lLoginID, SDK_IN_SPLIT_GET_RECT pInParam, SDK_OUT_SPLIT_GET_RECT pOutParam, int nWaitTime);

	/**
	 * Standard request shape for split window info.
	 */
	public static native boolean GetSplitWindowsInfo(long lLoginID, SDK_IN_SPLIT_GET_WINDOWS pInParam, SDK_OUT_SPLIT_GET_WINDOWS pOutParam, int nWaitTime);

	/**
	 * The device is named by a String, and the result lands in the caller's SDK_STORAGE_DEVICE.
	 */
	public static native boolean GetStorageDeviceInfo(long lLoginID, String pszDevName, SDK_STORAGE_DEVICE pDevice, int nWaitTime);

	/**
	 * pstuNames is allocated by the caller, and its length caps how many names can be returned;
	 * nRetCount is boxed.
	 */
	public static native boolean GetStorageDeviceNames(long lLoginID, SDK_STORAGE_DEVICE_NAME[] pstuNames, Integer nRetCount, int nWaitTime);

	/**
	 * Standard request shape for format progress.
	 */
	public static native boolean GetStorageFormatProgress(long lLoginID, NET_IN_GET_STORAGE_FORMAT_PROGRESS pInParam, NET_OUT_GET_STORAGE_FORMAT_PROGRESS pOutParam, int nWaitTime);

	/**
	 * Standard request shape for storage state.
	 */
	public static native boolean GetStorageState(long lLoginID, NET_IN_GET_STORAGE_STATE_INFO pInParam, NET_OUT_GET_STORAGE_STATE_INFO pOutParam, int nWaitTime);

	/**
	 * Standard request shape for sub-module info.
	 */
	public static native boolean GetSubModuleInfo(long lLoginID, NET_IN_GET_SUBMODULES_INFO pInParam, NET_OUT_GET_SUBMODULES_INFO pOutParam, int nWaitTime);

	/**
	 * Standard request shape for PoE port power.
	 */
	public static native boolean GetSwitchPoEPortPower(long lLoginID, NET_IN_GET_SWITCH_POE_PORT_POWER pInParam, NET_OUT_GET_SWITCH_POE_PORT_POWER pOutParam, int nWaitTime);

	/**
	 * Standard request shape for PoE port status.
	 */
	public static native boolean GetSwitchPoEPortStatus(long lLoginID, NET_IN_GET_SWITCH_POE_PORT_STATUS pInParam, NET_OUT_GET_SWITCH_POE_PORT_STATUS pOutParam, int nWaitTime);

	/**
	 * Get side of SetSwitchPoEPortWorkMode.
	 */
	public static native boolean GetSwitchPoEPortWorkMode(long lLoginID, NET_IN_GET_SWITCH_POE_PORT_WORK_MODE pInParam, NET_OUT_GET_SWITCH_POE_PORT_WORK_MODE pOutParam, int nWaitTime);

	/**
	 * Standard request shape for the PoE power config.
	 */
	public static native boolean GetSwitchPoEPowerCfg(long lLoginID, NET_IN_GET_SWITCH_POE_POWER_CFG pInParam, NET_OUT_GET_SWITCH_POE_POWER_CFG pOutParam, int nWaitTime);

	/**
	 * Standard request shape for the PoE transmission mode.
	 */
	public static native boolean GetSwitchPoETransMode(long lLoginID, NET_IN_GET_SWITCH_POE_TRANS_MODE pInParam, NET_OUT_GET_SWITCH_POE_TRANS_MODE pOutParam, int nWaitTime);

	/**
	 * Standard request shape for unified device status.
	 */
	public static native boolean GetUnifiedStatus(long lLoginID, NET_IN_UNIFIEDINFOCOLLECT_GET_DEVSTATUS pInParam, NET_OUT_UNIFIEDINFOCOLLECT_GET_DEVSTATUS pOutParam, int nWaitTime);

	/**
	 * Standard request shape for uptime.
	 */
	public static native boolean GetUpTime(long lLoginID, NET_IN_GET_UP_TIME pInParam, NET_OUT_GET_UP_TIME pOutParam, int nWaitTime);

	/**
	 * Standard capability query for user management.
	 */
	public static native boolean GetUserManagerCaps(long lLoginID, NET_IN_GET_USER_MANAGER_CAPS pInParam, NET_OUT_GET_USER_MANAGER_CAPS pOutParam, int nWaitTime);

	/**
	 * Standard request shape for the WLAN band type.
	 */
	public static native boolean GetWlanBandType(long lLoginID, NET_IN_GET_WLAN_BAND_TYPE_INFO pInParam, NET_OUT_GET_WLAN_BAND_TYPE_INFO pOutParam, int nWaitTime);

	/**
	 * port is a Java short, so ports above 32767 are passed negative; 37777 becomes -27759 after
	 * the cast. The returned long is taken by StopListenServer.
	 */
	public static native long ListenServer(String ip, short port, int nTimeout, CB_fServiceCallBack cbListen);

	/**
	 * Closes logging opened by LogOpen; it takes no arguments.
	 */
	public static native boolean LogClose();

	/**
	 * Opens logging with the settings in LOG_SET_PRINT_INFO.
	 */
	public static native boolean LogOpen(LOG_SET_PRINT_INFO pLogInfo);

	/**
	 * Returns the login long and takes no wait time.
	 */
	public static native long LoginWithHighLevelSecurity(NET_IN_LOGIN_WITH_HIGHLEVEL_SECURITY pInParam, NET_OUT_LOGIN_WITH_HIGHLEVEL_SECURITY pOutParam);

	/**
	 * Takes the channel and sub-channel as plain ints, so their order is not checked by the
	 * compiler.
	 */
	public static native boolean MakeKeyFrame(long lLoginID, int nChannelID, int nSubChannel);

	/**
	 * Standard request shape for a manual snapshot.
	 */
	public static native boolean ManualSnap(long lLoginID, NET_IN_MANUAL_SNAP pInParam, NET_OUT_MANUAL_SNAP pOutParam, int nWaitTime);

	/**
	 * Marks records; UnmarkObjectFavoritesLibraryObjectRecords reverses it.
	 */
	public static native boolean MarkObjectFavoritesLibraryObjectRecords(long lLoginID, NET_IN_MARK_OBJECT_FAVORITES_LIBRARY_OBJECT_RECORDS pInParam, NET_OUT_MARK_OBJECT_FAVORITES_LIBRARY_OBJECT_RECORDS pOutParam, int nWaitTime);

	/**
	 * Standard shape, with NET_MATCH_ structs in place of NET_IN/NET_OUT.
	 */
	public static native boolean MatchTwoFaceImage(long lLoginID, NET_MATCH_TWO_FACE_IN pInParam, NET_MATCH_TWO_FACE_OUT pOutParam, int nWaitTime);

	/**
	 * Standard request shape for a matrix switch.
	 */
	public static native boolean MatrixSwitch(long lLoginID, NET_IN_MATRIX_SWITCH pInParam, NET_OUT_MATRIX_SWITCH pOutParam, int nWaitTime);

	/**
	 * Changes an STP instance read with GetSTPInstanceInfo.
	 */
	public static native boolean ModSTPInstance(long lLoginID, NET_IN_MOD_STP_INSTANCE_INFO pInParam, NET_OUT_MOD_STP_INSTANCE_INFO pOutParam, int nWaitTime);

	/**
	 * No login value; the target device and its new network info travel in DEVICE_NET_INFO_EX.
	 */
	public static native boolean ModifyDevice(DEVICE_NET_INFO_EX pDevNetInfo, int nWaitTime);

	/**
	 * IP-based variant with in/out structs and no login value.
	 */
	public static native boolean ModifyDeviceByIP(NET_IN_MODIFY_IP_BYIP pInParam, NET_OUT_MODIFY_IP_BYIP pOutParam, int nWaitTime);

	/**
	 * Struct-based variant with no login value.
	 */
	public static native boolean ModifyDeviceEx(NET_IN_MODIFY_IP pInParam, NET_OUT_MODIFY_IP pOutParam, int nWaitTime);

	/**
	 * Standard request shape for changing a remote device password.
	 */
	public static native boolean ModifyRemoteDevicePassword(long lLoginID, NET_IN_MODIFY_REMOTEDEVICE_PASSWORD pInParam, NET_OUT_MODIFY_REMOTEDEVICE_PASSWORD pOutParam, int nWaitTime);

	/**
	 * Standard request shape for the reverse casting mode.
	 */
	public static native boolean ModifyReverseScreenCastingMode(long lLoginID, NET_IN_MODIFY_REVERSE_SCREEN_CASTING_MODE_INFO pInParam, NET_OUT_MODIFY_REVERSE_SCREEN_CASTING_MODE_INFO pOutParam, int nWaitTime);

	/**
	 * Modifies vehicles in the register database, alongside the create, delete and append calls.
	 */
	public static native boolean ModifyVehicleForVehicleRegisterDB(long lLoginID, NET_IN_MODIFY_VEHICLE_FOR_VEHICLE_REG_DB pInParam, NET_OUT_MODIFY_VEHICLE_FOR_VEHICLE_REG_DB pOutParam, int nWaitTime);

	/**
	 * Returns the long taken by MonitorWallDetachTour.
	 */
	public static native long MonitorWallAttachTour(long lLoginID, NET_IN_WM_ATTACH_TOUR pInParam, NET_OUT_WM_ATTACH_TOUR pOutParam, int nWaitTime);

	/**
	 * Takes the long from MonitorWallAttachTour.
	 */
	public static native boolean MonitorWallDetachTour(long lAttachHandle);

	/**
	 * Generic card operation selected by emOperateType.
	 */
	public static native boolean OperateAccessCardService(long lLoginID, int emOperateType, Object pInParam, Object pOutParam, int nWaitTime);

	/**
	 * Generic face operation selected by emOperateType.
	 */
	public static native boolean OperateAccessFaceService(long lLoginID, int emOperateType, Object pInParam, Object pOutParam, int nWaitTime);

	/**
	 * Generic RTMP operation selected by emOperateType.
	 */
	public static native boolean OperateRTMPManager(long lLoginID, int emOperateType, Object pInParam, Object pOutParam, int nWaitTime);

	/**
	 * Generic user operation with the same shape as OperateUserInfoNew.
	 */
	public static native boolean OperateUserInfoEx(long lLoginID, int emOperateType, Object pOpParam, Object pOutParam, int waittime);

	/**
	 * Reads tour points; start and stop below share the shape.
	 */
	public static native boolean PTZGetToursPoints(long lLoginID, NET_IN_GET_TOUR_POINTS pInParam, NET_OUT_GET_TOUR_POINTS pOutParam, int nWaitTime);

	/**
	 * Starts a PTZ tour and returns boolean, not a handle.
	 */
	public static native boolean PTZStartTour(long lLoginID, NET_IN_PTZ_START_TOUR pInParam, NET_OUT_PTZ_START_TOUR pOutParam, int nWaitTime);

	/**
	 * Stops a PTZ tour through its own in object.
	 */
	public static native boolean PTZStopTour(long lLoginID, NET_IN_PTZ_STOP_TOUR pInParam, NET_OUT_PTZ_STOP_TOUR pOutParam, int nWaitTime);

	/**
	 * bPause true pauses and false resumes, on the long returned by a download call.
	 */
	public static native boolean PauseDownload(long lFileHandle, boolean bPause);

	/**
	 * bPause toggles the long returned by RealLoadPicture or RealLoadPictureEx.
	 */
	public static native boolean PauseLoadPic(long lLoadHandle, boolean bPause);

	/**
	 * Standard request shape for cast annotation info.
	 */
	public static native boolean PostDisplayCastAnnotationInfo(long lLoginID, NET_IN_POST_DISPLAT_CAST_ANNOTATION_INFO pInParam, NET_OUT_POST_DISPLAT_CAST_ANNOTATION_INFO pOutParam, int nWaitTime);

	/**
	 * Standard request shape for simulated remote control.
	 */
	public static native boolean PostDisplayCastSimulateRemoteControlInfo(long lLoginID, NET_IN_POST_DISPLAT_CAST_SIMULATEREMOTECONTROL_INFO pInParam, NET_OUT_POST_DISPLAT_CAST_SIMULATEREMOTECONTROL_INFO pOutParam, int nWaitTime);

	/**
	 * Returns an int task id, which CancelLoginTask takes.
	 */
	public static native int PostLoginTask(NET_IN_POST_LOGIN_TASK pInParam, NET_OUT_POST_LOGIN_TASK pOutParam);

	/**
	 * Standard request shape for general cast control.
	 */
	public static native boolean PutDisplayCastControlGeneralInfo(long lLoginID, NET_IN_PUT_DISPLAT_CAST_CONTROL_GENERAL_INFO pInParam, NET_OUT_PUT_DISPLAT_CAST_CONTROL_GENERAL_INFO pOutParam, int nWaitTime);

	/**
	 * nQueryType chooses the classes of three untyped Objects, including pReserved.
	 */
	public static native boolean QueryDevInfo(long lLoginID, int nQueryType, Object pInBuf, Object pOutBuf, Object pReserved, int nWaitTime);

	/**
	 * nType chooses the class of pBuf; QueryDevStateEx adds a boxed return length.
	 */
	public static native boolean QueryDevState(long lLoginID, int nType, Object pBuf, int nWaitTime);

	/**
	 * Like QueryDevState, but with a boxed pRetLen after the wait time.
	 */
	public static native boolean QueryDevStateEx(long lLoginID, int nType, Object pBuf, int nWaitTime, Integer pRetLen);

	/**
	 * pState is a caller-allocated Object array, and nIOCount is a boxed count.
	 */
	public static native boolean QueryIOControlState(long lLoginID, int emType, Object[] pState, Integer nIOCount, int nWaitTime);

	/**
	 * pLogBuffer is allocated by the caller; nRecLogNum and nRetLogNum are two boxed Integers, so
	 * the call has two count values.
	 */
	public static native boolean QueryLogEx(long lLoginID, int logType, SDK_NEWLOG_ITEM[] pLogBuffer, Integer nRecLogNum, Integer nRetLogNum, int nWaitTime);

	/**
	 * The card list lands in the caller's SDK_MATRIX_CARD_LIST.
	 */
	public static native boolean QueryMatrixCardInfo(long lLoginID, SDK_MATRIX_CARD_LIST pstuCardList, int nWaitTime);

	/**
	 * szOutBuffer is a caller-allocated char array; its length bounds the text returned.
	 */
	public static native boolean QueryNewSystemInfo(long lLoginID, String szCommand, int nChannelID, char[] szOutBuffer, Integer error, int nWaitTime);

	/**
	 * Like QueryNewSystemInfo, with an untyped pExtendInfo.
	 */
	public static native boolean QueryNewSystemInfoEx(long lLoginID, String szCommand, int nChannelID, char[] szOutBuffer, Integer error, Object pExtendInfo, int nWaitTime);

	/**
	 * nriFileinfo is allocated by the caller, so its length caps the files returned; filecount is
	 * boxed. QuickQueryRecordFile has the same signature.
	 */
	public static native boolean QueryRecordFile(long lLoginID, int nChannelId, int nRecordFileType, NET_TIME tmStart, NET_TIME tmEnd, String pchCardid,
			NET_RECORDFILE_INFO[] nriFileinfo, Integer filecount, int waittime, boolean bTime);

	/**
	 * The answer lands in the caller's BOOL_RET object rather than in the boolean return value.
	 */
	public static native boolean QueryRecordTime(long lLoginID, int nChannelId, int nRecordFileType, NET_TIME tmStart, NET_TIME tmEnd, String pchCardid, BOOL_RET bResult, int waittime);

	/**
	 * nType chooses the class of pBuf; pRetLen is boxed.
	 */
	public static native boolean QueryRemotDevState(long lLoginID, int nType, int nChannelID, Object pBuf, Integer pRetLen, int nWaitTime);

	/**
	 * Status lands in the caller's SDK_SYSTEM_STATUS.
	 */
	public static native boolean QuerySystemStatus(long lLoginID, SDK_SYSTEM_STATUS pstuStatus, int nWaitTime);

	/**
	 * TransComType is a plain int; the state lands in SDK_COMM_STATE.
	 */
	public static native boolean QueryTransComParams(long lLoginID, int TransComType, SDK_COMM_STATE pCommState, int nWaitTime);

	/**
	 * The result lands in the caller's USER_MANAGE_INFO.
	 */
	public static native boolean QueryUserInfo(long lLoginID, USER_MANAGE_INFO info, int waittime);

	/**
	 * Same pattern with the New struct.
	 */
	public static native boolean QueryUserInfoNew(long lLoginID, USER_MANAGE_INFO_NEW info, int waittime);

	/**
	 * Same signature as QueryRecordFile, so the two can be swapped without other changes.
	 */
	public static native boolean QuickQueryRecordFile(long lLoginID, int nChannelId, int nRecordFileType, NET_TIME tmStart, NET_TIME tmEnd, String pchCardid,
			NET_RECORDFILE_INFO[] nriFileinfo, Integer filecount, int waittime, boolean bTime);

	/**
	 * No login value; extraInfo trails the wait time.
	 */
	public static native boolean ResetPwd(NET_IN_RESET_PWD pResetPwdParam, NET_OUT_RESET_PWD pResetPwdResult, int waittime, String extraInfo);

	/**
	 * Standard request shape for a web password reset.
	 */
	public static native boolean ResetWebPwd(long lLoginID, NET_IN_REST_WEB_PWD pInParam, NET_OUT_REST_WEB_PWD pOutParam, int nWaitTime);

	/**
	 * Closes the long returned by SC_OpenFile.
	 */
	public static native boolean SC_Close(long lFileHandle);

	/**
	 * nBufLen is passed separately from pBuffer, so it can be smaller than pBuffer.length to send
	 * only a prefix.
	 */
	public static native boolean SC_InputData(long lFileHandle, byte[] pBuffer, int nBufLen);

	/**
	 * Opens a local file with no login value; the returned long feeds SC_InputData and then
	 * SC_Close.
	 */
	public static native long SC_OpenFile(String szFileName, int nType);

	/**
	 * Returns a long rather than a boolean.
	 */
	public static native long SetAIOAdvert(long lLoginID, NET_IN_SET_ADVERT pInParam, NET_OUT_SET_ADVERT pOutParam, int nWaitTime);

	/**
	 * Registers one global callback; void, so registration cannot report failure.
	 */
	public static native void SetBuriedPointCallback(Cb_fBuriedPointCallback cbBuriedPoint);

	/**
	 * Set side of GetContact.
	 */
	public static native boolean SetContact(long lLoginID, NET_IN_SET_CONTACT_INFO pInParam, NET_OUT_SET_CONTACT_INFO pOutParam, int nWaitTime);

	/**
	 * Set side of GetContactForResetPasswd.
	 */
	public static native boolean SetContactForResetPasswd(long lLoginID, NET_IN_SET_CONTACT_FOR_RESET_PASSWD pInParam, NET_OUT_SET_CONTACT_FOR_RESET_PASSWD pOutParam, int nWaitTime);

	/**
	 * Takes a find long rather than a login value.
	 */
	public static native boolean SetFindingJumpOption(long lFindHandle, NET_FINDING_JUMP_OPTION_INFO pOption, int nWaitTime);

	/**
	 * Set side of GetGlobalSTPCfgInfo.
	 */
	public static native boolean SetGlobalSTPCfgInfo(long lLoginID, NET_IN_SET_GLOBAL_STP_CFG_INFO pInParam, NET_OUT_SET_GLOBAL_STP_CFG_INFO pOutParam, int nWaitTime);

	/**
	 * Global HTTP client setting; void, so it reports nothing back.
	 */
	public static native void SetHttpClientNetworkParam(NET_HTTP_CLIENT_PARAM pHttpParam);

	/**
	 * Takes a single int, like SetLocalIPv6.
	 */
	public static native boolean SetLocalIPv4(int emIPv4Type);

	/**
	 * The out struct name spells LOWRATE_WPAN, unlike the in struct.
	 */
	public static native boolean SetLowRateWPANPower(long lLoginID, NET_IN_SET_LOWRATEWPAN_POWER pInParam, NET_OUT_SET_LOWRATE_WPAN_POWER pOutParam, int nWaitTime);

	/**
	 * Like GetNewDevConfigForWeb, with an extra boxed restart value.
	 */
	public static native boolean SetNewDevConfigForWeb(long lLoginID, byte szRequest[], int iSize, byte szResponse[], Integer pdwResponseLength, Integer restart, int waittime);

	/**
	 * Set side of GetSplitMode, using the same struct.
	 */
	public static native boolean SetSplitMode(long lLoginID, int nChannel, SDK_SPLIT_MODE_INFO stuSplitInfo, int nWaitTime);

	/**
	 * Standard request shape for enabling a PoE port.
	 */
	public static native boolean SetSwitchPoEPortEnable(long lLoginID, NET_IN_SET_SWITCH_POE_PORT_ENABLE pInParam, NET_OUT_SET_SWITCH_POE_PORT_ENABLE pOutParam, int nWaitTime);

	/**
	 * Set side of GetSwitchPoEPortWorkMode.
	 */
	public static native boolean SetSwitchPoEPortWorkMode(long lLoginID, NET_IN_SET_SWITCH_POE_PORT_WORK_MODE pInParam, NET_OUT_SET_SWITCH_POE_PORT_WORK_MODE pOutParam, int nWaitTime);

	/**
	 * Takes no wait time; nChannelNo selects the channel.
	 */
	public static native boolean SetupChannelOsdString(long lLoginID, int nChannelNo, SDK_CHANNEL_OSDSTRING struOsdString);

	/**
	 * Standard request shape for a simulated mouse touch.
	 */
	public static native boolean SimulateMouseTouch(long lLoginID, NET_IN_SIMULATE_MOUSE_TOUCH_INFO pInParam, NET_OUT_SIMULATE_MOUSE_TOUCH_INFO pOutParam, int nWaitTime);

	/**
	 * Standard request shape for a snapshot from a recording.
	 */
	public static native boolean SnapPicFromRecord(long lLoginID, NET_IN_SNAP_PIC_FROM_REC pInParam, NET_OUT_SNAP_PIC_FROM_REC pOutParam, int nWaitTime);

	/**
	 * Standard request shape for setting multiple sources.
	 */
	public static native boolean SplitSetMultiSource(long lLoginID, NET_IN_SPLIT_SET_MULTI_SOURCE pInParam, NET_OUT_SPLIT_SET_MULTI_SOURCE pOutParam, int nWaitTime);

	/**
	 * Takes the long from StartBurnSession, so that call comes first.
	 */
	public static native boolean StartBurn(long lBurnSession, NET_IN_START_BURN pInParam, NET_OUT_START_BURN pOutParam, int nWaitTime);

	/**
	 * Returns the session long used by StartBurn and StopBurnSession.
	 */
	public static native long StartBurnSession(long lLoginID, NET_IN_START_BURN_SESSION pInParam, NET_OUT_START_BURN_SESSION pOutParam, int nWaitTime);

	/**
	 * Starts BYOM; StopByom takes the login value.
	 */
	public static native boolean StartByom(long lLoginID, NET_IN_START_BYOM_INFO pInParam, NET_OUT_START_BYOM_INFO pOutParam, int nWaitTime);

	/**
	 * Returns boolean, not a find long, despite the lFindHandle that DoFind and StopFind take.
	 */
	public static native boolean StartFind(long lLoginID, int emType, Object pInParam, Object pOutParam, int nWaitTime);

	/**
	 * Returns the long taken by DoFindCardInfo and StopFindCardInfo.
	 */
	public static native long StartFindCardInfo(long lLoginID, NET_IN_CARDINFO_START_FIND pInParam, NET_OUT_CARDINFO_START_FIND pOutParam, int nWaitTime);

	/**
	 * Returns boolean; StopFindFaceRecognition's handle does not come from this return value.
	 */
	public static native boolean StartFindFaceRecognition(long lLoginID, NET_IN_STARTFIND_FACERECONGNITION pInParam, NET_OUT_STARTFIND_FACERECONGNITION pOutParam, int nWaitTime);

	/**
	 * Returns the long for DoFind and Stop on the object favourites library.
	 */
	public static native long StartFindObjectFavoritesLibrary(long lLoginID, NET_IN_START_FIND_OBJECT_FAVORITES_LIBRARY pInParam, NET_OUT_START_FIND_OBJECT_FAVORITES_LIBRARY pOutParam, int nWaitTime);

	/**
	 * Returns the long for DoFind and Stop on offline statistics.
	 */
	public static native long StartFindOfflineStatistic(long lLoginID, NET_IN_START_FIND_OFFLINE_STATISTIC pInParam, NET_OUT_START_FIND_OFFLINE_STATISTIC pOutParam, int nWaitTime);

	/**
	 * Returns the long taken by StopFindSCADA but not by DoFindSCADA.
	 */
	public static native long StartFindSCADA(long lLoginID, NET_IN_SCADA_START_FIND pInParam, NET_OUT_SCADA_START_FIND pOutParam, int nWaitTime);

	/**
	 * Returns boolean; the do-find and stop calls take the login value.
	 */
	public static native boolean StartFindVehicleRegisterDB(long lLoginID, NET_IN_START_FIND_VEHICLE_REG_DB pInParam, NET_OUT_START_FIND_VEHICLE_REG_DB pOutParam, int nWaitTime);

	/**
	 * Starts an asynchronous login that reports through CB_fHaveLogin. pCapParam is a String here,
	 * unlike LoginEx. The long goes to StopLogin.
	 */
	public static native long StartLogin(String sDevIp, int wDevPort, String sUsername, String sPassword, int nSpecCap, String pCapParam, CB_fHaveLogin cbLogin);

	/**
	 * Adds a disconnect callback and a wait time to the PlayBackByRecordFileEx inputs.
	 */
	public static native long StartPlayBackByRecordFile(long lLoginID, NET_RECORDFILE_INFO lpRecordFile, CB_fDownLoadPosCallBack cbDownLoadPos, CB_fDataCallBack fDownLoadDataCallBack,
			CB_fRealPlayDisConnect fDisConnectCallBack, int dwWaitTime);

	/**
	 * Time-based counterpart of StartPlayBackByRecordFile.
	 */
	public static native long StartPlayBackByTime(long lLoginID, int nChannelId, NET_TIME tmStart, NET_TIME tmEnd, CB_fDownLoadPosCallBack cbDownLoadPos, CB_fDataCallBack fDownLoadDataCallBack,
			CB_fRealPlayDisConnect fDisConnectCallBack, int dwWaitTime);

	/**
	 * cbRealData is an untyped Object, unlike the typed SetRealDataCallBack. The long goes to
	 * StopRealPlayEx.
	 */
	public static native long StartRealPlay(long lLoginID, int nChannelID, int rType, Object cbRealData, int dwWaitTime);

	/**
	 * No login value; the returned long is taken by StopSearchDevices.
	 */
	public static native long StartSearchDevices(CB_fSearchDevicesCB cbSearchDevices);

	/**
	 * Port first, then IP, the reverse of ListenServer's order; a short port also needs the
	 * negative cast above 32767.
	 */
	public static native long StartService(short wPort, String pIp, int nTimeout, CB_fServiceCallBack cbListen);

	/**
	 * Returns the long taken by StopUpgrade.
	 */
	public static native long StartUpgrade(long lLoginID, String szFileName, CB_fUpgradeCallBack cbUpgrade);

	/**
	 * Takes the long from StartBurnSession.
	 */
	public static native boolean StopBurnSession(long lBurnSession);

	/**
	 * Counterpart of StartByom.
	 */
	public static native boolean StopByom(long lLoginID, NET_IN_STOP_BYOM_INFO pInParam, NET_OUT_STOP_BYOM_INFO pOutParam, int nWaitTime);

	/**
	 * Takes the long from DownloadMediaFile.
	 */
	public static native boolean StopDownloadMediaFile(long lFileHandle);

	/**
	 * Generic stop; emType chooses the classes of both Objects.
	 */
	public static native boolean StopFind(long lFindHandle, int emType, Object pInParam, Object pOutParam, int nWaitTime);

	/**
	 * Takes a find long.
	 */
	public static native boolean StopFindAccessTimeSchedule(long lFindHandle);

	/**
	 * Takes the long from StartFindCardInfo.
	 */
	public static native boolean StopFindCardInfo(long lFindHandle);

	/**
	 * Takes a find long.
	 */
	public static native boolean StopFindFaceRecognition(long lFindHandle);

	/**
	 * Takes the long from StartFindObjectFavoritesLibrary.
	 */
	public static native boolean StopFindObjectFavoritesLibrary(long lFindHandle);

	/**
	 * Takes the long from StartFindOfflineStatistic.
	 */
	public static native boolean StopFindOfflineStatistic(long lFindHandle);

	/**
	 * Takes the long from StartFindSCADA.
	 */
	public static native boolean StopFindSCADA(long lFindHandle);

	/**
	 * Takes the long from ListenServer.
	 */
	public static native boolean StopListenServer(long lServerHandle);

	/**
	 * Takes the long from StartLogin.
	 */
	public static native boolean StopLogin(long lLoginTask);

	/**
	 * Takes the long from StartRealPlay.
	 */
	public static native boolean StopRealPlayEx(long lRealHandle);

	/**
	 * Takes the long from StartService.
	 */
	public static native boolean StopService(long lHandle);

	/**
	 * Takes the long from StartUploadFileBurned.
	 */
	public static native boolean StopUploadFileBurned(long lUploadHandle);

	/**
	 * Takes the long from StartUploadRemoteFile.
	 */
	public static native boolean StopUploadRemoteFile(long lUploadFileHandle);

	/**
	 * Reverses MarkObjectFavoritesLibraryObjectRecords.
	 */
	public static native boolean UnmarkObjectFavoritesLibraryObjectRecords(long lLoginID, NET_IN_UNMARK_OBJECT_FAVORITES_LIBRARY_OBJECT_RECORDS pInParam, NET_OUT_UNMARK_OBJECT_FAVORITES_LIBRARY_OBJECT_RECORDS pOutParam, int nWaitTime);

	/**
	 * Updates several hand-print records at once through the in struct.
	 */
	public static native boolean UpdateMultiAccessHandPrint(long lLoginID, NET_IN_UPDATE_MULTI_ACCESS_HAND_PRINT pInParam, NET_OUT_UPDATE_MULTI_ACCESS_HAND_PRINT pOutParam, int nWaitTime);

	/**
	 * Returns the long taken by detachAIOFileproc, which uses different letter case.
	 */
	public static native long attachAIOFileProc(long lLoginID, NET_IN_ATTACH_AIO pInParam, NET_OUT_ATTACH_AIO pOutParam, int nWaitTime);

	/**
	 * Takes the long from attachAIOFileProc.
	 */
	public static native boolean detachAIOFileproc(long lAttachHandle);

	/**
	 * size is passed separately from in.length, so it can cover only part of the input;
	 * g711uEncode above has the same shape.
	 */
	public static native int g711aEncode(byte[] in, byte[] out, int size);

}
