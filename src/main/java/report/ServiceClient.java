/*
 * Creates an aa object, passes configName to its a method, and asks an h_2 built from the context
 * for one implementation each of BugTrackMessageService and DataReportService using that object.
 * lastResult is the static slot ReportTask writes each report outcome into.
 */
package report;

import android.content.Context;

import com.alipay.android.phone.mrpc.core.aa;
import com.alipay.android.phone.mrpc.core.h_2;
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

public final class ServiceClient {

	public h_2 factory = null;

	public static DataReportResult lastResult;

	public static ServiceClient instance;

	public BugTrackMessageService bugTrackService = null;
	public DataReportService dataReportService = null;
	public ServiceClient(Context context, String configName) {
		aa mrpcConfig = new aa();
		mrpcConfig.a(configName);
		this.factory = new h_2(context);
		this.bugTrackService = this.factory.a(BugTrackMessageService.class, mrpcConfig);
		this.dataReportService = this.factory.a(DataReportService.class, mrpcConfig);
	}

}
