// Stand-in for the JiGuang JVerification SDK (not served by any registry): answer of a one-click
// login, carrying the login token that the app's backend checks.
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String token);
}
