// Stand-in for HMS Scan Kit (com.huawei.hms.hmsscankit): a code picture could not be made from the content.
package com.huawei.hms.hmsscankit;

public class WriterException extends Exception {
    public WriterException(String message, Throwable cause) {
        super(message, cause);
    }
}
