// Stand-in for the closed Alipay data-report request model (used by report/ReportTask); the app fills no field.
package com.alipay.tscenter.biz.rpc.report.general.model;

public final class DataReportRequest {
}
