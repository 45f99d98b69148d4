package com.gallero.jituuserandroid.api;

/**
 * The envelope every response extends. code "10000" means success; any other code is a failure
 * described by msg ("10002": not logged in). code is left null when the response has none.
 */
public class DefaultResult {

    private String code;
    private String msg;

    public boolean isOk() {
        return "10000".equals(code);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
