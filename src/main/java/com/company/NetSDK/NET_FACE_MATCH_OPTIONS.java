/*
 * Sets face matching options: three integer enum values, a candidate limit, an important-person
 * filter, similarity, accuracy and up to eight area IDs.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 人脸匹配选项(补充人员库安全选项）。
 */
public class NET_FACE_MATCH_OPTIONS implements Serializable {

    private static final long serialVersionUID = 1L;

    public int emMode; //人员匹配模式，详见NET_EM_FACE_MATCH_MODE; 
    public int emQueryMode; //查询是否从泄密模式，详见NET_EM_FACE_SAFE_QUERY_MODE;
    public int emOrdered; //查询结果是否按照相似度顺序进行排序，详见NET_EM_FACE_MATCH_ORDERED；
    public int nMaxCandidate; //最多查多少目标数据
    public int nMatchImportant; //是否匹配重要人员，默认0；0表示不筛选，1表示只查询重要人员数据，2表示只查询非重要人员
    public int nSimilarity; //相似度，默认0；
    public int nAccuracy; //准确度，默认0；
    public int nAreaNum; //检索数据所属的区域个数（非零时，szAreas生效）
    /**
     * Example: for areas 0 and 3, set nAreaNum to 2 with szAreas[0] = 0 and szAreas[1] = 3; the
     * other six slots stay 0.
     */
    public int[] szAreas = new int[8]; //检索数据所属的区域id（多通道一个设备时，根据区域来区分，它的优先级高于）
	/*
	备注：区域的表示方式：以区域id作为一个0到7的数组。
	例：属于区域id0和id3的目标，szAreas有个2个值，分别是0和3；
	*/
}
