package com.xiaomi.gamecenter.sdk.entry;

/**
 * Stand-in for the game centre SDK's purchase order.
 */
public class MiBuyInfo {
    private String cpOrderId;
    private String productCode;

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    @Override
    public String toString() {
        return "MiBuyInfo{cpOrderId=" + cpOrderId + ", productCode=" + productCode + "}";
    }
}
