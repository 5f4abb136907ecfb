/*
 * No setters or constructor exist, so these private fields get values only through reflection, as
 * a JSON mapper does. Any key missing from the reply leaves its field null, which is why callers
 * test values such as getDataList for null.
 */
package com.velvirix.uapp.base;

import com.velvirix.uapp.UserBean;
import com.velvirix.uapp.Version;

import java.util.List;

/**
 * 服务器接口的统一返回：{"responseCode", "message", "detail", "version", "dataList"}。
 * responseCode 的含义见 ui.Constants.RETURNCODE。
 */
public class HttpCallbResult<T> {

    private String responseCode;
    private String message;
    private UserBean detail;
    private Version version;
    private List<T> dataList;

    public String getResponseCode() {
        return responseCode;
    }

    public String getMessage() {
        return message;
    }

    public UserBean getDetail() {
        return detail;
    }

    public Version getVersion() {
        return version;
    }

    public List<T> getDataList() {
        return dataList;
    }
}
