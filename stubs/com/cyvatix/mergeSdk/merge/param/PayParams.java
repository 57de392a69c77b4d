// Stand-in for the CyvaTix merge SDK's payment parameters.
package com.cyvatix.mergeSdk.merge.param;

public class PayParams {
    private String mergeOrderID;

    public String getMergeOrderID() {
        return mergeOrderID;
    }

    public void setMergeOrderID(String mergeOrderID) {
        this.mergeOrderID = mergeOrderID;
    }
}
