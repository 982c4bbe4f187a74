/*
 * Generic answer envelope as a plain Java bean: a no-argument constructor plus getter and setter
 * pairs, which suits reflective JSON mapping.
 */
package com.welmenia.media.model;

/**
 * The envelope of every API answer: {@code code}, {@code msg}, {@code success} and {@code data}.
 */
public class BaseModel<T> {
    private int code;
    private String msg;
    private boolean success;
    private T data;
    /**
     * Sits beyond the four envelope fields and stays null unless set.
     */
    private String tenantDomainName;

    public BaseModel() {
    }

    public int getCode() { return code; }

    public void setCode(int code) { this.code = code; }

    public String getMsg() { return msg; }

    public void setMsg(String msg) { this.msg = msg; }

    /**
     * A plain boolean, so an unset flag reads false.
     */
    public boolean isSuccess() { return success; }

    public void setSuccess(boolean success) { this.success = success; }

    public T getData() { return data; }

    public void setData(T data) { this.data = data; }

    public String getTenantDomainName() { return tenantDomainName; }

    public void setTenantDomainName(String tenantDomainName) { this.tenantDomainName = tenantDomainName; }
}
