/*
 * Holds one zero-based result offset, used to start a paged or jump query part way through the
 * matching records.
 */
package com.company.NetSDK;

import java.io.Serializable;

/**
 * 分片、跳转查询信息。
 */
public class NET_FINDING_JUMP_OPTION_INFO implements Serializable {

    private static final long serialVersionUID = 1L;

    public int nOffset; //此次查询从某一个特定位置开始返回结果。结果从0开始计数，这里指定了本次查询返回的第一条结果在所有符合条件结果中的偏移位置。默认值0。
	//例如如返回存放在所有记录里第5(偏移位置为4)条开始的数据，将nOffset设置为4；若是跳过前5条返回后续数据，将nOffset设置为5。
	//此字段与接口或结构体中原有的偏移字段/页大小字段配合使用时，以原有的起始页码/起始位置为基准整体偏移，不改变页大小。
}
