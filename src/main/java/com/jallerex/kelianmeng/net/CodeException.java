/*
 * Runtime exception carrying an integer error code and a boolean propertiesKey flag. The code
 * stays 0 when the exception is built through a message-only constructor. The flag stays true
 * unless a caller passes false to one of the two constructors that take it explicitly.
 */
package com.jallerex.kelianmeng.net;

public class CodeException extends RuntimeException {
    private static final long serialVersionUID = 1L;
    //异常对应的错误码
    private int errorCode;
    // 当前输入的错误key是否需要转换为properties文件中的config，默认为true
    private boolean propertiesKey = true;

    public CodeException(int code, String message, Throwable t, boolean isReadProperties) {
        super(message, t);
        setErrorCode(code);
        setPropertiesKey(isReadProperties);
    }

    public CodeException(int code, String message, boolean isReadProperties) {
        super(message);
        setErrorCode(code);
        setPropertiesKey(isReadProperties);
    }

    public CodeException(String message) {
        super(message);
    }

    public CodeException(String message, Throwable t) {
        super(message, t);
    }

    public CodeException(int errorCode, String message) {
        // Delegates with the flag set to true, matching the field's default.
        this(errorCode, message, true);
    }

    public CodeException(int code, String message, Throwable t) {
        // Same delegation as above, keeping the cause and setting the flag to true.
        this(code, message, t, true);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public boolean isPropertiesKey() {
        return propertiesKey;
    }

    public void setPropertiesKey(boolean propertiesKey) {
        this.propertiesKey = propertiesKey;
    }
}
