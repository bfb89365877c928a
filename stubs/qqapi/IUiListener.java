// Stand-in for com.tencent.tauth.IUiListener of the QQ Connect open SDK (Tencent), whose internals the app carries under invented names; the SDK is not served here.
package qqapi;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
