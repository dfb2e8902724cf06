/* Stand-in for vivo Health Kit: the result handed to an OnCallback (code 100 is success). */
package com.vivo.healthservice.kit;

public class CallResult<T> {
    public static final int SUCCESS = 100;
    private int code;
    private String msg;
    private T data;
    private String packageName;

    public CallResult(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public boolean isSuccess() {
        return code == SUCCESS;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public String toString() {
        return "CallResult{code=" + code + ", msg='" + msg + "', data=" + data + ", packageName='" + packageName + "'}";
    }
}
