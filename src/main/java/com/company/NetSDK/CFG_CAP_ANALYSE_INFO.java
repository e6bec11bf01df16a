/*
 * Holds an analysis capability set as public fields: counts and limits, fixed-size byte rows for
 * names, an int array of rule types, and nested capability objects. Field initialisers and the
 * constructor together leave every nested object and every element of each object array non-null,
 * so callers can write into slots without allocating. Count fields sit beside fixed-length arrays
 * and nothing here ties them together, so array lengths stay the same whatever a count holds.
 * toString prints a chosen subset of the fields.
 */
package com.company.NetSDK;

import java.io.Serializable;
import java.util.Arrays;

/**
 * @ClassName CFG_CAP_ANALYSE_INFO
 * @Description 视频智能分析能力集
 */
public class CFG_CAP_ANALYSE_INFO implements Serializable
{

    /**
     * An explicit serialVersionUID stops Java serialization from deriving one from the class
     * shape; serializing an instance still needs every nested type to be Serializable.
     */
    private static final long serialVersionUID = 1L;
    /// 支持场景数
    public int                nSupportedSceneNum;
    /// 支持场景名称(具体参见EM_SCENE_TYPE定义)
    public byte[][]           szSceneName        = new byte[32][128];
    /// 支持设置的模块个数
    public int                nMaxMoudles;
    /// 支持的物体类型个数
    public int                nSupportedObjectTypeNum;
    /// 支持物体类型名称(具体参见EM_OPERATE_OBJECT定义)
    public byte[][]           szObjectTypeName   = new byte[16][128];
    /// 支持配置的全局规则个数
    public int                nMaxRules;
    /// 支持的全局规则数
    public int                nSupportedRulesNum;
    /// 支持的全局规则（具体参见EM_RULE_TYPE定义）
    public int[]              dwRulesType        = new int[128];
    /// 支持区域内最多人数
    public int                nMaxStaffs;
    /// 规则线段最大点数
    public int                nMaxPointOfLine;
    /// 规则区域最大点数
    public int                nMaxPointOfRegion;
    /// 最大内部监控物体种类数
    public int                nMaxInternalOptions;
    /// 是否支持复杂尺寸过滤器设置
    public boolean            bComplexSizeFilter;
    /// 是否支持指定对象过滤器设置
    public boolean            bSpecifiedObjectFilter;
    /// 允许的最多排除区域数
    public int                nMaxExcludeRegionNum;
    /// 允许的最多校准框数目(实际最大数目为 Min(nMaxCalibrateBoxNum + 1,roadCount * 16) 即允许校准框最多数目增一 , 与车道个数相互限制
    public int                nMaxCalibrateBoxNum;
    /// 允许的最小校准框数目
    public int                nMinCalibrateBoxNum;
    /// 最大特殊规则检测区域个数
    public int                nMaxSepcialDetectRegions;
    /// 支持时间段个数（0-3(包括前)
    public int                nSupportedTimeSectionNum;
    /// 支持特殊检测特征属性的个数(取决于 nSupportedSpecialDetectPropertys中有效元素的个数)
    public int                nSpecialDetectPropertyNum;
    /// 支持特殊检测特征属性(具体参见EM_SPECIALDETECT_PROPERTY 定义)
    public int[]              nSupportedSpecialDetectPropertys = new int[4];
    /// 支持视频源类型(具体参见EM_VIDEO_SOURCE_TYPE定义)
    public int                nSupportedVideoChannelType;
    /// 是否支持设置多个场景
    public boolean            bSupportMultiSceneSwitch;
    /// 支持的场景
    public CFG_VACAP_SUPPORTEDSCENES stSupportScenes            = new CFG_VACAP_SUPPORTEDSCENES(); 
    /// 支持的场景生效方式个数
    public int                nSupportedComp;
    /// 支持的场景生效方式
    public CFG_SUPPORTED_COMP[] stuSupportedComp             = new CFG_SUPPORTED_COMP[4]; 
    // 支持几类主体分组统计规则, 与 stuNumberStatMult 的对应
    public CFG_NUMBERSTAT_MULT_INFO[] stuNumberStatMult            = new CFG_NUMBERSTAT_MULT_INFO[32];
    /// 视频智能分析全能力集
    public VA_CAPS_INFO stuFullCaps                        = new VA_CAPS_INFO();
    /// 规则能力集， 不同配置下能力不一样，动态获取
    public VA_DYNAMIC_CAPS_INFO stuDynamicCaps                   = new VA_DYNAMIC_CAPS_INFO();
    /// 支持的目标源类型(具体参见DH_AVOBJECT_TYPE_ALL定义)
    public byte[][]           szSupportedObjectTypes             = new byte[32][32];
    // 过滤类型掩码，按位表示
    public byte               byFilterMask;
    /// 支持的场景生效方式个数(扩展)
    public int                nSupportedCompEx;
    /// 支持的场景生效方式(扩展)
    public CFG_SUPPORTED_COMP[] stuSupportedCompEx           = new CFG_SUPPORTED_COMP[8]; 
    /// 是否支持全局设备参数
    public int                nSupportGlobalDeviceParam; 
    /// 摄像机角度类型 默认无要求, 接口读取配置是需要传入详细的摄像机角度类型 参见 EM_DISTINGUISH_CAMERA_ANGLE_TYPE
    public int                emDisCameraAngleType;
    
    /**
     * Puts a new object in every slot of the three object arrays, 4 + 32 + 8 = 44 objects, so no
     * element is null; the field initialisers have already run before this body.
     */
    public CFG_CAP_ANALYSE_INFO()
    {
        // Bounds come from .length, so changing an array's declared size changes the fill with it;
        // each slot gets its own instance rather than a shared one.
        for (int i = 0; i <stuSupportedComp.length; i ++) {
            stuSupportedComp[i] = new CFG_SUPPORTED_COMP();
        }
        for (int i = 0; i < stuNumberStatMult.length; i ++) {
            stuNumberStatMult[i] = new CFG_NUMBERSTAT_MULT_INFO();
        }
        for (int i = 0; i < stuSupportedCompEx.length; i ++) {
        	stuSupportedCompEx[i] = new CFG_SUPPORTED_COMP();
        }
    }

    /**
     * Covers the fields through stuSupportedComp plus byFilterMask and emDisCameraAngleType.
     * stuNumberStatMult, stuFullCaps, stuDynamicCaps, szSupportedObjectTypes, nSupportedCompEx,
     * stuSupportedCompEx and nSupportGlobalDeviceParam are not printed.
     */
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("CFG_CAP_ANALYSE_INFO{");
        sb.append("nSupportedSceneNum=");
        sb.append(nSupportedSceneNum);
        sb.append(", szSceneName=");
        // Arrays.toString on a byte[][] turns each row into a token of the form [B@ followed by a
        // hash, not the stored bytes; szObjectTypeName below prints the same way.
        sb.append(Arrays.toString(szSceneName));
        sb.append(", nMaxMoudles=");
        sb.append(nMaxMoudles);
        sb.append(", nSupportedObjectTypeNum=");
        sb.append(nSupportedObjectTypeNum);
        sb.append(", szObjectTypeName=");
        sb.append(Arrays.toString(szObjectTypeName));
        sb.append(", nMaxRules=");
        sb.append(nMaxRules);
        sb.append(", nSupportedRulesNum=");
        sb.append(nSupportedRulesNum);
        sb.append(", dwRulesType=");
        // All 128 entries print whatever nSupportedRulesNum holds.
        sb.append(Arrays.toString(dwRulesType));
        sb.append(", nMaxStaffs=");
        sb.append(nMaxStaffs);
        sb.append(", nMaxPointOfLine=");
        sb.append(nMaxPointOfLine);
        sb.append(", nMaxPointOfRegion=");
        sb.append(nMaxPointOfRegion);
        sb.append(", nMaxInternalOptions=");
        sb.append(nMaxInternalOptions);
        sb.append(", bComplexSizeFilter=");
        sb.append(bComplexSizeFilter);
        sb.append(", bSpecifiedObjectFilter=");
        sb.append(bSpecifiedObjectFilter);
        sb.append(", nMaxExcludeRegionNum=");
        sb.append(nMaxExcludeRegionNum);
        sb.append(", nMaxCalibrateBoxNum=");
        sb.append(nMaxCalibrateBoxNum);
        sb.append(", nMinCalibrateBoxNum=");
        sb.append(nMinCalibrateBoxNum);
        sb.append(", nMaxSepcialDetectRegions=");
        sb.append(nMaxSepcialDetectRegions);
        sb.append(", nSupportedTimeSectionNum=");
        sb.append(nSupportedTimeSectionNum);
        sb.append(", nSpecialDetectPropertyNum=");
        sb.append(nSpecialDetectPropertyNum);
        sb.append(", nSupportedSpecialDetectPropertys=");
        // All four slots print, independent of nSpecialDetectPropertyNum.
        sb.append(Arrays.toString(nSupportedSpecialDetectPropertys));
        sb.append(", nSupportedVideoChannelType=");
        sb.append(nSupportedVideoChannelType);
        sb.append(", bSupportMultiSceneSwitch=");
        sb.append(bSupportMultiSceneSwitch);
        sb.append(", stSupportScenes=");
        sb.append(stSupportScenes);
        sb.append(", nSupportedComp=");
        sb.append(nSupportedComp);
        sb.append(", stuSupportedComp=");
        // Each of the four elements is rendered by its own toString; the constructor makes sure
        // none prints as null unless a caller replaced one.
        sb.append(Arrays.toString(stuSupportedComp));
        sb.append(", byFilterMask=");
        // byFilterMask is a signed Java byte, so a mask with the top bit set prints negative, for
        // example bits 1000_0001 print as -127.
        sb.append(byFilterMask);
        sb.append(", emDisCameraAngleType=");
        sb.append(emDisCameraAngleType);
        sb.append('}');
        return sb.toString();
    }
}
