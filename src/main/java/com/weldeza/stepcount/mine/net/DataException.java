/*
 * Checked exception for a failed request, holding an error code and message in public mutable
 * fields instead of the Throwable message.
 */
package com.weldeza.stepcount.mine.net;

import android.util.Log;

import app.autostart.util.Strings;

/**
 * 接口请求异常类
 */
public final class DataException extends Exception {
    public int errorCode;
    public String errorMessage;

    public DataException(String message) {
        // Calling super() leaves the inherited message null, so getMessage returns null and the
        // text is kept only in errorMessage.
        super();
        errorMessage=message;
    }

    public DataException(int code,String message) {
        // Code is set after delegating, so the single-argument form leaves errorCode at zero.
        this(message);
        errorCode=code;
    }

    public int getErrorCode(){
        return errorCode;
    }
    public void setErrorCode(int code){
        errorCode=code;
    }
    public String getErrorMessage(){
        return errorMessage;
    }
    public void setErrorMessage(String message){
        errorMessage=message;
    }

    public void print(){
        // Logs code and message at error level, joined by decoded separators and closed with a
        // bracket.
        Log.e(Strings.decode(""),Strings.decode("")+errorCode+Strings.decode("")+errorMessage+"]");
    }

}
