// Stand-in for the FF ad SDK (com.dordevel.ffadsdk): an ad error: code, message and, for a network's error, the network and its own code.
package com.dordevel.ffadsdk.FFCore;

public class FFAdError {
    private final int errCode;
    private final String errMsg;
    private final String unionSn;
    private final int unionCode;

    public FFAdError(int errCode) {
        this(errCode, null, 0, null);
    }

    public FFAdError(int errCode, String errMsg) {
        this(errCode, null, 0, errMsg);
    }

    public FFAdError(int errCode, String unionSn, int unionCode, String errMsg) {
        this.errCode = errCode;
        this.unionSn = unionSn;
        this.unionCode = unionCode;
        this.errMsg = errMsg;
    }

    public int getErrCode() {
        return errCode;
    }

    /** 0: the error came while loading (the only kind here, as no ad is ever shown). */
    public int getLoadType() {
        return 0;
    }

    /** The server's own code; no server answers here. */
    public int getServerCode() {
        return 0;
    }

    public String getUnionSn() {
        return unionSn;
    }

    public int getUnionCode() {
        return unionCode;
    }
}
