// Stand-in for the closed Alipay device-fingerprint RPC service interface (used by report/ServiceClient); the app
// calls none of its methods.
package com.alipay.tscenter.biz.rpc.deviceFp;

public interface BugTrackMessageService {
}
