/*
 * Sends one DataReportRequest through the client's DataReportService and stores the outcome in the
 * static ServiceClient.lastResult. On any throwable it stores a new result with success false and
 * a resultCode made of a fixed prefix followed by the full stack trace.
 */
package report;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class ReportTask implements Runnable {
    public final ServiceClient client;
    public final DataReportRequest request;

    public ReportTask(ServiceClient client, DataReportRequest request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            // lastResult is static, so each task overwrites the previous outcome whatever client
            // it used.
            ServiceClient.lastResult = this.client.dataReportService.reportData(request);
        } catch (Throwable e) {
            DataReportResult result = new DataReportResult();
            ServiceClient.lastResult = result;
            result.success = false;
            StringWriter localStringWriter = new StringWriter();
            e.printStackTrace(new PrintWriter(localStringWriter));
            result.resultCode = "static data rpc upload error, " + localStringWriter.toString();
            StringWriter localStringWriter1 = new StringWriter();
            e.printStackTrace(new PrintWriter(localStringWriter1));
            localStringWriter1.toString();
        }
    }
}
