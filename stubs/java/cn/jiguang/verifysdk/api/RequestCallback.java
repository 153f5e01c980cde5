// Stand-in for the JiGuang JVerification SDK (not served by any registry): answer of an SDK request.
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {
    void onResult(int code, T result);
}
