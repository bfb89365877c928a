// Stand-in for the closed Alipay data-report result model (used by report/ReportTask).
package com.alipay.tscenter.biz.rpc.report.general.model;

public final class DataReportResult {
    public boolean success;
    public String resultCode;
}
