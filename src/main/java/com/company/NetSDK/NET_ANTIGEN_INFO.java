/*
 * Test record with an int status code, a 32-byte buffer for the report date text and a validity
 * period in hours.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_ANTIGEN_INFO implements Serializable {
    private static final long serialVersionUID = 1L;
    public int nAntigenStatus; // 抗原检测结果状态0-不合格 1-合格 2-NA
    public byte szAntigenReportDate[]; // 抗原检测报告日期,程序设定
    public int nAntigenExpiresIn; // 抗原检测有效期，单位小时

    public NET_ANTIGEN_INFO() {
        szAntigenReportDate = new byte[32];
    }
}
