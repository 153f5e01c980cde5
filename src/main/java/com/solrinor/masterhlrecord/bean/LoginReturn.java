/*
 * Carries the user fields of a reply: the same ten fields as User, with the same names and types,
 * plus token, the one field without a setter.
 */
package com.solrinor.masterhlrecord.bean;

/**
 * The user data of a login, sync, auth or visitor reply.
 */
public class LoginReturn {

    /**
     * Identity and account type are strings; userType and userVipUni are codes kept as text.
     */
    private String phone;
    private String username;
    private String userType;
    private String userVipUni;
    /**
     * Limits and usage come in pairs (space, voice and call), each a long limit and a long amount
     * used against it.
     */
    private long spaceLimit;
    private long useSpace;
    private long voiceLimit;
    private long useVoice;
    private long callLimit;
    private long useCall;
    /**
     * Not present in User, so it is dropped if only User's fields are copied out. It is read-only
     * from outside.
     */
    private String token;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUserVipUni() {
        return userVipUni;
    }

    public void setUserVipUni(String userVipUni) {
        this.userVipUni = userVipUni;
    }

    public long getSpaceLimit() {
        return spaceLimit;
    }

    public void setSpaceLimit(long spaceLimit) {
        this.spaceLimit = spaceLimit;
    }

    public long getUseSpace() {
        return useSpace;
    }

    public void setUseSpace(long useSpace) {
        this.useSpace = useSpace;
    }

    public long getVoiceLimit() {
        return voiceLimit;
    }

    public void setVoiceLimit(long voiceLimit) {
        this.voiceLimit = voiceLimit;
    }

    public long getUseVoice() {
        return useVoice;
    }

    public void setUseVoice(long useVoice) {
        this.useVoice = useVoice;
    }

    public long getCallLimit() {
        return callLimit;
    }

    public void setCallLimit(long callLimit) {
        this.callLimit = callLimit;
    }

    public long getUseCall() {
        return useCall;
    }

    public void setUseCall(long useCall) {
        this.useCall = useCall;
    }

    public String getToken() {
        return token;
    }
}
