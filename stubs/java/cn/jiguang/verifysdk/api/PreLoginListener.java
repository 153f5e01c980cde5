// Stand-in for the JiGuang JVerification SDK (not served by any registry): answer of a pre-login.
package cn.jiguang.verifysdk.api;

public interface PreLoginListener {
    void onResult(int code, String content);
}
